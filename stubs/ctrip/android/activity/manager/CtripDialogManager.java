// Stand-in for the app's ctrip.android.activity.manager.CtripDialogManager (not available here):
// shows the app's dialogs as dialog fragments. A button's work comes from the callback
// container when it fills that button's slot, else from the screen: the fragment's answer for the
// dialog's tag (getDialogCallBackByTag), else the fragment given (or the dialog's target fragment),
// else the activity, by the callback interface it implements.
package ctrip.android.activity.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteInfoDialogFragmentV2;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.base.component.dialog.CtripProcessDialogFragmentV2;
import ctrip.base.component.dialog.CtripSingleInfoDialogFragmentV2;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

public class CtripDialogManager {

    /** the argument under which a dialog fragment finds its CtripDialogExchangeModelBuilder */
    public static final String DIALOG_MODEL_KEY = "CtripHDBaseDialogFragment";

    public static CtripBaseDialogFragmentV2 showDialogFragment(
            FragmentManager fragmentManager, CtripDialogExchangeModel model,
            Fragment fragment, Activity activity) {
        return showDialogFragment(fragmentManager, model, null, fragment, activity);
    }

    public static CtripBaseDialogFragmentV2 showDialogFragment(
            FragmentManager fragmentManager, CtripDialogExchangeModel model,
            CtripDialogCallBackContainer callBackContainer, Fragment fragment, Activity activity) {
        if (fragmentManager == null || model == null) {
            return null;
        }
        CtripBaseDialogFragmentV2 dialog;
        if (model.getDialogType() == CtripDialogType.SINGLE) {
            dialog = new CtripSingleInfoDialogFragmentV2();
        } else if (model.getDialogType() == CtripDialogType.EXCUTE) {
            dialog = new CtripExcuteInfoDialogFragmentV2();
        } else if (model.getDialogType() == CtripDialogType.PROGRESS) {
            dialog = new CtripProcessDialogFragmentV2();
        } else {
            dialog = new CtripBaseDialogFragmentV2();
        }
        dialog.setDialogContent(new DialogContent(model, callBackContainer, fragment, activity));
        fragmentManager.beginTransaction().add(dialog, model.getTag()).commitAllowingStateLoss();
        return dialog;
    }

    /**
     * What one dialog shows and whom its buttons call; the dialog fragments build their view and
     * answer their buttons through it.
     */
    public static final class DialogContent {
        private final CtripDialogExchangeModel model;
        private final CtripDialogCallBackContainer callBackContainer;
        private Object fragment;
        private Activity activity;
        private Runnable dismiss;
        private View buttonClicked;

        public DialogContent(CtripDialogExchangeModel model, CtripDialogCallBackContainer callBackContainer, Object fragment, Activity activity) {
            this.model = model;
            this.callBackContainer = callBackContainer;
            this.fragment = fragment;
            this.activity = activity;
        }

        public CtripDialogExchangeModel getModel() {
            return model;
        }

        /** the screen to call back when the caller named none (the target fragment, the activity) */
        public void attach(Object targetFragment, Activity hostActivity, Runnable dismiss) {
            if (fragment == null) {
                fragment = targetFragment;
            }
            if (activity == null) {
                activity = hostActivity;
            }
            this.dismiss = dismiss;
        }

