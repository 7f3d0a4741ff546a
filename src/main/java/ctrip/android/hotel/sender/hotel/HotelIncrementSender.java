/*
 * Runs the hotel module's incremental data sync. Each send method builds its own request on the
 * entity from BusinessRequestEntity.getInstance(), with a short connection, and sets its in-flight
 * flag before handing the request to senderService. Four of the six methods first read a stored
 * version from HotelDBUtils. On success, each local callback turns the returned rows into database
 * rows, or groups them, and stores them; the exception is sendGetUserEncourage, which stores
 * nothing. The callback then clears the flag and tells the single listener whether any rows came
 * back. On failure the callback only clears the flag. The class is a lazily created singleton, so
 * every caller shares the flags and the listener.
 */
package ctrip.android.hotel.sender.hotel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.pagedata.LoadCacheBean;
import ctrip.sender.Sender;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.model.HotelCityDataSynchronizeRequest;
import ctrip.android.hotel.model.HotelCityDataSynchronizeResponse;
import ctrip.android.hotel.model.HotelHotDataSynchronizeRequest;
import ctrip.android.hotel.model.HotelHotDataSynchronizeResponse;
import ctrip.android.hotel.model.HotelBussinessDataSearchRequest;
import ctrip.android.hotel.model.HotelBussinessDataSearchResponse;
import ctrip.android.hotel.model.HotelHotMetroDataSynchronizeRequest;
import ctrip.android.hotel.model.HotelHotMetroDataSynchronizeResponse;
import ctrip.android.hotel.model.HotelRoomStaticLiteralInfoRequest;
import ctrip.android.hotel.model.HotelRoomStaticLiteralInfoResponse;
import ctrip.android.hotel.model.HotelUserEncourageRequest;
import ctrip.android.hotel.model.HotelUserEncourageResponse;
import ctrip.android.hotel.contract.model.RoomLiteralInfo;
import ctrip.android.hotel.model.model.HotelHotMetroDataSynchronizeModel;
import ctrip.android.hotel.model.model.RoomLiteralInfoModel;
import ctrip.android.hotel.model.model.HotelCityDataSynchronize;
import ctrip.android.hotel.model.model.HotelHotDataSynchronize;
import ctrip.android.hotel.model.model.HotelHotMetroDataSynchronize;
import ctrip.android.hotel.sender.database.HotelDBIDoInTxUtils;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.business.BusinessRequestEntity;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 查询数据统一发起类
 */
public class HotelIncrementSender extends Sender {

    // 单例
    private static HotelIncrementSender instance = null;

    /**
     * 增量数据请求结束的回调，isUpdate 为本地数据是否有更新
     */
    public interface GetDataListener {
        /**
         * The six success callbacks call this method, passing true only when their response
         * carried at least one row. The failure callbacks never call it.
         */
        void getDataListener(boolean isUpdate);
    }

    /**
     * Only one listener is held. Because the sender is a singleton, every data kind reports to
     * whichever listener was set last.
     */
    private GetDataListener getDataListener;

    // 各类增量数据是否正在请求
    public boolean cityIncreSending = false;
    /**
     * businessIncreSending is raised and lowered by sendGetSpecialOfferData. No method here checks
     * any of these flags before sending, so calling a method again while its flag is true still
     * sends a second request.
     */
    public boolean businessIncreSending = false;
    /**
     * Used by sendGetHotelBasicData.
     */
    public boolean basicIncreSending = false;
    /**
     * Used by sendGetMetroStationData.
     */
    public boolean metrostationIncreSending = false;
    public boolean roomStaticDataIncreSending = false;
    public boolean userEncourageIncreSending = false;

    /**
     * The constructor is private, so instances come only from getInstance.
     */
    private HotelIncrementSender() {

    }

    /**
     * 获取单例
     *
     * @return
     */
    public static HotelIncrementSender getInstance() {
        // When the dispatcher returns an interface for this key and index, the call is forwarded
        // to it and the lazy creation below is skipped. The methods and callbacks below that carry
        // such a key follow the same pattern.
        if (ASMUtils.getInterface("d25df7c9bca2cd9f5c2059dfbc719332", 1) != null)
            return (HotelIncrementSender) ASMUtils.getInterface("d25df7c9bca2cd9f5c2059dfbc719332", 1).accessFunc(1, new Object[0], null);
        // The first call creates the single instance, and later calls return that same object.
        if (instance == null) {
            instance = new HotelIncrementSender();
        }
        return instance;
    }

