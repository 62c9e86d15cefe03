/*
 * Null-checks one inflater, reporting str as its name. It then inflates a data binding through a
 * second inflater into the given parent, using the attach flag z, and fails with message if the
 * result is null.
 */
package com.android.zero.call;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DataBindingHelper {
    public static ViewDataBinding inflateBinding(LayoutInflater layoutInflater, String str, LayoutInflater layoutInflater2, int i, ViewGroup viewGroup, boolean z, String message) {
        Intrinsics.checkNotNullParameter(layoutInflater, str);
        ViewDataBinding dataBinding = DataBindingUtil.inflate(layoutInflater2, i, viewGroup, z);
        Intrinsics.checkNotNullExpressionValue(dataBinding, message);
        return dataBinding;
    }
}
