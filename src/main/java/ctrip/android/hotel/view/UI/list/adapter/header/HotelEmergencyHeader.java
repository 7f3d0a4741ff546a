/*
 * Builds and holds the list-page emergency notice header: a vertical root layout with the inflated
 * notice view on top and an empty vertical extra container below, with a
 * HotelEmergencyNoticePresenter driving the notice view. The constructor builds the views at once
 * through getRootLayout. As a result, onHeaderCreate, getExtraContainer and requestEmergencyNotice
 * all work on the same cached instances. requestEmergencyNotice passes the bean's overseas flag
 * and city IDs to the presenter.
 */
package ctrip.android.hotel.view.UI.list.adapter.header;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.list.HotelEmergencyNoticePresenter;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

/**
 * 列表页头部应急公告
 */
public class HotelEmergencyHeader extends BaseHeaderCreator{
    private LinearLayout rootLayout;
    private View emergencyNoticeView;
    private HotelEmergencyNoticePresenter emergencyNoticePresenter;
    private LinearLayout extraContainer;


    public HotelEmergencyHeader(Activity activity, HotelListCacheBean bean) {
        super(activity, bean);
        getRootLayout();
    }

    @Override
    protected void updateContent(HotelListCacheBean bean) {
        // As in each method here, when ASMUtils returns a handler for this class key and method
        // index, the call is handed to its accessFunc and the code below is skipped.
        if (ASMUtils.getInterface("c10fd45a3202fbca064830b90bed19f1", 2) != null) {
            ASMUtils.getInterface("c10fd45a3202fbca064830b90bed19f1", 2).accessFunc(2, new Object[]{bean}, this);
        }
    }

    @Override
    protected boolean shouldShow(HotelListCacheBean bean) {
        if (ASMUtils.getInterface("c10fd45a3202fbca064830b90bed19f1", 1) != null)
            return (boolean) ASMUtils.getInterface("c10fd45a3202fbca064830b90bed19f1", 1).accessFunc(1, new Object[]{bean}, this);
        // Visibility depends on the header's own bean field; the argument is only forwarded to the
        // handler.
        return this.bean != null ;
    }

    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("c10fd45a3202fbca064830b90bed19f1", 3) != null)
            return (View) ASMUtils.getInterface("c10fd45a3202fbca064830b90bed19f1", 3).accessFunc(3, new Object[]{convertView, parent}, this);
        // A null convertView gets the single cached root. A non-null one is returned unchanged, so
        // the same root view is reused rather than rebuilt.
        if(convertView == null){
            convertView = getRootLayout();
        }

        return convertView;
    }


    public LinearLayout getRootLayout() {
        if (ASMUtils.getInterface("c10fd45a3202fbca064830b90bed19f1", 4) != null)
            return (LinearLayout) ASMUtils.getInterface("c10fd45a3202fbca064830b90bed19f1", 4).accessFunc(4, new Object[0], this);
        // The root is built only once; later calls, including the constructor's, return the same
        // root.
        if(rootLayout != null){
            return rootLayout;
        }
        rootLayout = new LinearLayout(activity);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        extraContainer = new LinearLayout(activity);
        extraContainer.setOrientation(LinearLayout.VERTICAL);
        emergencyNoticeView = LayoutInflater.from(activity).inflate(R.layout.hotel_emergency_notice_layout,null);
        // The activity is cast to FragmentActivity, so this header throws ClassCastException for
        // any other Activity.
        emergencyNoticePresenter = new HotelEmergencyNoticePresenter((FragmentActivity) activity,emergencyNoticeView,R.id.hotel_emergency_notice_layout,-1,false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        rootLayout.addView(emergencyNoticeView,layoutParams);
        // Both children share one LayoutParams object: full width and height wrapping their
        // content, with the notice above the extra container.
        rootLayout.addView(extraContainer,layoutParams);
        return rootLayout;
    }

    public LinearLayout getExtraContainer() {
        if (ASMUtils.getInterface("c10fd45a3202fbca064830b90bed19f1", 5) != null)
            return (LinearLayout) ASMUtils.getInterface("c10fd45a3202fbca064830b90bed19f1", 5).accessFunc(5, new Object[0], this);
        // Content added here appears below the notice view inside the same root.
        return extraContainer;
    }

    public void requestEmergencyNotice(){
        if (ASMUtils.getInterface("c10fd45a3202fbca064830b90bed19f1", 6) != null){
            ASMUtils.getInterface("c10fd45a3202fbca064830b90bed19f1", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Nothing is sent until the presenter, bean and city are all present.
        if(emergencyNoticePresenter != null && bean != null && bean.cityModel != null){
            emergencyNoticePresenter.sendEmergencyNoticeRequest(
                    bean.isOverseasHotel(),
                    bean.cityModel.cityID,
                    bean.cityModel.provinceId,
                    bean.cityModel.districtID,
                    bean.cityModel.countryID
            );
        }
    }
}
