/*
 * Shows the location filter panel as a fragment over a shared advanced filter root. A factory
 * builds it around that root; onCreateView pulls the location sub-group and city into a tree view,
 * and initViewForFilterAnchore scrolls the tree to a starting category. Leaf clicks and the reset
 * button change the selection and then call submitSelection. That call either reports a chosen
 * city or submits the location group, and tells the target fragment or host activity through
 * AdvancedFilterTargetFragmentCallback. Every method first asks ASMUtils for a replacement under
 * the same key and its own index; when one is returned it runs instead and the rest of the body is
 * skipped.
 */
package ctrip.android.hotel.view.UI.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.hotel.framework.utils.LongShortRentUtils;
import ctrip.android.hotel.view.UI.list.FilterSelectionTracker;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>DESC：<b/> 地理位置筛选页面
 *
 */
public class HotelLocationFilterFragment extends HotelFilterBaseFragment implements View.OnClickListener{

    /**
     * Tree of location categories and leaves; it may be null if the layout lacks the view, so
     * every use is null-checked.
     */
    private FilterTreeView treeView;

    private View bottomContainer;

    private View submitButton, resetButton;

    /**
     * Starts as the default root and is replaced through setFilterRoot when built by instance(); a
     * null value makes onCreateView dismiss the fragment.
     */
    private HotelCommonAdvancedFilterRoot filterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();

    /**
     * Location sub-group of filterRoot, looked up in onCreateView; getFilterGroup returns it,
     * reset clears it and submitSelection submits it.
     */
    private HotelLocationRoot locationRoot;

    // 如果原先存在地理位置筛选项，增加兜底逻辑，用于清除地理位置类型不匹配的筛选项
    private boolean hasPoiFilter = false;

    // 创建时是否已选中距离筛选项
    private boolean distanceSelected = false;

