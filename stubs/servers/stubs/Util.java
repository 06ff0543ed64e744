/*
 * Helpers shared by the stand-in hosts: query and form parsing, JSON/text answers, the data files
 * under stubs/data, paging, and a small solid-colour PNG made in code (no pictures are fetched).
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Util {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Random RND = new Random();
    private static final Map<String, List<String>> LINES = new ConcurrentHashMap<>();

    private Util() {}

    /** The query parameters (first value of each), decoded as UTF-8. */
    static Map<String, String> query(HttpExchange ex) {
        return parse(ex.getRequestURI().getRawQuery());
    }

    /** The parameters of a form body (application/x-www-form-urlencoded), or of the query. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> m = query(ex);
        m.putAll(parse(body(ex)));
        return m;
    }

    static Map<String, String> parse(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            try {
                k = URLDecoder.decode(k, "UTF-8");
                v = URLDecoder.decode(v, "UTF-8");
            } catch (IllegalArgumentException | IOException e) {
                // a stray '%': keep the raw text
            }
            m.putIfAbsent(k, v);
        }
        return m;
    }

    static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static int intParam(Map<String, String> q, String name, int def) {
        try {
            return Integer.parseInt(q.getOrDefault(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static void json(HttpExchange ex, Object body) throws IOException {
        StubServers.send(ex, 200, "application/json", body instanceof String ? (String) body : GSON.toJson(body));
    }

    static void text(HttpExchange ex, String body) throws IOException {
        StubServers.send(ex, 200, "text/plain", body);
    }

    static void html(HttpExchange ex, String body) throws IOException {
        StubServers.send(ex, 200, "text/html", body);
    }

    static void notFound(HttpExchange ex) throws IOException {
        StubServers.send(ex, 404, "text/plain", "not found");
    }

    /** Lines of stubs/data/<rel>, without blank lines and '#' comments (read once). */
    static List<String> lines(String rel) {
        return LINES.computeIfAbsent(rel, r -> {
            try {
                List<String> out = new ArrayList<>();
                for (String l : Files.readAllLines(new File(StubServers.dir(), "data/" + r).toPath(), StandardCharsets.UTF_8)) {
                    if (!l.isBlank() && !l.startsWith("#")) out.add(l.trim());
                }
                return Collections.unmodifiableList(out);
            } catch (IOException e) {
                throw new IllegalStateException("stubs data " + r + ": " + e);
            }
        });
    }

    /** Each line of stubs/data/<rel> split at '|' into fields. */
    static List<String[]> table(String rel) {
        List<String[]> out = new ArrayList<>();
        for (String l : lines(rel)) out.add(l.split("\\|", -1));
        return out;
    }

    static JsonElement readJson(String rel) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(StubServers.dir(), "data/" + rel).toPath()), StandardCharsets.UTF_8));
    }

    static <T> T pick(List<T> list) {
        return list.get(RND.nextInt(list.size()));
    }

    /** Items of one page; page counts from first (0 or 1). */
    static <T> List<T> page(List<T> all, int page, int size, int first) {
        int from = Math.max(0, (page - first) * size);
        if (size <= 0 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static <T> List<T> slice(List<T> all, int skip, int limit) {
        if (skip < 0 || skip >= all.size() || limit <= 0) return new ArrayList<>();
        return new ArrayList<>(all.subList(skip, Math.min(all.size(), skip + limit)));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The address of a generated picture on the given host (https), coloured after seed. */
    static String img(String host, String seed) {
        return "https://" + host + "/stub-img/" + seed + ".png";
    }

    /**
     * Answers a 32x32 PNG of one colour: /stub-img/rrggbb.png takes that colour, any other name a
     * colour derived from the name.
     */
    static void png(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.[a-z]+$", "");
        int rgb;
        if (name.matches("[0-9a-fA-F]{6}")) rgb = Integer.parseInt(name, 16);
        else rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        byte[] b = solidPng(32, 32, rgb);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    static byte[] solidPng(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(n >>> 24);
        out.write(n >>> 16);
        out.write(n >>> 8);
        out.write(n);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write((int) (c >>> 24));
        out.write((int) (c >>> 16));
        out.write((int) (c >>> 8));
        out.write((int) c);
    }
}
