package ctrip.android.hotel.view.inland.fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.enumclass.HotelPayTypeEnum;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.sender.order.HotelOrderModifySender;
import ctrip.android.hotel.view.common.view.OrderArriveTimeView;
import ctrip.android.hotel.view.common.view.OrderBottomSubmitView;
import ctrip.android.hotel.view.inland.order.fill.OrderFillHelper;
import ctrip.android.hotel.view.tools.HotelCacheSaver;
import ctrip.android.hotel.view.tools.HotelOrderUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean.OperationTypeEnum;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.PersonUtil;
import ctrip.viewcache.set.HotelContactRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Order fill page shared by inland, overseas and modify bookings, chosen by hotelType.
 * orderCacheBean must be the cache bean subtype matching hotelType, because several methods cast
 * it. Check-in passengers are keyed by room number, starting at 1.
 */
public class HotelOrderFragmentV2 extends CtripServiceFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {
    private final int requestCodeVendor;
    private final int requestCodeTime;
    private final int requestCodeIdCard;
    private final int contactRequestCode2;
    private final int requestCodePhone;
    private final int requestCodeEmail;
    private final int requestCodeCoupon2;
    private final int minRoomLimit;
    private final int requestCodeInvoice;
    private final int invoiceRequestCode;
    private final int requestCodeRoom2;
    private final int requestCodeGuest;
    private final int requestCodeArrival;
    private final int requestCodeSubmit;
    private final int requestCodeBack;
    private final int requestCodeRefresh;
    boolean insuranceRequested;
    public boolean checkinEnabled;
    boolean isCheckPending;
    public boolean isContinueBooking;
    public boolean hasDynamicInvoiceTitle;
    /**
     * Defaults to INLAND. It must match the subtype of orderCacheBean.
     */
    HotelType hotelType = HotelType.INLAND;
    BaseHotelOrderCacheBean orderCacheBean;
    private int phoneType;
    private View customerView;
    private LinearLayout contentLayout;
    private CtripLoadingLayout loadingLayout;
    private TextView hotelNameView;
    private CtripEditableInfoBar idCardInfoBar;
    private OrderArriveTimeView arriveTimeView;
    private OrderBottomSubmitView bottomSubmitView;
    private OrderFillHelper orderFillHelper;
    private HotelContactRecordUtil contactRecordUtil;
    private HotelRoomInfoViewModel roomInfoViewModel;
    private ArrayList<String> arrivalTimes = new ArrayList<>();
    /**
     * Empty means no coupon line is shown under the price.
     */
    private String couponAmountText = "";
    private boolean isGuaranteeLoaded;
    private boolean isAgreementChecked;
    private boolean isCouponEnabled;
    private boolean isForeignOrder;
    private boolean isFromBus;
    private int currentLayoutMode;
    private int currentModeIndex;
    private View clickableView;
    private View.OnClickListener clickListener2;


    private ArrayList<String> getPassengerNames() {
        ArrayList<String> nameList = new ArrayList<>();
        for (int roomIndex = 1; roomIndex <= orderCacheBean.roomQuantity; roomIndex++) {
            ArrayList<PersonModel> persons = orderCacheBean.mCheckInPassengersMap.get(roomIndex);
            if (persons != null) {
                for (PersonModel person : persons) {
                    // Names are collected in room order 1..roomQuantity. "/" placeholders are
                    // included, since only empty names are skipped.
                    if (!StringUtil.emptyOrNull(person.nameFinal)) {
                        nameList.add(person.nameFinal);
                    }
                }
            }
        }
        return nameList;
    }


    /**
     * A person counts as a placeholder only when the name is exactly the single character "/".
     * Null persons and all other names return false.
     */
    private boolean isPlaceholderPassenger(PersonModel person) {
        if (person != null && (!StringUtil.emptyOrNull(person.nameFinal) || isSpecialBookingOrRegion()))
            return (person.nameFinal.length() == 1 && person.nameFinal.equals("/"));
        return false;
    }


