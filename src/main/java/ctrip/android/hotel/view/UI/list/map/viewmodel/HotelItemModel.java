/*
 * Holds one hotel's data for a map listing: its position, title, state and an optional full hotel
 * view model, along with a marker parameter object and a single display flag. Values come from one
 * of three constructors. After construction, only flag and facilityId change through setters,
 * apart from the public isScaleLatLng field and the contents of the marker object.
 */
package ctrip.android.hotel.view.UI.list.map.viewmodel;

import com.baidu.mapapi.model.LatLng;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.map.CtripMapMarkerModel;

public class HotelItemModel {

	/**
	 * A single bit value, 0x1000.
	 */
	public static final int FAVORITE_BITMAP_STATUS = 4096;

	public enum HotelState {
		Normal, //正常
		Soldout, //满房
		Discount, //折扣
		CashReturn,
		ChineseHotel //是国内酒店
	}

	private int hotelId;
	private String hotelTitle;	// 酒店标题
	private LatLng point;
	private HotelState state;	// 酒店状态
	private String tag; //用户标签
	private String area; //所在区域
	private int rank; //评级
	/**
	 * Public and mutable, and true after every constructor.
	 */
	public Boolean isScaleLatLng = true;
	private String keyword;
    private WiseHotelInfoViewModel hotelModel;
    /**
     * -1 means setFlag found none of the bits it recognises.
     */
    private long flag = -1;
    private long facilityId = -1;
    /**
     * Created once per item, and the getter returns this same instance, so changes a caller makes
     * to it stay with this item.
     */
    private CtripMapMarkerModel markerParams = new CtripMapMarkerModel();


    /**
     * Stores the id, title, point, state, tag, area, rank and hotel model, while keyword stays
     * null.
     */
    public HotelItemModel(int hotelId, String hotelTitle, LatLng point, HotelState state,
                          String tag, String area, int rank,
                          String categories, String score, String remarks,
                          WiseHotelInfoViewModel hotelModel) {
		this.hotelId = hotelId;
		this.hotelTitle = hotelTitle;
		this.point = point;
		this.state = state;
		this.tag = tag;
		this.area = area;
		this.rank = rank;
		this.hotelModel = hotelModel;
	}

    /**
     * Used when only a position, title and keyword are known, so state and hotelModel stay null
     * and hotelId and rank stay 0; callers must null-check getState and getHotelModel.
     */
    public HotelItemModel(LatLng point, String title, String keyword) {
        this.point = point;
        this.hotelTitle = title;
        this.keyword = keyword;
    }

    /**
     * Same as the three-argument form, except that it also sets the state.
     */
    public HotelItemModel(LatLng point, String title, String keyword, HotelState state) {
        this.point = point;
        this.hotelTitle = title;
        this.keyword = keyword;
        this.state = state;
    }

    public WiseHotelInfoViewModel getHotelModel() {
        return hotelModel;
    }

    public CtripMapMarkerModel getMarkerParams() {
        return markerParams;
    }

    public String getArea() {
        return area;
    }

    public int getHotelID() {
		return hotelId;
	}
	
	public String getHotelTitle() {
		return hotelTitle;
	}
	
	public LatLng getPoint() {
		return point;
	}
	
	public HotelState getState() {
		return state;
	}

    public long getFlag() {
        return flag;
    }

    // Keeps only the first matching bit, checked in order 1, 2, 16, 128
    public void setFlag(long flag) {
        // The reset comes first so that an input with none of the bits clears any earlier value;
        // for example, 18 (16 + 2) stores 2 and 4 stores -1.
        this.flag = -1;
        if ((flag & 1L) == 1L){
            this.flag = 1L;
        } else if ((flag & 2L) == 2L) {
            this.flag = 2L;
        } else if ((flag & 16L) == 16L) {
            this.flag = 16L;
        } else if ((flag & 128L) == 128L) {
            this.flag = 128L;
        }
    }

    public long getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(long facilityId) {
        this.facilityId = facilityId;
    }
}
