// Replacement for AndroidX's PagerAdapter (served only as an AAR).
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public abstract Object instantiateItem(ViewGroup container, int position);
}
