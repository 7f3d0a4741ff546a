package ctrip.android.hotel.view.common.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;

import java.util.ArrayList;
import java.util.List;


public class PagerView extends LinearLayout {

    private int orientation = LinearLayout.HORIZONTAL;
    private RecyclerView recyclerView;
    private TabsLayout tabsLayout;
    private LinearLayoutManager layoutManager;
    private SnapHelper snapHelper;
    private List<TabsLayout.OnTabSelectedListener> tabSelectedListeners;

    public PagerView(@NonNull Context context) {
        this(context, null);
    }

    public PagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public PagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument LinearLayout constructor needs API level 21 or higher.
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflating with this view as root attaches the layout's children here, so the returned
        // view is this PagerView and the lookups below search its children.
        View rootView = inflate(context, R.layout.hotel_view_pager, this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_content);
        if (orientation == LinearLayout.HORIZONTAL) {
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // PagerSnapHelper stops a fling on the next item, giving one page per swipe;
            // LinearSnapHelper can pass over several items before snapping.
            snapHelper = new PagerSnapHelper();
        } else {
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            snapHelper = new LinearSnapHelper();
        }
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);

        tabsLayout = (TabsLayout) rootView.findViewById(R.id.tl_tabs);
        tabsLayout.addOnTabSelectedListener(new TabsLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(View view, int position) {
                // Hotfix patch dispatch: a registered patch replaces this method body
                if (ASMUtils.getInterface("540667d4be23278268e61b7f4dad9d0c", 1) != null) {
                    ASMUtils.getInterface("540667d4be23278268e61b7f4dad9d0c", 1)
                            .accessFunc(1, new Object[]{view, new Integer(position)}, this);
                    return;
                }
                // The list is only created by the first addOnTabSelectedListener call, so tab
                // selections before that are ignored.
                if (tabSelectedListeners == null) {
                    return;
                }
                for (TabsLayout.OnTabSelectedListener listener : tabSelectedListeners) {
                    // add accepts null, so null entries are skipped here rather than throwing.
                    if (listener != null) {
                        listener.onTabSelected(view, position);
                    }
                }
            }
        });
    }

    public void addOnTabSelectedListener(TabsLayout.OnTabSelectedListener listener) {
        // When a patch is registered for index 1, it runs instead and the body below is skipped.
        if (ASMUtils.getInterface("53d0c4557636d5687251ffeef1b68d04", 1) != null) {
            ASMUtils.getInterface("53d0c4557636d5687251ffeef1b68d04", 1).accessFunc(1, new Object[]{listener}, this);
            return;
        }
        // The list is created lazily. Duplicates are not filtered, so a listener added twice is
        // called twice per selection.
        if (this.tabSelectedListeners == null) {
            this.tabSelectedListeners = new ArrayList<>();
        }
        this.tabSelectedListeners.add(listener);
    }

    public void setAdapter(@NonNull Adapter adapter) {
        if (ASMUtils.getInterface("53d0c4557636d5687251ffeef1b68d04", 2) != null) {
            ASMUtils.getInterface("53d0c4557636d5687251ffeef1b68d04", 2).accessFunc(2, new Object[]{adapter}, this);
            return;
        }
        recyclerView.setAdapter(adapter);
        // A new observer is registered on every call and is never removed. Only onChanged is
        // overridden, so tabs refresh on notifyDataSetChanged but not on item-range notifications.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (ASMUtils.getInterface("bc2b69b3dc50020c0cb042597bb5f9e6", 1) != null) {
                    ASMUtils.getInterface("bc2b69b3dc50020c0cb042597bb5f9e6", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // Tabs are filled when the adapter is set and again on each full data change.
                tabsLayout.setDataList(adapter.getTabList());
            }
        });
        tabsLayout.setDataList(adapter.getTabList());
    }

    /**
     * Besides its pages, the adapter supplies the tab items shown in the TabsLayout.
     */
    public static abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract List<TabsLayout.TabItem> getTabList();

    }

}
