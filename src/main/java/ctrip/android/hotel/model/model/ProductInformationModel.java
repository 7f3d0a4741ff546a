/*
 * Groups recommended products under one header. productType picks the kind from its format: 1
 * group buying, 2 tickets, 3 overseas shopping, 4 leisure activities, 5 fine dining, 6 car rental,
 * 7 attraction and hotel picks on the hotel detail page. Title and an optional list URL head the
 * section, and productDetailList carries ProductDetailModel entries as a repeated protobuf
 * message.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ProductInformationModel extends CtripBusinessBean implements Cloneable {

    //产品类型
    @SerializeField(require = true, serverType = "", format = "1=团购;2=门票;3=海购;4=玩乐;5=高端美食;6=租车服务 ;7=酒店详情页景酒推荐", index = 0, type = SerializeType.Int4, length = 0)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int productType = 0;
    //标题
    @SerializeField(require = true, serverType = "", format = "", index = 1, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";
    //列表页url
    @SerializeField(require = false, serverType = "", format = "", index = 2, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String productListUrl = "";
    //产品详情集合
    @SerializeField(require = false, serverType = "ProductDetail", format = "", index = 3, type = SerializeType.List, length = 0)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<ProductDetailModel> productDetailList = new ArrayList<ProductDetailModel>();

    /**
     * The list starts empty rather than null, and productType starts at 0, which is outside the
     * listed codes.
     */
    public ProductInformationModel() {
        super();
        realServiceCode = "15004401";
    }
}
