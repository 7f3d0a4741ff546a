/*
 * Shows the inquire page's ad banner as one module of a RecyclerView. The adapter inflates a
 * native layout that holds the banner container. Binding looks up the fragment in that container
 * through the module context's FragmentManager, and keeps it when it is an HotelInquireADFragment
 * so that isFlexAdapter can return it. Each method except the constructors first asks ASMUtils for
 * an object under a fixed key and index. When one is returned, its accessFunc handles the call and
 * the local body is skipped.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.inquire.HotelInquireBaseFragment;
import ctrip.android.hotel.view.UI.inquire.HotelInquireADFragment;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory;

/**
 * description: 广告条模块 view:使用ad广告条fragment
 */
public class AdBannerPresenter extends BaseModule {

    /**
     * Taken from the module context in the constructor; onBindViewHolder does nothing while it is
     * null.
     */
    private FragmentManager fragmentManager;
    /**
     * Set only when the fragment found during binding is an HotelInquireADFragment; it stays null
     * until then.
     */
    private HotelInquireADFragment adFragment;

    /**
     * Installs AdBannerAdapter as this module's adapter and caches the fragment manager that the
     * adapter reads when binding.
     */
    public AdBannerPresenter(
            ModuleContext context, ModuleViewFactory moduleViewFactory) {
        super(context,moduleViewFactory);
        adapter = new AdBannerAdapter();
        fragmentManager = this.context.fragmentManager;
    }

    /**
     * Returns null before any bind has found an HotelInquireADFragment.
     */
    public HotelInquireADFragment isFlexAdapter(){
        // getInterface is called twice, once to test for an object and once to invoke it; a
        // non-null object's result replaces the local return.
        if(ASMUtils.getInterface("73ed85b4254b195a2434281aee964780", 1) != null) {
            return (HotelInquireADFragment) ASMUtils.getInterface("73ed85b4254b195a2434281aee964780", 1).accessFunc(1, new Object[0], this);
        }
        return adFragment;
    }

    @Override
    public View getView() {
        if(ASMUtils.getInterface("73ed85b4254b195a2434281aee964780", 2) != null) {
            return (View) ASMUtils.getInterface("73ed85b4254b195a2434281aee964780", 2).accessFunc(2, new Object[0], this);
        }
        return view;
    }

    @Override
    public void onResume(){
        if(ASMUtils.getInterface("73ed85b4254b195a2434281aee964780", 3) != null) {
            ASMUtils.getInterface("73ed85b4254b195a2434281aee964780", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // With no routed object, the lifecycle call only forwards to BaseModule, as onPause and
        // onDestroy do below.
        super.onResume();
    }

    @Override
    public void onPause() {
        if(ASMUtils.getInterface("73ed85b4254b195a2434281aee964780", 4) != null) {
            ASMUtils.getInterface("73ed85b4254b195a2434281aee964780", 4).accessFunc(4, new Object[0], this);
            return;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if(ASMUtils.getInterface("73ed85b4254b195a2434281aee964780", 5) != null) {
            ASMUtils.getInterface("73ed85b4254b195a2434281aee964780", 5).accessFunc(5, new Object[0], this);
            return;
        }
        super.onDestroy();
    }

    private class AdBannerViewHolder extends RecyclerView.ViewHolder {

        public AdBannerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class AdBannerAdapter extends BaseModule.ModuleAdapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if(ASMUtils.getInterface("baccd5735da6f6cfd796b38f71318a20", 1) != null) {
                return (RecyclerView.ViewHolder) ASMUtils.getInterface("baccd5735da6f6cfd796b38f71318a20", 1).accessFunc(1, new Object[]{parent, new Integer(viewType)}, this);
            }
            // Inflated against context.recyclerView with attachToRoot false, so the RecyclerView
            // takes the row's layout params but attaches the view itself.
            return new AdBannerViewHolder(LayoutInflater.from(context.context).inflate(R.layout.hotel_inquire_adbanner_native_layout,context.recyclerView,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(ASMUtils.getInterface("baccd5735da6f6cfd796b38f71318a20", 2) != null) {
                ASMUtils.getInterface("baccd5735da6f6cfd796b38f71318a20", 2).accessFunc(2, new Object[]{holder, new Integer(position)}, this);
                return;
            }
            if(fragmentManager == null) return;
            // findFragmentById yields null when nothing sits in the container. instanceof is then
            // false, so adFragment keeps whatever an earlier bind stored.
            HotelInquireBaseFragment fragment = (HotelInquireBaseFragment) fragmentManager.findFragmentById(R.id.fragment_inquire_adbanner_container);
            if(fragment instanceof HotelInquireADFragment){
                adFragment = (HotelInquireADFragment) fragment;
            }
        }

    }

}
