/*
 * One screen serves both sign-up and password reset, chosen by the boolean extra "is_register".
 * When the extra is missing, the screen is in reset mode. The user first asks for an SMS code
 * through the count-down button. When the server answers "00", a 60-second countdown keeps that
 * button disabled. Submitting requires the agreement checkbox to be ticked and then runs register
 * or resetPwd. Each checks the inputs in the same order and then sends an asynchronous Retrofit
 * call, which is also handed to the base activity's putCall.
 */
package com.talnevo.bus.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cr.framework.utils.PhoneUtils;
import com.cr.framework.utils.ToastUtils;
import com.talnevo.bus.R;
import com.talnevo.bus.api.Api;
import com.talnevo.bus.base.HeadActivity;
import com.talnevo.bus.model.BaseModel;
import com.talnevo.bus.model.UserInfo;
import com.talnevo.bus.utils.LaunchUtils;
import com.talnevo.bus.widget.CountDownView.CountDownView;
import com.talnevo.bus.widget.CountDownView.TimerListener;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterOrResetPasswordActivity extends HeadActivity {
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.check_code)
    EditText checkCode;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.count_down)
    CountDownView countDownView;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.layout_protocol)
    LinearLayout protocol;
    @BindView(R.id.register_check)
    CheckBox registerCheck;
    /**
     * Tag for every Log.d line in the request callbacks.
     */
    private String TAG = "RegisterOrResetPasswordActivity";

    /**
     * 60 * 1000 = 60000 ms. onUpdate shows millisUntilFinished / 1000 with integer division, so
     * 45300 ms remaining is shown as 45 seconds.
     */
    private static final long COUNT_DOWN_TIME = 60 * 1000;
    /**
     * true for sign-up, false for reset; set once in initData and read by configView,
     * onViewClicked and sendCode.
     */
    private boolean isRegister;

    @Override
    public int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    public void initData() {
        isRegister = getIntent().getBooleanExtra("is_register", false);
    }

    @Override
    public void configView() {
        // If a countdown is already running, the button stays disabled and keeps its seconds
        // label. Otherwise it is reset to the get-code text and enabled.
        if (!countDownView.isTimerRunning()) {
            countDownView.setText(R.string.get_code);
            countDownView.setEnabled(true);
        } else {
            countDownView.setEnabled(false);
        }
        // timerElapsed restores the label and re-enables the button. onUpdate disables the button
        // on the first tick only, since the isEnabled check skips later calls, and on each tick
        // rewrites the remaining seconds.
        countDownView.setListener(new TimerListener() {
            @Override
            public void timerElapsed() {
                countDownView.setText(R.string.get_code);
                countDownView.setEnabled(true);
            }

            @Override
            public void onUpdate(CountDownView timer, long millisUntilFinished) {
                if (countDownView.isEnabled()) {
                    countDownView.setEnabled(false);
                }
                timer.setText((millisUntilFinished / 1000) + "秒后重发");
            }
        });
        // The checkbox only changes the submit background here; whether a request is actually sent
        // is decided by the isChecked test in onViewClicked.
        registerCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    submit.setBackgroundResource(R.drawable.blue_button_bg);
                } else {
                    submit.setBackgroundResource(R.drawable.gary_button_bg);
                }
            }
        });

        // Reset mode relabels the submit button. Sign-up mode reveals the agreement row, which
        // holds the checkbox and the two document links.
        if (!isRegister) {
            submit.setText("重置");
            setTitle("找回密码");
        } else {
            setTitle("注册");
            protocol.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.count_down, R.id.submit, R.id.register_check, R.id.register_protocol, R.id.privacy_protocol})
    public void onViewClicked(View view) {
        // register_check is also routed here but has no case, so tapping the checkbox only toggles
        // it and fires the background listener.
        switch (view.getId()) {
            case R.id.count_down://验证码
                sendCode();
                break;
            case R.id.submit://注册 || 重置
                // Nothing is sent in either mode unless the checkbox is ticked; otherwise a toast
                // asks the user to accept the agreements first.
                if (registerCheck.isChecked()) {
                    if (isRegister) {
                        register();
                    } else {
                        resetPwd();
                    }
                } else {
                    ToastUtils.showToast(mContext, "请先阅读并同意用户协议及隐私政策");
                }

                break;
            case R.id.register_protocol://注册协议

                // Both documents are HTML files bundled in the app's assets and opened in a web
                // view screen.
                LaunchUtils.launchWebView(mContext, "注册协议", "file:///android_asset/register.html");

                break;
            case R.id.privacy_protocol://隐私政策
                LaunchUtils.launchWebView(mContext, "隐私政策", "file:///android_asset/privacy.html");
                break;
        }
    }

    /**
     * Checks, in order: phone not empty, phone format by PhoneUtils, code not empty, password not
     * empty, password of at least 6 characters. For example, "12345" stops at the last check and
     * "123456" passes. The first failing field gets focus and a toast, and nothing is sent.
     */
    private void register() {

        if (TextUtils.isEmpty(registerPhone.getText())) {
            ToastUtils.showToast(mContext, "请输入手机号");
            registerPhone.requestFocus();
            return;
        }
        if (!PhoneUtils.isPhoneNumber(registerPhone.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入正确的手机号");
            registerPhone.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(checkCode.getText())) {
            ToastUtils.showToast(mContext, "请输入短信验证码");
            checkCode.requestFocus();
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
        // The arguments are phone, password and code, in that order, for the register endpoint.
        Call<BaseModel<UserInfo>> call = Api.getInstance().service.register(registerPhone.getText().toString(), loginPassword.getText().toString(), checkCode.getText().toString());
        call.enqueue(new Callback<BaseModel<UserInfo>>() {
            @Override
            public void onResponse(Call<BaseModel<UserInfo>> call, Response<BaseModel<UserInfo>> response) {
                Log.d(TAG, "register成功=---" + response.toString());
                BaseModel<UserInfo> model = response.body();
                // Retrofit gives a null body for non-2xx HTTP responses, so those show the generic
                // failure toast.
                if (model == null) {
                    ToastUtils.showToast(mContext, "服务器请求失败");
                    return;
                }
                // "00" is treated as success: the screen closes. Any other code shows the server's
                // responseMessage.
                if (model.responseCode.equals("00")) {
                    finish();
                } else {
                    ToastUtils.showToast(mContext, model.responseMessage);
                }
            }

            @Override
            public void onFailure(Call<BaseModel<UserInfo>> call, Throwable t) {
                Log.d(TAG, "register报错--" + t.toString());
                ToastUtils.showToast(mContext, "服务器请求失败");
            }
        });
        putCall(call);
    }

    /**
     * Uses the same five checks and the same order as register, but calls the resetPwd endpoint.
     */
    private void resetPwd() {
        if (TextUtils.isEmpty(registerPhone.getText())) {
            ToastUtils.showToast(mContext, "请输入手机号");
            registerPhone.requestFocus();
            return;
        }
        if (!PhoneUtils.isPhoneNumber(registerPhone.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入正确的手机号");
            registerPhone.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(checkCode.getText())) {
            ToastUtils.showToast(mContext, "请输入短信验证码");
            checkCode.requestFocus();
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
        Call<BaseModel<String>> call = Api.getInstance().service.resetPwd(registerPhone.getText().toString(), loginPassword.getText().toString(), checkCode.getText().toString());
        call.enqueue(new Callback<BaseModel<String>>() {
            @Override
            public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                Log.d(TAG, "resetPwd成功=---" + response.toString());
                BaseModel<String> model = response.body();
                if (model == null) {
                    ToastUtils.showToast(mContext, "服务器请求失败");
                    return;
                }
                // On "00", after the toast, the login screen is opened through launchLoginGoMain
                // and this screen is finished. Other codes show the server message.
                if (model.responseCode.equals("00")) {
                    ToastUtils.showToast(mContext, "修改成功");
                    LaunchUtils.launchLoginGoMain(mContext);
                    finish();
                } else {
                    ToastUtils.showToast(mContext, model.responseMessage);
                }
            }

            @Override
            public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                Log.d(TAG, "resetPwd报错--" + t.toString());
                ToastUtils.showToast(mContext, "服务器请求失败");
            }
        });
        putCall(call);
    }

    /**
     * Sets the initial time again before each start, so every successful send restarts the full 60
     * seconds.
     */
    public void startCountDown() {
        countDownView.setInitialTime(COUNT_DOWN_TIME);
        countDownView.start();
    }

    /**
     * Checks only the phone number. It sends user type 1 in sign-up mode and 2 in reset mode to
     * the validate endpoint. The countdown starts only after a "00" reply, so if the send fails
     * the button stays usable for another try.
     */
    private void sendCode() {
        if (TextUtils.isEmpty(registerPhone.getText())) {
            ToastUtils.showToast(mContext, "请输入手机号");
            registerPhone.requestFocus();
            return;
        }
        if (!PhoneUtils.isPhoneNumber(registerPhone.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入正确的手机号");
            registerPhone.requestFocus();
            return;
        }
        int userType = 2;
        if (isRegister) userType = 1;

        Call<BaseModel<JSONObject>> call = Api.getInstance().service
                .validate(userType, registerPhone.getText().toString());
        putCall(call);
        call.enqueue(new Callback<BaseModel<JSONObject>>() {
            @Override
            public void onResponse(Call<BaseModel<JSONObject>> call, Response<BaseModel<JSONObject>> response) {
                Log.d(TAG, "sendCode成功=---" + response.toString());

                // A non-2xx HTTP response skips both branches, so no toast is shown and the
                // countdown does not start.
                if (response.isSuccessful()) {
                    BaseModel<JSONObject> model = response.body();
                    if (model.responseCode.equals("00")) {
                        startCountDown();
                    } else {
                        ToastUtils.showToast(mContext, model.responseMessage);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<JSONObject>> call, Throwable t) {
                Log.d(TAG, "sendCode报错--" + t.toString());
                ToastUtils.showToast(mContext, "服务器请求失败");
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
    }
}
