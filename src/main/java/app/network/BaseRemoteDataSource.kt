/*
 * Wraps backend and geocoding requests made through ApiClient as suspend functions from which no
 * Exception escapes. Each function builds its arguments, calls createService with a base URL,
 * invokes one service method, and turns any thrown exception into a fallback value: null, false,
 * or nothing. The object holds no state, so the functions can be called in any order. Callers
 * learn of a failure only through these fallback values, and only some functions also log the
 * message under "Network exception".
 */
package app.network

import android.util.Log
import analytics.SessionTracker
import com.android.zero.feed.data.models.GeneRicPostCallResponse
import com.android.zero.feed.data.models.PostSeenData
import com.android.zero.feed.data.models.geocode.GeocodeResponse
import com.android.zero.feed.domain.data.DeleteCommentRequest
import com.android.zero.feed.domain.data.ReactionRequest
import com.android.zero.onboard.models.OnBoardGuestRequest
import com.android.zero.onboard.models.OnBoardGuestResponse
import com.android.zero.onboard.models.SyncContactData
import com.android.zero.onboard.viewmodels.LoginCheckData
import com.android.zero.people.model.Users
import com.android.zero.vaccination.data.UserOperator
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.utils.FeedItemType
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * A singleton with no fields whose members are all suspend functions, so callers must run them
 * from a coroutine.
 */
object BaseRemoteDataSource {

    // Requests an OTP for the given phone number
    suspend fun getOTP(phoneNumber: String, countryCode: String): JsonObject? = try {
        // The map keys become the field names in the OTP request body, and the hash entry is sent
        // as a fixed value next to the caller's number and code.
        val body = hashMapOf(
            "phoneNumber" to phoneNumber,
            "countryCode" to countryCode,
            "hash" to "YOUR_APP_HASH"
        )
        // body() is null when the reply carries no parsed body, so a null result covers both a
        // thrown exception and an empty or unsuccessful reply.
        ApiClient.createService("https://api.backend.example").sendOtp(body).body()
    } catch (e: Exception) {
        Log.d("Network exception", e.message.toString())
        null
    }

    /**
     * Returns true whenever deletePost completes without throwing; the reply itself is never
     * inspected.
     */
    suspend fun asynDeletePost(postId: String): Boolean = try {
        ApiClient.createService("https://api.backend.example").deletePost(postId)
        true
    } catch (e:Exception) {
        Log.d("Network exception",e.message.toString())
        false
    }

    /**
     * Nothing is logged here, so a failed device update shows up only as a null result.
     */
    suspend fun asyncDeviceToken(uniqueKey: String, deviceTokenPost: OnBoardGuestRequest): OnBoardGuestResponse? = try {
        ApiClient.createService("https://api.backend.example").updateDevice(uniqueKey, deviceTokenPost)
    } catch (e: Exception) {
        null
    }

    suspend fun getSuggestedUsers(shouldSync: Boolean): Users? = try {
        ApiClient.createService("https://api.backend.example").syncContactList(shouldSync, 1).body()
    } catch (e: Exception) {
        null
    }

    /**
     * Fetches the user info for the given phone number and country code.
     */
    suspend fun getUserInfo(phoneNumber: String, countryCode: String): LoginCheckData? = try {
        ApiClient.createService("https://api.backend.example").verifyPhoneNumber(phoneNumber, countryCode)
    } catch (e: Exception) {
        Log.d("Network exception", e.message.toString())
        null
    }

    /** False when the reaction was not removed (refused, or no answer). */
    suspend fun asyncRemoveReaction(request: ReactionRequest): Boolean {
        try {
            // isPost picks the post endpoint or the comment endpoint, and both receive the same id
            // and reactionKey.
            if (request.isPost) {
                // A null id or reactionKey makes !! throw inside the try, so it is caught and
                // false is returned before any request is sent.
                ApiClient.createService("https://api.backend.example").removePostReaction(request.id!!, request.reactionKey!!)
            } else {
                ApiClient.createService("https://api.backend.example").removeCommentReaction(request.id!!, request.reactionKey!!)
            }
        } catch (e: Exception) {
            Log.d("Network exception", e.message.toString())
            return false
        }
        // Reached only when the chosen call did not throw; the server's reply is not checked.
        return true
    }

    /** False when the reaction was not made (refused, or no answer). */
    suspend fun asyncPostReaction(request: ReactionRequest): Boolean {
        try {
            // Mirrors asyncRemoveReaction, with the same branching on isPost, the same !! handling
            // and the same meaning for true and false.
            if (request.isPost) {
                ApiClient.createService("https://api.backend.example").addPostReaction(request.id!!, request.reactionKey!!)
            } else {
                ApiClient.createService("https://api.backend.example").reactToComment(request.id!!, request.reactionKey!!)
            }
        } catch (e: Exception) {
            Log.d("Network exception", e.message.toString())
            return false
        }
        return true
    }

    /**
     * True selects followUser and false selects unfollowUser; the result is true unless the call
     * throws, and failures are not logged.
     */
    suspend fun follow(shouldFollow: Boolean, userId: String): Boolean = try {
        if (shouldFollow) {
            ApiClient.createService("https://api.backend.example").followUser(userId)
        } else {
            ApiClient.createService("https://api.backend.example").unfollowUser(userId)
        }
        true
    } catch (e: Exception) {
        false
    }

