/*
 * Screen with two buttons, each of which places a phone call at once with ACTION_CALL to a fixed
 * number. The two buttons get the CALL_PHONE permission in different ways. The transportation
 * button checks the permission itself, asks the platform for it if needed and returns without
 * calling. The bus button goes through PermissionX, which shows an explanation dialog before the
 * system prompt and then places the call or shows a toast from its result callback. Taps reach
 * onViewClicked through OneWarning_ViewBinding, which routes both ids to it.
 */
package com.talnevo.bus.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.talnevo.bus.R;
import com.talnevo.bus.base.HeadActivity;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public class OneWarning extends HeadActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_one_warning;
    }

    @Override
    public void configView() {
        setTitle("一键预警");
    }

    @Override
    public void requestData() {

    }


    @OnClick({R.id.call_transportation, R.id.call_ycbus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_transportation:
                // ACTION_CALL places the call at once rather than opening the dialer. Without the
                // call permission it is asked for first, and the next tap places the call.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0000 1234567"));
                startActivity(intent);
                break;
            case R.id.call_ycbus:
                callBus();
                break;
        }
    }


    /**
     * Builds a PermissionX request for CALL_PHONE alone. Because explainReasonBeforeRequest is
     * set, the reason callback runs before the system prompt, and the result callback decides
     * between calling and a toast.
     */
    public void callBus() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CALL_PHONE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        // Shows the denied permissions in a dialog with the given message and
                        // confirm/cancel labels; confirming goes on to the real request.
                        scope.showRequestReasonDialog(deniedList, "请允许以下权限，以正常使用拨打电话功能。", "允许", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // allGranted is true only when every requested permission was granted,
                        // which here means CALL_PHONE alone.
                        if (allGranted) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0000 7654321"));
                            startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "未授权拨打电话权限~", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
