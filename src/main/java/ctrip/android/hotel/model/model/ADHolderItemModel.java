/*
 * Describes one advertisement slot item: text, image and link strings plus an integer position and
 * size, with protobuf tags 1 to 11 and every field optional. Strings default to empty and integers
 * to zero, so no field reads as null right after construction.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ADHolderItemModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1,type = Datatype.STRING,label = Label.OPTIONAL)
    public String id = "";
    @ProtoBufferField(tag = 2,type = Datatype.STRING,label = Label.OPTIONAL)
    public String icon = "";
    @ProtoBufferField(tag = 3,type = Datatype.STRING,label = Label.OPTIONAL)
    public String url = "";
    /**
     * position, height and width are the only integer fields; each starts at 0, so a zero here may
     * simply mean the value was never set.
     */
    @ProtoBufferField(tag = 4,type = Datatype.INT32,label = Label.OPTIONAL)
    public int position = 0;
    @ProtoBufferField(tag = 5,type = Datatype.STRING,label = Label.OPTIONAL)
    public String desc = "";
    @ProtoBufferField(tag = 6,type = Datatype.STRING,label = Label.OPTIONAL)
    public String action = "";
    @ProtoBufferField(tag = 7,type = Datatype.INT32,label = Label.OPTIONAL)
    public int height = 0;
    @ProtoBufferField(tag = 8,type = Datatype.INT32,label = Label.OPTIONAL)
    public int width = 0;
    @ProtoBufferField(tag = 9,type = Datatype.STRING,label = Label.OPTIONAL)
    public String subIcon = "";
    @ProtoBufferField(tag = 10,type = Datatype.STRING,label = Label.OPTIONAL)
    public String cityName = "";
    @ProtoBufferField(tag = 11,type = Datatype.STRING,label = Label.OPTIONAL)
    public String title = "";

    public ADHolderItemModel() {
        realServiceCode = "17600201";
    }
}
