/*
 * Robolectric tests drive the app's screens through clicks and check the intents they start, the
 * texts they show and what lands in the database. setUp clears the LanguageDataManager singleton,
 * makes RxJava's io work run in place, and starts MainActivity. The helpers idle the main looper
 * before reading the next started activity, because clicks post work there. Expected texts come
 * from the bundled database, such as category 1 (交通) and its sentences.
 */
package com.melrivel.spanish;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.spanish.activty.*;
import com.melrivel.spanish.entity.*;
import com.melrivel.spanish.view.CardStackView.CollapsibleCardView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // Without this reset, a singleton left from an earlier test would keep its open database;
        // clearing it makes getInstance open the database again.
        ReflectionHelpers.setStaticField(LanguageDataManager.class, "instance", null);
        // Trampoline runs io-scheduled work on the calling thread, so background loads are done
        // when setupActivity returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        main = Robolectric.setupActivity(MainActivity.class);
        next(main); // the permission request
    }

    private static Intent next(Activity activity) {
        // Runs posted work so any started activity gets recorded. getNextStartedActivity also
        // removes it, so each call returns the next one or null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        return next(main);
    }

    /**
     * Takes the activity through create, start and resume with the given intent, as if that intent
     * had launched it.
     */
    private static Activity open(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the Spanish text of the first sentence in the list extra; this throws if the extra
     * is missing or empty.
     */
    private static String first(Intent intent) {
        return ((List<SentenceModel>) intent.getSerializableExtra("list")).get(0).spanish;
    }

    /**
     * Starts StartActivity, taps the given button of its agreement dialog and returns whatever
     * activity was then launched, or null. Either answer must finish StartActivity.
     */
    private Intent answerAgreement(int button) {
        Activity start = Robolectric.setupActivity(StartActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Intent next = next(start);
        assertTrue(start.isFinishing());
        return next;
    }

    @Test
    public void agreeOpensHomeThenNoMoreDialog() {
        // Agreeing launches MainActivity. A second start still launches something, and no new
        // dialog appears, because showAgreement returns false once agreed is stored.
        assertEquals(MainActivity.class.getName(), answerAgreement(AlertDialog.BUTTON_POSITIVE).getComponent().getClassName());
        ShadowDialog.reset();
        assertNotNull(next(Robolectric.setupActivity(StartActivity.class)));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeOpensNothing() {
        // Disagreeing still finishes StartActivity but starts no other screen.
        assertNull(answerAgreement(AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void homeShowsCategoriesWithTheirAlbumsAndAsksForStorage() {
        // The permissions asked for on start must be exactly the storage group.
        assertArrayEquals(e.d.a.f_2.a.a, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Seven cards match the seven category lists from loadHomeData; the last, at index 6, is
        // headed 其他 and holds two albums.
        assertEquals(7, main.cardStackView.getChildCount());
        CollapsibleCardView last = (CollapsibleCardView) main.cardStackView.getChildAt(6);
        assertEquals("其他", ((TextView) last.getViewHeader()).getText());
        assertEquals(2, ((RecyclerView) last.getViewContent()).getAdapter().getItemCount());
    }

    @Test
    public void cardTapTogglesAlbumsAndAlbumTapOpensPlayer() {
        List<CollapsibleCardView> changed = new ArrayList<>();
        // Records every card passed to the listener, to check that each header tap reports once.
        main.cardStackView.setOnCardStackViewStateChangedListener(changed::add);
        CollapsibleCardView card = (CollapsibleCardView) main.cardStackView.getChildAt(1);
        card.getViewHeader().performClick();
        // Drains anything the expand tap started, so the next read is only the album tap's intent.
        next(main);
        ((RecyclerView) card.getViewContent()).getChildAt(1).performClick();
        // Second album row of category 1; its name becomes the title and its sentences the list.
        Intent intent = next(main);
        assertEquals("交通", intent.getStringExtra("title"));
        assertEquals("¿Dónde está la estación de metro?", first(intent));
        card.getViewHeader().performClick();
        assertFalse(card.isExpanded());
        // Two taps, expand then collapse, each report the same card.
        assertEquals(List.of(card, card), changed);
    }

    @Test
    public void playerStepsSpeaksAndCollectsIntoCollection() {
        // Sentences of cid 1, three of them; next moves to 2/3 and play speaks that sentence.
        Activity player = open(MusicPlayerActivity.class, new Intent().putExtra("list", LanguageDataManager.getInstance().getMusicByCid(1)));
        player.findViewById(R.id.next).performClick();
        player.findViewById(R.id.play).performClick();
        assertEquals("2/3\nBuenos días.\n早上好。", text(player, R.id.text));
        assertEquals("Buenos días.", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // Collecting stores flag 1, so the 我的收藏 screen lists this sentence first. Tapping collect
        // again clears it, the collection is empty, and a tip shows instead of a new screen.
        player.findViewById(R.id.collect).performClick();
        Intent intent = click(R.id.setCollect);
        assertEquals("我的收藏", intent.getStringExtra("title"));
        assertEquals("Buenos días.", first(intent));
        player.findViewById(R.id.collect).performClick();
        assertNull(click(R.id.setCollect));
        assertTrue(ShadowView.innerText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("还未收藏句子哦！"));
    }

    @Test
    public void feedbackStoresOnlyText() {
        Activity feedback = open(FeedBackActivity.class, click(R.id.setSuggest));
        // The first submit, with empty input, must be rejected and store nothing.
        feedback.findViewById(R.id.submit).performClick();
        ((EditText) feedback.findViewById(R.id.content)).setText("很好用");
        feedback.findViewById(R.id.submit).performClick();
        assertTrue(feedback.isFinishing());
        // group_concat would join several rows with commas, so an exact match means the table
        // holds only this one row.
        assertEquals("很好用", DatabaseUtils.stringForQuery(feedback.openOrCreateDatabase("spanish.db", 0, null), "SELECT group_concat(content) FROM feedback", null));
    }

    @Test
    public void aboutPrivacyAndRuleShowTheirText() {
        // Each settings button opens its screen; PrivacyActivity picks its text from the type in
        // the intent.
        assertEquals("西班牙语口语\n版本 1.0", text(open(AboutActivity.class, click(R.id.setAbout)), R.id.text));
        assertEquals(main.getString(R.string.privacy_text), text(open(PrivacyActivity.class, click(R.id.setPrivate)), R.id.text));
        assertEquals(main.getString(R.string.rule_text), text(open(PrivacyActivity.class, click(R.id.setRule)), R.id.text));
    }
}
