/*
 * Keeps one backend server per sandbox and seeds it with the data the start run shows. Each read
 * of stub sets zero.backend again, so the sandbox that reads last decides where the property
 * points. restart keeps the same port, so an address the app already read stays valid. seedBackend
 * works only through backendCall, so the server must be running.
 */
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
    /**
     * Port 0 lets the system pick a free port; url() reports the port actually bound.
     */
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
 * (a second account, Meera, with a link of her own) made to that link. Each phone signs in with the
 * OTP the stand-in "sent".
 */
fun seedBackend() {
    backendCall("POST", "/v1/otp/send", """{"phoneNumber":"9876543210"}""")
    val token = backendCall("POST", "/v1/user/login",
        """{"phoneNumber":"9876543210","otp":"${TestBackend.stub.lastOtp("9876543210")}"}""")["token"].asString
    val link = backendCall("POST", "/v1/link/create", """{"tag":"Office","desc":"Weekdays 10-6"}""", token)["id"].asString
    backendCall("POST", "/v1/link/saveContact", """{"name":"Ravi","mobileNumber":"9812345678","isSaved":true}""", token)
    val caller = otherPersonWithLink("9812300000", "Meera").first["token"].asString
    // A call through the seeded link logs the seeded account as callee, so its Recents shows an
    // incoming call. endSession marks the room inactive and leaves the log's direction unchanged.
    val room = backendCall("POST", "/v1/meeting/startMeeting?type=call&linkId=$link", "{}", caller)["roomId"].asString
    backendCall("POST", "/v1/meeting/endSession/$room", "{}", caller)
}
