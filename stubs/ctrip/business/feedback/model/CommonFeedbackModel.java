// Stand-in for the app's ctrip.business.feedback.model.CommonFeedbackModel (not available here):
// which page a user's feedback is about.
package ctrip.business.feedback.model;

public class CommonFeedbackModel {
    private final String pageCode;
    private final int businessType;
    private final int source;

    public CommonFeedbackModel(String pageCode, int businessType, int source) {
        this.pageCode = pageCode;
        this.businessType = businessType;
        this.source = source;
    }
}
