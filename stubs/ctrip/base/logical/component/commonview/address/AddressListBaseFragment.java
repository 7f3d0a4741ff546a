// Stand-in for the app's AddressListBaseFragment (not available here): the list of the user's saved
// postal addresses (the session's, SessionCache) to pick one from. Its title's button and the
// empty-list note add an address, a tap on an address picks it (checkAddress): a complete one goes
// to the save listener. The list and the editor are the page's (initAdapter, refreshAdapter,
// goToAddressEditView); the list is refreshed each time the page shows.
package ctrip.base.logical.component.commonview.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.system.model.CustomerAddressItemModel;

public abstract class AddressListBaseFragment extends CtripServiceFragment {

    /** hears the address the user picked */
    public interface OnAddressListSaveSelectedClickListener {
        void OnAddressListSaveButtonClicked(CustomerAddressItemModel address);
    }

    protected LayoutInflater inflater;
    protected ListView listView;
    protected View noAddressAlert;
    /** the addresses listed */
    protected ArrayList<CustomerAddressItemModel> addressModels;
    /** the address chosen before, or null */
    protected CustomerAddressItemModel selectAddress;
    /** the chosen address as one text (recipient and address) */
    protected String selectDetailAddress = "";
    protected OnAddressOperateInterface onAddressOperateInterface;
    protected OnAddressListSaveSelectedClickListener onSaveButtonClickListener;

    /** adds an address */
    protected View.OnClickListener addListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goToAddressEditView(new CustomerAddressItemModel(), true);
        }
    };

    /** picks the tapped address */
    protected AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof CustomerAddressItemModel) {
                checkAddress((CustomerAddressItemModel) item);
            }
        }
    };

    public void setOnAddressOperateInterface(OnAddressOperateInterface onAddressOperateInterface) {
        this.onAddressOperateInterface = onAddressOperateInterface;
    }

    public void setOnSaveButtonClickListener(OnAddressListSaveSelectedClickListener listener) {
        onSaveButtonClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xFFF4F4F4);
        page.setClickable(true);
        CtripTitleView title = new CtripTitleView(inflater.getContext());
        title.setTitleText("常用地址");
        title.setTitleButtonText("新增");
        title.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
            @Override
            public void onButtonClick(View button) {
                addListener.onClick(button);
            }
        });
        page.addView(title);
        TextView alert = new TextView(inflater.getContext());
        alert.setText("暂无常用地址，点击新增");
        alert.setVisibility(View.GONE);
        noAddressAlert = alert;
        page.addView(noAddressAlert);
        listView = new ListView(inflater.getContext());
        page.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        initAdapter();
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAdapter();
    }

    /** fills the list */
    protected abstract void initAdapter();

    /** shows the addresses again */
    protected abstract void refreshAdapter();

    /** opens the editor for the address (a new one when isAdd) */
    protected abstract void goToAddressEditView(CustomerAddressItemModel address, boolean isAdd);

    /** hands a complete address to the save listener; for another, says what is missing */
    public void checkAddress(CustomerAddressItemModel address) {
        int message = AddressVarify.isAddressDataValidateNoPhone(address, false, false);
        if (message == -1) {
            if (onSaveButtonClickListener != null) {
                onSaveButtonClickListener.OnAddressListSaveButtonClicked(address);
            }
        } else {
            showDialogFragment(new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "address_error")
                    .setBackable(true).setSpaceable(true)
                    .setDialogContext(CtripBaseApplication.getInstance().getString(message)).creat());
        }
    }

    protected void showListView() {
        listView.setVisibility(View.VISIBLE);
    }

    protected void hideListView() {
        listView.setVisibility(View.GONE);
    }
}
