/*
 * Picks one background color hex code from a fixed list; rand is drawn once, so userColor stays
 * constant.
 */
@file:JvmName("UserMetaDataKt")

package com.android.shuru.live.inlive.data

import kotlin.random.Random

val arrayOfColor = arrayOf("#E0E1FF", "#FFEACA", "#C1F2FD", "#F1CAFF")

val rand = Random.Default.nextInt(0, 2)
val userColor: String
    get() = arrayOfColor[rand]
