// Stand-in for the app's ctrip.android.activity.interfaces.BaseServerInterface (not available
// here): what a screen is told about a request that CtripServerManager follows for it: its start,
// its answer, its failure, its cancel. The tag is the request's token.
// Some screens still implement the interface's older forms of these events (processResponse*,
// onSuccess/onError, business*, onReceivedData); each event is handed on to them as well, and
// they do nothing unless a screen implements them.
package ctrip.android.activity.interfaces;

import java.util.ArrayList;

import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

public interface BaseServerInterface {
    default void bussinessStar(SenderResultModel senderResultModel) {
        processResponseStart(senderResultModel);
    }

    default void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
        SenderResultModel resultModel = new SenderResultModel();
        resultModel.setToken(tag);
        processResponseDone(resultModel);
        onSuccess(null, resultModel);
        businessSuccess(tag, responseModel, isCache);
        onReceivedData(resultModel, resultModel, responseModel);
    }

    default void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
        SenderResultModel resultModel = new SenderResultModel();
        resultModel.setToken(tag);
        processResponseError(resultModel, responseModel);
        onError(null);
        businessFail(tag, responseModel, isCache);
    }

    default void bussinessCancel(String tag, ResponseModel responseModel) {
        businessCancel(tag, responseModel);
    }

    /** older form of bussinessStar; the answer is not used */
    default boolean processResponseStart(SenderResultModel senderResultModel) {
        return false;
    }

    /** older form of bussinessSuccess; the answer is not used */
    default boolean processResponseDone(SenderResultModel senderResultModel) {
        return false;
    }

    /** older form of bussinessFail; the answer is not used */
    default boolean processResponseError(SenderResultModel senderResultModel, ResponseModel responseModel) {
        return false;
    }

    /** older form of bussinessSuccess; the exchange model is not handed on (null) */
    default void onSuccess(CtripBussinessExchangeModel exchangeModel, SenderResultModel senderResultModel) {
    }

    /** older form of bussinessFail; the exchange model is not handed on (null) */
    default void onError(CtripBussinessExchangeModel exchangeModel) {
    }

    /** older form of bussinessSuccess */
    default void businessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
    }

    /** older form of bussinessFail */
    default void businessFail(String tag, ResponseModel responseModel, boolean isCache) {
    }

    /** older form of bussinessCancel */
    default void businessCancel(String tag, ResponseModel responseModel) {
    }

    /** older form of bussinessSuccess: the request's result and what it brought */
    default void onReceivedData(SenderResultModel senderResultModel, SenderResultModel requestResultModel, Object data) {
    }

    /** older form: a sender's progress; never told by CtripServerManager */
    default void onReceivedTaskProcess(String senderClassName, Object data, ArrayList processTypes) {
    }
}
