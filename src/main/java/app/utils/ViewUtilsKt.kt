@file:JvmName("ViewUtilsKt")

package app.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.callcall.timing.DispatchingClickListener2

/**
 * Any non-zero value rounds up, e.g. 3 px at density 2 gives ceil(1.5) = 2 dp; uses system
 * metrics, not the activity's.
 */
fun Float.pxToDp(): Int {
    val metrics = Resources.getSystem().displayMetrics
    val dp = this / (metrics.density)
    return when {
        this != 0f -> {
            Math.ceil(dp.toDouble()).toInt()
        }
        else -> {
            0
        }
    }
}

fun View.viewColor(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this.context, color)
}

/**
 * Rounds up to a whole sp, e.g. 5 px at scaledDensity 2 gives 3.0.
 */
fun Float.pxToSp(): Float {
    val metrics = Resources.getSystem().displayMetrics
    val sp = this / (metrics.scaledDensity)
    return when {
        this != 0f -> {
            Math.ceil(sp.toDouble()).toFloat()
        }
        else -> {
            0f
        }
    }
}

/**
 * Rounds up so a small non-zero dp is never lost, e.g. 0.3 dp at density 3 gives 1 px.
 */
fun Float.dpToPx(): Int {
    val metrics = Resources.getSystem().displayMetrics
    val dp = this * (metrics.density)
    return when {
        this != 0f -> {
            Math.ceil(dp.toDouble()).toInt()
        }
        else -> {
            0
        }
    }
}

/**
 * Same as dpToPx but uses the app's resources, which can differ from the system metrics.
 */
fun View.viewDpToPx(value: Float): Int {
    val metrics = context.applicationContext.resources.displayMetrics
    val dp = value * (metrics.density)
    return when {
        value != 0f -> {
            Math.ceil(dp.toDouble()).toInt()
        }
        else -> {
            0
        }
    }
}

fun createBackground(
    @ColorRes color: Int,
    radius: Int,
    strokeWidth: Int = 0,
    @ColorRes strokeColorRes: Int = 0,
    context: Context,
    startColor: String? = null,
    endColor: String? = null,
    strokeColor: String? = null
): GradientDrawable {
    // A gradient is used only when endColor is non-empty and not already contained in startColor;
    // startColor must then be non-null, or !! throws.
    val shape = if (!endColor.isNullOrEmpty() && !startColor!!.contains(endColor)) {
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                resolveColor(0, context, startColor),
                resolveColor(0, context, endColor)
            )
        )
    } else {
        GradientDrawable().apply {
            setColor(resolveColor(color, context, startColor))
        }
    }
    return shape.apply {
        cornerRadius = radius.toFloat()
        // No stroke is set only when width, resource and colour string are all unset.
        if (strokeWidth != 0 || strokeColorRes != 0 || strokeColor != null)
            setStroke(strokeWidth, resolveColor(strokeColorRes, context, strokeColor))
    }
}

fun createGradientDrawable(
    @ColorRes color: Int,
    radius: Int,
    cornerRadiusArray: FloatArray,
    strokeWidth: Int = 0,
    @ColorRes strokeColorRes: Int = 0,
    context: Context,
    startColor: String? = null,
    endColor: String? = null
): GradientDrawable {
    // Unlike createBackground, any non-empty endColor gives a gradient, even one equal to
    // startColor.
    val shape = if (!endColor.isNullOrEmpty()) {
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                resolveColor(0, context, startColor),
                resolveColor(0, context, endColor)
            )
        )
    } else {
        GradientDrawable().apply {
            setColor(resolveColor(color, context, startColor))
        }
    }
    return shape.apply {
        // Per-corner radii win over the single radius when any are given.
        if (cornerRadiusArray.isNotEmpty())
            cornerRadii = cornerRadiusArray
        else
            cornerRadius = radius.toFloat()
        if (strokeColorRes != 0 || strokeWidth != 0)
            // strokeColorRes 0 with a non-zero width makes getColor fail, because 0 is not a valid
            // resource.
            setStroke(strokeWidth, ContextCompat.getColor(context, strokeColorRes))
    }
}

fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun createSizedDrawable(context: Context?, height: Float, @ColorRes color: Int): Drawable = GradientDrawable().apply {
    this.shape = GradientDrawable.RECTANGLE
    setSize(1f.dpToPx(), height.dpToPx())
    this.setColor(ContextCompat.getColor(context!!,color))
}

