// Stand-in for the app's ctrip.base.ui.vlayout.DelegateAdapter (not available here): one
// RecyclerView adapter made of sub adapters placed one after another. Each sub adapter brings the
// LayoutHelper its items are laid out by; positions, view types and change notices are mapped
// between the whole list and the sub adapters.
package ctrip.base.ui.vlayout;

import android.util.Pair;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** a sub adapter: a plain RecyclerView adapter that names the helper laying out its items */
    public static abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();

        /** told after each bind with the item's position in the whole list */
        public void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }

    /** follows the changes of one sub adapter; knows where its items start in the whole list */
    public class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
        private int startPosition;
        private final Adapter adapter;
        private final LayoutHelper layoutHelper;

        AdapterDataObserver(Adapter adapter, LayoutHelper layoutHelper) {
            this.adapter = adapter;
            this.layoutHelper = layoutHelper;
        }

        public int getStartPosition() {
            return startPosition;
        }

        @Override
        public void onChanged() {
            rebuild();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (rebuild()) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeChanged(startPosition + positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (rebuild()) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeChanged(startPosition + positionStart, itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuild();
            notifyItemRangeInserted(startPosition + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuild();
            notifyItemRangeRemoved(startPosition + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebuild();
            notifyDataSetChanged();
        }
    }

    private final VirtualLayoutManager layoutManager;
    private final boolean hasConsistItemType;
    private final List<AdapterDataObserver> entries = new ArrayList<>();
    private int total;

    /** consistent types: the view type of a sub adapter is the whole list's; the adapter that last gave it makes its holders */
    private final SparseArray<Adapter> typeOwners = new SparseArray<>();
    /** other types: each sub adapter's types get types of their own in the whole list */
    private final Map<Adapter, SparseArray<Integer>> localToGlobal = new HashMap<>();
    private final SparseArray<Pair<Adapter, Integer>> globalToLocal = new SparseArray<>();
    private int nextType;

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        this.hasConsistItemType = hasConsistItemType;
    }

    /** places the sub adapter after the others; it is laid out by the helper it names */
    public void addAdapter(Adapter adapter) {
        if (adapter == null) {
            return;
        }
        AdapterDataObserver entry = new AdapterDataObserver(adapter, adapter.onCreateLayoutHelper());
        entries.add(entry);
        adapter.registerAdapterDataObserver(entry);
        rebuild();
        notifyDataSetChanged();
    }

    public void removeAdapter(Adapter adapter) {
        for (int i = 0; i < entries.size(); i++) {
            AdapterDataObserver entry = entries.get(i);
            if (entry.adapter == adapter) {
                entries.remove(i);
                adapter.unregisterAdapterDataObserver(entry);
                rebuild();
                notifyDataSetChanged();
                return;
            }
        }
    }

    /** the sub adapter holding the position, with its observer (which knows its start); null when none */
    public Pair<AdapterDataObserver, Adapter> findAdapterByPosition(int position) {
        AdapterDataObserver entry = entryAt(position);
        return entry == null ? null : new Pair<AdapterDataObserver, Adapter>(entry, entry.adapter);
    }

    @Override
    public int getItemCount() {
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        AdapterDataObserver entry = entryAt(position);
        if (entry == null) {
            return RecyclerView.INVALID_TYPE;
        }
        int localType = entry.adapter.getItemViewType(position - entry.startPosition);
        if (hasConsistItemType) {
            typeOwners.put(localType, entry.adapter);
            return localType;
        }
        SparseArray<Integer> types = localToGlobal.get(entry.adapter);
        if (types == null) {
            types = new SparseArray<>();
            localToGlobal.put(entry.adapter, types);
        }
        Integer globalType = types.get(localType);
        if (globalType == null) {
            globalType = nextType++;
            types.put(localType, globalType);
            globalToLocal.put(globalType, new Pair<>(entry.adapter, localType));
        }
        return globalType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (hasConsistItemType) {
            Adapter owner = typeOwners.get(viewType);
            return owner.onCreateViewHolder(parent, viewType);
        }
        Pair<Adapter, Integer> local = globalToLocal.get(viewType);
        return local.first.onCreateViewHolder(parent, local.second);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterDataObserver entry = entryAt(position);
        if (entry == null) {
            return;
        }
        entry.adapter.onBindViewHolder(holder, position - entry.startPosition);
        entry.adapter.onBindViewHolderWithOffset(holder, position - entry.startPosition, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        AdapterDataObserver entry = entryAt(position);
        if (entry == null) {
            return;
        }
        entry.adapter.onBindViewHolder(holder, position - entry.startPosition, payloads);
        entry.adapter.onBindViewHolderWithOffset(holder, position - entry.startPosition, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Adapter owner = ownerOf(holder);
        if (owner != null) {
            owner.onViewRecycled(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Adapter owner = ownerOf(holder);
        if (owner != null) {
            owner.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Adapter owner = ownerOf(holder);
        if (owner != null) {
            owner.onViewDetachedFromWindow(holder);
        }
    }

    private Adapter ownerOf(RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        if (hasConsistItemType) {
            return typeOwners.get(viewType);
        }
        Pair<Adapter, Integer> local = globalToLocal.get(viewType);
        return local == null ? null : local.first;
    }

    private AdapterDataObserver entryAt(int position) {
        if (position < 0) {
            return null;
        }
        for (AdapterDataObserver entry : entries) {
            int count = entry.layoutHelper == null ? entry.adapter.getItemCount() : entry.layoutHelper.getItemCount();
            if (position >= entry.startPosition && position < entry.startPosition + count) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Sets each sub adapter's start and its helper's range and count, and hands the helpers to the
     * layout manager. True when the total count changed.
     */
    private boolean rebuild() {
        int oldTotal = total;
        int start = 0;
        List<LayoutHelper> helpers = new ArrayList<>();
        for (AdapterDataObserver entry : entries) {
            int count = entry.adapter.getItemCount();
            entry.startPosition = start;
            if (entry.layoutHelper != null) {
                entry.layoutHelper.rangeStart = start;
                entry.layoutHelper.setItemCount(count);
                helpers.add(entry.layoutHelper);
            }
            start += count;
        }
        total = start;
        if (layoutManager != null) {
            layoutManager.setLayoutHelpers(helpers);
        }
        return oldTotal != total;
    }
}
