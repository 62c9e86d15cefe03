/*
 * Applies TextData styling to views. Each colour string is parsed with a fallback, so a missing or
 * malformed colour never throws. Text gets a horizontal gradient shader when its start and end
 * colours differ. Backgrounds get a GradientDrawable, either filled or graded, with corner radii
 * and an optional stroke.
 */
package com.android.zero.call

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.android.zero.feed.data.models.GradientColour
import com.android.zero.feed.data.models.TextData

/*
 * View helpers the user-call cards call on their tag and button texts (written from those
 * callers): a TextData's text drawn in its colour gradient, and a rounded background in its
 * background/stroke colours.
 */

private fun parseColorOr(value: String?, fallback: Int): Int =
    try { if (value.isNullOrEmpty()) fallback else Color.parseColor(value) } catch (e: IllegalArgumentException) { fallback }

/** Shows [data]'s text at its size, coloured by its gradient (one colour when start = end). */
fun TextView.setTextWithGradient(data: TextData) {
    text = data.text ?: ""
    data.textSize?.let { textSize = it.toFloat() }
    val gradient: GradientColour? = data.gradientColor
    // Without a start colour the current text colour is kept. A missing end colour repeats the
    // start, which turns the shader off.
    val start = parseColorOr(gradient?.sColor, currentTextColor)
    val end = parseColorOr(gradient?.eColor, start)
    setTextColor(start)
    // The gradient runs across the measured text width. For text 120 px wide, x = 0 has the start
    // colour and x = 120 the end colour, and CLAMP holds the end colours beyond that.
    paint.shader = if (start != end)
        LinearGradient(0f, 0f, paint.measureText(text.toString()), textSize, start, end, Shader.TileMode.CLAMP)
    else null
}

/** Background of [color] (or [stroke]'s background colours) with the eight corner [radius] values. */
fun View.setBackgroundGradient(color: Int, radius: FloatArray, stroke: TextData) {
    val bg = stroke.backgroundColor
    // A background whose start colour is empty falls back to a plain fill in color.
    val drawable = if (bg != null && bg.sColor.isNotEmpty()) {
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(parseColorOr(bg.sColor, color), parseColorOr(bg.eColor, parseColorOr(bg.sColor, color)))
        )
    } else GradientDrawable().apply { setColor(color) }
    drawable.cornerRadii = radius
    // The stroke is 2 px wide. An unparsable stroke colour becomes transparent.
    stroke.strokeColor?.let { drawable.setStroke(2, parseColorOr(it.sColor, Color.TRANSPARENT)) }
    background = drawable
}