/**
 * A parseable colorString overrides the resource; an unparseable string falls back to the resource
 * colour, or to 0 (transparent) when there is none.
 */
fun resolveColor(@ColorRes color: Int, context: Context, colorString: String?): Int {
    var resolvedColor: Int = 0
    resolvedColor = if (color != 0) ContextCompat.getColor(context, color) else 0
    if (colorString != null) {
        try {
            resolvedColor = Color.parseColor(colorString)
        } catch (ignored: Exception) {
        }
    }
    return resolvedColor
}

fun View.applyBackground(@ColorRes color: Int, radius: Int, strokeWidth: Int = 0, @ColorRes strokeColorRes: Int = 0) {
    background = createBackground(color, radius, strokeWidth, strokeColorRes, this.context)
}

fun View.applyBackgroundColor(startColor: String?, radius: Int, strokeWidth: Int = 0, @ColorRes strokeColorRes: Int = 0) {
    background = createBackground(0, radius, strokeWidth, strokeColorRes, this.context, startColor)
}

fun View.setClickListener(listener: View.OnClickListener) {
    // Wraps the listener so clicks go through DispatchingClickListener2.
    setOnClickListener(DispatchingClickListener2(this, listener))
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

// Call forms used by callers besides the extensions above.
fun dpToPx(value: Float): Int = value.dpToPx()

fun pxToDp(value: Float): Int = value.pxToDp()

fun viewDpToPx(view: View, value: Float): Int = view.viewDpToPx(value)

fun View.gone() = hide()

fun View.visible() = show()

fun View.isDisplayed(): Boolean = isVisible()

fun Context.showLongToast(msg: String) = showLongToast(this, msg)

fun Context.showShortToast(msg: String) = showShortToast(this, msg)

fun Context.showToast(@StringRes msg: Int) = showShortToast(this, getString(msg))

fun Activity.hideKeyboard() {
    val focus = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
}

fun Activity.hasWhatApp(): Boolean = isWhatsAppInstalled(this)

/**
 * Replaces (or, with isReplace false, adds) [fragment] in [containerId]; a BaseFragment gets the
 * slide transitions of addFragmentWithTransition, any other fragment a plain transaction.
 */
fun androidx.fragment.app.FragmentManager.replaceFragment(
    fragment: androidx.fragment.app.Fragment,
    containerId: Int,
    addToBackStack: Boolean = false,
    animFlag: Boolean = true,
    enterTransition: Int = 0,
    exitTransition: Int = 0,
    isReplace: Boolean = true,
    slideDirection: SlideDirection = SlideDirection.RIGHT_TO_LEFT
) {
    if (fragment is app.base.BaseFragment) {
        addFragmentWithTransition(this, fragment, containerId, addToBackStack, animFlag,
            enterTransition, exitTransition, isReplace, slideDirection)
        return
    }
    val name = fragment.javaClass.name
    val transaction = beginTransaction()
    if (isReplace) transaction.replace(containerId, fragment, name) else transaction.add(containerId, fragment, name)
    if (addToBackStack) transaction.addToBackStack(name)
    transaction.commit()
}

/** The caller-passes-the-manager form; forceReplace false adds over the container. */
fun replaceFragment(
    fragmentManager: androidx.fragment.app.FragmentManager,
    fragment: androidx.fragment.app.Fragment,
    containerId: Int,
    addToBackStack: Boolean = false,
    forceReplace: Boolean = true
) = fragmentManager.replaceFragment(fragment, containerId, addToBackStack, isReplace = forceReplace)

/**
 * Adds [fragment] over [containerId] (replacing with isReplace); shouldAnimate turns the slide
 * in [direction] on, a null direction slides right to left.
 */
fun androidx.fragment.app.FragmentManager.addFragment(
    fragment: androidx.fragment.app.Fragment,
    containerId: Int,
    addToBackStack: Boolean = true,
    shouldAnimate: Boolean = true,
    direction: SlideDirection? = SlideDirection.RIGHT_TO_LEFT,
    isReplace: Boolean = false
) = replaceFragment(fragment, containerId, addToBackStack, shouldAnimate, 0, 0, isReplace,
    direction ?: SlideDirection.RIGHT_TO_LEFT)

/** True when the collection is neither null nor empty (the receiver is then smart-cast). */
@OptIn(kotlin.contracts.ExperimentalContracts::class)
fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean {
    kotlin.contracts.contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return this != null && this.isNotEmpty()
}
