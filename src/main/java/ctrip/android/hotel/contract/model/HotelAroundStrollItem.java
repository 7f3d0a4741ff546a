/*
 * Groups nearby-sight content for a hotel picture module into two repeated lists of nested
 * messages, plus a link string for viewing more. Both lists start empty rather than null. Their
 * element classes are fixed by the generic declarations that match the MESSAGE datatype on tags 1
 * and 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED;

/**
 * 酒店多图模块 最近的景点
 */
public class HotelAroundStrollItem extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = REPEATED, tag = 1, type = MESSAGE)
    public ArrayList<HotelRecommendDestinationItem> hotelRecommendDestinationItemList = new ArrayList<HotelRecommendDestinationItem>();

    @ProtoBufferField(label = REPEATED, tag = 2, type = MESSAGE)
    public ArrayList<HotelToOneEndItem> hotelToOneEndItemList = new ArrayList<HotelToOneEndItem>();

    /**
     * Code that reads this link by field name must use the exact spelling veiwMoreUrl.
     */
    @ProtoBufferField(label = OPTIONAL, tag = 3, type = STRING)
    public String veiwMoreUrl = "";   //"查看更多"跳转url


    public HotelAroundStrollItem() {
        this.realServiceCode = "";
    }
}
