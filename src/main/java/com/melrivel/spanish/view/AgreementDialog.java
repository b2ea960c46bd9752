/*
 * Shows a one-time, non-cancelable dialog asking the user to accept the agreement and privacy
 * policy, and remembers acceptance in the private agreement preferences.
 */
package com.melrivel.spanish.view;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.melrivel.spanish.R;

public class AgreementDialog {
    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * Returns false without showing anything once the user has agreed, and true when the dialog
     * was shown, after which the caller waits for the listener. Disagreeing saves nothing, so the
     * dialog returns on the next call.
     */
    public static boolean showAgreement(Activity activity, AgreementListener listener) {
        SharedPreferences preferences = activity.getSharedPreferences("agreement", Activity.MODE_PRIVATE);
        if (preferences.getBoolean("agreed", false)) return false;
        new AlertDialog.Builder(activity).setTitle("用户协议和隐私政策").setMessage(R.string.agreement_text).setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // apply writes to disk in the background but updates the in-memory value at
                    // once, so a check made right after sees agreed.
                    preferences.edit().putBoolean("agreed", true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onDisagree())
                .show();
        return true;
    }
}
