/*
 * Groups child-policy rows under a description; description starts null while rows starts empty.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import java.util.ArrayList;

public class SubCategoryViewModel {
    public String description;
    public ArrayList<ChildPolicyIssueViewModel> rows = new ArrayList<ChildPolicyIssueViewModel>();
}
