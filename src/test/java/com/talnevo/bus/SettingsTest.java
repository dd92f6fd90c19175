/*
 * Drives the settings screen and the screens it opens. These are the rows that start
 * WebViewActivity, feedback, offline map and OneWarning; the login row, whose label and action
 * follow UserManager; the call buttons, which depend on the CALL_PHONE permission; and feedback
 * sent to the loopback server. Helpers.nextStarted consumes recorded intents one at a time, so
 * each tap that starts a screen is followed by exactly one read. The login tests set UserManager's
 * state first, so they do not depend on what an earlier test left there.
 */
package com.talnevo.bus;

import static com.talnevo.bus.Helpers.nextStarted;
import static com.talnevo.bus.Helpers.server;
import static com.talnevo.bus.Helpers.tap;
import static com.talnevo.bus.Helpers.text;
import static com.talnevo.bus.Helpers.type;
import static com.talnevo.bus.Helpers.waitFor;
import static com.talnevo.bus.Helpers.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.talnevo.bus.manager.UserManager;
import com.talnevo.bus.model.UserInfo;
import com.talnevo.bus.ui.FeedBackActivity;
import com.talnevo.bus.ui.LoginActivity;
import com.talnevo.bus.ui.OneWarning;
import com.talnevo.bus.ui.SettingActivity;
import com.talnevo.bus.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Compares class names, since the recorded intent holds a ComponentName rather than a class.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void settingRowsOpenTheirScreens() {
        SettingActivity settings = open();
        assertEquals("1.0.0", text(settings, R.id.version));
        // The two arrays run in parallel: pages[i] must open WebViewActivity with the title
        // expected[i][0] and the asset URL expected[i][1].
        int[] pages = {R.id.setting_about_us, R.id.setting_privacy, R.id.setting_protocol};
        String[][] expected = {{"关于我们", "file:///android_asset/index.html"},
                {"隐私政策", "file:///android_asset/privacy.html"}, {"用户协议", "file:///android_asset/register.html"}};
        for (int i = 0; i < pages.length; i++) {
            tap(settings, pages[i]);
            Intent page = nextStarted();
            assertOpens(WebViewActivity.class, page);
            assertEquals(expected[i][0], page.getStringExtra("title"));
            assertEquals(expected[i][1], page.getStringExtra("url"));
        }
        tap(settings, R.id.setting_feedback);
        assertOpens(FeedBackActivity.class, nextStarted());
        tap(settings, R.id.setting_offline_map);
        assertOpens(OfflineMapActivity.class, nextStarted());
        tap(settings, R.id.one_wraning);
        assertOpens(OneWarning.class, nextStarted());
    }

    @Test
    public void loggedOutRowOpensLoginAndALoginRelabelsIt() {
        UserManager.getInstance().clear();
        SettingActivity settings = open();
        assertEquals("登录", text(settings, R.id.login_out));
        tap(settings, R.id.login_out);
        assertOpens(LoginActivity.class, nextStarted());
        // Opening login from the logged-out row leaves settings running, unlike the logout path in
        // the next test, which finishes it.
        assertFalse(settings.isFinishing());

        // Saving a user while the screen is open relabels the row with no lifecycle step in
        // between, so the label follows UserManager's state rather than being set once at
        // creation.
        UserManager.getInstance().saveUser(new UserInfo());
        assertEquals("退出", text(settings, R.id.login_out));
        tap(settings, R.id.login_out);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void loggedInRowConfirmsBeforeLoggingOut() {
        UserManager.getInstance().saveUser(new UserInfo());
        SettingActivity settings = open();
        tap(settings, R.id.login_out);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button only closes the dialog and the user stays logged in. The negative
        // button below is the one that clears the login, opens LoginActivity and finishes
        // settings.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(UserManager.getInstance().isLogin());

        tap(settings, R.id.login_out);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(UserManager.getInstance().isLogin());
        assertOpens(LoginActivity.class, nextStarted());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void oneWarningCallsOnlyWithThePermission() {
        // Adds a PHONE permission group, labelled by app_name, to the shadow PackageManager before
        // the screen is built.
        PermissionGroupInfo phone = new PermissionGroupInfo();
        phone.name = "android.permission-group.PHONE";
        phone.labelRes = R.string.app_name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(phone);
        OneWarning warning = Robolectric.buildActivity(OneWarning.class).setup().get();
        // Without the grant, a tap issues a system permission request for CALL_PHONE, which is
        // recorded as an ACTION_REQUEST_PERMISSIONS intent.
        tap(warning, R.id.call_transportation);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(warning).getLastRequestedPermission().requestedPermissions[0]);

        // The next tap, still without the grant, shows a PermissionX dialog. Pressing its negative
        // button and idling the looper ends in the refusal toast.
        tap(warning, R.id.call_ycbus);
        ShadowDialog.getLatestDialog().findViewById(com.permissionx.guolindev.R.id.negativeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未授权拨打电话权限~", ShadowToast.getTextOfLatestToast());

        // Once the permission is granted, each button starts a call at once. call_ycbus and
        // call_transportation dial different fixed numbers, and ACTION_CALL is checked on the
        // second.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(warning, R.id.call_ycbus);
        assertEquals("tel:0000 7654321", nextStarted().getData().toString());
        tap(warning, R.id.call_transportation);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000 1234567", call.getData().toString());
    }

    @Test
    public void webViewLoadsItsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "隐私政策").putExtra("url", "file:///android_asset/privacy.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("隐私政策", text(page, R.id.head_title));
        assertEquals("file:///android_asset/privacy.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsSentToTheServer() throws Exception {
        server();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The empty-content check gives its toast synchronously, before any server reply could
        // arrive, so no wait is needed here.
        tap(feedback, R.id.submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_content, "3路车晚点");
        tap(feedback, R.id.submit);
        waitForToast("提交成功");
        // The screen finishes only after the success reply has been handled, so isFinishing is
        // polled as well.
        waitFor(feedback::isFinishing);
        // server() returns the instance already running, and its feedback() copy shows that the
        // typed text reached the server intact.
        assertTrue(server().feedback().contains("3路车晚点"));
    }
}
