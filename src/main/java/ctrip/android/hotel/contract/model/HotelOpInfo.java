/*
 * Describes one operator as a flat protobuf bean with 39 fields. The fields cover status text and
 * codes, identity and profile strings, service counts, image URL lists, nested CommentTag and
 * HotelOpRedGiftModel lists, and boolean flags. Every field starts non-null at zero, false, empty
 * string or an empty list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelOpInfo extends CtripBusinessBean implements Cloneable{

	/**
	 * opStatus is a string, opStatusCode (tag 24) an int and opStatusDesc (tag 34) another string;
	 * they are separate fields, and nothing in this class keeps them consistent.
	 */
	@ProtoBufferField(tag=1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String opStatus = "";

	@ProtoBufferField(tag=2, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean specialOpStatus = false;

	/**
	 * An INT32 count that starts at 0; the name is used as it stands.
	 */
	@ProtoBufferField(tag=3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int waitingCont = 0;

	@ProtoBufferField(tag=4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String opUserId = "";

	@ProtoBufferField(tag=5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String nickName = "";

	@ProtoBufferField(tag=6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String avatar = "";

	@ProtoBufferField(tag=7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String eid = "";

	@ProtoBufferField(tag=8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String ctripUid = "";

	@ProtoBufferField(tag=9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String groupCategory = "";

	@ProtoBufferField(tag=10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String userName = "";

	/**
	 * sex is a plain int code with default 0, and this class defines no meaning for its values.
	 */
	@ProtoBufferField(tag=11, type = Datatype.INT32, label = Label.OPTIONAL)
	public int sex = 0;

	/**
	 * birthday is a plain string; no date type or format is enforced here.
	 */
	@ProtoBufferField(tag=12, type = Datatype.STRING, label = Label.OPTIONAL)
	public String birthday = "";

	@ProtoBufferField(tag=13, type = Datatype.STRING, label = Label.OPTIONAL)
	public String province = "";

	@ProtoBufferField(tag=14, type = Datatype.STRING, label = Label.OPTIONAL)
	public String city = "";

	@ProtoBufferField(tag=15, type = Datatype.STRING, label = Label.OPTIONAL)
	public String constellation = "";

	@ProtoBufferField(tag=16, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hobby = "";

	@ProtoBufferField(tag=17, type = Datatype.STRING, label = Label.OPTIONAL)
	public String despStr = "";

	@ProtoBufferField(tag=18, type = Datatype.STRING, label = Label.OPTIONAL)
	public String avatarLarge = "";

	/**
	 * Tags go from 18 straight to 20, so tag 19 is not assigned by this class.
	 */
	@ProtoBufferField(tag=20, type = Datatype.STRING, label = Label.OPTIONAL)
	public String goodCommentRank = "";

	@ProtoBufferField(tag=21, type = Datatype.INT32, label = Label.OPTIONAL)
	public int serviceYearCount = 0;

	@ProtoBufferField(tag=22, type = Datatype.STRING, label = Label.OPTIONAL)
	public String score = "";

	/**
	 * Holds nested CommentTag messages, as giftList at tag 31 holds HotelOpRedGiftModel messages;
	 * both lists start empty.
	 */
	@ProtoBufferField(tag=23, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<CommentTag> tags = new ArrayList<CommentTag>();

	@ProtoBufferField(tag=24, type = Datatype.INT32, label = Label.OPTIONAL)
	public int opStatusCode = 0;

	@ProtoBufferField(tag=25, type = Datatype.STRING, label = Label.OPTIONAL)
	public String level = "";

	@ProtoBufferField(tag=26, type = Datatype.INT32, label = Label.OPTIONAL)
	public int totalServeCustomers = 0;

	/**
	 * totalServeCustomers is INT32 (int) while totalServeMe is INT64 (long), so the two counts
	 * have different ranges.
	 */
	@ProtoBufferField(tag=27, type = Datatype.INT64, label = Label.OPTIONAL)
	public long totalServeMe = 0;

	@ProtoBufferField(tag=28, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> smallImageList = new ArrayList<String>();

	/**
	 * The small and big image lists are separate repeated fields; nothing here pairs their entries
	 * index by index.
	 */
	@ProtoBufferField(tag=29, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> bigImageList = new ArrayList<String>();

	@ProtoBufferField(tag=30, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> opCommentTags = new ArrayList<String>();

	@ProtoBufferField(tag=31, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelOpRedGiftModel> giftList = new ArrayList<HotelOpRedGiftModel>();

	@ProtoBufferField(tag=32, type = Datatype.STRING, label = Label.OPTIONAL)
	public String privateInformation = "";

	/**
	 * Boolean flags default to false, so on a fresh instance an unset flag cannot be told apart
	 * from an explicit false.
	 */
	@ProtoBufferField(tag=33, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isCurrentOperator = false;

	@ProtoBufferField(tag=34, type = Datatype.STRING, label = Label.OPTIONAL)
	public String opStatusDesc = "";

	@ProtoBufferField(tag=35, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isFav = false;

	@ProtoBufferField(tag=36, type = Datatype.STRING, label = Label.OPTIONAL)
	public String opChatStatusDesc = "";

	@ProtoBufferField(tag=37, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isRobot = false;

	@ProtoBufferField(tag=38, type = Datatype.STRING, label = Label.OPTIONAL)
	public String askOtherOpDesc = "";

	@ProtoBufferField(tag=39, type = Datatype.STRING, label = Label.OPTIONAL)
	public String buCode = "";

	/**
	 * waitTime is an INT64 long with default 0, and the code gives it no unit.
	 */
	@ProtoBufferField(tag=40, type = Datatype.INT64, label = Label.OPTIONAL)
	public long waitTime = 0;

	/**
	 * The constructor sets the inherited realServiceCode to an empty string; the remaining
	 * defaults come from the field initializers.
	 */
	public HotelOpInfo(){
		super.realServiceCode = "";
	}		
}
