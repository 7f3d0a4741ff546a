/*
 * Handles the hotel list's encourage-tip service for one HotelListCacheBean. getServiceRequest
 * builds the request from the bean's dates, city and coordinates, and onServiceSuccess writes the
 * response back into the same bean. Handling replaces the bean's ad holder list, then splits the
 * tip text around placeholder markers into a sequence of plain and linked segments stored in
 * mEncourageTipInfoList. Each method first defers to an ASMUtils replacement registered for its
 * key and index.
 */
package ctrip.android.hotel.sender.hotel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.util.SenderTask;
import ctrip.android.hotel.contract.HotelListEncourageTipRequest;
import ctrip.android.hotel.contract.HotelListEncourageTipResponse;
import ctrip.android.hotel.contract.model.PlaceHolderItem;
import ctrip.android.hotel.sender.handler.HotelBussinessServiceHandler;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Hotel list encourage tip service handler
 */

public class HotelListEncourageTipServiceHandler extends HotelBussinessServiceHandler{

    /**
     * Set only by getNewInstance; request building reads it and response handling writes to it.
     */
    private HotelListCacheBean cacheBean;

    /**
     * Each call returns a new handler bound to the given bean. The bean and its cityModel must be
     * non-null before getServiceRequest is called, since buildRequest dereferences both.
     */
    public static HotelListEncourageTipServiceHandler getNewInstance(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 1) != null)
            return (HotelListEncourageTipServiceHandler) ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 1).accessFunc(1, new Object[]{cacheBean}, null);

        HotelListEncourageTipServiceHandler handler = new HotelListEncourageTipServiceHandler();
        handler.cacheBean = cacheBean;
        return handler;
    }

    private HotelListEncourageTipServiceHandler() {
    }

    private CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 2) != null)
            return (CtripBusinessBean) ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 2).accessFunc(2, new Object[0], this);

        HotelListEncourageTipRequest request = new HotelListEncourageTipRequest();
        request.checkInDate = cacheBean.checkInDate;
        request.checkOutDate = cacheBean.checkOutDate;
        request.cityID = cacheBean.cityModel.cityID;
        request.latitude = cacheBean.latitude;
        request.longitude = cacheBean.longitude;
        return request;
    }


    @Override
    public CtripBusinessBean getServiceRequest() {
        if (ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 3) != null)
            return (CtripBusinessBean) ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 3).accessFunc(3, new Object[0], this);

        return buildRequest();
    }

    @Override
    public boolean onServiceSuccess(SenderTask task, int index) {
        if (ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 4) != null)
            return (boolean) ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 4).accessFunc(4, new Object[]{task, new Integer(index)}, this);

        HotelListEncourageTipResponse responseBean;
        // index picks this handler's response out of the task's response array.
        responseBean = (HotelListEncourageTipResponse) task.getResponseEntityArr()[index]
                .getResponseBean();
        handleResponse(responseBean);
        // Returns true whether or not the response was null or produced any tips.
        return true;
    }

    @Override
    public boolean onServiceFail(SenderTask task, int index) {
        if (ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 5) != null)
            return (boolean) ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 5).accessFunc(5, new Object[]{task, new Integer(index)}, this);

        return false;
    }

    private void handleResponse(HotelListEncourageTipResponse responseBean) {
        if (ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 6) != null) {
            ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 6).accessFunc(6, new Object[]{responseBean}, this);
            return;
        }

        // The order of steps matters: ads are replaced before the tip checks, so an empty descTips
        // still updates the ads, while a null response changes nothing.
        if (responseBean == null) return;
        updateADHolderList(responseBean);
        if (StringUtil.emptyOrNull(responseBean.descTips)) return;
        if (cacheBean == null) return;
        buildTipList(responseBean);

    }

    private void buildTipList(HotelListEncourageTipResponse responseBean) {
        if (ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 7) != null) {
            ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 7).accessFunc(7, new Object[]{responseBean}, this);
            return;
        }

        // Old tips are discarded first, so each response fully replaces the list.
        if (cacheBean.mEncourageTipInfoList == null) {
            cacheBean.mEncourageTipInfoList = new ArrayList<>();
        } else {
            cacheBean.mEncourageTipInfoList.clear();
        }

        StringBuilder responseDesc = new StringBuilder(responseBean.descTips);
        // Each pass finds the earliest placeholder in the remaining text, then adds the text
        // before it as a plain segment and the placeholder's desc and url as a linked segment.
        // Both are then cut off the front. For example, "Save {a} now" with placeholder "{a}" and
        // desc "10%" yields "Save ", then "10%" with its url, then " now" as the last plain
        // segment.
        while (responseDesc.length() != 0) {
            int minIndex = responseDesc.length();
            PlaceHolderItem targetHolderItem = null;
            for (PlaceHolderItem holderItem : responseBean.placeHolderList) {
                // Markers that are empty or null are skipped, because an empty marker would match
                // at position 0 and the text would never shrink.
                if (StringUtil.emptyOrNull(holderItem.placeHolder)) continue;
                int inIndex = responseDesc.indexOf(holderItem.placeHolder);
                // The strict less-than keeps the earlier listed placeholder when two match at the
                // same position.
                if (inIndex >= 0 && inIndex < minIndex) {
                    minIndex = inIndex;
                    targetHolderItem = holderItem;
                }
            }
            // When no placeholder remains, the rest becomes one plain segment and the loop stops,
            // so text with no placeholders yields exactly one segment.
            if (targetHolderItem == null) {
                ListPageEncourageTipViewModel cTipViewModel = new ListPageEncourageTipViewModel();
                cTipViewModel.text = responseDesc.toString();
                cacheBean.mEncourageTipInfoList.add(cTipViewModel);
                break;
            }

            // The prefix is an empty string when the text begins with a placeholder, and it is
            // still added as a segment.
            String text = responseDesc.substring(0, minIndex);
            ListPageEncourageTipViewModel cTipViewModel = new ListPageEncourageTipViewModel();
            cTipViewModel.text = text;
            cacheBean.mEncourageTipInfoList.add(cTipViewModel);

            ListPageEncourageTipViewModel cSecondViewModel = new ListPageEncourageTipViewModel();
            cSecondViewModel.text = targetHolderItem.desc;
            cSecondViewModel.url = targetHolderItem.url;
            cacheBean.mEncourageTipInfoList.add(cSecondViewModel);

            // Removes the prefix together with the matched marker; because the marker is
            // non-empty, every pass shortens the text.
            responseDesc.delete(0, minIndex + targetHolderItem.placeHolder.length());
        }
    }

    private void updateADHolderList(HotelListEncourageTipResponse responseBean) {
        if (ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 8) != null) {
            ASMUtils.getInterface("688869ea4cddbb55d74525920b3288a7", 8).accessFunc(8, new Object[]{responseBean}, this);
            return;
        }

        // Ads are replaced rather than merged on each handled response.
        cacheBean.mADHolderList.clear();
        cacheBean.mADHolderList.addAll(responseBean.adHoldeItemList);
    }

    /**
     * One tip segment. url stays empty for plain text and is set only for placeholder segments.
     */
    public static class ListPageEncourageTipViewModel extends ViewModel {

        public String text = "";
        public String url = "";
    }
}
