// The IM part of the stand-in backend (stubs/server): an in-memory one-to-one IM server for the app's IM
// client stand-in (stubs/java/com/tencent/imsdk/v2). The main server (stubserver.StubServer) installs its
// /im/* handlers and stores through send/modify the messages its endpoints make; each message is kept for
// both users, with their conversations ("c2c_" + the other user), unread counts and profiles, and the
// client's poll answers each user's new and changed messages and conversations in order.
package stubserver.im;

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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ImHub {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_USER_SIG = 70001;
    static final int ERR_UNKNOWN_PATH = 404;

    private static final Object LOCK = new Object();
    private static final Gson GSON = new Gson();

    private static String epoch;
    private static long msgSeq;
    private static long eventSeq;
    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, Msg> messagesById = new HashMap<>();

    static {
        reset();
    }

    private ImHub() {
    }

    /** A copy of one stored message as the hub holds it: text != null for a text message, else customData. */
    public static final class Message {
        public final String msgID;
        public final long seq;
        /** Seconds. */
        public final long timestamp;
        public final String from;
        public final String to;
        public final String text;
        public final String customData;
        public final String cloudCustomData;

        Message(Msg m) {
            msgID = m.msgID;
            seq = m.seq;
            timestamp = m.timestamp;
            from = m.sender;
            to = m.receiver;
            text = m.text;
            customData = m.data;
            cloudCustomData = m.cloudCustomData;
        }
    }

    static final class Msg {
        String msgID;
        long seq;
        long timestamp;
        String sender;
        String receiver;
        String text;
        String data;
        String cloudCustomData;
    }

    static final class Conv {
        final String peer;
        final List<Msg> msgs = new ArrayList<>();
        /** Received messages up to this seq are read. */
        long readSeq;

        Conv(String peer) {
            this.peer = peer;
        }

        Msg last() {
            return msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
        }
    }

    static final class User {
        final String id;
        String nickName = "";
        String faceUrl = "";
        final Map<String, String> customInfo = new LinkedHashMap<>();
        String sig;
        final Map<String, Conv> convs = new HashMap<>();
        /** Events in order, each {"id", "type": new|modified|conv, ...} as answered to the poll. */
        final List<JsonObject> events = new ArrayList<>();

        User(String id) {
            this.id = id;
        }
    }

    // ---- what the main server and tests call ----

    /** Registers the /im/* handlers on the server. */
    public static void install(HttpServer server) {
        server.createContext("/im/", ImHub::handle);
    }

    /** Forgets all users, messages and conversations. */
    public static void reset() {
        synchronized (LOCK) {
            users.clear();
            messagesById.clear();
            msgSeq = 0;
            eventSeq = 0;
            epoch = UUID.randomUUID().toString().substring(0, 8);
        }
    }

    public static void setProfile(String ugNo, String nickName, String faceUrl, Map<String, String> customInfo) {
        synchronized (LOCK) {
            User u = user(ugNo);
            u.nickName = nickName == null ? "" : nickName;
            u.faceUrl = faceUrl == null ? "" : faceUrl;
            u.customInfo.clear();
            if (customInfo != null) {
                u.customInfo.putAll(customInfo);
            }
        }
    }

    /** Once set, login as ugNo must bring this sig. */
    public static void setUserSig(String ugNo, String userSig) {
        synchronized (LOCK) {
            user(ugNo).sig = userSig;
        }
    }

    /**
     * Stores one message from fromUgNo to toUgNo (a text message when text != null, else a custom one whose
     * data is customData) in both users' conversations, and answers its msgID. Both users' polls get it as
     * new, with their conversation as new or changed; it counts as unread for toUgNo.
     */
    public static String send(String fromUgNo, String toUgNo, String text, String customData, String cloudCustomData) {
        if (fromUgNo == null || toUgNo == null || fromUgNo.isEmpty() || toUgNo.isEmpty()) {
            throw new IllegalArgumentException("send needs both users");
        }
        synchronized (LOCK) {
            Msg m = new Msg();
            m.seq = ++msgSeq;
            m.msgID = "m" + epoch + "-" + m.seq;
            m.timestamp = System.currentTimeMillis() / 1000;
            m.sender = fromUgNo;
            m.receiver = toUgNo;
            m.text = text;
            m.data = text == null ? (customData == null ? "" : customData) : null;
            m.cloudCustomData = cloudCustomData;
            messagesById.put(m.msgID, m);
            store(user(fromUgNo), toUgNo, m);
            if (!fromUgNo.equals(toUgNo)) {
                store(user(toUgNo), fromUgNo, m);
            }
            return m.msgID;
        }
    }

    /**
     * Replaces the data of a stored custom message (e.g. the status of a request once answered); the users
     * who still have it get it as modified, and their conversation as changed when it is the last message.
     */
    public static boolean modify(String msgID, String customData) {
        synchronized (LOCK) {
            Msg m = messagesById.get(msgID);
            if (m == null || m.text != null) {
                return false;
            }
            m.data = customData == null ? "" : customData;
            for (String[] side : new String[][]{{m.sender, m.receiver}, {m.receiver, m.sender}}) {
                User u = users.get(side[0]);
                Conv c = u == null ? null : u.convs.get(side[1]);
                if (c == null || !c.msgs.contains(m)) {
                    continue;
                }
                JsonObject ev = event(u, "modified");
                ev.add("message", messageJson(m));
                if (c.last() == m) {
                    convEvent(u, c, false);
                }
                if (side[0].equals(side[1])) {
                    break;
                }
            }
            return true;
        }
    }

    /** The stored message of that msgID, or null. */
    public static Message message(String msgID) {
        synchronized (LOCK) {
            Msg m = messagesById.get(msgID);
            return m == null ? null : new Message(m);
        }
    }

    /** ugNo's messages with peerUgNo, oldest first (empty after ugNo deleted the conversation). */
    public static List<Message> history(String ugNo, String peerUgNo) {
        synchronized (LOCK) {
            User u = users.get(ugNo);
            Conv c = u == null ? null : u.convs.get(peerUgNo);
            List<Message> list = new ArrayList<>();
            if (c != null) {
                for (Msg m : c.msgs) {
                    list.add(new Message(m));
                }
            }
            return list;
        }
    }

    /** ugNo's unread count in the conversation with peerUgNo. */
    public static int unreadCount(String ugNo, String peerUgNo) {
        synchronized (LOCK) {
            User u = users.get(ugNo);
            Conv c = u == null ? null : u.convs.get(peerUgNo);
            return c == null ? 0 : unread(u, c);
        }
    }

    // ---- the store ----

    private static User user(String id) {
        return users.computeIfAbsent(id, User::new);
    }

    private static void store(User u, String peer, Msg m) {
        Conv c = u.convs.get(peer);
        boolean isNew = c == null;
        if (isNew) {
            c = new Conv(peer);
            u.convs.put(peer, c);
        }
        c.msgs.add(m);
        JsonObject ev = event(u, "new");
        ev.add("message", messageJson(m));
        convEvent(u, c, isNew);
    }

    private static JsonObject event(User u, String type) {
        JsonObject ev = new JsonObject();
        ev.addProperty("id", ++eventSeq);
        ev.addProperty("type", type);
        u.events.add(ev);
        return ev;
    }

    private static void convEvent(User u, Conv c, boolean isNew) {
        JsonObject ev = event(u, "conv");
        ev.addProperty("isNew", isNew);
        ev.add("conversation", conversationJson(u, c));
    }

    private static int unread(User u, Conv c) {
        int n = 0;
        for (Msg m : c.msgs) {
            if (m.seq > c.readSeq && u.id.equals(m.receiver) && !u.id.equals(m.sender)) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject messageJson(Msg m) {
        User sender = users.get(m.sender);
        JsonObject o = new JsonObject();
        o.addProperty("msgID", m.msgID);
        o.addProperty("seq", m.seq);
        o.addProperty("timestamp", m.timestamp);
        o.addProperty("sender", m.sender);
        o.addProperty("receiver", m.receiver);
        o.addProperty("elemType", m.text != null ? 1 : 2);
        o.addProperty("text", m.text);
        o.addProperty("data", m.data);
        o.addProperty("cloudCustomData", m.cloudCustomData);
        o.addProperty("nickName", sender == null ? "" : sender.nickName);
        o.addProperty("faceUrl", sender == null ? "" : sender.faceUrl);
        return o;
    }

    private static JsonObject conversationJson(User u, Conv c) {
        User peer = users.get(c.peer);
        JsonObject o = new JsonObject();
        o.addProperty("conversationID", "c2c_" + c.peer);
        o.addProperty("userID", c.peer);
        String nick = peer == null ? "" : peer.nickName;
        o.addProperty("showName", nick.isEmpty() ? c.peer : nick);
        o.addProperty("faceUrl", peer == null ? "" : peer.faceUrl);
        o.addProperty("unreadCount", unread(u, c));
        Msg last = c.last();
        o.addProperty("orderKey", last == null ? 0 : last.seq);
        if (last != null) {
            o.add("lastMessage", messageJson(last));
        }
        return o;
    }

    private static JsonObject profile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userID", u.id);
        o.addProperty("nickName", u.nickName);
        o.addProperty("faceUrl", u.faceUrl);
        o.add("customInfo", GSON.toJsonTree(u.customInfo));
        return o;
    }

    /** The other user of a "c2c_" + userID conversation id, or null. */
    private static String peerOf(String conversationID) {
        if (conversationID == null || !conversationID.startsWith("c2c_") || conversationID.length() == 4) {
            return null;
        }
        return conversationID.substring(4);
    }

    // ---- the /im/* endpoints: POST JSON in, {"code", "desc", "data"} out ----

    static final class Failure extends Exception {
        final int code;

        Failure(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String name = ex.getRequestURI().getPath().substring("/im/".length());
            JsonObject body;
            try (InputStream in = ex.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            }
            JsonElement data;
            synchronized (LOCK) {
                data = answer(name, body);
            }
            reply.addProperty("code", 0);
            reply.addProperty("desc", "");
            reply.add("data", data);
        } catch (Failure f) {
            reply.addProperty("code", f.code);
            reply.addProperty("desc", f.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", ERR_INVALID_PARAMETERS);
            reply.addProperty("desc", "bad request: " + e);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long number(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static JsonElement answer(String name, JsonObject body) throws Failure {
        String userID = text(body, "userID");
        if (userID == null || userID.isEmpty()) {
            throw new Failure(ERR_INVALID_PARAMETERS, "no userID");
        }
        User u = user(userID);
        switch (name) {
            case "login": {
                if (u.sig != null && !u.sig.equals(text(body, "userSig"))) {
                    throw new Failure(ERR_USER_SIG, "userSig invalid");
                }
                JsonObject o = new JsonObject();
                o.addProperty("epoch", epoch);
                o.addProperty("cursor", eventSeq);
                return o;
            }
            case "poll": {
                long after = epoch.equals(text(body, "epoch")) ? number(body, "after") : 0;
                JsonArray events = new JsonArray();
                for (JsonObject ev : u.events) {
                    if (ev.get("id").getAsLong() > after) {
                        events.add(ev);
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("epoch", epoch);
                o.addProperty("cursor", eventSeq);
                o.add("events", events);
                return o;
            }
            case "users": {
                JsonArray list = new JsonArray();
                JsonElement ids = body.get("userIDList");
                if (ids != null && ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) {
                        User other = users.get(id.getAsString());
                        if (other != null) {
                            list.add(profile(other));
                        }
                    }
                }
                return list;
            }
            case "conversations": {
                List<Conv> all = new ArrayList<>(u.convs.values());
                all.sort(Collections.reverseOrder((a, b) -> Long.compare(a.last().seq, b.last().seq)));
                long start = Math.max(0, number(body, "nextSeq"));
                long count = number(body, "count");
                if (count <= 0) {
                    throw new Failure(ERR_INVALID_PARAMETERS, "invalid count");
                }
                JsonArray page = new JsonArray();
                long i = start;
                for (; i < all.size() && i < start + count; i++) {
                    page.add(conversationJson(u, all.get((int) i)));
                }
                JsonObject o = new JsonObject();
                o.add("conversationList", page);
                o.addProperty("nextSeq", i);
                o.addProperty("isFinished", i >= all.size());
                return o;
            }
            case "conversation": {
                String peer = peerOf(text(body, "conversationID"));
                if (peer == null) {
                    throw new Failure(ERR_INVALID_PARAMETERS, "invalid conversationID");
                }
                Conv c = u.convs.get(peer);
                return conversationJson(u, c != null ? c : new Conv(peer));
            }
            case "markRead": {
                String peer = peerOf(text(body, "conversationID"));
                if (peer == null) {
                    throw new Failure(ERR_INVALID_PARAMETERS, "invalid conversationID");
                }
                Conv c = u.convs.get(peer);
                if (c != null) {
                    long upTo = number(body, "cleanTimestamp");
                    int before = unread(u, c);
                    for (Msg m : c.msgs) {
                        if ((upTo == 0 || m.timestamp <= upTo) && m.seq > c.readSeq) {
                            c.readSeq = m.seq;
                        }
                    }
                    if (unread(u, c) != before) {
                        convEvent(u, c, false);
                    }
                }
                return null;
            }
            case "deleteConversation": {
                String peer = peerOf(text(body, "conversationID"));
                if (peer == null) {
                    throw new Failure(ERR_INVALID_PARAMETERS, "invalid conversationID");
                }
                u.convs.remove(peer);
                return null;
            }
            case "history": {
                String peer = text(body, "peer");
                long count = number(body, "count");
                long beforeSeq = number(body, "beforeSeq");
                if (peer == null || count <= 0) {
                    throw new Failure(ERR_INVALID_PARAMETERS, "invalid peer or count");
                }
                JsonArray list = new JsonArray();
                Conv c = u.convs.get(peer);
                if (c != null) {
                    for (int i = c.msgs.size() - 1; i >= 0 && list.size() < count; i--) {
                        Msg m = c.msgs.get(i);
                        if (beforeSeq == 0 || m.seq < beforeSeq) {
                            list.add(messageJson(m));
                        }
                    }
                }
                return list;
            }
            default:
                throw new Failure(ERR_UNKNOWN_PATH, "no such IM call: " + name);
        }
    }
}
