/*
 * Two fixed tabs. Position 0 is "UPCOMING" with UpcomingScheduleFragment, and position 1 is "ALL
 * MATCHES" with FullScheduleFragment. getPageTitle and getItem must keep this index order.
 */
package app.vellario;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class VellaRioPagerAdapter extends FragmentPagerAdapter {
    public VellaRioPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 is titled "ALL MATCHES".
        return position == 0 ? "UPCOMING" : "ALL MATCHES";
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new UpcomingScheduleFragment();
        }
        // Positions other than 0 and 1 fall back to the upcoming fragment; with getCount() at 2,
        // the pager asks only for 0 and 1.
        if (position != 1) {
            return new UpcomingScheduleFragment();
        }
        return new FullScheduleFragment();
    }
}
