/*
 * Collects the invoice details for a hotel order: whether an invoice is wanted, and if so its
 * title, body type, mailing address, contact phone and delivery mode. The host pushes order data
 * in through applyFragmentState before the view exists. onCreateView binds the bars, and
 * onActivityCreated runs initData, which prefills address, phone and delivery from the order, from
 * saved records or from defaults. Turning the invoice switch on fetches saved titles, and taps
 * open child fragments for address, title, body and delivery; their callbacks write into shared
 * fields such as address, invoiceTitle and selectedDelivery. onButtonClick validates those fields
 * and passes them to InvoiceSubmitCallback.onSubmit, and onSaveUserRecord persists title, address
 * and delivery choice.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.model.model.HotelOrderInvoiceRefModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.commonview.address.AddressEditForHotel;
import ctrip.base.logical.component.commonview.address.AddressListForHotel;
import ctrip.base.logical.component.commonview.address.AddressListBaseFragment;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.android.hotel.order.view.fill.HotelAddressEdit;
import ctrip.android.hotel.order.view.fill.HotelAddressList;
import ctrip.base.logical.component.commonview.address.AddressVarify;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListBaseFragment;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.AddressDownLoader;
import ctrip.sender.widget.InvoiceTitleManagerSender;
import ctrip.sender.widget.PersonDownloader;
import ctrip.sender.widget.PersonUtil;
import ctrip.viewcache.widget.InvoiceRecordUtil;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;

import java.util.ArrayList;

public class HotelOrderInvoiceFragment extends CtripServiceFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, CtripCustomerFragmentCallBack, CtripTitleView.OnTitleClickListener {
    private CtripCommonInfoBar addressBar;
    /**
     * Every delivery mode supplied by the host; enabledDeliveryModes below is the subset whose
     * enabled flag is 0.
     */
    private ArrayList<HotelInvoiceDeliveryModeInformationModel> deliveryModes;
    private LinearLayout detailLayout;
    private CtripCommonInfoBar detailBar;
    private CtripTitleView titleView;
    CtripCommonInfoBar titleBar;
    CtripEditableInfoBar phoneBar;
    private CtripCommonInfoBar deliveryBar;
    /**
     * Last fallback for the phone field in initData, used only when neither the order nor the
     * saved delivery record provides a number.
     */
    private String defaultPhone;
    /**
     * Delivery mode fixed by the order; initData uses it, and locks the delivery bar, only when
     * useOrderAddress is true.
     */
    private HotelInvoiceDeliveryModeInformationModel deliveryModel;
    String orderSource;
    private TextView tipView;
    private CtripSettingSwitchBar invoiceSwitchBar;
    private CtripSettingSwitchBar remarkSwitchBar;
    private View customView;
    /**
     * Mirrors the invoice switch and decides which branch of onButtonClick runs; set from saved
     * state and from onCheckedChanged.
     */
    private boolean needInvoice = false;
    /**
     * Address shown and submitted; replaced by prepareAddress and by the address list or edit
     * callbacks, and written to the record store by saveAddress.
     */
    CustomerAddressItemModel address = new CustomerAddressItemModel();
    /**
     * Address handed in by the host; prepareAddress clones it into address only when it has a
     * street address and useOrderAddress is false.
     */
    private CustomerAddressItemModel savedAddress = new CustomerAddressItemModel();
    String invoiceTitle = "";
    /**
     * When true, address and delivery come from the order's invoiceInfo and deliveryModel rather
     * than saved records; picking an address in a child fragment clears it.
     */
    boolean useOrderAddress = false;
    private ArrayList<HotelInvoiceTypeModel> invoiceTypes;
    private HotelInvoiceTypeModel selectedType;
    private SpannableStringBuilder tipText;
    private boolean isOverseas;
    /**
     * Position of the chosen body in invoiceTypes; it is used with get(), so it must stay in range
     * whenever invoiceTypes is non-empty.
     */
    int selectedIndex;
    private InvoiceInformationModel invoiceInfo;
    boolean remarkChecked;

    /**
     * 当前选择的配送方式
     */
    HotelInvoiceDeliveryModeInformationModel selectedDelivery = new HotelInvoiceDeliveryModeInformationModel();
    /**
     * Text shown for the chosen delivery; onButtonClick rejects submission while it is null or
     * empty, so it doubles as the "delivery chosen" flag.
     */
    private String deliverySummary;
    private ArrayList<HotelInvoiceDeliveryModeInformationModel> enabledDeliveryModes = new ArrayList<>();
    /**
     * Set once a delivery is picked in initData's order-matching loop or in the delivery fragment;
     * initData only falls back to the saved record while it is still false.
     */
    private boolean deliveryMatched = false;
    /**
     * Gates the address save in saveAll, so the record store is updated only after the finish
     * button has been tapped.
     */
    private boolean submitClicked = false;
    /**
     * Receives the result of requestInvoiceTitles; only the data callback acts, and only to show
     * the title prompt when no title is chosen yet.
     */
    private BaseServerInterface serverCallback = new BaseServerInterface() {

        // The response itself is not read here; the title list is expected to be filled into
        // titleCache by the sender.
        @Override
        public void onReceivedData(SenderResultModel senderResultModel, SenderResultModel requestResultModel, Object data) {
            // 没有默认抬头时提示选择发票抬头
            if (StringUtil.emptyOrNull(invoiceTitle)) {
                resetTitleBar();
            }
        }

        @Override
        public void onReceivedTaskProcess(String senderClassName, Object data, ArrayList processTypes) {
        }
    };
    /**
     * Receives the final invoice data; when it is null, onButtonClick still validates but hands
     * nothing on.
     */
    private InvoiceSubmitCallback callback;

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onLogoClick(View view) {

    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and stops: title present,
     * title length at most 100 by StringUtil.getSBCCaseLength, recipient and postcode present,
     * phone present, phone accepted by PersonUtil.isMobileNumber, delivery chosen, then the full
     * address check.
     */
    @Override
    public void onButtonClick(View view) {
        int refId;
        CtripActionLogUtil.logCode("c_finish");
        final Resources resources = getResources();
        // Set before any validation, so even a submit that fails validation lets saveAll store the
        // current address.
        submitClicked = true;
        if (needInvoice) {
            if (StringUtil.emptyOrNull(invoiceTitle)) {//校验发票抬头不能为空
                CommonUtil.showToast(getString(R.string.please_choose_invoice_title));
            } else if (StringUtil.getSBCCaseLength(invoiceTitle) > 100) {
                CommonUtil.showToast(getString(R.string.error_too_long_invoice_title));
            } else if (address == null || StringUtil.emptyOrNull(address.recipient) || StringUtil.emptyOrNull(address.postCode)) {
                CommonUtil.showToast(getString(R.string.invoice_address_is_empty));
            } else if (StringUtil.emptyOrNull(phoneBar.getEditorText())) {
                CommonUtil.showToast(HotelUtils.getStringFromId(R.string.hotel_contact_phone_cant_null));
            } else if (PersonUtil.isMobileNumber(phoneBar.getEditorText()) == 0) {
                CommonUtil.showToast(HotelUtils.getStringFromId(R.string.hotel_plz_input_right_phone_num));
            } else if (StringUtil.emptyOrNull(deliverySummary)) {
                CommonUtil.showToast(HotelUtils.getStringFromId(R.string.hotel_send_type_cant_null));
            } else {
                // 地址校验
                if (-1 != (refId = AddressVarify.isAddressDataValidateNoPhone(address, false, true))) {
                    CommonUtil.showToast(resources.getString(refId));
                } else {
                    invoiceInfo.needInvoice = needInvoice;
                    invoiceInfo.title = invoiceTitle;
                    // With no invoice types the body is left as it was and a null type is passed
                    // to onSubmit.
                    if (invoiceTypes != null && invoiceTypes.size() > 0) {
                        invoiceInfo.invoicebody = invoiceTypes.get(selectedIndex).invoiceRemark;
                    }

                    if (callback != null) {
                        // The delivery codes are copied into invoiceInfo only when a callback
                        // exists to receive them.
                        invoiceInfo.postPayType = selectedDelivery.postPayType;
                        invoiceInfo.postType = selectedDelivery.postType;
                        callback.onSubmit(invoiceInfo, address,
                                invoiceTypes != null && invoiceTypes.size() > 0 ? invoiceTypes.get(selectedIndex) : null,
                                selectedDelivery, phoneBar.getEditorText(), remarkChecked);
                    }
                }
            }
        } else if (callback != null) {
            invoiceInfo.needInvoice = false;
            HotelInvoiceTypeModel invoiceType = null;
            if (invoiceTypes != null && invoiceTypes.size() > 0) {
                invoiceType = invoiceTypes.get(0);
                invoiceInfo.invoicebody = invoiceTypes.get(0).invoiceRemark;
            }
            selectedIndex = 0;
            callback.onSubmit(invoiceInfo, address, invoiceType, selectedDelivery,
                    phoneBar.getEditorText(),
                    false);
        }
    }

    /**
     * Shows or hides the detail block to match the switch. With no invoice types, switching on
     * shows an error toast but leaves needInvoice true and the block visible; otherwise it
     * requests the title list.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CtripActionLogUtil.logCode("c_need_invoice");
        needInvoice = isChecked;
        detailLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked && (invoiceTypes == null || invoiceTypes.size() < 1)) {
            CommonUtil.showToast(getString(R.string.error_invoice_body));
        } else if (isChecked) {
            requestInvoiceTitles();
        }
    }

    @Override
    public void onClick(View view) {
        // Taps arriving too quickly after the previous one are dropped, so a child fragment is not
        // added twice.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.invoice_detail_bar) {
            CtripActionLogUtil.logCode("c_invoice_body");
            showInvoiceDetail();
        } else if (id == R.id.hotel_order_invoiceAddress) {
            CtripActionLogUtil.logCode("c_mail_address");
            if (getActivity() != null) {
                // If the address download has succeeded, open the list when cached addresses exist
                // and the edit form when none do; otherwise start a download and open the list
                // anyway.
                PersonDownloader.DownloaderStateEnum bookerState = AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null);
                if (bookerState == PersonDownloader.DownloaderStateEnum.isLoadingSuccess) {
                    if (SessionCache.getInstance().getAddressList() != null
                            && !SessionCache.getInstance().getAddressList().isEmpty()) {
                        openAddressList();
                    } else {
                        openAddressEdit();
                    }
                } else {
                    AddressDownLoader.getInstance().download(false);

                    openAddressList();
                }
            }
        } else if (id == R.id.hotel_order_invoiceTitle) {
            CtripActionLogUtil.logCode("c_invoice_title");
            openTitleSelector();
        } else if (id == R.id.delivery_method) {
            CtripActionLogUtil.logCode("c_invoice_distribution");
            // Only the enabled modes are offered, and the current selection is passed so the
            // delivery list can show it.
            HotelOrderInvoiceDeliveryFragment fragment = HotelOrderInvoiceDeliveryFragment.newInstance(new Bundle());
            if (deliveryModes != null) {
                fragment.setDeliveryData(enabledDeliveryModes, selectedDelivery);
            }
            fragment.setSelectionListener(new HotelOrderInvoiceDeliveryFragment.DeliverySelectionListener() {

                @Override
                public void onDeliverySelected(HotelInvoiceDeliveryModeInformationModel model, InvoiceInformationModel infoModel) {
                    // A choice made here counts as matched, so later logic treats delivery as
                    // settled.
                    deliveryMatched = true;
                    selectedDelivery = model;
                    // The postPayType 1 with postType 1 pair is shown with a price; every other
                    // pair gets the plain summary. initData applies the same rule.
                    if (selectedDelivery.postPayType == 1 && selectedDelivery.postType == 1) {
                        showDeliveryPriced(model.name, model.value.getPriceValueForDisplay(), model.hotelDescription);
                    } else {
                        showDeliverySummary(model.name, model.hotelDescription);
                    }
                    // A phone number returned with the delivery choice overwrites whatever is in
                    // the phone field.
                    if (infoModel != null) {
                        phoneBar.setEditorText(infoModel.mobilephone);
                    }
                }
            });
            if (getFragmentManager() != null)
                CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, "hotel_order_invoice_delivery");
        }
    }

    @Override
    public boolean onSaveUserRecord() {
        // Local records are saved only when the base class did not handle the call, and false is
        // returned in that case.
        boolean handled = super.onSaveUserRecord();
        if (!handled) {
            saveAll();
            return false;
        }
        return handled;
    }

    /**
     * Title and delivery are saved every time; the address only after a submit tap, after which
     * the flag is cleared.
     */
    private void saveAll() {
        saveDefaultTitle();
        if (submitClicked) {
            saveAddress(address);
            submitClicked = false;
        }
        saveDeliveryRecord();
    }

    /**
     * A null selection is stored as codes 0 and 0. initData reads this record back through
     * getHotelInvoiceDeliveryModel to prefill phone and delivery.
     */
    private void saveDeliveryRecord() {
        HotelOrderInvoiceRefModel model = new HotelOrderInvoiceRefModel();
        model.mobilephone = phoneBar.getEditorText();
        model.postPayType = selectedDelivery == null ? 0 : selectedDelivery.postPayType;
        model.postType = selectedDelivery == null ? 0 : selectedDelivery.postType;
        // invoiceInfo is never null here, because onCreateView creates it when the host did not
        // supply one.
        model.orderID = invoiceInfo.referenceOrderID;
        HotelOrderBusinessSender.saveHotelInvoiceDeliveryModel(model);
    }

    /**
     * isOverseas must already be set through applyFragmentState, since it chooses the page code
     * here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (isOverseas) {
            PageCode = "hotel_oversea_orderinvoice";
        } else {
            PageCode = "hotel_inland_orderinvoice";
        }
        // recordUtil is set before initData runs, and prepareAddress relies on it for the fallback
        // address.
        recordUtil = InvoiceRecordUtil.getInstance();
        View view = inflater.inflate(R.layout.hotel_order_invoice_fragment, null);
        titleView = (CtripTitleView) view.findViewById(R.id.hotel_order_invoice_titleview);
        tipView = (TextView) view.findViewById(R.id.hotel_order_invoiceTip);
        detailLayout = (LinearLayout) view.findViewById(R.id.hotel_order_invoice_layout_detail);
        titleBar = (CtripCommonInfoBar) detailLayout.findViewById(R.id.hotel_order_invoiceTitle);
        titleBar.setValueSingleLine(false);
        titleBar.setOnClickListener(this);
        addressBar = (CtripCommonInfoBar) detailLayout.findViewById(R.id.hotel_order_invoiceAddress);
        phoneBar = (CtripEditableInfoBar) detailLayout.findViewById(R.id.mobile);
        deliveryBar = (CtripCommonInfoBar) detailLayout.findViewById(R.id.delivery_method);
        invoiceSwitchBar = (CtripSettingSwitchBar) view.findViewById(R.id.hotel_order_invoice_swtichbar);
        if (invoiceInfo == null) {
            invoiceInfo = new InvoiceInformationModel();
        }
        initDetailBar(view);
        remarkSwitchBar = (CtripSettingSwitchBar) view.findViewById(R.id.invoice_remark_switch_bar);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initData runs before the base call, once all bars bound in onCreateView exist.
        initData();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the two switch states each time the page returns to the foreground.
        invoiceSwitchBar.setSwitchChecked(needInvoice);
        remarkSwitchBar.setSwitchChecked(remarkChecked);
    }

    /**
     * Sends the title-list request into titleCache, cancels other sessions under this fragment's
     * tag, and runs the request without jumping first; serverCallback handles the reply.
     */
    private void requestInvoiceTitles() {
        InvoiceTitleManagerSender sender = InvoiceTitleManagerSender.getInstance();
        SenderResultModel result = sender.sendGetInvoiceTitleList(titleCache);
        // Cancelling by tag keeps repeated toggles of the switch from leaving several title
        // requests running.
        cancelOtherSession(getTagName(), result.getToken());

        CtripBussinessExchangeModel.BussinessSendModelBuilder networkBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        networkBuilder.setJumpFirst(false);
        CtripBussinessExchangeModel networkSender = networkBuilder.create();
        networkSender.addServerInterface(serverCallback);
        CtripServerManager.getTargetNow(networkSender, this, (CtripBaseActivityV2) getActivity());
    }

    private void openTitleSelector() {
        // titleCache is created in initData; before that, opening the selector only shows a
        // data-error toast.
        if (titleCache == null) {
            CommonUtil.showToast(HotelUtils.getStringFromId(R.string.hotel_data_exception));
            return;
        }
        Bundle data = new Bundle();
        // The current title is passed along so the list can mark it, and the list opens in its
        // select mode.
        data.putInt("key_of_show_type", InvoiceTitleListBaseFragment.ShowType.SELECT.ordinal());
        data.putString("key_of_title_data", invoiceTitle);
        InvoiceTitleListBaseFragment titleListFragment = InvoiceTitleListBaseFragment.getNewInstance(data);
        titleListFragment.setInvoiceTitleSelectInterface(titleSelectCallback);
        if (getFragmentManager() != null)
            CtripFragmentExchangeController.addFragment(getFragmentManager(), titleListFragment, titleListFragment.getTagName());
    }

    /**
     * Stores the chosen title and shows it on the title bar with the same value style the detail
     * bar uses.
     */
    private InvoiceTitleListBaseFragment.InvoiceTitleSelectInterface titleSelectCallback = new InvoiceTitleListBaseFragment.InvoiceTitleSelectInterface() {

        @Override
        public void onTitleSelected(String value) {
            invoiceTitle = value;
            titleBar.setValueStyle(2131165958);
            titleBar.setValueText(value);
        }
    };

    /**
     * Copies the host's order state into fields that initData and prepareAddress read.
     * savedState.invoiceInfo and savedState.deliveryModes are both dereferenced here, so they must
     * be non-null.
     */
    public void applyFragmentState(InvoiceFragmentArgs savedState) {
        if (savedState != null) {
            savedAddress = savedState.savedAddress;
            invoiceInfo = savedState.invoiceInfo;
            selectedType = savedState.selectedType;
            needInvoice = savedState.invoiceInfo.needInvoice;
            tipText = savedState.tipText;
            invoiceTypes = savedState.invoiceTypes;
            useOrderAddress = savedState.useOrderAddress;
            isOverseas = savedState.isOverseas;
            deliveryModes = savedState.deliveryModes;
            defaultPhone = savedState.defaultPhone;
            deliveryModel = savedState.deliveryModel;
            orderSource = savedState.orderSource;
            // Rebuilds enabledDeliveryModes from the newly supplied deliveryModes before any view
            // code reads it.
            filterEnabledDeliveryModes();
            remarkChecked = savedState.remarkChecked;
        }
    }

    public void setListener(InvoiceSubmitCallback callback) {
        this.callback = callback;
    }

    public HotelOrderInvoiceFragment() {

    }

    /**
     * Builds the fragment with the given arguments; the order data still has to arrive through
     * applyFragmentState.
     */
    public static HotelOrderInvoiceFragment newInstance(Bundle args) {
        HotelOrderInvoiceFragment fm = new HotelOrderInvoiceFragment();
        fm.setArguments(args);
        return fm;
    }

    public void initDetailBar(View v) {
        // The body bar is bound here and gets its text later from prepareAddress and
        // setSelectedIndex.
        detailBar = (CtripCommonInfoBar) v.findViewById(R.id.invoice_detail_bar);
        detailBar.setValueStyle(2131165958);
        detailBar.setOnClickListener(this);
    }

    /**
     * invoice select fragment
     */
    private void showInvoiceDetail() {
        // Lists each type's remark in invoiceTypes order and opens the shared detail list with the
        // current selectedIndex highlighted, so list positions line up with invoiceTypes indices.
        if (getActivity() != null) {
            Activity activity = getActivity();
            ArrayList<String> invoiceDetailTypes = new ArrayList<>();
            if (invoiceTypes != null && invoiceTypes.size() > 0) {
                for (HotelInvoiceTypeModel invoiceType : invoiceTypes) {
                    invoiceDetailTypes.add(invoiceType.invoiceRemark);
                }
            }
            String title = HotelUtils.getStringFromId(R.string.hotel_invoice_detail_title);
            HotelOrderFragmentV2.showDetailList(getActivity(), invoiceDetailTypes, title, selectedIndex,
                    2);
        }
    }

    /**
     * Needs a non-null invoiceTypes and an index within its range; it updates selectedType and the
     * body bar together.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        selectedType = invoiceTypes.get(selectedIndex);
        detailBar.setValueText(selectedType.invoiceRemark);
    }

    public View getCustomerView(String title) {
        return customView;
    }

    /**
     * Returns the position of the first type whose invoiceBody equals the given one. Returns 0 for
     * a null or empty list, and when no type matches.
     */
    private int indexOfType(HotelInvoiceTypeModel selectedType) {
        int index = 0;
        if (invoiceTypes != null && invoiceTypes.size() > 0) {
            for (HotelInvoiceTypeModel invoiceType : invoiceTypes) {
                // For example, with bodies A, B and C and a selected type whose body is B, this
                // returns 1.
                if (invoiceType.invoiceBody == selectedType.invoiceBody) {
                    return index;
                }
                index++;
            }
        }
        return 0;
    }

    /**
     * Opens a blank edit form. A newly added address replaces the current one and clears
     * useOrderAddress, and refreshAddressBar then saves and shows it.
     */
    private void openAddressEdit() {
        {
            CustomerAddressItemModel item = new CustomerAddressItemModel();
            AddressEditForHotel fragment = HotelAddressEdit.getInstance(item, true);
            fragment.setOnAddressOperateInterface(new OnAddressOperateInterface() {
                @Override
                public void onAddressAddClicked(CustomerAddressItemModel model) {
                    useOrderAddress = false;
                    address = model;
                    refreshAddressBar();
                }

                @Override
                public void onAddressDelectClicked(int addressID) {

                }

                @Override
                public void onAddressEditClicked(CustomerAddressItemModel model) {

                }
            });
            FragmentManager fm = getFragmentManager();
            if (null != fm) {
                CtripFragmentExchangeController.addFragment(fm,
                        fragment, getId(),
                        "Edit_Address_Fg");
            }
        }
    }

    /**
     * Sets the address and body bars, wires the listeners, creates titleCache, then fills the
     * phone and delivery fields from the order, the saved delivery record or the defaults.
     */
    private void initData() {
        addressBar.setValueStyle(2131166054);
        addressBar.setValueText(getString(R.string.hotelorder_invoice_selectaddress));
        prepareAddress();
        tipView.setText(tipText);
        detailLayout.setVisibility(View.GONE);
        addressBar.setOnClickListener(this);
        invoiceSwitchBar.setOnCheckdChangeListener(this);
        titleView.setOnTitleClickListener(this);
        titleView.setTitleButtonEnable(true);

        titleCache = new InvoiceTitleManagerCacheBean();

        // 配送方式初始化
        deliveryBar.setValueStyle(2131166054);
        HotelOrderInvoiceRefModel orderInvoiceRefModel = HotelOrderBusinessSender.getHotelInvoiceDeliveryModel();

        // 手机号初始化
        if (!StringUtil.emptyOrNull(invoiceInfo.mobilephone) && useOrderAddress) {
            phoneBar.setEditorText(invoiceInfo.mobilephone);
        } else if (orderInvoiceRefModel != null && !StringUtil.emptyOrNull(orderInvoiceRefModel.mobilephone)) {
            phoneBar.setEditorText(orderInvoiceRefModel.mobilephone);
        } else if (!StringUtil.emptyOrNull(defaultPhone)) {
            phoneBar.setEditorText(defaultPhone);
        }

        // Matching walks deliveryModes for the order's postPayType and postType. For example, with
        // modes m0 (enabled) and m1 (disabled) and no match, the last pass at i == 1 sees one
        // enabled mode, picks m0 and locks the bar.
        if (!useOrderAddress) {
            // 配送方式从订单读取
            if (deliveryModes != null && deliveryModes.size() > 0) {
                for (int i = 0; i < deliveryModes.size(); i ++) {
                    HotelInvoiceDeliveryModeInformationModel ref = deliveryModes.get(i);
                    if (invoiceInfo.postPayType == ref.postPayType && invoiceInfo.postType == ref.postType) {
                        deliveryMatched = true;
                        selectedDelivery = ref;
                        if (ref.postPayType == 1 && ref.postType == 1) {
                            showDeliveryPriced(ref.name, ref.value.getPriceValueForDisplay(), ref.hotelDescription);
                        } else {
                            showDeliverySummary(ref.name, ref.hotelDescription);
                        }

                        // The bar is locked only when the matched mode is also the single enabled
                        // one.
                        if (enabledDeliveryModes.size() == 1 && ref == enabledDeliveryModes.get(0)) {
                            // 只有一种可用配送方式时不可再选
                            deliveryBar.setHasArrow(false);
                            deliveryBar.setEnabled(false);
                        }
                        break;
                    } else if (i == deliveryModes.size() - 1 && enabledDeliveryModes.size() == 1) {
                        // 订单上的配送方式没有匹配，当前只有一种方式可用时，直接使用该方式
                        HotelInvoiceDeliveryModeInformationModel modeInformationModel = enabledDeliveryModes.get(0);
                        {
                            deliveryBar.setHasArrow(false);
                            deliveryBar.setEnabled(false);
                        }
                        deliveryMatched = true;
                        selectedDelivery = modeInformationModel;
                        if (modeInformationModel.postPayType == 1 && modeInformationModel.postType == 1) {
                            showDeliveryPriced(modeInformationModel.name, modeInformationModel.value.getPriceValueForDisplay(), modeInformationModel.hotelDescription);
                        } else {
                            showDeliverySummary(modeInformationModel.name, modeInformationModel.hotelDescription);
                        }
                        break;
                    }
                }
            }

            // Falls back to the saved delivery record, accepting it only when that mode is enabled
            // (flag 0). deliveryMatched is not set here, and the prompt text stays when nothing
            // qualifies.
            if (!deliveryMatched) {
                if (orderInvoiceRefModel != null && enabledDeliveryModes != null && enabledDeliveryModes.size() > 0) {
                    HotelInvoiceDeliveryModeInformationModel deliveryModel = HotelOrderBusinessSender.getInvoiceDeliveryModelByInvoiceRefModel(orderInvoiceRefModel, deliveryModes);
                    if (deliveryModel != null && deliveryModel.enabled == 0) {
                        selectedDelivery = deliveryModel;
                        if (deliveryModel.postPayType == 1 && deliveryModel.postType == 1) {
                            showDeliveryPriced(deliveryModel.name, deliveryModel.value.getPriceValueForDisplay(), deliveryModel.hotelDescription);
                        } else {
                            showDeliverySummary(deliveryModel.name, deliveryModel.hotelDescription);
                        }

                        if (enabledDeliveryModes.size() == 1) {
                            deliveryBar.setHasArrow(false);
                            deliveryBar.setEnabled(false);
                        }
                    } else {
                        // 从历史记录中判断不出可用的配送方式，显示为请选择
                        deliveryBar.setValueText(getString(R.string.hotelorder_invoice_select_delivery_method));
                    }
                } else {
                    deliveryBar.setValueText(getString(R.string.hotelorder_invoice_select_delivery_method));
                }
            }
        } else {
            // With the order address, the order's own delivery mode is used and cannot be changed;
            // with none, the bar shows its prompt.
            if (deliveryModel != null) {
                deliveryBar.setHasArrow(false);
                deliveryBar.setEnabled(false);
                selectedDelivery = deliveryModel;
                if (selectedDelivery.postPayType == 1 && selectedDelivery.postType == 1) {
                    showDeliveryPriced(selectedDelivery.name, selectedDelivery.value.getPriceValueForDisplay(), selectedDelivery.hotelDescription);
                } else {
                    showDeliverySummary(selectedDelivery.name, selectedDelivery.hotelDescription);
                }
            } else if (deliveryModel == null) {
                deliveryBar.setValueText(getString(R.string.hotelorder_invoice_select_delivery_method));
            }
        }
        deliveryBar.setOnClickListener(this);

        // Gives the phone label a fixed width of 100dp, converted to pixels for this device.
        phoneBar.setLabelWidth(DeviceInfoUtil.getPixelFromDip(100.0F));

        // 发票备注开关
        remarkSwitchBar.setOnCheckdChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                remarkChecked = isChecked;
            }
        });
    }

    /**
     * address list select fragment
     */
    private void openAddressList() {
        // Opens the saved-address list with the current address as its starting value. Adding an
        // address there replaces the current one and clears useOrderAddress, just as the edit form
        // does.
        AddressListForHotel compFragment = HotelAddressList.getInstance(address);
        if (null != getActivity() && null != getFragmentManager()) {
            CtripFragmentExchangeController.addFragment(
                    getFragmentManager(), compFragment, getId(), "Hotel_Address_list");
        }
        compFragment.setOnAddressOperateInterface(new OnAddressOperateInterface() {
            @Override
            public void onAddressAddClicked(CustomerAddressItemModel model) {
                useOrderAddress = false;
                address = model;
                refreshAddressBar();
            }

            @Override
            public void onAddressDelectClicked(int addressID) {

            }

            @Override
            public void onAddressEditClicked(CustomerAddressItemModel model) {

            }
        });

        compFragment
                .setOnSaveButtonClickListener(new AddressListBaseFragment.OnAddressListSaveSelectedClickListener() {
                    @Override
                    public void OnAddressListSaveButtonClicked(CustomerAddressItemModel selected) {
                    }
                });

    }

    private void prepareAddress() {
        // Without an attached activity nothing is prepared, including the address and body text.
        if (getActivity() == null) return;
        // The previous type is restored only when an invoice was already wanted and that type has
        // a remark; otherwise the first body type is selected.
        if (needInvoice && selectedType != null && !StringUtil.emptyOrNull(selectedType.invoiceRemark)) {
            if (selectedType != null)
                selectedIndex = indexOfType(selectedType);
        } else {
            selectedIndex = 0;
        }
        if (invoiceTypes != null && invoiceTypes.size() > 0) {
            detailBar.setValueText(invoiceTypes.get(selectedIndex).invoiceRemark);
        }
        // With the order address, fields are copied from invoiceInfo, and the stored record is
        // used when no street address comes with them. Otherwise the host's savedAddress is cloned
        // if it has a street address, falling back to the stored record.
        if (useOrderAddress) {
            CustomerAddressItemModel model = new CustomerAddressItemModel();
            model.postCode = invoiceInfo.postCode;
            model.address = invoiceInfo.address;
            model.recipient = invoiceInfo.revPerName;
            model.provinceName = invoiceInfo.provinceName;
            model.cityName = invoiceInfo.cityName;
            model.cantonName = invoiceInfo.locationName;
            address = model;
            if (address == null || StringUtil.emptyOrNull(address.address)) {
                address = recordUtil.itemMode;
            }
        } else {
            if (savedAddress != null && !StringUtil.emptyOrNull(savedAddress.address)) {
                address = savedAddress.clone();
            } else {
                address = recordUtil.itemMode;
            }
        }
        showAddress(address);
    }

    /**
     * An address counts as complete only when recipient, street, postcode, province, city and
     * district are all non-empty.
     */
    private boolean isAddressComplete(CustomerAddressItemModel model) {
        return (!(model == null ||
                StringUtil.emptyOrNull(model.recipient) ||
                StringUtil.emptyOrNull(model.address) ||
                StringUtil.emptyOrNull(model.postCode) ||
                StringUtil.emptyOrNull(model.provinceName) ||
                StringUtil.emptyOrNull(model.cityName) ||
                StringUtil.emptyOrNull(model.cantonName)));
    }
    /**
     * 缓存用户上一次保存的发票邮寄地址
     */
    private InvoiceRecordUtil recordUtil;
    /**
     * 发票抬头列表缓存
     */
    InvoiceTitleManagerCacheBean titleCache;


    /**
     * 记录用户上一次默认的发票抬头
     */
    private void saveDefaultTitle() {
        // Stores whatever invoiceTitle holds, including the initial empty value when no title was
        // chosen.
        InvoiceTitleManagerCacheBean.saveDefaultInvoiceTitle(invoiceTitle);
    }

    private void saveAddress(CustomerAddressItemModel model) {
        // Overwrites the record store's item with this address and saves it; this is the value
        // prepareAddress falls back to on the next visit.
        if (recordUtil != null && model != null) {
            recordUtil.itemMode = model;
            recordUtil.itemSetup();
            recordUtil.save("");
        }
    }

    private void showAddress(CustomerAddressItemModel model) {
        String[] addressStr;
        // Every caller passes the address field as model, so the joined detail text comes from the
        // same object.
        if (isAddressComplete(model)) {
            // Province, city, district and street are joined with no separator, and any null part
            // becomes empty.
            String addressDetail = nullToEmpty(address.provinceName)
                    + nullToEmpty(address.cityName) + nullToEmpty(address.cantonName)
                    + nullToEmpty(address.address);
            if (model != null) {
                if (StringUtil.emptyOrNull(addressDetail)
                        && StringUtil.emptyOrNull(model.recipient)
                        && StringUtil.emptyOrNull(model.postCode)) {
                    addressBar.setValueStyle(2131166054);
                    addressBar.setValueText(getString(R.string.hotelorder_invoice_selectaddress));
                } else {
                    addressStr = new String[]{model.recipient, addressDetail, model.postCode};
                    addressBar.setValueText(addressStr);
                    addressBar.setValueStyle(2131165958);
                }
            }
        } else if (model == null || StringUtil.emptyOrNull(model.recipient)
                && StringUtil.emptyOrNull(model.postCode)) {
            addressBar.setValueStyle(2131166054);
            addressBar.setValueText(getString(R.string.hotelorder_invoice_selectaddress));
        }
    }

    private String nullToEmpty(String str) {
        // Turns null or empty into "" so the address parts concatenate without the text "null".
        return StringUtil.emptyOrNull(str) ? "" : str;
    }

    final void resetTitleBar() {
        titleBar.setValueStyle(2131166054);
        titleBar.setValueText(getString(R.string.hotel_order_invoice_select_titlle));
    }

    /**
     * Addresses taken from the order are only shown; user-chosen ones are also written to the
     * record store.
     */
    final void refreshAddressBar() {
        if (!useOrderAddress) {
            saveAddress(address);
        }
        showAddress(address);
    }

    final void showDeliverySummary(String summary, String hotelDescription) {
        // The format always adds a separator, so deliverySummary is non-empty after this call even
        // when both parts are empty, though the bar then shows the prompt.
        deliverySummary = String.format("%s\uff1a %s", summary, hotelDescription);
        deliveryBar.setValueStyle(2131165958);
        deliveryBar.setValueText(deliverySummary);
        if (StringUtil.emptyOrNull(summary) && StringUtil.emptyOrNull(hotelDescription)) {
            deliveryBar.setValueText(getString(R.string.hotelorder_invoice_select_delivery_method));
        }
    }

    /**
     * Name, separator, a fixed mark and price are followed by the description with no space; for
     * example name X, price 10 and description Y give X, separator, mark, 10, then Y.
     */
    final void showDeliveryPriced(String summary, String price, String hotelDescription) {
        StringBuilder builder = new StringBuilder();
        builder.append(summary + "\uff1a")
                .append("\uffe5").append(price)
                .append(hotelDescription);
        deliverySummary = builder.toString();
        deliveryBar.setValueStyle(2131165958);
        deliveryBar.setValueText(builder);
        if (StringUtil.emptyOrNull(summary) && StringUtil.emptyOrNull(hotelDescription) && StringUtil.emptyOrNull(price)) {
            deliveryBar.setValueText(getString(R.string.hotelorder_invoice_select_delivery_method));
        }
    }

    private void filterEnabledDeliveryModes() {
        // Rebuilds the list from scratch on every call; a mode with enabled equal to 0 is treated
        // as available, matching the check in initData.
        if (enabledDeliveryModes != null) {
            enabledDeliveryModes.clear();
            int size = deliveryModes.size();
            for (int i = 0; i < size; i ++) {
                HotelInvoiceDeliveryModeInformationModel ref = deliveryModes.get(i);
                if (ref.enabled == 0) {
                    enabledDeliveryModes.add(ref);
                }
            }
        }
    }
}
