/*
 * Rewrites Flutter route strings (those starting with "/trip_flutter") into configured replacement
 * URLs before handing them to CTRouter. parse fills the static routeConfigs map once from the
 * "Hotel_Route_Config" mobile config, keyed by each entry's flutter_name. openUrl calls parse,
 * canIntercept checks that the flutterName query value has an entry whose switch_state is "T", and
 * resolveUrl builds the new URL from that entry's "url" plus the original query. The static
 * hybridCount is shared by all callers: once it reaches 5, openUrl stops rewriting, and
 * enableHybrid/disableHybrid move it down and up.
 */
package ctrip.android.hotel.bus;

import android.content.Context;
import android.text.TextUtils;

import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.crouter.CTRouter;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelRouteManager {
    public static final String CATEGORY_KEY = "Hotel_Route_Config";

    /**
     * Keyed by flutter_name. If two entries share a name, the later one in the array overwrites
     * the earlier. Never cleared, so the map holds the first non-empty load for the life of the
     * process.
     */
    private static Map<String, JSONObject> routeConfigs = new LinkedHashMap<>();
    /**
     * Raised once per rewritten open in openUrl and lowered by enableHybrid. At 5 or more, openUrl
     * passes URLs through unchanged.
     */
    private static int hybridCount = 0;

    private static class InstanceHolder {
        private static final HotelRouteManager INSTANCE = new HotelRouteManager();
    }

    private HotelRouteManager() {}

    public static HotelRouteManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 解析配置
     * @return 配置是否已解析过
     */
    public boolean parse() {
        // Returns true only when an earlier call already filled the map. The call that fills it
        // returns false, and if the config yields no named entries, every later call reads the
        // config again.
        if (!routeConfigs.isEmpty()) {
            return true;
        }

        try {
            CtripMobileConfigManager.CtripMobileConfigModel config =
                    CtripMobileConfigManager.getMobileConfigModelByCategory(CATEGORY_KEY);
            if (config != null) {
                JSONObject json = config.configJSON();
                if (json != null) {
                    // getJSONArray throws when the key is missing, so that case ends up in the
                    // catch below and leaves the map empty.
                    JSONArray array = json.getJSONArray("hotel_route_config");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);

                            String flutterName = object.optString("flutter_name", "");
                            // Entries without a flutter_name can never be looked up, so they are
                            // skipped.
                            if(!TextUtils.isEmpty(flutterName)){
                                routeConfigs.put(flutterName,object);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            HotelLogUtil.e("HotelRouteInterceptor", HotelLogUtil.getErrorStackTrace(e));
            Map<String, String> params = new HashMap<>();
            params.put("error", HotelLogUtil.getErrorStackTrace(e));
            HotelActionLogUtil.logDevTrace("o_hotel_url_trace",params);
        }
        return false;
    }

    /**
     * 处理url，替换url以及参数
     * @param url 原始url
     * @return 替换后的新url
     */
    private String resolveUrl(String url) {
        if (url == null) {
            return null;
        }

        try {
            if (isFlutterSchema(url)) {

                String flutterName = getFlutterName(url);
                final Map<String, String> query = getUrlQuery(url);

                if (TextUtils.isEmpty(flutterName)) {
                    return url;
                }
                JSONObject object = findRouteConfig(flutterName);
                if (object != null) {
                    if(!isSwitchOn(flutterName)){
                        return url;
                    }
                    String replaceUrl = object.optString("url", "");
                    if (TextUtils.isEmpty(replaceUrl)) {
                        return url;
                    }
                    StringBuilder builder = new StringBuilder();
                    // Copies every query pair except flutterName onto the configured URL. For
                    // example, config url "/webapp/hotel/detail" with query {flutterName=x, id=7}
                    // becomes "/webapp/hotel/detail?&id=7". With several pairs, their order
                    // follows HashMap iteration, not the original URL.
                    for (Map.Entry<String,String> entry : query.entrySet()){
                        if("flutterName".equalsIgnoreCase(entry.getKey())){
                            continue;
                        }
                        // The "?" and "&" separators are added only when at least one pair is
                        // copied. With flutterName as the sole parameter, the configured URL is
                        // returned exactly as stored.
                        if(!replaceUrl.contains("?")){
                            replaceUrl += "?";
                        }
                        if(!replaceUrl.endsWith("&")){
                            replaceUrl += "&";
                        }
                        if(builder.length() > 0){
                            builder.append("&");
                        }
                        builder.append(String.format("%s=%s",entry.getKey(),entry.getValue()));
                    }

                    if(isSwitchOn(flutterName)) {
                        String newReplaceUrl = replaceUrl + builder;
                        logUrlReplace(url, flutterName, newReplaceUrl);
                        return newReplaceUrl;
                    }

                }
            }else if(url.startsWith("ctrip://wireless/")){
                return url;
            }
        } catch (Exception e) {
            HotelLogUtil.e("HotelRouteInterceptor", HotelLogUtil.getErrorStackTrace(e));
            Map<String, String> params = new HashMap<>();
            params.put("error", HotelLogUtil.getErrorStackTrace(e));
            params.put("url",url);
            HotelActionLogUtil.logDevTrace("o_hotel_url_trace",params);
        }
        return url;
    }

    /**
     * Logs both the configured "url" (as newUrl) and the fully built URL (as replaceUrl), along
     * with the entry's descriptive fields.
     */
    private void logUrlReplace(String originUrl, String flutterName, String newUrl) {
        JSONObject object = routeConfigs.get(flutterName);
        if(object != null){
            Map<String,String> params = new HashMap<>();
            String url = object.optString("url","");
            String replaceUrlType = object.optString("replace_url_type","");
            String originUrlType = object.optString("origin_url_type","");
            String brand = object.optString("brand","");
            String osVersion = object.optString("os_version","");
            String systemCode = object.optString("systemcode","");
            params.put("originUrl",originUrl);
            params.put("newUrl",url);
            params.put("brand",brand);
            params.put("systemCode",systemCode);
            params.put("replaceUrl",newUrl);
            params.put("osVersion",osVersion);
            params.put("replaceUrlType",replaceUrlType);
            params.put("originUrlType",originUrlType);
            HotelActionLogUtil.logDevTrace("o_hotel_url_trace",params);
        }

    }

    public boolean openUrl(Context context, String url, Map<String, Object> arg, Map<String, Object> extend, String sourceSchema) {
        return openUrl(context,url,sourceSchema);
    }

    /**
     * Rewriting happens only when all three gates pass: the URL is a Flutter route, canIntercept
     * finds an enabled entry, and hybridCount is below 5. Otherwise the original URL opens
     * directly.
     */
    public boolean openUrl(final Context context, final String url, final String sourceSchema){

        if(!isFlutterSchema(url)){
            return CTRouter.openUri(context,url,sourceSchema);
        }

        HotelRouteManager.getInstance().parse();

        if(!canIntercept(url)){
            return CTRouter.openUri(context,url,sourceSchema);
        }

        if(HotelRouteManager.hybridCount >= 5){
            return CTRouter.openUri(context,url,sourceSchema);
        }

        final String routedUrl = HotelRouteManager.getInstance().resolveUrl(url);
        // resolveUrl can still hand back the original URL, for example when the entry's "url" is
        // empty; it opens either way.
        boolean result = CTRouter.openUri(context,routedUrl,sourceSchema);

        // Each successful open under the limit raises hybridCount. A check 15000 ms later logs a
        // render timeout if the count has reached 5 by then and the opened URL is still a Flutter
        // route.
        if(HotelRouteManager.hybridCount < 5 && result && isFlutterSchema(url)){
            disableHybrid();
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {

                    //15秒后依然不能打开
                    if(HotelRouteManager.hybridCount >= 5 && isFlutterSchema(routedUrl)){
                        Map<String,String> params = new HashMap<>();
                        params.put("url",url);
                        HotelActionLogUtil.logDevTrace("o_hotel_hybrid_render_timeout",params);
                    }

                }
            },15000L);
        }
        return result;
    }

    public Map<String,String> getUrlQuery(String url){
        Map<String,String> query = new HashMap<>();
        try{
            //取出query部分
            final int index = url.indexOf("?");
            // Without "?", the whole string is split as if it were the query.
            if(index != -1 && index <= url.length()){
                url = url.substring(index+1);
            }
            final String[] pairs = url.split("&");
            for(String pair : pairs){
                final String[] pairArray = pair.split("=");
                // Only pairs with exactly one "=" are kept. "flag" and "a=b=c" are dropped, and a
                // repeated key keeps its last value. Values are not URL-decoded.
                if(pairArray.length == 2){
                    query.put(pairArray[0],pairArray[1]);
                }
            }
        }catch (Exception e){
            Map<String,String> params = new HashMap<>();
            params.put("error",HotelLogUtil.getErrorStackTrace(e));
            params.put("action","getUrlQuery");
            HotelActionLogUtil.logDevTrace("o_hotel_url_trace",params);
        }
        return query;
    }

    /**
     * 问否是Flutter路由
     * @param url url
     * @return bool
     */
    public boolean isFlutterSchema(String url){
        // The match is case-sensitive and is done on the raw prefix only.
        return !TextUtils.isEmpty(url) && url.startsWith("/trip_flutter");
    }

    /**
     * url是否可以被拦截
     * @param url url
     * @return bool
     */
    public boolean canIntercept(String url){
        HotelRouteManager.getInstance().parse();

        if(TextUtils.isEmpty(url)){
            return false;
        }
        String flutterName = getFlutterName(url);
        if(TextUtils.isEmpty(flutterName)){
            return false;
        }
        // The lookup uses the trimmed name, while isSwitchOn below receives the name as it came
        // from the query.
        JSONObject object = findRouteConfig(flutterName.trim());
        if(object == null){
            return false;
        }
        return isSwitchOn(flutterName);
    }

    private JSONObject findRouteConfig(String flutterName){
        // routeConfigs is initialised at declaration, so the null check returns early only if it
        // were ever set to null.
        if(routeConfigs == null){
            return null;
        }
        if(TextUtils.isEmpty(flutterName)){
            return null;
        }
        return routeConfigs.get(flutterName);
    }

    /**
     * 配置是否打开
     * @param flutterName flutterName
     * @return bool
     */
    private boolean isSwitchOn(String flutterName) {

        //首先找到匹配的配置
        JSONObject object = findRouteConfig(flutterName);
        if(object != null) {
            String switchState = object.optString("switch_state", "");
            // Accepts "T" in either case. Any other value, or a missing key, counts as off.
            if (!TextUtils.isEmpty(switchState) && "T".equalsIgnoreCase(switchState)) {
                return true;
            }
        }

        return false;
    }


    private String getFlutterName(String url){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        final Map<String,String> query = getUrlQuery(url);
        // Returns null when the URL carries no flutterName pair. Callers guard this with
        // TextUtils.isEmpty.
        return query.get("flutterName");
    }

    /**
     * 打开一次hybrid
     */
    public void enableHybrid(){
        // Never lowers the count below 0, so extra calls cannot leave credit for later rewrites.
        if(hybridCount > 0) {
            hybridCount--;
        }
    }

    /**
     * 关闭一次hybrid
     */
    public void disableHybrid(){
        // Unbounded. openUrl compares against 5 with >=, so values above 5 behave the same as 5.
        hybridCount++;
    }
}
