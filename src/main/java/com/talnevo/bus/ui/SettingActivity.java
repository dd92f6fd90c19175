/*
 * Settings screen that opens the bundled HTML pages, feedback, the offline map and the one-key
 * warning screen. Its login_out row works as log in or log out depending on isLogin. configView
 * reads the login state from UserManager and labels the row. A "login_refresh" event later sets
 * the state to logged in and changes the label. Logging out asks for confirmation, then clears
 * UserManager, opens login and finishes this screen.
 */
package com.talnevo.bus.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talnevo.bus.R;
import com.talnevo.bus.base.HeadActivity;
import com.talnevo.bus.manager.UserManager;
import com.talnevo.bus.utils.LaunchUtils;
import com.talnevo.bus.utils.Utils;

import org.simple.eventbus.Subscriber;

public class SettingActivity extends HeadActivity {
    @BindView(R.id.login_out)
    TextView loginOut;
    @BindView(R.id.version)
    TextView version;
    /**
     * Decides what a login_out tap does; set from UserManager in configView and set to true by
     * login().
     */
    private boolean isLogin;

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public void configView() {
        setTitle("设置");
        // isLogin is read here, and set again by the login_refresh event, which relabels the row.
        isLogin = UserManager.getInstance().isLogin();
        // The layout's own text stays when the user is logged in; only the logged-out case is
        // relabelled.
        if (!isLogin) loginOut.setText("登录");
        version.setText(Utils.versionName(SettingActivity.this));
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.setting_about_us, R.id.setting_privacy, R.id.setting_protocol, R.id.setting_feedback,
            R.id.setting_offline_map, R.id.login_out, R.id.one_wraning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_about_us:
                LaunchUtils.launchWebView(mContext, "关于我们", "file:///android_asset/index.html");
                break;
            case R.id.setting_privacy:
                LaunchUtils.launchWebView(mContext, "隐私政策", "file:///android_asset/privacy.html");
                break;
            case R.id.setting_protocol:
                LaunchUtils.launchWebView(mContext, "用户协议", "file:///android_asset/register.html");
                break;
            case R.id.setting_feedback:
                LaunchUtils.launchFeedBack(mContext);
                break;
            case R.id.setting_offline_map:
                LaunchUtils.launchOfflineMap(mContext);
                break;
            case R.id.login_out:
                if (isLogin) {//退出登录
                    // The confirming action sits on the negative button, labelled "确定". The
                    // positive "取消" button has no callback, so it only closes the dialog.
                    new MaterialDialog.Builder(mContext)
                            .title("退出登录")
                            .content("确认退出账号")
                            .positiveText("取消")
                            .negativeText("确定")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // User data is cleared first, then the login screen opens, and
                                    // this screen finishes so its logged-in label is not shown
                                    // again.
                                    UserManager.getInstance().clear();
                                    LaunchUtils.launchLoginGoMain(mContext);
                                    finish();
                                }
                            })

                            .show();
                } else {
                    // When not logged in, login opens without finishing this screen, which can
                    // then pick up the login_refresh event.
                    LaunchUtils.launchLoginGoMain(mContext);
                }

                break;
            case R.id.one_wraning:
                LaunchUtils.launchOneWarning(mContext);
                break;
        }
    }


    /**
     * Runs for events posted under the tag login_refresh. The String payload is unused, and this
     * handler only ever moves the screen to the logged-in state.
     */
    @Subscriber(tag = "login_refresh")
    public void login(String flag) {
        isLogin = true;
        loginOut.setText("退出");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the two TextView fields and the click handler to the views of this activity.
        ButterKnife.bind(this);
    }


}
