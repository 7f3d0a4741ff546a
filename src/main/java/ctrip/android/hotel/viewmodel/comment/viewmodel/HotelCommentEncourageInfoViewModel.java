/*
 * Decides whether to show the comment-encouragement lottery icon and supplies its texts, combining
 * an AB-test version, a JSON record read from the local database by a fixed ID, and the member
 * login state.
 */
package ctrip.android.hotel.viewmodel.comment.viewmodel;

import ctrip.business.login.CtripLoginManager;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.foundation.util.StringUtil;
import ctrip.android.service.abtest.CtripABTestingManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *comment encourage info
 */
public final class HotelCommentEncourageInfoViewModel {	
	/** AB test id **/
	private static final String ABTESTING_NUM = "160524_hod_dpjl2";
	
	/** specialID for JSON **/
	private static final int HOTEL_COMMENT_ENCOURAGE_INCREMENT_ID = 151300;
	
	/** switch on is 1 **/
	private  static final int ON = 1;
    /**
     * whether the AB testing result is version B
     */
	public static boolean getABTestingResult(){
		Map<String,Object> arguments=new HashMap<String,Object>();
		CtripABTestingManager.CtripABTestResultModel experiment = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTESTING_NUM,arguments);
		// True only when the experiment exists and its version is "B"; a null result counts as
		// false.
		return experiment == null ? false : "B".equals(experiment.expVersion);
	}
	
	/**
	 * 解析获取Json数据
	 */
	public static HotelCommentEncourageInfoViewModel parseFromJson(){
		HotelCommentEncourageInfoViewModel model = new HotelCommentEncourageInfoViewModel();
		String json = getJosnStringByIncrementId(HOTEL_COMMENT_ENCOURAGE_INCREMENT_ID);
		// Any failure, such as a missing key, a non-numeric value or JSON that cannot be parsed,
		// is caught and printed. Fields set before it keep their values and the rest stay at their
		// defaults, so a model is always returned.
		try {
			JSONObject jsonobject = new JSONObject(json);
			String isOn = jsonobject.get("showCommitEncourage").toString();
			if (!StringUtil.emptyOrNull(isOn)) {
				// Only the value 1 turns the switch on.
				model.isSwitchOn = (Integer.parseInt(isOn) == ON);
			}
			
			String eventId = jsonobject.get("eventId").toString();
			if (!StringUtil.emptyOrNull(eventId)){
				model.commentEventId = Integer.parseInt(eventId) ;
			}
			
			model.commentListHeader = jsonobject.getString("headEncourage");
			model.commentWriteTips = jsonobject.getString("commentTips");
			model.commentWriteBtnInfo = jsonobject.getString("commentBtnTitle");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return model;
	}
	
	/**
	 * 通过IncrementId取得对应的记录
	 * @param incrementId
	 */
	private static String getJosnStringByIncrementId(int incrementId){
		return HotelDBUtils.getRemarkSpecialOfferByID(incrementId);	
	}
	
	public static boolean isNeedShowLotteryIcon(){
		// Because of short-circuit order, the database read and parsing run only for version B,
		// and the login check runs only when the switch is on.
		return getABTestingResult() && parseFromJson() != null && parseFromJson().isSwitchOn && CtripLoginManager.isMemberLogin();
	}
	
	public boolean isSwitchOn = false;
	public int commentEventId = 0;
	public String commentListHeader;//评论列表页 顶部图标所需文案
	public String commentWriteTips;//点评写入页文案提示
	public String commentWriteBtnInfo;//点评写入页抽奖图标文案

}
