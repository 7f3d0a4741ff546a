/*
 * Shows the add-on option categories of a hotel order as an expandable list, lets the user switch
 * categories on and off, change option quantities, enter remarks and ticket holder details, and
 * hands the result back through ResultCallback. setAttachServiceList must run first: it copies the
 * categories, registers ChildItemAdapter as the row factory and builds a header section per
 * category, plus a "load all" section for options past the second. Switches, quantity buttons and
 * text watchers write straight into those category objects, and refreshTotals then recomputes
 * selectedTinyPrices and the submit bar price. The submit listener validates remarks and customer
 * fields, flags failures and scrolls to them, or else passes the data to the callback and
 * dismisses the fragment found by TAG. setSelectDate applies a ticket date chosen through
 * startListDialog.
 */
package ctrip.android.hotel.order.view.fill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.enumclass.HotelTicketLimitEnum;
import ctrip.android.hotel.model.model.HotelUseDateItemModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelTicketCustomerInfo;
import ctrip.android.hotel.order.bean.viewmodel.HotelTicketOptionInformationViewModel;
import ctrip.android.hotel.order.view.ShowIllustrateActivity;
import ctrip.android.hotel.view.UI.detail.adapter.ListAdapterManager;
import ctrip.android.hotel.view.UI.detail.adapter.SingleAdapter;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactory;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.view.common.widget.HeaderItemBuilder;
import ctrip.android.hotel.view.inland.list2.SectionAdapter;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelAdditionalOptionViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripPlusSubView;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.base.ui.CtripSubmitOrderViewV2;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelOrderAttachServiceFragment extends CtripBaseFragmentV2 implements CtripTitleView.OnTitleClickListener {
    /**
     * The submit listener looks this fragment up by this tag to dismiss it, so the fragment has to
     * be added to its FragmentManager under this tag.
     */
    public static final String TAG = "HotelOrderAttachServiceFragmentTag";
    /**
     * Request code given to startListDialog when the ticket use-date picker is opened.
     */
    public static final int SELECT_DATE = 0x01;
    /**
     * Compared with customer field names in createCustomerBar to choose which empty fields get
     * prefilled, and THE_TICKET with category titles in the quantity handlers.
     */
    public static final String CONTACTS_NUMBER = HotelUtils.getStringFromId(R.string.hotel_phone_number);
    public static final String TAKE_THE_TICKET_PERSON = HotelUtils.getStringFromId(R.string.hotel_take_the_ticket_person);
    public static final String THE_TICKET = HotelUtils.getStringFromId(R.string.hotel_the_ticket);
    private CtripTitleView titleView;
    private ListView optionList;
    private TextView requireTitle;

    private CtripSubmitOrderViewV2 submitView;
    /**
     * Rebuilt by refreshTotals from the categories whose switch is on; it is the input to
     * selectHotelOption.
     */
    private ArrayList<HotelOptionCatetoryViewModel> selectedCategories = new ArrayList<HotelOptionCatetoryViewModel>();//选择的类目
    /**
     * Result of selectHotelOption; only its first element drives the submit bar price, and the
     * whole list goes to the callback on a successful submit.
     */
    private ArrayList<HotelTinyPriceViewModel> selectedTinyPrices;
    private ResultCallback resultCallback;
    /**
     * Static, so one value is shared by every instance; setAttachServiceList replaces it only with
     * a non-empty night string, otherwise the previous value stays, and formatPrice reads it for
     * the per-night suffix.
     */
    private static String nightLabel = "";
    /**
     * The category list every handler edits; setAttachServiceList fills it and reuses the same
     * list object on later calls.
     */
    private ArrayList<HotelOptionCatetoryViewModel> categories;
    private SectionAdapter optionAdapter;
    /**
     * One block per category in list order, so the switch listener can find the load-all section
     * that belongs to the header it toggled.
     */
    private ArrayList<CategoryBlock> blocks = new ArrayList<>();
    /**
     * Phone number copied into empty contact-number fields of ticket customers.
     */
    private String contactPhone;
    /**
     * Indexed by customer block position in addCustomerRows; a block without a matching name gets
     * an empty fill text.
     */
    private ArrayList<String> customerNames;
    /**
     * Rebuilt on each bindTicketRow, so it holds the dates of the ticket row bound last;
     * setSelectDate and the date picker both index into it.
     */
    private ArrayList<String> ticketDateLabels = new ArrayList<>();
    /**
     * Sentinel the submit check stores in customerRemark to flag a required remark; bindRemarkRow
     * turns it back into an empty string while highlighting the row.
     */
    private final String falseMarker = "$FALSE$";
    /**
     * Scratch value computed per category in buildCategoryViews and read by createCategoryBar as
     * the initial expanded state, so the two must run in that order for each category.
     */
    private boolean categoryChecked = false;//类目是否选中，默认不选中
    /**
     * Set the first time an empty remark row takes focus and never cleared, so at most one
     * automatic focus request happens per fragment instance.
     */
    private boolean remarkFocusGiven;
    /**
     * Cleared by the submit check on error so that the next rebind shows exactly one remark toast
     * and focus request.
     */
    private boolean remarkHintShown;
    /**
     * Count left by the latest plus or minus press on any option; createCustomerBar prefills
     * contact and ticket-person values only while it is below 2.
     */
    private int lastQuantity;
    /**
     * Index handed to the date picker as the current item; only setSelectDate changes it.
     */
    private int selectedDateIndex;
    /**
     * Both point at the ticket row bound last, which is the row setSelectDate updates.
     */
    private CtripCommonInfoBar ticketDateBar;
    private HotelTicketOptionInformationViewModel ticketInfo;
    //埋点所需参数
    private HashMap<String, String> openLogCodes = new HashMap<>();         //打开操作
    /**
     * All of these maps are keyed by the localized category titles; a title outside the four
     * labels finds no code, and callers then skip logging or log a generic code.
     */
    private HashMap<String, String> closeLogCodes = new HashMap<>();        //关闭操作
    private HashMap<String, String> plusLogCodes = new HashMap<>();         //数量加操作
    private HashMap<String, String> minusLogCodes = new HashMap<>();        //数量减操作
    private HashMap<String, String> instructionLogCodes = new HashMap<>();  //项目说明操作
    private HashMap<String, String> remarkLogCodes = new HashMap<>();       //备注操作
    private HashMap<String, String> showAllLogCodes = new HashMap<>();      //显示全部操作

    private final String bedLabel = HotelUtils.getStringFromId(R.string.hotel_add_bed);
    private final String breakfastLabel = HotelUtils.getStringFromId(R.string.hotel_add_beakfast);
    private final String carLabel = HotelUtils.getStringFromId(R.string.hotel_use_car);
    private final String ticketLabel = HotelUtils.getStringFromId(R.string.hotel_the_ticket);
    /**
     * Holds the open or close code logged by the most recent category switch.
     */
    private String pendingLogCode;

    {
        //初始化埋点code map
        openLogCodes.put(bedLabel, "c_bed_open");
        // The label fields above are already set here because Java runs field initializers and
        // instance blocks in textual order; placed above them this block would key every map with
        // null.
        closeLogCodes.put(bedLabel, "c_bed_close");
        openLogCodes.put(breakfastLabel, "c_breakfast_open");
        closeLogCodes.put(breakfastLabel, "c_breakfast_close");
        openLogCodes.put(carLabel, "c_car_open");
        closeLogCodes.put(carLabel, "c_car_close");
        openLogCodes.put(ticketLabel, "c_ticket_open");
        closeLogCodes.put(ticketLabel, "c_ticket_close");

        plusLogCodes.put(bedLabel, "c_bed_plus");
        minusLogCodes.put(bedLabel, "c_bed_minus");
        plusLogCodes.put(breakfastLabel, "c_breakfast_plus");
        minusLogCodes.put(breakfastLabel, "c_breakfast_minus");
        plusLogCodes.put(carLabel, "c_car_plus");
        minusLogCodes.put(carLabel, "c_car_minus");
        plusLogCodes.put(ticketLabel, "c_ticket_plus");
        minusLogCodes.put(ticketLabel, "c_ticket_minus");

        instructionLogCodes.put(bedLabel, "c_bed_instruction");
        instructionLogCodes.put(breakfastLabel, "c_breakfast_instruction");
        instructionLogCodes.put(carLabel, "c_car_instruction");
        instructionLogCodes.put(ticketLabel, "c_ticket_instruction");

        remarkLogCodes.put(bedLabel, "c_bed_remark");
        remarkLogCodes.put(breakfastLabel, "c_c_breakfast_remark");
        remarkLogCodes.put(carLabel, "c_car_remark");
        remarkLogCodes.put(ticketLabel, "c_ticket_remark");

        showAllLogCodes.put(bedLabel, "c_bed_showall");
        showAllLogCodes.put(breakfastLabel, "c_breakfast_showall");
        showAllLogCodes.put(carLabel, "c_car_showall");
        showAllLogCodes.put(ticketLabel, "c_ticket_showall");
    }


    /**
     * Fragments need a public no-argument constructor for the framework to re-create them; data
     * arrives later through setAttachServiceList, not through arguments.
     */
    public HotelOrderAttachServiceFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "hotel_option";
        // Pan mode moves the window instead of resizing it, so the remark and customer edit fields
        // stay visible above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * Only stores the bundle; the option data itself still has to be supplied with
     * setAttachServiceList.
     */
    public static HotelOrderAttachServiceFragment newInstance(Bundle args) {

        HotelOrderAttachServiceFragment fragment = new HotelOrderAttachServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel_order_option, null);
        titleView = (CtripTitleView) view
                .findViewById(R.id.hotel_order_attach_service_title);
        titleView.setOnTitleClickListener(this);
        optionList = (ListView) view.findViewById(R.id.attach_service_container);
        requireTitle = (TextView) view.findViewById(R.id.option_require_title);
        submitView = (CtripSubmitOrderViewV2) view.findViewById(R.id.hotel_order_attach_service_submit_view);
        submitView.setCostDetailBtnGone(true);
        submitView.setOnSubmitClickListener(submitListener);
        // setAttachServiceList may already have created the adapter and its sections, so an
        // existing adapter is kept rather than replaced.
        if (optionAdapter == null) {
            optionAdapter = new SectionAdapter();
        }
        optionList.setAdapter(optionAdapter);
        // Lets the edit fields inside list rows take focus instead of the rows themselves.
        optionList.setItemsCanFocus(true);
        // Shows the starting total; refreshTotals walks categories, so setAttachServiceList must
        // have been called before the view is created.
        refreshTotals();
        return view;
    }

    /**
     * Opens ShowIllustrateActivity with the full option description in the "message" extra.
     */
    private void showIllustrate(String message) {
        Intent intent = new Intent(getActivity(), ShowIllustrateActivity.class);
        intent.putExtra("message", message);
        startActivity(intent);
    }

    /**
     * Matches by reference, so only option objects held in this fragment's categories are found;
     * returns null when none holds the option.
     */
    private HotelOptionCatetoryViewModel findCategory(HotelOptionInfViewModel hotelOptionInfViewModel) {
        for (HotelOptionCatetoryViewModel category : categories) {
            for (HotelOptionInfViewModel option : category.optionInfoList) {
                if (option == hotelOptionInfViewModel) {
                    return category;
                }
            }
        }
        return null;
    }

    /**
     * 设置文本风格
     */
    private static CharSequence formatPrice(String price, String unit) {
        SpannableStringBuilder sbuilder = new SpannableStringBuilder();
        price = StringUtil.getFormatCurrency(price);
        String pernight = "(" + nightLabel + "晚)";
        int currency_style = 2131165490;           //货币
        int unit_style = 2131165822;                 //数字
        int night_style = 2131165776;             //￥xx/1间 晚
        sbuilder.append(price).append(unit).append(pernight);
        int currencyend = price.length();
        int priceend = price.length() + unit.length();
        sbuilder.setSpan(
                new TextAppearanceSpan(CtripBaseApplication.getInstance(),
                        currency_style), 0, currencyend,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication
                        .getInstance(), unit_style), currencyend,
                priceend,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication
                        .getInstance(), night_style), priceend, sbuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sbuilder;
    }

    @Override
    public void onLogoClick(View v) {
        // getCurrentFocus is null when no view has focus, and only then is hiding the keyboard
        // skipped.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }


    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onButtonClick(View v) {

    }

    private View.OnClickListener submitListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Runs two checks per option: missing remarks first, then empty customer fields of
            // selected options; the last failing option found decides where the list scrolls.
            CtripActionLogUtil.logCode("c_finish");
            boolean hasError = false;
            int position = -1;
            for (HotelOptionCatetoryViewModel category : categories) {
                for (HotelOptionInfViewModel option : category.optionInfoList) {
                    // For a category whose switch is off each option's count drops to 0 and, if
                    // more than one customer block exists, one trailing block is removed and the
                    // first block's values are blanked; with three blocks, one submit leaves two.
                    if (!category.isSelectOption) {
                        option.selectedCount = 0;
                        ArrayList<ArrayList<HotelTicketCustomerInfo>> customerInfoList = option.hotelOptionInformation.ticketOption.customerInfoList;
                        int customerSize = customerInfoList.size();
                        if (customerSize > 1) {
                            customerInfoList.remove(customerInfoList.get(customerSize - 1));
                            ArrayList<HotelTicketCustomerInfo> etCusInfo = customerInfoList.get(0);
                            for (HotelTicketCustomerInfo info : etCusInfo) {
                                info.itemValue = "";
                            }
                        }
                    }
                    // && binds tighter than ||, so this is true either for a selected option that
                    // allows a remark but has none, or for any option whose remark still holds the
                    // marker, whatever its count.
                    if (option.selectedCount > 0 && option.hotelOptionInformation.allowedRemark
                            && StringUtil.emptyOrNull(option.customerRemark)
                            || falseMarker.equals(option.customerRemark)) {
                        position = optionAdapter.getPosition(option);
                        // Storing the marker makes bindRemarkRow highlight this row and show the
                        // remark toast on the coming rebind.
                        option.customerRemark = falseMarker;
                        hasError = true;
                    } else if (option.selectedCount > 0) {
                        boolean isShow = false;
                        for (ArrayList<HotelTicketCustomerInfo> infos : option.hotelOptionInformation.ticketOption.customerInfoList) {
                            for (HotelTicketCustomerInfo info : infos) {
                                if (StringUtil.emptyOrNull(info.itemValue)) {
                                    position = optionAdapter.getPosition(option);
                                    info.isHighLight = true;
                                    if (!isShow) {
                                        isShow = true;
                                        CommonUtil.showToast("请填写" + info.itemName);
                                    }
                                    hasError = true;
                                }
                            }
                        }
                    }
                }
            }
            if (hasError) {
                // Rearms the single remark toast, then rebinds every row so the markers and
                // highlights just set are drawn.
                remarkHintShown = false;
                optionAdapter.notifyDataSetChanged();
                if (position != -1) {
                    optionList.setSelection(position);
                }
            } else {
                // Success path: the callback receives this fragment's working category list and
                // the prices from the latest refreshTotals.
                if (resultCallback != null) {
                    resultCallback.onSelected(categories, selectedTinyPrices);
                }
                if (getActivity() != null) {
                    FragmentManager fm = getFragmentManager();
                    if (fm != null) {
                        // Casts whatever fragment is registered under TAG, so this fragment must
                        // be the one added with that tag.
                        CtripBaseFragmentV2 fragment = (CtripBaseFragmentV2) fm.findFragmentByTag(TAG);
                        fragment.dismissSelf();
                    }

                }
            }
        }
    };

    /**
     * 选择附加增值服务后接收数据 后台返回
     */
    public void setAttachServiceList(ArrayList<HotelOptionCatetoryViewModel> categories, String night, String remindnumber, ArrayList<String> customerNames) {
        // Registers ChildItemAdapter on the shared ViewFactoryManager, so option rows from
        // ListAdapterManager adapters are bound by this instance.
        this.contactPhone = remindnumber;
        this.customerNames = customerNames;
        ViewFactoryManager.getInstance().registerFactory(HotelOptionInfViewModel.class, new ChildItemAdapter());
        if (this.categories == null) {
            this.categories = new ArrayList<HotelOptionCatetoryViewModel>();
        } else {
            this.categories.clear();
        }
        for (HotelOptionCatetoryViewModel category : categories) {
            try {
                // A category whose clone throws is only logged and left out of the list.
                this.categories.add(category.clone());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Checked once per category with the same value; with an empty category list
            // nightLabel keeps its old value.
            if (!StringUtil.emptyOrNull(night))
                nightLabel = night;
        }
        if (optionAdapter == null) {
            optionAdapter = new SectionAdapter();
        } else {
            // Sections and blocks are cleared and rebuilt together in category order, so each
            // block keeps matching its header section.
            optionAdapter.clearSections();
        }
        blocks.clear();
        buildCategoryViews();
        optionAdapter.notifyDataSetChanged();
    }

    private void buildCategoryViews() {
        // Decides each header's starting state: a switched-on category opens only if some option
        // already has a count above zero, a switched-off required category is forced on, and any
        // other one starts closed. A switched-on category with all counts at zero therefore starts
        // closed, and its header's bindView then switches it off.
        for (final HotelOptionCatetoryViewModel category : categories) {
            if (category.isSelectOption) {
                categoryChecked = false;
                for (HotelOptionInfViewModel option : category.optionInfoList) {
                    if (option.selectedCount > 0) {
                        categoryChecked = true;
                        break;
                    }
                }
            } else {
                if (category.isRequiredCategory) {
                    category.isSelectOption = true;
                    categoryChecked = true;
                } else {
                    categoryChecked = false;
                }
            }
            // list.get(0) always exists because splitOptions always adds a first list, empty when
            // the category has no options.
            ArrayList<ArrayList<HotelOptionInfViewModel>> list = splitOptions(category);
            SingleAdapter<HotelOptionInfViewModel> itemData = (SingleAdapter<HotelOptionInfViewModel>) ListAdapterManager.newInstance().getAdapter(HotelOptionInfViewModel.class, list.get(0));
            final DetailSectionHolder categoryBar = createCategoryBar(category, itemData);
            // The header section is added before the optional load-all section, so a category's
            // rows appear as its first options followed by the rest.
            optionAdapter.addSection(categoryBar);
            final CategoryBlock block = new CategoryBlock();
            block.categoryBar = categoryBar;
            if (list.size() > 1) {
                addLoadAllBar(category, list, block);
            }
            blocks.add(block);
        }
    }

    /**
     * Required categories get a fixed title layout; other categories get a switch bar wrapped in a
     * padded LinearLayout, which bindView and setValue find again by id and by child position.
     */
    private DetailSectionHolder createCategoryBar(final HotelOptionCatetoryViewModel category, SingleAdapter<HotelOptionInfViewModel> itemData) {
        DetailSectionHolder categoryBar = new HeaderItemBuilder()
                .setAdapter(itemData)
                .setHeaderVisible(true)
                .setExpanded(categoryChecked)
                .setSectionItem(new DetailSectionItem("") {

                    @Override
                    public View createView() {
                        View view;
                        if (category.isRequiredCategory) {
                            view = View.inflate(getActivity(), R.layout.hotel_option_required_title, null);
                        } else {
                            CtripSettingSwitchBar barTitle = new CtripSettingSwitchBar(getActivity());
                            barTitle.setHasArrow(false);
                            barTitle.setBackgroundResource(2130838262);
                            // The id 1001 is what bindView searches for, and the switch bar is the
                            // outer layout's first child, which setValue relies on.
                            barTitle.setId(1001);
                            LinearLayout outerView = new LinearLayout(getActivity());
                            view = outerView;
                            outerView.setPadding(0, DeviceInfoUtil.getPixelFromDip(15), 0, 0);
                            LinearLayout.LayoutParams layoutParamsInner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            barTitle.setPadding(DeviceInfoUtil.getPixelFromDip(15), DeviceInfoUtil.getPixelFromDip(15), DeviceInfoUtil.getPixelFromDip(15), DeviceInfoUtil.getPixelFromDip(15));
                            outerView.addView(barTitle, layoutParamsInner);
                            barTitle.setLabelText(category.title);
                        }
                        view.setTag("header");
                        return view;
                    }

                    @Override
                    public void bindView(DetailSectionHolder section) {
                        // The section's expanded flag drives the category's selection on every
                        // bind, except that required categories are forced back on below.
                        category.isSelectOption = section.expanded;
                        String currency = StringUtil.getFormatCurrency(category.totalCategoryAmount.currency);
                        // An empty display price counts as zero and hides the value; otherwise the
                        // string must parse as a float, and String.valueOf of a parsed 128 gives
                        // "128.0".
                        float price = 0.0f;
                        if (!StringUtil.emptyOrNull(category.totalCategoryAmount.price.getPriceValueForDisplay())) {
                            price = Float.parseFloat(category.totalCategoryAmount.price.getPriceValueForDisplay());
                        }
                        if (category.isSelectOption && price > 0) {
                            String priceStr = String.valueOf(price);
                            SpannableStringBuilder sb = new SpannableStringBuilder();
                            sb.append(currency);
                            sb.append(priceStr);
                            sb.setSpan(
                                    new TextAppearanceSpan(getActivity(), 2131165822),
                                    0, currency.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sb.setSpan(new TextAppearanceSpan(getActivity(), 2131166100),
                                    currency.length(), currency.length() + priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            setValue(sb);
                        } else {
                            setValue("");
                        }
                        if (category.isRequiredCategory) {
                            category.isSelectOption = true;
                            ((TextView) section.contentView.findViewById(R.id.option_require_title)).setText(category.title);
                        } else {
                            CtripSettingSwitchBar barTitle = (CtripSettingSwitchBar) section.contentView.findViewById(1001);
                            if (barTitle != null) {
                                // The listener is removed before the switch is set so that
                                // restoring state during a rebind does not fire onCheckedChanged,
                                // which would log a code and refresh totals.
                                barTitle.setOnCheckdChangeListener(null);
                                barTitle.setSwitchChecked(section.expanded);
                                barTitle.setOnCheckdChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView,
                                                                 boolean isChecked) {
                                        // One change updates both the category and its section,
                                        // shows the load-all header only while the category is on
                                        // and folds it back, so switching off and on again shows
                                        // just the first two options.
                                        category.isSelectOption = section.expanded = isChecked;
                                        if (isChecked) {
                                            pendingLogCode = openLogCodes.get(category.title);
                                            CtripActionLogUtil.logCode(pendingLogCode);
                                        } else {
                                            pendingLogCode = closeLogCodes.get(category.title);
                                            CtripActionLogUtil.logCode(pendingLogCode);
                                        }
                                        for (CategoryBlock block : blocks) {
                                            if (section == block.categoryBar) {
                                                if (block.loadAllBar != null) {
                                                    block.loadAllBar.headerVisible = isChecked;
                                                    block.loadAllBar.expanded = false;
                                                    block.expanded = false;
                                                }
                                                break;
                                            }
                                        }
                                        refreshTotals();
                                        optionAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }

                    // Writes only when the header's first child is a switch bar, so headers built
                    // from the required-title layout are left unchanged.
                    private void setValue(CharSequence ctx) {
                        if (holder.contentView instanceof LinearLayout) {
                            View view = ((LinearLayout) holder.contentView).getChildAt(0);
                            if (view instanceof CtripSettingSwitchBar) {
                                CtripSettingSwitchBar barTitle = (CtripSettingSwitchBar) ((LinearLayout) holder.contentView).getChildAt(0);
                                barTitle.setValueText(ctx);
                            }
                        }
                    }


                    // The header has no footer view.
                    @Override
                    public View createFooterView() {
                        return null;
                    }

                    @Override
                    protected View createContentView() {
                        return super.createContentView();
                    }

                }).build();
        return categoryBar;
    }

    /**
     * Second section holding the options after the second; it starts collapsed and its header is
     * visible only while the category is switched on.
     */
    private void addLoadAllBar(final HotelOptionCatetoryViewModel category, ArrayList<ArrayList<HotelOptionInfViewModel>> list, final CategoryBlock block) {
        SingleAdapter<HotelOptionInfViewModel> itemData2 = (SingleAdapter<HotelOptionInfViewModel>) ListAdapterManager.newInstance()
                .getAdapter(HotelOptionInfViewModel.class, list.get(1));
        DetailSectionHolder loadAllBar = new HeaderItemBuilder()
                .setAdapter(itemData2)
                .setHeaderVisible(category.isSelectOption)
                .setExpanded(false)
                .setSectionItem(new DetailSectionItem("") {

                    @Override
                    public View createView() {
                        // Until the prompt is tapped this returns the load-all prompt as header;
                        // afterwards it returns null.
                        if (!block.expanded) {
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_option_load_all, null);
                            view.setTag("header");
                            return view;
                        }
                        return null;
                    }

                    @Override
                    public void bindView(DetailSectionHolder section) {
                        if (!block.expanded) {
                            LinearLayout view = (LinearLayout) section.contentView.findViewById(R.id.load_all);
                            if (view != null) {
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Marks the block expanded, hides the prompt and opens the
                                        // section so the remaining options show below the first
                                        // two; only the category switch resets this.
                                        block.expanded = true;
                                        section.headerVisible = false;
                                        section.expanded = true;
                                        String showLogCode = showAllLogCodes.get(category.title);
                                        if (!StringUtil.emptyOrNull(showLogCode))
                                            CtripActionLogUtil.logCode(showLogCode);
                                        optionAdapter.notifyDataSetChanged();
                                    }
                                });

                            }
                        }
                    }

                    @Override
                    public View createFooterView() {
                        return null;
                    }

                    @Override
                    protected View createContentView() {
                        return super.createContentView();
                    }

                }).build();
        optionAdapter.addSection(loadAllBar);
        block.loadAllBar = loadAllBar;
    }

    /**
     * Required categories keep all options in one list; others get the first two, plus a second
     * list when more exist. Five options give [o0,o1] and [o2,o3,o4]; two give only [o0,o1]; none
     * give one empty list.
     */
    private ArrayList<ArrayList<HotelOptionInfViewModel>> splitOptions(final HotelOptionCatetoryViewModel category) {
        ArrayList<ArrayList<HotelOptionInfViewModel>> list = new ArrayList<ArrayList<HotelOptionInfViewModel>>();
        ArrayList<HotelOptionInfViewModel> infos = new ArrayList<HotelOptionInfViewModel>();
        if (category.isRequiredCategory) {
            list.add(category.optionInfoList);
        } else {
            for (int i = 0; i < category.optionInfoList.size(); i++) {
                if (i < 2) {
                    infos.add(category.optionInfoList.get(i));
                } else {
                    break;
                }
            }
            list.add(infos);
            if (category.optionInfoList.size() > 2) {
                ArrayList<HotelOptionInfViewModel> infos2 = new ArrayList<HotelOptionInfViewModel>();
                for (int i = 2; i < category.optionInfoList.size(); i++) {
                    infos2.add(category.optionInfoList.get(i));
                }
                list.add(infos2);
            }
        }
        return list;
    }

    /**
     * Ties a category header to its optional load-all section; expanded records that the prompt
     * was tapped.
     */
    class CategoryBlock {
        private DetailSectionHolder categoryBar;
        private DetailSectionHolder loadAllBar;
        private boolean expanded;
    }

    public void setResultCallBack(ResultCallback callBack) {
        this.resultCallback = callBack;
    }

    /**
     * Only the first returned price is displayed and only when above zero; with no switched-on
     * category or a zero first price the bar shows "￥" and "0".
     */
    private void refreshTotals() {
        selectedCategories.clear();
        for (HotelOptionCatetoryViewModel category : categories) {
            if (category.isSelectOption) {
                selectedCategories.add(category);
            }
        }
        selectedTinyPrices = HotelOptionInfViewModel.selectHotelOption(selectedCategories);
        if (selectedTinyPrices != null && selectedTinyPrices.size() > 0
                && selectedTinyPrices.get(0).price.priceValue > 0) {
            HotelTinyPriceViewModel priceViewModel = selectedTinyPrices.get(0);
            submitView.setCurrencySign(StringUtil.getFormatCurrency(priceViewModel.currency));
            submitView.setPrice(priceViewModel.price.getPriceValueForDisplay());
        } else {
            submitView.setCurrencySign("￥");
            submitView.setPriceForSpannable(new SpannableStringBuilder("0"));
        }
    }

    private void bindQuantity(final HotelOptionInfViewModel option, final ChildViewHolder holder) {
        final HotelAdditionalOptionViewModel hotelOptionInformation = option.hotelOptionInformation;
        // Both buttons are turned off for a fixed required option or when min equals max;
        // otherwise the limits below may still turn one off.
        if (hotelOptionInformation.requireType == HotelAdditionalOptionViewModel.OptionRequireType.RequireNoChange
                || hotelOptionInformation.maxQuantity == hotelOptionInformation.minQuantity) {
            holder.plusSubView.setPlusBtnEnable(false);
            holder.plusSubView.setSubBtnEnable(false);
        } else {
            holder.plusSubView.setPlusBtnEnable(true);
            holder.plusSubView.setSubBtnEnable(true);
        }
        holder.plusSubView.setMinNum(hotelOptionInformation.minQuantity);
        holder.plusSubView.setMaxNum(hotelOptionInformation.maxQuantity);
        holder.plusSubView.setNum(option.selectedCount);
        // With min 1, max 3 and count 1 only plus works; at count 3 only minus works.
        if (hotelOptionInformation.maxQuantity <= option.selectedCount) {
            holder.plusSubView.setPlusBtnEnable(false);
        }
        if (hotelOptionInformation.minQuantity >= option.selectedCount) {
            holder.plusSubView.setSubBtnEnable(false);
        }

        holder.plusSubView.setPlusSubCallBackListener(new CtripPlusSubView.PlusSubCallBackListenre() {

            @Override
            public void onSubClick() {
                // Minus subtracts minQuantitySet and stops at 0, not at minQuantity: with step 2,
                // a count of 3 becomes 1 and then 0.
                lastQuantity = option.selectedCount = option.selectedCount - option.hotelOptionInformation.minQuantitySet;
                if (option.selectedCount < 0) {
                    lastQuantity = option.selectedCount = 0;
                }
                HotelOptionCatetoryViewModel category = findCategory(option);
                // In the ticket category each minus press removes one trailing customer block
                // while more than one remains, whatever the step size.
                if (THE_TICKET.equals(category.title)) {
                    ArrayList<ArrayList<HotelTicketCustomerInfo>> customerInfoList = option.hotelOptionInformation.ticketOption.customerInfoList;
                    int customerSize = customerInfoList.size();
                    if (customerSize > 1) {
                        customerInfoList.remove(customerInfoList.get(customerSize - 1));
                    }
                }
                logMinusCode(category);
                refreshTotals();
                optionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPlusClick() {
                // The handler sets no upper limit itself; further presses stop only because the
                // rebind turns plus off once the count reaches maxQuantity.
                lastQuantity = option.selectedCount = option.selectedCount + option.hotelOptionInformation.minQuantitySet;
                HotelOptionCatetoryViewModel category = findCategory(option);
                for (HotelOptionInfViewModel otherState : category.optionInfoList) {
                    // TextUtils.equals treats two nulls as equal, so options without a group name
                    // also clear one another when one is increased.
                    if (otherState != option && TextUtils.equals(otherState.hotelOptionInformation.groupName, option.hotelOptionInformation.groupName)) {
                        otherState.selectedCount = 0;
                    }
                }
                if (THE_TICKET.equals(category.title)) {
                    // At most one block is added per press, copying field names and hints from
                    // block 0 with empty values, and only while blocks are fewer than the count,
                    // the fill limit is not O and a first block exists. With step 2 and one block,
                    // the first press brings the count to 2 and the blocks to 2.
                    if (option.hotelOptionInformation.ticketOption.customerInfoList.size() < option.selectedCount
                            && option.hotelOptionInformation.ticketOption.fillInNumberLimit != HotelTicketLimitEnum.O
                            && option.hotelOptionInformation.ticketOption.customerInfoList.size() > 0) {
                        ArrayList<HotelTicketCustomerInfo> cusInfo = option.hotelOptionInformation.ticketOption.customerInfoList.get(0);
                        ArrayList<HotelTicketCustomerInfo> newCusInfo = new ArrayList<>();
                        for (HotelTicketCustomerInfo info : cusInfo) {
                            HotelTicketCustomerInfo newCus = new HotelTicketCustomerInfo();
                            newCus.itemName = info.itemName;
                            newCus.hintText = info.hintText;
                            newCusInfo.add(newCus);
                        }
                        option.hotelOptionInformation.ticketOption.customerInfoList.add(newCusInfo);
                    }
                }
                refreshTotals();
                logPlusCode(category);
                optionAdapter.notifyDataSetChanged();
            }
        });
    }

    private void bindRemarkRow(final HotelOptionInfViewModel option, final ChildViewHolder holder) {
        final HotelAdditionalOptionViewModel hotelOptionInformation = option.hotelOptionInformation;
        // Only remark-enabled options show the remark row; other rows keep the freshly inflated
        // layout's visibility.
        if (hotelOptionInformation.allowedRemark) {
            holder.remarkContainer.setVisibility(View.VISIBLE);
            holder.remarkBar.setLabelWidth(100);
            holder.remarkBar.setEditorHint(hotelOptionInformation.remarkNotice);
            if (StringUtil.emptyOrNull(option.customerRemark)) {
                // An empty remark takes focus only in the first such row bound in this fragment's
                // lifetime.
                if (!remarkFocusGiven) {
                    remarkFocusGiven = true;
                    holder.remarkBar.getmEditText().requestFocus();
                }
            } else if (option.customerRemark.equals(falseMarker)) {
                // Clearing the marker means that, if the user still types nothing, the next submit
                // finds the remark empty and flags it again.
                option.customerRemark = "";
                holder.remarkBar.setBackgroundColor(getResources().getColor(R.color.hotel_order_people));
                if (!remarkHintShown) {
                    remarkHintShown = true;
                    holder.remarkBar.requestEditFocus();
                    CommonUtil.showToast(HotelUtils.getStringFromId(R.string.plz_input_remarks_info));
                }
            } else if (!StringUtil.emptyOrNull(option.customerRemark)) {
                // The saved text is restored before the watcher is attached, so restoring it
                // neither logs a code nor rewrites the model.
                holder.remarkBar.setEditorText(option.customerRemark);
            }
            holder.remarkBar.setEditorWatchListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit, so the remark is stored and a log code sent per
                    // keystroke, with "c_remark" for titles outside the four labels.
                    option.customerRemark = s.toString();
                    HotelOptionCatetoryViewModel category = findCategory(option);
                    if (category != null) {
                        String logCode = remarkLogCodes.get(category.title);
                        if (!StringUtil.emptyOrNull(logCode))
                            CtripActionLogUtil.logCode(logCode);
                        else
                            CtripActionLogUtil.logCode("c_remark");
                    }
                }
            });

        }
    }

    /**
     * Logs nothing for a null category or a title that has no plus code.
     */
    private void logPlusCode(HotelOptionCatetoryViewModel category) {
        if (category != null) {
            String logCode = plusLogCodes.get(category.title);
            if (!StringUtil.emptyOrNull(logCode))
                CtripActionLogUtil.logCode(logCode);
        }
    }

    /**
     * Logs nothing for a null category or a title that has no minus code.
     */
    private void logMinusCode(HotelOptionCatetoryViewModel category) {
        if (category != null) {
            String logCode = minusLogCodes.get(category.title);
            if (!StringUtil.emptyOrNull(logCode))
                CtripActionLogUtil.logCode(logCode);
        }
    }

    private void bindTicketRow(HotelOptionInfViewModel option, final ChildViewHolder holder) {
        // Overwrites the shared ticket fields, so with several ticket rows the picker and
        // setSelectDate act on the last row bound. Each label is date, weekday and the option
        // price, separated by tabs, so every date shows the same price.
        ticketInfo = option.hotelOptionInformation.ticketOption;
        ticketDateLabels.clear();
        for (HotelUseDateItemModel useDateItemModel : ticketInfo.useDateList) {
            StringBuilder labelBuilder = new StringBuilder();
            labelBuilder.append(DateUtil.CalendarStrBySimpleDateFormat(useDateItemModel.currentDate, 7));
            labelBuilder.append("\t").append(DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(useDateItemModel.currentDate))).
                    append("\t").append(StringUtil.getFormatCurrency(option.hotelOptionInformation.currencyCode)
                    + option.hotelOptionInformation.amount.getPriceValueForDisplay());
            ticketDateLabels.add(labelBuilder.toString());
        }

        holder.ticketContainer.setVisibility(View.VISIBLE);
        holder.ticketContainer.removeAllViews();
        // Inflating with a non-null root attaches the layout to the container and returns that
        // container, so viewTicket is the ticket container itself.
        LinearLayout viewTicket = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.hotel_option_ticket_layout, holder.ticketContainer);
        ticketDateBar = (CtripCommonInfoBar) viewTicket.findViewById(R.id.ticket_date);
        // A stored date index past the end of the list leaves the date bar empty.
        if (ticketInfo.selectedUseDate < ticketDateLabels.size()) {
            ticketDateBar.setValueText(ticketDateLabels.get(ticketInfo.selectedUseDate));
        }
        ticketDateBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_ticket_date");
                // The picker starts at selectedDateIndex, which only setSelectDate updates, not at
                // the row's selectedUseDate.
                startListDialog(getActivity(), ticketDateLabels, "使用日期", selectedDateIndex, SELECT_DATE);
            }
        });

        LinearLayout llTicketContainer = (LinearLayout) viewTicket.findViewById(R.id.ticket_info_container);

        // One customer block per selected unit, except that limit O shows a single block. Blocks
        // beyond the list repeat block 0 without a divider: count 3 with two blocks renders block
        // 0, line, block 1, line, block 0.
        int customerSize = option.selectedCount;
        // 一单：customerSize为1
        if (ticketInfo.fillInNumberLimit == HotelTicketLimitEnum.O) {
            customerSize = 1;
        }
        for (int i = 0; i < customerSize; i++) {
            if (i < ticketInfo.customerInfoList.size()) {
                addCustomerRows(ticketInfo, llTicketContainer, i);

                // 最后一个渲染的view不需要再渲染上面的间隔横线
                if (i != customerSize - 1) {
                    LayoutInflater.from(getActivity()).inflate(
                            R.layout.hotel_order_line_layout, llTicketContainer);
                }
            } else if (ticketInfo.customerInfoList.size() > 0) {
                addCustomerRows(ticketInfo, llTicketContainer, 0);
            }

        }
    }

    /**
     * Adds one editable bar per field of the chosen block, with dividers between fields;
     * customerNames must already have been set by setAttachServiceList.
     */
    private void addCustomerRows(HotelTicketOptionInformationViewModel ticketInfo, LinearLayout llTicketContainer, int position) {

        int titleRow = ticketInfo.customerInfoList.get(position).size();
        String fillText = "";
        if (position < customerNames.size())
            fillText = customerNames.get(position);
        for (int row = 0; row < titleRow; row++) {
            // 添加每一个projectItem
            llTicketContainer.addView(
                    createCustomerBar(ticketInfo.customerInfoList.get(position).get(row), fillText));
            // 非最后一项添加横线
            if (row != titleRow - 1) {
                // The divider is inflated without a parent and added with explicit 1dp height and
                // 15dp side margins.
                View view = LayoutInflater.from(getActivity()).inflate(
                        R.layout.hotel_order_line_layout, null);
                LinearLayout.LayoutParams paramsLine = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DeviceInfoUtil.getPixelFromDip(1));
                paramsLine.setMargins(DeviceInfoUtil.getPixelFromDip(15), 0,
                        DeviceInfoUtil.getPixelFromDip(15), 0);
                llTicketContainer.addView(view, paramsLine);
            }
        }
    }

    private CtripEditableInfoBar createCustomerBar(final HotelTicketCustomerInfo customerInfo, String fillText) {
        CtripEditableInfoBar customerBar = new CtripEditableInfoBar(getActivity());
        // The highlight is cleared as soon as it is drawn, so it appears only on the first bind
        // after a failed submit.
        if (customerInfo.isHighLight) {
            customerBar.setBackgroundColor(Color.parseColor("#fff9e6"));
            customerInfo.isHighLight = false;
        }
        customerBar.setPadding(DeviceInfoUtil.getPixelFromDip(15),
                DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(15),
                DeviceInfoUtil.getPixelFromDip(10));
        customerBar.setTitleStyle(2131165776);
        customerBar.setEditorTextStyle(2131166017);
        customerBar.setEditorHintColor(Color.parseColor("#cccccc"));
        customerBar.setLabelWidth(DeviceInfoUtil.getPixelFromDip(100));
        customerBar.setTitleText(customerInfo.itemName);
        // Prefill applies only while the last pressed count is below 2, and only to empty
        // contact-number or ticket-person fields; the prefilled value is also stored in the model
        // so validation passes.
        if (lastQuantity < 2) {
            if (CONTACTS_NUMBER.equals(customerInfo.itemName) && StringUtil.emptyOrNull(customerInfo.itemValue) && !StringUtil.emptyOrNull(contactPhone)) {
                customerBar.setEditorText(contactPhone);
                customerInfo.itemValue = contactPhone;
            } else if (TAKE_THE_TICKET_PERSON.equals(customerInfo.itemName) && StringUtil.emptyOrNull(customerInfo.itemValue) && !StringUtil.emptyOrNull(fillText)) {
                customerBar.setEditorText(fillText);
                customerInfo.itemValue = fillText;
            } else {
                customerBar.setEditorText(customerInfo.itemValue);
            }
        } else {
            customerBar.setEditorText(customerInfo.itemValue);
        }
        customerBar.setEditorHint(customerInfo.hintText);
        customerBar.setEditorWatchListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is written back to the model the submit check reads.
                customerInfo.itemValue = s.toString();
            }
        });
        return customerBar;
    }

    /**
     * Until a ticket row has been bound the label list is empty and any non-negative index is
     * ignored; otherwise the last bound row's date bar, its selectedUseDate and the picker index
     * all change.
     */
    public void setSelectDate(int selectedDate) {
        if (ticketDateLabels.size() > selectedDate) {
            ticketDateBar.setValueText(ticketDateLabels.get(selectedDate));
            ticketInfo.selectedUseDate = selectedDate;
            selectedDateIndex = selectedDate;
        }
    }

    /**
     * 启动 单选列表的dialog
     *
     * @param options  数据集
     */
    public static void startListDialog(Activity activity, ArrayList options, String title, int selectedIndex, int requestCode) {
        // Builds an implicit pick intent with a custom MIME type, limited to this app's package so
        // only its own activity can answer; the result goes to the activity with the given request
        // code.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.putStringArrayListExtra("options", options);
        intent.putExtra("current_index", selectedIndex);
        intent.putExtra("title", title);
        // - 设置标题的gravity
        intent.putExtra("title_gravity", Gravity.CENTER);
        intent.putExtra("pick_item_gravity", Gravity.CENTER);
        // 设置Pick_Item字体大小
        intent.putExtra("pick_item_size", 15);
        intent.setType("ctrip.android.data/option");
        intent.setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Binds option rows for the section adapters; only the two-argument bindView does work.
     */
    public class ChildItemAdapter implements ViewFactory<HotelOptionInfViewModel> {

        @Override
        public void bindView(View rootView, final HotelOptionInfViewModel item, HotelOptionInfViewModel preItem) {

        }

        @Override
        public void bindView(View rootView, final HotelOptionInfViewModel item) {
            ChildViewHolder holder = (ChildViewHolder) rootView.getTag();
            if (holder != null) {
                HotelAdditionalOptionViewModel hotelOptionInformation = item.hotelOptionInformation;
                // The minimum-count tip is shown only for required option types; rows are inflated
                // fresh, so other rows keep the layout's default tip visibility.
                if (hotelOptionInformation.requireType == HotelAdditionalOptionViewModel.OptionRequireType.RequireCanChange
                        || hotelOptionInformation.requireType == HotelAdditionalOptionViewModel.OptionRequireType.RequireNoChange) {
                    holder.tipView.setVisibility(View.VISIBLE);
                    holder.tipView.setText(HotelUtils.getString2FormatFromId(R.string.hotel_only_bug_num_tip, String.valueOf(hotelOptionInformation.minQuantity)));
                }
                holder.nameView.setText(hotelOptionInformation.optionName);
                bindRemarkRow(item, holder);
                bindChildDetails(item, holder);
                HotelOptionCatetoryViewModel category = findCategory(item);

                // The ticket block is drawn only for a selected option in the category titled
                // "门票"; any other row has its ticket container emptied.
                if (item.selectedCount > 0 && "门票".equals(category.title)) {
                    bindTicketRow(item, holder);
                } else {
                    holder.ticketContainer.removeAllViews();
                }
                bindQuantity(item, holder);
                // Arguments go in as currency code then display amount; formatPrice styles them as
                // currency and number.
                holder.priceView.setText(formatPrice(
                        hotelOptionInformation.currencyCode,
                        hotelOptionInformation.amount.getPriceValueForDisplay()));
            }
        }

        /**
         * Shows the description and, once laid out, collapses anything longer than two lines with
         * a trailing drawable.
         */
        private void bindChildDetails(final HotelOptionInfViewModel option, final ChildViewHolder holder) {
            final HotelAdditionalOptionViewModel hotelOptionInformation = option.hotelOptionInformation;
            holder.illustrateView.setText(hotelOptionInformation.hotelDescription);
            holder.illustrateView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                boolean laidout = false;
                @Override
                public void onGlobalLayout() {
                    // The flag stops a repeat run if another layout pass arrives before removing
                    // the listener takes effect.
                    if (!laidout) {
                        laidout = true;
                        holder.illustrateView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int line = holder.illustrateView.getLineCount();
                        if (line > 2) {
                            // The fragment may be detached by the time layout happens, and
                            // getResources needs an attached fragment.
                            if (getActivity() != null) {
                                Drawable drawable = getResources().getDrawable(2130838473);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                holder.illustrateView.setCompoundDrawables(null, null, drawable, null);
                                holder.illustrateView.setEnabled(true);
                                holder.illustrateView.setMaxLines(2);
                            }
                        }
                    }
                }
            });
            holder.illustrateView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Logs the category's instruction code, or "c_instruction" when the title has
                    // none, then opens the full text.
                    HotelOptionCatetoryViewModel category = findCategory(option);
                    if (category != null) {
                        String logCode = instructionLogCodes.get(category.title);
                        if (!StringUtil.emptyOrNull(logCode))
                            CtripActionLogUtil.logCode(logCode);
                        else
                            CtripActionLogUtil.logCode("c_instruction");
                    }
                    showIllustrate(hotelOptionInformation.hotelDescription);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Every option row reports the same view type, derived from the class's hash code.
            return HotelOptionInfViewModel.class.hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is inflated anew too: bindView adds a remark watcher and shows the tip
            // without clearing those of the option the row showed before, and a row of another
            // kind holds no ChildViewHolder.
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_order_option_child_item, null);
            // The holder caches the row's subviews and travels as the view tag, which bindView
            // reads back.
            ChildViewHolder holder = new ChildViewHolder();
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.option_price);
            holder.remarkBar = (CtripEditableInfoBar) convertView
                    .findViewById(R.id.option_remark);
            holder.remarkContainer = (LinearLayout) convertView.findViewById(R.id.remark_container);
            holder.illustrateView = (TextView) convertView
                    .findViewById(R.id.option_item_illustrate);
            holder.plusSubView = (CtripPlusSubView) convertView
                    .findViewById(R.id.plus_sub_view);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.option_child_name);
            holder.tipView = (TextView) convertView
                    .findViewById(R.id.option_show_tip);
            holder.ticketContainer = (LinearLayout) convertView.findViewById(R.id.option_ticket_container);
            convertView.setTag(holder);
            return convertView;
        }
    }


    /**
     * Subviews of one option row; bindView and the bind helpers fill them.
     */
    public static class ChildViewHolder {
        private TextView illustrateView;
        private CtripPlusSubView plusSubView;
        private TextView nameView;
        private TextView priceView;
        private CtripEditableInfoBar remarkBar;
        private LinearLayout remarkContainer;
        private TextView tipView;
        private LinearLayout ticketContainer;
    }

    /**
     * Receives the working category list and the price list after a submit passes validation.
     */
    public interface ResultCallback {
        void onSelected(ArrayList<HotelOptionCatetoryViewModel> list, ArrayList<HotelTinyPriceViewModel> priceList);
    }
}
