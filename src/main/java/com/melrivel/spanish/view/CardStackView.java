/*
 * Builds a vertical stack of collapsible cards, each made of a header layout and a content layout
 * named by an Adapter. setAdapter links adapter and view both ways, and setData then rebuilds
 * every card. The radius and spacing setters therefore affect only cards built after they are
 * called. Tapping a header shows or hides its content, then tells the state listener which card
 * changed.
 */
package com.melrivel.spanish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;
import java.util.function.Consumer;

public class CardStackView extends LinearLayout {
    private Adapter adapter;
    /**
     * Corner radius and top gap, in dp; they are converted to pixels as each card is built.
     */
    private int radius;
    private int spacing;
    private Consumer<CollapsibleCardView> listener;

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Back link that setData uses to add cards to this view, so setAdapter must come before
        // setData.
        adapter.stackView = this;
    }

    public void setCardStackViewRadius(int radius) {
        this.radius = radius;
    }

    public void setCardStackViewSpacing(int spacing) {
        this.spacing = spacing;
    }

    public int getCardStackViewSpacing() {
        return spacing;
    }

    public void setOnCardStackViewStateChangedListener(Consumer<CollapsibleCardView> listener) {
        this.listener = listener;
    }

    public abstract static class Adapter<T> {
        private final int headerLayout;
        private final int contentLayout;
        private CardStackView stackView;

        public Adapter(List<T> data, int headerLayout, int contentLayout) {
            this.headerLayout = headerLayout;
            this.contentLayout = contentLayout;
        }

        public void setData(List<T> data) {
            // Old cards are cleared first, so a second call replaces them rather than appending.
            // Each new card adds itself to the stack in its constructor, and bindView then fills
            // an already attached card.
            stackView.removeAllViews();
            for (int i = 0; i < data.size(); i++) bindView(stackView.new CollapsibleCardView(), i, data.get(i));
        }

        public abstract void bindView(CollapsibleCardView card, int position, T item);
    }

    public class CollapsibleCardView extends QMUILinearLayout {
        /**
         * The header must be inflated before the content, because getViewHeader and getViewContent
         * read children 0 and 1. The content starts hidden, so every card begins collapsed.
         */
        CollapsibleCardView() {
            super(CardStackView.this.getContext());
            setOrientation(VERTICAL);
            inflate(getContext(), adapter.headerLayout, this);
            inflate(getContext(), adapter.contentLayout, this);
            getViewContent().setVisibility(GONE);
            getViewHeader().setOnClickListener(v -> {
                // The state is read before it changes, so the listener sees the new state: a
                // collapsed card becomes expanded, and isExpanded returns true inside the
                // callback.
                getViewContent().setVisibility(isExpanded() ? GONE : VISIBLE);
                if (listener != null) listener.accept(this);
            });
            // For example, radius 8 on a density-2 screen gives 16 px.
            setRadius(QMUIDisplayHelper.dp2px(getContext(), radius));
            // The card is added before its margin is set, because its LayoutParams exist only
            // after addView gives it LinearLayout ones.
            CardStackView.this.addView(this);
            ((LayoutParams) getLayoutParams()).topMargin = QMUIDisplayHelper.dp2px(getContext(), spacing);
        }

        public View getViewHeader() {
            return getChildAt(0);
        }

        public View getViewContent() {
            return getChildAt(1);
        }

        /**
         * Expanded state comes only from the content view's visibility; no separate flag is kept.
         */
        public boolean isExpanded() {
            return getViewContent().getVisibility() == VISIBLE;
        }
    }
}
