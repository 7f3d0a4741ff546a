/*
 * Describes a destination region through twenty optional fields, tags 1 to 20. They hold ids and
 * names for several administrative levels, a hotel count with its display text, display strings, a
 * time zone and a medal type. DestKeywordInfo builds one eagerly for its keywordRegionInfo, so a
 * fresh keyword result holds a region with every id 0 and every text empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * isBelongToDistrict is an INT32 rather than a BOOL, so it can hold values other than 0 and 1, and
 * a caller treating it as a flag must choose how to read them. hotelCount and hotelCountText are
 * separate fields, so nothing here keeps the text in step with the number: setting hotelCount to
 * 12 leaves hotelCountText empty.
 */
public class DestRegionInfo extends CtripBusinessBean implements Cloneable{

	public DestRegionInfo() {
		// timeZone and medalType are plain ints defaulting to 0, and this class applies no unit,
		// range or mapping to either. Any interpretation belongs to the code that reads them after
		// this constructor clears realServiceCode.
		super.realServiceCode = "";
	}

	//CityId
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cityID = 0;
	//CityName
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityName = "";
	//CityNameEn
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityNameEn = "";
	//IsBelongToDistrict
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int isBelongToDistrict = 0;
	//DistrictId
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int districtID = 0;
	//DistrictName
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String districtName = "";
	//DistrictNameEn
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String districtNameEn = "";
	//HotelCount
	@ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotelCount = 0;
	//HotelCountText
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelCountText = "";
	//StateName
	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String stateName = "";
	//StateEName
	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
	public String stateEName = "";
	//CountryId
	@ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
	public int countryID = 0;
	//CountryName
	@ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
	public String countryName = "";
	//CountryEName
	@ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
	public String countryEName = "";
	//DisplayText
	@ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
	public String displayText = "";
	//DisplayEText
	@ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
	public String displayEText = "";
	//TimeZone
	@ProtoBufferField(tag = 17, type = Datatype.INT32, label = Label.OPTIONAL)
	public int timeZone = 0;
	//ProvinceId
	@ProtoBufferField(tag = 18, type = Datatype.INT32, label = Label.OPTIONAL)
	public int provinceID = 0;
	//OverseaHotelDisplayText
	@ProtoBufferField(tag = 19, type = Datatype.STRING, label = Label.OPTIONAL)
	public String overseaHotelDisplayText = "";
	//MedalType
	@ProtoBufferField(tag = 20, type = Datatype.INT32, label = Label.OPTIONAL)
	public int medalType = 0;
}
