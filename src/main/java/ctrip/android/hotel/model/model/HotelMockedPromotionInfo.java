/*
 * Holds a promotion amount as a PriceType together with a title and subtitle, as ProtoBufferField
 * tags 1 to 3, under the same service code as HotelRoomlListSearchV2Response.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelMockedPromotionInfo extends CtripBusinessBean implements Cloneable{

    public HotelMockedPromotionInfo() {
        super.realServiceCode = "17100202";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.Price)
    public PriceType promotionAmount = new PriceType();
    /**促销标题 例：闪住立减 */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String promotionMainDescription = "";
    /**促销副标题 例：下单选闪住 */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String promotionSubDescription = "";

    @Override
    public HotelMockedPromotionInfo clone() {
        HotelMockedPromotionInfo sr = null;
        try {
            // super.clone() is the only copy step, so the copy holds the same promotionAmount
            // PriceType reference as the original; any exception is discarded with nothing
            // printed, and null is returned.
            sr = (HotelMockedPromotionInfo) super.clone();
        }catch (Exception e){}
        return sr;
    }
}
