package ctrip.android.hotel.view.inland.inquire;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.view.HotelChildNumChooseItemView;
import ctrip.android.hotel.view.inland.filter.ChildAgePopup;
import ctrip.android.hotel.view.inland.filter.ChildNodeListener;
import ctrip.android.hotel.view.inland.filter.FilterCallback;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.base.logical.component.widget.CtripPlusSubView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Page for choosing the adult count and up to three child ages. It edits the shared filter tree in
 * place and rolls the child ages back on destroy unless the user confirmed.
 */
public class HotelOverseasCheckinNumFragment extends CtripServiceFragment implements View.OnClickListener, ChildNodeListener{
    public static final String TAG = HotelOverseasCheckinNumFragment.class.getSimpleName();

    private Activity activity;

    private CtripPlusSubView adultNumView;
    private HotelChildNumChooseItemView childOption1View;
    private HotelChildNumChooseItemView childOption2View;
    private HotelChildNumChooseItemView childOption3View;
    private Button confirmButton;

    private FilterRoot filterRoot;
    private FilterNode childNumNode;
    private FilterGroup childAgeGroup;
    private FilterCallback filterListener;

    /**
     * Despite its name, this holds the adult count shown in adultNumView, kept within 1..8. It
     * stays 2 when the tree has no "child_age" group.
     */
    int childNum = 2;

    private FilterGroup option1Group;
    private FilterGroup option2Group;
    private FilterGroup option3Group;

    private boolean confirmed = false;

    private List<HotelChildNumChooseItemView> childOptionViews = new ArrayList<>();

    public HotelOverseasCheckinNumFragment() {
    }

