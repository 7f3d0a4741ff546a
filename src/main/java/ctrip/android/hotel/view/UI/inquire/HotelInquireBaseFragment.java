/*
 * Base fragment for the inquire screen that, once attached, copies shared state from its
 * HotelInquireActivity: the cache bean, a flag from isChanged, the module context and the module
 * manager. Subclasses read these protected fields and the location and overseas checks, which pass
 * the cache bean to HotelInquireUtils. The three change hooks do nothing here unless overridden.
 * Every method first offers the call to an ASMUtils handler and returns early when one exists.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleManager;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.ui.vlayout.DelegateAdapter;

/**
 * fragment与Activity交互的基类
 */
public class HotelInquireBaseFragment extends CtripServiceFragment {

    protected HotelInquireMainCacheBean mInquireCacheBean;
    protected ModuleContext mInquireContext;
    public ModuleManager mInqureyBusinessManager;
    protected boolean mIsFromOverseas = false;
    /**
     * Not assigned in this class, nor is delegateAdapter.
     */
    public RecyclerView hotelInquireRecyclerView;
    public DelegateAdapter delegateAdapter;

    @Override
    public void onAttach(Context context) {
        if(ASMUtils.getInterface("d4dc3c1a994312b44927721918de7c2d", 1) != null) {
            ASMUtils.getInterface("d4dc3c1a994312b44927721918de7c2d", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        super.onAttach(context);
        // Runs right after super.onAttach, so the shared fields are filled before later lifecycle
        // callbacks such as onCreate read them.
        initFromActivity();
    }

    /**
     * 获取Activity的公共资源
     */
    private void initFromActivity(){
        if(ASMUtils.getInterface("d4dc3c1a994312b44927721918de7c2d", 2) != null) {
            ASMUtils.getInterface("d4dc3c1a994312b44927721918de7c2d", 2).accessFunc(2, new Object[0], this);
            return;
        }
        FragmentActivity fragmentActivity = getActivity();
        // If the host is not a HotelInquireActivity, or getActivity returns null, nothing is
        // copied and the fields keep their defaults: null references and false.
        if(fragmentActivity instanceof HotelInquireActivity){
            HotelInquireActivity activity = (HotelInquireActivity) fragmentActivity;

            mInquireCacheBean = activity.getOrCreateCacheBean();
            mIsFromOverseas = activity.isChanged();

            mInquireContext = activity.getBusinessPresenter();

            mInqureyBusinessManager = activity.getBusinessHolder();
        }
    }

    protected boolean isQueryByCurrentLocation(){
        if(ASMUtils.getInterface("d4dc3c1a994312b44927721918de7c2d", 5) != null) {
            return (Boolean) ASMUtils.getInterface("d4dc3c1a994312b44927721918de7c2d", 5).accessFunc(5, new Object[0], this);
        }
        // Passes mInquireCacheBean, which is null when the host activity was not a
        // HotelInquireActivity.
        return HotelInquireUtils.isQueryByCurrentLocation(mInquireCacheBean);
    }

    protected boolean isOverseasCity(){
        if(ASMUtils.getInterface("d4dc3c1a994312b44927721918de7c2d", 6) != null) {
            return (Boolean) ASMUtils.getInterface("d4dc3c1a994312b44927721918de7c2d", 6).accessFunc(6, new Object[0], this);
        }
        return HotelInquireUtils.isOverseasCity(mInquireCacheBean);
    }

    /**
     * Does nothing beyond the dispatch check unless a subclass overrides it; the same holds for
     * onCalendarSelected and onCityChanged.
     */
    protected void onArriveTimeChange() {
        if(ASMUtils.getInterface("d4dc3c1a994312b44927721918de7c2d", 7) != null) {
            ASMUtils.getInterface("d4dc3c1a994312b44927721918de7c2d", 7).accessFunc(7, new Object[0], this);
            return;
        }

    }

    protected void onCalendarSelected(){
        if(ASMUtils.getInterface("d4dc3c1a994312b44927721918de7c2d", 4) != null) {
            ASMUtils.getInterface("d4dc3c1a994312b44927721918de7c2d", 4).accessFunc(4, new Object[0], this);
            return;
        }

    }

    protected void onCityChanged() {
        if(ASMUtils.getInterface("d4dc3c1a994312b44927721918de7c2d", 3) != null) {
            ASMUtils.getInterface("d4dc3c1a994312b44927721918de7c2d", 3).accessFunc(3, new Object[0], this);
            return;
        }

    }
}
