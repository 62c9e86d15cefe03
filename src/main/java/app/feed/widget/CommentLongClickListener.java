package app.feed.widget;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.android.zero.R;

/**
 * Shows the full action menu on a long press. CommentWidgetView sets it only for users with the
 * permission and for the comment's author, the same check the menu button makes.
 */
public final class CommentLongClickListener implements View.OnLongClickListener {
    public final CommentWidgetView this$0;

    public CommentLongClickListener(CommentWidgetView commentWidgetView) {
        this.this$0 = commentWidgetView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        CommentWidgetView commentWidgetView = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentWidgetView, "this$0");
        PopupMenu popupMenu = new PopupMenu(commentWidgetView.getContext(), view);
        popupMenu.setOnMenuItemClickListener(commentWidgetView);
        popupMenu.inflate(R.menu.actions);
        popupMenu.show();
        // Returning true consumes the long press so no ordinary click follows.
        return true;
    }
}
