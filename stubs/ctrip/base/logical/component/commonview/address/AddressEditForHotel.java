// Stand-in for the app's AddressEditForHotel (not available here): the page that adds or edits one
// of the user's postal addresses (editModel, isAdd): recipient, mobile, province, city, district,
// street address and post code, typed in. Saving checks the address is complete (AddressVarify),
// then keeps it in the session's addresses (SessionCache; a new one gets the next free id); an
// address that was saved can be deleted. Both listeners hear of it, and the page closes.
package ctrip.base.logical.component.commonview.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.cache.SessionCache;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.foundation.imm.CtripInputMethodManager;

public class AddressEditForHotel extends CtripServiceFragment {

    /** the address edited */
    protected CustomerAddressItemModel editModel = new CustomerAddressItemModel();
    protected boolean isAdd = true;
    protected CtripEditableInfoBar edit_name;
    protected CtripEditableInfoBar edit_mobile;
    protected CtripEditableInfoBar edit_province;
    protected CtripEditableInfoBar edit_city;
    protected CtripEditableInfoBar edit_canton;
    protected CtripEditableInfoBar edit_address;
    protected CtripEditableInfoBar edit_code;
    private OnAddressOperateInterface onAddressOperateInterface;
    private OnAddressOperateInterface onInnerAddressOperateInterface;

    public void setOnAddressOperateInterface(OnAddressOperateInterface onAddressOperateInterface) {
        this.onAddressOperateInterface = onAddressOperateInterface;
    }

    /** the listener of the list the page was opened from */
    public void setOnInnerAddressOperateInterface(OnAddressOperateInterface onInnerAddressOperateInterface) {
        this.onInnerAddressOperateInterface = onInnerAddressOperateInterface;
    }

    /**
     * Readies the province choice; the stand-in has no table of provinces, cities and districts, so
     * the user types them in.
     */
    protected void prepareProvinceList() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xFFF4F4F4);
        page.setClickable(true);
        CtripTitleView title = new CtripTitleView(inflater.getContext());
        title.setTitleText(isAdd ? "新增地址" : "编辑地址");
        title.setTitleButtonText("保存");
        title.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
            @Override
            public void onButtonClick(View button) {
                doSaveAddressAction();
            }
        });
        page.addView(title);
        ScrollView scroll = new ScrollView(inflater.getContext());
        LinearLayout form = new LinearLayout(inflater.getContext());
        form.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(form);
        page.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        edit_name = field(form, "收件人", editModel.recipient);
        edit_mobile = field(form, "手机号码", editModel.mobilephone);
        edit_province = field(form, "省份", editModel.provinceName);
        edit_city = field(form, "城市", editModel.cityName);
        edit_canton = field(form, "区县", editModel.cantonName);
        edit_address = field(form, "详细地址", editModel.address);
        edit_code = field(form, "邮编", editModel.postCode);
        if (!isAdd) {
            TextView delete = new TextView(inflater.getContext());
            delete.setText("删除该地址");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAddress();
                }
            });
            form.addView(delete);
        }
        return page;
    }

    private CtripEditableInfoBar field(LinearLayout form, String label, String value) {
        CtripEditableInfoBar bar = new CtripEditableInfoBar(form.getContext());
        bar.setTitleText(label);
        bar.setEditorText(value);
        form.addView(bar);
        return bar;
    }

    /** takes what was typed, checks it, and keeps the address */
    protected void doSaveAddressAction() {
        editModel.recipient = edit_name.getEditorText().trim();
        editModel.mobilephone = edit_mobile.getEditorText().trim();
        editModel.provinceName = edit_province.getEditorText().trim();
        editModel.cityName = edit_city.getEditorText().trim();
        editModel.cantonName = edit_canton.getEditorText().trim();
        editModel.address = edit_address.getEditorText().trim();
        editModel.postCode = edit_code.getEditorText().trim();
        int message = AddressVarify.isAddressDataValidateNoPhone(editModel, true, true);
        if (message != -1) {
            showDialogFragment(new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "address_error")
                    .setBackable(true).setSpaceable(true)
                    .setDialogContext(CtripBaseApplication.getInstance().getString(message)).creat());
            return;
        }
        ArrayList<CustomerAddressItemModel> addresses = SessionCache.getInstance().getAddressList();
        synchronized (addresses) {
            if (isAdd) {
                int nextId = 1;
                for (CustomerAddressItemModel address : addresses) {
                    nextId = Math.max(nextId, address.inforID + 1);
                }
                editModel.inforID = nextId;
                addresses.add(0, editModel.clone());
            } else {
                for (int i = 0; i < addresses.size(); i++) {
                    if (addresses.get(i).inforID == editModel.inforID) {
                        addresses.set(i, editModel.clone());
                    }
                }
            }
        }
        for (OnAddressOperateInterface listener : listeners()) {
            if (isAdd) {
                listener.onAddressAddClicked(editModel.clone());
            } else {
                listener.onAddressEditClicked(editModel.clone());
            }
        }
        close();
    }

    private void deleteAddress() {
        ArrayList<CustomerAddressItemModel> addresses = SessionCache.getInstance().getAddressList();
        synchronized (addresses) {
            for (int i = addresses.size() - 1; i >= 0; i--) {
                if (addresses.get(i).inforID == editModel.inforID) {
                    addresses.remove(i);
                }
            }
        }
        for (OnAddressOperateInterface listener : listeners()) {
            listener.onAddressDelectClicked(editModel.inforID);
        }
        close();
    }

    private ArrayList<OnAddressOperateInterface> listeners() {
        ArrayList<OnAddressOperateInterface> listeners = new ArrayList<OnAddressOperateInterface>();
        if (onAddressOperateInterface != null) {
            listeners.add(onAddressOperateInterface);
        }
        if (onInnerAddressOperateInterface != null) {
            listeners.add(onInnerAddressOperateInterface);
        }
        return listeners;
    }

    private void close() {
        if (getView() != null) {
            CtripInputMethodManager.hideSoftInput(getView());
        }
        dismissSelf();
    }
}
