/*
 * Holds a postal address as a flat set of string fields: an id, the street address, recipient,
 * post code, a name and id for each of province, city and district, a country code, a mobile
 * phone, a contact phone and a short name. Every field, ids included, is a string that starts
 * empty. The constructor leaves the service code empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

public class HotelCommonAddress extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String addressID = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String address = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String recipient = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String postCode = "";
    /**
     * Each region level is a name and id pair, and nothing here ties the two together, so updating
     * one without the other leaves the pair inconsistent.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String provinceName = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String provinceID = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String cityName = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String cityID = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String districtName = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String districtID = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    public String countryCode = "";
    /**
     * The phone fields have no format check in this bean, so any validation has to happen wherever
     * they are filled.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = Datatype.STRING)
    public String mobilePhone = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = Datatype.STRING)
    public String contactTel = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = Datatype.STRING)
    public String simpleName = "";

    public HotelCommonAddress() {
        this.realServiceCode = "";
    }
}
