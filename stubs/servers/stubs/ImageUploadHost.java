/*
 * Stand-in for the image host of 图片转链接 (ImageUrlActivity via ActivityClickListener2 12 ->
 * ImageUrlCallback reads url): POST /api/v1.php on img.scdn.io, multipart with the file in field
 * "image" and cdn_domain (one of the five hosts below), keeps the picture in memory and answers
 * {"success":true,"url":"https://<cdn_domain>/i/<id>.<ext>"}; GET /i/<id>.<ext> on any of the hosts
 * serves it back (404 when unknown). No file, a non-image file or an unknown cdn_domain answers
 * success false and a message.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ImageUploadHost implements HttpHandler {
    static final Set<String> HOSTS = Set.of("img.scdn.io", "cloudflareimg.cdn.sn", "edgeoneimg.cdn.sn", "esaimg.cdn1.vip", "anycastimg.scdn.io");
    /**
     * Uploads live only in this map for the life of the process, so their links stop resolving
     * once the stub restarts, unlike the real image host, which keeps stored pictures.
     */
    private static final Map<String, byte[]> STORE = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (ex.getRequestMethod().equals("POST") && path.equals("/api/v1.php")) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> fields = new HashMap<>();
            byte[] file = null;
            String name = "";
            if (type != null && type.contains("boundary=")) {
                // ISO-8859-1 keeps one char per byte, so offsets in the string are offsets in body
                String s = new String(body, StandardCharsets.ISO_8859_1);
                String sep = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
                for (String part : s.split(java.util.regex.Pattern.quote(sep))) {
                    int h = part.indexOf("\r\n\r\n");
                    if (h < 0) continue;
                    String head = part.substring(0, h);
                    String value = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
                    String field = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
                    if (head.contains("filename=")) {
                        name = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                        if (field.equals("image")) file = value.getBytes(StandardCharsets.ISO_8859_1);
                    } else {
                        fields.put(field, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            }
            String cdn = fields.getOrDefault("cdn_domain", "img.scdn.io");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
            if (file == null || file.length == 0) fail(ex, "没有收到图片");
            else if (!ext.matches("png|jpe?g|gif|webp|bmp")) fail(ex, "不支持的文件类型");
            else if (!HOSTS.contains(cdn)) fail(ex, "未知的加速域名");
            else {
                String id = sha1(file).substring(0, 16);
                STORE.put(id + "." + ext, file);
                Util.json(ex, Util.map("success", true, "message", "上传成功", "url", "https://" + cdn + "/i/" + id + "." + ext,
                        "data", Util.map("size", file.length, "filename", name)));
            }
        } else if (path.startsWith("/i/") && STORE.containsKey(path.substring(3))) {
            byte[] b = STORE.get(path.substring(3));
            String ext = path.substring(path.lastIndexOf('.') + 1);
            ex.getResponseHeaders().set("Content-Type", "image/" + (ext.equals("jpg") ? "jpeg" : ext));
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(b); }
        } else {
            Util.notFound(ex);
        }
    }

    private static void fail(HttpExchange ex, String msg) throws IOException {
        Util.json(ex, Util.map("success", false, "message", msg));
    }

    private static String sha1(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
