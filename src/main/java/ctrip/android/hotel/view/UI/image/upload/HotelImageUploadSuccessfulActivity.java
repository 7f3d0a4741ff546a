/*
 * Opens the screen shown after a hotel picture upload finishes. launch wraps the upload bean in a
 * success bean and stores it in the shared session under a fixed key. It then starts this
 * activity, which sets its layout and places the completion fragment in its container.
 */
package ctrip.android.hotel.view.UI.image.upload;

import ctrip.android.hotel.contract.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import ctrip.android.hotel.view.UI.list.BaseActivity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.viewmodel.image.upload.HotelPicUploadCacheBean;
import ctrip.android.hotel.viewmodel.image.upload.HotelPicUploadSuccessfulCacheBean;

/**
 * 酒店图片上传完成Activity<br>
 */
public class HotelImageUploadSuccessfulActivity extends BaseActivity {


    public static void launch(Activity activity, HotelPicUploadCacheBean info){
        // A null bean opens nothing.
        if(info != null){
            HotelPicUploadSuccessfulCacheBean cacheBean = new HotelPicUploadSuccessfulCacheBean();
            cacheBean.setInfo(info);
            // No intent extras are sent, so this session key is the only hand-off.
            Session.getSessionInstance().putAttribute("HotelPicUploadSuccessfulCacheBean_sessionCache",cacheBean);
            activity.startActivity(new Intent(activity,HotelImageUploadSuccessfulActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903180);
        showFragment();
    }
    private void showFragment() {
        HotelImageUploadSuccessfulFragment fragment;
        fragment = new HotelImageUploadSuccessfulFragment();
        fragment = HotelImageUploadSuccessfulFragment.newInstance();
        FragmentTransaction f = getSupportFragmentManager()
                .beginTransaction();
        // Replace drops any fragment already in the container, including one restored after
        // recreation.
        f.replace(R.id.container, fragment,
                "HotelImageUploadSuccessfulFragment");
        // Unlike commit, this does not throw once state is saved, but the change may then be lost.
        f.commitAllowingStateLoss();
    }
}
