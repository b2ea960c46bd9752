package com.melrivel.spanish.base;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the ad service: shows no ads. */
public class AdManager {
    public static AdManager getInstance() {
        return new AdManager();
    }

    public void setActivity(Activity activity) {
    }

    public void showAd(boolean fullScreen) {
    }

    public void showBanner(ViewGroup container) {
    }

    public void destroy() {
    }
}
