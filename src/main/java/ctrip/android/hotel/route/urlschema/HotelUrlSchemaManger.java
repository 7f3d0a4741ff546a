/*
 * Public entry point for hotel URI schemas. It defines the numeric type codes and hands each parse
 * request to HotelUrlSchemaCreator.
 */
package ctrip.android.hotel.route.urlschema;

import android.content.Intent;
import android.net.Uri;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelUrlSchemaManger {
    /**
     * These values are the switch cases in HotelUrlSchemaCreator.create; a new code needs a
     * matching case there.
     */
    public interface URLSchemaType {
        int URL_INQUIRE = 1;
        int URL_LIST = 2;
        int URL_DETAIL = 3;
        int URL_ORDER = 4;
        int URL_ORDER_MODIFY = 5;
        int URL_ORDER_DETAIL = 6;
        int URL_ORDER_EXTEND = 7;
    }

    public Object parse(int type, Uri uri, Intent intent) {

        if (ASMUtils.getInterface("f03f5d2b833cec5272b82ce614f8120b", 1) != null) {
            return (Object) ASMUtils.getInterface("f03f5d2b833cec5272b82ce614f8120b", 1).accessFunc(1, new Object[]{type, uri, intent}, this);
        }
        return HotelUrlSchemaCreator.create(type, uri, intent);
    }


}
