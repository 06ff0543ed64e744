package com.velmetra.libs.p83e7;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.C_2;
import okhttp3.E_2;
import okhttp3.OkHttpClient;
import okhttp3.y_2;

public abstract class LyricFetcher {

    public static final String LYRIC_URL = "http://newlyric.kuwo.cn/newlyric.lrc";
    public static final w_2 CLIENT;

    static {
        // 10-second timeouts
        w_2.a_2 builder = new w_2.a_2();
        builder.b(10L, TimeUnit.SECONDS);
        builder.c(10L, TimeUnit.SECONDS);
        CLIENT = new w_2(builder);
    }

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

    public static String fetchLyric(long songId) throws IOException {
        w_2 client = CLIENT;
        y_2 request = new y_2.a_2()
                .i(LYRIC_URL + "?" + LyricCodec.buildQuery(songId, false))
                .d()
                .b();
        try (C_2 response = client.a(request).K()) {
            if (!response.isSuccessful()) {
                throw new RuntimeException("" + response.s);
            }
            E_2 body = response.v;
            if (body == null) {
                throw new RuntimeException("歌词响应数据为空");
            }
            return LyricCodec.toLyricText(LyricCodec.decodeResponse(body.c(), false));
        }
    }
}
