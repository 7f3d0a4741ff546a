/*
 * Contract for the response adapters: handle sends a result to callbacks, and isServiceSuccess
 * decides success from the result code.
 */
package ctrip.android.hotel.sender.service.servierhandler;

import ctrip.android.hotel.sender.service.HotelSOTPResult;

/**
 * 添加接口的适配器进行逻辑处理
 */
public interface HotelServiceHandleAdapter {
    void handle(HotelSOTPResult sotpResult);

    boolean isServiceSuccess(HotelSOTPResult sotpResult, int resultCode);
}
