/*
 * Lets the user pick special requests for a hotel order and writes the picks back into an order
 * cache bean. Multi-choice items appear as switch bars and single-choice groups as rows of checked
 * text. An optional free-text remark is shown only while an "other" switch is on. onCreate reads
 * the hotel type from the arguments and takes one of three cache beans out of the parcelable
 * exchange model; onCreateView builds the views from that bean's display list and pre-checks
 * entries already in its selected list. onButtonClick walks the built views, writes the checked
 * remark models and the remark text into the same bean, notifies the callback and dismisses the
 * fragment registered under TAG.
 */
package ctrip.android.hotel.order.view.fill;

import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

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
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.hotel.R;
import ctrip.android.hotel.order.bean.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.order.bean.OverseasHotelOrderCacheBean;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.SpecialRemarkViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class HotelOrderSpecialRequire extends
        CtripBaseFragmentV2 implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, CtripTitleView.OnTitleClickListener {
    private View rootView;
    /**
     * Only one of these three beans is filled, chosen by hotelType in onCreate; the other two stay
     * null for the life of the fragment.
     */
    private HotelOrderCacheBean hotelOrderCacheBean;
    private OverseasHotelOrderCacheBean overseaOrderCacheBean;
    private HotelOrderModifyCacheBean modifyCacheBean;
    /**
     * Holds one switch bar per multi-choice remark, separator views, and the "other" switch;
     * onButtonClick and uncheckConflictingSwitches scan its children by type and tag.
     */
    private LinearLayout specialCheckContainer;
    /**
     * Holds one vertical layout per single-choice category, each with a title TextView at index 0
     * and a layout of CheckedTextViews at index 1; onButtonClick relies on that two-child shape.
     */
    private LinearLayout radioContainer;
    private ArrayList<SpecialRemarkViewModel> specialRemarkList;
    private EditText remarkEditText;
    private CtripTitleView titleView;
    private SpecialRequireCallback callback;
    private HotelCustomeRemark customRemarkModel;
    public static final String SPECIALTAG = "HotelOrderModifySpecialRequire";
    /**
     * Used both as the bundle key of the exchange model and as the fragment tag looked up when
     * dismissing.
     */
    public static final String TAG = SPECIALTAG;
    /**
     * 1 selects hotelOrderCacheBean, 2 overseaOrderCacheBean and 3 modifyCacheBean; it stays 0
     * when no arguments are given.
     */
    private int hotelType = 0;
    public static final String HOTELTYPE = "HOTELTYPE";

    /**
     * Copied from the chosen bean in initSpecialRequireViews; when false no "other" switch is
     * built.
     */
    public boolean mIsCanUserRemark = false;
    /**
     * The remark saved by an earlier visit, loaded by restoreCustomerRemark; a non-empty value
     * turns the "other" switch on when it is built.
     */
    public String mCustomerRemarkString = "";
    public TextView mSpecialTip;
    /**
     * Replaced by the bean's selected list in initSpecialRequireViews and used only to pre-check
     * the views as they are bound.
     */
    private ArrayList<HotelCustomeRemark> selectedRemarks = new ArrayList<HotelCustomeRemark>();

    /**
     * Receives toggles from every multi-choice switch bar, because bindRemarkView registers this
     * fragment on each one; every toggle is logged, and turning one on clears its conflicting
     * siblings.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CtripActionLogUtil.logCode("c_open_closespecial_requirement");
        if (isChecked) {
            // The remark model is tagged on the switch bar, not on the inner compound button, so
            // the button's direct parent is taken as the bar.
            uncheckConflictingSwitches((CtripSettingSwitchBar) buttonView
                    .getParent());
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    /**
     * Hides the keyboard before the page is left through the title logo.
     */
    @Override
    public void onLogoClick(View v) {
        CtripInputMethodManager.hideSoftInput(remarkEditText);
    }

    /**
     * Picks the cache bean for the hotel type; with no arguments every bean stays null and
     * hotelType stays 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        HotelOrderModifyCacheBean cacheBean;
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, which matches no case below.
            hotelType = bundle.getInt(HOTELTYPE);
            switch (hotelType) {
                case 1:
                    PageCode = "hotel_inland_orderrequire";
                    // The exchange model stored under TAG carries the bean as its view data, and
                    // its runtime type must match the cast for this hotel type.
                    hotelOrderCacheBean = (HotelOrderCacheBean) (((CtripPageExchangeModel) bundle
                            .getParcelable(TAG)).getViewData());
                    break;
                case 2:
                    PageCode = "hotel_oversea_orderrequire";
                    overseaOrderCacheBean = (OverseasHotelOrderCacheBean) (((CtripPageExchangeModel) bundle
                            .getParcelable(TAG)).getViewData());
                    break;
                case 3:
                    cacheBean = (HotelOrderModifyCacheBean) (((CtripPageExchangeModel) bundle
                            .getParcelable(TAG)).getViewData());
                    modifyCacheBean = cacheBean;
                    break;
            }
        }
    }

    /**
     * Confirm handler: rejects an over-long remark with a dialog and saves nothing; otherwise it
     * collects single-choice picks first and then multi-choice picks in view order, and stores
     * them with the remark text.
     */
    @Override
    public void onButtonClick(View view) {
        CtripInputMethodManager.hideSoftInput(remarkEditText);
        // Measured with StringUtil.getSBCCaseLength rather than String.length; the limit is 200 by
        // that measure.
        int length = StringUtil.getSBCCaseLength(remarkEditText.getText()
                .toString());
        if (length > 200) {
            // The dialog type is SINGLE, so showRemarkDialog does not apply the button texts
            // passed here; only content, title and the two flags take effect.
            showRemarkDialog(CtripDialogType.SINGLE, "require_error", "",
                    getString(2131300187),
                    getString(R.string.world_max_length),
                    CtripBaseApplication.getInstance().getString(
                            R.string.hotel_prompt), true, true);
        } else {
            int specialcount = specialCheckContainer.getChildCount();
            ArrayList<HotelCustomeRemark> tempSelectedSpecialList = new ArrayList<HotelCustomeRemark>();
            HotelCustomeRemark remarkModel, selectedSpecialRemark;
            // For each category layout, child 1 is the option layout; each checked option
            // contributes its tagged model, and selectSingleCheckedText keeps at most one option
            // per group checked.
            if (radioContainer.getChildCount() > 0) {
                for (int i = 0; i < radioContainer.getChildCount(); i++) {
                    LinearLayout layout = (LinearLayout) radioContainer
                            .getChildAt(i);
                    // Guards against a category layout without its option layout at index 1.
                    if (layout.getChildCount() > 1) {
                        LinearLayout radioParent;
                        remarkModel = new HotelCustomeRemark();
                        radioParent = (LinearLayout) layout.getChildAt(1);
                        for (int j = 0; j < radioParent.getChildCount(); j++) {
                            View subView = radioParent.getChildAt(j);
                            if (subView instanceof CheckedTextView) {
                                CheckedTextView checkedTextView = (CheckedTextView) subView;
                                if (checkedTextView.isChecked()) {
                                    remarkModel = (HotelCustomeRemark) checkedTextView
                                            .getTag();
                                    tempSelectedSpecialList.add(remarkModel);
                                }
                            }
                        }
                    }
                }
            }

            // Separators are plain Views and fail the instanceof test, so only switch bars are
            // read here.
            if (specialcount > 0) {
                View itemView = null;
                for (int j = 0; j < specialcount; j++) {
                    itemView = specialCheckContainer.getChildAt(j);
                    if (itemView instanceof CtripSettingSwitchBar) {
                        CtripSettingSwitchBar bar = (CtripSettingSwitchBar) itemView;
                        // The "other" bar is tagged with the String "other" rather than a remark
                        // model, so it is skipped; its content is carried by the free-text remark
                        // instead.
                        if (bar == null
                                || (bar.getTag() instanceof String && ((String) bar
                                        .getTag()).equals("other"))) {
                            continue;
                        }
                        if (bar.isSwitchChecked()) {
                            selectedSpecialRemark = (HotelCustomeRemark) bar
                                    .getTag();
                            tempSelectedSpecialList.add(selectedSpecialRemark);
                        }
                    }
                }
            }
            // 备注保存到实体类中
            String customerRemark = "";
            // When "other" is switched off the box is GONE, so any text left in it is dropped and
            // an empty remark is stored.
            if (remarkEditText != null && remarkEditText.getVisibility() == View.VISIBLE
                    && !StringUtil.emptyOrNull(remarkEditText.getText().toString())) {
                customerRemark = remarkEditText.getText().toString();
            }
            // The bean's list is replaced rather than merged, so anything unchecked on this page
            // is dropped from the order; any type other than 1 or 3 writes to
            // overseaOrderCacheBean.
            if (hotelType == 1) {
                hotelOrderCacheBean.selectSpecialRequireList = tempSelectedSpecialList;
                hotelOrderCacheBean.customerRemark = customerRemark;
            } else if (hotelType == 3) {
                modifyCacheBean.selectSpecialRequireList = tempSelectedSpecialList;
                modifyCacheBean.customerRemark = customerRemark;
            } else {
                overseaOrderCacheBean.selectSpecialRequireList = tempSelectedSpecialList;
                overseaOrderCacheBean.customerRemark = customerRemark;
            }
            // Called only after the bean holds the new values, so the listener reads the updated
            // selection.
            if (callback != null) {
                callback.onRequireChanged();
            }
            // Dismissal goes through the instance registered under TAG in the fragment manager,
            // not through this reference.
            if (getActivity() != null) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    ((CtripBaseFragmentV2) fragmentManager
                            .findFragmentByTag(TAG))
                            .dismissSelf();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without a parent; the returned view is the fragment's content.
        rootView = inflater.inflate(
                R.layout.hotel_order_specialrquire_fragment, null);
        specialCheckContainer = (LinearLayout) rootView
                .findViewById(R.id.check_special_request);
        radioContainer = (LinearLayout) rootView
                .findViewById(R.id.radio_special_request_container);
        remarkEditText = (EditText) rootView
                .findViewById(R.id.hotel_order_remark_input);
        mSpecialTip = (TextView) rootView.findViewById(R.id.wennantishi);
        mSpecialTip.setVisibility(View.VISIBLE);
        titleView = (CtripTitleView) rootView
                .findViewById(R.id.hotel_order_specialrquire_title);
        // The overseas title, tip and hint are used for type 2, and also for a modify bean whose
        // data type is OverseasHotel.
        if (hotelType == 2 || (null != modifyCacheBean &&
                modifyCacheBean.hotelDataType == HotelDataType.OverseasHotel)) {
            titleView.setTitleText(R.string.hotel_rooms_perfer_string);
            mSpecialTip.setText(getString(R.string.hotel_overseaorder_special_tip_value));
            remarkEditText.setHint(getString(R.string.hotel_overseaorder_special_replenish_hint));
        } else {
            titleView.setTitleText(getString(R.string.hotelorder_special_youweidehou));
            mSpecialTip.setText(getString(R.string.hotel_special_extra_tip));
        }
        // Must run before initSpecialRequireViews, because createOtherRemarkSwitch reads
        // mCustomerRemarkString to decide whether to turn the "other" switch on and refill the
        // text.
        restoreCustomerRemark();
        initSpecialRequireViews();
        titleView.setOnTitleClickListener(this);
        return rootView;
    }

    /**
     * The bundle is expected to carry HOTELTYPE and, under TAG, the exchange model holding the
     * matching cache bean.
     */
    public static HotelOrderSpecialRequire newInstance(Bundle bundle) {
        HotelOrderSpecialRequire fragment = new HotelOrderSpecialRequire();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Treats switches with the same non-empty title but a different description as exclusive: if
     * two items are titled X with descriptions A and B, turning on A turns B off, while A itself
     * matches on description and is left on.
     */
    private void uncheckConflictingSwitches(CtripSettingSwitchBar parent) {

        HotelCustomeRemark vRemarkModel = new HotelCustomeRemark();
        // If the bar carries no remark model, a fresh HotelCustomeRemark is compared instead.
        if (parent.getTag() != null
                && parent.getTag() instanceof HotelCustomeRemark) {
            vRemarkModel = (HotelCustomeRemark) parent.getTag();
        }

        for (int j = 0; j < specialCheckContainer.getChildCount(); j++) {
            View itemView = specialCheckContainer.getChildAt(j);
            if (itemView instanceof CtripSettingSwitchBar) {

                if (itemView.getTag() != null
                        && itemView.getTag() instanceof HotelCustomeRemark) {

                    HotelCustomeRemark hotelCustomeRemarkModel = (HotelCustomeRemark) (itemView
                            .getTag());

                    if (!StringUtil.emptyOrNull(hotelCustomeRemarkModel.title)
                            && !StringUtil.emptyOrNull(vRemarkModel.title)
                            && hotelCustomeRemarkModel.title
                                    .equals(vRemarkModel.title)
                            && !vRemarkModel.hotelDescription
                                    .equals(hotelCustomeRemarkModel.hotelDescription)) {
                        ((CtripSettingSwitchBar) itemView)
                                .setSwitchChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Loads the saved remark of the chosen bean into the edit box so a reopened page shows it;
     * type 0 leaves the field at its initial value.
     */
    private void restoreCustomerRemark() {
        switch (hotelType) {
            case 1:
                if (null != hotelOrderCacheBean) {
                    mCustomerRemarkString = hotelOrderCacheBean.customerRemark;
                }
                break;
            case 3:
                if (null != modifyCacheBean) {
                    mCustomerRemarkString = modifyCacheBean.customerRemark;
                }
                break;
            case 2:
                if (null != overseaOrderCacheBean) {
                    mCustomerRemarkString = overseaOrderCacheBean.customerRemark;
                }
                break;
        }
        if (!StringUtil.emptyOrNull(mCustomerRemarkString)) {
            remarkEditText.setText(mCustomerRemarkString);
        }

    }

    /**
     * Builds all choice views from the bean's display list: Multiple categories become switch bars
     * in specialCheckContainer, Single categories become titled option groups in radioContainer,
     * and the "other" switch goes last.
     */
    private void initSpecialRequireViews() {

        int checkCount = 0;
        LinearLayout.LayoutParams itemParams, lParams, tableParams;

        // Type 0 matches no case, so the lists stay null and mIsCanUserRemark stays false, which
        // leads to the hidden branch below.
        switch (hotelType) {
            case 1:
                specialRemarkList = hotelOrderCacheBean.specialRequireListForDisplay;
                mIsCanUserRemark = hotelOrderCacheBean.isCanUserRemark;
                selectedRemarks = hotelOrderCacheBean.selectSpecialRequireList;
                break;
            case 3:
                specialRemarkList = modifyCacheBean.specialRequireListForDisplay;
                mIsCanUserRemark = modifyCacheBean.isCanUserRemark;
                selectedRemarks = modifyCacheBean.selectSpecialRequireList;
                break;
            case 2:
                specialRemarkList = overseaOrderCacheBean.specialRequireListForDisplay;
                mIsCanUserRemark = overseaOrderCacheBean.isCanUserRemark;
                selectedRemarks = overseaOrderCacheBean.selectSpecialRequireList;
                break;
        }

        // With nothing to choose and no free-text remark allowed, both containers are hidden.
        if ((specialRemarkList == null || specialRemarkList.size() < 1)
                && !mIsCanUserRemark) {

            specialCheckContainer.setVisibility(View.GONE);
            radioContainer.setVisibility(View.GONE);
            // 没有可选的特殊需求时，tip提示也要隐藏
            if (mSpecialTip != null) {
                mSpecialTip.setVisibility(View.GONE);
            }
        } else {
            LinearLayout.LayoutParams params = null;
            if (specialRemarkList != null && specialRemarkList.size() > 0) {

                // itemParams indents the category title by 10dp, lParams puts 10dp above each
                // option layout and tableParams puts 15dp between categories.
                itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                itemParams.leftMargin = DeviceInfoUtil.getPixelFromDip(10.0f);
                lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lParams.topMargin = DeviceInfoUtil.getPixelFromDip(10.0f);
                tableParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                tableParams.topMargin = DeviceInfoUtil.getPixelFromDip(15.0f);
                for (int k = 0; k < specialRemarkList.size(); k++) {
                    // 处理多选与单选
                    switch (specialRemarkList.get(k).specialRemarkType) {
                        case Multiple:
                            // Counts Multiple categories, not items; a non-zero count later
                            // decides whether a divider precedes the "other" switch.
                            checkCount++;
                            specialCheckContainer.setVisibility(View.VISIBLE);
                            CtripSettingSwitchBar bar;
                            for (int i = 0; i < specialRemarkList.get(k).remarkList.size(); i++) {
                                bar = new CtripSettingSwitchBar(getActivity());
                                bindRemarkView(bar, specialRemarkList.get(k).remarkList
                                        .get(i),specialCheckContainer,selectedRemarks,i);
                            }
                            break;
                        // Builds a layout holding the title and then the option layout;
                        // onButtonClick reads the options back through getChildAt(1) of this
                        // layout.
                        case Single:
                            radioContainer.setVisibility(View.VISIBLE);
                            TextView topView = new TextView(getActivity());
                            topView.setTextAppearance(getActivity(),
                                    R.style.hotelorder_radio_title);
                            topView.setGravity(Gravity.CENTER_VERTICAL);
                            topView.setText(specialRemarkList.get(k).categoryTitle);
                            LinearLayout childLayout = new LinearLayout(getActivity());
                            childLayout.setOrientation(LinearLayout.VERTICAL);
                            childLayout.setBackgroundResource(2130837550);
                            CheckedTextView childView ;
                            for (int i = 0; i < specialRemarkList.get(k).remarkList.size(); i++) {
                                childView = new CheckedTextView(getActivity());
                                childView.setBackgroundResource(R.drawable.hotel_no_angle_shape);
                                childView.setGravity(Gravity.CENTER_VERTICAL);
                                childView.setCheckMarkDrawable(R.drawable.album_right_icon);
                                bindRemarkView(childView, specialRemarkList.get(k).remarkList.get(i),childLayout,selectedRemarks,i);
                            }
                            LinearLayout topLayout = new LinearLayout(getActivity());
                            topLayout.setOrientation(LinearLayout.VERTICAL);
                            topLayout.addView(topView, itemParams);
                            topLayout.addView(childLayout, lParams);
                            radioContainer.addView(topLayout, tableParams);
                            break;
                        default:
                            break;
                    }

                }
            }
            // createOtherRemarkSwitch returns null exactly when mIsCanUserRemark is false; the bar
            // that is added is the one built by the second call.
            if (createOtherRemarkSwitch() != null) {
                // The divider is added only when multi-choice switches sit above the "other"
                // switch.
                if(checkCount > 0 && getActivity() != null){
                    View view = new View(getActivity().getBaseContext());
                    view.setBackgroundColor(getResources().getColor(R.color.commonfulllinegray));
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,2));
                    specialCheckContainer.addView(view);
                }
                specialCheckContainer.addView(createOtherRemarkSwitch());
            }
            // When only the switch list is shown, its top margin is set to zero.
            if (radioContainer.getVisibility() == View.GONE
                    && specialCheckContainer.getVisibility() == View.VISIBLE) {
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = DeviceInfoUtil.getPixelFromDip(0f);
                specialCheckContainer.setLayoutParams(params);
            }
        }
    }

    /**
     * Returns null when no free-text remark is allowed; otherwise it makes specialCheckContainer
     * visible and returns a bar whose toggle shows or hides the remark box.
     */
    private CtripSettingSwitchBar createOtherRemarkSwitch() {
        CtripSettingSwitchBar settingBar;
        if (!mIsCanUserRemark) {
            settingBar = null;
        } else {
            specialCheckContainer.setVisibility(View.VISIBLE);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            settingBar = new CtripSettingSwitchBar(getActivity());
            settingBar.setPadding(DeviceInfoUtil.getPixelFromDip(dm, 10),
                    DeviceInfoUtil.getPixelFromDip(dm, 12),
                    DeviceInfoUtil.getPixelFromDip(dm, 10),
                    DeviceInfoUtil.getPixelFromDip(dm, 12));
            settingBar.setLabelText(HotelUtils
                    .getStringFromId(R.string.hotel_other_require));
            // onButtonClick recognises this String tag and skips the bar when collecting remark
            // models.
            settingBar.setTag("other");
            settingBar
                    .setOnCheckdChangeListener(new CompoundButton.OnCheckedChangeListener() {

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
            if (mIsCanUserRemark) {
                remarkEditText.setOnFocusChangeListener(emptyFocusListener);
            }
            // A remark saved earlier turns the switch on and shows the box with its text, so it
            // survives reopening the page.
            if (!StringUtil.emptyOrNull(mCustomerRemarkString)) {
                settingBar.setSwitchChecked(true);
                remarkEditText.setVisibility(View.VISIBLE);
                remarkEditText.setText(mCustomerRemarkString);
            }
        }
        return settingBar;
    }

    private View.OnFocusChangeListener emptyFocusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }
    };

    /**
     * Builds a dialog model from the arguments and shows it with this fragment and its activity;
     * button texts are applied only for EXCUTE dialogs, and the activity must be a
     * CtripBaseActivityV2.
     */
    private void showRemarkDialog(CtripDialogType dialogType,
            String dialogTag, String negetiveText, String postiveText,
            String content, String title, boolean backable, boolean spaceable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                dialogType, dialogTag);
        if (dialogType == CtripDialogType.EXCUTE) {
            builder.setPostiveText(postiveText).setNegativeText(negetiveText);
        }
        builder.setDialogContext(content);
        builder.setDialogTitle(title).setBackable(backable)
                .setSpaceable(spaceable);
        CtripDialogExchangeModel dialogModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(),
                dialogModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Styles one remark view, tags it with its model, wires its listener by view type, adds it to
     * container and checks it if its description matches, ignoring case, any entry in
     * selectedRemarks.
     */
    private void bindRemarkView(View view, HotelCustomeRemark remarkModel,
                                LinearLayout container,ArrayList<HotelCustomeRemark> selectedRemarks,int index) {
        customRemarkModel = remarkModel;
        // The divider color is looked up here, before the separator is built.
        int seperatorColor = getResources().getColor(R.color.commonfulllinegray);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setPadding(DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(12),
                DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(12));
        // The tag is what onButtonClick and uncheckConflictingSwitches read back as the remark
        // model.
        view.setTag(remarkModel);
        if (getActivity() != null) {
            View separator = new View(getActivity().getBaseContext());
            separator.setBackgroundColor(seperatorColor);
            separator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,2));
            // A separator goes before every item except the first, so three items give item,
            // separator, item, separator, item.
            if (index != 0)
                container.addView(separator);
        }
        if (view instanceof CtripSettingSwitchBar){
            ((CtripSettingSwitchBar) view).setLabelText(remarkModel.hotelDescription,false);
            ((CtripSettingSwitchBar) view).setOnCheckdChangeListener(this);
        } else if (view instanceof CheckedTextView){
            ((CheckedTextView)view).setTextAppearance(getActivity(), R.style.hotelorder_radio_child);
            ((CheckedTextView)view).setText(remarkModel.hotelDescription);
            // Only CheckedTextViews get the click listener; switch bars report through
            // onCheckedChanged instead.
            view.setOnClickListener(this);
        }
        // The view must be in the container before selection below, because
        // selectSingleCheckedText finds the sibling options through getParent.
        container.addView(view, itemParams);
        // Matching is by description text, ignoring case, not by object identity.
        for (HotelCustomeRemark selectedRemark : selectedRemarks) {
            if (remarkModel != null && selectedRemark.hotelDescription
                    .equalsIgnoreCase(remarkModel.hotelDescription)) {

                if (view instanceof CtripSettingSwitchBar) {
                    ((CtripSettingSwitchBar) view).setSwitchChecked(true);
                } else if (view instanceof CheckedTextView) {
                    selectSingleCheckedText(view);
                }

            }
        }
    }

    /**
     * Tapping an option in a single-choice group selects it and clears the rest of that group.
     */
    @Override
    public void onClick(View v) {
        selectSingleCheckedText(v);
    }

    /**
     * Radio behaviour: every CheckedTextView sibling is unchecked and this one is then checked;
     * separators fail the instanceof test and are skipped, and tapping the checked option leaves
     * it checked, so a group cannot be emptied by tapping.
     */
    private void selectSingleCheckedText(View singleView){
        if(singleView instanceof CheckedTextView){
            CheckedTextView checkedTextView = (CheckedTextView) singleView;
            LinearLayout linearLayout = (LinearLayout) singleView.getParent();
            if(linearLayout != null){
                for(int i = 0; i < linearLayout.getChildCount(); i++){
                    if(linearLayout.getChildAt(i) instanceof CheckedTextView){
                        ((CheckedTextView)linearLayout.getChildAt(i)).setChecked(false);
                    }
                }
            }
            checkedTextView.setChecked(true);
        }
    }

    /**
     * Must be set before confirm for the owner to hear about the change.
     */
    public void setSpecialRequireCallBack(SpecialRequireCallback callback) {
        this.callback = callback;
    }

    /**
     * Notified after onButtonClick has written the selection into the cache bean.
     */
    public interface SpecialRequireCallback {
        public void onRequireChanged();
    }
}
