/*
 * Checks that toValue reads peer metadata leniently. The unknown "extra" key is skipped, an
 * explicit null color stays null, and the missing location becomes an empty string. Writing the
 * object out with toJson and reading it back must give an equal value. The Config line runs the
 * test on a plain Application, so the app's own application class is never created.
 */
package com.android.shuru.live.network

import com.android.shuru.live.inlive.data.UserMetaData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JsonUtilTest {
    @Test
    fun peerMetadataSkipsUnknownKeysAndDefaultsMissingOnes() {
        val meta = toValue<UserMetaData>("""{"name":"Asha","color":null,"extra":1}""")
        assertEquals("Asha", meta.name)
        assertEquals("", meta.location)
        assertNull(meta.color)
        assertEquals(meta, toValue<UserMetaData>(toJson(meta)))
    }
}
