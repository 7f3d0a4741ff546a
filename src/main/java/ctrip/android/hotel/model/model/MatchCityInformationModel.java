/*
 * Carries one city record: city, district and country ids and names, state names and a time zone.
 * The class can be mapped through two annotation schemes, since each field has both a positional
 * SerializeField index and a ProtoBufferField tag. The constructor only fills the inherited
 * realServiceCode, and all other state lives in the public fields with their defaults of 0 or an
 * empty string.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MatchCityInformationModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * Throughout this class the protobuf tag equals the SerializeField index plus one; for example
	 * timeZone has index 10 and tag 11, so a field added or moved must keep both numbers in step.
	 * SerializeField marks five fields as required (cityID, cityName, districtID, countryID,
	 * timeZone), while every protobuf label is OPTIONAL, so "required" holds only for the
	 * index-based mapping.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int cityID = 0;

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String cityName = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String cityNameEN = "";

	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int districtID = 0;

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String districtName = "";

	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int countryID = 0;

	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String countryName = "";

	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String countryEName = "";

	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String stateName = "";

	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String stateEName = "";

	@SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int timeZone = 0;

	/**
	 * Field initializers run before this body, so a new instance already holds 0 for every id and
	 * an empty string for every name.
	 */
	public MatchCityInformationModel() {
		super();
		// The service code is kept as a string in the base class field, not as a number.
		super.realServiceCode = "15102001";
	}

}
