package app.vellario;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Three fixed tabs. The titles in getPageTitle() and the fragments in getItem() must keep the same index order: 0
 * info, 1 commentary, 2 scorecard.
 */
public class LiveScoreCardPagerAdapter extends FragmentPagerAdapter {
    public LiveScoreCardPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "INFO" : position == 1 ? "COMMENTARY" : "SCORECARD";
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new MatchInfoFragment();
        }
        if (position == 1) {
            return new ScoresCommentaryFragment();
        }
        // Any index outside 0..2 falls back to the info tab.
        if (position != 2) {
            return new MatchInfoFragment();
        }
        return new ScoreCardFragment();
    }
}
