package host

import backend.BackendStub
import java.net.URI

/**
 * The backend stand-in shared by the tests of one Robolectric sandbox: the app's HTTP client reads
 * the `zero.backend` address once, so every test class must talk to the same stub. Each sandbox
 * (one per graphics mode, SDK...) holds its own copy of this object and stub, while the property is
 * one for the JVM: reading the stub points the property back at it.
 */
object TestBackend {
    var stub: BackendStub = BackendStub.start(0)
        get() = field.also { System.setProperty("zero.backend", it.url()) }
        private set

    /** Starts a fresh stub on the same port after a test stopped it. */
    fun restart() {
        stub = BackendStub.start(URI(stub.url()).port)
    }
}

/** What another person left in the backend before the app starts, from their phone: a call link, a contact, a call. */
fun seedBackend(url: String) {
    fun post(path: String, json: String, token: String? = null): String {
        val connection = java.net.URL(url + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("token", it) }
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode == 200) { "$path: ${connection.responseCode}" }
        return connection.inputStream.bufferedReader().readText()
    }
    val token = com.google.gson.JsonParser.parseString(post("/v1/user/guest", """{"guestId":"seed-phone"}""")).asJsonObject["token"].asString
    post("/v1/link/create", """{"tag":"Office","desc":"Weekdays 10-6"}""", token)
    post("/v1/link/saveContact", """{"name":"Ravi","mobileNumber":"9812345678","isSaved":true}""", token)
    post("/v1/meeting/startMeeting?type=call&title=Meera", "{}", token)
}
