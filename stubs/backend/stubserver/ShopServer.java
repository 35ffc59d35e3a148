/*
 * Stand-in for the app's backend: a plain JDK HTTP server on 127.0.0.1 that answers every path of
 * IndexService and UserService under /api/ with ResultModel JSON (Shop does the work, in memory),
 * serves uploaded files (/files/), generated pictures (/img/) and the web pages the app opens (/h5/).
 * Shell: stubs/backend/run PORT [reviewSeconds]. In-process: ShopServer.start(port) / stop().
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ShopServer {
    private static HttpServer http;
    private static ExecutorService pool;
    static Shop shop;
    private static final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        if (args.length > 1) System.setProperty("stub.reviewSeconds", args[1]);
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Stub backend ready: base URL http://127.0.0.1:" + port + "/api/ (verification codes are printed here)");
    }

    /** Starts a fresh shop (seed data, no users) on 127.0.0.1:port. */
    public static synchronized void start(int port) throws IOException {
        stop();
        System.setProperty("java.awt.headless", "true");
        String base = "http://127.0.0.1:" + port;
        long review = Long.getLong("stub.reviewSeconds", -1L);
        shop = new Shop(seedText(), base, review < 0 ? -1 : review * 1000);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ShopServer::handle);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        pool = null;
    }

    private static String seedText() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Path p = Path.of(System.getProperty("stub.seed", "stubs/backend/stubserver/seed.json"));
        return Files.readString(p);
    }

    // ---------------------------------------------------------------- requests

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Shop.Req r = parse(ex);
            if (path.startsWith("/api/")) {
                String api = path.substring(5).replaceAll("^/+|/+$", "");
                var res = shop.call(api, r);
                System.out.println("[api] " + api + " -> " + res.get("codeZj").getAsString() + " " + res.get("messageZj").getAsString());
                byte[] out = res.toString().getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/json; charset=utf-8", out);
            } else if (path.startsWith("/files/")) {
                Shop.Upload f = shop.upload(path);
                if (f == null) send(ex, 404, "text/plain", "no such file".getBytes());
                else send(ex, 200, f.type(), f.data());
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", pictures.computeIfAbsent(path.substring(5).replace(".png", ""), ShopServer::picture));
            } else if (path.startsWith("/h5/")) {
                page(ex, path.substring(4), r);
            } else send(ex, 404, "text/plain", "not found".getBytes());
        } catch (RuntimeException e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the answer was already under way
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Shop.Req parse(HttpExchange ex) throws IOException {
        Shop.Req r = new Shop.Req();
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (b.find()) multipart(body, b.group(1), r);
        else if (text.startsWith("--") && text.indexOf("\r\n") > 2) multipart(body, text.substring(2, text.indexOf("\r\n")), r);
        else form(new String(body, StandardCharsets.UTF_8), r);
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null) token = ex.getRequestHeaders().getFirst("Authorization");
        if (token != null) token = token.replaceFirst("^Bearer\\s+", "");
        r.token = token != null && !token.isBlank() ? token.trim() : r.f.get("token");
        return r;
    }

    private static void form(String raw, Shop.Req r) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            r.f.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Shop.Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), headEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = find(head, "name=\"([^\"]*)\""), file = find(head, "filename=\"([^\"]*)\""), ctype = find(head, "(?i)content-type:\\s*([^\\r\\n]+)");
            if (file != null) r.files.add(shop.store(file.isEmpty() ? "upload.bin" : file, guess(file, ctype), data));
            else if (name != null) r.f.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String guess(String file, String type) {
        String f = file.toLowerCase();
        if (f.endsWith(".png")) return "image/png";
        if (f.endsWith(".jpg") || f.endsWith(".jpeg")) return "image/jpeg";
        if (f.endsWith(".webp")) return "image/webp";
        if (f.endsWith(".gif")) return "image/gif";
        return type == null || type.startsWith("multipart") ? "application/octet-stream" : type.trim();
    }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int k = 0; k < b.length; k++) if (a[i + k] != b[k]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- pictures

    /** A plain picture with its name written on it, for goods, banners, flags, codes and certificates. */
    private static byte[] picture(String name) {
        boolean wide = name.startsWith("banner") || name.startsWith("poster") || name.startsWith("register");
        BufferedImage img = new BufferedImage(wide ? 750 : 400, wide ? 320 : 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(40, 40, 40));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(name, 24, img.getHeight() / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- web pages

    /** Calls a JsBridge handler of the app's BillWebActivity, as its pages' scripts do. */
    private static final String BRIDGE = "<script>function bridge(n){var f=function(){WebViewJavascriptBridge.callHandler(n,'',function(){})};"
            + "if(window.WebViewJavascriptBridge)f();else document.addEventListener('WebViewJavascriptBridgeReady',f,false);}</script>";

    private static void page(HttpExchange ex, String path, Shop.Req r) throws IOException {
        boolean post = "POST".equalsIgnoreCase(ex.getRequestMethod());
        String title, body;
        String[] parts = path.split("/");
        switch (parts[0]) {
            case "doc" -> {
                String slug = parts.length > 1 ? parts[1] : "";
                var doc = shop.seed.getAsJsonObject("docs").getAsJsonArray(slug);
                title = doc != null ? doc.get(0).getAsString() : slug.startsWith("release") ? "Release Announcement" : slug.startsWith("report") ? "Test Report" : "Document";
                body = "<p>" + esc(doc != null ? doc.get(1).getAsString() : "Document " + slug + " of the stub shop.") + "</p>";
            }
            case "news" -> {
                long nid = parts.length > 1 && parts[1].matches("\\d+") ? Long.parseLong(parts[1]) : 0;
                var n = shop.news(null, nid);
                synchronized (shop) {
                    for (Shop.User u : shop.users.values()) if (n == null) n = shop.news(u, nid);
                }
                title = n == null ? "Message" : Shop.str(n, "titleZj");
                body = n == null ? "<p>Message not found.</p>" : "<p>" + esc(Shop.str(n, "contentZj")) + "</p><p><small>" + Shop.str(n, "createTimeZj") + "</small></p>";
            }
            case "chain" -> {
                title = "Chain Record";
                body = "<p>Transaction " + esc(parts.length > 1 ? parts[1] : "") + "</p><p>Status: confirmed</p>";
            }
            case "nft" -> {
                title = "NFT Certificate";
                body = "<p>Token #" + esc(parts.length > 1 ? parts[1] : "") + "</p><p>Issued by the stub shop for goods kept in Bonded Warehouse 3.</p>";
            }
            case "contract" -> {
                Shop.Order o = shop.contractOrder(parts.length > 1 && parts[1].matches("\\d+") ? Long.parseLong(parts[1]) : 0, r.s("key"));
                title = "Contract";
                body = o == null ? "<p>Contract not found.</p>" : contract(o);
            }
            case "sign" -> {
                Shop.Order o = shop.contractOrder(r.l("orderId") * 10, r.s("key"));
                String kind = r.s("kind");
                title = kind.equals("store") ? "Storage Contract" : kind.equals("sell") ? "Transfer Contract" : "Purchase Contract";
                if (o == null) body = "<p>This contract link is not valid.</p>";
                else if (post) {
                    String err = shop.sign(o.id, kind, r.s("key"));
                    body = err != null ? "<p>" + esc(err) + "</p><script>bridge('Win_Back')</script>"
                            : "<p>Signed. Returning to the app…</p><script>bridge('Win_Success')</script>";
                } else body = contract(o) + "<form method='post'><button type='submit'>Sign</button></form>"
                        + "<p><button onclick=\"bridge('Win_Back')\">Back</button></p>";
            }
            case "certify" -> {
                title = "Company Certification";
                if (post) {
                    String err = shop.certify(r.l("user"), r.s("key"), r.s("company"), r.s("licence"));
                    body = err != null ? "<p>" + esc(err) + "</p>" : "<p>Certified. Returning to the app…</p><script>bridge('Win_Success')</script>";
                } else body = "<form method='post'><p>Company name <input name='company'></p><p>Business licence no. <input name='licence'></p>"
                        + "<button type='submit'>Submit</button></form>";
            }
            default -> {
                send(ex, 404, "text/plain", "not found".getBytes());
                return;
            }
        }
        String html = "<!doctype html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>" + esc(title)
                + "</title>" + BRIDGE + "</head><body style='font-family:sans-serif;padding:16px'><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String contract(Shop.Order o) {
        synchronized (shop) {
            return "<p>Order " + Shop.no(o) + " (" + Shop.STATE_NAMES[Shop.state(o)] + ")</p><p>" + esc(Shop.str(o.lst.g, "nameZj")) + " × " + o.qty
                    + " at " + Shop.m(o.price) + "</p><p>Seller: " + (o.lst.seller == null ? "Example Trading Co., Ltd." : "user " + o.lst.seller.id)
                    + "</p><p>Goods are kept in Bonded Warehouse 3 until delivery.</p>";
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}
