/*
 * Top-level helpers for fragment navigation, an app-presence check, an image preview screen, a
 * report-abuse dialog and status bar styling, plus an object that exposes them under static names
 * for Java callers. Every fragment helper ends in addFragmentWithTransition. That function sets
 * platform Slide transitions on the fragment, then builds and commits one transaction, adding a
 * back-stack entry if asked. addFragmentWithDirection and addFragmentToView pass 0 for the
 * resource animation ids and rely on the slides. openImagePreview and the API 21 slide path read
 * AppContextHolder.activityContext, so it must hold a live activity when they run (a BaseActivity
 * for the preview).
 */
package app.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentManager
import app.base.BaseActivity
import v4.AppContextHolder
import app.base.BaseFragment
import app.network.BaseRemoteDataSource
import com.android.zero.R
import com.android.zero.feed.data.models.User
import com.android.zero.feed.domain.data.ImagePreviewArgument
import feed.ui.ImagePreviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reports whether the package com.whatsapp can be looked up. getPackageInfo throws
 * NameNotFoundException when the package manager has no such package. Any other RuntimeException
 * from the lookup also counts as not installed and is not passed on.
 */
fun isWhatsAppInstalled(context: Context): Boolean {
    val packageManager = context.packageManager
    var isWhatsappInstalled: Boolean
    try {
        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA)
        isWhatsappInstalled = true
    } catch (e: PackageManager.NameNotFoundException) {
        isWhatsappInstalled = false
    } catch (ex: RuntimeException) {
        isWhatsappInstalled = false
    }
    return isWhatsappInstalled
}


/**
 * Sets slide transitions on destFragment when animFlag is true, then adds or replaces it in
 * containerId in a single transaction. enterTransition and exitTransition are animation resource
 * ids for setCustomAnimations and are separate from the Slide objects; 0 means no resource
 * animation. destFragment.fragmentName serves as both the fragment tag and the back-stack entry
 * name.
 */
