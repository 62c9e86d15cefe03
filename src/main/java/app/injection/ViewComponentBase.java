/*
 * Declares the view component type, requiring injection for three live grid view classes;
 * ViewComponentImpl supplies those methods.
 */
package app.injection;

import app.live.grid.LiveGridItemViewGeneratedInjector;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

import inlive.LiveGridCustomViewInjector;
import inlive.LiveGridItemView2Injector;

public abstract class ViewComponentBase implements ViewComponent,
        LiveGridCustomViewInjector,
        LiveGridItemViewGeneratedInjector,
        LiveGridItemView2Injector,
        GeneratedComponent {
}
