package ctrip.android.hotel.framework.service;

import ctrip.android.hotel.framework.sotp.HotelSOTPResult;

/**
 * 对业务请求的回调
 */
public interface HotelServiceUICallBack {

    /**
     * 开始请求业务 将要请求业务但尚未开始时say something
     */
    abstract void bussinessStar(HotelSOTPResult hotelSOTPResult);

    /**
     * 业务请求成功
     */
    abstract void bussinessSuccess(HotelSOTPResult hotelSOTPResult);

    /**
     * 网络请求失败，返回信息
     */
    abstract void bussinessFail(HotelSOTPResult hotelSOTPResult);

}
