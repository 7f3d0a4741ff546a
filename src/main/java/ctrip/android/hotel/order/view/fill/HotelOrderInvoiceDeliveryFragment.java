/*
 * Shows a single-choice list of invoice delivery modes and reports the tapped one back to a
 * listener. A caller builds the fragment with getInstance, then hands it the mode list and current
 * choice through setInvoiceDelivery and a listener through setInvoiceDeliveryCallBack; onItemClick
 * calls that listener, so it has to be set before a row can be tapped. DeliveryAdapter renders
 * each mode as a CheckedTextView tagged with its model and checks the row whose iD matches
 * selectedDelivery. A tap reads the model back from that tag, passes it to the listener and
 * dismisses the fragment found under TAG.
 */
package ctrip.android.hotel.order.view.fill;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;

/**
 * 订单填写发票选择之后的发票投递方式选择界面
 */
public class HotelOrderInvoiceDeliveryFragment extends CtripServiceFragment implements AdapterView.OnItemClickListener, CtripTitleView.OnTitleClickListener {
    /**
     * onItemClick looks the fragment up by this tag in the fragment manager to dismiss it.
     */
    public final static String TAG = "hotel_order_invoice_delivery";
    /**
     * Starts empty, so the adapter shows no rows until setInvoiceDelivery supplies a non-null
     * list; the list given there is kept by reference.
     */
    private ArrayList<HotelInvoiceDeliveryModeInformationModel> deliveryModes = new ArrayList<>();
    /**
     * The row whose model has the same iD is checked in getView; a tap replaces it with the tapped
     * row's model.
     */
    private HotelInvoiceDeliveryModeInformationModel selectedDelivery;
    private CtripTitleView titleView;
    private DeliveryCallback callback;
    /**
     * Holds whichever row getView is binding at the moment; it is reassigned on every getView
     * call.
     */
    private CheckedTextView checkedItemView;
    private ListView listView;

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        PageCode = "hotel_invoice_distribution";
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.hotel_order_invoice_delivery, null);
        listView = (ListView) view.findViewById(R.id.dilivery_list);
        // Single-choice mode means each setItemChecked(position, true) in getView clears any other
        // checked row, so at most one row shows as checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        DeliveryAdapter adapter = new DeliveryAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        titleView = (CtripTitleView) view.findViewById(R.id.hotel_order_invice_delivery_title);
        titleView.setOnTitleClickListener(this);
        return view;
    }

    /**
     * Only attaches the bundle as arguments; the delivery list and the listener still have to be
     * set afterwards.
     */
    public static HotelOrderInvoiceDeliveryFragment getInstance(Bundle bundle) {
        HotelOrderInvoiceDeliveryFragment hotelOrderInvoiceDeliveryFragment = new HotelOrderInvoiceDeliveryFragment();
        hotelOrderInvoiceDeliveryFragment.setArguments(bundle);
        return hotelOrderInvoiceDeliveryFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLogoClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CtripActionLogUtil.logCode("c_item");
        if (CheckedTextView.class.cast(view).getTag() != null && CheckedTextView.class.cast(view).getTag() instanceof HotelInvoiceDeliveryModeInformationModel) {
            selectedDelivery = (HotelInvoiceDeliveryModeInformationModel) CheckedTextView.class.cast(view).getTag();
        }
        if (selectedDelivery != null) {
            callback.onDeliveryModeSelected(selectedDelivery);
        }
        // Dismissal is skipped once the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                CtripBaseFragmentV2 ctripBaseFragmentV2 = (CtripBaseFragmentV2) fragmentManager.findFragmentByTag(TAG);
                ctripBaseFragmentV2.dismissSelf();
            }
        }
    }

    @Override
    public void onButtonClick(View v) {

    }

    /**
     * A null list keeps the current list, while a null selection is stored as is, so no row is
     * checked.
     */
    public void setInvoiceDelivery(ArrayList<HotelInvoiceDeliveryModeInformationModel> deliveryModes, HotelInvoiceDeliveryModeInformationModel selectedDelivery) {
        if (deliveryModes != null) {
            this.deliveryModes = deliveryModes;
        }
        this.selectedDelivery = selectedDelivery;
    }

    public void setInvoiceDeliveryCallBack(DeliveryCallback listener) {
        callback = listener;
    }

    /**
     * Reads the outer fragment's deliveryModes, selectedDelivery and listView directly, so changes
     * to them show on the next getView.
     */
    public class DeliveryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return deliveryModes.size();
        }

        @Override
        public Object getItem(int position) {
            return deliveryModes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                checkedItemView = new CheckedTextView(getActivity());
                checkedItemView.setBackgroundResource(R.drawable.hotel_no_angle_shape);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                checkedItemView.setPadding(DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(10));
                checkedItemView.setLayoutParams(params);
                checkedItemView.setCheckMarkDrawable(2130838340);
                checkedItemView.setGravity(Gravity.CENTER_VERTICAL);
                checkedItemView.setTextAppearance(getActivity(), 2131166017);
                convertView = (View) checkedItemView;
            } else {
                checkedItemView = (CheckedTextView) convertView;
            }
            HotelInvoiceDeliveryModeInformationModel htmp = deliveryModes.get(position);
            checkedItemView.setTag(htmp);
            // Matching is by iD, not object identity, so a selection passed in as a different
            // instance of the same mode still checks its row. Example: a selectedDelivery with iD
            // 3 checks the row whose model has iD 3 and unchecks every other row.
            if (selectedDelivery != null && htmp.iD == selectedDelivery.iD) {
                listView.setItemChecked(position, true);
            } else {
                listView.setItemChecked(position, false);
            }
            // A price is shown only when postPayType and postType are both 1; any other
            // combination uses the name-and-description form.
            if (htmp.postPayType == 1 && htmp.postType == 1) {
                StringBuilder text = new StringBuilder();
                String descrption = htmp.name + "\uff1a ";
                String price = htmp.value.getPriceValueForDisplay();
                String extro = htmp.hotelDescription;
                String money = "\uffe5";// 价格符号
                // The text is name plus separator, then the currency sign, the price and the
                // description, in that order; each part gets its own span.
                text.append(descrption).append(money).append(price).append(extro);
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                // Span bounds are running sums of the part lengths. Example: a 4-character name
                // gives a 6-character descrption, so with a 1-character sign and price "20" the
                // spans cover 0–6, 6–7, 7–9 and 9 to the end.
                ssb.setSpan(new TextAppearanceSpan(getActivity(), 2131166017), 0, descrption.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new TextAppearanceSpan(getActivity(), 2131165822), descrption.length(), descrption.length() + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new TextAppearanceSpan(getActivity(), 2131166100), descrption.length() + money.length(), descrption.length() + money.length() + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new TextAppearanceSpan(getActivity(), 2131165606), descrption.length() + money.length() + price.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                checkedItemView.setText(ssb);
            } else {
                // Without a price the whole string gets a single span.
                String text = String.format("%s\uff1a %s", htmp.name, htmp.hotelDescription);
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                ssb.setSpan(new TextAppearanceSpan(getActivity(), 2131166017), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                checkedItemView.setText(ssb);
            }
            return convertView;
        }

    }

    /**
     * Implemented by the caller to receive the tapped mode; onItemClick invokes it only when a
     * model is available.
     */
    public interface DeliveryCallback {
        public void onDeliveryModeSelected(HotelInvoiceDeliveryModeInformationModel deliveryModel);
    }
}
