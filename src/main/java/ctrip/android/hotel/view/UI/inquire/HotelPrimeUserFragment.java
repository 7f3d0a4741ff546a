/*
 * Shows a member-benefit popup as a fragment, filled from a HotelPrimeVipPopupInfo that
 * newInstance stores before any view exists. When the view is created, onViewCreated builds a
 * PrimeViewHolder, binds its views and then binds the stored info into them. The info's booking
 * keyword and link URL ride on the buttons as view tags, and onClick reads them back. The booking
 * button hands its keyword to the listener set through setOnGotoBookListener; the booking and
 * close buttons then reset the host activity's flag, ask it to show its recommendation and dismiss
 * this fragment.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelPrimeVipPopupInfo;
import ctrip.android.hotel.view.UI.inquire.popupwindows.GotoBookListener;
import ctrip.android.hotel.view.common.drawable.DrawableFactory;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

/**
 * One onClick method serves the close, booking and link buttons, which are told apart by view id.
 */
public class HotelPrimeUserFragment extends CtripServiceFragment implements View.OnClickListener {



    /**
     * The info is held in a plain field rather than in the fragment arguments, so it must be
     * supplied here before the view is created.
     */
    public static HotelPrimeUserFragment newInstance(HotelPrimeVipPopupInfo info){
        // When ASMUtils returns an interface for this key and index, the call is handed to it and
        // the body below is skipped; every method in this file starts with such a guard.
        if(ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 1) != null) {
            return (HotelPrimeUserFragment) ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 1).accessFunc(1, new Object[]{info}, null);
        }
        HotelPrimeUserFragment fragment = new HotelPrimeUserFragment();
        fragment.setInfo(info);
        return fragment;
    }

    /**
     * Read once, in onViewCreated; when null, bindData returns at once and the inflated views keep
     * their layout defaults.
     */
    private HotelPrimeVipPopupInfo  vipInfo;

    private void setInfo(HotelPrimeVipPopupInfo  info){
        if(ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 2) != null) {
            ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 2).accessFunc(2, new Object[]{info}, this);
            return;
        }
        vipInfo = info;
    }

    /**
     * Declared as an inner class so it can call getActivity and pass the enclosing fragment as the
     * click listener.
     */
    private class PrimeViewHolder {

        private TextView memberInfoText;
        private ImageView discountIconView;
        private TextView savingsText;
        private TextView descText;
        private ImageView iconsView;
        private View closeView;
        private View goBookView;

        /**
         * Receives either the downloaded background bitmap or, if loading fails, a white fill.
         */
        private View contentRootView;

        private View discountInfoRoot;
        private TextView iKnowView;

        /**
         * Returns false when the fragment is detached or its activity is finishing; the
         * asynchronous image callback checks it before touching views.
         */
        private boolean isActivityAlive() {
            if(ASMUtils.getInterface("f0bbbd415aad8e3cdb38917befeacef6", 1) != null) {
                return (Boolean) ASMUtils.getInterface("f0bbbd415aad8e3cdb38917befeacef6", 1).accessFunc(1, new Object[0], this);
            }
            if (null == getActivity())
                return false;
            return !getActivity().isFinishing();
        }

        /**
         * Must run before bindData, which dereferences every field assigned here.
         */
        public void bindViews(View rootView) {
            if(ASMUtils.getInterface("f0bbbd415aad8e3cdb38917befeacef6", 2) != null) {
                ASMUtils.getInterface("f0bbbd415aad8e3cdb38917befeacef6", 2).accessFunc(2, new Object[]{rootView}, this);
                return;
            }
            memberInfoText = (TextView) rootView.findViewById(R.id.user_special_info);
            discountIconView = (ImageView) rootView.findViewById(R.id.prime_discount_info);
            savingsText = (TextView) rootView.findViewById(R.id.discount_save_info);
            descText = (TextView) rootView.findViewById(R.id.prime_desc);
            iconsView = (ImageView) rootView.findViewById(R.id.prime_info_icons);
            closeView = rootView.findViewById(R.id.close);
            goBookView = rootView.findViewById(R.id.go_book);
            contentRootView = rootView.findViewById(R.id.contentRootView);
            discountInfoRoot = rootView.findViewById(R.id.discount_info_root);
            iKnowView = (TextView) rootView.findViewById(R.id.i_know);

            Drawable builder = DrawableFactory.getSlodWhiteStrokeB18038Drawable();
            goBookView.setBackgroundDrawable(builder);
        }

        public void bindData(final HotelPrimeVipPopupInfo info) {
            if(ASMUtils.getInterface("f0bbbd415aad8e3cdb38917befeacef6", 3) != null) {
                ASMUtils.getInterface("f0bbbd415aad8e3cdb38917befeacef6", 3).accessFunc(3, new Object[]{info}, this);
                return;
            }
            // Both early returns skip the click listeners as well, so with no info or a memberType
            // of zero or less none of the buttons responds.
            if (info == null) {
                return;
            }
            if (info.memberType <= 0) {
                return;
            }
            // The background is fetched as a raw bitmap and applied to the content root, since the
            // root is not an ImageView that could be handed to displayImage.
            CtripImageLoader.getInstance()
                    .loadBitmap(info.imgBackground2, new ImageLoadListener() {
                        @Override
                        public void onLoadingStarted(String s, ImageView imageView) {
                            if(ASMUtils.getInterface("3c98359246fed97e2adb8955eb6162da", 1) != null) {
                                ASMUtils.getInterface("3c98359246fed97e2adb8955eb6162da", 1).accessFunc(1, new Object[]{s, imageView}, this);
                                return;
                            }
                        }

                        @Override
                        public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
                            if(ASMUtils.getInterface("3c98359246fed97e2adb8955eb6162da", 2) != null) {
                                ASMUtils.getInterface("3c98359246fed97e2adb8955eb6162da", 2).accessFunc(2, new Object[]{s, imageView, throwable}, this);
                                return;
                            }
                            // A failed download still leaves the popup readable on a white
                            // background.
                            contentRootView.setBackgroundColor(Color.parseColor("#ffffff"));
                        }

                        @Override
                        public void onLoadingComplete(String s, ImageView imageView, Bitmap bitmap) {
                            if(ASMUtils.getInterface("3c98359246fed97e2adb8955eb6162da", 3) != null) {
                                ASMUtils.getInterface("3c98359246fed97e2adb8955eb6162da", 3).accessFunc(3, new Object[]{s, imageView, bitmap}, this);
                                return;
                            }
                            // The view may be gone by the time the download completes, so the
                            // activity check comes first; a null bitmap leaves the background
                            // unchanged.
                            if (isActivityAlive() &&  null != bitmap) {

                                Drawable drawable = new BitmapDrawable(bitmap);
                                // Bounds of 305 by 380 dp are converted to pixels for the current
                                // screen density.
                                drawable.setBounds(0,0, DeviceInfoUtil.getPixelFromDip(305f), DeviceInfoUtil.getPixelFromDip(380f));
                                contentRootView.setBackgroundDrawable(drawable);
                            }
                        }
                    });

            // These two images are loaded straight into their ImageViews by the image loader.
            CtripImageLoader.getInstance().displayImage(info.imgDiscount2, discountIconView);
            CtripImageLoader.getInstance().displayImage(info.imgIcons, iconsView);
            // Null or empty text is shown as an empty string rather than passed to setText.
            memberInfoText.setText(StringUtil.emptyOrNull(info.memberInfo) ? "" : info.memberInfo);
            savingsText.setText(StringUtil.emptyOrNull(info.preSavingsText) ? "" : info.preSavingsText);
            // INVISIBLE rather than GONE keeps the space of the savings line, so the layout does
            // not shift when it is absent.
            savingsText.setVisibility(StringUtil.emptyOrNull(info.preSavingsText) ? View.INVISIBLE : View.VISIBLE);
            descText.setText(buildNoticeText(descText.getContext()));

            closeView.setOnClickListener(HotelPrimeUserFragment.this);
            goBookView.setOnClickListener(HotelPrimeUserFragment.this);
            iKnowView.setOnClickListener(HotelPrimeUserFragment.this);
            // The tags carry the payload for onClick: the link button holds the privilege URL and
            // the booking button holds the search keyword.
            iKnowView.setTag(info.memberPrivilegeUrl);
            goBookView.setTag(info.keySearch);
            iKnowView.setText(!TextUtils.isEmpty(info.h5UrlText2) ? info.h5UrlText2 : "");
        }

        /**
         * Joins three fixed text pieces that share the same text style into one builder; only the
         * flag of the last piece differs, so text appended after it does not inherit the span.
         */
        private SpannableStringBuilder buildNoticeText(Context context) {
            if(ASMUtils.getInterface("f0bbbd415aad8e3cdb38917befeacef6", 4) != null) {
                return (SpannableStringBuilder) ASMUtils.getInterface("f0bbbd415aad8e3cdb38917befeacef6", 4).accessFunc(4, new Object[]{context}, this);
            }
            SpannableStringBuilder sb = new SpannableStringBuilder();
            SpannableString txtSp = HotelUtils.makeSpannable(context, "*具体以酒店详情页说明为准，您可前往 ", R.style.text_10_999999, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString linkSp = HotelUtils.makeSpannable(context, "「我的酒店」-「我的权益」", R.style.text_10_999999, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString linkSp2 = HotelUtils.makeSpannable(context, "中查看", R.style.text_10_999999, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(txtSp);
            sb.append(linkSp);
            sb.append(linkSp2);
            return sb;
        }
    }

    /**
     * Created in onViewCreated and kept so the bound views stay referenced while the fragment
     * lives.
     */
    private PrimeViewHolder   viewHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 3) != null) {
            ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 3).accessFunc(3, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 4) != null) {
            return (View) ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 4).accessFunc(4, new Object[]{inflater, container, savedInstanceState}, this);
        }
        final View rootView =  inflater.inflate(R.layout.hotel_prime_user_fragment_layout, container,false);
        // Setting a listener, even null, makes the root clickable, so taps on empty areas of the
        // popup are consumed here instead of reaching the views beneath it.
        rootView.setOnClickListener(null);
        return  rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if(ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 5) != null) {
            ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 5).accessFunc(5, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first and then data, because bindData writes into the fields bindViews
        // assigns.
        viewHolder = new PrimeViewHolder();
        viewHolder.bindViews(view);
        viewHolder.bindData(vipInfo);
    }

    @Override
    public void onClick(View view) {
        if(ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 6) != null) {
            ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 6).accessFunc(6, new Object[]{view}, this);
            return;
        }
        // Rapid repeated taps are dropped, so a keyword is not sent twice and the dismissal does
        // not run twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        final int id = view.getId();
        // Booking notifies the listener and then closes; the link button opens its page and leaves
        // the popup open; close only dismisses.
        if (id == R.id.go_book) {
            notifyGotoBook(view.getTag());
            resetAndDismiss();
        }else if(id == R.id.i_know){
            openH5Page(view.getTag());
        }else if(id == R.id.close){
            resetAndDismiss();
        }
    }

    /**
     * Only a String tag reaches the listener, and nothing happens when no listener has been set.
     */
    private void notifyGotoBook(Object keyword){
        if(ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 7) != null) {
            ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 7).accessFunc(7, new Object[]{keyword}, this);
            return;
        }
        if(gotoBookListener != null && keyword != null && keyword instanceof String){
            gotoBookListener.onGotoBook(keyword.toString());
        }
    }

    /**
     * The tag holds the privilege URL bound in bindData; a null or non-String tag ends the call
     * without opening anything.
     */
    private void openH5Page(Object keyword){
        if(ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 8) != null) {
            ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 8).accessFunc(8, new Object[]{keyword}, this);
            return;
        }
        if(keyword == null || !(keyword instanceof String)){
            return ;
        }
        final String url = keyword.toString();
        // Opening needs an activity context, so a detached fragment skips the page.
        if(getActivity() != null){
            CtripH5Manager.openUrl(getActivity(), url , "");
        }
    }

    /**
     * Used by both the booking and the close path, so either way out restores the host screen's
     * state the same way.
     */
    private void resetAndDismiss(){

        if(ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 9) != null) {
            ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 9).accessFunc(9, new Object[0], this);
            return;
        }

        // Only a HotelInquireActivity host gets its hasInitialized flag cleared and is asked to
        // show its recommendation; any other host is just dismissed.
        if(getActivity() != null && (getActivity() instanceof HotelInquireActivity)){
            ((HotelInquireActivity)getActivity()).hasInitialized = false;
            ((HotelInquireActivity)getActivity()).showRecommendIfReady();
        }
        if(getActivity() != null){
            dismissSelf();
        }

    }

    /**
     * Receives the booking keyword from notifyGotoBook; while it is null, the booking button still
     * dismisses the popup but reports nothing.
     */
    private GotoBookListener    gotoBookListener;

    /**
     * Should be called before the user can tap the booking button, since the keyword is only
     * delivered to a listener already set.
     */
    public void setOnGotoBookListener(GotoBookListener listener){
        if(ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 10) != null) {
            ASMUtils.getInterface("ec173fa1699cea459db1e3dc01a99027", 10).accessFunc(10, new Object[]{listener}, this);
            return;
        }
        gotoBookListener = listener;
    }
}
