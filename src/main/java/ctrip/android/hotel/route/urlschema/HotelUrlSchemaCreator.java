/*
 * Chooses a URI parser by the numeric schema type and returns whatever that parser's parse
 * produces. Each call creates a new parser, so nothing is shared between calls. A type with no
 * matching case is logged and answered with an empty HotelPageCacheBean, so callers always get an
 * object back.
 */
package ctrip.android.hotel.route.urlschema;

import android.content.Intent;
import android.net.Uri;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.model.HotelPageCacheBean;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;

public class HotelUrlSchemaCreator {

    /**
     * As in the parsers, an ASMUtils handler for index 1 takes over the call when present; the
     * null argument stands for the instance because the method is static.
     */
    public static Object create(int type, Uri uri, Intent intent) {

        if (ASMUtils.getInterface("327ed98d54a1bbd121d90eef6064745e", 1) != null) {
            return (Object) ASMUtils.getInterface("327ed98d54a1bbd121d90eef6064745e", 1).accessFunc(1, new Object[]{type, uri, intent}, null);
        }
        switch (type) {
            case HotelUrlSchemaManger.URLSchemaType.URL_INQUIRE:
                return new HotelInqueryUrlSchemaParser().parse(uri, intent);
            case HotelUrlSchemaManger.URLSchemaType.URL_LIST:
                return new HotelListUrlSchemaParser().parse(uri, intent);
            case HotelUrlSchemaManger.URLSchemaType.URL_DETAIL:
                return new HotelDetailUrlSchemaParser().parse(uri, intent);
            case HotelUrlSchemaManger.URLSchemaType.URL_ORDER:
                return new HotelOrderSchemaParser().parse(uri, intent);
            case HotelUrlSchemaManger.URLSchemaType.URL_ORDER_MODIFY:
                return new HotelOrderModifyUrlSchemaParser().parse(uri, intent);
            case HotelUrlSchemaManger.URLSchemaType.URL_ORDER_DETAIL:
                return new HotelOrderDetailUrlParser().parse(uri, intent);
            case HotelUrlSchemaManger.URLSchemaType.URL_ORDER_EXTEND:
                return new HotelOrderExtendUrlSchemaParser().parse(uri, intent);
            // Unknown type values end up here instead of throwing, which leaves an empty cache
            // bean for the caller to handle.
            default: {
                HotelLogUtil.e("HotelUrlSchemaCreator", "oops !!!,HotelUrlSchemaCreator error,make sure type and uri is correct.");
                return new HotelPageCacheBean();
            }
        }
    }
}
