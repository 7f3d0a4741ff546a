/*
 * Describes one recommended item as annotated public fields: names, URLs, price texts, score and
 * count texts, an INT64 product id, a nested label and a list of tag names. Nearly every value is
 * a string, so prices and counts are carried as text, and no parsing happens in this class. The
 * tags run from 1 to 17 and then from 19 to 22, with no field at 18.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class XRecommendInformation extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String name = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String iconUrl = "";

	/**
	 * tagName is REPEATED STRING, a list that starts empty, whereas labelInfo at tag 16 is a
	 * single nested XRecommendLabelInfo.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.STRING)
	public ArrayList<String> tagName = new ArrayList<String>();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String description = "";

	/**
	 * price, originalPrice, discountPirce and couponPrice are separate strings with no link kept
	 * between them. currency is also plain text, so nothing here converts or compares these
	 * values.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String price = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String currency = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String goToUrl = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String actionName = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
	public String commitScore = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
	public String commitNum = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
	public String distanceDescription = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING)
	public String saleNum = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
	public String originalPrice = "";

	/**
	 * productId is the only INT64 field, held as a long with a default of 0.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.INT64)
	public long productId = 0l;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.STRING)
	public String discountPirce = "";

	/**
	 * labelInfo is created in its initializer, so a new instance has a non-null label whose
	 * labelName is empty and whose labelId is 0.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.MESSAGE)
	public XRecommendLabelInfo labelInfo = new XRecommendLabelInfo();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 17, type = Datatype.STRING)
	public String poiName = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 19, type = Datatype.STRING)
	public String privilegePriceTag = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 20, type = Datatype.STRING)
	public String couponPrice = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 21, type = Datatype.STRING)
	public String proStar = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 22, type = Datatype.STRING)
	public String tagImg = "";

	public XRecommendInformation() {
		super.realServiceCode ="";
	}
}
