/*
 * Contract for injecting the application object, called from HiltApplicationBase.onCreate.
 */
package app.injection;

import com.android.zero.common.base.BaseApplication;

public interface ApplicationInjector {
    void injectApplication(BaseApplication application);
}
