/*
 * Builds and shows a bottom popup of selling points whose content comes from a JSON string stored
 * locally under a fixed ID. The constructor first loads the model: getHotelSellingPointModel reads
 * the string, and parseSellingPointModel picks one JSON section and fills a SellingPointModel. For
 * a positive mode it then inflates the layout and adds, for each item, an optional title view and
 * one or more subtitle views. showPopWindow dims the host activity by adding a translucent black
 * drawable to its root overlay and shows the window at the bottom, and dismiss clears that overlay
 * before closing. Each method first asks ASMUtils for a handler under its own index and, when one
 * is returned, hands the call to it and skips its own body.
 */
package ctrip.android.hotel.view.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelSellingPointPopUpWindow extends PopupWindow {

    /**
     * Possible mode values; any positive mode builds the content, and the constructor does not
     * tell these three apart.
     */
    public static final int FROM_DETAIL = 0x1;
    public static final int FROM_ORDER = 0x2;
    public static final int FROM_INQUIRE = 0x3;

    private View contentView;
    private int displayMode = 0;
    private Context context;
    private Activity activity;
    private SellingPointModel model;
    /**
     * When true, the flight-hotel JSON section is used regardless of isOverSea.
     */
    private boolean isFlightHotel = false;// for flightHotel

    public HotelSellingPointPopUpWindow(Context context, int mode, boolean isOverSea) {
        this(context, mode, isOverSea, false);
    }

    /**
     * The activity is stored only after the chained constructor returns. showPopWindow and dismiss
     * need it for the dimming overlay and as the anchor view; without it no dimming happens.
     */
    public HotelSellingPointPopUpWindow(Context contex, Activity activity, int mode, boolean isOverSea) {
        this(contex, mode, isOverSea, false);
        this.activity = activity;
    }

    /**
     * @param isFlightHotel set true if from flightHotel
     */
    public HotelSellingPointPopUpWindow(Context context, int mode, boolean isOverSea, boolean isFlightHotel) {
        this.context = context;
        this.isFlightHotel = isFlightHotel;
        // The model must exist before buildContentView runs, since the view reads its image URL
        // and items.
        this.model = getHotelSellingPointModel(isOverSea);
        this.displayMode = mode;
        // A mode of zero or below leaves the window without content, width or touch settings.
        if (displayMode > 0) {//0 for no display
            setContentView(buildContentView());
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
        }
    }

    @Override
    public void dismiss() {
        if (ASMUtils.getInterface("17c28aeb9eba05ded038e4e056267880", 6) != null) {
            ASMUtils.getInterface("17c28aeb9eba05ded038e4e056267880", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Clearing the overlay removes every drawable on it, including the dim layer added in
        // showPopWindow, so the screen is no longer darkened after closing.
        if (activity != null) {
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            rootView.getOverlay().clear();
        }
        super.dismiss();
    }

    private View buildContentView() {
        if (ASMUtils.getInterface("17c28aeb9eba05ded038e4e056267880", 1) != null) {
            return (View) ASMUtils.getInterface("17c28aeb9eba05ded038e4e056267880", 1).accessFunc(1, new Object[0], this);
        }
        // Inflated without a parent; the popup window supplies the container when it is shown.
        contentView = LayoutInflater.from(context).inflate(R.layout.hotel_order_selling_point_pop_window_peacock, null);
        HotelTitleView titleView = (HotelTitleView) contentView.findViewById(R.id.hotel_selling_title);
        if (titleView != null) {
            titleView.setHotelTitleClickListener(new HotelTitleView.OnHotelTitleClickListener() {
                @Override
                public void onTitleClick(View v) {
                    if (ASMUtils.getInterface("6a9356af6516981996fc644a2adb7ccf", 2) != null) {
                        ASMUtils.getInterface("6a9356af6516981996fc644a2adb7ccf", 2).accessFunc(2, new Object[]{v}, this);
                    }
                }

                @Override
                public void onLogoClick(View v) {
                    if (ASMUtils.getInterface("6a9356af6516981996fc644a2adb7ccf", 1) != null) {
                        ASMUtils.getInterface("6a9356af6516981996fc644a2adb7ccf", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    // Tapping the logo closes the popup through this class's dismiss, so the dim
                    // overlay is removed as well.
                    HotelSellingPointPopUpWindow.this.dismiss();
                }

                @Override
                public void onButtonClick(View v) {
                    if (ASMUtils.getInterface("6a9356af6516981996fc644a2adb7ccf", 3) != null) {
                        ASMUtils.getInterface("6a9356af6516981996fc644a2adb7ccf", 3).accessFunc(3, new Object[]{v}, this);
                    }
                }
            });
        }
        HotelScrollView mainScrollView = (HotelScrollView) contentView.findViewById(R.id.hotel_selling_sv);
        // Pulling the scroll content down closes the popup the same way as the logo does; pulling
        // up does nothing beyond the hook check.
        mainScrollView.setOnTouchListener(new HotelScrollView.OnTouchListener() {
            @Override
            public void onPullDown() {
                if (ASMUtils.getInterface("822bb119a28abfd1d4f444ce8fd5eba1", 1) != null) {
                    ASMUtils.getInterface("822bb119a28abfd1d4f444ce8fd5eba1", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                HotelSellingPointPopUpWindow.this.dismiss();
            }

            @Override
            public void onPullUp() {
                if (ASMUtils.getInterface("822bb119a28abfd1d4f444ce8fd5eba1", 2) != null) {
                    ASMUtils.getInterface("822bb119a28abfd1d4f444ce8fd5eba1", 2).accessFunc(2, new Object[0], this);
                }
            }
        });
        // The same loading icon is used while the image loads and when loading fails.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.hotel_detail_loading_icon)
                .showImageOnLoading(R.drawable.hotel_detail_loading_icon)
                .build();
        ImageView containImage = (ImageView) contentView.findViewById(R.id.container_image);
        CtripImageLoader.getInstance().displayImage(model.imageUrl, containImage, options);
        LinearLayout sellingPointContainer = (LinearLayout) contentView.findViewById(R.id.hotel_order_container);
        // Items are rendered in model order; an empty list leaves only the image and the title
        // bar.
        for (int itemIndex = 0; itemIndex < model.items.size(); itemIndex++) {
            SellingPointItemModel item = model.items.get(itemIndex);
            // A fresh params object per item gives each title a top gap taken from a dimension
            // resource. Subtitle views are added with the container's default params and get no
            // such gap.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.hotel_common_px_48);

            // An item whose title is empty or null gets no heading, only its subtitle lines.
            if (!TextUtils.isEmpty(item.title)) {
                View sellingPointTitleView = createTitleView(item.title);
                sellingPointContainer.addView(sellingPointTitleView, layoutParams);
            }
            // The subtitle is split on newline characters and each piece becomes its own view. For
            // example, "A\nB" yields two subtitle views, and an empty subtitle yields one empty
            // view because split returns a one-element array.
            String[] strs = item.subtitle.split("\\n");
            for (int i = 0; i < strs.length; i++) {
                sellingPointContainer.addView(createSubtitleView(strs[i]));
            }
        }
        return contentView;
    }

    private View createTitleView(String title) {
        if (ASMUtils.getInterface("17c28aeb9eba05ded038e4e056267880", 2) != null) {
            return (View) ASMUtils.getInterface("17c28aeb9eba05ded038e4e056267880", 2).accessFunc(2, new Object[]{title}, this);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_order_selling_point_pop_window_title_peacock, null);
        TextView titleTV = (TextView) view.findViewById(R.id.hotel_selling_point_maintitle);
        titleTV.setText(title);
        return view;
    }

    private View createSubtitleView(String subtitle) {
        if (ASMUtils.getInterface("17c28aeb9eba05ded038e4e056267880", 3) != null) {
            return (View) ASMUtils.getInterface("17c28aeb9eba05ded038e4e056267880", 3).accessFunc(3, new Object[]{subtitle}, this);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_order_selling_point_pop_window_subtitle_peacock, null);
        TextView subtitleTV = view.findViewById(R.id.hotel_selling_point_subtitle);
        subtitleTV.setText(subtitle);
        return view;
    }

    public class SellingPointItemModel implements Serializable {
        public String title = "";
        public String subtitle = "";
    }

    public class SellingPointModel implements Serializable {
        public String title = "";
        public String imageUrl = "";
        public String iconUrl = "";
        public ArrayList<SellingPointItemModel> items = new ArrayList<>();
    }


    /**
     * Synchronized on this window. It reads the stored remark string for a fixed request ID
     * through HotelDBUtils and parses it, so an empty model comes back when nothing is stored.
     */
    public synchronized SellingPointModel getHotelSellingPointModel(boolean isOverSea) {
        if (ASMUtils.getInterface("17c28aeb9eba05ded038e4e056267880", 4) != null) {
            return (SellingPointModel) ASMUtils.getInterface("17c28aeb9eba05ded038e4e056267880", 4).accessFunc(4, new Object[]{new Byte(isOverSea ? (byte) 1 : (byte) 0)}, this);
        }
        int requestID = 160666;
        String responseString = HotelDBUtils.getRemarkSpecialOfferByID(requestID, true);
        return parseSellingPointModel(responseString, isOverSea);
    }

    public void showPopWindow(View view) {
        if (ASMUtils.getInterface("17c28aeb9eba05ded038e4e056267880", 5) != null) {
            ASMUtils.getInterface("17c28aeb9eba05ded038e4e056267880", 5).accessFunc(5, new Object[]{view}, this);
            return;
        }
        // Without an activity, no dim layer is added and the window is anchored to the given view
        // instead of the decor view.
        if (activity != null) {
            // 获取屏幕和PopupWindow的相关属性
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            ColorDrawable dw = new ColorDrawable(Color.BLACK);
            // The dim drawable takes the root view's size at this moment, so it covers the whole
            // screen only if the root has already been laid out. Alpha 127 of 255 is about half
            // opacity.
            dw.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
            dw.setAlpha(127);
            rootView.getOverlay().add(dw);
        }

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Requests match-parent layout in both directions at window level, in addition to the
        // width and height set just before.
        this.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置允许在外点击消失
        this.setFocusable(true);
        this.setAnimationStyle(R.style.pop_animation);//设置加载动画
        // BOTTOM gravity with zero offsets places the popup flush against the bottom of the
        // anchor's window.
        showAtLocation(activity != null ? activity.getWindow().getDecorView() : view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Returns a new model on every call; null or empty input gives a model with empty strings and
     * an empty item list.
     */
    private SellingPointModel parseSellingPointModel(String responseStr, boolean isOverSea) {
        if (ASMUtils.getInterface("17c28aeb9eba05ded038e4e056267880", 7) != null) {
            return (SellingPointModel) ASMUtils.getInterface("17c28aeb9eba05ded038e4e056267880", 7).accessFunc(7, new Object[]{responseStr, new Byte(isOverSea ? (byte) 1 : (byte) 0)}, this);
        }
        SellingPointModel retModel = new SellingPointModel();
        if (StringUtil.emptyOrNull(responseStr)) {
            return retModel;
        }
        try {
            JSONObject rootData = new JSONObject(responseStr);
            JSONObject data;
            // Section choice: the flight-hotel flag wins; otherwise the inland section is used
            // when not overseas and the overseas section when it is.
            if (isFlightHotel) {
                data = rootData.getJSONObject("flightHotelContent");
            } else if (!isOverSea) {
                data = rootData.getJSONObject("inlandSafeContent");
            } else {
                data = rootData.getJSONObject("overseaSafeContent");
            }
            retModel.title = data.getString("title");
            retModel.imageUrl = data.getString("imageUrl");
            retModel.iconUrl = data.getString("iconUrl");
            // Any bad JSON, missing key or wrong type throws and is swallowed by the catch below,
            // keeping whatever was filled so far. For example, if the third item lacks a subtitle,
            // the model keeps its header fields and its first two items.
            JSONArray items = data.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                SellingPointItemModel itemModel = new SellingPointItemModel();
                JSONObject itemObj = (JSONObject) items.get(i);
                itemModel.title = itemObj.getString("title");
                itemModel.subtitle = itemObj.getString("subtitle");
                retModel.items.add(itemModel);
            }
        } catch (Exception e) {
        }
        return retModel;
    }
}
