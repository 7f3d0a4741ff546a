/*
 * Declares nine no-argument boolean checks, isHitA through isHitI, one per letter.
 */
package ctrip.android.hotel.framework.ab;

public interface IHotelABTestAPI {
    boolean isHitA();
    boolean isHitB();
    boolean isHitC();
    boolean isHitD();
    boolean isHitE();
    boolean isHitF();
    boolean isHitG();
    boolean isHitH();
    boolean isHitI();
}
