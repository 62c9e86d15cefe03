package com.android.zero.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.utils.ShareArguments
import app.utils.shareArguments as share

/**
 * Share button: a tap without arguments asks [onClickCallback] to prepare them (the callback then
 * sets [shareArguments] and clicks again); a tap with arguments shares them once.
 */
class ShareCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), View.OnClickListener {

    var shareArguments: ShareArguments? = null
    var onClickCallback: ((View) -> Unit)? = null

    init {
        setOnClickListener(this)
    }

    override fun onClick(view: View) {
        val arguments = shareArguments
        if (arguments == null) {
            onClickCallback?.invoke(view)
        } else {
            shareArguments = null
            share(context, arguments)
        }
    }
}
