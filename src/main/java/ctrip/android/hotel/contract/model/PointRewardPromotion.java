/*
 * Groups one points promotion's id, selectable-item count, display type and list of
 * PromotionPointRewardItem entries for protobuf mapping.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PointRewardPromotion extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int promotionID; //promotionID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int chooseItemCount; //可选项目
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PromotionPointRewardItem> promotionPointRewardItem; //promotion Item
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int showType; //第一个积分翻倍活动的类型

    public PointRewardPromotion()
    {
        super.realServiceCode = "";
        promotionID = 0;
        chooseItemCount = 0;
        // An empty list rather than null, so code can loop over the items of a promotion that
        // arrived without any.
        promotionPointRewardItem = new ArrayList<PromotionPointRewardItem>();
        showType = 0;

    }
}
