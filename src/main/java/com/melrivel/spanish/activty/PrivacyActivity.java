/*
 * Shows either the privacy policy or the user agreement on the shared text layout, chosen by the
 * int passed to start().
 */
package com.melrivel.spanish.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.melrivel.spanish.R;
import com.melrivel.spanish.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        // Type 0, or a missing extra, means the privacy policy; any other value shows the user
        // agreement.
        boolean privacy = getIntent().getIntExtra("type", 0) == 0;
        initTopBar(privacy ? "隐私政策" : "用户协议");
        ((TextView) findViewById(R.id.text)).setText(privacy ? R.string.privacy_text : R.string.rule_text);
    }
}
