/*
 * Backs the order status list on the inquire page with an OrderStatusPresenter built from the
 * shared ModuleContext and turns on auto-initialize, adding no members of its own.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.modules;

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.OrderStatusPresenter;

public class InquireListModule extends InquireBaseModule {

    public InquireListModule(ModuleContext context) {
        super(context);
        presenter = new OrderStatusPresenter(context, this);
        setAutoInitialize(true);
    }

}
