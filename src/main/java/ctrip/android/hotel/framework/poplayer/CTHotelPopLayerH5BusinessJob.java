/*
 * Exposes methods to the pop-layer page's JavaScript. Through them the page can open and close the
 * layer, launch a link, vibrate the device, write trace logs and ask list and detail pages to
 * refresh. JavaScript calls arrive off the main thread, so each method checks its arguments there
 * and then posts the real work to the UI thread through ThreadUtils. Open, close and vibrate act
 * through the shared layer manager and return quietly when the manager or its context is null.
 */
package ctrip.android.hotel.framework.poplayer;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelLogUtil;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.crouter.CTRouter;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

/*
 * 暴露拦截的API列表
 * 开启、关闭蒙层
 * 蒙层点击跳转
 * 埋点追踪
 * */
public class CTHotelPopLayerH5BusinessJob extends H5BusinessJob {
    /**
     * May be null; each method that uses it checks for that first.
     */
    private CTHotelWebViewLayerManger mPopLayerManger;

    public CTHotelPopLayerH5BusinessJob(CTHotelWebViewLayerManger popLayerManger) {
        this.mPopLayerManger = popLayerManger;
    }
    /**
     * 开启蒙层 API
     * @param enable 蒙层刷新成功
     */
    @JavascriptInterface
    public void app_open_hotel_popup(String enable) {
        // Only a case-insensitive "true" opens the layer; null, empty or any other text is
        // ignored.
        if (TextUtils.isEmpty(enable) || !(("true").equalsIgnoreCase(enable))) {
            return;
        }
        if (mPopLayerManger == null || mPopLayerManger.getLayerContext() == null) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The ready listener receives the layer view with state 1 for open, and the open
                // event is logged only when a listener exists.
                if (mPopLayerManger.getCTHPopLayerReadyLister() != null) {
                    mPopLayerManger.getCTHPopLayerReadyLister().
                            onPopLayerReadyLister(mPopLayerManger.getView(),1);
                    HotelActionLogUtil.logCode("o_hotel_poplayeropen",new HashMap<String, Object>());
                }
            }
        });
    }

    /**
     * 关闭、隐藏蒙层 API
     */
    @JavascriptInterface
    public void app_close_hotel_popup() {
        if (mPopLayerManger == null || mPopLayerManger.getLayerContext() == null) {
            return;
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //**蒙层隐藏**/
                if(mPopLayerManger.getCTHPopLayerReadyLister() != null){
                    // Uses the same listener as opening but passes state 0, so one callback
                    // handles both show and hide.
                    mPopLayerManger.getCTHPopLayerReadyLister().
                            onPopLayerReadyLister(mPopLayerManger.getView(),0);
                }
            }
        });

    }

    /**
     * 蒙层点击拉起业务 API
     * @param popup_url 业务URL
     */
    @JavascriptInterface
    public void app_hotel_click_popup(String popup_url) {
        // The literal text "undefined" is treated like an empty URL and dropped.
        if("undefined".equalsIgnoreCase(popup_url)){
            return;
        }

        if (TextUtils.isEmpty(popup_url)) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens the URL from whichever activity is current when the runnable runs, not
                // from the layer's context.
                CTRouter.openUri(CtripBaseApplication.getInstance().getCurrentActivity(), popup_url, "");
            }
        });



    }

    /**
     * 蒙层震动 API
     * @param vibrate_pattern 连震动频率
     */
    @JavascriptInterface
    public void app_vibrate_hotel_popup(String vibrate_pattern) {
        if(mPopLayerManger == null ){return;}

        if(mPopLayerManger.getLayerContext() == null ){return;}

        if("undefined".equalsIgnoreCase(vibrate_pattern)){
            return;
        }

        // Checked here and again inside the runnable, since the vibration may be cancelled between
        // posting and running.
        if(mPopLayerManger.hasCancelVibrator()){return;}
        final Vibrator vibrator = (Vibrator)mPopLayerManger.getLayerContext().getSystemService(Context.VIBRATOR_SERVICE);
        if(vibrator==null) return;

        // The pattern is pipe-separated millisecond timings, so "100|200|300" becomes {100, 200,
        // 300}. An empty segment stays 0, so "|200" gives {0, 200}. A trailing empty segment is
        // dropped by split, so "100|" gives {100}.
        String[] split = vibrate_pattern.split("\\|");
        if(split == null || split.length <= 0){return;}
        final long [] timings = new long[split.length];
        for(int i = 0;i < split.length;i++){
            String itemContent = split[i];
            if(StringUtil.isNotEmpty(itemContent)){
                timings[i] = StringUtil.toLong(itemContent);
            }
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    // Any running vibration is stopped first, and repeat index -1 plays the
                    // pattern once; any exception from the vibrator is swallowed.
                    vibrator.cancel();
                    if(mPopLayerManger.hasCancelVibrator()){return;}
                    if(timings!=null && timings.length>0){
                        vibrator.vibrate(timings, -1);
                    }
                }catch (Exception E){
                }
            }
        });

    }

    /**
     * 添加蒙层埋点 API
     * @param eventName 埋点名称
     * @param logParams 埋点参数
     */
    @JavascriptInterface
    public void app_hotel_trace_popup(String eventName, String logParams) {
        if("undefined".equalsIgnoreCase(eventName)){
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, Object> param = null;
                    // An "undefined" parameter string becomes an empty map, and a null or empty
                    // one leaves the map null; anything else is parsed as JSON. A parse failure or
                    // a non-object result is caught and printed, so nothing is logged for that
                    // call.
                    if ("undefined".equalsIgnoreCase(logParams)) {
                        param = new HashMap<>();
                    }
                    else if (!TextUtils.isEmpty(logParams) ) {
                        param = (Map<String, Object>) JSONObject.parse(logParams);
                    }
                    HotelActionLogUtil.logTrace(eventName,param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 添加问题排查埋点 API
     * @param eventName 埋点名称
     * @param logParams 埋点参数
     */
    @JavascriptInterface
    public void app_hotel_dev_trace_popup(String eventName, String logParams) {
        // Handles arguments the same way as app_hotel_trace_popup, but the event goes to logCode
        // instead of logTrace.
        if("undefined".equalsIgnoreCase(eventName)){
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, Object> param = null;
                    if ("undefined".equalsIgnoreCase(logParams)) {
                        param = new HashMap<>();
                    }
                    else if (!TextUtils.isEmpty(logParams) ) {
                        param = (Map<String, Object>) JSONObject.parse(logParams);
                    }
                    HotelActionLogUtil.logCode(eventName,param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 刷新列表，详情页数据 API
     * @param sourcePage 刷新业务来源
     */
    @JavascriptInterface
    public void app_hotel_refresh(String sourcePage) {
        if("undefined".equalsIgnoreCase(sourcePage)){
            return;
        }
        if (TextUtils.isEmpty(sourcePage)) {
            return;
        }

        final String finalSourcePage = sourcePage;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    // Broadcasts on the app event center, where listeners of
                    // hotel.list.detail.refresh receive {"page_code": sourcePage}. Any failure is
                    // logged with its stack trace.
                    org.json.JSONObject jsonObject = new org.json.JSONObject();
                    jsonObject.put("page_code", finalSourcePage);
                    CtripEventCenter.getInstance().sendMessage("hotel.list.detail.refresh",jsonObject);
                } catch (Exception E) {
                    HotelLogUtil.INSTANCE.e("app_hotel_refresh", HotelLogUtil.INSTANCE.getErrorStackTrace(E));
                }
            }
        });
        }

}
