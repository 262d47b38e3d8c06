// Replacement for AndroidX's ViewPager (served only as an AAR): shows the current page inside
// its own view; no swiping.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private PagerAdapter adapter;
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        // An out-of-range item is stored unclamped and makes no page, whereas ViewPager clamps it
        // and also keeps neighbouring pages.
        if (adapter != null && item >= 0 && item < adapter.getCount()) {
            adapter.instantiateItem(this, item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
