/*
 * Builds the map layout's view binding from an inflated root by looking up each required child by
 * id. Each lookup either yields the view or returns that id from the labeled run block. Because
 * run is inline, the return inside it on success leaves invoke directly with the binding. Code
 * after the block therefore runs only when a view is missing, and it reports that view's resource
 * name in a NullPointerException.
 */
package com.android.zero.feed.presentation.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.android.zero.R
import com.android.zero.feed.presentation.views.ChangeLocationView

import app.databinding.ChangeLocationScreenBinding as FragmentMapsBinding

/**
 * A function object from View to binding, so it can be handed to viewBinding in MapsFragment.
 */
internal object MapsFragmentBindingFactory : (View) -> FragmentMapsBinding {

    override fun invoke(view: View): FragmentMapsBinding {
        // Yields the id of the first required view that is missing
        val missingId = run missing@{
            val bottomFragmentContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.bottom_fragment_container)
                    ?: return@missing R.id.bottom_fragment_container
            val bottomSheetContainer =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottom_sheet_container)
                    ?: return@missing R.id.bottom_sheet_container
            val changeLocationView =
                ViewBindings.findChildViewById<ChangeLocationView>(view, R.id.change_location_view)
                    ?: return@missing R.id.change_location_view
            val filters =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.filters)
                    ?: return@missing R.id.filters
            val map =
                ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.map)
                    ?: return@missing R.id.map
            val myLocation =
                ViewBindings.findChildViewById<ImageView>(view, R.id.my_location)
                    ?: return@missing R.id.my_location
            val retryBox =
                ViewBindings.findChildViewById<TextView>(view, R.id.retry_box)
                    ?: return@missing R.id.retry_box
            val retryView =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.retry_view)
                    ?: return@missing R.id.retry_view
            val retryViewSubTitle =
                ViewBindings.findChildViewById<TextView>(view, R.id.retry_view_sub_title)
                    ?: return@missing R.id.retry_view_sub_title
            val retryViewTitle =
                ViewBindings.findChildViewById<TextView>(view, R.id.retry_view_title)
                    ?: return@missing R.id.retry_view_title
            // Throws ClassCastException if the root is not a CoordinatorLayout; the same root is
            // passed as both the first and the last constructor argument.
            val rootView = view as CoordinatorLayout
            return FragmentMapsBinding(
                rootView, bottomFragmentContainer, bottomSheetContainer, changeLocationView, filters, map, myLocation,
                retryBox, retryView, retryViewSubTitle, retryViewTitle, rootView
            )
        }
        // getResourceName gives the full package:type/entry name and throws
        // Resources.NotFoundException if the id has no resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
