/*
 * Builds the landing screen and stores the self user in the view model. It wraps the incoming link
 * together with that same user in a LiveLandingIntent, which LiveLandingSetupCoroutine resolves in
 * the activity's lifecycle scope. The action text gets its DispatchingClickListener (tag 2) before
 * the coroutine starts.
 */
package com.android.zero.live.beforelive.presentation

import app.live.grid.BaseCallActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.callcall.timing.DispatchingClickListener
import app.databinding.LiveLandingActivityBinding
import app.live.coroutines.LiveLandingSetupCoroutine
import com.android.shuru.live.beforelive.data.LiveLandingIntent
import deeplink.LiveCallHelper
import kotlinx.coroutines.launch

/**
 * Landing screen of a live link (absent from the first commit; written from its callers): the
 * link (intent data, or the "url" extra) is resolved by LiveLandingSetupCoroutine into the host's
 * name and an action ("Make Call / Join Live / Join Meeting / Not Live"); the action
 * (DispatchingClickListener tag 2) opens InLiveActivity, or the ringing screen for "Make Call".
 */
class LiveLandingActivity : BaseCallActivity() {
    lateinit var binding: LiveLandingActivityBinding
    val viewModel = viewModels<LiveLandingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveLandingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val selfUser = LiveCallHelper.createSelfUser()
        viewModel.value.selfUser = selfUser
        // The intent's data string wins, and the "url" extra is read only when there is none. If
        // both are null, null goes into LiveLandingIntent.
        val landingIntent = LiveLandingIntent(intent.dataString ?: intent.getStringExtra("url"), selfUser)
        binding.actionText.setOnClickListener(DispatchingClickListener(this, 2))
        // Launched on lifecycleScope, so the setup is cancelled when the activity is destroyed.
        lifecycleScope.launch { LiveLandingSetupCoroutine(this@LiveLandingActivity, landingIntent) }
    }
}
