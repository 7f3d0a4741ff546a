package ctrip.android.hotel.view.UI.list.adapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.ctrip.lib.speechrecognizer.utils.StringUtils;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.PromotionInfoModel;
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleManager;
import ctrip.android.hotel.view.UI.list.BizZoneRowsFilter;
import ctrip.android.hotel.view.UI.list.PromotionZoneBinder;
import ctrip.android.hotel.view.common.constant.HotelListV2FlagEnum;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.ParagraphLayoutViewGroup;
import ctrip.android.hotel.view.common.widget.label.HotelLabelBaseDrawable;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class HotelListAdapter extends ArrayAdapter<WiseHotelInfoViewModel> implements BaseActvityLifeCycleListener {

	public HotelListCacheBean mHotelListCacheBean;
	public Activity mActivity;

	/**
	 * Mode 3 suppresses the tax tips, the left discount question mark and the left summary text.
	 */
	private int mode = 0;
	/**
	 * Shared across rows: bindLeftPriceDiscountTip resets it and may set it, and bindPromotionTags
	 * reads it, so for each row the former must run first or the previous row's value is used.
	 */
	protected boolean discountLabelRemoved;
	private boolean defaultTotalPriceFlag;
	private int defaultStayDays = -1;
	private boolean flagEnabled = false;
	private int currentIndex = -1;
	private LayoutInflater inflater;
	private String[] textArray;

	private static final StringBuffer sharedStringBuffer;
	private static final ArrayList<HotelLabelBaseDrawable> labelDrawables;

	private PromotionZoneBinder hotelPromotionInsertZoneHolder;

	private InsertModuleManager insertModule;

	private BizZoneRowsFilter hotelOverseaBussinessZoneItemFilterHolder;
	private PriceTextBuilder priceTextBuilder;

	private int getHorizontalMargin() {
		// 热修复补丁拦截
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 86) != null) {
			// When a patch is registered for this method index, it runs instead and the body below
			// is skipped.
			return (int) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 86).accessFunc(86, new Object[]{}, this);
		}
		// This value is used both as the horizontal margin and as the question mark icon size.
		if (shouldShowFlashSale()) {
			return DeviceUtil.getPixelFromDip(10);
		}
		return DeviceUtil.getPixelFromDip(14);
	}

	private void bindPromotionTags(ViewHolder holder, WiseHotelInfoViewModel hotel, int viewPostion) {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 87) != null) {
			ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 87).accessFunc(87, new Object[]{holder, hotel, viewPostion}, this);
			return;
		}
		if (holder == null || holder.discountInfoContainer == null) {
			return;
		}
		// New tag views are built with mActivity, so nothing is bound once it is finishing.
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}
		// Hidden first so every early return below leaves an empty container hidden.
		HotelUtils.setViewVisiblity(holder.discountInfoContainer, false);
		// Children are cached before removeAllViews so the cache still sees the old tag views.
		cacheTextViews(holder.discountInfoContainer);
		holder.discountInfoContainer.removeAllViews();
		if (hotel == null) {
			return;
		}
		ArrayList<PromotionInfoModel> promotionOuterList = hotel.getDiscountInfoOuterList();
		if (promotionOuterList == null || promotionOuterList.isEmpty()) {
			return;
		}
		// Layout settings are applied only once at least one tag exists.
		holder.discountInfoContainer.setAlignType(1);
		holder.discountInfoContainer.setHorizionMargin(DeviceUtil.getPixelFromDip(4));
		holder.discountInfoContainer.setHorizonAlignType(1);
		// 是否为满房状态(额外逻辑处理)
		boolean isFullRoom = (!HotelUtils.isGHIHotel(hotel.hotelBasicInfo)) &&
				EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom);
		// Both flags accumulate over the loop. With discountLabelRemoved set, plain tags are added
		// only until the first key 6 or 11 tag is seen. For example, [plain A, key 6 B, plain C]
		// shows only A.
		boolean hasFash = false;
		boolean hasNormal = false;
		int promotionOuterCount = promotionOuterList.size();
		for (int i = 0; i < promotionOuterCount; i++) {
			PromotionInfoModel model = promotionOuterList.get(i);
			TextView lblItemView = new TextView(mActivity);
			int paddingH, paddingV, textSize, textColor, isBoldTypeface;
			String promotionText; // "代金券￥10"
			Drawable drawable = null;
			// Keys 6 and 11 become filled chips with the amount appended, e.g. text "代金券" and
			// amount 10 give "代金券¥10". Key 11 and the full-room state pick the chip background.
			if (model.promotionKey == 6 || model.promotionKey == 11) {
				promotionText = model.promotionText + "¥" + model.promotionAmount;
				paddingH = DeviceUtil.getPixelFromDip(4);
				if (HotelUtils.isHitLBYJDD(isOversea())) {
					paddingH = DeviceUtil.getPixelFromDip(3);
				}
				paddingV = DeviceUtil.getPixelFromDip(1.5f);
				textSize = DeviceUtil.getPixelFromDip(10);
				textColor = Color.parseColor("#ffffff");
				isBoldTypeface = Typeface.BOLD;
				drawable = HotelSaleTagHolder.generateListNewPriceSaleTagDrawable(model.promotionKey == 11, isFullRoom, isOversea());
				hasFash = true;
			} else {
				promotionText = model.promotionText;
				paddingH = 0;
				paddingV = 0;
				textSize = DeviceUtil.getPixelFromDip(12);
				// Falls back to #ff5555 when the server gives no color. In the full-room state the
				// color is always #999999.
				String colorHex = "#ff5555";
				if (!StringUtils.isEmpty(model.promotionTextColor)) {
					colorHex = model.promotionTextColor;
				}
				textColor = isFullRoom ? Color.parseColor("#999999") :
						HotelColorCompat.INSTANCE.parseColor(colorHex);
				isBoldTypeface = Typeface.NORMAL;
				lblItemView.setIncludeFontPadding(true);
				hasNormal = true;
			}
			lblItemView.setText(promotionText);
			lblItemView.setPadding(paddingH, paddingV, paddingH, paddingV);
			lblItemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			lblItemView.setTextColor(textColor);
			lblItemView.setTypeface(null, isBoldTypeface);
			// Plain tags get a null background, which also clears any background set earlier.
			lblItemView.setBackground(drawable);

			if (discountLabelRemoved && hasNormal && !hasFash) {
				holder.discountInfoContainer.addView(lblItemView);
				if (holder.discountInfoContainer.getVisibility() == View.GONE) {
					HotelUtils.setViewVisiblity(holder.discountInfoContainer, true);
				}
			} else if (!discountLabelRemoved) {
				holder.discountInfoContainer.addView(lblItemView);
				if (holder.discountInfoContainer.getVisibility() == View.GONE) {
					HotelUtils.setViewVisiblity(holder.discountInfoContainer, true);
				}
			}


		}
		// The question mark icon is appended only when a key 6 or 11 chip was shown. Otherwise the
		// click listener is cleared so a reused container drops the previous row's handler.
		if (discountLabelRemoved || !hasFash) {
			holder.discountInfoContainer.setOnClickListener(null);
		} else {
			bindQuestionMarkIcon(holder, hotel, viewPostion);
		}

	}

	/**
	 * 是否为总价
	 */
	private boolean isTotalPriceView() {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 88) != null) {
			return (boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 88).accessFunc(88, new Object[]{}, this);
		}
		// A null cache bean falls back to defaultTotalPriceFlag. Otherwise viewTotalPriceType 2
		// means total price.
		return mHotelListCacheBean == null ? defaultTotalPriceFlag : (mHotelListCacheBean != null && mHotelListCacheBean.viewTotalPriceType == 2);
	}

	/**
	 * 获取住店天数
	 */
	private int getStayDayCount() {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 89) != null) {
			return (int) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 89).accessFunc(89, new Object[]{}, this);
		}
		// Without a cache bean this returns defaultStayDays, which starts at -1.
		return mHotelListCacheBean == null ? defaultStayDays : HotelUtil.getDayCount(mHotelListCacheBean.checkInDate, mHotelListCacheBean.checkOutDate, mHotelListCacheBean.isTodayBeforeDawn);
	}

	/**
	 * 绑定税费/额外相关信息 UI
	 */
	public void bindTaxExtraInfoTip(ViewHolder holder, WiseHotelInfoViewModel hotel, int viewPostion) {

		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 90) != null) {
			ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 90).accessFunc(90, new Object[]{holder, hotel, viewPostion}, this);
			return;
		}
		if (holder == null || holder.taxExtraInfoTip == null) {
			return;
		}
		// Hidden up front. It becomes visible only when a key 1 tip with text is found.
		HotelUtils.setViewVisiblity(holder.taxExtraInfoTip, false);
		if (hotel == null || hotel.priceSummary == null) {
			return;
		}
		if (hotel.priceSummary.taxFeeTips == null) {
			return;
		}
		// 是否为满房状态(额外逻辑处理)
		boolean isFullRoom = (!HotelUtils.isGHIHotel(hotel.hotelBasicInfo)) &&
				EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom);
		// The loop never breaks, so when several key 1 tips exist the last one's text and color
		// remain.
		for (PromotionInfoModel model : hotel.priceSummary.taxFeeTips) {
			if (model != null && model.promotionKey == 1 && !StringUtil.emptyOrNull(model.promotionText)) {
				holder.taxExtraInfoTip.setText(model.promotionText);
				int normalColor = HotelColorCompat.INSTANCE.parseColor(model.promotionTextColor);
				holder.taxExtraInfoTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(12));
				holder.taxExtraInfoTip.setTextColor(isFullRoom ? Color.parseColor("#999999") : normalColor);
				HotelUtils.setViewVisiblity(holder.taxExtraInfoTip, true);
			}
		}

	}

	/**
	 * 更新价格信息区域, 只处理税费和优惠信息, 原价不在刷到这里
	 */
	public void refreshTaxDiscountInfoArea(ViewHolder holder, WiseHotelInfoViewModel hotel, int viewPostion) {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 91) != null) {
			ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 91).accessFunc(91, new Object[]{holder, hotel, viewPostion}, this);
			return;
		}
		// 无context
		if (holder.taxDiscountNew.getContext() == null) {
			return;
		}

		// The container and its parts start hidden and are shown only when tax or discount content
		// is found.
		HotelUtils.setViewVisiblity(holder.taxDiscountNew, false);
		TextView taxView = (TextView) holder.taxDiscountNew.findViewById(R.id.tax_extra_info_tip_new);
		ImageView iconTax = (ImageView) holder.taxDiscountNew.findViewById(R.id.questionMark_tax);
		View layoutClick = holder.taxDiscountNew.findViewById(R.id.taxt_area);
		// One listener serves every clickable part of this area.
		PriceDetailClickListener listener = new PriceDetailClickListener(hotel, holder.taxDiscountNew.getContext(), isTotalPriceView(), getStayDayCount(), priceTextBuilder, viewPostion, true);
		iconTax.setOnClickListener(listener);
		taxView.setOnClickListener(listener);
		layoutClick.setOnClickListener(listener);

		HotelUtils.setViewVisiblity(taxView, false);
		HotelUtils.setViewVisiblity(iconTax, false);
		HotelUtils.setViewVisiblity(layoutClick, false);

		boolean hasTax = false;
		// Mode 3 never shows tax tips. Only key 1 entries with text count as tax.
		if (mode != 3 && hotel.priceSummary != null && !CollectionUtils.isListEmpty(hotel.priceSummary.taxFeeTips)) {
			for (PromotionInfoModel model : hotel.priceSummary.taxFeeTips) {
				if (model != null && model.promotionKey == 1 && !StringUtil.emptyOrNull(model.promotionText)) {
					taxView.setText(model.promotionText);
					taxView.setTextColor(Color.parseColor("#333333"));
					HotelUtils.setViewVisiblity(taxView, true);
					HotelUtils.setViewVisiblity(iconTax, true);
					HotelUtils.setViewVisiblity(layoutClick, true);
					HotelUtils.setViewVisiblity(holder.taxDiscountNew, true);
					hasTax = true;
				}
			}
		}
		// 优惠信息这里
		ImageView discountQuestionMark = (ImageView) holder.taxDiscountNew.findViewById(R.id.questionMark_discount);
		@SuppressLint("WrongViewCast") ParagraphLayoutViewGroup discountContainer = (ParagraphLayoutViewGroup) holder.taxDiscountNew.findViewById(R.id.discount_info_container_new);
		discountQuestionMark.setOnClickListener(listener);
		discountContainer.setOnClickListener(listener);
		HotelUtils.setViewVisiblity(discountQuestionMark, false);
		HotelUtils.setViewVisiblity(discountContainer, false);
		discountContainer.removeAllViews();
		discountQuestionMark.setOnClickListener(listener);
		if (hotel == null) {
			return;
		}

		ArrayList<PromotionInfoModel> promotionOuterList = hotel.getDiscountInfoOuterList();
		if (promotionOuterList.isEmpty()) {
			return;
		}
		discountContainer.setAlignType(1);
		discountContainer.setHorizionMargin(DeviceUtil.getPixelFromDip(4));
		discountContainer.setHorizonAlignType(1);
		// 是否为满房状态(额外逻辑处理)
		boolean isFullRoom = (!HotelUtils.isGHIHotel(hotel.hotelBasicInfo)) &&
				EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom);
		int promotionOuterCount = promotionOuterList.size();
		boolean hasDiacount = false;
		for (int i = 0; i < promotionOuterCount; i++) {
			PromotionInfoModel model = promotionOuterList.get(i);
			if (model == null) {
				continue;
			}
			TextView lblItemView = new TextView(mActivity);
			int paddingH, paddingV, textSize, textColor, isBoldTypeface;
			String promotionText; // "代金券￥10"
			Drawable drawable = null;
			// Only key 6 and 11 chips are shown here. Other promotions are skipped, unlike in
			// bindPromotionTags.
			if (model.promotionKey == 6 || model.promotionKey == 11) {
				hasDiacount = true;
				promotionText = model.promotionText + "¥" + model.promotionAmount;
				paddingH = DeviceUtil.getPixelFromDip(4);
				if (HotelUtils.isHitLBYJDD(isOversea())) {
					paddingH = DeviceUtil.getPixelFromDip(3);
				}
				paddingV = DeviceUtil.getPixelFromDip(1.5f);
				textSize = DeviceUtil.getPixelFromDip(10);
				textColor = HotelColorCompat.INSTANCE.parseColor("#ffffff");
				isBoldTypeface = Typeface.BOLD;
				drawable = HotelSaleTagHolder.generateListNewPriceSaleTagDrawable(model.promotionKey == 11, isFullRoom, isOversea());
			} else {
				continue;
			}
			lblItemView.setText(promotionText);
			// The right padding is always 4dp, even when the left padding drops to 3dp.
			lblItemView.setPadding(paddingH, paddingV, DeviceUtil.getPixelFromDip(4), paddingV);
			lblItemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			lblItemView.setTextColor(textColor);
			lblItemView.setTypeface(null, isBoldTypeface);
			lblItemView.setBackground(drawable);
			discountContainer.addView(lblItemView);
			if (holder.taxDiscountNew.getVisibility() == View.GONE) {
				HotelUtils.setViewVisiblity(holder.taxDiscountNew, true);
			}
			if (discountContainer.getVisibility() == View.GONE) {
				HotelUtils.setViewVisiblity(discountContainer, true);
			}
		}


		// When both tax and discount are present, only the discount question mark shows. With
		// neither, both stay hidden from the earlier reset.
		if (hasTax && hasDiacount) {
			iconTax.setVisibility(View.GONE);
			discountQuestionMark.setVisibility(View.VISIBLE);
		} else if (hasTax) {
			iconTax.setVisibility(View.VISIBLE);
			discountQuestionMark.setVisibility(View.GONE);
		} else if (hasDiacount) {
			iconTax.setVisibility(View.GONE);
			discountQuestionMark.setVisibility(View.VISIBLE);
		}
		holder.taxDiscountNew.setOnClickListener(listener);
	}


	/**
	 * 绑定优惠标签 UI
	 */
	private void bindQuestionMarkIcon(ViewHolder holder, WiseHotelInfoViewModel hotel, int viewPostion) {

		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 92) != null) {
			ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 92).accessFunc(92, new Object[]{holder, hotel, viewPostion}, this);
			return;
		}
		if (holder == null || holder.discountInfoContainer == null || holder.discountInfoContainer.getContext() == null) {
			return;
		}
		if (hotel == null) {
			return;
		}
		Context mContext = holder.discountInfoContainer.getContext();
		// The icon is added after the tags, so it is always the last child of the container.
		PriceDetailClickListener listener = new PriceDetailClickListener(hotel, holder.discountInfoContainer.getContext(), isTotalPriceView(), getStayDayCount(), priceTextBuilder, viewPostion, false);
		ImageView qImage = new ImageView(mContext);

		int margin = getHorizontalMargin();
		Drawable questionIcon = ContextCompat.getDrawable(mContext, getQuestionIconRes());
		// The icon is a square of getHorizontalMargin() pixels: 10dp in flash-sale mode, otherwise
		// 14dp.
		questionIcon.setBounds(0, 0, margin, margin);
		qImage.setImageDrawable(questionIcon);
		qImage.setOnClickListener(listener);

		// In flash-sale mode the icon is wrapped in a FrameLayout of the same size.
		if (shouldShowFlashSale()) {
			FrameLayout innerView = new FrameLayout(mContext);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(margin, margin);
			innerView.addView(qImage, params);
			holder.discountInfoContainer.addView(innerView);
		} else {
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(margin, margin);
			holder.discountInfoContainer.addView(qImage, params);
		}
		// Every tag TextView gets the same listener, so tapping any tag opens the price detail.
		for (int j = 0; j < holder.discountInfoContainer.getChildCount(); j++) {
			View child = holder.discountInfoContainer.getChildAt(j);
			if (child instanceof TextView) {
				holder.discountInfoContainer.getChildAt(j).setOnClickListener(listener);
			}

		}
		holder.discountInfoContainer.setOnClickListener(listener);

	}

	/**
	 * 绑定最左边下方的优惠标签 UI
	 */
	private void bindLeftPriceDiscountTip(ViewHolder holder, WiseHotelInfoViewModel hotel, int viewPostion) {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 93) != null) {
			ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 93).accessFunc(93, new Object[]{holder, hotel, viewPostion}, this);
			return;
		}
		// 恢复默认
		this.discountLabelRemoved = false;
		if (holder == null || holder.priceInfoLayout == null) {
			return;
		}
		if (hotel == null) {
			return;
		}
		View questionMarkDiscount = holder.priceInfoLayout.findViewById(R.id.price_left_questionMark_tax);
		HotelUtils.setViewVisiblity(questionMarkDiscount, false);
		// Mode 3 keeps the question mark hidden and the flag false.
		if (mode == 3) {
			return;
		}
		ArrayList<PromotionInfoModel> promotionOuterList = hotel.getDiscountInfoOuterList();
		if (promotionOuterList == null || promotionOuterList.isEmpty()) {
			return;
		}
		boolean hasDiscountActive = false;
		int promotionOuterCount = promotionOuterList.size();
		for (int i = 0; i < promotionOuterCount; i++) {
			PromotionInfoModel model = promotionOuterList.get(i);
			if (model == null) {
				continue;
			}
			// 大促标签
			if (model.promotionKey == 6 || model.promotionKey == 11) {
				hasDiscountActive = true;
				break;
			}
		}
		if (!hasDiscountActive) {
			return;
		}

		// 是否为满房状态(额外逻辑处理)
		boolean isFullRoom = (!HotelUtils.isGHIHotel(hotel.hotelBasicInfo)) &&
				EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom);
		// The AB test only runs when a key 6 or 11 tag exists. The left question mark is shown
		// exactly when labels are removed.
		this.discountLabelRemoved = HotelUtils.isDiscountLabelRemoveABTest(isOversea());
		HotelUtils.setViewVisiblity(questionMarkDiscount, this.discountLabelRemoved);

		// In the full-room state the price area gets no price detail listener here.
		if (this.discountLabelRemoved && !isFullRoom) {
			PriceDetailClickListener listener = new PriceDetailClickListener(hotel, questionMarkDiscount.getContext(), isTotalPriceView(), getStayDayCount(), priceTextBuilder, viewPostion, false);
			holder.priceInfoLayout.setOnClickListener(listener);
		}

	}

	/**
	 * 绑定原价 UI
	 */
	private void bindOriginalPrice(ViewHolder holder, WiseHotelInfoViewModel hotel) {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 94) != null) {
			ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 94).accessFunc(94, new Object[]{holder, hotel}, this);
			return;
		}
		if (holder == null || holder.originPriceText == null) {
			return;
		}
		HotelUtils.setViewVisiblity(holder.originPriceText, false);
		if (hotel == null) {
			return;
		}

			// Flash-sale mode uses the compact style: 10dp in #666666 instead of 11dp in #333333.
			SpannableStringBuilder builder = buildOriginalPriceText(hotel, shouldShowFlashSale());
			if (!TextUtils.isEmpty(builder)) {
				holder.originPriceText.setText(builder);
				HotelUtils.setViewVisiblity(holder.originPriceText, true);
			}

	}


	/**
	 * 构建原价文本
	 */
	private static SpannableStringBuilder buildOriginalPriceText(WiseHotelInfoViewModel hotel, boolean isCompact) {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 95) != null) {
			return (SpannableStringBuilder) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 95).accessFunc(95, new Object[]{hotel, new Byte(isCompact ? (byte) 1 : (byte) 0)}, null);
		}
		// Returns an empty builder when there is no original price text or no avgPrice, and the
		// caller then keeps the view hidden.
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
		// 原价
		PromotionInfoModel originModel = hotel.getOriginalPriceInfoTextList();
		if (originModel != null && hotel.avgPrice != null) {
			String originPriceText = originModel.promotionText;
			if (!StringUtil.emptyOrNull(originPriceText)) {
				int textColor = HotelColorCompat.INSTANCE.parseColor("#333333");
				int textSize = DeviceUtil.getPixelFromDip(11f);
				if (isCompact) {
					textColor = HotelColorCompat.INSTANCE.parseColor("#666666");
					textSize = DeviceUtil.getPixelFromDip(10f);
				}
				// The formatted currency comes first, then the server text. For example, "¥" and
				// "300" give "¥300".
				spannableStringBuilder.append(HotelUtil.getFormatCurrency(hotel.avgPrice.currency));
				spannableStringBuilder.append(originPriceText);
				// Each span covers the whole text. INCLUSIVE_EXCLUSIVE does not extend a span to
				// text appended later.
				spannableStringBuilder.setSpan(new AbsoluteSizeSpan(textSize),
						0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor),
						0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor),
						0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				// 取消加粗
				spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL),
						0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableStringBuilder;
	}

	/**
	 * 绑定左侧摘要文本
	 */
	private void bindLeftSummaryText(ViewHolder holder, WiseHotelInfoViewModel hotel) {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 96) != null) {
			ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 96).accessFunc(96, new Object[]{holder, hotel}, this);
			return;
		}
		if (mode == 3) {
			return;
		}

		if (holder == null || holder.priceLeftRightTip == null) {
			return;
		}
		// Hidden first, so a missing or empty leftSummaryText leaves it hidden.
		HotelUtils.setViewVisiblity(holder.priceLeftRightTip, false);
		if (hotel == null || hotel.priceSummary==null) {
			return;
		}
		if (StringUtil.emptyOrNull(hotel.priceSummary.leftSummaryText)) {
			return;
		}

		holder.priceLeftRightTip.setText(hotel.priceSummary.leftSummaryText);
		// Flash-sale mode uses 10dp in #666666. Otherwise the text is 12dp in #333333.
		if (shouldShowFlashSale()) {
			holder.priceLeftRightTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(10));
			holder.priceLeftRightTip.setTextColor(HotelColorCompat.INSTANCE.parseColor("#666666"));
		} else {
			holder.priceLeftRightTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(12));
			holder.priceLeftRightTip.setTextColor(HotelColorCompat.INSTANCE.parseColor("#333333"));
		}
		HotelUtils.setViewVisiblity(holder.priceLeftRightTip, true);
	}

}
