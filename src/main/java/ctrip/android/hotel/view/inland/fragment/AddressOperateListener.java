/*
 * Refreshes the invoice fragment's address bar after an address is edited, deleted or added in the
 * list. Each callback acts only when the session-cached address list exists and is non-empty. An
 * add also makes the new address the selected one.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.business.cache.SessionCache;
import ctrip.business.system.model.CustomerAddressItemModel;

class AddressOperateListener implements OnAddressOperateInterface {
    final HotelOrderInvoiceFragment owner;

    AddressOperateListener(HotelOrderInvoiceFragment fragment) {
      owner = fragment;
    }

    public void onAddressEditClicked(CustomerAddressItemModel addressModel) {
      if (SessionCache.getInstance().getAddressList() != null && !SessionCache.getInstance().getAddressList().isEmpty()) {
        owner.refreshAddressBar();
      }
    }

    public void onAddressDelectClicked(int i) {
      if (SessionCache.getInstance().getAddressList() != null && !SessionCache.getInstance().getAddressList().isEmpty()) {
        owner.refreshAddressBar();
      }
    }

    /**
     * With an empty or missing cached list, the owner's selected address is left unchanged even
     * though a model was passed in.
     */
    public void onAddressAddClicked(CustomerAddressItemModel addressModel) {
      if (SessionCache.getInstance().getAddressList() != null && !SessionCache.getInstance().getAddressList().isEmpty()) {
        owner.address = addressModel;
        owner.refreshAddressBar();
      }
    }
}
