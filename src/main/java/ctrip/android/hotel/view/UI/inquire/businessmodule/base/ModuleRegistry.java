/*
 * Builds the inquire page's modules against one ModuleContext and keeps them in a map keyed by
 * each module class's simple name. registerModules must run first: it records the host and creates
 * all fifteen modules, while getModules hands out the live map and registers again from the saved
 * host if that map has been emptied. Both methods first check ASMUtils for a handler under this
 * class's key and forward the call to it when one is present.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.base;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.AdvancedModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.CalendarModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.CityModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.DatePickerModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.EmergencyNoticeModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.FilterModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.GuestModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.HotelInquireMainModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireAdvertisementModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireBannerModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireCoreModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireListModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.KeywordModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.SubmitModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.TabGroupModule;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {
    /**
     * Keyed by getSimpleName, so a second put under the same name replaces the first; HashMap
     * iteration does not follow the registration order below.
     */
    private Map<String, InquireBaseModule> modules = new HashMap<>(32);

    /**
     * Kept only so getModules can rebuild the map; null until registerModules runs.
     */
    private ModuleContext host;


    public void registerModules(ModuleContext hotelInquireFragment) {
        if (ASMUtils.getInterface("f4788a5e26d8719c8f3f24565f3760df", 1) != null) {
            ASMUtils.getInterface("f4788a5e26d8719c8f3f24565f3760df", 1)
                    .accessFunc(1, new Object[]{hotelInquireFragment}, this);
            return;
        }
        // Calling this again rebinds the host and replaces every entry with a fresh instance under
        // the same key.
        this.host = hotelInquireFragment;
        // Every module receives the same context object passed in here.
        modules.put(InquireAdvertisementModule.class.getSimpleName(), new InquireAdvertisementModule(hotelInquireFragment));
        modules.put(EmergencyNoticeModule.class.getSimpleName(), new EmergencyNoticeModule(hotelInquireFragment));
        modules.put(TabGroupModule.class.getSimpleName(), new TabGroupModule(hotelInquireFragment));
        modules.put(InquireCoreModule.class.getSimpleName(), new InquireCoreModule(hotelInquireFragment));
        modules.put(InquireListModule.class.getSimpleName(), new InquireListModule(hotelInquireFragment));

        modules.put(AdvancedModule.class.getSimpleName(), new AdvancedModule(hotelInquireFragment));
        modules.put(CityModule.class.getSimpleName(), new CityModule(hotelInquireFragment));
        modules.put(SubmitModule.class.getSimpleName(), new SubmitModule(hotelInquireFragment));
        modules.put(KeywordModule.class.getSimpleName(), new KeywordModule(hotelInquireFragment));


        modules.put(InquireBannerModule.class.getSimpleName(), new InquireBannerModule(hotelInquireFragment));

        modules.put(HotelInquireMainModule.class.getSimpleName(), new HotelInquireMainModule(hotelInquireFragment));
        modules.put(GuestModule.class.getSimpleName(), new GuestModule(hotelInquireFragment));

        modules.put(DatePickerModule.class.getSimpleName(), new DatePickerModule(hotelInquireFragment));
        modules.put(CalendarModule.class.getSimpleName(), new CalendarModule(hotelInquireFragment));
        modules.put(FilterModule.class.getSimpleName(), new FilterModule(hotelInquireFragment));
    }


    public Map<String, InquireBaseModule> getModules() {
        if (ASMUtils.getInterface("f4788a5e26d8719c8f3f24565f3760df", 2) != null) {
            return (Map<String, InquireBaseModule>) ASMUtils.getInterface("f4788a5e26d8719c8f3f24565f3760df", 2)
                    .accessFunc(2, new Object[]{}, this);
        }
        // Rebuilds only when the map is empty and a host was saved, as after a caller clears the
        // returned map; before any registerModules call the empty map is returned as is.
        if (modules != null && modules.size() == 0 && host != null) {
            registerModules(host);
        }
        // The map itself is returned, not a copy, so callers' changes alter the registry.
        return modules;
    }
}
