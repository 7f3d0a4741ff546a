/*
 * Holds one hotel comment record as a serializable bean. Each public field carries a
 * SerializeField annotation with its own index, running 0 through 27 here, plus a type and a
 * format that describe its wire form. Every field starts at 0, an empty string or an empty list,
 * so a fresh bean has no null members. The constructor stores a service code in the inherited
 * realServiceCode field. clone() copies the bean through super.clone() and then gives the copy the
 * image, display-setting and reply lists returned by BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.basebusiness.sotp.models.BasicItemSettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 *  酒店点评详情信息
 */
public class CommentDetailInfoModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int hotelId = Integer.parseInt("0");
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String hotelName = "";
	
	/**
	 * The format allows 1 for a domestic hotel and 2 for an overseas hotel, so the default 0
	 * matches neither.
	 */
	@SerializeField(format = "1 = 国内酒店;;2 = 海外酒店;", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int hotelDataType = Integer.parseInt("0");
	
	/**
	 * orderId is the only long in this bean and is declared Int20, where the int fields use Int10
	 * or Int4.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderId = Long.parseLong("0");
	
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int commentId = Integer.parseInt("0");
	
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String nickName = "";
	
	/**
	 * Per the format, 10 is gold, 20 platinum, 30 diamond and -1 no grade, and any other value
	 * means an ordinary user, so the default 0 reads as ordinary.
	 */
	@SerializeField(format = "10 = 金牌贵宾;;20 = 白金贵宾;;30 = 钻石贵宾;;-1 = 无等级;;其他 = 普通用户", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int vipGrade = Integer.parseInt("0");
	
	/**
	 * The fixed length of 14 matches the pattern: 4 year digits plus 2 each for month, day, hour,
	 * minute and second.
	 */
	@SerializeField(format = "yyyyMMddHHmmss", index = 7, length = 14, require = true, serverType = "String", type = SerializeType.Default)
	public String createDate = "";
	
	/**
	 * This and the next four score fields are strings with a Decimal server type, pattern #0.0 and
	 * length 8; in DecimalFormat terms, a score of 4 would read "4.0".
	 */
	@SerializeField(format = "#0.0", index = 8, length = 8, require = true, serverType = "Decimal", type = SerializeType.Default)
	public String custPoint = "";
	
	@SerializeField(format = "#0.0", index = 9, length = 8, require = true, serverType = "Decimal", type = SerializeType.Default)
	public String ratPoint = "";
	
	@SerializeField(format = "#0.0", index = 10, length = 8, require = true, serverType = "Decimal", type = SerializeType.Default)
	public String raAtPoint = "";
	
	@SerializeField(format = "#0.0", index = 11, length = 8, require = true, serverType = "Decimal", type = SerializeType.Default)
	public String servicePoint = "";
	
	@SerializeField(format = "#0.0", index = 12, length = 8, require = true, serverType = "Decimal", type = SerializeType.Default)
	public String faclPoint = "";
	
	@SerializeField(format = "", index = 13, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String subject = "";
	
	@SerializeField(format = "", index = 14, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String content = "";
	
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String appName = "";
	
	@SerializeField(format = "", index = 16, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String identityText = "";
	
	/**
	 * 1 means certified, 2 under certification and 3 failed review; the default 0 is none of these
	 * even though the field is required.
	 */
	@SerializeField(format = "1 = 已认证;2 = 认证中;3 = 审核未通过", index = 17, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int status = Integer.parseInt("0");
	
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String statusRemark = "";
	
	@SerializeField(format = "1 = 携程点评;2 = 惠评", index = 19, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int sourceType = Integer.parseInt("0");
	
	/**
	 * 0 means there is no rating and nothing is shown; 1 to 5 run from disappointed through so-so,
	 * good and surprised to great value.
	 */
	@SerializeField(format = "0 = 无点评不用展示;1 = 失望;2 = 勉强;3 = 不错;4 = 惊喜;5 = 超值", index = 20, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int favoriteLevel = Integer.parseInt("0");
	
	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "HotelImageInformationExt", type = SerializeType.List)
	public ArrayList<HotelImageInformationExtModel> imageInfosList = new ArrayList<HotelImageInformationExtModel>();
	
	@SerializeField(format = "", index = 22, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String roomName = "";
	
	@SerializeField(format = "", index = 23, length = 0, require = false, serverType = "BasicItemSetting", type = SerializeType.List)
	public ArrayList<BasicItemSettingModel> displaySettingsList = new ArrayList<BasicItemSettingModel>();
	
	/**
	 * 0 is a normal comment, 1 a non-member comment and 2 a comment not tied to an order, so a
	 * fresh bean counts as normal.
	 */
	@SerializeField(format = "0=正常点评;1=非会员点评;2=非订单点评", index = 24, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int commentOrderType = Integer.parseInt("0");
	
	@SerializeField(format = "", index = 25, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int usefulCount = Integer.parseInt("0");
	
	/**
	 * Bits combine: 1 allows a follow-up comment, 2 shows the useful button, 4 makes it clickable,
	 * and 8 marks the user's own comment. For example, 6 = 2 + 4 means the button is shown and
	 * clickable, tested with flagBitMap & 4.
	 */
	@SerializeField(format = "1=可以追加点评;2=有用按钮可展示;4=有用按钮可点击;8=是我的点评", index = 26, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int flagBitMap = Integer.parseInt("0");
	
	@SerializeField(format = "", index = 27, length = 0, require = false, serverType = "HotelCommentReplyInformation", type = SerializeType.List)
	public ArrayList<HotelCommentReplyInformationModel> replyItemList = new ArrayList<HotelCommentReplyInformationModel>();
	

	/**
	 * Every bean in this package sets realServiceCode in its constructor, so the code is in place
	 * before any field is filled.
	 */
	public CommentDetailInfoModel() {		
		super.realServiceCode = "15100501";
	}


	/**
	 * If super.clone() throws, the catch only logs through BusinessLogUtil.d and null is returned,
	 * so callers must handle null. If a later cloneList call throws, the partly built copy is
	 * returned. The annotation silences the unchecked casts on the cloneList results.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public CommentDetailInfoModel clone() {
		CommentDetailInfoModel object = null;
		try {
			object = (CommentDetailInfoModel) super.clone();
			// Each list field is reassigned on the copy with what cloneList returns, replacing the
			// reference that super.clone() put there.
			object.imageInfosList = (ArrayList<HotelImageInformationExtModel>) BusinessListUtil.cloneList(imageInfosList);
			object.displaySettingsList = (ArrayList<BasicItemSettingModel>) BusinessListUtil.cloneList(displaySettingsList);
			object.replyItemList = (ArrayList<HotelCommentReplyInformationModel>) BusinessListUtil.cloneList(replyItemList);
		}
		catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
