/*
 * Fetches and binds a Marriott third-party membership for the user over two HTTP calls, and hands
 * fetched membership details to a listener. getMarriottMemberInfo and saveMarriottMemberInfo fix
 * the type to "Marriott" and delegate to the generic send methods. Those methods resolve the base
 * URL with getServerUrl, append a service path and send the parameters through SOAHTTPHelperV2. A
 * successful fetch flows through handleMemberInfo into the listener given at creation; a bind
 * result and each failure only write a dev trace, so the listener hears nothing in those cases.
 * Each method first asks ASMUtils for a dispatcher under its key and, when one exists, hands the
 * call to it and skips its own body.
 */
package ctrip.android.hotel.view.common.tools;

import com.alibaba.fastjson.JSONObject;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.route.openurl.HotelStaticUrlManager;
import ctrip.android.http.BaseHTTPRequest;
import ctrip.android.http.SOAHTTPHelperV2;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

public class HotelThirdPartMemberManager {
    public static final String sThirdPartType_Marriott = "Marriott";

    /**
     * Set once by the private constructor; when it is null, fetched members are dropped.
     */
    private OnThirdPartMemberInfoReceviedListener listener;

    /**
     * The only way to build an instance, because the constructor is private; when a dispatcher
     * exists for key 1, its returned object is used instead.
     */
    public static HotelThirdPartMemberManager getNewInstance(OnThirdPartMemberInfoReceviedListener l) {
        if (ASMUtils.getInterface("ab23ebd7ec14c6bc5c61950e82aff5f4", 1) != null) {
            return (HotelThirdPartMemberManager) ASMUtils.getInterface("ab23ebd7ec14c6bc5c61950e82aff5f4", 1).accessFunc(1, new Object[]{l}, null);
        }
        return new HotelThirdPartMemberManager(l);
    }

    private HotelThirdPartMemberManager(OnThirdPartMemberInfoReceviedListener l) {
        listener = l;
    }

    public void getMarriottMemberInfo() {
        if (ASMUtils.getInterface("ab23ebd7ec14c6bc5c61950e82aff5f4", 2) != null) {
            ASMUtils.getInterface("ab23ebd7ec14c6bc5c61950e82aff5f4", 2).accessFunc(2, new Object[0], this);
            return;
        }
        sendGetThirdPartMembers(sThirdPartType_Marriott);
    }

    public void saveMarriottMemberInfo(String marriottToken) {
        if (ASMUtils.getInterface("ab23ebd7ec14c6bc5c61950e82aff5f4", 3) != null) {
            ASMUtils.getInterface("ab23ebd7ec14c6bc5c61950e82aff5f4", 3).accessFunc(3, new Object[]{marriottToken}, this);
            return;
        }
        sendSaveThirdPartMembers(sThirdPartType_Marriott, marriottToken);
    }

    /**
     * In a test environment that is neither FAT nor UAT the URL stays "", so the request URL
     * becomes just the service path; every other environment reads the "thirdparty_member" entry
     * of HotelStaticUrlManager.
     */
    private String getServerUrl() {
        if (ASMUtils.getInterface("ab23ebd7ec14c6bc5c61950e82aff5f4", 4) != null) {
            return (String) ASMUtils.getInterface("ab23ebd7ec14c6bc5c61950e82aff5f4", 4).accessFunc(4, new Object[0], this);
        }
        String url = "";
        if (Env.isTestEnv()) {
            if (Env.isFAT()) {
                url = HotelStaticUrlManager.getInstance().getUrl("thirdparty_member");
            } else if (Env.isUAT()) {
                url = HotelStaticUrlManager.getInstance().getUrl("thirdparty_member");
            }
        } else {
            url = HotelStaticUrlManager.getInstance().getUrl("thirdparty_member");
        }
        return url;
    }

