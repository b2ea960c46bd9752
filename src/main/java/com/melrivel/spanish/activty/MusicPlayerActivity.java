/*
 * Steps through a list of Spanish sentences handed over in the launching intent, showing one at a
 * time with its position and Chinese translation. It also speaks the sentence with text-to-speech
 * and toggles its collected flag. start() supplies the title and list. show() is the only place
 * that changes the current index, and the navigation buttons and the collect toggle all go through
 * it. Collect changes are written to the database at once, so other screens that query it see
 * them.
 */
package com.melrivel.spanish.activty;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.melrivel.spanish.R;
import com.melrivel.spanish.base.BaseActivity;
import com.melrivel.spanish.entity.LanguageDataManager;
import com.melrivel.spanish.entity.SentenceModel;

import java.util.ArrayList;
import java.util.Locale;

public class MusicPlayerActivity extends BaseActivity {
    private ArrayList<SentenceModel> list;
    /**
     * Position of the sentence on screen; it starts at 0 and only show() changes it, after a range
     * check.
     */
    private int index;
    private TextToSpeech tts;

    /**
     * The list must hold SentenceModel objects, because initView casts the extra back to
     * ArrayList<SentenceModel>.
     */
    public static void start(Context context, String title, ArrayList list) {
        context.startActivity(new Intent(context, MusicPlayerActivity.class).putExtra("title", title).putExtra("list", list));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initView() {
        initTopBar(getIntent().getStringExtra("title"));
        list = (ArrayList<SentenceModel>) getIntent().getSerializableExtra("list");
        // Spanish is set from the init callback, once the engine has been bound.
        tts = new TextToSpeech(this, status -> tts.setLanguage(new Locale("es")));
        findViewById(R.id.prev).setOnClickListener(v -> show(index - 1));
        findViewById(R.id.next).setOnClickListener(v -> show(index + 1));
        // QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the sentence
        // instead of queuing it.
        findViewById(R.id.play).setOnClickListener(v -> tts.speak(list.get(index).spanish, TextToSpeech.QUEUE_FLUSH, null, null));
        findViewById(R.id.collect).setOnClickListener(v -> {
            // Flips the flag on the list item, saves it, then redraws so the button label follows
            // the new state.
            list.get(index).collect ^= true;
            LanguageDataManager.getInstance().setCollect(list.get(index));
            show(index);
        });
        // Opens on the first sentence. With an empty list, show() rejects position 0 and the text
        // stays unset.
        show(0);
    }

    private void show(int position) {
        // Out-of-range positions are ignored, so prev on the first sentence or next on the last
        // does nothing. With 3 sentences, show(3) returns at once and index stays 2.
        if (position < 0 || position >= list.size()) return;
        index = position;
        SentenceModel sentence = list.get(position);
        ((TextView) findViewById(R.id.text)).setText((position + 1) + "/" + list.size() + "\n" + sentence.spanish + "\n" + sentence.chinese);
        ((TextView) findViewById(R.id.collect)).setText(sentence.collect ? "取消收藏" : "收藏");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the speech engine created in initView.
        tts.shutdown();
    }
}
