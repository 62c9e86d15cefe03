/*
 * Stand-in for the app's own backend (the https://*.example hosts and 203.0.113.10 that the code
 * names), used by the tests and the start command. A small HTTP server on 127.0.0.1 (JDK
 * com.sun.net.httpserver + Gson) that keeps its state in memory and computes each answer from the
 * requests, for the user whose token they carry: app config, guest registration, device update,
 * OTP send/check, login, users, call links, contacts, meetings and call logs. Paths, bodies and
 * JSON field names follow the app's Retrofit interface app.network.ApiService and the Gson models
 * it parses. The app is pointed at it with the system property zero.backend=http://127.0.0.1:PORT
 * (see app.network.ApiClient). People area: the friend list (the caller's contacts saved and synced
 * that are users, the rest to invite), search tabs, notifications (one per call in the caller's
 * logs) and auto-booking registrations for vaccination.
 * Referral: a code (a user's phone number or id) records who invited the caller.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BackendStub {
    private static final String LINK_BASE = "https://app.example/c/";
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    // State, guarded by "this".
    private final Map<String, String> otps = new HashMap<>();          // phone -> OTP sent
    private final Map<String, Boolean> verified = new HashMap<>();     // phone -> OTP checked right
    private final Map<String, JsonObject> users = new HashMap<>();     // uid -> User json
    private final Map<String, String> tokens = new HashMap<>();        // auth token -> uid
    private final Map<String, String> guests = new HashMap<>();        // guestId -> uid
    private final Map<String, JsonObject> links = new LinkedHashMap<>();    // clid -> link
    private final Map<String, JsonObject> contacts = new LinkedHashMap<>(); // id -> contact (owner: the uid that saved it)
    private final Map<String, JsonArray> phoneContacts = new LinkedHashMap<>(); // uid ("" for none) -> contacts synced
    private final Map<String, JsonObject> callLogs = new LinkedHashMap<>(); // sessionId -> log
    private final Map<String, java.util.Set<String>> deletedLogs = new HashMap<>(); // sessionId -> uids that deleted their log of it
    private final Map<String, JsonObject> meetings = new LinkedHashMap<>(); // roomId -> RoomDetails
    private JsonObject lastVaccineRegistration; // UserOperator registered for auto-booking
    private final Map<String, java.util.Set<String>> blocked = new HashMap<>(); // uid -> uids it blocked
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonObject> linkCodes = new HashMap<>(); // uid -> {code, msg}
    private final Map<String, String> referredBy = new HashMap<>(); // uid -> uid of who referred them
    private final Map<String, String> captchas = new HashMap<>();          // captchaId -> clid
    private int seq;

    private BackendStub(HttpServer server) {
        this.server = server;
    }

    public static BackendStub start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendStub stub = new BackendStub(http);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The OTP last "sent" to this phone number, or null. */
    public synchronized String lastOtp(String phone) {
        return otps.get(phone);
    }

    /** The vaccination details last registered for auto-booking (JSON), or null. */
    public synchronized String lastVaccineRegistration() {
        return lastVaccineRegistration == null ? null : lastVaccineRegistration.toString();
    }

    public static void main(String[] args) throws Exception {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + stub.url());
        Thread.currentThread().join();
    }

    /** A reply: HTTP status and JSON body. */
    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().trim();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            JsonObject body = readBody(ex.getRequestBody());
            String caller = caller(ex);
            synchronized (this) {
                reply = route(ex.getRequestMethod(), path, q, body, caller);
            }
        } catch (RuntimeException e) {
            reply = generic(400, false, "bad request: " + e.getMessage());
        }
        byte[] out = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply route(String method, String path, Map<String, String> q, JsonObject b, String caller) {
        String[] p = path.replaceAll("^/+|/+$", "").split("/");
        boolean get = method.equals("GET"), post = method.equals("POST"), del = method.equals("DELETE");
        String route = method + " " + path;
        // Hub: the Recents page with the hub's widgets, online users and status, meetings (reports: feed block)
        if (get && path.equals("/v1/user/online")) return ok(onlineUsers(caller, "true".equals(q.get("grid")), q));
        if (post && path.equals("/v1/user/onlineStatus")) return onlineStatus(b, caller);
        if (get && path.equals("/v1/meeting/myMeetings")) return ok(page(myMeetings(caller, q.get("type")), q));
        // App start
        if (get && path.equals("/v1/appConfig")) return ok(appConfig(caller));
        if (post && path.equals("/v1/user/guest")) return ok(registerGuest(b));
        if (post && p.length == 4 && path.startsWith("/v1/user/") && p[3].equals("updateDevice")) return updateDevice(p[2], b);
        // People, search and notifications
        if (get && path.equals("/v1/user/syncContactList")) return ok(friendList(caller));
        if (get && path.equals("/v1/search/all")) return ok(searchAll(q.get("searchText"), caller));
        if (get && p.length == 4 && path.startsWith("/v1/user/") && p[3].equals("notifications")) {
            if (!users.containsKey(p[2])) return generic(404, false, "No such user");
            return p[2].equals(caller) ? ok(notifications(path, q, caller)) : generic(403, false, "Not your notifications");
        }
        // Vaccination: the saved details registered for auto-booking
        if (post && path.equals("/v1/user/registerForAutoVaccination")) {
            if (str(b, "name") == null || str(b, "userPhone") == null) return generic(400, false, "name and userPhone required");
            lastVaccineRegistration = b;
            return generic(200, true, "Registered for auto-booking");
        }
        // Sign-in
        if (post && path.equals("/v1/otp/send")) return sendOtp(b);
        if (get && p.length == 3 && path.startsWith("/v1/phoneNumber/")) return ok(checkPhone(p[2], q.get("otp")));
        if (post && path.equals("/v1/user/login")) return login(b, q.get("type"));
        if (get && p.length == 3 && path.startsWith("/v1/user/")) {
            JsonObject u = users.get(p[2]);
            return u == null ? generic(404, false, "No such user") : ok(profileFor(u, caller));
        }
        // Calls: the call page reads a stored link with whether it can be called now
        if (get && path.equals("/v1/link/get") && links.containsKey(q.get("clid"))) return ok(callableLink(links.get(q.get("clid"))));
        // Profile, settings and feedback (profile area; reports go to the feed area's /v1/report)
        if (post && p.length == 4 && path.startsWith("/v1/user/") && p[3].equals("edit")) return editUser(p[2], b, caller);
        if ((post || del) && p.length == 4 && path.startsWith("/v1/user/") && p[3].equals("block")) return block(p[2], caller, post);
        if (post && path.equals("/v1/fixline/rateUs")) return rateUs(b, caller);
        if (get && path.equals("/v1/link/deviceLinkCode")) return deviceLinkCode(caller);
        // My links
        if (post && path.equals("/v1/link/create")) return ok(createLink(b, caller));
        if (get && path.equals("/v1/link/getMyLinks")) return ok(myLinksPage(q, caller));
        if (get && path.equals("/v1/link/get")) {
            JsonObject l = links.containsKey(q.get("clid")) ? links.get(q.get("clid")) : contactLink(q.get("clid"), caller);
            return l == null ? generic(404, false, "No such link") : ok(l);
        }
        if (post && path.equals("/v1/link/update")) return updateLink(b, q.get("clid"), caller);
        if (del && path.equals("/v1/link/delete")) {
            JsonObject l = links.get(String.valueOf(q.get("clid")));
            if (l == null) return generic(404, false, "No such link");
            if (caller == null || !caller.equals(str(l, "uid"))) return generic(403, false, "Not your link");
            links.remove(str(l, "id"));
            return generic(200, true, "Link deleted");
        }
        // Share a call link (OTP)
        if (get && path.equals("/v1/link/generateCaptcha")) return captcha(q.get("clid"));
        if (get && path.equals("/v1/link/getLinkFromCaptcha")) {
            JsonObject l = links.get(String.valueOf(captchas.get(q.get("captchaId"))));
            return l == null ? generic(404, false, "No such code") : ok(l);
        }
        // Contacts
        if (post && path.equals("/v1/link/saveContact")) return saveContact(b, caller);
        if (get && path.equals("/v1/link/getMyContacts")) return ok(page(contactsOf(caller), q));
        if (del && path.equals("/v1/link/deleteContact")) return deleteContact(q.get("clid"), caller);
        // Contact sync (the phone's contacts)
        if (post && path.equals("/v1/user/syncContact")) return syncContacts(b, caller);
        // Meetings and call logs
        if (post && path.equals("/v1/meeting/startMeeting")) return ok(startMeeting(q, caller));
        if (post && p.length == 4 && path.startsWith("/v1/meeting/callLogs/")) return ok(postCallLog(p[3], b, caller));
        if (get && path.equals("/v1/meeting/myCallLogs")) return ok(callLogPage(caller, q));
        if (del && path.equals("/v1/meeting/deleteLog")) return deleteLog(q.get("sessionId"), caller);
        if (get && path.equals("/v1/meeting/getAuthToken")) return authToken(q, caller);
        if (post && p.length == 4 && path.startsWith("/v1/meeting/startSession/")) return startSession(p[3], b);
        if (post && p.length == 4 && path.startsWith("/v1/meeting/endSession/")) return endSession(p[3], false);
        if (post && p.length == 4 && path.startsWith("/v1/meeting/sessionCancelled/")) return endSession(p[3], true);
        if (get && p.length == 4 && path.startsWith("/v1/meeting/getRoomDetails/")) {
            JsonObject m = meetings.get(p[3]);
            return m == null ? generic(404, false, "No such room") : ok(m);
        }
        if (get && p.length == 4 && path.startsWith("/v1/user/idFromHandle/")) {
            JsonObject r = userByHandle(p[3]);
            return r == null ? generic(404, false, "No such user") : ok(r);
        }
        // Feed: posts, comments, reactions, reports, map clusters (feed area)
        if (get && (path.equals("/v2/feed") || path.equals("/feed"))) return ok(feedPage(path, q, caller)); // the home feed; a feed link names /feed
        if (get && path.equals("/v1/home")) return ok(categoryList());
        if (get && p.length == 4 && path.startsWith("/v1/user/") && p[3].equals("posts")) return ok(userPostsPage(p[2], caller));
        if (p.length >= 3 && path.startsWith("/v1/post/") && !p[2].isEmpty()) {
            JsonObject ps = posts.get(p[2]);
            if (ps == null) return generic(404, false, "No such post");
            if (get && p.length == 3) return ok(feedPageOf(List.of(ps), null, caller));
            if (del && p.length == 3) return deletePost(ps, caller);
            if (get && p.length == 4 && p[3].equals("comments")) return ok(commentPage(ps, q, caller));
            if (post && p.length == 4 && p[3].equals("comment")) return addComment(ps, b, caller);
            if (del && p.length == 5 && p[3].equals("comment")) return deleteComment(ps, p[4], caller);
            if (get && p.length == 4) return ok(userPage(ps.getAsJsonObject("reactions").getAsJsonArray(p[3])));
            if ((post || del) && p.length == 4) return react(ps.getAsJsonObject("reactions"), p[3], caller, post);
        }
        if ((post || del) && p.length == 4 && path.startsWith("/v1/comment/")) {
            JsonObject c = comments.get(p[2]);
            return c == null ? generic(404, false, "No such comment") : react(c.getAsJsonObject("reactions"), p[3], caller, post);
        }
        if (get && p.length == 5 && path.startsWith("/v1/reactions/comment/")) {
            JsonObject c = comments.get(p[3]);
            return c == null ? generic(404, false, "No such comment") : ok(userPage(c.getAsJsonObject("reactions").getAsJsonArray(p[4])));
        }
        if (post && path.equals("/v1/report")) return report(b, caller);
        if (post && path.equals("/v1/posts/seen")) return markSeen(b, caller);
        if (get && path.equals("/v1/share")) return share(q);
        // Referral: the code names the user who referred the caller (their phone number or user id)
        if (post && p.length == 3 && path.startsWith("/v1/setReferral/")) return setReferral(p[2], caller);
        // Composer: a new post (composer area)
        if (post && path.equals("/v1/post")) return createPost(b, caller);
        return generic(404, false, "No route " + route);
    }

    // ---- referral ----

    /** The referrer is recorded once per signed-in caller; the answer (or refusal) is a JSON string. */
    private Reply setReferral(String code, String caller) {
        if (caller == null || !users.containsKey(caller)) return new Reply(401, new JsonPrimitive("Sign in to use a referral code"));
        JsonObject by = users.containsKey(code) ? users.get(code) : userByPhone(code);
        if (by == null) return new Reply(404, new JsonPrimitive("No one has the referral code " + code));
        if (caller.equals(str(by, "user_id"))) return new Reply(400, new JsonPrimitive("This is your own referral code"));
        if (referredBy.containsKey(caller)) return new Reply(409, new JsonPrimitive("You have already used a referral code"));
        referredBy.put(caller, str(by, "user_id"));
        return ok(new JsonPrimitive("Referral code applied: " + str(by, "name") + " invited you"));
    }

    // ---- app start ----

    private JsonObject appConfig(String caller) {
        long missed = callLogs.values().stream().map(l -> logFor(l, caller))
                .filter(l -> l != null && "missed".equals(str(l, "callDirection"))).count();
        JsonObject c = new JsonObject();
        c.addProperty("splashText", "Call anyone with a link");
        c.addProperty("defaultArea", 5);
        c.addProperty("missCount", missed);
        c.addProperty("notiCount", missed); // missed calls are the notifications
        c.addProperty("map", 0);
        c.addProperty("showBottomWidgets", true);
        c.add("configCreationResponse", new JsonArray());
        c.add("iconsListResponse", new JsonArray());
        return c;
    }

    /** OnBoardGuestRequest {token, aaid, guestId, firebaseToken} -> OnBoardGuestResponse {uid, token}. */
    private JsonObject registerGuest(JsonObject b) {
        String guestId = str(b, "guestId");
        String uid = guestId == null ? null : guests.get(guestId);
        if (uid == null) {
            uid = newUser(null, "Guest", null).get("user_id").getAsString();
            if (guestId != null) guests.put(guestId, uid);
        }
        users.get(uid).addProperty("is_anon", true);
        return session(uid, tokenOf(uid));
    }

    private Reply updateDevice(String uid, JsonObject b) {
        JsonObject u = users.get(uid);
        if (u == null) return generic(404, false, "No such user");
        String fcm = str(b, "firebaseToken") != null ? str(b, "firebaseToken") : str(b, "token");
        if (fcm != null) u.addProperty("deviceToken", fcm);
        return ok(session(uid, tokenOf(uid)));
    }

    // ---- sign-in ----

    /** {phoneNumber, countryCode, hash}: issues a 6-digit OTP for the number and remembers it. */
    private Reply sendOtp(JsonObject b) {
        String phone = str(b, "phoneNumber");
        if (phone == null || !phone.matches("\\+?[0-9]{4,15}")) return generic(400, false, "Invalid phone number");
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(phone, otp);
        verified.remove(phone);
        System.out.println("backend stand-in: OTP for " + phone + " is " + otp); // the "SMS"
        JsonObject r = generic(200, true, "OTP sent").body.getAsJsonObject();
        r.addProperty("phoneNumber", phone);
        return ok(r);
    }

    /** LoginCheckData {otpVerified, phoneNumberExists}. */
    private JsonObject checkPhone(String phone, String otp) {
        boolean right = otp != null && otp.equals(otps.get(phone));
        if (right) verified.put(phone, true);
        JsonObject r = new JsonObject();
        r.addProperty("otpVerified", right);
        r.addProperty("phoneNumberExists", userByPhone(phone) != null);
        return r;
    }

    /**
     * LoginUserRequest -> LoginUserResponse {token, user_data, multiple}. A phone login needs the
     * OTP sent to that number (field "otp", or "token" for a phone-type login) or an earlier right
     * check; a wrong one gives 401. GOOGLE / TRUECALLER / META logins are vouched for by their SDK.
     */
    private Reply login(JsonObject b, String typeQuery) {
        String type = typeQuery != null ? typeQuery : str(b, "type");
        String phone = str(b, "phoneNumber");
        boolean sdk = "GOOGLE".equals(type) || "TRUECALLER".equals(type) || "META".equals(type);
        String otp = str(b, "otp") != null ? str(b, "otp") : (sdk ? null : str(b, "token"));
        if (otp != null || !sdk) {
            if (phone == null) return generic(400, false, "phoneNumber required");
            boolean ok = otp != null ? otp.equals(otps.get(phone)) : verified.containsKey(phone);
            if (!ok) return generic(401, false, "Invalid OTP");
            otps.remove(phone);
            verified.remove(phone);
        } else if (str(b, "token") == null && str(b, "email") == null && str(b, "fbId") == null) {
            return generic(400, false, "No credentials");
        }
        JsonObject u = phone != null ? userByPhone(phone) : userByEmail(str(b, "email"));
        if (u == null) u = newUser(phone, str(b, "name"), str(b, "email"));
        u.addProperty("is_anon", false);
        if (str(b, "name") != null) u.addProperty("name", str(b, "name"));
        if (str(b, "imgUrl") != null) u.addProperty("image_url", str(b, "imgUrl"));
        if (str(b, "countryCode") != null) u.addProperty("cc", str(b, "countryCode"));
        if (str(b, "firebaseToken") != null) u.addProperty("deviceToken", str(b, "firebaseToken"));
        String uid = u.get("user_id").getAsString();
        String token = newToken(uid);
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        r.add("user_data", u);
        r.addProperty("multiple", false);
        return ok(r);
    }

    // ---- profile, settings and feedback ----

    /** The feedback answers received, oldest first, each with the sender's uid ("by"). */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The stored user as the caller sees it: isBlocked when the caller blocked them. */
    private JsonObject profileFor(JsonObject u, String caller) {
        JsonObject view = u.deepCopy();
        view.addProperty("isBlocked", caller != null
                && blocked.getOrDefault(caller, java.util.Set.of()).contains(str(u, "user_id")));
        return view;
    }

    /** UserUpdateRequest: the user may edit only their own profile; the updated User comes back. */
    private Reply editUser(String uid, JsonObject b, String caller) {
        JsonObject u = users.get(uid);
        if (u == null) return generic(404, false, "No such user");
        if (!uid.equals(caller)) return generic(403, false, "Not your profile");
        for (String k : new String[] {"name", "bio", "phoneNumber", "image_url", "isBusiness", "location",
                "gender", "allowContact", "showMyAddress", "profession"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) u.add(k, b.get(k));
        }
        // An uploaded picture comes as its storage key (no scheme); it is kept as the object's URL, as post media are.
        if (str(u, "image_url") != null && !str(u, "image_url").matches("[a-zA-Z][a-zA-Z0-9+.-]*:.*")) u.addProperty("image_url", mediaUrl(str(u, "image_url")));
        if (b.has("audioMediaItems") && b.get("audioMediaItems").isJsonArray()) {
            JsonArray audio = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("audioMediaItems")) {
                JsonObject item = e.getAsJsonObject(), loc = item.getAsJsonObject("loc"), m = new JsonObject();
                if (loc == null || str(loc, "path") == null) continue;
                m.addProperty("ty", str(item, "type"));
                JsonObject link = new JsonObject();
                link.addProperty("mid", str(loc, "path"));
                m.add("link_data", link);
                m.add("duration", item.get("duration"));
                audio.add(m);
            }
            u.add("audioMedia", audio);
        }
        return ok(profileFor(u, caller));
    }

    /** POST blocks, DELETE unblocks uid for the caller; GeneRicPostCallResponse {message}. */
    private Reply block(String uid, String caller, boolean toBlock) {
        if (caller == null || !users.containsKey(caller)) return generic(401, false, "Sign in first");
        if (!users.containsKey(uid)) return generic(404, false, "No such user");
        java.util.Set<String> mine = blocked.computeIfAbsent(caller, k -> new java.util.HashSet<>());
        if (toBlock) mine.add(uid); else mine.remove(uid);
        return generic(200, true, str(users.get(uid), "name") + (toBlock ? " blocked" : " unblocked"));
    }

    /** FeedbackRequest {feedback, feedbackQuestion, audioRating, videoRating} -> GenericResponse. */
    private Reply rateUs(JsonObject b, String caller) {
        if (str(b, "feedback") == null || str(b, "feedback").isBlank()) return generic(400, false, "Empty feedback");
        JsonObject f = b.deepCopy();
        f.addProperty("by", caller);
        feedback.add(f);
        return generic(200, true, "Thanks for the feedback");
    }

    /** ChromeExtensionModel {code, msg}: a six-digit code that links the caller's browser extension. */
    private Reply deviceLinkCode(String caller) {
        if (caller == null || !users.containsKey(caller)) return generic(401, false, "Sign in first");
        JsonObject c = linkCodes.computeIfAbsent(caller, k -> {
            JsonObject code = new JsonObject();
            code.addProperty("code", String.format("%06d", random.nextInt(1_000_000)));
            code.addProperty("msg", "Enter this code in the extension");
            return code;
        });
        return ok(c);
    }

    // ---- links ----

    /** MyLinkItemDataConfig in, the stored link (with id, ty, uid, linkUrl, user) out. */
    private JsonObject createLink(JsonObject b, String caller) {
        JsonObject l = b.deepCopy();
        String id = "L" + (++seq);
        l.addProperty("id", id);
        l.addProperty("ty", "call_link");
        l.addProperty("linkUrl", LINK_BASE + id);
        if (!l.has("active")) l.addProperty("active", true);
        if (!l.has("shareCount")) l.addProperty("shareCount", 0);
        if (caller != null) {
            l.addProperty("uid", caller);
            l.add("user", users.get(caller));
        }
        links.put(id, l);
        return l;
    }

    /** UpdateLink {id|itemId, tag, showLog, callLinkType, uli, desc, active, availability, repeat}, by the link's owner. */
    private Reply updateLink(JsonObject b, String clid, String caller) {
        String id = clid != null ? clid : str(b, "id") != null ? str(b, "id") : str(b, "itemId");
        JsonObject l = id == null ? null : links.get(id);
        if (l == null) return generic(404, false, "No such link");
        if (caller == null || !caller.equals(str(l, "uid"))) return generic(403, false, "Not your link");
        for (String k : new String[] {"tag", "showLog", "callLinkType", "active", "availability", "repeat"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) l.add(k, b.get(k));
        }
        if (b.has("desc") && !b.get("desc").isJsonNull()) l.add("description", b.get("desc"));
        return generic(200, true, "Link updated");
    }

    /**
     * FeedPage of the caller's links, newest first; a signed-in caller who made links gets first the
     * static_link card (StaticLinkDataConfig) of the oldest one, their quick call link.
     */
    private JsonObject myLinksPage(Map<String, String> q, String caller) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject l : links.values()) if (caller != null && caller.equals(str(l, "uid"))) mine.add(l);
        JsonObject page = page(mine, q);
        JsonObject own = mine.isEmpty() ? null : mine.get(0);
        if (own == null) return page;
        JsonObject card = new JsonObject();
        card.addProperty("id", "static-" + str(own, "id"));
        card.addProperty("ty", "static_link");
        card.addProperty("redirectUrl", "myCallLink"); // a DeepLinkRouter key
        card.addProperty("redirectUrlText", "View my call card");
        card.add("callLink", own);
        JsonArray list = new JsonArray();
        list.add(card);
        list.addAll(page.getAsJsonObject("data").getAsJsonArray("content_list"));
        page.getAsJsonObject("data").add("content_list", list);
        return page;
    }

    /** Captcha {captchaId, linkId, created}: a 6-digit code that getLinkFromCaptcha turns back into the link. */
    private Reply captcha(String clid) {
        if (clid == null || !links.containsKey(clid)) return generic(404, false, "No such link");
        String code;
        do code = String.format("%06d", random.nextInt(1_000_000)); while (captchas.containsKey(code));
        captchas.put(code, clid);
        JsonObject c = new JsonObject();
        c.addProperty("captchaId", code);
        c.addProperty("linkId", clid);
        c.addProperty("created", java.time.Instant.now().toString());
        return ok(c);
    }

    // ---- contacts ----

    /** SaveContact {name, mobileNumber, isSaved} or {participantId, linkId, linkTag, ...}: one of the caller's contacts. */
    private Reply saveContact(JsonObject b, String caller) {
        if (caller == null || !users.containsKey(caller)) return generic(401, false, "Sign in to save contacts");
        String linkId = str(b, "linkId");
        String name = str(b, "name") != null ? str(b, "name") : str(b, "linkTag");
        String key = linkId != null ? linkId : str(b, "mobileNumber");
        if (key == null) return generic(400, false, "linkId or mobileNumber required");
        JsonObject c = contactsOf(caller).stream().filter(x -> key.equals(str(x, "key"))).findFirst().orElse(null);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", "C" + (++seq));
            c.addProperty("ty", "call2_contacts");
            c.addProperty("owner", caller);
            c.addProperty("key", key);
            // The key is a link id (the app sends the id it took from a link) or a number.
            JsonObject l = links.get(key);
            c.addProperty("linkUrl", l != null ? str(l, "linkUrl") : LINK_BASE + key);
            contacts.put(c.get("id").getAsString(), c);
        }
        c.addProperty("tag", name != null ? name : key);
        if (str(b, "mobileNumber") != null) c.addProperty("mobileNumber", str(b, "mobileNumber"));
        return generic(200, true, "Contact saved");
    }

    /** The contacts the user saved. */
    private List<JsonObject> contactsOf(String uid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : contacts.values()) if (uid != null && uid.equals(str(c, "owner"))) mine.add(c);
        return mine;
    }

    private Reply deleteContact(String clid, String caller) {
        // clid is the id at the end of the contact's link, as DeepLinkHandler.extractId finds it.
        boolean removed = clid != null && contacts.values().removeIf(c -> caller != null && caller.equals(str(c, "owner"))
                && (clid.equals(str(c, "id")) || (LINK_BASE + clid).equals(str(c, "linkUrl"))));
        return removed ? generic(200, true, "Contact deleted") : generic(404, false, "No such contact");
    }

    /**
     * The link behind an id that is no stored link: a contact the caller saved (its id, key or link's end)
     * or a user's (user id or phone number), with the user it reaches; callable when that is a user.
     */
    private JsonObject contactLink(String clid, String caller) {
        if (clid == null) return null;
        JsonObject c = contactsOf(caller).stream().filter(x -> clid.equals(str(x, "id")) || clid.equals(str(x, "key"))
                || (LINK_BASE + clid).equals(str(x, "linkUrl"))).findFirst().orElse(null);
        String number = c != null ? str(c, "key") : clid;
        JsonObject u = users.containsKey(clid) ? users.get(clid) : userByPhone(number);
        if (c == null && u == null) return null;
        JsonObject owner = u != null ? u : new JsonObject();
        if (u == null) owner.addProperty("name", str(c, "tag"));
        JsonObject l = new JsonObject();
        l.addProperty("id", clid);
        l.addProperty("ty", "call_link");
        l.addProperty("tag", c != null ? str(c, "tag") : str(u, "name"));
        l.addProperty("linkUrl", c != null ? str(c, "linkUrl") : LINK_BASE + clid);
        l.addProperty("isAvailable", u != null);
        if (u != null) l.addProperty("uid", str(u, "user_id"));
        l.add("user", owner);
        return l;
    }

    /** {syncData: [SyncContactData {name, phoneNumber, countryCode}]}: kept as the caller's phone contacts. */
    private Reply syncContacts(JsonObject b, String caller) {
        if (!b.has("syncData") || !b.get("syncData").isJsonArray()) return generic(400, false, "syncData required");
        phoneContacts.put(caller == null ? "" : caller, b.getAsJsonArray("syncData"));
        return generic(200, true, "Contacts synced");
    }

    /** The phone contacts each caller synced last, as JSON {uid: [...]}. */
    public synchronized String syncedContacts() {
        return gson.toJson(phoneContacts);
    }

    // ---- meetings and call logs ----

    /** Query type, title, manage -> MeetingModel {active, roomId, roomTPId}; a call leaves a log. */
    private JsonObject startMeeting(Map<String, String> q, String caller) {
        String roomId = "R" + (++seq);
        if ("call".equals(q.get("type"))) {
            String calleeId = calleeIdOf(q.get("linkId"));
            JsonObject log = log(roomId, calleeOf(q));
            log.addProperty("callDirection", "outgoing");
            if (links.containsKey(q.get("linkId"))) log.addProperty("linkId", q.get("linkId"));
            if (caller != null) log.addProperty("callerId", caller);
            if (calleeId != null) log.addProperty("calleeId", calleeId);
        }
        JsonObject m = new JsonObject();
        m.addProperty("active", true);
        m.addProperty("roomId", roomId);
        m.addProperty("roomTPId", "tp-" + roomId);
        // Kept as RoomDetails for getRoomDetails; the reply itself is the MeetingModel above.
        JsonObject details = m.deepCopy();
        details.addProperty("type", q.get("type") != null ? q.get("type") : "meeting");
        details.addProperty("title", q.get("title") != null ? q.get("title") : "");
        details.addProperty("hostId", caller != null ? caller : "");
        details.add("participants", new JsonArray());
        details.addProperty("pCount", 0);
        details.addProperty("callerIndex", 0);
        details.addProperty("created", System.currentTimeMillis());
        details.addProperty("startedAt", 0L);
        meetings.put(roomId, details);
        return m;
    }

    /** StartSessionRequest {sessionId, participants}: the room's session starts with those participants. */
    private Reply startSession(String roomId, JsonObject b) {
        JsonObject m = meetings.get(roomId);
        if (m == null) return generic(404, false, "No such room");
        JsonArray participants = new JsonArray();
        if (b != null && b.has("participants") && b.get("participants").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("participants")) {
                JsonObject pt = new JsonObject();
                pt.add("user_id", e);
                participants.add(pt);
            }
        }
        m.add("participants", participants);
        m.addProperty("pCount", participants.size());
        m.addProperty("startedAt", System.currentTimeMillis());
        if (b != null && str(b, "sessionId") != null) m.addProperty("sessionId", str(b, "sessionId"));
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("roomId", roomId);
        r.addProperty("sessionId", str(m, "sessionId"));
        return ok(r);
    }

    /** The room is no longer active; a call cancelled before it was answered is logged as missed. */
    private Reply endSession(String roomId, boolean cancelled) {
        JsonObject m = meetings.get(roomId);
        if (m == null) return generic(404, false, "No such room");
        m.addProperty("active", false);
        JsonObject log = callLogs.get(roomId);
        if (cancelled && log != null) log.addProperty("callDirection", "missed");
        return generic(200, true, cancelled ? "Session cancelled" : "Session ended");
    }

    /**
     * UserHandleResponse {live, cUrl, name} for the handle a live link ends with (a link id or a
     * user id): live while that user hosts an active room, whose id is cUrl's last segment; null
     * for a handle nobody has.
     */
    private JsonObject userByHandle(String handle) {
        JsonObject link = links.get(handle);
        String uid = link != null ? str(link, "uid") : handle;
        JsonObject u = uid == null ? null : users.get(uid);
        if (link == null && u == null) return null;
        JsonObject r = new JsonObject();
        JsonObject room = null;
        for (JsonObject m : meetings.values()) {
            if (uid != null && uid.equals(str(m, "hostId")) && m.get("active").getAsBoolean()) room = m;
        }
        r.addProperty("live", room != null);
        if (room != null) r.addProperty("cUrl", "https://app.example/m/" + str(room, "roomId"));
        r.addProperty("name", u != null ? str(u, "name") : link != null ? str(link, "name") : null);
        return r;
    }

    /** {stateName, stateValue} for a session: recorded on its log (a rejected call is missed). */
    private JsonObject postCallLog(String sessionId, JsonObject b, String caller) {
        JsonObject log = callLogs.containsKey(sessionId) ? callLogs.get(sessionId) : log(sessionId, caller == null ? null : users.get(caller));
        String state = str(b, "stateName");
        if (state != null) {
            JsonObject states = log.has("states") ? log.getAsJsonObject("states") : new JsonObject();
            states.addProperty(state, str(b, "stateValue"));
            log.add("states", states);
            if (state.equals("callRejected") && "true".equals(str(b, "stateValue"))) log.addProperty("callDirection", "missed");
        }
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("sessionId", sessionId);
        return r;
    }

    /** A new CallLogDataConfig {id, ty, users, callDirection, tag, callType, time, c, sessionId}. */
    private JsonObject log(String sessionId, JsonObject party) {
        long now = System.currentTimeMillis();
        JsonObject log = new JsonObject();
        log.addProperty("id", sessionId);
        log.addProperty("ty", "call_log");
        JsonArray parties = new JsonArray();
        if (party != null) {
            parties.add(party);
            log.addProperty("displayName", str(party, "name"));
        }
        log.add("users", parties);
        log.addProperty("callDirection", "incoming");
        JsonObject tag = new JsonObject();
        tag.addProperty("text", "Call");
        log.add("tag", tag);
        log.addProperty("callType", "call");
        log.addProperty("time", displayTime(now));
        log.addProperty("c", now);
        log.addProperty("sessionId", sessionId);
        callLogs.put(sessionId, log);
        return log;
    }

    /** Deletes the caller's log of a call; the other party keeps theirs. */
    private Reply deleteLog(String sessionId, String caller) {
        JsonObject log = sessionId == null ? null : callLogs.get(sessionId);
        if (log == null || logFor(log, caller) == null) return generic(404, false, "No such log");
        deletedLogs.computeIfAbsent(sessionId, k -> new java.util.HashSet<>()).add(caller);
        return generic(200, true, "Log deleted");
    }

    /**
     * HMsAuthToken {success, msg, token}: an unsigned JWT (alg none) whose claims room_id, role and
     * user_id name the room, role and caller; the video SDK stand-in joins by these claims.
     */
    private Reply authToken(Map<String, String> q, String caller) {
        String room = q.get("roomId"), role = q.get("role");
        JsonObject r = new JsonObject();
        if (room == null || role == null) return generic(400, false, "roomId and role required");
        r.addProperty("success", true);
        r.addProperty("msg", "ok");
        JsonObject claims = new JsonObject();
        claims.addProperty("room_id", room);
        claims.addProperty("role", role);
        claims.addProperty("user_id", caller);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        r.addProperty("token", b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(gson.toJson(claims).getBytes(StandardCharsets.UTF_8)) + ".");
        return ok(r);
    }

    // ---- hub: call logs, the hub's widgets, online status, meetings ----

    /** Reasons the online-status card offers; the app puts a user's own reason in front. */
    private static final String[] REASONS = {"Free to talk", "Available for work calls", "Only urgent calls"};
    private int cardSeq;

    /**
     * The Recents page (FeedPage): the caller's call logs, newest first, each naming the other
     * party, then the hub's widgets (hubWidgets).
     */
    private JsonObject callLogPage(String caller, Map<String, String> q) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject log : callLogs.values()) {
            JsonObject shown = logFor(log, caller);
            if (shown != null) mine.add(shown);
        }
        JsonObject page = page(mine, q);
        hubWidgets(caller, mine).forEach(page.getAsJsonObject("data").getAsJsonArray("content_list")::add);
        return page;
    }

    /**
     * A log as the caller sees it, or null unless the caller made or took the call and has not
     * deleted their log of it. The caller of a call sees it outgoing, the callee incoming or
     * missed, with the link it came through. The party is a user with an account (callable: url
     * and cUrl are their call link; reportable), or else anonymous.
     */
    private JsonObject logFor(JsonObject log, String caller) {
        String from = str(log, "callerId"), to = str(log, "calleeId");
        boolean outgoing = from != null && from.equals(caller);
        if (!outgoing && (to == null || !to.equals(caller))) return null;
        if (deletedLogs.getOrDefault(str(log, "sessionId"), java.util.Set.of()).contains(caller)) return null;
        JsonObject shown = log.deepCopy();
        JsonArray stored = log.getAsJsonArray("users");
        JsonObject party = from == null || (outgoing && to == null)
                ? (stored.size() > 0 ? stored.get(0).getAsJsonObject() : new JsonObject())
                : users.get(outgoing ? to : from);
        shown.addProperty("callDirection", outgoing ? "outgoing" : "missed".equals(str(log, "callDirection")) ? "missed" : "incoming");
        if (outgoing) shown.remove("linkId");
        JsonObject p = party.deepCopy();
        JsonObject user = str(p, "user_id") == null ? null : users.get(str(p, "user_id"));
        if (user != null && !bool(user, "is_anon")) {
            p.addProperty("cUrl", str(user, "mCallLink"));
            p.addProperty("live", hostsLive(str(user, "user_id")));
            shown.addProperty("url", str(user, "mCallLink"));
        } else {
            p.addProperty("is_anon", true);
        }
        if (user != null) shown.addProperty("mImage", "https://app.example/img/more.png");
        JsonArray parties = new JsonArray();
        parties.add(p);
        shown.add("users", parties);
        shown.addProperty("displayName", str(p, "name"));
        String direction = str(shown, "callDirection");
        JsonObject tag = new JsonObject(), color = new JsonObject();
        tag.addProperty("text", direction.substring(0, 1).toUpperCase() + direction.substring(1));
        color.addProperty("sColor", "missed".equals(direction) ? "#C52222" : "#1FA51D");
        tag.add("stColor", color);
        shown.add("tag", tag);
        return shown;
    }

    /**
     * The hub's widgets for the caller, from what the stand-in holds: their online status, who else
     * is online (when anyone is), their call link to share (signed in), meetings they host, an intro to links while
     * they hold none and to calls while they have made none, and the other accounts signed in on this
     * device to switch to.
     */
    private List<JsonObject> hubWidgets(String caller, List<JsonObject> logs) {
        List<JsonObject> w = new ArrayList<>();
        JsonObject me = caller == null ? null : users.get(caller);
        if (me == null) return w;
        JsonObject status = widget("online_status", "status-" + caller);
        status.addProperty("online", bool(me, "online"));
        JsonArray reasons = new JsonArray();
        for (String r : REASONS) reasons.add(r);
        status.add("reasons", reasons);
        status.addProperty("currentReason", str(me, "currentReason"));
        w.add(status);
        if (users.values().stream().anyMatch(u -> !caller.equals(str(u, "user_id")) && bool(u, "online") && !bool(u, "is_anon"))) {
            JsonObject online = widget("online_users", "online-users");
            online.addProperty("url", "/v1/user/online");
            online.addProperty("title", "Online now");
            online.addProperty("missCount", logs.stream().filter(l -> "missed".equals(str(l, "callDirection"))).count());
            w.add(online);
        }
        if (!bool(me, "is_anon")) {
            JsonObject share = widget("call_link_share", "share-" + caller);
            share.addProperty("displayName", "Your call link");
            share.addProperty("displayDes", "Share it to get calls without giving out your number");
            share.add("user", me);
            w.add(share);
        }
        for (JsonObject m : myMeetings(caller, null)) if (m.has("active") && m.get("active").getAsBoolean()) w.add(m);
        if (links.values().stream().noneMatch(l -> caller.equals(str(l, "uid")))) {
            JsonObject intro = widget("feature_intro", "intro-links");
            intro.addProperty("title", "Create your call link");
            intro.addProperty("description", "Give each person a link of their own and turn it off any time");
            intro.addProperty("url", "/my-links");
            w.add(intro);
        }
        if (logs.stream().noneMatch(l -> caller.equals(str(l, "callerId")))) {
            JsonObject intro = widget("shuru_baat_intro", "intro-calls");
            intro.addProperty("title", "How call links work");
            intro.addProperty("des", "People call you through your link, never your number");
            intro.addProperty("url", "app.example/how-it-works");
            w.add(intro);
        }
        String device = str(me, "deviceToken");
        for (JsonObject u : users.values()) {
            String uid = str(u, "user_id");
            if (device == null || uid.equals(caller) || bool(u, "is_anon") || !device.equals(str(u, "deviceToken"))) continue;
            JsonObject account = widget("user_account", "account-" + uid);
            account.addProperty("token", tokenOf(uid));
            account.add("user_data", u);
            account.addProperty("multiple", true);
            w.add(account);
        }
        return w;
    }

    /** The online users other than the caller as call cards (full cards in a grid). */
    private JsonObject onlineUsers(String caller, boolean grid, Map<String, String> q) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject u : users.values()) {
            String uid = str(u, "user_id");
            if (uid.equals(caller) || bool(u, "is_anon") || !bool(u, "online")) continue;
            // A fresh id on every page: the app keeps one id once per list, across reloads too.
            JsonObject card = widget(grid ? "user_call_full" : "user_call", "call-" + uid + "-" + (++cardSeq));
            JsonObject data = u.deepCopy();
            data.addProperty("cUrl", str(u, "mCallLink"));
            data.addProperty("live", hostsLive(uid));
            card.add("data", data);
            card.addProperty("displayName", str(u, "name"));
            if (str(u, "currentReason") != null) card.addProperty("displayDes", str(u, "currentReason"));
            card.addProperty("url", str(u, "mCallLink"));
            JsonObject bt = new JsonObject();
            bt.addProperty("text", "Call");
            card.add("btText", bt);
            if (hostsLive(uid)) {
                JsonObject tag = new JsonObject();
                tag.addProperty("text", "Live");
                card.add("tag", tag);
            }
            card.addProperty("grid", grid);
            cards.add(card);
        }
        return page(cards, q);
    }

    /** {props: [{fieldName: online|currentReason, fieldValue}]} sets the signed-in caller's status. */
    private Reply onlineStatus(JsonObject b, String caller) {
        JsonObject me = caller == null ? null : users.get(caller);
        if (me == null || bool(me, "is_anon")) return generic(401, false, "Sign in to set your status");
        String message = null;
        for (JsonElement e : b.getAsJsonArray("props")) {
            String field = str(e.getAsJsonObject(), "fieldName"), value = str(e.getAsJsonObject(), "fieldValue");
            if ("online".equals(field)) {
                me.addProperty("online", Boolean.parseBoolean(value));
                message = Boolean.parseBoolean(value) ? "You are online" : "You are offline";
            } else if ("currentReason".equals(field) && value != null) {
                me.addProperty("currentReason", value);
                message = "Status set: " + value;
            }
        }
        if (message == null) return generic(400, false, "Nothing to update");
        JsonObject r = new JsonObject();
        r.addProperty("message", message);
        r.addProperty("realUpdate", true);
        return ok(r);
    }

    /**
     * Meeting cards for the rooms the caller hosts that are neither calls nor lives, newest last;
     * type "all" lists ended ones too, any other type only the active ones.
     */
    private List<JsonObject> myMeetings(String caller, String type) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject m : meetings.values()) {
            String roomId = str(m, "roomId");
            if (caller == null || !caller.equals(str(m, "hostId")) || "call".equals(str(m, "type")) || "live".equals(str(m, "type"))) continue;
            if (!"all".equals(type) && !m.get("active").getAsBoolean()) continue;
            JsonObject card = widget("meeting", roomId);
            card.addProperty("title", str(m, "title"));
            card.addProperty("time", displayTime(m.get("created").getAsLong()));
            card.addProperty("url", "https://meet.example/meeting/" + roomId); // the link the app gives a created meeting
            card.add("active", m.get("active"));
            JsonArray host = new JsonArray();
            host.add(users.get(caller));
            card.add("users", host);
            cards.add(card);
        }
        return cards;
    }

    /** Whether the user hosts an active room other than a call (a live or a meeting). */
    private boolean hostsLive(String uid) {
        return meetings.values().stream().anyMatch(m -> uid.equals(str(m, "hostId"))
                && m.get("active").getAsBoolean() && !"call".equals(str(m, "type")));
    }

    /** A time as the call-log and meeting rows show it: "Today, 4:05 PM" or "3 Mar, 4:05 PM". */
    private static String displayTime(long millis) {
        java.time.ZonedDateTime t = java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault());
        String day = t.toLocalDate().equals(java.time.LocalDate.now()) ? "Today"
                : t.format(java.time.format.DateTimeFormatter.ofPattern("d MMM", java.util.Locale.ENGLISH));
        return day + ", " + t.format(java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.ENGLISH));
    }

    private static JsonObject widget(String type, String id) {
        JsonObject w = new JsonObject();
        w.addProperty("id", id);
        w.addProperty("ty", type);
        return w;
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    // ---- people, search and notifications ----

    /**
     * Users {closeAppUsers, nonCloseAppUsers}: of the contacts the caller saved and the phone contacts
     * they synced, those whose number belongs to a signed-up user other than the caller are
     * friends on the app (that user), the rest are contacts to invite (SyncContactData).
     */
    private JsonObject friendList(String caller) {
        List<JsonObject> known = new ArrayList<>();
        for (JsonObject c : contactsOf(caller)) {
            if (str(c, "mobileNumber") == null) continue;
            JsonObject s = new JsonObject();
            s.addProperty("name", str(c, "tag"));
            s.addProperty("phoneNumber", str(c, "mobileNumber"));
            known.add(s);
        }
        JsonArray synced = phoneContacts.get(caller == null ? "" : caller);
        if (synced != null) for (JsonElement e : synced) if (e.isJsonObject()) known.add(e.getAsJsonObject());
        JsonObject me = caller == null ? null : users.get(caller);
        JsonArray onApp = new JsonArray(), invite = new JsonArray();
        for (JsonObject s : known) {
            String number = str(s, "phoneNumber");
            if (number == null) continue;
            JsonObject u = users.values().stream()
                    .filter(x -> !x.get("is_anon").getAsBoolean() && !str(x, "user_id").equals(caller)
                            && sameNumber(number, str(x, "phoneNumber")))
                    .findFirst().orElse(null);
            if (u != null) {
                if (!onApp.contains(u)) onApp.add(u);
            } else if (!invite.contains(s)) {
                JsonObject i = s.deepCopy();
                if (str(i, "countryCode") == null && !number.startsWith("+") && me != null && str(me, "cc") != null) i.addProperty("countryCode", str(me, "cc"));
                invite.add(i);
            }
        }
        JsonObject r = new JsonObject();
        r.add("closeAppUsers", onApp);
        r.add("nonCloseAppUsers", invite);
        return r;
    }

    private static boolean sameNumber(String a, String b) {
        if (a == null || b == null) return false;
        String x = a.replaceAll("\\D", ""), y = b.replaceAll("\\D", "");
        return x.length() >= 10 && y.length() >= 10 && x.endsWith(y.substring(y.length() - 10));
    }

    /**
     * SearchModel {data: {tabs: [{name, content_list, next, url}]}}: a tab each for the signed-up
     * users ("user_card" widgets), the call links and the caller's contacts whose text holds the word.
     */
    private JsonObject searchAll(String text, String caller) {
        String word = text == null ? "" : text.trim().toLowerCase();
        JsonArray people = new JsonArray(), found = new JsonArray(), saved = new JsonArray();
        for (JsonObject u : users.values()) {
            if (!u.get("is_anon").getAsBoolean() && matches(word, str(u, "name"), str(u, "phoneNumber"))) {
                JsonObject w = new JsonObject();
                w.addProperty("id", "user_" + str(u, "user_id"));
                w.addProperty("ty", "user_card");
                w.add("data", u);
                people.add(w);
            }
        }
        for (JsonObject l : links.values()) if (matches(word, str(l, "tag"), str(l, "desc"))) found.add(l);
        for (JsonObject c : contactsOf(caller)) if (matches(word, str(c, "tag"), str(c, "mobileNumber"))) saved.add(c);
        JsonArray tabs = new JsonArray(); // only the tabs that found something
        if (people.size() > 0) tabs.add(tab("People", people));
        if (found.size() > 0) tabs.add(tab("Links", found));
        if (saved.size() > 0) tabs.add(tab("Contacts", saved));
        JsonObject data = new JsonObject();
        data.add("tabs", tabs);
        JsonObject r = new JsonObject();
        r.add("data", data);
        return r;
    }

    private static boolean matches(String word, String... texts) {
        if (word.isEmpty()) return false;
        for (String t : texts) if (t != null && t.toLowerCase().contains(word)) return true;
        return false;
    }

    private static JsonObject tab(String name, JsonArray items) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.add("content_list", items);
        t.add("next", null);
        t.addProperty("url", "");
        return t;
    }

    /**
     * A page of "notification" widgets {id, ty, title, sub_title, created_text, deep_link, user},
     * newest first: one per call in the user's logs, naming the other party (a missed one as a
     * missed call). "offset" and "count" (default 20) page it; "next" names the following page
     * while more remain.
     */
    private JsonObject notifications(String path, Map<String, String> q, String uid) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject log : callLogs.values()) {
            JsonObject shown = logFor(log, uid);
            if (shown == null) continue;
            JsonObject party = shown.getAsJsonArray("users").get(0).getAsJsonObject();
            String name = str(party, "name") != null ? str(party, "name") : "Someone";
            boolean missed = "missed".equals(str(shown, "callDirection"));
            JsonObject n = new JsonObject();
            n.addProperty("id", "N" + str(log, "sessionId"));
            n.addProperty("ty", "notification");
            n.addProperty("title", (missed ? "Missed call from " : "Call with ") + name);
            n.addProperty("sub_title", str(log.getAsJsonObject("tag"), "text"));
            n.addProperty("created_text", java.time.format.DateTimeFormatter.ofPattern("d MMM, HH:mm")
                    .withZone(java.time.ZoneId.systemDefault()).format(java.time.Instant.ofEpochMilli(log.get("c").getAsLong())));
            n.addProperty("deep_link", "https://app.example/myCallLogs");
            if (party.has("user_id")) n.add("user", party);
            all.add(0, n);
        }
        int offset = q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : 0;
        int count = q.containsKey("count") ? Integer.parseInt(q.get("count")) : 20;
        JsonArray list = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + count; i++) list.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("content_list", list);
        if (offset + count < all.size()) data.addProperty("next", path + "?offset=" + (offset + count) + "&count=" + count);
        else data.add("next", null);
        JsonObject page = new JsonObject();
        page.add("data", data);
        return page;
    }

    // ---- feed: posts, comments, reactions, reports (feed area) ----
    // A post record: {id, uid, title, category {cat_id, cat_name}, location {text, lonLat [lon, lat]},
    // media [MediaItem json], created (ms), shares, reactions {key: [uid...]}} ("seen" is kept as a
    // reaction). A comment record: {id, postId, parent, uid, text, created, reactions {key: [uid...]}}.
    // The feed, a post page, comment pages and map clusters are all composed from these on request.

    private static final int FEED_PAGE = 5, COMMENT_PAGE = 10;
    private static final int LIKED = 12; // ReactionData.cur of a post the caller likes
    private final Map<String, JsonObject> posts = new LinkedHashMap<>();      // postId -> post record
    private final Map<String, JsonObject> comments = new LinkedHashMap<>();   // commentId -> comment record
    private final Map<String, String> categories = new LinkedHashMap<>();     // category name -> cat_id
    private final List<JsonObject> reports = new ArrayList<>();

    /** A person other than the app's user (a post author, a commenter); returns the uid. */
    public synchronized String addUser(String name) {
        JsonObject u = newUser(null, name, null);
        u.addProperty("is_anon", false);
        return str(u, "user_id");
    }

    /**
     * Stores a post by [uid] and returns its id; the one place a post enters (the composer's route
     * can hand its body's parts here). [media] holds MediaItem json ({ty, link_data}), or null.
     */
    public synchronized String addPost(String uid, String title, String category, String place,
                                       double lat, double lon, JsonArray media) {
        JsonObject p = new JsonObject();
        String id = "P" + (++seq);
        p.addProperty("id", id);
        p.addProperty("uid", uid);
        p.addProperty("title", title);
        if (category != null) {
            JsonObject c = new JsonObject();
            c.addProperty("cat_id", categories.computeIfAbsent(category, k -> "C" + (categories.size() + 1)));
            c.addProperty("cat_name", category);
            p.add("category", c);
        }
        JsonObject loc = new JsonObject();
        loc.addProperty("text", place);
        JsonArray lonLat = new JsonArray();
        lonLat.add(lon);
        lonLat.add(lat);
        loc.add("lonLat", lonLat);
        p.add("location", loc);
        p.add("media", media != null ? media : new JsonArray());
        p.addProperty("created", System.currentTimeMillis());
        p.addProperty("shares", 0);
        p.add("reactions", new JsonObject());
        posts.put(id, p);
        return id;
    }

    /** Comments that reached the stand-in for a post (replies included), oldest first. */
    public synchronized List<String> commentTexts(String postId) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : comments.values()) if (postId.equals(str(c, "postId"))) out.add(str(c, "text"));
        return out;
    }

    /** The uids that reacted with [key] ("thumbsUp", "seen") to a post, or null for no such post. */
    public synchronized List<String> reactors(String postId, String key) {
        JsonObject p = posts.get(postId);
        return p == null ? null : uids(p.getAsJsonObject("reactions"), key);
    }

    /** Reports received, each {type, id, reportingReason, parent-id, post-id, by}. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized boolean hasPost(String postId) {
        return posts.containsKey(postId);
    }

    /** The feed page of a user's posts (newest first), as the profile page lists them. */
    public synchronized JsonObject userPostsPage(String uid, String viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : posts.values()) if (uid.equals(str(p, "uid"))) list.add(0, p);
        return feedPageOf(list, null, viewer);
    }

    /** The media_post widget of a post as [viewer] sees it. */
    public synchronized JsonObject postWidget(String postId, String viewer) {
        JsonObject p = posts.get(postId);
        return p == null ? null : postWidget(p, viewer);
    }

    /**
     * /v2/feed: newest first, or nearest first for type=distance; "cat" keeps the listed categories,
     * topright/bottomleft keep the posts inside, visualMediaOnly those with media. With
     * allowCompression (the map) posts sharing a grid cell of the area come as one post_cluster.
     */
    private JsonObject feedPage(String path, Map<String, String> q, String viewer) {
        List<String> cats = q.containsKey("cat") ? List.of(q.get("cat").split(",")) : null;
        double[] ne = latLng(q.get("topright")), sw = latLng(q.get("bottomleft")), at = latLng(q.get("location"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : posts.values()) {
            JsonObject c = p.getAsJsonObject("category");
            if (cats != null && (c == null || !cats.contains(str(c, "cat_id")))) continue;
            double[] ll = postLatLng(p);
            if (ne != null && sw != null && (ll[0] > ne[0] || ll[0] < sw[0] || ll[1] > ne[1] || ll[1] < sw[1])) continue;
            if ("true".equals(q.get("visualMediaOnly")) && p.getAsJsonArray("media").size() == 0) continue;
            list.add(0, p);
        }
        if ("distance".equals(q.get("type")) && at != null) {
            list.sort(java.util.Comparator.comparingDouble(p -> {
                double[] ll = postLatLng(p);
                return Math.hypot(ll[0] - at[0], ll[1] - at[1]);
            }));
        }
        if ("true".equals(q.get("allowCompression")) && ne != null && sw != null) return clusters(list, ne, sw, q, viewer);
        int from = q.containsKey("page") ? Integer.parseInt(q.get("page")) * FEED_PAGE : 0;
        List<JsonObject> slice = list.subList(Math.min(from, list.size()), Math.min(from + FEED_PAGE, list.size()));
        String next = null;
        if (from + FEED_PAGE < list.size()) {
            Map<String, String> nq = new LinkedHashMap<>(q);
            nq.put("page", String.valueOf(from / FEED_PAGE + 1));
            next = path + "?" + queryString(nq);
        }
        return feedPageOf(slice, next, viewer);
    }

    /** Map markers: a post alone in its cell (an 8 x 8 grid over the area) or a cluster of the cell's posts. */
    private JsonObject clusters(List<JsonObject> list, double[] ne, double[] sw, Map<String, String> q, String viewer) {
        double dLat = (ne[0] - sw[0]) / 8, dLng = (ne[1] - sw[1]) / 8;
        Map<String, List<JsonObject>> cells = new LinkedHashMap<>();
        for (JsonObject p : list) {
            double[] ll = postLatLng(p);
            String cell = (int) Math.floor((ll[0] - sw[0]) / dLat) + ":" + (int) Math.floor((ll[1] - sw[1]) / dLng);
            cells.computeIfAbsent(cell, k -> new ArrayList<>()).add(p);
        }
        List<JsonObject> widgets = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : cells.entrySet()) {
            List<JsonObject> in = e.getValue();
            if (in.size() == 1) {
                widgets.add(postWidget(in.get(0), viewer));
                continue;
            }
            String[] rc = e.getKey().split(":");
            double s = sw[0] + Integer.parseInt(rc[0]) * dLat, w = sw[1] + Integer.parseInt(rc[1]) * dLng;
            Map<String, String> cq = new LinkedHashMap<>();
            cq.put("topright", (s + dLat) + "," + (w + dLng));
            cq.put("bottomleft", s + "," + w);
            cq.put("type", "bound");
            if (q.containsKey("cat")) cq.put("cat", q.get("cat"));
            Map<String, JsonObject> perCat = new LinkedHashMap<>();
            JsonArray media = new JsonArray();
            for (JsonObject p : in) {
                p.getAsJsonArray("media").forEach(media::add);
                JsonObject c = p.getAsJsonObject("category");
                if (c == null) continue;
                JsonObject cd = perCat.computeIfAbsent(str(c, "cat_id"), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("cat_id", k);
                    o.addProperty("cat_title", str(c, "cat_name"));
                    o.addProperty("post_count", 0);
                    return o;
                });
                cd.addProperty("post_count", cd.get("post_count").getAsInt() + 1);
            }
            JsonArray catList = new JsonArray();
            perCat.values().forEach(catList::add);
            JsonObject data = new JsonObject();
            data.add("media", media);
            data.add("location", in.get(0).get("location"));
            data.add("category_list", catList);
            data.addProperty("total_post_count", in.size());
            data.addProperty("url", "/v2/feed?" + queryString(cq));
            data.addProperty("text", in.size() + " posts");
            JsonObject w2 = new JsonObject();
            w2.addProperty("id", "cluster-" + e.getKey());
            w2.addProperty("ty", "post_cluster");
            w2.add("data", data);
            widgets.add(w2);
        }
        JsonArray content = new JsonArray();
        widgets.forEach(content::add);
        return pageOf(content, null);
    }

    private JsonObject feedPageOf(List<JsonObject> list, String next, String viewer) {
        JsonArray content = new JsonArray();
        for (JsonObject p : list) content.add(postWidget(p, viewer));
        return pageOf(content, next);
    }

    private static JsonObject pageOf(JsonArray content, String next) {
        JsonObject data = new JsonObject();
        data.add("content_list", content);
        data.addProperty("next", next);
        JsonObject page = new JsonObject();
        page.add("data", data);
        return page;
    }

    // ---- calls ----

    /** A stored link as the call page reads it: callable (isAvailable) while active and in its hours now, with a message (atMsg). */
    private JsonObject callableLink(JsonObject l) {
        JsonObject r = l.deepCopy();
        String name = r.has("user") && r.get("user").isJsonObject() ? str(r.getAsJsonObject("user"), "name") : str(r, "tag");
        boolean active = !r.has("active") || r.get("active").getAsBoolean();
        boolean open = active && inHours(r, java.time.LocalDateTime.now());
        r.addProperty("isAvailable", open);
        r.addProperty("atMsg", open ? "Secure call: " + name + " takes calls on this link"
                : active ? name + " takes calls on this link only at the hours set" : name + " takes no calls on this link now");
        return r;
    }

    /**
     * Whether [at] falls in the link's hours: a day its repeat names (DAILY and ONCE any day,
     * MON_TO_FRI, CUSTOM its days) and, for CUSTOM availability, one of its timings {sTime, eTime}
     * ("HH:mm"; one that ends before it starts runs past midnight).
     */
    private static boolean inHours(JsonObject l, java.time.LocalDateTime at) {
        JsonObject repeat = l.has("repeat") && l.get("repeat").isJsonObject() ? l.getAsJsonObject("repeat") : new JsonObject();
        JsonArray days = repeat.has("days") && repeat.get("days").isJsonArray() ? repeat.getAsJsonArray("days") : new JsonArray();
        String type = String.valueOf(str(repeat, "type"));
        if (type.equals("MON_TO_FRI") && at.getDayOfWeek().getValue() > 5) return false;
        if (type.equals("CUSTOM") && !days.contains(new JsonPrimitive(at.getDayOfWeek().name().substring(0, 3)))) return false;
        JsonObject availability = l.has("availability") && l.get("availability").isJsonObject() ? l.getAsJsonObject("availability") : new JsonObject();
        if (!"CUSTOM".equals(str(availability, "type"))) return true;
        java.time.format.DateTimeFormatter hm = java.time.format.DateTimeFormatter.ofPattern("H:mm");
        java.time.LocalTime now = at.toLocalTime();
        if (availability.has("timings")) for (JsonElement e : availability.getAsJsonArray("timings")) {
            java.time.LocalTime from = java.time.LocalTime.parse(str(e.getAsJsonObject(), "sTime"), hm);
            java.time.LocalTime to = java.time.LocalTime.parse(str(e.getAsJsonObject(), "eTime"), hm);
            boolean in = from.isBefore(to) ? !now.isBefore(from) && now.isBefore(to) : !now.isBefore(from) || now.isBefore(to);
            if (in) return true;
        }
        return false;
    }

    /** The uid a call through [linkId] reaches: a stored link's owner, else the user whose own link it is (user id or phone number). */
    private String calleeIdOf(String linkId) {
        if (linkId == null) return null;
        if (links.containsKey(linkId)) return str(links.get(linkId), "uid");
        JsonObject u = users.containsKey(linkId) ? users.get(linkId) : userByPhone(linkId);
        return u == null ? null : str(u, "user_id");
    }

    /** Whom a call goes to: the owner of the link it was made on ("linkId"), else one named by "title". */
    private JsonObject calleeOf(Map<String, String> q) {
        JsonObject link = q.get("linkId") == null ? null : links.get(q.get("linkId"));
        if (link != null && link.has("user") && link.get("user").isJsonObject()) return link.getAsJsonObject("user");
        String calleeId = calleeIdOf(q.get("linkId"));
        if (calleeId != null) return users.get(calleeId);
        JsonObject callee = new JsonObject();
        callee.addProperty("name", q.get("title") != null ? q.get("title") : "Unknown");
        return callee;
    }

    /** MediaPostWidgetDataConfig {id, ty, data: MediaPostData} of a post, as [viewer] sees it. */
    private JsonObject postWidget(JsonObject p, String viewer) {
        JsonObject r = p.getAsJsonObject("reactions");
        List<String> likes = uids(r, "thumbsUp"), seen = uids(r, "seen");
        JsonObject d = new JsonObject();
        d.add("user_data", author(str(p, "uid")));
        d.addProperty("created", ago(p.get("created").getAsLong()));
        d.add("location", p.get("location"));
        d.add("media", p.get("media"));
        d.addProperty("title", str(p, "title"));
        List<JsonObject> top = topComments(str(p, "id"));
        d.addProperty("total_comment", commentTexts(str(p, "id")).size());
        d.add("comment_data", commentData(str(p, "id"), top, 0, viewer));
        d.add("category", p.get("category"));
        JsonObject like = new JsonObject();
        like.addProperty("id", LIKED);
        like.addProperty("key", "thumbsUp");
        like.addProperty("dname", "Like");
        like.addProperty("reactionCount", likes.size());
        JsonArray allowed = new JsonArray();
        allowed.add(like);
        JsonObject info = new JsonObject();
        info.addProperty("count", likes.size());
        info.addProperty("postText", "like");
        info.addProperty("postPluralText", "likes");
        JsonObject reactions = new JsonObject();
        boolean liked = viewer != null && likes.contains(viewer);
        reactions.addProperty("cur", liked ? LIKED : 0);
        reactions.add("allowed", allowed);
        reactions.add("intendedReaction", info);
        if (liked) reactions.add("alreadySelectedReactionData", like);
        d.add("reactions", reactions);
        d.addProperty("share_text", str(p, "title"));
        JsonObject views = new JsonObject();
        JsonArray faces = new JsonArray();
        for (String uid : seen) {
            String img = str(users.get(uid), "image_url");
            if (img != null && faces.size() < 3) faces.add(img);
        }
        views.add("image_url", faces);
        views.addProperty("view_count", seen.size());
        views.addProperty("view_text", "%d views");
        d.add("views", views);
        d.addProperty("shareCount", p.get("shares").getAsLong());
        JsonObject w = new JsonObject();
        w.addProperty("id", str(p, "id"));
        w.addProperty("ty", "media_post");
        w.add("data", d);
        return w;
    }

    private List<JsonObject> topComments(String postId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments.values()) {
            if (postId.equals(str(c, "postId")) && str(c, "parent") == null) out.add(0, c); // newest first
        }
        return out;
    }

    /** CommentData {comments, next} of top-level comments from index [from], replies nested. */
    private JsonObject commentData(String postId, List<JsonObject> top, int from, String viewer) {
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + COMMENT_PAGE, top.size()); i++) list.add(commentWidget(top.get(i), viewer));
        JsonObject cd = new JsonObject();
        cd.add("comments", list);
        if (from + COMMENT_PAGE < top.size()) {
            JsonObject next = new JsonObject();
            next.addProperty("url", "/v1/post/" + postId + "/comments?from=" + (from + COMMENT_PAGE));
            next.addProperty("text", "View more comments");
            cd.add("next", next);
        }
        return cd;
    }

    private JsonObject commentPage(JsonObject p, Map<String, String> q, String viewer) {
        int from = q.containsKey("from") ? Integer.parseInt(q.get("from")) : 0;
        return commentData(str(p, "id"), topComments(str(p, "id")), from, viewer);
    }

    /** CommentWidgetDataConfig of a comment, its replies (oldest first) under comment_data. */
    private JsonObject commentWidget(JsonObject c, String viewer) {
        JsonArray replies = new JsonArray();
        for (JsonObject r : comments.values()) if (str(c, "id").equals(str(r, "parent"))) replies.add(commentWidget(r, viewer));
        JsonObject cd = new JsonObject();
        cd.add("comments", replies);
        JsonObject r = c.getAsJsonObject("reactions");
        JsonObject w = new JsonObject();
        w.addProperty("id", str(c, "id"));
        w.addProperty("ty", "comment");
        w.addProperty("storyId", str(c, "postId"));
        w.addProperty("created", ago(c.get("created").getAsLong()));
        w.add("user_data", author(str(c, "uid")));
        w.addProperty("reply_count", String.valueOf(replies.size()));
        w.addProperty("text", str(c, "text"));
        w.add("comment_data", cd);
        w.addProperty("upVote", uids(r, "upvote").size());
        w.addProperty("downVote", uids(r, "downvote").size());
        w.addProperty("cur", uids(r, "upvote").contains(viewer) ? "upvote" : uids(r, "downvote").contains(viewer) ? "downvote" : null);
        w.add("media", new JsonArray());
        return w;
    }

    /** PostCommentRequest {text, postId, rtcid (the comment replied to)} -> PostCommentResponse {id}. */
    private Reply addComment(JsonObject p, JsonObject b, String caller) {
        if (caller == null || !users.containsKey(caller)) return generic(401, false, "Sign in to comment");
        String parent = str(b, "rtcid");
        if (parent != null && !comments.containsKey(parent)) return generic(404, false, "No such comment");
        JsonObject r = new JsonObject();
        r.addProperty("id", addComment(caller, str(p, "id"), parent, str(b, "text")));
        return ok(r);
    }

    /** Stores a comment by [uid] on a post ([parent]: the comment it replies to, or null); returns its id. */
    public synchronized String addComment(String uid, String postId, String parent, String text) {
        JsonObject c = new JsonObject();
        String id = "M" + (++seq);
        c.addProperty("id", id);
        c.addProperty("postId", postId);
        c.addProperty("parent", parent);
        c.addProperty("uid", uid);
        c.addProperty("text", text);
        c.addProperty("created", System.currentTimeMillis());
        c.add("reactions", new JsonObject());
        comments.put(id, c);
        return id;
    }

    /** Only the comment's writer or the post's owner may delete it; its replies go with it. */
    private Reply deleteComment(JsonObject p, String commentId, String caller) {
        JsonObject c = comments.get(commentId);
        if (c == null || !str(p, "id").equals(str(c, "postId"))) return generic(404, false, "No such comment");
        if (caller == null || !(caller.equals(str(c, "uid")) || caller.equals(str(p, "uid")))) return generic(403, false, "Not yours");
        comments.values().removeIf(r -> commentId.equals(str(r, "parent")));
        comments.remove(commentId);
        return generic(200, true, "Comment deleted");
    }

    private Reply deletePost(JsonObject p, String caller) {
        if (caller == null || !caller.equals(str(p, "uid"))) return generic(403, false, "Not yours");
        posts.remove(str(p, "id"));
        comments.values().removeIf(c -> str(p, "id").equals(str(c, "postId")));
        return generic(200, true, "Post deleted");
    }

    /** POST adds the caller under [key], DELETE takes them off. */
    private Reply react(JsonObject reactions, String key, String caller, boolean add) {
        if (caller == null || !users.containsKey(caller)) return generic(401, false, "Sign in to react");
        JsonArray list = reactions.has(key) ? reactions.getAsJsonArray(key) : new JsonArray();
        reactions.add(key, list);
        list.remove(new com.google.gson.JsonPrimitive(caller));
        if (add) list.add(caller);
        return generic(200, true, add ? "Reacted" : "Reaction removed");
    }

    /** PostSeenData {users} of the given uids. */
    private JsonObject userPage(JsonArray uids) {
        JsonArray list = new JsonArray();
        if (uids != null) for (JsonElement e : uids) {
            JsonObject u = users.get(e.getAsString());
            if (u != null) list.add(u);
        }
        JsonObject r = new JsonObject();
        r.add("users", list);
        return r;
    }

    private Reply report(JsonObject b, String caller) {
        if (str(b, "id") == null) return generic(400, false, "Nothing reported");
        JsonObject r = b.deepCopy();
        r.addProperty("by", caller);
        reports.add(r);
        JsonObject ok = new JsonObject();
        ok.addProperty("success", true);
        ok.addProperty("msg", "Thanks, we will look into it");
        return ok(ok);
    }

    /** TrackPostRequest {seen: [postId], postListen}: the caller joins each post's "seen". */
    private Reply markSeen(JsonObject b, String caller) {
        if (caller != null && b.has("seen")) for (JsonElement e : b.getAsJsonArray("seen")) {
            JsonObject p = posts.get(e.getAsString());
            if (p != null && !uids(p.getAsJsonObject("reactions"), "seen").contains(caller)) react(p.getAsJsonObject("reactions"), "seen", caller, true);
        }
        return generic(200, true, "Seen");
    }

    private Reply share(Map<String, String> q) {
        JsonObject p = "post".equals(q.get("eType")) ? posts.get(q.get("eid")) : null;
        if (p != null) p.addProperty("shares", p.get("shares").getAsInt() + 1);
        return generic(p == null ? 404 : 200, p != null, p == null ? "Nothing to share" : "Shared");
    }

    /** CategoryFiltersData {data: {category_list: [FilterItem]}}: the categories of the posts held. */
    private JsonObject categoryList() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : categories.entrySet()) {
            boolean used = posts.values().stream().anyMatch(p -> p.has("category")
                    && e.getValue().equals(str(p.getAsJsonObject("category"), "cat_id")));
            if (!used) continue;
            JsonObject f = new JsonObject();
            f.addProperty("cat_id", e.getValue());
            f.addProperty("cat_name", e.getKey());
            list.add(f);
        }
        JsonObject data = new JsonObject();
        data.add("category_list", list);
        JsonObject r = new JsonObject();
        r.add("data", data);
        return r;
    }

    private JsonObject author(String uid) {
        JsonObject u = users.get(uid) != null ? users.get(uid).deepCopy() : new JsonObject();
        u.addProperty("user_id", uid);
        if (!u.has("profession")) u.addProperty("profession", "");
        if (!u.has("cc")) u.addProperty("cc", 0); // calls made to them through the app
        return u;
    }

    private static List<String> uids(JsonObject reactions, String key) {
        List<String> out = new ArrayList<>();
        if (reactions != null && reactions.has(key)) reactions.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static double[] postLatLng(JsonObject p) {
        JsonArray lonLat = p.getAsJsonObject("location").getAsJsonArray("lonLat");
        return new double[] {lonLat.get(1).getAsDouble(), lonLat.get(0).getAsDouble()};
    }

    /** "lat,lng" -> {lat, lng}; null when absent or not numbers ("null,null"). */
    private static double[] latLng(String s) {
        try {
            String[] v = s.split(",");
            return new double[] {Double.parseDouble(v[0]), Double.parseDouble(v[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String ago(long millis) {
        long min = (System.currentTimeMillis() - millis) / 60000;
        return min < 1 ? "Just now" : min < 60 ? min + " min ago" : min < 1440 ? (min / 60) + " h ago" : (min / 1440) + " d ago";
    }

    private static String queryString(Map<String, String> q) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : q.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(java.net.URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    // ---- composer: new posts (composer area) ----

    private static final String MEDIA_BUCKET = "hb-media/";

    /**
     * StoryRequest {title, category, location {displayLocation, coordinates [lat, lng]}, mediaItems
     * [{type, loc {path}, duration, del}]} -> the new post's media_post widget. Media links point at
     * the uploaded objects: the bucket's address is where the S3 stand-in keeps them (zero.s3).
     */
    private Reply createPost(JsonObject b, String caller) {
        if (caller == null || !users.containsKey(caller)) return generic(401, false, "Sign in to post");
        JsonArray media = new JsonArray();
        if (b.has("mediaItems")) for (JsonElement e : b.getAsJsonArray("mediaItems")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("del") && m.get("del").getAsBoolean() || !m.has("loc") || m.get("loc").isJsonNull()) continue;
            JsonObject link = new JsonObject();
            link.addProperty("mid", mediaUrl(str(m.getAsJsonObject("loc"), "path")));
            JsonObject item = new JsonObject();
            item.addProperty("ty", str(m, "type"));
            item.addProperty("version", "1");
            item.add("link_data", link);
            item.addProperty("duration", m.has("duration") ? m.get("duration").getAsInt() : 0);
            media.add(item);
        }
        String title = str(b, "title");
        if ((title == null || title.isBlank()) && media.size() == 0) return generic(400, false, "Nothing to post");
        JsonObject loc = b.getAsJsonObject("location");
        JsonArray at = loc.getAsJsonArray("coordinates");
        String id = addPost(caller, title, str(b, "category"), str(loc, "displayLocation"),
                at.get(0).getAsDouble(), at.get(1).getAsDouble(), media);
        return ok(postWidget(id, caller));
    }

    /** The URL of an uploaded object from its storage key: where the S3 stand-in keeps the bucket (zero.s3). */
    private static String mediaUrl(String key) {
        return System.getProperty("zero.s3", "") + MEDIA_BUCKET + key;
    }

    // ---- helpers ----

    /** FeedPage {data: {content_list, next}}; "count" caps the list. */
    private JsonObject page(Iterable<JsonObject> items, Map<String, String> q) {
        int count = q.containsKey("count") ? Integer.parseInt(q.get("count")) : Integer.MAX_VALUE;
        List<JsonObject> all = new ArrayList<>();
        items.forEach(all::add);
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && list.size() < count; i--) list.add(all.get(i)); // newest first
        return pageOf(list, null);
    }

    private JsonObject newUser(String phone, String name, String email) {
        String uid = "U" + (++seq);
        JsonObject u = new JsonObject();
        u.addProperty("user_id", uid);
        u.addProperty("name", name != null ? name : phone != null ? phone : "User " + uid);
        if (phone != null) u.addProperty("phoneNumber", phone);
        if (email != null) u.addProperty("email", email);
        u.addProperty("sign_up_time", System.currentTimeMillis());
        u.addProperty("is_anon", phone == null && email == null);
        u.addProperty("mCallLink", LINK_BASE + uid);
        users.put(uid, u);
        return u;
    }

    private JsonObject userByPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(str(u, "phoneNumber"))).findFirst().orElse(null);
    }

    private JsonObject userByEmail(String email) {
        return email == null ? null
                : users.values().stream().filter(u -> email.equals(str(u, "email"))).findFirst().orElse(null);
    }

    private String tokenOf(String uid) {
        return tokens.entrySet().stream().filter(e -> e.getValue().equals(uid))
                .map(Map.Entry::getKey).findFirst().orElseGet(() -> newToken(uid));
    }

    private String newToken(String uid) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, uid);
        return token;
    }

    private static JsonObject session(String uid, String token) {
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid);
        r.addProperty("token", token);
        return r;
    }

    /** The caller's uid from the "token" (or "Authorization: Bearer") header, else the "uid" header. */
    private String caller(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (token == null && auth != null) token = auth.replaceFirst("(?i)^Bearer\\s+", "");
        synchronized (this) {
            if (token != null && tokens.containsKey(token)) return tokens.get(token);
        }
        return ex.getRequestHeaders().getFirst("uid");
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    /** GenericResponse {success, message}. */
    private static Reply generic(int status, boolean success, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("message", message);
        return new Reply(status, r);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        String s = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(s);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            q.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
