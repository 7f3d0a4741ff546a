/*
 * Plain holder for three column strings and a highlight list, all initially null.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import java.util.ArrayList;

public class ChildPolicyIssueViewModel {
    public String firstColumn;
    public String lastColumn;
    public String middleColumn;
    public ArrayList<String> highLights;
}
