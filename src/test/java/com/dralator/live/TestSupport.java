package com.dralator.live;

import android.os.Looper;

import com.example.app.api.ApiAddress;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account server's place, answered by MockWebServer, and waiting for its replies. */
public final class TestSupport {

    /** A MockWebServer where ApiAddress points (the build gives live.host a free loopback port). */
    public static MockWebServer startServer() throws IOException {
        URL url = new URL(ApiAddress.LOGINURL);
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName(url.getHost()), url.getPort());
        return server;
    }

    /** Runs the main looper until the condition holds (a reply is delivered there), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Gives a reply that changes nothing visible a second to arrive on the main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
