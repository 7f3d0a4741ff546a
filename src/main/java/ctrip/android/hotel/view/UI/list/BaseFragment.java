/*
 * Base fragment for screens that send service requests, track them by token and drive loading,
 * error and dialog feedback around them. A subclass builds the request bean in onRequestService,
 * and requestService sends it with a Message whose what is the request code. The answer comes back
 * on the main-thread mServiceHandler, which drops tokens registered by cancelOtherSession before
 * calling onHandleServiceMessage. Outcomes go through hideSuccessDilaog or hideFailDialog, which
 * clear mQuering and use the inline loading layout when the view has one, or otherwise the start
 * and fail dialogs found by tag. Each concrete method except interceptFailure(ResponseModel) first
 * asks ASMUtils.getInterface for a replacement under a key and index, and when one is returned it
 * runs instead of the method's own body.
 */
package ctrip.android.hotel.view.UI.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.viewdata.PageCacheBean;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.service.RequestTokenRegistry;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripSingleInfoDialogFragmentV2;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.business.CtripBusinessBean;
import ctrip.business.cache.CacheConfig;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseFragment extends Fragment {
    /**
     * Appended to the real service code to form the request tag in requestService, and read
     * through getPageCode.
     */
    protected String PageCode;
    /**
     * True from requestService until a success or failure handler clears it. It is reset when a
     * request is intercepted, and set directly by enAnbleQuering and disAnbleQuering.
     */
    protected boolean mQuering;
    private DialogFragment failDialog;
    /**
     * Page view data taken from the exchange model in onAttach, or created from the class named in
     * the model's key. It stays null if neither works.
     */
    protected CacheBean mViewData;
    /**
     * Page-view id created in onCreate and sent with every trace as PVSpecify.
     */
    protected int pageviewIdentify;
    private CtripPageExchangeModel pageExchangeModel;
    private DialogFragment startDialog;
    /**
     * Token of the latest send that returned a result. It starts empty and is overwritten on each
     * send, so earlier tokens remain only in sotpResults.
     */
    public String requestToken = "";
    /**
     * Service codes whose requests shouldInterceptRequest suppresses; empty by default, so nothing
     * is suppressed by code.
     */
    protected List<String> mInterceptServiceCodeList = new ArrayList();
    protected boolean mIsUniversalCouponMode = false;
    public String PageDescription = "";
    public boolean hasLoad = false;
    /**
     * Send results keyed by token. requestService fills it, and entries leave it through
     * getSotpResult or cancelOtherSession.
     */
    private Map<String, HotelSOTPResult> sotpResults = new HashMap<>();
    /**
     * Cache settings keyed by a request bean's hashCode. Each entry is used for one send, because
     * getCacheConfig removes it.
     */
    private Map<Integer, CacheConfig> cacheConfigs = new HashMap<>();
    /**
     * Tokens of cancelled requests, checked by the service handler before it passes a response on.
     */
    private RequestTokenRegistry serviceHelper = new RequestTokenRegistry();
    /**
     * Bound to the main looper, so onHandleServiceMessage runs on the UI thread whichever thread
     * posts the response.
     */
    protected Handler mServiceHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (ASMUtils.getInterface("042a6a393e1c8dc72b8f442943f745a4", 1) != null) {
                ASMUtils.getInterface("042a6a393e1c8dc72b8f442943f745a4", 1).accessFunc(1, new Object[]{message}, this);
                return;
            }
            if (message != null) {
                if (message.getData() != null) {
                    // A message with no token key yields an empty string, and that string is still
                    // checked against the registry.
                    String string = message.getData().getString("HotelRequestTokenKey", "");
                    // Responses of cancelled requests are dropped
                    if (BaseFragment.this.serviceHelper.contains(string)) {
                        return;
                    }
                }
                BaseFragment.this.onHandleServiceMessage(message);
            }
        }
    };

    /**
     * Runs on each resume while needRefreshedOnResume is true, after a failure that
     * interceptFailure did not take, and from onServiceSuccess.
     */
    protected abstract void onRefresh();

    /**
     * Returning null makes requestService send nothing.
     */
    protected abstract CtripBusinessBean onRequestService();

    /**
     * True only when the fragment is attached, its view exists and the view contains the loading
     * layout. This choice decides whether failures are shown inline or through dialogs.
     */
    private boolean hasLoadingLayout() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 3) != null) {
            return ((Boolean) ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 3).accessFunc(3, new Object[0], this)).booleanValue();
        }
        return getActivity() != null && getView() != null && getView().findViewById(R.id.mCtripLoadingLayout) != null;
    }

    public void stopProgress() {
        CtripLoadingLayout ctripLoadingLayout;
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 4) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 4).accessFunc(4, new Object[0], this);
        } else {
            if (getActivity() == null || getView() == null || (ctripLoadingLayout = (CtripLoadingLayout) getView().findViewById(R.id.mCtripLoadingLayout)) == null) {
                return;
            }
            // The no-data view is removed before the spinner, so an empty-state view left over
            // from an earlier result does not stay on screen.
            View noDataView = ctripLoadingLayout.findViewById(R.id.hotel_list_no_data_layout_root);
            if (noDataView != null) {
                ctripLoadingLayout.removeView(noDataView);
            }
            ctripLoadingLayout.removeProcess();
        }
    }

    public void showError(HotelSOTPResult hotelSOTPResult) {
        CtripLoadingLayout ctripLoadingLayout;
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 5) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 5).accessFunc(5, new Object[]{hotelSOTPResult}, this);
            return;
        }
        // Does nothing for a null result or when no loading layout can be reached.
        if (getActivity() != null && getView() != null && (ctripLoadingLayout = (CtripLoadingLayout) getView().findViewById(R.id.mCtripLoadingLayout)) != null && hotelSOTPResult != null) {
            try {
                ResponseModel responseModel = new ResponseModel();
                responseModel.setErrorInfo(hotelSOTPResult.errorInfo);
                responseModel.setErrorCode(hotelSOTPResult.errorCode);
                // 429: request limited, show the dedicated layout
                if (hotelSOTPResult.errorCode == 429) {
                    // Inflated with no parent, so the limit view gets the default layout params
                    // that addView assigns.
                    View limitView = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_limit_payload_layout, null, false);
                    View noDataView = ctripLoadingLayout.findViewById(R.id.hotel_list_no_data_layout_root);
                    if (noDataView != null) {
                        // removeViewInLayout does not request a layout itself; the addView that
                        // follows requests one.
                        ctripLoadingLayout.removeViewInLayout(noDataView);
                    }
                    ctripLoadingLayout.addView(limitView);
                    return;
                }
                ctripLoadingLayout.showErrorInfo(responseModel);
            } catch (Exception unused) {
                // An exception on the limit path or the standard path falls back to a fresh
                // response model shown through the standard error display.
                ResponseModel responseModel2 = new ResponseModel();
                responseModel2.setErrorInfo(hotelSOTPResult.errorInfo);
                responseModel2.setErrorCode(hotelSOTPResult.errorCode);
                ctripLoadingLayout.showErrorInfo(responseModel2);
            }
        }
    }

    public void hideError() {
        CtripLoadingLayout ctripLoadingLayout;
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 6) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 6).accessFunc(6, new Object[0], this);
        } else {
            if (getActivity() == null || getView() == null || (ctripLoadingLayout = (CtripLoadingLayout) getView().findViewById(R.id.mCtripLoadingLayout)) == null) {
                return;
            }
            ctripLoadingLayout.hideError();
        }
    }

    public void startProgress() {
        CtripLoadingLayout ctripLoadingLayout;
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 7) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 7).accessFunc(7, new Object[0], this);
        } else {
            if (getActivity() == null || getView() == null || (ctripLoadingLayout = (CtripLoadingLayout) getView().findViewById(R.id.mCtripLoadingLayout)) == null) {
                return;
            }
            ctripLoadingLayout.showProcess();
        }
    }

    /**
     * Only toggles the loading layout's visibility and leaves its progress and error state alone;
     * showOldLoadingAnims reverses it.
     */
    public void hideOldLoadingAnims() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 8) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 8).accessFunc(8, new Object[0], this);
        } else if (getView() != null) {
            HotelUtils.setViewVisiblity((CtripLoadingLayout) getView().findViewById(R.id.mCtripLoadingLayout), false);
        }
    }

    public void showOldLoadingAnims() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 9) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 9).accessFunc(9, new Object[0], this);
        } else if (getView() != null) {
            HotelUtils.setViewVisiblity((CtripLoadingLayout) getView().findViewById(R.id.mCtripLoadingLayout), true);
        }
    }

    private void refreshAfterService() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 10) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 10).accessFunc(10, new Object[0], this);
        } else {
            onRefresh();
        }
    }

    /**
     * Steps in order: the stored result is dropped, the token is registered so that a response
     * handled afterwards is ignored, and then the network request is cancelled. A null or empty
     * token is ignored.
     */
    public void cancelOtherSession(String token) {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 12) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 12).accessFunc(12, new Object[]{token}, this);
        } else if (TextUtils.isEmpty(token)) {
        } else {
            if (this.sotpResults != null) {
                this.sotpResults.remove(token);
            }
            this.serviceHelper.add(token);
            HotelClientCommunicationUtils.cancelSotpRequest(token);
        }
    }

    public void logUrlTraceAfterService(boolean isSuccess) {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 11) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 11).accessFunc(11, new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this);
        }
    }

    /**
     * The default success hook only runs onRefresh, so subclasses can override it to skip or
     * extend that refresh.
     */
    protected void onServiceSuccess() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 20) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 20).accessFunc(20, new Object[0], this);
        } else {
            refreshAfterService();
        }
    }

    /**
     * Builds a single-button dialog with a fixed message asking the user to retry on a poor
     * network, stored in the bundle as a serializable builder. hideFailDialog calls this once and
     * caches the result in failDialog.
     */
    protected DialogFragment getFailDialogFragment() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 13) != null) {
            return (DialogFragment) ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 13).accessFunc(13, new Object[0], this);
        }
        Bundle bundle = new Bundle();
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "");
        ctripDialogExchangeModelBuilder.setDialogContext("网络不给力 ，请重试");
        bundle.putSerializable("CtripHDBaseDialogFragment", ctripDialogExchangeModelBuilder);
        return CtripSingleInfoDialogFragmentV2.getInstance(bundle);
    }

    /**
     * The default start dialog is a bare DialogFragment with no content of its own.
     */
    protected DialogFragment getStartDialogFragment() {
        return ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 14) != null ? (DialogFragment) ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 14).accessFunc(14, new Object[0], this) : new DialogFragment();
    }

    public void logd(Object message) {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 15) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 15).accessFunc(15, new Object[]{message}, this);
        } else {
            // The tag is the runtime subclass's simple name, so log lines show the concrete
            // fragment rather than this base class.
            LogUtil.d(getClass().getSimpleName(), String.valueOf(message));
        }
    }

    public void loge(Object message) {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 16) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 16).accessFunc(16, new Object[]{message}, this);
        } else {
            LogUtil.e(getClass().getSimpleName(), String.valueOf(message));
        }
    }

    public void logi(Object message) {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 17) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 17).accessFunc(17, new Object[]{message}, this);
        } else {
            // Logs at debug level, the same as logd.
            LogUtil.d(getClass().getSimpleName(), String.valueOf(message));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 18) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 18).accessFunc(18, new Object[]{activity}, this);
            return;
        }
        super.onAttach(activity);
        // A host activity with no intent leaves the exchange model and mViewData null.
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        // The parcelable is read twice: once to check it is present and once to take its value.
        if (extras != null && extras.getParcelable("CtripBaseExchangeModel") != null) {
            this.pageExchangeModel = (CtripPageExchangeModel) extras.getParcelable("CtripBaseExchangeModel");
            LogUtil.e("HotelListFragment onCreate" + this.pageExchangeModel.key + this.pageExchangeModel.getViewData());
            this.mViewData = this.pageExchangeModel.getViewData();
            // View data already carried by the model takes priority; the class-name fallback below
            // runs only when it is null.
            if (this.mViewData != null) {
                return;
            }
            // The key may carry the class name of the page data after '#'
            String pageKey = this.pageExchangeModel.key;
            if (!StringUtil.emptyOrNull(pageKey) && pageKey.indexOf("#") >= 0) {
                // Takes the text after the first '#': a key "list#a.b.PageData" gives
                // "a.b.PageData", and "x#y#z" gives "y#z".
                String pageDataClassName = pageKey.substring(pageKey.indexOf("#") + 1);
                try {
                    Class<?> vclass = Class.forName(pageDataClassName);
                    // Only PageCacheBean subclasses are built, through their no-argument
                    // constructor. For any other class mViewData stays null, and setViewData still
                    // runs with that null.
                    if (PageCacheBean.class.isAssignableFrom(vclass)) {
                        this.mViewData = (PageCacheBean) vclass.newInstance();
                    }
                    // If the class is missing or its constructor fails, this line is skipped, so
                    // the model keeps no view data and mViewData stays null.
                    this.pageExchangeModel.setViewData(this.mViewData);
                } catch (ClassNotFoundException unused) {
                } catch (IllegalAccessException unused2) {
                } catch (java.lang.InstantiationException unused3) {
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 19) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 19).accessFunc(19, new Object[]{bundle}, this);
            return;
        }
        super.onCreate(bundle);
        // A new id is created each time the fragment is created; getTraceParams reports it with
        // every trace.
        this.pageviewIdentify = UBTLogUtil.createPageviewIdentify();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 21) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 21).accessFunc(21, new Object[0], this);
            return;
        }
        super.onResume();
        // The host must be the base activity type or null, otherwise this cast throws
        // ClassCastException.
        CtripBaseApplication.getInstance().setCurrentActivity((CtripBaseActivity) getActivity());
        logi("onResume");
        // needRefreshedOnResume defaults to true, so onRefresh runs on the first resume as well as
        // on every return to the page.
        if (needRefreshedOnResume()) {
            onRefresh();
        }
    }

    protected boolean needRefreshedOnResume() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 22) != null) {
            return ((Boolean) ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 22).accessFunc(22, new Object[0], this)).booleanValue();
        }
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public void onHiddenChanged(boolean hidden) {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 23) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 23).accessFunc(23, new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this);
        } else {
            super.onHiddenChanged(hidden);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 24) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 24).accessFunc(24, new Object[0], this);
        } else {
            super.onDestroy();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 25) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 25).accessFunc(25, new Object[0], this);
        } else {
            super.onDetach();
        }
    }

    /**
     * requestCode becomes message.what, which is how onHandleServiceMessage tells responses
     * apart. The request is skipped when the fragment has no activity.
     */
    public void requestService(int requestCode) {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 26) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 26).accessFunc(26, new Object[]{new Integer(requestCode)}, this);
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Set before the bean is built, so the flag is already true while onRequestService runs;
        // an intercepted request sets it back to false.
        this.mQuering = true;
        CtripBusinessBean requestBean = onRequestService();
        if (requestBean == null) {
            return;
        }
        if (shouldInterceptRequest(requestBean)) {
            this.mQuering = false;
            return;
        }
        Message message = new Message();
        message.what = requestCode;
        // The response is delivered to the service handler, which applies the cancelled-token
        // filter before onHandleServiceMessage.
        message.setTarget(this.mServiceHandler);
        // The tag is the real service code followed by the page code: "svc123" and "HotelList"
        // give "svc123HotelList", and a null PageCode gives "svc123null".
        String requestTag = requestBean.getRealServiceCode() + getPageCode();
        // Looked up by the bean's hashCode and removed, so a config registered with
        // setServiceCacheConfig applies to this one send only.
        CacheConfig cacheConfig = getCacheConfig(requestBean.hashCode());
        HotelLogUtil.e("cacheConfig.requestService", cacheConfig == null ? "" : cacheConfig.cacheKey);
        statisticServiceStartTime();
        // The host must be a BaseActivity, otherwise the cast throws.
        HotelSOTPResult sotpResult = HotelClientCommunicationUtils.requestSOTPRequest(requestBean, cacheConfig, message, requestTag, (BaseActivity) getActivity());
        // With a null result there is no token, so the send is tracked neither in requestToken nor
        // in sotpResults.
        if (sotpResult != null) {
            this.requestToken = sotpResult.token;
            this.sotpResults.put(sotpResult.token, sotpResult);
        }
    }

    /**
     * Two independent rules, either of which suppresses the send. The first is a list search with
     * controlBitMapAddInfo 5 and subBusinessType 1 while universal coupon mode is on. The second
     * is a non-empty real service code that is listed in mInterceptServiceCodeList.
     */
    private boolean shouldInterceptRequest(CtripBusinessBean ctripBusinessBean) {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 27) != null) {
            return ((Boolean) ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 27).accessFunc(27, new Object[]{ctripBusinessBean}, this)).booleanValue();
        }
        if (ctripBusinessBean instanceof HotelListSearchV2Request) {
            HotelListSearchV2Request hotelListSearchV2Request = (HotelListSearchV2Request) ctripBusinessBean;
            if (5 == hotelListSearchV2Request.controlBitMapAddInfo && 1 == hotelListSearchV2Request.subBusinessType && this.mIsUniversalCouponMode) {
                return true;
            }
        }
        if (!CollectionUtils.isListEmpty(this.mInterceptServiceCodeList)) {
            String realServiceCode = ctripBusinessBean.getRealServiceCode();
            if (StringUtil.isNotEmpty(realServiceCode) && this.mInterceptServiceCodeList.contains(realServiceCode)) {
                return true;
            }
        }
        return false;
    }

    public void statisticServiceStartTime() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 28) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 28).accessFunc(28, new Object[0], this);
        }
    }

    /**
     * Removes the entry while reading it, so each token's result can be fetched once; a second
     * call, or an unknown token, gives null.
     */
    public HotelSOTPResult getSotpResult(String token) {
        return ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 29) != null ? (HotelSOTPResult) ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 29).accessFunc(29, new Object[]{token}, this) : this.sotpResults.remove(token);
    }

    public void sendKeyBackEvent() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 30) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 30).accessFunc(30, new Object[0], this);
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Sends only a back key-down event, delivered straight to the activity's onKeyDown.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * The default false lets hideFailDialog show the error. Returning true makes it stop right
     * after clearing mQuering, which skips the error display, onRefresh and the failure trace.
     */
    protected boolean interceptFailure() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 2) != null) {
            return ((Boolean) ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 2).accessFunc(2, new Object[0], this)).booleanValue();
        }
        return false;
    }

    /**
     * Like interceptFailure(), with the failure's error code and text; null when the failure came
     * without a result or the fragment was detached.
     */
    protected boolean interceptFailure(ResponseModel responseModel) {
        return interceptFailure();
    }

    /**
     * Receives every response that was not dropped as cancelled. The base body does nothing
     * without a dispatched replacement, so subclasses override this method and branch on
     * message.what.
     */
    protected void onHandleServiceMessage(Message message) {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 1) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 1).accessFunc(1, new Object[]{message}, this);
        }
    }

    protected void logTrace(String traceKey, Object traceValue) {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 31) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 31).accessFunc(31, new Object[]{traceKey, traceValue}, this);
        } else {
            // Every trace carries the trace parameters built from this fragment's page-view id.
            HotelActionLogUtil.logTrace(traceKey, traceValue, getTraceParams());
        }
    }

    private Map<String, String> getTraceParams() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 32) != null) {
            return (Map) ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 32).accessFunc(32, new Object[0], this);
        }
        HashMap hashMap = new HashMap();
        // With pageviewIdentify 42 the map holds PVSpecify → "42". Before onCreate runs, the field
        // still has its default, so the value is "0".
        hashMap.put("PVSpecify", "" + this.pageviewIdentify);
        return hashMap;
    }

    public String getPageCode() {
        return ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 33) != null ? (String) ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 33).accessFunc(33, new Object[0], this) : this.PageCode;
    }

    public void enAnbleQuering() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 34) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 34).accessFunc(34, new Object[0], this);
        } else {
            this.mQuering = true;
        }
    }

    public void disAnbleQuering() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 35) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 35).accessFunc(35, new Object[0], this);
        } else {
            this.mQuering = false;
        }
    }

    public void showStartDialog() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 36) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 36).accessFunc(36, new Object[0], this);
            return;
        }
        logd("bussinessStar>>>");
        // Created lazily on the first call and reused afterwards.
        if (this.startDialog == null) {
            this.startDialog = getStartDialogFragment();
        }
        if (this.startDialog == null) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The dialog is added only when no fragment holds the tag, so repeated calls show the
        // existing dialog instead of adding a duplicate.
        if (fragmentManager.findFragmentByTag("start_fragment") == null) {
            transaction.add(this.startDialog, "start_fragment");
        }
        transaction.show(this.startDialog);
        // commitAllowingStateLoss also works after the activity has saved its state, but the
        // change may then be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    public void hideSuccessDilaog() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 37) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 37).accessFunc(37, new Object[0], this);
            return;
        }
        // Cleared first, so the flag resets even when the fragment is detached and nothing else
        // below runs.
        this.mQuering = false;
        logi("bussinessSuccess<<<");
        if (getActivity() == null) {
            return;
        }
        if (getActivity() != null && hasLoadingLayout()) {
            stopProgress();
        }
        hideError();
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each dialog is removed only when a fragment with its tag is present, and both removals
        // go into one transaction.
        if (fragmentManager.findFragmentByTag("start_fragment") != null) {
            transaction.remove(this.startDialog);
        }
        if (fragmentManager.findFragmentByTag("fail_fragment") != null) {
            transaction.remove(this.failDialog);
        }
        transaction.commitAllowingStateLoss();
        // Reports a successful outcome to the trace hook.
        logUrlTraceAfterService(true);
    }

    public void hideFailDialog(HotelSOTPResult hotelSOTPResult) {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 38) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 38).accessFunc(38, new Object[]{hotelSOTPResult}, this);
            return;
        }
        ResponseModel responseModel = null;
        if (hotelSOTPResult != null && getActivity() != null) {
            responseModel = new ResponseModel();
            responseModel.setErrorCode(hotelSOTPResult.errorCode);
            responseModel.setErrorInfo(hotelSOTPResult.errorInfo);
            // The error code and info go through HotelUtils.setLoadingLayoutError with the
            // network-unavailable tip from resources. Whatever info that leaves on the model is
            // written back to the result, so showError displays the same text.
            HotelUtils.setLoadingLayoutError(responseModel, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
            hotelSOTPResult.errorInfo = responseModel.getErrorInfo();
        }
        this.mQuering = false;
        if (interceptFailure(responseModel)) {
            return;
        }
        // With a loading layout the failure is shown inline. Otherwise the start dialog is swapped
        // for the fail dialog in a single transaction.
        if (hasLoadingLayout()) {
            stopProgress();
            showError(hotelSOTPResult);
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragmentManager.findFragmentByTag("start_fragment") != null) {
                transaction.remove(this.startDialog);
            }
            // Created once and reused for later failures.
            if (this.failDialog == null) {
                this.failDialog = getFailDialogFragment();
            }
            if (fragmentManager.findFragmentByTag("fail_fragment") == null) {
                transaction.add(this.failDialog, "fail_fragment");
            }
            transaction.show(this.failDialog);
            transaction.commitAllowingStateLoss();
        }
        // Runs after both branches, but not when interceptFailure returned true or the fragment
        // manager was missing.
        refreshAfterService();
        logUrlTraceAfterService(false);
    }

    public void setServiceCacheConfig(int beanHashCode, CacheConfig cacheConfig) {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 39) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 39).accessFunc(39, new Object[]{new Integer(beanHashCode), cacheConfig}, this);
        } else {
            // A null config is ignored.
            if (cacheConfig == null) {
                return;
            }
            // Register the config under the request bean's hashCode before requestService sends
            // that bean. A later config for the same code replaces an earlier one that has not
            // been used.
            this.cacheConfigs.put(Integer.valueOf(beanHashCode), cacheConfig);
        }
    }

    public CacheConfig getCacheConfig(int beanHashCode) {
        // Consuming lookup: it returns the entry and forgets it, and gives null when none was set.
        return ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 40) != null ? (CacheConfig) ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 40).accessFunc(40, new Object[]{new Integer(beanHashCode)}, this) : this.cacheConfigs.remove(Integer.valueOf(beanHashCode));
    }

    public void removeCallBacks() {
        if (ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 41) != null) {
            ASMUtils.getInterface("7a2bbe14945ccd8dccd9dd4b2a6e2d6b", 41).accessFunc(41, new Object[0], this);
        } else if (this.mServiceHandler != null) {
            // Passing null removes every pending message and callback, so queued responses are
            // never delivered, whatever their token.
            this.mServiceHandler.removeCallbacksAndMessages(null);
        }
    }
}
