// Stand-in for the app's CtripLoadingLayout (not available here): a layout that covers its content
// with a progress view while a sending is out and with an error view (its message and a refresh
// button) when the sending fails. As a server interface it follows a sending itself and passes
// the outcome on to its callback listener.
package ctrip.base.logical.component.widget.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

public class CtripLoadingLayout extends FrameLayout implements BaseServerInterface {
    /** the progress view over the content */
    public View loadingLayout;
    private LinearLayout errorLayout;
    private TextView errorText;
    private TextView refreshButton;
    private CtripLoadingCallBackListener callBackListener;
    private OnClickListener refreshClickListener;

    public CtripLoadingLayout(Context context) {
        super(context);
        init();
    }

    public CtripLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CtripLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LinearLayout progress = new LinearLayout(getContext());
        progress.setGravity(Gravity.CENTER);
        progress.setClickable(true);
        progress.addView(new ProgressBar(getContext()));
        // the host's loading text, which the module finds by the host id (stubs/res-ids.txt)
        TextView loadingText = new TextView(getContext());
        loadingText.setId(0x7f10002a);
        progress.addView(loadingText);
        progress.setVisibility(GONE);
        loadingLayout = progress;
        addView(loadingLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorLayout = new LinearLayout(getContext());
        errorLayout.setOrientation(LinearLayout.VERTICAL);
        errorLayout.setGravity(Gravity.CENTER);
        errorLayout.setClickable(true);
        errorText = new TextView(getContext());
        errorText.setGravity(Gravity.CENTER);
        errorLayout.addView(errorText);
        refreshButton = new TextView(getContext());
        refreshButton.setText("刷新");
        refreshButton.setGravity(Gravity.CENTER);
        errorLayout.addView(refreshButton);
        errorLayout.setVisibility(GONE);
        addView(errorLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshClickListener != null) {
                    refreshClickListener.onClick(v);
                }
                if (callBackListener != null) {
                    callBackListener.onClick(v);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bringChildToFront(loadingLayout);
        bringChildToFront(errorLayout);
    }

    public void showProcess() {
        errorLayout.setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
        bringChildToFront(loadingLayout);
    }

    public void removeProcess() {
        loadingLayout.setVisibility(GONE);
    }

    /** shows the response's error message with the refresh button */
    public void showErrorInfo(ResponseModel responseModel) {
        String info = responseModel == null ? null : responseModel.getErrorInfo();
        showError(info == null || info.isEmpty() ? "网络不给力，请稍后再试" : info);
    }

    public void showNoDataError() {
        showError("没有找到相关数据");
    }

    private void showError(String message) {
        loadingLayout.setVisibility(GONE);
        errorText.setText(message);
        errorLayout.setVisibility(VISIBLE);
        bringChildToFront(errorLayout);
    }

    public void hideError() {
        errorLayout.setVisibility(GONE);
    }

    public boolean getErrorViewVisible() {
        return errorLayout.getVisibility() == VISIBLE;
    }

    public void setCallBackListener(CtripLoadingCallBackListener listener) {
        callBackListener = listener;
    }

    /** the refresh button tells the listener, then the callback listener */
    public void setRefreashClickListener(final OnClickListener listener) {
        refreshClickListener = listener;
    }

    @Override
    public void bussinessStar(SenderResultModel senderResultModel) {
        showProcess();
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
        removeProcess();
        hideError();
        if (callBackListener != null) {
            callBackListener.businessSuccess(tag, responseModel, isCache);
            callBackListener.onLoadingSuccess(null, responseModel);
        }
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
        showErrorInfo(responseModel);
        if (callBackListener != null) {
            callBackListener.businessFail(tag, responseModel, isCache);
            callBackListener.onLoadingError(responseModel == null ? 0 : responseModel.getErrorCode());
        }
    }

    @Override
    public void bussinessCancel(String tag, ResponseModel responseModel) {
        removeProcess();
        if (callBackListener != null) {
            callBackListener.businessCancel(tag, responseModel);
        }
    }
}
