/*
 * Picks a page URL by name from HotelUrlStaticResource's per-environment maps, according to the
 * environment Env reports. getInstance hands out one lazily created shared instance. getUrl and
 * getNewUrl walk the same lookup order and differ only in which production and FAT maps they read.
 * The private is* methods wrap Env so that each check can be answered by an ASMUtils handler
 * instead.
 */
package ctrip.android.hotel.dispatch.url;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.foundation.util.StringUtil;

public class HotelStaticUrlManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static HotelStaticUrlManager instance;

    private HotelStaticUrlManager() {
    }

    public static HotelStaticUrlManager getInstance() {
        // An ASMUtils handler, when present, supplies the instance instead of the static field.
        if (ASMUtils.getInterface("ea351d574f8e4f968d0960da3ebfb3b8", 1) != null) {
            return (HotelStaticUrlManager) ASMUtils.getInterface("ea351d574f8e4f968d0960da3ebfb3b8", 1).
                    accessFunc(1, new Object[0], null);
        }
        if (instance == null) {
            instance = new HotelStaticUrlManager();
        }
        return instance;
    }


    public String getUrl(String pageName) {
        if (ASMUtils.getInterface("ea351d574f8e4f968d0960da3ebfb3b8", 2) != null) {
            return (String) ASMUtils.getInterface("ea351d574f8e4f968d0960da3ebfb3b8", 2).
                    accessFunc(2, new Object[]{pageName}, this);
        }
        // A null or empty page name short-circuits to an empty string without any map lookup.
        if (StringUtil.emptyOrNull(pageName)) {
            return "";
        }
        String url = "";
        // Production reads only the production map, with no fallback.
        if (isProductEnv()) {
            url = HotelUrlStaticResource.getProductUrlMap().get(pageName);
        } else {
            if (isUAT()) {
                url = HotelUrlStaticResource.getUATUrlMap().get(pageName);
            } else if (isBaolei()) {
                url = HotelUrlStaticResource.getSpecailUrlMap().get(pageName);
            }
            // Whenever isTestEnv is true, the FAT entry replaces any UAT or special value found
            // above; otherwise FAT only fills a gap. Example: in UAT with the page absent from the
            // UAT map, the lookup goes UAT, then FAT, then production.
            if (StringUtil.emptyOrNull(url) || isTestEnv()) {
                url = HotelUrlStaticResource.getFatUrlMap().get(pageName);
            }
            // The production map is the last fallback outside production.
            if (StringUtil.emptyOrNull(url)) {
                url = HotelUrlStaticResource.getProductUrlMap().get(pageName);
            }
        }
        return url;
    }


    public String getNewUrl(String pageName) {
        if (ASMUtils.getInterface("ea351d574f8e4f968d0960da3ebfb3b8", 3) != null) {
            return (String) ASMUtils.getInterface("ea351d574f8e4f968d0960da3ebfb3b8", 3).
                    accessFunc(3, new Object[]{pageName}, this);
        }
        if (StringUtil.emptyOrNull(pageName)) {
            return "";
        }
        String url = "";
        if (isProductEnv()) {
            // Same order as getUrl, but production and FAT read the newer maps while UAT, special
            // and the final fallback keep the maps getUrl uses.
            url = HotelUrlStaticResource.getProductUrlNewMap().get(pageName);
        } else {
            if (isUAT()) {
                url = HotelUrlStaticResource.getUATUrlMap().get(pageName);
            } else if (isBaolei()) {
                url = HotelUrlStaticResource.getSpecailUrlMap().get(pageName);
            }
            if (StringUtil.emptyOrNull(url) || isTestEnv()) {
                url = HotelUrlStaticResource.getFatUrlNewMap().get(pageName);
            }
            if (StringUtil.emptyOrNull(url)) {
                url = HotelUrlStaticResource.getProductUrlMap().get(pageName);
            }
        }
        return url;
    }

    /**
     * Each environment check returns an ASMUtils handler's answer when one exists, else Env's.
     */
    private boolean isProductEnv() {
        if (ASMUtils.getInterface("ea351d574f8e4f968d0960da3ebfb3b8", 4) != null) {
            return (boolean) ASMUtils.getInterface("ea351d574f8e4f968d0960da3ebfb3b8", 4).
                    accessFunc(4, new Object[0], this);
        }
        return Env.isProductEnv();
    }

    private boolean isTestEnv() {
        if (ASMUtils.getInterface("ea351d574f8e4f968d0960da3ebfb3b8", 5) != null) {
            return (boolean) ASMUtils.getInterface("ea351d574f8e4f968d0960da3ebfb3b8", 5).
                    accessFunc(5, new Object[0], this);
        }
        return Env.isTestEnv();
    }

    private boolean isUAT() {
        if (ASMUtils.getInterface("ea351d574f8e4f968d0960da3ebfb3b8", 6) != null) {
            return (boolean) ASMUtils.getInterface("ea351d574f8e4f968d0960da3ebfb3b8", 6).
                    accessFunc(6, new Object[0], this);
        }
        return Env.isUAT();
    }

    private boolean isBaolei() {
        if (ASMUtils.getInterface("ea351d574f8e4f968d0960da3ebfb3b8", 7) != null) {
            return (boolean) ASMUtils.getInterface("ea351d574f8e4f968d0960da3ebfb3b8", 7).
                    accessFunc(7, new Object[0], this);
        }
        return Env.isBaolei();
    }
}
