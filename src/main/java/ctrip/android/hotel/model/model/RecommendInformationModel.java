/*
 * Tells why results were recommended and which search filters were dropped to produce them.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class RecommendInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Per its format, 1 means price conflict and 2 means recommendation for no results. The
     * default 0 is neither.
     */
    @SerializeField(require = true, serverType = "", format = "1：价格冲突 2：无结果推荐", index = 0, type = SerializeType.Int4, length = 0)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int recommendType = 0;

    /**
     * A bit set from the format: 1 price, 2 star rating, 4 brand, 8 location, 16 facilities, 32
     * all. For example, 9 is 8|1, meaning the location and price filters were removed.
     */
    @SerializeField(require = true, serverType = "", format = "位操作：;1 = 去除价格;   ;2 = 去除星级;                       4 = 去除品牌;                       8 = 去除位置;                        16 = 去除设施;                      32 = 去除全部;", index = 1, type = SerializeType.Int10, length = 0)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int eliminateConditionItems = 0;

    public RecommendInformationModel() {
        super();
        realServiceCode = "15100102";
    }
}
