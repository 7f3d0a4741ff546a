package ctrip.android.hotel.viewmodel.order;

import ctrip.business.ViewModel;

/**
 * The outcome of a room booking check as the order page keeps it: whether the check passed and,
 * when it did not, the error code and message to show.
 */
public class HotelOrderSubmitCheckResultModel extends ViewModel {
    public boolean isSuccess = true;
    public ErrorModel errorModel = new ErrorModel();

    /**
     * Why a check failed: a code and the message for the user.
     */
    public static class ErrorModel {
        public int errorCode = 0;
        public String errorMsg = "";
    }
}
