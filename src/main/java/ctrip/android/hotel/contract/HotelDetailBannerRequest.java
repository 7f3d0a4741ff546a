/*
 * Requests detail page banners by sending nested coupon flow, HotelEncorageInfo, view model and
 * room list extra info messages plus a repeated extensions list. Each field carries two mappings,
 * a fastjson name for JSON and a tag for the protobuf-style encoding, so the same bean can be
 * written either way. Every nested message and the list start non-null.
 */
package ctrip.android.hotel.contract;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.android.hotel.contract.model.Extention;
import ctrip.android.hotel.contract.model.HotelCouponsFlowEntity;
import ctrip.android.hotel.contract.model.HotelEncorageInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.android.hotel.contract.model.RoomListExtraInfo;
import ctrip.android.hotel.contract.model.ScenarioViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelDetailBannerRequest extends CtripBusinessBean implements Cloneable {
    
    public HotelDetailBannerRequest() {
        // Sets the inherited service code; the banner response sets the same value.
        this.realServiceCode = "15108106";
    }

    /** 客户优惠券 */
    @JSONField(name = "HotelCouponsFlow")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelCouponsFlowEntity hotelCouponsFlow = new HotelCouponsFlowEntity();
    
    /**
     * The JSON key is HotelEncorageInfo exactly as spelled; renaming it would change the key
     * written to JSON.
     */
    @JSONField(name = "HotelEncorageInfo")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelEncorageInfo hotelEncorageInfo = new HotelEncorageInfo();
    
    /**
     * The view model is a nested message at tag 3, created with the bean.
     */
    @JSONField(name = "ViewModel")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ScenarioViewModel viewModel = new ScenarioViewModel();
    
    /** 拓展信息 */
    @JSONField(name = "RoomListExtraInfo")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public RoomListExtraInfo roomListExtraInfo = new RoomListExtraInfo();
    
    /**
     * Extensions is repeated at tag 5 and starts as an empty ArrayList of Extention, named as
     * spelled in its type.
     */
    @JSONField(name = "Extensions")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<Extention> extensions = new ArrayList<>();
    

    /**
     * Keep the JSON name and the tag paired here; changing one without the other makes the two
     * encodings disagree.
     */
    @JSONField(name = "Head")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    
}
