/*
 * One row in the order page's coupon picker. It is either built from a server promotion item or is
 * one of two fixed rows, "enter code" and "no coupon". transResponseModelToViewModel reads the row
 * kind and the coupon and amount types from bit flags. It uses the caller's index as itemID, so
 * real coupons get "0", "1", … while the fixed rows use -2 and -1. This keeps itemIDs distinct for
 * the selector's matching. clone gives the copy its own PriceType holding the same priceValue.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.contract.model.HotelPromotionItem;

import ctrip.android.hotel.model.model.HotelPromotionItemModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

/**
 * 酒店订单提交页的优惠券条目实体（含展示部分和接口交互数据部分）
 */
public class HotelCouponItemViewModel extends ViewModel {

    public CouponTypeEnum itemType;
    public String itemID; //条目ID，传参专用
    public String title;
    public String echoTitle; //回显显示内容
    public String activityDescription; //活动说明
    public PriceType amount;
    public String couponCode; //具体使用的优惠码，传参专用
    public int property;
    public String couponID; //优惠券ID，传参专用

    //maketing相关新拆分的字段定义
    public HotelDefine.CouponItemType couponType;
    public HotelDefine.CouponAmountType couponAmountType;
    public int itemTypeBitMap;
    public int flagBitMap;

    public HotelCouponItemViewModel() {
        itemType = CouponTypeEnum.CouponNoUse;
        itemID = "";
        title = "";
        echoTitle = "";
        activityDescription = "";
        amount = new PriceType();
        couponCode = "";
        property = 0;
        couponID = "";

        couponType = HotelDefine.CouponItemType.ImmediatelyCoupon;
        couponAmountType = HotelDefine.CouponAmountType.AmountCoupon;
        itemTypeBitMap = 0;
        flagBitMap = 0;
    }

    /**
     * 转换为view展示型数据实体
     */
    public static HotelCouponItemViewModel transResponseModelToViewModel(HotelPromotionItem promotionItemModel, int index) {
        HotelCouponItemViewModel resultModel = new HotelCouponItemViewModel();
        //根据property第1位判断是否无码优惠券
        if ((promotionItemModel.additionalInfo.property & 0x01 ) == 0x01) {
            resultModel.itemType = CouponTypeEnum.CouponNoCode;
        }else{
            resultModel.itemType = CouponTypeEnum.CouponNormal;
        }
        resultModel.itemID = String.valueOf(index);
        resultModel.title = promotionItemModel.additionalInfo.title;
        resultModel.echoTitle = promotionItemModel.additionalInfo.title;
        resultModel.activityDescription = promotionItemModel.additionalInfo.desription;
        resultModel.amount = promotionItemModel.amount;
        resultModel.couponCode = promotionItemModel.additionalInfo.code;
        resultModel.property = promotionItemModel.additionalInfo.property;
        resultModel.couponID = promotionItemModel.additionalInfo.iD;

        //maketing相关新拆分的字段定义
        resultModel.itemTypeBitMap = promotionItemModel.additionalInfo.itemType;
        // Bit 0x1 wins when both bits are set, and when neither is set the constructor's
        // ImmediatelyCoupon stays. Example: an itemType of 3 gives Immediate, 2 gives Delay, and 0
        // gives Immediate.
        if((promotionItemModel.additionalInfo.itemType & 0x1) == 0x1){
            resultModel.couponType = HotelDefine.CouponItemType.ImmediatelyCoupon;
        }else if((promotionItemModel.additionalInfo.itemType & 0x2) == 0x2){
            resultModel.couponType = HotelDefine.CouponItemType.DelayCoupon;
        }
        resultModel.flagBitMap = promotionItemModel.additionalInfo.flagBitMap;
        // Bit 0x1 wins when both are set, and when neither is set couponAmountType stays at the
        // default AmountCoupon.
        if((promotionItemModel.additionalInfo.flagBitMap & 0x1) == 0x1){
            resultModel.couponAmountType = HotelDefine.CouponAmountType.AmountCoupon;
        }else if((promotionItemModel.additionalInfo.flagBitMap & 0x2) == 0x2){
            resultModel.couponAmountType = HotelDefine.CouponAmountType.GiftCoupon;
        }

        return resultModel;
    }

    //特殊的可填优惠码条目
    public static HotelCouponItemViewModel getDirectCouponModel() {
        HotelCouponItemViewModel resultModel = new HotelCouponItemViewModel();
        resultModel.itemType = CouponTypeEnum.CouponInput;
        resultModel.itemID = String.valueOf(-2);
        resultModel.title = "输入优惠券码";
        return resultModel;
    }

    /**
     * An itemID of "-1" cannot collide with promotion rows; the selector selects this row by
     * default.
     */
    public static HotelCouponItemViewModel getNoUseCouponModel() {
        HotelCouponItemViewModel noUseCouponModel = new HotelCouponItemViewModel();
        noUseCouponModel.itemType = CouponTypeEnum.CouponNoUse;
        noUseCouponModel.itemID = String.valueOf(-1);
        noUseCouponModel.title = "不使用优惠券";
        noUseCouponModel.echoTitle = "不使用";
        return noUseCouponModel;
    }

    @Override
    public Object clone() {
        HotelCouponItemViewModel changeModel = new HotelCouponItemViewModel();
        try {
            changeModel = (HotelCouponItemViewModel) super.clone();
            changeModel.amount = new PriceType();
            changeModel.amount.priceValue = this.amount.priceValue;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return changeModel;
    }

    /**
     * The -1 and -2 notes match the itemIDs set by getNoUseCouponModel and getDirectCouponModel.
     */
    public enum CouponTypeEnum {
        CouponNoUse, //-1
        CouponInput, //-2
        CouponNormal,
        CouponNoCode
    }
}
