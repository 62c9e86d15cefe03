package com.android.zero.common.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import utils.FontCache
import app.utils.hide
import app.utils.show


class ZeroTextViewSemiBold(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs, 0) {
    init {
        val viewContext = this.context
        // The semi-bold typeface is loaded once from assets and shared afterwards
        if (FontCache.semiBoldTypeface == null) {
            FontCache.semiBoldTypeface =
                Typeface.createFromAsset(viewContext.assets, "fonts/mukta_semibold.ttf")
        }
        // Applied after construction, so this replaces any typeface set through XML attributes.
        setTypeface(FontCache.semiBoldTypeface)
    }

    /**
     * Every text change also toggles visibility, so clearing the text hides the view.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Visibility follows content: null, empty or blank text hides the view, and anything else shows it, before the text itself is applied.
        if (text != null && text.isNotEmpty() && text.isNotBlank()) {
            this.show()
        } else {
            this.hide()
        }
        super.setText(text, type)
    }

    override fun isInEditMode(): Boolean {
        return true
    }
}
