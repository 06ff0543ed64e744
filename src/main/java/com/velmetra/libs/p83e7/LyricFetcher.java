/*
 * Downloads a song's lyric synchronously over HTTP. fetchLyric builds a GET request from the song
 * id via LyricCodec and runs it on one shared OkHttp client. It then hands the body bytes to
 * LyricCodec for decoding into text. The client is built once in the static initializer and reused
 * by each call.
 */
package com.velmetra.libs.p83e7;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class LyricFetcher {

    public static final String LYRIC_URL = "http://newlyric.kuwo.cn/newlyric.lrc";
    public static final OkHttpClient CLIENT;

    static {
        // 10-second timeouts
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);
        CLIENT = builder.build();
    }

    /**
     * Same pair-to-byte decoding and chained XOR as AudioUtils.unscramble but with different
     * constants, so the two give different text for the same input.
     */
    public static String unscramble(String s, int i) {
        try {
            byte[] bytes = new byte[s.length() / 2];
            // each pair of characters encodes one byte
            char[] chars = s.toCharArray();
            byte[] bytes2 = new byte[bytes.length];
            for (int j = 0; j < bytes2.length; j++) {
                bytes2[j] = (byte) ("".indexOf(chars[j * 2]) << 4 | "".indexOf(chars[j * 2 + 1]));
            }
            byte b = (byte) (i ^ 0x17);
            byte b2 = (byte) (bytes2[0] ^ 0x4d);
            bytes[0] = b2;
            int i2 = 1;
            while (i2 < bytes.length) {
                b2 = (byte) ((bytes2[i2] ^ b) ^ b2);
                bytes[i2] = b2;
                i2++;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Blocks the calling thread until the request finishes, and network errors surface as
     * IOException.
     */
    public static String fetchLyric(long songId) throws IOException {
        OkHttpClient client = CLIENT;
        Request request = new Request.Builder()
                .url(LYRIC_URL + "?" + LyricCodec.buildQuery(songId, false))
                .get()
                .build();
        // try-with-resources closes the response, and with it the body, on every exit, including
        // the throws below.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status becomes an unchecked exception whose message is the status
                // code.
                throw new RuntimeException("" + response.code());
            }
            ResponseBody body = response.body();
            if (body == null) {
                // The message says the lyric response data is empty.
                throw new RuntimeException("歌词响应数据为空");
            }
            return LyricCodec.toLyricText(LyricCodec.decodeResponse(body.bytes(), false));
        }
    }
}
