// Stand-in for the app's ctrip.viewcache.widget.InvoiceRecordUtil (not available here): the postal
// address a user last sent an invoice to, kept in the app's preferences to fill the next invoice
// form. itemSetup() takes itemMode in, save() keeps it.
package ctrip.viewcache.widget;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.foundation.FoundationContextHolder;

public class InvoiceRecordUtil {

    private static final String PREFERENCES = "invoice_record";
    private static final String[] FIELDS = {"recipient", "mobilephone", "countryCode", "provinceName", "cityName",
            "cantonName", "address", "postCode"};

    private static InvoiceRecordUtil instance;

    /** the address last sent to; null when none is kept */
    public CustomerAddressItemModel itemMode;
    private final String[] values = new String[FIELDS.length];
    private int inforID;

    private InvoiceRecordUtil() {
        load("");
    }

    public static synchronized InvoiceRecordUtil getInstance() {
        if (instance == null) {
            instance = new InvoiceRecordUtil();
        }
        return instance;
    }

    /** takes the address of itemMode in as the record */
    public void itemSetup() {
        CustomerAddressItemModel item = itemMode;
        if (item == null) {
            return;
        }
        inforID = item.inforID;
        String[] fields = {item.recipient, item.mobilephone, item.countryCode, item.provinceName, item.cityName,
                item.cantonName, item.address, item.postCode};
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = fields[i] == null ? "" : fields[i];
        }
    }

    /** keeps the record under the business ("" for the one shared by all) */
    public void save(String bizType) {
        SharedPreferences preferences = preferences();
        if (preferences == null || values[0] == null) {
            return;
        }
        String prefix = prefix(bizType);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(prefix + "saved", true).putInt(prefix + "inforID", inforID);
        for (int i = 0; i < FIELDS.length; i++) {
            editor.putString(prefix + FIELDS[i], values[i]);
        }
        editor.apply();
    }

    /** takes the record kept under the business; itemMode stays null when none is */
    private void load(String bizType) {
        SharedPreferences preferences = preferences();
        String prefix = prefix(bizType);
        if (preferences == null || !preferences.getBoolean(prefix + "saved", false)) {
            return;
        }
        CustomerAddressItemModel item = new CustomerAddressItemModel();
        item.inforID = preferences.getInt(prefix + "inforID", 0);
        item.recipient = preferences.getString(prefix + "recipient", "");
        item.mobilephone = preferences.getString(prefix + "mobilephone", "");
        item.countryCode = preferences.getString(prefix + "countryCode", "");
        item.provinceName = preferences.getString(prefix + "provinceName", "");
        item.cityName = preferences.getString(prefix + "cityName", "");
        item.cantonName = preferences.getString(prefix + "cantonName", "");
        item.address = preferences.getString(prefix + "address", "");
        item.postCode = preferences.getString(prefix + "postCode", "");
        itemMode = item;
        itemSetup();
    }

    private static String prefix(String bizType) {
        return (bizType == null ? "" : bizType) + ".";
    }

    private static SharedPreferences preferences() {
        Context context = FoundationContextHolder.getApplication();
        return context == null ? null : context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
