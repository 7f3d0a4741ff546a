/*
 * Flags describing a room's booking state, such as bookable, full, guaranteed, prepaid, hidden or
 * placeholder.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

/**
 * Every flag is false until set; isHasCouponPreferential has no initializer but gets the same
 * false default as any Java boolean field.
 */
public class RoomStatusInfoViewModel extends ViewModel {
    /**
     *  有房
     */
    public boolean isBookable = false;
    /**
     *  满房
     */
    public boolean isFullHouse = false;
    /**
     *  担保
     */
    public boolean isGuarantee = false;
    /**
     *  是否属于虚位以待房型
     */
    public boolean isFirefly = false;
    /**
     *  是否为零填充占位的房型
     */
    public boolean isMockRoom = false;
    /**
     *  是否位置前几个房型
     */
    public boolean isSelected = false;
    /**
     * 是否需要被隐藏房型
     */
    public boolean isHidden = false;
    /**
     * 是否需要被隐藏房型的lowest tip
     */
    public boolean isHiddenRoomTip = false;
    /**
     * 是否有优惠券优惠--注意区别有优惠券
     */
    public boolean isHasCouponPreferential;
    /**
     * 是否预付
     */
    public boolean isPrepay = false;

}
