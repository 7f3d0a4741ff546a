/*
 * Lets the user pick paid add-on services for a hotel order, such as extra beds, breakfast, car
 * use or tickets, and shows the running total. setOrderData copies the passed categories into
 * categoryList, and buildRows turns each one into a header section plus an optional "more" section
 * inside one SectionAdapter. Row bindings done from the listener classes call back into
 * bindPlusMinus, bindRemark and bindTicket through the static accessors, and those edit the option
 * models in place. refreshPrice recomputes the total from every category marked isSelectOption.
 * The submit button notifies the OrderOptionListener and pops this fragment off the back stack.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.enumclass.HotelTicketLimitEnum;
import ctrip.android.hotel.model.model.HotelUseDateItemModel;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.HeaderItemBuilder;
import ctrip.android.hotel.view.inland.ShowIllustrateActivity;
import ctrip.android.hotel.view.inland.list2.DisplaySettings;
import ctrip.android.hotel.view.inland.list2.HotelListAdapterFactory;
import ctrip.android.hotel.view.inland.list2.ItemListAdapter;
import ctrip.android.hotel.view.inland.list2.SectionAdapter;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelAdditionalOptionViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelTicketCustomerInfo;
import ctrip.android.hotel.order.bean.viewmodel.HotelTicketOptionInformationViewModel;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.ui.CtripSubmitOrderViewV2;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelOrderAttachServiceFragment extends CtripBaseFragmentV2
  implements CtripTitleView.OnTitleClickListener
{
  public static final String phoneNumberTitle = HotelUtils.getString(ctrip.android.hotel.R.string.hotel_phone_number);
  public static final String ticketPersonTitle = HotelUtils.getString(ctrip.android.hotel.R.string.hotel_take_the_ticket_person);
  public static final String ticketTitle = HotelUtils.getString(ctrip.android.hotel.R.string.hotel_the_ticket);
  /**
   * Static, so it is shared by every instance. setOrderData sets it and buildPriceText reads it
   * for the "(N晚)" suffix, and the last non-empty night count passed in wins.
   */
  private static String nightLabel = "";

  /**
   * Holds the clone() results made in setOrderData. findCategoryByOption matches options by
   * identity, so lookups work only with options taken from these copies.
   */
  ArrayList<HotelOptionCatetoryViewModel> categoryList;
  ArrayList<HotelTinyPriceViewModel> tinyPriceList;
  ListView listView;
  /**
   * Names used, by position, to prefill the ticket-person field of each ticket customer block in
   * addCustomerRows.
   */
  private ArrayList<String> ticketPersonNames;
  private HotelTicketOptionInformationViewModel ticketOption;
  OrderOptionListener listener;
  private CtripTitleView titleView;
  private TextView optionRequireTitleView;
  private CtripSubmitOrderViewV2 submitOrderView;
  private CtripCommonInfoBar ticketDateBar;
  SectionAdapter adapter;
  private ArrayList<HotelOptionCatetoryViewModel> selectedCategories = new ArrayList<HotelOptionCatetoryViewModel>();
  /**
   * Holds one entry per category, in the same order as categoryList. Each entry links that
   * category's header section to its optional "more" section.
   */
  ArrayList<OptionRowHolder> rowHolders = new ArrayList<OptionRowHolder>();
  ArrayList<String> ticketDateTexts = new ArrayList<String>();
  private final String falseSentinel = "$FALSE$";
  private String contactPhone;
  private boolean hasSelectedOption = false;
  boolean remarkHintShown;
  private boolean remarkFocusRequested;
  /**
   * Kept in step with ticketOption.selectedUseDate by selectUseDate.
   */
  int selectedDateIndex;
  int fillStep;
  String pendingValue;
  /**
   * Action-log code tables keyed by the localized category titles set up in the constructor. A
   * category whose title is not one of these four finds no code, so nothing is logged for it.
   */
  HashMap<String, String> openCodes = new HashMap<String, String>();
  HashMap<String, String> closeCodes = new HashMap<String, String>();
  private HashMap<String, String> plusCodes = new HashMap<String, String>();
  private HashMap<String, String> minusCodes = new HashMap<String, String>();
  HashMap<String, String> instructionCodes = new HashMap<String, String>();
  HashMap<String, String> remarkCodes = new HashMap<String, String>();
  HashMap<String, String> showAllCodes = new HashMap<String, String>();
  private final String addBedName = HotelUtils.getString(ctrip.android.hotel.R.string.hotel_add_bed);
  private final String addBreakfastName = HotelUtils.getString(ctrip.android.hotel.R.string.hotel_add_beakfast);
  private final String useCarName = HotelUtils.getString(ctrip.android.hotel.R.string.hotel_use_car);
  private final String ticketName = HotelUtils.getString(ctrip.android.hotel.R.string.hotel_the_ticket);
  private View.OnClickListener submitClickListener;

  /**
   * Only fills the log-code tables and the submit handler. Data arrives later through
   * setOrderData.
   */
  public HotelOrderAttachServiceFragment()
  {
    this.openCodes.put(this.addBedName, "c_bed_open");
    this.closeCodes.put(this.addBedName, "c_bed_close");

    this.openCodes.put(this.addBreakfastName, "c_breakfast_open");
    this.closeCodes.put(this.addBreakfastName, "c_breakfast_close");

    this.openCodes.put(this.useCarName, "c_car_open");
    this.closeCodes.put(this.useCarName, "c_car_close");

    this.openCodes.put(this.ticketName, "c_ticket_open");
    this.closeCodes.put(this.ticketName, "c_ticket_close");

    this.plusCodes.put(this.addBedName, "c_bed_plus");
    this.minusCodes.put(this.addBedName, "c_bed_minus");

    this.plusCodes.put(this.addBreakfastName, "c_breakfast_plus");
    this.minusCodes.put(this.addBreakfastName, "c_breakfast_minus");

    this.plusCodes.put(this.useCarName, "c_car_plus");
    this.minusCodes.put(this.useCarName, "c_car_minus");

    this.plusCodes.put(this.ticketName, "c_ticket_plus");
    this.minusCodes.put(this.ticketName, "c_ticket_minus");

    this.instructionCodes.put(this.addBedName, "c_bed_instruction");
    this.instructionCodes.put(this.addBreakfastName, "c_breakfast_instruction");
    this.instructionCodes.put(this.useCarName, "c_car_instruction");
    this.instructionCodes.put(this.ticketName, "c_ticket_instruction");

    this.remarkCodes.put(this.addBedName, "c_bed_remark");
    this.remarkCodes.put(this.addBreakfastName, "c_c_breakfast_remark");
    this.remarkCodes.put(this.useCarName, "c_car_remark");
    this.remarkCodes.put(this.ticketName, "c_ticket_remark");

    this.showAllCodes.put(this.addBedName, "c_bed_showall");
    this.showAllCodes.put(this.addBreakfastName, "c_breakfast_showall");
    this.showAllCodes.put(this.useCarName, "c_car_showall");
    this.showAllCodes.put(this.ticketName, "c_ticket_showall");

    // Confirming closes the page and tells the order page, which prices the picked options.
    this.submitClickListener = new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        if (listener != null)
          listener.onOptionsConfirmed();
        if (getFragmentManager() != null)
          getFragmentManager().popBackStack();
      }
    };
  }

  // Accessors used by the listener classes of this fragment
  static HotelOptionCatetoryViewModel findCategory(HotelOrderAttachServiceFragment fragment, HotelOptionInfViewModel option)
  {
    return fragment.findCategoryByOption(option);
  }

  /**
   * Delegates to buildPriceText, which also reads the static nightLabel.
   */
  static CharSequence formatPriceText(String currencyCode, String priceText)
  {
    return buildPriceText(currencyCode, priceText);
  }

  static void bindRemarkRow(HotelOrderAttachServiceFragment fragment, HotelOptionInfViewModel option, OptionViewHolder holder)
  {
    fragment.bindRemark(option, holder);
  }

  static void showIllustrate(HotelOrderAttachServiceFragment fragment, String message)
  {
    fragment.openIllustrate(message);
  }

  static void bindQuantityRow(HotelOrderAttachServiceFragment fragment, HotelOptionInfViewModel option, OptionViewHolder holder)
  {
    fragment.bindPlusMinus(option, holder);
  }

  /**
   * The bundle is attached as fragment arguments. Categories, phone and names still have to be
   * supplied through setOrderData.
   */
  public static HotelOrderAttachServiceFragment newInstance(Bundle bundle)
  {
    HotelOrderAttachServiceFragment fragment = new HotelOrderAttachServiceFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // Pan mode shifts the window rather than resizing it when the keyboard opens, so the list
    // layout keeps its size while a remark or customer field is being edited.
    this.PageCode = "hotel_option";
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
  }

  /**
   * Reuses an adapter that setOrderData may already have built. It ends with refreshPrice so the
   * total bar matches the current selection, which relies on categoryList having been filled
   * first.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    View view = inflater.inflate(ctrip.android.hotel.R.layout.hotel_order_option, null);
    this.titleView = ((CtripTitleView)view.findViewById(ctrip.android.hotel.R.id.hotel_order_attach_service_title));
    this.titleView.setOnTitleClickListener(this);
    this.listView = ((ListView)view.findViewById(ctrip.android.hotel.R.id.attach_service_container));
    this.optionRequireTitleView = ((TextView)view.findViewById(ctrip.android.hotel.R.id.option_require_title));
    this.submitOrderView = ((CtripSubmitOrderViewV2)view.findViewById(ctrip.android.hotel.R.id.hotel_option_submit_order));
    this.submitOrderView.setCostDetailBtnGone(true);
    this.submitOrderView.setOnSubmitClickListener(this.submitClickListener);
    if (this.adapter == null)
      this.adapter = new SectionAdapter();
    this.listView.setAdapter(this.adapter);
    this.listView.setItemsCanFocus(true);
    refreshPrice();
    return view;
  }

  private void openIllustrate(String message)
  {
    Intent intent = new Intent(getActivity(), ShowIllustrateActivity.class);
    intent.putExtra("message", message);
    startActivity(intent);
  }

  /**
   * Scans every option of every category and compares references, returning the first category
   * that holds this exact option object. It returns null when nothing matches.
   */
  private HotelOptionCatetoryViewModel findCategoryByOption(HotelOptionInfViewModel option)
  {
    for (HotelOptionCatetoryViewModel category : this.categoryList)
    {
      for (HotelOptionInfViewModel item : category.optionInfoList)
      {
        if (item == option)
          return category;
      }
    }
    return null;
  }

  /**
   * Builds currency, then price, then nights as one string with a separate text appearance over
   * each piece. For example, currency "¥", price "200" and nightLabel "2" give "¥200(2晚)", with
   * spans over [0,1), [1,4) and [4,9).
   */
  private static CharSequence buildPriceText(String currencyCode, String priceText)
  {
    String currency = StringUtil.getFormatCurrency(currencyCode);
    String nights = "(" + nightLabel + "晚)";
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(currency).append(priceText).append(nights);
    CtripBaseApplication application = CtripBaseApplication.getInstance();
    builder.setSpan(new TextAppearanceSpan(application, 2131165482), 0, currency.length(), 33);
    builder.setSpan(new TextAppearanceSpan(application, 2131165797), currency.length(), currency.length() + priceText.length(), 33);
    builder.setSpan(new TextAppearanceSpan(application, 2131165755), currency.length() + priceText.length(), builder.length(), 33);
    return builder;
  }

  /**
   * Hides the soft keyboard for whatever view holds focus. It returns early when the fragment is
   * detached or nothing is focused.
   */
  public void onLogoClick(View view)
  {
    if ((getActivity() == null) || (getActivity().getCurrentFocus() == null))
      return;
    ((InputMethodManager)getActivity().getSystemService("input_method")).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
  }

  public void onTitleClick(View view)
  {
  }

  public void onButtonClick(View view)
  {
  }

  /**
   * Replaces all displayed data. It registers the item change listener, rebuilds categoryList,
   * clears the old sections and row holders so a second call does not duplicate rows, then
   * rebuilds and refreshes the list.
   */
  public void setOrderData(ArrayList<HotelOptionCatetoryViewModel> categories, String nightCount, String contactPhone, ArrayList<String> ticketPersonNames)
  {
    this.contactPhone = contactPhone;
    this.ticketPersonNames = ticketPersonNames;
    DisplaySettings.getInstance().register(HotelOptionInfViewModel.class, new OptionItemChangeListener(this));
    if (this.categoryList == null)
      this.categoryList = new ArrayList<HotelOptionCatetoryViewModel>();
    else
      this.categoryList.clear();
    for (HotelOptionCatetoryViewModel category : categories)
    {
      // A category whose clone() throws is left out of categoryList after its stack trace is
      // printed, so it gets no rows at all.
      try
      {
        this.categoryList.add(category.clone());
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
      // Checked inside the loop, so with an empty category list nightLabel keeps its earlier
      // value.
      if (!StringUtil.emptyOrNull(nightCount))
        nightLabel = nightCount;
    }
    if (this.adapter == null)
      this.adapter = new SectionAdapter();
    else
      this.adapter.clearSections();
    // Must be cleared together with the adapter sections, because buildRows appends a new holder
    // for every category.
    this.rowHolders.clear();
    buildRows();
    this.adapter.notifyDataSetChanged();
  }

  private void buildRows()
  {
    // Computes hasSelectedOption for each category just before createCategoryWidget reads it. The
    // field acts as a hidden argument, so it must be set before that call.
    for (HotelOptionCatetoryViewModel category : this.categoryList)
    {
      // hasSelectedOption decides whether the category's header starts expanded. A selected
      // category opens only when one of its own options is above zero.
      if (category.isSelectOption)
      {
        this.hasSelectedOption = false;
        for (HotelOptionInfViewModel option : category.optionInfoList)
        {
          if (option.selectedCount > 0)
          {
            this.hasSelectedOption = true;
            break;
          }
        }
      }
      else
      {
        if (category.isRequiredCategory)
        {
          // A required category is forced into the selected set, so refreshPrice always prices it
          // and its header starts expanded.
          category.isSelectOption = true;
          this.hasSelectedOption = true;
        }
        else
        {
          this.hasSelectedOption = false;
        }
      }
      // The first group always exists, even as an empty list, so get(0) is valid. A second group
      // exists only for optional categories with more than two options.
      ArrayList<ArrayList<HotelOptionInfViewModel>> optionGroups = splitOptions(category);
      DetailSectionHolder section = createCategoryWidget(category, HotelListAdapterFactory.getInstance().createAdapter(HotelOptionInfViewModel.class, optionGroups.get(0)));
      this.adapter.addSection(section);
      OptionRowHolder rowHolder = new OptionRowHolder(this);
      rowHolder.headerSection = section;
      if (optionGroups.size() > 1)
        addSecondaryRow(category, optionGroups, rowHolder);
      this.rowHolders.add(rowHolder);
    }
  }

  private DetailSectionHolder createCategoryWidget(HotelOptionCatetoryViewModel category, ItemListAdapter<HotelOptionInfViewModel> listAdapter)
  {
    // Header sections are always shown. They start expanded according to hasSelectedOption as set
    // by buildRows.
    return new HeaderItemBuilder().setAdapter(listAdapter).setShown(true).setExpanded(this.hasSelectedOption).setSectionItem(new CategoryHeaderListener(this, "", category)).build();
  }

  /**
   * The "more" section stays hidden unless the category is selected and always starts collapsed.
   * Its listener gets the row holder so it can reach this section.
   */
  private void addSecondaryRow(HotelOptionCatetoryViewModel category, ArrayList<ArrayList<HotelOptionInfViewModel>> optionGroups, OptionRowHolder rowHolder)
  {
    ItemListAdapter<HotelOptionInfViewModel> listAdapter = HotelListAdapterFactory.getInstance().createAdapter(HotelOptionInfViewModel.class, optionGroups.get(1));
    DetailSectionHolder section = new HeaderItemBuilder().setAdapter(listAdapter).setShown(category.isSelectOption).setExpanded(false).setSectionItem(new MoreOptionsListener(this, "", rowHolder, category)).build();
    this.adapter.addSection(section);
    rowHolder.moreSection = section;
  }

  // Optional categories show the first two options, the rest go into a second group
  private ArrayList<ArrayList<HotelOptionInfViewModel>> splitOptions(HotelOptionCatetoryViewModel category)
  {
    // Examples: a required category with 5 options gives one group of 5. An optional one with 5
    // gives [0,1] and [2,3,4]. An optional one with 2 gives one group of 2 and no "more" row.
    ArrayList<ArrayList<HotelOptionInfViewModel>> groups = new ArrayList<ArrayList<HotelOptionInfViewModel>>();
    ArrayList<HotelOptionInfViewModel> firstGroup = new ArrayList<HotelOptionInfViewModel>();
    if (category.isRequiredCategory)
    {
      groups.add(category.optionInfoList);
    }
    else
    {
      for (int i = 0; (i < category.optionInfoList.size()) && (i < 2); i++)
        firstGroup.add(category.optionInfoList.get(i));
      groups.add(firstGroup);
      if (category.optionInfoList.size() > 2)
      {
        ArrayList<HotelOptionInfViewModel> restGroup = new ArrayList<HotelOptionInfViewModel>();
        for (int i = 2; i < category.optionInfoList.size(); i++)
          restGroup.add(category.optionInfoList.get(i));
        groups.add(restGroup);
      }
    }
    return groups;
  }

  public void setListener(OrderOptionListener listener)
  {
    this.listener = listener;
  }

  /**
   * Rebuilds selectedCategories from the isSelectOption flags and asks
   * HotelOptionInfViewModel.selectHotelOption for prices. Only the first returned entry is shown.
   */
  final void refreshPrice()
  {
    this.selectedCategories.clear();
    for (HotelOptionCatetoryViewModel category : this.categoryList)
    {
      if (category.isSelectOption)
        this.selectedCategories.add(category);
    }
    this.tinyPriceList = HotelOptionInfViewModel.selectHotelOption(this.selectedCategories);
    // A null or empty price list, or a first price that is not positive, shows a yuan sign and "0"
    // instead of a currency-formatted amount.
    if ((this.tinyPriceList != null) && (this.tinyPriceList.size() > 0) && (this.tinyPriceList.get(0).price.priceValue > 0))
    {
      HotelTinyPriceViewModel priceModel = this.tinyPriceList.get(0);
      this.submitOrderView.setCurrencySign(StringUtil.getFormatCurrency(priceModel.currency));
      this.submitOrderView.setPrice(priceModel.price.getPriceValueForDisplay());
    }
    else
    {
      this.submitOrderView.setCurrencySign("￥");
      this.submitOrderView.setPriceForSpannable(new SpannableStringBuilder("0"));
    }
  }

  /**
   * Sets up the quantity stepper. Both buttons are off when the option cannot change or min equals
   * max. Otherwise a button is turned off at its limit: with min 0, max 3 and 3 selected, plus is
   * disabled and minus stays enabled, and with 0 selected minus is disabled.
   */
  private void bindPlusMinus(HotelOptionInfViewModel option, OptionViewHolder holder)
  {
    HotelAdditionalOptionViewModel information = option.hotelOptionInformation;
    if ((information.requireType == HotelAdditionalOptionViewModel.OptionRequireType.RequireNoChange) || (information.maxQuantity == information.minQuantity))
    {
      holder.quantityView.setPlusBtnEnable(false);
      holder.quantityView.setSubBtnEnable(false);
    }
    else
    {
      holder.quantityView.setPlusBtnEnable(true);
      holder.quantityView.setSubBtnEnable(true);
    }
    holder.quantityView.setMinNum(information.minQuantity);
    holder.quantityView.setMaxNum(information.maxQuantity);
    holder.quantityView.setNum(option.selectedCount);
    if (information.maxQuantity <= option.selectedCount)
      holder.quantityView.setPlusBtnEnable(false);
    if (information.minQuantity >= option.selectedCount)
      holder.quantityView.setSubBtnEnable(false);
    // A new listener is attached on every bind, tied to this option, so a recycled row reports
    // changes for the option it shows now.
    holder.quantityView.setPlusSubCallBackListener(new QuantityChangeListener(this, option));
  }

  /**
   * Does nothing for options that do not allow remarks, so the remark container stays as the
   * layout left it.
   */
  private void bindRemark(HotelOptionInfViewModel option, OptionViewHolder holder)
  {
    HotelAdditionalOptionViewModel information = option.hotelOptionInformation;
    if (!information.allowedRemark)
      return;
    holder.remarkContainer.setVisibility(View.VISIBLE);
    holder.remarkBar.setLabelWidth(100);
    holder.remarkBar.setEditorHint(information.remarkNotice);
    if (StringUtil.emptyOrNull(option.customerRemark))
    {
      // The focus request happens once per fragment. Later binds of empty remarks do not move
      // focus.
      if (!this.remarkFocusRequested)
      {
        this.remarkFocusRequested = true;
        holder.remarkBar.getmEditText().requestFocus();
      }
    }
    // "$FALSE$" marks a remark that still has to be filled in
    else if (option.customerRemark.equals("$FALSE$"))
    {
      // The marker is cleared before display so it never shows as text. The row is tinted, and the
      // toast with its focus jump is shown only once per fragment.
      option.customerRemark = "";
      holder.remarkBar.setBackgroundColor(getResources().getColor(ctrip.android.hotel.R.color.hotel_order_people));
      if (!this.remarkHintShown)
      {
        this.remarkHintShown = true;
        holder.remarkBar.requestEditFocus();
        CommonUtil.showToast(HotelUtils.getString(ctrip.android.hotel.R.string.plz_input_remarks_info));
      }
    }
    else if (!StringUtil.emptyOrNull(option.customerRemark))
    {
      holder.remarkBar.setEditorText(option.customerRemark);
    }
    holder.remarkBar.setEditorWatchListener(new RemarkWatchListener(this, option));
  }

  /**
   * Both log methods skip null categories and titles without a mapped code.
   */
  final void logPlusClick(HotelOptionCatetoryViewModel category)
  {
    if (category == null)
      return;
    String code = this.plusCodes.get(category.title);
    if (StringUtil.emptyOrNull(code))
      return;
    CtripActionLogUtil.logCode(code);
  }

  final void logMinusClick(HotelOptionCatetoryViewModel category)
  {
    if (category == null)
      return;
    String code = this.minusCodes.get(category.title);
    if (StringUtil.emptyOrNull(code))
      return;
    CtripActionLogUtil.logCode(code);
  }

  /**
   * Builds the ticket panel: date texts from useDateList, the date bar, then customer blocks. It
   * also stores ticketOption and ticketDateBar, which selectUseDate depends on later.
   */
  final void bindTicket(HotelOptionInfViewModel option, OptionViewHolder holder)
  {
    this.ticketOption = option.hotelOptionInformation.ticketOption;
    this.ticketDateTexts.clear();
    for (HotelUseDateItemModel useDate : this.ticketOption.useDateList)
    {
      // Each date text is the formatted date, the weekday and the currency-prefixed amount,
      // separated by tabs. The same amount is used for every date.
      StringBuilder builder = new StringBuilder(DateUtil.CalendarStrBySimpleDateFormat(useDate.currentDate, 7));
      builder.append("\t").append(DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(useDate.currentDate))).append("\t").append(StringUtil.getFormatCurrency(option.hotelOptionInformation.currencyCode) + option.hotelOptionInformation.amount.getPriceValueForDisplay());
      this.ticketDateTexts.add(builder.toString());
    }
    holder.ticketContainer.setVisibility(View.VISIBLE);
    holder.ticketContainer.removeAllViews();
    // Inflating with the container as parent attaches the layout right away, and the cleared
    // container keeps rebinding from stacking copies.
    LinearLayout ticketLayout = (LinearLayout)LayoutInflater.from(getActivity()).inflate(ctrip.android.hotel.R.layout.hotel_option_ticket_layout, holder.ticketContainer);
    this.ticketDateBar = ((CtripCommonInfoBar)ticketLayout.findViewById(ctrip.android.hotel.R.id.ticket_date));
    // The saved date index is shown only when it falls inside the built list, otherwise the bar
    // keeps its layout text.
    if (this.ticketOption.selectedUseDate < this.ticketDateTexts.size())
      this.ticketDateBar.setValueText(this.ticketDateTexts.get(this.ticketOption.selectedUseDate));
    this.ticketDateBar.setOnClickListener(new TicketDateClickListener(this));
    LinearLayout infoContainer = (LinearLayout)ticketLayout.findViewById(ctrip.android.hotel.R.id.ticket_info_container);
    int count;
    // With limit O only one customer block is shown, otherwise one block for each selected unit.
    if (this.ticketOption.fillInNumberLimit == HotelTicketLimitEnum.O)
      count = 1;
    else
      count = option.selectedCount;
    // When there are more units than entries in customerInfoList, later units reuse block 0. For
    // example, count 3 with 2 entries gives block 0, divider, block 1, divider, block 0.
    for (int j = 0; j < count; j++)
    {
      if (j < this.ticketOption.customerInfoList.size())
      {
        addCustomerRows(this.ticketOption, infoContainer, j);
        if (j != count - 1)
          LayoutInflater.from(getActivity()).inflate(ctrip.android.hotel.R.layout.hotel_order_line_layout, infoContainer);
      }
      else if (this.ticketOption.customerInfoList.size() > 0)
      {
        addCustomerRows(this.ticketOption, infoContainer, 0);
      }
    }
  }

  /**
   * Adds one editable bar for each field of one customer, with 1dp dividers inset 15dp on each
   * side between bars but not after the last. The prefill name is taken by index, or empty when
   * names run out.
   */
  private void addCustomerRows(HotelTicketOptionInformationViewModel ticketModel, LinearLayout container, int index)
  {
    int size = ticketModel.customerInfoList.get(index).size();
    String personName = index < this.ticketPersonNames.size() ? this.ticketPersonNames.get(index) : "";
    for (int j = 0; j < size; j++)
    {
      container.addView(createCustomerBar(ticketModel.customerInfoList.get(index).get(j), personName));
      if (j != size - 1)
      {
        View line = LayoutInflater.from(getActivity()).inflate(ctrip.android.hotel.R.layout.hotel_order_line_layout, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(1.0F));
        params.setMargins(DeviceInfoUtil.getPixelFromDip(15.0F), 0, DeviceInfoUtil.getPixelFromDip(15.0F), 0);
        container.addView(line, params);
      }
    }
  }

  private CtripEditableInfoBar createCustomerBar(HotelTicketCustomerInfo info, String personName)
  {
    CtripEditableInfoBar bar = new CtripEditableInfoBar(getActivity());
    // The highlight is cleared on the model once applied, so the tint appears only on the first
    // bind after it is set.
    if (info.isHighLight)
    {
      bar.setBackgroundColor(Color.parseColor("#fff9e6"));
      info.isHighLight = false;
    }
    bar.setPadding(DeviceInfoUtil.getPixelFromDip(15.0F), DeviceInfoUtil.getPixelFromDip(10.0F), DeviceInfoUtil.getPixelFromDip(15.0F), DeviceInfoUtil.getPixelFromDip(10.0F));
    bar.setTitleStyle(2131165755);
    bar.setEditorTextStyle(2131165990);
    bar.setEditorHintColor(Color.parseColor("#cccccc"));
    bar.setLabelWidth(DeviceInfoUtil.getPixelFromDip(100.0F));
    bar.setTitleText(info.itemName);
    // While fillStep is below 2, empty phone and ticket-person fields are prefilled from
    // contactPhone and personName. The value is also written back into info.itemValue, so the
    // model holds it even if the user never edits the field.
    if (this.fillStep < 2)
    {
      if ((phoneNumberTitle.equals(info.itemName)) && (StringUtil.emptyOrNull(info.itemValue)) && (!StringUtil.emptyOrNull(this.contactPhone)))
      {
        bar.setEditorText(this.contactPhone);
        info.itemValue = this.contactPhone;
      }
      else if ((ticketPersonTitle.equals(info.itemName)) && (StringUtil.emptyOrNull(info.itemValue)) && (!StringUtil.emptyOrNull(personName)))
      {
        bar.setEditorText(personName);
        info.itemValue = personName;
      }
      else
      {
        bar.setEditorText(info.itemValue);
      }
    }
    else
    {
      bar.setEditorText(info.itemValue);
    }
    bar.setEditorHint(info.hintText);
    // Edits flow back into this same info object through the watch listener.
    bar.setEditorWatchListener(new CustomerInfoWatchListener(this, info));
    return bar;
  }

  /**
   * Out-of-range indexes are ignored. Otherwise the bar text, the ticket model and
   * selectedDateIndex are updated together. It needs bindTicket to have run first, since that sets
   * ticketDateBar and ticketOption.
   */
  public void selectUseDate(int selectedUseDate)
  {
    if (this.ticketDateTexts.size() <= selectedUseDate)
      return;
    this.ticketDateBar.setValueText(this.ticketDateTexts.get(selectedUseDate));
    this.ticketOption.selectedUseDate = selectedUseDate;
    this.selectedDateIndex = selectedUseDate;
  }

  /**
   * Sends an implicit PICK intent limited to this app's package with a custom MIME type, carrying
   * the choices, the current index and the display settings. The result comes back through the
   * activity's onActivityResult with requestCode.
   */
  public static void startPickActivity(Activity activity, ArrayList<String> options, String title, int currentIndex, int requestCode)
  {
    Intent intent = new Intent("android.intent.action.PICK");
    intent.putStringArrayListExtra("options", options);
    intent.putExtra("current_index", currentIndex);
    intent.putExtra("title", title);
    intent.putExtra("title_gravity", 17);
    intent.putExtra("pick_item_gravity", 17);
    intent.putExtra("pick_item_size", 15);
    intent.setType("ctrip.android.data/option");
    intent.setPackage(activity.getPackageName());
    activity.startActivityForResult(intent, requestCode);
  }
}
