/*
 * An IOException for a failed HTTP request whose message always ends with the status code. For
 * example, the one-argument constructor with 404 gives the message "Http request failed, status
 * code: 404".
 */
package com.google.android.libraries.maps.f;

import util.SizeHelper;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class zzd extends IOException {
    public static final long serialVersionUID = 1;

    /**
     * Uses a fixed default message with no cause.
     */
    public zzd(int responseCode) {
        this("Http request failed", responseCode);
    }

    public zzd(String message, int responseCode) {
        this(message, responseCode, null);
    }

    public zzd(String message, int responseCode, @Nullable Throwable cause) {
        super(new StringBuilder(SizeHelper.capacity(message, 26)).append(message).append(", status code: ").append(responseCode).toString(), cause);
    }
}
