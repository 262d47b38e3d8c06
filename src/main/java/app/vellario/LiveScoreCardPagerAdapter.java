package app.vellario;

import androidx.fragment.app.Fragment;

/**
 * Three fixed tabs. The titles in d() and the fragments in f() must keep the same index order: 0
 * info, 1 commentary, 2 scorecard.
 */
public class LiveScoreCardPagerAdapter extends b.l.d.u {
    public LiveScoreCardPagerAdapter(b.l.d.m mVar) {
        super(mVar);
    }

    @Override
    public int c() {
        return 3;
    }

    @Override
    public CharSequence d(int i) {
        return i == 0 ? "INFO" : i == 1 ? "COMMENTARY" : "SCORECARD";
    }

    @Override
    public Fragment f(int i) {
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
