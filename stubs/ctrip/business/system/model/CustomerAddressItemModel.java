// Stand-in for the app's ctrip.business.system.model.CustomerAddressItemModel (not available here):
// a postal address the user has saved.
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;

public class CustomerAddressItemModel extends CtripBusinessBean {
    public int inforID = 0;
    public String recipient = "";
    public String mobilephone = "";
    /** the telephone country code of the mobile number */
    public String countryCode = "";
    public String provinceName = "";
    public String cityName = "";
    public String cantonName = "";
    public String address = "";
    public String postCode = "";

    @Override
    public CustomerAddressItemModel clone() {
        return (CustomerAddressItemModel) super.clone();
    }
}
