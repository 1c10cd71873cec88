// Stand-in for the app's backend (not this product's server): the server.
package com.dorrivik.kanba.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: a loopback HTTP server whose state lives in memory ({@link Store}),
 * loaded from data.json. Every /api/<name> takes a JSON body and answers the envelope the beans read.
 * Areas register their handlers from files named in AREAS (a missing file is skipped).
 */
public class Backend {
    public interface Handler {
        Map<String, Object> handle(Map<String, Object> p) throws Exception;
    }

    /** Thrown by a handler: answered as {"code":1,"type":"error","msg":message}. */
    public static class Err extends RuntimeException {
        public Err(String msg) {
            super(msg);
        }
    }

    static final String[] AREAS = {"AccountApi", "CatalogApi", "CartApi", "OrderApi", "MineApi",
            "DzOrderApi", "ManHeApi", "PostApi", "AudioApi", "ShopAdminApi"};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final Map<String, Handler> api = new HashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public Store store;
    private HttpServer server;

    public static Backend start(int port) throws Exception {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.store = new Store("http://127.0.0.1:" + b.port());
        b.on("uploadoneFile", p -> Store.map("datastr", Store.list(p, "file").get(0)));
        b.on("uploadmanyFile", p -> Store.map("dataarr", Store.list(p, "file")));
        for (String a : AREAS) {
            try {
                Class.forName(Backend.class.getPackage().getName() + "." + a)
                        .getDeclaredMethod("register", Backend.class).invoke(null, b);
            } catch (ClassNotFoundException ignored) {
            }
        }
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public static void main(String[] a) throws Exception {
        Backend b = start(a.length > 0 ? Integer.parseInt(a[0]) : 8765);
        System.out.println(b.store.base);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers the handler of /api/name. */
    public void on(String name, Handler h) {
        api.put(name, h);
    }

    /** Test hook: the SMS code last made for phone (null if none). */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** Test hook: completes a WeChat payment of an unpaid order (its ordernum or ordernum1). */
    public boolean markPaid(String ordernum) {
        synchronized (store) {
            List<Map<String, Object>> l = OrderApi.unpaid(store, ordernum);
            for (Map<String, Object> o : l) OrderApi.pay(store, o, "2");
            return !l.isEmpty();
        }
    }

    private void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), q = String.valueOf(x.getRequestURI().getQuery());
        try {
            if (path.startsWith("/api/")) {
                Handler h = api.get(path.substring(5));
                Map<String, Object> r = h == null ? fail("接口不存在") : call(h, params(x));
                send(x, h == null ? 404 : 200, "application/json;charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") || q.contains("snapshot")) {
                send(x, 200, "image/png", png(path));
            } else if (path.startsWith("/media/")) {
                send(x, 200, "audio/wav", wav());
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(x, 200, String.valueOf(URLConnection.guessContentTypeFromName(path)), files.get(path.substring(7)));
            } else if (path.startsWith("/download/")) {
                send(x, 200, "application/vnd.android.package-archive", ("kanba " + path).getBytes());
            } else if (path.startsWith("/display/")) {
                send(x, 200, "text/html;charset=utf-8", page(path, q).getBytes(StandardCharsets.UTF_8));
            } else {
                send(x, 404, "text/plain", "not found".getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> call(Handler h, Map<String, Object> p) throws Exception {
        synchronized (store) {
            try {
                Map<String, Object> r = Store.map("code", 0, "type", "success", "msg", "请求成功");
                Map<String, Object> out = h.handle(p);
                if (out != null) r.putAll(out);
                return r;
            } catch (Err e) {
                return fail(e.getMessage());
            }
        }
    }

    static Map<String, Object> fail(String msg) {
        return Store.map("code", 1, "type", "error", "msg", msg);
    }

    /** The JSON body, or for multipart the stored `file` parts as a list of URLs under "file". */
    @SuppressWarnings("unchecked")
    private Map<String, Object> params(HttpExchange x) throws IOException {
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = x.getRequestBody().readAllBytes();
        Map<String, Object> p = new LinkedHashMap<>();
        if (ct.startsWith("multipart/")) {
            String s = new String(body, StandardCharsets.ISO_8859_1);
            List<String> urls = new ArrayList<>();
            for (String part : s.split(Pattern.quote("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
                Matcher m = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(part.substring(0, h));
                String name = store.id() + (m.find() && m.group(1) != null ? m.group(1) : ".bin");
                files.put(name, part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                urls.add(store.base + "/files/" + name);
            }
            if (urls.isEmpty()) throw new Err("请选择文件");
            p.put("file", urls);
        } else if (body.length > 0) {
            Map<String, Object> m = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
            if (m != null) p.putAll(m);
        }
        return p;
    }

    private static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    /** A small one-colour PNG, the colour taken from the path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int c = Color.HSBtoRGB((path.hashCode() & 255) / 255f, 0.5f, 0.9f);
        for (int i = 0; i < 256; i++) img.setRGB(i % 16, i / 16, c);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    /** One second of silence, 8 kHz 8-bit mono WAV. */
    private static byte[] wav() {
        ByteBuffer b = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(8000);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }

    /** /display/agreement?id=N (pages of config) and /display/goods?pid=N (a product's detail page). */
    @SuppressWarnings("unchecked")
    private String page(String path, String q) {
        String id = q.replaceAll(".*id=(\\w+).*", "$1"), title, text;
        synchronized (store) {
            if (path.endsWith("/goods")) {
                Map<String, Object> pr = store.get("product", "pid", id, "商品不存在");
                StringBuilder sb = new StringBuilder("<p>" + pr.get("descs") + "</p>");
                for (String img : Store.list(pr, "images")) sb.append("<img width=\"100%\" src=\"").append(img).append("\"/>");
                title = Store.str(pr, "name");
                text = sb.toString();
            } else {
                List<String> pg = (List<String>) ((Map<String, Object>) store.cfg.get("pages")).get(id);
                if (pg == null) throw new Err("页面不存在");
                title = pg.get(0);
                text = "<p>" + pg.get(1) + "</p>";
            }
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + text + "</body></html>";
    }
}
