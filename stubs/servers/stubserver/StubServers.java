/*
 * Stand-ins, on 127.0.0.1, for the three outside servers the app talks to:
 *  - the game server https://caseserver.example/cc.php (promo codes, table codes.tsv),
 *  - the Steam market https://steamcommunity.com/market/priceoverview/ and its http twin
 *    (item prices, table prices.tsv),
 *  - the NIST time server time-a.nist.gov (NTP over UDP port 123).
 * The app finds them through stubs/servers/hosts (-Djdk.net.hosts.file) and trusts their
 * certificate through -Djavax.net.ssl.trustStore; nothing in the app's URLs changes.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * start() reads codes.tsv and prices.tsv from stubs/servers under the working directory into
 * static maps, then opens the three sockets from a daemon thread, so no server thread keeps the
 * JVM running. Each code's use count lives only in the codes map and is kept for the life of the
 * process. Every reply is built by hand as a JSON string, with str() escaping its text.
 */
public final class StubServers {

    private static final String LOOPBACK = "127.0.0.1";
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final String CC_PATH = "/cc.php";
    private static final String MARKET_PATH = "/market/priceoverview/";

    private static boolean started;

    /** One row of codes.tsv, with its activation count so far. */
    private static final class Code {
        final String type, action, value;
        final int max;
        int used;

        Code(String type, String action, String value, int max) {
            this.type = type;
            this.action = action;
            this.value = value;
            this.max = max;
        }
    }

    private static final Map<String, Code> codes = new HashMap<>();
    private static String minVersion = "0";
    private static final Map<String, BigDecimal> prices = new HashMap<>();

    private StubServers() {
    }

    /**
     * Starts the HTTPS server (443: /cc.php and the market), the HTTP server (80: the market)
     * and the NTP server (UDP 123), all on 127.0.0.1 and on daemon threads. Calling it again is
     * harmless: a port that is already taken (BindException) counts as "already running".
     */
    public static synchronized void start() {
        if (started) return;
        try {
            loadCodes(table("codes.tsv"));
            loadPrices(table("prices.tsv"));
            runOnDaemonThread(() -> {
                startHttps();
                startHttp();
                startNtp();
            });
        } catch (Exception e) {
            throw new IllegalStateException("stub servers failed to start", e);
        }
        started = true;
    }

    // ---------------------------------------------------------------- tables

    private static List<String> table(String name) throws IOException {
        return Files.readAllLines(Paths.get("stubs", "servers", name), StandardCharsets.UTF_8);
    }

    private static void loadCodes(List<String> rows) {
        codes.clear();
        for (String line : rows) {
            if (line.startsWith("#min-version")) {
                minVersion = line.substring("#min-version".length()).trim();
                continue;
            }
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t");
            codes.put(f[0].trim(), new Code(f[1].trim(), f[2].trim(), f[3].trim(), Integer.parseInt(f[4].trim())));
        }
    }

