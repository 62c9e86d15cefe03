/*
 * Tests the map screen opened by the map deep link: posts near the device appear as markers and in
 * the bottom sheet, filtered by category, reloaded when the camera moves, with a retry box
 * offline, and the home feed still lists them later. setUp gives the class a restarted backend and
 * clears the process-wide location store, category filters and app config, because they survive
 * between tests; tearDown closes opened screens and resets again. Helpers read visible texts, read
 * markers from the tags of the map view's children, and tap by visible text.
 */
package com.android.zero.feed.presentation.fragment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.feed.cache.CategoryFiltersCache
import com.android.zero.HomeActivity
import app.onboard.language.DeviceGeocoder
import com.android.zero.feed.domain.data.CurrentLocationStore
import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.MapView
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.Marker
import deeplink.DeepLinkHandler
import deeplink.capture
import host.TestBackend
import host.closeOpened
import host.deviceLocatedAt
import host.openHub
import host.runFor
import host.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import v4.AppContextHolder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceGeocoder::class])
class MapsFragmentTest {
    private val backend get() = TestBackend.stub

    @Before
    fun setUp() {
        // Stopping then restarting gives this class a fresh backend.
        TestBackend.stub.stop() // a stand-in of its own: the filters list every category it holds
        TestBackend.restart()
        CurrentLocationStore.reset() // the map's area is kept process-wide
        CategoryFiltersCache.filters = null // as in a fresh process: the first filters loaded are kept
        AppContextHolder.appConfig = null // the area is the default 30 km until a splash loads the config
    }

    @After
    fun tearDown() {
        closeOpened()
        CurrentLocationStore.reset()
        stopKoin()
    }

    /**
     * Only shown TextViews are collected; isShown also checks ancestors, so text inside hidden
     * containers is skipped.
     */
    private fun texts(root: View): List<String> =
        if (root is TextView && root.isShown) listOf(root.text.toString())
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    /** The markers the map shows (its view holds one image per marker, tagged with it). */
    private fun markers(maps: MapsFragment): List<Marker> {
        val map = maps.childFragmentManager.findFragmentById(com.android.zero.R.id.map)!!.requireView() as MapView
        // Each child's tag is cast to Marker, one child per marker shown.
        return (0 until map.childCount).map { map.getChildAt(it).tag as Marker }
    }

    private fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(root) ?: error("'$text' not shown")
        // Climbs to the nearest ancestor with a click listener, because the text often sits inside
        // a clickable container.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        runFor(3000)
    }

    @Test
    fun mapLinkShowsThePostsAroundTheDeviceAsMarkersAndListsThemInItsSheet() {
        signIn("9876500301")
        val asha = backend.addUser("Asha Rao")
        backend.addPost(asha, "Fresh mangoes at the corner market", "Food", "Sector 14", 28.38, 76.91, null)
        // With the default 30 km area, this post is inside it while the one far away is not.
        backend.addPost(asha, "Jackfruit stall near the lake", "Food", "Sector 45", 28.44, 76.96, null) // ~8 km away
        backend.addPost(asha, "Tailor open on Sunday", "Shops", "Sector 15", 28.40, 76.93, null)
        backend.addPost(asha, "Camel milk sweets", "Food", "Pushkar", 26.49, 74.55, null) // far away
        deviceLocatedAt(28.39, 76.92).binding.actionButton.performClick() // the picker takes the device's position

        val hub = openHub()
        runFor(500)
        DeepLinkHandler.openUrl("https://app.example/map")
        runFor(6000)
        val maps = hub.supportFragmentManager.fragments.filterIsInstance<MapsFragment>().single()
        // Sorted by latitude so the check does not depend on marker order.
        fun shown() = markers(maps).map { it.position.latitude to it.position.longitude }.sortedBy { it.first }
        fun listed() = texts(maps.binding.bottomSheetContainer)
        // The first filter (Food) is selected: one marker per post in the area, and the sheet lists them.
        assertEquals(listOf(28.38 to 76.91, 28.44 to 76.96), shown())
        assertTrue(listed().containsAll(listOf("Fresh mangoes at the corner market", "Jackfruit stall near the lake")))
        assertFalse(listed().contains("Camel milk sweets"))
        capture(hub, "map")

        tap(maps.binding.filters, "Shops")
        assertEquals(listOf(28.40 to 76.93), shown())
        assertTrue(listed().contains("Tailor open on Sunday"))
        assertFalse(listed().contains("Fresh mangoes at the corner market"))

        tap(maps.binding.filters, "Food")
        // A pan reloads around the new centre, where only the far post lies.
        maps.googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(26.49, 74.55))) // the user pans to Pushkar
        runFor(3000)
        assertEquals(listOf(26.49 to 74.55), shown())
        maps.binding.myLocation.performClick() // back to where the device is, zoomed to the nearby area
        runFor(3000)
        // The camera must be back on the device's position within 1e-6 degrees.
        maps.googleMap!!.cameraPosition.target.run { assertEquals(28.39, latitude, 1e-6); assertEquals(76.92, longitude, 1e-6) }
        assertEquals(listOf(28.38 to 76.91, 28.44 to 76.96), shown())

        // Offline, a pan shows the retry box saying why; online again, tapping it reloads.
        val cm = AppContextHolder.context.getSystemService(ConnectivityManager::class.java)!!
        // Capabilities with no transport make the active network count as offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        maps.googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(28.385, 76.915)))
        runFor(3000)
        assertEquals(listOf("Check internet", "Unable to connect to the server", "Try again"), texts(maps.binding.retryView))
        capture(hub, "map-offline")
        // Adding a Wi-Fi transport brings the network back before retry is tapped.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        maps.binding.retryView.performClick()
        runFor(3000)
        assertFalse(maps.binding.retryView.isShown)
        assertTrue(shown().contains(28.38 to 76.91))

        // The home feed opened later in the same process still lists the posts.
        closeOpened()
        // commit writes synchronously, so the value is stored before the home activity starts.
        AppContextHolder.context.getSharedPreferences("PERSIST_PREF", 0).edit().putBoolean("sync_status", true).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runFor(3000)
        val titles = listOf("Fresh mangoes at the corner market", "Jackfruit stall near the lake", "Tailor open on Sunday")
        assertTrue(texts(home.window.decorView).any { it in titles })
        // Finished so the activity does not outlive the test.
        home.finish()
    }
}
