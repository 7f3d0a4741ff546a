// Stand-in for the app's ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel (not
// available here): what a dialog of the app shows (kind, tag, title, text, button texts) and how it
// may be left (back key, a tap outside, a business cancel).
package ctrip.base.logical.model.exchangeModel;

import android.view.View;

import java.io.Serializable;

import ctrip.android.activity.model.CtripDialogType;

public class CtripDialogExchangeModel {

    private final CtripDialogExchangeModelBuilder builder;

    public CtripDialogExchangeModel(CtripDialogExchangeModelBuilder builder) {
        this.builder = builder;
    }

    public CtripDialogExchangeModelBuilder getBuilder() {
        return builder;
    }

    public CtripDialogType getDialogType() {
        return builder.dialogType;
    }

    public String getTag() {
        return builder.tag;
    }

    public CharSequence getDialogTitle() {
        return builder.dialogTitle;
    }

    public CharSequence getDialogContext() {
        return builder.dialogContext;
    }

    public CharSequence getPostiveText() {
        return builder.postiveText;
    }

    public CharSequence getNegativeText() {
        return builder.negativeText;
    }

    public CharSequence getSingleText() {
        return builder.singleText;
    }

    public boolean isBackable() {
        return builder.isBackable;
    }

    public boolean isSpaceable() {
        return builder.isSpaceable;
    }

    public boolean isHasTitle() {
        return builder.hasTitle;
    }

    public boolean isBussinessCancleable() {
        return builder.isBussinessCancleable;
    }

    public View.OnClickListener getCompatibilityPositiveListener() {
        return builder.compatibilityPositiveListener;
    }

    /** builds the model; it travels in a dialog fragment's arguments, hence Serializable */
    public static class CtripDialogExchangeModelBuilder implements Serializable {
        private final CtripDialogType dialogType;
        private String tag;
        private CharSequence dialogTitle = "";
        private CharSequence dialogContext = "";
        private CharSequence postiveText = "";
        private CharSequence negativeText = "";
        private CharSequence singleText = "";
        private boolean isBackable = true;
        private boolean isSpaceable = true;
        private boolean hasTitle = true;
        private boolean isBussinessCancleable = true;
        private transient View.OnClickListener compatibilityPositiveListener;

        public CtripDialogExchangeModelBuilder(CtripDialogType dialogType, String tag) {
            this.dialogType = dialogType;
            this.tag = tag;
        }

        public CtripDialogExchangeModelBuilder setDialogTitle(CharSequence dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public CtripDialogExchangeModelBuilder setDialogContext(CharSequence dialogContext) {
            this.dialogContext = dialogContext;
            return this;
        }

        public CtripDialogExchangeModelBuilder setPostiveText(CharSequence postiveText) {
            this.postiveText = postiveText;
            return this;
        }

        public CtripDialogExchangeModelBuilder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public CtripDialogExchangeModelBuilder setSingleText(CharSequence singleText) {
            this.singleText = singleText;
            return this;
        }

        /** whether the back key closes the dialog */
        public CtripDialogExchangeModelBuilder setBackable(boolean backable) {
            this.isBackable = backable;
            return this;
        }

        /** whether a tap outside the dialog closes it */
        public CtripDialogExchangeModelBuilder setSpaceable(boolean spaceable) {
            this.isSpaceable = spaceable;
            return this;
        }

        public CtripDialogExchangeModelBuilder setHasTitle(boolean hasTitle) {
            this.hasTitle = hasTitle;
            return this;
        }

        /** whether closing a progress dialog cancels the business it waits for */
        public CtripDialogExchangeModelBuilder setBussinessCancleable(boolean bussinessCancleable) {
            this.isBussinessCancleable = bussinessCancleable;
            return this;
        }

        public CtripDialogExchangeModelBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** the positive button's work, in place of the screen's callback */
        public CtripDialogExchangeModelBuilder setCompatibilityPositiveListener(View.OnClickListener listener) {
            this.compatibilityPositiveListener = listener;
            return this;
        }

        public CtripDialogExchangeModel creat() {
            return new CtripDialogExchangeModel(this);
        }
    }
}
