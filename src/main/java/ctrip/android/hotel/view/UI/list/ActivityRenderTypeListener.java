/*
 * Reacts to base-activity lifecycle callbacks by writing a render type through EncodeUtil, chosen
 * by which hotel screen is changing state. On resume it writes 1 for HotelInquireActivity and 2
 * for HotelListActivity; on pause it writes 4 and 5 for the same two screens. Create and destroy
 * do no local work. Each callback first asks ASMUtils for an interface under this class key and
 * the callback's own index; when one exists, the call goes to it and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.list;

import android.app.Activity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.BaseActvityLifeCycleListener;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.foundation.util.EncodeUtil;

/**
 * 根据查询页和列表页的生命周期设置渲染类型
 */
public class ActivityRenderTypeListener implements BaseActvityLifeCycleListener {

    @Override
    public void onBaseActvityCreated() {
        if (ASMUtils.getInterface("891212d53b18369a3cb3e2da86bb26c2", 1) != null) {
            ASMUtils.getInterface("891212d53b18369a3cb3e2da86bb26c2", 1).accessFunc(1, new Object[0], this);
        }
    }

    @Override
    public void onBaseActvityResumed(Activity activity) {
        if (ASMUtils.getInterface("891212d53b18369a3cb3e2da86bb26c2", 2) != null) {
            ASMUtils.getInterface("891212d53b18369a3cb3e2da86bb26c2", 2).accessFunc(2, new Object[]{activity}, this);
            return;
        }
        // Class names are compared exactly, so a subclass of either activity matches neither
        // branch and no render type is set. Any other activity is also ignored.
        if (activity.getClass().getName().equals(HotelInquireActivity.class.getName())) {
            new EncodeUtil().setRenderType(1);
        }
        if (activity.getClass().getName().equals(HotelListActivity.class.getName())) {
            new EncodeUtil().setRenderType(2);
        }
    }

    @Override
    public void onBaseActvityPaused(Activity activity) {
        if (ASMUtils.getInterface("891212d53b18369a3cb3e2da86bb26c2", 3) != null) {
            ASMUtils.getInterface("891212d53b18369a3cb3e2da86bb26c2", 3).accessFunc(3, new Object[]{activity}, this);
            return;
        }
        // Pausing an activity of any other class leaves the last render type that was written
        // unchanged.
        if (activity.getClass().getName().equals(HotelInquireActivity.class.getName())) {
            new EncodeUtil().setRenderType(4);
        }
        if (activity.getClass().getName().equals(HotelListActivity.class.getName())) {
            new EncodeUtil().setRenderType(5);
        }
    }

    @Override
    public void onBaseActvityDestroyed() {
        if (ASMUtils.getInterface("891212d53b18369a3cb3e2da86bb26c2", 4) != null) {
            ASMUtils.getInterface("891212d53b18369a3cb3e2da86bb26c2", 4).accessFunc(4, new Object[0], this);
        }
    }

}
