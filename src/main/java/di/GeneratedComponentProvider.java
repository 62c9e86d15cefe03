package di;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Provides a generated component; Hilt's entry points find the component through
 * GeneratedComponentManager.
 */
public interface GeneratedComponentProvider extends GeneratedComponentManager<Object> {

    /**
     * Returns the generated component.
     *
     * @return the component
     */
    Object generatedComponent();
}
