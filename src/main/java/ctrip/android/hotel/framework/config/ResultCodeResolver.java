/*
 * Maps a bean's simple class name to a result-code field name, with HotelOrderCreateResponse as
 * the only entry; the shared instance is created on the first getInstance call.
 */
package ctrip.android.hotel.framework.config;

import android.text.TextUtils;

import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.business.CtripBusinessBean;

import java.util.HashMap;
import java.util.Map;

public class ResultCodeResolver {
    private static ResultCodeResolver instance = null;

    private static Map<String, String> resultCodes = new HashMap<>();

    static{
        resultCodes.put(HotelOrderCreateResponse.class.getSimpleName(), "resultCode");
    }

    private ResultCodeResolver() {
    }

    public static ResultCodeResolver getInstance() {
        if (instance == null) {
            instance = new ResultCodeResolver();
        }
        return instance;
    }

    /**
     * Returns "" rather than null for a null bean or an unmapped class, so callers test for
     * emptiness only.
     */
    public String resolveResultCode(CtripBusinessBean bean) {
        if (bean == null) {
            return "";
        }
        String name = bean.getClass().getSimpleName();
        String sResultCode = resultCodes.get(name);
        if (TextUtils.isEmpty(sResultCode)) {
            return "";
        }

        return sResultCode;
    }

}
