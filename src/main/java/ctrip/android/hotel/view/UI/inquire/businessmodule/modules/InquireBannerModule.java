/*
 * Registers the promotion banner as an auto-initialized InquireBaseModule whose work is done by a
 * PromotionPresenter built from the same ModuleContext.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.modules;

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.PromotionPresenter;

public class InquireBannerModule extends InquireBaseModule {

    public InquireBannerModule(ModuleContext context) {
        super(context);
        // The presenter goes through setPresenter here, whereas the sibling modules assign the
        // presenter field directly.
        setPresenter(new PromotionPresenter(context, this));
        setAutoInitialize(true);
    }
}
