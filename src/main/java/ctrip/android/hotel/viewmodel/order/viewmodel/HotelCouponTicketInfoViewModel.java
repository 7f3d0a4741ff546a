/*
 * Holds the coupon activity summary for a price: whether one exists, its business and amount
 * types, amount, title and description. clean resets every field to its starting value, and
 * changeModel turns the summary into a CouponNormal item for code that works with coupon list
 * items.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.android.hotel.order.bean.viewmodel.HotelCouponItemViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.business.ViewModel;

public class HotelCouponTicketInfoViewModel extends ViewModel {
    public boolean hasCouponActivity = false; //是否有优惠券活动
    public HotelDefine.CouponItemType couponType = HotelDefine.CouponItemType.ImmediatelyCoupon;
    public HotelDefine.CouponAmountType couponAmountType = HotelDefine.CouponAmountType.AmountCoupon;
    public HotelTinyPriceViewModel couponAmount = new HotelTinyPriceViewModel();
    public String couponTitle = "";
    public String couponDescription = "";

    @Override
    public void clean() {
        hasCouponActivity = false; //是否有优惠券活动
        couponType = HotelDefine.CouponItemType.ImmediatelyCoupon;
        couponAmountType = HotelDefine.CouponAmountType.AmountCoupon;
        couponAmount = new HotelTinyPriceViewModel();
        couponTitle = "";
        couponDescription = "";
    }

    /**
     * The new item points at the same price object as couponAmount.price, so changing one amount
     * changes both.
     */
    public HotelCouponItemViewModel changeModel() {

        HotelCouponItemViewModel viewModel = new HotelCouponItemViewModel();
        viewModel.itemType = HotelCouponItemViewModel.CouponTypeEnum.CouponNormal;
        viewModel.couponType = this.couponType;
        viewModel.couponAmountType = this.couponAmountType;
        viewModel.amount = this.couponAmount.price;
        return viewModel;
    }
}
