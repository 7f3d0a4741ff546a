/*
 * Activity that reads SELECT_CITY_TYPE from its intent extras, falling back to mExtraData, and
 * creates the matching city list fragment. After recreation it reuses a fragment already
 * registered under the same tag, and an unknown type finishes the activity. It passes a granted
 * location permission on to the fragment, reports the fragment's source tag as the sub-channel,
 * and sends trace logs to HotelActionLogUtil.
 */
package ctrip.android.hotel.view.common.view.city;

import android.content.pm.PackageManager;
import android.os.Bundle;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.list.BaseActivity;
import ctrip.android.hotel.view.common.tools.CommonUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;

public class HotelCityListActivity extends BaseActivity {

    private int selectCityType;
    private HotelCityListFragment cityListFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle mBundle = getIntent().getExtras();
        selectCityType = mBundle.getInt("SELECT_CITY_TYPE", -1);

        // Looking up the tag first keeps a restored fragment after recreation instead of adding a
        // second one.
        cityListFragment = (HotelCityListFragment) getSupportFragmentManager().findFragmentByTag("HotelCityListFragment");
        if (cityListFragment == null) {
            // Extra data is read only when the intent has no type; a missing key yields -1.
            if (selectCityType == -1 && mExtraData != null) {
                selectCityType = mExtraData.getInt("SELECT_CITY_TYPE", -1);
            }
            // 4128 creates CityListForHotel and 4145 creates CityListForHotelNoCurrent; any other
            // value, including -1, finishes the activity and leaves the fragment null, so nothing
            // is added.
            switch (selectCityType) {
                case 4128:
                    cityListFragment = CityListForHotel.newInstance(mBundle);
                    break;
                case 4145:
                    cityListFragment = CityListForHotelNoCurrent.newInstance(mBundle);
                    break;
                default:
                    finish();
                    break;

            }
            if (cityListFragment != null) {
                CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), cityListFragment, "HotelCityListFragment");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 100: location permission request
        if (!CommonUtils.checkGrantResultsIsEmpty(grantResults) && (requestCode == 100)) {
            if (cityListFragment != null && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cityListFragment.startLocation();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void finishCurrentActivity() {
        // The detail-page flag is reset before finishing, so the next call does not see it still
        // set.
        if (HotelUtils.isFromHotelDetailed()) {
            HotelUtils.setIsFromHotelDetailed(false);
            finish();
        }
        super.finishCurrentActivity();
    }

    @Override
    public String getSubChannel() {
        return cityListFragment != null ? cityListFragment.mSourceTag : super.getSubChannel();
    }

    public void logPublicTrace(String key, Object value) {
        HotelActionLogUtil.logTrace(key, value);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
