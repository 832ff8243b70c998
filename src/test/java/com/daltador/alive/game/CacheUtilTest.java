package com.daltador.alive.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import game.web.GameCache;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game web view serves pages from its cache once they have been fetched. */
@RunWith(RobolectricTestRunner.class)
public class CacheUtilTest {

    private static String read(InputStream in) throws Exception {
        try (InputStream is = in) {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void fetchedPageIsServedFromTheCacheAfterward() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File page = new File(context.getFilesDir(), "index.html");
        try (FileOutputStream out = new FileOutputStream(page)) {
            out.write("<html>game</html>".getBytes(StandardCharsets.UTF_8));
        }
        String url = page.toURI().toString();
        CacheUtil cache = new CacheUtil();
        cache.init(context);

        assertEquals("<html>game</html>", read(cache.getCache(url)));
        page.delete();
        assertEquals("<html>game</html>", read(cache.getCache(url)));
    }

    @Test
    public void pageThatCannotBeFetchedIsNotCached() {
        Context context = RuntimeEnvironment.getApplication();
        String url = new File(context.getFilesDir(), "missing.html").toURI().toString();
        CacheUtil cache = new CacheUtil();
        cache.init(context);

        assertNull(cache.getCache(url));
        assertFalse(new File(new File(context.getCacheDir(), "web_cache"), CacheUtil.urlToFilename(url)).exists());
    }

    @Test
    public void gamePageCutOffWhileFetchedIsFetchedAgain() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setChunkedBody("<html>game</html>", 4)
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        server.enqueue(new MockResponse().setBody("<html>game</html>"));
        server.start();
        String url = server.url("/game.html").toString();
        GameCache cache = new GameCache();
        cache.init(RuntimeEnvironment.getApplication());

        assertNull(cache.openCachedStream(url));
        assertEquals("<html>game</html>", read(cache.openCachedStream(url)));
        server.shutdown();
    }
}
