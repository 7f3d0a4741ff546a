/*
 * Shared helpers for the picture gallery: layout sizes computed once when the class loads,
 * null-tolerant visibility setting, binding a picture's title into a PictureCategoryHolder, and
 * logging video click and show events. Each method first asks ASMUtils.getInterface for its key
 * and index; when an object comes back, it passes its arguments to accessFunc with a null target
 * and returns. The two logging methods build the same payload and differ only in the list key and
 * the trace name.
 */
package ctrip.android.hotel.view.UI.image.gallery;

import android.content.res.Resources;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.AlbumPicture;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.image.gallery.ViewHolder.PictureCategoryHolder;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalleryUtils {

    /**
     * Read from the application instance at class load, so the application must exist before
     * GalleryUtils is first used.
     */
    public static Resources resources = CtripBaseApplication.getInstance().getResources();

    public static int spacing = DeviceInfoUtil.getPixelFromDip(resources.getDisplayMetrics(), 6);
    /**
     * Two columns with three gaps: a 1080 px window and 18 px spacing (6 dp at density 3) gives
     * (1080 - 54) / 2 = 513 px, rounded down by integer division.
     */
    public static int columnWidth = (DeviceUtil.getWindowWidth() - 3 * spacing) / 2;


    public static void setViewVisibility(View view, int status) {
        if (ASMUtils.getInterface("39a5d16470738545531e21df7d40a04e", 1) != null) {
            ASMUtils.getInterface("39a5d16470738545531e21df7d40a04e", 1).accessFunc(1, new Object[]{view, new Integer(status)}, null);
            return;
        }
        if (view != null)
            view.setVisibility(status);
    }

    // 设置文字描述
    public static void bindTitle(PictureCategoryHolder holder, final AlbumPicture item) {
        if (ASMUtils.getInterface("39a5d16470738545531e21df7d40a04e", 2) != null) {
            ASMUtils.getInterface("39a5d16470738545531e21df7d40a04e", 2).accessFunc(2, new Object[]{holder, item}, null);
            return;
        }
        // A title that StringUtil reports as empty hides the text view instead of leaving blank
        // space.
        holder.titleTxt.setText(item.pictureTitle);
        holder.titleTxt.setVisibility(StringUtil.isEmpty(item.pictureTitle) ? View.GONE : View.VISIBLE);
    }

    //点击视频数据打点
    public static void logVideoClick(final AlbumPicture videoModel, boolean isOverseas) {
        if (ASMUtils.getInterface("39a5d16470738545531e21df7d40a04e", 4) != null) {
            // The boolean travels as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("39a5d16470738545531e21df7d40a04e", 4).accessFunc(4, new Object[]{videoModel, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // Only businessType 0 is logged; other types return without a trace.
        if (videoModel.businessType != 0)
            return;
        HashMap<String, Object> mapInfo = new HashMap<>();
        // Payload: subchannel is oversea or inland, and clicklist holds one map whose videotype is
        // the video name.
        mapInfo.put("subchannel", isOverseas ? "oversea" : "inland");

        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> videoListShow = new ArrayList<>();

        map.put("videotype", videoModel.videoName);
        videoListShow.add(map);
        mapInfo.put("clicklist", videoListShow);
        HotelActionLogUtil.logTrace("htl_picdtl_video_click", mapInfo);
    }

    //视频展示打点
    public static void logVideoShow(final AlbumPicture videoModel, boolean isOverseas) {
        if (ASMUtils.getInterface("39a5d16470738545531e21df7d40a04e", 5) != null) {
            ASMUtils.getInterface("39a5d16470738545531e21df7d40a04e", 5).accessFunc(5, new Object[]{videoModel, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        if (videoModel.businessType != 0)
            return;
        HashMap<String, Object> mapInfo = new HashMap<>();
        mapInfo.put("subchannel", isOverseas ? "oversea" : "inland");

        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> videoListShow = new ArrayList<>();

        // Same shape as the click payload, but under showlist and sent with the trace name
        // htl_picdtl_video_show.
        map.put("videotype", videoModel.videoName);
        videoListShow.add(map);
        mapInfo.put("showlist", videoListShow);
        HotelActionLogUtil.logTrace("htl_picdtl_video_show", mapInfo);
    }

}
