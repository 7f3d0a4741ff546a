/*
 * Declares eight boolean queries, one for each variant letter A through H, through which an
 * implementation reports which variant applies.
 */
package ctrip.android.hotel.view.UI.abt;

public interface IHotelABTestAPI {

    /**
     * 是否是A版
     */
    boolean isHitA();

    /**
     * 是否是B版
     */
    boolean isHitB();

    /**
     * 是否是C版
     */
    boolean isHitC();

    /**
     * 是否是D版
     */
    boolean isHitD();

    /**
     * 是否是E版
     */
    boolean isHitE();

    /**
     * 是否是F版
     */
    boolean isHitF();

    /**
     * 是否是G版
     */
    boolean isHitG();

    /**
     * 是否是H版
     */
    boolean isHitH();

}
