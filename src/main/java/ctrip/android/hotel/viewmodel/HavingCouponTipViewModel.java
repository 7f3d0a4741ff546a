/*
 * Fills coupon tip fields from either of two response types, using the same rule in each. The list
 * and isEnable are reset first. If no coupon list is present, the method returns early; otherwise
 * the texts and list are copied over and isEnable becomes true.
 */
package ctrip.android.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelFrontPageLabelResponse;
import ctrip.android.hotel.contract.HotelReceiveCouponCenterResponse;
import ctrip.android.hotel.contract.model.HotelCouponUserHasInfo;

import java.util.ArrayList;

public class HavingCouponTipViewModel {

    public String subTitle = "";
    public String buttonText = "";
    public String popTips = "";

    /**
     * Final, so each build clears and refills the same list instance instead of replacing it.
     */
    public final ArrayList<HotelCouponUserHasInfo> hotelCouponUserHasList = new ArrayList<>();

    public boolean isEnable;

    public void build(HotelReceiveCouponCenterResponse response) {
        if (ASMUtils.getInterface("2c0d858c0d45a7ba5ff4cf88ad826241", 1) != null) {
            ASMUtils.getInterface("2c0d858c0d45a7ba5ff4cf88ad826241", 1).accessFunc(1, new Object[]{response}, this);
            return;
        }
        // Only the flag and the list are reset. On an early return, subTitle, buttonText and
        // popTips keep the values from an earlier build, so isEnable is the way to tell whether
        // they are current.
        isEnable = false;
        hotelCouponUserHasList.clear();
        if (response == null) {
            return;
        }
        if (response.hotelCouponUserHasList == null || response.hotelCouponUserHasList.isEmpty()) {
            return;
        }
        isEnable = true;
        subTitle = response.subTitle;
        buttonText = response.buttonText;
        popTips = response.popTips;
        // The elements are copied into this object's own list, so clearing the response list later
        // leaves this one untouched.
        hotelCouponUserHasList.addAll(response.hotelCouponUserHasList);
    }

    public void build(HotelFrontPageLabelResponse response) {
        if (ASMUtils.getInterface("2c0d858c0d45a7ba5ff4cf88ad826241", 2) != null) {
            ASMUtils.getInterface("2c0d858c0d45a7ba5ff4cf88ad826241", 2).accessFunc(2, new Object[]{response}, this);
            return;
        }
        isEnable = false;
        hotelCouponUserHasList.clear();
        // Each null or empty level along the path to the coupon list ends the build with isEnable
        // false.
        if (response == null
                || response.hotelCoupon == null
                || response.hotelCoupon.hotelCouponUserHasList == null
                || response.hotelCoupon.hotelCouponUserHasList.isEmpty()) {
            return;
        }
        isEnable = true;
        subTitle = response.hotelCoupon.subTitle;
        buttonText = response.hotelCoupon.buttonText;
        popTips = response.hotelCoupon.popTips;
        hotelCouponUserHasList.addAll(response.hotelCoupon.hotelCouponUserHasList);
    }
}
