// Stand-in for the app's ctrip.viewcache.widget.InvoiceTitleManagerCacheBean (not available here):
// the member's invoice titles as the invoice page uses them, and the title the user last chose as
// default (kept while the app runs).
package ctrip.viewcache.widget;

import java.util.ArrayList;

public class InvoiceTitleManagerCacheBean {
    private static String defaultInvoiceTitle;

    /** the title to show: the default one, or the first saved */
    public String invoiceTitle = "";
    /** the member's saved titles */
    public ArrayList<String> titleList = new ArrayList<>();

    /** keeps the title as the user's default */
    public static synchronized void saveDefaultInvoiceTitle(String title) {
        defaultInvoiceTitle = title;
    }

    /** the title kept as default; null when none was chosen */
    public static synchronized String getDefaultInvoiceTitle() {
        return defaultInvoiceTitle;
    }
}
