/*
 * Request with no fields; it only sets the service code shared with
 * PopularDestinationListResponse.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;

public class PopularDestinationListRequest extends CtripBusinessBean implements Cloneable {
    public PopularDestinationListRequest() {
        super.realServiceCode = "17000708";
    }
}