    /**
     * Returns Unit in both cases, so the caller cannot tell whether registration reached the
     * server.
     */
    suspend fun asyncRegisterForAutoVaccination(operator: UserOperator) {
        try {
            ApiClient.createService("https://api.backend.example").registerForAutoVaccination(operator)
        } catch (e: Exception) {
            Log.d("Network exception", e.message.toString())
        }
    }

    suspend fun setOnlineStatus(array: JsonArray): GeneRicPostCallResponse? = try {
        // The array is wrapped under a single "props" key to form the request body.
        var map = HashMap<String, JsonArray>()
        map.put("props", array)
        ApiClient.createService("https://api.backend.example").updateOnlineStatus(map).body()
    } catch (e: Exception) {
        Log.d("Network exception", e.message.toString())
        null
    }

    /**
     * Builds the same {"props": array} body as setOnlineStatus but sends it to reportOnlineStatus.
     */
    suspend fun addOnlineStatusReason(array: JsonArray): GeneRicPostCallResponse? = try {
        var map = HashMap<String, JsonArray>()
        map.put("props", array)
        ApiClient.createService("https://api.backend.example").reportOnlineStatus(map).body()
    } catch (e: Exception) {
        Log.d("Network exception", e.message.toString())
        null
    }

    /**
     * Returns the whole Response rather than its body, so callers can check the status code; null
     * means the call threw.
     */
    suspend fun unblockUser(userId: String): Response<GeneRicPostCallResponse>? = try {
        ApiClient.createService("https://api.backend.example").unblockUser(userId)
    } catch (e: Exception) {
        Log.d("Network exception", e.message.toString())
        null
    }

    suspend fun blockUser(userId: String): Response<GeneRicPostCallResponse>? = try {
        ApiClient.createService("https://api.backend.example").blockUser(userId)
    } catch (e: Exception) {
        Log.d("Network exception", e.message.toString())
        null
    }

    suspend fun getAddressFromLatLong(latitude: Double, longitude: Double, resultType: String, locationType: String): GeocodeResponse? =
        try {
            // Joins the coordinates with a comma and no space, so 12.5 and 77.6 become
            // "12.5,77.6".
            val latlng = "$latitude,$longitude"
            // Unlike every other call here, this one targets the Google Maps base URL.
            ApiClient.createService("https://maps.googleapis.com/").geocodeLatLng(latlng, resultType, locationType).body()
        } catch (e: Exception) {
            null
        }

    suspend fun asynDeleteComment(deleteCommentRequest: DeleteCommentRequest): Boolean = try {
        ApiClient.createService("https://api.backend.example").deleteComment(deleteCommentRequest.postId, deleteCommentRequest.commentId)
        true
    } catch (e: Exception) {
        Log.d("Network exception", e.message.toString())
        false
    }

    suspend fun uploadContactDetails(contacts: List<SyncContactData>): Boolean = try {
        val bodyMap = hashMapOf("syncData" to contacts)
        // isSuccessful is true only for status codes 200 to 299, so a reply outside that range
        // also gives false, not just an exception.
        ApiClient.createService("https://api.backend.example").syncContacts(bodyMap).isSuccessful
    } catch (e: Exception) {
        Log.d("Network exception", e.message.toString())
        false
    }

    suspend fun reportAbuse(type: FeedItemType, id: String, reportingReason: String, parentId: String, postId: String): JsonObject? = try {
        // All five values go into one string map, and type is sent in its toString() form.
        ApiClient.createService("https://api.backend.example").sendReport(
            hashMapOf<String, String>("type" to type.toString(),
            "id" to id, "reportingReason" to reportingReason, "parent-id" to parentId, "post-id" to postId)
        ).body()
        } catch (e: Exception) {
        Log.d("Network exception", e.message.toString())
        null
    }

    suspend fun getSearchResult(searchKey: String, fetchType: String): JsonObject? = try {
        // The first argument is always true here, while searchKey and fetchType pass through
        // unchanged.
        ApiClient.createService("https://api.backend.example").searchAll(true, searchKey, fetchType).body()
    } catch (e: Exception) {
        Log.d("Network exception", e.message.toString())
        null
    }

    suspend fun getPostSeenInfo(postId: String): PostSeenData? = try {
        // The post id is placed into a relative path, so postId "p1" gives "/v1/post/p1/seen".
        ApiClient.createService("https://api.backend.example").fetchPostSeen("/v1/post/$postId/seen").body()
    } catch (e: Exception) {
        null
    }

    suspend fun getLikeReactionUser(postId: String): PostSeenData? = try {
        // Follows the same pattern as getPostSeenInfo with the thumbsUp path, so "p1" gives
        // "/v1/post/p1/thumbsUp".
        ApiClient.createService("https://api.backend.example").fetchPostSeenData("/v1/post/$postId/thumbsUp").body()
    } catch (e: Exception) {
        null
    }

    /**
     * No return type is declared, so it is inferred as the nullable body type of markPostsSeen;
     * exceptions become null without logging.
     */
    suspend fun trackSession(postRequest: SessionTracker.TrackPostRequest) = try {
        ApiClient.createService("https://api.backend.example").markPostsSeen(postRequest).body()
    } catch (e: Exception) { null }

    /**
     * The url is passed straight to getRawResponse, and the ResponseBody comes back unread, so the
     * caller must consume it and close it.
     */
    suspend fun downloadVideo(url: String): ResponseBody? = try {
        ApiClient.createService("https://api.backend.example").getRawResponse(url).body()
    } catch (e: Exception) {
        Log.d("Network exception", e.message.toString())
        null
    }
}
