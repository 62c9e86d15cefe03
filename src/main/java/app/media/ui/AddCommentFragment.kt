/*
 * Bottom sheet with a bare container that hosts the post composer as a child fragment, passing it
 * the comment argument from its own arguments.
 */
package app.media.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.android.zero.creation.ui.PostFragmentV2
import com.android.zero.feed.domain.data.AddCommentArgument
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet for writing a comment: hosts the composer (PostFragmentV2) for the comment given
 * under [ARGS] (none: a new post). [replyTo] names the comment being answered, if any.
 */
class AddCommentFragment : BottomSheetDialogFragment() {

    var replyTo: String? = null

    /**
     * The generated id gives the child transaction a container to target.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation. After recreation the child manager restores the composer,
        // and replacing again would build a fresh one over it.
        if (savedInstanceState == null) {
            // With no argument, the composer receives null.
            val argument = arguments?.getParcelable<AddCommentArgument>(ARGS)
            childFragmentManager.beginTransaction()
                .replace(view.id, PostFragmentV2.newInstance(null, argument))
                .commit()
        }
    }

    companion object {
        const val ARGS = "AddCommentFragment.ARGS"
    }
}
