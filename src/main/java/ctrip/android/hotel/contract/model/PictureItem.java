/*
 * Wraps a single picture URL as a bean that can be filled either from protobuf tag 1 or from the
 * JSON key pictureUrl.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PictureItem extends CtripBusinessBean implements Cloneable {

    @JSONField(name = "pictureUrl")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String pictureUrl;

    /**
     * pictureUrl starts as empty text rather than null.
     */
    public PictureItem() {
        this.pictureUrl = "";
        super.realServiceCode = "";
    }

}
