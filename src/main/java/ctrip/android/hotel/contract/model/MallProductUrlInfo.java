/*
 * Keeps three link strings for one product, h5Url, appUrl and miniProgramUrl, in a
 * protobuf-annotated bean whose fields all start empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MallProductUrlInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String h5Url = "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String appUrl = "";

    /**
     * An empty value here looks the same as one that arrived as an empty string.
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String miniProgramUrl = "";

    public MallProductUrlInfo() {
        super.realServiceCode = "";
    }

}
