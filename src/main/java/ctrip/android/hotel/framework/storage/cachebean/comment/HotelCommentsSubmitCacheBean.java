/*
 * Holds the state shared across the comment-submission pages. This includes scores kept as decimal
 * strings, text, the chosen traveller identity, hotel and order ids, media and tag lists, and
 * draft and Q&A flags. Building an instance fills the identity choices from a fixed list and loads
 * the default image tags from HotelModuleConfigCache. doubleFloatScore combines
 * isShowDoubleComment and getEvaluate to turn a score and a flag into display text.
 * cleanCommentDate resets part of the state so the bean can be reused.
 */
package ctrip.android.hotel.framework.storage.cachebean.comment;

import ctrip.viewdata.PageCacheBean;
import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.HotelCommentUploadImageInformation;
import ctrip.android.hotel.contract.model.HotelCommentUploadVideoInformation;
import ctrip.android.hotel.contract.model.ServiceExtendInformationAQ;
import ctrip.android.hotel.framework.model.HotelModuleConfigSimpleGroupInformationModel;
import ctrip.android.hotel.framework.model.comment.CommentSubmitViewModel;
import ctrip.android.hotel.framework.model.comment.HotelCommentRuleViewModel;
import ctrip.android.hotel.framework.model.comment.HotelCommentViewModel;
import ctrip.android.hotel.framework.storage.cache.HotelModuleConfigCache;
import ctrip.android.hotel.framework.utils.HotelCommentUtils;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 点评提交流程中，页面间传递所需的对象池
 */
public class HotelCommentsSubmitCacheBean extends PageCacheBean {

    public int commentScore;
    // 酒店ID
    public int hotelIdComment = 0;
    // 订单ID
    public long orderId = 0;
    // 总体评分
    public String ratPoint = "0.0";
    public String raAtPoint = "0.0";
    // 服务评分
    public String servPoint = "0.0";
    public String faclPoint = "0.0";
    public int initRate = 0;
    // 印象点评的主题
    public String subject = "";
    // 点评内容
    public String content = "";
    //优点
    public String advantageContent = "";
    //不足
    public String disAdvantageContent = "";
    // 用户身份
    public CommentSubmitViewModel selectIdentity = null;
    // 酒店名
    public String hotelNameComment = "";
    //发表评论生成的评论id
    public int commentId = 0;

    public int hotelDataType = 0;
    public int cityID = 0;
    public int hotelId = 0;
    //评论发表的错误message
    public String resultMessage = "";
    public ArrayList<HotelCommentUploadImageInformation> imageInfoList = new ArrayList<HotelCommentUploadImageInformation>();
    //点评tag
    public ArrayList<String> imageTag = null;
    /**
     * Parallel to imageTag: index i holds the numeric key of the tag name at index i. Both start
     * null and are always replaced together by getCommentImageTag.
     */
    public ArrayList<Integer> imageTagIds = null;

    public HotelCommentRuleViewModel commentRuleModel = new HotelCommentRuleViewModel();//点评规则
    public HotelCommentViewModel masterCommentViewModel = null;//点评的详细数据

    public String page = "";//点评页来源page

    public ArrayList<HotelCommentUploadVideoInformation> videoInfoList = new ArrayList<>();

    //是否草稿
    public boolean isDraft = false;
    //草稿Id
    public String draftId = "";
    public boolean isHitDPCGN = false;
    //是否命中点评问大家
    public boolean isHitCommentQA = false;
    public ArrayList<ServiceExtendInformationAQ> mHotelQAInfoList = new ArrayList<>();

    public long commentModel = 0L;
    // 默认为false，只有从室内系列提点评时，才为true
    public boolean isFromInquireComment = false;
    //实名认证号码是否合法
    public boolean userAuthenticationPass=true;

    /**
     * 用户身份数据
     */
    public ArrayList<CommentSubmitViewModel> userIdentityListForDisplay = createUserIdentityList();


    /**
     * Field initialisers, including the identity list, run after super() and before this body. The
     * default tag lookup then leaves imageTag and imageTagIds non-null even when no config group
     * matches.
     */
    public HotelCommentsSubmitCacheBean() {
        super();
        //图片tag默认获取
        getCommentImageTag(HotelCommentUtils.ImageTagGroupType_Default);
    }


    /**
     * 供点评使用的分数解析，双倍分制时分数乘2，评价仍按原分数
     */
    public String doubleFloatScore(float score, long flag) {
        // In double mode the number is doubled before truncation but the label uses the truncated
        // original. For example, 4.5 with flag 2 gives "9分/好", and 4.5 with flag 0 gives "4分/好".
        if (isShowDoubleComment(flag)) {
            return (int) (score * 2) + "分/" + getEvaluate((int) score);
        }
        // The cast truncates toward zero, so 3.9 becomes 3. Scores outside 1 to 5 produce an empty
        // label, as in "6分/".
        int scoreInt = (int) score;
        return scoreInt + "分/" + getEvaluate(scoreInt);
    }

