// Stand-in for the Facebook Android SDK (Facebook login cannot be reached here): the login result
// callback (implemented by app.onboard.handlers.FacebookLoginCallback).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
