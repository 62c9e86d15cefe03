/*
 * Declares the backend's HTTP endpoints as suspend functions that Retrofit turns into calls.
 * ApiClient.createService builds the implementation for a given base URL, and the Gson converter
 * maps request and response bodies to the imported models. Functions returning a bare model or
 * Unit throw retrofit2.HttpException on a non-2xx status, while those returning Response hand the
 * status and error body to the caller. Paths starting with a slash resolve against the base URL's
 * host root, and @Url functions take a full or relative URL chosen by the caller.
 */
package app.network

import analytics.SessionTracker
import com.android.zero.callcall.models.Captcha
import com.android.zero.callcall.models.FeedbackRequest
import com.android.zero.callcall.models.GenericResponse
import com.android.zero.callcall.models.HMsAuthToken
import com.android.zero.callcall.models.SaveContact
import com.android.zero.callcall.models.UpdateLink
import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig
import com.android.zero.creation.models.ChromeExtensionModel
import com.android.zero.creation.models.MeetingModel
import com.android.zero.feed.data.models.CategoryFiltersData
import com.android.zero.feed.data.models.CommentData
import com.android.zero.feed.data.models.FeedPage
import com.android.zero.feed.data.models.GeneRicPostCallResponse
import com.android.zero.feed.data.models.PostSeenData
import com.android.zero.feed.data.models.User
import com.android.zero.feed.data.models.UserUpdateRequest
import com.android.zero.feed.data.models.geocode.GeocodeResponse
import com.android.zero.feed.domain.data.PostCommentRequest
import com.android.zero.feed.domain.data.PostCommentResponse
import com.android.zero.onboard.models.OnBoardGuestRequest
import com.android.zero.onboard.models.OnBoardGuestResponse
import com.android.zero.onboard.models.SyncContactData
import com.android.zero.onboard.viewmodels.LoginCheckData
import com.android.zero.people.model.Users
import com.android.zero.vaccination.data.UserOperator
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    /**
     * The caller supplies the whole URL, such as a next-page link. An absolute URL replaces the
     * base URL entirely, and a relative one is resolved against it.
     */
    @GET
    suspend fun getFeedPage(@Url url: String): FeedPage

    @GET
    @Streaming
    suspend fun getRawResponse(@Url url: String): Response<ResponseBody>

    @POST("/v1/otp/send")
    suspend fun sendOtp(@Body body: Map<String, String>): Response<JsonObject>

    /**
     * phoneNumber fills a single path segment, so Retrofit percent-encodes any slash in it; the
     * otp goes in the query string.
     */
    @GET("/v1/phoneNumber/{phoneNumber}")
    suspend fun verifyPhoneNumber(
        @Path("phoneNumber") userName: String,
        @Query("otp") otp: String
    ): LoginCheckData

    @GET("/v1/link/deviceLinkCode")
    suspend fun getChromeExtensionCode(): ChromeExtensionModel

    @GET("/v1/user/syncContactList")
    suspend fun syncContactList(
        @Query("suggestions") suggestion: Boolean,
        @Query("count") count: Int
    ): Response<Users>


    @POST("/v1/user/{user_id}/updateDevice")
    suspend fun updateDevice(
        @Path("user_id") userId: String,
        @Body onBoardGuestRequest: OnBoardGuestRequest
    ): OnBoardGuestResponse

    @POST("/v1/user/registerForAutoVaccination")
    suspend fun registerForAutoVaccination(@Body registerAutoVaccinationBody: UserOperator)

    @GET("/v1/link/getLinkFromCaptcha")
    suspend fun getLinkFromCaptcha(
        @Query("captchaId") captchaId: String
    ): Response<MyLinkItemDataConfig>

    @GET("/v1/link/generateCaptcha")
    suspend fun generateCaptcha(
        @Query("clid") clid: String
    ): Response<Captcha>

    @POST("/v1/link/saveContact")
    suspend fun saveContact(
        @Body saveContact: SaveContact
    ): Response<GenericResponse>

    /**
     * A null clid drops the query parameter from the URL instead of sending an empty value.
     */
    @POST("/v1/link/update")
    suspend fun updateLink(
        @Body updateLink: UpdateLink,
        @Query("clid") clid: String?
    ): Response<GenericResponse>

    @POST("/v1/link/create")
    suspend fun createLink(
        @Body links: MyLinkItemDataConfig
    ): Response<MyLinkItemDataConfig>

    @DELETE("v1/link/delete")
    suspend fun deleteLink(
        @Query("clid") clid: String
    ): Response<GenericResponse>

    @DELETE("/v1/link/deleteContact")
    suspend fun deleteLinkContact(
        @Query("clid") clid: String
    ): Response<GenericResponse>

    @GET("/v1/link/get")
    suspend fun getLink(
        @Query("clid") clid: String
    ): Response<MyLinkItemDataConfig>

    /**
     * A non-2xx reply throws rather than returning a User, and profileVisit is sent as true or
     * false.
     */
    @GET("/v1/user/{user_id}")
    suspend fun getUser(
        @Path("user_id") userId: String,
        @Query("profileVisit") profileVisited: Boolean
    ): User

    /**
     * This call only works when the service is created with a geocoding host as its base URL.
     * latlng, key and language travel as plain query parameters, with latlng passed as one
     * preformatted string.
     */
    @GET("/maps/api/geocode/json")
    suspend fun geocodeLatLng(@Query("latlng") latlngStr: String,
                              @Query("key") mapsAPIKey: String,
                              @Query("language") language: String): Response<GeocodeResponse>

    @GET
    suspend fun getCategoryFilters(@Url url: String): CategoryFiltersData

    @POST("/v1/user/{user_id}/edit")
    suspend fun updateUser(
        @Body userRequest: UserUpdateRequest,
        @Path("user_id") userID: String
    ): User

    @POST("/v1/report")
    suspend fun sendReport(@Body request: Map<String, String>): Response<JsonObject>

    /**
     * Sends the same request as reportOnlineStatus below, with the same method, path and body
     * type.
     */
    @POST("/v1/user/onlineStatus")
    suspend fun updateOnlineStatus(
        @Body request: Map<String, JsonArray>
    ): Response<GeneRicPostCallResponse>

    @POST("/v1/user/onlineStatus")
    suspend fun reportOnlineStatus(
        @Body request: Map<String, JsonArray>
    ): Response<GeneRicPostCallResponse>

    /**
     * Follow and unfollow, block and unblock, and the reaction pairs below each share one path,
     * with POST adding and DELETE removing.
     */
    @POST("/v1/user/{userId}/follow")
    suspend fun followUser(@Path("userId") userID: String)

    @DELETE("/v1/user/{userId}/follow")
    suspend fun unfollowUser(@Path("userId") userID: String)

    @POST("/v1/user/{userId}/block")
    suspend fun blockUser(@Path("userId") userID: String): Response<GeneRicPostCallResponse>

    @DELETE("/v1/user/{userId}/block")
    suspend fun unblockUser(@Path("userId") userID: String): Response<GeneRicPostCallResponse>

    @DELETE("/v1/post/{post_id}")
    suspend fun deletePost(@Path("post_id") postId: String)

    @POST("/v1/post/{post_id}/{reaction_key}")
    suspend fun addPostReaction(
        @Path("post_id") postId: String,
        @Path("reaction_key") reactionKey: String
    )

    @DELETE("/v1/post/{post_id}/{reaction_key}")
    suspend fun removePostReaction(
        @Path("post_id") postId: String,
        @Path("reaction_key") reactionKey: String
    )

    /**
     * Both path values are nullable in the signature, but Retrofit rejects a null path value with
     * an IllegalArgumentException, so callers must pass non-null ids.
     */
    @POST("/v1/comment/{comment_id}/{reaction_key}")
    suspend fun reactToComment(
        @Path("comment_id") commentId: String?,
        @Path("reaction_key") reactionKey: String?
    )

    @DELETE("/v1/comment/{comment_id}/{reaction_key}")
    suspend fun removeCommentReaction(
        @Path("comment_id") commentId: String,
        @Path("reaction_key") reactionKey: String
    )

    @GET
    suspend fun getComment(@Url url: String): CommentData

    @POST("/v1/post/{post_id}/comment")
    suspend fun addComment(@Path("post_id") postId: String, @Body data: PostCommentRequest): PostCommentResponse

    @DELETE("/v1/post/{post_id}/comment/{comment_id}")
    suspend fun deleteComment(
        @Path("post_id") postId: String,
        @Path("comment_id") commentId: String
    )

    /**
     * fetchPostSeen below declares the identical call. Both return Response, so a failed reply
     * leaves body() null instead of throwing.
     */
    @GET
    suspend fun fetchPostSeenData(@Url url: String): Response<PostSeenData>

    @GET
    suspend fun fetchPostSeen(@Url url: String): Response<PostSeenData>

    /**
     * A null location omits that parameter. Retrofit query-encodes searchText, so spaces and
     * symbols need no escaping by the caller.
     */
    @GET("/v1/search/all")
    suspend fun searchAll(
        @Query("searchInConnection") searchInConnection: Boolean,
        @Query("searchText") searchText: String,
        @Query("location") location: String?
    ): Response<JsonObject>

    /**
     * All inputs go in the query string, and this POST carries no body.
     */
    @POST("/v1/meeting/startMeeting")
    suspend fun startMeeting(
        @Query("type") type: String,
        @Query("title") title: String,
        @Query("manage") needKey: Boolean
    ): Response<MeetingModel>

    @GET("/v1/meeting/getAuthToken")
    suspend fun getMeetingAuthToken(
        @Query("roomId") meetingId: String,
        @Query("role") role: String
    ): Response<HMsAuthToken>

    @GET("/v1/share")
    suspend fun shareContent(
        @Query("eid") id: String,
        @Query("eType") type: String
    )

    @POST("/v1/meeting/callLogs/{sessionID}")
    suspend fun postCallLogs(
        @Path("sessionID") sessionID: String,
        @Body callLogs: Map<String, String>
    ): Response<JsonObject>

    /**
     * Unlike postCallLogs, the session id travels here as a query parameter, not in the path.
     */
    @DELETE("/v1/meeting/deleteLog")
    suspend fun deleteMeetingLog(
        @Query("sessionId") sessionID: String
    ): Response<GenericResponse>

    @POST("/v1/meeting/sessionCancelled/{roomId}")
    suspend fun cancelMeetingSession(@Path("roomId") roomId: String)

    /**
     * The String body is produced by the Gson converter, so the server reply is parsed as JSON
     * rather than read as raw text.
     */
    @POST("/v1/setReferral/{referral_code}")
    suspend fun setReferral(@Path("referral_code") referralCode: String): Response<String>

    @POST("/v1/fixline/rateUs")
    suspend fun rateUs(@Body feedbackRequest: FeedbackRequest): Response<GenericResponse>

    /**
     * Response<Unit> discards the reply body and keeps only the status.
     */
    @POST("/v1/user/syncContact")
    suspend fun syncContacts(
        @Body contactMap: HashMap<String, List<SyncContactData>>
    ): Response<Unit>

    /**
     * With Any as the target, Gson builds plain maps, lists, strings, doubles and booleans from
     * whatever JSON comes back.
     */
    @POST("/v1/posts/seen")
    suspend fun markPostsSeen(
        @Body request: SessionTracker.TrackPostRequest
    ): Response<Any>
}
