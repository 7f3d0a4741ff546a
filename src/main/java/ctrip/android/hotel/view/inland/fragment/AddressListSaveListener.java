/*
 * When the user confirms an address in the address list, this listener does four things. It stores
 * the address on the owning invoice fragment and redraws the address bar. It copies a non-empty
 * mobile number into the phone bar. Then it closes the list fragment, which it finds by its tag.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.foundation.util.StringUtil;

class AddressListSaveListener implements ctrip.base.logical.component.commonview.address.AddressListBaseFragment.OnAddressListSaveSelectedClickListener {
    final HotelOrderInvoiceFragment owner;

    AddressListSaveListener(HotelOrderInvoiceFragment fragment) {
      owner = fragment;
    }

    public void OnAddressListSaveButtonClicked(CustomerAddressItemModel addressModel) {
      owner.address = addressModel;
      owner.refreshAddressBar();
      if (owner.address != null && !StringUtil.emptyOrNull(owner.address.mobilephone)) {
        owner.phoneBar.setEditorText(owner.address.mobilephone);
      }
      // The list is removed only while the fragment is still attached, because otherwise there is
      // no activity or fragment manager to remove it through.
      if (owner.getActivity() != null && owner.getFragmentManager() != null) {
        CtripFragmentExchangeController.removeFragment(owner.getFragmentManager(), "Hotel_Address_list");
      }
    }
}
