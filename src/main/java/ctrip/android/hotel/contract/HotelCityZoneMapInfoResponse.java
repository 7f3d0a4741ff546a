/*
 * Reply message holding a response head, a result message, a zoneShowNum limit, the zone map list,
 * a whitelist flag, mergeable zones and location map entries. The constructor sets realServiceCode
 * and gives each of the three REPEATED fields an empty ArrayList. Readers can therefore iterate
 * zoneInfo, combineZone and locationInfo on a fresh instance without null checks.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.CombineZoneModel;
import ctrip.android.hotel.contract.model.LocationMapModel;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.ZoneMapModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCityZoneMapInfoResponse extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head;
    /**
     * resultMessage is the only status field, since unlike HotelBusinessMarkTraceResponse this
     * class declares no INT32 result.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage;
    //行政区最多展示数量
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int zoneShowNum;
    //行政区地图信息
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ZoneMapModel> zoneInfo;
    //是否命中发布区域白名单
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.BOOL)
    public boolean isHitTheWhiteList;
    //可合并行政区
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<CombineZoneModel> combineZone;
    // location_map
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<LocationMapModel> locationInfo;

    /**
     * zoneShowNum starts at 0, and nothing here compares it with zoneInfo.size() or trims the list
     * to it.
     */
    public HotelCityZoneMapInfoResponse() {
        super.realServiceCode = "17401401";
        this.head = new ResponseHead();
        this.resultMessage = "";
        this.zoneShowNum = 0;
        this.zoneInfo = new ArrayList<>();
        this.isHitTheWhiteList = false;
        this.combineZone = new ArrayList<>();
        this.locationInfo = new ArrayList<>();
    }
}
