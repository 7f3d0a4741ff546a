/*
 * Response bean for the payment-method filter: an integer result code, a result message and a
 * repeated list of payment filter items under protobuf tags 1 to 3. It uses the same code string
 * as HotelListFilterPaymentRequest. The constructor gives every field a non-null default, and
 * clone swaps in the list returned by BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelPaymentFilterItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessListUtil;

import java.util.ArrayList;

/*
 * 支付方式过滤
*/

public class HotelListFilterPaymentResponse extends CtripBusinessBean implements Cloneable{

    /*
     * 结果码
    */
    @ProtoBufferField( tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result;
    /*
     * 结果信息
    */
    @ProtoBufferField( tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultMessage;
    /*
     * 过滤项
    */
    @ProtoBufferField( tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelPaymentFilterItemModel> filterItem;

    public HotelListFilterPaymentResponse()
    {
        result = 0;
        resultMessage = "";
        filterItem = new ArrayList<HotelPaymentFilterItemModel>();
        realServiceCode = "15508101";
    }

    @Override
    public HotelListFilterPaymentResponse clone()
    {
        HotelListFilterPaymentResponse o = null;
        try
        {
            o = (HotelListFilterPaymentResponse) super.clone();
            // super.clone alone would leave both objects pointing at one filterItem list.
            // resultMessage needs no step because Strings are immutable.
            o.filterItem = (ArrayList<HotelPaymentFilterItemModel>) BusinessListUtil.cloneList(this.filterItem);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Null only when super.clone throws; a failure inside cloneList returns the shallow copy.
        return o;
    }
}
