/*
 * Tells whether a response is Success and its data is non-null.
 */
@file:JvmName("ResponseKt")

package com.android.shuru.live.network

val Response<*>.succeeded
    get() = this is Response.Success && data != null
