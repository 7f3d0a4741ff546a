/*
 * Carries the query for the waterfall of guess-you-like hotel recommendations on the hotel search
 * home page. It sends city and coordinates, a page index, a tab, a session, search settings,
 * client configurations, filters and a list of hotel IDs. ProtoBufferField binds each field to a
 * protobuf tag. The constructor sets the inherited service code to the same string used by
 * HotelMainPagePinterestResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 主搜首页猜你喜欢瀑布流推荐。
 */
public class HotelMainPagePinterestRequest extends CtripBusinessBean implements Cloneable{

    public HotelMainPagePinterestRequest(){
        // This is the same code string that HotelMainPagePinterestResponse assigns, so the request
        // and the response share one service code value.
        super.realServiceCode = "17102702";
    }
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public RequestHead head = new RequestHead();
    /**
     * The default is 0, so an instance sent without setting it carries version 0.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32,label = Label.OPTIONAL)
    public int serviceVersion = 0;
    //城市ID
    @ProtoBufferField(tag = 2, type = Datatype.INT32,label = Label.OPTIONAL)
    public int cityId = 0;
    //经度
    @ProtoBufferField(tag = 3, type = Datatype.STRING,label = Label.OPTIONAL)
    public String longitude = "";
    //纬度
    @ProtoBufferField(tag = 4, type = Datatype.STRING,label = Label.OPTIONAL)
    public String latitude = "";
    //国内/国际
    @ProtoBufferField(tag = 5, type = Datatype.INT32,label = Label.OPTIONAL)
    public int hotelType = 0;
    //城市名
    @ProtoBufferField(tag = 6, type = Datatype.STRING,label = Label.OPTIONAL)
    public String cityName = "";
    @ProtoBufferField(tag = 7, type = Datatype.STRING,label = Label.OPTIONAL)
    public String sessionId = "";
    /**
     * The index starts at 0 and is never advanced by this class; the caller sets it for each page
     * requested.
     */
    @ProtoBufferField(tag = 8, type = Datatype.INT32,label = Label.OPTIONAL)
    public int pageIndex = 0;
    @ProtoBufferField(tag = 9, type = Datatype.STRING,label = Label.OPTIONAL)
    public String tabId = "";
    //搜索条件
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public HotelSearchSetting searchSetting = new HotelSearchSetting();
    /**
     * The room count defaults to 0 and is not checked here, so any int, including 0 or a negative
     * value, can be set and sent.
     */
    @ProtoBufferField(tag = 11, type = Datatype.INT32,label = Label.OPTIONAL)
    public int roomQuantity = 0;
    @ProtoBufferField(tag = 13, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelConfiguration> clientConfigs = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 14, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelCommonFilterData> queryFilter = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 15, type = Datatype.STRING,label = Label.OPTIONAL)
    public String paraInfo = "";
    /**
     * Repeated INT32 values are held as boxed Integer objects in an ArrayList, one element per
     * hotel ID, in the order they are added.
     */
    @ProtoBufferField(tag = 16, type = Datatype.INT32,label = Label.REPEATED)
    public java.util.ArrayList<java.lang.Integer> hotelIds = new java.util.ArrayList<>();
    /**
     * Tag 12 is not used in this class, so the tags jump from 11 to 13.
     */
    @ProtoBufferField(tag = 17, type = Datatype.INT32,label = Label.OPTIONAL)
    public int totalItemSize = 0;

}
