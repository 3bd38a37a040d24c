// Stand-in for the maker's cloud REST service, which no registry serves here: in-memory accounts, containers, readings, hub notifications and a shop that never takes payment.
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import standin.branch.LinkService;

/**
 * The cloud on 127.0.0.1, kept in memory; it stores and returns what clients send.
 * <pre>
 * CloudServer.start();              // free port (or start(port)); a second call keeps the running server.
 *                                   // Sets -Dralrovo.server.url=baseUrl(), which ServiceGenerator reads once,
 *                                   // when it loads: start the server before the SDK and keep it for the JVM.
 *                                   // Starts Branch's link service too (LinkService), so no Branch call leaves.
 * CloudServer.createUser("a@b.c", "secret");
 * String id = CloudServer.addContainer("a@b.c", "Violin", "{\"BRAND\":\"X\"}", "SN-1"); // serial may be null
 * CloudServer.addReading(id, "ambient", "{\"date\":\"2024-05-01T10:00:00.000Z\",\"temperature\":21.5,\"humidity\":48,\"source\":\"BLE\"}");
 *     // kinds: ambient, accelerometer {gForce}, battery {level}, connection {connected}, activity {moving}, errorstate {errorCode}
 * CloudServer.notifications("a@b.c");     // every notifyAllHubs push: {title, text, appName, date}
 * CloudServer.passwordResets();           // e-mails a reset was sent to
 * CloudServer.putVendorList("safeandsound", "storeitems", "[...]"); // also addresses ({type: billing|shipping}),
 *                                         // paymentprofiles, shippingoptions ({id, name, price})
 * CloudServer.setTaxRate("safeandsound", 0.07); CloudServer.purchaseOrders("safeandsound");
 * CloudServer.stop();
 * </pre>
 * REST under baseUrl(): POST oauth/token (Basic e-mail:password) gives {access_token, token_type}; the rest needs
 * "Authorization: Bearer token" except POST users (sign up, 422 if taken) and POST users/password/reset
 * ({username}, 404 if unknown). GET users/me; POST users/me/notifications; GET containers; PUT/DELETE
 * containers/{id}; GET containers/{id}/{kind}?start&end&limit&pageFormat (TakeEach, TakeFirst, TakeLast,
 * TakeFirstIngestion, TakeLastIngestion) and containers/{id}/data (all kinds); POST containers/{id}/{kind} (array);
 * GET vendors/{v}/storeitems|paymentprofiles|addresses?type; POST vendors/{v}/shippingoptions|purchaseorders/taxes;
 * POST vendors/{v}/purchaseorders (stored unpaid, answered 402); PUT|POST|DELETE
 * containers/{c}/vendors/{v}/reorderprofiles/{item} and GET containers/{c}/vendors/{v}/reorderprofiles.
 */
public final class CloudServer {

    private static final String[][] KINDS = {
            {"ambient", "ambientSamples", "ambientPage"},
            {"accelerometer", "accelerometerSamples", "accelerometerPage"},
            {"battery", "batterySamples", "batteryDataPage"},
            {"connection", "connectionSamples", "connectionDataPage"},
            {"activity", "activitySamples", "activityDataPage"},
            {"errorstate", "errorStateSamples", "errorStateDataPage"}};

    private static final Gson GSON = new Gson();
    private static HttpServer server;

    private static final Map<String, JsonObject> accounts = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, JsonObject> containers = new LinkedHashMap<>();
    private static final Map<String, String> owners = new HashMap<>();
    private static final Map<String, List<JsonObject>> readings = new HashMap<>();
    private static final Map<String, List<JsonObject>> notifications = new HashMap<>();
    private static final List<String> passwordResets = new ArrayList<>();
    private static final Map<String, JsonArray> vendorLists = new HashMap<>();
    private static final Map<String, Double> taxRates = new HashMap<>();
    private static final Map<String, List<JsonObject>> purchaseOrders = new HashMap<>();
    private static final Map<String, Map<String, JsonObject>> reorderProfiles = new HashMap<>();
    private static long ingestion;

    private CloudServer() {
    }

    public static synchronized String start() throws Exception {
        return start(0);
    }

    public static synchronized String start(int port) throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/v1/", CloudServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "cloud-standin");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
        System.setProperty("ralrovo.server.url", baseUrl());
        LinkService.start();
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    public static synchronized void createUser(String email, String password) {
        JsonObject account = new JsonObject();
        account.addProperty("username", email);
        account.addProperty("password", password);
        accounts.put(email, account);
    }

