package com.renlelix.iphone8.keyboard.emoji;

import android.app.Application;

/** The application: keeps the app-wide ad flags and starts the app-open ad manager. */
public class MyApplication extends Application {
    public static boolean isForeground = false;
    public static Boolean adShowing = Boolean.FALSE;
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
        appOpenManager.loadAd();
    }
}
