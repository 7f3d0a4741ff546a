/*
 * Carries a paged hotel query for one city, made up of a city id and name, coordinates, a page
 * index, a tab id, search settings, filters and a list of hotel ids. It is built the same way as
 * the list search request: annotated public fields map to protobuf tags, and all of them start as
 * empty, zero or new objects. The constructor sets a service code that is different from the one
 * the list search uses.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * The longitude and latitude fields are STRING fields, not numeric ones, so callers must turn
 * coordinates into text before setting them.
 */
public class HotelMainPagePinterestRequest extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RequestHead head = new RequestHead();
    
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int serviceVersion = 0;
    
    //城市id
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityId = 0;
    
    //经度
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String longitude = "";
    
    //纬度
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String latitude = "";
    
    //酒店类型
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelType = 0;
    
    //城市名
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityName = "";
    
    //sessionId
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String sessionId = "";
    
    //页码
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int pageIndex = 0;
    
    //tabId
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String tabId = "";
    
    //searchSettings 搜索设置
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelSearchSetting searchSetting = new HotelSearchSetting();
    
    //房屋数
    @ProtoBufferField(tag = 11, type = Datatype.INT32, label = Label.OPTIONAL)
    public int roomQuantity = 0;
    
    /**
     * Each HotelConfiguration in the list becomes one tag 13 entry.
     */
    @ProtoBufferField(tag = 13, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelConfiguration> clientConfigs = new ArrayList<HotelConfiguration>();
    
    /**
     * This uses the same filter type as the list search's queryFilter, but here it goes under tag
     * 14.
     */
    @ProtoBufferField(tag = 14, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelCommonFilterData> queryFilter = new ArrayList<HotelCommonFilterData>();
    
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String paraInfo = "";
    
    /**
     * The list holds Integer because Java generics cannot hold int. Each element is sent as one
     * INT32 entry under tag 16.
     */
    @ProtoBufferField(tag = 16, type = Datatype.INT32, label = Label.REPEATED)
    public ArrayList<Integer> hotelIds = new ArrayList<Integer>();
    
    /**
     * Set separately from hotelIds. Nothing in this class keeps it equal to hotelIds.size().
     */
    @ProtoBufferField(tag = 17, type = Datatype.INT32, label = Label.OPTIONAL)
    public int totalItemSize = 0;
    
    
	/** Constructor*/
    public HotelMainPagePinterestRequest()
    {
        // 设置对应contoller的servicecode
        super.realServiceCode = "17102702";
    }
}
