/*
 * Gives user_call_card_layout an inflate that returns a UserCallFullBinding. Any id or root type
 * that UserCallFullBinding.bind requires must therefore also be in this layout, or inflate throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.android.zero.R;

/**
 * View binding of user_call_card_layout (user call card): the layout holds the same views as
 * user_card_full, so it is bound as {@link UserCallFullBinding}.
 */
public final class UserCallCardLayoutBinding {
  /**
   * The constructor is private and never called, so only the static method is usable.
   */
  private UserCallCardLayoutBinding() {
  }

  @NonNull
  public static UserCallFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_call_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UserCallFullBinding.bind(root);
  }
}
