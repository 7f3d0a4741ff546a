/*
 * Request to delete browse records chosen by session ID in the repeated sessionIds list, with
 * clearType picking which kind of hotel is cleared. The default clearType of 0 is the widest
 * choice, removing both regular hotels and hourly rooms. The constructor calls super() before
 * fixing realServiceCode.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 删除浏览记录接口，支持普通酒店和钟点房<br>
 *  根据剩余的cid查询比较那些cid被删除了
 */
// ClearHotelBrowserecord request
public class ClearHotelBrowseRecordRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int clearType = 0;// 0：删除普通酒店 和钟点房，1：删除钟点房 ，2：删除普通酒店

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> sessionIds = new ArrayList<String>(); //浏览记录的SessionId

    public ClearHotelBrowseRecordRequest() {
        super();
        realServiceCode = "17600301";
    }
}
