/*
 * Holds one price entry for protobuf transfer. It has a numeric price type, a nested
 * HotelTinyPriceModel with the detailed figures, and a name and description, bound to tags 1 to 4
 * in that order.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 价格信息： PriceInfoEntity
 */
public class PriceInfoEntityModel extends CtripBusinessBean implements Cloneable {

    //价格类型
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int priceType = 0;
    //价格明细
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelTinyPriceModel priceBasicInfoModel = new HotelTinyPriceModel();
    //价格名称
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String priceName = "";
    //价格描述
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String priceDesc = "";

    public PriceInfoEntityModel() {
        super();
        // Runs after super(), so this fixed code replaces whatever the base constructor assigned.
        // PriceInformatonModel and RecommendInformationModel set the same code.
        realServiceCode = "15100102";
    }
}
