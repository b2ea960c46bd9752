/*
 * Base for the app's screens. onCreate sets the layout a subclass names, binds ButterKnife views,
 * then calls initView and openNextScreen in that order. It also provides a top bar with a back
 * button and QMUI tip dialogs: one loading tip held at a time, plus short tips that close
 * themselves.
 */
package com.melrivel.spanish.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.melrivel.spanish.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * activity and context both point at this instance and are set in onCreate before any hook
     * runs.
     */
    protected Activity activity;
    protected Context context;
    /**
     * The loading tip last shown; showLoading replaces it.
     */
    private QMUITipDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // The layout must be set before binding and initView, since both look up views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        // Runs after initView, so an override can rely on the views being ready.
        openNextScreen();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void openNextScreen() {
    }

    protected void playSelectedAlbum() {
    }

    protected void onPermissionsGranted() {
    }

    /**
     * By default forwards to playSelectedAlbum, so a subclass can override either one.
     */
    protected void triggerAction() {
        playSelectedAlbum();
    }

    /**
     * Needs a QMUITopBarLayout with id topbar in the layout; its back button finishes the screen.
     */
    protected void initTopBar(String title) {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    protected void showLoading(String msg) {
        // Dismisses any earlier loading tip first, so only one is open and the field always refers
        // to the one on screen.
        hideLoading();
        loading = showTip(QMUITipDialog.Builder.ICON_TYPE_LOADING, msg);
    }

    protected void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loading != null) loading.dismiss();
    }

    protected void showErrorTip(View view, String msg) {
        // The tip shows at once and is dismissed 1500 ms later by a callback posted on the given
        // view; the view only supplies the timing.
        view.postDelayed(showTip(QMUITipDialog.Builder.ICON_TYPE_FAIL, msg)::dismiss, 1500);
    }

    protected void showNormalTip(View view, String msg) {
        view.postDelayed(showTip(QMUITipDialog.Builder.ICON_TYPE_INFO, msg)::dismiss, 1500);
    }

    private QMUITipDialog showTip(int iconType, String msg) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(msg).create();
        dialog.show();
        return dialog;
    }
}
