/*
 * Shows the customer addresses held in the session cache as a pickable list and marks the row that
 * matches the address passed to getInstance. initAdapter and refreshAdapter both load the list
 * from SessionCache into the shared addressModels field. They switch between the list and an
 * empty-list prompt. The inner AddressAdapter reads that field on every call. Tapping a row opens
 * HotelAddressEdit in this fragment's container, with a listener that reloads the list after an
 * edit, delete or add. checkAddress validates an address and then either hands it to the save
 * listener or shows an error dialog.
 */
package ctrip.android.hotel.order.view.fill;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.address.AddressListForHotel;
import ctrip.base.logical.component.commonview.address.AddressVarify;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.MaskHelper;
import ctrip.business.cache.SessionCache;
import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * Address list for hotel
 *
 */
public class HotelAddressList extends AddressListForHotel {
    /**
     * get instance
     *
     * @param selectAddress
     *            a item address
     * @return HotelAddressList
     */
    public static HotelAddressList getInstance(CustomerAddressItemModel selectAddress) {
        // The selection is set before the fragment is shown, so the first row binding already
        // knows which row to mark.
        HotelAddressList fragment = new HotelAddressList();
        fragment.updateSelectAddress(selectAddress);
        return fragment;
    }

    private void updateSelectAddress(CustomerAddressItemModel selectAddress) {
        this.selectAddress = selectAddress;
        if (selectAddress != null) {
            // Joins recipient, provinceName, cityName, cantonName and address with no separator.
            // getView builds the same string for each row, so a row with a different inforID but
            // identical text still counts as selected. Null parts join as the text "null" on both
            // sides.
            selectDetailAddress = selectAddress.recipient + selectAddress.provinceName + selectAddress.cityName
                    + selectAddress.cantonName + selectAddress.address;
        }
    }

