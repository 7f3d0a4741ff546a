/*
 * Holds the reply to the photo-upload query as a response header plus two repeated lists, one of
 * tip titles and one of needed-photo items. The constructor leaves both lists empty and the header
 * freshly built, then sets realServiceCode to the same string as HotelPhotoUploadInfoRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.NeedPhotoItem;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.TitleItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelPhotoUploadInfoResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Named responseHead, unlike HotelPhotoUploadInfoRequest, whose header field is head, but it
     * still carries tag 255.
     */
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public ResponseHead responseHead;

    /**
     * tip文案集合
     */
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<TitleItem> tipList;

    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<NeedPhotoItem> needPhotoItemList;

    public HotelPhotoUploadInfoResponse() {
        responseHead = new ResponseHead();
        tipList = new ArrayList<>();
        needPhotoItemList = new ArrayList<>();

        super.realServiceCode = "15102201";
    }
}
