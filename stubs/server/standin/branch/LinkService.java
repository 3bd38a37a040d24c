// Stand-in for Branch's link service, which can't be reached here: the links registered with it and their data, answered to Branch 5.0.0's session start (install/open) over HTTPS on 127.0.0.1.
package standin.branch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import io.branch.referral.Branch;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Branch's link service on 127.0.0.1, kept in memory.
 * <pre>
 * LinkService.start();   // a second call keeps the running service. Points Branch at it (Branch.setAPIUrl, and
 *                        // setCDNBaseUrl for the URL skip list Branch asks for after a session starts) and lets
 *                        // HttpsURLConnection trust its certificate: Branch takes an https base URL only.
 * LinkService.register("humiditrak://open?id=1", data); // data: control params ("$...") and metadata keys
 * </pre>
 * POST v1/install and v1/open: Branch sends the link the app was opened with as external_intent_uri. The answer holds
 * identity_id and link (this identity's own link, which an install reads) and, for a registered link, data: that
 * link's data with +clicked_branch_link true, as a JSON string. Anything else answers 404.
 */
public final class LinkService {

    private static HttpsServer server;
    private static final Map<String, Map<String, String>> links = new HashMap<>();

    private LinkService() {
    }

    public static synchronized String start() throws Exception {
        if (server == null) {
            File store = new File("target", "link-service.p12");
            if (!store.exists()) {
                new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore",
                        store.getPath(), "-storepass", "standin", "-keyalg", "EC", "-dname", "CN=127.0.0.1",
                        "-ext", "SAN=ip:127.0.0.1", "-validity", "3650").inheritIO().start().waitFor();
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(store)) {
                keys.load(in, "standin".toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, "standin".toCharArray());
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(keys);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/", LinkService::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "link-standin");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        }
        Branch.setAPIUrl(baseUrl());
        Branch.setCDNBaseUrl(baseUrl());
        return baseUrl();
    }

    public static synchronized String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void register(String link, Map<String, String> data) {
        links.put(link, new HashMap<>(data));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = new byte[0];
        if (exchange.getRequestMethod().equals("POST") && (path.equals("/v1/install") || path.equals("/v1/open"))) {
            JsonObject request = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            String identity = UUID.randomUUID().toString();
            JsonObject answer = new JsonObject();
            answer.addProperty("identity_id", identity);
            answer.addProperty("link", baseUrl() + "?%24identity_id=" + identity);
            Map<String, String> data;
            synchronized (LinkService.class) {
                data = request.has("external_intent_uri") ? links.get(request.get("external_intent_uri").getAsString()) : null;
            }
            if (data != null) {
                JsonObject params = new JsonObject();
                data.forEach(params::addProperty);
                params.addProperty("+clicked_branch_link", true);
                answer.addProperty("data", params.toString());
            }
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
