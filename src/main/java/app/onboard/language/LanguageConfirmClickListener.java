/*
 * Confirms the language chosen in the selection fragment. When nothing is selected, or the choice
 * matches the stored code, it just moves the fragment on. Otherwise it saves the new code, applies
 * it as the default locale and resource configuration, and then either continues onboarding or
 * restarts the app. During onboarding the next screen depends on a stored login flag. Outside
 * onboarding the whole task is relaunched and the process exits, so the app starts again with the
 * new language.
 */
package app.onboard.language;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import app.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.android.zero.callcall.ui.CallCallActivity;
import com.android.zero.creation.models.LanguageModel;
import com.android.zero.onboard.ui.LoginActivity;

import java.util.Locale;

import v4.AppContextHolder;

public final class LanguageConfirmClickListener implements View.OnClickListener {
    public final LanguageSelectionFragment fragment;
    public final Context appContext;
    /**
     * Chooses between continuing the onboarding flow and relaunching the whole app once a new
     * language has been saved.
     */
    public final boolean fromOnboarding;

    @Override
    public final void onClick(View v) {

        LanguageSelectionFragment fragment = this.fragment;
        Context appContext = this.appContext;
        boolean fromOnboarding = this.fromOnboarding;
        int i = LanguageSelectionFragment.VISIBLE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(appContext, "$context");
        LanguageModel languageModel = fragment.selectedLanguage;
        // Stays null only when no language is selected, which sends the click to the plain
        // navigateNext call at the end.
        Unit unit = null;
        if (languageModel != null) {
            String languageCode = languageModel.getLanguageCode();
            Context context = appContext;
            SharedPreferences defaultSharedPreferences = context.getSharedPreferences("PERSIST_PREF",
                    Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "context.getSharedPrefere\u2026EF, Context.MODE_PRIVATE)");
            String mDefaultValueForSelectedLanguage = "en";
            // With nothing stored yet the comparison uses "en", so picking English on a fresh
            // install moves on without writing the preference or touching the locale.
            String result = defaultSharedPreferences.getString("SELECTED_LANGUAGE_KEY",
                    mDefaultValueForSelectedLanguage);
            Intrinsics.checkNotNull(result);
            if (Intrinsics.areEqual(languageCode, result)) {
                fragment.navigateNext();
            } else {
                String lang = languageModel.getLanguageCode();
                Intrinsics.checkNotNullParameter(lang, "lang");
                Context context1 = context;
                SharedPreferences prefs = context1.getSharedPreferences("PERSIST_PREF", 0);
                Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026EF, Context.MODE_PRIVATE)");
                // commit writes synchronously, so the new code is on disk before the restart
                // branch below ends the process.
                prefs.edit().putString("SELECTED_LANGUAGE_KEY", lang).commit();

                String language = languageModel.getLanguageCode();
                Intrinsics.checkNotNullParameter(language, "language");
                // An empty code is still saved above, but it skips the locale change.
                if (!TextUtils.isEmpty(language)) {
                    Locale locale = new Locale(language);
                    Locale.setDefault(locale);
                    Resources resources = context1.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                    Configuration config = resources.getConfiguration();
                    Intrinsics.checkNotNullExpressionValue(config, "resources.configuration");
                    final int sdkVersion = Build.VERSION.SDK_INT;
                    config.setLocale(locale);
                    if (sdkVersion >= Build.VERSION_CODES.N) {
                        context1.createConfigurationContext(config);
                    } else {
                        resources.updateConfiguration(config, resources.getDisplayMetrics());
                    }
                }
                if (fromOnboarding) {
                    fragment.getEventTracker().logAction(
                            "onb_lang_confirmed",
                            languageModel.getLanguageCode()
                    );
                    Context context2 = (BaseActivity) fragment.requireActivity();
                    Intrinsics.checkNotNullParameter(context2, "context");
                    SharedPreferences sharedPreferences = context2.getSharedPreferences("USER_PREF",
                            Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EF, Context.MODE_PRIVATE)");
                    final boolean isUserLoggedIn = sharedPreferences.getBoolean("PREF_IS_USER_LOGIN", false);
                    // A stored login flag, false when absent, decides whether the user goes
                    // straight to the main screen or to login first.
                    Intent intent = isUserLoggedIn
                            ? new Intent(context2, CallCallActivity.class)
                            : new Intent(context2, LoginActivity.class);
                    fragment.startActivity(intent);
                } else {
                    Context context3 = AppContextHolder.context;
                    if (context3 != null) {
                        Intent ii = context3.getPackageManager().getLaunchIntentForPackage(
                                context3.getPackageName()
                        );
                        ComponentName cn = ii != null ? ii.getComponent() : null;
                        // Clears the task and starts the launcher activity fresh; exiting the
                        // process right after means the app reloads with the saved language and
                        // locale.
                        Intent restartIntent = Intent.makeRestartActivityTask(cn);
                        context3.startActivity(restartIntent);
                        Runtime.getRuntime().exit(0);
                    } else {
                        // Reached when the shared application context was never set; this throws,
                        // so the restart cannot happen.
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
            }
            unit = Unit.INSTANCE;
        }
        // Covers the no-selection case only; every path with a selection sets unit first.
        if (unit == null) {
            fragment.navigateNext();
        }
    }

    public LanguageConfirmClickListener(LanguageSelectionFragment fragment, Context appContext,
                                        boolean fromOnboarding) {
        this.fragment = fragment;
        this.appContext = appContext;
        this.fromOnboarding = fromOnboarding;
    }
}
