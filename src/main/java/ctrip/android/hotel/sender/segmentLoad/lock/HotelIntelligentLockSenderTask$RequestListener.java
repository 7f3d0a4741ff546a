/*
 * Callback contract: a success method that receives a disabled-key message and a lock key list,
 * and a failure method that takes no arguments.
 */
package ctrip.android.hotel.sender.segmentLoad.lock;

import ctrip.android.hotel.model.model.LockKeyInfoModel;

import java.util.ArrayList;

public interface HotelIntelligentLockSenderTask$RequestListener {
    void onSuccess(String disableKeyMessage, ArrayList<LockKeyInfoModel> lockKeyInfoModels);

    void onFail();
}
