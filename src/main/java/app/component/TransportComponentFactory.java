/*
 * Supplies a shared Firebase component factory whose create call hands the container to
 * TransportRegistrar.a. It also has a static helper that appends three joined strings to a builder
 * and returns an unrelated integer sum.
 */
package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportComponentFactory implements ComponentFactory {
    public static final TransportComponentFactory INSTANCE = new TransportComponentFactory();

    // Appends the three strings to builder and returns the sum of the two counts.
    public static int appendAndSum(int capacity, String first, String second, String third, StringBuilder builder, int left, int right) {
        // The capacity only sizes the temporary builder, where the three strings are joined before
        // being appended as one string.
        builder.append(new StringBuilder(capacity).append(first).append(second).append(third).toString());
        return left + right;
    }

    @Override
    public Object create(ComponentContainer container) {
        return TransportRegistrar.a(container);
    }
}
