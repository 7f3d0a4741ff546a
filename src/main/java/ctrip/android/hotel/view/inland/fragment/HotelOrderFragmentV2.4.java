package ctrip.android.hotel.view.inland.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.cache.CacheStore;
import ctrip.android.hotel.sender.order.HotelOrderModifySender;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.view.common.view.OrderArriveTimeView;
import ctrip.android.hotel.view.common.view.RoomNumSelectView;
import ctrip.android.hotel.view.common.widget.CtripContactPhoneInforBar;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.interfaces.IBussinessServerInterface;
import ctrip.base.logical.model.interfaces.IExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.IDeserializable;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.set.HotelContactRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Order form for inland, oversea and modify hotel orders, covering room info, arrival time, room
 * count, coupons, insurance and contact details; most state lives in orderCacheBean and is redrawn
 * through refreshAfterOptionChange.
 */
public class HotelOrderFragmentV2 extends CtripServiceFragment implements
    View.OnClickListener, CtripCustomerFragmentCallBack,
    CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {
    long checkInDuration;
    int checkInCount;
    int invoicePostPayType;
    int currentIndex;
    /**
     * 0 means inland and 1 means oversea, matching the check in onPhoneTypeChanged.
     */
    private int phoneType; // 默认国内电话
    CtripContactPhoneInforBar contactPhoneBar;
    private CtripEditableInfoBar emailInfoBar;
    private CtripEditableInfoBar marriottCodeBar;
    private RoomNumSelectView roomNumSelectView;
    private OrderArriveTimeView arriveTimeView;
    BaseHotelOrderCacheBean orderCacheBean;
    private HotelContactRecordUtil contactRecordUtil;
    private HotelRoomInfoViewModel roomInfoViewModel;
    HotelType hotelType = HotelType.INLAND;
    private UserInfoViewModel userInfoViewModel = SessionCache.getInstance().getUserInfoViewModel();
    // 房数list
    ArrayList<Integer> roomIndexes = new ArrayList<Integer>();
    private ArrayList<String> roomNumTexts = new ArrayList<String>();
    /**
     * Saved in place of an empty phone or email so that a cleared field can be told apart from one
     * never recorded; readers map it back to "".
     */
    private String contactMobileKey = "$ContactMobile$";
    private String recordEmailKey = "$RecordEmail$";
    String contactNameText = "";
    String contactPhoneText = "";
    private String contactEmailText = "";
    private String specialRemarkText = "";
    //Request Code
    private final int requestCodeRoom;
    private final int requestCodeCoupon;
    private final int minRoomLimit;
    private boolean isGuaranteeLoaded;
    private int arriveRoomNum;
    public boolean checkinEnabled;
    private boolean isCouponEnabled;
    boolean isGuaranteeShown;
    private boolean isForeignOrder;
    private final int bookingMode;
    private final int requestCodeInvoice;
    private final int requestCodeInsurance;
    private View.OnClickListener roomInfoClickListener;

    private void bindRoomInfo(View contentView) {
        TextView roomTypeName = (TextView) contentView.findViewById(R.id.room_type_name);
        roomTypeName.setText(orderCacheBean.selectRoomModel.roomBasicInfo.roomNameForShow);
        // A non-empty mRoomTypeName takes precedence over roomNameForShow.
        if (!StringUtil.emptyOrNull(orderCacheBean.mRoomTypeName)) {
            roomTypeName.setText(orderCacheBean.mRoomTypeName);
        }
        // The per-room guest limit line appears only for oversea or foreign orders.
        if (hotelType == HotelType.OVERSEA || isForeignOrder) {
            TextView maxPersonMoreLimit = (TextView) contentView.findViewById(R.id.person_num_per_room);
            maxPersonMoreLimit.setText(
                String.valueOf(orderCacheBean.roomQuantity)
                    + getString(R.string.room_unit)
                    + "  每间最多可入住"
                    + orderCacheBean.maxGuestCounts + getResources().getString(R.string.hotel_people_unit_str));
            maxPersonMoreLimit.setVisibility(View.VISIBLE);
        }
        TextView roomDate = (TextView) contentView.findViewById(R.id.check_date);
        roomDate.setText(buildCheckInOutText());
        TextView roomToDetail = (TextView) contentView.findViewById(R.id.room_info_btn);
        if (orderCacheBean instanceof HotelOrderModifyCacheBean) {
            roomToDetail.setText("修改订单");
        } else {
            roomToDetail.setText("房型详情");
        }
        TextView roomInfo = (TextView) contentView.findViewById(R.id.room_other_info);
        String roomInfoText = buildRoomOtherInfo();
        if (!StringUtil.emptyOrNull(roomInfoText)) {
            roomInfo.setText(roomInfoText);
            roomInfo.setVisibility(View.VISIBLE);
        } else {
            roomInfo.setVisibility(View.GONE);
        }

        View couponLayout = contentView.findViewById(R.id.order_fill_room_info_layout);
        // The listener is always attached, but a disabled view delivers no clicks, so
        // isCouponEnabled decides whether it fires.
        couponLayout.setOnClickListener(roomInfoClickListener);
        if (isCouponEnabled) {
            couponLayout.setEnabled(true);
        } else {
            couponLayout.setEnabled(false);
        }
    }

    /**
     * Bed, then broadband (with any extra text), each followed by two tabs, then breakfast, e.g.
     * "King\t\tFree WiFi\t\tBreakfast". Trailing tabs remain when later parts are missing.
     */
    private String buildRoomOtherInfo() {
        String otherInfo = "";
        if (orderCacheBean.selectRoomModel.roomBasicInfo.bedInfo.hasInfo) {
            otherInfo += orderCacheBean.selectRoomModel.roomBasicInfo.bedInfo.itemValue + "\t\t";
        }

        if (orderCacheBean.selectRoomModel.roomBasicInfo.broadbandInfo.hasInfo) {
            otherInfo += orderCacheBean.selectRoomModel.roomBasicInfo.broadbandInfo.itemValue;
            if (!StringUtil.emptyOrNull(orderCacheBean.selectRoomModel.roomBasicInfo.broadbandInfo.additionalInfo)) {
                otherInfo += orderCacheBean.selectRoomModel.roomBasicInfo.broadbandInfo.additionalInfo;
            }
            otherInfo += "\t\t";
        }

        String breakfastInfo = "";
        if (!orderCacheBean.listOfExpensesModel.dailyPriceList.isEmpty() && orderCacheBean.listOfExpensesModel.dailyPriceList.size() > 0) {
            breakfastInfo = orderCacheBean.listOfExpensesModel.dailyPriceList.get(0).breakfastRemark;
        }
        // The first day's breakfast remark wins; the room view model's breakfast text is only a
        // fallback.
        if (StringUtil.emptyOrNull(breakfastInfo)) {
            breakfastInfo = (roomInfoViewModel == null
                || !roomInfoViewModel.roomBasicInfo.breakfastInfo.hasInfo) ? ""
                : roomInfoViewModel.roomBasicInfo.breakfastInfo.itemValue;
        }

        if (!StringUtil.emptyOrNull(breakfastInfo)) {
            otherInfo += breakfastInfo;
        }
        return otherInfo;
    }

    /**
     * Returns null when no coupon is used and there is no straight-back activity, so callers must
     * allow for null.
     */
    private CharSequence buildUsedCouponText() {
        SpannableString spannableString = null;
        boolean isCouponUse =
            orderCacheBean.isUseCoupons || orderCacheBean.hasStraightBackActivity;
        if (isCouponUse) {
            String tipText = "已使用消费券";
            tipText += " ￥"
                + orderCacheBean.usedCouponAmount.getPriceValueForDisplay();
            spannableString = new SpannableString(tipText);
            // The label "已使用消费券" gets one style and the " ￥" plus amount after it gets another.
            spannableString.setSpan(new TextAppearanceSpan(getActivity(),
                    2131166123), 0, "已使用消费券".length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(getActivity(),
                    2131166083), "已使用消费券".length(),
                spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private CharSequence buildCouponTipText() {
        SpannableString spannableString = null;
        // Returns null for oversea orders, vest or shadow rooms, or an empty remark.
        if (!StringUtil.emptyOrNull(orderCacheBean.couponsTipRemark) && !isOverseaOrder() && !isVestOrShadowRoom()) {
            spannableString = new SpannableString(orderCacheBean.couponsTipRemark);
            spannableString.setSpan(new TextAppearanceSpan(getActivity(),
                    2131165655), 0,
                spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Always two entries: the insurance name (or the default cancel insurance text) and then the
     * price or the "none" text.
     */
    private ArrayList<CharSequence> buildInsuranceTexts() {
        ArrayList<CharSequence> insuranceTexts = new ArrayList<>();
        if (!StringUtil.emptyOrNull(
            orderCacheBean.insuranceItemModel.insurancesName)) {
            insuranceTexts.add(orderCacheBean.insuranceItemModel.insurancesName);
        } else {
            insuranceTexts.add(getResources().getString(R.string.hotel_cancel_insurance));
        }
        if (orderCacheBean.listOfExpensesModel.insuranceAmount != null) {
            SpannableStringBuilder priceStringBuilder =
                new SpannableStringBuilder();
            String tempString =
                StringUtil.getFormatCurrency(orderCacheBean.listOfExpensesModel.insuranceAmount.currency);
            String money =
                orderCacheBean.listOfExpensesModel.insuranceAmount.price.getPriceValueForDisplay();
            priceStringBuilder.append(tempString);
            priceStringBuilder.append(money);
            if (orderCacheBean.isNeedShowTwoPrice) {

                String localCurrency =
                    StringUtil.getFormatCurrency(orderCacheBean.listOfExpensesModel.insuranceLocalAmount.currency);
                String tempEncourage =
                    orderCacheBean.listOfExpensesModel.insuranceLocalAmount.price.getPriceValueForDisplay();
                // With both local parts present, the first span covers the main price and the
                // second covers the "(约…)" suffix; with "$" and "12" the first span is 0..3. If
                // either local part is empty the builder keeps its text with no span.
                if (!StringUtil.emptyOrNull(localCurrency)
                    && !StringUtil.emptyOrNull(tempEncourage)) {
                    priceStringBuilder.append(String.format("(约%s%s)", localCurrency,
                        tempEncourage));
                    priceStringBuilder.setSpan(new TextAppearanceSpan(
                            getActivity(), 2131166087), 0,
                        tempString.length() + money.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    priceStringBuilder.setSpan(new TextAppearanceSpan(
                            getActivity(), 2131166054),
                        tempString.length() + money.length(),
                        priceStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                }
            } else {
                priceStringBuilder.setSpan(new TextAppearanceSpan(
                    getActivity(), 2131166087), 0,
                    priceStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            insuranceTexts.add(priceStringBuilder);
        } else {
            insuranceTexts.add(getResources().getString(R.string.none));
        }
        return insuranceTexts;
    }

    private CharSequence getMarriottCode() {
        // The live editor text is used while the bar exists; otherwise the value stored on the
        // bean is used.
        return marriottCodeBar != null ? marriottCodeBar.getEditorText() : orderCacheBean.marriottCode;
    }

    /**
     * Order of precedence: the live field, then the modify order's email, then the account email
     * when nothing was saved, "" when the sentinel was saved, and otherwise the saved email.
     */
    private String getContactEmail() {
        String contactEmail = "";
        if (emailInfoBar != null) {
            contactEmail = emailInfoBar.getEditorText();
            contactEmail = (StringUtil.emptyOrNull(contactEmail)) ? "" : contactEmail;
        } else if (hotelType == HotelType.MODIFY) {
            contactEmail = orderCacheBean.contactEmail;
        } else if (StringUtil.emptyOrNull(contactRecordUtil.contactEMail)) {
            contactEmail = userInfoViewModel.email;
        } else if (recordEmailKey.equals(contactRecordUtil.contactEMail)) {
            contactEmail = "";
        } else {
            contactEmail = contactRecordUtil.contactEMail;
        }
        return contactEmail;
    }

    private void addCouponFragment(
        Bundle bundle, FragmentManager fragmentManager) {
        // Does nothing unless the bean, its couponsViewModel and its couponsList are all non-null.
        if (orderCacheBean != null && orderCacheBean.couponsViewModel != null
            && orderCacheBean.couponsViewModel.couponsList != null) {
            HotelOrderCouponUseFragment hotelOrderCouponUseFragment = null;
            if (hotelType == HotelType.INLAND) {
                bundle.putString("HOTEL_TYPE", "Inland");
            } else if (hotelType == HotelType.OVERSEA) {
                bundle.putString("HOTEL_TYPE", "Oversea");
            } else {
                bundle.putString("HOTEL_TYPE", "Hotel_Modify");
            }
            if ((hotelType == HotelType.OVERSEA || isForeignOrder)
                && (orderCacheBean.isCanUseCoupon || orderCacheBean.hasStraightBackActivity)
                && orderCacheBean.showCouponWidget) {
                bundle.putBoolean("IS_SHOW_ADD_INFO", true);
            }

            bundle.putBoolean("Is_Mutex_Version", isAbTestB());
            boolean isCanUseCoupon = orderCacheBean.isCanUseCoupon
                && orderCacheBean.isUseCoupons;
            bundle.putBoolean("Is_Use_Consumption_Coupon", isCanUseCoupon);
            // The bean is placed in CacheStore and the list sorted before the coupon fragment is
            // created.
            CacheStore.getInstance().put("Key_coupons_cache_bean", orderCacheBean);
            orderCacheBean.couponsViewModel.sortCouponList();

            if (fragmentManager != null) {
                hotelOrderCouponUseFragment = HotelOrderCouponUseFragment.newInstance(bundle);
                // Results come back to this fragment with request code 1005.
                hotelOrderCouponUseFragment.setTargetFragment(this, 1005);
                CtripFragmentExchangeController.addFragment(fragmentManager,
                    hotelOrderCouponUseFragment, this.getId(), "DiscountCoupon");
            }
            // With no fragment manager no fragment is created, and the listener call returns at
            // once on null.
            setCouponUseListener(hotelOrderCouponUseFragment);
        }
    }

    private void setCouponUseListener(HotelOrderCouponUseFragment hotelOrderCouponUseFragment) {
        if (hotelOrderCouponUseFragment == null) {
            return;
        }
        hotelOrderCouponUseFragment.setCouponSelectListener(new HotelOrderCouponUseFragment.OnCouponSelectListener() {
            @Override
            public void onCouponSelected() {
                refreshAfterOptionChange();
            }
        });
    }

    private CharSequence buildSelectedCouponText() {
        SpannableStringBuilder couponString =
            new SpannableStringBuilder();
        HotelCouponItemViewModel selectCouponItem = orderCacheBean.couponsViewModel.selectCouponItem;
        // Three layouts: a delay amount coupon shows "返" with the amount, a delay gift coupon
        // shows only the title, and any other coupon shows "-" with the amount; selectCouponItem
        // must not be null.
        if (selectCouponItem.itemType != HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse) {
            if (selectCouponItem.couponType == HotelDefine.CouponItemType.DelayCoupon
                && selectCouponItem.couponAmountType == HotelDefine.CouponAmountType.AmountCoupon) {
                String orderPrice =
                    "返"
                        + getString(2131296340)
                        + selectCouponItem.amount.getPriceValueForDisplay();
                couponString.append(orderPrice).append("\t\t")
                    .append(selectCouponItem.echoTitle);
                // For "返" plus the currency and "20", the first span covers only "返" (length 1),
                // the second runs to the end of the price, and the third covers the tabs and the
                // title.
                couponString.setSpan(new TextAppearanceSpan(getActivity(),
                        2131166085), 0,
                    "返".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                couponString.setSpan(new TextAppearanceSpan(getActivity(),
                        2131166087),
                    "返".length(), orderPrice.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                couponString.setSpan(new TextAppearanceSpan(getActivity(),
                        2131165971), orderPrice.length(),
                    couponString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (selectCouponItem.couponType == HotelDefine.CouponItemType.DelayCoupon
                && selectCouponItem.couponAmountType == HotelDefine.CouponAmountType.GiftCoupon) {
                couponString.append(selectCouponItem.echoTitle);
                couponString.setSpan(new TextAppearanceSpan(getActivity(),
                        2131165971), 0,
                    couponString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                String orderPrice =
                    "-"
                        + getString(2131296340)
                        + selectCouponItem.amount.getPriceValueForDisplay();
                couponString.append(orderPrice).append("\t\t")
                    .append(selectCouponItem.echoTitle);
                couponString.setSpan(new TextAppearanceSpan(getActivity(),
                        2131166087), 0,
                    orderPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                couponString.setSpan(new TextAppearanceSpan(getActivity(),
                        2131165971), orderPrice.length(),
                    couponString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            couponString.append("不使用");
        }
        return couponString;
    }

    // 保留房选择
    private CharSequence selectArriveTimeGuarantee() {
        // Starts from 0 so that when no entry matches the current arrival time, the first entry is
        // used; the list must not be empty or get(0) throws.
        arriveRoomNum = 0;
        ArrayList<HotelRoomGuranteeViewModel> guranteeList = orderCacheBean.roomGuranteeList;
        for (int i = 0; i < guranteeList.size(); i++) {
            if (guranteeList.get(i).arrivalTimeAbbrText.equals(orderCacheBean.listOfExpensesModel.selectGuranteeInformation.arrivalTimeAbbrText)) {
                arriveRoomNum = i;
                break;
            }
        }
        // Writes the matched entry back, so the selection is always an element of roomGuranteeList
        // rather than an equal-text copy.
        orderCacheBean.listOfExpensesModel.selectGuranteeInformation = guranteeList.get(arriveRoomNum);
        return orderCacheBean.roomGuranteeList.get(arriveRoomNum).arrivalTimeAbbrText;
    }

    public void onArriveTimeSelected(int checkInPosition) {
        // Positions outside the list are ignored.
        if (checkInPosition < orderCacheBean.roomGuranteeList.size()) {
            HotelRoomGuranteeViewModel selectedGuranteeInformation = orderCacheBean.roomGuranteeList.get(checkInPosition);
            Map<String, String> mapParas = new HashMap<>();
            mapParas.put("time", selectedGuranteeInformation.arrivalTimeAbbrText);
            CtripActionLogUtil.logCode("c_arrive_time", mapParas);
            // Only inland orders whose guarantee requirement changes go to the server; every other
            // change is applied locally at once.
            if (hotelType == HotelType.INLAND && isGuaranteeChanged(selectedGuranteeInformation)) {
                sendGuaranteeCheck(selectedGuranteeInformation);
            } else {
                orderCacheBean.listOfExpensesModel.selectGuranteeInformation = selectedGuranteeInformation;
                arriveTimeView.setSelection(checkInPosition);
            }
        }
    }

    private boolean isGuaranteeChanged(
        HotelRoomGuranteeViewModel selectedGuranteeInformation) {
        // Only the hasGuarantee flag is compared, so moving between two times that both need (or
        // both skip) a guarantee sends no check.
        return selectedGuranteeInformation.hasGuarantee != orderCacheBean.listOfExpensesModel.selectGuranteeInformation.hasGuarantee;
    }

    private void sendGuaranteeCheck(HotelRoomGuranteeViewModel selectedGuranteeInformation) {
        SenderResultModel mSenderResultModel = null;
        // Oversea and modify orders, a plain BaseHotelOrderCacheBean or a null selection make this
        // a no-op.
        if (hotelType == HotelType.INLAND
            && orderCacheBean instanceof HotelOrderCacheBean && selectedGuranteeInformation != null) {
            // The new selection goes into the bean before the request is built, and the old one is
            // kept so the failure callback can put it back.
            final HotelRoomGuranteeViewModel lastGuranteeInformation = orderCacheBean.listOfExpensesModel.selectGuranteeInformation;
            orderCacheBean.listOfExpensesModel.selectGuranteeInformation = selectedGuranteeInformation;
            mSenderResultModel = HotelOrderSender.getInstance().sendRoomBookingCheck((HotelOrderCacheBean) orderCacheBean,
                roomInfoViewModel, orderCacheBean.roomQuantity);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                mSenderResultModel);
            builder.setbIsCancleable(true).setbIsShowErrorInfo(true)
                .setbShowProcess(true)
                .setbShowCover(true)
                .setProcessText(getString(2131296678));
            CtripBussinessExchangeModel otaBussinessExchangeModel = builder.create();
            otaBussinessExchangeModel.addServerInterface(new IBussinessServerInterface() {
                @Override
                public void onServerStart(IExchangeModel exchangeModel) {
                }

                @Override
                public void onServerSuccess(IExchangeModel exchangeModel,
                                            Bundle bundle, IDeserializable iResponse) {
                    refreshAfterOptionChange();
                }

                @Override
                public void onServerFailed(IExchangeModel exchangeModel) {
                    // 校验失败时恢复原来的担保信息
                    orderCacheBean.listOfExpensesModel.selectGuranteeInformation = lastGuranteeInformation;
                }
            });
            // The host activity must be a CtripBaseActivityV2 or this cast throws.
            CtripServerManager.getTargetNow(otaBussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    private ArrayList<String> getContactPhoneList() {
        ArrayList<String> phones = new ArrayList<>();
        // The first call fills from saved records or the account and flips isGuaranteeShown; later
        // calls read what is now in the bar. Inland gives [phone], oversea gives [phone,
        // countryCode], and a null bar gives an empty list.
        if (!isGuaranteeShown) {
            // 第一次加载
            phones = getDefaultContactPhones();
            isGuaranteeShown = true;
        } else if (contactPhoneBar != null) {
            if (contactPhoneBar.isInland()) {
                String inlandPhone = StringUtil.emptyOrNull(contactPhoneBar.getInlandPhone()) ? "" : contactPhoneBar.getInlandPhone();
                phones.add(inlandPhone);
            } else {
                String overseaPhone = StringUtil.emptyOrNull(contactPhoneBar.getOverseaPhone()) ? "" : contactPhoneBar.getOverseaPhone();
                String countryCode = StringUtil.emptyOrNull(contactPhoneBar.getCountryCode()) ? "" : contactPhoneBar.getCountryCode();
                phones.add(overseaPhone);
                phones.add(countryCode);
            }
        }
        return phones;
    }

    /**
     * When no contact mobile was saved, the account mobile is used and phoneType is left
     * unchanged; a saved sentinel key becomes "".
     */
    private ArrayList<String> getDefaultContactPhones() {
        String inlandPhone;
        String overseaPhone;
        String countryCode;
        ArrayList<String> phones = new ArrayList<>();
        if (StringUtil.emptyOrNull(contactRecordUtil.contactMobile)) {
            inlandPhone = StringUtil.emptyOrNull(userInfoViewModel.mobilephone) ? "" : userInfoViewModel.mobilephone;
            phones.add(inlandPhone);
        } else {
            if (!contactRecordUtil.isForeginPhone) {
                phoneType = 0;
                inlandPhone = contactRecordUtil.contactMobile.equalsIgnoreCase(contactMobileKey) ? "" : contactRecordUtil.contactMobile;
                phones.add(inlandPhone);
            } else {
                phoneType = 1;
                overseaPhone = contactRecordUtil.overseaContactMobile.equalsIgnoreCase(contactMobileKey) ? "" : contactRecordUtil.overseaContactMobile;
                countryCode = StringUtil.emptyOrNull(contactRecordUtil.countryCode) ? "" : contactRecordUtil.countryCode;
                phones.add(overseaPhone);
                phones.add(countryCode);
            }
        }
        return phones;
    }

    final void showContactPhoneSelector() {
        contactPhoneBar.showPhoneTypeSelector(this, phoneType);
        CtripActionLogUtil.logCode("c_phone_select");
    }

    /**
     * Any type other than 0 is treated as oversea for the record and the bar.
     */
    public void onPhoneTypeChanged(int type) {
        phoneType = type;
        boolean isInland = (phoneType == 0);
        contactRecordUtil.isForeginPhone = !isInland;
        contactPhoneBar.setIsInland(isInland);
        if (phoneType == 1) {
            CtripActionLogUtil.logCode("c_overseas_phone");
            refreshAfterOptionChange();
        } else {
            CtripActionLogUtil.logCode("c_inland_phone");
            refreshAfterOptionChange();
        }
    }

    // 设置联系人信息
    private void saveContactInfo() {

        // Empty entries are stored as the sentinel keys, not as "", so the next load shows a blank
        // field instead of falling back to the account phone or email.
        if (contactPhoneBar.isInland()) {
            contactRecordUtil.isForeginPhone = false;
            String inlandPhone = contactPhoneBar.getInlandPhone();
            if (StringUtil.emptyOrNull(inlandPhone)) {
                contactRecordUtil.contactMobile = contactMobileKey;
            } else {
                contactRecordUtil.contactMobile = inlandPhone;
            }
        } else {
            contactRecordUtil.isForeginPhone = true;
            String overseaPhone = contactPhoneBar.getOverseaPhone();
            if (StringUtil.emptyOrNull(overseaPhone)) {
                contactRecordUtil.overseaContactMobile = contactMobileKey;
            } else {
                contactRecordUtil.overseaContactMobile = overseaPhone;
            }
            contactRecordUtil.countryCode = contactPhoneBar.getCountryCode();
        }
        // With no email bar the saved email is left as it was.
        if (emailInfoBar != null) {
            String email = emailInfoBar.getEditorText();
            if (StringUtil.emptyOrNull(email)) {
                contactRecordUtil.contactEMail = recordEmailKey;
            } else {
                contactRecordUtil.contactEMail = email;
            }
        }
    }

    /**
     * Android M及以上系统运行时权限处理
     */
    public void requestContactPhone() {
        Activity activity = getActivity();
        // On API 23 and up, a missing READ_CONTACTS grant only raises the request with code 1 and
        // returns; the picker is not opened in this call.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = activity.checkSelfPermission(Manifest.permission.READ_CONTACTS);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
                return;
            }
        }
        getContactPhone(new GetContactPhoneCallback() {
            @Override
            public void setContact(String number, int position) {
                if (contactPhoneBar != null && !StringUtil.emptyOrNull(number)) {
                    // Spaces and hyphens are stripped, so "138 1234-5678" becomes "13812345678";
                    // the number always goes into the inland field.
                    String phone = number.replace(" ", "").replace("-", "");
                    contactPhoneBar.setInlandPhone(phone);
                }
            }
        });
    }

    public void onRoomNumSelected(final int position) {
        // Out-of-range positions and a quantity equal to the current one send nothing.
        if (roomIndexes.size() > position && orderCacheBean.roomQuantity != roomIndexes.get(position).intValue()) {
            SenderResultModel senderResultModel;
            // Inland orders and orders with the booking check enabled are checked with the
            // proposed count, and roomQuantity changes only on success.
            if (hotelType != HotelType.INLAND && !isUseRoomBookingCheck(hotelType == HotelType.OVERSEA)) {
                if (hotelType == HotelType.MODIFY) {
                    // The modify sender takes only the bean, so the new count is written before
                    // the request is built.
                    orderCacheBean.roomQuantity = roomIndexes.get(position).intValue();
                    senderResultModel = HotelOrderModifySender.getInstance()
                        .sendRoomBookingCheckForChangeRoomCount((HotelOrderModifyCacheBean) orderCacheBean);
                } else {
                    // Other order types pass a null model to the builder.
                    senderResultModel = null;
                }
            } else {
                // This cast needs orderCacheBean to be a HotelOrderCacheBean.
                senderResultModel = HotelOrderSender.getInstance().sendRoomBookingCheck((HotelOrderCacheBean) orderCacheBean,
                    roomInfoViewModel, roomIndexes.get(position).intValue());
            }
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderResultModel);
            builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true)
                .setProcessText(getString(2131296678)).setbShowCover(true);
            CtripBussinessExchangeModel roomNumExchangeModel = builder.create();
            roomNumExchangeModel.addServerInterface(new IBussinessServerInterface() {
                @Override
                public void onServerStart(IExchangeModel exchangeModel) {
                }

                @Override
                public void onServerSuccess(IExchangeModel exchangeModel,
                                            Bundle bundle, IDeserializable iResponse) {
                    // currentIndex moves only here, so it stays in step with the quantity the
                    // server accepted.
                    orderCacheBean.roomQuantity = roomIndexes.get(position).intValue();
                    currentIndex = position;
                    refreshAfterOptionChange();
                }

                @Override
                public void onServerFailed(IExchangeModel exchangeModel) {
                }
            });
            CtripServerManager.getTargetNow(roomNumExchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    private void initRoomNumList() {
        int maxQuantityPerOrder = orderCacheBean.maxQuantityPerOrder;
        roomNumTexts = new ArrayList<String>();
        roomIndexes = new ArrayList<Integer>();
        int minQuantityPerOrder = orderCacheBean.minQuantityPerOrder;
        // The toast path resets the index to the first entry.
        if (orderCacheBean.showMinQualityToast) {
            CommonUtil.showToast(orderCacheBean.warningRM);
            currentIndex = 0;
        }
        // Runs after the toast reset and overrides it: with min 1 and roomQuantity 3 the index is
        // 2.
        if (hotelType == HotelType.MODIFY) {
            currentIndex = orderCacheBean.roomQuantity - orderCacheBean.minQuantityPerOrder;
        }
        // Both bounds are inclusive, so min 1 and max 5 give "1".."5"; if min is above max both
        // lists stay empty.
        for (int quantity = minQuantityPerOrder; quantity <= maxQuantityPerOrder; quantity++) {
            roomNumTexts.add("" + quantity);
            roomIndexes.add(Integer.valueOf(quantity));
        }
    }
}
