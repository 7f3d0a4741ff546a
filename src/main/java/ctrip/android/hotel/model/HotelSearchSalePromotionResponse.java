/*
 * Reply to the sale-promotion query, sharing its service code with
 * HotelSearchSalePromotionRequest. The head sits at tag 255, and the result code, message and
 * promotion list sit at tags 1 to 3. Fields missing from the reply keep these defaults.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelSearchSalePromotionEntity;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 查询优惠信息
 *
 */
public class HotelSearchSalePromotionResponse extends CtripBusinessBean implements Cloneable {
    public HotelSearchSalePromotionResponse() {
        super.realServiceCode = "17704001";
    }

    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * Empty until a reply fills it, so an empty list can mean either no promotions or that the
     * field was not sent.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelSearchSalePromotionEntity> hotelSearchSalePromotionEntityList = new ArrayList<HotelSearchSalePromotionEntity>();
}
