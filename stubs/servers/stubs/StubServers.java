/*
 * Stand-in for the outside hosts that the app calls (see stubs/README.md). One local server answers
 * them all: HTTPS on 443 (a self-signed certificate made with the JDK's keytool) and HTTP on 80, and
 * routes each request by its Host header. The JVM is pointed at it by -Djdk.net.hosts.file=stubs/hosts,
 * which maps each host the code names to 127.0.0.1, so the code runs with its URLs unchanged.
 * The system properties stubs.port.https / stubs.port.http move the two listeners (for checks
 * without root). On any host, a path under /stub-img/ answers a small solid-colour PNG (see
 * Util.png), so the data sets can name pictures on the hosts they belong to.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServers {
    /** Host name to the stand-in that answers it. */
    private static final Map<String, HttpHandler> HOSTS = new HashMap<>();
    private static boolean started;

    static {
        HOSTS.put("toolbox-config.example", new ConfigHost());
        HOSTS.put("api.timelessq.com", new TimelessqHost());
        HOSTS.put("v2.xxapi.cn", new XxapiHost());
        HOSTS.put("api.shadiao.pro", new ShadiaoHost());
        HOSTS.put("www.hhlqilongzhu.cn", new HhlqilongzhuHost());
        HOSTS.put("api.qhsou.com", new HotListHost());
        HOSTS.put("api.tcslw.cn", new HotListHost());
        HOSTS.put("www.bing.com", new BingHost());
        HOSTS.put("uapi.woobx.cn", new WoobxHost());
        HOSTS.put("60s.viki.moe", new Day60Host());
        HOSTS.put("sentence.iciba.com", new IcibaHost());
        HOSTS.put("open.iciba.com", new IcibaHost());
        HOSTS.put("news.cctv.com", new CctvHost());
        HOSTS.put("www.nmc.cn", new NmcHost());
        HOSTS.put("www.cenc.ac.cn", new CencHost());
        HOSTS.put("hao.360.com", new Hao360Host());
        HOSTS.put("zgdypf.zgdypw.cn", new BoxOfficeHost());
        HOSTS.put("www.antutu.com", new AntutuHost());
        HOSTS.put("www.autohome.com.cn", new AutohomeHost());
        HOSTS.put("www.cookbooksoft.com", new CookbookHost());
        HOSTS.put("fanyi-api.baidu.com", new FanyiHost());
        HOSTS.put("api.suol.cc", new SuolHost());
        HOSTS.put("lab.magiconch.com", new MagiconchHost());
        HOSTS.put("m.dushu.com", new DushuHost());
        HOSTS.put("service.picasso.adesk.com", new AdeskHost());
        HOSTS.put("m.adesk.com", new AdeskHost());
        HOSTS.put("so.picasso.adesk.com", new AdeskHost());
        HOSTS.put("wallpapers.example", new WallListHost());
        HOSTS.put("apimg.example", new WallListHost());
        HOSTS.put("a.biaoqing.site", new StickerHost());
        HOSTS.put("stickers.example", new StickerHost());
        HOSTS.put("www.loveanimer.com", new LoveanimerHost());
        HOSTS.put("www.iconfont.cn", new IconfontHost());
        HOSTS.put("api.fitness.example", new FitnessHost());
        HOSTS.put("pay.jirou.com", new FitnessHost());
        HOSTS.put("pvp.qq.com", new HeroHost());
        HOSTS.put("www.sapi.run", new HeroHost());
        HOSTS.put("game.gtimg.cn", new PictureHost());
        HOSTS.put("s.cn.bing.net", new PictureHost());
        HOSTS.put("tools.huluxia.com", new HuluxiaHost());
        HOSTS.put("search.huluxia.com", new HuluxiaHost());
        for (String h : ImageUploadHost.HOSTS) HOSTS.put(h, new ImageUploadHost());
        for (String h : VodHost.HOSTS) HOSTS.put(h, new VodHost());
        HOSTS.put("www.yikm.net", new YikmHost());
        HOSTS.put("detail.aiuys.com", new AiuysHost());
        HOSTS.put(Kan360Host.HOST, new Kan360Host());
        HOSTS.put(VideoParseHost.HOST, new VideoParseHost());
        for (String h : HemaHost.HOSTS) HOSTS.put(h, new HemaHost());
        for (String h : HongguoHost.HOSTS) HOSTS.put(h, new HongguoHost());
        for (String h : QimaoPlayletHost.HOSTS) HOSTS.put(h, new QimaoPlayletHost());
        for (String h : KuwoHost.HOSTS) HOSTS.put(h, new KuwoHost());
        for (String h : KugouHost.HOSTS) HOSTS.put(h, new KugouHost());
        for (String h : NeteaseHost.HOSTS) HOSTS.put(h, new NeteaseHost());
        for (String h : NovelHost.HOSTS) HOSTS.put(h, new NovelHost());
        for (String h : AudiobookHost.HOSTS) HOSTS.put(h, new AudiobookHost());
        for (String h : ComicHost.HOSTS) HOSTS.put(h, new ComicHost());
        for (String h : QqMusicHost.HOSTS) HOSTS.put(h, new QqMusicHost());
        HOSTS.put(MusicUrlHost.HOST, new MusicUrlHost());
        HOSTS.put("api.example", MusicUrlHost.onApiExample(HOSTS.get("api.example")));
    }

    private StubServers() {}

    /** The stubs/ folder (the tests and the start command run from the project's root). */
    static File dir() {
        return new File(System.getProperty("stubs.dir", "stubs"));
    }

    public static synchronized void start() throws Exception {
        // A test class in another Robolectric sandbox loads this class again; the servers are the JVM's, started once.
        if (started || Boolean.getBoolean("stubs.running")) return;
        HttpHandler router = StubServers::route;
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stubs.port.http", 80)), 0);
        http.createContext("/", router);
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stubs.port.https", 443)), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", router);
        https.start();
        started = true;
        System.setProperty("stubs.running", "true");
    }

    /** Sets the run's trust in the stand-ins' certificate when the test run starts, before any test's Application is made. */
    public static final class RunStart extends org.junit.runner.notification.RunListener {
        @Override
        public void testRunStarted(org.junit.runner.Description description) throws Exception {
            sslContext();
        }
    }

    private static void route(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host != null) host = host.replaceFirst(":\\d+$", "");
        HttpHandler h = HOSTS.get(host);
        try {
            if (ex.getRequestURI().getPath().startsWith("/stub-img/")) Util.png(ex, ex.getRequestURI().getPath());
            else if (h == null) send(ex, 404, "text/plain", "no stand-in for " + host);
            else h.handle(ex);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static SSLContext sslContext() throws Exception {
        // The certificate names every host served, so that clients which check names (HttpsURLConnection)
        // accept it too once the run trusts it (below).
        String names = "dns:" + String.join(",dns:", new java.util.TreeSet<>(HOSTS.keySet()));
        File ks = new File(System.getProperty("java.io.tmpdir"), "toolbox-stubs-" + Integer.toHexString(names.hashCode()) + ".p12");
        if (!ks.exists()) {
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "stubs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-ext", "SAN=" + names,
                    "-dname", "CN=stubs", "-storetype", "PKCS12", "-keystore", ks.getPath(),
                    "-storepass", "stubs-pass", "-keypass", "stubs-pass").inheritIO().start();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(ks)) {
            store.load(in, "stubs-pass".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "stubs-pass".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        // The run's trust setting: this process's default TLS clients trust the stand-ins' certificate.
        javax.net.ssl.TrustManagerFactory tmf = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(client);
        // Clients that take their trust from the platform's default store (OkHttp under Robolectric's
        // Conscrypt, which asks the JDK's PKIX factory; a plain OkHttpClient()) read it from these properties.
        System.setProperty("javax.net.ssl.trustStore", ks.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stubs-pass");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        return ctx;
    }
}
