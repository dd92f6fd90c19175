/*
 * Follows the first-run consent screen. Its protocol links open WebViewActivity pages, and
 * accepting stores is_first as false and moves to MainActivity. A second SplashActivity then goes
 * straight to MainActivity without showing the consent view. The second half relies on SPUtils
 * keeping is_first between the two builds within this test.
 */
package com.talnevo.bus;

import static com.talnevo.bus.Helpers.nextStarted;
import static com.talnevo.bus.Helpers.server;
import static com.talnevo.bus.Helpers.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.talnevo.bus.ui.MainActivity;
import com.talnevo.bus.ui.SplashActivity;
import com.talnevo.bus.ui.WebViewActivity;
import com.talnevo.bus.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunAsksConsentThenLaterRunsGoStraightToMain() throws Exception {
        server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("用户协议和隐私政策", ((TextView) splash.findViewById(R.id.tv_title)).getText().toString());

        tap(splash, R.id.register_protocol);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/register.html", page.getStringExtra("url"));
        tap(splash, R.id.privacy_protocol);
        assertEquals("file:///android_asset/privacy.html", nextStarted().getStringExtra("url"));

        tap(splash, R.id.tv_ok);
        // SPUtils.get falls back to true, so false here means tapping tv_ok stored the flag.
        assertFalse(SPUtils.get("is_first", true));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
        // No view with id tv_title exists on the second run, because the consent layout is not
        // shown there.
        assertEquals(null, again.findViewById(R.id.tv_title));
    }
}
