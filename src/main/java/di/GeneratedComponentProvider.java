package di;

/**
 * Provides a generated component.
 *
 * @param <T> the type representing the component to return
 */
public interface GeneratedComponentProvider<T> {

    /**
     * Returns the generated component.
     *
     * @return the component
     */
    T generatedComponent();
}
