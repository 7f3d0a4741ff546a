/*
 * Runs the satisfaction survey as a singleton: it fetches page configuration once, finds a page's
 * entry in it, requests that page's questions, and reports dialog display and submitted scores.
 * Each request goes through HotelClientCommunicationUtils.requestSOTPRequest together with a
 * message taken from mUIHandler. The message's what code decides how handleMessage treats it on
 * the main thread. The cached configuration and the single question listener are fields of this
 * object, so getTargetPageConfiguration matches nothing until a configuration message has been
 * handled. Every method, handleMessage included, first passes the call to a handler from
 * ASMUtils.getInterface when one is returned, and skips its own body.
 */
package ctrip.android.hotel.common.usersatisfactioninvestigation

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.contract.AddModuleSatisfactionAnswerRequest
import ctrip.android.hotel.contract.GetModuleSatisfactionQuestionRequest
import ctrip.android.hotel.contract.GetModuleSatisfactionQuestionResponse
import ctrip.android.hotel.contract.ModuleSatisfactionConfigInitRequest
import ctrip.android.hotel.contract.ModuleSatisfactionConfigInitResponse
import ctrip.android.hotel.contract.model.ModuleSatisfactionConfig
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils

/**
 * description:用户满意度调查present类
 * 通过handler统一调用请求方法及通信回调集中处理
 */
object UserSatisfactionInvestigationPresent {
    /**满意度调查问题真实数据回调 */
    private var getQuestionInfoListener: UserSatisfactionInvestigationGetQuestionInfoListener? = null

    /**用户满意度配置项相关信息 */
    private var moduleSatisfactionConfigInitResponse: ModuleSatisfactionConfigInitResponse? = null

    /**
     * 标识是否已经请求过满意度配置信息
     * true->请求过
     * false->未请求过
     */
    private var configRequested: Boolean = false

