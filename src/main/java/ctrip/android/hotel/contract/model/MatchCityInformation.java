/*
 * Holds the city, district, country and state or province of a matched location, with Chinese and
 * English names side by side, as eleven optional protobuf fields tagged 1 to 11.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MatchCityInformation extends CtripBusinessBean implements Cloneable {
    /**
     * Numeric ids default to 0, so an id of 0 cannot be told apart from an id that was never
     * filled in.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)

    public int cityID = 0;    //城市ID
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)

    public String cityName = "";    //城市中文名
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)

    public String cityNameEN = "";    //城市英文名
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)

    public int districtID = 0;    //地区ID
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)

    public String districtName = "";    //地区名
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)

    public int countryID = 0;    //国家ID
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)

    public String countryName = "";    //国家中文名
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)

    public String countryEName = "";    //国家英文名
    /**
     * States carry only names and have no id field, unlike city, district and country.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)

    public String stateName = "";    //州/省中文名
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)

    public String stateEName = "";    //州/省英文名
    /**
     * timeZone is a plain INT32 defaulting to 0; its unit is not defined here, so check the
     * producer before doing arithmetic with it.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.INT32)

    public int timeZone = 0;    //时区

    public MatchCityInformation() {
        this.realServiceCode = "";
    }
}
