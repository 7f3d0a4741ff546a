/*
 * Returns domestic and oversea destination lists at tags 3 and 4, both of PopularDestination, for
 * the service code shared with PopularDestinationListRequest. Unlike most responses here it has no
 * ResponseHead field, so tag 255 is unused and only the result code and message report status.
 * Both lists start empty and are separate objects.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.PopularDestination;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PopularDestinationListResponse extends CtripBusinessBean implements Cloneable {
    public PopularDestinationListResponse() {
        super.realServiceCode = "17000708";
    }

    /**
     * 返回码
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * 结果信息
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * 国内热门目的地
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PopularDestination> popularDestinationList = new ArrayList<>();

    /**
     * 海外热门目的地
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PopularDestination> overseaPopularDestinationList = new ArrayList<>();
}
