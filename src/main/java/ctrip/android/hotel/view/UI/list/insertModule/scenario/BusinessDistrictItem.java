/*
 * Provides a list insert row whose inflated layout holds a ViewPager. When no dispatcher answers,
 * the row reports itself available for any model and its type key is null. createViewHolder
 * inflates the layout and has DescriptionHolder.bindView cache the root and the pager. bindData
 * only forwards to a dispatcher and otherwise leaves the views as inflated.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;

public class BusinessDistrictItem extends InsertViewHolder {
    @Override
    public boolean isAvailable(HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("4910ace1e473e5065494c0abcda6ecf7", 1) != null)
            return (boolean) ASMUtils.getInterface("4910ace1e473e5065494c0abcda6ecf7", 1).accessFunc(1, new Object[]{model}, this);
        // Without a dispatcher this returns true for every model, null included.
        return true;
    }

    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("4910ace1e473e5065494c0abcda6ecf7", 2) != null)
            return (InsertItemHolder) ASMUtils.getInterface("4910ace1e473e5065494c0abcda6ecf7", 2).accessFunc(2, new Object[0], this);
        // With no inflater there is no view to build, so null is returned instead of a holder.
        if (layoutInflater==null){
            return null;
        }
        View view = layoutInflater.inflate(R.layout.business_district_description_view_holder,null,false);
        DescriptionHolder  holder = new DescriptionHolder();
        holder.bindView(view);
        return holder;
    }

    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("4910ace1e473e5065494c0abcda6ecf7", 4) != null)
            return (String) ASMUtils.getInterface("4910ace1e473e5065494c0abcda6ecf7", 4).accessFunc(4, new Object[0], this);
        // Without a dispatcher the type key is null.
        return null;
    }

    private class DescriptionHolder  implements InsertItemHolder{
        private View rootView;
        private ViewPager descriptionPager;


        @Override
        public String getKey() {
            if (ASMUtils.getInterface("b3d07a22e033f9435427dc3319c8f4e8", 1) != null)
                return (String) ASMUtils.getInterface("b3d07a22e033f9435427dc3319c8f4e8", 1).accessFunc(1, new Object[0], this);
            // getClass returns the runtime class, so this key is the nested holder's class name.
            return getClass().getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("b3d07a22e033f9435427dc3319c8f4e8", 2) != null)
                return (View) ASMUtils.getInterface("b3d07a22e033f9435427dc3319c8f4e8", 2).accessFunc(2, new Object[0], this);
            return rootView;
        }

        public void bindView(View view){
            if (ASMUtils.getInterface("b3d07a22e033f9435427dc3319c8f4e8", 3) != null){
                ASMUtils.getInterface("b3d07a22e033f9435427dc3319c8f4e8", 3).accessFunc(3, new Object[]{view}, this);
                return;
            }
            if (view == null)
                return;
            this.rootView = view;
            // The cast requires the view with this id to be a ViewPager. Any other type throws
            // ClassCastException here.
            descriptionPager =(ViewPager) rootView.findViewById(R.id.vp_business_district_description);

        }

        @Override
        public void bindData(HotelScenarioViewModel model) {
            // Without a dispatcher nothing is bound, so the pager keeps whatever state the
            // inflated layout gives it.
            if (ASMUtils.getInterface("b3d07a22e033f9435427dc3319c8f4e8", 4) != null)
                ASMUtils.getInterface("b3d07a22e033f9435427dc3319c8f4e8", 4).accessFunc(4, new Object[]{model}, this);
        }
    }
}
