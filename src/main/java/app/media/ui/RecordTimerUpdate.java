/*
 * Runnable carrying one timer tick for an audio recorder view. It shows the formatted time, and
 * once the elapsed count reaches the limit it passes the recording's file and duration to the
 * container's finish handler.
 */
package app.media.ui;

import com.android.zero.creation.ui.AudioViewRecorderContainer;
import com.android.zero.creation.viewmodels.RecordAudioViewModel;

import java.io.File;

public final class RecordTimerUpdate implements Runnable {
    public final AudioViewRecorderContainer container;
    public final String time;
    public final int seconds;

    public RecordTimerUpdate(AudioViewRecorderContainer audioViewRecorderContainer, String str, int i) {
        this.container = audioViewRecorderContainer;
        this.time = str;
        this.seconds = i;
    }

    @Override
    public final void run() {
        AudioViewRecorderContainer audioViewRecorderContainer = this.container;
        String str = this.time;
        int i = this.seconds;
        audioViewRecorderContainer.getTimer().setText(str);
        // Finish the recording automatically after 60 seconds
        if (i >= 60) {
            RecordAudioViewModel recordAudioViewModel = audioViewRecorderContainer.viewModel;
            File file = null;
            if (recordAudioViewModel != null) {
                file = recordAudioViewModel.getFile();
            }
            audioViewRecorderContainer.onFinished(file, recordAudioViewModel.getDuration(), true);
        }
    }
}
