/*
 * Reads TestBackend.stub before each test, which starts the shared server on first use and points
 * zero.backend at it.
 */
package host

import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin

/** A test on the shared backend stand-in; Koin is stopped after each test, as the process's end would. */
abstract class StandInTest {
    @Before
    fun startBackend() {
        TestBackend.stub
    }

    @After
    fun tearDown() = stopKoin()
}
