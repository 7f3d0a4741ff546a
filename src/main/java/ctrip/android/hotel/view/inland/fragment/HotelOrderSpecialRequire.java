/*
 * Lets the user pick special requests for a hotel order and optionally type a free-text remark,
 * then writes the result back into one of three cache beans chosen by the HOTELTYPE argument (1
 * domestic order, 2 overseas order, 3 order change). onCreate pulls the bean out of the arguments,
 * onCreateView restores the typed remark and builds the option views, and onButtonClick walks
 * those same views to collect what is checked. Multiple-type categories become switch bars in one
 * container, and Single-type categories become groups of CheckedTextView rows in another. Each
 * option view carries its HotelCustomeRemark as its tag, which is how collection maps views back
 * to models.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.hotel.R;
import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.SpecialRemarkViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Registers itself as the listener for switch toggles, row clicks and title events, so the
 * overridden callbacks below are shared by every generated option view.
 */
public class HotelOrderSpecialRequire extends CtripBaseFragmentV2 implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, CtripTitleView.OnTitleClickListener {
    /**
     * Stays 0 when no arguments are given; the loaders only match 1, 2 and 3, and onButtonClick
     * sends any value other than 1 or 3 to the overseas bean.
     */
    private int hotelType = 0;
    /**
     * Display categories from the bean; each entry has a specialRemarkType, a categoryTitle and a
     * remarkList of options.
     */
    private ArrayList<SpecialRemarkViewModel> specialRemarkList;
    private HotelOrderCacheBean orderCacheBean;
    private OverseasHotelOrderCacheBean overseasOrderCacheBean;
    private HotelOrderModifyCacheBean modifyCacheBean;
    /**
     * Gets one switch bar per Multiple option, the 2px dividers between them, and the "other" bar
     * last.
     */
    private LinearLayout switchContainer;    //选择框容器
    /**
     * Gets one wrapper per Single category, whose child 0 is the label and child 1 is the column
     * of rows.
     */
    private LinearLayout radioContainer;    //选择框容器
    /**
     * Copied from the bean's isCanUserRemark; decides whether the "other" bar and free-text entry
     * are offered.
     */
    public boolean canUserRemark = false;
    private View rootView;
    /**
     * Filled from the bean in loadCustomerRemark; when non-empty, the "other" bar starts checked
     * and the edit text starts visible.
     */
    public String customerRemark = "";
    private CtripTitleView titleView;
    public TextView tipView;

    /**
     * Replaced by the bean's selected list in loadRemarkData and used only to pre-check matching
     * options.
     */
    private ArrayList<HotelCustomeRemark> selectedRemarkList = new ArrayList<>();


