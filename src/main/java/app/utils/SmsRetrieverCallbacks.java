package app.utils;

import android.util.Log;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * One class serves several unrelated callback interfaces; the four static instances let each
 * interface get its own shared object without new allocations.
 */
public final class SmsRetrieverCallbacks implements OnSuccessListener, q4.m_2.a_2, BasePlayer.ListenerInvocation,
        Id3Decoder.FramePredicate {
    public static final SmsRetrieverCallbacks first = new SmsRetrieverCallbacks();
    public static final SmsRetrieverCallbacks second = new SmsRetrieverCallbacks();
    public static final SmsRetrieverCallbacks third = new SmsRetrieverCallbacks();
    public static final SmsRetrieverCallbacks fourth = new SmsRetrieverCallbacks();

    @Override
    public final void onSuccess(Object it) {
        Log.d("startSMSRetrieverClient", "SMS retriever success");
    }

    @Override
    public final boolean evaluate(int flags, int id0, int id1, int id2, int id3) {
        int ignored = Mp3Extractor.a;
        // Accepts frame ids spelled by these character codes, and also any frame with those first
        // three characters when flags is 2.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || flags == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || flags == 2);
    }

    @Override
    public final void invokeListener(Player.EventListener listener) {
        listener.onSeekProcessed();
    }
}
