/*
 * Protobuf-only container of three repeated message lists (HotelCouponEntity, PrimeBenefit and
 * PrimeVipInfo) on tags 1 to 3. Each list starts empty rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ExpBenefitInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelCouponEntity> hotelCouponList = new ArrayList<>();

    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<PrimeBenefit> primeBenefitList = new ArrayList<>();

    /**
     * Despite its singular name, primeVipInfo is a repeated field held as a list, like the other
     * two.
     */
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<PrimeVipInfo> primeVipInfo = new ArrayList<>();

    public ExpBenefitInfo() {
        this.realServiceCode = "";
    }
}