fun addFragmentWithTransition(
    fragmentManager: FragmentManager,
    destFragment: BaseFragment,
    containerId: Int,
    addToBackstack: Boolean = true,
    animFlag: Boolean,
    enterTransition: Int,
    exitTransition: Int,
    isReplace: Boolean = true,
    slideDirection: SlideDirection = SlideDirection.RIGHT_TO_LEFT,
    allowStateLoss: Boolean = false
) {

    // With animFlag false, neither the Slide transitions nor the custom animations are applied,
    // whatever slideDirection says.
    if (animFlag) {
        val version = Build.VERSION.SDK_INT
        // On API 21 the slide gravity is resolved against the layout direction and no fixed duration is set
        val versionLollipop =
            version == Build.VERSION_CODES.LOLLIPOP

        when (slideDirection) {
            SlideDirection.RIGHT_TO_LEFT -> {

                // On API 21, END is turned into an absolute side using the current activity's
                // layout direction: it becomes RIGHT in a left-to-right layout and LEFT in a
                // right-to-left one. This reads AppContextHolder.activityContext with !!, so it
                // must be set on that version.
                val gravity =
                    if (versionLollipop) GravityCompat.getAbsoluteGravity(
                        Gravity.END,
                        AppContextHolder.activityContext!!.resources.configuration.getLayoutDirection()
                    ) else Gravity.END
                val enterSlide = if (versionLollipop) Slide(gravity) else Slide(Gravity.END)
                // On API levels other than 21 each slide lasts 300 ms; on API 21 the Slide keeps
                // its default duration.
                if (!versionLollipop) enterSlide.duration = 300


                destFragment.enterTransition = enterSlide
                val gravity2 =
                    if (versionLollipop) GravityCompat.getAbsoluteGravity(
                        Gravity.START,
                        AppContextHolder.activityContext!!.resources.configuration.getLayoutDirection()
                    ) else Gravity.START
                val returnSlide = if (versionLollipop) Slide(gravity2) else Slide(Gravity.START)
                if (!versionLollipop) returnSlide.duration = 300
                // The exit slide uses the opposite edge to the entry: START here against END.
                destFragment.exitTransition = returnSlide

            }

            // Mirror of RIGHT_TO_LEFT: the fragment enters from START and exits toward END, with
            // the same API 21 resolution and the 300 ms duration elsewhere.
            SlideDirection.LEFT_TO_RIGHT -> {

                val gravity =
                    if (versionLollipop) GravityCompat.getAbsoluteGravity(
                        Gravity.START,
                        AppContextHolder.activityContext!!.resources.configuration.getLayoutDirection()
                    ) else Gravity.START
                val enterSlide =
                    if (versionLollipop) Slide(gravity) else Slide(Gravity.START)
                if (!versionLollipop) enterSlide.duration = 300
                destFragment.enterTransition = enterSlide
                val gravity2 =
                    if (versionLollipop) GravityCompat.getAbsoluteGravity(
                        Gravity.END,
                        AppContextHolder.activityContext!!.resources.configuration.getLayoutDirection()
                    ) else Gravity.END
                val returnSlide = if (versionLollipop) Slide(gravity2) else Slide(Gravity.END)
                if (!versionLollipop) returnSlide.duration = 300
                destFragment.exitTransition = returnSlide
            }

            // Vertical edges need no layout-direction resolution, so the 300 ms duration is set on
            // every API level.
            SlideDirection.BOTTOM_TO_TOP -> {

                val enterSlide = Slide(Gravity.BOTTOM)
                enterSlide.duration = 300
                destFragment.enterTransition = enterSlide
                val returnSlide = Slide(Gravity.TOP)
                returnSlide.duration = 300
                destFragment.exitTransition = returnSlide
            }

            // Leaves the fragment's transitions as they are; setCustomAnimations below still runs,
            // because animFlag is true on this path.
            SlideDirection.NO_ANIMATION -> {
            }
        }


    }

    val fragmentTransaction = fragmentManager.beginTransaction()

    if (animFlag) {
        fragmentTransaction.setCustomAnimations(
            enterTransition,
            exitTransition
        )
    }
    // add leaves the fragments already in containerId in place and stacks this one over them;
    // replace removes them first.
    if (!isReplace) {
        fragmentTransaction.add(
            containerId,
            destFragment,
            destFragment.fragmentName
        )
    } else {
        fragmentTransaction.replace(
            containerId,
            destFragment,
            destFragment.fragmentName
        )
    }
    // With a back-stack entry, pressing back reverses this transaction; without one the change
    // stays.
    if (addToBackstack) {
        fragmentTransaction.addToBackStack(destFragment.fragmentName)
    }
    // commit() throws if the activity's state has already been saved. commitAllowingStateLoss()
    // goes ahead anyway, and the change can be lost if the activity is later restored.
    if (allowStateLoss) fragmentTransaction.commitAllowingStateLoss() else fragmentTransaction.commit()
}

/**
 * Attaches the fragment to the container view's id with animations on, both resource animation ids
 * at 0, and the default RIGHT_TO_LEFT slide.
 */
fun addFragmentToView(
    fragmentManager: FragmentManager,
    fragment: BaseFragment,
    container: View,
    addToBackStack: Boolean,
    isReplace: Boolean
) {
    addFragmentToViewId(
        fragmentManager,
        fragment,
        container,
        addToBackStack,
        true,
        0,
        0,
        isReplace
    )
}

/**
 * Uses container.id as the transaction target, so the view needs an id that the fragment manager's
 * host can find.
 */
fun addFragmentToViewId(
    fragmentManager: FragmentManager,
    fragment: BaseFragment,
    container: View,
    addToBackStack: Boolean,
    animFlag: Boolean,
    enterAnimationId: Int,
    exitAnimationId: Int,
    isReplace: Boolean
) {
    addFragmentWithTransition(
        fragmentManager,
        fragment,
        container.id,
        addToBackStack,
        animFlag,
        enterAnimationId,
        exitAnimationId,
        isReplace
    )
}

