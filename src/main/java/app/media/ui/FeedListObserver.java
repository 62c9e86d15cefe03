/*
 * Copies each emitted media list into the post screen. The adapter's list is replaced in full and
 * redrawn, then the fragment updates which media views are shown.
 */
package app.media.ui;

import androidx.lifecycle.Observer;

import com.android.zero.creation.ui.PostFragmentV2;

import java.util.ArrayList;

import app.media.upload.MediaUploadAdapter;

public final class FeedListObserver implements Observer {
    public final PostFragmentV2 fragment;

    public FeedListObserver(PostFragmentV2 postFragmentV2) {
        this.fragment = postFragmentV2;
    }

    @Override
    public final void onChanged(Object obj) {
        PostFragmentV2 postFragmentV2 = this.fragment;
        ArrayList arrayList = (ArrayList) obj;
        MediaUploadAdapter mediaUploadAdapter = postFragmentV2.mediaAdapter;
        // The adapter may be null, and then the list is not copied. The visibility update below
        // still runs with the new list.
        if (mediaUploadAdapter != null) {
            mediaUploadAdapter.mList.clear();
            mediaUploadAdapter.mList.addAll(arrayList);
            mediaUploadAdapter.notifyDataSetChanged();
        }
        postFragmentV2.updateMediaVisibility(arrayList);
    }
}
