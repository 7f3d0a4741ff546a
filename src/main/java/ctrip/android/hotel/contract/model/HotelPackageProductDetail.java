/*
 * Describes one item inside a package product: an integer type, a key string, small and big icon
 * URLs, a base room name with its images, and a list of CalendarItem entries. Instances fill the
 * productDetails list of HotelPackageProductBaseInfo, and every field starts non-null.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPackageProductDetail extends CtripBusinessBean implements Cloneable {
    @JSONField(name="Type",serialize=true)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type = 0;

    @JSONField(name="Key",serialize=true)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String key = "";

    @JSONField(name="SmallIconUrl",serialize=true)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String smallIconUrl = "";

    @JSONField(name="BigIconUrl",serialize=true)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String bigIconUrl = "";

    /**
     * Repeated STRING list of images, kept apart from the single icon URL fields above.
     */
    @JSONField(name="BaseRoomImages",serialize=true)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> baseRoomImages = new ArrayList<String>();

    @JSONField(name="BaseRoomName",serialize=true)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String baseRoomName = "";

    /**
     * Each entry is a CalendarItem message. The list starts empty, not null, and keeps the
     * payload's order.
     */
    @JSONField(name="XItem",serialize=true)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<CalendarItem> xItem = new ArrayList<CalendarItem>();

    public HotelPackageProductDetail() {
        super.realServiceCode = "";
    }
}
