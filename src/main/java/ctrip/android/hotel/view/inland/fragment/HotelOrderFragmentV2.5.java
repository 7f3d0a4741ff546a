package ctrip.android.hotel.view.inland.fragment;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.HotelCustomeRemarkModel;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.view.common.view.OrderBottomSubmitView;
import ctrip.android.hotel.view.common.view.OrderCheckinPersonView;
import ctrip.android.hotel.view.common.view.RoomNumSelectView;
import ctrip.android.hotel.view.common.widget.CtripContactPhoneInforBar;
import ctrip.android.hotel.view.common.widget.PersonListForHotel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.commonview.person.OnPersonOperateInterface;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.handle.PriceType;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.widget.PersonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HotelOrderFragmentV2 extends CtripServiceFragment implements
        View.OnClickListener, CtripCustomerFragmentCallBack,
        CtripExcuteDialogFragmentCallBack,CtripSingleDialogFragmentCallBack {

    long checkInDuration;
    int checkInCount;
    int invoicePostPayType;
    int currentIndex;

    private OrderBottomSubmitView bottomSubmitView;

    // 联系人/手机号
    CtripContactPhoneInforBar contactPhoneBar;
    // 信息框
    private CtripEditableInfoBar emailInfoBar;
    private CtripEditableInfoBar extraInfoBar;
    private CtripEditableInfoBar customInfoBar;
    // 加载控件
    private CtripLoadingLayout  loadingLayout;
    private LinearLayout        contentLayout;
    private View errorView;
    private View headerView, clickableView,bottomView;

    private TextView hotelNameView;

    // 房间数控件
    private RoomNumSelectView   roomNumSelectView;

    // 是否有动态发票抬头
    public boolean hasDynamicInvoiceTitle;

    OrderCheckinPersonView checkinPersonView;

    // 订单内容部分数据
    BaseHotelOrderCacheBean orderCacheBean;
    private HotelRoomInfoViewModel roomInfoViewModel;

    private ArrayList<HotelOptionInfViewModel> optionInfList;

    HotelType hotelType = HotelType.INLAND;

    HotelInvoiceTypeModel invoiceTypeModel = new HotelInvoiceTypeModel(); // 发票页缓存的
    CustomerAddressItemModel addressItemModel = new CustomerAddressItemModel(); // 所选中地址 Model

    ArrayList<Integer> roomIndexes = new ArrayList<Integer>();

    private ArrayList<String> phoneList = new ArrayList<String>();

    String contactPhoneText = "", contactNameText = "";

    private boolean isGuaranteeLoaded;
    private int bookingMode;

    public boolean ordercheckSuccessFinish;
    public boolean isFragmentBackPressed;

    private int currentLayoutMode;
    private int currentModeIndex;

    private final int requestCodeArrivalTime;
    private final int requestCodeArrival;
    private final int couponRequestCode;

    public OnPersonOperateInterface personOperateCallback;

    /**
     * The list always holds the room title, and holds a phone entry only when currentIndex is
     * within phoneList.
     */
    private List<CharSequence> buildRoomInfoTexts() {
        List<CharSequence> infoTextList = new ArrayList<CharSequence>();
        // 房间数
        SpannableStringBuilder roomTitle = new SpannableStringBuilder();
        roomTitle.append("\u623f\u95f4\u6570");
        roomTitle.setSpan(new TextAppearanceSpan(getActivity(), R.style.coLabel), 0, "\u623f\u95f4\u6570".length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The quantity line is added only when hotelRoomQuantity is non-empty; its span starts
        // right after the title text.
        if (!StringUtil.emptyOrNull(orderCacheBean.hotelRoomQuantity)) {
            roomTitle.append("\n" + orderCacheBean.hotelRoomQuantity);
            roomTitle.setSpan(new TextAppearanceSpan(getActivity(), R.style.cocontentText),
                    "\u623f\u95f4\u6570".length(),
                    roomTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        infoTextList.add(roomTitle);

        if (phoneList.size() > currentIndex) {
            infoTextList.add(phoneList.get(currentIndex));
        }
        return infoTextList;
    }

    /**
     * A null bean is ignored and the previous one is kept. The room model and quantity list are
     * set up before refreshAfterOptionChange redraws the summaries.
     */
    public void setOrderCacheBean(HotelOrderModifyCacheBean orderCacheBean) {
        if (orderCacheBean != null) {
            loadArrivalTimes();
            this.orderCacheBean = orderCacheBean;
            roomInfoViewModel = this.orderCacheBean.selectRoomModel;
            initRoomQuantityList();
            loadArrivalTimes();
            refreshAfterOptionChange();
        }
    }

    /**
     * 附加服务摘要
     */
    private CharSequence buildOptionSummary() {
        // With selected options the summary is the styled total, for example currency plus "25";
        // otherwise it lists category titles separated by "/".
        CharSequence text = "";

        optionInfList = orderCacheBean.getSelectedOptionInfoList();
        if (optionInfList != null && optionInfList.size() > 0) {
            // With options selected, listOfExpensesModel.hotelOptionAmount and its price must be
            // non-null.
            HotelTinyPriceViewModel totalPrice = orderCacheBean.listOfExpensesModel.hotelOptionAmount;
            SpannableStringBuilder spStr = new SpannableStringBuilder(
                    StringUtil.getFormatCurrency(totalPrice.currency)).append(
                    totalPrice.price.getPriceValueForDisplay());
            spStr.setSpan(new TextAppearanceSpan(getActivity(), R.style.coContentTitleText), 0,
                    spStr.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            text = spStr;
        }
        else {
            List<HotelOptionCatetoryViewModel> categoryList = orderCacheBean.hotelOptionInfList;

            StringBuilder strBuilder = new StringBuilder();
            if (categoryList != null && categoryList.size() > 0) {
                for (int index = 0; index < categoryList.size(); index++) {
                    HotelOptionCatetoryViewModel category = categoryList.get(index);
                    if (category != null && category.title != null) {
                        strBuilder.append(category.title);
                    }

                    // The separator is added after every entry but the last, even when that entry
                    // had no title, so titles A, null, C give "A//C".
                    if (index != categoryList.size() - 1) {
                        strBuilder.append("/");
                    }
                }
            }

            text = strBuilder;
        }

        return text;
    }

    /**
     * 新创建一个附加服务对象
     */
    private View createOptionItemView(HotelOptionInfViewModel option) {
        View container =
                LayoutInflater.from(getActivity()).inflate(
                        R.layout.hotel_option_item_show, null);
        TextView titleView =
                (TextView) container
                        .findViewById(R.id.option_item_show_title);
        TextView countView =
                (TextView) container
                        .findViewById(R.id.option_item_show_value);

        titleView.setText(option.hotelOptionInformation.optionName);
        StringBuilder strBuilder = new StringBuilder();
        // Reads as currency, amount, " x ", count and unit; an amount of 20 picked twice gives
        // currency + "20 x 2" + unit.
        strBuilder.append(StringUtil.getFormatCurrency(option.hotelOptionInformation.currencyCode))
                .append(option.hotelOptionInformation.amount.getPriceValueForDisplay()).append(" x ")
                .append(option.selectedCount)
                .append(option.hotelOptionInformation.unitName);


        countView.setText(strBuilder);

        return container;
    }

    /**
     * 进入附加服务页面
     */
    private void showAttachServiceFragment(Bundle bundle, FragmentManager fragMgr) {


        // Nothing opens when there are no option categories. The exchange model goes into the
        // bundle under the same tag later used for the fragment.
        if (orderCacheBean != null && orderCacheBean.hotelOptionInfList != null && orderCacheBean.hotelOptionInfList.size() > 0) {
            mBaseExchangeModel.setViewData(orderCacheBean);
            bundle.putParcelable("HotelOrderAttachServiceFragmentTag",
                    mBaseExchangeModel);

            HotelOrderAttachServiceFragment optionFragment = HotelOrderAttachServiceFragment
                    .newInstance(bundle);
            if (optionFragment != null) {

                optionFragment.setOptionData(orderCacheBean.hotelOptionInfList,
                        String.valueOf(getNightCount()),
                        getContactPhone2(),
                        getPhoneNumbers());

                optionFragment.setOnTransferOptionInfoListener(new HotelOrderAttachServiceFragment.OnTransferOptionInfoListener() {
                    @Override
                    public void OnTransferOptionInfo(HotelOrderCacheBean.HotelOptionCacheBean optionInfo) {
                        // Selections are written back into the bean first so
                        // refreshAfterOptionChange sees them.
                        orderCacheBean.setHotelOptionInfoList(optionInfo);
                        refreshAfterOptionChange();
                    }
                });


                CtripFragmentExchangeController.addFragment(
                        fragMgr, optionFragment,
                        "HotelOrderAttachServiceFragmentTag");
            }
        }
    }

    private ArrayList<String> getPhoneNumbers() {
        return getPassengerNames();
    }

    //获取联系人手机号（第一个）
    private String getContactPhone2() {
        String phone = "";
        // Prefers the number typed in the bar for its current inland or oversea mode and falls
        // back to the first contact phone. Stays empty when the bar is null or the contact list is
        // empty.
        if (contactPhoneBar != null && getContactPhoneList().size() > 0) {
            if (contactPhoneBar.isInlandPhone()) {
                if (!StringUtil.emptyOrNull(contactPhoneBar.getInlandPhone())) {
                    phone = contactPhoneBar.getInlandPhone();
                } else {
                    phone = getContactPhoneList().get(0);
                }
            } else {
                if (!StringUtil.emptyOrNull(contactPhoneBar.getOverseaPhone())) {
                    phone = contactPhoneBar.getOverseaPhone();
                } else {
                    phone = getContactPhoneList().get(0);
                }
            }
        }

        return phone;
    }

    private void showSpecialRequireFragment(Bundle bundle, FragmentManager fmgr) {


        if (mBaseExchangeModel != null) {

            mBaseExchangeModel.setViewData(orderCacheBean);

            // HOTELTYPE is 1 for INLAND, 2 for OVERSEA and 3 for any other type, including MODIFY.
            bundle.putInt("HOTELTYPE", hotelType ==  HotelType.INLAND? 1 : hotelType ==  HotelType.OVERSEA? 2 : 3);

            bundle.putParcelable("HotelOrderModifySpecialRequire",
                    mBaseExchangeModel);

            HotelOrderSpecialRequire specialOptionFragment = HotelOrderSpecialRequire
                    .newInstance(bundle);

            specialOptionFragment.setOnTransferCustomRemarkList(new HotelOrderSpecialRequire.OnTransferCustomRemarkList() {

                @Override
                public void OnTransferCustomRemarkList(
                        HotelOrderCacheBean.HotelSpecialRequireCacheBean cacheBean) {
                    orderCacheBean.setSpecialRequire(cacheBean);
                }
            });
            specialOptionFragment.setTargetFragment(this, 0);

            // The fragment is built in every case but added only when a fragment manager is given.
            if (fmgr != null) {
                CtripFragmentExchangeController.addFragment(
                        fmgr, specialOptionFragment, getId(),
                        "HotelOrderModifySpecialRequire");
            }

        }
    }

    /**
     * 获取特殊要求文本
     */
    private CharSequence buildSpecialRequireText() {
        // Unselected entries whose remarkId and key are both not "-1" are joined with trailing
        // commas, then customerRemark is appended. Unselected "A" and "B" with no custom remark
        // give "A,B"; with custom remark "X" they give "A,B,X". An empty result shows the none
        // string. selectSpecialRequireList must not be null.
        String text = "";

        ArrayList<HotelCustomeRemarkModel> customeRemarkList = orderCacheBean.selectSpecialRequireList;

        if (customeRemarkList.size() > 0) {
            // 拼接这些文本
            for (HotelCustomeRemarkModel customeRemark : customeRemarkList) {
                if (customeRemark.isSelected) {
                    text = customeRemark.hotelDescription + ",";
                }
                if (!customeRemark.remarkId.equals("-1")) {
                    if (!customeRemark.key.equals("-1")) {
                        if (!customeRemark.isSelected) {
                            text += customeRemark.hotelDescription + ",";
                        }
                    }
                }
            }

            if (!StringUtil.emptyOrNull(orderCacheBean.customerRemark)) {
                text += orderCacheBean.customerRemark;
            }
            if (text.length() > 0) {
                // 去掉最后一个','
                if (text.length() > 1 && StringUtil.emptyOrNull(orderCacheBean.customerRemark)) {
                    text = text.substring(0, text.length() - 1);
                }
            } else {
                text = getString(R.string.none);
            }

        } else {
            if (!StringUtil.emptyOrNull(orderCacheBean.customerRemark)) {
                text = orderCacheBean.customerRemark;
            } else {
                text = getString(R.string.none);
            }
        }

        return text;
    }

    /****
     * 显示发票Fragment
     */
    private void showInvoiceFragment(Bundle bundle, FragmentManager fmgr) {
        HotelOrderInvoiceFragment invoiceFragment = HotelOrderInvoiceFragment.newInstance(bundle);
        setInvoiceFragmentListeners(invoiceFragment);
        SpannableStringBuilder hasHideCouponHintWord = new SpannableStringBuilder();

        String invoiceFirstHintWord = getString(R.string.invoice_first_commnet);
        String hasCouponTypeHintWord = getString(R.string.hotel_order_invoice_newtip);
        // The dynamic-title body replaces the default second hint when the invoice callback last
        // set hasDynamicInvoiceTitle.
        if (hasDynamicInvoiceTitle) {
            hasCouponTypeHintWord = getString(R.string.hotel_invoice_title_dynamic_body);
        }
        hasHideCouponHintWord.append(invoiceFirstHintWord);
        hasHideCouponHintWord.append(hasCouponTypeHintWord);

        // Span ranges come from string lengths. With a first hint of length n and a second of
        // length m, the small style covers [0, n) and the content style covers [n, n + m).
        hasHideCouponHintWord.setSpan(
                new TextAppearanceSpan(getActivity(), R.style.cocontentSmallText), 0,
                invoiceFirstHintWord.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        hasHideCouponHintWord.setSpan(
                new TextAppearanceSpan(getActivity(), R.style.coContentText),
                invoiceFirstHintWord.length(),
                (invoiceFirstHintWord + hasCouponTypeHintWord).length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // requireNonNull throws NullPointerException if newInstance returns null, so params are
        // never built without a fragment.
        InvoiceFragmentParams params = new InvoiceFragmentParams(
                Objects.requireNonNull(HotelOrderInvoiceFragment.newInstance(new Bundle())));

        params.address = addressItemModel;

        params.invoiceBodyList = orderCacheBean.invoiceBodyList;
        params.invoiceInfo = orderCacheBean.invoiceModel == null ? new InvoiceInformationModel() : orderCacheBean.invoiceModel;
        params.invoiceTitleText = hasHideCouponHintWord;
        params.selectedInvoiceBody = orderCacheBean.selectInvoicebody;
        params.deliveryModeList = orderCacheBean.invoiceDeliveryModeList;

        if (hotelType == HotelType.OVERSEA) {
            params.isOversea = true;
        }

        // Modify mode casts the bean to HotelOrderModifyCacheBean, so hotelType MODIFY must only
        // be used with that bean type, and invoiceModel must be non-null there.
        if (hotelType != HotelType.MODIFY) {
            params.isModifyMode = false;
        } else {
            params.isModifyMode = true;
            params.deliveryModeFromOrder = ((HotelOrderModifyCacheBean) orderCacheBean).invoiceDeliveryModeFromOrder;
            params.invoiceTitle = orderCacheBean.invoiceModel.title;
        }

        // Requires contactPhoneBar to be non-null. The inland number is passed only when the bar
        // is in inland mode.
        if (contactPhoneBar.isInlandPhone()) {
            params.inlandPhone = contactPhoneBar.getInlandPhone();
        }
        params.needInvoiceRemark = orderCacheBean.needInvoiceRemark;
        invoiceFragment.setParams(params);
        invoiceTypeModel = orderCacheBean.selectInvoicebody.clone();
        contactNameText = orderCacheBean.invoiceModel.mobilephone;
        contactPhoneText = orderCacheBean.invoiceModel.title;
        checkInCount = orderCacheBean.invoiceModel.postType;
        invoicePostPayType = orderCacheBean.invoiceModel.postPayType;
        checkInDuration = orderCacheBean.invoiceModel.referenceOrderID;

        // The invoice fragment is always created and configured, but it is shown only when a
        // fragment manager is given.
        if (fmgr != null) {
            CtripFragmentExchangeController.addFragment(fmgr, invoiceFragment, getId(),
                    "HOTEL_INVOICE_FRAG");
        }
    }


    /**
     * Returns the no_invoice string when no invoice is wanted or the title is empty. With a fee of
     * 10 the text is currency, "10", two tabs, then the title; with a fee of 0 there is no prefix.
     * If the fee price is null the result is an empty builder.
     */
    private CharSequence buildInvoiceInfoText() {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();


        CharSequence infoText = null;
        if (!orderCacheBean.invoiceModel.needInvoice) {
            infoText = getString(R.string.no_invoice);
        }
        else {
            HotelTinyPriceViewModel invoiceFee = orderCacheBean.listOfExpensesModel.invoiceDeliveryAmount;
            PriceType invoicePrice = invoiceFee.price;
            if (orderCacheBean.invoiceModel != null && invoicePrice != null) {
                String invoiceText = orderCacheBean.invoiceModel.title;

                if (!StringUtil.emptyOrNull(invoiceText)) {
                    String invoicePrefix = "";
                    if (invoicePrice.priceValue > 0) {
                        String priceValue = StringUtil.getFormatCurrency(invoiceFee.currency)
                                + invoicePrice.getPriceValueForDisplay() + "\t\t";
                        invoicePrefix = priceValue;

                        strBuilder.append(priceValue);
                        strBuilder.setSpan(
                                new TextAppearanceSpan(getActivity(), R.style.coContentTitleText), 0,
                                priceValue.length(),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    strBuilder.append(invoiceText);
                    // invoicePrefix is empty when the fee is zero, so the tip style then covers
                    // the whole text from 0.
                    strBuilder.setSpan(
                            new TextAppearanceSpan(getActivity(), R.style.coTipText), invoicePrefix.length(),
                            strBuilder.length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                else {
                    strBuilder.append(getString(R.string.no_invoice));
                }
            }
            infoText = strBuilder;
        }

        return infoText;
    }

    private void setInvoiceFragmentListeners(HotelOrderInvoiceFragment invoiceFragment) {
        /**
         * 设置发票回退回来的动作
         */
        invoiceFragment.setTargetFragment(this, 0);

        /**
         * 设置发票传回数据的回调
         */
        invoiceFragment.setOnTransferInvoiceInformationListener(new HotelOrderInvoiceFragment.OnTransferInvoiceInformationListener() {

            // Fields are copied one by one into the existing invoiceModel, so anything not listed
            // here, such as title, postType or referenceOrderID, keeps its earlier value.
            // invoiceModel must be non-null when this fires.
            @Override
            public void OnTransferInvoiceInformation(HotelInvoiceTypeModel invoiceTypeModel,
                                                     InvoiceInformationModel invoiceInformation) {

                // 发票标示
                orderCacheBean.needInvoiceRemark = invoiceInformation.needInvoiceRemark;
                // 左侧发票内容
                orderCacheBean.selectInvoicebody = invoiceTypeModel;
                // 发票地址
                orderCacheBean.invoiceModel.address = invoiceInformation.address;

                // 发票对应的id
                orderCacheBean.invoiceModel.invoiceID = invoiceInformation.invoiceID;

                // 联系人和电话
                orderCacheBean.invoiceModel.mobilephone = invoiceInformation.mobilephone;
                orderCacheBean.invoiceModel.contacter = invoiceInformation.contacter;

                // 邮寄方式和对应的价格
                orderCacheBean.invoiceModel.deliveryModeName = invoiceInformation.deliveryModeName;
                orderCacheBean.invoiceModel.deliveryModeId = invoiceInformation.deliveryModeId;
                orderCacheBean.invoiceModel.needInvoice = invoiceInformation.needInvoice;
                orderCacheBean.invoiceModel.deliveryFees = invoiceInformation.deliveryFees;
                orderCacheBean.invoiceModel.postPayType = invoiceInformation.postPayType;
                orderCacheBean.invoiceModel.addressID = invoiceInformation.addressID;
                orderCacheBean.invoiceModel.unitLevel = invoiceInformation.unitLevel;
                // hasInvoice follows the invoice type's needInvoice flag, while
                // invoiceModel.needInvoice follows the returned information; the two come from
                // different objects.
                orderCacheBean.hasInvoice = invoiceTypeModel.needInvoice;

                // The dynamic title needs invoice, coupon and remark all at once. The bean flag
                // and this fragment's flag are always set together, and showInvoiceFragment reads
                // the fragment flag to pick its hint text.
                if (orderCacheBean.hasInvoice && orderCacheBean.hasCoupon
                        && orderCacheBean.needInvoiceRemark) {
                    orderCacheBean.needDynamicInvoiceTitle = true;
                    hasDynamicInvoiceTitle = true;
                } else {
                    orderCacheBean.needDynamicInvoiceTitle = false;
                    hasDynamicInvoiceTitle = false;
                }

            }
        });
    }

    final boolean isNotBookingMode() {
        // True for every order that is not oversea.
        return !isOverseaOrder();
    }

    /**
     * 海外或者特殊地区
     */
    final boolean isSpecialBookingOrRegion() {
        return isOverseaOrder() || isSpecialRegion();
    }

    private void assignPassengers(ArrayList<PersonModel> passengers) {

        // nameFinal is filled only when empty, so a name already set is kept. Oversea or
        // special-region orders always take the English name, even when it is empty; other orders
        // prefer the Chinese name and fall back to English.
        for (PersonModel pm : passengers) {
            // 填充nameFinal
            if(StringUtil.emptyOrNull(pm.nameFinal)) {
                //如果是海外单或者特殊地区，使用英文名
                if (isSpecialBookingOrRegion()) {
                    pm.nameFinal = pm.nameEN;
                } else {
                    if (!StringUtil.emptyOrNull(pm.nameCN)) {
                        pm.nameFinal = pm.nameCN;
                    } else {
                        pm.nameFinal = pm.nameEN;
                    }
                }
            }
        }

        int index = 0;
        // Oversea orders (isNotBookingMode false) fill every slot of the one room chosen in
        // openPersonListForRoom, read from currentModeIndex. Slots beyond the picked people are
        // reset to an empty PersonModel, so a room with 3 slots and 2 picks becomes [p0, p1,
        // empty].
        if (!isNotBookingMode()) {
            ArrayList<PersonModel> checkinList = orderCacheBean.mCheckInPassengersMap.get(currentModeIndex);
            for(int j = 0; j < checkinList.size(); j++)
            {
                if(index < passengers.size()){
                    //填充入住人列表的数据
                    checkinList.set(j,passengers.get(index));
                    index++;
                }else{
                    checkinList.set(j,new PersonModel());
                }
            }

        } else {
            // Other orders put one person in slot 0 of each room, walking the map's entries in its
            // iteration order. Keys outside 1..roomQuantity are left untouched. With roomQuantity
            // 3 and two picks, the first two rooms visited get p0 and p1 and the third gets an
            // empty person.
            for(Map.Entry<Integer, ArrayList<PersonModel>> entry : orderCacheBean.mCheckInPassengersMap.entrySet())
            {
                //超出房间数量的不填充
                if(entry.getKey()<=0||entry.getKey()>orderCacheBean.roomQuantity)
                {
                    continue;
                }

                ArrayList<PersonModel> checkinList = orderCacheBean.mCheckInPassengersMap.get(entry.getKey());

                // Once the picks run out, each remaining room is cleared rather than keeping its
                // old occupant.
                if(passengers.size() <= index)
                {
                    //数据已填充完，后面的房间填充空入住人
                    checkinList.set(0,new PersonModel());
                    continue;
                }

                //填充入住人列表的数据
                checkinList.set(0,passengers.get(index));
                index++;
            }

        }

        // The view is rebound after each change so it reflects the map.
        checkinPersonView.bindPersons(isOverseaOrder(),isSpecialRegion(), orderCacheBean.mCheckInPassengersMap);
    }
    /**
     * 从入住人列表中去除某个入住人
     */
    private void removePassenger(PersonModel person) {
        //遍历全部房间数据进行删除
        for(int index = 1;index<=orderCacheBean.roomQuantity;index++) {
            ArrayList<PersonModel> checkinList = orderCacheBean.mCheckInPassengersMap.get(index);
            //遍历房间入住人列表
            for (int i = 0; i < checkinList.size(); i++) {
                // 寻找之前的数据，有存在就删除
                if (checkinList.get(i).inforID == person.inforID){
                    checkinList.set(i, new PersonModel());
                }

            }
        }

        checkinPersonView.bindPersons(isOverseaOrder(),isSpecialRegion(), orderCacheBean.mCheckInPassengersMap);
    }



    /**
     * 将person元素替换到原来列表中去
     */
    private void replacePassenger(PersonModel newPerson) {
        //遍历全部房间数据进行修改
        for(int index = 1;index<=orderCacheBean.roomQuantity;index++) {
            // Every slot holding the same inforID gets the same newPerson instance.
            ArrayList<PersonModel> checkinList = orderCacheBean.mCheckInPassengersMap.get(index);
            //遍历房间入住人列表
            for (int i = 0; i < checkinList.size(); i++) {
                // 寻找之前的数据，有存在就替换
                if (checkinList.get(i).inforID == newPerson.inforID){
                    checkinList.set(i, newPerson);
                }

            }
        }

        checkinPersonView.bindPersons(isOverseaOrder(),isSpecialRegion(), orderCacheBean.mCheckInPassengersMap);
    }

    /**
     * 在常用旅客中查找与当前用户同名的人
     *
     * @param chineseOrEnglish true 只匹配英文名，false 匹配中文名或英文名
     */
    private PersonModel findUserPerson(boolean chineseOrEnglish) {

        // 用户的数据
        ArrayList<PersonModel> target = SessionCache.getInstance().getPersonList();
        // Returns a clone of the first frequent traveller whose name equals the user name, with
        // nameFinal set; nameFinal is also written on the cached entry itself. Returns null when
        // there is no user info, the user name is empty or nothing matches.
        UserInfoViewModel userInfo = SessionCache.getInstance().getUserInfoViewModel();
        if (userInfo != null) {
            String userName = userInfo.userName;
            if (!StringUtil.emptyOrNull(userName)) {
                for (PersonModel pm : target) {
                    if (!chineseOrEnglish) {
                        if (userName.equals(pm.nameCN) || userName.equals(pm.nameEN)) {
                            //填充nameFinal
                            pm.nameFinal = userName;
                            return pm.clone();
                        }
                    } else {
                        if (userName.equals(pm.nameEN)) {
                            //填充nameFinal
                            pm.nameFinal = userName;
                            return pm.clone();
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * 获取默认入住人：先取记录数据，其次取当前用户
     */
    private PersonModel getDefaultCheckinPerson() {
        // Never returns null: it tries the first recorded check-in person, then the matching user,
        // and otherwise returns an empty PersonModel.
        PersonModel personModel = null;
        // The cast requires a HotelOrderCacheBean.
        HashMap<String, Object> records = ((HotelOrderCacheBean) orderCacheBean).getAllRecordData();
        if (records != null && records.size() > 0) {
            ArrayList<PersonModel> persons = (ArrayList<PersonModel>) records
                    .get("checkinperson_key_inland");
            if (persons != null && persons.size() > 0) {
                personModel = persons.get(0);
                //填充nameFinal
                if (!StringUtil.emptyOrNull(personModel.nameCN)) {
                    personModel.nameFinal = personModel.nameCN;
                }
                else {
                    personModel.nameFinal = personModel.nameEN;
                }

                return personModel.clone();
            }
        }
        personModel = findUserPerson(false);
        if (personModel != null) {
            return personModel;
        }
        return new PersonModel();
    }


    /**
     * 点击通讯录之后
     */
    final void openAddressBook() {
        CtripActionLogUtil.logCode("c_address_book_item");
        // The picker limit equals the room count, matching the one-person-per-room filling used
        // for non-oversea orders.
        int restrictNum = getRoomQuantity();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PersonList", getValidCheckInPassengers());
        bundle.putInt("limitNum", restrictNum);
        bundle.putBoolean("isSpecia", isSpecialRegion());
        PersonListForHotel dialogFragment = PersonListForHotel.newInstance(bundle);
        dialogFragment.setTargetFragment(this, 0);
        CtripFragmentExchangeController.addFragment(getFragmentManager(), dialogFragment,
                getId(), dialogFragment.getTagName());
    }

    private void openPersonListForRoom(int modeIndex) {
        // currentModeIndex is stored before the picker opens so the result can be applied to this
        // room when it comes back.
        currentModeIndex = modeIndex;
        int restrictNum = getRoomPosition();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PersonList", getPassengersForRoom(modeIndex));
        bundle.putInt("limitNum", restrictNum);
        bundle.putBoolean("isSpecia", false);

        // BlackPersonList carries the people already placed in other rooms.
        bundle.putSerializable("BlackPersonList", getPassengersExceptRoom(modeIndex));
        bundle.putInt("BusinessType", 302);

        PersonListForHotel dialogFragment = PersonListForHotel.newInstance(bundle);

        // 使用这种方式触发回调
        dialogFragment.setTargetFragment(this, 0);

        CtripFragmentExchangeController.addFragment(getFragmentManager(), dialogFragment,
                getId(), dialogFragment.getTagName());

    }



    /**
     * 是否是特殊地区
     */
    private boolean isSpecialRegion() {
        return orderCacheBean.isSpecialRegion;
    }

    /**
     * 验证联系人姓名
     */
    private DataVeryResult validatePerson(PersonModel person) {
        // Skipped for special regions. The Chinese name is checked, or the English one when the
        // Chinese name is empty. When isValidCN returns 0 the result fails with name_invalid, and
        // shouldExcute is false only if the name contains English letters or digits.
        DataVeryResult dataResult = new DataVeryResult();

        // 不是特殊地区才验证中文名符号
        if (!isSpecialRegion()) {
            String name = person.nameCN;
            if (StringUtil.emptyOrNull(name)) {
                name = person.nameEN;
            }
            if (PersonUtil.isValidCN(name) == 0) {
                if (PersonUtil.isContainEnAndNum(name)) {
                    dataResult.setShouldExcute(false);
                } else {
                    dataResult.setShouldExcute(true);
                }
                dataResult.setVarifyPass(false);
                dataResult.setErrorInfo(R.string.name_invalid);
            }
        }

        return dataResult;
    }

    @Override
    public OnPersonOperateInterface getPersonCallBackByTag(String tag) {
        return personOperateCallback;
    }

    void refreshCheckinView() {
        if (checkinPersonView != null) {
            checkinPersonView.checkFirstChild();
        }
    }

    /**
     * 发送入住检查
     */
    final void submitRoomBookingCheck() {
        // Casts the bean, so this needs a HotelOrderCacheBean.
        SenderResultModel sender = HotelOrderSender.getInstance().sendRoomBookingCheck((HotelOrderCacheBean) orderCacheBean,
                roomInfoViewModel, orderCacheBean.roomQuantity);

        CtripBussinessExchangeModel.BussinessSendModelBuilder commonBuilder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
        commonBuilder
                .setbIsCancleable(true)
                .setbIsShowErrorInfo(true)
                .setbShowProcess(true)
                .setProcessText(getString(R.string.hotel_order_submit_prompt))
                .setbShowCover(true);

        CtripBussinessExchangeModel servicemodel = commonBuilder.create();

        servicemodel.addServerInterface(new IServiceTask() {
            @Override
            public void execute(ExcuteStatusModel model, CtripBussinessExchangeModel epModel) {
            }
        });
        CtripServerManager.getTargetNow(servicemodel, this,
                (CtripBaseActivityV2) getActivity());

    }

    final boolean isPrepayButtonOn(){
        boolean isPrepayButtonOn = false;
        // Any bean that isn't a HotelOrderCacheBean gives false; otherwise both showPrepayRoomFee
        // and cashToPrepayButtonOn must be on.
        if(orderCacheBean instanceof HotelOrderCacheBean){
            HotelOrderCacheBean cacheBean = (HotelOrderCacheBean) orderCacheBean;
            isPrepayButtonOn = cacheBean.showPrepayRoomFee && cacheBean.cashToPrepayButtonOn;
        }
        return isPrepayButtonOn;
    }



    /**
     * 入住离店时间显示
     */
    private String buildCheckInOutText() {
            int nightCount = getNightCount();

            // 统计入住离店
            String inDateDiscription = DateUtil.CalendarStrBySimpleDateFormat(
                    orderCacheBean.checkInDate, 11);
            String outDateDiscription = DateUtil.CalendarStrBySimpleDateFormat(
                    orderCacheBean.checkOutDate, 11);


            // With 3 nights the text is the check-in label, two spaces, the in date, two tabs, the
            // check-out label, two spaces, the out date, a tab, then "3" followed by the night
            // suffix.
            return getString(R.string.checkin_label) + "  " + inDateDiscription + "\t\t" + getString(R.string.checkout_label)
                    + "  " + outDateDiscription + "\t" + nightCount + "\u665a";
    }





    private void showPriceChangeDialog(boolean memberChange) {

        final HotelOrderCacheBean cacheBean = (HotelOrderCacheBean) orderCacheBean;

        // memberChange picks which status counts: MemberPriceChange when true, PriceUp when false.
        // Any other status shows nothing.
        boolean isShowType = (orderCacheBean != null) && (memberChange
                ? cacheBean.hotelStatusType == HotelOrderCacheBean.HotelStatusChangeType.MemberPriceChange
                : cacheBean.hotelStatusType == HotelOrderCacheBean.HotelStatusChangeType.PriceUp);

        if (isShowType) {
            // The back-pressed flag is set for both kinds before anything is shown.
            isFragmentBackPressed = true;
            if (!memberChange) {
                // 涨价
                isGuaranteeLoaded = true;
                // Only a price rise sets isGuaranteeLoaded and shows the execute dialog, tagged
                // "pricechange_action", with warningRM as its message.
                showDialog(CtripDialogType.EXCUTE, "pricechange_action",
                        getString(R.string.hotel_order_pricestatus_change_back),
                        getString(R.string.hotel_orderdetail_submit_jxyd_title),
                        this.orderCacheBean.warningRM, "", true, false);
            } else {
                // 会员价变化
                if (!StringUtil.emptyOrNull(cacheBean.vendorMemberRemark)) {
                    // A member price change shows no dialog; warningRM appears as a toast only
                    // when vendorMemberRemark is non-empty.
                    CommonUtil.showToast(this.orderCacheBean.warningRM);
                }
            }

        }
    }




}
