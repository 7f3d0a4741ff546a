/*
 * Carries the reply for the home-page entrance combination and is matched to
 * HotelPortalCombinationRequest by service code. It holds a status code and message and two lists
 * of the same entity type: the entrance list and the home-stay and rental page data. Both lists
 * start empty, so an unset reply yields no entries rather than null.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelPortalCombinationEntity;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 首页金刚位组合入口
 * @see protocalID 15500103
 */
public class HotelPortalCombinationResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The head is on tag 255, outside body tags 1 to 4.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * 返回值。0表示正常，其它表示出错。
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * 返回错误信息。
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * 金刚位入口列表
     */

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelPortalCombinationEntity> portalCombinationEntityList = new ArrayList<>();

    /**
     * 民宿和长短租首页data
     */

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelPortalCombinationEntity> homeStayAndLongShortRentPortal = new ArrayList<>();

    /**
     * Same code as HotelPortalCombinationRequest.
     */
    public HotelPortalCombinationResponse() {
        this.realServiceCode = "15500103";
    }
}
