/*
 * Receives error codes for invoice responses and does nothing with them.
 */
package ctrip.android.hotel.sender.errorhandles;

import ctrip.business.BusinessResponseEntity;

public class InvoiceErrorHandler implements IErrorHandler{


    @Override
    public void handleErrorCode(BusinessResponseEntity businessResponseEntity, int errorCode) {
    }
}
