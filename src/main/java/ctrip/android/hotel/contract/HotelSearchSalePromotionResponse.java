/*
 * Holds the reply that shares its service code literal with HotelSearchSalePromotionRequest. It
 * has a response head at tag 255, a result code and message at tags 1 and 2, and two REPEATED
 * message lists at tags 3 and 4. The lists hold HotelSearchSalePromotionEntity and
 * HotelCategoryRecommendEntity items.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelCategoryRecommendEntity;
import ctrip.android.hotel.contract.model.HotelSearchSalePromotionEntity;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
  * 酒店预搜活动列表
 */
public class HotelSearchSalePromotionResponse extends CtripBusinessBean implements Cloneable{

    /**
     * Sets the same realServiceCode literal as the matching request bean. Both lists start empty
     * on a new instance, so loops over them need no null check, and zero entries look the same as
     * an untouched list.
     */
    public HotelSearchSalePromotionResponse() {
        realServiceCode = "17704001";
    }
    /** 报文头 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE )
    public ResponseHead head = new ResponseHead();

    /** result */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32 )
    public int result = 0;

    /** resultMessage */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING )
    public String resultMessage = "";

    /** hotelSearchSalePromotionEntityList */
    @ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE )
    public ArrayList<HotelSearchSalePromotionEntity> hotelSearchSalePromotionEntityList = new ArrayList<HotelSearchSalePromotionEntity>();

    /** hotelCategoryRecommendList */
    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE )
    public ArrayList<HotelCategoryRecommendEntity> hotelCategoryRecommendList = new ArrayList<HotelCategoryRecommendEntity>();
}
