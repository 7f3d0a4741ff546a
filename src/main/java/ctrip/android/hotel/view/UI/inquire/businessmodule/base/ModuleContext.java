/*
 * A ModuleHost typed to HotelInquireMainCacheBean that adds a public CtripServiceFragment
 * reference for the modules.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.base;

import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleHost;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.fragment.CtripServiceFragment;

public class ModuleContext extends ModuleHost<HotelInquireMainCacheBean> {
    public CtripServiceFragment fragment;
}
