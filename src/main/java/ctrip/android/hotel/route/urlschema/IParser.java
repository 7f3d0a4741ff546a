/*
 * Common contract for URI parsers that turn a URI and intent into a page object.
 */
package ctrip.android.hotel.route.urlschema;

import android.content.Intent;
import android.net.Uri;

public interface IParser {

    Object parse(Uri uri, Intent intent);
}
