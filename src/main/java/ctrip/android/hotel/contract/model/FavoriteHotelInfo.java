/*
 * Bean holding a favoriteTime and a startPrice, both optional strings on protobuf tags 1 and 2,
 * with fastjson keys equal to the field names.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FavoriteHotelInfo extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "favoriteTime")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String favoriteTime = "";
    /**
     * The price is kept as text, so any arithmetic or comparison needs parsing first.
     */
    @JSONField(name = "startPrice")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String startPrice = "";

    public FavoriteHotelInfo() {
        this.realServiceCode = "";
    }
}
