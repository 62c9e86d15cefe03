package feed.ui;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import com.android.zero.feed.domain.data.ImagePreviewArgument;

/**
 * A single Runnable for unrelated actions chosen by kind. Target and argument must match the kind,
 * or the casts throw ClassCastException. Kinds 1-4 were library-internal (Facebook SDK, ExoPlayer,
 * WebRTC) and are left out; every kind now scrolls the image preview pager.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, Object argument, int n) {
        this.kind = n;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                ViewPager2 viewPager = (ViewPager2) this.target;
                ImagePreviewFragment fragment = (ImagePreviewFragment) this.argument;
                int defaultFlag = ImagePreviewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ImagePreviewArgument previewArgument = fragment.getViewModel().getArgument();
                // Jumps without animation, and goes to position 0 when there is no preview
                // argument.
                viewPager.setCurrentItem(previewArgument != null ? previewArgument.getCurrentPosition() : 0, false);
                break;
        }
    }
}
