/*
 * Shows a horizontal list loaded from the URL in its config, and reloads that list whenever the
 * shared call-state value emits. The root layout is inflated and its child views are bound by
 * hand; the layout manager and click listeners are then set up. updateView swaps in a fresh pair
 * of observers on each call. The first call also renders the header, the miss-call count, the feed
 * and the title, and the alreadyRendered flag skips that work on later calls until a reload clears
 * it. Clicks on the two text views open full-screen fragments, and the observers are removed on
 * detach.
 */
package com.android.zero.call

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseActivity
import com.android.zero.HomeActivity
import com.android.zero.R
import com.android.zero.common.views.ZeroTextViewBold
import com.android.zero.feed.presentation.recycleview.GlobalRecyclerView
import app.databinding.RecyclerListBinding
import feed.listener.WidgetListener
import callstate.CallStateHolder
import app.serial.support.JsonSupport
import app.utils.AppInstallChecker
import v4.AppContextHolder
import app.feed.widget.WidgetView
import com.android.zero.callcall.ui.RecentCallFragment

class OnlineUsersListWidgetView : ConstraintLayout,
    WidgetView<OnlineUsersListViewConfig, WidgetListener>, View.OnClickListener {

    /**
     * Reloads the list on every non-null emission. The field keeps the instance so it can be
     * removed before it is replaced and on detach.
     */
    lateinit var observer: Observer<Int>
    /**
     * Like observer, this discards the emitted value and reloads the list. It is kept for the same
     * removal.
     */
    lateinit var refresh: Observer<Int>
    /**
     * Set once updateView has fully rendered, so later updateView calls only re-register
     * observers. onMissCallCountUpdate sets it back to false.
     */
    var alreadyRendered = false
    private lateinit var widgetConfig: OnlineUsersListViewConfig
    private lateinit var binding: RecyclerListBinding

    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(
        context,
        attrs
    )

    init {
        // The view is inflated without attaching and then added explicitly, so `view` is the
        // inflated root itself, not this widget; the ConstraintLayout cast below relies on that.
        val view = LayoutInflater.from(context).inflate(R.layout.item_call_view, this, false)
        addView(view)
        // Fails with the resource name of the first child view the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val header = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.lnHeader)
            ?: missingView(R.id.lnHeader)
        val peopleList = ViewBindings.findChildViewById<GlobalRecyclerView>(view, R.id.peopleList)
            ?: missingView(R.id.peopleList)
        val callLogs = ViewBindings.findChildViewById<TextView>(view, R.id.tvCallLogs)
            ?: missingView(R.id.tvCallLogs)
        val headerText = ViewBindings.findChildViewById<ZeroTextViewBold>(view, R.id.tvHeaderTxt)
            ?: missingView(R.id.tvHeaderTxt)
        val onlineUser = ViewBindings.findChildViewById<TextView>(view, R.id.tvOnlineUser)
            ?: missingView(R.id.tvOnlineUser)
        // The binding is built from the views found above, passed by position to the
        // RecyclerListBinding constructor.
        binding = RecyclerListBinding(
            view as ConstraintLayout,
            header,
            peopleList,
            callLogs,
            headerText,
            onlineUser
        )
        // Must run after binding is assigned, since initUI reads it.
        initUI()
    }

    companion object {
        /** The refresh observer's form (CallObserver kind 0): any emission reloads the list. */
        @JvmStatic
        fun onMissCallReset(view: OnlineUsersListWidgetView, count: Int?) {
            count?.let { view.onMissCallCountUpdate(0) }
        }

        /** The count observer's form (UiEventObserver kind 1). */
        @JvmStatic
        fun onOnlineCountChanged(view: OnlineUsersListWidgetView, count: Int?) {
            count?.let { view.onMissCallCountUpdate(it) }
        }
    }

    override fun updateListener(listener: WidgetListener) {
        // The list takes no listener (WidgetHelper hands one to every widget).
    }

    override fun updateView(widgetConfig: OnlineUsersListViewConfig) {
        this.widgetConfig = widgetConfig

        // observeForever has no lifecycle owner, so the previous instances would stay registered
        // on the long-lived callState unless removed here.
        if (::observer.isInitialized) CallStateHolder.callState.removeObserver(observer)
        if (::refresh.isInitialized) CallStateHolder.callState.removeObserver(refresh)
        observer = Observer {
            it?.let {
                onMissCallCountUpdate(it)
            }
        }

        refresh = Observer {
            it?.let {
                onMissCallCountUpdate(0)
            }
        }

        // Both observers are registered on every updateView call before the alreadyRendered check;
        // the previous pair is removed first, so only the pair held in the fields stays registered
        // and onDetachedFromWindow removes it.
        CallStateHolder.callState.observeForever(observer)
        CallStateHolder.callState.observeForever(refresh)
        if (alreadyRendered)
            return
        binding.emptyText.text = context.getString(R.string.recent_calls)
        // Runs only when the config carries a count, and hands that non-null value to the shared
        // holder.
        widgetConfig.onlineUsersListDataConfig.missCallCount?.let {
            CallStateHolder.updateMissCallCount(
                widgetConfig.onlineUsersListDataConfig.missCallCount
            )
        }
        // setEmpty runs before loadFeed so the items from an earlier load are cleared before the
        // new ones arrive.
        with(binding.recyclerView) {
            setEmpty()
            loadFeed(widgetConfig.onlineUsersListDataConfig.url)
        }
        alreadyRendered = true
        widgetConfig.onlineUsersListDataConfig?.let {
            it.title?.let {
                binding.titleText.text = it
            }

        }
    }

    /**
     * Requires widgetConfig to be set by updateView first, because the lateinit field is read
     * here. Clearing the flag makes the next updateView render the header and feed again.
     */
    fun onMissCallCountUpdate(missCallCount: Int) {
        alreadyRendered = false
        binding.recyclerView.setEmpty()
        binding.recyclerView.loadFeed(widgetConfig.onlineUsersListDataConfig.url)
    }

    override fun updateViewWithPayload(config: OnlineUsersListViewConfig, payload: Any?) {
    }

    fun initUI() {
        // The list is horizontal and not reversed, so items run left to right.
        LinearLayoutManager(
            binding.recyclerView.recyclerView.context,
            RecyclerView.HORIZONTAL, false
        )
            .apply {
                // Prefetch on, 4 items ahead, then the manager is set on the inner recycler view.
                isItemPrefetchEnabled = true
                initialPrefetchItemCount = 4
                binding.recyclerView.recyclerView.layoutManager = this
            }
        setOnClickListeners()
    }

    fun setOnClickListeners() {
        binding.subtitleText.setOnClickListener(this)
        binding.emptyText.setOnClickListener(this)
    }

    /**
     * Each id is compared with the ids of the bound views, so only subtitleText and emptyText
     * react.
     */
    override fun onClick(v: View?) {
        v!!.let {
            when (it.id) {
                binding.subtitleText.id -> {
                    // Opens OnLineUsersFragment over android.R.id.content with the config URL plus
                    // the grid=true query. The fragment manager comes from the current activity
                    // context cast to BaseActivity.
                    AppInstallChecker
                        .addFragment(
                            (AppContextHolder.activityContext is HomeActivity).let {
                                (AppContextHolder.activityContext as BaseActivity).supportFragmentManager

                            },
                            OnLineUsersFragment.getInstance(
                                with(JsonSupport) {
                                    widgetConfig.onlineUsersListDataConfig.url.appendQueryParameter("grid=true")
                                }
                            ), android.R.id.content, true, true, 0, 0
                        )
                }
                // Opens RecentCallFragment in the same content container, using the same activity
                // cast.
                binding.emptyText.id -> {
                    AppInstallChecker
                        .addFragment(
                            (AppContextHolder.activityContext as BaseActivity).supportFragmentManager,
                            RecentCallFragment(), android.R.id.content, true, false, 0, 0
                        )
                }
            }
        }
    }


    /**
     * Removing both observers keeps callState from holding this detached view and reloading it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CallStateHolder.callState.removeObserver(observer)
        CallStateHolder.callState.removeObserver(refresh)
    }
}
