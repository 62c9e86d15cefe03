/*
 * Subclasses Android's Address for a given locale; getSubAdminArea just returns the superclass
 * value.
 */
package com.android.zero.feed.data.models.geocode

import android.location.Address
import java.util.Locale

class CloseAPPAddress(locale: Locale) : Address(locale) {

    override fun getSubAdminArea(): String? {
        return super.getSubAdminArea()
    }
}
