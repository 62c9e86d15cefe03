/*
 * Contract for an action that is applied to a HomeActivity.
 */
package app.callbacks;

import com.android.zero.HomeActivity;

public interface HomeActivityAction {

    public void accept(HomeActivity homeActivity);
}
