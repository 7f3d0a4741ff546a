// Stand-in for the app's ctrip.android.activity.manager.CtripServerManager (not available here):
// follows a sender's request for a screen. It tells the request's BaseServerInterfaces (the
// exchange model's, for the page's own request (getPageTargetNow, the one its fragment sends as it
// starts) the screen fragment's own, and the fragment itself when it is one) of the start, waits for the
// answer of the request's token off the main thread (DataReadThread), shows the progress and the
// failure as the exchange model asks, hands the answer back on the main thread, and opens the
// exchange model's next page (before the answer with jumpFirst, else after a success). A page
// opened before the answer hears it too, once its fragment starts: through the interfaces the
// fragment lists for the request's token (CtripServiceFragment.getServerInterfaces), and the
// fragment itself.
package ctrip.android.activity.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.bus.Bus;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.util.DataReadThread;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.sender.SenderResultModel;

public class CtripServerManager {

    /** the extra under which the next page finds its CtripPageExchangeModel */
    public static final String PAGE_EXCHANGE_KEY = "CtripBaseExchangeModel";
    /** the extra under which a page opened before the answer finds the request's token */
    public static final String OPENED_FIRST_TOKEN_KEY = "CtripOpenedFirstToken";

    /** the requests whose page opened before the answer, by token: the interfaces told, and the answer once it came */
    private static final Map<String, OpenedFirst> openedFirst = new HashMap<>();

    private static class OpenedFirst {
        CtripBussinessExchangeModel model;
        List<BaseServerInterface> interfaces;
        /** null until the answer came, then whether it succeeded */
        Boolean ok;
        ResponseModel response;
    }

    /**
     * Follows the request of the exchange model for the screen. fragment is the screen's fragment
     * (a CtripServiceFragment) or null; activity hosts the progress, the
     * failure dialog and the next page.
     */
    public static void getTargetNow(final CtripBussinessExchangeModel model, final Object fragment, final Activity activity) {
        getTargetNow(model, fragment, activity, false);
    }

    /** follows the page's own request, the one its fragment sends as it starts: the interfaces the fragment lists hear it too */
    public static void getPageTargetNow(CtripBussinessExchangeModel model, Object fragment, Activity activity) {
        getTargetNow(model, fragment, activity, true);
    }

