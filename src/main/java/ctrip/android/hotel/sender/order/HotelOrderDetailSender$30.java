/*
 * Handles the smart-lock key reply by replacing lockKeyInfoModels with the response's key list. On
 * failure it instead appends one placeholder entry, whose roomNo is "error", to the existing list.
 * The list is therefore not left empty after a failed load.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.IntelligentLockKeyResponse;
import ctrip.android.hotel.model.model.LockKeyInfoModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderDetailSender$30 extends SenderCallBack {
    final HotelOrderDetailSender sender;
    final HotelOrderDetailCacheBean cacheBean;

    HotelOrderDetailSender$30(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        super();
        this.sender = hotelOrderDetailSender;
        this.cacheBean = hotelOrderDetailCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        this.cacheBean.lockKeyInfoModels = ((IntelligentLockKeyResponse) senderTask.getResponseEntityArr()[i].getResponseBean()).lockKeyList;
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        LockKeyInfoModel lockKeyInfoModel = new LockKeyInfoModel();
        lockKeyInfoModel.roomNo = "error";
        // Appending needs lockKeyInfoModels to be non-null, and entries already in the list are
        // kept.
        this.cacheBean.lockKeyInfoModels.add(lockKeyInfoModel);
        return false;
    }
}
