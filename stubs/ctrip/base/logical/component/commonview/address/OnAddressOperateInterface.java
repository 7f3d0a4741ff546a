// Stand-in for the app's OnAddressOperateInterface (not available here): hears the user's actions
// on the address list: edit, delete, add.
package ctrip.base.logical.component.commonview.address;

import ctrip.business.system.model.CustomerAddressItemModel;

public interface OnAddressOperateInterface {
    void onAddressEditClicked(CustomerAddressItemModel address);

    void onAddressDelectClicked(int position);

    void onAddressAddClicked(CustomerAddressItemModel address);
}
