/*
 * Carries the request for the home-page entrance combination: a domestic/overseas flag, a city,
 * stay dates, A/B experiment results and a child count. Only protobuf tags are declared, so tags 1
 * to 6 plus 255 for the head fix the binary layout. The dates are plain strings whose format this
 * class does not check. HotelPortalCombinationResponse is linked by the same service code.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 首页金刚位组合入口
 * @see protocalID 15500103
 */
public class HotelPortalCombinationRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The head is on tag 255, away from the body tags.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * 1海外0国内
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.BOOL)
    public boolean isOverSea = false;

    /**
     * 城市ID
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;

    /**
     * 入住时间
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    /**
     * 离店时间
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";

    /**
     * 实验结果集合
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ABExperiment> abtResults = new ArrayList<>();

    /**
     * Stays 0 when the caller sets nothing.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int childNum = 0;

    /**
     * Shares its service code with HotelPortalCombinationResponse.
     */
    public HotelPortalCombinationRequest() {
        this.realServiceCode = "15500103";
    }
}
