/*
 * Collects the invoice choices for a hotel order: whether an invoice is needed, its title, invoice
 * type, mailing address, contact mobile, delivery method and a remark switch. The caller fills
 * InvoiceParams and passes them to setInvoicePara before the view exists. onCreateView binds the
 * widgets and onActivityCreated runs initViews, which fills the form from those params and from
 * records saved by earlier visits. Child fragments for address, title and delivery report back
 * through callbacks that overwrite shared fields such as addressItem, invoiceTitle and
 * selectedDelivery. onButtonClick validates these fields and hands them to InvoiceCallBack, and
 * onSaveUserRecord persists the title, address and delivery choice.
 */
package ctrip.android.hotel.order.view.fill;

import ctrip.android.hotel.view.inland.fragment.HotelOrderFragmentV2;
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
import ctrip.base.logical.component.commonview.address.AddressListBaseFragment;
import ctrip.base.logical.component.commonview.address.AddressVarify;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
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
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.AddressDownLoader;
import ctrip.sender.widget.InvoiceTitleManagerSender;
import ctrip.sender.widget.PersonDownloader;
import ctrip.sender.widget.PersonUtil;
import ctrip.viewcache.widget.InvoiceRecordUtil;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One object serves as click listener, need-invoice switch listener and title-bar listener, so
 * onClick must tell the bars apart by view id. onTitleClick and onLogoClick are empty.
 */