    private ArrayList<PersonModel> getValidCheckInPassengers() {
        ArrayList<PersonModel> passengers = new ArrayList<>();
        int tempInfoID = -1;
        for (Map.Entry<Integer, ArrayList<PersonModel>> entry : orderCacheBean.mCheckInPassengersMap.entrySet()) {
            int roomIndex = entry.getKey();
            // Keys outside 1..roomQuantity are skipped, so entries left from a larger earlier room
            // count are dropped here.
            if (roomIndex <= 0 || roomIndex > orderCacheBean.roomQuantity) continue;
            ArrayList<PersonModel> persons = orderCacheBean.mCheckInPassengersMap.get(roomIndex);
            if (persons != null) {
                for (PersonModel person : persons) {
                    if (!StringUtil.emptyOrNull(person.nameFinal) && !isPlaceholderPassenger(person)) {
                        PersonModel copy = person.clone();
                        // Passengers without a real id have their English or Chinese name fields
                        // rebuilt from nameFinal. An English nameFinal fills nameEN, is split into
                        // parts, and clears nameCN. Any other name clears nameEN. Only the copy is
                        // changed.
                        if (copy.inforID <= 0) {
                            if (HotelOrderUtils.isEnglishName(copy.nameFinal)) {
                                copy.nameEN = copy.nameFinal;
                                HotelOrderUtils.splitEnglishName(copy, copy.nameEN);
                                copy.nameCN = "";
                            } else {
                                copy.nameEN = "";
                            }
                            // The negative id goes onto the stored person, not onto the copy being
                            // returned. Ids count down from -1 across every room in one call, so
                            // they stay apart from real ids, which are positive.
                            person.inforID = tempInfoID;
                            tempInfoID--;
                        }
                        passengers.add(copy);
                    }
                }
            }
        }
        return passengers;
    }

    private int getRoomQuantity() {
        return orderCacheBean.roomQuantity;
    }

    private int getRoomPosition() {
        return currentLayoutMode;
    }


    private ArrayList<PersonModel> getPassengersForRoom(int roomIndex) {
        ArrayList<PersonModel> passengers = new ArrayList<>();
        ArrayList<PersonModel> persons = orderCacheBean.mCheckInPassengersMap.get(roomIndex);
        if (persons != null) {
            int tempInfoID = -1;
            for (PersonModel person : persons) {
                if (!StringUtil.emptyOrNull(person.nameFinal) && !isPlaceholderPassenger(person)) {
                    // Temporary ids restart at -1 on every call. The id is set on the stored
                    // person before cloning, so the copy carries the same id.
                    if (person.inforID <= 0) {
                        person.inforID = tempInfoID;
                        tempInfoID--;
                    }
                    passengers.add(person.clone());
                }
            }
        }
        return passengers;
    }

    private ArrayList<PersonModel> getPassengersExceptRoom(int excludeRoomIndex) {
        ArrayList<PersonModel> passengers = new ArrayList<>();
        for (Map.Entry<Integer, ArrayList<PersonModel>> entry : orderCacheBean.mCheckInPassengersMap.entrySet()) {
            int roomIndex = entry.getKey();
            // Unlike getValidCheckInPassengers, rooms above roomQuantity are not filtered out
            // here. Only the excluded room and keys of zero or less are skipped.
            if (roomIndex == excludeRoomIndex || roomIndex <= 0) continue;
            ArrayList<PersonModel> persons = orderCacheBean.mCheckInPassengersMap.get(entry.getKey());
            if (persons != null) {
                for (PersonModel person : persons) {
                    if (!StringUtil.emptyOrNull(person.nameFinal) && !isPlaceholderPassenger(person)) {
                        passengers.add(person.clone());
                    }
                }
            }
        }
        return passengers;
    }


    /**
     * Takes only the first person with a non-empty name from each room, in room order. Empty rooms
     * add nothing, and "/" placeholders are not excluded.
     */
    private ArrayList<PersonModel> getFirstNamedPassengers() {
        ArrayList<PersonModel> list = new ArrayList<>();
        for (int roomIndex = 1; roomIndex <= orderCacheBean.roomQuantity; roomIndex++) {
            ArrayList<PersonModel> persons = orderCacheBean.mCheckInPassengersMap.get(roomIndex);
            if (persons == null || persons.size() < 1)
                continue;
            for (PersonModel person : persons) {
                if (!StringUtil.emptyOrNull(person.nameFinal)) {
                    list.add(person.clone());
                    break;
                }
            }
        }
        return list;
    }


    final boolean validateIdCardInput() {
        boolean valid = false;
        if (idCardInfoBar != null) {
            String idCard = idCardInfoBar.getEditorText();
            if (StringUtil.emptyOrNull(idCard))
                CommonUtil.showToast(getString(R.string.hotel_order_identity_card_num_invalid_tip));
            else if (15 == idCard.length())
                CommonUtil.showToast(getString(R.string.hotel_order_identity_card_num_wrong_lenth_tip));
            else if (0 == PersonUtil.isValidIDCard(idCard))
                CommonUtil.showToast(getString(R.string.hotel_order_identity_card_num_invalid_tip));
            else {
                valid = true;
                orderCacheBean.mIDCardNum = idCard;
            }
        }
        return valid;
    }


