/*
 * Exposes satisfaction-survey operations to React Native pages as plugin methods named by their
 * annotations. Each method reads pageId and other keys from the ReadableMap, returns early on
 * missing input and delegates to UserSatisfactionInvestigationPresent. getConfiguration and
 * getQuestionInfo answer through the callback with a converted map or null, while the notify and
 * submit methods never call back. Every method first asks ASMUtils.getInterface and, when that
 * returns an object, passes its own arguments to accessFunc and skips the rest of its body.
 */
package ctrip.android.hotel.route.plugin

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.common.usersatisfactioninvestigation.UserSatisfactionInvestigationGetQuestionInfoListener
import ctrip.android.hotel.common.usersatisfactioninvestigation.UserSatisfactionInvestigationPresent
import ctrip.android.hotel.contract.GetModuleSatisfactionQuestionResponse
import ctrip.android.hotel.route.plugin.flutter.HotelFlutterUserSatisfactionInvestigationPlugin.RequestKeys
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.crn.utils.ReactNativeJson
import org.json.JSONObject

class HotelCrnUserSatisfactionInvestigationPlugin : CRNPlugin {
    @CRNPluginMethod("getConfiguration")
    fun getConfiguration(activity: Activity?, func: String?, param: ReadableMap?, callback: Callback?) {
        // Each method uses the same key with its own index, 2 to 5 here and 1 in getPluginName,
        // and accessFunc receives that index together with the method's arguments.
        if (ASMUtils.getInterface("78b746eb548da1e430b069c54b9fbd91", 2) != null) {
            ASMUtils.getInterface("78b746eb548da1e430b069c54b9fbd91", 2)
                .accessFunc(2, arrayOf(activity, func, param, callback), this)
            return
        }
        val pageId = param?.getString(RequestKeys.pageId)
        // An absent or empty pageId, including a null param, still invokes the callback with null,
        // so the caller gets an answer instead of silence.
        if (pageId.isNullOrEmpty()) {
            callback?.invoke(null)
            return
        }
        val configuration =
            UserSatisfactionInvestigationPresent.getTargetPageConfiguration(
                pageId
            )
        if (configuration == null) {
            callback?.invoke(null)
            return
        }
        // Only the stay and slideStop values are returned, under the stayDuration and
        // slideDuration keys; the JSON object is converted to a bridge map before the callback.
        val resultMap = JSONObject().apply {
            put(RequestKeys.stayDuration, configuration.stay)
            put(RequestKeys.slideDuration, configuration.slideStop)
        }
        val map = ReactNativeJson.convertJsonToMap(resultMap)
        callback?.invoke(map)
    }

    @CRNPluginMethod("getQuestionInfo")
    fun getQuestionInfo(activity: Activity?, func: String?, param: ReadableMap?, callback: Callback?) {
        if (ASMUtils.getInterface("78b746eb548da1e430b069c54b9fbd91", 3) != null) {
            ASMUtils.getInterface("78b746eb548da1e430b069c54b9fbd91", 3)
                .accessFunc(3, arrayOf(activity, func, param, callback), this)
            return
        }
        val pageId = param?.getString(RequestKeys.pageId)
        if (pageId.isNullOrEmpty()) {
            callback?.invoke(null)
            return
        }

        // Each lookup's result is delivered to the callback passed with that same call.
        UserSatisfactionInvestigationPresent.getQuestionInfo(
            pageId,
            object : UserSatisfactionInvestigationGetQuestionInfoListener {
                override fun onFinish(getQuestionInfoResult: GetModuleSatisfactionQuestionResponse?) {
                    // The listener makes its own getInterface check with a separate key and index,
                    // so the result delivery can be redirected independently of the outer method.
                    if (ASMUtils.getInterface("816ea899849b699e20a19ebacf9404c3", 1) != null) {
                        ASMUtils.getInterface("816ea899849b699e20a19ebacf9404c3", 1)
                            .accessFunc(1, arrayOf(getQuestionInfoResult), this)
                        return
                    }
                    // A null response is passed on as null rather than as an empty map.
                    if (getQuestionInfoResult == null) {
                        callback?.invoke(null)
                        return
                    }
                    val resultMap = JSONObject().apply {
                        put(RequestKeys.questionId, getQuestionInfoResult.questionId)
                        put(RequestKeys.questionText, getQuestionInfoResult.questionContent)
                    }
                    val map = ReactNativeJson.convertJsonToMap(resultMap)
                    callback?.invoke(map)
                }
            }
        )
    }

    @CRNPluginMethod("notifyQuestionInfoDialogShow")
    fun notifyQuestionInfoDialogShow(activity: Activity?, func: String?, param: ReadableMap?, callback: Callback?) {
        if (ASMUtils.getInterface("78b746eb548da1e430b069c54b9fbd91", 4) != null) {
            ASMUtils.getInterface("78b746eb548da1e430b069c54b9fbd91", 4)
                .accessFunc(4, arrayOf(activity, func, param, callback), this)
            return
        }
        val pageId = param?.getString(RequestKeys.pageId)
        // Without a pageId nothing is recorded, and as elsewhere in this method the callback is
        // left unused.
        if (pageId.isNullOrEmpty()) {
            return
        }
        UserSatisfactionInvestigationPresent.notifyQuestionInfoDialogShow(pageId)
    }

    @CRNPluginMethod("submitQuestionInfoAnswer")
    fun submitQuestionInfoAnswer(activity: Activity?, func: String?, param: ReadableMap?, callback: Callback?) {
        if (ASMUtils.getInterface("78b746eb548da1e430b069c54b9fbd91", 5) != null) {
            ASMUtils.getInterface("78b746eb548da1e430b069c54b9fbd91", 5)
                .accessFunc(5, arrayOf(activity, func, param, callback), this)
            return
        }
        val hotelId = param?.getString(RequestKeys.hotelId)
        val questionId = param?.getString(RequestKeys.questionId)
        val answerScore = param?.getInt(RequestKeys.answerScore)
        val pageId = param?.getString(RequestKeys.pageId)
        // All three ids must be non-empty strings before anything is submitted.
        if (hotelId.isNullOrEmpty() || questionId.isNullOrEmpty() || pageId.isNullOrEmpty()) {
            return
        }

        // Only positive scores are forwarded: a score of 0 or -2 drops the answer with no
        // callback.
        if (answerScore == null || answerScore <= 0) {
            return
        }
        UserSatisfactionInvestigationPresent.submitQuestionInfoAnswer(hotelId, questionId, answerScore, pageId)
    }

    override fun getPluginName(): String {
        if (ASMUtils.getInterface("78b746eb548da1e430b069c54b9fbd91", 1) != null) {
            return ASMUtils.getInterface("78b746eb548da1e430b069c54b9fbd91", 1)
                .accessFunc(1, arrayOf<Any?>(), this) as String
        }
        // Returned unless the getInterface branch above supplies the name.
        return "HotelUserSatisfactionInvestigation"
    }
}
