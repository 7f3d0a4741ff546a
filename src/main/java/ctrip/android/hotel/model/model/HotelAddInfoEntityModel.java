/*
 * Carries extra display data for one hotel entry as public fields: distance text, a one-decimal
 * score string, voter and level text, integer mark and style values, and ranking strings. Each
 * field has a ProtoBufferField annotation binding it to one of tags 1 through 9. Only the first
 * four fields also carry a SerializeField annotation, with indexes 0, 2, 3 and 4, so the fields at
 * tags 5 to 9 appear only in the protobuf mapping. Every field starts with a non-null default, so
 * an instance read without some tags still holds empty strings, "0.0" or 0.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店扩展的一些信息
 */
public class HotelAddInfoEntityModel extends CtripBusinessBean implements Cloneable {

    /**
     * 距离说明,根据搜索附近的数据传送，数据可能是 距离A站： 68米（步行约2分钟）；距离B站： 12618米（驾车约37分钟
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 1)
    public String distanceRemark = "";

    /**
     * 带一位小数点的格式化点评
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Decimal1)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
    public String customerPoint = "0.0";

    /**
     * @备注(客人评分描述) 例如:3人超赞推荐,20人超赞推荐
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 3)
    public String customerVoter = "";

    /**
     * 点评分值等级
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 4)
    public String commentLevel = "";

    /**
     * 酒店标记
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 5)
    public int hotelMark = 0;

    /**
     * 酒店评分、特殊格式的评分描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 6)
    public String positionShowText = "";

    /*
     * 名次类型 返回数据类型用  top代表第几名   top+城市kid;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 7)
    public String rankType = "";

    /*
     * 入住、点评排名,注意一个字段,根据rankType取不同值,入住和点评的排名说明
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 8)
    public String rank = "";

    /**
     * 样式控制
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 9)
    public int displayStyle = 0;

    /**
     * Sets the inherited realServiceCode to the constant "17100101" on construction and touches no
     * other state, so every field keeps the default declared above.
     */
    public HotelAddInfoEntityModel() {
        super.realServiceCode = "17100101";
    }
}
