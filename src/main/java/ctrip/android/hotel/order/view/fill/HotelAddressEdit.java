/*
 * A hotel-order address editor built on the shared hotel address editor. getInstance creates it,
 * stores the result of clone() on the given address, records whether this is a new entry and
 * prepares the province list before any view exists. The postcode field is hidden once the base
 * view is built. It is set to a fixed six-digit text then and again just before the base save
 * runs.
 */
package ctrip.android.hotel.order.view.fill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.base.logical.component.commonview.address.AddressEditForHotel;
import ctrip.business.system.model.CustomerAddressItemModel;

public class HotelAddressEdit extends AddressEditForHotel {
    public static HotelAddressEdit getInstance(CustomerAddressItemModel addressItemModel, boolean isAdd) {
        HotelAddressEdit editFragment = new HotelAddressEdit();
        editFragment.initEditModel(addressItemModel, isAdd);
        return editFragment;
    }

    private void initEditModel(CustomerAddressItemModel addressItemModel, boolean isAdd) {
        this.editModel = addressItemModel.clone();
        this.isAdd = isAdd;
        prepareProvinceList();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View addView = super.onCreateView(inflater, container, savedInstanceState);
        // edit_code is hidden and pre-filled with "000000", so the user never enters that field.
        if (this.edit_code != null) {
            this.edit_code.setVisibility(View.GONE);
        }
        if (this.edit_code != null) {
            this.edit_code.setEditorText("000000");
        }
        return addView;
    }

    /**
     * Re-applies the fixed postcode before delegating, so the base save reads that text even if
     * the field changed after the view was built.
     */
    protected void doSaveAddressAction() {
        if (this.edit_code != null) {
            this.edit_code.setEditorText("000000");
        }
        super.doSaveAddressAction();
    }
}
