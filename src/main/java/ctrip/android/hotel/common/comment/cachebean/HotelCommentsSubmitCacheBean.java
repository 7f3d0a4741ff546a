/*
 * Holds the state of a hotel comment submission page: scores, texts, trip type, media lists, draft
 * and question data. The constructor fills every field with an empty or zero default, builds the
 * fixed list of trip-type choices and loads the image tags for the default group from the module
 * config cache. Helper methods turn a score into display text, with a comment-mode bit deciding
 * whether the number is doubled, and cleanCommentDate clears the core submission fields for reuse.
 */
package ctrip.android.hotel.common.comment.cachebean;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.viewdata.PageCacheBean;
import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.HotelCommentUploadImageInformation;
import ctrip.android.hotel.contract.model.HotelCommentUploadVideoInformation;
import ctrip.android.hotel.contract.model.ServiceExtendInformationAQ;
import ctrip.android.hotel.framework.storage.cache.HotelModuleConfigCache;
import ctrip.android.hotel.framework.model.HotelModuleConfigSimpleGroupInformationModel;
import ctrip.android.hotel.viewmodel.comment.CommentSubmitViewModel;
import ctrip.android.hotel.viewmodel.comment.HotelCommentRuleViewModel;
import ctrip.android.hotel.viewmodel.comment.HotelCommentViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

// Every method first hands over to a hotfix patch registered through ASMUtils, if there is one.
public class HotelCommentsSubmitCacheBean extends PageCacheBean {
    public ArrayList<HotelCommentUploadVideoInformation> videoInfoList;
    public boolean isDraft;
    public String draftId;
    public int commentScore;
    /**
     * Bit flags; the bit with value 2 switches score display to the doubled scale in
     * isShowDoubleComment.
     */
    public long commentModel;
    public String hotelNameComment;
    public int hotelIdComment;
    public long orderId;
    public int hotelDataType;
    /**
     * Score fields are kept as decimal strings and start as "0.0".
     */
    public String ratPoint;
    public String raAtPoint;
    public String servPoint;
    public String faclPoint;
    public String subject;
    public int initRate;
    public String content;
    public CommentSubmitViewModel selectIdentity;
    public int hotelId;
    public int cityID;
    public String advantageContent;
    public String disAdvantageContent;
    public String resultMessage;
    public int commentId;
    public ArrayList<HotelCommentUploadImageInformation> imageInfoList;
    /**
     * Parallel lists filled by getCommentImageTag: the tag name at index i belongs to the id at
     * the same index in imageTagIds.
     */
    public ArrayList<String> imageTag;
    public ArrayList<Integer> imageTagIds;
    public HotelCommentRuleViewModel commentRuleModel;
    public boolean userAuthenticationPass;
    public boolean isFromInquireComment;
    public HotelCommentViewModel masterCommentViewModel;
    public String page;
    public ArrayList<CommentSubmitViewModel> userIdentityListForDisplay;
    public boolean isHitDPCGN;
    public boolean isHitCommentQA;
    public ArrayList<ServiceExtendInformationAQ> mHotelQAInfoList;

    public HotelCommentsSubmitCacheBean() {
        this.hotelIdComment = 0;
        this.orderId = 0;
        this.ratPoint = "0.0";
        this.raAtPoint = "0.0";
        this.servPoint = "0.0";
        this.faclPoint = "0.0";
        this.initRate = 0;
        this.subject = "";
        this.content = "";
        this.advantageContent = "";
        this.disAdvantageContent = "";
        this.selectIdentity = null;
        this.hotelNameComment = "";
        this.commentId = 0;
        this.hotelDataType = 0;
        this.cityID = 0;
        this.hotelId = 0;
        this.resultMessage = "";
        this.imageInfoList = new ArrayList();
        this.imageTag = null;
        this.imageTagIds = null;
        this.commentRuleModel = new HotelCommentRuleViewModel();
        this.masterCommentViewModel = null;
        this.page = "";
        this.videoInfoList = new ArrayList();
        this.isDraft = false;
        this.draftId = "";
        this.isHitDPCGN = false;
        this.isHitCommentQA = false;
        this.mHotelQAInfoList = new ArrayList();
        this.commentModel = 0;
        this.isFromInquireComment = false;
        // The only flag that starts as true.
        this.userAuthenticationPass = true;
        // Both calls go through methods that check for a patch themselves, so a patch can replace
        // the identity list or the tag loading even during construction.
        this.userIdentityListForDisplay = this.createUserIdentityList();
        this.getCommentImageTag(HotelCommentUtil.ImageTagGroupType_Default);
    }