    /**
     * Bound to the main looper, so listener callbacks and writes to the cached configuration
     * happen on the main thread. Only what codes 1, -1, 2 and -2 have branches here.
     */
    private val mUIHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (ASMUtils.getInterface("14deceb486a3321d63f158ae8c54fe25", 1) != null) {
                ASMUtils.getInterface("14deceb486a3321d63f158ae8c54fe25", 1)
                    .accessFunc(1, arrayOf<Any?>(msg), this)
                return
            }
            super.handleMessage(msg)
            when (msg.what) {
                // 配置信息返回
                1 -> {
                    // An obj of any other type leaves the previously cached configuration in
                    // place.
                    if (msg.obj is ModuleSatisfactionConfigInitResponse) {
                        moduleSatisfactionConfigInitResponse = msg.obj as ModuleSatisfactionConfigInitResponse
                    }
                }
                // 清空配置信息
                -1 -> {
                    // Clearing the cache does not reset configRequested, so later getConfiguration
                    // calls still return early.
                    moduleSatisfactionConfigInitResponse = null
                }
                // 调查问题信息返回
                2 -> {
                    // Any other obj, including null, is reported to the listener as null.
                    if (msg.obj is GetModuleSatisfactionQuestionResponse) {
                        getQuestionInfoListener?.onFinish(msg.obj as GetModuleSatisfactionQuestionResponse)
                    } else {
                        getQuestionInfoListener?.onFinish(null)
                    }
                }

                // 以空结果通知回调
                -2 -> getQuestionInfoListener?.onFinish(
                    null
                )
            }
        }
    }

    /**
     * 获取跨模块满意度调查配置项信息
     */
    fun getConfiguration() {
        if (ASMUtils.getInterface("32c1750759c836c8a3977ec239ee1992", 1) != null) {
            ASMUtils.getInterface("32c1750759c836c8a3977ec239ee1992", 1)
                .accessFunc(1, arrayOf<Any>(), this)
            return
        }
        //已经请求过入参本地配置信息
        if (configRequested) {
            // The flag is set right after the request is sent, whatever its outcome, so only the
            // first call while this object lives sends anything.
            return
        }
        val request = ModuleSatisfactionConfigInitRequest()
        // what 1 makes handleMessage store a delivered configuration response in the cache.
        val message = mUIHandler.obtainMessage(1)
        HotelClientCommunicationUtils.requestSOTPRequest(
            request,
            message,
            "HotelUserSatisfactionInvestigationConfiguration", null
        )
        //标识通过
        configRequested = true
    }

    /**
     * 检查目标页面配置项信息
     *
     * @param pageId 目标页面匹配ID
     * @return 匹配上目标ID的配置项，如果没有，返回null
     */
    fun getTargetPageConfiguration(pageId: String?): ModuleSatisfactionConfig? {
        if (ASMUtils.getInterface("32c1750759c836c8a3977ec239ee1992", 2) != null) {
            return ASMUtils.getInterface("32c1750759c836c8a3977ec239ee1992", 2)
                .accessFunc(2, arrayOf<Any?>(pageId), this) as ModuleSatisfactionConfig?
        }
        // Returns null when nothing is cached, when the config list is empty or null, when pageId
        // is null or empty, or when no entry matches.
        if (moduleSatisfactionConfigInitResponse != null) {
            // 1、页面配置列表为空，原则上不可能
            if (moduleSatisfactionConfigInitResponse!!.configList != null && moduleSatisfactionConfigInitResponse!!.configList.isEmpty()) {
                return null
            }
            if (!pageId.isNullOrEmpty() && moduleSatisfactionConfigInitResponse != null && moduleSatisfactionConfigInitResponse!!.configList != null) {
                // 2、页面配置列表不为空，匹配入参ID
                for (config in moduleSatisfactionConfigInitResponse!!.configList) {
                    // 必须拥有有效值，同时能与入参匹配
                    if (config != null && pageId.compareTo(config.value) == 0) {
                        // Returns the first non-null entry whose value equals pageId exactly. For
                        // pageId "a" and values "b", "a", "a", the second entry is returned.
                        return config
                    }
                }
            }
        }

        //不能匹配任何配置项，当前入参没有调查项配置信息
        return null
    }

    /**
     * 获取调查列表详情
     * @param pageId                          入参页面Id
     * @param getQuestionInfoListener         回调监听
     */
    fun getQuestionInfo(
        pageId: String?,
        getQuestionInfoListener: UserSatisfactionInvestigationGetQuestionInfoListener?
    ) {
        if (ASMUtils.getInterface("32c1750759c836c8a3977ec239ee1992", 3) != null) {
            ASMUtils.getInterface("32c1750759c836c8a3977ec239ee1992", 3)
                .accessFunc(3, arrayOf<Any?>(pageId, getQuestionInfoListener), this)
            return
        }
        //入参参数存在异常，拦截当前调查
        if (pageId.isNullOrEmpty()) {
            // The listener is called back at once with null and is not stored.
            getQuestionInfoListener?.onFinish(null)
            return
        }
        //标识此次回调
        this.getQuestionInfoListener = getQuestionInfoListener
        // The line above replaces the shared listener on every call, so a what 2 message reaches
        // only the listener from the most recent call.
        val request = GetModuleSatisfactionQuestionRequest()
        request.pageId = pageId
        // what 2 makes handleMessage pass the response, or null, to that stored listener.
        val message = mUIHandler.obtainMessage(2)
        HotelClientCommunicationUtils.requestSOTPRequest(
            request,
            message,
            "HotelGetModuleSatisfactionQuestion", null
        )
    }

    /**
     * 通知调查列表提问弹窗开始展示
     * @param pageId 当前展示弹窗页面id
     */
    fun notifyQuestionInfoDialogShow(pageId: String?) {
        if (ASMUtils.getInterface("32c1750759c836c8a3977ec239ee1992", 4) != null) {
            ASMUtils.getInterface("32c1750759c836c8a3977ec239ee1992", 4)
                .accessFunc(4, arrayOf<Any?>(pageId), this)
            return
        }
        //入参参数存在异常，拦截当前调查
        if (pageId.isNullOrEmpty()) {
            // Nothing is sent when the page id is missing.
            return
        }

        // Uses the same request type as submitQuestionInfoAnswer; requestType 1 marks a display
        // notice, so only pageId is filled.
        val request = AddModuleSatisfactionAnswerRequest()
        //通知展示提问弹窗
        request.requestType = 1
        request.pageId = pageId
        // handleMessage has no branch for what 3, so this message is not acted on there.
        val message = mUIHandler.obtainMessage(3)
        HotelClientCommunicationUtils.requestSOTPRequest(
            request,
            message,
            "HotelNotifyQuestionInfoDialogShow", null
        )
    }

    /**
     * 提交调查列表弹窗答案
     * @param hotelId                    入参酒店Id
     * @param questionId                 回答答案所属问题Id
     * @param answerScore                用户评分
     * @param pageId                     当前页面Id
     */
    fun submitQuestionInfoAnswer(hotelId: String?, questionId: String?, answerScore: Int, pageId: String?) {
        if (ASMUtils.getInterface("32c1750759c836c8a3977ec239ee1992", 5) != null) {
            ASMUtils.getInterface("32c1750759c836c8a3977ec239ee1992", 5)
                .accessFunc(5, arrayOf<Any?>(hotelId, questionId, answerScore, pageId), this)
            return
        }
        //入参参数存在异常，拦截当前调查
        if (hotelId.isNullOrEmpty() || questionId.isNullOrEmpty() || pageId.isNullOrEmpty()) {
            // All three ids must be non-empty before anything is sent, and answerScore is passed
            // unchanged.
            return
        }

        // requestType 2 marks a submitted answer, which carries the hotel, question, score and
        // page.
        val request = AddModuleSatisfactionAnswerRequest()
        //提交问题答案
        request.requestType = 2
        request.hotelId = hotelId
        request.questionId = questionId
        request.answerScore = answerScore
        request.pageId = pageId
        // As with what 3, handleMessage has no branch for what 4.
        val message = mUIHandler.obtainMessage(4)
        HotelClientCommunicationUtils.requestSOTPRequest(
            request,
            message,
            "HotelSubmitQuestionInfoAnswer", null
        )
    }
}
