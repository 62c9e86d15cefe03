/*
 * Removes a deleted media path from the post's selected paths and republishes the same list so
 * that observers refresh.
 */
package app.media.ui

import com.android.zero.creation.ui.PostFragmentV2

private class PostDeleteCallback(
    private val receiver: PostFragmentV2
) : (String) -> Unit {

    override fun invoke(uri: String) {
        val model = receiver.viewModel
        val current = model.selectedPaths.value
        current?.remove(uri)
        model.selectedPaths.postValue(current)
    }
}
