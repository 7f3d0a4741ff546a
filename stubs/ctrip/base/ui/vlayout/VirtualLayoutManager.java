// Stand-in for the app's ctrip.base.ui.vlayout.VirtualLayoutManager (not available here): a
// vertical RecyclerView layout manager that lays out each range of adapter positions by its own
// LayoutHelper (one item a row, a grid of lanes, a sticky item), as a DelegateAdapter hands them.
package ctrip.base.ui.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the helpers' items out on one vertical grid whose span count is the least common multiple
 * of what each helper needs, so each row of every helper splits it evenly. The span lookup and an
 * item decoration, added on attach, ask the helper holding each position for its span size and
 * spacing; a position no helper holds fills the row with no spacing. Each helper's afterLayout
 * runs after every layout and vertical scroll.
 */
public class VirtualLayoutManager extends GridLayoutManager implements LayoutManagerHelper {

    private final List<LayoutHelper> layoutHelpers = new ArrayList<>();

    private final RecyclerView.ItemDecoration helperSpacing = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                position = parent.getChildLayoutPosition(view);
            }
            LayoutHelper helper = findLayoutHelperByPosition(position);
            if (helper == null) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            SpanSizeLookup lookup = getSpanSizeLookup();
            int spanCount = getSpanCount();
            helper.getItemOffsets(outRect, position - helper.rangeStart,
                    lookup.getSpanIndex(position, spanCount), lookup.getSpanSize(position), spanCount);
        }
    };

    public VirtualLayoutManager(Context context) {
        super(context, 1, RecyclerView.VERTICAL, false);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = findLayoutHelperByPosition(position);
                return helper == null ? getSpanCount() : helper.getSpanSize(position - helper.rangeStart, getSpanCount());
            }
        });
    }

    /** takes the helpers of the adapters in order; each helper's range and item count are set */
    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        layoutHelpers.clear();
        int spanCount = 1;
        if (helpers != null) {
            for (LayoutHelper helper : helpers) {
                if (helper != null) {
                    layoutHelpers.add(helper);
                    spanCount = LayoutHelper.lcm(spanCount, helper.spanCountNeeded());
                }
            }
        }
        if (spanCount != getSpanCount()) {
            setSpanCount(spanCount);
        }
        for (LayoutHelper helper : layoutHelpers) {
            helper.onItemsChanged(this);
        }
    }

    /** the helper whose range holds the adapter position; null when none does */
    public LayoutHelper findLayoutHelperByPosition(int position) {
        if (position < 0) {
            return null;
        }
        for (LayoutHelper helper : layoutHelpers) {
            if (helper.rangeStart >= 0 && position >= helper.rangeStart
                    && position < helper.rangeStart + helper.getItemCount()) {
                return helper;
            }
        }
        return null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(helperSpacing);
        view.addItemDecoration(helperSpacing);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(helperSpacing);
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        tellHelpersOfLayout();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        tellHelpersOfLayout();
        return scrolled;
    }

    private void tellHelpersOfLayout() {
        for (LayoutHelper helper : layoutHelpers) {
            helper.afterLayout(this);
        }
    }
}
