// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: the transport of this
// client. It posts JSON to the IM part of the stand-in server (stubs/server, paths /im/...) at the host of
// the system property "app.baseUrl" (else the app's BuildConfig.BaseUrl), off the main thread, and hands
// results to the callbacks on the main thread. A poller asks every 300 ms for the logged-in user's new and
// changed messages and conversations and hands them to the registered listeners.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ImClient {
    static final int ERR_NETWORK = 6012;
    static final int ERR_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGIN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    static final Gson GSON = new Gson();

    /** One thread, so a call made after login() runs after the login request has been answered. */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-client");
        t.setDaemon(true);
        return t;
    });

    private static Handler mainHandler;

    private ImClient() {
    }

    static final class ImException extends Exception {
        final int code;

        ImException(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    interface Parser<T> {
        T parse(JsonElement data, String user);
    }

    static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    static void onMain(Runnable r) {
        main().post(r);
    }

    static void io(Runnable r) {
        IO.execute(r);
    }

    static String imUrl(String path) throws ImException {
        String base = System.getProperty("app.baseUrl", com.app.xijiexiangqin.BuildConfig.BaseUrl);
        try {
            URL url = new URL(base);
            return new URL(url.getProtocol(), url.getHost(), url.getPort(), "/im/" + path).toString();
        } catch (Exception e) {
            throw new ImException(ERR_NETWORK, "bad base url: " + base);
        }
    }

    /** Posts body to /im/path and answers the reply's data; a reply code other than 0 throws. */
    static JsonElement post(String path, JsonObject body) throws ImException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(imUrl(path)).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream is = in) {
                    byte[] b = new byte[8192];
                    int n;
                    while ((n = is.read(b)) > 0) {
                        buf.write(b, 0, n);
                    }
                }
            }
            String text = buf.toString("UTF-8");
            if (status >= 400 && text.isEmpty()) {
                throw new ImException(ERR_NETWORK, "http " + status);
            }
            JsonObject reply = JsonParser.parseString(text).getAsJsonObject();
            int code = reply.has("code") ? reply.get("code").getAsInt() : ERR_NETWORK;
            if (code != 0) {
                throw new ImException(code, str(reply, "desc"));
            }
            return reply.get("data");
        } catch (ImException e) {
            throw e;
        } catch (Exception e) {
            throw new ImException(ERR_NETWORK, "network error: " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Runs a call of the logged-in user (body gets "userID") off the main thread; the callback runs on the main thread. */
    static <T> void call(String path, JsonObject body, Parser<T> parser, V2TIMValueCallback<T> callback) {
        io(() -> {
            try {
                String user = V2TIMManager.getInstance().currentUser();
                if (user == null) {
                    throw new ImException(ERR_NOT_LOGIN, "sdk not login");
                }
                body.addProperty("userID", user);
                T value = parser.parse(post(path, body), user);
                if (callback != null) {
                    onMain(() -> callback.onSuccess(value));
                }
            } catch (ImException e) {
                if (callback != null) {
                    onMain(() -> callback.onError(e.code, e.getMessage()));
                }
            }
        });
    }

    static void call(String path, JsonObject body, V2TIMCallback callback) {
        call(path, body, (data, user) -> null, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            onMain(() -> callback.onError(code, desc));
        }
    }

    static <T> void fail(V2TIMValueCallback<T> callback, int code, String desc) {
        if (callback != null) {
            onMain(() -> callback.onError(code, desc));
        }
    }

    // ---- the server's JSON -> the SDK's value types ----

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static V2TIMMessage message(JsonObject o, String loginUser) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = str(o, "msgID");
        m.seq = num(o, "seq");
        m.timestamp = num(o, "timestamp");
        m.sender = str(o, "sender");
        String receiver = str(o, "receiver");
        m.self = m.sender != null && m.sender.equals(loginUser);
        m.userID = m.self ? receiver : m.sender;
        m.nickName = str(o, "nickName");
        m.faceUrl = str(o, "faceUrl");
        m.cloudCustomData = str(o, "cloudCustomData");
        m.elemType = (int) num(o, "elemType");
        if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            m.textElem = new V2TIMTextElem(str(o, "text"));
        } else if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            String data = str(o, "data");
            m.customElem = new V2TIMCustomElem((data == null ? "" : data).getBytes(StandardCharsets.UTF_8));
        }
        return m;
    }

    static List<V2TIMMessage> messages(JsonElement array, String loginUser) {
        List<V2TIMMessage> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                list.add(message(e.getAsJsonObject(), loginUser));
            }
        }
        return list;
    }

    static V2TIMConversation conversation(JsonObject o, String loginUser) {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = str(o, "conversationID");
        c.userID = str(o, "userID");
        c.showName = str(o, "showName");
        c.faceUrl = str(o, "faceUrl");
        c.unreadCount = (int) num(o, "unreadCount");
        c.orderKey = num(o, "orderKey");
        JsonElement last = o.get("lastMessage");
        if (last != null && last.isJsonObject()) {
            c.lastMessage = message(last.getAsJsonObject(), loginUser);
        }
        return c;
    }

    static List<V2TIMConversation> conversations(JsonElement array, String loginUser) {
        List<V2TIMConversation> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                list.add(conversation(e.getAsJsonObject(), loginUser));
            }
        }
        return list;
    }

    static V2TIMUserFullInfo profile(JsonObject o) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setUserID(str(o, "userID"));
        info.setNickName(str(o, "nickName"));
        info.setFaceUrl(str(o, "faceUrl"));
        JsonElement custom = o.get("customInfo");
        if (custom != null && custom.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : custom.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    info.getCustomInfo().put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return info;
    }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        if (values != null) {
            for (String v : values) {
                a.add(v);
            }
        }
        return a;
    }

    // ---- the poll for new and changed messages ----

    /** Polls for one logged-in user until stopped; delivers only while it is still the current poller. */
    static final class Poller implements Runnable {
        private final String user;
        private String epoch;
        private long cursor;
        private volatile boolean running = true;

        Poller(String user, String epoch, long cursor) {
            this.user = user;
            this.epoch = epoch;
            this.cursor = cursor;
        }

        void start() {
            Thread t = new Thread(this, "im-poll-" + user);
            t.setDaemon(true);
            t.start();
        }

        void stop() {
            running = false;
        }

        boolean isRunning() {
            return running;
        }

        @Override
        public void run() {
            while (running) {
                try {
                    JsonObject body = new JsonObject();
                    body.addProperty("userID", user);
                    body.addProperty("epoch", epoch);
                    body.addProperty("after", cursor);
                    JsonObject reply = post("poll", body).getAsJsonObject();
                    epoch = str(reply, "epoch");
                    cursor = num(reply, "cursor");
                    JsonArray events = reply.getAsJsonArray("events");
                    if (events != null && events.size() > 0) {
                        deliver(events);
                    }
                } catch (Exception e) {
                    // the server is away or was reset: keep polling
                }
                try {
                    // New and changed messages and conversations reach the listeners only through
                    // this poll, so they can arrive up to 300 ms plus one request late, whereas
                    // the Tencent IM SDK has them pushed to it by its own server connection.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        private void deliver(JsonArray events) {
            List<Object[]> order = new ArrayList<>();
            Map<String, V2TIMConversation> newConvs = new LinkedHashMap<>();
            Map<String, V2TIMConversation> changedConvs = new LinkedHashMap<>();
            for (JsonElement e : events) {
                JsonObject ev = e.getAsJsonObject();
                String type = str(ev, "type");
                if ("new".equals(type) || "modified".equals(type)) {
                    V2TIMMessage m = message(ev.getAsJsonObject("message"), user);
                    order.add(new Object[]{type, m});
                } else if ("conv".equals(type)) {
                    V2TIMConversation c = conversation(ev.getAsJsonObject("conversation"), user);
                    if (newConvs.containsKey(c.conversationID)) {
                        newConvs.put(c.conversationID, c);
                    } else if (ev.has("isNew") && ev.get("isNew").getAsBoolean()) {
                        changedConvs.remove(c.conversationID);
                        newConvs.put(c.conversationID, c);
                    } else {
                        changedConvs.put(c.conversationID, c);
                    }
                }
            }
            onMain(() -> {
                if (!running) {
                    return;
                }
                V2TIMManager manager = V2TIMManager.getInstance();
                V2TIMMessageManager messages = V2TIMManager.getMessageManager();
                for (Object[] item : order) {
                    V2TIMMessage m = (V2TIMMessage) item[1];
                    if ("new".equals(item[0])) {
                        messages.dispatchNew(m);
                        if (!m.isSelf()) {
                            manager.dispatchSimple(m);
                        }
                    } else {
                        messages.dispatchModified(m);
                    }
                }
                V2TIMConversationManager conversations = V2TIMManager.getConversationManager();
                if (!newConvs.isEmpty()) {
                    conversations.dispatchNew(new ArrayList<>(newConvs.values()));
                }
                if (!changedConvs.isEmpty()) {
                    conversations.dispatchChanged(new ArrayList<>(changedConvs.values()));
                }
            });
        }
    }
}
