/*
 * Turns a list of hotel coupon entities into flat view-model rows for a list screen.
 * transResponseModelToViewModelList picks one of two private builders by list size. A single
 * coupon is expanded into one row per deduction rule through addDeductionModels, while several
 * coupons give one row per coupon through addCouponModels. Both builders append to the list they
 * are given and skip null entries. Each method first asks ASMUtils.getInterface for a handler
 * under its index and, if one is returned, passes the call to its accessFunc instead of running
 * its own body.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelDeductionEntity;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * Each instance is one display row whose values are copied from the entities; text fields that are
 * not set stay "" rather than null.
 */
public class HotelListCouponItemViewModel extends ViewModel {
    public int couponStrategyId = 0;
    public int state = 0;
    public String deductionAmount = "";
    public String startAmountText = "";

    public int couponCategory = 0;

    /**
     * Never returns null, because null or empty input gives an empty list. Example: one coupon
     * with three deduction rules gives three rows that share its strategy id, state and category,
     * while two coupons give two rows however many rules each has.
     */
    public static ArrayList<HotelListCouponItemViewModel> transResponseModelToViewModelList(ArrayList<HotelCouponEntity> responseModels) {
        if (ASMUtils.getInterface("2c3ac929950ddaddaedd26afb6756904", 1) != null) {
            return (ArrayList<HotelListCouponItemViewModel>) ASMUtils.getInterface("2c3ac929950ddaddaedd26afb6756904", 1).accessFunc(1, new Object[]{responseModels}, null);
        }

        ArrayList<HotelListCouponItemViewModel> list = new ArrayList<>();
        if (responseModels == null || responseModels.size() == 0) {
            return list;
        }

        if (responseModels.size() == 1) {
            //单张券：每条抵扣规则生成一项
            addDeductionModels(list, responseModels.get(0));
        } else {
            //多张券：每张券生成一项
            addCouponModels(list, responseModels);
        }

        return list;
    }

    private static void addDeductionModels(ArrayList<HotelListCouponItemViewModel> list, HotelCouponEntity responseModel) {
        if (ASMUtils.getInterface("2c3ac929950ddaddaedd26afb6756904", 2) != null) {
            ASMUtils.getInterface("2c3ac929950ddaddaedd26afb6756904", 2).accessFunc(2, new Object[]{list, responseModel}, null);
            return;
        }

        // A null coupon or a null deduction list adds nothing, so the caller gets an empty list.
        if (responseModel == null) {
            return;
        }

        ArrayList<HotelDeductionEntity> deductionList = responseModel.deductionList;
        if (deductionList == null) {
            return;
        }

        for (HotelDeductionEntity deductionEntity : deductionList) {
            if (deductionEntity == null) {
                continue;
            }

            // Strategy id, state and category come from the coupon, and the amount and threshold
            // texts come from the rule, so rows differ only in those two texts.
            HotelListCouponItemViewModel couponItemViewModel = new HotelListCouponItemViewModel();
            couponItemViewModel.couponStrategyId = responseModel.couponStrategyId;
            couponItemViewModel.state = responseModel.state;
            couponItemViewModel.deductionAmount = deductionEntity.deductionAmount;
            couponItemViewModel.startAmountText = deductionEntity.startAmountText;
            couponItemViewModel.couponCategory = responseModel.couponCategory;
            list.add(couponItemViewModel);
        }
    }

    private static void addCouponModels(ArrayList<HotelListCouponItemViewModel> list, ArrayList<HotelCouponEntity> responseModels) {
        if (ASMUtils.getInterface("2c3ac929950ddaddaedd26afb6756904", 3) != null) {
            ASMUtils.getInterface("2c3ac929950ddaddaedd26afb6756904", 3).accessFunc(3, new Object[]{list, responseModels}, null);
            return;
        }

        for (HotelCouponEntity couponEntity : responseModels) {
            if (couponEntity == null) {
                continue;
            }

            HotelListCouponItemViewModel couponItemViewModel = new HotelListCouponItemViewModel();
            couponItemViewModel.couponStrategyId = couponEntity.couponStrategyId;
            couponItemViewModel.state = couponEntity.state;
            couponItemViewModel.couponCategory = couponEntity.couponCategory;

            //只有一条抵扣规则的券才显示具体优惠内容
            ArrayList<HotelDeductionEntity> deductionItemsList = couponEntity.deductionList;
            // A coupon with zero or several rules, or with a null single rule, keeps
            // deductionAmount and startAmountText at "", since one row shows at most one rule.
            if (deductionItemsList != null && deductionItemsList.size() == 1) {
                HotelDeductionEntity deductionEntity = deductionItemsList.get(0);
                if (deductionEntity != null) {
                    couponItemViewModel.deductionAmount = deductionEntity.deductionAmount;
                    couponItemViewModel.startAmountText = deductionEntity.startAmountText;
                }
            }

            list.add(couponItemViewModel);
        }
    }
}
