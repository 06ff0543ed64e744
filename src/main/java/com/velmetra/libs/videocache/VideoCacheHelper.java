package com.velmetra.libs.videocache;

import K1.b_2;

import L1.f_2;
import L1.k_2;

import M1.d_2;
import M1.n_2;
import M1.q_2;

import android.content.Context;

import java.io.File;

public abstract class VideoCacheHelper {

    public static q_2 instance;

    public synchronized static q_2 getCache(Context context) {
        if (instance == null) {
            instance = new q_2(new File(context.getApplicationContext().getCacheDir(), "short_video_cache"),
                    new n_2(), new b_2(context.getApplicationContext().getApplicationContext(), "exoplayer_internal.db", null, 1));
        }
        return instance;
    }

    public static f_2.a_2 createFactory(Context context) {
        d_2.a_2 factory = new d_2.a_2();
        factory.b = new L1.n_2.b_2();
        factory.a = getCache(context);
         k_2.a_2 dataSinkFactory = new k_2.a_2();
        dataSinkFactory.e = true;
        factory.c = dataSinkFactory;
        factory.d = 2;
        return factory;
    }

    /**
     * 十六进制解码（自定义XOR算法）
     *
     * @param text    加密数据
     * @param private_key 密钥
     * @return 解密字符串
     */
    public static String decodeText(String text, int private_key) {
        String data = text;
        try {
            int it = data.length() / 2;
            char[] hexData = data.toCharArray();

            byte[] keyBytes = new byte[it];
            for (int i = 0; i < it; i++) {
                keyBytes[i] = (byte) ((XOR.indexOf(hexData[2 * i + 1])) | (XOR.indexOf(hexData[2 * i]) << 4));
            }
            byte key = (byte) (private_key ^ 0x1E);
            byte crcbyte = (byte) (0x36 ^ keyBytes[0]);
            keyBytes[0] = crcbyte;
            for (int i = 1; i < it; i++) {
                crcbyte = (byte) (crcbyte ^ key ^ keyBytes[i]);
                keyBytes[i] = crcbyte;
            }
            return new String(keyBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String XOR = "";
}
