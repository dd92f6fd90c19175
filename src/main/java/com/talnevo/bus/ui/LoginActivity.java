/*
 * Login screen that checks a phone number and password locally, then sends them to the server and
 * stores the returned user. configView clears any saved user and wires the header and buttons, and
 * login runs the checks in order, stopping at the first failure. A successful reply saves the
 * user, registers the user id as a JPush alias, and then either opens the main screen or closes,
 * per the is_go_main extra read in initData. A push timeout on the alias posts a delayed message
 * to mHandler.
 */
package com.talnevo.bus.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cr.framework.utils.LogUtils;
import com.cr.framework.utils.PhoneUtils;
import com.cr.framework.utils.ToastUtils;
import com.talnevo.bus.R;
import com.talnevo.bus.api.Api;
import com.talnevo.bus.base.HeadActivity;
import com.talnevo.bus.manager.UserManager;
import com.talnevo.bus.model.BaseModel;
import com.talnevo.bus.model.UserInfo;
import com.talnevo.bus.utils.LaunchUtils;

import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录
 */

public class LoginActivity extends HeadActivity {

    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.forget_password)
    TextView forgetPassword;

    /**
     * From the is_go_main extra, default true: true opens the main screen after login, while false
     * just finishes so the caller's screen shows again.
     */
    private boolean isGoMain;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void configView() {
        // Clearing here means that reaching this screen logs the current user out, even if the
        // user then leaves with the left button.
        UserManager.getInstance().clear();
        setTitle("登录");
        setRightLabel("注册");
        setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaunchUtils.launchRegister(mContext);
            }
        });
        setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	LaunchUtils.launchMain(mContext);
            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });

        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LaunchUtils.launchResetPassword(mContext);
            }
        });
    }

    private void login() {
        // Checks run in this order: empty phone, phone format, empty password, password shorter
        // than 6. Each failure toasts, focuses the field and sends nothing; a valid phone with
        // password 12345 stops at the length check.
        if (TextUtils.isEmpty(loginPhone.getText())) {
            ToastUtils.showToast(mContext, "请输入手机号");
            loginPhone.requestFocus();
            return;
        }
        if (!PhoneUtils.isPhoneNumber(loginPhone.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入正确的手机号");
            loginPhone.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(loginPassword.getText())) {
            ToastUtils.showToast(mContext, "请输入密码");
            loginPassword.requestFocus();
            return;
        }
        if (loginPassword.getText().length() < 6) {
            ToastUtils.showToast(mContext, "密码至少为6位");
            loginPassword.requestFocus();
            return;
        }
        Call<BaseModel<UserInfo>> call = Api.getInstance().service.login(loginPhone.getText().toString(), loginPassword.getText().toString());
        call.enqueue(new Callback<BaseModel<UserInfo>>() {
            @Override
            public void onResponse(Call<BaseModel<UserInfo>> call, Response<BaseModel<UserInfo>> response) {
                // An empty body returns silently with no toast; a failed request shows one.
                BaseModel model = response.body();
                if (model == null) {
                    return;
                }
                // "00" marks success; any other code shows the server's responseMessage and keeps
                // the user on this screen.
                if (model.responseCode.equals("00")) {
                    UserManager.getInstance().saveUser((UserInfo) model.responseData);
                    // The alias is the saved user id, so saveUser must run first; the result
                    // arrives later in mAliasCallback.
                    JPushInterface.setAlias(mContext, UserManager.getInstance().getUserId(), mAliasCallback);

                    if (isGoMain) {
                        LaunchUtils.launchMain(mContext);
                    } else {
                        finish();
                    }
                } else {
                    ToastUtils.showToast(mContext, model.responseMessage);
                }
            }

            @Override
            public void onFailure(Call<BaseModel<UserInfo>> call, Throwable t) {
                ToastUtils.showToast(mContext, "服务器请求失败");
            }
        });
        putCall(call);
    }

    @Override
    public void initData() {
        isGoMain = getIntent().getBooleanExtra("is_go_main", true);
    }

    @Override
    public void requestData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through LoginActivity_ViewBinding; before this they are null.
        ButterKnife.bind(this);
    }


    private static final int MSG_SET_ALIAS = 1001;

    private final static String TAG = "jpush---->";

    // 设置别名的结果回调
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    LogUtils.i(TAG, "Set tag and alias success");
                    break;
                // Only 6002 schedules a follow-up; every other nonzero code is logged as an error
                // and not retried.
                case 6002:
                    LogUtils.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 超时，60 秒后交给 Handler 处理
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    LogUtils.e(TAG, "Failed with errorCode = " + code);
            }
        }
    };

    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that builds
     * the activity. For MSG_SET_ALIAS, which arrives 60 seconds after a 6002 result with the alias
     * as its object, it only writes a debug log.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    LogUtils.d(TAG, "Set alias in handler.");
                    break;
                default:
                    LogUtils.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
}
