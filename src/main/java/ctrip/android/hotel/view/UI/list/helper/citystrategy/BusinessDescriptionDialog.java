/*
 * Shows a hotel-list dialog fragment that fills a title, an HTML description, an optional rounded
 * image and two dismiss targets from a BusinessInfo set beforehand. The layout is inflated in
 * onCreateView; onViewCreated stores the root view and calls addFloatingBackground, which binds
 * every child view and then styles the content container. setData must run before the view is
 * created, because binding reads the data field only once and is skipped when it is null. Every
 * method first asks ASMUtils for an interface under a fixed key and index; when one exists, the
 * call is handed to accessFunc and the method's own body is skipped.
 */
package ctrip.android.hotel.view.UI.list.helper.citystrategy;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.common.drawable.DrawableFactory;
import ctrip.android.hotel.view.common.view.HotelBaseFragment;
import ctrip.android.hotel.view.common.widget.HotelCornerImageView;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

public class BusinessDescriptionDialog extends HotelBaseFragment {

    private View rootView;
    /**
     * Stays null until setData is called; while it is null, addFloatingBackground returns without
     * binding anything.
     */
    private BusinessInfo data;
    /**
     * Built once per dialog and reused by bindImage, so the loaded image is cached both on disk
     * and in memory.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .build();

    /**
     * Plain holder with public fields; each bind step checks its own field and copes with it being
     * null or empty.
     */
    public static class BusinessInfo {
        public String title;
        public String description;
        public String imageUrl;
    }

    /**
     * Only stores the reference and does not rebind, so data set after onViewCreated has already
     * run is never shown.
     */
    public void setData(BusinessInfo data) {
        if (ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 1) != null) {
            ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 1).accessFunc(1, new Object[]{data}, this);
            return;
        }
        this.data = data;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 3) != null) {
            return (View) ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 3).accessFunc(3, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // Inflated with no parent and not attached; the returned view becomes the fragment's root,
        // and layout params on the XML root are not resolved against any parent.
        return inflater.inflate(R.layout.hotel_list_business_description_dialog, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 4) != null) {
            ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 4).accessFunc(4, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Kept before binding, because each bind method finds its child views through rootView.
        rootView = view;
        addFloatingBackground();
    }

    private void addFloatingBackground() {
        if (ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 5) != null) {
            ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Skips all binding if setData was not called in time or the view is missing, leaving the
        // layout as inflated.
        if (data == null || rootView == null) {
            return;
        }
        // The text, buttons and image are bound first, and the container background is applied
        // last.
        bindTitle();
        bindDescription();
        bindCloseButton();
        bindDividerButton();
        bindImage();
        removeFloatingBackground();
    }

    private void removeFloatingBackground() {
        if (ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 6) != null) {
            ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 6).accessFunc(6, new Object[0], this);
            return;
        }
        View container = rootView.findViewById(R.id.content_container);
        // Without a content_container in the layout, no background is applied.
        if (container == null) {
            return;
        }
        // The container's background is replaced with DrawableFactory style 17.
        container.setBackgroundDrawable(DrawableFactory.getDrawableStyle17());
    }

    private void bindTitle() {
        if (ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 7) != null) {
            ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 7).accessFunc(7, new Object[0], this);
            return;
        }
        View view = rootView.findViewById(R.id.title);
        // A missing view, or one that is not a TextView, is skipped rather than cast.
        if (!(view instanceof TextView)) {
            return;
        }
        // An empty or null title leaves whatever text the layout already has.
        if (StringUtil.emptyOrNull(data.title)) {
            return;
        }
        ((TextView) view).setText(data.title);
    }

    private void bindDescription() {
        if (ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 8) != null) {
            ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 8).accessFunc(8, new Object[0], this);
            return;
        }
        View view = rootView.findViewById(R.id.description);
        if (!(view instanceof TextView)) {
            return;
        }
        if (StringUtil.emptyOrNull(data.description)) {
            return;
        }
        Spanned text;
        // If fromHtml throws on this input, the raw string is shown unstyled instead of failing
        // the bind.
        try {
            text = Html.fromHtml(data.description);
        } catch (Exception ignored) {
            text = new SpannableString(data.description);
        }
        ((TextView) view).setText(text);
    }

    private void bindCloseButton() {
        if (ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 9) != null) {
            ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // The same id is looked up again on the next line, so this check only guards against a
        // layout without the button.
        if (rootView.findViewById(R.id.close_btn) == null) {
            return;
        }
        rootView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("e57877043551f4c9db29e7055be03e3e", 1) != null) {
                    ASMUtils.getInterface("e57877043551f4c9db29e7055be03e3e", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                dismissSelf();
            }
        });
    }

    private void bindDividerButton() {
        if (ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 10) != null) {
            ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 10).accessFunc(10, new Object[0], this);
            return;
        }
        if (rootView.findViewById(R.id.divider_block) == null) {
            return;
        }
        // Tapping the divider block also calls dismissSelf, just like the close button.
        rootView.findViewById(R.id.divider_block).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("7bad4dd521693f2f290618ec9f1c0a65", 1) != null) {
                    ASMUtils.getInterface("7bad4dd521693f2f290618ec9f1c0a65", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                dismissSelf();
            }
        });
    }


    private void bindImage() {
        if (ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 11) != null) {
            ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 11).accessFunc(11, new Object[0], this);
            return;
        }
        View view = rootView.findViewById(R.id.image);
        // Must be a HotelCornerImageView, since setCorners below is specific to that class.
        if (!(view instanceof HotelCornerImageView)) {
            return;
        }
        HotelCornerImageView imageView = (HotelCornerImageView) view;
        if (StringUtil.emptyOrNull(data.imageUrl)) {
            // With no URL the image is removed with GONE, so it takes up no layout space.
            imageView.setVisibility(View.GONE);
        } else {
            CtripImageLoader.getInstance().displayImage(data.imageUrl, imageView, imageOptions);
            // The pixel value returned for 4 dip is used as the radius on all four corners.
            int pixel = DeviceUtil.getPixelFromDip(4.0F);
            imageView.setCorners(pixel, pixel, pixel, pixel);
        }
    }

    @Override
    public void onViewCreateCompleted() {
        // Override whose own body does no work; only the ASMUtils route can act here.
        if (ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 2) != null) {
            ASMUtils.getInterface("508c66ab76918299edfbb64c3900efc7", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // do nothing
    }
}
