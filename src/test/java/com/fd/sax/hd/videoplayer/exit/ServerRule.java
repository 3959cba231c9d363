package com.fd.sax.hd.videoplayer.exit;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import server.LocalServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app's server stand-in in-process on a free port and points Server.getAbsoluteUrl at it. */
public class ServerRule extends ExternalResource {
    public int port;

    @Override
    protected void before() throws Throwable {
        port = LocalServer.start(0);
        System.setProperty("server.base.url", "http://127.0.0.1:" + port);
    }

    @Override
    protected void after() {
        LocalServer.stop();
        System.clearProperty("server.base.url");
    }

    /** Stops the server: calls to it are then refused. */
    public void stop() {
        LocalServer.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
