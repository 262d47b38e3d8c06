// Replacement for AndroidX's LinearLayoutManager (served only as an AAR): the stand-in list is
// always vertical, so it only has to be there.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    /**
     * Ignores orientation and reverseLayout, which AndroidX honours.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
