/*
 * Holds one promotion entry as flat fields: two int counts, display strings, tracking strings and
 * an end time kept as text. Each field carries a ProtoBufferField annotation whose tags run 1 to
 * 13 in declaration order, and the constructor gives every string an empty value and every int
 * zero, so a fresh instance never holds null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelSearchSalePromotionModel extends CtripBusinessBean implements Cloneable {
    /**
     * row and columns are plain ints with no range check here; both start at zero.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int row;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int columns;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String imageURL;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String targetURL;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String title;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int titleStyle;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String subTitle;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String buriedPoint;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String traceKey;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String traceValue;
    /**
     * endTime is kept as a STRING field; nothing in this class parses or validates it as a date.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String endTime;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String hotelName;
    /**
     * Tags 1 to 13 are all taken, so an added field needs tag 14 or higher to stay distinct from
     * the existing ones.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String backgroundImageURL;

    /**
     * Sets all thirteen annotated fields plus the inherited realServiceCode, which stays empty for
     * this bean.
     */
    public HotelSearchSalePromotionModel() {
        this.row = 0;
        this.columns = 0;
        this.imageURL = "";
        this.targetURL = "";
        this.title = "";
        this.titleStyle = 0;
        this.subTitle = "";
        this.buriedPoint = "";
        this.traceKey = "";
        this.traceValue = "";
        this.endTime = "";
        this.hotelName = "";
        this.backgroundImageURL = "";
        this.realServiceCode = "";
    }
}
