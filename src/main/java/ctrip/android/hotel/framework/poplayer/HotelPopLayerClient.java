/*
 * A thin front for a pop layer. create builds the layer manager from the activity, web view, URL,
 * parameters and touch listener, then configures and initialises it, in that order. The other
 * methods do nothing, or return null or false, until create has run with a non-null activity; most
 * of them also require the manager's layer context to be non-null.
 */
package ctrip.android.hotel.framework.poplayer;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public class HotelPopLayerClient{

    private CTHotelWebViewLayerManger mLayerManger;

    public void create(Activity context, String mBaseH5URL, final CTHotelPopLayerWebView webView, Map<String, String> popInfoParams, CTHLayerTouchListener mLayerTouchListener){

        // A null activity returns early and keeps any manager from an earlier call.
        if(context == null) return;

        mLayerManger = new CTHotelWebViewLayerManger(context,webView,mBaseH5URL,popInfoParams,mLayerTouchListener);
        mLayerManger.onCreateLayerViewConfig();
        mLayerManger.onInitLayerView();
    }

    /**
     * Has no effect before create, so the listener must be set afterwards.
     */
    public void setPopLayerReadyLister(CTHPopLayerReadyLister popLayerReadyLister) {
        if(mLayerManger != null){
            mLayerManger.setOnPopLayerReadyLister(popLayerReadyLister);
        }
    }

    public void show() {
        if(mLayerManger == null || mLayerManger.getLayerContext() == null){return;}
        mLayerManger.showLayer();
    }

    /**
     * 销毁回收相关资源
     */
    public void onDestroy() {
        if(mLayerManger == null || mLayerManger.getLayerContext() == null){return;}
        mLayerManger.onRecycleLayerView();
    }

    /**
     * 隐藏蒙层
     * */
    public void onHidden() {
        if(mLayerManger == null || mLayerManger.getLayerContext() == null){return;}
        mLayerManger.onHideLayer();
    }
    /**
     * 获取蒙层的View
     */

    public View requestLocalView(){
        if(mLayerManger == null || mLayerManger.getLayerContext() == null){return null;}
        return mLayerManger.getView();
    }

    public boolean isAttached() {
        if(mLayerManger == null || mLayerManger.getLayerContext() == null){return false;}
        return mLayerManger.isAttached();
    }

    public boolean isShowing() {
        if(mLayerManger == null || mLayerManger.getLayerContext() == null){return false; }
        return mLayerManger.isShowing();
    }

    /**
     * Unlike the other queries, this one skips the layer context check.
     */
    public boolean isTurnOn() {
        return mLayerManger != null &&  mLayerManger.isTurnOn();
    }

    /**
     * Only the manager null check applies here, not the layer context check.
     */
    public void cancelVibrator(){
        if(mLayerManger != null){
            mLayerManger.cancelVibrator();
        }
    }

}
