/*
 * Describes one destination entry: country, province, city and district IDs, its names in several
 * forms, coordinates, time zone, a hot flag, a rank and price-related strings. Only protobuf
 * annotations are present, with no SerializeField, so this model has no positional mapping. Tags 1
 * through 18 are each used exactly once, even though the fields are declared out of tag order.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PopularDestinationModel extends CtripBusinessBean implements Cloneable {

    /**
     * discountWeight, priceSlider and priceRange are kept as strings, so this class does no
     * numeric check or conversion on them.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.STRING)
    public String discountWeight = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int countryID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String destJianpin = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String destCnName = "";

    /**
     * isHot is an int rather than a boolean and defaults to 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.INT32)
    public int isHot = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String destEnName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String showName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int provinceID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String destPinyin = "";

    /**
     * timeZone is a plain int defaulting to 0; the class states no unit for it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.INT32)
    public int timeZone = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int districtID = 0;

    /**
     * destlon (tag 12) and destlat (tag 11) both default to 0.0, which is itself a valid
     * coordinate, so an unset location cannot be told apart from the point at latitude 0,
     * longitude 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.DOUBLE)
    public double destlon = 0.0d;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.DOUBLE)
    public double destlat = 0.0d;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public String priceSlider = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String destType = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String priceRange = "";

    /**
     * rank defaults to 0; the class itself does not sort or check it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.INT32)
    public int rank = 0;

    /**
     * The service code set here differs from those of the order and booking models in this
     * package.
     */
    public PopularDestinationModel() {
        this.realServiceCode = "17000708";
    }
}
