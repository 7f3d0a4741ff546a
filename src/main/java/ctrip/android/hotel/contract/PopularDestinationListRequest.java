/*
 * Request bean with no fields of its own; it carries only the service code its constructor sets,
 * shared with PopularDestinationListResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;

public class PopularDestinationListRequest extends CtripBusinessBean implements Cloneable{
    public PopularDestinationListRequest() {
        this.realServiceCode = "17000708";
    }
}
