/*
 * Describes a recommended city for direct search: a city id and name, a province name and a
 * country name, a domestic flag, a keyword and a distance remark. All seven fields are optional
 * protobuf scalars or strings and none is a nested message.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * The distance remark is ready-made text and no numeric distance is kept here, so nothing can be
 * sorted or recomputed by distance from this object alone.
 */
public class DirectSearchRecommendCity
    extends CtripBusinessBean implements Cloneable {
    public DirectSearchRecommendCity() {
        // Leaves the inherited service code empty.
        super.realServiceCode = "";
    }

    /**
     * 城市ID
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int cityID = 0;

    /**
     * 城市名称
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String cityName = "";

    /**
     * 省名称
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String provinceName = "";

    /**
     * 是否国内
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.BOOL
        , label = ProtoBufferField.Label.OPTIONAL)
    public boolean isDomestic = false;

    /**
     * 关键词
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String keyword = "";

    /**
     * 国家名称
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String countryName = "";

    /**
     * 距离备注
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String distanceRemark = "";
}
