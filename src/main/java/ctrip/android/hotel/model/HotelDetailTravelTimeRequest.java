/*
 * Request for travel times: it sends a hotel data type, the user's current position and a list of
 * hotel positions, each tagged with its SerializeField index and type. The constructor sets
 * service code 15005701, the same code HotelDetailTravelTimeResponse uses. clone() copies the
 * object shallowly, then swaps in a clone of the current position and a cloned position list.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelDetailTravelTimeRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int HotelDataType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "BasicCoordinateModel", type = SerializeType.NullableClass)
    public BasicCoordinateModel currentPosition = new BasicCoordinateModel();

    /**
     * A required list of coordinates at index 2 that starts empty; clone() replaces it with
     * BusinessListUtil.cloneList's result.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "BasicCoordinateModel", type = SerializeType.List)
    public ArrayList<BasicCoordinateModel> HotelPosition = new ArrayList<>();

    public HotelDetailTravelTimeRequest() {
        super.realServiceCode = "15005701";
    }

    @Override
    public HotelDetailTravelTimeRequest clone() {
        HotelDetailTravelTimeRequest request = null;
        try {
            request = (HotelDetailTravelTimeRequest) super.clone();
            // The null check leaves a null position null in the copy instead of calling clone() on
            // it.
            if (currentPosition != null) {
                request.currentPosition = currentPosition.clone();
            }
            request.HotelPosition = BusinessListUtil.cloneList(HotelPosition);
        } catch (Exception e) {
            // Failures are logged, not thrown, so clone() returns null when super.clone() fails.
            BusinessLogUtil.d("Exception", e);
        }

        return request;
    }
}
