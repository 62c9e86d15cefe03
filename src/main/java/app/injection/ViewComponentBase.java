package app.injection;

import inlive.LiveGridCustomViewInjector;
import inlive.LiveGridItemView2Injector;
import inlive.LiveGridItemViewInjector;

/**
 * Contract for the view component; each injector interface adds one custom view inject method.
 */
public abstract class ViewComponentBase implements
        LiveGridCustomViewInjector,
        LiveGridItemViewInjector,
        LiveGridItemView2Injector,
        d9.a_2 {
}
