/*
 * Carries one hotel policy entry as a type code, a title and a text value. Each field has both a
 * protobuf tag and a SerializeField index, with the index always one less than the tag.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelPolicyInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format lists the codes: 1 check-in and check-out times, 2 cancellation policy, 3
     * identity documents, 4 children, 5 breakfast, 6 pets, 7 credit card authorization. The field
     * starts at 0.
     */
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    @SerializeField(index = 0, format = "1=入店和离店时间描述;2=取消客房政策;3=证件说明;4=儿童说明;5=早餐说明;6=宠物说明;7=信用卡授权说明", type = SerializeType.Int4, require = true, length = 0, serverType = "")
    public int itemType = 0;
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = true, format = "", length = 0, serverType = "")
    public String itemTitle = "";
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = true, format = "", length = 0, serverType = "")
    public String itemValue = "";

    /**
     * Uses the same service code as HotelPopularRankInfoModel.
     */
    public HotelPolicyInformationModel() {
        super.realServiceCode = "15100202";
    }
}
