// Stand-in for the app's AddressVarify (not available here): checks that a postal address is
// complete before it is saved or used. The mobile number is not checked.
package ctrip.base.logical.component.commonview.address;

import ctrip.business.system.model.CustomerAddressItemModel;

public class AddressVarify {
    /**
     * -1 when the address is complete (recipient, province, city, street address, and the post code
     * and district when asked for); else the id of the string that asks for the address.
     */
    public static int isAddressDataValidateNoPhone(CustomerAddressItemModel address, boolean checkPostCode, boolean checkCanton) {
        if (address == null || blank(address.recipient) || blank(address.provinceName) || blank(address.cityName)
                || blank(address.address) || checkPostCode && blank(address.postCode)
                || checkCanton && blank(address.cantonName)) {
            return ctrip.android.hotel.R.string.invoice_address_is_empty;
        }
        return -1;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
