/*
 * Opens the hotel city list screen, HotelCityListActivity, from a CtripCitySelectModel by copying
 * the model's fields into a Bundle under fixed keys. Each public method first asks
 * ASMUtils.getInterface for a replacement under its own key and index; when one is returned, the
 * arguments are boxed into an Object array, handed to accessFunc, and the local body is skipped.
 * The short goCityList overload forwards to the full one with the secondary flag off. The full
 * goCityList starts the screen for result with request code 4097, either directly or via
 * CtripServerManager when the model carries a business exchange model; getCityListIntentForFlutter
 * builds the same extras but only returns the Intent.
 */
package ctrip.android.hotel.view.UI.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.model.citylist.CtripCitySelectModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;

public class HotelCityManager {
    public static void goCityList(Activity activity, int tabType, CtripCitySelectModel ctripCitySelectModel) {
        if (ASMUtils.getInterface("c1f0320c954a1b45a5a9cd827ccc237b", 1) != null) {
            // tabType is boxed as an Integer so it fits the Object array passed to the
            // replacement.
            ASMUtils.getInterface("c1f0320c954a1b45a5a9cd827ccc237b", 1).accessFunc(1, new Object[]{activity, new Integer(tabType), ctripCitySelectModel}, null);
        } else {
            goCityList(activity, ctripCitySelectModel, tabType, false);
        }
    }

    public static void goCityList(Activity activity, CtripCitySelectModel ctripCitySelectModel, int tabType, boolean isSecondaryHotelType) {
        if (ASMUtils.getInterface("c1f0320c954a1b45a5a9cd827ccc237b", 2) != null) {
            // The boolean is passed as a Byte of 1 or 0, matching how the other methods in this
            // class hand booleans to accessFunc.
            ASMUtils.getInterface("c1f0320c954a1b45a5a9cd827ccc237b", 2).accessFunc(2, new Object[]{activity, ctripCitySelectModel, new Integer(tabType), new Byte(isSecondaryHotelType ? (byte) 1 : 0)}, null);
        } else if (ctripCitySelectModel != null && activity != null) {
            // Built on the application context, not the activity; it is only used on the direct
            // path below.
            Intent intent = new Intent(CtripBaseApplication.getInstance(), HotelCityListActivity.class);
            CtripBussinessExchangeModel bussinessSendExchangeModel = ctripCitySelectModel.getBussinessSendExchangeModel();
            // The exchange model is read and then cleared on the caller's model, so a second call
            // with the same model takes the direct path unless it is set again.
            ctripCitySelectModel.setBussinessSendExchangeModel(null);
            Bundle bundle = new Bundle();
            bundle.putInt("SELECT_CITY_TYPE", ctripCitySelectModel.getCityType());
            // Starts as 1 and is overwritten with 2 only for the secondary hotel type further
            // down.
            bundle.putInt("CITY_LIST_HOTEL_TYPE", 1);
            bundle.putInt("key_citylist_tab_type", tabType);
            bundle.putSerializable("SELECT_CITY_SINGLE", ctripCitySelectModel.getSelectCitymodel());
            bundle.putBoolean("SELECT_CITY_TYPE_LEFT", ctripCitySelectModel.isLeft());
            bundle.putSerializable("hot_city_list", ctripCitySelectModel.getHotCityList(false));
            bundle.putSerializable("oversea_hot_city_list", ctripCitySelectModel.getHotCityList(true));
            bundle.putString("same_country_name", ctripCitySelectModel.getSameCountryName());
            bundle.putBoolean("isLocationFail", ctripCitySelectModel.getIsLocationFail());
            bundle.putSerializable("order_destiantion_list", ctripCitySelectModel.getOrderDestList());
            bundle.putBoolean("isShowLocalBusiness", ctripCitySelectModel.isShowLocalBusinessDistric());
            bundle.putString("sourceTag", ctripCitySelectModel.getSourceTag());
            bundle.putSerializable("dataViewModel", ctripCitySelectModel.getDateViewModel());
            bundle.putSerializable("destinationList", ctripCitySelectModel.getDestinationList());
            bundle.putSerializable("overseaDestinationList", ctripCitySelectModel.getOverseaDestinationList());
            bundle.putBoolean("singlePage", ctripCitySelectModel.isSinglePage());
            // True only when a selected city exists, has a city model, and that model's
            // countryEnum is Global; any missing link yields false.
            bundle.putBoolean("COUNTRY_TYPE", (ctripCitySelectModel.getSelectCitymodel() == null || ctripCitySelectModel.getSelectCitymodel().cityModel == null || ctripCitySelectModel.getSelectCitymodel().cityModel.countryEnum != CityModel.CountryEnum.Global) ? false : true);
            if (isSecondaryHotelType) {
                bundle.putInt("CITY_LIST_HOTEL_TYPE", 2);
            }
            if (bussinessSendExchangeModel != null) {
                // The builder starts from the exchange model's result model and carries the same
                // bundle and request code 4097 as the direct path, so the result comes back the
                // same way.
                CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(bussinessSendExchangeModel.getResultModel());
                bussinessSendModelBuilder.setJumpFirst(true).setJumpClass(HotelCityListActivity.class).setbGoBack(true).setExtraData(bundle).setRequestCode(4097);
                // The activity must be a CtripBaseActivity here, since it is cast without a check.
                CtripServerManager.getTargetNow(bussinessSendModelBuilder.create(), null, (CtripBaseActivity) activity);
                return;
            }
            intent.putExtras(bundle);
            // Request code 4097 lets the caller recognise the city list's result in
            // onActivityResult; the animation override must follow startActivityForResult to apply
            // to this transition.
            activity.startActivityForResult(intent, 4097);
            activity.overridePendingTransition(R.anim.common_push_up_in, R.anim.common_push_down_out);
        }
    }

