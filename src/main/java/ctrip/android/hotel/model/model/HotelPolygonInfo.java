package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;

/**
 * The outline of a zone, sent as ZoneInfo's tag 1. No caller reads its content.
 */
public class HotelPolygonInfo extends CtripBusinessBean implements Cloneable {

    public HotelPolygonInfo() {
        this.realServiceCode = "";
    }
}
