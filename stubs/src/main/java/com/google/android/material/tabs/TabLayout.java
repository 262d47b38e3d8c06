// Replacement for Material Components' TabLayout (served only as an AAR): one tab per page of the
// pager, titled with its page title; choosing a tab shows its page and marks it.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A null adapter throws here, whereas TabLayout just clears its tabs.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(8, 24, 8, 24);
            // Tabs follow clicks only, whereas TabLayout also follows page swipes and adapter
            // changes.
            tab.setOnClickListener(v -> {
                viewPager.setCurrentItem(page);
                mark(page);
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        mark(viewPager.getCurrentItem());
    }

    private void mark(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == page);
            tab.setTextColor(i == page ? Color.WHITE : Color.DKGRAY);
            tab.setBackgroundColor(i == page ? Color.rgb(63, 81, 181) : Color.rgb(224, 224, 224));
        }
    }
}
