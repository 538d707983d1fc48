package com.selsano.park.net.requst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selsano.park.EcheApp;
import com.selsano.park.utils.SpUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.http.GET;
import retrofit2.http.Path;

@RunWith(RobolectricTestRunner.class)
@Config(application = EcheApp.class)
public class DefaultObserverTest {

    interface TestApi {
        @GET("status/{code}")
        Observable<ResponseBody> status(@Path("code") int code);
    }

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // answers /status/<code> with that status and a JSON error body
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int code = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
            byte[] body = ("{\"code\":" + code + ",\"message\":\"refused\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        System.setProperty("park.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("park.server");
        server.stop(0);
    }

    /** Requests as the models make them; returns what reached onError after super.onError ran. */
    private Throwable request(int code) {
        final Throwable[] error = new Throwable[1];
        HttpUtils.getInstance().getApiserver("https://api.test.example/", TestApi.class)
                .status(code)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        error[0] = e;
                    }
                });
        long end = System.currentTimeMillis() + 10000;
        while (error[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return error[0];
    }

    /** A 401 means the login expired: the saved login is cleared and the user is told to log in again. */
    @Test
    public void unauthorizedEndsTheLogin() {
        SpUtil.putString("token", "t1");
        SpUtil.putString("refresh_token", "r1");
        SpUtil.putString("user_info", "{}");

        request(401);

        assertEquals("", SpUtil.getString("token", "x"));
        assertEquals("", SpUtil.getString("refresh_token", "x"));
        assertEquals("", SpUtil.getString("user_info", "x"));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** Other failures keep the login, show nothing, and leave the error body for the caller to read. */
    @Test
    public void otherErrorsAreLeftToTheCaller() throws IOException {
        SpUtil.putString("token", "t1");

        Throwable e = request(501);

        assertEquals("t1", SpUtil.getString("token", ""));
        assertNull(ShadowToast.getLatestToast());
        assertEquals("{\"code\":501,\"message\":\"refused\"}",
                ((HttpException) e).response().errorBody().string());
    }
}
