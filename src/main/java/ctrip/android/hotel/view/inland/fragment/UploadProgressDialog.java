package ctrip.android.hotel.view.inland.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import ctrip.android.hotel.R;

/**
 * The bar of the comment photo upload, in percent. Cancelling it (back key, its cancel button)
 * cancels the upload as the page's negative buttons do. Once the bar is full an OK button shows,
 * which closes the dialog and runs the finish action.
 */
class UploadProgressDialog extends ProgressDialog {

    private final HotelOrderCommentFragement fragment;
    private Runnable finishAction;

    UploadProgressDialog(HotelOrderCommentFragement fragment, Context context, int theme) {
        super(context, theme);
        this.fragment = fragment;
        setProgressStyle(STYLE_HORIZONTAL);
        setMax(100);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.hotel_image_upload_cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancel();
            }
        });
        setButton(BUTTON_POSITIVE, context.getString(R.string.hotel_image_upload_page_dialog_text), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Runnable action = finishAction;
                if (action != null) {
                    action.run();
                }
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                UploadProgressDialog.this.fragment.onNegtiveBtnClick("upload_progress");
            }
        });
    }

    void setFinishAction(Runnable finishAction) {
        this.finishAction = finishAction;
    }

    @Override
    public void setProgress(int value) {
        super.setProgress(value);
        View ok = getButton(BUTTON_POSITIVE);
        if (ok != null) {
            ok.setVisibility(value >= getMax() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setProgress(getProgress());
    }
}
