/*
 * Supplies ExoPlayer parts: a bandwidth meter, HTTP and local data source factories, and a load
 * control. Each one is built on the first request and stored in a lateinit field. Later calls on
 * the same instance return that stored object and ignore the context they are given. configure has
 * an empty body, so the HTTP user agent is built from the app label instead. No priority task
 * manager is provided.
 */
package app.player.factory

import android.content.Context
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.PriorityTaskManager
import com.google.android.exoplayer2.util.Util

class DefaultMediaComponentFactory : MediaComponentFactory {

    private lateinit var dataSourceFactory: DataSource.Factory
    private lateinit var localDataSourceFactory: DataSource.Factory
    private lateinit var bandwidthMeter: BandwidthMeter
    private lateinit var loadControl: LoadControl

    override fun configure(
        context: Context,
        userAgent: String?,
        appPackageName: String?,
        streamPackageName: String?
    ) {
    }

    override fun createBandwidthMeter(context: Context): BandwidthMeter {
        // The isInitialized check makes the first caller's context the one the meter is built
        // with.
        return if (::bandwidthMeter.isInitialized) bandwidthMeter
        else {
            DefaultBandwidthMeter.Builder(context)
                .build().apply {
                    bandwidthMeter = this
                }
        }
    }

    override fun createDataSourceFactory(context: Context): DataSource.Factory {
        return if (::dataSourceFactory.isInitialized) dataSourceFactory
        else {
            // Takes the label from the package manager and falls back to "Unknown Application"
            // when applicationInfo is null or the lookup throws.
            val appLabel = context.applicationInfo?.run {
                try {
                    context.packageManager.getApplicationLabel(this).toString()
                } catch (e: Exception) {
                    "Unknown Application"
                }
            } ?: "Unknown Application"

            // The library helper combines the label with app and device details to form the HTTP
            // user agent string.
            val userAgent = Util.getUserAgent(context, appLabel)
            // The null transfer listener means this factory reports no transfers, including to the
            // bandwidth meter created above.
            DefaultHttpDataSourceFactory(userAgent, null)
                .apply {
                    dataSourceFactory = this
                }
        }
    }

    override fun createLoadControl(context: Context): LoadControl {
        return if (::loadControl.isInitialized) loadControl
        else {
            // Built with the builder's default buffer settings; nothing is customised here.
            DefaultLoadControl.Builder().createDefaultLoadControl().apply {
                loadControl = this
            }
        }
    }

    override fun createLocalDataSourceFactory(context: Context): DataSource.Factory {
        return if (::localDataSourceFactory.isInitialized) localDataSourceFactory
        else {
            // This factory serves file, asset and content URIs, and uses "Exoplayer-local" as the
            // user agent for any HTTP URI it is given.
            DefaultDataSourceFactory(context, "Exoplayer-local")
                .apply {
                    localDataSourceFactory = this
                }
        }
    }

    /**
     * Returns null on every call and caches nothing, so playback runs without task priorities.
     */
    override fun createPriorityTaskManager(context: Context): PriorityTaskManager? = null
}
