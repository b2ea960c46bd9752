/*
 * Start screen that opens MainActivity after the user agrees, or right away if the agreement
 * helper reports false; declining just closes it.
 */
package com.melrivel.spanish.activty;

import android.content.Intent;

import com.melrivel.spanish.MainActivity;
import com.melrivel.spanish.R;
import com.melrivel.spanish.base.BaseActivity;
import com.melrivel.spanish.view.AgreementDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void openNextScreen() {
        // Go straight to the launcher when no agreement dialog was shown
        if (!AgreementDialog.showAgreement(this, new AgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                StartActivity.this.startActivity(new Intent(StartActivity.this, MainActivity.class));
                // Finishing after the launch removes this screen from the back stack, so Back from
                // MainActivity does not return here.
                StartActivity.this.finish();
            }

            @Override
            public void onDisagree() {
                // Declining closes the screen without opening MainActivity.
                StartActivity.this.finish();
            }
        })) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
