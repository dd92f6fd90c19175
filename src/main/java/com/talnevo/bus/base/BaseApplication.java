/*
 * Keeps the Application in a static field during onCreate so that static helpers can reach a
 * Context. getContext returns null before that point.
 */
package com.talnevo.bus.base;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: hands its context to the parts that have none of their own (SPUtils,
 * Api).
 */
public class BaseApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
