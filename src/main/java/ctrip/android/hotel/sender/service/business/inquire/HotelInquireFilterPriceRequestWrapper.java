/*
 * Wraps a price-interval filter request for the inquire list. buildRequest copies the city,
 * province and district IDs, the overseas flag and the configuration list given to the
 * constructor. handle keeps a matching response for getHotelPriceIntervalFilterResponse to return.
 * The getter gives null until handle has received a HotelPriceIntervalFilterResponse, and a
 * failure leaves any earlier response in place.
 */
package ctrip.android.hotel.sender.service.business.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelPriceIntervalFilterRequest;
import ctrip.android.hotel.contract.HotelPriceIntervalFilterResponse;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

/**
 * 查房列表价格区间过滤栏请求
 */
public class HotelInquireFilterPriceRequestWrapper implements IHotelLightServiceRequest {
  private HotelCity city;
  private boolean oversea;
  private ArrayList<HotelConfiguration> hotelConfigs;
  private HotelPriceIntervalFilterResponse response;

  public HotelInquireFilterPriceRequestWrapper(HotelCity city, boolean oversea, ArrayList<HotelConfiguration> hotelConfigs) {
    this.city = city;
    this.oversea = oversea;
    this.hotelConfigs = hotelConfigs;
  }

  @Override
  public CtripBusinessBean buildRequest() {
    if (ASMUtils.getInterface("47221ed6b6f0bad2beb016c90b9819d2", 1) != null) {
      return (CtripBusinessBean) ASMUtils.getInterface("47221ed6b6f0bad2beb016c90b9819d2", 1).accessFunc(1, new Object[0], this);
    }

    HotelPriceIntervalFilterRequest request = new HotelPriceIntervalFilterRequest();
    request.cityID = city.cityID;
    request.proID = city.provinceId;// 省份ID
    request.DistrictID = city.districtID;
    request.oversea = oversea;
    // request.abs refers to the same list object the constructor received.
    request.abs = hotelConfigs;
    return request;
  }

  @Override
  public void handle(CtripBusinessBean bean) {
    if (ASMUtils.getInterface("47221ed6b6f0bad2beb016c90b9819d2", 2) != null) {
      ASMUtils.getInterface("47221ed6b6f0bad2beb016c90b9819d2", 2).accessFunc(2, new Object[]{bean}, this);
      return;
    }

    // Null or other response types leave the stored response unchanged, so an earlier one
    // survives.
    if (bean == null || !(bean instanceof HotelPriceIntervalFilterResponse)) {
      return;
    }
    response = (HotelPriceIntervalFilterResponse) bean;
  }

  @Override
  public void handleFail(CtripBusinessBean bean) {
    // Apart from this guard nothing happens on failure; response keeps its last value.
    if (ASMUtils.getInterface("47221ed6b6f0bad2beb016c90b9819d2", 3) != null) {
      ASMUtils.getInterface("47221ed6b6f0bad2beb016c90b9819d2", 3).accessFunc(3, new Object[]{bean}, this);
      return;
    }

  }

  public HotelPriceIntervalFilterResponse getHotelPriceIntervalFilterResponse() {
    if (ASMUtils.getInterface("47221ed6b6f0bad2beb016c90b9819d2", 4) != null) {
      return (HotelPriceIntervalFilterResponse) ASMUtils.getInterface("47221ed6b6f0bad2beb016c90b9819d2", 4).accessFunc(4, new Object[0], this);
    }

    // This is null until handle has stored a response.
    return response;
  }
}
