/*
 * Drives the inquire modules held by ModuleRegistry as a group. getModules() builds an ordered
 * list by looking up each module class's simple name in the registry map, and each bulk method
 * walks that list, skipping nulls, and calls one module-level method on every entry. The list is
 * rebuilt on every call, so its contents follow the current HotelUtils flags. The single-module
 * methods look a module up directly by the same simple-name key. Each method first checks ASMUtils
 * for an object under a key and index and, when one is found, uses its result instead of running
 * the body.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.base;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.AdvancedModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.CalendarModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.CityModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.DatePickerModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.EmergencyNoticeModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.FilterModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.GuestModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireAdvertisementModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireBannerModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireCoreModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireListModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.KeywordModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.SubmitModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.TabGroupModule;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ModuleManager {
    private ModuleContext context;
    /**
     * Filled in the constructor by registerModules; the lookups below use class simple names as
     * keys.
     */
    private ModuleRegistry registry;

    public ModuleManager(ModuleContext context) {
        this.context = context;
        this.registry = new ModuleRegistry();
        // registerModules receives the same context the manager holds, before any lookup can
        // happen.
        this.registry.registerModules(this.context);
    }

    /**
     * The order of the adds is the order in which every bulk call visits modules. A name missing
     * from the map adds a null entry rather than being skipped, which is why the callers check for
     * null.
     */
    public List<InquireBaseModule> getModules() {
        if (ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 1) != null) {
            return (List<InquireBaseModule>) ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 1).accessFunc(1, new Object[] {}, this);
        }
        List<InquireBaseModule> modules = new ArrayList<>();
        Map<String, InquireBaseModule> moduleMap = registry.getModules();
        // A null or empty map gives an empty list, so the bulk methods then do nothing.
        if (moduleMap == null || moduleMap.size() == 0) {
            return modules;
        }
        modules.add(moduleMap.get(InquireAdvertisementModule.class.getSimpleName()));
        modules.add(moduleMap.get(EmergencyNoticeModule.class.getSimpleName()));
        modules.add(moduleMap.get(TabGroupModule.class.getSimpleName()));
        modules.add(moduleMap.get(InquireCoreModule.class.getSimpleName()));
        modules.add(moduleMap.get(CityModule.class.getSimpleName()));
        modules.add(moduleMap.get(CalendarModule.class.getSimpleName()));
        modules.add(moduleMap.get(InquireListModule.class.getSimpleName()));
        modules.add(moduleMap.get(InquireBannerModule.class.getSimpleName()));
        modules.add(moduleMap.get(SubmitModule.class.getSimpleName()));

        // Example: when isHitNewFlowPlugin() is true, FilterModule follows SubmitModule and the
        // list ends there with ten entries; Guest, DatePicker, Advanced and Keyword are left out.
        if (HotelUtils.isHitNewFlowPlugin()) {
            modules.add(moduleMap.get(FilterModule.class.getSimpleName()));
        } else {
            modules.add(moduleMap.get(GuestModule.class.getSimpleName()));
            modules.add(moduleMap.get(DatePickerModule.class.getSimpleName()));
        }

        // Advanced and Keyword are added only when both flex devices and the new-flow plugin are
        // off, giving thirteen entries; with flex on and new flow off, the list has eleven.
        if (!HotelUtils.isFlexDeviceEnable() && !HotelUtils.isHitNewFlowPlugin()) {
            modules.add(moduleMap.get(AdvancedModule.class.getSimpleName()));
            modules.add(moduleMap.get(KeywordModule.class.getSimpleName()));
        }
        return modules;
    }


    /**
     * 开始所有模块
     */
    public void pauseAll() {
        if (ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 2) != null) {
            ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 2).accessFunc(2, new Object[] {}, this);
            return;
        }
        // Calls startModule() on each listed module in getModules() order.
        for (InquireBaseModule module : getModules()) {
            if (module != null) {
                module.startModule();
            }
        }
    }

    /**
     * 更新所有模块
     */
    public void startAll() {
        if (ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 3) != null) {
            ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 3).accessFunc(3, new Object[] {}, this);
            return;
        }
        // Calls updatePresenter() on each listed module, the same call startModule(String) makes
        // for a single module.
        for (InquireBaseModule module : getModules()) {
            if (module != null) {
                module.updatePresenter();
            }
        }
    }

    /**
     * 重置所有模块
     */
    public void resumeAll() {
        if (ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 4) != null) {
            ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 4).accessFunc(4, new Object[] {}, this);
            return;
        }
        // Calls reloadModule() on each listed module, the same call releaseModule(String) makes
        // for a single module.
        for (InquireBaseModule module : getModules()) {
            if (module != null) {
                module.reloadModule();
            }
        }
    }

    /**
     * Looks the name up directly in the registry map, so it can reach a module that getModules()
     * leaves out under the current flags. An empty name, a null map or an unknown name does
     * nothing.
     */
    public void startModule(String moduleName) {
        if (ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 5) != null) {
            ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 5).accessFunc(5, new Object[] { moduleName }, this);
            return;
        }
        if (TextUtils.isEmpty(moduleName)) {
            return;
        }
        Map<String, InquireBaseModule> moduleMap = registry.getModules();
        if (moduleMap == null) {
            return;
        }
        InquireBaseModule module = moduleMap.get(moduleName);
        if (module != null) {
            module.updatePresenter();
        }
    }


    /**
     * Uses the same lookup as startModule but calls reloadModule(); a missing name does nothing.
     */
    public void releaseModule(String moduleName) {
        if (ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 6) != null) {
            ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 6).accessFunc(6, new Object[] { moduleName }, this);
            return;
        }
        if (TextUtils.isEmpty(moduleName)) {
            return;
        }
        Map<String, InquireBaseModule> moduleMap = registry.getModules();
        if (moduleMap == null) {
            return;
        }
        InquireBaseModule module = moduleMap.get(moduleName);
        if (module != null) {
            module.reloadModule();
        }
    }

    /**
     * Returns null for a null or empty name, a null registry or map, or an unregistered name; keys
     * are class simple names such as CityModule.
     */
    public InquireBaseModule findModule(String moduleName) {
        if (ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 8) != null) {
            return (InquireBaseModule) ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 8).accessFunc(8, new Object[] { moduleName }, this);
        }
        if (StringUtil.emptyOrNull(moduleName)) {
            return null;
        }
        if (this.registry == null) {
            return null;
        }
        Map<String, InquireBaseModule> moduleMap = registry.getModules();
        if (moduleMap == null) {
            return null;
        }
        return moduleMap.get(moduleName);
    }

    /**
     * 暂停所有模块
     */
    public void reloadAll() {
        if (ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 9) != null) {
            ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 9).accessFunc(9, new Object[] {}, this);
            return;
        }
        // Calls pauseModule() on each listed module.
        for (InquireBaseModule module : getModules()) {
            if (module != null) {
                module.pauseModule();
            }
        }
    }

    public void stopAll() {
        if (ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 10) != null) {
            ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 10).accessFunc(10, new Object[] {}, this);
            return;
        }
        // Calls resumeModule() on each listed module in list order.
        for (InquireBaseModule module : getModules()) {
            if (module != null) {
                module.resumeModule();
            }
        }
    }

    public void refreshAll() {
        if (ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 11) != null) {
            ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 11).accessFunc(11, new Object[] {}, this);
            return;
        }
        // Calls stopModule() on each listed module.
        for (InquireBaseModule module : getModules()) {
            if (module != null) {
                module.stopModule();
            }
        }
    }

    /**
     * 释放所有模块
     */
    public void releaseAll() {
        if (ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 12) != null) {
            ASMUtils.getInterface("1bd4c449425ed37ace24949b4399f2ea", 12).accessFunc(12, new Object[] {}, this);
            return;
        }
        // Calls destroyModule() on each module in the list as the flags stand at this moment. A
        // module that is reachable only by name, and not in the current list, does not receive the
        // call.
        for (InquireBaseModule module : getModules()) {
            if (module != null) {
                module.destroyModule();
            }
        }
    }


}
