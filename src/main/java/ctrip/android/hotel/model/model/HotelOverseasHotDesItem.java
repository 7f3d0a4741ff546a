package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;

/**
 * One card of the overseas hot-destination list in HotelOverseasHotDesResponse (tag 3). No caller
 * reads a field of it yet, so it holds none.
 */
public class HotelOverseasHotDesItem extends CtripBusinessBean implements Cloneable {
}
