/*
 * Requests one hotel's exposed comment over SOTP and publishes parts of the response through
 * separate LiveData fields for observers. sendHotelDetailExposedCommentService builds a request
 * carrying only the hotel id and, on business success, passes the response bean to handleResponse.
 * handleResponse checks validity first: invalid data clears some fields, and valid data fills them
 * from the response.
 */
package ctrip.android.hotel.viewmodel.detail.exposedcomment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ctrip.android.hotel.contract.ClientHotelOneCommentRequest
import ctrip.android.hotel.contract.ClientHotelOneCommentResponse
import ctrip.android.hotel.contract.model.Comment
import ctrip.android.hotel.contract.model.CommentRating
import ctrip.android.hotel.contract.model.CommentStatisticItem
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.foundation.util.StringUtil

class HotelDetailExposedCommentViewModel : ViewModel() {
    // 暴露点评分
    val mCommentRating: MutableLiveData<CommentRating>? = MutableLiveData<CommentRating>()
    // 点评数量
    val mCommentCount: MutableLiveData<Int>? = MutableLiveData<Int>()
    // 同类点评分
    val mSimilarCommentRating: MutableLiveData<CommentRating>? = MutableLiveData<CommentRating>()
    // 鼓励评价
    val mEncourageInfo: MutableLiveData<String>? = MutableLiveData<String>()
    // 点评筛选条件
    val mCommentFilterItems: MutableLiveData<List<CommentStatisticItem>>? = MutableLiveData<List<CommentStatisticItem>>()
    // 暴露点评文案
    val mExposedComments: MutableLiveData<List<Comment>>? = MutableLiveData<List<Comment>>()

    /**
     * 发送暴露点评SOTP请求
     */
    fun sendHotelDetailExposedCommentService(hotelId: Int) {
        // The bean is cast with as?, so a missing result or a bean of another type reaches
        // handleResponse as null, which clears the fields.
        HotelClientCommunicationUtils.requestSOTPRequest(createCommentRequest(hotelId), object : HotelServiceUICallBack {
            override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {}
            override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {
                handleResponse(sotpResult?.responseBean as? ClientHotelOneCommentResponse)
            }

            // Start and failure callbacks do nothing, so after a failure the LiveData fields keep
            // whatever an earlier call published.
            override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {}
        })
    }

    private fun createCommentRequest(hotelID: Int): ClientHotelOneCommentRequest {
        val request = ClientHotelOneCommentRequest()
        request.hotelId = hotelID
        return request
    }

    private fun isValidResponse(response: ClientHotelOneCommentResponse): Boolean {
        // Both checks must pass: for example, totalCount 3 with content that
        // StringUtil.emptyOrNull rejects is still invalid.
        return response.totalCount > 0 && !StringUtil.emptyOrNull(response.comment.content)
    }

    /**
     * Assigning value goes through LiveData.setValue, which must run on the main thread.
     */
    fun handleResponse(response: ClientHotelOneCommentResponse?) {
        // Only the rating, filter items and comments are cleared here; the count, similar rating
        // and encouragement keep any earlier values.
        if (response == null || !isValidResponse(response)) {
            // 数据无效时，主动置空
            mCommentRating?.value = null
            mCommentFilterItems?.value = null
            mExposedComments?.value = null
            return
        }
        // 设置点评综合评分
        mCommentRating?.value = response.commentRating
        // 设置点评数量
        mCommentCount?.value = response.totalCount
        // 设置同类点评
        if (response.similarCommentRating.ratingAll > 0 && response.similarCommentRating.showCommentNum > 0) {
            mSimilarCommentRating?.value = response.similarCommentRating
        }
        // 设置鼓励评价
        mEncourageInfo?.value = response.encouragement

        // 设置点评筛选条件
        mCommentFilterItems?.value = response.commentTagList

        // 设置暴露点评
        mExposedComments?.value = arrayListOf(response.comment)
    }
}
