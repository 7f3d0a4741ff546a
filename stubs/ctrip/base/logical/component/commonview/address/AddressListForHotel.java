// Stand-in for the app's AddressListForHotel (not available here): the address list of the hotel
// pages: a row per saved address (recipient, address, mobile), the chosen one marked; an address is
// added or changed in AddressEditForHotel, after which the list shows the session's addresses again.
package ctrip.base.logical.component.commonview.address;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.business.cache.SessionCache;
import ctrip.business.system.model.CustomerAddressItemModel;

public class AddressListForHotel extends AddressListBaseFragment {

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return addressModels == null ? 0 : addressModels.size();
        }

        @Override
        public Object getItem(int position) {
            return addressModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CustomerAddressItemModel address = addressModels.get(position);
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            boolean chosen = selectAddress != null && selectAddress.inforID == address.inforID;
            row.setText((chosen ? "✓ " : "") + address.recipient + " " + address.provinceName + address.cityName
                    + address.cantonName + address.address + " " + address.mobilephone);
            return row;
        }
    };

    @Override
    protected void initAdapter() {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        noAddressAlert.setOnClickListener(addListener);
        refreshAdapter();
    }

    @Override
    protected void refreshAdapter() {
        if (listView == null) {
            return;
        }
        addressModels = SessionCache.getInstance().getAddressList();
        adapter.notifyDataSetChanged();
        if (addressModels.isEmpty()) {
            hideListView();
            noAddressAlert.setVisibility(View.VISIBLE);
        } else {
            showListView();
            noAddressAlert.setVisibility(View.GONE);
        }
    }

    @Override
    protected void goToAddressEditView(CustomerAddressItemModel address, boolean isAdd) {
        AddressEditForHotel editor = new AddressEditForHotel();
        editor.editModel = address;
        editor.isAdd = isAdd;
        editor.setOnAddressOperateInterface(onAddressOperateInterface);
        editor.setOnInnerAddressOperateInterface(new OnAddressOperateInterface() {
            @Override
            public void onAddressEditClicked(CustomerAddressItemModel address) {
                refreshAdapter();
            }

            @Override
            public void onAddressDelectClicked(int position) {
                refreshAdapter();
            }

            @Override
            public void onAddressAddClicked(CustomerAddressItemModel address) {
                refreshAdapter();
            }
        });
        if (getActivity() != null && getFragmentManager() != null) {
            CtripFragmentExchangeController.addFragment(getFragmentManager(), editor, getId(), editor.getTagName());
        }
    }
}
