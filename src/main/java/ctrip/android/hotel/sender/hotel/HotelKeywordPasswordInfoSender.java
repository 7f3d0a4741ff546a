/*
 * Requests keyword password information over SOTP and stores the returned list on a view model
 * supplied by the caller. getNewInstance builds a sender, and sendGetKeywordPasswordInfoService
 * sends an empty HotelKeywordPasswordRequest through HotelClientCommunicationUtils. The anonymous
 * callback's success branch copies the response's infoList into the view model's mInfoList, while
 * its start and fail branches do nothing of their own. Each method first asks ASMUtils for a
 * handler by key and index and, when one is returned, passes the call to its accessFunc instead of
 * running the body below.
 */
package ctrip.android.hotel.sender.hotel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelKeywordPasswordRequest;
import ctrip.android.hotel.contract.HotelKeywordPasswordResponse;
import ctrip.android.hotel.contract.model.KeywordPasswordInfo;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class HotelKeywordPasswordInfoSender {

    /**
     * Builds a new sender on every call rather than sharing one; the private constructor leaves
     * this method as the only way to get an instance.
     */
    public static HotelKeywordPasswordInfoSender getNewInstance(){
        if (ASMUtils.getInterface("ff7ac988fbee84ae7cdcc8742449f05c", 1) != null) {
            return (HotelKeywordPasswordInfoSender) ASMUtils.getInterface("ff7ac988fbee84ae7cdcc8742449f05c", 1).accessFunc(1, new Object[0], null);
        }
        return new HotelKeywordPasswordInfoSender();
    }

    private HotelKeywordPasswordInfoSender(){}


    public void sendGetKeywordPasswordInfoService(final KeywordPasswordInfoResponseViewModel viewModel) {
        if (ASMUtils.getInterface("ff7ac988fbee84ae7cdcc8742449f05c", 2) != null) {
            ASMUtils.getInterface("ff7ac988fbee84ae7cdcc8742449f05c", 2).accessFunc(2, new Object[]{viewModel}, this);
            return;
        }
        HotelClientCommunicationUtils.requestSOTPRequest(new HotelKeywordPasswordRequest(), new HotelServiceUICallBack() {
            @Override
            public void bussinessStar(HotelSOTPResult result) {
                if (ASMUtils.getInterface("c02ef295bf3433f1b206d0e17216fdc9", 1) != null) {
                    ASMUtils.getInterface("c02ef295bf3433f1b206d0e17216fdc9", 1).accessFunc(1, new Object[]{result}, this);
                }
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult result) {
                if (ASMUtils.getInterface("c02ef295bf3433f1b206d0e17216fdc9", 2) != null) {
                    ASMUtils.getInterface("c02ef295bf3433f1b206d0e17216fdc9", 2).accessFunc(2, new Object[]{result}, this);
                    return;
                }
                // Without a response entity there is nothing to read, so the view model keeps
                // whatever list it already held.
                if (result.responseEntity == null) {
                    return;
                }

                HotelKeywordPasswordResponse response = (HotelKeywordPasswordResponse) result.responseEntity.getResponseBean();

                // A null view model makes the response unusable here. The assignment replaces the
                // default empty list with the response's list reference as it is, including null.
                if (response != null && viewModel != null) {
                    ArrayList<KeywordPasswordInfo> infoList = response.infoList;
                    viewModel.mInfoList = infoList;
                }

            }

            @Override
            public void bussinessFail(HotelSOTPResult result) {
                if (ASMUtils.getInterface("c02ef295bf3433f1b206d0e17216fdc9", 3) != null) {
                    ASMUtils.getInterface("c02ef295bf3433f1b206d0e17216fdc9", 3).accessFunc(3, new Object[]{result}, this);
                }
            }
        });
    }




    /**
     * mInfoList starts as an empty list, so code reading it before any successful response sees no
     * entries rather than null.
     */
    public static class KeywordPasswordInfoResponseViewModel  extends ViewModel{
        public ArrayList<KeywordPasswordInfo> mInfoList = new ArrayList<>();
    }


}