    public boolean isShowDoubleComment(long commentModel) {
        if (ASMUtils.getInterface("db9d8a5b00a20ab17265a268a0c8b927", 1) != null)
            return (Boolean) ASMUtils.getInterface("db9d8a5b00a20ab17265a268a0c8b927", 1).accessFunc(1, new Object[]{commentModel}, this);
        // Tests only the bit with value 2: commentModel 2 or 3 gives true, 1 or 4 gives false.
        return (commentModel & 2) == 2;
    }

    public String doubleFloatScore(float score, long commentModel) {
        if (ASMUtils.getInterface("db9d8a5b00a20ab17265a268a0c8b927", 2) != null)
            return (String) ASMUtils.getInterface("db9d8a5b00a20ab17265a268a0c8b927", 2).accessFunc(2, new Object[]{score, commentModel}, this);
        // Both branches label the rating from the truncated score, while only the number is
        // doubled. For score 4.5 in doubled mode, (int)(2.0F * 4.5) is 9 and getEvaluate(4) gives
        // "好", so the text is "9分/好"; without the bit it is "4分/好". The casts drop fractions, so
        // 4.9 also rates as 4.
        return this.isShowDoubleComment(commentModel) ? ((int) (2.0F * score)) + "分/" + this.getEvaluate((int) score) : ((int) score) + "分/" + this.getEvaluate((int) score);
    }

    public String getEvaluate(int score) {
        if (ASMUtils.getInterface("db9d8a5b00a20ab17265a268a0c8b927", 3) != null)
            return (String) ASMUtils.getInterface("db9d8a5b00a20ab17265a268a0c8b927", 3).accessFunc(3, new Object[]{score}, this);
        // Only whole scores 1 to 5 map to a word, from very poor to very good; any other value,
        // such as 0 or 6, yields the empty string.
        String result = "";
        if (score == 1) {
            result = "很差";
        }

        if (score == 2) {
            result = "差";
        }

        if (score == 3) {
            result = "一般";
        }

        if (score == 4) {
            result = "好";
        }

        if (score == 5) {
            result = "很好";
        }

        return result;
    }

    private ArrayList<CommentSubmitViewModel> createUserIdentityList() {
        if (ASMUtils.getInterface("db9d8a5b00a20ab17265a268a0c8b927", 4) != null)
            return (ArrayList<CommentSubmitViewModel>) ASMUtils.getInterface("db9d8a5b00a20ab17265a268a0c8b927", 4).accessFunc(4, new Object[]{}, this);
        // Seven fixed trip-type choices in display order; each sets dataID and dataValue to the
        // same code, with 0 for the last, "other" entry.
        ArrayList<CommentSubmitViewModel> identities = new ArrayList();
        CommentSubmitViewModel businessTrip = new CommentSubmitViewModel();
        businessTrip.dataID = "10";
        businessTrip.dataName = "商务出差";
        businessTrip.dataValue = "10";
        identities.add(businessTrip);
        CommentSubmitViewModel friendsTrip = new CommentSubmitViewModel();
        friendsTrip.dataID = "40";
        friendsTrip.dataName = "朋友出游";
        friendsTrip.dataValue = "40";
        identities.add(friendsTrip);
        CommentSubmitViewModel coupleTrip = new CommentSubmitViewModel();
        coupleTrip.dataID = "70";
        coupleTrip.dataName = "情侣出游";
        coupleTrip.dataValue = "70";
        identities.add(coupleTrip);
        CommentSubmitViewModel familyTrip = new CommentSubmitViewModel();
        familyTrip.dataID = "30";
        familyTrip.dataName = "家庭亲子";
        familyTrip.dataValue = "30";
        identities.add(familyTrip);
        CommentSubmitViewModel soloTrip = new CommentSubmitViewModel();
        soloTrip.dataID = "50";
        soloTrip.dataName = "独自旅行";
        soloTrip.dataValue = "50";
        identities.add(soloTrip);
        CommentSubmitViewModel bookingForOthers = new CommentSubmitViewModel();
        bookingForOthers.dataID = "60";
        bookingForOthers.dataName = "代人预订";
        bookingForOthers.dataValue = "60";
        identities.add(bookingForOthers);
        CommentSubmitViewModel other = new CommentSubmitViewModel();
        other.dataID = "0";
        other.dataName = "其他";
        other.dataValue = "0";
        identities.add(other);
        return identities;
    }

