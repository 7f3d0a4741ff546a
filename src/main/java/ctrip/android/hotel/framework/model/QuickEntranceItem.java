/*
 * Quick entrance entry: a title, a selection flag and the backing entity, which starts null.
 */
package ctrip.android.hotel.framework.model;

import ctrip.android.hotel.contract.model.HotelFlagShipQuickEntranceEntity;

/**
 * 快捷入口model
 *
 */

public class QuickEntranceItem {
    public String title = "";
    public boolean selected = false;
    public HotelFlagShipQuickEntranceEntity entity;
}
