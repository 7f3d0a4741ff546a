/*
 * Routes named bus jobs to hotel features. doDataJob matches the job name first against the two
 * exec-command names, then against a chain of exact names and prefixes. It casts the values array
 * to what each target needs; for example, the map jobs take value[0] as an AMap and value[1] as a
 * place list. It returns resultObj when set, else businessResponseEntity. doAsyncDataJob handles
 * only the red bag job, doAsyncURLJob does nothing, and doURLJob returns null.
 */
package ctrip.android.hotel.view.bus;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.maps2d.AMap;

import ctrip.android.hotel.sender.BusinessHotel;
import ctrip.android.hotel.sender.BusinessOverseas;
import ctrip.android.hotel.view.h5.H5HotelURL;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.bus.H5HotelBusinessJob;
import ctrip.android.hotel.bus.HotelBusDbDispatcher;
import ctrip.android.hotel.bus.HotelBusNavigator;
import ctrip.android.hotel.bus.HotelUrlHandler;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.util.map.MapMarkerHelper;
import ctrip.business.BusinessRequestEntity;
import ctrip.android.bus.BusObject;
import ctrip.android.basebusiness.pagedata.CacheBean;

import java.util.ArrayList;

import org.json.JSONException;

public class HotelBusObject extends BusObject {
	/**
	 * Captured once at construction; the detail branch fetches the navigator through getInstance
	 * instead.
	 */
	private HotelBusNavigator mHotelBusProcessor;
	public final static String HOTEL_RED_BAG_VISIBLITY_JOB = "hotel/red_bag_visiblity";
	
	public HotelBusObject(String businessKey) {
		super(businessKey);
		mHotelBusProcessor = HotelBusNavigator.getInstance();
	}

	public void doAsyncURLJob(Context ctx, String jobName, AsyncCallResultListener resultListener) {
	}

	public void doAsyncDataJob(Context ctx, String jobName, AsyncCallResultListener resultListener, Object... value) {
		// The name is compared ignoring case; for any other name the listener is not called.
		if (HOTEL_RED_BAG_VISIBLITY_JOB.equalsIgnoreCase(jobName)) {
			// The listener gets the visibility as a one-element array: 1 shown, 0 hidden.
			HotelUtils.getHotelRedBagVisibility(ctx, resultListener);
		}
	}

	public Object doURLJob(Context ctx, String jobName) {
		return null;
	}

	public Object doDataJob(Context ctx, String jobName, Object... value) {

		// requestEntity is the first value, or null when no values are passed.
		Object
				businessResponseEntity = null,
				resultObj = null,
				requestEntity = value != null && value.length > 0 ? value[0]
						: null;

		if ("hotel/ExecCommand".equalsIgnoreCase(jobName)) {
			businessResponseEntity = BusinessHotel.getInstance().execCommand(
					(BusinessRequestEntity) requestEntity);
		} else if("hotel/overseasExecCommand".equalsIgnoreCase(jobName)){
			businessResponseEntity = BusinessOverseas.getInstance().execCommand(
					(BusinessRequestEntity) requestEntity);
		}
		
		// This chain runs after the exec-command chain and uses exact, case-sensitive names; a
		// null jobName passes the first chain but throws NullPointerException here.
		if (jobName.equals("hotel/detail_action")) {
			try {
				// JSON errors while opening are printed and swallowed, and the method then returns
				// null.
				HotelBusNavigator.getInstance().openHotelDetail((Activity) ctx, value[0]);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (jobName.equals("hotel/list_action")) {
			try {
				mHotelBusProcessor.openHotelList((Activity) ctx, value[0]);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (jobName.equals("hotel/order_detail_action")) {
			try {
				mHotelBusProcessor.openOrderDetail(ctx, value[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (jobName.equals("hotel/inquire_action") ||
				jobName.equals("hotel/detail_get_class_action") ||
				jobName.equals("hotel/list_get_class_action") ||
				jobName.equals("hotel/order_detail_get_class_action")||
				jobName.equals("hotel/order_comment_get_class_action"))
		{
			// The resolved target is returned through businessResponseEntity because resultObj
			// stays null.
			businessResponseEntity = mHotelBusProcessor.resolveActionTarget(jobName);
		} else if (jobName.equals("hotel/autoZoomToSpan")) {
			ArrayList places = (ArrayList) value[1];
			AMap aMap = (AMap) value[0];

			MapMarkerHelper.getInstance(aMap).autoZoomToSpan(places);

		}else if (jobName.equals("hotel/countMarkerOnMap")) {
			ArrayList places = (ArrayList) value[1];
			AMap aMap = (AMap) value[0];
			resultObj = MapMarkerHelper.getInstance(aMap).countMarkerOnMap(places);
		}else if (jobName.equals("hotel/h5_makeUrl")) {
			// The type goes through toString before parsing, so an Integer 3 and the string "3"
			// both give 3; a non-numeric value throws uncaught.
			resultObj = H5HotelURL.getUrlByType(Integer.valueOf(value[0].toString()), (CacheBean)value[1]);
		}else if (jobName.equals("hotel/shake_action")) {
			ActivityLifecycleUtil.handleShake(ctx);
		}else if(jobName.equals("hotel/push_message_receiver")){
			HotelUtils.handlePushMessageReceiver((Activity)ctx, value[0].toString());
		}else if(jobName.equals("hotel/login_result_when_in_push_message")){
			HotelUtils.handleLoginResultWhenInPushMessage(ctx);
		}
		else if (!TextUtils.isEmpty(jobName) && jobName.startsWith("hotel/db/")) {
			try {
				resultObj = HotelBusDbDispatcher.dispatchDbCall(jobName, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (!TextUtils.isEmpty(jobName) && jobName.startsWith("hotel/sender")) {
			try {
				resultObj = HotelSenderBusProcessor.process(jobName, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(!TextUtils.isEmpty(jobName) &&  jobName.startsWith("hotel/handleURL")){
			HotelUrlHandler.handleURLSchema(ctx, (Uri) value[0]);
		}else if(jobName.equals("hotel/home_page_to_hotel_action")){
			ActivityLifecycleUtil.goHotelHome(ctx, Integer.valueOf(value[0].toString()));
		}else if(jobName.equals("hotel/home_page_to_wise_action")){
			mHotelBusProcessor.openSpecialHotels((Activity)ctx);
		}else if(jobName.equals("hotel/hybridBusinessJob")){
			// Returns directly, skipping the resultObj and businessResponseEntity choice below.
			return H5HotelBusinessJob.getInstance();
		}

		// resultObj takes priority; when both are null the caller gets null.
		if (resultObj != null) {
			return resultObj;
		} else {
			return businessResponseEntity;
		}
	}
}
