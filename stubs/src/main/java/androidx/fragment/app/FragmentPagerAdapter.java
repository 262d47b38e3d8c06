// Replacement for AndroidX's FragmentPagerAdapter (served only as an AAR): a page is the fragment
// that getItem gives, put into the pager's own view through the fragment manager.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        // Commits a replace for each page at once, whereas AndroidX adds tagged fragments and
        // commits in finishUpdate.
        fragmentManager.beginTransaction().replace(container.getId(), fragment).commit();
        return fragment;
    }
}
