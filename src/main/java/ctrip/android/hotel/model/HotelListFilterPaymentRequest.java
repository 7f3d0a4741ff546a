/*
 * Request bean for the payment-method filter, sending a city ID, a country type and one
 * destination coordinate under protobuf tags 1 to 3. clone gives the copy its own coordinate
 * object.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/*
 * 支付方式过滤
*/

public class HotelListFilterPaymentRequest extends CtripBusinessBean implements Cloneable{

    /*
     * 城市Id
    */
    @ProtoBufferField( tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityID;
    /*
     * 国内外类型
    */
    @ProtoBufferField( tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int countryType;
    /*
     * 目的地坐标
    */
    @ProtoBufferField( tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public BasicCoordinateModel coordinate;

    public HotelListFilterPaymentRequest()
    {
        cityID = 0;
        countryType = 0;
        // The coordinate starts as an empty model rather than null, so callers can set its members
        // directly. clone still checks for null because the public field can be reassigned.
        coordinate = new BasicCoordinateModel();
        realServiceCode = "15508101";
    }

    @Override
    public HotelListFilterPaymentRequest clone()
    {
        HotelListFilterPaymentRequest o = null;
        try
        {
            o = (HotelListFilterPaymentRequest) super.clone();
            // No cast is needed on the next line, since BasicCoordinateModel.clone must return a
            // type assignable to the field for this to compile.
            if (this.coordinate != null)
                o.coordinate = this.coordinate.clone();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return o;
    }
}
