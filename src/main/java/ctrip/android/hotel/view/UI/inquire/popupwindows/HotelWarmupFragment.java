/*
 * Shows a promotion warmup popup built from a HotelPromotionWrapInfo that newInstance stores in
 * the arguments under "data". onViewCreated reads it back and fills the banner, description and
 * action button. It stores the button's redirect type, URL and keyword in a ButtonTag set as the
 * view's tag. One onClick handles the root, the close icon and the button: type 2 passes the
 * keyword to the GotoBookListener, types 1 and 3 open the market URL in an H5 page, and every
 * handled path ends in closeWarmup. closeWarmup tells a HotelInquireActivity host to show
 * recommendations before dismissing.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelPromotionWrapInfo;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

public class HotelWarmupFragment extends CtripServiceFragment implements View.OnClickListener {

    /**
     * The info goes into the arguments bundle, which the fragment framework keeps across
     * recreation, unlike plain fields; it must be Serializable to be stored there.
     */
    public static HotelWarmupFragment newInstance(HotelPromotionWrapInfo info) {
        if (ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 1) != null) {
            return (HotelWarmupFragment) ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 1).accessFunc(1, new Object[]{info}, null);
        }
        HotelWarmupFragment warmupFragment = new HotelWarmupFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", info);
        warmupFragment.setArguments(args);

        return warmupFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 2) != null) {
            return (View) ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 2).accessFunc(2, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // Passing container with false gives the root its layout params without attaching it,
        // leaving that to the fragment framework.
        return inflater.inflate(R.layout.hotel_warmup_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 3) != null) {
            ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 3).accessFunc(3, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // If the arguments lack a HotelPromotionWrapInfo, nothing is bound and no click listeners
        // are set, so neither the root nor the close icon can close the popup.
        if (getArguments() != null && getArguments().getSerializable("data") instanceof HotelPromotionWrapInfo) {
            final HotelPromotionWrapInfo data = (HotelPromotionWrapInfo) getArguments().getSerializable("data");

            bindBanner(view, data);
            bindDescription(view, data);
            bindButton(view, data);
            setClickListeners(view);
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 4) != null) {
            ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 4).accessFunc(4, new Object[]{v}, this);
            return;
        }
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // Both the root and the close icon only close the popup. The two checks are separate ifs,
        // but an id can match at most one of them.
        if (v.getId() == R.id.warmup_rootview || v.getId() == R.id.close) {
            closeWarmup();
        }
        // A button whose tag is not a ButtonTag does nothing. With redirectType 2 and a non-empty
        // keyword, the listener is notified and the popup closes. With 1 or 3, marketUrl opens and
        // the popup closes. With any other type, the popup just closes.
        if (v.getId() == R.id.operate && v.getTag() instanceof ButtonTag) {
            ButtonTag buttonTag = (ButtonTag) v.getTag();
            if (buttonTag.redirectType == 2) {
                notifyGotoBook(buttonTag.keyWord);
            }
            if (buttonTag.redirectType == 1 || buttonTag.redirectType == 3) {
                openH5Page(buttonTag.marketUrl);
            }

            closeWarmup();
        }
    }

    private void bindBanner(View ownerView, HotelPromotionWrapInfo data) {
        if (ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 5) != null) {
            ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 5).accessFunc(5, new Object[]{ownerView, data}, this);
            return;
        }
        if (ownerView == null) {
            return;
        }
        if (data == null) {
            return;
        }
        final ImageView banner = ownerView.findViewById(R.id.banner_area);
        // Hidden when picUrl is empty, yet displayImage is still called with that value.
        banner.setVisibility(StringUtil.isEmpty(data.picUrl) ? View.GONE : View.VISIBLE);
        CtripImageLoader.getInstance().displayImage(data.picUrl, banner);
    }

    private void bindDescription(View ownerView, HotelPromotionWrapInfo data) {
        if (ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 6) != null) {
            ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 6).accessFunc(6, new Object[]{ownerView, data}, this);
            return;
        }
        if (ownerView == null) {
            return;
        }
        if (data == null) {
            return;
        }
        final TextView desc = ownerView.findViewById(R.id.desc);
        // Same rule as the banner: an empty description hides the view, and the text is set
        // regardless.
        desc.setVisibility(StringUtil.isEmpty(data.description) ? View.GONE : View.VISIBLE);
        desc.setText(data.description);
    }

    private void bindButton(View ownerView, HotelPromotionWrapInfo data) {
        if (ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 7) != null) {
            ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 7).accessFunc(7, new Object[]{ownerView, data}, this);
            return;
        }
        if (ownerView == null) {
            return;
        }
        if (data == null) {
            return;
        }
        final TextView operate = ownerView.findViewById(R.id.operate);
        // An empty buttonText hides the button, but its background, tag and listener are still
        // set.
        operate.setVisibility(StringUtil.isEmpty(data.buttonText) ? View.GONE : View.VISIBLE);
        operate.setText(data.buttonText);
        // A solid drawable built from this color and corner radius replaces any background from
        // the layout.
        operate.setBackground(HotelDrawableUtils.build_solid_radius("#ff7138", 100.0F));

        // The redirect data travels with the view as its tag, so onClick can act on it without
        // keeping the data in a field.
        ButtonTag buttonTag = new ButtonTag();
        buttonTag.marketUrl = data.marketUrl;
        buttonTag.redirectType = data.pageRedirectType;
        buttonTag.keyWord = data.keyWord;
        operate.setTag(buttonTag);
        operate.setOnClickListener(this);
    }

    /**
     * Plain holder for the button's redirect fields; as a non-static inner class, each instance
     * also references this fragment.
     */
    class ButtonTag {
        public String marketUrl;
        public int redirectType;
        public String keyWord;
    }

    private void setClickListeners(View ownerView) {
        if (ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 8) != null) {
            ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 8).accessFunc(8, new Object[]{ownerView}, this);
            return;
        }
        if (ownerView == null) {
            return;
        }
        // Clicks on the root close the popup as well, through onClick's root id check.
        ownerView.setOnClickListener(this);
        ownerView.findViewById(R.id.close).setOnClickListener(this);
    }

    private void closeWarmup() {
        if (ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 9) != null) {
            ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // The host is reset and asked for recommendations even when the activity is finishing;
        // only the dismiss below is skipped then.
        if (getActivity() != null && getActivity() instanceof HotelInquireActivity) {
            ((HotelInquireActivity) getActivity()).hasInitialized = false;
            ((HotelInquireActivity) getActivity()).showRecommendIfReady();
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        dismissSelf();
    }

    private void notifyGotoBook(String keyword) {
        if (ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 10) != null) {
            ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 10).accessFunc(10, new Object[]{keyword}, this);
            return;
        }
        // The keyword is dropped silently if no listener was set or the keyword is empty.
        if (gotoBookListener != null && !StringUtil.isEmpty(keyword)) {
            gotoBookListener.onGotoBook(keyword);
        }
    }

    private void openH5Page(String url) {
        if (ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 11) != null) {
            ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 11).accessFunc(11, new Object[]{url}, this);
            return;
        }
        // Nothing opens without a live, non-finishing activity and a non-empty url.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }

        CtripH5Manager.openUrl(getActivity(), url, "");
    }

    /**
     * Set through setOnGotoBookListener and kept only in this field, not in the arguments, so a
     * new instance starts without it.
     */
    private GotoBookListener gotoBookListener;

    public void setOnGotoBookListener(GotoBookListener listener) {
        if (ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 12) != null) {
            ASMUtils.getInterface("fe6216c2d15b199613c4f62c9b777452", 12).accessFunc(12, new Object[]{listener}, this);
            return;
        }
        gotoBookListener = listener;
    }
}
