/*
 * One policy row: a title, a value and an itemType choosing its colour.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

public class SinglePoliciesViewModel extends ViewModel {
    public int itemType = 0;//0黑色，1 蓝色
    public String itemTitle = "";
    public String itemValue = "";
}
