package com.melrivel.spanish.base;

import android.content.Context;

/** Stand-in for the ad service's permission helper: asks for nothing. */
public class PermissionHelper {
    public static PermissionHelper getInstance() {
        return new PermissionHelper();
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
