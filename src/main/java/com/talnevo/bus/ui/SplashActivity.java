/*
 * Picks the first screen from a stored flag. On the main branch it finishes itself, so pressing
 * back does not return to it.
 */
package com.talnevo.bus.ui;

import android.app.Activity;
import android.os.Bundle;

import com.talnevo.bus.utils.LaunchUtils;
import com.talnevo.bus.utils.SPUtils;
import com.talnevo.bus.view.AppNotifyUtilKt;

/**
 * The launcher: the first run asks for consent to the user and privacy terms; later runs go
 * straight to the main screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing IS_FIRST key reads as true, so a fresh install shows the prompt, and the
        // splash stays open meanwhile.
        if (SPUtils.get(AppNotifyUtilKt.IS_FIRST, true)) {
            AppNotifyUtilKt.showPrivacyPop(this);
        } else {
            LaunchUtils.launchMain(this);
            finish();
        }
    }
}
