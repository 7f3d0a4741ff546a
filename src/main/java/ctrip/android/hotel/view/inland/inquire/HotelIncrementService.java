/*
 * Refreshes local hotel base data in the background. Each time the service handles an intent, it
 * checks four version keys, and it requests the city, special-offer, basic and metro-station data
 * only when that request is not already in flight and the database reports that an update is
 * needed. The shared sender reports success to a listener, which sends a local broadcast that
 * other screens in the app can receive.
 */
package ctrip.android.hotel.view.inland.inquire;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import ctrip.android.hotel.sender.hotel.HotelIncrementSender;
import ctrip.business.database.DBToolsUtil;
import ctrip.business.database.OtherDBUtil;

public class HotelIncrementService extends IntentService {

    private static final String TAG = HotelIncrementService.class.getSimpleName();

    public HotelIncrementService() {
        super(TAG);
    }

    /**
     * Sends the broadcast only on success, so receivers never see a failed refresh.
     */
    private HotelIncrementSender.GetDataListener getDataListener = new HotelIncrementSender.GetDataListener() {
        @Override
        public void getDataListener(boolean success) {
            if (success) {
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(HotelIncrementService.this);
                Intent intent = new Intent();
                intent.setAction("ctrip.hotel.view.inquire.increment.success");
                broadcastManager.sendBroadcast(intent);
            }
        }
    };

    @Override
    protected void onHandleIntent(Intent intent) {
        syncIncrementData();
    }

    /**
     * 启动同步基础数据
     */
    private void syncIncrementData() {
        HotelIncrementSender sender = HotelIncrementSender.getInstance();
        // The listener is registered before any request is sent, so every result started below
        // reaches it.
        sender.setGetDataListener(getDataListener);

        // A request is skipped if its sending flag is set, which avoids duplicates when the
        // service is started again while a previous request is still running; a need-update value
        // other than 1 also skips it.
        if (!sender.cityIncreSending && OtherDBUtil.getIsNeedUpdateByVersionKey(DBToolsUtil.KEY_HOTEL_CITY_VERSION_NAME) == 1) {
            sender.sendGetHotelCityData();
        }

        if (!sender.businessIncreSending && OtherDBUtil.getIsNeedUpdateByVersionKey(DBToolsUtil.KEY_SPECIALOFFER_VERSION_NAME) == 1) {
            sender.sendGetSpecialOfferData();
        }

        if (!sender.basicIncreSending && OtherDBUtil.getIsNeedUpdateByVersionKey(DBToolsUtil.KEY_HOTELNAMES_HOTELDISTRICT_HOTELSOWNTOWN_METROVERSION_NAME) == 1) {
            // 获取商圈酒店数据、酒店名字库
            sender.sendGetHotelBasicData();
        }

        // 获取地铁站相关数据
        if (!sender.metrostationIncreSending && OtherDBUtil.getIsNeedUpdateByVersionKey(DBToolsUtil.KEY_METROSTATION_VERSION_NAME) == 1) {
            sender.sendGetMetroStationData();
        }
    }
}
