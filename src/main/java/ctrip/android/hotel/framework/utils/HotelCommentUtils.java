/*
 * Turns hotel review JSON into comment view models, then flattens their photos and videos into the
 * gallery's ImageItem list. parseHotelCommentImageViewModels builds comments with media and at
 * most one follow-up review. getAllCommentImageInfoList stamps each media item with a group id, a
 * position and a count per comment, in place. getPhotoViewImagelist copies those fields into
 * ImageItems, and getImagePostionIndex finds where to open the gallery. HotelModuleConfigGetter
 * maps image tag ids to names taken from the cached module config.
 */
package ctrip.android.hotel.framework.utils;

import androidx.collection.SparseArrayCompat;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.framework.ab.HotelABTMaping;
import ctrip.android.hotel.framework.model.HotelModuleConfigSimpleGroupInformationModel;
import ctrip.android.hotel.framework.model.comment.HotelCommentImageViewModel;
import ctrip.android.hotel.framework.model.comment.HotelCommentVideoViewModel;
import ctrip.android.hotel.framework.model.comment.HotelCommentViewModel;
import ctrip.android.hotel.framework.storage.cache.HotelModuleConfigCache;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.gallery.ImageItem;
import ctrip.base.ui.gallery.ThumbImgPosition;
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelCommentUtils {
    /**
     * Group type names for image tags; this class reads only the full group.
     */
    public static String ImageTagGroupType_Full = "full";
    public static String ImageTagGroupType_Hotel = "hotel";
    public static String ImageTagGroupType_Inn = "inn";
    public static String ImageTagGroupType_Default = "default";

    /**
     * Each instance loads its tag names once, on the first lookup, and never reloads them, so
     * config cached later is not seen by that instance.
     */
    public static class HotelModuleConfigGetter {
        private SparseArrayCompat<String> categoryNames = null;

        /**
         * Only the first group whose type matches "full", ignoring case, is read. Keys that cannot
         * be parsed as an int become 0, so they overwrite each other under key 0. If no such group
         * exists the map stays empty but non-null and is not retried.
         */
        private void loadCategoryNames() {
            if (categoryNames == null) {
                categoryNames = new SparseArrayCompat<>();
                for (HotelModuleConfigSimpleGroupInformationModel infoModel : HotelModuleConfigCache.getGroupInfoList()) {
                    if (infoModel.groupType.equalsIgnoreCase(ImageTagGroupType_Full)) {
                        for (HotelBasicItemSetting item : infoModel.groupItemsList) {
                            if (!StringUtil.emptyOrNull(item.itemKey)) {
                                categoryNames.put(StringUtil.toInt(item.itemKey, 0), item.itemName);
                            }
                        }
                        break;
                    }
                }
            }
        }

        /**
         * An unknown tag id yields an empty string rather than null.
         */
        public String retriveImageCategory(int tagId) {
            loadCategoryNames();
            String tagName = categoryNames.get(tagId);
            return tagName != null ? tagName : "";
        }
    }

    /**
     * The view models are changed in place. All media of one comment, its own items first and then
     * the follow-up's, form one group numbered from 0. Example: with groupId 5, a comment with 2
     * photos and 1 follow-up photo gets group 5, items 0 to 2, groupCount 3; a comment with no
     * media uses no id; the next comment with 1 photo gets group 6.
     */
    public static ArrayList<HotelCommentImageViewModel> getAllCommentImageInfoList(ArrayList<HotelCommentViewModel> commentList, int groupId) {
        ArrayList<HotelCommentImageViewModel> allImages = new ArrayList<>();
        for (HotelCommentViewModel commentViewModel : commentList) {
            int groupCount = commentViewModel.imageInfosList.size() +
                    (commentViewModel.additionalCommentViewModel != null ? commentViewModel.additionalCommentViewModel.imageInfosList.size() : 0);
            int itemIdInGroup = 0;
            for (HotelCommentImageViewModel imageViewModel : commentViewModel.imageInfosList) {
                imageViewModel.itemIdInGroup = itemIdInGroup;
                imageViewModel.groupId = groupId;
                imageViewModel.groupCount = groupCount;
                imageViewModel.imageCatogory = commentViewModel.content;
                // The title is the comment theme wrapped in curly quotes, or empty when there is
                // no theme.
                imageViewModel.imageTitle = StringUtil.emptyOrNull(commentViewModel.commentTheme)? "" : "“" + commentViewModel.commentTheme + "”";

                allImages.add(imageViewModel);
                itemIdInGroup++;
            }
            if (commentViewModel.additionalCommentViewModel != null) {
                for (HotelCommentImageViewModel imageViewModel : commentViewModel.additionalCommentViewModel.imageInfosList) {
                    imageViewModel.itemIdInGroup = itemIdInGroup;
                    imageViewModel.groupId = groupId;
                    imageViewModel.groupCount = groupCount;
                    // Follow-up items take the follow-up's text as category and keep the title
                    // they already had.
                    imageViewModel.imageCatogory = commentViewModel.additionalCommentViewModel.content;

                    allImages.add(imageViewModel);
                    itemIdInGroup ++;
                }
            }

            // Comments without media do not use up a group id, so group ids stay consecutive among
            // comments that have media.
            groupId = groupCount>0 ? (groupId + 1) : groupId;
        }
        return allImages;
    }

    /**
     * Videos become a player model with the group fields but no large URL or thumbnail position.
     * Photos get the large URL, title, category text and, when known, the on-screen rectangle of
     * their thumbnail.
     */
    public static ArrayList<ImageItem> getPhotoViewImagelist(List<HotelCommentImageViewModel> imageIdList) {
        ArrayList<ImageItem> imageItemList = new ArrayList<>();
        for (HotelCommentImageViewModel imageViewModel : imageIdList) {
            ImageItem item = new ImageItem();
            if(imageViewModel instanceof HotelCommentVideoViewModel){
                HotelCommentVideoViewModel videoViewModel = (HotelCommentVideoViewModel) imageViewModel;
                // The mute state is read from HotelVideoMuteUtils once per video item, as the list
                // is built.
                item.videoPlayerModel = new CTVideoPlayerModel.Builder()
                        .setVideoUrl(videoViewModel.getVideoUrl())
                        .setCoverImageUrl(videoViewModel.getCoverImageUrl())
                        .setIsFullScreenEmbed(true)
                        .setIsNotLooping(true)
                        .setIsShowOperationMenuFirstIn(true)
                        .setCacheType(CTVideoPlayerModel.CacheTypeEnum.ONLINE_CACHE)
                        .setWindowChangeMode(CTVideoPlayerModel.WindowChangeModeEnum.TO_IMMERSION_HORIZONTAL)
                        .setDescribeText(videoViewModel.imageCatogory)
                        .setIsMute(HotelVideoMuteUtils.INSTANCE.getVideoMuteStatus()).build();
                item.groupId = ((HotelCommentVideoViewModel) imageViewModel).groupId;
                item.itemIdInGroup = ((HotelCommentVideoViewModel) imageViewModel).itemIdInGroup;
                item.groupCount = ((HotelCommentVideoViewModel) imageViewModel).groupCount;
                imageItemList.add(item);
                continue;
            }
            item.largeUrl = imageViewModel.largeImage.imageUrl;
            item.name = imageViewModel.imageTitle;
            item.description = imageViewModel.imageCatogory;
            item.groupId = imageViewModel.groupId;
            item.itemIdInGroup = imageViewModel.itemIdInGroup;
            item.groupCount = imageViewModel.groupCount;

            float left = (float) imageViewModel.pageX;
            float top = (float) imageViewModel.pageY;
            // A missing PageX or PageY parses as NaN, which also fails the > 0 test, so those
            // photos get no thumbnail position.
            if (left > 0 && top > 0) {
                ThumbImgPosition thumbPosition = new ThumbImgPosition();
                thumbPosition.leftX = DeviceUtil.getPixelFromDip(left);
                // Positions are given in dp and converted to pixels; the status bar height is
                // added to the top.
                thumbPosition.leftY = DeviceUtil.getPixelFromDip(top) + DeviceUtil.getStatusBarHeight(CtripBaseApplication.getInstance());
                thumbPosition.widght = DeviceUtil.getPixelFromDip(imageViewModel.width);
                thumbPosition.height = DeviceUtil.getPixelFromDip(imageViewModel.height);
                item.thumbImgPosition = thumbPosition;
            }
            imageItemList.add(item);
        }
        return imageItemList;
    }

    /**
     * Entries without a positive CommentId are skipped. An entry that cannot be read from the
     * array is skipped by the outer catch.
     */
    public static ArrayList<HotelCommentViewModel> parseHotelCommentImageViewModels(JSONArray respArray) {
        ArrayList<HotelCommentViewModel> commentViewModels = new ArrayList<>();
        int respSize = respArray.length();
        HotelCommentViewModel commentViewModel;
        for (int i = 0; i < respSize; ++i) {
            try {
                JSONObject jsonObject = (JSONObject) respArray.get(i);
                commentViewModel = new HotelCommentViewModel();
                int commentId = jsonObject.optInt("CommentId");
                if (commentId <= 0) continue;
                commentViewModel.commentId = commentId;
                commentViewModel.content = jsonObject.optString("Content");
                // AB test
                int hotelDataType = jsonObject.optInt("HotelDataType");
                // HotelDataType 2 selects which AB experiment decides whether the server's
                // CommentTheme is used. When the experiment is not hit, the theme stays unset.
                boolean isInn = hotelDataType == 2 ? true : false;
                boolean isAB =  isInn ? HotelABTMaping.ABT_HOI_TDPZT.isHitB() : HotelABTMaping.ABT_HOD_TDPZT.isHitB();
                // 是否适用服务端组装的commentTheme
                if (isAB) {
                    commentViewModel.commentTheme = jsonObject.optString("CommentTheme");
                }

                // If image, video or reply JSON fails to parse, the rest of that entry's media is
                // skipped, but the comment is still added with whatever was parsed before the
                // failure.
                try {
                    // ImageList
                    String imageListJson = jsonObject.optString("ImageInfosList");
                    ArrayList<HotelCommentImageViewModel> imageList = parseImageInfos(imageListJson);
                    // The parsed list replaces imageInfosList only when it is non-empty.
                    if (!CollectionUtils.isListEmpty(imageList)) {
                        commentViewModel.imageInfosList.clear();
                        commentViewModel.imageInfosList.addAll(imageList);
                    }
                    // video
                    String videoListJson = jsonObject.optString("VideoList");
                    ArrayList<HotelCommentVideoViewModel> videoList = parseVideoInfos(videoListJson);
                    if(!CollectionUtils.isListEmpty(videoList)) {
                        // Videos go in front, so a comment's media lists videos before photos.
                        commentViewModel.imageInfosList.addAll(0,videoList);
                    }
                    //find additional comment image list
                    String repliyItemJson = jsonObject.optString("ReplyItemList");
                    if (!StringUtil.emptyOrNull(repliyItemJson)) {
                        JSONArray array = new JSONArray(repliyItemJson);
                        int size = array.length();
                        if (size > 0) {
                            //只取第一条符合条件的用户追评
                            //search type 1
                            for (int index = 0; index < size; index++) {
                                JSONObject subObject = (JSONObject) array.get(index);
                                String additionalImageList = subObject.optString("ImageInfos");
                                String additionalComment = subObject.optString("Content");
                                int category = subObject.optInt("Category");
                                int status = subObject.optInt("Status");
                                String videoListJsonAdd = subObject.optString("VideoList");
                                // Only a reply with Category 1 and Status 1 that has photo or
                                // video JSON qualifies.
                                if (category == 1 && status == 1 && (!StringUtil.emptyOrNull(additionalImageList) || !StringUtil.emptyOrNull(videoListJsonAdd))) {
                                    HotelCommentViewModel.HotelAdditionalCommentViewModel additionalCommentViewModel = new HotelCommentViewModel.HotelAdditionalCommentViewModel();
                                    //additional comment may contain image infos
                                    ArrayList<HotelCommentImageViewModel> addImageList = parseImageInfos(additionalImageList);
                                    ArrayList<HotelCommentVideoViewModel> addVideoList = parseVideoInfos(videoListJsonAdd);
                                    // If a qualifying reply parses to no media at all, the search
                                    // ends here without trying later replies.
                                    if (CollectionUtils.isListEmpty(addImageList) && CollectionUtils.isListEmpty(addVideoList)) {
                                        break;
                                    }
                                    additionalCommentViewModel.content = additionalComment;
                                    additionalCommentViewModel.imageInfosList.clear();
                                    // As with the main comment, the follow-up's videos come before
                                    // its photos.
                                    additionalCommentViewModel.imageInfosList.addAll(addVideoList);
                                    additionalCommentViewModel.imageInfosList.addAll(addImageList);
                                    commentViewModel.additionalCommentViewModel = additionalCommentViewModel;
                                    break;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                }
                commentViewModels.add(commentViewModel);
            } catch (JSONException e) {
                continue;
            }
        }
        return commentViewModels;
    }

    /**
     * Empty input gives an empty list. An entry with no ImageItems gives "", which the JSONArray
     * constructor rejects with a JSONException, so the whole list is lost to the caller's catch.
     */
    private static ArrayList<HotelCommentImageViewModel> parseImageInfos(String imageInfosStr) throws JSONException {
        if (StringUtil.emptyOrNull(imageInfosStr)) return new ArrayList<>();
        ArrayList<HotelCommentImageViewModel> imageList = new ArrayList<>();
        JSONArray array = new JSONArray(imageInfosStr);
        int size = array.length();
        for (int i = 0; i < size; i++) {
            //按照图片进行遍历
            HotelCommentImageViewModel commentImageViewModel = new HotelCommentImageViewModel();
            JSONObject subObject = (JSONObject) array.get(i);

            String subImageInfosStr = subObject.optString("ImageItems");
            commentImageViewModel.imageId = subObject.optInt("ImageID");
            commentImageViewModel.imageCatogory = subObject.optString("ImageCategory");
            commentImageViewModel.imageTitle = subObject.optString("ImageTitle");
            commentImageViewModel.pageX = subObject.optDouble("PageX");
            commentImageViewModel.pageY = subObject.optDouble("PageY");
            commentImageViewModel.width = subObject.optInt("Width");
            commentImageViewModel.height = subObject.optInt("Height");

            //图片的不同规格
            JSONArray itemArray = new JSONArray(subImageInfosStr);
            int itemSize = itemArray.length();
            for (int j = 0; j < itemSize; j++) {
                JSONObject subItemObject = (JSONObject) itemArray.get(j);
                String imageItemTypeStr = subItemObject.optString("ImageType");
                String imageUrlStr = subItemObject.optString("ImageUrl");
                // ImageType 1 fills the small image and 2 the large one. Other types are ignored,
                // and a later URL of the same type replaces an earlier one.
                if (StringUtil.toInt(imageItemTypeStr) == 1) {
                    //small image
                    commentImageViewModel.smallImage.imageUrl = imageUrlStr;
                } else if (StringUtil.toInt(imageItemTypeStr) == 2) {
                    //large image
                    commentImageViewModel.largeImage.imageUrl = imageUrlStr;
                }
            }
            imageList.add(commentImageViewModel);
        }
        return imageList;
    }

    /**
     * Only Url and Cover are read for each video; empty input gives an empty list.
     */
    private static ArrayList<HotelCommentVideoViewModel> parseVideoInfos(String videoInfosStr) throws JSONException {
        if (StringUtil.emptyOrNull(videoInfosStr)) return new ArrayList<>();
        ArrayList<HotelCommentVideoViewModel> videoList = new ArrayList<>();
        JSONArray array = new JSONArray(videoInfosStr);
        int size = array.length();
        for (int i = 0; i < size; i++) {
            HotelCommentVideoViewModel videoViewModel = new HotelCommentVideoViewModel();
            JSONObject subObject = (JSONObject) array.get(i);

            String videoUrl = subObject.optString("Url");
            String coverUrl = subObject.optString("Cover");
            videoViewModel.setVideoUrl(videoUrl);
            videoViewModel.setCoverImageUrl(coverUrl);
            videoList.add(videoViewModel);
        }
        return videoList;
    }

    /**
     * Videos match only by URL and photos only by id. Example: for [video v1, photo 7, photo 9]
     * and imageId 9, two items are passed before the match, so the result is 2. An empty list or
     * no match returns 0, the same value as a match on the first item.
     */
    public static int getImagePostionIndex(ArrayList<HotelCommentImageViewModel> commentList, String videoId, int imageId){
        if(CollectionUtils.isListEmpty(commentList)) return 0;
        int index = 0;
        int count = commentList.size();
        boolean isContain = false;
        for(HotelCommentImageViewModel viewModel : commentList){
            if(viewModel instanceof HotelCommentVideoViewModel){
                if (videoId.equals(((HotelCommentVideoViewModel) viewModel).getVideoUrl())){
                    isContain = true;
                    break;
                } else {
                    index ++;
                    continue;
                }
            }

            if(imageId == viewModel.imageId){
                isContain = true;
                break;
            } else {
                index ++;
                continue;
            }
        }
        if(index > count || !isContain){
            return 0;
        }
        return index;
    }
}
