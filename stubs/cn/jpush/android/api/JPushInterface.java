// Plain stand-in for the JPush push service (not served, no push server here): setting an alias
// always succeeds at once, answered with code 0.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        callback.gotResult(0, alias, null);
    }
}
