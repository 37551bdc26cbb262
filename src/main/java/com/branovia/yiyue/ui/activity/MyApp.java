/*
 * Application object that keeps itself in a static field for global access, initialises OkGo,
 * LitePal and the push agent at start, stores the logged-in user as Gson JSON in private
 * preferences, and tracks open activities so exit can finish them together.
 */
package com.branovia.yiyue.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.branovia.yiyue.bean.User;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.umeng.message.PushAgent;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {

    private static final String PREF_USER = "user";
    /**
     * Null until onCreate runs; getInstance and getContext both return it.
     */
    private static MyApp instance;
    private List<Activity> activityList = new ArrayList<>();
    private PushAgent mPushAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.init(this);
        LitePal.initialize(this);
        mPushAgent = PushAgent.getInstance(this);
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public PushAgent getmPushAgent() {
        return mPushAgent;
    }

    private SharedPreferences getUserPreferences() {
        return getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
    }

    /**
     * 保存登录用户, 重启后仍在
     */
    public void putUser(User user) {
        // The same key names both the preferences file and the entry; apply writes asynchronously.
        getUserPreferences().edit().putString(PREF_USER, new Gson().toJson(user)).apply();
    }

    /**
     * 当前登录用户, 未登录为 null
     */
    public User getLoginUser() {
        String json = getUserPreferences().getString(PREF_USER, null);
        // No stored entry means no login; otherwise the JSON is parsed back into a User.
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public void clearUser() {
        getUserPreferences().edit().remove(PREF_USER).apply();
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有记录的界面
     */
    public void exit() {
        // Each registered activity is finished, then the list is emptied, so later removeActivity
        // calls find nothing to remove.
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }
}