    private static void getTargetNow(final CtripBussinessExchangeModel model, final Object fragment, final Activity activity, boolean page) {
        if (model == null) {
            return;
        }
        final String token = model.getToken();
        final List<BaseServerInterface> interfaces = serverInterfaces(model, fragment, token, page);
        SenderResultModel resultModel = model.getResultModel();
        for (BaseServerInterface serverInterface : interfaces) {
            serverInterface.bussinessStar(resultModel);
        }
        if (resultModel != null && !resultModel.isCanSender()) {
            ResponseModel refused = new ResponseModel();
            refused.setErrorInfo(resultModel.getErrorInfo());
            fail(model, interfaces, refused, activity);
            return;
        }
        if (model.isJumpFirst()) {
            OpenedFirst request = new OpenedFirst();
            request.model = model;
            request.interfaces = interfaces;
            openedFirst.put(token, request);
            jump(model, fragment, activity);
        }
        if (resultModel == null || !resultModel.isUnSync()) {
            // nothing to wait for: the data is already local
            succeed(model, interfaces, new ResponseModel(), fragment, activity);
            return;
        }
        final Runnable closeProgress = model.isbShowProcess() || model.isbShowCover()
                ? showProgress(model, interfaces, activity) : null;
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (closeProgress != null) {
                    closeProgress.run();
                }
                ResponseModel response = msg.obj instanceof ResponseModel ? (ResponseModel) msg.obj : new ResponseModel();
                if (msg.what == DataReadThread.RESULT_SUCCESS) {
                    succeed(model, interfaces, response, fragment, activity);
                } else {
                    fail(model, interfaces, response, activity);
                }
            }
        };
        new DataReadThread(token, handler, null, null).start();
    }

    /** opens the page of the code (an ActivityInfoConfig or FragmentInfoConfig code) */
    public static void goNext(String jumpCode, CacheBean viewData, CtripBussinessExchangeModel model, Object fragment, Activity activity) {
        goNext(ActivityInfoConfig.getInstance().getActivityClass(jumpCode), viewData, model, fragment, activity);
    }

    /**
     * Opens the page: an activity is started (for a result when the exchange model names a request
     * code), a fragment is added over the activity's content. The page finds viewData in the
     * CtripPageExchangeModel under PAGE_EXCHANGE_KEY, beside the exchange model's extra data and the
     * extras of the intent the screen built for it.
     */
    public static void goNext(Class<?> target, CacheBean viewData, CtripBussinessExchangeModel model, Object fragment, Activity activity) {
        if (target == null || activity == null) {
            return;
        }
        Bundle extras = new Bundle();
        if (model != null && model.getExtraData() != null) {
            extras.putAll(model.getExtraData());
        }
        if (model != null && model.getIntent() != null && model.getIntent().getExtras() != null) {
            extras.putAll(model.getIntent().getExtras());
        }
        if (model != null && model.isJumpFirst()) {
            extras.putString(OPENED_FIRST_TOKEN_KEY, model.getToken());
        }
        CtripPageExchangeModel pageModel = new CtripPageExchangeModel();
        pageModel.key = target.getName();
        pageModel.setViewData(viewData);
        extras.putParcelable(PAGE_EXCHANGE_KEY, pageModel);
        int requestCode = model == null ? 0 : model.getRequestCode();
        if (Activity.class.isAssignableFrom(target)) {
            Intent intent = new Intent(activity, target);
            intent.putExtras(extras);
            if (requestCode > 0) {
                if (fragment instanceof Fragment && ((Fragment) fragment).isAdded()) {
                    ((Fragment) fragment).startActivityForResult(intent, requestCode);
                } else {
                    activity.startActivityForResult(intent, requestCode);
                }
            } else {
                activity.startActivity(intent);
            }
            return;
        }
        try {
            Object page = target.newInstance();
            if (page instanceof Fragment && activity instanceof FragmentActivity) {
                ((Fragment) page).setArguments(extras);
                CtripFragmentExchangeController.addFragment(((FragmentActivity) activity).getSupportFragmentManager(),
                        (Fragment) page, android.R.id.content, target.getName());
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot open " + target.getName(), e);
        }
    }

    /**
     * Gives up the request recorded under the session name unless it is the given token, and
     * records the token (null records none): the screens' cancelOtherSession.
     */
    public static void cancelOtherSession(Map<String, String> sessions, String sessionName, String token) {
        String running = sessions.get(sessionName);
        if (running != null && !running.equals(token)) {
            ThreadPool.getInstance().cancleResponseModel(running);
        }
        if (token == null) {
            sessions.remove(sessionName);
        } else {
            sessions.put(sessionName, token);
        }
    }

    /** the intent of the app's home screen on the given tab; null when no module names it */
    public static Intent homeIntent(Context context, int tabIndex) {
        Object homeClass = Bus.callData(context, "common/base_CtripHomeActivityClassName");
        if (homeClass == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setClassName(context, homeClass.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tab", tabIndex);
        return intent;
    }

    /**
     * The page opened before the answer of the token starts: its fragment's interfaces for the
     * token, and the fragment itself, hear the request's start and its answer (at once when it came).
     */
    public static void followOpenedFirst(String token, Object fragment) {
        OpenedFirst request = openedFirst.remove(token);
        if (request == null) {
            return;
        }
        List<BaseServerInterface> page = new ArrayList<>();
        if (fragment instanceof CtripServiceFragment) {
            page.addAll(((CtripServiceFragment) fragment).getServerInterfaces(token));
        }
        if (fragment instanceof BaseServerInterface && !page.contains(fragment)) {
            page.add((BaseServerInterface) fragment);
        }
        for (BaseServerInterface serverInterface : page) {
            serverInterface.bussinessStar(request.model.getResultModel());
        }
        if (request.ok == null) {
            request.interfaces.addAll(page);
        } else if (request.ok) {
            for (BaseServerInterface serverInterface : page) {
                serverInterface.bussinessSuccess(token, request.response, false);
            }
        } else {
            for (BaseServerInterface serverInterface : page) {
                serverInterface.bussinessFail(token, request.response, false);
            }
        }
    }

    private static List<BaseServerInterface> serverInterfaces(CtripBussinessExchangeModel model, Object fragment, String token, boolean page) {
        List<BaseServerInterface> interfaces = new ArrayList<>(model.getServerInterfaces());
        // the screen's own interfaces follow the page's own request alone
        if (fragment instanceof CtripServiceFragment && page) {
            interfaces.addAll(((CtripServiceFragment) fragment).getServerInterfaces(token));
        }
        if (fragment instanceof BaseServerInterface && !interfaces.contains(fragment)) {
            interfaces.add((BaseServerInterface) fragment);
        }
        for (BaseServerInterface serverInterface : interfaces) {
            if (serverInterface instanceof OnGetTargetFinished) {
                ((OnGetTargetFinished) serverInterface).exchangeModel = model;
            }
        }
        return interfaces;
    }

    private static void succeed(CtripBussinessExchangeModel model, List<BaseServerInterface> interfaces, ResponseModel response,
                                Object fragment, Activity activity) {
        answered(model, true, response);
        for (BaseServerInterface serverInterface : interfaces) {
            serverInterface.bussinessSuccess(model.getToken(), response, false);
        }
        finish(model, interfaces, true, null);
        if (!model.isJumpFirst()) {
            jump(model, fragment, activity);
        }
    }

    /** hands the finished state to the interfaces that take it last (CtripServerInterfaceNormal.onFinish) */
    private static void finish(CtripBussinessExchangeModel model, List<BaseServerInterface> interfaces, boolean ok, String errorInfo) {
        SenderResultModel resultModel = model.getResultModel();
        if (resultModel == null) {
            return;
        }
        resultModel.setOk(ok);
        if (errorInfo != null) {
            resultModel.setErrorInfo(errorInfo);
        }
        for (int i = 0; i < interfaces.size(); i++) {
            if (interfaces.get(i) instanceof CtripServerInterfaceNormal) {
                ((CtripServerInterfaceNormal) interfaces.get(i)).onFinish(resultModel, i);
            }
        }
    }

    /** keeps the answer for the page opened before it that has not started yet */
    private static void answered(CtripBussinessExchangeModel model, boolean ok, ResponseModel response) {
        OpenedFirst request = openedFirst.get(model.getToken());
        if (request != null) {
            request.ok = ok;
            request.response = response;
        }
    }

    private static void fail(CtripBussinessExchangeModel model, List<BaseServerInterface> interfaces, ResponseModel response, Activity activity) {
        answered(model, false, response);
        for (BaseServerInterface serverInterface : interfaces) {
            serverInterface.bussinessFail(model.getToken(), response, false);
        }
        finish(model, interfaces, false, response.getErrorInfo());
        if (model.isbIsShowErrorInfo() && response.getErrorInfo() != null && response.getErrorInfo().length() > 0) {
            CtripDialogExchangeModel errorDialog = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, model.getToken())
                    .setDialogContext(response.getErrorInfo()).creat();
            showDialog(errorDialog, null, activity);
        }
    }

    private static void jump(CtripBussinessExchangeModel model, Object fragment, Activity activity) {
        Object viewData = model.getViewData();
        CacheBean pageData = viewData instanceof CacheBean ? (CacheBean) viewData : null;
        if (model.getJumpClass() != null) {
            goNext(model.getJumpClass(), pageData, model, fragment, activity);
        } else if (model.getJumpCode() != null && model.getJumpCode().length() > 0) {
            goNext(model.getJumpCode(), pageData, model, fragment, activity);
        }
    }

    /** shows the waiting progress; the answer closes it, and the back key gives up the request when the model allows */
    private static Runnable showProgress(final CtripBussinessExchangeModel model, final List<BaseServerInterface> interfaces, Activity activity) {
        CtripDialogExchangeModel progress = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, model.getToken())
                .setDialogContext(model.getProcessText()).setBackable(model.isbIsCancleable()).setSpaceable(false).creat();
        CtripDialogCallBackContainer callBacks = new CtripDialogCallBackContainer();
        callBacks.onCancelCallBack = new CtripDialogHandleEvent() {
            @Override
            public void callBack() {
                ThreadPool.getInstance().cancleResponseModel(model.getToken());
                for (BaseServerInterface serverInterface : interfaces) {
                    serverInterface.bussinessCancel(model.getToken(), new ResponseModel());
                }
            }
        };
        return showDialog(progress, callBacks, activity);
    }

    /** shows the dialog over the activity; returns what closes it */
    private static Runnable showDialog(CtripDialogExchangeModel dialogModel, CtripDialogCallBackContainer callBacks, Activity activity) {
        if (activity instanceof FragmentActivity) {
            final CtripBaseDialogFragmentV2 dialog = CtripDialogManager.showDialogFragment(
                    ((FragmentActivity) activity).getSupportFragmentManager(), dialogModel, callBacks, null, activity);
            return new Runnable() {
                @Override
                public void run() {
                    dialog.dismissSelf();
                }
            };
        }
        return null;
    }
}
