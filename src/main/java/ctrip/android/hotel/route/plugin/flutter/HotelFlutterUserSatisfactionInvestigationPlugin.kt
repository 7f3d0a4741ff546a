/*
 * Connects Flutter calls for a page satisfaction survey to UserSatisfactionInvestigationPresent:
 * reading a page's timing configuration, fetching its question, reporting that the dialog was
 * shown, and submitting an answer. Each @CTFlutterPluginMethod method reads pageId and other
 * fields from the request JSON under names from RequestKeys, and returns early when a required
 * field is missing or empty. The two read methods reply with a small JSON object or null, the
 * question arriving asynchronously through a listener. Every method first offers the whole call to
 * an ASMUtils handler and skips its own body when one exists.
 */
package ctrip.android.hotel.route.plugin.flutter

import android.app.Activity

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.flutter.callnative.CTBaseFlutterPlugin
import ctrip.android.flutter.callnative.CTFlutterPluginMethod
import ctrip.android.hotel.common.usersatisfactioninvestigation.UserSatisfactionInvestigationGetQuestionInfoListener
import ctrip.android.hotel.common.usersatisfactioninvestigation.UserSatisfactionInvestigationPresent
import ctrip.android.hotel.contract.GetModuleSatisfactionQuestionResponse

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

class HotelFlutterUserSatisfactionInvestigationPlugin : CTBaseFlutterPlugin() {
    /**
     * Each key is a getter, so it is recomputed on every access: a handler returned by
     * ASMUtils.getInterface for the key's index supplies the string, otherwise the literal at the
     * end of the line is used. Requests and replies share these names.
     */
    object RequestKeys {
        val pageId: String get() = if(ASMUtils.getInterface("ee56dff68f13b490a671a2693f80aa2a", 1) != null) ASMUtils.getInterface("ee56dff68f13b490a671a2693f80aa2a", 1).accessFunc(1, arrayOf(), this) as String else "pageId" //页面标识
        val stayDuration: String get() = if(ASMUtils.getInterface("ee56dff68f13b490a671a2693f80aa2a", 2) != null) ASMUtils.getInterface("ee56dff68f13b490a671a2693f80aa2a", 2).accessFunc(2, arrayOf(), this) as String else "stayDuration" //停留时长
        val slideDuration: String get() = if(ASMUtils.getInterface("ee56dff68f13b490a671a2693f80aa2a", 3) != null) ASMUtils.getInterface("ee56dff68f13b490a671a2693f80aa2a", 3).accessFunc(3, arrayOf(), this) as String else "slideDuration" //滑动静止时间

        val questionId: String get() = if(ASMUtils.getInterface("ee56dff68f13b490a671a2693f80aa2a", 4) != null) ASMUtils.getInterface("ee56dff68f13b490a671a2693f80aa2a", 4).accessFunc(4, arrayOf(), this) as String else "questionId" //问题id
        val questionText: String get() = if(ASMUtils.getInterface("ee56dff68f13b490a671a2693f80aa2a", 5) != null) ASMUtils.getInterface("ee56dff68f13b490a671a2693f80aa2a", 5).accessFunc(5, arrayOf(), this) as String else "questionText" //问题内容

        val hotelId: String get() = if(ASMUtils.getInterface("ee56dff68f13b490a671a2693f80aa2a", 6) != null) ASMUtils.getInterface("ee56dff68f13b490a671a2693f80aa2a", 6).accessFunc(6, arrayOf(), this) as String else "hotelId" //酒店id
        val answerScore: String get() = if(ASMUtils.getInterface("ee56dff68f13b490a671a2693f80aa2a", 7) != null) ASMUtils.getInterface("ee56dff68f13b490a671a2693f80aa2a", 7).accessFunc(7, arrayOf(), this) as String else "answerScore" //用户给出的分数评价
    }

    @CTFlutterPluginMethod
    fun getConfiguration(activity: Activity, flutterEngineWrapper: FlutterEngine, requestData: JSONObject?, result: MethodChannel.Result) {
        // When a handler exists for index 2 it receives all four arguments, and this method
        // returns without replying itself.
        if(ASMUtils.getInterface("368c2d61d9c8a1e0cdec057afd21d36e", 2) != null) { ASMUtils.getInterface("368c2d61d9c8a1e0cdec057afd21d36e", 2).accessFunc(2, arrayOf(activity, flutterEngineWrapper, requestData, result), this);return; }
        // A null request or absent key yields null or "", and both lead to a null reply.
        val pageId = requestData?.optString(RequestKeys.pageId, "")

        if (pageId.isNullOrEmpty()) {
            result.success(null)
            return
        }
        // An unconfigured page also replies null, the same reply as a missing pageId.
        val configuration = UserSatisfactionInvestigationPresent.getTargetPageConfiguration(pageId)
        if (configuration == null) {
            result.success(null)
            return
        }
        // With the default key names the reply looks like {"stayDuration": stay, "slideDuration":
        // slideStop} and carries nothing else.
        val resultJson = JSONObject().apply {
            put(RequestKeys.stayDuration, configuration.stay)
            put(RequestKeys.slideDuration, configuration.slideStop)
        }
        result.success(resultJson)
    }

