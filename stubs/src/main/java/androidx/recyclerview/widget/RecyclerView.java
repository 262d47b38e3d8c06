// Replacement for AndroidX's RecyclerView (served only as an AAR): a vertical list with one row
// per item, made and bound by the adapter, shown once it has both an adapter and a layout manager;
// notifyDataSetChanged shows the items again. Rows are not recycled.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public static final int VERTICAL = LinearLayout.VERTICAL;

    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter throws here, whereas AndroidX accepts null to clear the list.
        adapter.recyclerView = this;
        showItems();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        showItems();
    }

    @SuppressWarnings("unchecked")
    void showItems() {
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        // Every item gets a new holder, bound on each refresh, and viewType is always 0; AndroidX
        // binds only visible rows and reuses holders by getItemViewType.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null && recyclerView.adapter == this) {
                recyclerView.showItems();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
