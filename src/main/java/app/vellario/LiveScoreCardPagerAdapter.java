package app.vellario;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Three fixed tabs. The titles in getPageTitle() and the fragments in getItem() must keep the same index order: 0
 * info, 1 commentary, 2 scorecard.
 */
public class LiveScoreCardPagerAdapter extends FragmentPagerAdapter {
    public LiveScoreCardPagerAdapter(FragmentManager mVar) {
        super(mVar);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return i == 0 ? "INFO" : i == 1 ? "COMMENTARY" : "SCORECARD";
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new MatchInfoFragment();
        }
        if (i == 1) {
            return new ScoresCommentaryFragment();
        }
        // Any index outside 0..2 falls back to the info tab.
        if (i != 2) {
            return new MatchInfoFragment();
        }
        return new ScoreCardFragment();
    }
}
