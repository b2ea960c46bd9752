package com.qmuiteam.qmui.arch;

import android.app.Application;

/** Stand-in for QMUI arch's start-up, which is not served; the app uses none of arch. */
public final class d_2 {
    public static void d(Application application) {
    }
}
