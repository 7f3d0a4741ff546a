/*
 * Describes one brand for the brand market: brand and group names, logo, description, star, two
 * images, an encouragement line and an icon, all as strings at tags 1 to 9.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 品牌市场的品牌介绍
 */
public class HotelBrandInfo extends CtripBusinessBean implements Cloneable {

    /**
     * String at tag 1; empty by default.
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String brandName = "";

    /**
     * String at tag 2; empty by default.
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String groupName = "";

    /**
     * Logo held as a plain string at tag 3.
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String brandLogo = "";

    /**
     * String at tag 4; empty by default.
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String brandDesc = "";

    /**
     * Star is kept as a string, not a number, so it needs parsing before any numeric use.
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String star = "";

    /**
     * Detail image string at tag 6.
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String brandDetailImage = "";

    /**
     * List image string at tag 7.
     */
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String brandListImage = "";

    /**
     * String at tag 8; empty by default.
     */
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String brandEncourage = "";

    /**
     * Icon string at tag 9; empty by default.
     */
    @ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String icon = "";


    /**
     * Sets realServiceCode empty; all nine strings keep their empty defaults.
     */
    public HotelBrandInfo() {
        super.realServiceCode = "";
    }
}