    /**
     * Factory that wires the filter root and loading view into a new fragment before it is
     * attached.
     */
    public static HotelLocationFilterFragment  instance(HotelCommonAdvancedFilterRoot root,int parentHeight, View mFragmentLoadView){
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 1) != null)
            return (HotelLocationFilterFragment)ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 1).accessFunc(1, new Object[]{root,new Integer(parentHeight),mFragmentLoadView}, null);
        HotelLocationFilterFragment fragment = new HotelLocationFilterFragment();
        fragment.setFilterRoot(root);
        fragment.mFragmentLoadView = mFragmentLoadView;
        // True when FilterUtils.isSelectDistance returns any non-null value for the root at
        // creation time.
        fragment.distanceSelected = FilterUtils.isSelectDistance(root) != null;
        return fragment;
    }

    private void setFilterRoot(HotelCommonAdvancedFilterRoot root) {
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 2) != null) {
            ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 2).accessFunc(2, new Object[]{root}, this);
            return;
        }
        this.filterRoot = root;
    }

    /**
     * Stays -1 until onCreateView copies it from the root, so the trace logging calls, which
     * compare with 2, treat it as "not 2" before then.
     */
    private int hotelType = -1;
    /**
     * Optional tracker told about each clicked node and pruned on reset; all uses are
     * null-checked.
     */
    private FilterSelectionTracker prepositionHelper;
    public void setHotelFilterPrepositionHelper(FilterSelectionTracker helper){
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 3) != null) {
            ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 3).accessFunc(3, new Object[]{helper}, this);
            return;
        }
        prepositionHelper = helper;
    }

    @Override
    protected String getPageCode() {
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 4) != null)
            return (String)ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 4).accessFunc(4, new Object[0], this);
        // Defaults to 1 so a null root still yields the type 1 page code; any type other than 1 or
        // 2 gives an empty string.
        int hotelType = 1;
        if (filterRoot != null) {
            hotelType = filterRoot.getHotelType();
        }
        if (hotelType == 1) {
            return "hotel_inland_location";
        } else if (hotelType == 2) {
            return "hotel_oversea_location";
        }
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 5) != null) {
            return (View) ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 5).accessFunc(5, new Object[]{inflater,container,savedInstanceState}, this);
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated before the root check; with no root the fragment dismisses itself
        // and returns a null view.
        View rootView = inflater.inflate(R.layout.hotel_filter_location_fragment, container, false);
        if (filterRoot == null) {
            dismissSelf();
            return null;
        }

        mCityModel = filterRoot.getCityModel();
        treeView = rootView.findViewById(R.id.filter_tree);
        bottomContainer = rootView.findViewById(R.id.filter_bottom_container);

        hotelType = filterRoot.getHotelType();

        // The root must hold a HotelLocationRoot under this key, otherwise the cast throws
        // ClassCastException.
        locationRoot = (HotelLocationRoot) filterRoot.getVirtualFilterRoot("filter_root_location");

        if (treeView != null) {
            treeView.setCityGuideJumpUrl(filterRoot.getCityGuideJump());
            treeView.setCityModel(mCityModel);
        }

        return rootView;
    }

    @Override
    protected FilterTreeView getFilterTreeView() {
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 6) != null)
            return (FilterTreeView) ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 6).accessFunc(6, new Object[0], this);
        return treeView;
    }

    @Override
    protected FilterGroup getFilterGroup() {
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 7) != null)
            return (FilterGroup) ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 7).accessFunc(7, new Object[0], this);
        return locationRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 8) != null) {
            ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 8).accessFunc(8, new Object[]{view,savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        submitButton = view.findViewById(R.id.btn_submit);
        resetButton = view.findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Snapshot of whether a location filter is selected, used later by submitSelection to
        // detect that the last one was removed.
        hasPoiFilter = FilterUtils.isContainSelectedPoiFilter(filterRoot);
    }

    @Override
    protected void initViewForFilterAnchore() {
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 9) != null){
            ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // Anchoring works on indices into locationRoot's top-level children, not on node ids.
        boolean poiFound = false;
        List<FilterNode> poiNode = locationRoot.getAllChildren();

        //未选中时按照固定的逻辑锚定到指定
        if (!locationRoot.isSelected()) {
            // With nothing selected, long-rent mode looks for the first child with code "41",
            // otherwise the first with code "50"; a "50" match also logs a show trace.
            for (int i = 0; i < poiNode.size(); i++){
                //长租公寓 为地理位置-->行政区域
                if (LongShortRentUtils.INSTANCE.isLongRent()) {
                    if ("41".equals(poiNode.get(i).getCharacterCode())) {//区域
                        if (treeView != null)
                            treeView.anchoreToFilterNode(i);
                        poiFound = true;
                        break;
                    }
                } else {
                    if ("50".equals(poiNode.get(i).getCharacterCode())) {
                        if (treeView != null)
                            treeView.anchoreToFilterNode(i);
                        HotelLogUtil.logListHotShowTrace(hotelType == 2, poiNode.get(i), mCityModel);

                        poiFound = true;
                        break;
                    }
                }

            }
            //长租公寓如果有商圈 优先定位到商圈
            if (LongShortRentUtils.INSTANCE.isLongRent() && !poiFound) {
                // Runs only when the first loop found nothing. For example, long-rent codes
                // ["8","41"] anchor at index 1 in the first loop, ["8","20"] anchor at 0 here, and
                // ["20","30"] fall through to the default below.
                for (int i = 0; i < poiNode.size(); i++) {
                    if ("8".equals(poiNode.get(i).getCharacterCode())) {//商圈
                        if (treeView != null)
                            treeView.anchoreToFilterNode(i);
                        poiFound = true;
                        break;
                    }
                }
            }
            //如果没有，默认定位到第一个筛选项目级
            if (!poiFound && treeView != null) {
                treeView.anchoreToFilterNode(0);
            }
        } else {//已选中时定位到具体的选项
            // With a selection, gathers the index of each selected top-level child; if none is
            // selected the tree is left unanchored.
            ArrayList<Integer> selectedIndexs = new ArrayList<>();
            for (int i = 0; i < poiNode.size(); i++) {
                if (poiNode.get(i).isSelected()) {
                    selectedIndexs.add(i);
                }
            }

            if(selectedIndexs.isEmpty()){
                return;
            }

            //有且只有一个选中的选项，直接跳转
            if (selectedIndexs.size() == 1) {
                if (treeView != null)
                    treeView.anchoreToFilterNode(selectedIndexs.get(0));//不要用真实id，因为是单选
            } else {
                //定位到第一个类型不为14的选中项
                for (Integer index : selectedIndexs) {
                    // For example, selected indices [2,5] with codes "14" and "50" anchor at 5; if
                    // every selected child has code "14", nothing is anchored.
                    if (!"14".equals(poiNode.get(index).getCharacterCode())) { //只定位第一个
                        if (treeView != null)
                            treeView.anchoreToFilterNode(index);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onLeafItemClick(FilterTreeView treeView, View itemView, FilterGroup filterGroup, FilterNode node, int position) {
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 10) != null) {
            ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 10).accessFunc(10, new Object[]{treeView,itemView,filterGroup,node,new Integer(position)}, this);
            return;
        }
        // Recomputed before the base class handles the click, so it records the state before this
        // click; submitSelection then compares it with the new state.
        hasPoiFilter = FilterUtils.isContainSelectedPoiFilter(filterRoot);

        super.onLeafItemClick(treeView, itemView, filterGroup, node, position);
        if(this.treeView != null)
            this.treeView.refresh();

        if (node != null) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data != null && data.realData != null) {
                // Only nodes whose underlying data type is "14" are passed to
                // FilterUtils.userActionFilterNode.
                if ("14".equalsIgnoreCase(data.realData.data.type)) {
                    FilterUtils.userActionFilterNode(node, true);
                }
            }
        }
        if (prepositionHelper != null) {
            prepositionHelper.updateSelection(node);
        }
        HotelLogUtil.logListHotClickTrace(hotelType == 2, node, filterGroup, position);

        // Each click submits at once with force false, so the panel stays open unless a city was
        // picked and a callback accepted it.
        submitSelection(false);
    }

    @Override
    public void onDestroyView(){
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 11) != null) {
            ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 11).accessFunc(11, new Object[0], this);
            return;
        }
        super.onDestroyView();
        //cancel所有的远程请求任务
        HotelAdvancedFilterDataSource.getInstance().cancelAllTask();
    }

    @Override
    public void onBackPressed(){
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 12) != null) {
            ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 12).accessFunc(12, new Object[0], this);
            return;
        }
        super.onBackPressed();
        //cancel所有的远程请求任务
        HotelAdvancedFilterDataSource.getInstance().cancelAllTask();
    }

    @Override
    public void onClick(View v) {
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 13) != null) {
            ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 13).accessFunc(13, new Object[]{v}, this);
            return;
        }
        // Submit only closes the panel, because each click has already submitted the selection.
        if (v == submitButton) {
            dismissSelf();
        } else if (v == resetButton) {
            UBTLogUtil.logDevTrace("o_hotel_restore", null);
            // Reset order: clear the location group, deselect code "14" leaves across the whole
            // root, refresh, recompute hasPoiFilter from the cleared state, prune the tracker,
            // then submit.
            FilterUtils.clearFilterGroup(locationRoot,true);

            addFloatingBackground();

            if(treeView != null)//清除了各个选项的选中，故刷一下界面
                treeView.refresh();
            hasPoiFilter = FilterUtils.isContainSelectedPoiFilter(filterRoot);
            if (prepositionHelper != null) {
                //Clear
                prepositionHelper.pruneSelectedFilters();
            }

            submitSelection(false);
        }
    }

    // 取消所有已选中的类型为14的筛选项
    private void addFloatingBackground() {
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 14) != null) {
            ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 14).accessFunc(14, new Object[0], this);
            return;
        }
        // Scans the selected leaves of the whole filterRoot, not only the location group, and
        // deselects those whose filter type is "14".
        if (this.filterRoot != null) {
            List<FilterNode> nodes = this.filterRoot.getSelectedLeafNodes();
            for (FilterNode filterNode : nodes) {
                if (filterNode.getCommonFilterDataFilterType().equalsIgnoreCase("14")) {
                    filterNode.requestSelect(false);
                }
            }
        }
    }

    private void submitSelection(boolean force) {
        if(ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 15) != null) {
            ASMUtils.getInterface("06be41e30eabb7f1b87e8c492625eb9c", 15).accessFunc(15, new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // When a location filter was selected before and none is selected now, code "14" entries
        // are cleared from the location group.
        if (hasPoiFilter && !FilterUtils.isContainSelectedPoiFilter(filterRoot)) {
            // 地理位置不为空，而不包含地理位置筛选项，则清除所有地理位置筛选项
            FilterUtils.clearGroup(locationRoot,"14");
        }
        // A selected city switches the search city instead of applying the location group, so this
        // path returns without calling locationRoot.submit().
        HotelCity targetCity = FilterUtils.isContainSelectedCityFilter(filterRoot);
        if (targetCity != null) {
            // handled is false only when neither the target fragment nor the activity implements
            // the callback.
            boolean handled = true;
            Fragment target = getTargetFragment();
            if (target instanceof AdvancedFilterTargetFragmentCallback) {
                ((AdvancedFilterTargetFragmentCallback)target).onSelectFinish(null,targetCity,"location");
            } else if (getActivity() instanceof AdvancedFilterTargetFragmentCallback) {
                ((AdvancedFilterTargetFragmentCallback)getActivity()).onSelectFinish(null,targetCity,"location");
            } else {
                handled = false;
            }
            // With force true and a handled callback, dismissSelf is reached by both checks.
            if(force){
                dismissSelf();
            }

            if (handled){
                dismissSelf();
            }
            return;
        }
        // The group is submitted before any listener is told, so listeners see the submitted
        // state.
        locationRoot.submit();
        Fragment target = getTargetFragment();
        // Reports "district_reset" when the root's type is 2 and the city has a positive
        // districtID, or when HotelCityUtil reports an overseas province. For example, type 2 with
        // districtID 5 gives "district_reset", while type 1 in a non-overseas-province city gives
        // "location". A null locationRoot fails the instanceof test and also gives "location".
        if (locationRoot instanceof HotelLocationRoot &&
                ((filterRoot.getHotelType() == 2 && filterRoot.getCityModel().districtID > 0) ||
                HotelCityUtil.INSTANCE.isOverseaProvince(filterRoot.getCityModel()))){
            if (target instanceof AdvancedFilterTargetFragmentCallback){
                ((AdvancedFilterTargetFragmentCallback)target).onSelectFinish(null,
                        null,"district_reset");
            } else if (getActivity() instanceof AdvancedFilterTargetFragmentCallback){
                ((AdvancedFilterTargetFragmentCallback)getActivity()).onSelectFinish(null,
                        null,"district_reset");
            }
        } else if (target instanceof AdvancedFilterTargetFragmentCallback) {
            ((AdvancedFilterTargetFragmentCallback) target).onSelectFinish(null, null, "location");
        } else if (getActivity() instanceof AdvancedFilterTargetFragmentCallback) {
            ((AdvancedFilterTargetFragmentCallback) getActivity()).onSelectFinish(null, null, "location");
        }

        // Only a forced submit closes the panel here; the click and reset paths pass false and
        // stay open.
        if(force){
            dismissSelf();
        }
    }
}