    @CTFlutterPluginMethod
    fun getQuestionInfo(activity: Activity, flutterEngineWrapper: FlutterEngine, requestData: JSONObject?, result: MethodChannel.Result) {
        if(ASMUtils.getInterface("368c2d61d9c8a1e0cdec057afd21d36e", 3) != null) { ASMUtils.getInterface("368c2d61d9c8a1e0cdec057afd21d36e", 3).accessFunc(3, arrayOf(activity, flutterEngineWrapper, requestData, result), this);return; }
        // Unlike getConfiguration, no configuration is looked up here; only a non-empty pageId is
        // needed before the request is passed on.
        val pageId = requestData?.optString(RequestKeys.pageId, "")
        if (pageId.isNullOrEmpty()) {
            result.success(null)
            return
        }
        // The listener replies through its own call's result.
        UserSatisfactionInvestigationPresent.getQuestionInfo(pageId, object : UserSatisfactionInvestigationGetQuestionInfoListener {
            override fun onFinish(getQuestionInfoResult: GetModuleSatisfactionQuestionResponse?) {
                // The listener has its own handler key; when that handler exists it gets the
                // response and the reply below is skipped.
                if(ASMUtils.getInterface("d35e0bc1e06ec292913d9514fdbe04e1", 1) != null) { ASMUtils.getInterface("d35e0bc1e06ec292913d9514fdbe04e1", 1).accessFunc(1, arrayOf(getQuestionInfoResult), this);return; }
                if (getQuestionInfoResult == null) {
                    result.success(null)
                    return
                }
                // questionContent is sent under the questionText key, so Flutter reads it by that
                // name.
                val resultJson = JSONObject().apply {
                    put(RequestKeys.questionId, getQuestionInfoResult.questionId)
                    put(RequestKeys.questionText, getQuestionInfoResult.questionContent)
                }
                result.success(resultJson)
            }
        })
    }

    @CTFlutterPluginMethod
    fun notifyQuestionInfoDialogShow(activity: Activity, flutterEngineWrapper: FlutterEngine, requestData: JSONObject?, result: MethodChannel.Result) {
        if(ASMUtils.getInterface("368c2d61d9c8a1e0cdec057afd21d36e", 4) != null) { ASMUtils.getInterface("368c2d61d9c8a1e0cdec057afd21d36e", 4).accessFunc(4, arrayOf(activity, flutterEngineWrapper, requestData, result), this);return; }
        // An empty or missing pageId returns without notifying the presenter.
        val pageId = requestData?.optString(RequestKeys.pageId, "")
        if (pageId.isNullOrEmpty()) {
            return
        }
        UserSatisfactionInvestigationPresent.notifyQuestionInfoDialogShow(pageId)
    }

    @CTFlutterPluginMethod
    fun submitQuestionInfoAnswer(activity: Activity, flutterEngineWrapper: FlutterEngine, requestData: JSONObject?, result: MethodChannel.Result) {
        if(ASMUtils.getInterface("368c2d61d9c8a1e0cdec057afd21d36e", 5) != null) { ASMUtils.getInterface("368c2d61d9c8a1e0cdec057afd21d36e", 5).accessFunc(5, arrayOf(activity, flutterEngineWrapper, requestData, result), this);return; }
        // optString without a default gives "" for an absent key, which the empty checks below
        // treat like null.
        val hotelId = requestData?.optString(RequestKeys.hotelId)
        val questionId = requestData?.optString(RequestKeys.questionId)
        // A missing or non-numeric score becomes 0 and is rejected below, as is any negative
        // score; for {"hotelId":"1","questionId":"q","pageId":"p","answerScore":3} every check
        // passes and the presenter receives ("1","q",3,"p").
        val answerScore = requestData?.optInt(RequestKeys.answerScore, 0)
        val pageId = requestData?.optString(RequestKeys.pageId, "")
        // A null requestData makes every value null, so this check also covers an absent request.
        if (hotelId.isNullOrEmpty()
                || questionId.isNullOrEmpty()
                || pageId.isNullOrEmpty()
                || answerScore == null
                || answerScore <= 0
        ) return

        // Arguments are passed as hotelId, questionId, answerScore, pageId, not in the order they
        // were read.
        UserSatisfactionInvestigationPresent.submitQuestionInfoAnswer(hotelId, questionId, answerScore, pageId)
    }

    /**
     * Returns the fixed name unless an ASMUtils handler for index 1 supplies a string instead.
     */
    override fun getPluginName(): String {
        if(ASMUtils.getInterface("368c2d61d9c8a1e0cdec057afd21d36e", 1) != null) return ASMUtils.getInterface("368c2d61d9c8a1e0cdec057afd21d36e", 1).accessFunc(1, arrayOf(), this) as String
        return "HotelUserSatisfactionInvestigation"
    }
}
