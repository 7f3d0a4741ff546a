/*
 * Builds a HotelOrderPageRequest with operationType 4 from the URI's c1, c5 and c6 parameters: the
 * original order id as a string, and the hotel data type and hotel id as ints. The query map is
 * read before the try, so a failure there reaches the caller. Failures inside the try are logged
 * and reported with trace type 36000, and the request is returned as filled so far.
 */
package ctrip.android.hotel.route.urlschema;

import android.content.Intent;
import android.net.Uri;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.HotelOrderPageRequest;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelNumberUtils;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class HotelOrderExtendUrlSchemaParser implements IParser {
    public interface Keys {
        //c1：orderid; c5:hoteldatatype; c6:hotelid;
        String KEY_ORDERID = "c1";
        String KEY_HOTEL_DATA_TYPE = "c5";
        String KEY_HOTELID = "c6";
    }
    @Override
    public Object parse(Uri uri, Intent intent) {
        // When ASMUtils.getInterface returns an object for this key and index 1, the call is
        // handed to its accessFunc and that result is returned in place of the code below.
        if (ASMUtils.getInterface("831e065f0afa58ec9700eb5dc921260d", 1) != null) {
            return (Object) ASMUtils.getInterface("831e065f0afa58ec9700eb5dc921260d", 1).accessFunc(1, new Object[]{uri, intent}, this);
        }
        HashMap<String, String> values = CtripURLUtil.getValueMap(uri);
        HotelOrderPageRequest hotelOrderPageRequest = new HotelOrderPageRequest();
        try {
            //1、获取参数
            String originOrderId = values.get(Keys.KEY_ORDERID);
            String hotelDataType = values.get(Keys.KEY_HOTEL_DATA_TYPE);
            // c6 goes through StringUtil.toInt, while c5 goes through HotelNumberUtils.string2Int
            // below. c1 stays a string and is null if absent.
            int hotelID = StringUtil.toInt(values.get(Keys.KEY_HOTELID));

            //2、设置参数
            hotelOrderPageRequest.operationType = 4;
            // operationType is always 4 here, whereas the modify parser picks 2 or 1 from c2.
            hotelOrderPageRequest.originOrderId = originOrderId;
            hotelOrderPageRequest.hotelDataType = HotelNumberUtils.string2Int(hotelDataType);
            hotelOrderPageRequest.hotelID = hotelID;
        } catch (Exception e) {
            // Fields assigned before the failing step keep their values in the returned request.
            String errorStackTrace = HotelLogUtil.getErrorStackTrace(e);
            HotelLogUtil.e("HotelOrderExtendUrlSchemaParser", errorStackTrace);
            HotelDownloadableTrace hotelDownloadableTrace = new HotelDownloadableTrace();
            hotelDownloadableTrace.type = 36000;
            hotelDownloadableTrace.errorDesc = errorStackTrace;
            HotelIncrementFileUtils.senIncrementDataTraceService(hotelDownloadableTrace);
        }

        return hotelOrderPageRequest;
    }
}
