// Stand-in for the app's ctrip.android.activity.CtripBaseActivityV2 (not available here): the base
// of the app's older screens, on the app's screen base. It shows the app's error, progress and
// two-button dialogs, whose buttons reach the screen's onSingleBtnClick / onPositiveBtnClick /
// onNegtiveBtnClick by the dialog's tag.
package ctrip.android.activity;

import android.text.TextUtils;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

public class CtripBaseActivityV2 extends CtripBaseActivity
        implements CtripSingleDialogFragmentCallBack, CtripExcuteDialogFragmentCallBack {

    /** whether the page data goes with the screen when it closes */
    protected boolean mNeedRemoveCacheBean = true;
    /** whether the screen shows under the app's tab bar */
    protected boolean mNeedTabBar;

    public void setNeedRemoveCacheBean(boolean needRemove) {
        mNeedRemoveCacheBean = needRemove;
    }

    /** the screen's answer to the button (or the cancel of a progress dialog) of the dialog of the tag */
    @Override
    public void onSingleBtnClick(String tag) {
    }

    /** the screen's answer to the positive button of the two-button dialog of the tag */
    @Override
    public void onPositiveBtnClick(String tag) {
    }

    /** the screen's answer to the negative button of the two-button dialog of the tag */
    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    /**
     * Shows a message under the tag: with twoButtons, a cancel button beside the positive one
     * (buttonText, tap answered by onPositiveBtnClick), else one button (buttonText, answered by
     * onSingleBtnClick). backable lets the back key close it.
     */
    public void showErrorInfo(String tag, String title, String content, String buttonText, boolean twoButtons, boolean backable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                twoButtons ? CtripDialogType.EXCUTE : CtripDialogType.SINGLE, tag)
                .setDialogTitle(title).setDialogContext(content).setHasTitle(!TextUtils.isEmpty(title)).setBackable(backable);
        if (twoButtons) {
            builder.setPostiveText(buttonText);
        } else {
            builder.setSingleText(buttonText);
        }
        showDialog(builder.creat(), null);
    }

    /**
     * Shows a progress note under the tag; when cancelable, the back key closes it and
     * onSingleBtnClick hears the tag.
     */
    public void showProcessDialog(String title, String content, final String tag, boolean hasTitle, boolean cancelable, boolean spaceable) {
        CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, tag)
                .setDialogTitle(title).setDialogContext(content).setHasTitle(hasTitle).setBackable(cancelable)
                .setBussinessCancleable(cancelable).setSpaceable(spaceable).creat();
        CtripDialogCallBackContainer callBacks = new CtripDialogCallBackContainer();
        callBacks.onCancelCallBack = new CtripDialogHandleEvent() {
            @Override
            public void callBack() {
                onSingleBtnClick(tag);
            }
        };
        showDialog(model, callBacks);
    }

    /** shows a two-button dialog under the tag; its buttons reach onPositiveBtnClick and onNegtiveBtnClick */
    public void showExecuteInfoDialog(String title, String content, String tag, boolean backable, boolean spaceable,
                                      String positiveText, String negativeText) {
        CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag)
                .setDialogTitle(title).setDialogContext(content).setHasTitle(!TextUtils.isEmpty(title)).setBackable(backable)
                .setSpaceable(spaceable).setPostiveText(positiveText).setNegativeText(negativeText).creat();
        showDialog(model, null);
    }

    private void showDialog(CtripDialogExchangeModel model, CtripDialogCallBackContainer callBacks) {
        if (isFinishing()) {
            return;
        }
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), model, callBacks, null, this);
    }
}
