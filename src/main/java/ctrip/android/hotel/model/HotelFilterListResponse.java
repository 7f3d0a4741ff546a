/*
 * Response bean holding the filter items and an expiry time, mapped to protobuf tags 1 and 2. It
 * sets the same code string as HotelFilterListRequest. clone copies it shallowly and then replaces
 * the item list with one from BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelFilterItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessListUtil;

import java.util.ArrayList;

/*
 * 过滤项获取响应
*/

public class HotelFilterListResponse extends CtripBusinessBean implements Cloneable{

    /*
     * 过滤列表
    */
    @ProtoBufferField( tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelFilterItem> filterList;
    /*
     * 过期时间
    */
    @ProtoBufferField( tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int expireTime;

    public HotelFilterListResponse()
    {
        filterList = new ArrayList<HotelFilterItem>();
        expireTime = 0;
        realServiceCode = "15200001";
    }

    @Override
    public HotelFilterListResponse clone()
    {
        HotelFilterListResponse o = null;
        try
        {
            o = (HotelFilterListResponse) super.clone();
            o.filterList = (ArrayList<HotelFilterItem>) BusinessListUtil.cloneList(this.filterList);
        }
        catch (Exception e)
        {
            // The trace is printed, and the method returns null if super.clone failed, or the
            // shallow copy if cloneList failed.
            e.printStackTrace();
        }
        return o;
    }
}
