/*
 * A web view for the pop layer that lets touches pass through it by default and reports whether
 * each touch hit a visible or a transparent part of the page. It listens to its own touches.
 * onTouch samples the pixel alpha under the finger, calls the layer touch listener, then returns
 * false so the event still reaches onTouchEvent. onTouchEvent handles the touch only when
 * onPopTouch last set the touch type to 2.
 */
package ctrip.android.hotel.framework.poplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ctrip.android.view.h5.view.H5WebView;
import ctrip.business.util.DeviceInfoUtil;

public class CTHotelPopLayerWebView extends H5WebView implements View.OnTouchListener,CTHIPopListener {

    private CTHLayerTouchListener mLayerTouchListener;
    /**
     * Stays -1 until onPopTouch is called, so by default onTouchEvent returns false and the touch
     * is not consumed here.
     */
    private int mTouchType=-1;

    public CTHotelPopLayerWebView(Context context) {
        this(context, null);
    }

    public CTHotelPopLayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPopWebView();
    }

    private void initPopWebView() {
        setOnTouchListener(this);
    }


    public void setLayerTouchListener(CTHLayerTouchListener layerTouchListener){
        mLayerTouchListener = layerTouchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(mTouchType==2){
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouch(View v,MotionEvent event) {
        if(mLayerTouchListener == null) return false;

        int wx = (int) event.getX();
        int wy = (int) event.getY();
        // A null capture or a negative coordinate ends the check without calling the listener.
        Bitmap bm = CTHPopLayerUtils.INSTANCE.captureBitmapFromView(this,wx,wy);
        if(bm==null) {return false;}
        if(wx<0 ){return false;}
        if(wy<0){return false;}
        int cellSize = DeviceInfoUtil.getPixelFromDip(50.0F);
        // The coordinates are reduced modulo a 50 dp cell before the captured bitmap is read; with
        // a 150 px cell, a touch at (320, 95) reads pixel (20, 95).
        int dx = (wx % cellSize);
        int dy = (wy % cellSize);

        if(dx<0){return false;}
        if(dy<0) {return false;}
        //取alpha信息，判断透明度
        int pixel = bm.getPixel(dx,dy);
        int alpha = Color.alpha(pixel);
        // The bitmap is recycled right after the read, since it is not used again.
        bm.recycle();

        // Any alpha above zero counts as the inner area; a fully transparent pixel counts as
        // outer.
        if(alpha>0){
            mLayerTouchListener.onTouchInnerArea(this);
        }else{
            mLayerTouchListener.onTouchOuterArea(this);
        }
        return false;
    }

    @Override
    public void onPopTouch(int touch) {
        this.mTouchType = touch;
    }

    @Override
    public <T> T getView(Class<T> clazz) {
        // This is an unchecked cast of this view, so the caller must ask for a type the view
        // actually is.
        return (T)this;
    }

}
