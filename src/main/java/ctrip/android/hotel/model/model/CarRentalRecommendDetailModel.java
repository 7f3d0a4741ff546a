/*
 * Holds the parameters of one recommended vehicle for a pickup service: gear, luggage count,
 * passenger count and one further string, cGName. The two counts are Int4 fields marked require =
 * true. The strings are optional Dynamic fields, so a default instance has counts of 0 and empty
 * strings.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @description: 接车推荐车型推荐参数详情
 */
public class CarRentalRecommendDetailModel extends CtripBusinessBean implements Cloneable {
    /*档位*/
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String gear = "";
    /*车辆对应的行李箱数*/
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int luggageCount = 0;
    /*车辆对应的载客数*/
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int peopleCount = 0;
    /**
     * cGName has no description of its own; it is the optional string at SerializeField index 3
     * and protobuf tag 4, and it defaults to an empty string.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String cGName = "";

    /**
     * Sets only the inherited service code; the counts stay 0 and the strings stay empty until
     * filled.
     */
    public CarRentalRecommendDetailModel() {
        // Fixed service code for this recommendation detail bean.
        super.realServiceCode = "15004401";
    }

}
