/*
 * Shows the go-live form and hands the rest to two helpers: the button's ViewClickListener (branch
 * 5) and GoLiveHintCoroutine. onCreate must set the binding and the view model's selfUser before
 * either helper is attached, because both receive the activity itself.
 */
package com.android.zero.live.beforelive.presentation

import app.live.grid.BaseCallActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.callbacks.ViewClickListener
import app.databinding.GoLiveActivityBinding
import app.live.coroutines.GoLiveHintCoroutine
import deeplink.LiveCallHelper
import kotlinx.coroutines.launch

/**
 * Go-live screen (absent from the first commit; written from its callers): a title field and a
 * button. The button (ViewClickListener branch 5) runs GoLiveStartCoroutine, which starts the live
 * session through the view model and opens InLiveActivity; GoLiveHintCoroutine fills in a title and
 * presses the button after two seconds.
 */
class GoLiveActivity : BaseCallActivity() {
    /**
     * Assigned in onCreate before any listener or coroutine is attached. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GoLiveActivityBinding
    /**
     * A Lazy: the view model is created on the first read of .value, which here happens in
     * onCreate.
     */
    val viewModel = viewModels<GoLiveViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GoLiveActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before the click listener and the coroutine exist, so both see it.
        viewModel.value.selfUser = LiveCallHelper.createSelfUser()
        binding.button.setOnClickListener(ViewClickListener(this, 5))
        // Launched on lifecycleScope, so the hint is cancelled if the activity is destroyed first.
        lifecycleScope.launch { GoLiveHintCoroutine(this@GoLiveActivity) }
    }
}
