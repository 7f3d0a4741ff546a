/*
 * Request for sale-promotion information for a city and a stay, built as protobuf-annotated public
 * fields with the service code that HotelSearchSalePromotionResponse also sets. Callers set the
 * city, overseas flag, dates and A/B results before the bean is encoded, and any field left
 * untouched goes out with its default.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 查询优惠信息
 *
 */
public class HotelSearchSalePromotionRequest extends CtripBusinessBean implements Cloneable {
    public HotelSearchSalePromotionRequest() {
        super.realServiceCode = "17704001";
    }

    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    /**
     * Plain int defaulting to 0, so an unset version is sent as zero.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int serviceVersion = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cityID = 0;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isOverSea = false;

    /**
     * The dates are free strings with no format check in this bean, so callers must supply
     * whatever format the service expects.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate = "";

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkOutDate = "";

    /**
     * Repeated ABExperiment messages, one per entry, starting empty rather than null.
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<ABExperiment> abtResults = new ArrayList<ABExperiment>();
}
