/*
 * Callback that receives a question response, or null when the request is skipped or no usable
 * response arrives.
 */
package ctrip.android.hotel.common.usersatisfactioninvestigation

import ctrip.android.hotel.contract.GetModuleSatisfactionQuestionResponse

interface UserSatisfactionInvestigationGetQuestionInfoListener {
    fun onFinish(getModuleSatisfactionQuestionResponse: GetModuleSatisfactionQuestionResponse?)
}
