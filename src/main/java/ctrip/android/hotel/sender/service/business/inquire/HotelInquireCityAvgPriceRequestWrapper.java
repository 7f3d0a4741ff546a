/*
 * Requests a city's average price information for given dates and keeps two text fields from the
 * reply. The constructor fixes all request inputs. buildRequest copies them into a fresh
 * HotelCityAvgPriceRequest on each call. handle stores cityOrderPriceDesc and recommendKeyWord for
 * the getters, which return null until a matching response arrives. Each method except the
 * constructor first delegates to the handler from ASMUtils.getInterface when one is returned.
 */
package ctrip.android.hotel.sender.service.business.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelCityAvgPriceRequest;
import ctrip.android.hotel.contract.HotelCityAvgPriceResponse;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.business.CtripBusinessBean;

public class HotelInquireCityAvgPriceRequestWrapper implements IHotelLightServiceRequest {
    private int districtId;
    private int provinceId;
    private int cityId;
    private String checkInDate = "";
    private String checkOutDate = "";
    private boolean isDomestic;
    /**
     * Filled only by handle; null until a HotelCityAvgPriceResponse has been handled.
     */
    private String cityOrderPriceDesc;
    private String recommendKeyWord;

    public HotelInquireCityAvgPriceRequestWrapper(boolean isDomestic, int cityId, int provinceId, int districtId, String checkInDate, String checkOutDate) {
        this.isDomestic = isDomestic;
        this.cityId = cityId;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.provinceId = provinceId;
        this.districtId = districtId;
    }

    public String getCityOrderPriceDesc() {
        if (ASMUtils.getInterface("7215f97e65f45eed8081d831eddab904", 1) != null) {
            return (String) ASMUtils.getInterface("7215f97e65f45eed8081d831eddab904", 1).accessFunc(1, new Object[0], this);
        }
        return cityOrderPriceDesc;
    }

    public String getRecommendKeyWord() {
        if (ASMUtils.getInterface("7215f97e65f45eed8081d831eddab904", 2) != null) {
            return (String) ASMUtils.getInterface("7215f97e65f45eed8081d831eddab904", 2).accessFunc(2, new Object[0], this);
        }
        return recommendKeyWord;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("7215f97e65f45eed8081d831eddab904", 3) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("7215f97e65f45eed8081d831eddab904", 3).accessFunc(3, new Object[0], this);
        }
        // A new request object is built on each call, so separate builds share no state.
        HotelCityAvgPriceRequest mRequest = new HotelCityAvgPriceRequest();
        // isOversea inverts isDomestic: true gives 0, false gives 1.
        mRequest.isOversea = isDomestic ? 0 : 1;
        mRequest.cityID = cityId;
        mRequest.checkInDate = checkInDate;
        mRequest.checkOutDate = checkOutDate;
        mRequest.provinceID = provinceId;
        mRequest.districtID = districtId;
        return mRequest;
    }

    @Override
    public void handle(CtripBusinessBean responseBean) {
        if (ASMUtils.getInterface("7215f97e65f45eed8081d831eddab904", 4) != null) {
            ASMUtils.getInterface("7215f97e65f45eed8081d831eddab904", 4).accessFunc(4, new Object[]{responseBean}, this);
            return;
        }
        // A null or other-typed response leaves both strings as they were. A matching response
        // overwrites both, even with null values.
        if (responseBean != null && responseBean instanceof HotelCityAvgPriceResponse) {
            HotelCityAvgPriceResponse cityAvgPriceResponse = (HotelCityAvgPriceResponse) responseBean;
            cityOrderPriceDesc = cityAvgPriceResponse.cityOrderPriceDesc;
            recommendKeyWord = cityAvgPriceResponse.recommendKeyWord;
        }
    }

    @Override
    public void handleFail(CtripBusinessBean response) {
        if (ASMUtils.getInterface("7215f97e65f45eed8081d831eddab904", 5) != null) {
            ASMUtils.getInterface("7215f97e65f45eed8081d831eddab904", 5).accessFunc(5, new Object[]{response}, this);
        }
    }
}
