/*
 * Carries the in-hotel dining reply and is matched to InHotelFoodRequest by service code. It holds
 * two lists, restaurant entries and food entities, plus two links and a header title. It declares
 * no result or resultMessage field of its own, so any status comes from the head. Lists start
 * empty and strings empty.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelInFoodEntity;
import ctrip.android.hotel.contract.model.HotelRestaurantInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 酒店内餐饮
 * @see protocalID 15500102
 */
public class InHotelFoodResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The head is on tag 255, outside body tags 1 to 5.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * 餐饮信息
     */

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelRestaurantInfo> hotelRestaurantInfos = new ArrayList<>();

    /**
     * The second list on tag 2 holds HotelInFoodEntity items, distinct from the
     * HotelRestaurantInfo list on tag 1.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelInFoodEntity> inHotelFoods = new ArrayList<>();

    /**
     * h5链接
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String h5Url = "";

    /**
     * app链接
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String appUrl = "";

    /**
     * 头部标题
     */

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String topTitle = "";

    /**
     * Same code as InHotelFoodRequest.
     */
    public InHotelFoodResponse() {
        this.realServiceCode = "15500102";
    }
}
