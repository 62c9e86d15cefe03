/*
 * Static helpers. createRegion builds an AWS Region from two strings and also adds it to the
 * caller's list. generateUuid returns a random UUID string. initialize keeps nothing and only
 * demands a non-null context.
 */
package com.android.shuru.live.util;

import android.content.Context;

import com.amazonaws.regions.Region;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class LiveUtils {
    public static void initialize(Context context) {
        new LinkedHashMap<>();
        // Throws when context is null. The map created above is discarded, so nothing else
        // happens.
        Intrinsics.checkNotNull(context);
    }
    public static Region createRegion(String str, String str2, ArrayList arrayList) {
        Region region = new Region(str, str2);
        arrayList.add(region);
        return region;
    }

    /**
     * message is only the text used in the null-check failure.
     */
    public static String generateUuid(String message) {
        String uuidString = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuidString, message);
        return uuidString;
    }

}
