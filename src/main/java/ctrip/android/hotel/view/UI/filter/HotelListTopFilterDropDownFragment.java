/*
 * Shows one filter group's child nodes as a drop-down list and turns a row tap into a selection
 * toggle. Each method first asks ASMUtils.getInterface for a handler under its own index; when one
 * is returned, the arguments go to its accessFunc and the local body is skipped. The static
 * instance factory stores the group, filter root, source type, log flag and log key in fields, and
 * onCreateView later reads them to fill and size the list. A row tap flips that node, logs it,
 * asks a HotelListFragment target to refresh its top filter bar and dismisses. The view with id
 * 906560622 also dismisses, but changes no node, and closing through dismissSelf notifies the
 * registered FilterChangeListener.
 */
package ctrip.android.hotel.view.UI.filter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.view.UI.list.HotelListFragment;
import ctrip.android.hotel.view.common.view.HotelBaseFragment;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelListTopFilterDropDownFragment extends HotelBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;
    private FilterGroup filterGroup;
    private FilterDropDownListAdapter adapter;
    /**
     * Starts as an empty list so the adapter gets a list even when no group was set; onItemClick
     * still guards against null, since onCreateView replaces this with whatever the group returns.
     */
    private List<FilterNode> filterNodes = new ArrayList();
    private FilterChangeListener dismissCallback;
    /**
     * The default root is overwritten by the value passed to instance(), which may be null;
     * onItemClick then logs city id 0.
     */
    private HotelCommonAdvancedFilterRoot filterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();
    /**
     * Passed unchanged, with logFlag and logKey, to HotelLogUtil.traceListFastFilterLog when a row
     * is tapped.
     */
    private int sourceType;
    private boolean logFlag;
    private String logKey;

    /**
     * The values live only in fields set through the private setters, so they must be in place
     * before onCreateView and onItemClick read them.
     */
    public static HotelListTopFilterDropDownFragment instance(FilterGroup filterGroup, HotelCommonAdvancedFilterRoot root, int source, boolean logFlag, String pageId) {
        if (ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 1) != null) {
            // The boolean is boxed as a Byte, 1 for true and 0 for false, because the handler
            // takes its arguments as an Object array.
            return (HotelListTopFilterDropDownFragment) ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 1).accessFunc(1, new Object[]{filterGroup, root, new Integer(source), new Byte(logFlag ? (byte) 1 : (byte) 0), pageId}, (Object) null);
        }
        HotelListTopFilterDropDownFragment hotelListTopFilterDropDownFragment = new HotelListTopFilterDropDownFragment();
        hotelListTopFilterDropDownFragment.setFilterRoot(root);
        hotelListTopFilterDropDownFragment.setFilterGroup(filterGroup);
        hotelListTopFilterDropDownFragment.setSourceType(source);
        hotelListTopFilterDropDownFragment.setLogFlag(logFlag);
        hotelListTopFilterDropDownFragment.setLogKey(pageId);
        return hotelListTopFilterDropDownFragment;
    }

    private void setFilterGroup(FilterGroup filterGroup) {
        if (ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 2) != null) {
            ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 2).accessFunc(2, new Object[]{filterGroup}, this);
        } else {
            this.filterGroup = filterGroup;
        }
    }

    private void setFilterRoot(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 3) != null) {
            ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 3).accessFunc(3, new Object[]{root}, this);
        } else {
            this.filterRoot = root;
        }
    }

    private void setSourceType(int source) {
        if (ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 4) != null) {
            ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 4).accessFunc(4, new Object[]{new Integer(source)}, this);
        } else {
            this.sourceType = source;
        }
    }

    private void setLogKey(String key) {
        if (ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 5) != null) {
            ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 5).accessFunc(5, new Object[]{key}, this);
        } else {
            this.logKey = key;
        }
    }

    private void setLogFlag(boolean flag) {
        if (ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 6) != null) {
            ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 6).accessFunc(6, new Object[]{new Byte(flag ? (byte) 1 : 0)}, this);
        } else {
            this.logFlag = flag;
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 7) != null) {
            return (View) ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 7).accessFunc(7, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to container itself.
        View root = inflater.inflate(906166601, container, false);
        this.listView = (ListView) root.findViewById(906560623);
        // Clicks on this view reach onClick, which acts only on this same id.
        root.findViewById(906560622).setOnClickListener(this);
        if (this.filterGroup != null) {
            // The adapter and onItemClick share this one list object, so the position of a tapped
            // row indexes straight into it.
            this.filterNodes = this.filterGroup.getChildren(true);
        }
        this.adapter = new FilterDropDownListAdapter(getActivity(), this.filterNodes);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        // Must follow setAdapter, because setListViewMaxHight measures rows through the adapter
        // and does nothing while adapter or listView is null.
        setListViewMaxHight();
        return root;
    }

    /**
     * Apart from the handler check, this method does nothing.
     */
    public void onViewCreateCompleted() {
        if (ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 8) != null) {
            ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 8).accessFunc(8, new Object[0], this);
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 9) != null) {
            ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 9).accessFunc(9, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
            return;
        }
        Fragment target = getTargetFragment();
        // With no rows there is nothing to toggle, so the tap only closes the drop-down.
        if (this.filterNodes == null) {
            dismissSelf();
        } else if (this.filterNodes.isEmpty()) {
            dismissSelf();
        } else {
            FilterNode node = this.filterNodes.get(position);
            // Flips the tapped node: a selected node is asked to deselect, an unselected one to
            // select.
            node.requestSelect(!node.isSelected());
            // Falls back to city id 0 when there is no filter root or no city model, so logging
            // never dereferences null.
            int cityId = (this.filterRoot == null || this.filterRoot.getCityModel() == null) ? 0 : this.filterRoot.getCityModel().cityID;
            HotelLogUtil.traceListFastFilterLog(node, this.sourceType, this.logFlag, cityId, this.logKey);
            // Only a HotelListFragment target is refreshed, and it is handed the group this
            // drop-down was built from.
            if (target instanceof HotelListFragment) {
                ((HotelListFragment) target).refreshTopFilterBarAll(this.filterGroup);
            }
            // Closing through dismissSelf also fires dismissCallback.
            dismissSelf();
        }
    }

    public void onClick(View v) {
        if (ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 10) != null) {
            ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 10).accessFunc(10, new Object[]{v}, this);
        } else if (v.getId() == 906560622) {
            Fragment target = getTargetFragment();
            if (target instanceof HotelListFragment) {
                ((HotelListFragment) target).refreshTopFilterBar();
            }
            dismissSelf();
            if (this.dismissCallback != null) {
                this.dismissCallback.onFilterChanged();
            }
        }
    }

    /**
     * Every close, whether from a row tap or from the 906560622 view, runs the base dismissal
     * first and then notifies dismissCallback if one is set.
     */
    public void dismissSelf() {
        if (ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 11) != null) {
            ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 11).accessFunc(11, new Object[0], this);
            return;
        }
        super.dismissSelf();
        if (this.dismissCallback != null) {
            this.dismissCallback.onFilterChanged();
        }
    }

    /**
     * Stores the listener that dismissSelf notifies; passing null stops the notifications.
     */
    public void setOnHotelTileFilterDismissCallback(FilterChangeListener listener) {
        if (ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 12) != null) {
            ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 12).accessFunc(12, new Object[]{listener}, this);
        } else {
            this.dismissCallback = listener;
        }
    }

    /**
     * Sets the list height to the smaller of the summed row heights and the limit below; it does
     * nothing if no activity is attached or if onCreateView has not yet set adapter and listView.
     */
    public void setListViewMaxHight() {
        if (ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 13) != null) {
            ASMUtils.getInterface("7f2db3a87c0f772d2eb9a70568b6ea22", 13).accessFunc(13, new Object[0], this);
        } else if (getActivity() != null && this.adapter != null && this.listView != null) {
            float[] WH = DeviceInfoUtil.getScreenSize(getActivity().getResources().getDisplayMetrics());
            if (WH != null) {
                // The list may take at most half of 70% of the screen height
                int maxHight = ((int) (((float) WH[1]) * 0.7f)) / 2;
                int listViewHight = 0;
                for (int position = 0; position < this.adapter.getCount(); position++) {
                    // Each row is built with a null convertView, so it is inflated again here just
                    // to be measured.
                    View v = this.adapter.getView(position, (View) null, this.listView);
                    // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so each row reports its
                    // natural height.
                    v.measure(0, 0);
                    listViewHight += v.getMeasuredHeight();
                }
                // Example: three rows of 100 sum to 300, below a 672 limit, so the list is 300
                // tall; ten such rows sum to 1000, so it stays at 672 and scrolls.
                if (listViewHight <= maxHight) {
                    maxHight = listViewHight;
                }
                ViewGroup.LayoutParams params = this.listView.getLayoutParams();
                // The height is written into the existing params and reapplied so it takes effect
                // on the next layout.
                params.height = maxHight;
                this.listView.setLayoutParams(params);
            }
        }
    }
}