/**
 * Slide-only variant: the resource animation ids are fixed at 0 and allowStateLoss stays false, so
 * the motion comes only from the Slide chosen by slideDirection.
 */
fun addFragmentWithDirection(
    fragmentManager: FragmentManager,
    destFragment: BaseFragment,
    containerId: Int,
    addToBackstack: Boolean = true,
    isReplace: Boolean = true,
    slideDirection: SlideDirection = SlideDirection.RIGHT_TO_LEFT,
    animFlag: Boolean = true
) {
    addFragmentWithTransition(
        fragmentManager,
        destFragment,
        containerId,
        addToBackstack,
        animFlag,
        0,
        0,
        isReplace,
        slideDirection
    )
}

/**
 * Builds an ImagePreviewArgument from the start index and media list, passing showControls as
 * allowDownload. It then adds the preview fragment over android.R.id.content of the current
 * BaseActivity.
 */
fun openImagePreview(
    context: Context,
    index: Int,
    uidList: List<Any>,
    user: User?,
    showControls: Boolean = true
) {
    val args = ImagePreviewArgument(
        index,
        uidList as List<com.android.zero.feed.data.models.MediaItem>,
        user,
        allowDownload = showControls
    )
    val newFragment = ImagePreviewFragment.newInstance(args)
    //===Enter Transition===
    val slideLeft = androidx.transition.Slide(Gravity.RIGHT)
    slideLeft.duration = 300
    newFragment.enterTransition = slideLeft

    //===Exit Transition===
    val slideRight = androidx.transition.Slide(Gravity.LEFT)
    slideRight.duration = 300
    newFragment.exitTransition = slideRight


    // isReplace is false and addToBackstack true, so the preview is stacked over the existing
    // content and back removes it.
    addFragmentWithDirection(
        (AppContextHolder.activityContext as BaseActivity).supportFragmentManager,
        newFragment,
        android.R.id.content,
        true,
        false
    )
}

/**
 * Shows a single-choice list of report reasons. On OK it sends the chosen reason to
 * BaseRemoteDataSource.reportAbuse on the IO dispatcher, then shows the response's msg in a toast
 * on the main thread.
 */
fun openReportAbuseDialog(
    context: Context,
    type: FeedItemType,
    id: String,
    scope: CoroutineScope
) {
    // Stays empty until an item is tapped; pressing OK without a choice sends the empty string as
    // the reason.
    var selectedOption = ""
    // Reports on a user take their reasons from a separate string array; every other FeedItemType
    // uses the general one.
    val reportOptionsArray = if (type == FeedItemType.user) {
        context.resources.getStringArray(R.array.report_abuse_message_user_specific)
    } else {
        context.resources.getStringArray(R.array.report_abuse_message)
    }
    // Checked item -1 opens the list with nothing selected. Each tap overwrites selectedOption, so
    // the last choice before OK is the one sent.
    val dialog = AlertDialog.Builder(context)
        .setTitle(context.getString(R.string.report_reason))
        .setSingleChoiceItems(
            reportOptionsArray,
            -1
        ) { dialog, which -> // Respond to item chosen
            selectedOption = reportOptionsArray[which]
        }
        .setNegativeButton(
            R.string.cancel
        ) { dialog, which ->
            // User cancelled the dialog
            dialog?.dismiss()

        }
        .setPositiveButton(
            R.string.okay
        ) { dialog, which ->
            dialog?.dismiss()
            val scope1 = scope
            val type1 = type
            // The request runs off the main thread, and the nested launch on Dispatchers.Main is
            // needed because the Toast is shown from there. Both launches belong to scope, so
            // cancelling it drops the request or the toast.
            scope1.launch(Dispatchers.IO) {

                val result = BaseRemoteDataSource.reportAbuse(type1, id, selectedOption, "", "")
                scope1.launch(Dispatchers.Main) {
                        val jsonObject1 = result
                        // A null result or a missing msg member leaves msg null.
                        val msgObject = jsonObject1?.get("msg")
                        val msg = msgObject?.asString

                    Toast.makeText(context, msg, Toast.LENGTH_LONG)
                        .show()

                }
            }

        }.create()

    dialog.show()
}

