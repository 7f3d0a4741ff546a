/*
 * Holds the coupon picker's state for the order page and fills it from a booking-check response.
 * handleCouponsInfo turns each coupon promotion into a HotelCouponItemViewModel and puts it in the
 * hidden or shown list according to property bit 0x02. When any coupon exists, it adds the fixed
 * "enter code" and "no coupon" rows and chooses the selected row. sortCouponList then moves the
 * selected coupon to the front of the shown list, finding it by itemID.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.contract.model.HotelPromotionItem;

import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.android.hotel.contract.model.HotelPromotionTypeEnum;
import ctrip.android.hotel.model.model.HotelPromotionItemModel;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 酒店订单提交页的优惠券模型
 */
public class HotelCouponsSelectorViewModel extends ViewModel {

    public ArrayList<HotelCouponItemViewModel> couponsList;
    public ArrayList<HotelCouponItemViewModel> noShowCouponsList;//不在优惠券弹窗列表展示的优惠券

    public HotelCouponItemViewModel noUseCouponItem; //不使用优惠券
    public HotelCouponItemViewModel inputCouponItem; //输入优惠码
    public HotelCouponItemViewModel selectCouponItem; //选中的优惠券

    public String couponHelp; //领券提示文案
    public String noCouponRemark;

    public int roomDayCount; //间夜数

    public HotelCouponsSelectorViewModel() {
        couponsList = new ArrayList<>();
        noShowCouponsList = new ArrayList<>();
        noUseCouponItem = new HotelCouponItemViewModel();
        inputCouponItem = new HotelCouponItemViewModel();
        selectCouponItem = new HotelCouponItemViewModel();

        couponHelp = "";
        noCouponRemark = "";

        roomDayCount = 0;
    }

    /**
     * 解析优惠券信息
     *
     * @param couponsModel
     * @param response
     * @param abTestC
     * @return
     */
    public static boolean handleCouponsInfo(HotelCouponsSelectorViewModel couponsModel, HotelBookCheckResponse response, boolean abTestC) {
        // The lists are appended to and never cleared here. To refill a model that was used
        // before, call clean first, or the coupons will appear twice.
        boolean bAutoSelCoupon = false;
        HotelCouponItemViewModel maxCouponItem = null; //带自动选中标识的优惠券
        // The index counts only promotions that pass every check, so itemIDs run 0…n-1 over kept
        // coupons. Example: promotions [Y, other, Y] give the IDs "0" and "1".
        int indexOfPromotionList = 0;
        couponsModel.roomDayCount = response.roomDayCount;
        for (HotelPromotionItem promotionModel : response.promotionList) {
            //优惠券promotionList合法性校验
            if (promotionModel != null) {
                if (promotionModel.type == HotelPromotionTypeEnum.Y) { //优惠券
                    if (promotionModel.additionalInfo != null) {
                        HotelCouponItemViewModel couponItemViewModel = HotelCouponItemViewModel.transResponseModelToViewModel(promotionModel,indexOfPromotionList);
                        indexOfPromotionList++;
                        if((couponItemViewModel.property & 0x02) == 0x02){
                            couponsModel.noShowCouponsList.add(couponItemViewModel);
                        }else{
                            couponsModel.couponsList.add(couponItemViewModel);
                        }
                        //有usePoint标识的自动选中
                        if((promotionModel.operateFlagBitMap & 0x01) == 0x01){
                            maxCouponItem = couponItemViewModel;
                        }
                    }
                }
            }
        }
        // The method returns true whenever at least one shown or hidden coupon was found, whatever
        // abTestC is. abTestC only decides which row is selected. Example: with a flagged coupon
        // and abTestC false, that coupon is selected; with abTestC true, the "no coupon" row is
        // selected.
        if ((couponsModel.couponsList.size() > 0) || (couponsModel.noShowCouponsList.size() > 0)) {
            //特殊优惠券数据（添加输入优惠码和不使用优惠券选项）
            couponsModel.inputCouponItem = HotelCouponItemViewModel.getDirectCouponModel();
            couponsModel.noUseCouponItem = HotelCouponItemViewModel.getNoUseCouponModel(); ;
            //默认不使用优惠券，有自动选中标识时选中该优惠券
            couponsModel.selectCouponItem = couponsModel.noUseCouponItem;
            if (!abTestC && maxCouponItem != null) {
                couponsModel.selectCouponItem = maxCouponItem;
                bAutoSelCoupon = true;
            }
            bAutoSelCoupon = true;
        }
        //领卷提示文案
        if (bAutoSelCoupon) {
            couponsModel.couponHelp = HotelDBUtils.getRemarkSpecialOfferByID(150014);
        }

        return bAutoSelCoupon;
    }

    /**选中的优惠券置前*/
    public void sortCouponList() {
        if(this.selectCouponItem == null){
            return;
        }
        if(((this.selectCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponNormal) || (this.selectCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponNoCode)) && couponsList.size() > 1){
            HotelCouponItemViewModel firstDisplayCouponModel = couponsList.get(0);
            if((firstDisplayCouponModel != null) && (firstDisplayCouponModel.itemID.equals(this.selectCouponItem.itemID))){
                return;
            }
            //把选中的优惠券置前
            HotelCouponItemViewModel changeCouponModel = null;
            for (HotelCouponItemViewModel couponItemViewModel : couponsList) {
                if ((couponItemViewModel != null) && (couponItemViewModel.itemID.equals(this.selectCouponItem.itemID))) {
                    changeCouponModel = couponItemViewModel;
                    break;
                }
            }
            if(changeCouponModel != null){
                this.couponsList.remove(changeCouponModel);
                this.couponsList.add(0,changeCouponModel);
            }
        }
    }


    @Override
    public Object clone() {
        return super.clone();
    }

    /**
     * Lists and fixed rows are rebuilt and "no coupon" is selected. roomDayCount, couponHelp and
     * noCouponRemark keep their values.
     */
    @Override
    public void clean() {
        couponsList = new ArrayList<>();
        noShowCouponsList = new ArrayList<>();
        noUseCouponItem = HotelCouponItemViewModel.getNoUseCouponModel();
        inputCouponItem = HotelCouponItemViewModel.getDirectCouponModel();
        selectCouponItem = noUseCouponItem;

        noShowCouponsList = new ArrayList<>();
    }
}
