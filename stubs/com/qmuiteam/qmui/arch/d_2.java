package com.qmuiteam.qmui.arch;

import android.app.Application;

/** Stand-in for QMUI arch's start-up (d), which is not served: this app uses none of arch. */
public final class d_2 {
    public static void d(Application application) {
    }
}
