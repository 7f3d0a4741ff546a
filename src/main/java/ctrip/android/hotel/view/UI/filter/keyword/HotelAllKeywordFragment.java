/*
 * Shows the children of one filter group in a list and, when a row is tapped, hands that row's
 * filter data back to the hosting keyword activity. The host has to call setData and setCity
 * before the view is built. onViewCreated runs setupList, which reads group for the adapter and
 * the title at that moment, so a later setData does not refresh the list. city is read only on
 * click, to add a trace log, and that log is skipped when city is null. Before doing its own work,
 * each method asks ASMUtils for a handler under this class's key and its own index, and if one
 * exists it forwards the call and returns.
 */
package ctrip.android.hotel.view.UI.filter.keyword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.foundation.util.LogUtil;

public class HotelAllKeywordFragment extends CtripServiceFragment {
    /**
     * Its children fill the list and its display name becomes the title. A null group gives an
     * empty title.
     */
    private FilterGroup group;
    private TextView titleView;
    private ListView listView;
    /**
     * Read only when a row is clicked, to build the keyword trace log.
     */
    private HotelCity city;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Index 1 under this class's key. When a handler is registered, the view comes from it
        // instead of from the layout below.
        if (ASMUtils.getInterface("4e739ef6335d522981650f56af033d8c", 1) != null) {//isSupport
            return (View) ASMUtils.getInterface("4e739ef6335d522981650f56af033d8c", 1).accessFunc(
                    1, new Object[]{
                        inflater, container, savedInstanceState}, this);
        }
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.hotel_all_keyword_activity_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("4e739ef6335d522981650f56af033d8c", 2) != null) {//isSupport
            ASMUtils.getInterface("4e739ef6335d522981650f56af033d8c", 2).accessFunc(
                    2, new Object[]{view, savedInstanceState}, this);
            return;
        }
        CtripStatusBarUtil.setStatusBarForBlueTitleBar(getActivity());

        listView = (ListView) view.findViewById(R.id.all_keyword_list);
        titleView = (TextView) view.findViewById(R.id.common_titleview_text);
        // Both views must be found before setupList, which dereferences listView and titleView
        // without null checks.
        setupList();
    }

    public void setData(FilterGroup group) {
        if (ASMUtils.getInterface("4e739ef6335d522981650f56af033d8c", 3) != null) {//isSupport
            ASMUtils.getInterface("4e739ef6335d522981650f56af033d8c", 3).accessFunc(
                    3, new Object[]{group}, this);
            return;
        }
        this.group = group;
    }

    public void setCity(HotelCity city) {
        if (ASMUtils.getInterface("4e739ef6335d522981650f56af033d8c", 4) != null) {//isSupport
            ASMUtils.getInterface("4e739ef6335d522981650f56af033d8c", 4).accessFunc(
                    4, new Object[]{city}, this);
            return;
        }
        this.city = city;
    }

    private void setupList() {
        if (ASMUtils.getInterface("4e739ef6335d522981650f56af033d8c", 5) != null) {//isSupport
            ASMUtils.getInterface("4e739ef6335d522981650f56af033d8c", 5).accessFunc(
                    5, new Object[0], this);
            return;
        }
        // The click listener checks the host type against this captured value, not against a fresh
        // getActivity call at click time.
        FragmentActivity activity = getActivity();
        FilterKeywordAdapter adapter = new FilterKeywordAdapter(getActivity());
        // group is read only here. Calling setData afterwards does not reach this adapter.
        adapter.setFilterGroup(group);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ASMUtils.getInterface("d0b11c061e88b3f45222a85cdcd32095", 1) != null) {//isSupport
                    ASMUtils.getInterface("d0b11c061e88b3f45222a85cdcd32095", 1).accessFunc(
                            1, new Object[]{parent,
                                    view, new Integer(position),
                                    new Long(id)}, this);
                    return;
                }
                // The node for a row comes from the tag on its tv_intro child, not from position.
                // A row without that child, or with a tag that is not a FilterNode, does nothing.
                View tv = view.findViewById(R.id.tv_intro);
                if (tv == null) return;
                Object tag = tv.getTag();
                if (tag != null && tag instanceof FilterNode) {
                    FilterNode node = (FilterNode) tag;
                    // Only a HotelKeywordActivity host receives the result. Under any other host
                    // the tap has no effect.
                    if (activity != null && activity instanceof HotelKeywordActivity) {
                        HotelKeywordActivity hka = (HotelKeywordActivity) activity;
                        FilterViewModelData data = (FilterViewModelData) node.getData();
                        // The result is returned even when data is null. The trace below needs
                        // data, its realData and city all to be non-null.
                        hka.returnKeywordResult(data);
                        if (null != data && null != data.realData && null != city) {
                            // The trace is logged under the o_hotel_inquire_keyword key, with the
                            // two trailing text arguments left empty.
                            LogUtil.logTrace("o_hotel_inquire_keyword", HotelLogUtil.traceKeywordAutoCompleteClickLog(
                                    data.realData, city, "", ""
                            ));
                        }
                    }
                }
            }
        });
        // Set after the adapter is attached. A null group shows an empty title instead of
        // throwing.
        titleView.setText(group == null ? "" : group.getDisplayName());
    }

    @Override
    public void onActivityCreated(Bundle outState) {
        if (ASMUtils.getInterface("4e739ef6335d522981650f56af033d8c", 6) != null) {//isSupport
            ASMUtils.getInterface("4e739ef6335d522981650f56af033d8c", 6).accessFunc(
                    6, new Object[]{outState}, this);
            return;
        }
        // The only work here is the super call.
        super.onActivityCreated(outState);

    }
}
