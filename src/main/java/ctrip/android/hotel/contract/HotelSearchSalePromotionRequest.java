/*
 * Builds a request as a protobuf-mapped bean: a request head at tag 255, then service version,
 * city ID, an overseas flag, check-in and check-out dates, A/B experiment results, country type,
 * district ID and province ID at tags 1 to 9. Every field starts at 0, false, an empty string or
 * an empty list, and any field the caller leaves alone keeps that value.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
  * 酒店预搜活动列表
 */
public class HotelSearchSalePromotionRequest extends CtripBusinessBean implements Cloneable{

    /**
     * Only realServiceCode is set here. Its literal is the same one
     * HotelSearchSalePromotionResponse sets, and all payload fields keep their declared defaults.
     */
    public HotelSearchSalePromotionRequest() {
        // checkInDate and checkOutDate are plain strings with no format check in this class.
        // cityID, districtId and provinceId are INT32 fields starting at 0, so an unset ID and an
        // explicit 0 look the same.
        realServiceCode = "17704001";
    }
    /** 报文头 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE )
    public RequestHead head = new RequestHead();

    /** 服务版本 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32 )
    public int serviceVersion = 0;

    /** cityId */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32 )
    public int cityID = 0;

    /** isOverSea */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.BOOL )
    public boolean isOverSea = false;

    /** checkInDate */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING )
    public String checkInDate = "";

    /** checkOutDate */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING )
    public String checkOutDate = "";

    /** abtResults */
    @ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE )
    public ArrayList<ABExperiment> abtResults = new ArrayList<ABExperiment>();

    /** countryType */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32 )
    public int countryType = 0;

    /** districtId */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32 )
    public int districtId = 0;

    /** provinceId */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.INT32 )
    public int provinceId = 0;
}
