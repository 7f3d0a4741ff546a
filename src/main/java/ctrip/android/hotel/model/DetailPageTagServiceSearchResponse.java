/*
 * Response body for the same service code as DetailPageTagServiceSearchRequest, holding a single
 * repeated list of tag service entries.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.DetailTagExtendServiceBasicInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class DetailPageTagServiceSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Repeated protobuf message field. The list starts empty rather than null, so callers can
     * iterate it without a null check unless it is replaced.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "DetailTagExtendServiceBasicInfo", type = SerializeType.List)
    public ArrayList<DetailTagExtendServiceBasicInfo> tabBasicInfoList = new ArrayList<>();

    public DetailPageTagServiceSearchResponse() {
        super.realServiceCode = "15005003";
    }
}
