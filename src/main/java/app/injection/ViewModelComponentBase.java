package app.injection;

/**
 * Contract for the component that builds view models for one view-model scope.
 */
public abstract class ViewModelComponentBase implements b9.b_2.b_3,
        d9.a_2 {
}
