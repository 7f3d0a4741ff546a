/*
 * Adjusts a hotel list search request before it is sent, for the configuration registered under
 * service code "17100101". modifyRequest acts only on HotelListSearchV2Request beans. It first
 * writes a device-info switch cookie from a remark special-offer flag. It then picks the real
 * service code in a fixed order: sub-business type, a filter of type "30", controlBitMapAddInfo 5,
 * and finally applySourceTagServiceCode, so each later step can overwrite an earlier choice. Last,
 * it writes a splider switch cookie and may attach sequence and hardware info depending on further
 * flags.
 */
package ctrip.android.hotel.sender.serviceConfiguration;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.SequenceInfo;
import ctrip.android.hotel.storage.cookie.HotelCookieManager;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.utils.HotelDeviceUtils;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

public class HotelListSearchConfiguration extends HotelServiceBaseConfiguration {

    public HotelListSearchConfiguration() {
        super("17100101");
    }

    @Override
    public void modifyRequest(BusinessRequestEntity request) {
        if (ASMUtils.getInterface("c6bdeec33dd3f22a0c08b04ffc32bef6", 1) != null) {
            ASMUtils.getInterface("c6bdeec33dd3f22a0c08b04ffc32bef6", 1).accessFunc(1, new Object[]{request}, this);
        } else {
            CtripBusinessBean base = request.getRequestBean();
            if (base instanceof HotelListSearchV2Request) {
                final HotelListSearchV2Request searchRequest = (HotelListSearchV2Request) base;
                //deviceinfo 切换判定
                Boolean PostDeviceInfoSwitch = "1".equals(HotelDBUtils.getRemarkSpecialOfferByID(159005, true));
                // The switch state is always sent as a cookie. When flag 159005 is not "1", device
                // info from getOtherInfo also goes into a second cookie.
                HotelCookieManager.getInstance().setCookie("htl-deviceinfo_switch_159005", PostDeviceInfoSwitch ? "1" : "0");
                if (!PostDeviceInfoSwitch) {
                    HotelCookieManager.getInstance().setCookie("htl-deviceinfo", HotelDeviceUtils.INSTANCE.getOtherInfo());
                }

                // Sub-business types other than 1 and 2 leave the real service code as it was.
                if (searchRequest.subBusinessType == 1) {
                    searchRequest.setRealServiceCode("17100101");
                } else if (searchRequest.subBusinessType == 2) {
                    searchRequest.setRealServiceCode("15100102");
                }
                if (searchRequest.queryFilter != null) { //切换serviceCode
                    // Only the first filter of type "30" matters. Here any sub-business type other
                    // than 1 picks the 15-prefixed code, whereas the branch above needs exactly 2.
                    for (HotelCommonFilterData commonfilter : searchRequest.queryFilter) {
                        if ("30".equalsIgnoreCase(commonfilter.type)) {
                            if (searchRequest.subBusinessType == 1) {
                                searchRequest.setRealServiceCode("17101001");
                            } else {
                                searchRequest.setRealServiceCode("15101001");
                            }
                            break;
                        }
                    }
                }

                // This check runs after the filter loop, so controlBitMapAddInfo 5 wins over a
                // type "30" filter. For example, subBusinessType 1 with both conditions ends at
                // "17102601".
                if (searchRequest.controlBitMapAddInfo == 5) {
                    if (searchRequest.subBusinessType == 1) {
                        searchRequest.setRealServiceCode("17102601");
                    } else {
                        searchRequest.setRealServiceCode("15102601");
                    }
                }

                // Runs last and rewrites only four specific codes, so "17102601" and "15102601"
                // from the step above are left unchanged.
                applySourceTagServiceCode(searchRequest);

                //spilder switch
                Boolean spliderKeyOn = "1".equals(HotelDBUtils.getRemarkSpecialOfferByID(159002, true));
                HotelCookieManager.getInstance().setCookie("htl-splider_switch_155020", spliderKeyOn ? "1" : "0");
                // When the splider flag is off, sequence info is attached only if both sequenceID
                // and timeStamp are non-empty. Otherwise the request keeps its existing value.
                if (!spliderKeyOn) {
                    SequenceInfo info = HotelUtils.getSpliderKeyWithList(searchRequest);
                    if (!StringUtil.emptyOrNull(info.sequenceID) && !StringUtil.emptyOrNull(info.timeStamp))
                        searchRequest.sequenceInfo = info;
                }
                // Hardware info goes into paraInfo only when flag 160200 is not "1".
                Boolean canAddParaInfo = "1".equals(HotelDBUtils.getRemarkSpecialOfferByID(160200, true));
                if (!canAddParaInfo) {
                    searchRequest.paraInfo = HotelDeviceUtils.INSTANCE.getHardware();
                }
            }
        }
    }

    /**
     * Acts only when sourceFromTag is non-empty. It maps "17100101" to "17110101", "15101001" to
     * "15111001", "17101001" to "17111001" and "15100102" to "15110101". Any other code stays as
     * it is.
     */
    private void applySourceTagServiceCode(HotelListSearchV2Request searchRequest) {
        if (ASMUtils.getInterface("c6bdeec33dd3f22a0c08b04ffc32bef6", 2) != null) {
            ASMUtils.getInterface("c6bdeec33dd3f22a0c08b04ffc32bef6", 2).accessFunc(2, new Object[]{searchRequest}, this);
        } else if (!TextUtils.isEmpty(searchRequest.sourceFromTag)) {
            if (searchRequest.getRealServiceCode().equalsIgnoreCase("17100101")) {
                searchRequest.setRealServiceCode("17110101");
            } else if (searchRequest.getRealServiceCode().equalsIgnoreCase("15101001")) {
                searchRequest.setRealServiceCode("15111001");
            } else if (searchRequest.getRealServiceCode().equalsIgnoreCase("17101001")) {
                searchRequest.setRealServiceCode("17111001");
            } else if (searchRequest.getRealServiceCode().equalsIgnoreCase("15100102")) {
                searchRequest.setRealServiceCode("15110101");
            }
        }
    }
}
