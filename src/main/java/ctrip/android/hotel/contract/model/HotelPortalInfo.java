/*
 * Models one portal entry: name, URL with a URL type, icon with a gif flag, action and business
 * codes, trace key and value, incentive texts with their own priority, a general priority and a
 * 64-bit bitmap. Every string ends up non-null. Some get empty defaults at declaration and the
 * rest in the constructor. Because field initializers run before the constructor body, fields set
 * in both places still end as empty strings.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPortalInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String actionCode;

    /**
     * bitmap is the only INT64 field, held in a long that starts at 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT64)
    public long bitmap = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int businessCode = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String icon;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public String incentiveDesc;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.BOOL)
    public boolean gif = false;

    /**
     * priority and incentivePriority are separate int32 values under tags 11 and 14, both 0 until
     * set.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int priority = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String incentiveText = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.INT32)
    public int incentivePriority = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String traceKey = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String traceValue = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String url = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int urlType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String incentiveTitle = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    /**
     * The constructor re-empties traceKey, traceValue and incentiveText, which are already empty
     * from their declarations. It is the only place that initializes actionCode, icon and
     * incentiveDesc, while url, name and incentiveTitle rely solely on their declaration defaults.
     */
    public HotelPortalInfo() {
        this.actionCode = "";
        this.traceKey = "";
        this.traceValue = "";
        this.icon = "";
        this.incentiveText = "";
        this.incentiveDesc = "";
        this.realServiceCode = "";
    }
}
