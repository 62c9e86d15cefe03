/*
 * Shared ComponentFactory whose create hands the container to AbtRegistrar.a. It also offers a
 * helper that appends four strings.
 */
package components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AbtComponentFactory implements ComponentFactory {
    public static final AbtComponentFactory INSTANCE = new AbtComponentFactory();

    /**
     * Appends the four strings in order to sb and returns its whole contents, including anything
     * already in it; null arguments append "null".
     */
    public static String appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        return AbtRegistrar.a(componentContainer);
    }
}
