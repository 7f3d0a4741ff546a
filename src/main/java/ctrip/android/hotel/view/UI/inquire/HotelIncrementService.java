/*
 * Background service that refreshes cached hotel reference data. Each intent it handles runs
 * checkAndUpdateData on the IntentService worker thread. That method registers a listener on the
 * singleton HotelIncrementSender and starts one request per data set that is not already in
 * flight. The first four data sets are also gated on their database version key reporting 1. When
 * the sender reports an update through the listener, the service sends a local broadcast with the
 * action "ctrip.hotel.view.inquire.increment.success".
 */
package ctrip.android.hotel.view.UI.inquire;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import ctrip.android.hotel.sender.hotel.HotelIncrementSender;
import ctrip.business.database.DBToolsUtil;
import ctrip.business.database.OtherDBUtil;

/**
 * 检查是否需要更新数据
 */
public class HotelIncrementService extends IntentService {

    private static final String TAG = HotelIncrementService.class.getSimpleName();

    public HotelIncrementService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent's contents are not read; every intent triggers the same full check.
        checkAndUpdateData();
    }

    /**
     * 增量数据更新成功后发送广播
     */
    private HotelIncrementSender.GetDataListener dataListener = new HotelIncrementSender
            .GetDataListener() {
        @Override
        public void getDataListener(boolean isUpdate) {
            //收到增量成功消息后，发广播
            if (isUpdate) {
                // The broadcast is local to the app process and is sent only when the sender
                // reports isUpdate as true.
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(HotelIncrementService.this);
                Intent intent = new Intent();
                intent.setAction("ctrip.hotel.view.inquire.increment.success");
                localBroadcastManager.sendBroadcast(intent);
            }
        }
    };

    /**
     * 检查版本号，更新数据
     */
    private void checkAndUpdateData() {
        HotelIncrementSender incrementSender = HotelIncrementSender.getInstance();
        // The listener is set on the shared singleton before any send, so completions of the
        // requests below reach this service; setting it again replaces any earlier listener.
        incrementSender.setGetDataListener(dataListener);
        // Each Sending flag keeps a second request for the same data set from starting while one
        // is in flight; only a version result of exactly 1 triggers a fetch.
        if (!incrementSender.cityIncreSending
                && OtherDBUtil.getIsNeedUpdateByVersionKey(DBToolsUtil.KEY_HOTEL_CITY_VERSION_NAME) == 1) {
            incrementSender.sendGetHotelCityData();
        }

        if (!incrementSender.businessIncreSending
                && OtherDBUtil.getIsNeedUpdateByVersionKey(DBToolsUtil.KEY_SPECIALOFFER_VERSION_NAME) == 1) {
            incrementSender.sendGetSpecialOfferData();
        }

        if (!incrementSender.basicIncreSending
                && OtherDBUtil.getIsNeedUpdateByVersionKey(DBToolsUtil.KEY_HOTELNAMES_HOTELDISTRICT_HOTELSOWNTOWN_METROVERSION_NAME) == 1) {
            incrementSender.sendGetHotelBasicData();
        }

        if (!incrementSender.metrostationIncreSending
                && OtherDBUtil.getIsNeedUpdateByVersionKey(DBToolsUtil.KEY_METROSTATION_VERSION_NAME) == 1) {
            incrementSender.sendGetMetroStationData();
        }

        // Room static text and user-encourage data skip the version check and are requested
        // whenever no request for them is already running.
        if (!incrementSender.roomStaticDataIncreSending) {
            incrementSender.sendGetRoomStaticLiteralData();
        }

        if (!incrementSender.userEncourageIncreSending) {
            incrementSender.sendGetUserEncourage();
        }
    }
}
