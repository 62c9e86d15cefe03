/*
 * Text view in the medium Mukta font that calls hide() for null, empty or blank text and show()
 * otherwise, then sets the text. The typeface is loaded from assets on first use and cached in
 * FontCache.medium.
 */
package com.android.zero.common.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import utils.FontCache
import app.utils.hide
import app.utils.show

class ZeroTextViewMedium @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
	init {
		if (FontCache.medium == null) FontCache.medium = Typeface.createFromAsset(context.assets, "fonts/mukta_medium.ttf")
		setTypeface(FontCache.medium)
	}

	override fun setText(text: CharSequence?, type: BufferType?) {
		if(text.isNullOrEmpty() || text.isBlank()) hide() else show()
		super.setText(text, type)
	}
}
