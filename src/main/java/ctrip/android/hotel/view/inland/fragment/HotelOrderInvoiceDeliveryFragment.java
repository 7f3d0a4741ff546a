/*
 * Shows a single-choice list of invoice delivery modes and reports the one the user taps to a
 * caller. A caller builds it through newInstance, passes the modes and any preselected mode to
 * setDeliveryData, and registers a DeliverySelectionListener. onCreateView wires the list to an
 * adapter built from this fragment. onItemClick reads the tapped row's tag, notifies the listener
 * and dismisses the fragment registered under the tag hotel_order_invoice_delivery.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.ArrayList;

public class HotelOrderInvoiceDeliveryFragment extends CtripServiceFragment implements AdapterView.OnItemClickListener,
        CtripTitleView.OnTitleClickListener {
    ListView listView;
    CheckedTextView checkedTextView;
    /**
     * Holds the preselected mode from setDeliveryData until a row click replaces it.
     */
    HotelInvoiceDeliveryModeInformationModel selectedModel;
    private DeliverySelectionListener listener;
    private CtripTitleView titleView;
    /**
     * Starts empty and is replaced only by a non-null list from setDeliveryData.
     */
    ArrayList<HotelInvoiceDeliveryModeInformationModel> deliveryModes = new ArrayList<>();

    public static HotelOrderInvoiceDeliveryFragment newInstance(Bundle bundle) {
        HotelOrderInvoiceDeliveryFragment hotelOrderInvoiceDeliveryFragment = new HotelOrderInvoiceDeliveryFragment();
        hotelOrderInvoiceDeliveryFragment.setArguments(bundle);
        return hotelOrderInvoiceDeliveryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PageCode = "hotel_invoice_distribution";
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // With a null root, the layout's own root layout parameters are not applied to a parent
        // here.
        View view = layoutInflater.inflate(R.layout.hotel_order_invoice_delivery, null);
        this.listView = (ListView) view.findViewById(R.id.dilivery_list);
        // Single choice, so only one delivery mode row shows as checked at a time.
        this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        this.listView.setAdapter(new InvoiceDeliveryAdapter(this));
        this.listView.setOnItemClickListener(this);
        this.titleView = (CtripTitleView) view.findViewById(R.id.hotel_order_invice_delivery_title);
        this.titleView.setOnTitleClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        CtripActionLogUtil.logCode("c_item");
        // Rows are expected to be CheckedTextViews tagged with their model. If the tag is missing
        // or of another type, selectedModel keeps its earlier value, so the preselected mode is
        // reported again.
        if (((CheckedTextView) view).getTag() != null && (((CheckedTextView) view).getTag() instanceof HotelInvoiceDeliveryModeInformationModel)) {
            this.selectedModel = (HotelInvoiceDeliveryModeInformationModel) ((CheckedTextView) view).getTag();
        }
        if (this.selectedModel != null) {
            // The listener has no null check, so setSelectionListener must be called before any
            // row can be clicked.
            this.listener.onDeliverySelected(this.selectedModel, null);
        }
        // Close this picker once a delivery mode has been chosen
        if (getActivity() != null) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                ((CtripBaseFragmentV2) fragmentManager.findFragmentByTag("hotel_order_invoice_delivery")).dismissSelf();
            }
        }
    }

    @Override
    public void onLogoClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onButtonClick(View view) {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    /**
     * A null list leaves the current list in place. selectedModel is always overwritten, even with
     * null, which clears any preselection.
     */
    public void setDeliveryData(ArrayList<HotelInvoiceDeliveryModeInformationModel> deliveryModes, HotelInvoiceDeliveryModeInformationModel selectedModel) {
        if (deliveryModes != null) {
            this.deliveryModes = deliveryModes;
        }

        this.selectedModel = selectedModel;
    }

    public void setSelectionListener(DeliverySelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Told the delivery mode picked in this list. This page has no invoice details of its own to
     * pass, so infoModel comes as null from here.
     */
    public interface DeliverySelectionListener {
        void onDeliverySelected(HotelInvoiceDeliveryModeInformationModel model, InvoiceInformationModel infoModel);
    }
}
