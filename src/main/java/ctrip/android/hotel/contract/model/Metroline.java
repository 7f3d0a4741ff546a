/*
 * Holds a metro line's title and color as two strings, mapped to protobuf tags 1 and 2 and to JSON
 * keys with the same names.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class Metroline extends CtripBusinessBean implements Cloneable {

    @JSONField(name = "title")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    /**
     * The color is kept as text, and this class does not check its format.
     */
    @JSONField(name = "color")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String color = "";

    public Metroline() {
        super.realServiceCode = "";
    }

}
