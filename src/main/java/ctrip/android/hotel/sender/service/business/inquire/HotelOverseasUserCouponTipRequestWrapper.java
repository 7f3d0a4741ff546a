/*
 * Asks the service for a coupon tip for a hotel city, falling back to coordinates when there is no
 * valid city id. The constructor derives the overseas flag and stores the location. buildRequest
 * copies these values into a HotelOverseaUserCouponTipRequest, handle keeps the tip text from the
 * reply, and getCouponTip returns it. Each method defers to an ASMUtils handler for its index when
 * one is registered.
 */
package ctrip.android.hotel.sender.service.business.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelOverseaUserCouponTipRequest;
import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.android.hotel.sender.service.business.IHotelLightServiceRequest;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

/**
 * OverseasUserCouponTip包装类
 */
public class HotelOverseasUserCouponTipRequestWrapper implements
		IHotelLightServiceRequest {
	/**
	 * Must be non-null by the time buildRequest runs, because it reads cityID without a check.
	 */
	private HotelCity city;
	private int overseas;
	private String longitude = "";
	private String latitude = "";
	/**
	 * Stays empty until handle receives a HotelCommonSimpleResultResponse.
	 */
	private String couponTip = "";

	public HotelOverseasUserCouponTipRequestWrapper(HotelCity city,
			String latitude, String longitude) {
		this.city = city;
		// Only a Global country counts as overseas; a null city or any other country gives 0.
		if (city != null
				&& city.countryEnum == CityModel.CountryEnum.Global)
			this.overseas = 1;
		else
			this.overseas = 0;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public CtripBusinessBean buildRequest() {
		if (ASMUtils.getInterface("1d1d1df38830e6c505393eef3a971d86", 1) != null)
			return (CtripBusinessBean) ASMUtils.getInterface(
					"1d1d1df38830e6c505393eef3a971d86", 1).accessFunc(1,
					new Object[] {}, this);
		HotelOverseaUserCouponTipRequest request = new HotelOverseaUserCouponTipRequest();
		request.cityID = city.cityID;
		request.isOverseas = overseas;

		// Coordinates go out only when there is no positive city id and both strings are
		// non-empty: cityID 0 with latitude "31.2" and longitude "121.4" sends both, while cityID
		// 2 sends neither.
		if (request.cityID <= 0 && !StringUtil.emptyOrNull(latitude)
				&& !StringUtil.emptyOrNull(longitude)) {
			request.latitude = String.valueOf(latitude);
			request.longitude = String.valueOf(longitude);
		}
		return request;
	}

	@Override
	public void handle(CtripBusinessBean response) {
		if (ASMUtils.getInterface("1d1d1df38830e6c505393eef3a971d86", 2) != null) {
			ASMUtils.getInterface("1d1d1df38830e6c505393eef3a971d86", 2)
					.accessFunc(2, new Object[] { response }, this);
			return;
		}
		if (response == null)
			return;
		if (!(response instanceof HotelCommonSimpleResultResponse))
			return;
		HotelCommonSimpleResultResponse hotelResponse = (HotelCommonSimpleResultResponse) response;
		hotelResponse.realServiceCodeV2 = "15500303";
		// The value is taken without checking the reply's result code, so a reply reporting
		// failure still overwrites the tip.
		couponTip = hotelResponse.value;
	}

	@Override
	public void handleFail(CtripBusinessBean errorResponse) {
		if (ASMUtils.getInterface("1d1d1df38830e6c505393eef3a971d86", 3) != null) {
			ASMUtils.getInterface("1d1d1df38830e6c505393eef3a971d86", 3)
					.accessFunc(3, new Object[] { errorResponse }, this);
			return;
		}

	}

	public String getCouponTip() {
		if (ASMUtils.getInterface("1d1d1df38830e6c505393eef3a971d86", 4) != null)
			return (String) ASMUtils.getInterface(
					"1d1d1df38830e6c505393eef3a971d86", 4).accessFunc(4,
					new Object[] {}, this);
		return couponTip;
	}
}
