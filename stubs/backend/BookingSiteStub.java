/*
 * Stand-in for the outside vaccination booking site that BookVaccinationActivity opens in its
 * WebView (it cannot be had here). A small HTTP server on 127.0.0.1 serving:
 *  - GET /autobook-vaccine: the booking page with the element ids the app's script fills and
 *    clicks (textArea, btnRequestOtp, otp, btnConfirmOTP); its own script posts what they hold.
 *  - POST /autobook-vaccine/otp: the textArea text (the app's saved UserOperator JSON); checks
 *    name, phone and place, issues a six-digit OTP for the phone and "sends" it as an SMS text.
 *  - POST /autobook-vaccine/confirm {otp}: a right OTP books a slot for the details and answers
 *    {booked, next: "/vaccinebooked?ref=..."}; a wrong one gets 401.
 *  - GET /vaccinebooked?ref=: the confirmation page of that booking.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class BookingSiteStub {
    private static final String PAGE = "<!doctype html><html><body><h3>Book a vaccination slot</h3>"
            + "<textarea id='textArea'></textarea><button id='btnRequestOtp'>Get OTP</button>"
            + "<input id='otp'><button id='btnConfirmOTP'>Confirm</button><p id='status'></p><script>"
            + "function send(path,body,then){fetch(path,{method:'POST',body:body}).then(function(r){return r.json()}).then(then)}"
            + "function show(a){document.getElementById('status').textContent=a.message}"
            + "document.getElementById('btnRequestOtp').onclick=function(){send('/autobook-vaccine/otp',"
            + "document.getElementById('textArea').value,show)};"
            + "document.getElementById('btnConfirmOTP').onclick=function(){send('/autobook-vaccine/confirm',"
            + "JSON.stringify({otp:document.getElementById('otp').value}),function(a){if(a.booked)location.href=a.next;else show(a)})};"
            + "</script></body></html>";

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    // State, guarded by "this".
    private JsonObject pending;                                        // details waiting for their OTP
    private String pendingOtp;
    private final Map<String, String> sms = new HashMap<>();           // phone -> last SMS text
    private final Map<String, JsonObject> bookings = new HashMap<>();  // ref -> booking
    private int seq;

    private BookingSiteStub(HttpServer server) {
        this.server = server;
    }

    public static BookingSiteStub start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BookingSiteStub site = new BookingSiteStub(http);
        http.createContext("/", site::handle);
        http.start();
        return site;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS text "sent" to this phone, or null. */
    public synchronized String lastSms(String phone) {
        return sms.get(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String type = "text/html", out;
        synchronized (this) {
            if (path.equals("/autobook-vaccine")) {
                out = PAGE;
            } else if (path.startsWith("/vaccinebooked")) {
                String q = ex.getRequestURI().getQuery();
                JsonObject b = q == null ? null : bookings.get(q.replaceFirst("^ref=", ""));
                out = b == null ? "<p>No such booking</p>" : "<h3>Booked</h3><p id='booking'>" + b + "</p>";
                if (b == null) status = 404;
            } else {
                type = "application/json";
                JsonObject r = new JsonObject();
                try {
                    JsonObject in = JsonParser.parseString(body).getAsJsonObject();
                    if (path.equals("/autobook-vaccine/otp")) status = requestOtp(in, r);
                    else if (path.equals("/autobook-vaccine/confirm")) status = confirm(in, r);
                    else { status = 404; r.addProperty("message", "No such page"); }
                } catch (RuntimeException e) {
                    status = 400;
                    r.addProperty("message", "Bad request");
                }
                out = r.toString();
            }
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private int requestOtp(JsonObject in, JsonObject r) {
        String name = str(in, "name"), phone = str(in, "userPhone"), pin = str(in, "userPin");
        JsonObject district = in.has("district") && in.get("district").isJsonObject() ? in.getAsJsonObject("district") : null;
        String problem = name == null || name.isBlank() ? "Name missing"
                : phone == null || !phone.trim().matches("\\d{10}") ? "Phone number must have 10 digits"
                : (pin == null || !pin.trim().matches("\\d{6}")) && district == null ? "Pin code or district missing" : null;
        r.addProperty("sent", problem == null);
        if (problem != null) {
            r.addProperty("message", problem);
            return 400;
        }
        pending = in;
        pendingOtp = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone.trim(), "Your OTP to book your vaccination slot is " + pendingOtp + ". It is valid for 3 minutes.");
        r.addProperty("message", "OTP sent to ******" + phone.trim().substring(6));
        return 200;
    }

    private int confirm(JsonObject in, JsonObject r) {
        boolean right = pending != null && pendingOtp.equals(str(in, "otp"));
        r.addProperty("booked", right);
        if (!right) {
            r.addProperty("message", "Wrong OTP");
            return 401;
        }
        JsonObject district = pending.has("district") && pending.get("district").isJsonObject() ? pending.getAsJsonObject("district") : null;
        JsonObject b = new JsonObject();
        b.addProperty("name", str(pending, "name"));
        b.addProperty("centre", "Health centre, " + (district != null ? str(district, "district_name") : str(pending, "userPin")));
        b.addProperty("dose", pending.has("isDoseOne") && !pending.get("isDoseOne").getAsBoolean() ? 2 : 1);
        b.addProperty("ageGroup", str(pending, "minAge") + "+");
        String ref = "B" + (++seq);
        bookings.put(ref, b);
        pending = null;
        pendingOtp = null;
        r.addProperty("next", "/vaccinebooked?ref=" + ref);
        return 200;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
