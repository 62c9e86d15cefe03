// Stand-in for the Facebook Android SDK (Facebook login cannot be reached here): what a successful
// login hands to FacebookCallback.onSuccess.
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Set;

public final class LoginResult {
    private final AccessToken accessToken;
    private final Set<String> recentlyGrantedPermissions;

    /**
     * No denied permissions here, unlike the SDK's result, which also holds them.
     */
    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions) {
        this.accessToken = accessToken;
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Set<String> getRecentlyGrantedPermissions() {
        return recentlyGrantedPermissions;
    }

    @Override
    public String toString() {
        return "LoginResult{userId=" + (accessToken != null ? accessToken.getUserId() : null)
                + ", permissions=" + recentlyGrantedPermissions + "}";
    }
}