    /**
     * Notified after the bean has been updated and before this fragment is dismissed.
     */
    private RemarkSelectionCallback resultCallback;
    EditText remarkEditText;

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    };


    /**
     * Fires for the Multiple switch bars built in addRemarkView, not for the "other" bar, which
     * has its own listener. A toggle is logged in both directions.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        CtripActionLogUtil.logCode("c_open_closespecial_requirement");
        // Assumes the CompoundButton sits directly inside its CtripSettingSwitchBar, since the
        // parent is cast to one. Turning a switch off changes nothing else.
        if (isChecked) {
            //打开开关,关闭其他的选项
            uncheckOtherSwitches((CtripSettingSwitchBar) buttonView.getParent());
        }
    }

    @Override
    public void onLogoClick(View v) {
        CtripInputMethodManager.hideSoftInput(remarkEditText);
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the bundle passed to newInstance.
        Bundle b = getArguments();
        if (b != null) {
            // Bundle.getInt returns 0 when the key is missing, which matches no case.
            hotelType = b.getInt("HOTELTYPE");
            switch (hotelType) {
                //国内酒店1
                case 1:
                    PageCode = "hotel_inland_orderrequire";
                    // All three cases read the same parcel key; only the cast and the field that
                    // receives the bean depend on hotelType.
                    CtripPageExchangeModel pageExchangeModel = b.getParcelable("HotelOrderModifySpecialRequire");
                    orderCacheBean = (HotelOrderCacheBean) pageExchangeModel.getViewData();
                    break;
                //海外酒店2
                case 2:
                    PageCode = "hotel_oversea_orderrequire";
                    CtripPageExchangeModel overseaspageExchangeModel = b.getParcelable("HotelOrderModifySpecialRequire");
                    overseasOrderCacheBean = (OverseasHotelOrderCacheBean) overseaspageExchangeModel.getViewData();
                    break;
                //改单3
                case 3:
                    // The change-order case sets no PageCode.
                    CtripPageExchangeModel modifyModel = b.getParcelable("HotelOrderModifySpecialRequire");
                    modifyCacheBean = (HotelOrderModifyCacheBean) modifyModel.getViewData();
                    break;
            }
        }
    }


    @Override
    public void onClick(final View v) {
        //点击选中事件
        selectCheckedItem(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so layout params declared on the XML root are not applied.
        rootView = inflater.inflate(R.layout.hotel_order_specialrquire_fragment, null);
        switchContainer = (LinearLayout) rootView.findViewById(R.id.check_special_request);
        radioContainer = (LinearLayout) rootView.findViewById(R.id.radio_special_request_container);
        remarkEditText = (EditText) rootView.findViewById(R.id.user_remark_request);
        tipView = (TextView) rootView.findViewById(R.id.wennantishi);
        // Made visible here; loadRemarkData hides it again when there is nothing to choose or
        // type.
        tipView.setVisibility(View.VISIBLE);
        titleView = ((CtripTitleView) rootView.findViewById(R.id.special_request_title));


        // Overseas texts apply for hotelType 2, or for a change to an overseas order;
        // modifyCacheBean is only set in case 3, so the second test can only hold then.
        if (hotelType == 2 || (modifyCacheBean != null && modifyCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel)) {
            titleView.setTitleText(R.string.hotel_rooms_perfer_string);
            tipView.setText(getString(R.string.hotel_overseaorder_special_tip_value));
            remarkEditText.setHint(getString(R.string.hotel_overseaorder_special_replenish_hint));
        } else {
            titleView.setTitleText(getString(R.string.hotel_special_remark));
            tipView.setText(getString(R.string.hotel_special_extra_tip));
        }

        // Must run before loadRemarkData, because createOtherRequireBar reads customerRemark to
        // decide whether the "other" bar starts checked.
        loadCustomerRemark();


        loadRemarkData();

        // Attached after the views are built, so logo clicks only hide the keyboard.
        titleView.setOnTitleClickListener(this);
        return rootView;
    }


    /**
     * Expects a bundle holding HOTELTYPE and a CtripPageExchangeModel under
     * "HotelOrderModifySpecialRequire" whose view data is the matching bean.
     */
    public static HotelOrderSpecialRequire newInstance(Bundle b) {

        HotelOrderSpecialRequire fragment = new HotelOrderSpecialRequire();
        fragment.setArguments(b);
        return fragment;
    }


    /**
     * Confirm action: checks the remark length, collects checked options from both containers,
     * writes them and the remark into the active bean, notifies the callback and dismisses.
     */
    public void onButtonClick(View v) {
        //关闭键盘
        CtripInputMethodManager.hideSoftInput(remarkEditText);
        //特殊要求校验,不能多于200个字
        if (StringUtil.getSBCCaseLength(remarkEditText.getText().toString()) > 200) {
            // On a too-long remark nothing is saved and the page stays open. Because the type is
            // SINGLE, showDialog ignores the positive and negative texts, so only the description
            // and title reach the dialog.
            showDialog(CtripDialogType.SINGLE, "require_error", "", getString(R.string.hotel_comment_remarks_tip), getString(R.string.world_max_length), CtripBaseApplication.getInstance().getString(R.string.hotel_order_back), true, true);
            return;
        }

        int switchCount = switchContainer.getChildCount();
        ArrayList<HotelCustomeRemark> selectRemarkList = new ArrayList<HotelCustomeRemark>();

        // Walks each Single wrapper in the layout built by loadRemarkData, where the rows sit at
        // child index 1; a wrapper with one child or none is skipped.
        if (radioContainer.getChildCount() > 0) {
            for (int index = 0; index < radioContainer.getChildCount(); index++) {
                LinearLayout wrapLayout = (LinearLayout) radioContainer.getChildAt(index);
                if (wrapLayout.getChildCount() > 1) {
                    HotelCustomeRemark hotelCustomeRemarkModel = new HotelCustomeRemark();
                    LinearLayout campLayout = (LinearLayout) wrapLayout.getChildAt(1);
                    for (int i = 0; i < campLayout.getChildCount(); i++) {
                        // Divider views between rows are skipped by the instanceof test; each
                        // checked row contributes the HotelCustomeRemark stored as its tag.
                        if (campLayout.getChildAt(i) instanceof CheckedTextView) {
                            CheckedTextView checkedTextView = (CheckedTextView) campLayout.getChildAt(i);
                            if (checkedTextView.isChecked()) {
                                hotelCustomeRemarkModel = (HotelCustomeRemark) checkedTextView.getTag();
                                selectRemarkList.add(hotelCustomeRemarkModel);
                            }
                        }
                    }
                }

            }
        }
        // Multiple options are appended after the Single ones; divider views fail the instanceof
        // test and are skipped.
        if (switchCount > 0) {
            for (int i = 0; i < switchCount; i++) {
                View view = switchContainer.getChildAt(i);
                if (view instanceof CtripSettingSwitchBar) {
                    CtripSettingSwitchBar ctripSettingSwitchBar = (CtripSettingSwitchBar) view;
                    // Any bar whose tag is not the String "other" counts as an option. The "other"
                    // bar is left out because its content is the free text handled below, not a
                    // HotelCustomeRemark.
                    if (ctripSettingSwitchBar == null || (!(ctripSettingSwitchBar.getTag() instanceof String)) || !((String) ctripSettingSwitchBar.getTag()).equals("other")) {
                        if (ctripSettingSwitchBar.isSwitchChecked()) {
                            selectRemarkList.add((HotelCustomeRemark) ctripSettingSwitchBar.getTag());
                        }

                    }
                }
            }
        }

        // This local shadows the field, so the field keeps the value loaded at start.
        String customerRemark = "";
        // Text is kept only while the edit text is shown, which the "other" bar controls. Text
        // typed and then hidden by switching "other" off is saved as an empty string.
        if (remarkEditText != null && remarkEditText.getVisibility() == View.VISIBLE && !StringUtil.emptyOrNull(remarkEditText.getText().toString())) {
            customerRemark = remarkEditText.getText().toString();
        }
        // The new list replaces the bean's previous selection instead of merging with it. Any
        // hotelType other than 1 or 3 writes to the overseas bean.
        if (hotelType == 1) {
            orderCacheBean.selectSpecialRequireList = selectRemarkList;
            orderCacheBean.customerRemark = customerRemark;
        } else if (hotelType == 3) {
            modifyCacheBean.selectSpecialRequireList = selectRemarkList;
            modifyCacheBean.customerRemark = customerRemark;
        } else {
            overseasOrderCacheBean.selectSpecialRequireList = selectRemarkList;
            overseasOrderCacheBean.customerRemark = customerRemark;
        }

        //回调给上层
        if (resultCallback != null) {
            resultCallback.onSelectionFinished();
        }

        // Dismisses the fragment registered under "HotelOrderModifySpecialRequire", the same
        // string used as the bundle key.
        if (getActivity() != null) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                CtripBaseFragmentV2 fragment = (CtripBaseFragmentV2) fragmentManager.findFragmentByTag("HotelOrderModifySpecialRequire");
                fragment.dismissSelf();
            }

        }


    }

    /**
     * Options that share a non-empty title act as one exclusive group. Turning on "King bed"
     * (title "Bed") turns off "Twin bed" (same title, different description). The bar just turned
     * on is left alone because its description matches its own. The "other" bar is skipped because
     * its tag is a String.
     */
    private void uncheckOtherSwitches(CtripSettingSwitchBar currentSwitchBar) {
        HotelCustomeRemark hotelCustomeRemarkModel = new HotelCustomeRemark();
        if (currentSwitchBar.getTag() != null && (currentSwitchBar.getTag() instanceof HotelCustomeRemark)) {
            hotelCustomeRemarkModel = (HotelCustomeRemark) currentSwitchBar.getTag();
        }
        int switchCount = switchContainer.getChildCount();
        for (int index = 0; index < switchCount; index++) {
            View view = switchContainer.getChildAt(index);
            if (!(view instanceof CtripSettingSwitchBar) || view.getTag() == null || !(view.getTag() instanceof HotelCustomeRemark) || hotelCustomeRemarkModel == null) {
                continue;
            }

            HotelCustomeRemark remarkModel = (HotelCustomeRemark) view.getTag();
            // Options with an empty title never turn each other off.
            if (!StringUtil.emptyOrNull(remarkModel.title) && !StringUtil.emptyOrNull(hotelCustomeRemarkModel.title)) {
                if (remarkModel.title.equals(hotelCustomeRemarkModel.title) && !hotelCustomeRemarkModel.hotelDescription.equals(remarkModel.hotelDescription)) {
                    ((CtripSettingSwitchBar) view).setSwitchChecked(false);
                }
            }
        }


    }

    /**
     * 加载用户输入的备注;
     */
    private void loadCustomerRemark() {
        // The field keeps its initial empty string when the bean for the type is null; a null
        // remark from the bean is handled by emptyOrNull below.
        switch (hotelType) {
            case 1:
                if (orderCacheBean != null) {
                    customerRemark = orderCacheBean.customerRemark;
                }
                break;
            case 3:
                if (modifyCacheBean != null) {
                    customerRemark = modifyCacheBean.customerRemark;
                }
                break;
            case 2:
                if (overseasOrderCacheBean != null) {
                    customerRemark = overseasOrderCacheBean.customerRemark;
                }
                break;
        }
        if (!StringUtil.emptyOrNull(customerRemark)) {
            remarkEditText.setText(customerRemark);
        }
    }

    /**
     * 加载特殊要求
     */
    private void loadRemarkData() {
        // Counts Multiple categories; a non-zero count puts a divider before the "other" bar.
        int multiCount = 0;
        switch (hotelType) {
            case 1: {
                // The bean's own selected list becomes selectedRemarkList and is only read here,
                // for pre-checking; onButtonClick later gives the bean a new list.
                specialRemarkList = orderCacheBean.specialRequireListForDisplay;
                canUserRemark = orderCacheBean.isCanUserRemark;
                selectedRemarkList = orderCacheBean.selectSpecialRequireList;
                break;
            }
            case 2: {
                specialRemarkList = overseasOrderCacheBean.specialRequireListForDisplay;
                canUserRemark = overseasOrderCacheBean.isCanUserRemark;
                selectedRemarkList = overseasOrderCacheBean.selectSpecialRequireList;
                break;
            }
            case 3: {
                specialRemarkList = modifyCacheBean.specialRequireListForDisplay;
                canUserRemark = modifyCacheBean.isCanUserRemark;
                selectedRemarkList = modifyCacheBean.selectSpecialRequireList;
                break;
            }
        }
        //1.有选择框类型的或者可以自己输入的才显示选择器
        if ((specialRemarkList == null || specialRemarkList.size() < 1) && !canUserRemark) {
            switchContainer.setVisibility(View.GONE);
            radioContainer.setVisibility(View.GONE);
            if (tipView != null) {
                tipView.setVisibility(View.GONE);
            }
        } else {
            //2.有的话渲染特殊要求
            //单选类型增加一个分类标题标记TextView;
            if (specialRemarkList != null && specialRemarkList.size() > 0) {
                // The same 10dp value is used as the label's left margin and as the top margin of
                // each row column.
                int bottomMargin = DeviceInfoUtil.getPixelFromDip(10);
                LayoutParams labelLayoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                labelLayoutParams.leftMargin = bottomMargin;

                LayoutParams horizontalLayoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                horizontalLayoutParams.topMargin = bottomMargin;

                LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // A 15dp gap separates one Single group from the next.
                layoutParams.topMargin = DeviceInfoUtil.getPixelFromDip(15);

                multiCount = 0;

                for (int i = 0; i < specialRemarkList.size(); i++) {
                    switch (specialRemarkList.get(i).specialRemarkType) {
                        // Options from every Multiple category go into the same switch container.
                        // The index restarts at 0 for each category, so no divider is placed
                        // before a category's first option.
                        case Multiple:
                            multiCount++;
                            switchContainer.setVisibility(View.VISIBLE);
                            for (int index = 0; index < specialRemarkList.get(i).remarkList.size(); index++) {
                                addRemarkView(new CtripSettingSwitchBar(getActivity()), specialRemarkList.get(i).remarkList.get(index), switchContainer, selectedRemarkList, index);
                            }
                            break;

                        // The wrapper is built as label first, row column second; onButtonClick
                        // depends on this order when it reads child 1.
                        case Single:
                            radioContainer.setVisibility(View.VISIBLE);
                            TextView labelTv = new TextView(getActivity());
                            labelTv.setTextAppearance(getActivity(), R.style.text_appearance_16sp_585858);
                            labelTv.setGravity(Gravity.CENTER_VERTICAL);
                            labelTv.setText(specialRemarkList.get(i).categoryTitle);
                            LinearLayout campLayout = new LinearLayout(getActivity());
                            campLayout.setOrientation(LinearLayout.VERTICAL);
                            campLayout.setBackgroundResource(R.drawable.item_divider_top_bottom);
                            for (int index = 0; index < specialRemarkList.get(i).remarkList.size(); index++) {
                                CheckedTextView remarkTv = new CheckedTextView(getActivity());
                                remarkTv.setBackgroundResource(R.drawable.hotel_no_angle_shape);
                                remarkTv.setGravity(Gravity.CENTER_VERTICAL);
                                remarkTv.setCheckMarkDrawable(2130838331);
                                addRemarkView(remarkTv, specialRemarkList.get(i).remarkList.get(index), campLayout, selectedRemarkList, index);
                            }
                            LinearLayout radioLayout = new LinearLayout(getActivity());
                            radioLayout.setOrientation(LinearLayout.VERTICAL);
                            radioLayout.addView(labelTv, labelLayoutParams);
                            radioLayout.addView(campLayout, horizontalLayoutParams);
                            radioContainer.addView(radioLayout, layoutParams);


                            break;
                    }

                }
            }
            // Added after all Multiple bars, so it is always the last child of the switch
            // container.
            CtripSettingSwitchBar other = createOtherRequireBar();
            if (other != null) {

                // The divider's height is 2 pixels, not dp.
                if (multiCount > 0 && getActivity() != null) {
                    View lineView = new View(getActivity().getBaseContext());
                    lineView.setBackgroundColor(getResources().getColor(R.color.slide_line_color));
                    ViewGroup.LayoutParams lineParam = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, 2);
                    lineView.setLayoutParams(lineParam);
                    switchContainer.addView(lineView);
                }

                switchContainer.addView(other);

            }

            //单选样式偏移量不同处理
            if (radioContainer.getVisibility() == View.GONE && switchContainer.getVisibility() == View.VISIBLE) {
                LayoutParams switchParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                switchParams.topMargin = DeviceInfoUtil.getPixelFromDip(0);
                switchContainer.setLayoutParams(switchParams);
            }

        }
    }


    /**
     * Returns null when free text is not allowed. Otherwise it shows the switch container and
     * builds a bar tagged "other" whose toggle shows or hides the edit text, pre-checked when a
     * saved remark exists.
     */
    private CtripSettingSwitchBar createOtherRequireBar() {
        if (!canUserRemark) {
            return null;
        }

        switchContainer.setVisibility(View.VISIBLE);

        // Padding of 10dp sides and 12dp top and bottom, the same as addRemarkView gives option
        // views.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        CtripSettingSwitchBar switchBar = new CtripSettingSwitchBar(getActivity());

        switchBar.setPadding(DeviceInfoUtil.getPixelFromDip(dm, 10), DeviceInfoUtil.getPixelFromDip(dm, 12), DeviceInfoUtil.getPixelFromDip(dm, 10), DeviceInfoUtil.getPixelFromDip(dm, 12));
        switchBar.setLabelText(HotelUtils.getString(R.string.hotel_other_require));
        switchBar.setTag("other");
        //点击选中
        switchBar.setOnCheckdChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked) {
                    remarkEditText.setVisibility(View.VISIBLE);
                } else {
                    remarkEditText.setVisibility(View.GONE);
                }
            }
        });

        if (canUserRemark) {
            remarkEditText.setOnFocusChangeListener(focusChangeListener);

        }

        // Visibility and text are set directly here as well, so restoring a saved remark does not
        // depend on the listener firing.
        if (!StringUtil.emptyOrNull(customerRemark)) {
            switchBar.setSwitchChecked(true);
            remarkEditText.setVisibility(View.VISIBLE);
            remarkEditText.setText(customerRemark);
        }
        return switchBar;

    }

    /**
     * Positive and negative texts are applied only for the EXCUTE type; des becomes the body and
     * title the heading, and this fragment is passed to the dialog manager as the callback target.
     */
    private void showDialog(CtripDialogType type, String key, String negativeText, String positiveText, String des, String title,
                            boolean backable, boolean spaceable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder exchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(type, key);
        if (type == CtripDialogType.EXCUTE) {
            exchangeModel.setPostiveText(positiveText).setNegativeText(negativeText);
        }

        exchangeModel.setDialogContext(des);
        exchangeModel.setDialogTitle(title)
                .setBackable(backable).setSpaceable(spaceable);

        CtripDialogExchangeModel ctripDialogExchangeModel = exchangeModel.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), ctripDialogExchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * itemCount is the option's index in its category: for options 0, 1 and 2 the container gets
     * view, line, view, line, view. Each view is tagged with its model, which is what
     * onButtonClick and uncheckOtherSwitches read back.
     */
    private void addRemarkView(View view, HotelCustomeRemark model, LinearLayout viewContainer, ArrayList<HotelCustomeRemark> selectList, int itemCount) {
        int borderColor = getResources().getColor(R.color.slide_line_color);
        LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setPadding(DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(12));
        view.setTag(model);
        if (getActivity() != null) {
            View lineView = new View(getActivity().getBaseContext());
            lineView.setBackgroundColor(borderColor);
            ViewGroup.LayoutParams lineParam = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, 2);
            lineView.setLayoutParams(lineParam);
            if (itemCount != 0) {
                viewContainer.addView(lineView);
            }
        }

        if (view instanceof CtripSettingSwitchBar) {
            ((CtripSettingSwitchBar) view).setLabelText(model.hotelDescription, false);
            ((CtripSettingSwitchBar) view).setOnCheckdChangeListener(this);

        } else if (view instanceof CheckedTextView) {

            ((CheckedTextView) view).setTextAppearance(getActivity(), R.style.text_appearance_14sp_585858);
            ((CheckedTextView) view).setText(model.hotelDescription);
            // Clicks on rows go to onClick, which applies the single-choice rule.
            view.setOnClickListener(this);

        }
        viewContainer.addView(view, layoutParam);

        // Runs after addView because selectCheckedItem needs the row's parent. Matching is by
        // description, ignoring case. For rows, each match clears its siblings, so if several
        // saved items match within one group, the last one stays checked.
        for (HotelCustomeRemark selectModel : selectList) {
            if (model == null)
                continue;
            if (selectModel.hotelDescription.equalsIgnoreCase(model.hotelDescription)) {
                if (view instanceof CtripSettingSwitchBar) {
                    ((CtripSettingSwitchBar) view).setSwitchChecked(true);
                } else if (view instanceof CheckedTextView) {
                    selectCheckedItem(view);
                }
            }
        }

    }

    /**
     * Single-choice rule: every CheckedTextView in the same column is cleared, then v is checked.
     * Tapping a checked row keeps it checked, so a group cannot return to no selection. Views of
     * other types are ignored.
     */
    private void selectCheckedItem(View v) {
        if (v instanceof CheckedTextView) {
            CheckedTextView textView = (CheckedTextView) v;
            LinearLayout parentLayout = (LinearLayout) v.getParent();

            if (parentLayout != null) {
                for (int i = 0; i < parentLayout.getChildCount(); i++) {
                    if (parentLayout.getChildAt(i) instanceof CheckedTextView) {
                        ((CheckedTextView) parentLayout.getChildAt(i)).setChecked(false);
                    }
                }
            }
            textView.setChecked(true);
        }

    }

    /**
     * Only a callback set before onButtonClick runs is notified.
     */
    public void setResultCallback(RemarkSelectionCallback callback) {
        resultCallback = callback;
    }

}
