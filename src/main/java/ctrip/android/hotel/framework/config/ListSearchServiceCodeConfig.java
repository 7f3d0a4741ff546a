/*
 * Rewrites a list-search request before it is sent. It copies cached switches into cookies and
 * picks the real service code from subBusinessType, the filter list and controlBitMapAddInfo. It
 * then remaps that code when a source tag is set, and may attach sequence info and hardware data.
 * Later code checks override earlier ones: a type "30" filter replaces the subBusinessType choice,
 * and controlBitMapAddInfo 5 replaces both. Requests whose bean is not a HotelListSearchV2Request
 * are left untouched.
 */
package ctrip.android.hotel.framework.config;

import android.text.TextUtils;

import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.SequenceInfo;
import ctrip.android.hotel.framework.HotelBusinessDataHelper;
import ctrip.android.hotel.framework.cookie.HotelCookieConfig;
import ctrip.android.hotel.framework.cookie.HotelCookieManager;
import ctrip.android.hotel.framework.utils.HotelDeviceUtils;
import ctrip.android.hotel.framework.utils.SpliderKeyUtils;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

public class ListSearchServiceCodeConfig extends BaseServiceCodeConfig {

    public ListSearchServiceCodeConfig() {
        // The base code "17100101" is also the value the subBusinessType 1 branch sets as the real
        // code.
        super("17100101");
    }

    @Override
    public void process(BusinessRequestEntity entity) {
        final CtripBusinessBean bean = entity.getRequestBean();
        if (bean instanceof HotelListSearchV2Request) {
            HotelListSearchV2Request requestBean = (HotelListSearchV2Request) bean;
            // Cached switch 159005 counts as on only for the string "1". Its state is written to a
            // cookie either way, and the device info cookie is written only while the switch is
            // off.
            Boolean deviceInfoSwitchOn = "1".equals(HotelBusinessDataHelper.getCachedData(159005, true));
            HotelCookieManager.getInstance().setCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_DEVICEINFO_SWITCH_159005, deviceInfoSwitchOn ? "1" : "0");
            if (!deviceInfoSwitchOn) {
                HotelCookieManager.getInstance().setCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_DEVICEINFO, HotelDeviceUtils.INSTANCE.getOtherInfo());
            }
            // Other subBusinessType values leave the real service code as it was before this
            // method.
            if (requestBean.subBusinessType == 1) {
                requestBean.setRealServiceCode("17100101");
            } else if (requestBean.subBusinessType == 2) {
                requestBean.setRealServiceCode("15100102");
            }
            if (requestBean.queryFilter != null) {
                // Only the first type "30" filter matters, because break stops the scan; for
                // example, subBusinessType 1 with such a filter ends at "17101001".
                for (HotelCommonFilterData hotelCommonFilterData : requestBean.queryFilter) {
                    if ("30".equalsIgnoreCase(hotelCommonFilterData.type)) {
                        if (requestBean.subBusinessType == 1) {
                            requestBean.setRealServiceCode("17101001");
                        } else {
                            requestBean.setRealServiceCode("15101001");
                        }
                        break;
                    }
                }
            }
            // Runs after the filter loop, so value 5 wins over a type "30" filter; for example,
            // subBusinessType 2 with both gives "15102601".
            if (requestBean.controlBitMapAddInfo == 5) {
                if (requestBean.subBusinessType == 1) {
                    requestBean.setRealServiceCode("17102601");
                } else {
                    requestBean.setRealServiceCode("15102601");
                }
            }
            // Must follow all the code choices above, since it maps from whatever real code they
            // leave.
            mapSourceServiceCode(requestBean);
            //列表切量开关
            Boolean spliderSwitchOn = "1".equals(HotelBusinessDataHelper.getCachedData(159002, true));
            HotelCookieManager.getInstance().setCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_SPLIDER_SWITCH_159002, spliderSwitchOn ? "1" : "0");
            if (!spliderSwitchOn) {
                SequenceInfo spliderKeyInfo = SpliderKeyUtils.INSTANCE.getSpliderKeyWithList(requestBean);
                // The key is used only when both sequenceID and timeStamp are non-empty, so a
                // partial key leaves the request's existing sequenceInfo in place.
                if (!StringUtil.emptyOrNull(spliderKeyInfo.sequenceID) && !StringUtil.emptyOrNull(spliderKeyInfo.timeStamp)) {
                    requestBean.sequenceInfo = spliderKeyInfo;
                }
            }

            // Hardware info goes into paraInfo only when switch 160200 is not exactly "1".
            if (!(Boolean.valueOf("1".equals(HotelBusinessDataHelper.getCachedData(160200, true))))) {
                requestBean.paraInfo = HotelDeviceUtils.INSTANCE.getHardware();
            }
        }
    }

    /**
     * Maps four codes to other codes when sourceFromTag is non-empty; for example, "17100101"
     * becomes "17110101". Other codes, such as "17102601" or "15102601", stay as they are, and
     * codes are compared ignoring case.
     */
    private void mapSourceServiceCode(HotelListSearchV2Request requestBean) {
        if (!TextUtils.isEmpty(requestBean.sourceFromTag)) {
            if (requestBean.getRealServiceCode().equalsIgnoreCase("17100101")) {
                requestBean.setRealServiceCode("17110101");
            } else if (requestBean.getRealServiceCode().equalsIgnoreCase("15101001")) {
                requestBean.setRealServiceCode("15111001");
            } else if (requestBean.getRealServiceCode().equalsIgnoreCase("17101001")) {
                requestBean.setRealServiceCode("17111001");
            } else if (requestBean.getRealServiceCode().equalsIgnoreCase("15100102")) {
                requestBean.setRealServiceCode("15110101");
            }
        }
    }

}
