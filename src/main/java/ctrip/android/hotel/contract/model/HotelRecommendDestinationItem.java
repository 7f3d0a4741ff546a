/*
 * Describes one recommended destination: its dest keyword, city ID and name, POI strings, a
 * recommendation reason, an image URL and a hybrid page URL. pois is the one repeated field and
 * starts as an empty list, so a destination without POIs yields zero entries, not null. cityID
 * defaults to 0 when absent.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelRecommendDestinationItem extends CtripBusinessBean implements Cloneable
{
    //H5的关键词搜索的是dest
    @ProtoBufferField (tag=1, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String dest = "";
    
    //id
    @ProtoBufferField (tag=2, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cityID = 0;
    
    //城市名称
    @ProtoBufferField (tag=3, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cityName = "";
    
    //POI列表
    @ProtoBufferField (tag=4, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> pois = new ArrayList<String>();
    
    //推荐理由
    @ProtoBufferField (tag=5, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String rcdReason = "";
    
    //图片url
    @ProtoBufferField (tag=6, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String pic = "";
    
    //H5的activity的跳转url
    @ProtoBufferField (tag=7, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hybridUrl = "";
    
    public HotelRecommendDestinationItem ()
    {
        super.realServiceCode = "";
    }
}
