/*
 * sendService calls bussinessStar before dispatch and bussinessFail for an empty request or a null
 * response.
 */
package ctrip.android.hotel.sender.service;

/**
 * 请求生命周期，用于UI设置。
 */
public interface HotelServiceUICallBack {
    void bussinessStar(HotelSOTPResult hotelResult);

    void bussinessSuccess(HotelSOTPResult hotelResult);

    void bussinessFail(HotelSOTPResult hotelResult);
}
