// Stand-in for the app's ctrip.base.ui.sidetoolbox.CTSideToolBoxConfig (not available here): how a
// CTSideToolBox looks and whom it serves: the business, the style, the page's activity and its
// feedback. Made by its Builder.
package ctrip.base.ui.sidetoolbox;

import android.app.Activity;

import ctrip.base.ui.sidetoolbox.model.CTSideToolBoxFeedbackModel;

public class CTSideToolBoxConfig {
    String bizType = "";
    CTSideToolBoxStyleType styleType = CTSideToolBoxStyleType.CTSideToolBoxWhite;
    Activity ownerActivity;
    CTSideToolBoxFeedbackModel feedbackConfig;

    public static class Builder {
        private final CTSideToolBoxConfig config = new CTSideToolBoxConfig();

        public Builder setBizType(String bizType) {
            config.bizType = bizType;
            return this;
        }

        public Builder setStyleType(CTSideToolBoxStyleType styleType) {
            config.styleType = styleType;
            return this;
        }

        public Builder setOwnerActivity(Activity ownerActivity) {
            config.ownerActivity = ownerActivity;
            return this;
        }

        public Builder setFeedbackConfig(CTSideToolBoxFeedbackModel feedbackConfig) {
            config.feedbackConfig = feedbackConfig;
            return this;
        }

        public CTSideToolBoxConfig build() {
            return config;
        }
    }
}
