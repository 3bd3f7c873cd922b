/*
 * Base class for the Robolectric tests. Before each test it starts the ConferenceServer, resets it
 * and tears down Glide's singleton; after each test it drains the main looper. Tests then drive
 * the app's asynchronous work through waitFor and poll, which alternate running queued main-looper
 * tasks with short sleeps so that background threads can post their results back.
 */
package com.mibeza.mconnect;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ConferenceServer;

/**
 * Runs each test in the app's host, Robolectric, against the stand-in server, reset to its seed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Set fresh before every test; subclasses pass it to helpers that store a user from its data.
     */
    protected ConferenceServer server;

    @Before
    public void startServer() {
        server = ConferenceServer.start();
        // Reset right after start, so that data changed by an earlier test does not carry into
        // this one.
        server.reset();
    }

    /**
     * Glide's singleton outlives a test: a load still running when an earlier test ended would
     * never answer the same request in this one.
     */
    @Before
    public void freshImageLoader() throws Exception {
        // tearDown is not public, so it is looked up by reflection and invoked on the class with a
        // null receiver; if Glide drops that method, every test fails here with
        // NoSuchMethodException.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /**
     * Runs what the last step left on the main looper, such as ButterKnife re-enabling clicks after
     * its debounce: its flag is static and would otherwise stay off for the next test.
     */
    @After
    public void finishMainLooperWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the app's background work has brought the condition about.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The 15-second limit is shared by every wait; on timeout the test fails with the
        // description, e.g. "timed out waiting for the agenda".
        if (!poll(condition, 15000)) {
            fail("timed out waiting for " + what);
        }
    }

    /**
     * Runs the main looper until the condition holds (true) or the time is up (false).
     */
    public static boolean poll(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // The main looper is idled before each check so that results posted from background
        // threads are delivered, and the 20 ms sleep gives those threads time to run. With a
        // condition that never holds, this loops for the full time, which StartApp uses as a plain
        // settle delay.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline instead of
                // giving up early.
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }
}
