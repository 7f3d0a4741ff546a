/*
 * Opens the hotel city picker screen from a caller activity, packing the settings held by a
 * CitySelectExchangeModelBuilder into a Bundle. On its local path, launchCityList passes isOversea
 * false to launchCityListInternal, which does the work unless an interface registered with
 * ASMUtils takes the call. When the builder carried an exchange model, the Bundle travels inside a
 * jump model handed to CtripServerManager. Otherwise it goes as Intent extras to
 * HotelCityListActivity with request code 4097.
 */
package ctrip.android.hotel.view.UI.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.model.citylist.CitySelectExchangeModelBuilder;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;

public class CityListLauncher {

	 public static void launchCityList(Activity activity, int intentTask,
			 CitySelectExchangeModelBuilder modelBuilder) {
		 if(ASMUtils.getInterface("c1f0320c954a1b45a5a9cd827ccc237b", 1)!=null){
			 ASMUtils.getInterface("c1f0320c954a1b45a5a9cd827ccc237b", 1).accessFunc(1, new Object[]{activity,intentTask,modelBuilder}, null);
			 return;
		 }
		 launchCityListInternal(activity, modelBuilder, intentTask, false);
	}
	 
	 public static void launchCityListInternal(Activity activity, CitySelectExchangeModelBuilder modelBuilder, int intentTask,
			   boolean isOversea) {
		 if(ASMUtils.getInterface("c1f0320c954a1b45a5a9cd827ccc237b", 2)!=null){
			 // The boolean is forwarded as a Byte, 1 for true and 0 for false.
			 ASMUtils.getInterface("c1f0320c954a1b45a5a9cd827ccc237b", 2).accessFunc(2, new Object[]{activity,modelBuilder,intentTask,new Byte(isOversea ? (byte) 1 : (byte) 0)}, null);
			 return;
		 }
		 // A missing builder or activity makes the launch a silent no-op.
		 if (modelBuilder == null || activity == null)
				return;
		 Intent launchIntent = new Intent(CtripBaseApplication.getInstance(),
				 HotelCityListActivity.class);
		 // The exchange model is read into a local before the builder's copy is reset to null, so
		 // the branch below uses the value held on entry.
		 CtripBussinessExchangeModel sourceExchangeModel = modelBuilder.getExchangeModel();
		 modelBuilder.resetExchangeModel(null);
		 Bundle data = new Bundle();
		 data.putInt("SELECT_CITY_TYPE", modelBuilder.getType());
		 data.putInt("CITY_LIST_HOTEL_TYPE", 1);
		 data.putInt("key_citylist_tab_type", intentTask);
		 data.putSerializable("SELECT_CITY_SINGLE", modelBuilder.getDefaultCity());
		 data.putBoolean("SELECT_CITY_TYPE_LEFT", modelBuilder.isEnableSearch());
		 data.putSerializable("hot_city_list", modelBuilder.getCityList(false));
		 data.putSerializable("oversea_hot_city_list", modelBuilder.getCityList(true));
		 data.putString("same_country_name", modelBuilder.getTitle());
		 data.putBoolean("isLocationFail", modelBuilder.isShowTips());
		 data.putSerializable("order_destiantion_list", modelBuilder.getOrderCities());
		 data.putBoolean("isShowLocalBusiness", modelBuilder.isShowDate());
		 data.putString("sourceTag", modelBuilder.getSourceName());
		 data.putSerializable("dataViewModel", modelBuilder.getDateModel());
		 data.putSerializable("destinationList", modelBuilder.getRecommendGroups());
		 data.putSerializable("overseaDestinationList", modelBuilder.getNearbyGroups());
		 data.putBoolean("singlePage", modelBuilder.isLocationEnabled());
		 // True only when the default city, its cityModel and a Global country enum are all
		 // present; any null along the chain gives false.
		 data.putBoolean("COUNTRY_TYPE", modelBuilder.getDefaultCity() != null &&
				 modelBuilder.getDefaultCity().cityModel != null &&
				 modelBuilder.getDefaultCity().cityModel.countryEnum == CityModel.CountryEnum.Global ? true : false);
		 // Overwrites the type of 1 put above, so an overseas launch carries 2.
		 if (isOversea) {
			 data.putInt("CITY_LIST_HOTEL_TYPE", 2);
		 }
		 if (sourceExchangeModel != null) {
			 CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sourceExchangeModel.getResultModel())
			 .setJumpFirst(true).setJumpClass(HotelCityListActivity.class).setbGoBack(true)
			 .setExtraData(data).setRequestCode(4097).create();
			 // On this path the activity is cast to CtripBaseActivity. The extras ride in the
			 // built exchange model with the same request code 4097 as the direct path.
			 CtripServerManager.getTargetNow(exchangeModel,
					 null, (CtripBaseActivity) activity);
		 } else {
			 launchIntent.putExtras(data);
			 activity.startActivityForResult(launchIntent, 4097);
			 activity.overridePendingTransition(R.anim.common_push_up_in, R.anim.common_push_down_out);
		 }
	}
	 
}
