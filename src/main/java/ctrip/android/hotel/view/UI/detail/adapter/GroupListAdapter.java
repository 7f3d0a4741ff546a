/*
 * Flattens an ordered list of AdapterInfo sections into one adapter, where each section may add
 * one header row followed by its child adapter's rows when mShow is set. notifyDataSetChanged runs
 * updateIndexes to store each section's inclusive startIndex/endIndex. Position lookups, getView
 * and the range queries read those stored ranges, so notifyDataSetChanged has to run after
 * sections are added or removed or child counts change. A flat position becomes a child position
 * by subtracting startIndex, and one more when the section shows a header.
 */
package ctrip.android.hotel.view.UI.detail.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.view.common.widget.AdapterInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends BaseAdapter {
    public static final String TAG = GroupListAdapter.class.getSimpleName();
    /**
     * Sections in display order; list order alone decides where each section's rows appear.
     */
    protected List<AdapterInfo> adapterInfos = new ArrayList<>();
    /**
     * View types reported to the list, 1 by default; getItemViewType maps any child type at or
     * above this to 0, so it must cover every child type to keep them apart.
     */
    private int viewTypeCount = 1;

    public GroupListAdapter() {

    }

    public GroupListAdapter(int viewTypeCount) {
        this.viewTypeCount = viewTypeCount;
    }

    public AdapterInfo getAdapterInfoAt(int index) {
        // Every method starts with this check: ASMUtils.getInterface is queried with a fixed key
        // and the method's own index, and when a handler comes back the arguments go to accessFunc
        // and its result replaces the local body.
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 1) != null) {
            return (AdapterInfo) ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 1).accessFunc(1, new Object[]{new Integer(index)}, this);
        }

        if (index < adapterInfos.size() && index >= 0) {
            return adapterInfos.get(index);
        }
        return null;
    }

    public int getAdapterInfoSize() {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 2) != null) {
            return (int) ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 2).accessFunc(2, new Object[0], this);
        }

        return adapterInfos.size();
    }

    /**
     * Gives each section the inclusive flat range it occupies: optional header first, then child
     * rows only when mShow is set. Example: a header plus 3 shown rows gets 0..3, and a following
     * headerless section with 2 rows gets 4..5. A section with neither gets endIndex = startIndex
     * - 1, an empty range that getCurrentAdapterInfo never matches.
     */
    private void updateIndexes() {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 3) != null) {
            ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 3).accessFunc(3, new Object[0], this);
            return;
        }

        int accumulateCount = 0;
        for (AdapterInfo info : adapterInfos) {
            info.startIndex = accumulateCount;
            // needShowHeader checks the child's count even when mShow is false, so a hidden
            // section with items still takes a header row; getCount counts the same way, keeping
            // both totals equal.
            if (needShowHeader(info)) {
                accumulateCount += 1;
            }
            if (info.mShow) {
                accumulateCount += info.mAdapter.getCount();
            }
            info.endIndex = accumulateCount - 1;
        }
    }

    public void addAdapterInfo(AdapterInfo info) {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 4) != null) {
            ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 4).accessFunc(4, new Object[]{info}, this);
            return;
        }

        if (info == null)
            return;
        adapterInfos.add(info);
        // Links the section back to this adapter; its range is not computed until the next
        // notifyDataSetChanged.
        info.mParent = GroupListAdapter.this;
    }

    public void addAdapterInfo(int index, AdapterInfo info) {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 5) != null) {
            ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 5).accessFunc(5, new Object[]{new Integer(index), info}, this);
            return;
        }

        // index follows List.add rules (0..size, otherwise IndexOutOfBoundsException), and info is
        // dereferenced right after, so it must be non-null.
        adapterInfos.add(index, info);
        info.mParent = GroupListAdapter.this;
    }

    public void removeAdapterInfo(AdapterInfo info) {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 6) != null) {
            ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 6).accessFunc(6, new Object[]{info}, this);
            return;
        }

        // Removal uses equals and drops only the first match; the parent link is cleared even when
        // the section was not in the list.
        adapterInfos.remove(info);
        if (info.mParent != null) {
            info.mParent = null;
        }
    }

    public void clean() {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 7) != null) {
            ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 7).accessFunc(7, new Object[0], this);
            return;
        }

        // Only empties the list: removed sections keep their parent links and ranges, and the list
        // view learns nothing until notifyDataSetChanged.
        adapterInfos.clear();
    }

    @Override
    public int getCount() {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 8) != null) {
            return (int) ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 8).accessFunc(8, new Object[0], this);
        }

        // Summed from the sections, not from stored ranges, so the total is right even before
        // updateIndexes has run.
        int total = 0;
        for (AdapterInfo info : adapterInfos) {
            if (info.mShow) {
                total += info.mAdapter.getCount();
            }
            if (needShowHeader(info)) {
                total += 1;
            }
        }
        return total;
    }

    public static boolean needShowHeader(AdapterInfo info) {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 9) != null) {
            return (boolean) ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 9).accessFunc(9, new Object[]{info}, null);
        }

        // A null child with mShowHeaderWhenEmpty false means no header; with it true, the header
        // shows even with no rows.
        return info.mHasHeader && ((info.mAdapter != null && info.mAdapter.getCount() > 0) || info.mShowHeaderWhenEmpty);
    }

    public AdapterInfo getCurrentAdapterInfo(int position) {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 10) != null) {
            return (AdapterInfo) ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 10).accessFunc(10, new Object[]{new Integer(position)}, this);
        }

        // Linear scan in list order; the first section whose inclusive range holds the position
        // wins, and positions outside every range give null.
        for (AdapterInfo info : adapterInfos) {
            if (info.startIndex <= position && position <= info.endIndex) {
                return info;
            }
        }
        return null;
    }

    @Override
    public Object getItem(int position) {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 11) != null) {
            return (Object) ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 11).accessFunc(11, new Object[]{new Integer(position)}, this);
        }

        AdapterInfo info = getCurrentAdapterInfo(position);
        if (info == null) {
            return info;
        }
        int childPos = position - info.startIndex;
        boolean hasHeader = needShowHeader(info);
        // The header row has no backing item, so it reports null; other rows shift down one to
        // skip it, e.g. startIndex 4 with a header, position 6 maps to child item 1.
        if (childPos == 0 && hasHeader) {
            return null;
        }
        if (hasHeader) {
            childPos = childPos - 1;
        }
        return info.mAdapter.getItem(childPos);
    }

    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 12) != null) {
            return (long) ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 12).accessFunc(12, new Object[]{new Integer(position)}, this);
        }

        AdapterInfo info = getCurrentAdapterInfo(position);
        if (info == null) {
            return -1;
        }
        int childPos = position - info.startIndex;
        boolean hasHeader = needShowHeader(info);
        if (childPos == 0 && hasHeader) {
            return -1;
        }
        if (hasHeader) {
            childPos = childPos - 1;
        }
        return info.mAdapter.getItemId(childPos);
    }

    @Override
    public int getItemViewType(int position) {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 13) != null) {
            return (int) ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 13).accessFunc(13, new Object[]{new Integer(position)}, this);
        }

        AdapterInfo info = getCurrentAdapterInfo(position);
        if (info == null) {
            return -1;
        }

        int childPos = position - info.startIndex;
        boolean hasHeader = needShowHeader(info);
        // The ignore type keeps header rows out of the recycling pools.
        if (childPos == 0 && hasHeader) {
            return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }
        if (hasHeader) {
            childPos = childPos - 1;
        }

        int type = info.mAdapter.getItemViewType(childPos);
        // Clamps out-of-range child types, e.g. with viewTypeCount 2 a child type of 3 becomes 0;
        // negative types pass through.
        return type >= getViewTypeCount() ? 0 : type;
    }

    @Override
    public int getViewTypeCount() {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 14) != null) {
            return (int) ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 14).accessFunc(14, new Object[0], this);
        }

        return viewTypeCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 15) != null) {
            return (View) ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 15).accessFunc(15, new Object[]{new Integer(position), convertView, parent}, this);
        }

        long begin = System.currentTimeMillis();
        View view = getViewInternal(position, convertView, parent);
        // In the test environment a null row ends in a RuntimeException after a second
        // getViewInternal call; elsewhere an empty View from the parent's context is returned so
        // the list never gets null.
        if (view == null) {
            if (Env.isTestEnv()) {
                view = getViewInternal(position, convertView, parent);
                throw new RuntimeException("GroupListAdapter get view error");
            } else {
                view = new View(parent.getContext());
            }
        }
        logPerformance("getView:[" + position + "]" + (System.currentTimeMillis() - begin));

        return view;
    }

    private void logPerformance(String message) {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 16) != null) {
            ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 16).accessFunc(16, new Object[]{message}, this);
            return;
        }

        if (!Env.isProductEnv()) {
            Log.d("performance", message + "");
        }
    }

    private View getViewInternal(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 17) != null) {
            return (View) ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 17).accessFunc(17, new Object[]{new Integer(position), convertView, parent}, this);
        }

        AdapterInfo info = getCurrentAdapterInfo(position);

        // With no section at the position the recycled view comes back unchanged, possibly null,
        // which sends getView into its null handling.
        if (info == null) {
            return convertView;
        }
        int childPos = position - info.startIndex;
        if (childPos == 0 && needShowHeader(info)) {
            long t0 = System.currentTimeMillis();
            // The header creator decides whether the recycled view can serve as this header; with
            // no creator the recycled view is used as is, even if null.
            boolean reused = info.mHeaderCreator != null && info.mHeaderCreator.acceptHeader(convertView);
            if (info.mHeaderCreator == null || reused) {
                info.mHeaderView = convertView;
            } else {
                // New headers are tagged "header" so non-header rows can recognise and refuse them
                // when recycled.
                info.mHeaderView = info.getHeaderView();
                info.mHeaderView.setTag("header");
            }
            long t1 = System.currentTimeMillis();

            if (info.mPinnedHeaderView == null)
                info.mPinnedHeaderView = info.getPinnedHeaderView();
            info.handleDisplayHeader();

            long t2 = System.currentTimeMillis();
            View header = info.mPinnedHeaderView;
            long t3 = System.currentTimeMillis();
            logPerformance("getView newHeaderView:" + (t1 - t0) + ",reused header:" + reused);
            logPerformance("getView handleHeader:" + (t2 - t1));
            logPerformance("getView handlePinnedHeader:" + (t3 - t2));
            if (info.mHeaderView == null) {
                logPerformance(" header = null :" + getClass().getSimpleName() + info.getClass().getSimpleName() + "header view is null");
            }
            return info.mHeaderView;
        }

        // A recycled header view is dropped so the child adapter builds a fresh row instead of
        // binding into a header layout.
        if (convertView != null && "header".equals(convertView.getTag())) {
            convertView = null;
        }

        if (needShowHeader(info)) {
            childPos = childPos - 1;
        }
        long t4 = System.currentTimeMillis();

        View retView = null;
        retView = info.mAdapter.getView(childPos, convertView, parent);
        long t5 = System.currentTimeMillis();
        logPerformance("getView childApdater:" + (t5 - t4) + ",reused:" + (convertView == null ? false : true));
        // A null child view is only logged here, with the section's class name; getView handles
        // it.
        if (retView == null) {
            Log.e("GroupListAdapter", info.getClass().getSimpleName());
        }
        return retView;
    }

    @Override
    public void notifyDataSetChanged() {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 18) != null) {
            ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 18).accessFunc(18, new Object[0], this);
            return;
        }

        // Ranges are rebuilt before observers are told, so the list's following lookups see the
        // new layout.
        updateIndexes();
        logPerformance("GroupListAdapter.notifyDataSetChanged>>>>>>");
        super.notifyDataSetChanged();
    }

    public AdapterInfo getFirstFixedAdapterInfoAfter(int position) {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 19) != null) {
            return (AdapterInfo) ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 19).accessFunc(19, new Object[]{new Integer(position)}, this);
        }

        // First fixed-header section in list order whose range starts at or after the position;
        // null when none.
        for (AdapterInfo info : adapterInfos) {
            if (info.mIsFixedHeader && info.startIndex >= position) {
                return info;
            }
        }
        return null;
    }

    public List<AdapterInfo> getAdapterInfos(int start, int end) {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 20) != null) {
            return (List<AdapterInfo>) ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 20).accessFunc(20, new Object[]{new Integer(start), new Integer(end)}, this);
        }

        List<AdapterInfo> retValue = new ArrayList<AdapterInfo>();
        for (AdapterInfo info : adapterInfos) {
            // Inclusive overlap test: a section is kept unless it lies wholly before start or
            // after end; with ranges 0..3 and 4..5, a query of 3..4 returns both.
            if (!(info.startIndex > end || info.endIndex < start)) {
                retValue.add(info);
            }

        }
        return retValue;
    }


    public boolean isHasAdapterInfo(AdapterInfo info) {
        if (ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 21) != null) {
            return (boolean) ASMUtils.getInterface("cb0ab5b30e23a1397dd2ede7fc897dd7", 21).accessFunc(21, new Object[]{info}, this);
        }

        if (info != null && adapterInfos != null) {
            return adapterInfos.contains(info);
        }
        return false;
    }
}
