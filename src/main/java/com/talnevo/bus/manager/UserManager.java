/*
 * Keeps the logged-in user as one Gson JSON string under a single preference key, and an empty
 * string means logged out. Every query reads and parses the stored string again rather than
 * caching it.
 */
package com.talnevo.bus.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talnevo.bus.model.UserInfo;
import com.talnevo.bus.utils.SPUtils;

import org.simple.eventbus.EventBus;

/**
 * The logged-in user, kept in the app's SharedPreferences.
 */
public class UserManager {
    private static final String USER_INFO = "user_info";
    private static UserManager instance;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Stores the user and tells the open screens through the "login_refresh" event.
     */
    public void saveUser(UserInfo userInfo) {
        SPUtils.put(USER_INFO, new Gson().toJson(userInfo));
        EventBus.getDefault().post("", "login_refresh");
    }

    public void clear() {
        // Writes "" instead of removing the key, and isLogin treats the two alike. Unlike
        // saveUser, this posts no event.
        SPUtils.put(USER_INFO, "");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(SPUtils.get(USER_INFO, ""));
    }

    /**
     * The stored user's id, or "" when nobody is logged in.
     */
    public String getUserId() {
        String user = SPUtils.get(USER_INFO, "");
        // Parses the whole stored JSON only to read id.
        return TextUtils.isEmpty(user) ? "" : new Gson().fromJson(user, UserInfo.class).id;
    }
}
