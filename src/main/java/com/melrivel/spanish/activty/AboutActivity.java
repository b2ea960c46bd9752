/*
 * Shows the app name and the installed version name, one per line, on the shared text layout under
 * a top bar with a back button.
 */
package com.melrivel.spanish.activty;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.melrivel.spanish.R;
import com.melrivel.spanish.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        initTopBar("关于我们");
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.text)).setText(getString(R.string.app_name) + "\n版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package name; if it fails, the error is rethrown
            // unchecked and the screen crashes instead of showing a blank version.
            throw new IllegalStateException(e);
        }
    }
}
