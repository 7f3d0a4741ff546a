/*
 * Hosts the core inquire form as a single-row module of a RecyclerView. onCreateLayoutHelper fixes
 * that row count at one and applies a top margin through notifyAdapter. Binding then fetches the
 * HotelInquireCoreFragment from its container, and performInquire forwards to that fragment.
 * performInquire therefore has an effect only after a bind has stored the fragment. Each method
 * except the constructors first checks ASMUtils for an object under a fixed key and index, and
 * when one exists it runs that object's accessFunc instead of the local body.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.inquire.HotelInquireCoreFragment;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory;
import ctrip.base.ui.vlayout.LayoutHelper;
import ctrip.base.ui.vlayout.layout.SingleLayoutHelper;
import ctrip.business.util.DeviceInfoUtil;

/**
 * @功能描述: 核心原型填写信息模块,表现为核心inquirefragment
 */
public class CorePresenter extends BaseModule {

    /**
     * Package-private and copied from the module context; onBindViewHolder uses it without a null
     * check.
     */
    FragmentManager fragmentManager;
    /**
     * Null until the first bind; each later bind overwrites it.
     */
    private HotelInquireCoreFragment coreFragment;
    /**
     * Created once here and returned by onCreateLayoutHelper, so the item count and margins set
     * there persist on this same instance.
     */
    private SingleLayoutHelper layoutHelper;

    /**
     * Sets the adapter, fragment manager and layout helper that the adapter's methods depend on.
     */
    public CorePresenter(ModuleContext context,ModuleViewFactory moduleViewFactory) {
        super(context,moduleViewFactory);
        adapter = new CoreAdapter();
        fragmentManager = this.context.fragmentManager;
        layoutHelper = new SingleLayoutHelper();
    }

    @Override
    public View getView() {
        if(ASMUtils.getInterface("4c03ffb9c79f4ce5eb1e484e662a62af", 1) != null) {
            return (View) ASMUtils.getInterface("4c03ffb9c79f4ce5eb1e484e662a62af", 1).accessFunc(1, new Object[0], this);
        }
        return view;
    }

    @Override
    public void onResume(){
        if(ASMUtils.getInterface("4c03ffb9c79f4ce5eb1e484e662a62af", 2) != null) {
            ASMUtils.getInterface("4c03ffb9c79f4ce5eb1e484e662a62af", 2).accessFunc(2, new Object[0], this);
            return;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if(ASMUtils.getInterface("4c03ffb9c79f4ce5eb1e484e662a62af", 3) != null) {
            ASMUtils.getInterface("4c03ffb9c79f4ce5eb1e484e662a62af", 3).accessFunc(3, new Object[0], this);
            return;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if(ASMUtils.getInterface("4c03ffb9c79f4ce5eb1e484e662a62af", 4) != null) {
            ASMUtils.getInterface("4c03ffb9c79f4ce5eb1e484e662a62af", 4).accessFunc(4, new Object[0], this);
            return;
        }
        super.onDestroy();
    }

    private class CoreViewHolder extends RecyclerView.ViewHolder {

        public CoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns the fragment stored by the most recent bind, or null before any bind.
     */
    public HotelInquireCoreFragment isFlexAdapter(){
        if(ASMUtils.getInterface("4c03ffb9c79f4ce5eb1e484e662a62af", 5) != null) {
            return (HotelInquireCoreFragment) ASMUtils.getInterface("4c03ffb9c79f4ce5eb1e484e662a62af", 5).accessFunc(5, new Object[0], this);
        }
        return coreFragment;
    }

    public class CoreAdapter extends BaseModule.ModuleAdapter{

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            if(ASMUtils.getInterface("e76f1f3e7ddae8bf39896597af4b0fc1", 1) != null) {
                return (LayoutHelper) ASMUtils.getInterface("e76f1f3e7ddae8bf39896597af4b0fc1", 1).accessFunc(1, new Object[0], this);
            }
            // One item, so this module always takes exactly one row.
            layoutHelper.setItemCount(1);
            // The margin is applied before the helper is returned, so the layout first sees it
            // with the margin already set.
            notifyAdapter();
            return layoutHelper;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if(ASMUtils.getInterface("e76f1f3e7ddae8bf39896597af4b0fc1", 2) != null) {
                return (RecyclerView.ViewHolder) ASMUtils.getInterface("e76f1f3e7ddae8bf39896597af4b0fc1", 2).accessFunc(2, new Object[]{parent, new Integer(viewType)}, this);
            }
            // Inflated against context.recyclerView without attaching; the RecyclerView adds the
            // view itself.
            return new CoreViewHolder(LayoutInflater.from(context.context).inflate(R.layout.hotel_inquire_core_layout,context.recyclerView,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(ASMUtils.getInterface("e76f1f3e7ddae8bf39896597af4b0fc1", 3) != null) {
                ASMUtils.getInterface("e76f1f3e7ddae8bf39896597af4b0fc1", 3).accessFunc(3, new Object[]{holder, new Integer(position)}, this);
                return;
            }
            // The cast accepts null, so coreFragment becomes null when the container is empty.
            coreFragment = (HotelInquireCoreFragment) fragmentManager.findFragmentById(R.id.fragment_inquire_core_container);
        }
    }

    public void notifyAdapter(){
        if(ASMUtils.getInterface("4c03ffb9c79f4ce5eb1e484e662a62af", 6) != null) {
            ASMUtils.getInterface("4c03ffb9c79f4ce5eb1e484e662a62af", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Both calls set the same property, so the later -10 dip value is the margin that stays. A
        // negative top margin draws the row over the content above it.
        layoutHelper.setMarginTop(DeviceInfoUtil.getPixelFromDip(-50f));
        layoutHelper.setMarginTop(DeviceInfoUtil.getPixelFromDip(-10f));
    }

    public void performInquire() {
        if(ASMUtils.getInterface("4c03ffb9c79f4ce5eb1e484e662a62af", 7) != null) {
            ASMUtils.getInterface("4c03ffb9c79f4ce5eb1e484e662a62af", 7).accessFunc(7, new Object[0], this);
            return;
        }

        // Before any bind, or when no fragment was found, the call is ignored.
        if(coreFragment == null) return;
        coreFragment.performHotelInquire(1);
    }
}
