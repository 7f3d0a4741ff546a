// Stand-in for the app's ctrip.business.viewmodel.UserSelectRecord (not available here): one value a
// user chose before, as the user-info database keeps it under the user, a page bean and a key.
package ctrip.business.viewmodel;

public class UserSelectRecord {
    private final String item_value;

    public UserSelectRecord(String itemValue) {
        this.item_value = itemValue;
    }

    public String getItem_value() {
        return item_value;
    }
}
