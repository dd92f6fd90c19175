/*
 * Lets the user type feedback and submit it. A click checks the text, posts it, and on a "00"
 * reply toasts success and closes the screen. Any other outcome shows a toast and leaves the
 * screen open for another try.
 */
package com.talnevo.bus.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cr.framework.utils.ToastUtils;
import com.talnevo.bus.R;
import com.talnevo.bus.api.Api;
import com.talnevo.bus.base.HeadActivity;
import com.talnevo.bus.model.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 意见反馈: sends the typed text to the server.
 */
public class FeedBackActivity extends HeadActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void configView() {
        setTitle("意见反馈");
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void submit() {
        EditText content = findViewById(R.id.feedback_content);
        // Empty text never reaches the server, and focus goes back to the field. Text made only of
        // spaces still passes this check.
        if (TextUtils.isEmpty(content.getText())) {
            ToastUtils.showToast(mContext, "请输入反馈内容");
            content.requestFocus();
            return;
        }
        Call<BaseModel<String>> call = Api.getInstance().service.feedback(content.getText().toString());
        call.enqueue(new Callback<BaseModel<String>>() {
            @Override
            public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                // A non-2xx status leaves the body null, and that case gets the same toast as a
                // network failure.
                BaseModel<String> model = response.body();
                if (model == null) {
                    ToastUtils.showToast(mContext, "服务器请求失败");
                    return;
                }
                // Any code other than "00" shows the server's responseMessage as the toast.
                if (model.responseCode.equals("00")) {
                    ToastUtils.showToast(mContext, "提交成功");
                    finish();
                } else {
                    ToastUtils.showToast(mContext, model.responseMessage);
                }
            }

            @Override
            public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                ToastUtils.showToast(mContext, "服务器请求失败");
            }
        });
        // Registered after enqueue, so onDestroy cancels the request if the screen closes before
        // the reply arrives.
        putCall(call);
    }

    @Override
    public void requestData() {

    }
}
