/*
 * Represents one choice in the coupon picker: either a real coupon built from a server promotion
 * item, or one of two fixed options, typing a code or using no coupon. Real coupons take their
 * itemID from their position, while the fixed ones get "-2" and "-1", so itemID tells them apart
 * and lets a selection be matched back to a list entry. clone gives the copy its own price object,
 * so editing one amount leaves the other alone.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.android.hotel.contract.model.HotelPromotionItem;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class HotelCouponItemViewModel extends ViewModel {

    /**
     * CouponNoUse and CouponInput mark the two fixed options; CouponNormal and CouponNoCode are
     * chosen for real coupons from the property bit.
     */
    public static enum CouponTypeEnum {
        CouponNoUse,
        CouponInput,
        CouponNormal,
        CouponNoCode;
    }

    public CouponTypeEnum itemType = CouponTypeEnum.CouponNoUse;
    public String itemID = "";
    public String title = ""; // 活动标题
    public String echoTitle = ""; //回显标题
    public String activityDescription = ""; // 活动描述
    public PriceType amount = new PriceType(); //默认0
    public String couponCode = "";
    public int property = 0;
    public String couponID = ""; // 优惠券id
    public HotelDefine.CouponItemType couponType = HotelDefine.CouponItemType.ImmediatelyCoupon; // itemType里面表示优惠券的业务类型：立减，返现
    public HotelDefine.CouponAmountType couponAmountType = HotelDefine.CouponAmountType.AmountCoupon; //优惠券的领取类型：立减和假期优惠券
    /**
     * These keep the raw server bits, while couponType and couponAmountType are derived from them.
     */
    public int itemTypeBitMap = 0;// itemType 的比特位
    public int flagBitMap = 0;

    /**
     * item and item.additionalInfo are dereferenced without checks. index becomes itemID, so
     * real coupons get "0", "1" and so on, never the "-1" or "-2" of the fixed options.
     */
    public static HotelCouponItemViewModel transResponseModelToViewModel(HotelPromotionItem item, int index) {
        HotelCouponItemViewModel viewModel = new HotelCouponItemViewModel();

        // Bit 0x01 of property picks the no-code kind: property 3 gives CouponNoCode, property 2
        // gives CouponNormal.
        if ((item.additionalInfo.property & 0x01) == 0x01) {
            viewModel.itemType = CouponTypeEnum.CouponNoCode;
        } else {
            viewModel.itemType = CouponTypeEnum.CouponNormal;
        }

        viewModel.itemID = String.valueOf(index);
        viewModel.title = item.additionalInfo.title;
        viewModel.echoTitle = item.additionalInfo.title;
        viewModel.activityDescription = item.additionalInfo.desription;
        // amount points at the item's own PriceType object, so changes to one show in the other
        // until clone is used.
        viewModel.amount = item.amount;

        viewModel.couponCode = item.additionalInfo.code;
        viewModel.property = item.additionalInfo.property;

        viewModel.couponID = item.additionalInfo.iD;
        viewModel.itemTypeBitMap = item.additionalInfo.itemType;
        // Bit 0x01 wins over 0x02, so itemType 3 gives an immediate coupon; if neither bit is set,
        // the default ImmediatelyCoupon stays.
        if ((item.additionalInfo.itemType & 0x01) == 0x01) {
            viewModel.couponType = HotelDefine.CouponItemType.ImmediatelyCoupon;

        } else if ((item.additionalInfo.itemType & 0x02) == 0x02) {
            viewModel.couponType = HotelDefine.CouponItemType.DelayCoupon;
        }
        viewModel.flagBitMap = item.additionalInfo.flagBitMap;

        // Same precedence for flagBitMap: 0x01 keeps AmountCoupon, 0x02 alone gives GiftCoupon,
        // and neither bit keeps the default AmountCoupon.
        if ((item.additionalInfo.flagBitMap & 0x01) == 0x01) {
            viewModel.couponAmountType = HotelDefine.CouponAmountType.AmountCoupon;

        } else if ((item.additionalInfo.flagBitMap & 0x02) == 0x02){
            viewModel.couponAmountType = HotelDefine.CouponAmountType.GiftCoupon;
        }

        return viewModel;
    }

    /**
     * Builds the type-a-code option with itemID "-2"; unlike the no-use option, its echoTitle
     * stays empty.
     */
    public static HotelCouponItemViewModel getDirectCouponModel() {
        HotelCouponItemViewModel model = new HotelCouponItemViewModel();
        model.itemType = CouponTypeEnum.CouponInput;
        model.itemID = "-2";
        model.title = "输入优惠券码";

        return model;
    }

    public static HotelCouponItemViewModel getNoUseCouponModel() {
        HotelCouponItemViewModel model = new HotelCouponItemViewModel();
        model.itemType = CouponTypeEnum.CouponNoUse;
        model.itemID = "-1";
        model.title = "不使用优惠券";
        model.echoTitle = "不使用";
        return model;
    }

    /**
     * 深复制, modify amount
     */
    @Override
    public Object clone() {
        // If super.clone throws, the exception is printed and this blank instance is returned
        // instead. Only amount is rebuilt, with just priceValue copied into a new PriceType.
        HotelCouponItemViewModel viewModel = new HotelCouponItemViewModel();
        try {
            viewModel = (HotelCouponItemViewModel)super.clone();
            viewModel.amount = new PriceType();
            viewModel.amount.priceValue = this.amount.priceValue;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewModel;
    }
}
