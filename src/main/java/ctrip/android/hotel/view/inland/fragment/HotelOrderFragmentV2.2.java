package ctrip.android.hotel.view.inland.fragment;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.enumclass.HotelPayTypeEnum;
import ctrip.android.hotel.view.common.view.OrderBottomSubmitView;
import ctrip.android.hotel.view.inland.model.HotelItemModel;
import ctrip.android.hotel.view.tools.HotelOrderUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean.MarkHotelType;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.set.HotelContactRecordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店订单提交页
 */

public class HotelOrderFragmentV2 extends CtripServiceFragment implements View.OnClickListener,
        CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {

	private CtripEditableInfoBar marriottCodeBar, invoiceInfoBar;
	private OrderBottomSubmitView bottomSubmitView;
	BaseHotelOrderCacheBean orderCacheBean;
	private ArrayList<HotelItemModel> infoItems = new ArrayList<HotelItemModel>();
	private HotelContactRecordUtil contactRecordUtil;

	private ArrayList<String> contactNameList = new ArrayList<String>();
	String contactPhoneText = "";
	private String contactEmailText = "";
	private String couponAmountText = "";
	int checkInCount;
	long checkInDuration;
	private final int requestCodeRoom;
	private final int requestCodeCoupon;
	private final int requestCodeArrive;
	private final int contactRequestCode2;
	private final int requestCodeInvoice;
	private int arriveRoomNum;
	/**可选项列表*/
	private ArrayList<HotelOptionInfViewModel> optionInfList;

	private boolean isForeignOrder = false;
	boolean isHuaZhuDisabled = false;

	/**
	 * Builds the order page as a flat list of row models. Rows are appended to the infoItems
	 * field, which is not cleared here, and that same list is returned. Cards are formed by
	 * convention: 4370 opens or closes a card, 4371 divides rows inside a card, and 4369 divides
	 * the notice tips at the end.
	 */
	private ArrayList<HotelItemModel> buildOrderItems(HotelType hotelType) {//页面视图，控件组装
		int itemIndex = 0;
		if (orderCacheBean != null) {
			// submitOrderTip takes precedence over lowPriceTip, so at most one tip row is added.
			if (!TextUtils.isEmpty(orderCacheBean.submitOrderTip)) {
				infoItems.add(new HotelItemModel(4131, "", orderCacheBean.submitOrderTip));
			} else if (!TextUtils.isEmpty(orderCacheBean.lowPriceTip)) {
				infoItems.add(new HotelItemModel(4131, "", orderCacheBean.lowPriceTip));
			}
		}
		if (hotelType != HotelType.OVERSEA) {
			//中国境内酒店及其取消、修改房间控件
			List<CharSequence> roomInfoTexts = buildRoomInfoTexts();
			// buildRoomInfoTexts must return at least one entry. When it has no second entry, the
			// count shows "1".
			infoItems.add(new HotelItemModel(4098,
					hotelType == HotelType.INLAND ? roomInfoTexts.get(0) : HotelOrderUtils.getResourceString(R.string.hotel_select_room_num),
					roomInfoTexts.size() > 1 ? roomInfoTexts.get(1) : "1"));
			infoItems.add(new HotelItemModel(4371));
		}
		if (this.isCheckinNumExperiment(hotelType == HotelType.OVERSEA)) {
			//新增房数
			List<CharSequence> roomInfoTexts = buildRoomInfoTexts();
			infoItems.add(new HotelItemModel(4098,
					(hotelType == HotelType.OVERSEA) ? roomInfoTexts.get(0) : HotelOrderUtils.getResourceString(R.string.hotel_select_room_num),
					roomInfoTexts.size() > 1 ? roomInfoTexts.get(1) : "1"));
			infoItems.add(new HotelItemModel(4371));
		}
		//入住人控件
		infoItems.add(new HotelItemModel(4130));
		infoItems.add(new HotelItemModel(4371));
		// The ID card input is shown only for HuaZhu orders while isHuaZhuDisabled is false. The
		// same flag gates the HuaZhu remark below.
		if (this.orderCacheBean.mIsHuaZhuOrder && !isHuaZhuDisabled) {
			// 华住酒店添加身份证号输入框
			HotelItemModel idCardInfoItem = new HotelItemModel(4120,
					getResources().getString(R.string.hotel_order_identity_card_num_title), getEditorTextOrEmpty(),
					getResources().getString(R.string.hotel_order_identity_card_num_hint));
			infoItems.add(idCardInfoItem);
			infoItems.add(new HotelItemModel(4371));
		}
		contactNameList = getContactPhoneList();
		//联系人控件
		infoItems.add(new HotelItemModel(4100, contactNameList));
		//邮箱控件
		if (contactRecordUtil.isForeginPhone || hotelType == HotelType.OVERSEA || isForeignOrder) {
			if (!StringUtil.emptyOrNull(getContactEmail())) {
				infoItems.add(new HotelItemModel(4371));
				infoItems.add(new HotelItemModel(4101, "Email", getContactEmail()));
			} else {
				infoItems.add(new HotelItemModel(4371));
				infoItems.add(new HotelItemModel(4101, "Email", "",
						getResources().getString(2131296963)));
			}
		}
		//到店时间控件
		if (hotelType != HotelType.OVERSEA && !isForeignOrder) {
			// A single guarantee whose arrival time texts are missing is selected silently and
			// gets no row. Two or more guarantees get a picker row, and an empty list adds
			// nothing.
			if (orderCacheBean.roomGuranteeList.size() == 1) {
				if (StringUtil.emptyOrNull(orderCacheBean.roomGuranteeList.get(0).arrivalTimeAbbrText)
						|| StringUtil.emptyOrNull(orderCacheBean.roomGuranteeList.get(0).arrivalTimeText)) {
					orderCacheBean.listOfExpensesModel.selectGuranteeInformation = orderCacheBean.roomGuranteeList
							.get(0);
				} else {
					infoItems.add(new HotelItemModel(4371));
					infoItems.add(new HotelItemModel(4102, HotelOrderUtils
							.getResourceString(R.string.arrive_time_dialog_title), selectArriveTimeGuarantee()));

				}
			} else if (orderCacheBean.roomGuranteeList.size() > 1) {
				infoItems.add(new HotelItemModel(4371));
				infoItems.add(new HotelItemModel(4102,
						HotelOrderUtils.getResourceString(R.string.arrive_time_dialog_title), selectArriveTimeGuarantee()));

			}
		}
		infoItems.add(new HotelItemModel(4370));

		int valovemSpacing = DeviceInfoUtil.getPixelFromDip(5.0F);

		if (!StringUtil.emptyOrNull(orderCacheBean.mHuaZhuRemark) && !isHuaZhuDisabled) {
			SpannableStringBuilder supportStyling = buildStyledText(getString(R.string.hotel_order_hua_zhu_remark_title), 2131165733,
					orderCacheBean.mHuaZhuRemark, 2131165759);
			HotelItemModel supportItem = new HotelItemModel(4121, supportStyling);
			supportItem.setTopGapDp(valovemSpacing);
			infoItems.add(supportItem);
		}
		//信用住
		if(orderCacheBean.isSupportCreditCheckIn){
			HotelItemModel creditCheckInItem = new HotelItemModel(4129,
					"使用信用住",
					new Object());
			HotelItemModel topLine = new HotelItemModel(4370);
			topLine.setTopGapDp(valovemSpacing);
			infoItems.add(topLine);
			infoItems.add(creditCheckInItem);
			itemIndex++;
		}

		if (hotelType == HotelType.INLAND) {
			// The cast holds only for INLAND. The bean must then be a HotelOrderCacheBean, or a
			// ClassCastException is thrown.
			boolean needShowPrepayItem = ((HotelOrderCacheBean) orderCacheBean).showCashToPrepay || ((HotelOrderCacheBean) orderCacheBean).showPrepayRoomFee;
			if (needShowPrepayItem) {
				HotelItemModel prepayItem = new HotelItemModel(4128,
						"提前预付房费",
						((HotelOrderCacheBean) orderCacheBean).gurranteeToPPRemark);
				// itemIndex counts the rows already placed in the current card. The first row is
				// preceded by a 4370 carrying the top gap, and each later row by a 4371 divider.
				// It is reset to 0 before each new card starts.
				if (itemIndex == 0) {
					HotelItemModel topLine = new HotelItemModel(4370);
					topLine.setTopGapDp(valovemSpacing);
					infoItems.add(topLine);
				} else {
					infoItems.add(new HotelItemModel(4371));
				}
				infoItems.add(prepayItem);
				itemIndex++;
			}
		}

		//保险购买
		if (orderCacheBean.isNeedShowInsurance()) {
			// buildInsuranceTexts must return at least two entries: the title and the content.
			ArrayList<CharSequence> insuranceTexts = buildInsuranceTexts();
			HotelItemModel insuranceItem = new HotelItemModel(4107,
					insuranceTexts.get(0),
					insuranceTexts.get(1));

			if (itemIndex == 0) {
				HotelItemModel topSpacing = new HotelItemModel(4370);
				topSpacing.setTopGapDp(valovemSpacing);
				infoItems.add(topSpacing);
			} else {
				infoItems.add(new HotelItemModel(4371));
			}
			infoItems.add(insuranceItem);
			itemIndex++;
		}
		//可选项
		if (orderCacheBean.hasOptionInfList) {
			HotelItemModel optionItem = new HotelItemModel(4103,
					HotelOrderUtils.getResourceString(R.string.hotel_option_item),
					buildOptionSummary());
			if (itemIndex == 0) {
				HotelItemModel topSpacing = new HotelItemModel(4370);
				topSpacing.setTopGapDp(valovemSpacing);
				infoItems.add(topSpacing);
			} else {
				infoItems.add(new HotelItemModel(4371));
			}
			infoItems.add(optionItem);
			// The option detail row is added only when options are loaded. The summary row above
			// is shown regardless.
			if (optionInfList != null && optionInfList.size() > 0) {
				infoItems.add(new HotelItemModel(4104));
			}
			itemIndex++;
		}
		// Close the card only when it received at least one row, so no card is emitted when every
		// optional row was skipped.
		if (itemIndex > 0) {
			infoItems.add(new HotelItemModel(4370));
		}
		//优惠券
		itemIndex = 0;
		if (orderCacheBean.showCouponWidget) {
			HotelItemModel couponItem = new HotelItemModel(4108,
					HotelOrderUtils.getResourceString(R.string.hotel_room_youhui_coupon),
					buildSelectedCouponText());
			HotelItemModel topGap = new HotelItemModel(4370);
			topGap.setTopGapDp(valovemSpacing);
			infoItems.add(topGap);
			infoItems.add(couponItem);
			itemIndex++;
		}
		CharSequence couponInfo;
		//消费券
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin
				&& orderCacheBean.isCanUseCoupon) {
			couponAmountText = " ￥" + orderCacheBean.usedCouponAmount.getPriceValueForDisplay();
			couponInfo = "不使用";
			CharSequence forbiddenInfo = buildCouponTipText();
			if (orderCacheBean.isUseCoupons) {
				couponInfo = buildUsedCouponText();
				forbiddenInfo = null;
			}
			HotelItemModel hotelItemModel = new HotelItemModel(4113, "消费券",
					couponInfo, null, forbiddenInfo);
			if (itemIndex == 0) {
				HotelItemModel topSpacing = new HotelItemModel(4370);
				topSpacing.setTopGapDp(valovemSpacing);
				infoItems.add(topSpacing);
			} else {
				infoItems.add(new HotelItemModel(4371));
			}
			infoItems.add(hotelItemModel);
			itemIndex++;
		}
		//导流优惠券
		else if (orderCacheBean.hasStraightBackActivity && orderCacheBean.usedCouponAmount.priceValue > 0) {
			couponAmountText = " ￥" + orderCacheBean.usedCouponAmount.getPriceValueForDisplay();
		}
		if (orderCacheBean.specialRequireListForDisplay.size() > 0
				|| orderCacheBean.isCanUserRemark) {
			HotelItemModel specilItem = new HotelItemModel(
					4105,
					hotelType == HotelType.OVERSEA || isForeignOrder ? HotelOrderUtils.getResourceString(R.string.hotel_rooms_perfer_string) : HotelOrderUtils.getResourceString(R.string.hotel_special_request),
					buildSpecialRequireText());
			if (itemIndex == 0) {
				HotelItemModel topSpacing = new HotelItemModel(4370);
				topSpacing.setTopGapDp(valovemSpacing);
				infoItems.add(topSpacing);
			} else {
				infoItems.add(new HotelItemModel(4371));
			}
			infoItems.add(specilItem);
			itemIndex++;
		}
		if (orderCacheBean.isSupportInvoice) {
			HotelItemModel invoiceItem = new HotelItemModel(
					4106,
					HotelOrderUtils.getResourceString(R.string.hotel_invoice_name),
					buildInvoiceText());
			if (itemIndex == 0) {
				HotelItemModel topSpacing = new HotelItemModel(4370);
				topSpacing.setTopGapDp(valovemSpacing);
				infoItems.add(topSpacing);
			} else {
				infoItems.add(new HotelItemModel(4371));
			}
			infoItems.add(invoiceItem);
			itemIndex++;
		} else if(orderCacheBean.hotelDataType == HotelDataType.NormalHotel){
			//根据FG/PP判断是否需要开发票
			HotelItemModel invoiceItem = null;
			// Normal hotels without invoice support can still get an invoice row. A modify order
			// that needs an invoice gets 4119. Otherwise pay type FG gets 4118 and PP gets 4117,
			// both with the hotel-provides tip. Other pay types get no row.
			if (orderCacheBean.invoiceModel.needInvoice && HotelType.MODIFY == hotelType) {
				invoiceItem = new HotelItemModel(
						4119,
						HotelOrderUtils.getResourceString(R.string.hotel_invoice_name),
						buildInvoiceText());
			}else if(HotelPayTypeEnum.FG == orderCacheBean.payEType){
				invoiceItem = new HotelItemModel(
						4118,
						HotelOrderUtils.getResourceString(R.string.hotel_invoice_name),
						HotelOrderUtils.getResourceString(R.string.hotel_invoice_hotel_provide_tip),
						null);

			}else if(HotelPayTypeEnum.PP == orderCacheBean.payEType){
				invoiceItem = new HotelItemModel(
						4117,
						HotelOrderUtils.getResourceString(R.string.hotel_invoice_name),
						HotelOrderUtils.getResourceString(R.string.hotel_invoice_hotel_provide_tip),
						null, HotelOrderUtils.getResourceString(R.string.hotel_invoice_hotel_provide_remark));
			}
			if(invoiceItem != null) {
				if (itemIndex == 0) {
					HotelItemModel topSpacing = new HotelItemModel(4370);
					topSpacing.setTopGapDp(valovemSpacing);
					infoItems.add(topSpacing);
				} else {
					infoItems.add(new HotelItemModel(4371));
				}
				infoItems.add(invoiceItem);
				itemIndex++;
			}
		}

		if (itemIndex > 0) {
			infoItems.add(new HotelItemModel(4370));
		}
		//会员信息
		itemIndex = 0;
		if (orderCacheBean.isMarriottHotel) {
			HotelItemModel marriottItem = new HotelItemModel(
					4109,
					HotelOrderUtils.getResourceString(R.string.hotel_marriott_membership_number),
					getMarriottCode(),
					HotelOrderUtils.getResourceString(R.string.hotel_chosse_item));
			HotelItemModel topGap = new HotelItemModel(4370);
			topGap.setTopGapDp(valovemSpacing);
			infoItems.add(topGap);
			infoItems.add(marriottItem);
			itemIndex++;
		}
		if (hotelType != HotelType.OVERSEA && !StringUtil.emptyOrNull(orderCacheBean.vendorMemberNo)) {
			String vendorLab = orderCacheBean.vendorName + HotelOrderUtils.getResourceString(R.string.membership_number);
			HotelItemModel vendorInfoItem = new HotelItemModel(
					4110,
					vendorLab,
					orderCacheBean.vendorMemberNo);

			if (itemIndex == 0) {
				HotelItemModel topSpacing = new HotelItemModel(4370);
				topSpacing.setTopGapDp(valovemSpacing);
				infoItems.add(topSpacing);
			} else {
				// In the membership card a second row gets no 4371 divider. It gets a closing 4370
				// plus a 4370 with a 10 dp gap, so the vendor number sits in its own block.
				HotelItemModel lineGap = new HotelItemModel(4370);
				infoItems.add(lineGap);
				HotelItemModel doubleGap = new HotelItemModel(4370);
				doubleGap.setTopGapDp(10);
				infoItems.add(doubleGap);
			}
			infoItems.add(vendorInfoItem);
			itemIndex++;
			// This has a side effect during building: inland orders with a vendor member number
			// show the price change dialog.
			if (hotelType == HotelType.INLAND) {
				showPriceChangeDialog(true);
			}
		}

		if (itemIndex > 0) {
			infoItems.add(new HotelItemModel(4370));
		}
		//根据酒店标记类型展示标签
		if (hotelType == HotelType.OVERSEA) {
			// For OVERSEA the bean must be an OverseasHotelOrderCacheBean, or a ClassCastException
			// is thrown.
			OverseasHotelOrderCacheBean overseasHotelOrderCacheBean = (OverseasHotelOrderCacheBean) orderCacheBean;
			// Oversea orders show the mark label for both Booking and Agoda, while inland orders
			// show it only for Booking.
			if (overseasHotelOrderCacheBean.markHotelType == MarkHotelType.MarkHotelTypeBooking || overseasHotelOrderCacheBean.markHotelType == MarkHotelType.MarkHotelTypeAgoda) {
				HotelItemModel markHotelItem = new HotelItemModel(
						4111
				);
				markHotelItem.setTopGapDp(10);
				infoItems.add(markHotelItem);
			}
		}
		if (hotelType == HotelType.INLAND) {
			if (((HotelOrderCacheBean) orderCacheBean).markHotelType == MarkHotelType.MarkHotelTypeBooking) {
				HotelItemModel markHotelItem = new HotelItemModel(
						4111
				);
				markHotelItem.setTopGapDp(10);
				infoItems.add(markHotelItem);
			}
		}
		/**以下为注意提示*/
		itemIndex = 0;
		if (hotelType != HotelType.OVERSEA && !StringUtil.emptyOrNull(orderCacheBean.vendorMemberRemark)) {
			HotelItemModel vendorMeliao = new HotelItemModel(
					4114,
					orderCacheBean.vendorMemberRemark);
			vendorMeliao.setTopGapDp(10);
			infoItems.add(vendorMeliao);
			itemIndex++;
		}
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin &&
				orderCacheBean.getTourActivityModel().activityType == BasicActivityInfoViewModel.ActivityType.Special) {
			// Notice tips are divided by 4369 only after a previous tip, so the first tip has no
			// leading divider.
			if (itemIndex > 0) {
				infoItems.add(new HotelItemModel(4369));
			}
			HotelItemModel specialTip = new HotelItemModel(
					4114,
					orderCacheBean.getTourActivityModel().activityTitle);
			specialTip.setTopGapDp(10);
			infoItems.add(specialTip);
			itemIndex++;
		}
		String straightBack = orderCacheBean.straightBackRemark;
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin
				&& !StringUtil.emptyOrNull(straightBack)) {
			if (itemIndex > 0) {
				infoItems.add(new HotelItemModel(4369));
			}
			HotelItemModel couponTip = new HotelItemModel(
					4114,
					getString(R.string.hotel_order_coupon_tip) + straightBack);
			couponTip.setTopGapDp(10);
			infoItems.add(couponTip);
			itemIndex++;
		}
		if (hotelType != HotelType.INLAND && !StringUtil.emptyOrNull(orderCacheBean.inTheLimitRemark)) {
			if (itemIndex > 0) {
				infoItems.add(new HotelItemModel(4369));
			}
			HotelItemModel inTimeTip = new HotelItemModel(
					4114,
					orderCacheBean.inTheLimitRemark);
			inTimeTip.setTopGapDp(10);
			infoItems.add(inTimeTip);
			itemIndex++;
		}
		// This reads selectGuranteeInformation, which the single-guarantee branch above may have
		// just assigned.
		if (!StringUtil.emptyOrNull(orderCacheBean.listOfExpensesModel.selectGuranteeInformation.guranteeRemark)) {
			if (itemIndex > 0) {
				infoItems.add(new HotelItemModel(4369));
			}
			String keyword = getString(R.string.hotel_order_cut_payment_tip);
			String guranteeRemark = orderCacheBean.listOfExpensesModel.selectGuranteeInformation.guranteeRemark;
			SpannableStringBuilder spannableString = buildStyledText(keyword, 2131165760, guranteeRemark, 2131165759);
			HotelItemModel guranteeTip = new HotelItemModel(
					4114,
					spannableString);
			guranteeTip.setTopGapDp(10);
			infoItems.add(guranteeTip);
			itemIndex++;
		}
		if (orderCacheBean.warningInfoList.size() > 0) {
			if (itemIndex > 0) {
				infoItems.add(new HotelItemModel(4369));
			}
			SpannableStringBuilder spentiallRemark = buildStyledText(
					getString(R.string.hotel_order_special_remark_tip), 2131165760, buildWarningInfo(),
					2131165759);
			HotelItemModel remarkItem = new HotelItemModel(
					4114,
					spentiallRemark);
			remarkItem.setTopGapDp(10);
			infoItems.add(remarkItem);
			itemIndex++;
		}
		// This is the last tip, so itemIndex is not advanced.
		if ((hotelType == HotelType.OVERSEA || isForeignOrder) && !orderCacheBean.isSupportInvoice) {
			if (itemIndex > 0) {
				infoItems.add(new HotelItemModel(4369));
			}
			HotelItemModel invoiceTip = new HotelItemModel(
					4114,
					getString(2131298914));
			invoiceTip.setTopGapDp(10);
			infoItems.add(invoiceTip);
		}
		return infoItems;
	}

}
