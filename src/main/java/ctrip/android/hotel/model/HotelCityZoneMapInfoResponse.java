/*
 * Reply bean for the zone-map lookup, exposing a ResponseHead, a count, a whitelist flag, and
 * three lists of zone, combined-zone and location models, all filled by protobuf tag. Callers read
 * the public fields after decoding, and each list starts empty.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.CombineZoneModel;
import ctrip.android.hotel.contract.model.LocationMapModel;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.model.model.ZoneMapModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCityZoneMapInfoResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 255, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, tag = 1, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";
    /**
     * An INT32 sent separately from zoneInfo, and nothing here ties it to zoneInfo.size(); code
     * that indexes zoneInfo by this count must check the list length first.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 2, label = ProtoBufferField.Label.OPTIONAL)
    public int zoneShowNum = 0;
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 3, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<ZoneMapModel> zoneInfo = new ArrayList();
    @ProtoBufferField(type = ProtoBufferField.Datatype.BOOL, tag = 4, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isHitTheWhiteList = false;
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 5, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<CombineZoneModel> combineZone = new ArrayList();
    /**
     * REPEATED message lists: a reply that sends no entries for tag 5 or tag 6 leaves these fields
     * as the empty lists created here.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 6, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<LocationMapModel> locationInfo = new ArrayList();

    public HotelCityZoneMapInfoResponse() {
        realServiceCode = "17401401";
    }
}
