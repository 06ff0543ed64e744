/*
 * Builds Media3 data sources that read through one on-disk cache, falling back to HTTP on a miss.
 * The cache lives in the app cache directory and is never evicted. decodeText turns a hex string
 * into UTF-8 text with a chained XOR over its bytes.
 */
package com.velmetra.libs.videocache;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import android.content.Context;

import java.io.File;

public abstract class VideoCacheHelper {

    public static SimpleCache instance;

    /**
     * synchronized so that concurrent first calls cannot build two SimpleCache instances; Media3
     * allows only one instance per cache folder.
     */
    public synchronized static SimpleCache getCache(Context context) {
        if (instance == null) {
            instance = new SimpleCache(new File(context.getApplicationContext().getCacheDir(), "short_video_cache"),
                    new NoOpCacheEvictor(), new StandaloneDatabaseProvider(context.getApplicationContext().getApplicationContext()));
        }
        return instance;
    }

    public static DataSource.Factory createFactory(Context context) {
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        factory.setCache(getCache(context));
         DefaultHttpDataSource.Factory dataSinkFactory = new DefaultHttpDataSource.Factory();
        dataSinkFactory.setAllowCrossProtocolRedirects(true);
        factory.setUpstreamDataSourceFactory(dataSinkFactory);
        // If reading from the cache fails, the rest of that request bypasses the cache.
        factory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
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
            // Each pair of characters yields one byte, so an odd trailing character is ignored: 5
            // characters give 2 bytes.
            int it = data.length() / 2;
            char[] hexData = data.toCharArray();

            byte[] keyBytes = new byte[it];
            for (int i = 0; i < it; i++) {
                // Each character is mapped through its position in XOR, with the first of the pair
                // forming the high nibble.
                keyBytes[i] = (byte) ((XOR.indexOf(hexData[2 * i + 1])) | (XOR.indexOf(hexData[2 * i]) << 4));
            }
            byte key = (byte) (private_key ^ 0x1E);
            // Each decoded byte feeds into the next, so bytes must be processed in order from
            // index 0.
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
