/*
 * Holds a title and a list of subcategory view models; the list is created empty at construction.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import java.util.ArrayList;

public class ChildAddBedPolicyViewModel {
    public String title;
    public ArrayList<SubCategoryViewModel> subCategorys;

    public ChildAddBedPolicyViewModel() {
        subCategorys = new ArrayList<>();
    }
}
