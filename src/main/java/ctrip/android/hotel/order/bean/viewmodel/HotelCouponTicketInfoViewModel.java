/*
 * Holds the details of one coupon activity: its types, amount, title, description, code and two
 * check flags. clean resets every field to the constructor's values. changeModel turns the
 * activity into a CouponNormal HotelCouponItemViewModel so it can appear as a coupon row.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.business.ViewModel;

public class HotelCouponTicketInfoViewModel extends ViewModel {

    public boolean hasCouponActivity;
    public HotelDefine.CouponItemType couponType;
    public HotelDefine.CouponAmountType couponAmountType;
    public HotelTinyPriceViewModel couponAmount;
    public String couponTitle;
    public String couponDescription;

    public boolean isCheckDevice;//是否校验设备号
    public boolean isCheckSign; //是否需要验签
    public String couponCode;

    public HotelCouponTicketInfoViewModel(){
        hasCouponActivity = false;
        couponType = HotelDefine.CouponItemType.ImmediatelyCoupon;
        couponAmountType = HotelDefine.CouponAmountType.AmountCoupon;
        couponAmount = new HotelTinyPriceViewModel();
        couponTitle = "";
        couponDescription = "";
        isCheckDevice = false;
        isCheckSign = false;
        couponCode = "";
    }

    /**
     * These are the constructor's values. couponAmount gets a new HotelTinyPriceViewModel instead
     * of having the old one cleared.
     */
    @Override
    public void clean() {
        this.hasCouponActivity = false;
        couponType = HotelDefine.CouponItemType.ImmediatelyCoupon;
        couponAmountType = HotelDefine.CouponAmountType.AmountCoupon;
        couponAmount = new HotelTinyPriceViewModel();
        couponTitle = "";
        couponDescription = "";
        isCheckDevice = false;
        isCheckSign = false;
        couponCode = "";
    }

    /**拿着相关的参数转换为页面使用的优惠券模型*/
    public HotelCouponItemViewModel changeModel() {
        HotelCouponItemViewModel couponItemViewModel = new HotelCouponItemViewModel();
        couponItemViewModel.itemType = HotelCouponItemViewModel.CouponTypeEnum.CouponNormal;
        couponItemViewModel.couponType = this.couponType;
        couponItemViewModel.couponAmountType = this.couponAmountType;
        couponItemViewModel.amount = this.couponAmount.price;
        return couponItemViewModel;
    }

}
