package host

import backend.BackendStub
import java.net.URI

/**
 * The backend stand-in shared by the tests of one Robolectric sandbox: the app's HTTP client reads
 * the `zero.backend` address once, so every test class must talk to the same stub.
 */
object TestBackend {
    var stub: BackendStub = BackendStub.start(0).also { System.setProperty("zero.backend", it.url()) }
        private set

    /** Starts a fresh stub on the same port after a test stopped it. */
    fun restart() {
        stub = BackendStub.start(URI(stub.url()).port)
    }
}
