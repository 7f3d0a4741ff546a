/*
 * Groups booking details for one hotel: data source, hotel id and name, city id and name, room
 * name and a list of coordinates. Ids are INT32 and names strings, optional protobuf fields at
 * tags 1 to 6, with the coordinates at tag 7 as nested BasicCoordinate messages. The list starts
 * empty rather than null, so a hotel with no coordinates yields zero entries; id fields default to
 * 0, which looks the same as an id that really is 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * AdditionalBookInfoEntity
 */
public class AdditionalBookInfoEntity extends CtripBusinessBean implements Cloneable {
    public AdditionalBookInfoEntity()
    {
        super();
        super.realServiceCode = "";
    }

    //酒店数据来源
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelDataType = 0;
    //酒店id
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int hotelID = 0;
    //酒店名称
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String hotelName = "";
    //城市id
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int cityId = 0;
    //城市名称
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String cityName = "";
    //房间名称
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String roomName = "";
    //坐标列表
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<BasicCoordinate> coordinateItemList = new ArrayList<>();
}
