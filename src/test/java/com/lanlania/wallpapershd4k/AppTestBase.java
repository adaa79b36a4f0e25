package com.lanlania.wallpapershd4k;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;

import java.time.Duration;
import java.util.concurrent.Callable;

import docs.DocsServer;

/**
 * Starts the document server stand-in and waits for work on background threads.
 */
public abstract class AppTestBase {

    @BeforeClass
    public static void startDocsServer() throws Exception {
        DocsServer.start();
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 30_000_000_000L;
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
