/*
 * Runs the home screen: a stack of collapsible cards, one per phrase category, each listing that
 * category's albums. initView must build the card adapter before calling loadData, because
 * loadData fills homeData on an IO thread and hands it to the adapter on the main thread. Tapping
 * an album records the album and its card position and calls triggerAction; playSelectedAlbum
 * later loads that album's items and opens the player, titled with the category name. Both loads
 * run through RxJava, and their observers are kept in one CompositeDisposable that onDestroy
 * disposes; the side drawer entries are routed through viewClick.
 */
package com.melrivel.spanish;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.spanish.activty.AboutActivity;
import com.melrivel.spanish.activty.FeedBackActivity;
import com.melrivel.spanish.activty.MusicPlayerActivity;
import com.melrivel.spanish.activty.PrivacyActivity;
import com.melrivel.spanish.adapter.AlbumAdapter;
import com.melrivel.spanish.base.AdManager;
import com.melrivel.spanish.base.BaseActivity;
import com.melrivel.spanish.base.PermissionHelper;
import com.melrivel.spanish.entity.AlbumModel;
import com.melrivel.spanish.entity.LanguageDataManager;
import com.melrivel.spanish.view.CardStackView;

import e.d.a.d_2;
import e.d.a.k;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Raw list of album lists, one per card. It is null until loadData's background work assigns
     * it, and onComplete reads it on the main thread.
     */
    private List<ArrayList> homeData;//数据
    private CardStackView.Adapter adapter;//适配器
    /**
     * Card position of the last tapped album, used to pick its title from categoryNames.
     */
    private int selectedIndex;
    private AlbumModel selectedAlbum;//选择的专辑

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;//标题
    @BindView(R.id.cardView)
    CardStackView cardStackView;//卡片栈
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Header titles indexed by card position, so homeData may hold at most seven lists before
     * bindView would index past the end.
     */
    private String[] categoryNames = {"日常", "交通", "住宿", "就餐", "购物", "旅游", "其他"};

    /**
     * 滚动到展开的卡片
     */
    private void scrollCardIntoView(CardStackView.CollapsibleCardView card) {
        // The spacing is halved with integer division before dp2px is applied. For example, a
        // spacing of 5 gives 2. initView sets the spacing to 0.
        scrollToCard(card, QMUIDisplayHelper.dp2px(this, cardStackView.getCardStackViewSpacing() / 2));
    }


    /**
     * Only expansion scrolls. post defers the scroll until the view has been laid out, so the
     * card's screen position reflects its new state.
     */
    private void onCardStateChanged(CardStackView.CollapsibleCardView card) {
        if (card.isExpanded()) {
            card.post(() -> scrollCardIntoView(card));
        }
    }

    /**
     * 加载数据并跳转界面
     * @param cid
     * @param title
     */
    private void loadAndOpenAlbum(int cid, String title) {
        // Emits one list from getMusicByCid on the IO thread. If that call returns null, the
        // emitter turns it into a NullPointerException delivered to onError.
        Observable observable = Observable.create(new ObservableOnSubscribe<List>() {
            @Override
            public void subscribe(ObservableEmitter<List> e) throws Throwable {
                e.onNext(LanguageDataManager.getInstance().getMusicByCid(cid));
                e.onComplete();
            }
        });

        DisposableObserver<List> observer = new DisposableObserver<List>() {
            @Override
            protected void onStart() {
                super.onStart();
                // onStart runs on the subscribing thread when subscribe is called, so the loading
                // dialog appears before the IO work begins.
                showLoading("正在加载数据...");
            }

            @Override
            public void onNext(List list) {
                // The player is opened before hideLoading, which waits for onComplete.
                MusicPlayerActivity.start(MainActivity.this, title, (ArrayList) list);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                showErrorTip(topbar, "数据加载失败");
            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Tracking the observer lets onDestroy dispose it, so a load still running when the
        // activity closes does not call back into it.
        disposables.add(observer);
    }

    /*
     * 动态权限申请
     */
    private void requestPermissions() {
        // In the first callback, onPermissionsGranted runs before PermissionHelper's own check.
        k.h(activity).e(e.d.a.f_2.a.a).f(new e.d.a.e_2() {
            @Override
            public void a(List<String> permissions, boolean all) {
                onPermissionsGranted();
                PermissionHelper.getInstance().requestPermissionIfNecessary(context);
            }

            @Override
            public void b(List<String> permissions, boolean never) {
                d_2.a(this, permissions, never);
            }
        });
    }


    /**
     * 加载首页数据
     */
    private void loadData() {
        // Emits no items: homeData is assigned as a side effect on the IO thread and only
        // completion is signalled, which is why onNext is empty.
        Observable observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Throwable {
                homeData = LanguageDataManager.getInstance().loadHomeData();
                e.onComplete();
            }
        });

        DisposableObserver<Integer> observer = new DisposableObserver<Integer>() {
            @Override
            protected void onStart() {
                super.onStart();
                showLoading("正在加载数据...");
            }

            @Override
            public void onNext(Integer integer) {

            }

            @Override
            public void onComplete() {
                hideLoading();
                // adapter is set by the time this runs because initView assigns it before calling
                // loadData. An error takes the onError path instead and skips this call, so the
                // cards receive no data.
                adapter.setData(homeData);
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                showErrorTip(topbar, "数据加载失败");
            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    @Override
    protected void initView() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        topbar.setTitle(R.string.app_name);
        topbar.addRightImageButton(R.mipmap.main_menu, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.openDrawer(Gravity.START);
            }
        });

        // homeData is still null at this point; the cards are filled when loadData completes and
        // calls setData.
        adapter = new CardStackView.Adapter<ArrayList>(homeData, R.layout.home_cell_header, R.layout.home_cell_content) {
            @Override
            public void bindView(CardStackView.CollapsibleCardView card, int position, ArrayList albums) {
                ((TextView) card.getViewHeader().findViewById(R.id.title)).setText(categoryNames[position]);

                // Each bind builds a fresh layout manager and AlbumAdapter for this card's albums,
                // so rebinding a card replaces its previous list adapter.
                RecyclerView recyclerView = card.getViewContent().findViewById(R.id.list);
                recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                BaseQuickAdapter<AlbumModel, BaseViewHolder> albumAdapter = new AlbumAdapter(albums);
                recyclerView.setAdapter(albumAdapter);

                albumAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int itemPosition) {
                        // The click captures both this card's albums and its position, and the two
                        // fields are only ever set together here, so selectedIndex names the card
                        // holding selectedAlbum.
                        selectedAlbum = (AlbumModel) albums.get(itemPosition);
                        selectedIndex = position;
                        triggerAction();
                    }
                });

                // Cards alternate colours by position: 0, 2, 4 and 6 use purple_500, while 1, 3
                // and 5 use colorPrimary. Each colour is applied to the card, its header and its
                // content.
                if (position % 2 == 0) {
                    card.setBackgroundColor(getResources().getColor(R.color.purple_500));
                    card.getViewHeader().setBackgroundColor(getResources().getColor(R.color.purple_500));
                    card.getViewContent().setBackgroundColor(getResources().getColor(R.color.purple_500));
                } else {
                    card.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    card.getViewHeader().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    card.getViewContent().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        };
        cardStackView.setAdapter(adapter);
        cardStackView.setCardStackViewRadius(12);
        // With spacing 0, scrollCardIntoView passes an extra offset of dp2px(0), which is 0.
        cardStackView.setCardStackViewSpacing(0);
        // Fires on each card state change; onCardStateChanged acts only when a card expands.
        cardStackView.setOnCardStackViewStateChangedListener((card) -> onCardStateChanged(card));

        //加载数据
        loadData();

        //加载广告
        AdManager adManager = AdManager.getInstance();
        // The singleton is given this activity before showAd(false), and is given it again before
        // showBanner places the banner into bannerView.
        adManager.setActivity(this);
        adManager.showAd(false);

        //加载banner广告
        adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showBanner(bannerView);

        //申请权限
        requestPermissions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void playSelectedAlbum() {
        // Does nothing until an album has been tapped.
        if (selectedAlbum != null) {
            // The title is the category name, not the album's. For example, an album tapped in
            // card 1 opens under "交通".
            loadAndOpenAlbum(selectedAlbum.get_id(), categoryNames[selectedIndex]);
        }
    }

    /**
     * 自动滚动
     * @param card
     * @param extraOffset
     */
    public void scrollToCard(CardStackView.CollapsibleCardView card, int extraOffset) {
        // Compares the screen Y coordinates of the scroll view and the card, and scrolls only when
        // the card top lies above the visible top; a card further down is left where it is.
        // Example: a scroll view top of 200, a card top of 50 and an offset of 0 give
        // smoothScrollBy(0, -150), which scrolls back 150 px so the card top meets the scroll view
        // top.
        int[] location = new int[2];
        nsv.getLocationOnScreen(location);
        int scrollViewTop = location[1];
        int[] cardLocation = new int[2];
        card.getLocationOnScreen(cardLocation);
        int cardTop = cardLocation[1];
        if (cardTop < scrollViewTop) {
            nsv.smoothScrollBy(0, cardTop - scrollViewTop - extraOffset);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any load still in progress, so its observer no longer shows dialogs or
        // opens screens for this activity.
        disposables.dispose();
        AdManager.getInstance().destroy();
    }

    @OnClick({R.id.setCollect, R.id.setSuggest, R.id.setAbout, R.id.setPrivate, R.id.setRule, R.id.leftMenu})
    public void viewClick(View v) {
        // Each drawer entry closes the drawer before acting. leftMenu is also bound to this method
        // but reaches the default branch.
        switch (v.getId()) {
            case R.id.setCollect:
                drawer.closeDrawer(Gravity.START);

                ArrayList collect = LanguageDataManager.getInstance().getCollects();
                // A null or empty collection shows a tip instead of opening the player with no
                // sentences.
                if (collect == null || collect.size() == 0)
                    showNormalTip(topbar, "还未收藏句子哦！");
                else
                    MusicPlayerActivity.start(this, "我的收藏", collect);
                break;
            case R.id.setSuggest:
                drawer.closeDrawer(Gravity.START);
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.setAbout:
                drawer.closeDrawer(Gravity.START);
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.setPrivate:
                drawer.closeDrawer(Gravity.START);
                // The two entries differ only in the value passed: 0 from setPrivate and 1 from
                // setRule.
                PrivacyActivity.start(this, 0);
                break;
            case R.id.setRule:
                drawer.closeDrawer(Gravity.START);
                PrivacyActivity.start(this, 1);
                break;
            default:
                break;
        }
    }
}
