/*
 * Recommendation request carrying a master hotel id, city id, stay dates, zone, star level, the
 * user's coordinate and a page id. Unlike the other models here, its fields have only
 * ProtoBufferField annotations (tags 1 to 8) and no SerializeField. The constructor sets service
 * code 17100701. clone() copies shallowly, then replaces userCoordinate with its own clone when it
 * is not null.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelFireflyRecommendRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int masterHotelId = 0;

    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int cityId = 0;

    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String checkInDate = "";

    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String checkOutDate = "";

    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String hotelZone = "";

    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    public int hotelStar = 0;

    /**
     * The only object-valued field, and so the only one clone() must handle beyond the shallow
     * copy; the ints and strings can be shared.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.MESSAGE)
    public BasicCoordinateModel userCoordinate = new BasicCoordinateModel();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String pageId = "";

    public HotelFireflyRecommendRequest() {
        super.realServiceCode = "17100701";
    }

    @Override
    public HotelFireflyRecommendRequest clone() {
        HotelFireflyRecommendRequest request = null;
        try {
            request = (HotelFireflyRecommendRequest) super.clone();
            if (userCoordinate != null) {
                request.userCoordinate = userCoordinate.clone();
            }
        } catch (Exception e) {
            // Exceptions are logged, not rethrown, so a failed super.clone() leaves null as the
            // result.
            BusinessLogUtil.d("Exception", e);
        }
        return request;
    }
}
