/*
 * Holds the results of a hotel comment submission: the returned comment id and texts, further
 * orders awaiting a comment or an appended comment, and the selected tags and uploaded images. It
 * also carries share data per share channel, luck-draw links and Q&A data. It is a serializable
 * page cache bean made of public fields with defaults set inline.
 */
package ctrip.android.hotel.common.comment.cachebean;

import ctrip.viewdata.PageCacheBean;
import ctrip.android.hotel.model.HotelUserSatisfactionScoreItem;
import ctrip.android.hotel.contract.model.DetailTagExtendServiceBasicInfoAQ;
import ctrip.android.hotel.contract.model.HotelAppendCommentInfo;
import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.HotelCommentUploadImageInformation;
import ctrip.android.hotel.contract.model.HotelWaitCommentInfo;
import ctrip.android.hotel.viewmodel.comment.HotelCommentShareInfoViewModel;
import ctrip.business.share.CTShare;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 点评回调数据
 */
@SuppressWarnings("serial")
public class HotelCommentResultCacheBean extends PageCacheBean implements
		Serializable {
	public boolean isUserStaticSubmitSucess;
	public int commentId = 0;// 点评返回的ID
	public String commentTitle; // 用户提交成功时候的文字内容
	public String appendCommentTitle; // 追加点评成功文字内容
	/**
	 * waitCommentInfoModelList, waitAppendCommentInfoModelList, commentTipsList and
	 * commentTipsSelectedIndex start null. The other collections start as empty instances.
	 */
	public List<HotelWaitCommentInfo> waitCommentInfoModelList; // 需要点评的信息
	public List<HotelAppendCommentInfo> waitAppendCommentInfoModelList;// 需要追加评论的列表
	public String encourageText; // 鼓励语
	public boolean isHideDpjiInfo; // 是否要隐藏点评基础信息
	public ArrayList<HotelUserSatisfactionScoreItem> hotelUserSatisfactionScoreItems = new ArrayList<HotelUserSatisfactionScoreItem>();
	public int cityID = 0;// 当前城市ID
	public boolean[] commentTipsSelectedIndex; // 点评标签的选中状态
	public ArrayList<HotelCommentUploadImageInformation> imageInfoList = new ArrayList<HotelCommentUploadImageInformation>(); // 上传图片成功的信息
	public String mOrderCommitMsg;

	public int hotelDataType = 0; // 当前的点评列表的类型

	public int hotelId = 0;// 酒店ID
	public int commentScore; // 评分
	public ArrayList<HotelBasicItemSetting> commentTipsList; // 点评标签列表
	/**
	 * Keyed by share channel type, so each channel holds at most one share entry.
	 */
	public HashMap<CTShare.CTShareType, HotelCommentShareInfoViewModel> shareInfoMap = new HashMap<CTShare.CTShareType, HotelCommentShareInfoViewModel>();
	public long orderId = 0; // 订单号
	/**
	 * The two link fields and commentAndOrderForAsk default to empty strings, so an unset value
	 * reads as "" rather than null.
	 */
	public String hotelLuckDrawUrl = ""; // 酒店抽奖的链接
	public String hotelLuckDrawSecondUrl = ""; // 酒店二次抽奖的链接
	public boolean isHighQualityComment = false; // 是否为高质量点评
	/**
	 * Starts as an empty object rather than null.
	 */
	public DetailTagExtendServiceBasicInfoAQ hotelQAInfoList = new DetailTagExtendServiceBasicInfoAQ();//回答中心
	public String commentAndOrderForAsk = ""; // 回答中心要用
	public int commentPageMode = 0; 
}
