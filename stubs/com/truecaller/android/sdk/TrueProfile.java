// Stand-in for com.truecaller.android.sdk.TrueProfile (the Truecaller SDK is not served by this
// machine's Maven mirror): the shared user profile fields the app reads.
package com.truecaller.android.sdk;

public class TrueProfile {
    public final String firstName;
    public final String lastName;
    public final String phoneNumber;
    public final String email;
    public final String avatarUrl;
    public final String payload;

    public TrueProfile(String firstName, String lastName, String phoneNumber, String email,
                       String avatarUrl, String payload) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.avatarUrl = avatarUrl;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "TrueProfile(" + firstName + " " + lastName + ")";
    }
}