    /**
     * Produces the same extras as goCityList but leaves starting the activity to the caller, and
     * does not read or clear the model's business exchange model.
     */
    public static Intent getCityListIntentForFlutter(Activity activity, CtripCitySelectModel ctripCitySelectModel, int tabType, boolean isSecondaryHotelType) {
        if (ASMUtils.getInterface("c1f0320c954a1b45a5a9cd827ccc237b", 3) != null) {
            return (Intent) ASMUtils.getInterface("c1f0320c954a1b45a5a9cd827ccc237b", 3).accessFunc(3, new Object[]{activity, ctripCitySelectModel, new Integer(tabType), new Byte(isSecondaryHotelType ? (byte) 1 : 0)}, null);
        } else if (activity == null) {
            return null;
        } else {
            Intent intent = new Intent(CtripBaseApplication.getInstance(), HotelCityListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("SELECT_CITY_TYPE", ctripCitySelectModel.getCityType());
            bundle.putInt("CITY_LIST_HOTEL_TYPE", 1);
            bundle.putInt("key_citylist_tab_type", tabType);
            bundle.putSerializable("SELECT_CITY_SINGLE", ctripCitySelectModel.getSelectCitymodel());
            bundle.putBoolean("SELECT_CITY_TYPE_LEFT", ctripCitySelectModel.isLeft());
            bundle.putSerializable("hot_city_list", ctripCitySelectModel.getHotCityList(false));
            bundle.putSerializable("oversea_hot_city_list", ctripCitySelectModel.getHotCityList(true));
            bundle.putString("same_country_name", ctripCitySelectModel.getSameCountryName());
            bundle.putBoolean("isLocationFail", ctripCitySelectModel.getIsLocationFail());
            bundle.putSerializable("order_destiantion_list", ctripCitySelectModel.getOrderDestList());
            bundle.putBoolean("isShowLocalBusiness", ctripCitySelectModel.isShowLocalBusinessDistric());
            bundle.putString("sourceTag", ctripCitySelectModel.getSourceTag());
            bundle.putSerializable("dataViewModel", ctripCitySelectModel.getDateViewModel());
            bundle.putSerializable("destinationList", ctripCitySelectModel.getDestinationList());
            bundle.putSerializable("overseaDestinationList", ctripCitySelectModel.getOverseaDestinationList());
            bundle.putBoolean("singlePage", ctripCitySelectModel.isSinglePage());
            // Same rule as goCityList: true only for a selected city whose country is Global.
            bundle.putBoolean("COUNTRY_TYPE", (ctripCitySelectModel.getSelectCitymodel() == null || ctripCitySelectModel.getSelectCitymodel().cityModel == null || ctripCitySelectModel.getSelectCitymodel().cityModel.countryEnum != CityModel.CountryEnum.Global) ? false : true);
            if (isSecondaryHotelType) {
                bundle.putInt("CITY_LIST_HOTEL_TYPE", 2);
            }
            intent.putExtras(bundle);
            return intent;
        }
    }
}
