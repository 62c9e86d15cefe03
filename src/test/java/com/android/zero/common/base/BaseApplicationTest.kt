/*
 * Checks the application's start-up wiring under Robolectric: the application is a BaseApplication
 * with a generated AppComponent, it is held as the global context, Koin is running with
 * OnBoardRepo bound as one instance, and remote-config defaults are set. tearDown stops Koin so
 * the next test's application can start it again.
 */
package com.android.zero.common.base

import app.injection.AppComponent
import host.TestBackend
import app.utils.RemoteConfigDefaults
import app.onboard.coroutines.OnBoardRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import v4.AppContextHolder

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startBuildsHiltComponentStartsKoinAndSetsRemoteConfigDefaults() {
        // Evaluated only for its side effect, before the application is read.
        TestBackend.stub
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        assertTrue(app.generatedComponent() is AppComponent)
        assertSame(app, AppContextHolder.context)
        val koin = GlobalContext.get()
        // Two lookups returning the same object show a single-instance binding.
        assertSame(koin.get<OnBoardRepo>(), koin.get<OnBoardRepo>())
        val config = RemoteConfigDefaults.remoteConfig!!
        assertFalse(config.getBoolean("fl_my_link_first"))
        assertEquals("true", config.getString("is_moengage_enable"))
    }
}
