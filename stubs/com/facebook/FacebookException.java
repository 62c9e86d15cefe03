// Stand-in for the Facebook Android SDK (Facebook login/Graph cannot be reached here): its error type.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