    public static synchronized String addContainer(String email, String name, String metadataJson, String deviceSerial) {
        JsonObject container = new JsonObject();
        container.addProperty("id", UUID.randomUUID().toString());
        container.addProperty("name", name);
        container.add("metadata", metadataJson != null ? JsonParser.parseString(metadataJson) : null);
        if (deviceSerial != null) {
            JsonObject device = new JsonObject();
            device.addProperty("serialNumber", deviceSerial);
            device.addProperty("type", "DEVICE_TYPE_TKL");
            device.addProperty("hardwareVersion", 4);
            container.add("device", device);
        }
        String id = container.get("id").getAsString();
        containers.put(id, container);
        owners.put(id, email);
        return id;
    }

    public static synchronized JsonObject getContainer(String id) {
        return containers.get(id);
    }

    public static synchronized void addReading(String containerId, String kind, String sampleJson) {
        JsonObject sample = JsonParser.parseString(sampleJson).getAsJsonObject();
        sample.addProperty("_ingestion", ingestion++);
        readings.computeIfAbsent(containerId + "/" + kind, k -> new ArrayList<>()).add(sample);
    }

    public static synchronized List<JsonObject> notifications(String email) {
        return new ArrayList<>(notifications.getOrDefault(email, new ArrayList<>()));
    }

    public static synchronized List<String> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    public static synchronized void putVendorList(String vendorId, String kind, String jsonArray) {
        vendorLists.put(vendorId + "/" + kind, JsonParser.parseString(jsonArray).getAsJsonArray());
    }

    public static synchronized void setTaxRate(String vendorId, double rate) {
        taxRates.put(vendorId, rate);
    }

    public static synchronized List<JsonObject> purchaseOrders(String vendorId) {
        return new ArrayList<>(purchaseOrders.getOrDefault(vendorId, new ArrayList<>()));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status;
        JsonElement answer;
        try {
            synchronized (CloudServer.class) {
                Object[] result = route(exchange);
                status = (Integer) result[0];
                answer = (JsonElement) result[1];
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = message(e.toString());
        }
        byte[] body = answer != null ? GSON.toJson(answer).getBytes(StandardCharsets.UTF_8) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Object[] route(HttpExchange exchange) {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().substring("/v1/".length()).split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonElement body = null;
        if (method.equals("POST") || method.equals("PUT")) {
            body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        }
        String route = method + " " + path[0] + (path.length > 1 ? "/" + path[1] : "");

        if (route.equals("POST oauth/token")) {
            return login(exchange.getRequestHeaders().getFirst("Authorization"));
        }
        if (route.equals("POST users")) {
            JsonObject account = body.getAsJsonObject();
            String email = account.get("username").getAsString();
            if (accounts.containsKey(email)) {
                return reply(422, message("Account exists"));
            }
            accounts.put(email, account);
            return reply(201, new JsonObject());
        }
        if (route.equals("POST users/password") && path.length == 3 && path[2].equals("reset")) {
            String email = body.getAsJsonObject().get("username").getAsString();
            if (!accounts.containsKey(email)) {
                return reply(404, message("Unknown e-mail"));
            }
            passwordResets.add(email);
            return reply(204, null);
        }

        String email = tokens.get(bearer(exchange.getRequestHeaders().getFirst("Authorization")));
        if (email == null) {
            return reply(401, message("Unauthorized"));
        }
        if (route.equals("GET users/me")) {
            JsonObject profile = accounts.get(email).deepCopy();
            profile.remove("password");
            return reply(200, profile);
        }
        if (route.equals("POST users/me") && path.length == 3 && path[2].equals("notifications")) {
            JsonObject notification = body.getAsJsonObject();
            notification.addProperty("date", Instant.now().toString());
            notifications.computeIfAbsent(email, k -> new ArrayList<>()).add(notification);
            return reply(201, new JsonObject());
        }
        if (route.equals("GET containers") && path.length == 1) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonObject> entry : containers.entrySet()) {
                if (email.equals(owners.get(entry.getKey()))) {
                    list.add(entry.getValue());
                }
            }
            return reply(200, list);
        }
        if (path[0].equals("containers") && path.length > 1) {
            String id = path[1];
            String owner = owners.get(id);
            if (owner != null && !owner.equals(email)) {
                return reply(403, message("Not your container"));
            }
            if (path.length == 2) {
                return container(method, id, email, body);
            }
            if (owner == null) {
                return reply(404, message("No such container"));
            }
            if (path.length >= 5 && path[2].equals("vendors") && path[4].equals("reorderprofiles")) {
                return reorderProfile(method, id + "/" + path[3], path.length > 5 ? path[5] : null, body);
            }
            if (path.length == 3 && method.equals("POST")) {
                for (JsonElement sample : body.getAsJsonArray()) {
                    addReading(id, path[2], sample.toString());
                }
                return reply(201, new JsonObject());
            }
            if (path.length == 3 && path[2].equals("data")) {
                JsonObject all = page(id, "ambient", "ambientSamples", query);
                all.remove("ambientSamples");
                for (String[] kind : KINDS) {
                    all.add(kind[2], page(id, kind[0], kind[1], query));
                }
                return reply(200, all);
            }
            for (String[] kind : KINDS) {
                if (path.length == 3 && path[2].equals(kind[0])) {
                    return reply(200, page(id, kind[0], kind[1], query));
                }
            }
        }
        if (path[0].equals("vendors") && path.length >= 3) {
            return vendor(method, path, query, body);
        }
        return reply(404, message("No route " + method + " " + exchange.getRequestURI().getPath()));
    }

