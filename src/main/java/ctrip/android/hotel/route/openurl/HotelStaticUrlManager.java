/*
 * Resolves a static URL key to an address for the current runtime environment, using the lookup
 * tables in HotelUrlStaticResource. A lazily created singleton exposes getUrl and getNewUrl, which
 * share one lookup order. In the product environment the product table answers directly. Otherwise
 * the UAT or Baolei table is tried, then the FAT table, and then the product table as the last
 * fallback. The private environment checks read Env.
 */
package ctrip.android.hotel.route.openurl;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.foundation.util.StringUtil;

public class HotelStaticUrlManager {

    private static HotelStaticUrlManager instance = null;

    private HotelStaticUrlManager() {
    }

    public static HotelStaticUrlManager getInstance() {
        if (ASMUtils.getInterface("9812734aaf326a07b4c57a1fc696e578", 1) != null) {
            return (HotelStaticUrlManager) ASMUtils.getInterface("9812734aaf326a07b4c57a1fc696e578", 1).accessFunc(1, new Object[0], null);
        }
        // The instance is created on the first call and reused after that.
        if (instance == null) {
            instance = new HotelStaticUrlManager();
        }
        return instance;
    }

    public String getUrl(String url) {
        if (ASMUtils.getInterface("9812734aaf326a07b4c57a1fc696e578", 2) != null) {
            return (String) ASMUtils.getInterface("9812734aaf326a07b4c57a1fc696e578", 2).accessFunc(2, new Object[] { url }, this);
        }
        if (StringUtil.emptyOrNull(url)) {
            // An empty or null key gives an empty string, while a lookup miss below can still give
            // null.
            return "";
        }
        String mUrl = "";
        // 优先使用产品线环境
        if (isProductEnv()) {
            // In production the product table is the only source, so a missing key returns null
            // with no fallback.
            return HotelUrlStaticResource.getProductUrlMap().get(url);
        } else if (isUat()) {
            mUrl = HotelUrlStaticResource.getUATUrlMap().get(url);
        } else if (isBaolei()) {
            mUrl = HotelUrlStaticResource.getSpecailUrlMap().get(url);
        }
        //UAT／FAT没取到时，拿FAT
        if (StringUtil.emptyOrNull(mUrl) || isTestEnv()) {
            mUrl = HotelUrlStaticResource.getFatUrlMap().get(url);
        }
        //FAT没取到时，降级
        if (StringUtil.emptyOrNull(mUrl)) {
            mUrl = HotelUrlStaticResource.getProductUrlMap().get(url);
        }

        return mUrl;
    }

    /**
     * 返回新环境静态URL
     */
    public String getNewUrl(String url) {
        if (ASMUtils.getInterface("9812734aaf326a07b4c57a1fc696e578", 3) != null) {
            return (String) ASMUtils.getInterface("9812734aaf326a07b4c57a1fc696e578", 3).accessFunc(3, new Object[] { url }, this);
        }
        if (StringUtil.emptyOrNull(url)) {
            return "";
        }
        String mUrl = "";
        // 优先使用产品线环境
        if (isProductEnv()) {
            // The order is the same as in getUrl, but the product and FAT lookups use the New
            // tables. The UAT, Baolei and final fallback lookups use the same tables as getUrl.
            return HotelUrlStaticResource.getProductUrlNewMap().get(url);
        } else if (isUat()) {
            mUrl = HotelUrlStaticResource.getUATUrlMap().get(url);
        } else if (isBaolei()) {
            mUrl = HotelUrlStaticResource.getSpecailUrlMap().get(url);
        }
        //UAT／FAT没取到时，拿FAT
        if (StringUtil.emptyOrNull(mUrl) || isTestEnv()) {
            mUrl = HotelUrlStaticResource.getFatUrlNewMap().get(url);
        }
        //FAT没取到时，降级
        if (StringUtil.emptyOrNull(mUrl)) {
            mUrl = HotelUrlStaticResource.getProductUrlMap().get(url);
        }

        return mUrl;
    }

    /**
     * Each private check can be replaced through its own ASMUtils index; otherwise it reads Env.
     */
    private boolean isProductEnv() {
        if (ASMUtils.getInterface("9812734aaf326a07b4c57a1fc696e578", 4) != null) {
            return (boolean) ASMUtils.getInterface("9812734aaf326a07b4c57a1fc696e578", 4).accessFunc(4, new Object[0], this);
        }
        return Env.isProductEnv();
    }

    private boolean isTestEnv() {
        if (ASMUtils.getInterface("9812734aaf326a07b4c57a1fc696e578", 5) != null) {
            return (boolean) ASMUtils.getInterface("9812734aaf326a07b4c57a1fc696e578", 5).accessFunc(5, new Object[0], this);
        }
        return Env.isTestEnv();
    }

    private boolean isUat() {
        if (ASMUtils.getInterface("9812734aaf326a07b4c57a1fc696e578", 6) != null) {
            return (boolean) ASMUtils.getInterface("9812734aaf326a07b4c57a1fc696e578", 6).accessFunc(6, new Object[0], this);
        }
        return Env.isUAT();
    }

    private boolean isBaolei() {
        if (ASMUtils.getInterface("9812734aaf326a07b4c57a1fc696e578", 7) != null) {
            return (boolean) ASMUtils.getInterface("9812734aaf326a07b4c57a1fc696e578", 7).accessFunc(7, new Object[0], this);
        }
        return Env.isBaolei();
    }

}
