/*
 * Carries the reply to the home page guess-you-like waterfall query. It holds a response head, a
 * status code and message, a session ID and a page count, along with lists of tabs, hotels,
 * articles, awards, business zones, flagship entries and brand ads. Each field maps to a protobuf
 * tag through ProtoBufferField and starts as a non-null empty value. The constructor sets the same
 * service code as HotelMainPagePinterestRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.BrandAdInfo;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.contract.model.HotelFlagShipItem;
import ctrip.android.hotel.contract.model.HotelInformation;
import ctrip.android.hotel.contract.model.HotelMainPageTabItem;
import ctrip.android.hotel.contract.model.HotelToOneEndItem;
import ctrip.android.hotel.contract.model.RecommendAward;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * HotelMainPagePinterest response
 */
public class HotelMainPagePinterestResponse extends CtripBusinessBean implements Cloneable{

    public HotelMainPagePinterestResponse(){
        // This matches the code string set by HotelMainPagePinterestRequest, so the request and
        // the response share one service code value.
        super.realServiceCode = "17102702";
    }
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();
    //业务处理结果
    @ProtoBufferField(tag = 1, type = Datatype.INT32,label = Label.OPTIONAL)
    public int result = 0;
    //业务处理信息
    @ProtoBufferField(tag = 2, type = Datatype.STRING,label = Label.OPTIONAL)
    public String resultMessage = "";
    /**
     * This is a string at tag 3 here, while the request sends its sessionId at tag 7. Tags are
     * numbered per message, so the same name can carry different numbers.
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING,label = Label.OPTIONAL)
    public String sessionId = "";
    /**
     * The page count is an INT32 that defaults to 0, and this class does not compute it from any
     * list.
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32,label = Label.OPTIONAL)
    public int pageCount = 0;
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelMainPageTabItem> tabNameList = new java.util.ArrayList<>();
    /**
     * Each list below is created empty, so a reply that fills only some of them leaves the rest at
     * size 0 rather than null.
     */
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelInformation> hotelInfoList = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelToOneEndItem> hotelArticleList = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<RecommendAward> recommendAwardList = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelBussinessZoneItem> hotelBussinessZoneItemList = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelFlagShipItem> hotelFalgShipInfo = new java.util.ArrayList<>();
    /**
     * The brand ad list at tag 11 is the last field. Tags 1 to 11 are used without gaps, and the
     * head stays apart at 255.
     */
    @ProtoBufferField(tag = 11, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<BrandAdInfo> brandAdInfo = new java.util.ArrayList<>();

}