    private static Object[] login(String authorization) {
        if (authorization != null && authorization.startsWith("Basic ")) {
            String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            JsonObject account = accounts.get(pair[0]);
            if (account != null && pair.length == 2 && account.get("password").getAsString().equals(pair[1])) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, pair[0]);
                JsonObject credential = new JsonObject();
                credential.addProperty("access_token", token);
                credential.addProperty("token_type", "Bearer");
                return reply(200, credential);
            }
        }
        return reply(401, message("Wrong e-mail or password"));
    }

    private static Object[] container(String method, String id, String email, JsonElement body) {
        if (method.equals("PUT")) {
            JsonObject container = body.getAsJsonObject();
            container.addProperty("id", id);
            containers.put(id, container);
            owners.put(id, email);
            return reply(200, container);
        }
        if (method.equals("DELETE") && containers.remove(id) != null) {
            owners.remove(id);
            return reply(204, null);
        }
        return reply(404, message("No such container"));
    }

    /** One page of samples, by the paging rules of the page format. */
    private static JsonObject page(String containerId, String kind, String samplesName, Map<String, String> query) {
        String format = query.getOrDefault("pageFormat", "TakeEach");
        int limit = Integer.parseInt(query.getOrDefault("limit", "0"));
        Instant start = query.containsKey("start") ? Instant.parse(query.get("start")) : null;
        Instant end = query.containsKey("end") ? Instant.parse(query.get("end")) : null;
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject sample : readings.getOrDefault(containerId + "/" + kind, new ArrayList<>())) {
            Instant date = Instant.parse(sample.get("date").getAsString());
            if ((start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end))) {
                matching.add(sample);
            }
        }
        if (format.endsWith("Ingestion")) {
            matching.sort(Comparator.comparingLong(s -> s.get("_ingestion").getAsLong()));
        } else {
            matching.sort(Comparator.comparing(s -> Instant.parse(s.get("date").getAsString())));
        }
        List<JsonObject> chosen = matching;
        if (limit > 0 && matching.size() > limit) {
            if (format.startsWith("TakeFirst")) {
                chosen = matching.subList(0, limit);
            } else if (format.startsWith("TakeLast")) {
                chosen = matching.subList(matching.size() - limit, matching.size());
            } else {
                chosen = new ArrayList<>();
                for (int i = 0; i < limit; i++) {
                    chosen.add(matching.get(i * matching.size() / limit));
                }
            }
        }
        JsonArray samples = new JsonArray();
        for (JsonObject sample : chosen) {
            JsonObject copy = sample.deepCopy();
            copy.remove("_ingestion");
            samples.add(copy);
        }
        JsonObject metadata = new JsonObject();
        metadata.addProperty("pageFormat", format);
        metadata.addProperty("limit", limit);
        metadata.addProperty("totalRecords", matching.size());
        metadata.addProperty("totalRecordsInPage", chosen.size());
        if (!chosen.isEmpty()) {
            metadata.add("pageStart", chosen.get(0).get("date"));
            metadata.add("pageEnd", chosen.get(chosen.size() - 1).get("date"));
        }
        JsonObject page = new JsonObject();
        page.add("pageMetadata", metadata);
        page.add(samplesName, samples);
        return page;
    }

    private static Object[] vendor(String method, String[] path, Map<String, String> query, JsonElement body) {
        String vendorId = path[1];
        String what = path[2];
        JsonArray list = vendorLists.getOrDefault(vendorId + "/" + what, new JsonArray());
        if (method.equals("GET") && what.equals("addresses")) {
            JsonArray filtered = new JsonArray();
            for (JsonElement address : list) {
                String type = query.getOrDefault("type", "all");
                if (type.equals("all") || type.equals(address.getAsJsonObject().get("type").getAsString())) {
                    filtered.add(address);
                }
            }
            return reply(200, filtered);
        }
        if (method.equals("GET") && (what.equals("storeitems") || what.equals("paymentprofiles"))) {
            return reply(200, list);
        }
        if (method.equals("POST") && what.equals("shippingoptions")) {
            return reply(200, list);
        }
        if (method.equals("POST") && what.equals("purchaseorders")) {
            JsonObject order = priced(vendorId, body.getAsJsonObject().getAsJsonObject("purchaseOrder"));
            if (path.length > 3 && path[3].equals("taxes")) {
                return reply(200, order);
            }
            order.addProperty("id", UUID.randomUUID().toString());
            purchaseOrders.computeIfAbsent(vendorId, k -> new ArrayList<>()).add(order);
            return reply(402, order);
        }
        return reply(404, message("No vendor route " + what));
    }

    /** Fills subtotal, shipping, tax and total from the stored prices of the items and shipping option and the tax rate; never paid. */
    private static JsonObject priced(String vendorId, JsonObject order) {
        BigDecimal subtotal = BigDecimal.ZERO;
        JsonArray items = order.has("items") ? order.getAsJsonArray("items") : new JsonArray();
        for (JsonElement item : items) {
            subtotal = subtotal.add(price(vendorId, "storeitems", item.getAsJsonObject().get("itemId"))
                    .multiply(BigDecimal.valueOf(item.getAsJsonObject().get("quantity").getAsInt())));
        }
        BigDecimal shipping = order.has("shippingOptionId") ? price(vendorId, "shippingoptions", order.get("shippingOptionId")) : BigDecimal.ZERO;
        BigDecimal tax = subtotal.multiply(BigDecimal.valueOf(taxRates.getOrDefault(vendorId, 0.0))).setScale(2, RoundingMode.HALF_UP);
        order.addProperty("subtotal", subtotal);
        order.addProperty("shipping", shipping);
        order.addProperty("tax", tax);
        order.addProperty("total", subtotal.add(shipping).add(tax));
        order.addProperty("status", "unpaid");
        return order;
    }

    private static BigDecimal price(String vendorId, String list, JsonElement id) {
        for (JsonElement entry : vendorLists.getOrDefault(vendorId + "/" + list, new JsonArray())) {
            if (entry.getAsJsonObject().get("id").equals(id)) {
                return entry.getAsJsonObject().get("price").getAsBigDecimal();
            }
        }
        throw new IllegalArgumentException("No " + list + " entry " + id);
    }

    private static Object[] reorderProfile(String method, String key, String itemId, JsonElement body) {
        Map<String, JsonObject> profiles = reorderProfiles.computeIfAbsent(key, k -> new LinkedHashMap<>());
        if (method.equals("GET") && itemId == null) {
            JsonArray list = new JsonArray();
            profiles.values().forEach(list::add);
            return reply(200, list);
        }
        if (method.equals("PUT") || (method.equals("POST") && profiles.remove(itemId) != null)) {
            JsonObject profile = body.getAsJsonObject().getAsJsonObject("reorderProfile");
            profiles.put(profile.has("itemId") ? profile.get("itemId").getAsString() : itemId, profile);
            return reply(200, profile);
        }
        if (method.equals("DELETE") && profiles.containsKey(itemId)) {
            return reply(200, profiles.remove(itemId));
        }
        return reply(404, message("No such reorder profile"));
    }

    private static String bearer(String authorization) {
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    private static Object[] reply(int status, JsonElement answer) {
        return new Object[]{status, answer};
    }
}
