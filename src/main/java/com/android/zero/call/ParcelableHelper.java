/*
 * Reads one object from the parcel with the creator, appends it to the list, and returns i plus
 * i2.
 */
package com.android.zero.call;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableHelper {
    public static int readAndAdd(Parcelable.Creator creator, Parcel parcel, ArrayList list, int i, int i2) {
        list.add(creator.createFromParcel(parcel));
        return i + i2;
    }
}
