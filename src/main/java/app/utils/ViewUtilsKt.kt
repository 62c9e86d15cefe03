/*
 * Collects view, unit and fragment helpers: conversions between pixels and dp or sp, rounded or
 * gradient GradientDrawable backgrounds built from colour resources or colour strings, visibility
 * and toast shortcuts, and FragmentManager extensions. Colours go through resolveColor, where a
 * parseable string wins over a resource and 0 means none. The fragment extensions funnel into
 * addFragment, addFragmentWithTransition or addFragmentToView. The JvmName aliases give Java
 * callers names distinct from the extensions.
 */
@file:JvmName("ViewUtilsKt")

package app.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.base.BaseActivity
import app.base.BaseFragment
import app.callcall.timing.DispatchingClickListener2
import com.android.zero.feed.data.models.GradientColour
import com.android.zero.feed.data.models.User
import com.android.zero.profile.ProfileFragment
import v4.AppContextHolder

/**
 * Divides by the system display density and rounds up, so 10px at density 2.625 gives 3.81 and
 * then 4; zero returns 0 directly.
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
 * Works like pxToDp but uses scaledDensity, which includes the user's font scale, and keeps a
 * Float result: 31px at scaledDensity 3.0 gives 10.33, rounded up to 11f.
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
 * Multiplies by density and rounds up, so 1dp at density 2.625 becomes 3px, and any positive value
 * yields at least 1px.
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
 * Works like dpToPx but reads the density from the view's application resources instead of the
 * system ones.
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
    // A gradient is built only when endColor is non-empty and not contained in startColor. Since
    // contains is case-sensitive, "#FF0000" with "#ff0000" still gives a gradient, while equal
    // strings fall back to a solid fill. A non-empty endColor requires a non-null startColor.
    val shape = if (!endColor.isNullOrEmpty() && !startColor!!.contains(endColor)) {
        // Both ends pass resource 0, so only the strings count; an unparseable string becomes 0,
        // which is transparent.
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                resolveColor(0, context, startColor),
                resolveColor(0, context, endColor)
            )
        )
    } else {
        GradientDrawable().apply {
            // The solid fill uses the resource colour unless startColor parses.
            setColor(resolveColor(color, context, startColor))
        }
    }
    return shape.apply {
        cornerRadius = radius.toFloat()
        // A stroke is set when any stroke argument is given; with only strokeColor set, the width
        // stays 0.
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
    // Unlike createBackground, any non-empty endColor gives a left-to-right gradient, even one
    // equal to startColor.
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
        // A non-empty array sets per-corner radii (x and y for each of the four corners) in place
        // of the single radius.
        if (cornerRadiusArray.isNotEmpty())
            cornerRadii = cornerRadiusArray
        else
            cornerRadius = radius.toFloat()
        // The stroke colour comes only from strokeColorRes; this builder has no string form for
        // it.
        if (strokeColorRes != 0 || strokeWidth != 0)
            setStroke(strokeWidth, ContextCompat.getColor(context, strokeColorRes))
    }
}

fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

/**
 * A rectangle 1dp wide and height dp tall in the given colour; context must be non-null.
 */
fun createSizedDrawable(context: Context?, height: Float, @ColorRes color: Int): Drawable = GradientDrawable().apply {
    this.shape = GradientDrawable.RECTANGLE
    setSize(1f.dpToPx(), height.dpToPx())
    this.setColor(ContextCompat.getColor(context!!,color))
}

/**
 * A parseable colorString overrides the resource. A null or unparseable string keeps the resource
 * colour, or 0 when the resource is 0. For example, resolveColor(0, ctx, "#FF0000") gives opaque
 * red, while "red?" gives 0.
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

/**
 * No colour strings are passed, so the result is always a solid fill from the resource.
 */
fun View.applyBackground(@ColorRes color: Int, radius: Int, strokeWidth: Int = 0, @ColorRes strokeColorRes: Int = 0) {
    background = createBackground(color, radius, strokeWidth, strokeColorRes, this.context)
}

/**
 * No endColor is passed, so the fill is solid; an unparseable startColor gives a transparent fill.
 */
fun View.applyBackgroundColor(startColor: String?, radius: Int, strokeWidth: Int = 0, @ColorRes strokeColorRes: Int = 0) {
    background = createBackground(0, radius, strokeWidth, strokeColorRes, this.context, startColor)
}

fun View.setClickListener(listener: View.OnClickListener) {
    // Clicks reach listener through a DispatchingClickListener2 built with this view, not
    // directly.
    setOnClickListener(DispatchingClickListener2(this, listener))
}

fun View.isVisible(): Boolean {
    // True only for VISIBLE; the visibility of ancestors is not checked.
    return visibility == View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    // INVISIBLE keeps the view's layout space, unlike hide, which uses GONE.
    visibility = View.INVISIBLE
}

// Call forms used by callers besides the extensions above.
@JvmName("dpToPxOf")
fun dpToPx(value: Float): Int = value.dpToPx()

@JvmName("pxToDpOf")
fun pxToDp(value: Float): Int = value.pxToDp()

@JvmName("viewDpToPxOf")
fun viewDpToPx(view: View, value: Float): Int = view.viewDpToPx(value)

fun View.gone() = hide()

fun View.visible() = show()

fun View.isDisplayed(): Boolean = isVisible()

