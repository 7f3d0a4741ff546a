/*
 * Activity that hosts a single hotel city list fragment and passes permission results, finishing
 * and channel lookups to it. onCreate reuses a fragment already registered under the fragment
 * class's simple name. Otherwise it picks the subclass from SELECT_CITY_TYPE in the intent extras,
 * falling back to mExtraData, and finishes when the type is unknown. The chosen fragment is then
 * shared with the later callbacks: a granted request 100 starts its location lookup, and its
 * mSourceTag serves as the sub channel.
 */
package ctrip.android.hotel.view.UI.citylist;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;

public class HotelCityListActivity extends BaseActivity {

    /**
     * Read from the intent extras first; -1 means the key was absent.
     */
    private int selectCityType;

    private HotelCityListFragment cityListFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 1) != null) {
            ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }

        super.onCreate(savedInstanceState);
        this.isSlideSwitch = false;
        // getExtras is dereferenced directly, so the intent must carry extras.
        Bundle extras = getIntent().getExtras();
        this.selectCityType = extras.getInt("SELECT_CITY_TYPE", -1);
        // Looking the fragment up by tag first means a recreated activity, whose fragments were
        // restored, does not add a second copy.
        cityListFragment = (HotelCityListFragment) getSupportFragmentManager().findFragmentByTag(HotelCityListFragment.class.getSimpleName());
        if (cityListFragment == null) {
            if (selectCityType == -1 && mExtraData != null)
                selectCityType = mExtraData.getInt("SELECT_CITY_TYPE", -1);

            // 4128 builds the plain list and 4145 the variant. Any other value, such as -1 when
            // neither source had the key, finishes the activity and leaves cityListFragment null,
            // which skips the registration below.
            switch (selectCityType) {
                case 4128:
                    cityListFragment = CityListForHotel.newInstance(extras);
                    break;
                case 4145:
                    cityListFragment = CityListForHotelNoCurrent.newInstance(extras);
                    break;
                default:
                    finish();
                    break;
            }


            if (cityListFragment != null) {
                cityListFragment.setArguments(extras);
                // Registered under the same tag the lookup above uses, so later recreations find
                // it.
                CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), cityListFragment, HotelCityListFragment.class.getSimpleName());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 2) != null) {
            ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 2).accessFunc(2, new Object[]{requestCode, permissions, grantResults}, this);
            return;
        }

        // Grant results are read only when non-empty. For request 100, a granted first permission
        // starts location in the fragment. The superclass still receives every result.
        if (!HotelUtils.checkGrantResultsIsEmpty(grantResults)) {
            switch (requestCode) {
                case 100:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && cityListFragment != null) {
                        cityListFragment.startLocation();
                    }
                    break;
                default:
                    break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void finishCurrentActivity() {
        if (ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 3) != null) {
            ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 3).accessFunc(3, new Object[0], this);
            return;
        }

        // When HotelUtils reports the detail flag, the flag is cleared and the activity finishes,
        // and then the superclass handling still runs.
        if (HotelUtils.isFromHotelDetailed()) {
            HotelUtils.setIsFromHotelDetailed(false);
            finish();
        }
        super.finishCurrentActivity();
    }

    public void logActionTrace(String strKey, Object strValue) {
        if (ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 4) != null) {
            ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 4).accessFunc(4, new Object[]{strKey, strValue}, this);
            return;
        }

        HotelActionLogUtil.logTrace(strKey, strValue);
    }

    @Override
    public void finish() {
        if (ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 5) != null) {
            ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 5).accessFunc(5, new Object[0], this);
            return;
        }

        super.finish();
        // Overrides the transition with no enter animation and common_push_down_out as the exit.
        overridePendingTransition(0, R.anim.common_push_down_out);
    }

    @Override
    public String getSubChannel() {
        if (ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 6) != null) {
            return (String) ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 6).accessFunc(6, new Object[0], this);
        }

        // Falls back to the base channel until the fragment exists, or when the activity finished
        // on an unknown type.
        if (cityListFragment != null) {
            return cityListFragment.mSourceTag;
        } else
            return super.getSubChannel();
    }

    @Override
    public void addToken(String key) {
        if (ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 7) != null) {
            ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 7).accessFunc(7, new Object[]{key}, this);
            return;
        }

        super.addToken(key);
    }

    @Override
    public void cancelToken(String key) {
        if (ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 8) != null) {
            ASMUtils.getInterface("51948fb8c7430bd57ec62657b0b30a6e", 8).accessFunc(8, new Object[]{key}, this);
            return;
        }

        super.cancelToken(key);
    }
}
