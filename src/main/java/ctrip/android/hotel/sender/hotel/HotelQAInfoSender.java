/*
 * Sends a hotel question-and-answer lookup and copies one link from the reply into a response
 * model the caller supplies. sendGetQAInfoService copies three ids into a
 * HotelQuestionAndAnswerInfoServiceSearchRequest, wraps it in a BusinessRequestEntity and passes
 * it to senderService with a callback. The callback writes into the response object the caller
 * passed in, so the caller must keep that object and read it. getInstance, sendGetQAInfoService
 * and both callbacks first ask ASMUtils.getInterface for a handler under their key and index. When
 * one exists, they return its accessFunc result instead of running their own body.
 */
package ctrip.android.hotel.sender.hotel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.model.HotelQuestionAndAnswerInfoServiceSearchRequest;
import ctrip.android.hotel.model.HotelQuestionAndAnswerInfoServiceSearchResponse;
import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.ViewModel;

public class HotelQAInfoSender extends HotelSender {
    /**
     * Created lazily by getInstance and stays null until the first call that finds no handler.
     */
    private static HotelQAInfoSender instance;

    /**
     * Each field is copied one-for-one into the search request, and all three are 0 when the
     * caller leaves them unset.
     */
    public static class QAInfoServiceRequestViewModel extends ViewModel {
        public int hotelID;
        public int hotelType;
        public int sourcePage;

        public QAInfoServiceRequestViewModel() {
            this.hotelID = 0;
            this.hotelType = 0;
            this.sourcePage = 0;
        }
    }

    public static class QAInfoServiceResponseViewModel extends ViewModel {
        /**
         * Starts as an empty string, so it stays empty when the reply holds no entry with
         * moduleType 1 and key 3.
         */
        public String mQAListPageH5Url;

        public QAInfoServiceResponseViewModel() {
            this.mQAListPageH5Url = "";
        }
    }

    public static HotelQAInfoSender getInstance() {
        if (ASMUtils.getInterface("e3781e80aa27b169eff5822321ac399d", 1) != null) {
            return (HotelQAInfoSender) ASMUtils.getInterface("e3781e80aa27b169eff5822321ac399d", 1).accessFunc(1, new Object[0], null);
        }
        if (instance == null) {
            instance = new HotelQAInfoSender();
        }
        return instance;
    }

    public static SenderResultModel sendGetQAInfoService(final QAInfoServiceRequestViewModel qaInfoServiceRequestViewModel, final QAInfoServiceResponseViewModel qaInfoServiceResponseViewModel) {
        if (ASMUtils.getInterface("e3781e80aa27b169eff5822321ac399d", 2) != null) {
            return (SenderResultModel) ASMUtils.getInterface("e3781e80aa27b169eff5822321ac399d", 2).accessFunc(2, new Object[]{qaInfoServiceRequestViewModel, qaInfoServiceResponseViewModel}, null);
        }
        // The caller gets this model back, but reply data reaches qaInfoServiceResponseViewModel
        // only through the callback below, not through the return value.
        SenderResultModel createSenderResult = createSenderResult("sendGetQAInfoService");
        HotelQuestionAndAnswerInfoServiceSearchRequest hotelQuestionAndAnswerInfoServiceSearchRequest = new HotelQuestionAndAnswerInfoServiceSearchRequest();
        hotelQuestionAndAnswerInfoServiceSearchRequest.hotelID = qaInfoServiceRequestViewModel.hotelID;
        hotelQuestionAndAnswerInfoServiceSearchRequest.hotelType = qaInfoServiceRequestViewModel.hotelType;
        hotelQuestionAndAnswerInfoServiceSearchRequest.sourcePage = qaInfoServiceRequestViewModel.sourcePage;
        BusinessRequestEntity instance2 = BusinessRequestEntity.getInstance();
        instance2.setRequestBean(hotelQuestionAndAnswerInfoServiceSearchRequest);
        senderService(createSenderResult, new SenderCallBack() {

            public boolean senderSuccess(SenderTask senderTask, int i) {
                if (ASMUtils.getInterface("6009d0b745f8bc014c034c8fa8e7b4a5", 1) != null) {
                    return ((Boolean) ASMUtils.getInterface("6009d0b745f8bc014c034c8fa8e7b4a5", 1).accessFunc(1, new Object[]{senderTask, new Integer(i)}, this)).booleanValue();
                }
                // Reads the reply bean at the index i that the task passes to the callback.
                HotelQuestionAndAnswerInfoServiceSearchResponse hotelQuestionAndAnswerInfoServiceSearchResponse = (HotelQuestionAndAnswerInfoServiceSearchResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
                // A missing reply or a null response model makes the callback report failure
                // (false) without changing anything.
                if (hotelQuestionAndAnswerInfoServiceSearchResponse == null || qaInfoServiceResponseViewModel == null) {
                    return false;
                }
                // Every entry is scanned, and each match overwrites the link, so the last match
                // wins: entries (1,3,"a"), (2,3,"b") and (1,3,"c") leave "c".
                for (BasicMessageInformation basicMessageInformation : hotelQuestionAndAnswerInfoServiceSearchResponse.aQInfoList) {
                    if (basicMessageInformation.moduleType == 1) {
                        switch (basicMessageInformation.key) {
                            case 3:
                                qaInfoServiceResponseViewModel.mQAListPageH5Url = basicMessageInformation.message;
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                // Reports success even when no entry matched, and the link then keeps its earlier
                // value.
                return true;
            }

            // Without a handler, a failed send returns false and leaves the response model
            // unchanged.
            public boolean senderFail(SenderTask senderTask, int i) {
                return ASMUtils.getInterface("6009d0b745f8bc014c034c8fa8e7b4a5", 2) != null ? ((Boolean) ASMUtils.getInterface("6009d0b745f8bc014c034c8fa8e7b4a5", 2).accessFunc(2, new Object[]{senderTask, new Integer(i)}, this)).booleanValue() : false;
            }
        }, new BusinessRequestEntity[]{instance2});
        return createSenderResult;
    }
}
