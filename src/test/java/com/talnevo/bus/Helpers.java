/*
 * Shared steps for the Robolectric tests: start the loopback API server, drive views by id, and
 * run the main looper so that server replies, toasts and started activities can be asserted on.
 */
package com.talnevo.bus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.talnevo.bus.server.ApiServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** What the tests share: the API server stand-in, waiting for replies, typing, tapping. */
public final class Helpers {
    private Helpers() {
    }

    /**
     * Starts the server at the port of the app's base_url string. ApiServer.start builds it once
     * per process and later calls return the same instance, so every test may call this.
     */
    public static ApiServer server() throws Exception {
        return ApiServer.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    }

    /** Runs the main looper until the condition holds; Retrofit answers on it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 1000 times with 10 ms sleeps, which is about ten seconds plus idling time,
        // and then the assert fails with "timed out". Idling before each check lets callbacks
        // already posted run first.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view; idling re-arms ButterKnife's click debounce. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text, as a reply from the server may bring it. */
    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Takes the next intent recorded by startActivity on the application, so each call consumes
     * one; when none is left it gives null.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
