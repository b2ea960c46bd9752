/*
 * Collects free-text feedback. Blank input gets a short tip; anything else is stored in the local
 * database through LanguageDataManager, followed by a toast, and the screen then closes.
 */
package com.melrivel.spanish.activty;

import android.widget.EditText;
import android.widget.Toast;

import com.melrivel.spanish.R;
import com.melrivel.spanish.base.BaseActivity;
import com.melrivel.spanish.entity.LanguageDataManager;

public class FeedBackActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initTopBar("意见反馈");
        EditText content = findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Because the text is trimmed, input made only of spaces counts as empty and is never
            // stored.
            String text = content.getText().toString().trim();
            if (text.isEmpty()) {
                showNormalTip(content, "请输入反馈内容");
                return;
            }
            // The insert is a direct database write on the main thread; the screen finishes only
            // after it returns.
            LanguageDataManager.getInstance().addFeedback(text);
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
