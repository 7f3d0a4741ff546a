/*
 * Resolves a string key to a static resource URL or path for the current runtime environment,
 * using the tables in HotelUrlStaticResource. In production only the production table is read. Any
 * other environment tries its own UAT or Baolei table first, then the FAT table, then production,
 * so a key missing from a test table still resolves. getUrl and getNewUrl share this chain and
 * differ only in which production and FAT tables they read.
 */
package ctrip.android.hotel.view.common.tools.urlmanager;

import ctrip.android.basebusiness.env.Env;
import ctrip.business.config.CtripConfig;
import ctrip.foundation.util.StringUtil;

public class HotelStaticUrlManager {

    private static HotelStaticUrlManager instance;

    private HotelStaticUrlManager() {
    }

    public static HotelStaticUrlManager getInstance() {
        if (instance == null) {
            instance = new HotelStaticUrlManager();
        }
        return instance;
    }


    /**
     * Example in UAT, not a test environment: "coupon_usage" comes from the UAT table,
     * "special_hotels" is absent there and comes from FAT, and "my_hotel" falls through to
     * production. A key absent from every table checked yields null, not "".
     */
    public String getUrl(String staticKey) {

        // A key that StringUtil.emptyOrNull flags returns an empty string without any map lookup.
        if (StringUtil.emptyOrNull(staticKey)) {
            return "";
        }

        String url = "";

        if (isProductEnv()) {
            url = (String) (HotelUrlStaticResource.getProductUrlMap().get(staticKey));
        } else {
            if (isUatEnv()) {
                url = (String) (HotelUrlStaticResource.getUATUrlMap().get(staticKey));
            } else if (isBaoleiEnv()) {
                url = (String) (HotelUrlStaticResource.getSpecailUrlMap().get(staticKey));
            }
            // In a test environment the FAT table replaces any UAT or Baolei result, not only a
            // blank one.
            if (StringUtil.emptyOrNull(url) || isTestEnv()) {
                url = (String) (HotelUrlStaticResource.getFatUrlMap().get(staticKey));
            }
            if (StringUtil.emptyOrNull(url)) {
                url = (String) (HotelUrlStaticResource.getProductUrlMap().get(staticKey));
            }
        }

        return url;
    }


    /**
     * Reads productNewUrls in production and fatNewUrls in place of fatUrls; the UAT, Baolei and
     * last production steps match getUrl.
     */
    public String getNewUrl(String staticKey) {

        if (StringUtil.emptyOrNull(staticKey)) {
            return "";
        }

        String url = "";

        if (isProductEnv()) {
            url = (String) (HotelUrlStaticResource.getProductUrlNewMap().get(staticKey));
        } else {
            if (isUatEnv()) {
                url = (String) (HotelUrlStaticResource.getUATUrlMap().get(staticKey));
            } else if (isBaoleiEnv()) {
                url = (String) (HotelUrlStaticResource.getSpecailUrlMap().get(staticKey));
            }
            if (StringUtil.emptyOrNull(url) || isTestEnv()) {
                url = (String) (HotelUrlStaticResource.getFatUrlNewMap().get(staticKey));
            }
            if (StringUtil.emptyOrNull(url)) {
                url = (String) (HotelUrlStaticResource.getProductUrlMap().get(staticKey));
            }
        }

        return url;
    }


    private boolean isProductEnv() {
        return Env.isProductEnv();
    }

    private boolean isTestEnv() {
        return Env.isTestEnv();
    }

    private boolean isUatEnv() {
        return CtripConfig.getEnv() == CtripConfig.EnvType.UAT;
    }

    private boolean isBaoleiEnv() {
        return Env.isBaolei();
    }
}
