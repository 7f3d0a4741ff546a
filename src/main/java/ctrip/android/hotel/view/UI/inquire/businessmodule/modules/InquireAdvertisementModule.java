/*
 * Wraps the ad banner part of the inquire page as an auto-initialized InquireBaseModule driven by
 * an AdBannerPresenter, and exposes the fragment that this presenter supplies.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.modules;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.UI.inquire.HotelInquireADFragment;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.AdBannerPresenter;

public class InquireAdvertisementModule extends InquireBaseModule {

    public InquireAdvertisementModule(ModuleContext context) {
        super(context);
        setAutoInitialize(true);
        // The presenter is assigned directly to the inherited field. getAdvertisement casts it
        // back to AdBannerPresenter, so putting another presenter type here would make that cast
        // fail.
        presenter = new AdBannerPresenter(context, this);
    }

    public HotelInquireADFragment getAdvertisement() {
        if (ASMUtils.getInterface("a8c43df5372f001418c33ea75b6ee0d1", 2) != null) {
            return (HotelInquireADFragment) ASMUtils.getInterface("a8c43df5372f001418c33ea75b6ee0d1", 2).accessFunc(2, new Object[0], this);
        }
        // The fragment comes from the presenter's isFlexAdapter method; the module only casts the
        // presenter and forwards the result.
        return ((AdBannerPresenter) presenter).isFlexAdapter();
    }

}
