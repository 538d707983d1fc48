package com.selsano.park.net.requst;

import static org.junit.Assert.assertEquals;

import com.selsano.park.EcheApp;
import com.selsano.park.utils.SpUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Header;

@RunWith(RobolectricTestRunner.class)
@Config(application = EcheApp.class)
public class HttpUtilsTest {

    interface TestApi {
        @GET("ping")
        Observable<ResponseBody> ping();

        @GET("ping")
        Observable<ResponseBody> ping(@Header("token") String token);
    }

    private HttpServer server;
    private int port;
    private volatile String path;
    private volatile List<String> tokens;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            tokens = exchange.getRequestHeaders().get("token");
            byte[] body = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        port = server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        System.clearProperty("park.server");
        server.stop(0);
    }

    /** park.server replaces scheme, host and port of any base URL and keeps its path; unset, the URL is used as given. */
    @Test
    public void parkServerSetting() throws Exception {
        System.setProperty("park.server", "http://127.0.0.1:" + port);
        assertEquals("ok", HttpUtils.getInstance().getApiserver("https://api.test.example/v1/", TestApi.class)
                .ping().blockingFirst().string());
        assertEquals("/v1/ping", path);

        System.clearProperty("park.server");
        assertEquals("ok", HttpUtils.getInstance().getApiserver("http://127.0.0.1:" + port + "/v2/", TestApi.class)
                .ping().blockingFirst().string());
        assertEquals("/v2/ping", path);
    }

    /** Requests carry the saved token in the "token" header; a call that passes its own keeps it. */
    @Test
    public void tokenHeader() {
        System.setProperty("park.server", "http://127.0.0.1:" + port);
        SpUtil.putString("token", "saved-token");
        TestApi api = HttpUtils.getInstance().getApiserver("https://api.test.example/", TestApi.class);

        api.ping().blockingFirst();
        assertEquals(List.of("saved-token"), tokens);

        api.ping("own-token").blockingFirst();
        assertEquals(List.of("own-token"), tokens);
    }
}
