/*
 * Static helpers that build the Intent for each screen and start it from the given Context. They
 * carry the extras each screen reads: is_go_main for login, is_register for the shared register
 * and reset screen, title and url for the web page, and message for the detail screen. Callers
 * never handle these keys themselves.
 */
package com.talnevo.bus.utils;

import android.content.Context;
import android.content.Intent;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.talnevo.bus.model.MessageClassifyBean;
import com.talnevo.bus.ui.FeedBackActivity;
import com.talnevo.bus.ui.LoginActivity;
import com.talnevo.bus.ui.MainActivity;
import com.talnevo.bus.ui.MessageDetailActivity;
import com.talnevo.bus.ui.OneWarning;
import com.talnevo.bus.ui.RegisterOrResetPasswordActivity;
import com.talnevo.bus.ui.WebViewActivity;

/**
 * Opens the app's screens.
 */
public class LaunchUtils {

    /**
     * None of these helpers adds FLAG_ACTIVITY_NEW_TASK, so they are meant to be called with an
     * Activity as the context.
     */
    public static void launchMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * With is_go_main true, the tests show a successful login starting MainActivity. With false,
     * login only finishes.
     */
    public static void launchLoginGoMain(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("is_go_main", true);
        context.startActivity(intent);
    }

    /**
     * The register and reset helpers open the same screen and differ only in is_register.
     */
    public static void launchRegister(Context context) {
        Intent intent = new Intent(context, RegisterOrResetPasswordActivity.class);
        intent.putExtra("is_register", true);
        context.startActivity(intent);
    }

    public static void launchResetPassword(Context context) {
        Intent intent = new Intent(context, RegisterOrResetPasswordActivity.class);
        intent.putExtra("is_register", false);
        context.startActivity(intent);
    }

    public static void launchWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * The detail screen requires this extra and casts it back to MessageClassifyBean.
     */
    public static void launchMessageDetail(Context context, MessageClassifyBean message) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    public static void launchFeedBack(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    /**
     * Opens the map library's own offline map screen rather than one of the app's screens.
     */
    public static void launchOfflineMap(Context context) {
        context.startActivity(new Intent(context, OfflineMapActivity.class));
    }

    public static void launchOneWarning(Context context) {
        context.startActivity(new Intent(context, OneWarning.class));
    }
}