fun Context.showLongToast(msg: String) = showLongToast(this, msg)

fun Context.showShortToast(msg: String) = showShortToast(this, msg)

/**
 * The string resource is resolved with this context and shown as a short toast.
 */
fun Context.showToast(@StringRes msg: Int) = showShortToast(this, getString(msg))

fun Activity.hideKeyboard() {
    // The window token comes from the focused view, so without one nothing is hidden.
    val focus = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
}

fun Activity.hasWhatApp(): Boolean = isWhatsAppInstalled(this)

/**
 * Colours the text with [gradient] running left to right across its measured width; an empty or
 * unparseable colour keeps the current text colour, and equal colours draw a plain colour.
 */
fun TextView.applyGradient(gradient: GradientColour?) {
    // A colour resolving to 0, which includes a parsed fully transparent black, counts as missing
    // and falls back to the current text colour.
    val start = resolveColor(0, context, gradient?.sColor?.ifEmpty { null }).takeIf { it != 0 } ?: currentTextColor
    val end = resolveColor(0, context, gradient?.eColor?.ifEmpty { null }).takeIf { it != 0 } ?: start
    setTextColor(start)
    paint.shader = if (start != end)
        // The gradient runs from (0,0) to the measured text width and textSize, so text 120px wide
        // at size 40 spans (0,0) to (120,40). CLAMP extends the end colours past that span.
        LinearGradient(0f, 0f, paint.measureText(text.toString()), textSize, start, end, Shader.TileMode.CLAMP)
    else null
    invalidate()
}

/**
 * Adds or replaces [fragment] in [containerId] (the activity content by default), sliding in from
 * [slideDirection] when [shouldAnimate]. [clearBackStack] pops every entry first; [allowStateLoss]
 * commits even after the host saved its state.
 */
fun FragmentManager.addFragment(
    fragment: BaseFragment,
    containerId: Int = android.R.id.content,
    addToBackStack: Boolean = true,
    isReplace: Boolean = true,
    slideDirection: SlideDirection = SlideDirection.RIGHT_TO_LEFT,
    shouldAnimate: Boolean = true,
    allowStateLoss: Boolean = false,
    clearBackStack: Boolean = false
) {
    if (clearBackStack) popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    // The two zeros fill the enterTransition and exitTransition slots, the same positions
    // replaceFragmentFull passes its animation ids in.
    addFragmentWithTransition(this, fragment, containerId, addToBackStack, shouldAnimate, 0, 0, isReplace,
        slideDirection, allowStateLoss)
}

/** [addFragment] under the name callers use when they swap the container's fragment. */
fun FragmentManager.replaceFragment(
    fragment: BaseFragment,
    containerId: Int = android.R.id.content,
    addToBackStack: Boolean = true,
    isReplace: Boolean = true,
    slideDirection: SlideDirection = SlideDirection.RIGHT_TO_LEFT,
    shouldAnimate: Boolean = true
) = addFragment(fragment, containerId, addToBackStack, isReplace, slideDirection, shouldAnimate)

/** Adds [fragment] on top of what [containerId] shows (never replaces it). */
fun FragmentManager.showFragment(
    fragment: BaseFragment,
    containerId: Int = android.R.id.content,
    shouldAnimate: Boolean = true,
    addToBackStack: Boolean = true,
    slideDirection: SlideDirection = SlideDirection.RIGHT_TO_LEFT
) = addFragment(fragment, containerId, addToBackStack, false, slideDirection, shouldAnimate)

/** [addFragmentWithTransition] as an extension: custom animation ids, no slide direction. */
fun FragmentManager.replaceFragmentFull(
    fragment: BaseFragment, containerId: Int, addToBackStack: Boolean, animFlag: Boolean,
    enterTransition: Int, exitTransition: Int, isReplace: Boolean
) = addFragmentWithTransition(this, fragment, containerId, addToBackStack, animFlag, enterTransition, exitTransition, isReplace)

/** [addFragmentToView] as an extension: the fragment goes into [container]'s id; a null container throws. */
fun FragmentManager.replaceFragmentInView(fragment: BaseFragment, container: View?, addToStack: Boolean, replaceFragment: Boolean) =
    addFragmentToView(this, fragment, checkNotNull(container), addToStack, replaceFragment)

/** [addFragment] into the container [resId]. */
fun FragmentManager.addFragmentInContainer(
    fragment: BaseFragment,
    resId: Int,
    allowStateLoss: Boolean = false,
    clearBackStack: Boolean = false
) = addFragment(fragment, resId, allowStateLoss = allowStateLoss, clearBackStack = clearBackStack)

/**
 * Opens [user]'s profile over the activity content; [context] is used when it is a BaseActivity,
 * else the current activity. A null user opens nothing.
 */
fun openUserProfile(context: Context, user: User?) {
    // A user whose userId is null also returns here, just like a null user.
    val userId = user?.userId ?: return
    // If the cast of the current activity fails because it is not a BaseActivity, an exception is
    // thrown.
    val activity = context as? BaseActivity ?: AppContextHolder.activityContext as BaseActivity
    // The addFragment defaults apply: the fragment replaces the content, goes on the back stack
    // and slides in right to left.
    activity.supportFragmentManager.addFragment(ProfileFragment.newInstance(userId))
}
