/*
 * Holds request header values: user, client and version identifiers, service and system codes,
 * tokens, language, locale, region and currency, a trace ID, serialization settings and a repeated
 * list of Extention messages. Each field is bound to a fixed protobuf tag from 1 to 21. Those
 * numbers, not the field names, identify the values on the wire, so tags must not be renumbered or
 * reused.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class RequestHead extends CtripBusinessBean implements Cloneable{

	public RequestHead(){
		super.realServiceCode = "";
	}

	@ProtoBufferField( label = Label.OPTIONAL,tag = 1 ,type = Datatype.STRING)
	public String userId = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 2 ,type = Datatype.STRING)
	public String clientVersion = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 3 ,type = Datatype.STRING)
	public String serviceCode = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 4 ,type = Datatype.STRING)
	public String sourceId = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 5 ,type = Datatype.STRING)
	public String systemCode = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 6 ,type = Datatype.STRING)
	public String language = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 7 ,type = Datatype.STRING)
	public String clientToken = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 8 ,type = Datatype.STRING)
	public String exSourceID = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 9 ,type = Datatype.STRING)
	public String messageNumber = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 10 ,type = Datatype.STRING)
	public String authToken = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 11 ,type = Datatype.STRING)
	public String clientId = "";
	/**
	 * serializeCode is an int under tag 12, and serializeType is a separate string under tag 17.
	 * Nothing in this class keeps the two consistent.
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 12 ,type = Datatype.INT32)
	public int serializeCode = 0;
	/**
	 * Starts as an empty list, so a header with no extensions still carries a non-null list; the
	 * repeated tag 13 allows any count.
	 */
	@ProtoBufferField( label = Label.REPEATED,tag = 13 ,type = Datatype.MESSAGE)
	public ArrayList<Extention> extentionList = new ArrayList<Extention>();
	@ProtoBufferField( label = Label.OPTIONAL,tag = 14 ,type = Datatype.STRING)
	public String traceId = "";
	/**
	 * communicationVersion is an int under tag 15, distinct from the string clientVersion under
	 * tag 2.
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 15 ,type = Datatype.INT32)
	public int communicationVersion = 0;
	@ProtoBufferField( label = Label.OPTIONAL,tag = 16 ,type = Datatype.STRING)
	public String remoteIp = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 17 ,type = Datatype.STRING)
	public String serializeType = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 18 ,type = Datatype.STRING)
	public String locale = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 19 ,type = Datatype.STRING)
	public String region = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 20 ,type = Datatype.STRING)
	public String currency = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 21 ,type = Datatype.STRING)
	public String group = "";
}
