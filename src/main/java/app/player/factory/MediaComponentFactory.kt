/*
 * Declares how a player obtains its ExoPlayer parts. There is a configure step that takes a user
 * agent and package names. Creators then give remote and local data source factories, a load
 * control, a bandwidth meter and a nullable priority task manager, each from a context.
 */
package app.player.factory

import android.content.Context
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.PriorityTaskManager

interface MediaComponentFactory {

    fun configure(context: Context, userAgent: String?, appPackageName: String?, streamPackageName: String?)

    fun createDataSourceFactory(context: Context): DataSource.Factory
    fun createLocalDataSourceFactory(context: Context): DataSource.Factory
    fun createLoadControl(context: Context): LoadControl
    fun createBandwidthMeter(context: Context): BandwidthMeter
    fun createPriorityTaskManager(context: Context): PriorityTaskManager?

}
