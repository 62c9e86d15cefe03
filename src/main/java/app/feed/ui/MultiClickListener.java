/*
 * Dispatches a tap to one of two handlers picked by caseId. With 0 it delivers a comment
 * suggestion string to its listener. Any other value forwards the tap, with the tapped item, to
 * the media picker adapter's click handling.
 */
package app.feed.ui;

import android.view.View;

import com.android.zero.feed.presentation.views.CommentSuggestionView;
import com.android.zero.media.picker.ItemAdapter;
import com.android.zero.media.picker.ItemModel;

public final class MultiClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object first;
    public final Object second;

    /**
     * The first argument becomes first, the second becomes second, and the int becomes caseId, so
     * callers must order them as each case casts them.
     */
    public MultiClickListener(Object obj, Object obj2, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                final String str = (String) obj2;
                final CommentSuggestionView.CommentSuggestionListener commentSuggestionListener = (CommentSuggestionView.CommentSuggestionListener) obj;
                // A null suggestion or listener turns the tap into a no-op instead of throwing.
                if (str != null && commentSuggestionListener != null) {
                    commentSuggestionListener.onSuggestionPicked(str);
                    return;
                }
                return;
            default:
                ItemAdapter.ListViewHolder.handleClick((ItemAdapter) obj2, (ItemModel) obj, view);
                return;
        }
    }
}
