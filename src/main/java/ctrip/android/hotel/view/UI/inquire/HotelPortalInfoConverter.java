/*
 * Converts server portal entries into HotelServiceRequest items and decides whether cached portal
 * data should be reloaded. convertPortalInfos copies each entry's fields into differently named
 * request fields and keeps only entries that have both a name and an icon. shouldRefresh first
 * compares a cached timestamp with the current time, then falls back to comparing the cached and
 * requesting user ids. Both methods hand the call to a registered dispatcher entry when one
 * exists.
 */
package ctrip.android.hotel.view.UI.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelPortalInfo;
import ctrip.android.hotel.framework.model.HotelServiceRequest;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns server portal entries into HotelServiceRequest items for display.
 */
public class HotelPortalInfoConverter {

    public ArrayList<HotelServiceRequest> convertPortalInfos(List<HotelPortalInfo> hotelPortalInfos) {
        if (ASMUtils.getInterface("40cdbe072c40aec3f517bb1b5052126b", 1) != null) {
            // With a dispatcher entry present, its return value is cast and returned in place of
            // the loop below.
            return (ArrayList) ASMUtils.getInterface("40cdbe072c40aec3f517bb1b5052126b", 1).accessFunc(1, new Object[]{hotelPortalInfos}, this);
        }
        ArrayList<HotelServiceRequest> portalList = new ArrayList<>();
        // A null list counts as empty and yields an empty result list rather than null.
        int portalInfoSize = hotelPortalInfos == null ? 0
                : hotelPortalInfos.size();
        for (int i = 0; i < portalInfoSize; i++) {
            HotelPortalInfo portalInfo = hotelPortalInfos.get(i);
            HotelServiceRequest hotelPortalInfoRequest = new HotelServiceRequest();
            // A null or empty name, url or icon becomes the empty string, so the filter below only
            // has to test for emptiness.
            String code = StringUtil.emptyOrNull(portalInfo.name) ? "" : portalInfo.name;
            String url = StringUtil.emptyOrNull(portalInfo.url) ? "" : portalInfo.url;
            String icon = StringUtil.emptyOrNull(portalInfo.icon) ? ""
                    : portalInfo.icon;
            // Fields are reused: code holds the name, channel the icon and sourceCode the url,
            // while urlType, actionCode, traceKey, traceValue and incentiveText go to type,
            // version, token, extra and requestId.
            hotelPortalInfoRequest.code = code;
            hotelPortalInfoRequest.channel = icon;
            hotelPortalInfoRequest.sourceCode = url;
            hotelPortalInfoRequest.type = portalInfo.urlType;
            hotelPortalInfoRequest.version = portalInfo.actionCode;
            hotelPortalInfoRequest.token = portalInfo.traceKey;
            hotelPortalInfoRequest.extra = portalInfo.traceValue;
            hotelPortalInfoRequest.requestId = portalInfo.incentiveText;
            // Only entries with both a name and an icon are shown
            if (!StringUtil.emptyOrNull(hotelPortalInfoRequest.code)
                    && !StringUtil.emptyOrNull(hotelPortalInfoRequest.channel)) {
                portalList.add(hotelPortalInfoRequest);
            }
        }
        return portalList;
    }

    public boolean shouldRefresh(long cachedTime1, String cachedUserId, String requestUserId) {
        if (ASMUtils.getInterface("40cdbe072c40aec3f517bb1b5052126b", 2) != null) {
            return (Boolean) ASMUtils.getInterface("40cdbe072c40aec3f517bb1b5052126b", 2).accessFunc(2, new Object[]{cachedTime1, cachedUserId, requestUserId},
                    this);
        }
        // A user change counts only when both ids are non-empty; an empty id on either side never
        // triggers a refresh by itself.
        boolean isUserStateChanged = !StringUtil.emptyOrNull(cachedUserId)
                && !StringUtil.emptyOrNull(requestUserId);
        long currentTime = DateUtil.getCurrentCalendar().getTimeInMillis();
        // True whenever cachedTime1 is earlier than the current time in milliseconds; only a value
        // equal to or later than now reaches the user check.
        boolean isExpired = currentTime - cachedTime1 > 0;
        if (!isExpired) {
            // For example, with cachedTime1 ahead of now, ids "a" and "b" give true, while "a" and
            // "" or "a" and "a" give false.
            isExpired = isUserStateChanged && !cachedUserId.equals(requestUserId);
        }
        return isExpired;
    }
}
