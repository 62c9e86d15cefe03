/*
 * Stand-in for the app's own backend (the https://*.example hosts and 203.0.113.10 that the code
 * names), used by the tests and the start command. A small HTTP server on 127.0.0.1 (JDK
 * com.sun.net.httpserver + Gson) that keeps its state in memory and computes each answer from the
 * requests: app config, guest registration, device update, OTP send/check, login, users, call
 * links, contacts, meetings and call logs. Paths, bodies and JSON field names follow the app's
 * Retrofit interface app.network.ApiService and the Gson models it parses. The app is pointed at
 * it with the system property zero.backend=http://127.0.0.1:PORT (see app.network.ApiClient).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
    private final Map<String, JsonObject> contacts = new LinkedHashMap<>(); // id -> contact
    private final Map<String, JsonObject> callLogs = new LinkedHashMap<>(); // sessionId -> log
    private final Map<String, JsonObject> meetings = new LinkedHashMap<>(); // roomId -> RoomDetails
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
        // App start
        if (get && path.equals("/v1/appConfig")) return ok(appConfig());
        if (post && path.equals("/v1/user/guest")) return ok(registerGuest(b));
        if (post && p.length == 4 && path.startsWith("/v1/user/") && p[3].equals("updateDevice")) return updateDevice(p[2], b);
        // Sign-in
        if (post && path.equals("/v1/otp/send")) return sendOtp(b);
        if (get && p.length == 3 && path.startsWith("/v1/phoneNumber/")) return ok(checkPhone(p[2], q.get("otp")));
        if (post && path.equals("/v1/user/login")) return login(b, q.get("type"));
        if (get && p.length == 3 && path.startsWith("/v1/user/")) {
            JsonObject u = users.get(p[2]);
            return u == null ? generic(404, false, "No such user") : ok(u);
        }
        // My links
        if (post && path.equals("/v1/link/create")) return ok(createLink(b, caller));
        if (get && path.equals("/v1/link/getMyLinks")) return ok(myLinksPage(q, caller));
        if (get && path.equals("/v1/link/get")) {
            JsonObject l = links.get(q.get("clid"));
            return l == null ? generic(404, false, "No such link") : ok(l);
        }
        if (post && path.equals("/v1/link/update")) return updateLink(b, q.get("clid"));
        if (del && path.equals("/v1/link/delete")) {
            return links.remove(String.valueOf(q.get("clid"))) == null
                    ? generic(404, false, "No such link") : generic(200, true, "Link deleted");
        }
        // Share a call link (OTP)
        if (get && path.equals("/v1/link/generateCaptcha")) return captcha(q.get("clid"));
        if (get && path.equals("/v1/link/getLinkFromCaptcha")) {
            JsonObject l = links.get(String.valueOf(captchas.get(q.get("captchaId"))));
            return l == null ? generic(404, false, "No such code") : ok(l);
        }
        // Contacts
        if (post && path.equals("/v1/link/saveContact")) return saveContact(b);
        if (get && path.equals("/v1/link/getMyContacts")) return ok(page(contacts.values(), q));
        if (del && path.equals("/v1/link/deleteContact")) return deleteContact(q.get("clid"));
        // Meetings and call logs
        if (post && path.equals("/v1/meeting/startMeeting")) return ok(startMeeting(q, caller));
        if (post && p.length == 4 && path.startsWith("/v1/meeting/callLogs/")) return ok(postCallLog(p[3], b, caller));
        if (get && path.equals("/v1/meeting/myCallLogs")) return ok(page(callLogs.values(), q));
        if (del && path.equals("/v1/meeting/deleteLog")) {
            return callLogs.remove(String.valueOf(q.get("sessionId"))) == null
                    ? generic(404, false, "No such log") : generic(200, true, "Log deleted");
        }
        if (get && path.equals("/v1/meeting/getAuthToken")) return authToken(q, caller);
        if (post && p.length == 4 && path.startsWith("/v1/meeting/startSession/")) return startSession(p[3], b);
        if (post && p.length == 4 && path.startsWith("/v1/meeting/endSession/")) return endSession(p[3], false);
        if (post && p.length == 4 && path.startsWith("/v1/meeting/sessionCancelled/")) return endSession(p[3], true);
        if (get && p.length == 4 && path.startsWith("/v1/meeting/getRoomDetails/")) {
            JsonObject m = meetings.get(p[3]);
            return m == null ? generic(404, false, "No such room") : ok(m);
        }
        if (get && p.length == 4 && path.startsWith("/v1/user/idFromHandle/")) return ok(userByHandle(p[3]));
        return generic(404, false, "No route " + route);
    }

    // ---- app start ----

    private JsonObject appConfig() {
        long missed = callLogs.values().stream()
                .filter(l -> "missed".equals(str(l, "callDirection"))).count();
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
        String uid = u.get("user_id").getAsString();
        String token = newToken(uid);
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        r.add("user_data", u);
        r.addProperty("multiple", false);
        return ok(r);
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

    /** UpdateLink {id|itemId, tag, showLog, callLinkType, uli, desc, active, availability, repeat}. */
    private Reply updateLink(JsonObject b, String clid) {
        String id = clid != null ? clid : str(b, "id") != null ? str(b, "id") : str(b, "itemId");
        JsonObject l = id == null ? null : links.get(id);
        if (l == null) return generic(404, false, "No such link");
        for (String k : new String[] {"tag", "showLog", "callLinkType", "active", "availability", "repeat"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) l.add(k, b.get(k));
        }
        if (b.has("desc") && !b.get("desc").isJsonNull()) l.add("description", b.get("desc"));
        return generic(200, true, "Link updated");
    }

    /**
     * FeedPage of the links, newest first; a signed-in caller who made links gets first the
     * static_link card (StaticLinkDataConfig) of the oldest one, their quick call link.
     */
    private JsonObject myLinksPage(Map<String, String> q, String caller) {
        JsonObject page = page(links.values(), q);
        JsonObject own = caller == null || caller.isEmpty() ? null : links.values().stream()
                .filter(l -> caller.equals(str(l, "uid"))).findFirst().orElse(null);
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

    /** SaveContact {name, mobileNumber, isSaved} or {participantId, linkId, linkTag, ...}. */
    private Reply saveContact(JsonObject b) {
        String linkId = str(b, "linkId");
        String name = str(b, "name") != null ? str(b, "name") : str(b, "linkTag");
        String key = linkId != null ? linkId : str(b, "mobileNumber");
        if (key == null) return generic(400, false, "linkId or mobileNumber required");
        JsonObject c = contacts.values().stream().filter(x -> key.equals(str(x, "key"))).findFirst().orElse(null);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", "C" + (++seq));
            c.addProperty("ty", "call2_contacts");
            c.addProperty("key", key);
            JsonObject l = linkId == null ? null : links.get(linkId);
            c.addProperty("linkUrl", l != null ? str(l, "linkUrl") : LINK_BASE + c.get("id").getAsString());
            contacts.put(c.get("id").getAsString(), c);
        }
        c.addProperty("tag", name != null ? name : key);
        if (str(b, "mobileNumber") != null) c.addProperty("mobileNumber", str(b, "mobileNumber"));
        return generic(200, true, "Contact saved");
    }

    private Reply deleteContact(String clid) {
        // clid is the id at the end of the contact's link, as DeepLinkHandler.extractId finds it.
        boolean removed = clid != null && contacts.values().removeIf(
                c -> clid.equals(str(c, "id")) || (LINK_BASE + clid).equals(str(c, "linkUrl")));
        return removed ? generic(200, true, "Contact deleted") : generic(404, false, "No such contact");
    }

    // ---- meetings and call logs ----

    /** Query type, title, manage -> MeetingModel {active, roomId, roomTPId}; a call leaves a log. */
    private JsonObject startMeeting(Map<String, String> q, String caller) {
        String roomId = "R" + (++seq);
        if ("call".equals(q.get("type"))) {
            JsonObject callee = new JsonObject();
            callee.addProperty("name", q.get("title") != null ? q.get("title") : "Unknown");
            JsonObject log = log(roomId, callee);
            log.addProperty("callDirection", "outgoing");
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
     * user id): live while that user hosts an active room, whose id is cUrl's last segment.
     */
    private JsonObject userByHandle(String handle) {
        JsonObject link = links.get(handle);
        String uid = link != null ? str(link, "uid") : handle;
        JsonObject u = uid == null ? null : users.get(uid);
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
        log.addProperty("time", java.time.Instant.ofEpochMilli(now).toString());
        log.addProperty("c", now);
        log.addProperty("sessionId", sessionId);
        callLogs.put(sessionId, log);
        return log;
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

    // ---- helpers ----

    /** FeedPage {data: {content_list, next}}; "count" caps the list. */
    private JsonObject page(Iterable<JsonObject> items, Map<String, String> q) {
        int count = q.containsKey("count") ? Integer.parseInt(q.get("count")) : Integer.MAX_VALUE;
        List<JsonObject> all = new ArrayList<>();
        items.forEach(all::add);
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && list.size() < count; i--) list.add(all.get(i)); // newest first
        JsonObject data = new JsonObject();
        data.add("content_list", list);
        data.add("next", null);
        JsonObject page = new JsonObject();
        page.add("data", data);
        return page;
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
