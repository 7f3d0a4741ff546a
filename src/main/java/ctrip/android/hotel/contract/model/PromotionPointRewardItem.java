/*
 * Models one points-redemption option as a CtripBusinessBean mapped by ProtoBufferField tags 1 to
 * 9, combining scalar counts with a nested PriceDetailEffect message and three REPEATED lists of
 * extension entries, tag information and effect-time strings.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class PromotionPointRewardItem extends CtripBusinessBean implements Cloneable {

    //积分兑换项id
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int rewardId = 0;

    //消耗的积分数量
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int costPoints = 0;

    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int useLimited = 0;

    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int useQuantity = 0;

    /**
     * Each new item gets its own PriceDetailEffect instead of null.
     */
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public PriceDetailEffect priceDetailEffect = new PriceDetailEffect();

    /**
     * REPEATED fields are created as empty raw ArrayLists, so an item with no extension
     * parameters, tags or effect times has empty lists rather than null.
     */
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<Extention> extendParameters = new ArrayList();

    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelTagInformation> rewardTags = new ArrayList();

    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> effectTime = new ArrayList();

    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String freeTitle = "";

    /**
     * Leaves realServiceCode empty.
     */
    public PromotionPointRewardItem() {
        super();
        this.realServiceCode = "";
    }

}
