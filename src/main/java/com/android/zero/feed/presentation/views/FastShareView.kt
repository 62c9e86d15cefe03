/*
 * Shows a blue horizontal bar holding an icon pair, and its second icon appears only when
 * hasWhatApp reports true for the hosting activity. Both icons send their clicks to onClick.
 */
package com.android.zero.feed.presentation.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.android.zero.R
import app.databinding.IconPairBinding
import app.utils.hasWhatApp
import app.utils.hide
import app.utils.setClickListener
import app.utils.show
import app.utils.viewColor

class FastShareView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0),
    View.OnClickListener {
    val binding = IconPairBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = LinearLayout.HORIZONTAL
        setBackgroundColor(viewColor(R.color.blue_bar))
        // The context must be an Activity; any other Context makes this cast throw while the view
        // is being built.
        if((context as Activity).hasWhatApp()){
            binding.secondIcon.show()
        }else{
            binding.secondIcon.hide()
        }
        binding.firstIcon.setClickListener(this)
        binding.secondIcon.setClickListener(this)
    }

    override fun onClick(view: View?) {
        // Matches by id against the bound views; a null view gives a null id and matches no
        // branch.
        when (view?.id) {
            binding.firstIcon.id -> {
            }
            binding.label.id -> {
            }
        }
    }
}