    /**
     * Passing null detaches the listener, because notifyDataListener checks for null before
     * calling it.
     */
    public void setGetDataListener(GetDataListener listener) {
        getDataListener = listener;
    }

    private void notifyDataListener(boolean isUpdate) {
        if (getDataListener != null) {
            getDataListener.getDataListener(isUpdate);
        }
    }

    /**
     * 获取城市数据增量
     */
    public SenderResultModel sendGetHotelCityData() {
        if (ASMUtils.getInterface("d25df7c9bca2cd9f5c2059dfbc719332", 2) != null)
            return (SenderResultModel) ASMUtils.getInterface("d25df7c9bca2cd9f5c2059dfbc719332", 2).accessFunc(2, new Object[0], this);

        // The stored city-list version string is converted to an int and sent as the request's
        // dataVersion.
        int version = StringUtil
                .toInt(HotelDBUtils.getHotelCityListVersionByKey(HotelDBUtils.KEY_HOTEL_CITY_VERSION_NAME));
        // The result model is created here and returned to the caller once the request has been
        // handed to senderService.
        SenderResultModel sendModel = createSenderResult("sendGetHotelCityData");
        BusinessRequestEntity RequestEntity = BusinessRequestEntity.getInstance();

        // 构造请求
        HotelCityDataSynchronizeRequest request = new HotelCityDataSynchronizeRequest();
        request.dataVersion = version;
        // 132 is 0x84, which sets exactly the two bits the success callback counts: 4 and 0x80.
        request.dataFor = 132;
        RequestEntity.setRequestBean(request);
        RequestEntity.setShortConn(true);
        // The flag is raised before sending and lowered in both local callbacks.
        cityIncreSending = true;

        // SOTP发送
        senderService(sendModel, new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                if (ASMUtils.getInterface("e85d8f6b9e79a0615ae1a5c7466544e1", 1) != null)
                    return (Boolean) ASMUtils.getInterface("e85d8f6b9e79a0615ae1a5c7466544e1", 1).accessFunc(1, new Object[]{task, new Integer(index)}, this);
                // index selects this request's response within the task, and the cast relies on
                // the request bean set above.
                HotelCityDataSynchronizeResponse response = (HotelCityDataSynchronizeResponse) task.getResponseEntityArr()[index].getResponseBean();
                ArrayList<HotelCityDataSynchronize> resultList = response.cityDataSyncList;
                // A null or empty list skips the database write and leaves the cached counts as
                // they were, and the listener then receives false.
                if (resultList != null && !resultList.isEmpty()) {
                    LoadCacheBean cacheBean = LoadCacheBean.getInstance();
                    // 统计同步下来的数量
                    int ctripCityCount = 0;
                    int overseaCityCount = 0;

                    // The district fix-up changes items in place, so the list written below
                    // already holds 0 wherever the server sent -1.
                    for (HotelCityDataSynchronize item : resultList) {
                        if (item.districtId == -1) {// 服务器返回-1的时候数据库存值改为0
                            item.districtId = 0;
                        }
                        //统计同步下来的数量
                        if ((item.dataFor & 4) == 4) {
                            ctripCityCount++;
                        }

                        // The two bit tests are independent, so an item with dataFor 132 (0x84)
                        // counts toward both ctripCityCount and overseaCityCount.
                        if ((item.dataFor & 0x80) == 128) {
                            overseaCityCount++;
                        }
                    }

                    //存到数据库
                    String errorMsg = HotelDBUtils.updateHotelCity(resultList);

                    // updateHotelCity returns an error message, and the counts are cached only
                    // when that message is null or empty. A zero count is stored as -1. For
                    // example, five items with bit 4 and none with bit 0x80 give ctripCityCount 5
                    // and overseasHotelCount -1.
                    if (StringUtil.emptyOrNull(errorMsg)) {
                        if (ctripCityCount != 0) {
                            cacheBean.ctripCityCount = ctripCityCount;
                        } else {
                            cacheBean.ctripCityCount = -1;
                        }
                        if (overseaCityCount != 0) {
                            cacheBean.overseasHotelCount = overseaCityCount;
                        } else {
                            cacheBean.overseasHotelCount = -1;
                        }
                    }
                }
                // The flag is cleared and the listener told whether rows arrived, even when the
                // database write returned an error.
                cityIncreSending = false;
                notifyDataListener(resultList != null && !resultList.isEmpty());
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                if (ASMUtils.getInterface("e85d8f6b9e79a0615ae1a5c7466544e1", 2) != null)
                    return (Boolean) ASMUtils.getInterface("e85d8f6b9e79a0615ae1a5c7466544e1", 2).accessFunc(2, new Object[]{task, new Integer(index)}, this);
                // On failure the flag is cleared and false is returned, and the listener is not
                // notified.
                cityIncreSending = false;
                return false;
            }

        }, RequestEntity);
        return sendModel;
    }

    /**
     * 获取酒店基础数据
     */
    public SenderResultModel sendGetHotelBasicData() {
        if (ASMUtils.getInterface("d25df7c9bca2cd9f5c2059dfbc719332", 3) != null)
            return (SenderResultModel) ASMUtils.getInterface("d25df7c9bca2cd9f5c2059dfbc719332", 3).accessFunc(3, new Object[0], this);


        // Basic data uses its own combined version key, separate from the city-list version.
        int basicVersion = StringUtil.toInt(HotelDBUtils
                .getHotelCityListVersionByKey(HotelDBUtils.KEY_HOTELNAMES_HOTELDISTRICT_HOTELSOWNTOWN_METROVERSION_NAME));
        SenderResultModel sendModel = createSenderResult("sendGetHotelBasicData");
        BusinessRequestEntity RequestEntity = BusinessRequestEntity.getInstance();

        // 构造请求
        HotelHotDataSynchronizeRequest request = new HotelHotDataSynchronizeRequest();
        request.dataVersion = basicVersion;
        // 509 is 0x1FD, which sets the bits 1, 4, 8, 0x10, 0x20, 0x40, 0x80 and 0x100. These cover
        // every bit the success callback groups by; bit 2 is not set.
        request.dataFor = 509;

        RequestEntity.setRequestBean(request);
        RequestEntity.setShortConn(true);
        basicIncreSending = true;

        // SOTP发送
        senderService(sendModel, new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                if (ASMUtils.getInterface("569ef6212e3ce2ef1c219fd801c6458e", 1) != null)
                    return (Boolean) ASMUtils.getInterface("569ef6212e3ce2ef1c219fd801c6458e", 1).accessFunc(1, new Object[]{task, new Integer(index)}, this);
                HotelHotDataSynchronizeResponse response = (HotelHotDataSynchronizeResponse) task.getResponseEntityArr()[index].getResponseBean();
                ArrayList<HotelHotDataSynchronize> hotelList = response.hotDataList;
                // newVerion ends up as the highest dataVersion among the non-null items and is
                // passed to updateHotelBasicInfo. It stays 0 when every item has a version of 0 or
                // less.
                int newVerion = 0;
                if (hotelList != null && !hotelList.isEmpty()) {
                    ArrayList<HotelHotDataSynchronize> cityLoList = new ArrayList<>();
                    ArrayList<HotelHotDataSynchronize> businessList = new ArrayList<>();
                    ArrayList<HotelHotDataSynchronize> nameList = new ArrayList<>();
                    ArrayList<HotelHotDataSynchronize> subwayList = new ArrayList<>();
                    ArrayList<HotelHotDataSynchronize> hotelDetailList = new ArrayList<HotelHotDataSynchronize>();
                    ArrayList<HotelHotDataSynchronize> cityenList = new ArrayList<HotelHotDataSynchronize>();
                    // Null items are skipped. Each bit is tested separately, so one item can go
                    // into several lists: dataFor 0x44 (68) puts the item in both subwayList
                    // (0x40) and cityLoList (4).
                    for (HotelHotDataSynchronize item : hotelList) {
                        if (item == null) continue;

                        int m = item.dataFor;
                        // 最新版本号
                        if (item.dataVersion > newVerion) {
                            newVerion = item.dataVersion;
                        }

                        // 按数据类型位分组
                        if ((m & 1) == 1) {
                            nameList.add(item);
                        }

                        // If any of the bits 0x100, 0x40 or 0x80 is set, the item is added to
                        // subwayList once, because the three tests are joined into a single
                        // condition.
                        if ((m & 0x100) == 256
                                || (m & 0x40) == 64
                                || (m & 0x80) == 128) {
                            subwayList.add(item);
                        }

                        if ((m & 4) == 4) {
                            cityLoList.add(item);
                        }

                        if ((m & 8) == 8) {
                            businessList.add(item);
                        }

                        if ((m & 0x10) == 16) {
                            hotelDetailList.add(item);
                        }

                        if ((m & 0x20) == 32) {
                            cityenList.add(item);
                        }
                    }
                    // 存到数据库
                    HotelDBUtils.updateHotelBasicInfo(cityLoList, businessList, nameList, subwayList,
                            hotelDetailList, cityenList, newVerion);
                }
                // updateHotelBasicInfo receives all six lists, some of which may be empty,
                // whenever hotelList had rows. The flag is cleared and the listener notified in
                // either case.
                basicIncreSending = false;
                notifyDataListener(hotelList != null && !hotelList.isEmpty());
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // The if/else has the same effect as the other callbacks: a forwarded call returns
                // the dispatcher's result, and otherwise the flag is cleared and false returned.
                if (ASMUtils.getInterface("569ef6212e3ce2ef1c219fd801c6458e", 2) != null) {
                    return (Boolean) ASMUtils.getInterface("569ef6212e3ce2ef1c219fd801c6458e", 2).accessFunc(2, new Object[]{task, new Integer(index)}, this);
                } else {
                    basicIncreSending = false;
                    return false;
                }
            }

        }, RequestEntity);
        return sendModel;
    }

    /**
     * 获取特价标签增量
     */
    public SenderResultModel sendGetSpecialOfferData() {
        // Special offers keep their own stored version, independent of the city and basic-data
        // versions.
        int version = StringUtil.toInt(HotelDBUtils.getHotelCityListVersionByKey(HotelDBUtils.KEY_SPECIALOFFER_VERSION_NAME));
        SenderResultModel sendModel = createSenderResult("sendGetSpecialOfferData");
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        HotelBussinessDataSearchRequest request = new HotelBussinessDataSearchRequest();
        request.dataVersion = version;
        request.dataFor = 1;// 特价标签
        requestEntity.setRequestBean(request);
        requestEntity.setShortConn(true);
        // This method uses businessIncreSending as its in-flight flag.
        businessIncreSending = true;
        senderService(sendModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                HotelBussinessDataSearchResponse response = (HotelBussinessDataSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
                // isUpdate decides whether the database is written, and it is also the value the
                // listener receives.
                boolean isUpdate = response.hotelBusinessDataSyncList != null && !response.hotelBusinessDataSyncList.isEmpty();
                if (isUpdate) {
                    HotelDBUtils.updateSpecialOffer(response.hotelBusinessDataSyncList);
                }
                businessIncreSending = false;
                notifyDataListener(isUpdate);
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                businessIncreSending = false;
                return false;
            }
        }, requestEntity);
        return sendModel;
    }

    /**
     * 获取地铁站增量
     */
    public SenderResultModel sendGetMetroStationData() {
        int version = StringUtil.toInt(HotelDBUtils.getHotelCityListVersionByKey(HotelDBUtils.KEY_METROSTATION_VERSION_NAME));
        SenderResultModel sendModel = createSenderResult("sendGetMetroStationData");
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        // No dataFor is set on this request; only the stored metro version is sent.
        HotelHotMetroDataSynchronizeRequest request = new HotelHotMetroDataSynchronizeRequest();
        request.dataVersion = version;
        requestEntity.setRequestBean(request);
        requestEntity.setShortConn(true);
        metrostationIncreSending = true;
        senderService(sendModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                HotelHotMetroDataSynchronizeResponse response = (HotelHotMetroDataSynchronizeResponse) task.getResponseEntityArr()[index].getResponseBean();
                // Each returned model is copied field by field into the
                // HotelHotMetroDataSynchronize type that the database update takes. A null
                // hotDataList leaves the list empty, which skips the write and reports false.
                ArrayList<HotelHotMetroDataSynchronize> stationList = new ArrayList<>();
                if (response.hotDataList != null) {
                    for (HotelHotMetroDataSynchronizeModel item : response.hotDataList) {
                        HotelHotMetroDataSynchronize station = new HotelHotMetroDataSynchronize();
                        station.cityID = item.cityID;
                        station.landmarkId = item.landmarkId;
                        station.landmarkCode = item.landmarkCode;
                        station.landmarkIndex = item.landmarkIndex;
                        station.landmarkName = item.landmarkName;
                        station.landmarkNamePY = item.landmarkNamePY;
                        station.landmarkNameJP = item.landmarkNameJP;
                        station.firstLetter = item.firstLetter;
                        station.dataVersion = item.dataVersion;
                        station.operateType = item.operateType;
                        station.flag = item.flag;
                        stationList.add(station);
                    }
                }
                // The stations are written only when at least one was copied.
                if (!stationList.isEmpty()) {
                    HotelDBUtils.updateTableMetroStation(stationList);
                }
                metrostationIncreSending = false;
                notifyDataListener(!stationList.isEmpty());
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                metrostationIncreSending = false;
                return false;
            }
        }, requestEntity);
        return sendModel;
    }

    /**
     * 获取房型静态话术
     */
    public SenderResultModel sendGetRoomStaticLiteralData() {
        // No stored version is read here, so the request goes out with the bean's default fields;
        // sendGetUserEncourage does the same.
        SenderResultModel sendModel = createSenderResult("sendGetRoomStaticLiteralData");
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        HotelRoomStaticLiteralInfoRequest request = new HotelRoomStaticLiteralInfoRequest();
        requestEntity.setRequestBean(request);
        requestEntity.setShortConn(true);
        roomStaticDataIncreSending = true;
        senderService(sendModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                HotelRoomStaticLiteralInfoResponse response = (HotelRoomStaticLiteralInfoResponse) task.getResponseEntityArr()[index].getResponseBean();
                ArrayList<RoomLiteralInfo> literalList = new ArrayList<>();
                // The models are copied into RoomLiteralInfo rows, which are written through
                // HotelDBIDoInTxUtils rather than HotelDBUtils.
                for (RoomLiteralInfoModel item : response.roomLiteralInfoList) {
                    RoomLiteralInfo literal = new RoomLiteralInfo();
                    literal.literalKey = item.literalKey;
                    literal.literalValue = item.literalValue;
                    literal.dataVersion = item.dataVersion;
                    literal.operateType = item.operateType;
                    literalList.add(literal);
                }
                if (!literalList.isEmpty()) {
                    HotelDBIDoInTxUtils.updateTableRoomLiteral(literalList);
                }
                roomStaticDataIncreSending = false;
                notifyDataListener(!literalList.isEmpty());
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                roomStaticDataIncreSending = false;
                return false;
            }
        }, requestEntity);
        return sendModel;
    }

    /**
     * 获取用户鼓励文案
     */
    public SenderResultModel sendGetUserEncourage() {
        SenderResultModel sendModel = createSenderResult("sendGetUserEncourage");
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        HotelUserEncourageRequest request = new HotelUserEncourageRequest();
        requestEntity.setRequestBean(request);
        requestEntity.setShortConn(true);
        userEncourageIncreSending = true;
        senderService(sendModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                // The response list only decides the listener's argument; nothing from it is
                // stored in this method.
                HotelUserEncourageResponse response = (HotelUserEncourageResponse) task.getResponseEntityArr()[index].getResponseBean();
                userEncourageIncreSending = false;
                notifyDataListener(!response.userEncourageList.isEmpty());
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                userEncourageIncreSending = false;
                return false;
            }
        }, requestEntity);
        return sendModel;
    }
}