        /** the dialog's view: title, text and the buttons of its kind, or the screen's own view */
        public View createView(Context context) {
            CtripDialogType type = model.getDialogType();
            if (type == CtripDialogType.CUSTOMER) {
                CtripCustomerFragmentCallBack customer = find(CtripCustomerFragmentCallBack.class);
                View view = customer == null ? null : customer.getCustomerView(model.getTag());
                if (view != null) {
                    if (view.getParent() instanceof android.view.ViewGroup) {
                        ((android.view.ViewGroup) view.getParent()).removeView(view);
                    }
                    return view;
                }
            }
            int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            if (type == CtripDialogType.PROGRESS) {
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.addView(new ProgressBar(context));
                if (!TextUtils.isEmpty(model.getDialogContext())) {
                    TextView text = new TextView(context);
                    text.setText(model.getDialogContext());
                    text.setPadding(padding, 0, 0, 0);
                    layout.addView(text);
                }
                return layout;
            }
            if (model.isHasTitle() && !TextUtils.isEmpty(model.getDialogTitle())) {
                TextView title = new TextView(context);
                title.setText(model.getDialogTitle());
                title.setGravity(Gravity.CENTER);
                layout.addView(title);
            }
            TextView text = new TextView(context);
            text.setText(model.getDialogContext());
            text.setGravity(Gravity.CENTER);
            layout.addView(text);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            layout.addView(buttons);
            if (type == CtripDialogType.EXCUTE) {
                buttons.addView(button(context, model.getNegativeText(), android.R.string.cancel, new Runnable() {
                    @Override
                    public void run() {
                        onNegative();
                    }
                }));
                buttons.addView(button(context, model.getPostiveText(), android.R.string.ok, new Runnable() {
                    @Override
                    public void run() {
                        onPositive(buttonClicked);
                    }
                }));
            } else {
                buttons.addView(button(context, model.getSingleText(), android.R.string.ok, new Runnable() {
                    @Override
                    public void run() {
                        onSingle();
                    }
                }));
            }
            return layout;
        }

        private Button button(Context context, CharSequence text, int defaultText, final Runnable click) {
            Button button = new Button(context);
            if (TextUtils.isEmpty(text)) {
                button.setText(defaultText);
            } else {
                button.setText(text);
            }
            button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttonClicked = v;
                    close();
                    click.run();
                }
            });
            return button;
        }

        /** the positive button: the model's compatibility listener, else the callbacks */
        public void onPositive(View button) {
            if (model.getCompatibilityPositiveListener() != null) {
                model.getCompatibilityPositiveListener().onClick(button);
            } else if (!run(callBackContainer == null ? null : callBackContainer.positiveClickCallBack)) {
                CtripExcuteDialogFragmentCallBack callBack = find(CtripExcuteDialogFragmentCallBack.class);
                if (callBack != null) {
                    callBack.onPositiveBtnClick(model.getTag());
                }
            }
        }

        public void onNegative() {
            if (!run(callBackContainer == null ? null : callBackContainer.negativeClickCallBack)) {
                CtripExcuteDialogFragmentCallBack callBack = find(CtripExcuteDialogFragmentCallBack.class);
                if (callBack != null) {
                    callBack.onNegtiveBtnClick(model.getTag());
                }
            }
        }

        public void onSingle() {
            if (!run(callBackContainer == null ? null : callBackContainer.singleClickCallBack)) {
                CtripSingleDialogFragmentCallBack callBack = find(CtripSingleDialogFragmentCallBack.class);
                if (callBack != null) {
                    callBack.onSingleBtnClick(model.getTag());
                }
            }
        }

        /** the dialog was closed by the back key or a tap outside */
        public void onCancel() {
            run(callBackContainer == null ? null : callBackContainer.onCancelCallBack);
        }

        private void close() {
            if (dismiss != null) {
                dismiss.run();
            }
        }

        private static boolean run(CtripDialogHandleEvent event) {
            if (event == null) {
                return false;
            }
            event.callBack();
            return true;
        }

        private <T> T find(Class<T> callBackClass) {
            if (fragment instanceof CtripBaseFragmentV2) {
                Object byTag = ((CtripBaseFragmentV2) fragment).getDialogCallBackByTag(model.getTag());
                if (callBackClass.isInstance(byTag)) {
                    return callBackClass.cast(byTag);
                }
            }
            if (callBackClass.isInstance(fragment)) {
                return callBackClass.cast(fragment);
            }
            if (callBackClass.isInstance(activity)) {
                return callBackClass.cast(activity);
            }
            return null;
        }
    }
}
