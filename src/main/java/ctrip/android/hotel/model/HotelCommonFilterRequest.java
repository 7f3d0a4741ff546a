/*
 * Builds the request for a common filter query. It carries a request head, a search message and
 * three repeated lists: scenario strings, query items and experiment results. The protobuf layer
 * encodes each of these by its tag. The constructor sets the same service code that
 * HotelCommonFilterResponse uses and starts each list empty, so callers add entries instead of
 * allocating lists.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCommonFilterRequest extends CtripBusinessBean implements
		Cloneable {

	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public RequestHead head;

	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelCommonSearch search;

	/**
	 * With Label.REPEATED, each list element becomes one entry for this tag, and an empty list
	 * sends no entries at all.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> scenarios;

	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelCommonFilterData> queryItems;

	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<ABExperiment> abtResults;

	public HotelCommonFilterRequest() {
		// HotelCommonFilterResponse sets the same value, which pairs this request with that reply.
		super.realServiceCode = "17400301";
		head = new RequestHead();
		search = new HotelCommonSearch();
		scenarios = new ArrayList<String>();
		queryItems = new ArrayList<HotelCommonFilterData>();
		abtResults = new ArrayList<ABExperiment>();
	}

}
