// Stand-in for the app's ctrip.base.ui.sidetoolbox.model.CTSideToolBoxFeedbackModel (not available
// here): the feedback a CTSideToolBox sends from its page: which page and business it is about.
package ctrip.base.ui.sidetoolbox.model;

import ctrip.business.feedback.model.CommonFeedbackModel;

public class CTSideToolBoxFeedbackModel {
    private CommonFeedbackModel feedbackModel;

    public void setFeedbackModel(CommonFeedbackModel feedbackModel) {
        this.feedbackModel = feedbackModel;
    }
}
