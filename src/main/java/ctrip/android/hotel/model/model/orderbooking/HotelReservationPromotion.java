/*
 * Bundles the promotion parts of a booking: a mileage message, a room reward message, and lists of
 * special promotions, promotion items, re-purchase entries and display entries, all as protobuf
 * message fields.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.android.hotel.contract.model.HotelUserRoomReward;
import ctrip.android.hotel.contract.model.MileageInfo;
import ctrip.android.hotel.contract.model.RePurchaseInfo;
import ctrip.android.hotel.contract.model.SpecialPromotion;
import ctrip.android.hotel.model.model.HotelPromotionItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelReservationPromotion extends CtripBusinessBean implements Cloneable {
    /**
     * The two single-message fields are built at construction, so each instance owns its own
     * nested objects from the start and they are never null by default.
     */
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public MileageInfo mileageInfo = new MileageInfo();
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<SpecialPromotion> specialPromotions = new ArrayList<>();
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelPromotionItem> promotionList = new ArrayList<>();
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelUserRoomReward roomReward = new HotelUserRoomReward();
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<RePurchaseInfo> rePurchase = new ArrayList<>();
    /**
     * Uses the fully qualified type name because that class is not imported above; it is still a
     * repeated message field at tag 6.
     */
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<ctrip.android.hotel.model.model.HotelDisplayInfo> promotionDisplayList = new ArrayList<>();

    /**
     * Sets the inherited service code shared with the other beans here.
     */
    public HotelReservationPromotion() {
        this.realServiceCode = "17020201";
    }
}
