/*
 * Text view in the regular Mukta font that calls hide() for null, empty or blank text and show()
 * otherwise, before handing the text to the superclass. The typeface is loaded from assets on
 * first use and cached in FontCache.regular for later instances.
 */
package com.android.zero.common.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import utils.FontCache
import app.utils.hide
import app.utils.show

class ZeroTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
	init {
		if (FontCache.regular == null) FontCache.regular = Typeface.createFromAsset(this.context.assets, "fonts/mukta_regular.ttf")
		setTypeface(FontCache.regular)
	}

	override fun isInEditMode() = true

	override fun setText(text: CharSequence?, type: BufferType?) {
		if(text.isNullOrEmpty() || text.isBlank()) hide() else show()
		super.setText(text, type)
	}
}
