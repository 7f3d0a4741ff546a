/*
 * Holds the user's coordinate, city ID and anonymous flag as a three-field protobuf message. The
 * constructor sets these to a new BasicCoordinate, 0 and false, so userCoordinate is never null on
 * a new instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomUserParams extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(
        tag = 1,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public BasicCoordinate userCoordinate;


    @ProtoBufferField(
        tag = 2,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int userCityID;


    @ProtoBufferField(
        tag = 3,
        type = ProtoBufferField.Datatype.BOOL,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public boolean isAnonymous;

    public HotelRoomUserParams() {
        super();
        realServiceCode = "";
        userCoordinate = new BasicCoordinate();
        userCityID = 0;
        isAnonymous = false;
    }


}
