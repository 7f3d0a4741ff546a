/*
 * Carries averaged review scores: overall, average, service, facilities, dining, price and one
 * more score, custPoint. Each is declared SerializeType.Decimal with pattern #0.0 and length 8 in
 * the SerializeField format, but travels as a protobuf STRING. The scores are therefore held as
 * text and must be parsed before any arithmetic, e.g. Double.parseDouble("4.5") gives 4.5. All
 * seven fields are require = true.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @description: 点评类平均点评信息
 */
public class CommentAvgPointInformationModel extends CtripBusinessBean implements Cloneable {
    /*总体评分*/
    @SerializeField(format = "#0.0", index = 0, length = 8, require = true, serverType = "", type = SerializeType.Decimal)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String ratPoint = "0.0";
    /*平均评分*/
    @SerializeField(format = "#0.0", index = 1, length = 8, require = true, serverType = "", type = SerializeType.Decimal)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String raAtPoint = "0.0";
    /*服务*/
    @SerializeField(format = "#0.0", index = 2, length = 8, require = true, serverType = "", type = SerializeType.Decimal)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String servicePoint = "0.0";
    /*设施*/
    @SerializeField(format = "#0.0", index = 3, length = 8, require = true, serverType = "", type = SerializeType.Decimal)
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String faclPoint = "0.0";
    /*餐饮*/
    @SerializeField(format = "#0.0", index = 4, length = 8, require = true, serverType = "", type = SerializeType.Decimal)
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String ratingDining = "0.0";
    /*价格*/
    @SerializeField(format = "#0.0", index = 5, length = 8, require = true, serverType = "", type = SerializeType.Decimal)
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String ratingPrice = "0.0";
    /**
     * custPoint has no description of its own and defaults to "-1", while every other score
     * defaults to "0.0". A fresh instance can therefore be told apart here from a zero score, and
     * code testing for the unset value must compare with "-1".
     */
    @SerializeField(format = "#0.0", index = 6, length = 8, require = true, serverType = "", type = SerializeType.Decimal)
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String custPoint = "-1";

    /**
     * Builds the instance with all scores at their string defaults; nothing is parsed or validated
     * here.
     */
    public CommentAvgPointInformationModel() {
        // Writes this bean's service code into the inherited field.
        super.realServiceCode = "15100501";
    }

}