    /**
     * 创建用户身份数据
     */
    private ArrayList<CommentSubmitViewModel> createUserIdentityList() {
        // Entries are added in display order, and each entry uses the same string for dataID and
        // dataValue.
        ArrayList<CommentSubmitViewModel> listData = new ArrayList<CommentSubmitViewModel>();

        CommentSubmitViewModel userIdentity1 = new CommentSubmitViewModel();
        userIdentity1.dataID = "10";
        userIdentity1.dataName = "商务出差";
        userIdentity1.dataValue = "10";
        listData.add(userIdentity1);

        CommentSubmitViewModel userIdentity2 = new CommentSubmitViewModel();
        userIdentity2.dataID = "40";
        userIdentity2.dataName = "朋友出游";
        userIdentity2.dataValue = "40";
        listData.add(userIdentity2);

        CommentSubmitViewModel userIdentity3 = new CommentSubmitViewModel();
        userIdentity3.dataID = "70";
        userIdentity3.dataName = "情侣出游";
        userIdentity3.dataValue = "70";
        listData.add(userIdentity3);

        CommentSubmitViewModel userIdentity4 = new CommentSubmitViewModel();
        userIdentity4.dataID = "30";
        userIdentity4.dataName = "家庭亲子";
        userIdentity4.dataValue = "30";
        listData.add(userIdentity4);

        CommentSubmitViewModel userIdentity5 = new CommentSubmitViewModel();
        userIdentity5.dataID = "50";
        userIdentity5.dataName = "独自旅行";
        userIdentity5.dataValue = "50";
        listData.add(userIdentity5);

        CommentSubmitViewModel userIdentity6 = new CommentSubmitViewModel();
        userIdentity6.dataID = "60";
        userIdentity6.dataName = "代人预订";
        userIdentity6.dataValue = "60";
        listData.add(userIdentity6);

        CommentSubmitViewModel userIdentity7 = new CommentSubmitViewModel();
        // The catch-all choice uses "0" as both its id and its value.
        userIdentity7.dataID = "0";
        userIdentity7.dataName = "其他";
        userIdentity7.dataValue = "0";
        listData.add(userIdentity7);

        return listData;
    }

    /**
     * Only the fields assigned here are reset. Advantage and disadvantage text, media and tag
     * lists, draft, QA and authentication flags, and commentScore keep their current values.
     */
    public void cleanCommentDate() {
        hotelIdComment = 0;
        orderId = 0;
        ratPoint = "0.0";
        raAtPoint = "0.0";
        servPoint = "0.0";
        faclPoint = "0.0";
        initRate = 0;
        subject = "";
        content = "";
        // After this call the identity list is empty, because createUserIdentityList is not called
        // again.
        userIdentityListForDisplay = new ArrayList<CommentSubmitViewModel>();
        selectIdentity = null;
        hotelNameComment = "";
        commentId = 0;
        hotelDataType = 0;
        cityID = 0;
        hotelId = 0;
        resultMessage = "";
        commentModel = 0;
    }

    /**
     * groupType must not be null, because equalsIgnoreCase is called on it. Both lists are rebuilt
     * from scratch, so tags from an earlier group never remain.
     */
    public void getCommentImageTag(String groupType) {
        imageTag = new ArrayList<>();
        imageTagIds = new ArrayList<>();
        for (HotelModuleConfigSimpleGroupInformationModel model : HotelModuleConfigCache.getGroupInfoList()) {
            if (groupType.equalsIgnoreCase(model.groupType)) {
                for (HotelBasicItemSetting itemModel : model.groupItemsList) {
                    // Items with an empty or null key are skipped in both lists, which keeps the
                    // name and id lists the same length.
                    if (!StringUtil.emptyOrNull(itemModel.itemKey)) {
                        imageTag.add(itemModel.itemName);
                        // A key that cannot be parsed is stored as 0 rather than throwing.
                        imageTagIds.add(StringUtil.toInt(itemModel.itemKey, 0));
                    }
                }
                // Only the first group whose type matches is used; later groups with the same type
                // are ignored.
                break;
            }
        }
    }

    /**
     * 通过评分级别 获取级别说明
     *
     * @return 级别说明
     */
    public String getEvaluate(int score) {
        String evaluate = "";
        // Maps 5 down to 1 onto labels from best to worst. Any other value leaves the empty
        // string.
        if (score == 5) {
            evaluate = "很好";
        } else if (score == 4) {
            evaluate = "好";
        } else if (score == 3) {
            evaluate = "一般";
        } else if (score == 2) {
            evaluate = "差";
        } else if (score == 1) {
            evaluate = "很差";
        }
        return evaluate;
    }

    public boolean isShowDoubleComment(long flag){
        // Tests only the bit with value 2, so flags 2, 3 and 6 enable double mode while 1 and 4 do
        // not.
        return  (flag & 2L) == 2L;
    }
}
