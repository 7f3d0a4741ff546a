/*
 * Describes one content module as an INT32 module type and a repeated list of text lines to
 * display, held as protobuf fields 1 and 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class Modal extends CtripBusinessBean implements Cloneable {
    /**
     * The default 0 is the invalid type among the listed values, so a new instance stays invalid
     * until a type is set.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)

    public int moldelType = 0;    //模块类型,0-无效，1-图片模块 2-热门属性 3-价格不匹配
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.STRING)

    public ArrayList<String> textContent = new ArrayList<>();    //要显示的内容

    public Modal() {
        this.realServiceCode = "";
    }
}
