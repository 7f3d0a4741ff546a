/*
 * Holds the core facts of one presale hotel product under protobuf tags 1 to 20. These cover
 * identity, names and pictures, sales counters and status, a start and end time, room data and a
 * nested DateRangeInfo for the valid dates. Nothing in the class derives one field from another;
 * each value is stored exactly as decoded. PreSaleProductInfo wraps one of these as its basicInfo.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PreSaleProductBasicItem extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int productId;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String productName;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String picUrl;

    /**
     * soldQuantity and isSoldOut are separate fields. A product can carry isSoldOut false with any
     * count, because no rule here links them.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int soldQuantity;

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isSoldOut;

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int nights;

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isCouponAvailable;

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String roomName;

    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String xItemInfo;

    /**
     * saleStatus is an int with no values declared in this class, and it is independent of
     * isSoldOut.
     */
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int saleStatus;

    /**
     * Tags 11 and 12 are INT64, so the fields are Java longs. Tag 11 is the end time and tag 12
     * the start time, so the order of the tags is the reverse of the time order.
     */
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long endMilliseconds;

    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long startMilliseconds;

    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int roomId;

    /**
     * picUrls (tag 14, repeated) sits alongside the single picUrl (tag 3), and this class does not
     * keep the two in agreement.
     */
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> picUrls;

    /**
     * effectiveDateInfo is a nested message, and the constructor gives it its own DateRangeInfo.
     */
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public DateRangeInfo effectiveDateInfo;

    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int storeRange;

    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int productType;

    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isHaveUnsuitableDate;

    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int level2Id;

    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String roomCodeDesc;

    /**
     * Every int and long starts at 0, every boolean at false and every string at empty text, while
     * picUrls and effectiveDateInfo get new instances.
     */
    public PreSaleProductBasicItem() {
        this.productId = 0;
        this.productName = "";
        this.picUrl = "";
        this.soldQuantity = 0;
        this.isSoldOut = false;
        this.nights = 0;
        this.isCouponAvailable = false;
        this.roomName = "";
        this.xItemInfo = "";
        this.saleStatus = 0;
        // The 0 literals widen to long for endMilliseconds and startMilliseconds, so both times
        // start at 0.
        this.endMilliseconds = 0;
        this.startMilliseconds = 0;
        this.roomId = 0;
        this.picUrls = new ArrayList<String>();
        this.effectiveDateInfo = new DateRangeInfo();
        this.storeRange = 0;
        this.productType = 0;
        this.isHaveUnsuitableDate = false;
        this.level2Id = 0;
        this.roomCodeDesc = "";
        super.realServiceCode = "";
    }

}
