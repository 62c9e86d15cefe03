/*
 * Inflates the error layout into itself and starts hidden. setVisible fills the title, message and
 * button from an Arguments value and then shows the panel. A tap on the button hides the panel
 * before running the callback.
 */
package com.android.zero.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.DialogBinding
import com.android.zero.R

/**
 * Error panel of the list screens (layout generic_error_view): a title, a message and one retry
 * button. Hidden until setVisible; reset hides it again.
 */
class GenericErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** What the panel shows; built with [createArguments]. */
    data class Arguments(
        val title: String?,
        val message: String?,
        val buttonText: String?,
        val onClick: (() -> Unit)?
    )

    companion object {
        @JvmField
        val COMPANION: Companion = this

        @JvmStatic
        fun createArguments(
            title: String?,
            message: String?,
            negativeButtonText: String?,
            onClick: (() -> Unit)? = null
        ) = Arguments(title, message, negativeButtonText, onClick)
    }

    val binding: DialogBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.generic_error_view, this, true)

    init {
        // GONE rather than INVISIBLE, so the panel takes no space until an error is shown.
        visibility = View.GONE
    }

    fun setVisible(arguments: Arguments) {
        binding.titleText.text = arguments.title
        binding.subtitleText.text = arguments.message
        binding.positiveButton.text = arguments.buttonText
        // A null or empty button text hides the button, leaving only the title and message.
        binding.positiveButton.visibility = if (arguments.buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Only the positive button is used, and the layout's negative button stays hidden.
        binding.negativeButton.visibility = View.GONE
        // Each call replaces the listener, so only the latest arguments' onClick runs.
        binding.positiveButton.setOnClickListener {
            // Hiding before the callback lets the callback show the panel again with new
            // arguments.
            visibility = View.GONE
            arguments.onClick?.invoke()
        }
        binding.dialogRoot.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    /** Hides the panel; the argument is not used. */
    fun reset(arguments: Arguments? = null) {
        visibility = View.GONE
    }
}
