/*
 * Keeps the invoice fragment's selected address in step with list changes by matching on inforID.
 * An edit of the selected entry replaces it with the edited model's clone. A delete of it resets
 * it to an empty model. Adds are ignored.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.business.system.model.CustomerAddressItemModel;

class AddressSelectionSyncListener implements OnAddressOperateInterface {
    final HotelOrderInvoiceFragment owner;

    AddressSelectionSyncListener(HotelOrderInvoiceFragment fragment) {
      owner = fragment;
    }

    public void onAddressEditClicked(CustomerAddressItemModel addressModel) {
      if (addressModel != null && owner.address != null && owner.address.inforID == addressModel.inforID) {
        owner.address = addressModel.clone();
        owner.refreshAddressBar();
      }
    }

    /**
     * The parameter i is compared against inforID, not used as a list position.
     */
    public void onAddressDelectClicked(int i) {
      if (owner.address != null && i == owner.address.inforID) {
        owner.address = new CustomerAddressItemModel();
        owner.refreshAddressBar();
      }
    }

    public void onAddressAddClicked(CustomerAddressItemModel addressModel) {
    }
}
