/*
 * Shows a visa information card in the list, with an icon, a title and a description. isAvailable
 * needs a non-empty icon URL and a scenario id that has not been dismissed. bindData shows the
 * card and starts the icon load, then fills the title and description; after that, fitTitle moves
 * any title overflow into the description view. When the icon loads, the image listener scales it
 * to screen width; when the load fails, it hides the whole card. A tap on the card opens visa
 * details from the model's visaModel list, and a close tap hides the card and passes its scenario
 * id to addDismissedId.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.graphics.Bitmap;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

public class VisaInfoModule extends InsertViewHolder {

    @Override
    public boolean isAvailable(HotelScenarioViewModel viewModel) {
        if (ASMUtils.getInterface("5e6033f056d91d809f74812f8046b024", 1) != null) {
            return (boolean) ASMUtils.getInterface("5e6033f056d91d809f74812f8046b024", 1).accessFunc(1, new Object[]{viewModel}, this);
        }
        // An incomplete model chain makes the card unavailable instead of throwing.
        if ((viewModel == null || viewModel.scenarioModel == null || viewModel.scenarioModel.viewModel == null)) {
            return false;
        }
        // Examples: an empty icon gives false; an icon with a dismissed id gives false; an icon
        // with an id that is not dismissed gives true.
        return !(StringUtil.emptyOrNull(viewModel.scenarioModel.viewModel.icon)
                || isDismissed(viewModel.getScenarioId()));
    }

    @Override
    public void onDataChanged(HotelScenarioViewModel viewModel) {
        if (ASMUtils.getInterface("5e6033f056d91d809f74812f8046b024", 2) != null) {
            ASMUtils.getInterface("5e6033f056d91d809f74812f8046b024", 2).accessFunc(2, new Object[]{viewModel}, this);
            return;
        }
        if (viewModel == null
                || viewModel.scenarioModel == null) {
            return;
        }
        // Only scenarioModel.scenarioId "4-3" sets cacheBean.isShowProp, and only to true; this
        // class never clears it.
        if (cacheBean != null && "4-3".equals(viewModel.scenarioModel.scenarioId)) {
            cacheBean.isShowProp = true;
        }
    }

    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("5e6033f056d91d809f74812f8046b024", 3) != null) {
            return (InsertItemHolder) ASMUtils.getInterface("5e6033f056d91d809f74812f8046b024", 3).accessFunc(3, new Object[0], this);
        }
        // Returns null without an inflater. Otherwise it inflates the layout detached and binds
        // the views once per holder.
        if (layoutInflater == null) {
            return null;
        }
        View view = layoutInflater.inflate(R.layout.hotel_list_visa_info_layout, null, false);
        VisaInfoHolder holder = new VisaInfoHolder();
        holder.bindView(view);
        return holder;
    }

    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("5e6033f056d91d809f74812f8046b024", 4) != null) {
            return (String) ASMUtils.getInterface("5e6033f056d91d809f74812f8046b024", 4).accessFunc(4, new Object[0], this);
        }
        // Matches VisaInfoHolder.getKey, so the type key and the holder key are equal.
        return VisaInfoHolder.class.getName();
    }

    private class VisaInfoHolder implements InsertItemHolder {
        /**
         * The root view. It is tagged with this holder for visaClickListener and is shown or
         * hidden as a whole by bindData, the image listener and the close listener.
         */
        private View container;
        private ImageView imageView;

        private TextView titleView;
        private TextView descView;
        private View closeButton;
        private ImageView extImageView;
        /**
         * Saved on every bindData for the two click listeners.
         */
        private HotelScenarioViewModel model;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 1) != null) {
                return (String) ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 1).accessFunc(1, new Object[0], this);
            }
            return VisaInfoHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 2) != null) {
                return (View) ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 2).accessFunc(2, new Object[0], this);
            }
            return container;
        }

        public void bindView(View view) {
            if (ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 3) != null) {
                ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 3).accessFunc(3, new Object[]{view}, this);
                return;
            }
            if (view == null) {
                return;
            }
            container = view;
            // The listener and tag are set once per holder. The tag is how visaClickListener finds
            // the model of the most recent bind.
            container.setOnClickListener(visaClickListener);
            container.setTag(this);

            imageView = view.findViewById(R.id.list_visa_image);
            titleView = view.findViewById(R.id.list_visa_content_tv);
            descView = view.findViewById(R.id.list_visa_content_ext_tv);
            closeButton = view.findViewById(R.id.close_btn);
            extImageView = view.findViewById(R.id.list_visa_content_ext_iv);
        }

        @Override
        public void bindData(HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 4) != null) {
                ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 4).accessFunc(4, new Object[]{model}, this);
                return;
            }
            // Shown first, because on a reused holder a failed icon load or a close tap from an
            // earlier bind may have hidden the view.
            HotelUtils.setViewVisiblity(container, true);
            this.model = model;
            // The load is asynchronous: this call only starts it, and imageListener sets the
            // bitmap later.
            loadImage(imageView, model);
            bindTitle(model);
            bindDesc(model);
            // Must run after bindDesc, because it replaces the desc text and visibility with the
            // title overflow. In the other order, bindDesc would hide or overwrite that overflow.
            fitTitle(model);
            if (closeButton != null) {
                HotelUtils.setViewVisiblity(closeButton, true);
                closeButton.setTag(this);
                closeButton.setOnClickListener(closeClickListener);
            }
        }


        private void loadImage(ImageView imageView, HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 5) != null) {
                ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 5).accessFunc(5, new Object[]{imageView, model}, this);
                return;
            }
            if (imageView == null
                    || model == null
                    || model.scenarioModel == null
                    || model.scenarioModel.viewModel == null) {
                return;
            }
            if (StringUtil.emptyOrNull(model.scenarioModel.viewModel.icon)) {
                return;
            }
            String imageUrl = model.scenarioModel.viewModel.icon;
            // The ImageView is not passed to the loader; imageListener writes into the holder's
            // imageView field instead. imageOptions caches the result in memory and on disk.
            CtripImageLoader.getInstance().loadBitmap(imageUrl, imageOptions, imageListener);
        }

        private void bindTitle(HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 6) != null) {
                ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 6).accessFunc(6, new Object[]{model}, this);
                return;
            }
            // Hidden first so that a reused holder does not keep a previous title when the new one
            // is missing.
            HotelUtils.setViewVisiblity(titleView, false);
            if (titleView == null
                    || titleView.getContext() == null
                    || model == null
                    || model.scenarioModel == null
                    || model.scenarioModel.viewModel == null) {
                return;
            }
            if (StringUtil.emptyOrNull(model.scenarioModel.viewModel.title)) {
                return;
            }
            titleView.setText(model.scenarioModel.viewModel.title);
            HotelUtils.setViewVisiblity(titleView, true);
        }

        private void bindDesc(HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 7) != null) {
                ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 7).accessFunc(7, new Object[]{model}, this);
                return;
            }
            // Hidden first so that a reused holder does not keep a previous description when the
            // new one is missing.
            HotelUtils.setViewVisiblity(descView, false);
            if (descView == null || descView.getContext() == null
                    || model == null
                    || model.scenarioModel == null
                    || model.scenarioModel.viewModel == null) {
                return;
            }
            if (StringUtil.emptyOrNull(model.scenarioModel.viewModel.desc)) {
                return;
            }
            descView.setText(model.scenarioModel.viewModel.desc);
            HotelUtils.setViewVisiblity(descView, true);
        }

        // Splits a title too wide for its line: the fitting part stays in the title view, the rest goes to the desc view.
        private void fitTitle(HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 8) != null) {
                ASMUtils.getInterface("970165ee4d3f14b7e529f0393faba62a", 8).accessFunc(8, new Object[]{model}, this);
                return;
            }
            if (StringUtil.emptyOrNull(model.scenarioModel.viewModel.title)) {
                return;
            }
            TextPaint textPaint = titleView.getPaint();
            float titleWidth = textPaint.measureText(model.scenarioModel.viewModel.title);
            // Example: on a 1080 px screen where getPixelFromDip gives 297 for 19 + 80 and 168 for
            // 56, targetWidth = 1080 − 297 − 168 = 615.
            int targetWidth = DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(19 + 80) - DeviceUtil.getPixelFromDip(56);
            int titleLength = model.scenarioModel.viewModel.title.length();
            // The search starts one character short of the full title and shrinks the prefix by
            // one character per step.
            int targetIndex = titleLength - 1;
            // If the whole title fits, the title and desc views stay as bindTitle and bindDesc
            // left them.
            if (titleWidth > targetWidth) {
                while (true) {
                    if (targetIndex > titleLength) {
                        targetIndex = -1;
                        break;
                    }
                    // Example: a 20-character title measuring 800 px against 615 tests prefixes
                    // [0,19), [0,18) and so on. It stops at the first prefix that fits, say 15
                    // characters.
                    if (textPaint.measureText(model.scenarioModel.viewModel.title, 0, targetIndex) <= targetWidth) {
                        break;
                    }
                    targetIndex--;
                }
                // With targetIndex 15, the title view gets characters 0–14 and the desc view gets
                // 15–19. This replaces what bindDesc set and makes the desc view visible.
                String titleStr = model.scenarioModel.viewModel.title.substring(0, targetIndex);
                titleView.setText(titleStr);

                String descStr = model.scenarioModel.viewModel.title.substring(targetIndex, titleLength);
                descView.setText(descStr);
                HotelUtils.setViewVisiblity(descView, true);
            }
        }


        private final ImageLoadListener imageListener = new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String imageUri, ImageView view) {
                if (ASMUtils.getInterface("31d6b79839b45c356773409ee1aaa0b0", 1) != null) {
                    ASMUtils.getInterface("31d6b79839b45c356773409ee1aaa0b0", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, ImageView view, Throwable failedReason) {
                if (ASMUtils.getInterface("31d6b79839b45c356773409ee1aaa0b0", 2) != null) {
                    ASMUtils.getInterface("31d6b79839b45c356773409ee1aaa0b0", 2).accessFunc(2, new Object[]{imageUri, view, failedReason}, this);
                    return;
                }
                // A failed icon load hides the whole card, not only the image.
                HotelUtils.setViewVisiblity(container, false);
            }

            @Override
            public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                if (ASMUtils.getInterface("31d6b79839b45c356773409ee1aaa0b0", 3) != null) {
                    ASMUtils.getInterface("31d6b79839b45c356773409ee1aaa0b0", 3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                    return;
                }
                if (imageView.getContext() != null) {
                    int screenWidth = HotelUtils.getScreenSize(imageView.getContext()).screenWidth;
                    // Scales the height so the bitmap fills the screen width and keeps its aspect
                    // ratio. Multiplying before dividing keeps integer precision; for a 750×200
                    // image on a 1080 px screen, the height is 1080 * 200 / 750 = 288. The width
                    // parameter is left unchanged.
                    imageView.getLayoutParams().height = screenWidth * loadedImage.getHeight() / loadedImage.getWidth();
                    imageView.setImageBitmap(loadedImage);
                }
            }

        };

        /**
         * Created once per holder and reused for every icon load from that holder.
         */
        private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().
                cacheInMemory(true).
                cacheOnDisk(true).
        build();
    }


    private View.OnClickListener visaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("62bb8b9f668b9cf2cda43e92c03fdb52", 1) != null) {
                ASMUtils.getInterface("62bb8b9f668b9cf2cda43e92c03fdb52", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            // A null view or a view without a holder tag is ignored.
            if (v == null) {
                return;
            }
            Object tag = v.getTag();
            if (!(tag instanceof VisaInfoHolder)) {
                return;
            }
            // Navigation needs the activity, so the click does nothing without one.
            if (activity == null) {
                return;
            }
            VisaInfoHolder holder = (VisaInfoHolder) tag;
            // Returns without navigating when the model is missing or the visa list is empty.
            if (holder.model == null
                    || holder.model.scenarioModel.viewModel == null
                    || holder.model.scenarioModel.viewModel == null
                    || holder.model.scenarioModel.visaModel.size() == 0) {
                return;
            }
            UBTLogUtil.logDevTrace("hotel_list_page_visa", null);
            // The detail page receives the visa list and the model's title and desc joined with no
            // separator. These come from the model, not from the views that fitTitle may have
            // split.
            HotelUtils.gotoVisaDetail(holder.model.scenarioModel.visaModel, holder.model.scenarioModel.viewModel.title + holder.model.scenarioModel.viewModel.desc);

        }
    };

    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("c1a53b45dbc29912608e34e959836377", 1) != null) {
                ASMUtils.getInterface("c1a53b45dbc29912608e34e959836377", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (v == null) {
                return;
            }
            Object tag = v.getTag();
            if (!(tag instanceof VisaInfoHolder)) {
                return;
            }

            VisaInfoHolder holder = (VisaInfoHolder) tag;
            // The card is hidden at once, and bindData shows it again only if this holder is bound
            // anew. isAvailable checks the id recorded below with isDismissed.
            HotelUtils.setViewVisiblity(holder.container, false);
            // Without a model or with an empty scenario id, nothing is recorded and only the
            // current view is hidden.
            if (holder.model != null && !StringUtil.emptyOrNull(holder.model.getScenarioId())) {
                addDismissedId(holder.model.getScenarioId());
            }

        }
    };
}
