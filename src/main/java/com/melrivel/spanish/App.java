/*
 * Keeps the application instance in a static field for getContext, installs MultiDex during
 * attachBaseContext, and in onCreate runs the library and SDK setup calls before initialising the
 * LitePal database.
 */
package com.melrivel.spanish;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.d_2;
import com.melrivel.spanish.util.SdkInitializer;

import androidx.multidex.MultiDex;

import e.d.a.k;

import org.litepal.LitePal;

public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Until onCreate reaches this line, getContext returns null.
        context = this;
        k.g(true);

        d_2.d(this);
        SdkInitializer.init(this);

        //数据库初始化
        LitePal.initialize(this);
    }
}
