/*
 * View binding for a view with four CloseMediaView children and two Guidelines, exposing the four
 * close views as fields and the root through getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.android.zero.creation.ui.CloseMediaView;

public final class MediaCloseBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CloseMediaView firstImage;

    @NonNull
    public final CloseMediaView fourthImage;

    @NonNull
    public final CloseMediaView secondImage;

    @NonNull
    public final CloseMediaView thirdImage;

    /**
     * Arguments map by position, not by name: closeFour is stored as firstImage, closeOne as
     * fourthImage, closeThree as secondImage and closeTwo as thirdImage; neither guideline is
     * stored.
     */
    public MediaCloseBinding(@NonNull View rootView, @NonNull Guideline guidelineEnd,
                              @NonNull Guideline guidelineStart, @NonNull CloseMediaView closeFour,
                              @NonNull CloseMediaView closeOne, @NonNull CloseMediaView closeThree,
                              @NonNull CloseMediaView closeTwo) {
        this.rootView = rootView;
        this.firstImage = closeFour;
        this.fourthImage = closeOne;
        this.secondImage = closeThree;
        this.thirdImage = closeTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
