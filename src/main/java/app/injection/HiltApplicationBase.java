package app.injection;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.android.zero.common.base.BaseApplication;

public abstract class HiltApplicationBase extends Application implements d9.b_2 {
    /**
     * Creates the application component lazily on first request and reuses it after that.
     */
    public final dagger.hilt.android.internal.managers.c_2 componentManager = new dagger.hilt.android.internal.managers.c_2(new dagger.hilt.android.internal.managers.d_2() {});

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Dependencies are injected before the application finishes starting.
        ((ApplicationInjector) componentManager.generatedComponent()).injectApplication((BaseApplication) this);
        super.onCreate();
    }
}