    public void sendGetThirdPartMembers(String thirdPartType) {
        if (ASMUtils.getInterface("ab23ebd7ec14c6bc5c61950e82aff5f4", 5) != null) {
            ASMUtils.getInterface("ab23ebd7ec14c6bc5c61950e82aff5f4", 5).accessFunc(5, new Object[]{thirdPartType}, this);
            return;
        }
        // A null or empty type sends nothing and never reaches the listener.
        if (StringUtil.emptyOrNull(thirdPartType)) {
            return;
        }
        String baseUrl = getServerUrl();
        Map<String, String> paramsMap = new HashMap();
        paramsMap.put("ThirdPartType", thirdPartType);
        // The service path is appended to the base URL with no separator added between them.
        BaseHTTPRequest request = BaseHTTPRequest.buildReqeust(baseUrl + "10448/GetThirdPartMember.json", paramsMap);
        SOAHTTPHelperV2.getInstance().sendRequest(request, new SOAHTTPHelperV2.HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // The parsed body goes to handleMemberResponse, which forwards it to the outer
                // handleMemberInfo before logging success.
                handleMemberResponse((JSONObject) object);
            }

            @Override
            public void onFailed(BaseHTTPRequest request, Exception e) {
                if (ASMUtils.getInterface("50cdb0956458839645826566a7a5eeb6", 1) != null) {
                    ASMUtils.getInterface("50cdb0956458839645826566a7a5eeb6", 1).accessFunc(1, new Object[]{request, e}, this);
                    return;
                }
                // A failed fetch is only traced; the listener is not called, so a caller waiting
                // on it gets no reply.
                UBTLogUtil.logDevTrace("getMarriottFaild", null);
            }

            public void handleMemberResponse(JSONObject jsonObject) {
                if (ASMUtils.getInterface("50cdb0956458839645826566a7a5eeb6", 2) != null) {
                    ASMUtils.getInterface("50cdb0956458839645826566a7a5eeb6", 2).accessFunc(2, new Object[]{jsonObject}, this);
                    return;
                }
                handleMemberInfo(jsonObject);
                UBTLogUtil.logDevTrace("getMarriottSuccess", null);

            }

        });
    }

    public void sendSaveThirdPartMembers(String thirdPartType, String thirdPartToken) {
        if (ASMUtils.getInterface("ab23ebd7ec14c6bc5c61950e82aff5f4", 6) != null) {
            ASMUtils.getInterface("ab23ebd7ec14c6bc5c61950e82aff5f4", 6).accessFunc(6, new Object[]{thirdPartType, thirdPartToken}, this);
            return;
        }
        // Both the type and the token must be non-empty; otherwise nothing is sent.
        if (StringUtil.emptyOrNull(thirdPartType) || StringUtil.emptyOrNull(thirdPartToken)) {
            return;
        }
        String baseUrl = getServerUrl();
        Map<String, String> paramsMap = new HashMap();
        paramsMap.put("ThirdPartType", thirdPartType);
        paramsMap.put("ThirdPartToken", thirdPartToken);
        BaseHTTPRequest request = BaseHTTPRequest.buildReqeust(baseUrl + "10448/BindThirdPartMember.json", paramsMap);
        SOAHTTPHelperV2.getInstance().sendRequest(request, new SOAHTTPHelperV2.HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                handleBindResponse((JSONObject) object);
            }

            @Override
            public void onFailed(BaseHTTPRequest request, Exception e) {
                if (ASMUtils.getInterface("60a4fd2b83e971afb01c773dd0d7726e", 1) != null) {
                    ASMUtils.getInterface("60a4fd2b83e971afb01c773dd0d7726e", 1).accessFunc(1, new Object[]{request, e}, this);
                    return;
                }
                UBTLogUtil.logDevTrace("bindMarriottFaild", null);
            }

            public void handleBindResponse(JSONObject jsonObject) {
                if (ASMUtils.getInterface("60a4fd2b83e971afb01c773dd0d7726e", 2) != null) {
                    ASMUtils.getInterface("60a4fd2b83e971afb01c773dd0d7726e", 2).accessFunc(2, new Object[]{jsonObject}, this);
                    return;
                }
                // The bind response body is not read; this success trace is written whatever the
                // body contains.
                UBTLogUtil.logDevTrace("bindMarriottSuccess", null);
            }
        });
    }

    /**
     * GetThirdPartMember接口返回相应的ThirdPartType和MemberID给前端
     */
    private void handleMemberInfo(JSONObject jsonObject) {
        if (ASMUtils.getInterface("ab23ebd7ec14c6bc5c61950e82aff5f4", 7) != null) {
            ASMUtils.getInterface("ab23ebd7ec14c6bc5c61950e82aff5f4", 7).accessFunc(7, new Object[]{jsonObject}, this);
            return;
        }
        // ReturnCode 0 is the only success value; with a "Member" object present, its two keys are
        // copied into a new model, e.g.
        // {"ReturnCode":0,"Member":{"ThirdPartType":"Marriott","MemberID":"M1"}} yields type
        // "Marriott" and id "M1".
        int retCode = jsonObject.getInteger("ReturnCode");
        CtripThirdPartMemberModel memberModel = null;

        if (retCode == 0) {
            JSONObject userInfo = jsonObject.getJSONObject("Member");
            if (userInfo != null) {
                memberModel = new CtripThirdPartMemberModel();
                memberModel.thirdPartType = userInfo.getString("ThirdPartType");
                memberModel.memberID = userInfo.getString("MemberID");
            }
        }
        // A nonzero code or a missing Member leaves the model null, and the listener is then
        // skipped rather than given an empty result.
        if (listener != null && memberModel != null) {
            listener.onSuccess(memberModel);
        }
    }

    /**
     * Both fields start as "", but handleMemberInfo overwrites them with getString results, which
     * are null for a key absent from the Member object.
     */
    public

    static class CtripThirdPartMemberModel {
        public String thirdPartType = "";
        public String memberID = "";
    }

    /**
     * Receives only successful fetches; there is no callback for failures or binds.
     */
    public interface OnThirdPartMemberInfoReceviedListener {

        void onSuccess(HotelThirdPartMemberManager.CtripThirdPartMemberModel memberModel);

    }
}
