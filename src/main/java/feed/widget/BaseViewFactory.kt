package feed.widget

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import app.feed.widget.WidgetView
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.WidgetListener

abstract class BaseViewFactory<V, C, L>(context: Context)
        where V : View, V : WidgetView<C, L>, C : WidgetViewConfig, L : WidgetListener {

    /**
     * Runs during base construction, before subclass properties are initialized, so createView
     * must not read them.
     */
    var widgetView: V = createView(context)
    private var widgetViewConfig: C? = null

    /**
     * Creates a new instance of the specialized `View` of type [V].
     *
     * Subclasses must implement this function to provide an instance of `V`.
     *
     * @param context The context used to create the `View`.
     * @return A new instance of type [V].
     */
    abstract fun createView(context: Context): V

    /**
     * Called once after the view instance ([V]) is created. Does nothing.
     */
    fun onViewCreated() {
    }

    /**
     * Must stay below widgetView's initializer, since initializers run in declaration order.
     */
    init {
        onViewCreated()
    }

    /**
     * Stores the given [widgetViewConfig].
     *
     * @param widgetViewConfig The configuration to store.
     */
    private fun setWidgetConfig(widgetViewConfig: C) {
        this.widgetViewConfig = widgetViewConfig
    }

    /**
     * Applies the provided [widgetViewConfig] to the [widgetView].
     *
     * @param widgetViewConfig The configuration data to be applied.
     */
    fun applyConfig(widgetViewConfig: C) {
        widgetView.updateView(widgetViewConfig)
    }

    /**
     * Applies the provided [widgetViewConfig] to the [widgetView] and passes the
     * [payload] object along to allow partial updates.
     *
     * @param widgetViewConfig The configuration data to be applied.
     * @param payload A payload object that can be used to indicate specific
     *  changes in the data and optimize view updates.
     */
    fun applyConfigWithPayload(widgetViewConfig: C, payload: Any?) {
        widgetView.updateViewWithPayload(widgetViewConfig, payload)
    }

    /**
     * Validates the provided [config].
     *
     * @param config The configuration to be validated.
     * @return `true` if the configuration is non-null and valid, `false` otherwise.
     */
    fun isValidConfig(config: C?): Boolean {
        return (config != null) && config.isValid()
    }

    /**
     * Sets a listener for events from the underlying custom view.
     *
     * @param listener The listener to be notified of events.
     */
    fun setViewListener(listener: L) {
        widgetView.updateListener(listener)
    }

    fun setWidgetPadding(start: Int, top: Int, end: Int, bottom: Int) {
        // Relative padding, so start and end swap in right-to-left layouts.
        ViewCompat.setPaddingRelative(widgetView, start, top, end, bottom)
    }

    /**
     * Binds the provided [widgetViewConfig] to the view, or hides the view if the
     * configuration is not valid.
     *
     * @param widgetViewConfig The configuration data to bind to the view.
     */
    fun updateWidget(widgetViewConfig: C) {
        if (!isValidConfig(config = widgetViewConfig)) {
            // Visibility is never set back to VISIBLE here, so a later valid config leaves the
            // view hidden.
            widgetView.visibility = View.GONE
            return
        }
        // The config is stored only when valid; an invalid one hides the view but keeps the last
        // stored config.
        setWidgetConfig(widgetViewConfig)
        applyConfig(widgetViewConfig)
    }

    /**
     * Binds the provided [widgetViewConfig] to the view using the [payload] for
     * partial updates. Without a payload this delegates to [updateWidget].
     *
     * @param widgetViewConfig The configuration data to bind to the view.
     * @param payload An optional payload object that can be used to indicate specific
     * changes in the data and optimize view updates.
     */
    fun updateWidgetWithPayload(widgetViewConfig: C, payload: Any?) {
        // let returns Unit for a non-null payload, so the elvis branch runs only when payload is
        // null. The return inside the lambda exits the whole function.
        payload?.let {
            if (!isValidConfig(config = widgetViewConfig)) {
                widgetView.visibility = View.GONE
                return
            }
            setWidgetConfig(widgetViewConfig)
            applyConfigWithPayload(widgetViewConfig, it)
        } ?: updateWidget(widgetViewConfig)
    }
}
