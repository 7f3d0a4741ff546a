/*
 * Opens the hotel city list by packing a CtripCitySelectModel into a Bundle under the keys
 * HotelCityListFragment reads in onCreate. When the model carries a business exchange model, the
 * bundle is sent as that model's extra data through CtripServerManager. Otherwise it is attached
 * to an Intent for HotelCityListActivity started for result. Both paths use request code 4097.
 */
package ctrip.android.hotel.view.common.view.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.framework.model.citylist.CtripCitySelectModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;

public class HotelCityManager {

	/**
	 * 打开城市列表页
	 * */
	public static void goCityList(Activity activity,int cityType, CtripCitySelectModel model) {
        // Same launch with isNansha false, so cityType alone sets the list's hotel type.
        goCityList(activity,model, cityType, false);
    }
	
	/**
	 * @param isNansha 为true时使用特卖类型的城市列表
	 * */
	public static void goCityList(Activity activity,CtripCitySelectModel model,int cityType,boolean isNansha) {
		// A null model or activity returns without opening anything.
		if (model == null || activity == null) return;
		Intent listForResult = new Intent(CtripBaseApplication.getInstance(),HotelCityListActivity.class);
		CtripBussinessExchangeModel exchangeModel = model.getBussinessSendExchangeModel();
		// The exchange model is read, then cleared on the select model, so the model no longer
		// holds it after this call.
		model.setBussinessSendExchangeModel(null);
		Bundle bundle = new Bundle();
		bundle.putInt("SELECT_CITY_TYPE", model.getCityType());
		bundle.putInt(HotelCityListFragment.CITY_LIST_HOTEL_TYPE, cityType);
		bundle.putSerializable("SELECT_CITY_SINGLE", model.getSelectCitymodel());
		bundle.putBoolean("SELECT_CITY_TYPE_LEFT", model.isLeft());
		bundle.putSerializable("hot_city_list", model.getHotCityList(false));
		bundle.putSerializable("oversea_hot_city_list", model.getHotCityList(true));
		bundle.putSerializable("same_country_pop_list", model.getSameCountryPopDesList());
		bundle.putString("same_country_name", model.getSameCountryName());
		bundle.putBoolean("isLocationFail", model.getIsLocationFail());
		bundle.putSerializable("order_destiantion_list", model.getOrderDestList());
		bundle.putBoolean("isShowLocalBusiness", model.isShowLocalBusinessDistric());
		bundle.putString("sourceTag", model.getSourceTag());
		bundle.putSerializable("dataViewModel", model.getDateViewModel());
		// True only when a selected city with a city model exists and its country is Global.
		bundle.putBoolean(HotelCityListFragment.COUNTRY_TYPE, model.getSelectCitymodel() != null && model
			.getSelectCitymodel().cityModel != null && model.getSelectCitymodel().cityModel.countryEnum== CityModel.CountryEnum.Global);
		if(isNansha) {
			// Overwrites the cityType written above, so isNansha takes precedence.
			bundle.putInt(HotelCityListFragment.CITY_LIST_HOTEL_TYPE, HotelCityListFragment.HOTEL_TYPE_SALE);
		}
		if (exchangeModel != null) {
			CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = 
						new CtripBussinessExchangeModel.BussinessSendModelBuilder(
																	exchangeModel.getResultModel());
			sendModelBuilder.setJumpFirst(true)
					 .setJumpClass(HotelCityListActivity.class)
					 .setbGoBack(true)
					 .setExtraData(bundle)
					 .setRequestCode(4097);
			// The activity is cast to CtripBaseActivity for this path.
			CtripServerManager.getTargetNow(sendModelBuilder.create(), null, (CtripBaseActivity)activity);
		} else {
			listForResult.putExtras(bundle);
			activity.startActivityForResult(listForResult,
					4097);
		}
	}
}
