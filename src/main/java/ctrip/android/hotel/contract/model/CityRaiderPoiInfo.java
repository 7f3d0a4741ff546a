/*
 * Aggregates six strings and five repeated fields at tags 1 to 11. One repeated field is a list of
 * plain strings; the other four are lists of HotelTagInformation, CityRaiderNearbyInfo,
 * CityRaiderGuardSpeechInfo and CityRaiderSimilarSpotRecommend sub-messages. The constructor
 * creates every list empty and sets every string to empty, so nested entries are reached by
 * iterating lists that are never null on a new instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * POI\u4fe1\u606f
 *
 */
public class CityRaiderPoiInfo extends CtripBusinessBean implements Cloneable {

    public CityRaiderPoiInfo() {
        super.realServiceCode = "";

        strategyTitle = "";
        // poiId is a string, not an INT32, so identifiers are compared as text.
        poiId = "";
        poiName = "";
        poiEnName = "";
        popularity = "";
        // The five lists are created here in tag order. Each starts empty, so adding nested
        // entries needs no null check.
        pOIFeatureTagList = new ArrayList<HotelTagInformation>();
        poiBigImageList = new ArrayList<String>();
        poiDesc = "";
        nearbyInfoList = new ArrayList<CityRaiderNearbyInfo>();
        guardSpeechList = new ArrayList<CityRaiderGuardSpeechInfo>();
        similarSpotRecommendList = new ArrayList<CityRaiderSimilarSpotRecommend>();
    }

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.STRING
    )
    public String strategyTitle;

    /**
     * POIID\uff08\u666f\u70b9ID\uff09
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String poiId;

    /**
     * POI\u540d\u79f0
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 3,
        type = Datatype.STRING
    )
    public String poiName;

    /**
     * POI\u82f1\u6587\u540d
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 4,
        type = Datatype.STRING
    )
    public String poiEnName;

    /**
     * POI\u6d41\u884c\u70ed\u5ea6
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 5,
        type = Datatype.STRING
    )
    public String popularity;

    /**
     * POI\u6807\u7b7e
     */
    @ProtoBufferField(
        label = Label.REPEATED,
        tag = 6,
        type = Datatype.MESSAGE
    )
    public ArrayList<HotelTagInformation> pOIFeatureTagList;

    /**
     * POI\u5927\u56fe
     */
    @ProtoBufferField(
        label = Label.REPEATED,
        tag = 7,
        type = Datatype.STRING
    )
    public ArrayList<String> poiBigImageList;

    /**
     * POI\u4ecb\u7ecd
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 8,
        type = Datatype.STRING
    )
    public String poiDesc;

    /**
     * \u5468\u8fb9\u4fe1\u606f
     */
    @ProtoBufferField(
        label = Label.REPEATED,
        tag = 9,
        type = Datatype.MESSAGE
    )
    public ArrayList<CityRaiderNearbyInfo> nearbyInfoList;

    /**
     * This tag 10 list holds CityRaiderGuardSpeechInfo sub-messages, each an icon string plus a
     * desc string. Like the other MESSAGE lists, its elements are whole sub-messages, not bare
     * strings.
     */
    @ProtoBufferField(
        label = Label.REPEATED,
        tag = 10,
        type = Datatype.MESSAGE
    )
    public ArrayList<CityRaiderGuardSpeechInfo> guardSpeechList;

    /**
     * \u76f8\u4f3c\u666f\u70b9\u63a8\u8350
     */
    @ProtoBufferField(
        label = Label.REPEATED,
        tag = 11,
        type = Datatype.MESSAGE
    )
    public ArrayList<CityRaiderSimilarSpotRecommend> similarSpotRecommendList;
}