    private static void loadPrices(List<String> rows) {
        prices.clear();
        for (String line : rows) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t");
            prices.put(f[0].trim(), new BigDecimal(f[1].trim()).setScale(2, RoundingMode.HALF_UP));
        }
    }

    // ---------------------------------------------------------------- servers

    private interface Work {
        void run() throws Exception;
    }

    /** Threads inherit "daemon" from their creator, so the servers' threads are made from one. */
    private static void runOnDaemonThread(Work work) throws Exception {
        Exception[] failure = new Exception[1];
        Thread t = new Thread(() -> {
            try {
                work.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        }, "stub-servers-start");
        t.setDaemon(true);
        t.start();
        t.join();
        if (failure[0] != null) throw failure[0];
    }

    private static void startHttps() throws Exception {
        SSLContext ssl = sslContext();
        HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress(LOOPBACK, 443), 0);
        } catch (BindException running) {
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ex -> handle(ex, true));
        server.setExecutor(Executors.newCachedThreadPool(StubServers::daemon));
        server.start();
    }

    private static void startHttp() throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(LOOPBACK, 80), 0);
        } catch (BindException running) {
            return;
        }
        server.createContext("/", ex -> handle(ex, false));
        server.setExecutor(Executors.newCachedThreadPool(StubServers::daemon));
        server.start();
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "stub-http");
        t.setDaemon(true);
        return t;
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("stubs.keystore", "target/stubs/keystore.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(path))) {
            ks.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void startNtp() throws IOException {
        DatagramSocket socket;
        try {
            socket = new DatagramSocket(new InetSocketAddress(LOOPBACK, 123));
        } catch (BindException running) {
            return;
        }
        Thread t = new Thread(() -> serveNtp(socket), "stub-ntp");
        t.setDaemon(true);
        t.start();
    }

    // ---------------------------------------------------------------- HTTP answers

    /** /cc.php is the game server (https only), /market/priceoverview/ the market (both). */
    private static void handle(HttpExchange ex, boolean https) throws IOException {
        try (ex) {
            ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String body;
            if (https && path.equals(CC_PATH)) {
                body = code(q.getOrDefault("uc", ""), q.getOrDefault("vc", ""));
            } else if (path.equals(MARKET_PATH)) {
                // The real market price service also reads the appid and currency parameters and
                // formats the price in the asked currency; here only market_hash_name is read, and
                // every other parameter is ignored.
                body = price(q.getOrDefault("market_hash_name", ""));
            } else {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static synchronized String code(String uc, String vc) {
        if (compareVersions(vc, minVersion) < 0) return result("Error. Your version is too old.");
        Code c = codes.get(uc);
        if (c == null) return result("Error. Code is incorrect.");
        if (c.used >= c.max) return result("Error. Max Active code");
        c.used++;
        return "{\"result\":\"success\",\"type\":" + str(c.type) + ",\"action\":" + str(c.action)
                + ",\"value\":" + str(c.value) + "}";
    }

    private static String result(String message) {
        return "{\"result\":" + str(message) + "}";
    }

    private static String price(String name) {
        BigDecimal p = prices.get(name);
        // The real service's answer can also carry median_price and volume; this one gives
        // lowest_price alone, always as a dollar sign followed by the two-decimal value rounded
        // half up from prices.tsv.
        return p == null ? "{\"success\":false}" : "{\"success\":true,\"lowest_price\":" + str("$" + p.toPlainString()) + "}";
    }

    /** Dotted numbers, part by part; a missing or non-numeric part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(number(x, i), number(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        if (i >= parts.length) return 0;
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }

    // ---------------------------------------------------------------- NTP answers

    private static void serveNtp(DatagramSocket socket) {
        byte[] buf = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                if (in.getLength() < 48) continue;
                TimeStamp now = TimeStamp.getCurrentTime();
                NtpV3Impl request = new NtpV3Impl();
                request.setDatagramPacket(in);
                NtpV3Impl reply = new NtpV3Impl();
                reply.setLeapIndicator(NtpV3Packet.LI_NO_WARNING);
                // The reply always says version 3, while an NTP server following the protocol
                // copies the version number from the request, so a client asking in version 4 gets
                // a version 3 answer here.
                reply.setVersion(NtpV3Packet.VERSION_3);
                reply.setMode(NtpV3Packet.MODE_SERVER);
                reply.setStratum(1);
                reply.setPoll(request.getPoll());
                reply.setPrecision(-20);
                reply.setReferenceId(0x4C4F434C); // "LOCL"
                reply.setReferenceTime(now);
                reply.setOriginateTimeStamp(request.getTransmitTimeStamp());
                reply.setReceiveTimeStamp(now);
                reply.setTransmitTime(TimeStamp.getCurrentTime());
                DatagramPacket out = reply.getDatagramPacket();
                out.setSocketAddress(in.getSocketAddress());
                socket.send(out);
            } catch (IOException e) {
                if (socket.isClosed()) return;
            }
        }
    }
}