public class HotelOrderInvoiceFragment extends CtripServiceFragment
    implements android.view.View.OnClickListener, android.widget.CompoundButton.OnCheckedChangeListener, CtripCustomerFragmentCallBack,
    CtripTitleView.OnTitleClickListener
{
    /** Parameters handed in by the order page before the fragment is shown. */
    public class InvoiceParams
    {

        /**
         * Used as the fallback address only when fromOrder is false and its address text is
         * non-empty; otherwise the last saved address record is used.
         */
        public CustomerAddressItemModel address;
        public ArrayList<HotelInvoiceTypeModel> invoiceTypes;
        /**
         * Must not be null: setInvoicePara reads its needInvoice field directly, and initViews
         * reads its mobile, postPayType and postType.
         */
        public InvoiceInformationModel invoiceInfo;
        public SpannableStringBuilder tipText;
        /**
         * Matched against invoiceTypes by invoiceBody to restore the preselected type; kept only
         * when an invoice is needed and the type has a non-empty invoiceRemark.
         */
        public HotelInvoiceTypeModel invoiceType;
        /**
         * All modes, including disabled ones; only entries whose enabled field is 0 are offered in
         * the delivery picker.
         */
        public ArrayList<HotelInvoiceDeliveryModeInformationModel> deliveryModes;
        /**
         * Read only when fromOrder is true; it then becomes the fixed delivery choice and the
         * delivery bar is locked.
         */
        public HotelInvoiceDeliveryModeInformationModel presetDelivery;
        /**
         * When true, the address comes from invoiceInfo, edits are not written to the saved
         * address record, and a successful title load shows defaultTitle instead of the server
         * result.
         */
        public boolean fromOrder;
        public boolean overseas;
        /**
         * Third choice for the mobile field, after the order's own mobile (fromOrder only) and the
         * saved delivery record's mobile.
         */
        public String defaultMobile;
        public String defaultTitle;
        public boolean remarkOn;
    }

    public static interface InvoiceCallBack
    {

        /**
         * Called only from onButtonClick. invoiceType is null when no invoice types were supplied,
         * and remarkOn is always false when no invoice is needed.
         */
        public abstract void onInvoiceConfirm(InvoiceInformationModel invoiceInfo, CustomerAddressItemModel customerAddress, HotelInvoiceTypeModel invoiceType, HotelInvoiceDeliveryModeInformationModel deliveryMode, String mobilePhone, boolean remarkOn);
    }


    /**
     * Title shown after a successful title request when fromOrder is true; an empty value shows
     * the select-title hint instead.
     */
    private String defaultTitle;

    /**
     * Sets empty defaults so that later code can read addressItem, selectedDelivery and
     * enabledDeliveryModes before setInvoicePara runs. Both callbacks built here write to
     * titleBar, which is bound only in onCreateView, so they must not fire before the view exists.
     */
    public HotelOrderInvoiceFragment()
    {
        needInvoice = false;
        addressItem = new CustomerAddressItemModel();
        originalAddress = new CustomerAddressItemModel();
        invoiceTitle = "";
        fromOrder = false;
        selectedDelivery = new HotelInvoiceDeliveryModeInformationModel();
        enabledDeliveryModes = new ArrayList<HotelInvoiceDeliveryModeInformationModel>();
        deliveryResolved = false;
        submitted = false;
        businessCallback = new BaseServerInterface() {

            // On a failed title request the title is cleared so the submit check fails until a
            // title is picked. The toast prefers the helper's error tip and falls back to the
            // response's own error info when that tip is empty.
            public void bussinessFail(String s, ResponseModel responseModel, boolean isCache)
            {
                invoiceTitle = "";
                showDefaultTitleHint();
                s = HotelUtils.getRrrorTip(responseModel);
                if (StringUtil.emptyOrNull(s))
                {
                    s = responseModel.getErrorInfo();
                }
                CommonUtil.showToast(s);
            }

            // Shows a loading text in the title bar until success, failure or cancel replaces it.
            public void bussinessStar(SenderResultModel senderResultModel)
            {
                titleBar.setValueText("\u53D1\u7968\u62AC\u5934\u52A0\u8F7D\u4E2D...");
            }

            // In the order flow the server result is ignored and defaultTitle decides what is
            // shown; otherwise the title comes from titleCacheBean.
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache)
            {
                if (fromOrder)
                {
                    if (!StringUtil.emptyOrNull(defaultTitle))
                    {
                        invoiceTitle = defaultTitle;
                        titleBar.setValueStyle(2131165984);
                        titleBar.setValueText(invoiceTitle);
                        return;
                    } else
                    {
                        showDefaultTitleHint();
                        return;
                    }
                }
                // titleCacheBean is the object handed to sendGetInvoiceTitleList in
                // requestInvoiceTitles, so its invoiceTitle field holds the loaded title. If the
                // bean is absent, the previous invoiceTitle is kept.
                if (titleCacheBean != null)
                {
                    invoiceTitle = titleCacheBean.invoiceTitle;
                }
                if (StringUtil.emptyOrNull(invoiceTitle))
                {
                    showDefaultTitleHint();
                } else
                {
                    titleBar.setValueStyle(2131165984);
                    titleBar.setValueText(invoiceTitle);
                }
            }

            // A cancelled request only resets the bar to the hint and leaves invoiceTitle
            // unchanged.
            public void bussinessCancel(String tag, ResponseModel responseModel)
            {
                showDefaultTitleHint();
            }
        };
        // Receives the title picked in the list opened by openTitleSelector. The picked value
        // replaces invoiceTitle and is shown in the title bar.
        titleSelectCallback = new InvoiceTitleListBaseFragment.InvoiceTitleSelectInterface() {

            public void onTitleSelected(String title)
            {
                invoiceTitle = title;
                titleBar.setValueStyle(2131165984);
                titleBar.setValueText(invoiceTitle);
            }
        };
    }

    /**
     * Binds the invoice-type bar, whose clicks open the type list dialog. Called from
     * onCreateView, so detailBar is set before initAddressState writes to it.
     */
    public void SetUILayoutWhenIntelHotel(View view)
    {
        detailBar = (CtripCommonInfoBar)view.findViewById(R.id.invoice_detail_bar);
        detailBar.setValueStyle(2131165984);
        detailBar.setOnClickListener(this);
    }

    /**
     * Counts entries until one has the same invoiceBody as invoiceType. When nothing matches, the
     * result equals the list size: with 3 types and no match it returns 3, which initAddressState
     * then resets to 0. A null or empty list gives 0. invoiceType must be non-null whenever the
     * list has entries.
     */
    private int indexOfInvoiceType(HotelInvoiceTypeModel invoiceType)
    {
        int index;
        if (invoiceTypes != null && invoiceTypes.size() > 0)
        {
            Iterator<HotelInvoiceTypeModel> iterator = invoiceTypes.iterator();
            index = 0;
            while (iterator.hasNext() && iterator.next().invoiceBody != invoiceType.invoiceBody)
            {
                index++;
            }
        } else
        {
            index = 0;
        }
        return index;
    }

    /**
     * Chooses the invoice-type index and the starting address, then shows both. Needs invoiceInfo
     * and detailBar to be set, so it runs from initViews after onCreateView.
     */
    private void initAddressState()
    {
        if (getActivity() == null)
        {
            return;
        }
        // The preselected type is kept only when an invoice is needed and the type carries a
        // remark; in every other case the first type, index 0, is used.
        if (needInvoice && selectedInvoiceType != null && !StringUtil.emptyOrNull(selectedInvoiceType.invoiceRemark))
        {
            if (selectedInvoiceType != null)
            {
                selectedInvoiceIndex = indexOfInvoiceType(selectedInvoiceType);
                // A type that is not found yields an index equal to the size, so the index is
                // clamped to 0 to keep the get below in range.
                if (invoiceTypes != null && selectedInvoiceIndex >= invoiceTypes.size())
                {
                    selectedInvoiceIndex = 0;
                }
            }
        } else
        {
            selectedInvoiceIndex = 0;
        }
        if (invoiceTypes != null && invoiceTypes.size() > 0)
        {
            detailBar.setValueText(invoiceTypes.get(selectedInvoiceIndex).invoiceRemark);
        }
        // In the order flow the address is rebuilt from the invoiceInfo fields; the saved record
        // is used only when that rebuilt address has empty address text.
        if (fromOrder)
        {
            CustomerAddressItemModel orderAddress = new CustomerAddressItemModel();
            orderAddress.postCode = "000000";
            orderAddress.address = invoiceInfo.address;
            orderAddress.recipient = invoiceInfo.revPerName;
            orderAddress.provinceName = invoiceInfo.provinceName;
            orderAddress.cityName = invoiceInfo.cityName;
            orderAddress.cantonName = invoiceInfo.locationName;
            addressItem = orderAddress;
            if (addressItem == null || StringUtil.emptyOrNull(addressItem.address))
            {
                addressItem = invoiceRecordUtil.itemMode;
            }
        } else
        if (originalAddress != null && !StringUtil.emptyOrNull(originalAddress.address))
        {
            addressItem = originalAddress.clone();
        } else
        {
            addressItem = invoiceRecordUtil.itemMode;
        }
        // Overwrites the select-address hint that initViews put on the bar, but only when the
        // chosen address is complete or has a recipient.
        showAddressSummary(addressItem);
    }

    /**
     * Fills every widget from the fields set by setInvoicePara and must run after onCreateView.
     * The address hint is set before initAddressState so that an incomplete address still leaves a
     * prompt. titleCacheBean is created here, before the need-invoice listener can trigger
     * requestInvoiceTitles.
     */
    private void initViews()
    {
        addressBar.setValueStyle(2131166081);
        addressBar.setValueText(getString(ctrip.android.hotel.R.string.hotelorder_invoice_selectaddress));
        initAddressState();
        invoiceTipView.setText(tipText);
        // The invoice fields stay hidden until the need-invoice switch turns on.
        invoiceContainer.setVisibility(View.GONE);
        addressBar.setOnClickListener(this);
        needInvoiceSwitch.setOnCheckdChangeListener(this);
        titleView.setOnTitleClickListener(this);
        titleView.setTitleButtonEnable(true);
        titleCacheBean = new InvoiceTitleManagerCacheBean();
        deliveryBar.setValueStyle(2131166081);
        // The delivery and mobile choice last stored by saveDeliveryRef; it can be null when
        // nothing was saved.
        HotelOrderInvoiceRefModel deliveryRef = HotelOrderBusinessSender.getHotelInvoiceDeliveryModel();
        // Mobile precedence: the order's own mobile (fromOrder only), then the saved record's
        // mobile, then defaultMobile. When all three are empty, the field is left as it is.
        if (!StringUtil.emptyOrNull(invoiceInfo.mobilephone) && fromOrder)
        {
            mobileBar.setEditorText(invoiceInfo.mobilephone);
        } else
        if (deliveryRef != null && !StringUtil.emptyOrNull(deliveryRef.mobilephone))
        {
            mobileBar.setEditorText(deliveryRef.mobilephone);
        } else
        if (!StringUtil.emptyOrNull(defaultMobile))
        {
            mobileBar.setEditorText(defaultMobile);
        }
        // Outside the order flow the delivery mode is matched to invoiceInfo by the postPayType
        // and postType pair. For example, invoiceInfo with (2, 1) selects the first mode whose
        // pair is (2, 1).
        if (!fromOrder)
        {
            if (deliveryModes != null && deliveryModes.size() > 0)
            {
                int index = 0;
                do
                {
                    if (index >= deliveryModes.size())
                    {
                        break;
                    }
                    HotelInvoiceDeliveryModeInformationModel deliveryMode = deliveryModes.get(index);
                    if (invoiceInfo.postPayType == deliveryMode.postPayType && invoiceInfo.postType == deliveryMode.postType)
                    {
                        deliveryResolved = true;
                        selectedDelivery = deliveryMode;
                        // Only the pair (1, 1) is shown with a price; every other pair uses the
                        // name and description alone.
                        if (deliveryMode.postPayType == 1 && deliveryMode.postType == 1)
                        {
                            showDeliveryTextWithPrice(deliveryMode.name, deliveryMode.value.getPriceValueForDisplay(), deliveryMode.hotelDescription);
                        } else
                        {
                            showDeliveryText(deliveryMode.name, deliveryMode.hotelDescription);
                        }
                        // The bar is locked only when the matched mode is the same object as the
                        // single enabled mode, because the user would have nothing else to choose.
                        if (enabledDeliveryModes.size() == 1 && deliveryMode == enabledDeliveryModes.get(0))
                        {
                            deliveryBar.setHasArrow(false);
                            deliveryBar.setEnabled(false);
                        }
                        break;
                    }
                    // Tested after the match test on the same index, so a match anywhere in the
                    // list wins. With 3 modes, none matching and 1 enabled, this branch runs at
                    // index 2 and forces the enabled mode.
                    if (index == deliveryModes.size() - 1 && enabledDeliveryModes.size() == 1)
                    {
                        HotelInvoiceDeliveryModeInformationModel onlyEnabled = enabledDeliveryModes.get(0);
                        deliveryBar.setHasArrow(false);
                        deliveryBar.setEnabled(false);
                        deliveryResolved = true;
                        selectedDelivery = onlyEnabled;
                        if (onlyEnabled.postPayType == 1 && onlyEnabled.postType == 1)
                        {
                            showDeliveryTextWithPrice(onlyEnabled.name, onlyEnabled.value.getPriceValueForDisplay(), onlyEnabled.hotelDescription);
                        } else
                        {
                            showDeliveryText(onlyEnabled.name, onlyEnabled.hotelDescription);
                        }
                        break;
                    }
                    index++;
                } while (true);
            }
            // Still unresolved: the saved record is tried next and is used only if it maps to one
            // of the given modes whose enabled field is 0; otherwise the bar asks the user to
            // choose.
            if (!deliveryResolved)
            {
                if (deliveryRef != null && enabledDeliveryModes != null && enabledDeliveryModes.size() > 0)
                {
                    HotelInvoiceDeliveryModeInformationModel savedDelivery = HotelOrderBusinessSender.getInvoiceDeliveryModelByInvoiceRefModel(deliveryRef, deliveryModes);
                    if (savedDelivery != null && savedDelivery.enabled == 0)
                    {
                        selectedDelivery = savedDelivery;
                        if (savedDelivery.postPayType == 1 && savedDelivery.postType == 1)
                        {
                            showDeliveryTextWithPrice(savedDelivery.name, savedDelivery.value.getPriceValueForDisplay(), savedDelivery.hotelDescription);
                        } else
                        {
                            showDeliveryText(savedDelivery.name, savedDelivery.hotelDescription);
                        }
                        // Unlike the matching loop, this locks the bar whenever exactly one mode
                        // is enabled, since the saved mode is then that mode.
                        if (enabledDeliveryModes.size() == 1)
                        {
                            deliveryBar.setHasArrow(false);
                            deliveryBar.setEnabled(false);
                        }
                    } else
                    {
                        deliveryBar.setValueText(getString(ctrip.android.hotel.R.string.hotelorder_invoice_select_delivery_method));
                    }
                } else
                {
                    deliveryBar.setValueText(getString(ctrip.android.hotel.R.string.hotelorder_invoice_select_delivery_method));
                }
            }
        } else
        if (presetDelivery != null)
        {
            deliveryBar.setHasArrow(false);
            deliveryBar.setEnabled(false);
            selectedDelivery = presetDelivery;
            if (selectedDelivery.postPayType == 1 && selectedDelivery.postType == 1)
            {
                showDeliveryTextWithPrice(selectedDelivery.name, selectedDelivery.value.getPriceValueForDisplay(), selectedDelivery.hotelDescription);
            } else
            {
                showDeliveryText(selectedDelivery.name, selectedDelivery.hotelDescription);
            }
        } else
        if (presetDelivery == null)
        {
            deliveryBar.setValueText(getString(ctrip.android.hotel.R.string.hotelorder_invoice_select_delivery_method));
        }
        deliveryBar.setOnClickListener(this);
        mobileBar.setLabelWidth(DeviceInfoUtil.getPixelFromDip(100F));
        // Logs the switch change and mirrors it into remarkOn, which onResume reapplies and
        // onButtonClick passes on.
        remarkSwitch.setOnCheckdChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                String code;
                if (isChecked)
                {
                    code = "c_invoice_open";
                } else
                {
                    code = "c_invoice_close";
                }
                CtripActionLogUtil.logCode(code);
                remarkOn = isChecked;
            }
        });
    }

    /**
     * Opens the saved-address list preselected with addressItem. Its callbacks keep addressItem in
     * step with edits made there.
     */
    private void openAddressList()
    {
        HotelAddressList instance = HotelAddressList.getInstance(addressItem);
        if (getActivity() != null && getFragmentManager() != null)
        {
            CtripFragmentExchangeController.addFragment(getFragmentManager(), instance, getId(), "Hotel_Address_list");
        }
        instance.setOnAddressOperateInterface(new OnAddressOperateInterface() {

            public void onAddressEditClicked(CustomerAddressItemModel address)
            {
                // Only an edit of the address currently in use, identified by inforID, replaces
                // it; edits to other entries are ignored.
                if (address != null && addressItem != null && addressItem.inforID == address.inforID)
                {
                    addressItem = address.clone();
                    refreshAddressState();
                }
            }

            public void onAddressDelectClicked(int inforId)
            {
                if (addressItem != null && inforId == addressItem.inforID)
                {
                    // Deleting the current address leaves an empty model, so showAddressSummary
                    // falls back to the select-address hint.
                    addressItem = new CustomerAddressItemModel();
                    refreshAddressState();
                }
            }

            public void onAddressAddClicked(CustomerAddressItemModel address)
            {
            }
        });
        instance.setOnSaveButtonClickListener(new AddressListBaseFragment.OnAddressListSaveSelectedClickListener() {

            @Override
            public void OnAddressListSaveButtonClicked(CustomerAddressItemModel address)
            {
                // The picked address becomes current, its mobile (if any) fills the mobile field,
                // and the list is removed by the same tag it was added with.
                addressItem = address;
                refreshAddressState();
                if (addressItem != null && !StringUtil.emptyOrNull(addressItem.mobilephone))
                {
                    mobileBar.setEditorText(addressItem.mobilephone);
                }
                if (getActivity() != null && getFragmentManager() != null)
                {
                    CtripFragmentExchangeController.removeFragment(getFragmentManager(), "Hotel_Address_list");
                }
            }
        });
    }

    /**
     * Opens a blank address editor; onClick uses it when addresses have been read but none are
     * cached.
     */
    private void openAddressEditor()
    {
        HotelAddressEdit instance = HotelAddressEdit.getInstance(new CustomerAddressItemModel(), true);
        instance.setOnAddressOperateInterface(new OnAddressOperateInterface() {

            public void onAddressEditClicked(CustomerAddressItemModel address)
            {
                // Each callback acts only once the session address list has entries, meaning the
                // editor has stored at least one address.
                if (SessionCache.getInstance().getAddressList() != null && !SessionCache.getInstance().getAddressList().isEmpty())
                {
                    refreshAddressState();
                }
            }

            public void onAddressDelectClicked(int inforId)
            {
                if (SessionCache.getInstance().getAddressList() != null && !SessionCache.getInstance().getAddressList().isEmpty())
                {
                    refreshAddressState();
                }
            }

            public void onAddressAddClicked(CustomerAddressItemModel address)
            {
                if (SessionCache.getInstance().getAddressList() != null && !SessionCache.getInstance().getAddressList().isEmpty())
                {
                    // A newly added address becomes the current address and is shown.
                    addressItem = address;
                    refreshAddressState();
                }
            }
        });
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null)
        {
            CtripFragmentExchangeController.addFragment(fragmentManager, instance, getId(), "Edit_Address_Fg");
        }
    }

    /**
     * Opens the title list in select mode with the current title preselected; the choice returns
     * through titleSelectCallback. A missing titleCacheBean means initViews has not run, and a
     * data-error toast is shown instead.
     */
    private void openTitleSelector()
    {
        if (titleCacheBean == null)
        {
            CommonUtil.showToast(HotelUtils.getStringFromId(R.string.hotel_data_exception));
        } else
        {
            Bundle bundle = new Bundle();
            bundle.putInt("key_of_show_type", InvoiceTitleListBaseFragment.ShowType.SELECT.ordinal());
            bundle.putString("key_of_title_data", invoiceTitle);
            InvoiceTitleListBaseFragment newInstance = InvoiceTitleListBaseFragment.getNewInstance(bundle);
            newInstance.setInvoiceTitleSelectInterface(titleSelectCallback);
            if (getFragmentManager() != null)
            {
                CtripFragmentExchangeController.addFragment(getFragmentManager(), newInstance, newInstance.getTagName());
            }
        }
    }

    /**
     * An address counts as complete only when recipient, street address, province, city and
     * district are all non-empty; postcode and mobile are not checked.
     */
    private boolean isAddressComplete(CustomerAddressItemModel address)
    {
        return address != null && !StringUtil.emptyOrNull(address.recipient) && !StringUtil.emptyOrNull(address.address) && !StringUtil.emptyOrNull(address.provinceName) && !StringUtil.emptyOrNull(address.cityName) && !StringUtil.emptyOrNull(address.cantonName);
    }

    private String nullToEmpty(String s)
    {
        if (StringUtil.emptyOrNull(s))
        {
            s = "";
        }
        return s;
    }

    /**
     * Persists the address only outside the order flow, so an address built from an existing order
     * never replaces the saved record, then redraws the address bar.
     */
    private void refreshAddressState()
    {
        if (!fromOrder)
        {
            saveAddressItem(addressItem);
        }
        showAddressSummary(addressItem);
    }

    /**
     * Sends the title-list request with titleCacheBean as the target to fill, cancels this
     * fragment's other sessions except the new token, and routes the outcome to businessCallback.
     * The fragment and its activity are passed to the server manager as owners.
     */
    private void requestInvoiceTitles()
    {
        SenderResultModel senderResultModel = InvoiceTitleManagerSender.getInstance().sendGetInvoiceTitleList(titleCacheBean);
        cancelOtherSession(getTagName(), senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setJumpFirst(false);
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.addServerInterface(businessCallback);
        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2)getActivity());
    }

    /**
     * A null address or missing record helper skips the save. Otherwise the address is placed in
     * the shared record, set up and written.
     */
    private void saveAddressItem(CustomerAddressItemModel address)
    {
        if (invoiceRecordUtil != null && address != null)
        {
            invoiceRecordUtil.itemMode = address;
            invoiceRecordUtil.itemSetup();
            invoiceRecordUtil.save("");
        }
    }

    private void saveDefaultInvoiceTitle()
    {
        InvoiceTitleManagerCacheBean.saveDefaultInvoiceTitle(invoiceTitle);
    }

    /**
     * Stores the mobile number, the delivery pair and the order reference so initViews can restore
     * them on the next visit. A null selectedDelivery is stored as the pair (0, 0).
     */
    private void saveDeliveryRef()
    {
        HotelOrderInvoiceRefModel deliveryRefModel = new HotelOrderInvoiceRefModel();
        deliveryRefModel.mobilephone = mobileBar.getEditorText();
        int type;
        if (selectedDelivery == null)
        {
            type = 0;
        } else
        {
            type = selectedDelivery.postPayType;
        }
        deliveryRefModel.postPayType = type;
        if (selectedDelivery == null)
        {
            type = 0;
        } else
        {
            type = selectedDelivery.postType;
        }
        deliveryRefModel.postType = type;
        deliveryRefModel.orderID = invoiceInfo.referenceOrderID;
        HotelOrderBusinessSender.saveHotelInvoiceDeliveryModel(deliveryRefModel);
    }

    /**
     * The address is written only after a submit attempt has set submitted, and the flag is
     * cleared so a later save without a submit does not write it again.
     */
    private void saveInvoiceState()
    {
        saveDefaultInvoiceTitle();
        if (submitted)
        {
            saveAddressItem(addressItem);
            submitted = false;
        }
        saveDeliveryRef();
    }

    /**
     * A complete address is shown as recipient plus one address line. For province "A", city "B",
     * district "C" and address "D" the second line is "ABCD". The text is built from addressItem,
     * which every caller passes. An incomplete address with a recipient leaves the bar unchanged,
     * and a missing recipient shows the hint.
     */
    private void showAddressSummary(CustomerAddressItemModel address)
    {
        if (isAddressComplete(address))
        {
            String addressText = (new StringBuilder()).append(nullToEmpty(addressItem.provinceName)).append(nullToEmpty(addressItem.cityName)).append(nullToEmpty(addressItem.cantonName)).append(nullToEmpty(addressItem.address)).toString();
            if (address != null)
            {
                if (StringUtil.emptyOrNull(addressText) && StringUtil.emptyOrNull(address.recipient))
                {
                    addressBar.setValueStyle(2131166081);
                    addressBar.setValueText(getString(ctrip.android.hotel.R.string.hotelorder_invoice_selectaddress));
                } else
                {
                    String[] values = new String[] {
                        address.recipient, addressText
                    };
                    addressBar.setValueText(values);
                    addressBar.setValueStyle(2131165984);
                }
            }
        } else
        if (address == null || StringUtil.emptyOrNull(address.recipient))
        {
            addressBar.setValueStyle(2131166081);
            addressBar.setValueText(getString(ctrip.android.hotel.R.string.hotelorder_invoice_selectaddress));
            return;
        }
    }

    /**
     * Resets the title bar to the select-title prompt with the hint style.
     */
    private void showDefaultTitleHint()
    {
        titleBar.setValueStyle(2131166081);
        titleBar.setValueText(getString(ctrip.android.hotel.R.string.hotel_order_invoice_select_titlle));
    }

    /**
     * Joins name and description with a separator and stores the result in deliveryText, which
     * onButtonClick requires to be non-empty. When both parts are empty the bar shows the select
     * prompt, but deliveryText keeps the joined string.
     */
    private void showDeliveryText(String name, String description)
    {
        deliveryText = String.format("%s\uFF1A %s", new Object[] {
            name, description
        });
        deliveryBar.setValueStyle(2131165984);
        deliveryBar.setValueText(deliveryText);
        if (StringUtil.emptyOrNull(name) && StringUtil.emptyOrNull(description))
        {
            deliveryBar.setValueText(getString(ctrip.android.hotel.R.string.hotelorder_invoice_select_delivery_method));
        }
    }

    /**
     * Builds name, separator, currency sign, price and description in that order. The prompt
     * replaces the bar text only when all three inputs are empty.
     */
    private void showDeliveryTextWithPrice(String name, String price, String description)
    {
        StringBuilder text = new StringBuilder();
        text.append((new StringBuilder()).append(name).append("\uFF1A").toString()).append("\uFFE5").append(price).append(description);
        deliveryText = text.toString();
        deliveryBar.setValueStyle(2131165984);
        deliveryBar.setValueText(text);
        if (StringUtil.emptyOrNull(name) && StringUtil.emptyOrNull(description) && StringUtil.emptyOrNull(price))
        {
            deliveryBar.setValueText(getString(ctrip.android.hotel.R.string.hotelorder_invoice_select_delivery_method));
        }
    }

    /**
     * Lists the remarks in invoiceTypes order, so a dialog position equals an index into
     * invoiceTypes, the same index setInvoiceDetail takes. The dialog is tagged with
     * INVOICE_DETAIL.
     */
    private void showInvoiceDetailDialog()
    {
        if (getActivity() != null)
        {
            getActivity();
            ArrayList remarks = new ArrayList();
            if (invoiceTypes != null && invoiceTypes.size() > 0)
            {
                for (Iterator<HotelInvoiceTypeModel> iterator = invoiceTypes.iterator(); iterator.hasNext(); remarks.add(iterator.next().invoiceRemark)) { }
            }
            String title = HotelUtils.getStringFromId(ctrip.android.hotel.R.string.hotel_invoice_detail_title);
            // The current index is preselected.
            HotelOrderFragmentV2.startListDialog(getActivity(), remarks, title, selectedInvoiceIndex, INVOICE_DETAIL);
        }
    }

    /**
     * Keeps the modes whose enabled field is 0, in their original order; the delivery picker and
     * the single-mode lock read this list. deliveryModes must be non-null here.
     */
    private void collectEnabledDeliveries()
    {
        if (enabledDeliveryModes != null)
        {
            enabledDeliveryModes.clear();
            int count = deliveryModes.size();
            for (int i = 0; i < count; i++)
            {
                HotelInvoiceDeliveryModeInformationModel deliveryMode = deliveryModes.get(i);
                if (deliveryMode.enabled == 0)
                {
                    enabledDeliveryModes.add(deliveryMode);
                }
            }

        }
    }

    /**
     * Returns customerView for every tag, ignoring the argument.
     */
    public View getCustomerView(String s)
    {
        return customerView;
    }

    /**
     * Sets submitted first, so the next onSaveUserRecord writes the address even when validation
     * fails. With an invoice, the checks run in order: title present, title at most 100 by the
     * SBC-case length, recipient present, mobile present and valid, delivery chosen, address
     * valid. The first failure shows a toast and stops.
     */
    public void onButtonClick(View view)
    {
        CtripActionLogUtil.logCode("c_finish");
        Resources resources = getResources();
        submitted = true;
        if (needInvoice)
        {
            if (StringUtil.emptyOrNull(invoiceTitle))
            {
                CommonUtil.showToast(getString(ctrip.android.hotel.R.string.please_choose_invoice_title));
            } else
            if (StringUtil.getSBCCaseLength(invoiceTitle) > 100)
            {
                CommonUtil.showToast(getString(ctrip.android.hotel.R.string.error_too_long_invoice_title));
            } else
            if (addressItem == null || StringUtil.emptyOrNull(addressItem.recipient))
            {
                CommonUtil.showToast(getString(ctrip.android.hotel.R.string.invoice_address_is_empty));
            } else
            {
                if (StringUtil.emptyOrNull(mobileBar.getEditorText()))
                {
                    CommonUtil.showToast(HotelUtils.getStringFromId(R.string.hotel_contact_phone_cant_null));
                    return;
                }
                // A result of 0 from isMobileNumber is treated as an invalid number.
                if (PersonUtil.isMobileNumber(mobileBar.getEditorText()) == 0)
                {
                    CommonUtil.showToast(HotelUtils.getStringFromId(R.string.hotel_plz_input_right_phone_num));
                    return;
                }
                if (StringUtil.emptyOrNull(deliveryText))
                {
                    CommonUtil.showToast(HotelUtils.getStringFromId(R.string.hotel_send_type_cant_null));
                    return;
                }
                // The verifier returns -1 for a valid address, or otherwise a string resource id
                // that is shown as the message.
                int errorResId = AddressVarify.isAddressDataValidateNoPhone(addressItem, false, true);
                if (-1 != errorResId)
                {
                    CommonUtil.showToast(resources.getString(errorResId));
                } else
                {
                    invoiceInfo.needInvoice = needInvoice;
                    invoiceInfo.title = invoiceTitle;
                    if (invoiceTypes != null && invoiceTypes.size() > 0)
                    {
                        invoiceInfo.invoicebody = invoiceTypes.get(selectedInvoiceIndex).invoiceRemark;
                    }
                    // The chosen delivery pair is copied into invoiceInfo only when a callback
                    // exists to receive it.
                    if (invoiceCallBack != null)
                    {
                        invoiceInfo.postPayType = selectedDelivery.postPayType;
                        invoiceInfo.postType = selectedDelivery.postType;
                        invoiceCallBack.onInvoiceConfirm(invoiceInfo, addressItem, invoiceTypes != null && invoiceTypes.size() > 0 ? invoiceTypes.get(selectedInvoiceIndex) : null, selectedDelivery, mobileBar.getEditorText(), remarkOn);
                    }
                }
            }
        } else
        if (invoiceCallBack != null)
        {
            // Without an invoice, the first type is reported, the index is reset to 0 and the
            // remark flag is forced to false. No validation runs in this case.
            HotelInvoiceTypeModel invoiceType = null;
            invoiceInfo.needInvoice = false;
            if (invoiceTypes != null && invoiceTypes.size() > 0)
            {
                invoiceType = invoiceTypes.get(0);
                invoiceInfo.invoicebody = invoiceTypes.get(0).invoiceRemark;
            }
            selectedInvoiceIndex = 0;
            invoiceCallBack.onInvoiceConfirm(invoiceInfo, addressItem, invoiceType, selectedDelivery, mobileBar.getEditorText(), false);
        }
    }

    /**
     * Shows or hides the invoice fields. Turning it on with no invoice types only shows an error
     * toast. Otherwise each switch-on starts a fresh title request, and that request needs
     * titleCacheBean from initViews.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        CtripActionLogUtil.logCode("c_need_invoice");
        needInvoice = isChecked;
        int visibility;
        if (isChecked)
        {
            visibility = View.VISIBLE;
        } else
        {
            visibility = View.GONE;
        }
        invoiceContainer.setVisibility(visibility);
        if (isChecked && (invoiceTypes == null || invoiceTypes.size() < 1))
        {
            CommonUtil.showToast(getString(ctrip.android.hotel.R.string.error_invoice_body));
        } else
        if (isChecked)
        {
            requestInvoiceTitles();
            return;
        }
    }

    @Override
    public void onClick(View view)
    {
        // Rapid repeated taps are dropped before any bar is handled.
        if (CheckDoubleClick.isFastDoubleClick())
        {
            return;
        }
        int id = view.getId();
        if (id == R.id.invoice_detail_bar)
        {
            CtripActionLogUtil.logCode("c_invoice_body");
            showInvoiceDetailDialog();
        } else
        if (id == 2131626225)
        {
            CtripActionLogUtil.logCode("c_mail_address");
            if (getActivity() != null)
            {
                if (AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null) == PersonDownloader.DownloaderStateEnum.isLoadingSuccess)
                {
                    if (SessionCache.getInstance().getAddressList() != null && !SessionCache.getInstance().getAddressList().isEmpty())
                    {
                        openAddressList();
                    } else
                    {
                        openAddressEditor();
                    }
                } else
                {
                    AddressDownLoader.getInstance().download(false);
                    openAddressList();
                }
            }
        } else
        if (id == R.id.hotel_order_invoiceTitle)
        {
            CtripActionLogUtil.logCode("c_invoice_title");
            openTitleSelector();
        } else
        if (id == R.id.delivery_method)
        {
            CtripActionLogUtil.logCode("c_invoice_distribution");
            // Offers only the enabled modes with the current choice preselected. The callback
            // replaces selectedDelivery even with null, but redraws the bar only for a non-null
            // mode.
            Bundle bundle = new Bundle();
            HotelOrderInvoiceDeliveryFragment deliveryFragment = HotelOrderInvoiceDeliveryFragment.getInstance(bundle);
            if (deliveryModes != null)
            {
                deliveryFragment.setInvoiceDelivery(enabledDeliveryModes, selectedDelivery);
            }
            deliveryFragment.setInvoiceDeliveryCallBack(new HotelOrderInvoiceDeliveryFragment.DeliveryCallback() {

                @Override
                public void onDeliveryModeSelected(HotelInvoiceDeliveryModeInformationModel deliveryMode)
                {
                    selectedDelivery = deliveryMode;
                    if (deliveryMode != null)
                    {
                        if (deliveryMode.postPayType == 1 && deliveryMode.postType == 1)
                        {
                            showDeliveryTextWithPrice(deliveryMode.name, deliveryMode.value.getPriceValueForDisplay(), deliveryMode.hotelDescription);
                        } else
                        {
                            showDeliveryText(deliveryMode.name, deliveryMode.hotelDescription);
                        }
                    }
                }
            });
            if (getFragmentManager() != null)
            {
                CtripFragmentExchangeController.addFragment(getFragmentManager(), deliveryFragment, "hotel_order_invoice_delivery");
            }
        }
    }

    public void onLogoClick(View view)
    {
    }

    /**
     * The page code depends on overseas, so setInvoicePara must run before this. invoiceInfo gets
     * an empty model when setInvoicePara was not called. The title, address, mobile and delivery
     * bars are looked up inside invoiceContainer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (overseas)
        {
            PageCode = "hotel_oversea_orderinvoice";
        } else
        {
            PageCode = "hotel_inland_orderinvoice";
        }
        invoiceRecordUtil = InvoiceRecordUtil.getInstance();
        View view = inflater.inflate(ctrip.android.hotel.R.layout.hotel_order_invoice_fragment, null);
        titleView = (CtripTitleView)view.findViewById(R.id.hotel_order_invoice_titleview);
        invoiceTipView = (TextView)view.findViewById(R.id.hotel_order_invoiceTip);
        invoiceContainer = (LinearLayout)view.findViewById(2131626222);
        titleBar = (CtripCommonInfoBar)invoiceContainer.findViewById(R.id.hotel_order_invoiceTitle);
        titleBar.setValueSingleLine(false);
        titleBar.setOnClickListener(this);
        addressBar = (CtripCommonInfoBar)invoiceContainer.findViewById(2131626225);
        mobileBar = (CtripEditableInfoBar)invoiceContainer.findViewById(R.id.mobile);
        deliveryBar = (CtripCommonInfoBar)invoiceContainer.findViewById(R.id.delivery_method);
        needInvoiceSwitch = (CtripSettingSwitchBar)view.findViewById(R.id.hotel_order_invoice_swtichbar);
        if (invoiceInfo == null)
        {
            invoiceInfo = new InvoiceInformationModel();
        }
        SetUILayoutWhenIntelHotel(view);
        remarkSwitch = (CtripSettingSwitchBar)view.findViewById(ctrip.android.hotel.R.id.invoice_remark_switch_bar);
        return view;
    }

    /**
     * initViews runs before the base class, so setInvoicePara and onCreateView must both have run
     * by now.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        initViews();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Reapplies both switches from the fields so the form shows the stored state again each time
     * the fragment resumes.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        needInvoiceSwitch.setSwitchChecked(needInvoice);
        remarkSwitch.setSwitchChecked(remarkOn);
    }

    /**
     * Saves the invoice state only when the base class did not handle the record, and returns
     * false in that case.
     */
    @Override
    public boolean onSaveUserRecord()
    {
        boolean handled = super.onSaveUserRecord();
        if (!handled)
        {
            saveInvoiceState();
            return false;
        } else
        {
            return handled;
        }
    }

    public void onTitleClick(View view)
    {
    }

    public void setInvoiceCallBackListener(InvoiceCallBack callBack)
    {
        invoiceCallBack = callBack;
    }

    /**
     * Creates the fragment with the given arguments; the invoice data still has to come through
     * setInvoicePara.
     */
    public static HotelOrderInvoiceFragment newInstance(Bundle bundle)
    {
        HotelOrderInvoiceFragment fragment = new HotelOrderInvoiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * index must be a valid position in invoiceTypes, as given by the type dialog. Updating
     * selectedInvoiceType as well lets initAddressState keep the choice later.
     */
    public void setInvoiceDetail(int index)
    {
        selectedInvoiceIndex = index;
        selectedInvoiceType = invoiceTypes.get(selectedInvoiceIndex);
        detailBar.setValueText(selectedInvoiceType.invoiceRemark);
    }

    /**
     * Must run before onCreateView. params.invoiceInfo and params.deliveryModes must be non-null,
     * because needInvoice is read from the first and collectEnabledDeliveries walks the second. A
     * null params changes nothing.
     */
    public void setInvoicePara(InvoiceParams params)
    {
        if (params != null)
        {
            originalAddress = params.address;
            invoiceInfo = params.invoiceInfo;
            selectedInvoiceType = params.invoiceType;
            needInvoice = params.invoiceInfo.needInvoice;
            tipText = params.tipText;
            invoiceTypes = params.invoiceTypes;
            fromOrder = params.fromOrder;
            overseas = params.overseas;
            deliveryModes = params.deliveryModes;
            defaultMobile = params.defaultMobile;
            presetDelivery = params.presetDelivery;
            defaultTitle = params.defaultTitle;
            collectEnabledDeliveries();
            remarkOn = params.remarkOn;
        }
    }

    public static final String FRAGMENTTAG = "HOTEL_INVOICE_FRAG";
    /**
     * Tag passed to the invoice-type list dialog.
     */
    public static final int INVOICE_DETAIL = 2;
    /**
     * The address currently in use; the list, the editor, initAddressState and onButtonClick all
     * read or replace it.
     */
    private CustomerAddressItemModel addressItem;
    private CtripCommonInfoBar addressBar;
    private boolean fromOrder;
    private CtripTitleView titleView;
    private TextView invoiceTipView;
    private LinearLayout invoiceContainer;
    private CtripSettingSwitchBar needInvoiceSwitch;
    private CtripSettingSwitchBar remarkSwitch;
    private InvoiceCallBack invoiceCallBack;
    private InvoiceInformationModel invoiceInfo;
    private ArrayList<HotelInvoiceTypeModel> invoiceTypes;
    private HotelInvoiceTypeModel selectedInvoiceType;
    private boolean needInvoice;
    private SpannableStringBuilder tipText;
    private InvoiceRecordUtil invoiceRecordUtil;
    private CtripCommonInfoBar detailBar;
    private View customerView;
    private InvoiceTitleManagerCacheBean titleCacheBean;
    private boolean overseas;
    private ArrayList<HotelInvoiceDeliveryModeInformationModel> deliveryModes;
    /**
     * The caller's address from InvoiceParams, used only outside the order flow.
     */
    private CustomerAddressItemModel originalAddress;
    private String defaultMobile;
    private CtripEditableInfoBar mobileBar;
    private HotelInvoiceDeliveryModeInformationModel presetDelivery;
    private String invoiceTitle;
    private CtripCommonInfoBar titleBar;
    private CtripCommonInfoBar deliveryBar;
    /**
     * Last delivery text drawn on the bar; onButtonClick treats an empty value as no delivery
     * chosen.
     */
    private String deliveryText;
    /**
     * Current delivery mode; written by initViews and by the delivery picker callback.
     */
    private HotelInvoiceDeliveryModeInformationModel selectedDelivery;
    private ArrayList<HotelInvoiceDeliveryModeInformationModel> enabledDeliveryModes;
    /**
     * Set when initViews matches a delivery mode, which skips the saved-record fallback.
     */
    private boolean deliveryResolved;
    private boolean remarkOn;
    /**
     * Set by onButtonClick and cleared by saveInvoiceState after the address is written.
     */
    private boolean submitted;
    private BaseServerInterface businessCallback;
    private InvoiceTitleListBaseFragment.InvoiceTitleSelectInterface titleSelectCallback;
    /**
     * Index into invoiceTypes used for the type bar, the dialog preselection and the submitted
     * invoice body.
     */
    int selectedInvoiceIndex;

}
