/*
 * A pass-through screen that turns an incoming comment list URI into a module page URL, opens it,
 * then closes itself. onCreate sets the status bar and calls openRnCommentList. That method builds
 * a cache bean from the URI and packs the hotel id, hotel type, network flag and login flag into a
 * JSON string. It URL-encodes the string and passes it as HotelBaseInfo to HotelRNHostUtil to form
 * the page URL. Each method first defers to an interface registered with ASMUtils if one exists.
 */
package ctrip.android.hotel.view.UI.comment;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.common.comment.cachebean.HotelCommentListCacheBean;
import ctrip.android.hotel.common.comment.sender.HotelCommentListSender;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.dispatch.plugin.HotelRNHostUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.view.h5.CtripH5Manager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

@UIWatchIgnore
public class HotelCommentListActivity extends CtripBaseActivity {
    private static final String TAG = HotelCommentListActivity.class
            .getSimpleName();
    private HotelCommentListCacheBean cacheBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(ASMUtils.getInterface("039168214d0118483fa6b42df7fdd9d8", 1)!=null){
            ASMUtils.getInterface("039168214d0118483fa6b42df7fdd9d8", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        CtripStatusBarUtil.setStatusBarForBlueTitleBar(this);
        openRnCommentList();
    }

    private void openRnCommentList(){
        if (ASMUtils.getInterface("039168214d0118483fa6b42df7fdd9d8", 2) != null) {
            ASMUtils.getInterface("039168214d0118483fa6b42df7fdd9d8", 2).accessFunc(2,
                    new Object[0], this);
            return;
        }
        Uri uri = HotelUrlHandler.getUriFormActivity(this);
        // With no URI nothing is opened and finish is not called, so this activity stays on
        // screen.
        if(uri != null){
            cacheBean = HotelCommentListSender.getInstance().createHotelCommentListCacheBeanFromUrl(uri);
            Map<String,Object> extraMap = new HashMap<>(8);
            extraMap.put("HotelId", cacheBean.hotelID);
            // A hotelDataType of 1 maps to 1; every other value, such as 0 or 2, maps to 2.
            extraMap.put("HotelType", cacheBean.hotelDataType == 1?1:2);
            extraMap.put("NetInfo", HotelUtils.isWifi(this)? 1:0);
            // Reports 1 when the user is not logged in and 0 when logged in.
            extraMap.put("NonMemberLogin", !HotelUtils.isLogin()? 1:0);
            JSONObject jsonObject = new JSONObject(extraMap);
            String paramsStr = jsonObject.toString();
            String encodedParams = null;
            try {
                // If utf-8 encoding throws, the exception is swallowed and HotelBaseInfo is put
                // into the map as null.
                encodedParams = URLEncoder.encode(paramsStr, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }
            Map<String, Object> map = new HashMap<>(4);
            map.put("CRNModuleName", "CommentList");
            map.put("isHideNavBar", "YES");
            map.put("HotelBaseInfo", encodedParams);
            String url = HotelRNHostUtil.Companion.getUrl("/rn_hotelCommentList/main.js?CRNType=1", map);
            CtripH5Manager.openUrl(this, url, "");
            // The activity finishes right after opening the URL, so going back does not return to
            // it.
            finish();
        }
    }

    @Override
    protected void onStart() {
        if(ASMUtils.getInterface("039168214d0118483fa6b42df7fdd9d8", 3)!=null){
            ASMUtils.getInterface("039168214d0118483fa6b42df7fdd9d8", 3).accessFunc(3, new Object[0], this);
            return;
        }
        super.onStart();
    }

}
