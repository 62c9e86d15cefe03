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

/**
 * What stands in the backend before the app starts: the account of the number the start signs in
 * with, made from an earlier phone with a call link and a saved contact, and a call another person
 * (a second account, Meera) made to that link. Each phone signs in with the OTP the stand-in "sent".
 */
fun seedBackend(backend: BackendStub) {
    fun post(path: String, json: String, token: String? = null): String {
        val connection = java.net.URL(backend.url() + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("token", it) }
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode == 200) { "$path: ${connection.responseCode}" }
        return connection.inputStream.bufferedReader().readText()
    }
    fun json(text: String) = com.google.gson.JsonParser.parseString(text).asJsonObject
    fun signIn(phone: String, name: String?): String {
        post("/v1/otp/send", """{"phoneNumber":"$phone","countryCode":"+91"}""")
        val named = name?.let { ""","name":"$it"""" } ?: ""
        return json(post("/v1/user/login", """{"phoneNumber":"$phone","otp":"${backend.lastOtp(phone)}"$named}"""))["token"].asString
    }
    val token = signIn("9876543210", null)
    val link = json(post("/v1/link/create", """{"tag":"Office","desc":"Weekdays 10-6"}""", token))["id"].asString
    post("/v1/link/saveContact", """{"name":"Ravi","mobileNumber":"9812345678","isSaved":true}""", token)
    val caller = signIn("9812300000", "Meera")
    val room = json(post("/v1/meeting/startMeeting?type=call&linkId=$link", "{}", caller))["roomId"].asString
    post("/v1/meeting/endSession/$room", "{}", caller)
}
