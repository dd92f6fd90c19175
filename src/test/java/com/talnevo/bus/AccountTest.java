/*
 * Drives the register, reset and login screens under Robolectric against the test server from
 * Helpers. The tests type and tap as a user would, then check toasts, started intents and what the
 * server accepts afterwards. SMS codes are read back with server().codeFor rather than received by
 * message. registered creates accounts directly through ApiService, and waitFor polls until the
 * asynchronous Retrofit callbacks on the main looper have run.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.talnevo.bus.api.Api;
import com.talnevo.bus.manager.UserManager;
import com.talnevo.bus.ui.LoginActivity;
import com.talnevo.bus.ui.MainActivity;
import com.talnevo.bus.ui.RegisterOrResetPasswordActivity;
import com.talnevo.bus.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Builds the shared screen in register or reset mode. It goes through setup, so onCreate has
     * run and the views exist.
     */
    private static RegisterOrResetPasswordActivity open(boolean register) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterOrResetPasswordActivity.class)
                .putExtra("is_register", register);
        return Robolectric.buildActivity(RegisterOrResetPasswordActivity.class, intent).setup().get();
    }

    /**
     * goMain sets is_go_main, which decides whether a successful login opens MainActivity or only
     * finishes the screen.
     */
    private static LoginActivity login(boolean goMain) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("is_go_main", goMain);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Registers a phone straight through the API, as the register screen would. */
    private static void registered(String phone, String password) throws Exception {
        // execute runs synchronously, unlike the screens' enqueue, so the account exists before
        // the test goes on. The register code is the one validate has just issued for this phone.
        Api.getInstance().service.validate(1, phone).execute();
        Api.getInstance().service.register(phone, password, server().codeFor(phone)).execute();
    }

    /** Asks for an SMS code and waits for the countdown to start. */
    private static void sendCode(RegisterOrResetPasswordActivity screen, String phone) throws Exception {
        type(screen, R.id.register_phone, phone);
        tap(screen, R.id.count_down);
        // The countdown label is awaited before codeFor is called, so the code is read only after
        // the screen has reacted to the request.
        waitFor(() -> text(screen, R.id.count_down).equals("60秒后重发"));
        type(screen, R.id.check_code, server().codeFor(phone));
    }

    @Test
    public void registerSendsCodeCountsDownAndRegisters() throws Exception {
        server();
        RegisterOrResetPasswordActivity screen = open(true);
        assertEquals("注册", text(screen, R.id.head_title));
        // Both protocol links open WebViewActivity on local asset pages.
        tap(screen, R.id.register_protocol);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/register.html", page.getStringExtra("url"));
        tap(screen, R.id.privacy_protocol);
        assertEquals("file:///android_asset/privacy.html", nextStarted().getStringExtra("url"));

        sendCode(screen, "13800000001");
        assertFalse(screen.findViewById(R.id.count_down).isEnabled());
        // Advancing the paused main looper by 61 seconds lets the 60-second countdown end without
        // real waiting. Its end restores the label and enables the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(screen, R.id.count_down));
        assertTrue(screen.findViewById(R.id.count_down).isEnabled());

        type(screen, R.id.login_password, "secret1");
        tap(screen, R.id.submit);
        // Submitting before the consent box is ticked is refused with a toast.
        assertEquals("请先阅读并同意用户协议及隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) screen.findViewById(R.id.register_check)).setChecked(true);
        // Ticking the box switches the submit button's background to the blue drawable.
        assertEquals(R.drawable.blue_button_bg,
                shadowOf(screen.findViewById(R.id.submit).getBackground()).getCreatedFromResId());
        tap(screen, R.id.submit);
        waitFor(screen::isFinishing);
        // Proves the registration: the new password now logs in with code "00".
        assertEquals("00", Api.getInstance().service.login("13800000001", "secret1").execute().body().responseCode);
    }

    @Test
    public void serverRefusesKnownPhoneUnknownPhoneAndWrongCode() throws Exception {
        // Registers one phone first, so the register screen can meet the already-registered case.
        registered("13800000002", "secret1");
        RegisterOrResetPasswordActivity register = open(true);
        type(register, R.id.register_phone, "13800000002");
        tap(register, R.id.count_down);
        waitForToast("该手机号已注册");

        // In reset mode the server refuses a phone that was never registered.
        RegisterOrResetPasswordActivity reset = open(false);
        type(reset, R.id.register_phone, "13800000003");
        tap(reset, R.id.count_down);
        waitForToast("该手机号未注册");

        // The register screen gets a real code for a fresh phone, which is then overwritten with a
        // wrong one. The refusal leaves the screen open.
        sendCode(register, "13800000003");
        type(register, R.id.check_code, "wrong");
        type(register, R.id.login_password, "secret1");
        ((CheckBox) register.findViewById(R.id.register_check)).setChecked(true);
        tap(register, R.id.submit);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetChangesThePasswordThenOpensLogin() throws Exception {
        registered("13800000004", "secret1");
        RegisterOrResetPasswordActivity screen = open(false);
        assertEquals("找回密码", text(screen, R.id.head_title));
        assertEquals("重置", text(screen, R.id.submit));
        // The consent box shows in reset mode too, and submitting still needs it ticked.
        assertTrue(screen.findViewById(R.id.register_check).isShown());

        sendCode(screen, "13800000004");
        type(screen, R.id.login_password, "secret2");
        tap(screen, R.id.submit);
        assertEquals("请先阅读并同意用户协议及隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) screen.findViewById(R.id.register_check)).setChecked(true);
        tap(screen, R.id.submit);
        waitForToast("修改成功");
        // A successful reset starts LoginActivity and finishes its own screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Only the new password is tried, and it logs in.
        assertEquals("00", Api.getInstance().service.login("13800000004", "secret2").execute().body().responseCode);
    }

    @Test
    public void loginSavesTheUserSetsThePushAliasAndOpensMain() throws Exception {
        registered("13800000005", "secret1");
        LoginActivity screen = login(true);
        type(screen, R.id.login_phone, "13800000005");
        type(screen, R.id.login_password, "secret1");
        tap(screen, R.id.login);
        // isLogin turns true once the reply's user is stored, and the test waits for that before
        // checking the started screen.
        waitFor(() -> UserManager.getInstance().isLogin());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The first log line under the jpush tag reports that setting the push alias succeeded.
        assertTrue(ShadowLog.getLogsForTag("jpush---->").get(0).msg.contains("success"));

        LoginActivity again = login(false);
        // Opening login again leaves no stored user, as this assertion shows. With is_go_main
        // false, a success only finishes the screen, so nextStarted returns null.
        assertFalse(UserManager.getInstance().isLogin());
        type(again, R.id.login_phone, "13800000005");
        type(again, R.id.login_password, "secret1");
        tap(again, R.id.login);
        waitFor(again::isFinishing);
        assertNull(nextStarted());
    }

    @Test
    public void loginChecksFieldsThenShowsTheServersMessage() throws Exception {
        server();
        LoginActivity screen = login(true);
        // Each row holds a phone, a password and the expected toast. The checks run in this order,
        // so each row corrects the previous problem to reach the next message.
        String[][] steps = {{"", "", "请输入手机号"}, {"1380000", "", "请输入正确的手机号"},
                {"13800000006", "", "请输入密码"}, {"13800000006", "12345", "密码至少为6位"}};
        for (String[] step : steps) {
            type(screen, R.id.login_phone, step[0]);
            type(screen, R.id.login_password, step[1]);
            tap(screen, R.id.login);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // With the fields now valid, the server refuses the never-registered phone with its own
        // message, and no user is saved.
        type(screen, R.id.login_password, "secret1");
        tap(screen, R.id.login);
        waitForToast("手机号或密码错误");
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void loginLinksOpenRegisterResetAndMain() {
        LoginActivity screen = login(true);
        // The head bar's right label opens register mode, and forget-password opens reset mode.
        tap(screen, R.id.head_right);
        Intent register = nextStarted();
        assertEquals(RegisterOrResetPasswordActivity.class.getName(), register.getComponent().getClassName());
        assertTrue(register.getBooleanExtra("is_register", false));
        tap(screen, R.id.forget_password);
        assertFalse(nextStarted().getBooleanExtra("is_register", true));
        // On this screen the back arrow starts MainActivity and the screen stays open, unlike
        // HeadActivity's default of finishing.
        tap(screen, R.id.head_left);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(screen.isFinishing());
    }
}
