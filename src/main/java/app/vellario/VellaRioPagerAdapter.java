package app.vellario;

import androidx.fragment.app.Fragment;

/**
 * Two tabs: index 0 is the upcoming list and index 1 is the full list.
 */
public class VellaRioPagerAdapter extends b.l.d.u {
    public VellaRioPagerAdapter(b.l.d.m mVar) {
        super(mVar);
    }

    @Override
    public int c() {
        return 2;
    }

    @Override
    public CharSequence d(int i) {
        return i == 0 ? "UPCOMING" : "ALL MATCHES";
    }

    @Override
    public Fragment f(int i) {
        if (i == 0) {
            return new UpcomingScheduleFragment();
        }
        // Indexes other than 0 and 1 fall back to the upcoming list.
        if (i != 1) {
            return new UpcomingScheduleFragment();
        }
        return new FullScheduleFragment();
    }
}