    /**
     * Filter data is read here so the option groups exist before initViews sets them as view tags.
     */
    public HotelOverseasCheckinNumFragment(FilterRoot filterRoot, FilterCallback listener) {
        activity = getActivity();
        this.filterRoot = filterRoot;
        this.filterListener = listener;
        initFilterData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "hotel_children_room";
        // Recreated by the system through the empty constructor, the page has no filter tree to
        // edit, so it closes itself.
        if (filterRoot == null) {
            dismissSelf();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_inquire_checkperson_num_layout, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
        bindData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 如果没点确定，则还原childAge
        if (!confirmed && childAgeGroup != null) {
            childAgeGroup.restore();
        }
    }

    /**
     * Expects "child_age" to have at least four children in this order: three per-child age
     * groups, then the node whose data value carries the count. The save() call takes the snapshot
     * that restore() in onDestroy returns to.
     */
    private void initFilterData() {
        FilterNode node = filterRoot.getChild("child_age");
        if (node != null && node instanceof FilterGroup) {
            childAgeGroup = (FilterGroup) node;
            filterRoot.save();
            List<FilterNode> childAgeNodeList = childAgeGroup.getChildren(true);
            option1Group = (FilterGroup) childAgeNodeList.get(0);
            option2Group = (FilterGroup) childAgeNodeList.get(1);
            option3Group = (FilterGroup) childAgeNodeList.get(2);
            childNumNode = childAgeNodeList.get(3);
            FilterSimpleDataModel model = HotelAdvancedFilterUtils.getChildNodeModelData(childNumNode);
            // For example, a data value of "3" gives 3, and a value that is not a number gives 1.
            childNum = StringUtil.toInt(model.dataValue, 1);
        }
    }

    private void initViews(View view) {
        adultNumView = (CtripPlusSubView) view.findViewById(R.id.adult_num_plus_sub_view);
        // These limits match the clamping in the plus and minus callbacks, so childNum and the
        // displayed number agree.
        adultNumView.setMaxNum(8);
        adultNumView.setMinNum(1);
        adultNumView.setNumViewBackgroud(R.drawable.hotel_blue_space_normal);

        childOption1View = (HotelChildNumChooseItemView) view.findViewById(R.id.child_option1);
        childOption2View = (HotelChildNumChooseItemView) view.findViewById(R.id.child_option2);
        childOption3View = (HotelChildNumChooseItemView) view.findViewById(R.id.child_option3);
        childOptionViews.clear();
        childOptionViews.add(childOption1View);
        childOptionViews.add(childOption2View);
        childOptionViews.add(childOption3View);
        childOption1View.setOnClickListener(this);
        childOption2View.setOnClickListener(this);
        childOption3View.setOnClickListener(this);
        childOption1View.setTag(option1Group);
        childOption2View.setTag(option2Group);
        childOption3View.setTag(option3Group);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
    }

    private void bindData() {
        adultNumView.setNum(childNum);

        adultNumView.setPlusSubCallBackListener(new CtripPlusSubView.PlusSubCallBackListenre() {
            @Override
            public void onPlusClick(){
                CtripActionLogUtil.logCode("c_adult_plus");
                // Clamped to the same 1..8 range as the view, so repeated taps at a bound do not
                // push the count past it.
                childNum++;
                if (childNum > 8){
                    childNum = 8;
                }
            }

            @Override
            public void onSubClick(){
                CtripActionLogUtil.logCode("c_adult_minus");
                childNum--;
                if (childNum < 1){
                    childNum = 1;
                }
            }
        });

        // The bound 3 matches the three option views and option groups. Each view's tag is its own
        // FilterGroup, and only the first selected leaf is shown.
        for (int i = 0; i < 3; i++) {
            HotelChildNumChooseItemView optionView = childOptionViews.get(i);
            // For example, i = 0 gives the label "儿童1 年龄".
            optionView.setLeftTitleText(String.format("儿童%d 年龄", (i + 1)), 0);
            FilterGroup filterGroup = (FilterGroup) optionView.getTag();
            List<FilterNode> filterNodeList = filterGroup == null ? null : filterGroup.getSelectedLeafNodes();
            FilterNode node = null;
            if (filterNodeList != null && !filterNodeList.isEmpty()) {
                node = filterNodeList.get(0);
            }
            updateChildOption(optionView, node);
        }

        confirmButton.setOnClickListener(this);
    }

    private void updateChildOption(HotelChildNumChooseItemView childOption, FilterNode node) {
        String labelName;
        // A "不携带" node is treated the same as no selection, so both get the same label and
        // background.
        if (node != null && !node.getDisplayName().equals("不携带")) {
            labelName = String.format("%s", node.getDisplayName());
            childOption.setItemBackground(getActivity(), 2131166003);
        } else {
            labelName = "不携带";
            childOption.setItemBackground(getActivity(), 2131166054);
        }
        childOption.setRightTitleText(labelName);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btn_confirm == id) {// 确定
            CtripActionLogUtil.logCode("c_confirm");
            FilterSimpleDataModel model = HotelAdvancedFilterUtils.getChildNodeModelData(childNumNode);
            // The count is written into the tree only on confirm.
            model.dataValue = String.valueOf(childNum);
            childNumNode.setData(model);
            // Set before dismissSelf so that any teardown it triggers skips the rollback in
            // onDestroy.
            confirmed = true;
            dismissSelf();
            if (filterListener != null) {
                // Passes no group or node, and only signals that the tree has changed.
                filterListener.onFilterChanged(null, null, "");
            }
        } else {// 儿童年龄选择框
            // The index 0..2 is given to the popup, which returns it as the position in
            // onChildNodeChanged.
            int childOptionTag = -1;
            if (R.id.child_option1 == id) {
                childOptionTag = 0;
            } else if (R.id.child_option2 == id) {
                childOptionTag = 1;
            } else if (R.id.child_option3 == id) {
                childOptionTag = 2;
            }
            CtripActionLogUtil.logCode("c_child_num");
            showChildAgePicker(childOptionTag);
        }
    }

    private void showChildAgePicker(int index) {
        View parentView = ((Activity) getActivity()).getWindow().getDecorView();
        ChildAgePopup childAgePopup = new ChildAgePopup(getActivity(), index, filterRoot, this);
        childAgePopup.setAnchorView(parentView);
        childAgePopup.show();
    }

    @Override
    public void onChildNodeChanged(int position, FilterNode node) {
        // The position indexes childOptionViews, so it must be 0..2 as passed to ChildAgePopup.
        updateChildOption(childOptionViews.get(position), node);
    }
}