    private String getEditorTextOrEmpty() {
        String content = "";
        if (idCardInfoBar == null) {
            content = "";
        } else {
            content = idCardInfoBar.getEditorText();
            // Never returns null, so callers can use the result without a null check.
            if (StringUtil.emptyOrNull(content)) content = "";
        }
        return content;
    }

    private void refreshPriceViews() {
        updatePriceDisplay();
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        // The prepay case wins over FG. Pay types other than PP and FG leave the title and text as
        // they were, apart from the MODIFY override below.
        if (HotelPayTypeEnum.PP == orderCacheBean.payEType || isPrepayButtonOn()) {
            bottomSubmitView.setSubmitTitle(getString(R.string.hotel_order_amount_title));
            bottomSubmitView.setSubmitText(getString(R.string.order_go_pay));
        } else if (HotelPayTypeEnum.FG == orderCacheBean.payEType) {
            if (orderCacheBean.listOfExpensesModel.selectGuranteeInformation != null && orderCacheBean.listOfExpensesModel.selectGuranteeInformation.hasGuarantee) {
                bottomSubmitView.setSubmitTitle(getString(R.string.hotel_order_guaranteeamount_title));
                bottomSubmitView.setSubmitText(getString(R.string.order_go_guarantee));
            } else {
                bottomSubmitView.setSubmitTitle(getString(R.string.hotel_order_amount_title));
                bottomSubmitView.setSubmitText(getString(R.string.button_submit_order));
            }
        }

        // Applied last so modify orders always show "next step", whatever the pay type.
        if (hotelType == HotelType.MODIFY)
            bottomSubmitView.setSubmitText(getString(R.string.button_next_step));
        // The listener is replaced on every refresh. Its target is picked at click time from
        // hotelType.
        bottomSubmitView.setBtnClickListener(new OrderBottomSubmitView.BtnClickListener() {

            @Override
            public void onClick() {
                if (hotelType == HotelType.MODIFY) {
                    onOrderNextStepClick();
                } else {
                    onOrderSubmitClick();
                }
            }
        });

        bottomSubmitView.setBtnVisibility(true);
    }


