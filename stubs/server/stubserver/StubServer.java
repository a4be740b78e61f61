// The stand-in backend of the app (stubs/server): a small HTTP server on 127.0.0.1 that serves every
// endpoint of the app's ApiService (api/*) and the streamed AI intro, the pictures it draws (img/*), the
// uploaded files (files/*) and the update package (download/*), and hosts the IM server (im/*, ImHub).
// Its state lives in memory, seeded from seed/*.json. Tests start it in-process on an ephemeral port and
// point the app at it with -Dapp.baseUrl; `main` runs it standalone (port as the first argument).
package stubserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubserver.im.ImHub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        ImHub.reset();
        this.store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(pool);
            StubServer server = new StubServer(http, pool);
            http.createContext("/", server::handle);
            ImHub.install(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Stand-in server listening on " + server.baseUrl());
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException e) {
            server.stop();
        }
    }

    // ---- for tests ----

    /** The last SMS code made for phone (as printed to the log), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    /** Marks an unpaid order paid and grants what it bought; false when there is no such unpaid order. */
    public boolean markOrderPaid(String orderNo) {
        synchronized (store) {
            return store.markOrderPaid(orderNo);
        }
    }

    /** Runs what while requests wait for an answer, as on a slow network; they are answered afterwards. */
    public void holdRequests(Runnable what) {
        synchronized (store) {
            what.run();
        }
    }

    /** Reviews a card photo or intro now (item id = AuditBean.id / Audit.id): passed, or blocked with blockType. */
    public boolean reviewAudit(int itemId, boolean pass, int blockType) {
        synchronized (store) {
            return store.reviewItem(itemId, pass, blockType);
        }
    }

    /** Publishes a newer app version for the update check. */
    public void publishVersion(String version, String describe, boolean force) {
        synchronized (store) {
            store.publishVersion(version, describe, force);
        }
    }

    /** Moves the server's clock (daily limits, expiry, reviews) by millis. */
    public void setTimeOffset(long millis) {
        synchronized (store) {
            store.setTimeOffset(millis);
        }
    }

    /** The reports (card and chat) received so far, as JSON strings. */
    public List<String> reports() {
        synchronized (store) {
            return store.reports().stream().map(Object::toString).collect(java.util.stream.Collectors.toList());
        }
    }

    /** The latest card intent type (intentReport) from one user to another, or 0 when none. */
    public int intentType(int fromUserId, int toUserId) {
        synchronized (store) {
            return store.intentType(fromUserId, toUserId);
        }
    }

    // ---- requests ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Http req = new Http(exchange);
            String path = req.path;
            if (path.startsWith("/api/")) {
                api(req, path.substring("/api/".length()));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                String name = path.substring("/img/".length(), path.length() - ".png".length());
                req.send(200, "image/png", Png.draw(name));
            } else if (path.startsWith("/files/")) {
                Store.Upload upload;
                synchronized (store) {
                    upload = store.uploaded(path.substring("/files/".length()));
                }
                if (upload == null) {
                    req.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    req.send(200, upload.contentType, upload.data);
                }
            } else if (path.startsWith("/download/app-") && path.endsWith(".apk")) {
                String version;
                synchronized (store) {
                    version = store.latestVersion();
                }
                if (!path.equals("/download/app-" + version + ".apk")) {
                    req.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    req.send(200, "application/vnd.android.package-archive",
                            ("stand-in update package " + version).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                req.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] body = ("{\"code\":500,\"message\":\"服务器错误\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(500, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            exchange.close();
        }
    }

    private void api(Http req, String endpoint) throws IOException {
        if (endpoint.equals("ai/advantages")) {
            advantages(req);
            return;
        }
        Function<Http, JsonElement> call = route(endpoint, req.method);
        if (call == null) {
            req.sendJson(404, store.error(404, "接口不存在", null));
            return;
        }
        String answer;
        synchronized (store) {
            try {
                store.tick();
                answer = store.ok(call.apply(req));
            } catch (Fail f) {
                answer = store.error(f.code, f.getMessage(), f.data);
            }
        }
        req.sendJson(200, answer);
    }

    private Function<Http, JsonElement> route(String endpoint, String method) {
        boolean get = method.equals("GET");
        switch (endpoint) {
            case "sms/send":
            case "sms/send_bind": return get ? null : store::sendSms;
            case "login/code": return get ? null : store::codeLogin;
            case "login/bind_phone": return get ? null : store::bindPhone;
            case "login/wechat": return get ? null : store::wechatLogin;
            case "login/phone": return get ? null : store::phoneLogin;
            case "wechat/bind": return get ? null : store::wechatBind;
            case "wechat/unbind": return get ? null : store::unBind;
            case "config": return get ? store::config : null;
            case "app/update": return get ? store::update : null;
            case "announcement": return get ? store::announcement : null;
            case "account": return get ? store::accountInfo : null;
            case "account/update": return get ? null : store::updateAccount;
            case "account/cancel": return get ? null : store::cancelApply;
            case "account/verify": return get ? null : store::verify;
            case "dot": return get ? store::dot : null;
            case "dnd/list": return get ? store::dndList : null;
            case "dnd/operate": return get ? null : store::dndOperate;
            case "card/step": return get ? null : store::setGuideStep;
            case "upload/image": return get ? null : store::uploadImg;
            case "upload/images": return get ? null : store::uploadImgs;
            case "card/audit": return get ? null : store::auditInfo;
            case "audit/list": return get ? store::auditList : null;
            case "card/refresh": return get ? null : store::refreshCard;
            case "home":
            case "card/recommend": return get ? store::home : null;
            case "card/recommend/history": return get ? store::recommendHistory : null;
            case "card/detail": return get ? store::cardDetail : null;
            case "card/look": return get ? null : store::lookCard;
            case "card/intent": return get ? null : store::intentReport;
            case "card/collect": return get ? null : store::collect;
            case "card/collect/list": return get ? store::collectList : null;
            case "card/interested": return get ? store::interested : null;
            case "card/list": return get ? store::loveCardList : null;
            case "visit/list": return get ? store::visitHistory : null;
            case "contact/list": return get ? store::contactedList : null;
            case "search/info": return get ? store::searchInfo : store::setSearchInfo;
            case "search/result": return get ? store::searchResult : null;
            case "search/unlock": return get ? null : store::unlockCard;
            case "chat/send": return get ? null : store::sendMsg;
            case "chat/operate": return get ? null : store::operate;
            case "chat/contact_info": return get ? store::contactInfo : null;
            case "chat/report": return get ? null : store::chatReport;
            case "report": return get ? null : store::report;
            case "block": return get ? null : store::block;
            case "block/list": return get ? store::blockList : null;
            case "vip/products": return get ? store::vipProducts : null;
            case "vip/buy": return get ? null : store::buyVip;
            case "coin/packages": return get ? store::coinPackages : null;
            case "coin/buy": return get ? null : store::buyCoin;
            case "order/query": return get ? store::queryOrder : null;
            case "coin/history": return get ? store::coinHistory : null;
            default: return null;
        }
    }

    /** Streams the AI intro in small pieces; a refusal is one BaseResponse JSON chunk. */
    private void advantages(Http req) throws IOException {
        String text;
        String refusal = null;
        synchronized (store) {
            String t;
            try {
                store.tick();
                t = store.advantagesText(req);
            } catch (Fail f) {
                t = null;
                refusal = store.error(f.code, f.getMessage(), f.data);
            }
            text = t;
        }
        try (OutputStream out = req.startStream("text/plain; charset=utf-8")) {
            if (refusal != null) {
                out.write(refusal.getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (int i = 0; i < text.length(); i += 8) {
                out.write(text.substring(i, Math.min(text.length(), i + 8)).getBytes(StandardCharsets.UTF_8));
                out.flush();
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
