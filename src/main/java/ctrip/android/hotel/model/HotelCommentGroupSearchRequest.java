/*
 * Request bean for a grouped hotel-comment search, each field under its protobuf tag and the head
 * at tag 255. It carries the caller's context (version, environment string, module source, user
 * info), the hotel's id, star and type, sorting and search settings, and two lists of comment ids.
 * The nested messages start as fresh instances, so callers can set their fields without creating
 * them first.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.android.hotel.model.model.HotelCommentGroupSearchInformation;
import ctrip.android.hotel.contract.model.HotelUserInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCommentGroupSearchRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 255, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 1, label = ProtoBufferField.Label.OPTIONAL)
    public int serviceVersion = 0;
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, tag = 2, label = ProtoBufferField.Label.OPTIONAL)
    public String clientEnvironmentInfo = "";
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 3, label = ProtoBufferField.Label.OPTIONAL)
    public int moduleSourceType = 0;
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 4, label = ProtoBufferField.Label.OPTIONAL)
    public HotelUserInfo hotelUserInfo = new HotelUserInfo();
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 5, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelId = 0;
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 6, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelStar = 0;
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 7, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelType = 0;
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 8, label = ProtoBufferField.Label.OPTIONAL)
    public BasicFilterSetting sortingInfo = new BasicFilterSetting();
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 9, label = ProtoBufferField.Label.OPTIONAL)
    public HotelCommentGroupSearchInformation searchInfo = new HotelCommentGroupSearchInformation();
    /**
     * A string passed along as it stands; nothing in this class reads or builds it.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, tag = 10, label = ProtoBufferField.Label.OPTIONAL)
    public String serverSharedData = "";
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, tag = 11, label = ProtoBufferField.Label.OPTIONAL)
    public String threeCommondAB = "";
    /**
     * INT64 REPEATED maps to ArrayList<Long>, so ids beyond int range, such as 3000000000, still
     * fit; the list starts empty.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT64, tag = 12, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<Long> excludeCommentList = new ArrayList();
    /**
     * Same shape as excludeCommentList, and nothing in this class stops one id from appearing in
     * both lists.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT64, tag = 13, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<Long> topCommentList = new ArrayList();

    /**
     * Sets the inherited realServiceCode so a fresh request already names its service before any
     * field is filled.
     */
    public HotelCommentGroupSearchRequest() {
        realServiceCode = "15100501";
    }
}
