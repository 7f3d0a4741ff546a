/*
 * Holds static hotel data as a protobuf message: phone numbers, a feature description, flags for
 * comments, following, promotion and cooperation status, and a contact list. Each public field
 * carries a ProtoBufferField annotation that gives its tag number, wire type and label. Every
 * field starts at a non-null default, so a new instance can be read without null checks.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * The tags jump from 2 to 4. Protobuf tag numbers only need to be unique within the message, so
 * the gap does not change how the other fields are encoded.
 */
public class HotelStaticInfoEntity extends CtripBusinessBean implements Cloneable{
	/* 酒店前台电话(兼容处理)，新版代码使用hoteltelephoneList*/
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelPhone = "";
	
	/* 酒店电话列表*/
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<TelephoneInformation> hotelTelephoneList = new ArrayList<TelephoneInformation>();
	
	/* 特色描述*/
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelDesc = "";
	
	/* 是否是境外携程点评接入*/
	@ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isNeedOutComment = false;
	
	/* 是否在我的关注中*/
	@ProtoBufferField(tag = 6, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isCollectedHotel = false;
	
	/* 推广酒店理由*/
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String promoteRemark = "";
	
	/* 是否切客酒店*/
	@ProtoBufferField(tag = 8, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isQiekeHotel = false;
	
	/* 联系人列表*/
	@ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<ContactSimpleEntity> contactList = new ArrayList<ContactSimpleEntity>();
	
	/* 是否非供应商酒店（用于标记比价酒店）*/
	@ProtoBufferField(tag = 10, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isWithoutCooperation = false;
	
	/* 非供应商酒店扰民描述*/
	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
	public String withoutCooperationDecs = "";
	
	/**
	 * Java runs the field initializers above after the superclass constructor and before this
	 * body. This line therefore runs last and overwrites whatever the base class left in the
	 * inherited realServiceCode.
	 */
	public HotelStaticInfoEntity() {
		super.realServiceCode = "";
	}
}