    private void updatePriceDisplay() {
        SpannableStringBuilder mainPriceSpan = new SpannableStringBuilder();
        SpannableStringBuilder subPriceSpan = new SpannableStringBuilder();
        String subPriceLabel = "";
        String priceSymbol;
        String integerPart;
        String decimalPart;
        // The guarantee price takes precedence over the room price when a guarantee is selected.
        // The second price and its label are filled only when isNeedShowTwoPrice is set.
        if (null != orderCacheBean.listOfExpensesModel.selectGuranteeInformation && orderCacheBean.listOfExpensesModel.selectGuranteeInformation.hasGuarantee) {
            priceSymbol = StringUtil.getFormatCurrency(getGuaranteeTinyPrice(true).currency);
            integerPart = getGuaranteeTinyPrice(true).price.getPriceValueForDisplay();
            if (orderCacheBean.isNeedShowTwoPrice) subPriceLabel = "\u7ea6" + StringUtil.getFormatCurrency(getGuaranteeTinyPrice(false).currency);
            decimalPart = HotelOrderUtils.formatSubPrice(getGuaranteeTinyPrice(false).price.getPriceValueForDisplay(), orderCacheBean.isNeedShowTwoPrice);
        } else {
            priceSymbol = StringUtil.getFormatCurrency(getRoomTinyPrice(true).currency);
            integerPart = getRoomTinyPrice(true).price.getPriceValueForDisplay();
            if (orderCacheBean.isNeedShowTwoPrice) subPriceLabel = "\u7ea6" + StringUtil.getFormatCurrency(getRoomTinyPrice(false).currency);
            decimalPart = HotelOrderUtils.formatSubPrice(getRoomTinyPrice(false).price.getPriceValueForDisplay(), orderCacheBean.isNeedShowTwoPrice);
        }
        String priceText = priceSymbol + integerPart;
        mainPriceSpan.append(priceText);
        // The currency symbol and digits get different sizes. For "¥328", range [0,1) is the
        // symbol style and [1,4) is the large digit style.
        mainPriceSpan.setSpan(new TextAppearanceSpan(getActivity(), R.style.font_100078ff_17_dins), 0, priceSymbol.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        mainPriceSpan.setSpan(new TextAppearanceSpan(getActivity(), R.style.font_100078ff_30_dins), priceSymbol.length(), priceText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The secondary price line wins over the coupon line. The coupon text shows only when
        // coupons or straight-back apply and couponAmountText is non-empty. Otherwise the sub line
        // is hidden.
        if (!StringUtil.emptyOrNull(decimalPart)) {
            subPriceSpan.append(subPriceLabel + decimalPart);
            subPriceSpan.setSpan(new TextAppearanceSpan(getActivity(), R.style.font_b3b3b3_12), 0, subPriceSpan.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomSubmitView.setSubPriceText(subPriceSpan);
            bottomSubmitView.setSubPriceTextVisibility(true);
        } else if ((orderCacheBean.isUseCoupons || orderCacheBean.hasStraightBackActivity) && !StringUtil.emptyOrNull(couponAmountText)) {
            subPriceSpan.append(HotelOrderUtils.formatCouponText(couponAmountText));
            subPriceSpan.setSpan(new TextAppearanceSpan(getActivity(), R.style.font_efb217_12), 0, subPriceSpan.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomSubmitView.setSubPriceText(subPriceSpan);
            bottomSubmitView.setSubPriceTextVisibility(true);
        } else {
            bottomSubmitView.setSubPriceTextVisibility(false);
        }
        bottomSubmitView.setMainPriceText(mainPriceSpan);
    }

    public void sendPriceChangeBroadcast() {
        Intent intent = new Intent();
        // Receivers must listen for this exact action string. The fragment must be attached, since
        // getActivity() is used directly.
        intent.setAction("hotelorder.pricechange.broadcast");
        getActivity().sendBroadcast(intent);
    }


    private void showVendorAuthorized(View parentView, String title, String imgUrl, String desc) {
        View containerView = parentView.findViewById(R.id.vendor_authrized_include);
        ImageView imageView = (ImageView) containerView.findViewById(R.id.hotel_order_vendor_iv);
        TextView titleText = (TextView) containerView.findViewById(R.id.hotel_order_vendor_title_tx);
        TextView descText = (TextView) containerView.findViewById(R.id.hotel_order_vendor_desc_tx);

        // The title alone decides whether the block shows. A failed image load shows white. An
        // empty description leaves the previous text in place.
        if (!StringUtil.emptyOrNull(title)) {
            containerView.setVisibility(View.VISIBLE);
            if (!StringUtil.emptyOrNull(imgUrl)) {
                ImageLoader.getInstance().displayImage(imgUrl, imageView, new DisplayImageOptions.Builder().showImageOnFail(new ColorDrawable(Color.parseColor("#ffffff"))).build(), null);
            }

            if (!StringUtil.emptyOrNull(title))
                titleText.setText(title);
            if (!StringUtil.emptyOrNull(desc))
                descText.setText(desc);
        } else {
            containerView.setVisibility(View.GONE);
        }
    }

    private Boolean isVestOrShadowRoom() {
        // A shadow room is one whose shadowID is above zero.
        return orderCacheBean.selectRoomModel.roomBasicInfo.isVestRoom || orderCacheBean.selectRoomModel.roomBasicInfo.shadowID > 0;
    }

    private String buildWarningInfo() {
        StringBuilder info = new StringBuilder();
        ArrayList<String> warnings = orderCacheBean.warningInfoList;

        for (int i = 0; i < warnings.size(); i++) {
            String warning = warnings.get(i);
            if (!StringUtil.emptyOrNull(warning)) {
                info.append(warning);
                // The separator depends on position, not on whether a later entry is non-empty.
                // ["a","b",""] gives "a\nb\n", and ["a","","b"] gives "a\n\nb".
                if (i != warnings.size() - 1) {
                    info.append("\n");
                }
            }
        }
        return info.toString();
    }

    private void trackOrderPage() {
        if (orderCacheBean == null) return;
        HashMap<String, Object> tracking = new HashMap<>();
        tracking.put("cityid", orderCacheBean.cityID);
        tracking.put("hotelid", orderCacheBean.hotelID);
        if (orderCacheBean.selectRoomModel != null && orderCacheBean.selectRoomModel.roomBasicInfo != null) {
            tracking.put("roomid", orderCacheBean.selectRoomModel.roomBasicInfo.roomID);
        } else {
            // Missing room info is logged as an empty room id. The amount is always logged empty.
            tracking.put("roomid", "");
        }
        tracking.put("checkin", orderCacheBean.checkInDate);
        tracking.put("checkout", orderCacheBean.checkOutDate);
        tracking.put("roomnum", orderCacheBean.roomQuantity);
        tracking.put("paytype", orderCacheBean.payEType);
        tracking.put("amount", "");
        if (hotelType == HotelType.INLAND) {
            HotelCacheSaver.logTrace("o_hotel_inland_order_trace", tracking);
        } else if (hotelType == HotelType.OVERSEA) {
            HotelCacheSaver.logTrace("o_hotel_overseas_order_trace", tracking);
        } else {
            HotelCacheSaver.logTrace("o_hotel_modify_order_trace", tracking);
        }
    }

    private void initPage() {
        roomInfoViewModel = orderCacheBean.selectRoomModel;
        if (hotelType == HotelType.INLAND) {
            // Only inland orders set hasDynamicInvoiceTitle and the inland page codes. Overseas
            // orders keep whatever PageCode already holds.
            hasDynamicInvoiceTitle = orderCacheBean.hotelDataType == HotelDataType.WiseHotel;
            PageCode = hasDynamicInvoiceTitle ? "hotel_wise_order" : "hotel_inland_order";
        }
        if (hotelType == HotelType.MODIFY) {
            HotelOrderModifyCacheBean modifyBean = (HotelOrderModifyCacheBean) orderCacheBean;
            // isForeignOrder is only ever set true here, never reset. Operation types other than
            // the two below leave PageCode and isContinueBooking unchanged.
            if (orderCacheBean.hotelDataType == HotelDataType.OverseasHotel)
                isForeignOrder = true;
            if (modifyBean.operationType == OperationTypeEnum.ContinueBooking) {
                PageCode = isForeignOrder ? "hotel_oversea_continueorder" : "hotel_inland_continueorder";
                isContinueBooking = true;
            } else if (modifyBean.operationType == OperationTypeEnum.ModifyOrder) {
                PageCode = isForeignOrder ? "hotel_oversea_changeorder" : "hotel_inland_changeorder";
                isContinueBooking = false;
            }
        }
        loadArrivalTimes();
        clickableView.setOnClickListener(clickListener2);
        if (hotelType != HotelType.MODIFY)
            showPriceChangeDialog(false);
        if (!isGuaranteeLoaded)
            initArriveTimes();
        initRoomQuantityList();
        showBookingFailDialog();
        // Runs last so the ad track uses the PageCode chosen above.
        if (isFromBus)
            HotelCacheSaver.sendAdTrack(PageCode);
    }

    private void showBookingFailDialog() {
        if (orderCacheBean.mHuaZhuBookingFail) {
            CtripActionLogUtil.logCode("c_hua_used");
            String warningText = orderCacheBean.warningRM;
            showDialog(CtripDialogType.SINGLE, "HuaZhuBookingFail", "", getResources().getString(R.string.hotel_image_upload_page_dialog_text), warningText, "", false, false);
        }
    }



    final void loadArrivalTimes() {
        // An empty guarantee list keeps the previous arrival times instead of clearing them.
        if (orderCacheBean.roomGuranteeList.size() >= 1) {
            arrivalTimes = new ArrayList<>();
            for (HotelRoomGuranteeViewModel guarante : orderCacheBean.roomGuranteeList) {
                arrivalTimes.add(guarante.arrivalTimeText);
            }
        }
    }

    public boolean isInfoComplete() {
        return isAgreementChecked;
    }

    public void saveCheckInPersons() {
        // Only logged-in members save passengers. A person is saved only if they have a positive,
        // already stored id. Inland also needs a Chinese name, overseas an English one. Other
        // hotel types save nothing.
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            ArrayList<PersonModel> firstPassengers = getFirstNamedPassengers();
            ArrayList<PersonModel> validPassengers = new ArrayList<>();
            if (hotelType == HotelType.INLAND) {
                for (PersonModel person : firstPassengers) {
                    if (person.inforID > 0 && !StringUtil.emptyOrNull(person.nameCN) && !StringUtil.emptyOrNull(person.nameFinal))
                        validPassengers.add(person);
                }
                if (validPassengers.size() > 0) {
                    ((HotelOrderCacheBean) orderCacheBean).saveCheckInPerson(validPassengers);
                }
            } else if (hotelType == HotelType.OVERSEA) {
                for (PersonModel person : firstPassengers) {
                    if (person.inforID > 0 && !StringUtil.emptyOrNull(person.nameEN) && !StringUtil.emptyOrNull(person.nameFinal))
                        validPassengers.add(person);
                }
                if (validPassengers.size() > 0) {
                    ((OverseasHotelOrderCacheBean) orderCacheBean).saveCheckInPerson(validPassengers);
                }
            }
        }
    }

    final void sendModifyOrderCheck() {
        // Clears the pending flag before sending, so a check that fails does not leave it set.
        this.isCheckPending = false;
        SenderResultModel resultModel = HotelOrderModifySender.getInstance().sendRoomBookingCheckForModifyOrder((HotelOrderModifyCacheBean) orderCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder busBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        busBuilder.setJumpFirst(false);
        busBuilder.addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(busBuilder.create(), this, mCtripBaseActivityV2);
    }

    public void setCheckPending(boolean isPending) {
        this.isCheckPending = isPending;
    }

    @Override
    public boolean onSaveUserRecord() {
        boolean handled = super.onSaveUserRecord();
        // Saving happens only when the parent did not handle the record and coupons are enabled.
        // The method reports false even after saving contacts.
        if (!handled) {
            if (!isCouponEnabled) {
                return false;
            } else {
                saveContactInfo();
                if (contactRecordUtil != null) {
                    contactRecordUtil.save("hotel");
                    // Check-in persons are saved only when a contact record helper exists and the
                    // order is not a modify order.
                    if (hotelType != HotelType.MODIFY)
                        saveCheckInPersons();
                }
                return false;
            }
        }
        return handled;
    }

    public void setCustomerView(View view) {
        this.customerView = view;
    }

    public View getCustomerView(String s) {
        return this.customerView;
    }

    public ArrayList<BaseServerInterface> getServerInterfaces(String s) {
        // Always a new single-element list holding loadingLayout.
        ArrayList<BaseServerInterface> interfaces = new ArrayList<>();
        interfaces.add(this.loadingLayout);
        return interfaces;
    }

    final void startOrderLoad() {
        this.insuranceRequested = false;
        this.initPage();
        // Coupons are enabled only after initPage. onSaveUserRecord saves nothing until this
        // point.
        this.isCouponEnabled = true;
        this.refreshAfterOptionChange();
        // The booking check is posted, so it runs after this method returns, including
        // logBookingTrace. MODIFY orders never send it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (HotelOrderFragmentV2.this.hotelType == HotelType.INLAND || HotelOrderFragmentV2.this.hotelType == HotelType.OVERSEA) {
                    HotelOrderFragmentV2.this.sendRoomBookingCheck2();
                }
            }
        });
        logBookingTrace(true);
    }

