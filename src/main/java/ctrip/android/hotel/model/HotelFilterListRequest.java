/*
 * Request bean for fetching hotel filter items by city, district, country type, stay dates and a
 * list of coordinates, mapped to protobuf tags 1 to 8. Every field gets a non-null default in the
 * constructor. clone copies the bean and then replaces the coordinate list with the one
 * BusinessListUtil.cloneList returns, instead of keeping the shared reference.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessListUtil;

import java.util.ArrayList;

/*
 * 过滤项获取请求
*/

public class HotelFilterListRequest extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField( tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int serviceVersion;
    /*
     * 城市Id
    */
    @ProtoBufferField( tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityID;
    @ProtoBufferField( tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int distinctID;
    @ProtoBufferField( tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int countryType;
    @ProtoBufferField( tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkInDate;
    @ProtoBufferField( tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkOutDate;
    @ProtoBufferField( tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dataFor;
    @ProtoBufferField( tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<BasicCoordinateModel> coordinateList;

    public HotelFilterListRequest()
    {
        // Numbers start at 0 and strings at the empty string, so an unset field still holds a
        // value rather than null.
        serviceVersion = 0;
        cityID = 0;
        distinctID = 0;
        countryType = 0;
        checkInDate = "";
        checkOutDate = "";
        dataFor = 0;
        coordinateList = new ArrayList<BasicCoordinateModel>();
        realServiceCode = "15200001";
    }

    @Override
    public HotelFilterListRequest clone()
    {
        HotelFilterListRequest o = null;
        try
        {
            o = (HotelFilterListRequest) super.clone();
            // Only coordinateList needs this step. The other fields are ints or Strings, and the
            // field copy done by super.clone already covers them because Strings are immutable.
            o.coordinateList = (ArrayList<BasicCoordinateModel>) BusinessListUtil.cloneList(this.coordinateList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Null comes back only when super.clone throws. If cloneList throws instead, the shallow
        // copy is returned, still sharing coordinateList.
        return o;
    }
}
