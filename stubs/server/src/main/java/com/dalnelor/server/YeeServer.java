// The app's backend stand-in (not the real service): a small in-memory server doing the work of the endpoints the
// app calls under /yee/api/, the chat websocket, OSS-style PUT/GET of files and the web pages
// the app opens. The SMS code it "sends" is printed to the console; payment always stays unpaid.
package com.dalnelor.server;

import com.google.gson.*;
import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoWSD;
import fi.iki.elonen.NanoWSD.WebSocket;
import fi.iki.elonen.NanoWSD.WebSocketFrame;
import java.io.*;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import static java.nio.charset.StandardCharsets.UTF_8;

public class YeeServer {
  static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  static final long MIN = 60_000, HOUR = 60 * MIN, DAY = 24 * HOUR;
  static final String TUTOR = "t1", ACCESS_ID = "yee-stand-in";
  static final String[] POOL = {"l1", "l5", "l6", "l7", "l8"}, CODES = {"tfks", "zyfx", "xqbg"};
  static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC);

  final NanoWSD http;
  final SecureRandom rnd = new SecureRandom();
  final byte[] jwtKey = new byte[32], ossKey = new byte[32];
  final Map<String, String> codes = new HashMap<>(), lastCodes = new ConcurrentHashMap<>();
  final Map<String, Long> codeAt = new HashMap<>();
  final Map<String, JsonObject> users = new LinkedHashMap<>(), lessons = new HashMap<>(), questions = new HashMap<>(), orders = new HashMap<>();
  final Map<String, JsonArray> marks = new HashMap<>(), coursewares = new HashMap<>();
  final Map<String, St> students = new HashMap<>();
  final Map<String, Obj> objects = new ConcurrentHashMap<>();
  final Set<String> signatures = ConcurrentHashMap.newKeySet();
  final Map<String, Set<Sock>> sockets = new ConcurrentHashMap<>();
  final List<JsonObject> messages = new ArrayList<>(), schools = new ArrayList<>(), packs = new ArrayList<>();
  final JsonArray analytics = new JsonArray();
  long lessonOffset = 10 * MIN;
  int seq = 1000;

  /** One student: the current schedule (a weekly session of three lessons) and everything recorded for them. */
  class St {
    JsonObject user;
    String schedId, status;
    long start;
    boolean repeat = true;
    int session, points;
    List<String> current = new ArrayList<>();
    final Map<String, JsonObject> items = new LinkedHashMap<>();
    final Map<String, List<String>> history = new HashMap<>();
    final List<JsonObject> tracks = new ArrayList<>(), solutions = new ArrayList<>(), coupons = new ArrayList<>(),
        trades = new ArrayList<>(), packs = new ArrayList<>(), sheets = new ArrayList<>();
  }

  record Obj(byte[] data, String type) {}

  static class Err extends RuntimeException {
    final int http, status;
    Err(int code, String msg) { this(code, code, msg); }
    Err(int http, int status, String msg) { super(msg); this.http = http; this.status = status; }
  }

  // ---- entry points and the Java API for tests ----

  public static void main(String[] args) throws Exception {
    YeeServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Yee backend stand-in running at " + s.baseUrl() + " (API " + s.baseUrl() + "yee/api/)");
    Thread.currentThread().join();
  }

  /** Starts a server on 127.0.0.1:port (0 picks a free port). */
  public static YeeServer start(int port) throws IOException {
    YeeServer s = new YeeServer(port);
    s.http.start(0, true);
    return s;
  }

  public int port() { return http.getListeningPort(); }

  public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

  public void stop() { http.stop(); }

  /** The last SMS code printed for the phone, or null. */
  public String lastCode(String phone) { return lastCodes.get(phone); }

  /** The usage tracks the app has sent (POST v1/tracks), as a JSON array. */
  public synchronized String tracks() { return analytics.toString(); }

  /** "pack_id:status" of each order placed by the student with this phone (payment never passes here: all stay "unpaid"). */
  public synchronized List<String> orders(String phone) {
    return orders.values().stream().filter(o -> phone.equals(str(users.get(str(o, "user")), "phone"))).map(o -> str(o, "pack_id") + ":" + str(o, "status")).collect(Collectors.toList());
  }

  /** Moves every student's next lesson (and that of students registered later) to start this long from now. */
  public synchronized void lessonStartsIn(long millis) {
    lessonOffset = millis;
    for (St st : students.values()) {
      setStart(st, minute(now() + millis));
      if (!"ready".equals(st.status)) newSession(st);
    }
  }

  YeeServer(int port) {
    http = new NanoWSD("127.0.0.1", port) {
      @Override public Response serve(IHTTPSession s) {
        return isWebsocketRequested(s) && claims(param(s, "authorization"), "userId") == null ? bytes(401, "text/plain", "unauthorized".getBytes(UTF_8)) : super.serve(s);
      }
      @Override protected WebSocket openWebSocket(IHTTPSession s) {
        return new Sock(s, str(claims(param(s, "authorization"), "userId"), "userId"), param(s, "user_id"));
      }
      @Override protected Response serveHttp(IHTTPSession s) { return YeeServer.this.serveHttp(s); }
    };
    rnd.nextBytes(jwtKey);
    rnd.nextBytes(ossKey);
    seed();
  }

  // ---- HTTP ----

  Response serveHttp(IHTTPSession s) {
    try {
      String uri = s.getUri(), m = s.getMethod().name(), len = s.getHeaders().get("content-length");
      byte[] body = len == null ? new byte[0] : s.getInputStream().readNBytes(Integer.parseInt(len.trim()));
      if (uri.startsWith("/yee/api/")) {
        Req r = new Req(m, uri.substring(9), s.getParameters(), body, s.getHeaders().get("authorization"));
        JsonElement data;
        synchronized (this) { data = G.toJsonTree(api(r)); }
        return json(200, o("http_status", 200, "error_code", null, "error_msg", null, "data", data));
      }
      String page = Pages.page(uri);
      if (page != null && m.equals("GET")) return bytes(200, "text/html; charset=utf-8", page.getBytes(UTF_8));
      if (uri.equals("/appstore/api/v1/apps/updates")) return json(200, o("has_update", false)); // no update
      if (uri.equals("/query/")) return json(200, o("ret", "ok", "ip", s.getRemoteIpAddress(), "data", a())); // the caller's address
      String key = uri.replaceFirst("^/+(rain2drop/)?", ""); // OSS: path-style /rain2drop/<key>, or /<key> (//<key> from the SDK on an IP endpoint)
      if (m.equals("PUT")) {
        String auth = s.getHeaders().getOrDefault("authorization", "");
        // Any upload passes whose Authorization is "OSS <ACCESS_ID>:<signature>" with a signature
        // that ali_oss_sign handed out earlier, whatever text was signed and whatever the key. OSS
        // itself recomputes the HMAC-SHA1 over the request's method, Content-MD5, Content-Type,
        // date, OSS headers and resource, and rejects a mismatch.
        if (!auth.startsWith("OSS " + ACCESS_ID + ":") || !signatures.contains(auth.substring(ACCESS_ID.length() + 5)))
          return bytes(403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>SignatureDoesNotMatch</Code>"
              + "<Message>unsigned upload</Message><RequestId>0</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(UTF_8));
        objects.put(key, new Obj(body, s.getHeaders().getOrDefault("content-type", "application/octet-stream")));
        Response res = bytes(200, "text/plain", new byte[0]);
        res.addHeader("ETag", "\"" + hex(MessageDigest.getInstance("MD5").digest(body)).toUpperCase() + "\"");
        // OSS gives each request its own id. This one depends only on the key, so every upload to
        // the same key returns the same id.
        res.addHeader("x-oss-request-id", "req" + key.hashCode());
        return res;
      }
      Obj obj = objects.get(key); // any ?x-oss-process=... is ignored
      // Only a GET reads an object here. A HEAD, which OSS answers with the object's metadata,
      // gets 404, and so do a DELETE and the POSTs that start a multipart upload. A missing key
      // gets a plain-text 404, where OSS answers with an XML NoSuchKey error.
      return obj != null && m.equals("GET") ? bytes(200, obj.type(), obj.data()) : bytes(404, "text/plain", "not found".getBytes(UTF_8));
    } catch (Err e) {
      return json(e.http, o("http_status", e.status, "error_code", e.status, "error_msg", e.getMessage(), "data", null));
    } catch (Exception e) {
      e.printStackTrace();
      return json(500, o("http_status", 500, "error_code", 500, "error_msg", String.valueOf(e), "data", null));
    }
  }

  static Response json(int code, JsonObject body) { return bytes(code, "application/json; charset=utf-8", G.toJson(body).getBytes(UTF_8)); }

  static Response bytes(int code, String type, byte[] b) {
    return NanoHTTPD.newFixedLengthResponse(Response.Status.lookup(code), type, new ByteArrayInputStream(b), b.length);
  }

  static String param(IHTTPSession s, String k) {
    List<String> v = s.getParameters().get(k);
    return v == null || v.isEmpty() ? null : v.get(0);
  }

  /** One API request: method (PATCH counts as PUT), path below /yee/api/, query, JSON body and Authorization. */
  static class Req {
    final String m, auth;
    final String[] seg, p = new String[3];
    final Map<String, List<String>> q;
    final JsonElement body;

    Req(String m, String path, Map<String, List<String>> q, byte[] body, String auth) {
      this.m = m.equals("PATCH") ? "PUT" : m;
      seg = path.split("/");
      this.q = q;
      this.auth = auth;
      String t = new String(body, UTF_8).trim();
      this.body = t.isEmpty() ? new JsonObject() : JsonParser.parseString(t);
    }

    boolean is(String method, String pattern) {
      String[] ps = pattern.split("/");
      if (!m.equals(method) || ps.length != seg.length) return false;
      for (int i = 0, n = 0; i < ps.length; i++)
        if (ps[i].equals("*")) p[n++] = seg[i];
        else if (!ps[i].equals(seg[i])) return false;
      return true;
    }

    String q(String k) { List<String> v = q.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
    String q(String k, String dflt) { return Objects.toString(q(k), dflt); }
    JsonObject b() { return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
    String s(String k) { return str(b(), k); }
    List<JsonObject> list() { return body.isJsonArray() ? G.fromJson(body, new com.google.gson.reflect.TypeToken<List<JsonObject>>() {}.getType()) : List.of(); }
  }

  // ---- the API ----

  Object api(Req r) {
    // sign-in: SMS code, phone token, account token
    if (r.is("POST", "v1/captchas")) {
      String ph = need(r.s("phone")), c = String.format("%06d", rnd.nextInt(1_000_000));
      if (codes.containsKey(ph) && now() - codeAt.get(ph) < MIN) throw new Err(429, "sending too fast");
      codes.put(ph, c);
      codeAt.put(ph, now());
      lastCodes.put(ph, c);
      System.out.println("[yee-server] SMS to phone " + ph + ": code " + c);
      return o();
    }
    if (r.is("POST", "v1/captchas/verification")) {
      String ph = need(r.s("phone")), c = codes.get(ph), got = r.s("captcha");
      if (c == null || got == null || now() - codeAt.get(ph) > 10 * MIN || !(got.equalsIgnoreCase(sha256(c)) || got.equals(c))) throw new Err(400, "invalid code");
      codes.remove(ph);
      return o("token", jwt(o("phone", ph, "iat", now() / 1000, "exp", (now() + DAY) / 1000)));
    }
    if (r.is("POST", "v2/authorizations")) {
      String ph = phone(r);
      JsonObject u = byName(need(r.s("username")));
      if (u == null || !ph.equals(str(u, "phone"))) throw new Err(403, "no such user for this phone");
      return o("token", jwt(o("username", str(u, "username"), "userId", str(u, "user_id"), "student", str(u, "student"),
          "nickname", Objects.toString(str(u, "nickname"), ""), "iat", now() / 1000, "exp", (now() + 30 * DAY) / 1000)));
    }
    // users
    if (r.is("POST", "v2/users")) return newStudent(phone(r)).user;
    if (r.is("GET", "v1/users")) {
      String ph = r.q("phone"), ci = r.q("class_in");
      return filter(users.values(), u -> "student".equals(str(u, "role")) && (ph != null && ph.equals(str(u, "phone")) || ci != null && ci.equals(str(u, "class_in"))));
    }
    if (r.is("PUT", "v2/users/phone")) { // the new phone comes from the phone token of its verified code
      JsonObject u = found(users.get(need(r.s("user_id"))));
      String ph = phone(r);
      u.addProperty("phone", ph);
      u.addProperty("class_in", ph);
      return o();
    }
    if (r.is("GET", "v1/schools")) {
      String pr = r.q("province"), ci = r.q("city"), n = r.q("name");
      return schools.stream().filter(s -> (pr == null || pr.equals(str(s, "province"))) && (ci == null || ci.equals(str(s, "city")))
          && (n == null || str(s, "name").toLowerCase().contains(n.toLowerCase()))).map(s -> o("keys", n == null ? a() : a(n), "school", s)).collect(Collectors.toList());
    }
    if (r.is("GET", "v1/users/*/children/*")) return found(student(r, r.p[1]).user);
    if (r.is("PUT", "v1/users/*")) {
      JsonObject u = student(r, r.s("user_id")).user, b = r.b(), sc = obj(b, "school");
      for (String[] k : new String[][] {{"nickname", "nickname"}, {"grade", "grade"}, {"class", "clazz"}, {"avatar", "avatar"}, {"class_in", "class_in"}}) copy(b, k[0], u, k[1]);
      if (sc != null) u.add("school_info", schools.stream().filter(x -> str(x, "name").equals(str(sc, "name"))).findFirst()
          .orElseGet(() -> school(need(str(sc, "name")), str(sc, "province"), str(sc, "city"), str(sc, "area"))));
      return o();
    }
    if (r.is("POST", "v1/get_users")) {
      auth(r);
      return r.body.isJsonArray() ? filter(users.values(), u -> r.body.getAsJsonArray().contains(new JsonPrimitive(str(u, "user_id")))) : List.of();
    }
    if (r.is("PUT", "v1/users/*/subjects/*")) { // scores, and the lesson time chosen with the tweak-time dialog
      St st = me(r);
      JsonObject b = r.b(), subjects = obj(st.user, "subjects"), sub = obj(subjects, r.p[1]);
      if (sub == null) subjects.add(r.p[1], sub = subject(st));
      for (String k : new String[] {"current", "expectation"}) copy(b, k, obj(sub, "score"), k);
      for (String k : new String[] {"end_time", "arrangements", "pin_top", "pin_bottom"}) copy(b, k, obj(sub, "schedule"), k);
      if (str(b, "repeat") != null) st.repeat = b.get("repeat").getAsBoolean();
      if (str(b, "start_time") != null) {
        setStart(st, ms(str(b, "start_time")));
        if (!"ready".equals(st.status) || arrangements(st).isEmpty()) newSession(st);
      }
      return o();
    }
    if (r.is("GET", "v1/chat/users/*/groups") || r.is("GET", "v1/users/*/groups")) {
      JsonObject u = me(r).user;
      return a(o("created_at", str(u, "created"), "id", str(u, "chat_group"), "owner", TUTOR, "type", "lesson", "members", members(str(u, "chat_group")),
          "name", str(u, "nickname") + "的学习群"));
    }
    // lessons
    if (r.is("GET", "v1/breaktime_resource"))
      return o("wisdoms", a("学而不思则罔，思而不学则殆。", "千里之行，始于足下。"), "pictures", a("breaktime/1.png", "breaktime/2.png"), "musics", a("v-music-1"));
    if (r.is("GET", "v1/lesson_list/schedules")) return schedule(student(r, r.q("user_id")));
    if (r.is("GET", "v1/lesson_list/completions")) { // items with a complete track, by local day, newest first
      St st = student(r, r.q("user_id"));
      Map<Long, Set<String>> days = new TreeMap<>(Comparator.reverseOrder());
      for (JsonObject t : st.tracks) if ("complete".equals(str(t, "type"))) days.computeIfAbsent(dayOf(t), k -> new LinkedHashSet<>()).add(str(t, "lesson_list_id"));
      return days.entrySet().stream().map(e -> o("day", iso(e.getKey()), "items", e.getValue().stream().map(id -> item(st, id)).collect(Collectors.toList())))
          .collect(Collectors.toList());
    }
    if (r.is("GET", "v1/ls/lessons/*")) { auth(r); return found(lessons.get(r.p[0])); }
    if (r.is("GET", "v1/users/*/lessons/*/marks")) { auth(r); return "review".equals(r.q("type")) ? a() : marks.getOrDefault(r.p[1], a()); }
    if (r.is("GET", "v1/users/*/coursewares")) { auth(r); return "Math".equals(r.q("subject")) ? coursewares.getOrDefault(r.q("bc_topic"), a()) : a(); }
    if (r.is("GET", "v1/users/*/questions")) {
      auth(r);
      return Arrays.stream(r.q("questions", "").split(",")).map(questions::get).filter(Objects::nonNull).collect(Collectors.toList());
    }
    if (r.is("GET", "v1/ali_cloud/vod/play_auth")) {
      auth(r);
      String v = need(r.q("video_id"));
      // The play_auth here is plain text built from the video id, and every video reports 300 s
      // and an empty cover. Alibaba Cloud VOD answers with an encoded credential that the player
      // needs to fetch the stream.
      return o("duration", 300.0, "cover_url", "", "title", v, "play_auth", "stand-in-" + v, "status", "Normal", "video_id", v);
    }
    if (r.is("PUT", "v1/lesson_list/schedules/*/status/transition")) { // the session is over: use a lesson credit, give the after-class red packet
      St st = me(r);
      if (!r.p[0].equals(st.schedId)) throw new Err(st.history.containsKey(r.p[0]) ? 409 : 404, "not the current schedule");
      if ("ready".equals(st.status)) {
        st.status = useCredit(st) ? "completedAndPaid" : "completedAndUnpaid";
        trade(st, 10 + 5 * filter(st.solutions, x -> st.current.contains(str(x, "lesson_list_id")) && ok(x)).size(), 1, "课后红包", now());
      }
      return o("id", st.schedId, "status", st.status);
    }
    if (r.is("GET", "v1/lesson_arrangement")) {
      St st = me(r);
      List<String> ids = found(st.history.get(need(r.q("arr_id"))));
      List<JsonObject> ss = filter(st.solutions, t -> ids.contains(str(t, "lesson_list_id")));
      return o("id", r.q("arr_id"), "evaluation", evaluation(filter(st.tracks, t -> ids.contains(str(t, "lesson_list_id"))), ss), "solutions_evaluation", solEval(ss));
    }
    if (r.is("GET", "v1/lesson_list/post_class_report")) return report(found(students.get(need(r.q("user_id")))));
    if (r.is("POST", "v1/users/*/lesson_list_tracks")) {
      St st = me(r);
      r.list().forEach(t -> addTrack(st, t));
      return o();
    }
    if (r.is("POST", "v1/users/*/solutions")) {
      St st = me(r);
      List<JsonObject> ids = new ArrayList<>();
      for (JsonObject x : r.list()) {
        x.addProperty("id", "sol" + ++seq);
        x.addProperty("submitted", iso(ms(str(x, "submitted"))));
        x.addProperty("student", str(st.user, "user_id"));
        st.solutions.add(x);
        ids.add(o("local_id", x.get("local_id"), "id", str(x, "id")));
      }
      return ids;
    }
    if (r.is("PUT", "v1/users/*/solutions")) {
      found(me(r).solutions.stream().filter(s -> str(s, "id").equals(r.s("id"))).findFirst().orElse(null)).addProperty("snapshot", need(r.s("snapshot")));
      return o();
    }
    if (r.is("POST", "v1/tracks")) {
      if (r.body.isJsonArray()) analytics.addAll(r.body.getAsJsonArray());
      return o();
    }
    // homework sheets and OSS signing
    if (r.is("GET", "v1/users/*/ali_oss_sign")) {
      auth(r);
      String sig = Base64.getEncoder().encodeToString(hmac("HmacSHA1", ossKey, r.q("content", "")));
      signatures.add(sig);
      return o("signature", sig, "accessId", ACCESS_ID);
    }
    if (r.is("GET", "v2/users/*/sheets")) {
      List<JsonObject> all = new ArrayList<>(me(r).sheets);
      all.sort(Comparator.comparing((JsonObject x) -> str(x, "submitted")).reversed());
      int from = Math.min(all.size(), Integer.parseInt(r.q("cursor", "0"))), to = Math.min(all.size(), from + 10);
      return o("list", all.subList(from, to), "next_cursor", to < all.size() ? "v2/users/" + r.p[0] + "/sheets?cursor=" + to : null, "limit", 10);
    }
    if (r.is("POST", "v1/users/*/sheets")) return addSheet(me(r), need(r.s("source")), Objects.toString(r.s("channel"), "yee"), ms(r.s("submitted")));
    if (r.is("DELETE", "v1/users/*/sheets/*")) {
      if (!me(r).sheets.removeIf(x -> r.p[1].equals(str(x, "id")))) throw new Err(404, "no such sheet");
      return o();
    }
    if (r.is("GET", "v1/lesson_list/sheets/batches")) { // one batch per day of uploads, newest first; next is the following page
      St st = student(r, r.q("user_id"));
      TreeMap<Long, List<JsonObject>> days = new TreeMap<>(Comparator.reverseOrder());
      for (JsonObject x : st.sheets) days.computeIfAbsent(dayOf(x), k -> new ArrayList<>()).add(o("submitted", x.get("submitted"), "src", x.get("source"),
          "items", null, "rotation", x.get("rotation"), "id", x.get("id"), "status", x.get("status"), "error", x.get("error")));
      List<List<JsonObject>> pages = new ArrayList<>(days.values());
      int page = Integer.parseInt(r.q("page", "0"));
      return o("next", page + 1 < pages.size() ? "v1/lesson_list/sheets/batches?user_id=" + str(st.user, "user_id") + "&page=" + (page + 1) : null,
          "sheets", page < pages.size() ? pages.get(page) : a());
    }
    // chat
    if (r.is("GET", "v1/chat/messages")) {
      String uid = str(student(r, r.q("user_id")).user, "user_id"), lesson = r.q("lesson_id");
      long b = Long.parseLong(r.q("offset_begin", "" + Long.MIN_VALUE)), e = Long.parseLong(r.q("offset_end", "" + Long.MAX_VALUE));
      return o("messages", filter(messages, x -> sees(uid, x) && (lesson == null || lesson.equals(str(obj(x, "context"), "lesson_id")))
          && offset(x) >= b && offset(x) <= e), "next", null);
    }
    if (r.is("POST", "v1/chat/messages")) { // stored, then pushed to the sockets of sender, recipient and group members
      JsonObject t = auth(r), b = r.b();
      String from = Objects.toString(str(b, "from_id"), str(t, "userId"));
      JsonObject m = o("id", "msg" + ++seq, "context", b.get("context"), "ban", null, "from_type", Objects.toString(str(b, "from_type"), "user"), "from_id", from,
          "to_type", need(str(b, "to_type")), "to_id", need(str(b, "to_id")), "submitted", iso(now()), "offset", b.get("offset"), "text", need(str(b, "text")));
      messages.add(m);
      Set<String> to = new HashSet<>(List.of(str(t, "userId"), from, str(m, "to_id")));
      if ("group".equals(str(m, "to_type"))) to.addAll(members(str(m, "to_id")));
      String frame = G.toJson(a(m));
      for (String id : to) for (Sock s : sockets.getOrDefault(id, Set.of())) s.push(frame);
      return o("ban", null);
    }
    // coupons and points
    if (r.is("GET", "v1/coupon/list")) {
      int type = Integer.parseInt(r.q("coupon_type", "0"));
      boolean valid = "true".equals(r.q("only_valid"));
      return filter(me(r).coupons, c -> (type == 0 || i(c, "type") == type) && (!valid || validCoupon(c)));
    }
    if (r.is("GET", "v1/point/balance")) {
      St st = me(r);
      return o("amount_available", st.points, "amount_used", st.trades.stream().filter(x -> i(x, "trade_type") == 2).mapToInt(x -> i(x, "trade_amount")).sum());
    }
    if (r.is("GET", "v1/point/trade_history")) {
      List<JsonObject> l = new ArrayList<>(me(r).trades);
      Collections.reverse(l);
      return l;
    }
    // lesson packs, orders and payment
    if (r.is("GET", "v1/goods/lesson_pack")) { auth(r); return packs; }
    if (r.is("GET", "v1/goods/user_lesson_pack")) return filter(me(r).packs, x -> "false".equals(r.q("only_valid")) || validPack(x));
    if (r.is("POST", "v1/goods/order_lesson_pack")) {
      St st = me(r);
      JsonObject p = found(packs.stream().filter(x -> str(x, "pack_id").equals(r.q("pack_id"))).findFirst().orElse(null));
      BigDecimal price = new BigDecimal(need(r.q("price")));
      if (price.compareTo(p.get("price").getAsBigDecimal()) != 0 && price.compareTo(p.get("vip_price").getAsBigDecimal()) != 0) throw new Err(400, "price does not match the pack");
      String id = "o" + ++seq;
      orders.put(id, o("order_id", id, "user", str(st.user, "user_id"), "pack_id", p.get("pack_id"), "price", price, "status", "unpaid", "created", iso(now())));
      return o("order_id", id);
    }
    if (r.is("PUT", "v1/pay/pay_order") || r.is("PUT", "v1/pay/repay_order")) { // payment is a billing service: nothing passes it here
      String uid = str(me(r).user, "user_id");
      JsonObject ord = orders.get(need(r.q("order_id")));
      if (ord == null || !str(ord, "user").equals(uid)) throw new Err(404, "no such order");
      throw new Err(200, 402, "payment is not available: the order stays unpaid");
    }
    throw new Err(404, "no such endpoint: " + r.m + " " + String.join("/", r.seg));
  }

  // ---- tokens ----

  String jwt(JsonObject claims) {
    Base64.Encoder e = Base64.getUrlEncoder().withoutPadding();
    String hp = e.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(UTF_8)) + "." + e.encodeToString(claims.toString().getBytes(UTF_8));
    return hp + "." + e.encodeToString(hmac("HmacSHA256", jwtKey, hp));
  }

  /** The claims of an unexpired token this server signed that carries the claim; otherwise null. */
  JsonObject claims(String header, String claim) {
    String[] p = Objects.toString(header, "").replaceFirst("^Bearer\\s+", "").trim().split("\\.");
    try {
      if (p.length != 3 || !MessageDigest.isEqual(Base64.getUrlDecoder().decode(p[2]), hmac("HmacSHA256", jwtKey, p[0] + "." + p[1]))) return null;
      JsonObject c = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), UTF_8)).getAsJsonObject();
      return c.has(claim) && c.get("exp").getAsLong() * 1000 > now() ? c : null;
    } catch (RuntimeException e) {
      return null;
    }
  }

  JsonObject auth(Req r) {
    JsonObject c = claims(r.auth, "userId");
    if (c == null || !students.containsKey(str(c, "student"))) throw new Err(401, "unauthorized");
    return c;
  }

  String phone(Req r) {
    JsonObject c = claims(r.auth, "phone");
    if (c == null) throw new Err(401, "unauthorized");
    return str(c, "phone");
  }

  St me(Req r) { return students.get(str(auth(r), "student")); }

  /** The signed-in student; an id given with the request must be that student's. */
  St student(Req r, String id) {
    St st = me(r);
    if (id != null && !id.equals(str(st.user, "user_id"))) throw new Err(403, "not your student");
    return st;
  }

  JsonObject byName(String name) { return users.values().stream().filter(u -> name.equals(str(u, "username"))).findFirst().orElse(null); }

  // ---- students, schedule, reports ----

  St newStudent(String phone) {
    St st = new St();
    String id = "u" + ++seq;
    st.user = o("user_id", id, "username", "yee" + seq, "role", "student", "class_in", phone, "phone", phone, "nickname", "同学" + phone.substring(Math.max(0, phone.length() - 4)),
        "student", id, "parents", a(), "clazz", null, "grade", null, "school_info", null, "avatar", null, "qrcode", null, "chat_group", "g-" + id,
        "optional_start_time", o("6", a("09:00", "14:00", "19:00"), "7", a("09:00", "14:00", "19:00")), "subjects", o(), "created", iso(now()));
    users.put(id, st.user);
    students.put(id, st);
    st.user.getAsJsonObject("subjects").add("Math", subject(st));
    // history: lessons done three days ago and yesterday evening, with a rating, answers and two homework photos
    for (int d : new int[] {3, 1}) {
      long t0 = dayOf(now()) - d * DAY + 19 * HOUR;
      List<String> past = new ArrayList<>();
      for (String l : d == 3 ? new String[] {"l7", "l8"} : new String[] {"l6"}) {
        String item = str(newItem(st, l, "巩固练习"), "id");
        past.add(item);
        for (String tr : new String[] {"enter", "check_point", "complete", "exit", "rating"})
          if (d == 1 || !tr.equals("rating"))
            addTrack(st, o("lesson_list_id", item, "type", tr, "lesson_id", l, "submitted", iso(t0 + (tr.equals("enter") ? 0 : 25 * MIN)),
                "offset", tr.equals("enter") ? 0 : 280_000, "rating", tr.equals("rating") ? 5.0 : null));
      }
      st.history.put("sch" + ++seq, past);
      if (d == 1) {
        for (String[] s : new String[][] {{"q6", "1", "1"}, {"q7", "-1", "0"}})
          st.solutions.add(o("id", "sol" + ++seq, "local_id", seq, "question", s[0], "lesson_list_id", past.get(0), "user_id", id, "student", id, "subject", "Math",
              "snapshot", "", "think_time", 40, "submitted", iso(t0 + 15 * MIN), "result", Integer.parseInt(s[1]), "chooses", a(Integer.parseInt(s[2]))));
        addSheet(st, "seed/sheet-1.png", "yee", t0 + 30 * MIN);
        addSheet(st, "seed/sheet-2.png", "yee", t0 + 31 * MIN);
      }
    }
    setStart(st, minute(now() + lessonOffset));
    newSession(st);
    coupon(st, "tfks", 0, now() - 20 * DAY, 90);
    coupon(st, "tfks", 0, now() - 5 * DAY, 90);
    coupon(st, "zyfx", 0, now() - 5 * DAY, 60);
    coupon(st, "xqbg", 1, now() - 40 * DAY, 30);
    long today = dayOf(now());
    trade(st, 200, 1, "新人奖励", today - 20 * DAY + 10 * HOUR);
    trade(st, 50, 1, "课后红包", today - 3 * DAY + 20 * HOUR);
    trade(st, -100, 2, "兑换提分课时券", today - 2 * DAY + 9 * HOUR);
    trade(st, 30, 1, "课后红包", today - DAY + 20 * HOUR);
    for (int k = 0; k < 2; k++) {
      JsonObject p = packs.get(k);
      long bought = now() - (k == 0 ? 15 : 120) * DAY;
      st.packs.add(o("pack_id", p.get("pack_id"), "user_id", id, "order_id", "o" + ++seq, "pack_name", p.get("pack_name"), "price", p.get("price"), "buy_time", iso(bought),
          "total_lessons", p.get("lesson_count"), "remain_lessons", k == 0 ? 3 : 0, "status", k == 0 ? 1 : 2,
          "expire_at", iso(bought + p.get("valid_days").getAsLong() * DAY), "update_at", iso(bought)));
    }
    return st;
  }

  JsonObject subject(St st) {
    return o("textbook", "人教版", "tutor", TUTOR, "promotion_rate", 0.35, "sanity", 0.8, "score", o("current", null, "expectation", null),
        "schedule", o("status", "published", "pin_top", null, "arrangements", a(), "pin_bottom", null, "start_time", null, "end_time", null));
  }

  List<String> members(String group) {
    return group.startsWith("g-") && users.containsKey(group.substring(2)) ? List.of(group.substring(2), TUTOR) : List.of();
  }

  boolean sees(String uid, JsonObject m) {
    return uid.equals(str(m, "from_id")) || uid.equals(str(m, "to_id")) || "group".equals(str(m, "to_type")) && members(str(m, "to_id")).contains(uid);
  }

  static long offset(JsonObject m) {
    String v = Objects.toString(str(obj(m, "context"), "offset"), str(m, "offset"));
    return v == null ? 0 : new BigDecimal(v).longValue();
  }

  JsonObject newItem(St st, String lesson, String why) {
    JsonObject it = o("id", "ll" + ++seq, "reason", o("questions", a(), "desc", why), "lesson", lessons.get(lesson), "submitted", iso(now()));
    st.items.put(str(it, "id"), it);
    return it;
  }

  void newSession(St st) {
    st.schedId = "sch" + ++seq;
    st.status = "ready";
    st.current = new ArrayList<>();
    for (int i = 0; i < 3; i++) st.current.add(str(newItem(st, POOL[(st.session * 3 + i) % POOL.length], "本周课程"), "id"));
    st.session++;
    st.history.put(st.schedId, st.current);
  }

  /** Once its window (start + 3 h) is past, a repeating schedule rolls on to the same time next week. */
  JsonObject schedule(St st) {
    while (st.repeat && now() > st.start + 3 * HOUR) {
      setStart(st, st.start + 7 * DAY);
      newSession(st);
    }
    return o("id", st.schedId, "status", st.status, "start_time", iso(st.start), "remain_coupon_count", credits(st), "repeat", st.repeat,
        "end_time", iso(st.start + 2 * HOUR), "arrangements", arrangements(st));
  }

  void setStart(St st, long t) {
    st.start = t;
    obj(obj(obj(st.user, "subjects"), "Math"), "schedule").addProperty("start_time", iso(t));
  }

  List<JsonObject> arrangements(St st) {
    return st.current.stream().filter(id -> st.tracks.stream().noneMatch(t -> "complete".equals(str(t, "type")) && id.equals(str(t, "lesson_list_id"))))
        .map(id -> item(st, id)).collect(Collectors.toList());
  }

  /** A lesson-list item with last_exit taken from its latest exit track. */
  JsonObject item(St st, String id) {
    JsonObject it = st.items.get(id).deepCopy(), exit = null;
    for (JsonObject t : st.tracks) if (id.equals(str(t, "lesson_list_id")) && "exit".equals(str(t, "type"))) exit = t;
    it.add("last_exit", exit == null ? null : o("offset", new BigDecimal(Objects.toString(str(exit, "offset"), "0")).longValue(), "lesson", str(exit, "lesson")));
    return it;
  }

  void addTrack(St st, JsonObject b) {
    String id = str(st.user, "user_id");
    st.tracks.add(o("id", "tr" + ++seq, "lesson_list_id", need(str(b, "lesson_list_id")), "type", need(str(b, "type")), "lesson", str(b, "lesson_id"),
        "submitted", iso(ms(str(b, "submitted"))), "offset", b.get("offset"), "question", b.get("question"), "think_time", b.get("thinkTime"),
        "action", b.get("action"), "rating", b.get("rating"), "student", id, "user_id", id));
  }

  int credits(St st) {
    return (int) st.coupons.stream().filter(c -> "tfks".equals(str(c, "coupon_code")) && validCoupon(c)).count()
        + st.packs.stream().filter(this::validPack).mapToInt(p -> i(p, "remain_lessons")).sum();
  }

  /** Uses one lesson credit: a valid lesson coupon first, else a lesson from a valid pack. */
  boolean useCredit(St st) {
    for (JsonObject c : st.coupons) if ("tfks".equals(str(c, "coupon_code")) && validCoupon(c)) { c.addProperty("status", 1); return true; }
    for (JsonObject p : st.packs)
      if (validPack(p) && i(p, "remain_lessons") > 0) {
        p.addProperty("remain_lessons", i(p, "remain_lessons") - 1);
        p.addProperty("update_at", iso(now()));
        return true;
      }
    return false;
  }

  /** The report of the latest day with lesson activity: the day's evaluation and one item per lesson-list item. */
  JsonObject report(St st) {
    long d = concat(st.tracks, st.solutions).stream().mapToLong(this::dayOf).max().orElse(0);
    List<JsonObject> ts = filter(st.tracks, t -> dayOf(t) == d), ss = filter(st.solutions, t -> dayOf(t) == d), items = new ArrayList<>();
    for (String id : concat(ts, ss).stream().map(x -> str(x, "lesson_list_id")).collect(Collectors.toCollection(LinkedHashSet::new))) {
      List<JsonObject> it = filter(ts, t -> id.equals(str(t, "lesson_list_id"))), is = filter(ss, t -> id.equals(str(t, "lesson_list_id"))), events = new ArrayList<>();
      JsonObject lesson = obj(st.items.get(id), "lesson");
      String rating = null;
      for (JsonObject t : it) {
        events.add(o("submitted", t.get("submitted"), "track", o("submitted", t.get("submitted"), "id", t.get("id"), "type", t.get("type"), "lesson_list_id", id, "rating", t.get("rating"))));
        if ("rating".equals(str(t, "type"))) rating = str(t, "rating");
      }
      for (JsonObject s : is) {
        List<JsonObject> all = allSolutions(y -> Objects.equals(str(y, "question"), str(s, "question")));
        int right = filter(all, YeeServer::ok).size();
        events.add(o("submitted", s.get("submitted"), "solution", o("submitted", s.get("submitted"), "id", s.get("id"), "mark_type", "question",
            "lesson_list_id", id, "snapshot", s.get("snapshot"), "lesson_id", str(lesson, "id"), "result", s.get("result"), "chooses", s.get("chooses"),
            "question", questions.getOrDefault(str(s, "question"), o("_id", str(s, "question"), "submitted", s.get("submitted"), "answer", a())),
            "sub_results", s.get("sub_results"), "think_time", s.get("think_time"), "all_solutions_count", all.size(), "all_right_count", right,
            "avg_think_time", (int) all.stream().mapToInt(y -> i(y, "think_time")).average().orElse(0), "avg_correct_rate", (float) right / all.size())));
      }
      events.sort(Comparator.comparing(e -> str(e, "submitted")));
      items.add(o("evaluation", evaluation(it, is), "solutions_evaluation", solEval(is), "lesson_list_id", id, "rating", rating, "events", events, "lesson", lesson, "mark", null));
    }
    return o("evaluation", evaluation(ts, ss), "solutions_evaluation", solEval(ss), "report_items", items);
  }

  JsonObject evaluation(List<JsonObject> ts, List<JsonObject> ss) {
    Map<String, LongSummaryStatistics> span = ts.stream().collect(Collectors.groupingBy(t -> str(t, "lesson_list_id"), Collectors.summarizingLong(t -> ms(str(t, "submitted")))));
    long duration = span.values().stream().mapToLong(s -> s.getMax() - s.getMin()).sum(), right = filter(ss, YeeServer::ok).size();
    double rate = ss.isEmpty() ? 0 : (double) right / ss.size();
    return o("level", ss.isEmpty() ? "-" : rate >= 0.8 ? "A" : rate >= 0.6 ? "B" : "C", "duration", duration,
        "enthusiasm", ss.size() >= 3 ? "高" : ss.isEmpty() ? "低" : "中", "interaction_times", ss.size(),
        "comment", ts.isEmpty() && ss.isEmpty() ? "还没有上课记录。" : "学习 " + duration / MIN + " 分钟，答题 " + ss.size() + " 道，答对 " + right + " 道。");
  }

  /** Answer counts; "must" are the coursewares' questions, the rest (asked in the video) optional; class = all students. */
  JsonObject solEval(List<JsonObject> ss) {
    Set<String> must = new HashSet<>(), asked = ss.stream().map(s -> str(s, "question")).collect(Collectors.toSet());
    coursewares.values().forEach(cs -> cs.forEach(c -> arr(c.getAsJsonObject(), "questions").forEach(q -> must.add(q.getAsString()))));
    List<JsonObject> all = allSolutions(y -> asked.contains(str(y, "question")));
    int right = 0, streak = 0, best = 0, outdo = 0;
    for (JsonObject s : ss) {
      right += ok(s) ? 1 : 0;
      best = Math.max(best, streak = ok(s) ? streak + 1 : 0);
      if (ok(s) && all.stream().anyMatch(y -> !ok(y) && str(y, "question").equals(str(s, "question")) && Objects.equals(str(y, "student"), str(s, "student"))
          && str(y, "submitted").compareTo(str(s, "submitted")) < 0)) outdo++;
    }
    int classRight = filter(all, YeeServer::ok).size(), m = filter(ss, s -> must.contains(str(s, "question"))).size();
    return o("class_all_solutions_count", all.size(), "class_right_solutions_count", classRight, "all_solutions_count", ss.size(), "right_solutions_count", right,
        "must_solutions_count", m, "optional_solutions_count", ss.size() - m, "outdo_one_self_count", outdo, "continuous_correct_count", best,
        "class_solutions_rate", all.isEmpty() ? 0.0 : (double) classRight / all.size(), "solutions_rate", ss.isEmpty() ? 0.0 : (double) right / ss.size(),
        "comment", ss.isEmpty() ? "没有答题。" : right == ss.size() ? "全部答对，继续保持！" : "错题已加入巩固练习。");
  }

  List<JsonObject> allSolutions(Predicate<JsonObject> p) {
    return students.values().stream().flatMap(x -> x.solutions.stream()).filter(p).collect(Collectors.toList());
  }

  static boolean ok(JsonObject solution) { return i(solution, "result") > 0; }

  JsonObject addSheet(St st, String key, String channel, long at) {
    int w = 0, h = 0;
    try {
      var img = objects.containsKey(key) ? ImageIO.read(new ByteArrayInputStream(objects.get(key).data())) : null;
      if (img != null) { w = img.getWidth(); h = img.getHeight(); }
    } catch (IOException ignored) { // not an image: no size
    }
    JsonObject x = o("id", "sh" + ++seq, "source", key, "user_id", str(st.user, "user_id"), "subject", "Math", "type", "homework", "status", "notcorrected",
        "error", null, "channel", channel, "question_sheet", null, "h", h, "w", w, "rotation", 0, "toRemove", false, "submitted", iso(at));
    st.sheets.add(x);
    return x;
  }

  void coupon(St st, String code, int status, long from, int days) {
    st.coupons.add(o("coupon_id", ++seq, "coupon_code", code, "type", Arrays.asList(CODES).indexOf(code) + 1, "status", status,
        "effect_at", iso(from), "expire_at", iso(from + days * DAY)));
  }

  static boolean validCoupon(JsonObject c) { return i(c, "status") == 0 && ms(str(c, "effect_at")) <= now() && ms(str(c, "expire_at")) > now(); }

  boolean validPack(JsonObject p) { return i(p, "status") == 1 && ms(str(p, "expire_at")) > now(); }

  void trade(St st, int amount, int type, String business, long at) {
    st.trades.add(o("trade_no", "T" + ++seq, "trade_amount", Math.abs(amount), "trade_type", type, "business_type", business,
        "amount_before", st.points, "amount_after", st.points + amount, "trade_time", iso(at)));
    st.points += amount;
  }

  // ---- seed data: schools, tutor, lessons with marks, questions, coursewares, packs, pictures ----

  JsonObject school(String name, String province, String city, String area) {
    String id = "sc" + ++seq;
    JsonArray grades = new JsonArray();
    for (int g = 7; g <= 9; g++) grades.add(o("id", id + "-g" + g, "type", "grade", "parent", id, "submitted", "2020-09-01", "grade", g, "name", "初" + "一二三".charAt(g - 7), "schoolYear", "2020"));
    return o("id", id, "type", "school", "name", name, "address", Objects.toString(city, "") + Objects.toString(area, "") + "学府路 " + seq % 100 + " 号",
        "locations", a(121.47, 31.23), "province", province, "city", city, "area", area, "submitted", "2020-09-01", "members", a(), "grades", grades, "pure_edition", false);
  }

  void seed() {
    for (String s : new String[] {"徐汇区 徐汇实验中学", "徐汇区 梧桐路初级中学", "浦东新区 浦东明珠中学", "浦东新区 临港第二中学", "静安区 静安育才初级中学", "杨浦区 杨浦启航中学"})
      schools.add(school(s.split(" ")[1], "上海市", "上海市", s.split(" ")[0]));
    schools.add(school("海淀青松中学", "北京市", "北京市", "海淀区"));
    schools.add(school("西湖湖畔中学", "浙江省", "杭州市", "西湖区"));
    schools.add(school("明德纯净版中学", "天津市", "天津市", "和平区")); // a school of the pure edition: the app shows its students no paid items
    schools.get(schools.size() - 1).addProperty("pure_edition", true);
    JsonObject teacher = o("avatar", null, "name", "王老师", "id", TUTOR);
    users.put(TUTOR, o("user_id", TUTOR, "username", "tutor-wang", "role", "tutor", "class_in", "", "phone", "", "nickname", "王老师", "student", null, "parents", a(),
        "clazz", null, "grade", null, "school_info", null, "avatar", null, "qrcode", null, "chat_group", null, "optional_start_time", o(), "subjects", null));
    String[] topics = {"函数", "一次函数", "二次函数", "反比例函数", "三角形"};
    String[][] ls = {{"l1", "函数的概念", "1"}, {"l2", "例题引导：函数的定义域", "1"}, {"l3", "错因讲解：定义域", "1"}, {"l4", "小提示：区间的写法", "1"},
        {"l5", "一次函数的图像", "2"}, {"l6", "二次函数的性质", "3"}, {"l7", "反比例函数", "4"}, {"l8", "全等三角形的判定", "5"}};
    for (String[] l : ls) {
      int t = Integer.parseInt(l[2]);
      lessons.put(l[0], o("effective_duration", 280.0, "name", l[1], "topic", o("type_name", "讲解", "index", t, "id", "t" + t, "title", topics[t - 1]),
          "video", o("duration", 300.0, "video_id", "v-" + l[0]), "duration", 300.0, "teacher", teacher, "tutor", teacher, "cover_page", null, "intro_pages", null, "id", l[0]));
      // lessons of the pool open with a greeting and a teaching segment; l2..l4 are only reached from inside l1
      marks.put(l[0], "l2l3l4".contains(l[0]) ? a() : a(mark(l[0], 2_000, "say_hello", null), mark(l[0], 5_000, "teach_b", null), mark(l[0], 200_000, "teach_e", null)));
      coursewares.put("t" + t, a(o("virtual", false, "user_id", TUTOR, "question_sheets", a(), "name", topics[t - 1] + "课件", "questions", a("q" + (2 * t), "q" + (2 * t + 1)),
          "id", "cw-t" + t, "type", "courseware", "submitted", iso(now()))));
    }
    marks.get("l1").add(mark("l1", 90_000, "goto_question", "q1")); // q1 is asked in the video: guide l2, a wrong answer leads to l3
    marks.get("l1").add(mark("l1", 150_000, "tip", "l4"));
    String answers = "BACDABCADBC";
    for (int k = 1; k <= 11; k++) {
      JsonObject next = o();
      for (String key : new String[] {"A", "C", "D", "UNANSWERED"}) next.add(key, o("submitted", iso(now()), "lesson_id", "l3", "user_id", TUTOR));
      questions.put("q" + k, o("answer_sheets", a(), "submitted", iso(now()), "answer", a(o("type", "choice", "checks", a(), "options_num", 4, "rects", a(),
          "solutions", a(o("txt", "" + answers.charAt(k - 1), "src", "button", "rects", a())))), "origin", "人教版练习册", "question_sheets", a(),
          "related_lessons", k == 1 ? o("guide", o("submitted", iso(now()), "lesson_id", "l2", "user_id", TUTOR), "next", next) : null, "_id", "q" + k));
    }
    String[][] ps = {{"1", "体验课时包", "4 节一对一辅导课，适合初次体验", "99.00", "89.00", "199.00", "4", "30"}, {"2", "季度课时包", "12 节课，每周一节", "899.00", "799.00", "1299.00", "12", "90"},
        {"3", "年度课时包", "48 节课，全年陪伴", "2999.00", "2699.00", "4999.00", "48", "365"}};
    for (String[] p : ps)
      packs.add(o("pack_id", Long.parseLong(p[0]), "pack_name", p[1], "pack_desc", p[2], "price", new BigDecimal(p[3]), "vip_price", new BigDecimal(p[4]),
          "list_price", new BigDecimal(p[5]), "lesson_count", Long.parseLong(p[6]), "valid_days", Long.parseLong(p[7]), "valid_weeks", Long.parseLong(p[7]) / 7));
    objects.put("breaktime/1.png", new Obj(png(0x4FC3F7, 0xFFF59D, false), "image/png"));
    objects.put("breaktime/2.png", new Obj(png(0xA5D6A7, 0xF48FB1, false), "image/png"));
    objects.put("seed/sheet-1.png", new Obj(png(0xFFFFFF, 0xEEEEEE, true), "image/png"));
    objects.put("seed/sheet-2.png", new Obj(png(0xFFFDE7, 0xFFF9C4, true), "image/png"));
    objects.put("0bjcloud/live/avatar/v2/121.jpg", new Obj(png(0xFFCC80, 0x8D6E63, false), "image/png")); // the membership page's avatar
  }

  JsonObject mark(String lesson, long at, String type, String target) {
    return o("id", "mk" + ++seq, "milliseconds", at, "submitted", iso(now()), "user_id", TUTOR, "lesson", lesson, "question", null, "source", null,
        "comment", null, "goto", type.startsWith("goto") ? target : null, "tip_lesson", type.equals("tip") ? target : null, "type", type);
  }

  /** A small generated picture: a vertical gradient, or a ruled page. */
  static byte[] png(int c1, int c2, boolean ruled) {
    var img = new java.awt.image.BufferedImage(480, 360, java.awt.image.BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 360; y++)
      for (int x = 0; x < 480; x++) {
        int rgb = 0;
        for (int sh = 0; sh <= 16; sh += 8) rgb |= (((c1 >> sh & 255) * (360 - y) + (c2 >> sh & 255) * y) / 360) << sh;
        img.setRGB(x, y, ruled && (y % 30 == 0 || x == 40) ? 0x90A4AE : rgb);
      }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
    return out.toByteArray();
  }

  // ---- websocket ----

  /** A chat socket, registered under the token's user and the user_id it asked with; it only receives. */
  class Sock extends WebSocket {
    final List<String> ids;

    Sock(IHTTPSession s, String... ids) {
      super(s);
      this.ids = Arrays.stream(ids).filter(Objects::nonNull).distinct().collect(Collectors.toList());
    }

    void push(String frame) { try { send(frame); } catch (IOException e) { drop(); } }

    void drop() { ids.forEach(id -> sockets.getOrDefault(id, new HashSet<>()).remove(this)); }

    @Override protected void onOpen() { ids.forEach(id -> sockets.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(this)); }
    @Override protected void onClose(WebSocketFrame.CloseCode c, String reason, boolean remote) { drop(); }
    @Override protected void onMessage(WebSocketFrame f) {}
    @Override protected void onPong(WebSocketFrame f) {}
    @Override protected void onException(IOException e) { drop(); }
  }

  // ---- helpers ----

  static long now() { return System.currentTimeMillis(); }

  static long minute(long t) { return t / MIN * MIN; }

  static long dayOf(long t) { return Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

  long dayOf(JsonObject x) { return dayOf(ms(str(x, "submitted"))); }

  static String iso(long t) { return ISO.format(Instant.ofEpochMilli(t)); }

  /** A wire date (ISO with offset, local date-time or date) in epoch ms; none means now. */
  static long ms(String s) {
    if (s == null) return now();
    try { return OffsetDateTime.parse(s).toInstant().toEpochMilli(); } catch (RuntimeException e) { /* no offset */ }
    try { return LocalDateTime.parse(s).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(); } catch (RuntimeException e) { /* a date */ }
    return LocalDate.parse(s).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
  }

  static JsonObject o(Object... kv) {
    JsonObject j = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], tree(kv[i + 1]));
    return j;
  }

  static JsonArray a(Object... xs) {
    JsonArray j = new JsonArray();
    for (Object x : xs) j.add(tree(x));
    return j;
  }

  static JsonElement tree(Object x) { return x == null ? JsonNull.INSTANCE : x instanceof JsonElement e ? e : G.toJsonTree(x); }

  static String str(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static int i(JsonObject o, String k) { return new BigDecimal(Objects.toString(str(o, k), "0")).intValue(); }

  static JsonObject obj(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
  }

  static JsonArray arr(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
  }

  /** Copies a value the request gives; null leaves the stored one unchanged. */
  static void copy(JsonObject from, String k, JsonObject to, String k2) {
    JsonElement v = from.get(k);
    if (v != null && !v.isJsonNull()) to.add(k2, v);
  }

  static <T> List<T> filter(Collection<T> c, Predicate<T> p) { return c.stream().filter(p).collect(Collectors.toList()); }

  static List<JsonObject> concat(List<JsonObject> x, List<JsonObject> y) {
    List<JsonObject> l = new ArrayList<>(x);
    l.addAll(y);
    return l;
  }

  static String need(String v) {
    if (v == null || v.isEmpty()) throw new Err(400, "missing value");
    return v;
  }

  static <T> T found(T v) {
    if (v == null) throw new Err(404, "not found");
    return v;
  }

  static byte[] hmac(String alg, byte[] key, String text) {
    try {
      Mac m = Mac.getInstance(alg);
      m.init(new SecretKeySpec(key, alg));
      return m.doFinal(text.getBytes(UTF_8));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  static String sha256(String s) {
    try { return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8))); } catch (Exception e) { throw new IllegalStateException(e); }
  }

  static String hex(byte[] b) {
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x));
    return sb.toString();
  }
}
