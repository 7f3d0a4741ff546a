// Stand-in for the app's ctrip.business.viewmodel.BasicActivityInfoViewModel (not available here):
// a marketing activity attached to an order, and how it is shown.
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;

public class BasicActivityInfoViewModel extends ViewModel {

    public enum ActivityType {
        NULL, Special, DescriptionText
    }

    public ActivityType activityType = ActivityType.NULL;
    public String activityTitle = "";
    public String activityRemark = "";
}
