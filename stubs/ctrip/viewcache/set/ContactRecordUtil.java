// Stand-in for the app's ctrip.viewcache.set.ContactRecordUtil (not available here): the contact a
// user last entered when booking (mobile, overseas mobile with its country code, e-mail), kept in
// the app's preferences under the business it was saved for, to fill the next booking form.
package ctrip.viewcache.set;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.foundation.FoundationContextHolder;

public class ContactRecordUtil {

    private static final String PREFERENCES = "contact_record";

    private static ContactRecordUtil instance;

    public String contactMobile = "";
    public String overseaContactMobile = "";
    /** the telephone country code of the overseas mobile */
    public String countryCode = "";
    public String contactEMail = "";
    /** true when the overseas mobile is the one last used */
    public boolean isForeginPhone;

    /** the contact kept for the business ("" for the one shared by all) */
    protected ContactRecordUtil(String bizType) {
        load(bizType);
    }

    public static synchronized ContactRecordUtil getInstance() {
        if (instance == null) {
            instance = new ContactRecordUtil("");
        }
        return instance;
    }

    /** keeps the contact under the business */
    public void save(String bizType) {
        SharedPreferences preferences = preferences();
        if (preferences == null) {
            return;
        }
        String prefix = prefix(bizType);
        preferences.edit()
                .putString(prefix + "contactMobile", contactMobile)
                .putString(prefix + "overseaContactMobile", overseaContactMobile)
                .putString(prefix + "countryCode", countryCode)
                .putString(prefix + "contactEMail", contactEMail)
                .putBoolean(prefix + "isForeginPhone", isForeginPhone)
                .apply();
    }

    /** takes the contact kept under the business; empty when none is */
    protected void load(String bizType) {
        SharedPreferences preferences = preferences();
        if (preferences == null) {
            return;
        }
        String prefix = prefix(bizType);
        contactMobile = preferences.getString(prefix + "contactMobile", "");
        overseaContactMobile = preferences.getString(prefix + "overseaContactMobile", "");
        countryCode = preferences.getString(prefix + "countryCode", "");
        contactEMail = preferences.getString(prefix + "contactEMail", "");
        isForeginPhone = preferences.getBoolean(prefix + "isForeginPhone", false);
    }

    private static String prefix(String bizType) {
        return (bizType == null ? "" : bizType) + ".";
    }

    private static SharedPreferences preferences() {
        Context context = FoundationContextHolder.getApplication();
        return context == null ? null : context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