    public void cleanCommentDate() {
        if (ASMUtils.getInterface("db9d8a5b00a20ab17265a268a0c8b927", 5) != null) {
            ASMUtils.getInterface("db9d8a5b00a20ab17265a268a0c8b927", 5).accessFunc(5, new Object[]{}, this);
            return;
        }
        // Resets order, hotel, score, text, identity and result fields to their constructor
        // defaults; media lists, image tags, draft data, advantage texts, question data, the rule
        // model and the boolean flags keep their values.
        this.hotelIdComment = 0;
        this.orderId = 0;
        this.ratPoint = "0.0";
        this.raAtPoint = "0.0";
        this.servPoint = "0.0";
        this.faclPoint = "0.0";
        this.initRate = 0;
        this.subject = "";
        this.content = "";
        // The list is replaced by an empty one, so the seven trip-type choices built in the
        // constructor are not restored here.
        this.userIdentityListForDisplay = new ArrayList();
        this.selectIdentity = null;
        this.hotelNameComment = "";
        this.commentId = 0;
        this.hotelDataType = 0;
        this.cityID = 0;
        this.hotelId = 0;
        this.resultMessage = "";
        this.commentModel = 0;
    }

    public void getCommentImageTag(String groupType) {
        // The check is inverted compared with the other methods: the local logic runs when no
        // patch is registered, and the patch call sits at the end.
        if (ASMUtils.getInterface("db9d8a5b00a20ab17265a268a0c8b927", 6) == null) {
            ArrayList list = new ArrayList();
            // Both lists are replaced before searching, so a group type that matches nothing
            // leaves them empty rather than keeping earlier tags.
            this.imageTag = list;
            this.imageTagIds = new ArrayList<>();
            Iterator groupIterator = HotelModuleConfigCache.getGroupInfoList().iterator();

            while (groupIterator.hasNext()) {
                HotelModuleConfigSimpleGroupInformationModel model = (HotelModuleConfigSimpleGroupInformationModel) groupIterator.next();
                // groupType must be non-null because equalsIgnoreCase is called on it; case is
                // ignored, so "default" and "DEFAULT" select the same group.
                if (groupType.equalsIgnoreCase(model.groupType)) {
                    Iterator itemIterator = model.groupItemsList.iterator();

                    while (itemIterator.hasNext()) {
                        HotelBasicItemSetting item = (HotelBasicItemSetting) itemIterator.next();
                        // Items with an empty or null key are skipped in both lists, which keeps
                        // names and ids aligned; each key is converted with 0 given as the default
                        // to StringUtil.toInt.
                        if (!StringUtil.emptyOrNull(item.itemKey)) {
                            this.imageTag.add(item.itemName);
                            this.imageTagIds.add(StringUtil.toInt(item.itemKey, 0));
                        }
                    }

                    // Only the first matching group is read; later groups with the same type are
                    // ignored.
                    return;
                }
            }
            return;
        }
        ASMUtils.getInterface("db9d8a5b00a20ab17265a268a0c8b927", 6).accessFunc(6, new Object[]{groupType}, this);
    }
}
