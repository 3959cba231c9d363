/*
 * Exercises NetworkClient against a loopback HttpServer that each test starts fresh on a free
 * port, with fixed routes answering JSON, a redirect, a 404 and a 503. Each test builds a Request
 * through the builder, submits it to the shared NetworkClient instance, and checks the Response
 * from the returned future or the events a Recorder collects. After each test
 * NetworkClient.shutdown() is called and the server is stopped.
 */
package com.ai.network;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J17: NetworkClient against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {
    /**
     * Target type for the /item JSON: its fields match the keys name and count.
     */
    public static class Item {
        String name;
        int count;
    }

    private HttpServer server;
    private String base;
    /**
     * Counts every request that reaches /flaky, so the retry test can count attempts; it is atomic
     * because handlers run on the server's threads.
     */
    private final AtomicInteger flakyHits = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default;
        // base is built from the bound port after start.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/item", ex -> answer(ex, 200, "{\"name\":\"clip\",\"count\":3}"));
        server.createContext("/moved", ex -> {
            // The handler reads base only when it runs, after base is set at the end of
            // startServer, so the redirect points at this server's /item.
            ex.getResponseHeaders().set("Location", base + "/item");
            answer(ex, 302, "");
        });
        server.createContext("/missing", ex -> answer(ex, 404, "no such item"));
        server.createContext("/flaky", ex -> {
            flakyHits.incrementAndGet();
            answer(ex, 503, "busy");
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        NetworkClient.shutdown();
        server.stop(0);
    }

    private static void answer(com.sun.net.httpserver.HttpExchange ex, int code, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // In HttpExchange a length of -1 means no body follows, while 0 would announce a chunked
        // body of unknown length; the empty 302 therefore sends no body at all.
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    /** Records every event; answers false so every listener hears it. */
    static class Recorder implements Listener<Item> {
        final List<Response<Item>> finished = new CopyOnWriteArrayList<>();
        final List<ErrorResponse> errors = new CopyOnWriteArrayList<>();
        /**
         * Counted down once per onNetError call, so a test can wait until the expected number of
         * failures has arrived.
         */
        final CountDownLatch errorLatch;

        Recorder(int expectedErrors) {
            errorLatch = new CountDownLatch(expectedErrors);
        }

        public boolean onNetFinished(Response<Item> response) {
            finished.add(response);
            return false;
        }

        public boolean onNetError(ErrorResponse response) {
            errors.add(response);
            errorLatch.countDown();
            return false;
        }
    }

    private Request<Item> request(String path, Recorder listener) {
        return Request.builder(Item.class).setBaseUrl(base).setPath(path).addListener(listener).build();
    }

    @Test
    public void parsesJsonFollowsRedirectAndReportsErrorStatus() throws Exception {
        Recorder ok = new Recorder(0);
        Response<Item> parsed = NetworkClient.getInstance().submit(request("item", ok)).get(10, TimeUnit.SECONDS);
        assertEquals(200, parsed.getStatusCode());
        assertEquals("clip", parsed.getBody().name);
        assertEquals(3, parsed.getBody().count);
        assertEquals(1, ok.finished.size());

        Response<Item> redirected = NetworkClient.getInstance().submit(request("moved", new Recorder(0))).get(10, TimeUnit.SECONDS);
        assertEquals(200, redirected.getStatusCode());
        assertEquals("clip", redirected.getBody().name);

        Recorder failed = new Recorder(1);
        // A 404 still completes the future normally; the failure comes back as an ErrorResponse
        // carrying the status and the body as its message, and onNetFinished is not called.
        Response<Item> error = NetworkClient.getInstance().submit(request("missing", failed)).get(10, TimeUnit.SECONDS);
        assertTrue(error instanceof ErrorResponse);
        assertEquals(404, error.getStatusCode());
        assertEquals(1, failed.errors.size());
        assertEquals("no such item", failed.errors.get(0).getMessage());
        assertTrue(failed.finished.isEmpty());
    }

    @Test
    public void failingCallIsRetriedAsManyTimesAsAsked() throws Exception {
        Recorder listener = new Recorder(3);
        Request<Item> request = Request.builder(Item.class).setBaseUrl(base).setPath("flaky")
                .setMaxRetries(2).setRetryDelay(10).addListener(listener).build();
        NetworkClient.getInstance().submit(request);
        assertTrue(listener.errorLatch.await(10, TimeUnit.SECONDS));
        // The latch returns at the third error, so this pause gives a further attempt time to
        // arrive before the counts are checked.
        Thread.sleep(200);
        assertEquals(3, flakyHits.get());
        assertEquals(3, listener.errors.size());
        assertEquals(503, listener.errors.get(2).getStatusCode());
    }

    @Test
    public void aBodyCutOffByATimeoutIsAnErrorNotAnEmptySuccess() throws Exception {
        server.createContext("/slow", ex -> {
            // Length 0 starts a chunked body; after three bytes the handler stalls for 1000 ms,
            // longer than the request's 300 ms timeout, so the read is cut off and the client
            // reports status -1 instead of a 200.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write("par".getBytes(StandardCharsets.UTF_8));
            ex.getResponseBody().flush();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
            }
            ex.close();
        });
        Request<String> request = Request.builder(String.class).setBaseUrl(base).setPath("slow").setTimeout(300).build();
        Response<String> answer = NetworkClient.getInstance().submit(request).get(10, TimeUnit.SECONDS);
        assertTrue(answer instanceof ErrorResponse);
        assertEquals(-1, answer.getStatusCode());
    }
}
