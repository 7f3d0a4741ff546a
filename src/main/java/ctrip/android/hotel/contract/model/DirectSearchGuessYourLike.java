/*
 * Describes one guess-you-like suggestion for direct search: city, province and district ids, a
 * domestic flag, a keyword, the text to display and one filter item. An unset id reads as 0, so
 * code that reads these ids must treat 0 as "no value" and not as a real id.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * filter is created together with the object, so it is non-null on a new instance; isDomestic
 * defaults to false and the strings default to empty.
 */
public class DirectSearchGuessYourLike
    extends CtripBusinessBean implements Cloneable {
    public DirectSearchGuessYourLike() {
        // Leaves the inherited service code empty.
        super.realServiceCode = "";
    }

    /**
     * 城市id，如果有
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int cityID = 0;

    /**
     * 省份id，如果有
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int provinceID = 0;

    /**
     * 是否是国内
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.BOOL
        , label = ProtoBufferField.Label.OPTIONAL)
    public boolean isDomestic = false;

    /**
     * 关键字
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String keyword = "";

    /**
     * districtID
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int districtID = 0;

    /**
     * 城市的显示名
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String displayText = "";

    /**
     * 筛选项
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE
        , label = ProtoBufferField.Label.OPTIONAL)
    public HotelCommonFilterItem filter = new HotelCommonFilterItem();
}
