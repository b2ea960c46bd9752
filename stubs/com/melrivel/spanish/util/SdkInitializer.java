package com.melrivel.spanish.util;

import android.content.Context;

/** Stand-in for the ad service's start-up: starts nothing. */
public class SdkInitializer {
    public static void init(Context context) {
    }
}