    /**
     * initialization adapter
     */
    protected void initAdapter() {
        addressModels = SessionCache.getInstance().getAddressList();
        BaseAdapter adapter = new AddressAdapter();
        if (null == addressModels) {
            return;
        }
        // An empty list still gets an adapter so a later refresh can notify it. The list is hidden
        // and the prompt row starts the add flow through addListener.
        if (addressModels.size() == 0) {
            listView.setAdapter(adapter);
            hideListView();
            noAddressAlert.setVisibility(View.VISIBLE);
            noAddressAlert.setOnClickListener(addListener);
        } else {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
            showListView();
            noAddressAlert.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the adapter drops the list view's reference to the inner adapter, which as a
        // non-static inner class holds this fragment.
        if (listView != null && listView.getAdapter() != null) {
            listView.setAdapter(null);
        }
    }

    /**
     * refreshAdapter
     */
    protected void refreshAdapter() {
        // Runs only on the main thread. A call from any other thread changes neither the field nor
        // the views.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            addressModels = SessionCache.getInstance().getAddressList();
            // initAdapter may have returned without an adapter. In that case a non-empty list gets
            // a new adapter below.
            if (addressModels == null || listView == null || noAddressAlert == null) {
                return;
            }
            listView.setOnItemClickListener(itemClickListener);
            // The empty case hides the list without notifying the adapter. The adapter's count
            // already reads the reassigned field, so it would report zero.
            if (addressModels.size() == 0) {
                hideListView();
                noAddressAlert.setVisibility(View.VISIBLE);
            } else {
                // The adapter reads the addressModels field, which was just reassigned. Notifying
                // it, or attaching one if none exists, is enough to show the new list.
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    listView.setAdapter(new AddressAdapter());
                }
                showListView();
                noAddressAlert.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every method reads the outer addressModels at call time, so reassigning that field and
     * notifying is enough to change what is shown. It must not be asked for rows while
     * addressModels is null.
     */
    public class AddressAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return addressModels.size();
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
            ViewHolder holder;
            // Rows are recycled: a fresh row is inflated once and its child views are cached in a
            // ViewHolder kept as the row's tag. Later binds reuse that holder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.hotel_common_base_address_list_item, null);
                holder = new ViewHolder();
                holder.mobileView = (TextView) convertView.findViewById(R.id.txt_mobile_phone);
                holder.addressView = (TextView) convertView.findViewById(R.id.txt_address);
                holder.selectIcon = (ImageView) convertView.findViewById(R.id.img_address_select);
                holder.container = convertView.findViewById(R.id.layout_container);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
                holder.postCodeView = (TextView) convertView.findViewById(R.id.txt_postcode);
                holder.divider = convertView.findViewById(R.id.divider);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final CustomerAddressItemModel addressItem = addressModels.get(position);
            holder.container.setTag(addressItem);
            // The handler captures this position's item, so a recycled row gets a new handler on
            // each bind. A tap that CheckDoubleClick reports as a fast repeat is dropped. The edit
            // page gets a clone with isAdd false.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckDoubleClick.isFastDoubleClick())
                        return;
                    if (addressItem != null) {
                        goToAddressEditView(addressItem.clone(), false);
                    }
                }
            });
            // Phone number and joined address pass through MaskHelper before display. Name and
            // postcode are shown as stored.
            holder.mobileView.setText(MaskHelper.maskMobile(addressItem.mobilephone));
            holder.addressView.setText(MaskHelper.maskAddress(addressItem.provinceName + addressItem.cityName + addressItem.cantonName
                    + addressItem.address));
            holder.nameView.setText(addressItem.recipient);
            holder.postCodeView.setText(addressItem.postCode);
            String deatailAddress = addressItem.recipient + addressItem.provinceName  + addressItem.cityName
                    + addressItem.cantonName + addressItem.address;
            // All four text views first get the default appearance, because a recycled row may
            // still carry the selected look of the row it showed before. Only a matching row then
            // gets the other appearance and the selected icon.
            holder.addressView.setTextAppearance(getActivity(), 2131166164);
            holder.nameView.setTextAppearance(getActivity(), 2131166164);
            holder.postCodeView.setTextAppearance(getActivity(), 2131166164);
            holder.mobileView.setTextAppearance(getActivity(), 2131166164);
            if (selectAddress != null) {
                // A row matches on equal inforID or on the same joined text as
                // selectDetailAddress. So two entries that share that text can both appear
                // selected.
                if (selectAddress.inforID == addressItem.inforID || selectDetailAddress.equals(deatailAddress) ) {
                    holder.selectIcon.setImageDrawable(getResources().getDrawable(2130838458));
                    holder.addressView.setTextAppearance(getActivity(), 2131166123);
                    holder.nameView.setTextAppearance(getActivity(), 2131166123);
                    holder.postCodeView.setTextAppearance(getActivity(), 2131166123);
                    holder.mobileView.setTextAppearance(getActivity(), 2131166123);

                } else {
                    holder.selectIcon.setImageDrawable(getResources().getDrawable(2130838460));
                }
            } else {
                holder.selectIcon.setImageDrawable(getResources().getDrawable(2130838460));
            }
            // Every row first gets the common background, and only the last position then gets a
            // different drawable. With three addresses only position 2 gets it. Applying both in
            // this order keeps a recycled former last row from keeping the last-row background.
            convertView.setBackgroundDrawable(getResources().getDrawable(2130838859));
            if (position == addressModels.size() - 1) {
                convertView.setBackgroundDrawable(getResources().getDrawable(2130837691));
            }
            // 无需显示邮编
            holder.postCodeView.setVisibility(View.GONE);
            return convertView;
        }

        class ViewHolder {
            TextView mobileView;
            TextView addressView;
            ImageView selectIcon;
            View container;
            ImageView imageView;
            TextView nameView;
            TextView postCodeView;
            View divider;
        }
    }

    /**
     * 跳转到地址编辑页面
     */
    protected void goToAddressEditView(CustomerAddressItemModel addressModel, boolean isAdd) {

        // The outer listener is passed through unchanged for the caller. The inner one reloads
        // this list after any edit, delete or add made on the edit page.
        HotelAddressEdit fragment = HotelAddressEdit.getInstance(addressModel, isAdd);
        fragment.setOnAddressOperateInterface(onAddressOperateInterface);
        fragment.setOnInnerAddressOperateInterface(new OnAddressOperateInterface() {
            @Override
            public void onAddressEditClicked(CustomerAddressItemModel addressModel) {
                refreshAdapter();
            }

            @Override
            public void onAddressDelectClicked(int position) {
                refreshAdapter();
            }

            @Override
            public void onAddressAddClicked(CustomerAddressItemModel addressModel) {
                refreshAdapter();
            }
        });

        // Nothing opens without an attached activity. The edit page is added into the view found
        // by this fragment's id, the container this list sits in, under the edit fragment's tag.
        if (getActivity() != null) {
            CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, getActivity().findViewById(getId())
                    .getId(), fragment.getTagName());
        }
    }

    public void checkAddress(CustomerAddressItemModel addressItemModel) {
        // The validator returns -1 for a valid address and otherwise a string resource id, which
        // becomes the dialog text. A valid address reaches onSaveButtonClickListener only when one
        // is set.
        int number = AddressVarify.isAddressDataValidateNoPhone(addressItemModel, false, false);
        if (number == -1) {
            if (onSaveButtonClickListener != null) {
                onSaveButtonClickListener.OnAddressListSaveButtonClicked(addressItemModel);
            }
        } else {
            // The error dialog is a single-button dialog tagged address_error and built backable
            // and spaceable.
            CtripDialogExchangeModel dialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.SINGLE, "address_error").setBackable(true).setSpaceable(true)
                    .setDialogContext(CtripBaseApplication.getInstance().getString(number)).creat();
            showDialogFragment(dialogExchangeModel);
        }
    }
}
