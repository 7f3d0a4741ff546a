/*
 * Plain data holder for one entry item, with ID, service type, display name, jump URL, icon,
 * action code, incentive and trace texts, a non-null ServiceParameter, and display defaulting to
 * true.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.contract.model.ServiceParameter;

public class HotelEntryInfoViewModel {
    public String itemID = "";

    public int serviceType = 0;

    public String serviceDisplayName = "";

    public String jumpUrl = "";

    public boolean isNeedDisplay = true;

    public String iconAddress = "";

    public String actionCode = "";

    public ServiceParameter serviceParaModel = new ServiceParameter();

    public String incentiveText = "";

    public String traceKey = "";

    public String traceValue = "";
}
