package ctrip.android.hotel.view.tools;

/**
 * How an order action that goes through the pay page (fast pay of a submitted order) ended,
 * told to the order page (HotelPayUtil.setPayListener).
 */
public interface OrderActionCallback {
    void onSuccess();

    void onFail();

    void onCancel();

    void onTimeout();

    void onError();

    /** the user closed the fast pay dialog without paying: a cancel */
    default void onFastPayCancel() {
        onCancel();
    }
}
