/*
 * Builds and holds the coupon picker's state from a booking check response: coupons split into
 * shown and hidden lists, the fixed no-coupon and enter-a-code options, the selected item, help
 * text and room-night count. handleCouponsInfo fills it, sortCouponList moves the selection to the
 * front of the shown list, and clean resets it to the no-coupon choice. handleCouponsInfo appends
 * to the lists rather than replacing them, so calling clean first starts from empty lists.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.android.hotel.contract.model.HotelPromotionTypeEnum;
import ctrip.android.hotel.contract.model.HotelPromotionItem;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class HotelCouponsSelectorViewModel extends ViewModel {

    public ArrayList<HotelCouponItemViewModel> couponsList = new ArrayList<>(); //可展示的券
    public ArrayList< HotelCouponItemViewModel> noShowCouponsList = new ArrayList<>(); // 不可展示的券
    public HotelCouponItemViewModel selectCouponItem = new HotelCouponItemViewModel();
    public String couponHelp = "";
    public String noCouponRemark = "";
    public int roomDayCount = 0; // 房晚数

    public HotelCouponItemViewModel noUseCouponItem = new HotelCouponItemViewModel(); //不使用优惠券选项
    public HotelCouponItemViewModel inputCouponItem = new HotelCouponItemViewModel(); //输入优惠券选项

    /**
     * Converts each type-Y promotion that has additional info, numbering only the converted ones,
     * so promotions [Y, other, Y] get IDs "0" and "1". Returns true whenever at least one coupon
     * was converted; isClean only decides whether the flagged coupon or the no-use option ends up
     * selected. Only in that case is the help text read from the local database with key 150014.
     * bookCheckResponseModel and its promotionList must be non-null.
     */
    public static boolean handleCouponsInfo(HotelCouponsSelectorViewModel hotelCouponsSelectorViewModel, HotelBookCheckResponse bookCheckResponseModel, boolean isClean) {
        boolean result = false;
        HotelCouponItemViewModel couponItemViewModel = null;
        hotelCouponsSelectorViewModel.roomDayCount = bookCheckResponseModel.roomDayCount;
        int idIndex = 0;
        for (HotelPromotionItem promotionItem : bookCheckResponseModel.promotionList) {
            if (promotionItem != null && promotionItem.type == HotelPromotionTypeEnum.Y && promotionItem.additionalInfo != null) {
                HotelCouponItemViewModel itemModel = HotelCouponItemViewModel.transResponseModelToViewModel(promotionItem, idIndex);
                idIndex++;
                // Property bit 0x02 hides a coupon, but it still uses up an index and can still
                // become the default selection.
                if ((itemModel.property & 0x02) == 0x02) {
                    hotelCouponsSelectorViewModel.noShowCouponsList.add(itemModel);
                } else {
                    hotelCouponsSelectorViewModel.couponsList.add(itemModel);
                }

                // 最后一个带选中标记的券作为默认选中项
                if ((promotionItem.operateFlagBitMap & 0x01) == 1) {
                    couponItemViewModel = itemModel;
                }

            }
        }
        if (hotelCouponsSelectorViewModel.couponsList.size() > 0 || hotelCouponsSelectorViewModel.noShowCouponsList.size() > 0) {
            hotelCouponsSelectorViewModel.inputCouponItem = HotelCouponItemViewModel.getDirectCouponModel();
            hotelCouponsSelectorViewModel.noUseCouponItem = HotelCouponItemViewModel.getNoUseCouponModel();

            // Fresh fixed options replace any earlier ones, and the selection defaults to no
            // coupon before the flagged coupon may override it.
            hotelCouponsSelectorViewModel.selectCouponItem = hotelCouponsSelectorViewModel.noUseCouponItem;
            if (!isClean && couponItemViewModel != null) {
                result = true;
                hotelCouponsSelectorViewModel.selectCouponItem = couponItemViewModel;
            } else {
                result = true;
            }
        }
        if (result) {
            hotelCouponsSelectorViewModel.couponHelp = HotelDBUtils.getSpecialOfferRemark(150014);
        }

        return result;
    }

    @Override
    public void clean() {
        couponsList = new ArrayList<>();
        noShowCouponsList = new ArrayList<>();
        noUseCouponItem = HotelCouponItemViewModel.getNoUseCouponModel();
        inputCouponItem = HotelCouponItemViewModel.getDirectCouponModel();
        selectCouponItem = noUseCouponItem;
        noShowCouponsList = new ArrayList<>();
    }

    /**
     * Acts only when a real coupon is selected and the shown list has at least two entries.
     * Matching is by itemID, so a selection from the hidden list leaves the order unchanged. For
     * example, shown IDs [0, 2, 3] with 3 selected become [3, 0, 2].
     */
    public void sortCouponList() {
        if (selectCouponItem != null && (selectCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponNormal || selectCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponNoCode)
                && couponsList.size() > 1) {

            HotelCouponItemViewModel couponItemViewModel = couponsList.get(0);
            // 选中的券不在第一位时，将其移到第一位
            if (couponItemViewModel == null || !couponItemViewModel.itemID.equals(selectCouponItem.itemID)) {
                HotelCouponItemViewModel model = null;
                for (HotelCouponItemViewModel item : couponsList) {
                    if (item != null && item.itemID.equals(selectCouponItem.itemID)) {
                        model = item;
                        break;
                    }
                }
                if (model != null) {
                    couponsList.remove(model);
                    couponsList.add(0, model);
                }
            }
        }

    }

    @Override
    public Object clone() {
        return super.clone();
    }
}
