/*
 * Describes one hot search keyword: its key, type, display words, city, district and province ids,
 * and a nested HotelCommonFilterItem. Each field is protobuf-mapped with a non-null default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class TopSearchKeyword extends CtripBusinessBean implements Cloneable {
    /**
     * All of the ids in this class, including cityId, districtId and provinceId, are carried as
     * strings rather than ints.
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String iD = "";//关键字Key

    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String type = "";//关键字类型

    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String word = "";//关键字中文

    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String cityId = "";

    /**
     * The second word field, under tag 5, is sent separately from word, and this class does not
     * copy one into the other.
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String newword = "";

    /**
     * The nested filter item starts as an empty HotelCommonFilterItem, so callers can read its
     * fields without a null check.
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelCommonFilterItem item = new HotelCommonFilterItem();

    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String districtId = "";//行政区id

    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String provinceId = "";//省份id

    public TopSearchKeyword() {
        super.realServiceCode = "";
    }
}
