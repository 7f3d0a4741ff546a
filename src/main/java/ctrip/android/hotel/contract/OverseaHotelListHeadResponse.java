/*
 * Reply bean for the overseas list header: a header, result and message, three URL strings and a
 * repeated list of city recommendation titles. The URL fields default to empty strings, so reading
 * code should treat "" as absent before loading an image or opening a link.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.CityRecommendTitleItem;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class OverseaHotelListHeadResponse extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1,type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2,type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    /**
     * backGroundPicUrl, jumpUrl and titlePicUrl sit at tags 3 to 5; none is checked for form.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3,type = ProtoBufferField.Datatype.STRING)
    public String backGroundPicUrl = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4,type = ProtoBufferField.Datatype.STRING)
    public String jumpUrl = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5,type = ProtoBufferField.Datatype.STRING)
    public String titlePicUrl = "";
    /**
     * The title list starts empty, never null, on a fresh bean.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<CityRecommendTitleItem> cityRecommendTitleList = new ArrayList<CityRecommendTitleItem>();
    public OverseaHotelListHeadResponse() {
        // Same code string as OverseaHotelListHeadRequest.
        this.realServiceCode = "15100108";
    }
}