/**
 * Sets the status bar colour from a colour resource and always asks for dark status bar icons. API
 * 30 and up use WindowInsetsController. API 23 to 29 assign systemUiVisibility, which replaces any
 * other flags on the decor view. Below 23 only the colour changes.
 */
fun setStatusBarColor2(activity: Activity, @ColorRes color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.window.decorView.windowInsetsController?.setSystemBarsAppearance(
        APPEARANCE_LIGHT_STATUS_BARS,
        APPEARANCE_LIGHT_STATUS_BARS
    )
    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) activity.window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

    activity.window.statusBarColor = ContextCompat.getColor(activity, color)
}

/**
 * The names callers use for the functions above (`AppInstallChecker.addFragment(...)` etc.).
 */
object AppInstallChecker {

    @JvmStatic
    fun addFragment(
        fragmentManager: FragmentManager,
        fragment: BaseFragment,
        containerId: Int,
        addToBackStack: Boolean = true,
        replace: Boolean = true,
        slideDirection: SlideDirection? = SlideDirection.RIGHT_TO_LEFT,
        animFlag: Boolean = true
    ) = addFragmentWithDirection(fragmentManager, fragment, containerId, addToBackStack, replace,
        slideDirection ?: SlideDirection.RIGHT_TO_LEFT, animFlag)

    /**
     * Passes the resource animation ids through; allowStateLoss is always false on this path.
     */
    @JvmStatic
    fun addFragment(
        fragmentManager: FragmentManager,
        fragment: BaseFragment,
        containerId: Int,
        addToBackStack: Boolean,
        animFlag: Boolean,
        enterTransition: Int,
        exitTransition: Int,
        replace: Boolean = true,
        slideDirection: SlideDirection? = SlideDirection.RIGHT_TO_LEFT
    ) = addFragmentWithTransition(fragmentManager, fragment, containerId, addToBackStack, animFlag,
        enterTransition, exitTransition, replace, slideDirection ?: SlideDirection.RIGHT_TO_LEFT)

    @JvmStatic @JvmOverloads
    fun replaceFragment(fragmentManager: FragmentManager, fragment: BaseFragment, containerId: Int, addToBackStack: Boolean, forceReplace: Boolean = true) =
        addFragmentWithDirection(fragmentManager, fragment, containerId, addToBackStack, forceReplace)

    /**
     * View-based form: it targets container.id and animates with the RIGHT_TO_LEFT slide.
     */
    @JvmStatic
    fun replaceFragment(fragmentManager: FragmentManager, fragment: BaseFragment, container: View, addToBackStack: Boolean, replace: Boolean) =
        addFragmentToView(fragmentManager, fragment, container, addToBackStack, replace)

    /** Adds [fragment] over [containerId] with a back-stack entry; the bar flags are not acted on here. */
    @JvmStatic
    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: BaseFragment,
        containerId: Int,
        hideActionBar: Boolean = false,
        hideBottomBar: Boolean = false
    ) = addFragmentWithDirection(fragmentManager, fragment, containerId, true, false)

    /**
     * Always shows download controls, since showControls keeps its default of true.
     */
    @JvmStatic
    fun openImagePreview(context: Context, index: Int, uidList: List<Any>, user: User?) =
        app.utils.openImagePreview(context, index, uidList, user)

    @JvmStatic
    fun reportItem(context: Context, type: FeedItemType, id: String, scope: CoroutineScope) =
        openReportAbuseDialog(context, type, id, scope)

    @JvmStatic
    fun openItem(context: Context, type: FeedItemType, id: String, scope: CoroutineScope) =
        openReportAbuseDialog(context, type, id, scope)

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes color: Int) = setStatusBarColor2(activity, color)
}
