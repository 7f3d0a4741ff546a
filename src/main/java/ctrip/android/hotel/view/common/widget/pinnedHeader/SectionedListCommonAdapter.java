/*
 * Assigns list view-type ids for a sectioned list built from child adapters: header ids are keyed
 * by the header creator's class and item ids by the child adapter's class. The two maps and
 * counters persist for the adapter's lifetime, so ids are handed out lazily in the order sections
 * are first queried and stay stable afterwards. Each method first defers to an ASMUtils interface
 * when one is returned for its index.
 */
package ctrip.android.hotel.view.common.widget.pinnedHeader;

import android.widget.BaseAdapter;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.HashMap;

public class SectionedListCommonAdapter extends SectionedListAdapter {
    private int headerTypeCounter = 0;
    private int itemTypeCounter = -1;
    /**
     * Key is the header creator class; value is its header view type id.
     */
    private final HashMap<Class<?>, Integer> headerTypeIdsByClass = new HashMap<Class<?>, Integer>();
    /**
     * Key is the child adapter class; value is the first id of that class's block of item view
     * types.
     */
    private final HashMap<Class<?>, Integer> itemTypeBaseByAdapterClass = new HashMap<Class<?>, Integer>();
    private int sectionHeaderTypeCount;
    private int itemViewTypeCount;


    public SectionedListCommonAdapter() {
        // Defaults to ten header view types and ten item view types.
        this(10, 10);
    }

    public SectionedListCommonAdapter(int sectionHeaderTypeCount, int itemViewTypeCount) {
        this.sectionHeaderTypeCount = sectionHeaderTypeCount;
        this.itemViewTypeCount = itemViewTypeCount;
    }

    @Override
    public int getSectionHeaderViewTypeCount() {
        // When ASMUtils yields an interface for this index, its accessFunc result is returned and
        // the local logic is skipped.
        if (ASMUtils.getInterface("09d8c743cc47dc026d21cbe8030ad86d", 1) != null) {
            return (int) ASMUtils.getInterface("09d8c743cc47dc026d21cbe8030ad86d", 1).accessFunc(1, new Object[0], this);
        }

        return sectionHeaderTypeCount;
    }

    @Override
    public int getItemViewTypeCount() {
        if (ASMUtils.getInterface("09d8c743cc47dc026d21cbe8030ad86d", 2) != null) {
            return (int) ASMUtils.getInterface("09d8c743cc47dc026d21cbe8030ad86d", 2).accessFunc(2, new Object[0], this);
        }

        return itemViewTypeCount;
    }


    @Override
    public int getSectionHeaderViewType(int section) {

        if (ASMUtils.getInterface("09d8c743cc47dc026d21cbe8030ad86d", 3) != null) {
            return (int) ASMUtils.getInterface("09d8c743cc47dc026d21cbe8030ad86d", 3).accessFunc(3, new Object[]{new Integer(section)}, this);
        }
        final SectionedListAdapter.AdapterInfo adapterInfo = getAdapterInfo(section);
        if (adapterInfo != null && adapterInfo.headerCreator != null) {
            // each distinct header creator class gets its own view type id, starting at 1
            final Class<?> clazz = adapterInfo.headerCreator.getClass();
            if (!headerTypeIdsByClass.containsKey(clazz)) {
                headerTypeCounter++;
                headerTypeIdsByClass.put(clazz, headerTypeCounter);
            }
            return headerTypeIdsByClass.get(clazz);
        } else {
            // Sections with no adapter info or no header creator share type 0, which no creator
            // class ever receives.
            return 0;
        }
    }

    @Override
    public int getItemViewType(int section, int position) {

        if (ASMUtils.getInterface("09d8c743cc47dc026d21cbe8030ad86d", 4) != null) {
            return (int) ASMUtils.getInterface("09d8c743cc47dc026d21cbe8030ad86d", 4).accessFunc(4, new Object[]{new Integer(section), new Integer(position)}, this);
        }
        final SectionedListAdapter.AdapterInfo adapterInfo = getAdapterInfo(section);
        if (adapterInfo != null) {
            final BaseAdapter adapter = adapterInfo.mAdapter;
            final Class<?> clazz = adapter.getClass();
            // reserve a contiguous block of view types for each child adapter class
            if (!itemTypeBaseByAdapterClass.containsKey(clazz)) {
                // With the counter at -1, a first adapter reporting 3 view types gets base 0 and
                // moves the counter to 2, so the next adapter class gets base 3.
                itemTypeBaseByAdapterClass.put(clazz, itemTypeCounter + 1);
                itemTypeCounter += adapter.getViewTypeCount();
            }

            // The child's own type is offset into its class's block, so two adapter classes never
            // share an id.
            return itemTypeBaseByAdapterClass.get(clazz) + adapter.getItemViewType(position);
        } else {
            // Sections with no adapter info report -1.
            return -1;
        }
    }


}