    final void sendRoomBookingCheck2() {
        SenderResultModel resultModel = null;
        if (hotelType == HotelType.INLAND) {
            // Only inland and overseas build a request. For any other hotel type the result model
            // stays null.
            resultModel = HotelDetailSender.getInstance().sendRoomBookingCheck((HotelOrderCacheBean) orderCacheBean, HotelDataType.NormalHotel, orderCacheBean.hotelID, orderCacheBean.selectRoomModel, orderCacheBean.checkInDate, orderCacheBean.checkOutDate, ((HotelOrderCacheBean) orderCacheBean).isTodayBeforeDawn,
                    orderCacheBean.roomQuantity, false, ((HotelOrderCacheBean) orderCacheBean).filterRoot);
        } else if (hotelType == HotelType.OVERSEA) {
            resultModel = HotelDetailSender.getInstance().sendRoomBookingCheckForOverseas((OverseasHotelOrderCacheBean) orderCacheBean, HotelDataType.OverseasHotel, orderCacheBean.hotelID, orderCacheBean.selectRoomModel, orderCacheBean.checkInDate, orderCacheBean.checkOutDate, ((OverseasHotelOrderCacheBean) orderCacheBean).isTodayBeforeDawn,
                    ((OverseasHotelOrderCacheBean) orderCacheBean).roomQuantity, false);

        }
        CtripBussinessExchangeModel.BussinessSendModelBuilder busBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // Runs in the background: it can be cancelled, and shows no progress dialog or cover.
        // Feedback goes through loadingLayout only.
        busBuilder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false);
        CtripBussinessExchangeModel exchangeModel = busBuilder.create();
        busBuilder.addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(exchangeModel, HotelOrderFragmentV2.this, (CtripBaseActivityV2) getActivity());
    }
}
