package org.litepal;

import android.content.Context;

/** Stand-in for LitePal, which is not served; the app's data is in LanguageDataManager. */
public final class LitePal {
    /**
     * Ignores the context, which LitePal keeps for later database work.
     */
    public static void initialize(Context context) {
    }
}
