/*
 * Handles one response of a sender task by the type of its bean. An order-detail search response
 * goes to the enclosing sender's pushDataToCacheBeanFromResponse, which fills the cache bean. A
 * reminder response is unpacked into the cache bean's reminder fields. Any other bean type is left
 * alone, but success is still reported. Failure returns false.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.model.ReminderOrderResponse;
import ctrip.android.hotel.model.basicModel.BasicMessageInformationModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;

class HotelOrderDetailSender$35 extends SenderCallBack {
    final /* synthetic */ HotelOrderDetailCacheBean val$cacheBean;
    final /* synthetic */ HotelOrderDetailSender this$0;

    HotelOrderDetailSender$35(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        this.this$0 = hotelOrderDetailSender;
        this.val$cacheBean = hotelOrderDetailCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int responseIndex) {
        // Only the entity at responseIndex in the task's response array is examined.
        BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[responseIndex];
        if (responseEntity.getResponseBean() instanceof HotelOrderDetailSearchResponse) {
            this.this$0.pushDataToCacheBeanFromResponse((HotelOrderDetailSearchResponse) responseEntity.getResponseBean(), this.val$cacheBean);
        } else if (responseEntity.getResponseBean() instanceof ReminderOrderResponse) {
            ReminderOrderResponse reminderOrderResponse = (ReminderOrderResponse) responseEntity.getResponseBean();
            // The remark is cleared first, so a remark from an earlier response does not survive
            // when no message in this one qualifies.
            this.val$cacheBean.remindOrderStateRemark = "";
            this.val$cacheBean.isNeedUpdateTimeForReminder = reminderOrderResponse.timeUpdated;
            // Only moduleType 1 messages count. Keys 1 and 99 with a non-empty message set the
            // remark, and a later one overwrites an earlier one: key 1 "A" then key 99 "B" leaves
            // "B". Key 2 sets the update-time info even when its message is empty. That field is
            // not cleared beforehand, so without a key 2 it keeps its old value.
            for (BasicMessageInformationModel basicModel : reminderOrderResponse.reminderMessageList) {
                if (basicModel.moduleType == 1) {
                    if ((basicModel.key == 1 || basicModel.key == 99) && !StringUtil.emptyOrNull(basicModel.message)) {
                        this.val$cacheBean.remindOrderStateRemark = basicModel.message;
                    }
                    if (basicModel.key == 2) {
                        this.val$cacheBean.reminderUpdateTimeInfo = basicModel.message;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int responseIndex) {
        return false;
    }
}
