// Stand-in for com.cr.framework (not served): a small replacement of the members this app calls.
package com.cr.framework.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
