/*
 * Handles a click on a dialog button that blocks or unblocks a user. The constructor captures the
 * scope, blocked flag, user id, callback and context. onClick dismisses the dialog, then starts a
 * coroutine on the IO dispatcher that hands those same values to
 * BlockUnblockUserCoroutineKt.blockUnblockUser.
 */
package app.utils;

import android.content.Context;
import android.content.DialogInterface;

public final class BlockUserClickListener implements DialogInterface.OnClickListener {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final boolean blocked;
    public final String userId;
    public final kotlin.jvm.functions.Function1 block;
    public final Context context;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        boolean blocked = this.blocked;
        String userId = this.userId;
        kotlin.jvm.functions.Function1 block = this.block;
        Context $this_blockUnblockUser = this.context;
        // Each captured reference must be non-null or the click fails here with an exception,
        // before the dialog is dismissed or any work starts; blocked is a primitive and needs no
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) scope, "$scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) userId, "$userId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) block, "$block");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) $this_blockUnblockUser, "$this_blockUnblockUser");
        // The dialog closes right away, so the user is not left waiting on the background call.
        dialog.dismiss();
        // launch returns at once and the coroutine runs on IO, so onClick never blocks the UI
        // thread; the work stops if scope is cancelled first.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (s, continuation) -> BlockUnblockUserCoroutineKt.blockUnblockUser(blocked, userId, scope, block, $this_blockUnblockUser, continuation));
    }

    public BlockUserClickListener(kotlinx.coroutines.CoroutineScope scope, boolean blocked, String userId, kotlin.jvm.functions.Function1 block, Context context) {
        this.scope = scope;
        this.blocked = blocked;
        this.userId = userId;
        this.block = block;
        this.context = context;
    }
}
