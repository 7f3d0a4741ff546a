/*
 * Holds the data for one hotel point on the map: coordinates, title, state, address, area, list
 * index, hotel id and the full WiseHotelInfoViewModel, plus a CtripMapMarkerModel per instance.
 * The three constructors fill different subsets; the two short ones set only point, title,
 * subtitle and, in one of them, state. Fields they skip keep their defaults: null, 0, or -1 for
 * flag and facilityId. Only flag and facilityId have setters, and setFlag reduces a bit mask to a
 * single bit. Each accessor first asks ASMUtils for an interface and, if one is registered,
 * returns its result instead.
 */
package ctrip.android.hotel.view.UI.list.map2.viewmodel;

import com.baidu.mapapi.model.LatLng;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.map.CtripMapMarkerModel;

public class HotelItemModel {
    /**
     * Stored exactly as each constructor receives it; nothing in this class branches on it.
     */
    public enum HotelState {Normal, Soldout, Discount, CashReturn, ChineseHotel}

    private String hotelTitle;
    private String subtitle;
    private String area;
    private String address;
    private int index;
    private int hotelId;
    private WiseHotelInfoViewModel hotelModel;

    /**
     * 1 << 12 is 4096, a bit outside the ones setFlag keeps (1, 2, 16 and 128), so setFlag never
     * stores this value.
     */
    public static final int FAVORITE_BITMAP_STATUS = 1 << 12;

    /**
     * Created with each instance, and getMarkerParams returns this object itself rather than a
     * copy, so callers set marker options on it in place.
     */
    private CtripMapMarkerModel markerParams = new CtripMapMarkerModel();

    private LatLng point;
    private HotelState state;

    /**
     * Holds -1 when no recognised bit is set; otherwise setFlag leaves exactly one of 1, 2, 16 or
     * 128 here.
     */
    private long flag = -1;

    /**
     * 设施类型
     */
    private long facilityId = -1;

    /**
     * A public field with no accessor. It is true for items from every constructor until a caller
     * changes it.
     */
    public Boolean isScaleLatLng = true;

    /**
     * The sid argument is stored as area and returned by getArea. On this path subtitle stays
     * null.
     */
    public HotelItemModel(int id, String title, LatLng point, HotelState state, String address, String sid, int index, String eid, String modified, String url, WiseHotelInfoViewModel hotelModel) {
        this.hotelId = id;
        this.hotelTitle = title;
        this.point = point;
        this.state = state;
        this.address = address;
        this.area = sid;
        this.index = index;
        this.hotelModel = hotelModel;
    }

    /**
     * Leaves state and hotelModel null and hotelId and index at 0, so getState and getHotelModel
     * return null for items built this way.
     */
    public HotelItemModel(LatLng point, String title, String subtitle) {
        this.point = point;
        this.hotelTitle = title;
        this.subtitle = subtitle;
    }

    /**
     * Same as the three-argument constructor, with the state also set.
     */
    public HotelItemModel(LatLng point, String title, String subtitle, HotelState state) {
        this.point = point;
        this.hotelTitle = title;
        this.subtitle = subtitle;
        this.state = state;
    }

    public WiseHotelInfoViewModel getHotelModel() {
        if (ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 1) != null) {
            return (WiseHotelInfoViewModel) ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 1).accessFunc(1, new Object[0], this);
        }
        return this.hotelModel;
    }

    public CtripMapMarkerModel getMarkerParams() {
        if (ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 2) != null) {
            return (CtripMapMarkerModel) ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 2).accessFunc(2, new Object[0], this);
        }
        return markerParams;
    }

    public String getArea() {
        if (ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 3) != null) {
            return (String) ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 3).accessFunc(3, new Object[0], this);
        }
        return area;
    }

    public int getHotelID() {
        if (ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 4) != null) {
            return (int) ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 4).accessFunc(4, new Object[0], this);
        }
        return this.hotelId;
    }

    public String getHotelTitle() {
        if (ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 5) != null) {
            return (String) ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 5).accessFunc(5, new Object[0], this);
        }
        return this.hotelTitle;
    }

    public LatLng getPoint() {
        if (ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 6) != null) {
            return (LatLng) ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 6).accessFunc(6, new Object[0], this);
        }
        return this.point;
    }

    public HotelState getState() {
        if (ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 7) != null) {
            return (HotelState) ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 7).accessFunc(7, new Object[0], this);
        }
        return this.state;
    }

    public long getFlag() {
        if (ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 8) != null) {
            return (long) ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 8).accessFunc(8, new Object[0], this);
        }
        return flag;
    }

    /**
     * Keeps only the lowest of the bits 1, 2, 16 and 128 that is set in the argument. For example,
     * 18 (16|2) stores 2, 144 (128|16) stores 16, -1 (all bits set) stores 1, and 4 or 0 store -1.
     * The field is reset to -1 first, so an earlier value does not survive a mask that has none of
     * these bits.
     */
    public void setFlag(long flag) {
        if (ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 9) != null) {
            ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 9).accessFunc(9, new Object[]{flag}, this);
            return;
        }
        this.flag = -1;
        if ((flag & 1) == 1) {
            this.flag = 1;
        } else if ((flag & 2) == 2) {
            this.flag = 2;
        } else if ((flag & 16) == 16) {
            this.flag = 16;
        } else if ((flag & 128) == 128) {
            this.flag = 128;
        }
    }

    public long getFacilityId() {
        if (ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 10) != null) {
            return (long) ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 10).accessFunc(10, new Object[0], this);
        }
        return facilityId;
    }

    /**
     * Stores the value as given, with no range check. Until this is called the field stays at -1.
     */
    public void setFacilityId(long facilityId) {
        if (ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 11) != null) {
            ASMUtils.getInterface("5b45a495b70f3a9408964f49d4b53b1d", 11).accessFunc(11, new Object[]{facilityId}, this);
            return;
        }
        this.facilityId = facilityId;
    }
}
