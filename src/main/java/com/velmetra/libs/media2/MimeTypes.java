package com.velmetra.libs.media2;

/**
 * MIME类型映射工具类
 * 提供文件扩展名与MIME类型之间的映射关系
 */
public abstract class MimeTypes {

    /**
     * Column 0 must be a lowercase extension with its leading dot to match, and column 1 is the
     * returned type. Because the lookup scans the whole table, a later row with the same extension
     * overrides an earlier one.
     */
    public static final String[][] MIME_TYPES = {{"", "video/3gpp"},
    {"", "audio/aac"},
    {".apk", "application/vnd.android.package-archive"}, {"", ""}, {".avi", "video/x-msvideo"}, {".bin", "application/octet-stream"}, {".bmp", "image/bmp"}, {"", "text/plain"}, {".class", "application/octet-stream"}, {".conf", "text/plain"}, {"", "text/plain"},
    {".doc", "application/msword"}, {"", "application/msword"}, {"", "application/octet-stream"},
    {".flac", "audio/flac"}, {".gif", "image/gif"}, {".gtar", "application/x-gtar"}, {"", "application/x-gzip"}, {"", "text/plain"}, {"", "text/html"}, {".html", "text/html"}, {".jar", "application/java-archive"}, {".java", "text/plain"}, // .jpg .jpeg:表示的是同一种文件 .
    {".jpeg", "image/jpeg"}, {".jpg", "image/jpeg"}, {"", "application/x-javascript"}, {".log", "text/plain"},
    {"", "audio/x-mpegurl"},
    {"", "audio/mp4a-latm"},
    {"", "audio/mp4a-latm"},
    {"", "audio/mp4a-latm"},
    {"", "video/vnd.mpegurl"},
    {"", "video/x-m4v"},
    {"", "video/quicktime"},
    {"", "audio/x-mpeg"},
    {"", "audio/x-mpeg"},
    {"", "video/mp4"},
    {"", "application/vnd.mpohun.certificate"},
    {"", "video/mpeg"},
    {".mpeg", "video/mpeg"}, {"", "video/mpeg"},
    {"", "video/mp4"},
    {".mpga", "audio/mpeg"}, {".msg", "application/vnd.ms-outlook"}, {".ogg", "audio/ogg"}, {".pdf", "application/pdf"}, {".png", "image/png"}, {"", "application/vnd.ms-powerpoint"},
    {"", "application/vnd.ms-powerpoint"}, {".prop", "text/plain"}, {"", "application/x-rar-compressed"}, {"", "text/plain"}, {"", "audio/x-pn-realaudio"},
    {"", "application/rtf"}, {"", "text/plain"}, {"", "application/x-tar"}, {"", "application/x-compressed"}, {".txt", "text/plain"}, {".wav", "audio/x-wav"}, {"", ""},
    {"", ""},
    {"", "application/vnd.ms-works"},
    {".xml", "text/plain"}, {"", "application/vnd.ms-excel"}, {"", "application/vnd.ms-excel"},
    {"", "application/x-compress"}, {".zip", "application/zip"}, {"", "*/*"}};

    public static String getMimeType(String path) {
        String type = "*/*";
        int index = path.lastIndexOf(".");
        if (index < 0) {
            return type;
        }
        String end = path.substring(index, path.length()).toLowerCase();
        if (end.isEmpty()) {
            return type;
        }

        // The loop has no break, so the last matching row wins.
        for (String[] element : MIME_TYPES) {
            if (end.equals(element[0])) {
                type = element[1];
            }
        }
        return type;
    }

    /**
     * Same pair-to-byte and chained-XOR decoding as elsewhere, with its own constants. Empty or
     * null input is caught and returns an empty string.
     */
    public static String decodeMimeText(String text, int key) {
        try {
            int length = text.length() / 2;
            char[] charArray = text.toCharArray();
            byte[] bytes = new byte[length];
            // 每两个字符还原为一个字节（高位在前）
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                int low = "".indexOf(charArray[offset + 1]);
                bytes[index] = (byte) ("".indexOf(charArray[offset]) << 4 | low);
            }
            byte mask = (byte) (key ^ 0x1a);
            byte current = (byte) (bytes[0] ^ 0x4b);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
