/*
 * Copies the result code, message and lock key list of an intelligent lock key response into a
 * view model.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.model.IntelligentLockKeyResponse;
import ctrip.android.hotel.model.model.LockKeyInfoModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class IntelligentLockInfoViewModel extends ViewModel
{
    public int result;
    public String resultMessage;
    public ArrayList<LockKeyInfoModel> lockKeyList;
    
    /**
     * There is no constructor, so the fields stay null or zero until this is called; it needs a
     * non-null response and stores the response's own list object, not a copy.
     */
    public void pushAddInvoiceInfoModelData(final IntelligentLockKeyResponse intelligentLockKeyResponse) {
        this.result = intelligentLockKeyResponse.result;
        this.resultMessage = intelligentLockKeyResponse.resultMessage;
        this.lockKeyList = intelligentLockKeyResponse.lockKeyList;
    }
}
