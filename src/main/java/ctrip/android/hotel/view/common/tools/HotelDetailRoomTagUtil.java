/*
 * Turns a room's market tags into a display list and renders it into a ViewGroup. buildSaleTags
 * runs a fixed pipeline: it keeps the tags allowed for the scene flag, greys their styles when the
 * room is not generally bookable, drops the tag with id HotelDefine.OUTOOR_LANDSCAPE, then drops
 * tags carrying bit 2 of ignoreScene; showRoomTags then lays the result out. Every method first
 * asks ASMUtils for a dispatcher under this class's key and its own index, 1 to 6. When one is
 * returned, the boxed arguments go to it and the local body is skipped. The styling step writes
 * into the tag models themselves, so those shared objects stay changed after the call.
 */
package ctrip.android.hotel.view.common.tools;

import android.view.View;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelDefine;
import ctrip.android.hotel.view.common.view.ParagraphLayoutViewGroup;
import ctrip.android.hotel.view.common.widget.HotelPrimeTagLayout;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HotelDetailRoomTagUtil {

    /**
     * Returns a new list, or an empty one when the wrapper or its tag list is null, so callers can
     * add to or clear it without touching the wrapper's list. isSpecialScence selects which market
     * tag list is read, while ignoreScene is what filterVisibleTags receives as its scene flag.
     */
    public static ArrayList<HotelTagViewModel> buildSaleTags(HotelRoomInfoWrapper saleRoomInfoWrapper,
                                                             boolean isSpecialScence, boolean ignoreScene) {
        if (ASMUtils.getInterface("d6c3fc2fb0847342ea56b4075d9ac5bf", 1) != null) {
            return (ArrayList<HotelTagViewModel>) ASMUtils.getInterface("d6c3fc2fb0847342ea56b4075d9ac5bf", 1).accessFunc(1, new Object[]{saleRoomInfoWrapper, new Byte(isSpecialScence ? (byte) 1 : (byte) 0), new Byte(ignoreScene ? (byte) 1 : (byte) 0)}, null);
        }
        ArrayList<HotelTagViewModel> saleTagList = new ArrayList<>();
        if (saleRoomInfoWrapper == null) {
            return saleTagList;
        }
        List<HotelTagViewModel> tagList = saleRoomInfoWrapper.getMarketTagListByType(isSpecialScence);
        if (tagList == null) {
            return saleTagList;
        }
        // Copying into saleTagList first means the later in-place removals change only this list,
        // not the wrapper's.
        saleTagList.addAll(filterVisibleTags(tagList, ignoreScene));
        // The grey style applies only when isGeneralBookable() is false; true is passed so the
        // frame colour and some main backgrounds change as well.
        filterTagStyle(!saleRoomInfoWrapper.isGeneralBookable(), saleTagList, true);
        removeTagById(HotelDefine.OUTOOR_LANDSCAPE, saleTagList);
        removeHiddenTags(saleTagList);
        return saleTagList;
    }

    /**
     * Splits out the tag with id 11430 and, when found, draws it with its own HotelPrimeTagLayout
     * ahead of the rest; otherwise all tags go to HotelSaleTagHolder as one group.
     */
    public static void showRoomTags(ViewGroup viewGroup, ArrayList<HotelTagViewModel> tags, int defaultSubTagBackGroundColor, boolean isOnlyShowMainTag) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("d6c3fc2fb0847342ea56b4075d9ac5bf", 2);
        if (dispatcher != null) {
            ASMUtils.getInterface("d6c3fc2fb0847342ea56b4075d9ac5bf", 2).accessFunc(2, new Object[]{viewGroup, tags, new Integer(defaultSubTagBackGroundColor), new Byte(isOnlyShowMainTag ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        if (viewGroup == null || tags == null) {
            return;
        }
        // A paragraph layout is capped at one line, with 3dp of horizontal spacing between tags.
        if (viewGroup instanceof ParagraphLayoutViewGroup) {
            ((ParagraphLayoutViewGroup) viewGroup).setMaxLine(1);
            ((ParagraphLayoutViewGroup) viewGroup).setHorizionMargin(DeviceUtil.getPixelFromDip(3.0f));
        }

        ArrayList<HotelTagViewModel> otherTags = new ArrayList<>();
        // primePlusTag is replaced only by a tag with id 11430; if several share that id, the last
        // one wins and the earlier ones end up in neither list.
        HotelTagViewModel primePlusTag = new HotelTagViewModel();
        for (HotelTagViewModel tag : tags) {
            if (tag.tagId == 11430) {
                primePlusTag = tag;
            } else {
                otherTags.add(tag);
            }
        }
        if (primePlusTag.tagId == 11430 && viewGroup.getContext() != null) {
            HotelPrimeTagLayout primeTagView = new HotelPrimeTagLayout(viewGroup.getContext());
            primeTagView.setData(primePlusTag);
            primeTagView.setDefaultSubTagBackGroundColor(defaultSubTagBackGroundColor);
            viewGroup.addView(primeTagView);
            // In this branch isOnlyShowMainTag is not passed on. The group is shown even when
            // otherTags is empty, because the prime view is already in it.
            HotelSaleTagHolder.createTagViews(viewGroup, otherTags, defaultSubTagBackGroundColor);
            viewGroup.setVisibility(View.VISIBLE);
        } else {
            HotelSaleTagHolder.createTagViews(viewGroup, tags, defaultSubTagBackGroundColor, isOnlyShowMainTag);
            // Without a prime tag, the group is hidden when the list is empty, for example after
            // buildSaleTags filtered everything out.
            viewGroup.setVisibility(tags.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Recolours only when isFull is true: main and sub fonts turn #999999. If
     * isShowNormalTagLabelStyle is also true, the frame becomes #e5e5e5, and so does the main
     * background for ids 11430, 20226 and 10761. Models are changed in place and null entries are
     * skipped; with isFull false the list is left as it is.
     */
    public static void filterTagStyle(Boolean isFull, List<HotelTagViewModel> tagList, Boolean isShowNormalTagLabelStyle) {
        if (ASMUtils.getInterface("d6c3fc2fb0847342ea56b4075d9ac5bf", 3) != null) {
            ASMUtils.getInterface("d6c3fc2fb0847342ea56b4075d9ac5bf", 3).accessFunc(3, new Object[]{isFull, tagList, isShowNormalTagLabelStyle}, null);
            return;
        }
        if (tagList == null || tagList.size() == 0) {
            return;
        }
        int len = tagList.size();
        for (int index = 0; index < len; index++) {
            HotelTagViewModel model = tagList.get(index);
            if (model == null) {
                continue;
            }

            if (isFull) {
                model.styleViewModel.mainTagViewModel.tagFontColor = "#999999";
                model.styleViewModel.subTagViewModel.tagFontColor = "#999999";
                if (isShowNormalTagLabelStyle) {
                    model.styleViewModel.tagFrameColor = "#e5e5e5";
                    if (model.tagId == 11430
                            || model.tagId == 20226
                            || model.tagId == 10761) {
                        model.styleViewModel.mainTagViewModel.tagBackgroundColor = "#e5e5e5";
                    }
                }
            }
        }
    }

    /**
     * Drops null tags. It also drops tags whose ignoreScene carries bit 8 when isSpecialScence is
     * true, or bit 16 when it is false. Example: ignoreScene 8 is kept only for false, 16 only for
     * true, and 24 is dropped either way. An empty or null input is returned unchanged rather than
     * copied.
     */
    private static List<HotelTagViewModel> filterVisibleTags(List<HotelTagViewModel> tagList, boolean isSpecialScence) {
        if (ASMUtils.getInterface("d6c3fc2fb0847342ea56b4075d9ac5bf", 4) != null) {
            return (List<HotelTagViewModel>) ASMUtils.getInterface("d6c3fc2fb0847342ea56b4075d9ac5bf", 4).accessFunc(4, new Object[]{tagList, new Byte(isSpecialScence ? (byte) 1 : (byte) 0)}, null);
        }
        if (CollectionUtils.isListEmpty(tagList)) {
            return tagList;
        }
        List<HotelTagViewModel> retList = new ArrayList<>();
        for (HotelTagViewModel tagModel : tagList) {
            if (tagModel == null) {
                continue;
            }
            if (isSpecialScence && (tagModel.ignoreScene & 8) == 8) {
                continue;
            }
            if (!isSpecialScence && (tagModel.ignoreScene & 16) == 16) {
                continue;
            }
            retList.add(tagModel);
        }
        return retList;
    }

    /**
     * Removes in place every tag whose ignoreScene has bit 2 set, using the iterator so the loop
     * can delete while it walks. For example, 2 or 3 are removed and 1 or 8 are kept. The list
     * must support removal.
     */
    protected static void removeHiddenTags(List<HotelTagViewModel> list) {
        if (ASMUtils.getInterface("d6c3fc2fb0847342ea56b4075d9ac5bf", 5) != null) {
            ASMUtils.getInterface("d6c3fc2fb0847342ea56b4075d9ac5bf", 5).accessFunc(5, new Object[]{list}, null);
            return;
        }
        if (list == null || list.size() == 0) {
            return;
        }

        for (Iterator<HotelTagViewModel> iterator = list.iterator(); iterator.hasNext(); ) {
            HotelTagViewModel tag = iterator.next();
            if (tag != null && ((tag.ignoreScene & 2) == 2)) {
                iterator.remove();
            }
        }
    }

    /**
     * Removes only the first tag whose tagId equals tagId, scanning from the front; later
     * duplicates stay. When nothing matches, finalIndex stays -1 and the list is untouched.
     */
    protected static void removeTagById(int tagId, List<HotelTagViewModel> list) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("d6c3fc2fb0847342ea56b4075d9ac5bf", 6);
        if (dispatcher != null) {
            ASMUtils.getInterface("d6c3fc2fb0847342ea56b4075d9ac5bf", 6).accessFunc(6, new Object[]{new Integer(tagId), list}, null);
            return;
        }
        if (list == null || list.size() == 0) {
            return;
        }
        int len = list.size();
        int finalIndex = -1;
        for (int i = 0; i < len; i++) {
            HotelTagViewModel model = list.get(i);
            if (model != null && model.tagId == tagId) {
                finalIndex = i;
                break;
            }
        }
        if (finalIndex != -1 && finalIndex < len) {
            list.remove(finalIndex);
        }
    }
}
