/*
 * Builds the entry bar of the hotel inquire screen from the HotelServiceRequest list in a
 * HotelInquireBottomBarModel, filling a LinearLayout supplied by the caller. The constructor
 * captures the model, the list and the container. setOnItemClick stores the listener that
 * addEntryView attaches to each entry view it creates, so it must be called first. addEntryView
 * picks one of three layouts by entry count and then sets the container background from the model.
 * saveCurrentClickTime and getCloseTimeMillis share a preference key built from
 * HOTEL_DISCOVERY_CLOSE_DATE plus an id: the first writes the current time and the second reads it
 * back to decide whether a theme entry shows its new badge.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.model.HotelServiceRequest;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelInquireBottomBarModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.BitmapUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HotelInquireBottomEntryUtils {
    /**
     * Forms the middle of the preference key, between the "HOTEL_SP" prefix and the id, so
     * changing its value makes close times saved earlier unreachable.
     */
    public static String HOTEL_DISCOVERY_CLOSE_DATE = "HOTEL_DISCOVERY_CLOSE_DATE";
    private Context context;
    private View.OnClickListener onClickListener;
    private ArrayList<HotelServiceRequest> entries;
    private LinearLayout container;
    /**
     * Column count for the grid used with six or more entries; row starts and both kinds of
     * separator are derived from it.
     */
    private final int columnCount = 3;
    private HotelInquireBottomBarModel barModel;

    /**
     * Text colors for the grid layout, keyed by entry.name. Names missing from the map keep the
     * TextView default color, and a non-empty bottomBarTextColor is applied afterwards and
     * overrides either.
     */
    private HashMap<String, Integer> entryColors = new HashMap<String, Integer>() {
        {
            put("150093", Color.parseColor("#0ac69a"));
            put("150096", Color.parseColor("#be64f2"));
            put("150090", Color.parseColor("#fd6ea3"));
            put("150091", Color.parseColor("#17b4ef"));
            put("150092", Color.parseColor("#538cec"));
            put("150094", Color.parseColor("#ff8534"));
        }
    };

    public HotelInquireBottomEntryUtils(Context context, @NonNull HotelInquireBottomBarModel barModel, @NonNull LinearLayout container) {
        this.context = context;
        // The raw cast keeps the model's own list object rather than a copy and throws
        // ClassCastException if that list is not an ArrayList. A null list is accepted and makes
        // addEntryView return early.
        entries = (ArrayList) barModel.hotelPortalInfoList;
        this.container = container;
        this.barModel = barModel;
    }

    public void setOnItemClick(View.OnClickListener onClickListener) {
        // When ASMUtils.getInterface returns a handler for this index, the call is handed to its
        // accessFunc and the body below is skipped; the other methods here open the same way with
        // their own index.
        if (ASMUtils.getInterface("b48945618d3419330f55e9e9b17bdb39", 1) != null) {
            ASMUtils.getInterface("b48945618d3419330f55e9e9b17bdb39", 1).accessFunc(1, new Object[]{onClickListener}, this);
            return;
        }
        this.onClickListener = onClickListener;
    }

    public void addEntryView() {
        if (ASMUtils.getInterface("b48945618d3419330f55e9e9b17bdb39", 2) != null) {
            ASMUtils.getInterface("b48945618d3419330f55e9e9b17bdb39", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // With no entries nothing is added, and the container background is left untouched as
        // well, because the background step comes at the end of this method.
        if (entries == null || entries.size() == 0) return;

        int entrySize = entries.size();
        // One options object serves every entry: an empty icon URL or a failed load shows the
        // default hotel icon, and loaded icons are cached in memory and on disk.
        final DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.hotel_icon_default)
                .showImageOnFail(R.drawable.hotel_icon_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        View view;
        HotelServiceRequest entry;
        ImageView iconView;
        TextView textView;
        // One entry uses the overseas layout, two to five entries are laid side by side, and six
        // or more go into a grid of columnCount columns. In every layout entry.code is the label
        // and entry.channel the icon URL.
        if (entrySize == 1) {
            container.setOrientation(LinearLayout.HORIZONTAL);
            view = LayoutInflater.from(context).inflate(R.layout.hotel_inquire_found_entry_overseas, container, false);
            entry = entries.get(0);
            iconView = view.findViewById(R.id.hotel_entry_icon);
            textView = view.findViewById(R.id.hotel_entry_text);
            textView.setText(entry.code);
            if(StringUtil.isNotEmpty(barModel.bottomBarTextColor))
                textView.setTextColor(HotelColorCompat.INSTANCE.parseColor(barModel.bottomBarTextColor));
            // The tag carries the entry, so the shared click listener can find out which entry was
            // tapped through getTag.
            view.setTag(entry);
            view.setOnClickListener(onClickListener);
            // Icons load only for enabled entries. An IllegalStateException from the loader is
            // swallowed so that the view is still added.
            if (entry.enabled) {
                try {
                    CtripImageLoader.getInstance().displayImage(entry.channel, iconView, options);
                } catch (IllegalStateException e) {
                }
            }
            container.addView(view);
        } else if (entrySize > 1 && entrySize < 6) {
            container.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < entrySize; i++) {
                view = LayoutInflater.from(context).inflate(R.layout.hotel_inquire_found_entry, container, false);
                entry = entries.get(i);
                iconView = view.findViewById(R.id.hotel_entry_icon);

                // The id given to getCloseTimeMillis is entry.version, so the badge is held back
                // only if saveCurrentClickTime was called with that same string. The window of
                // 1000 * 60 * 60 * 24 * 3 = 259,200,000 ms still fits in an int.
                View mNew = view.findViewById(R.id.hotel_entry_new);
                // Theme entries show the "new" badge again once three days have passed since the last close
                if (("c_hotel_theme".equals(entry.version) || "c_hotel_oversea_theme".equals(entry.version))
                        && (new Date().getTime() - getCloseTimeMillis(entry.version) > 1000 * 60 * 60 * 24 * 3)) {
                    mNew.setVisibility(View.VISIBLE);
                }
                textView = view.findViewById(R.id.hotel_entry_text);
                textView.setText(entry.code);
                if(StringUtil.isNotEmpty(barModel.bottomBarTextColor))
                    textView.setTextColor(HotelColorCompat.INSTANCE.parseColor(barModel.bottomBarTextColor));
                // An entry with a non-empty requestId gets an incentive label that shows that
                // text.
                if (StringUtil.isNotEmpty(entry.requestId)) {
                    TextView incentiveText = view.findViewById(R.id.incentive_text);
                    incentiveText.setText(entry.requestId);
                    // Measuring with UNSPECIFIED specs yields the label's natural text width,
                    // which is then fixed as its layout width so the badge fits its content.
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    incentiveText.measure(w, h);
                    // The cast requires the label's parent in hotel_inquire_found_entry to be a
                    // FrameLayout; any other parent type throws ClassCastException.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) incentiveText.getLayoutParams();
                    layoutParams.width = incentiveText.getMeasuredWidth();
                    layoutParams.leftMargin = DeviceUtil.getPixelFromDip(40f);
                    incentiveText.setLayoutParams(layoutParams);
                    // charAt(0) cannot go out of range because isNotEmpty was checked first. A
                    // label such as "3..." that starts with a digit passes 6 as the last corner
                    // value; any other first character passes 0.
                    boolean isNum = Character.isDigit(entry.requestId.charAt(0));
                    float corner = isNum ? 6 : 0;
                    incentiveText.setBackground(HotelDrawableUtils.build_solid_stroke_radius("#F5190A", 0.5f, "#ffffff", 6, 6, 6, corner));
                    incentiveText.setVisibility(View.VISIBLE);
                }
                view.setTag(entry);
                view.setOnClickListener(onClickListener);
                if (entry.enabled) {
                    try {
                        CtripImageLoader.getInstance().displayImage(entry.channel, iconView, options);
                    } catch (IllegalStateException e) {
                    }
                }
                container.addView(view);
            }
        } else {
            // The container becomes a vertical stack of 50dp rows. Each row is a horizontal
            // LinearLayout whose cells share its width equally through weight 1.
            container.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DeviceInfoUtil.getPixelFromDip(50));
            LinearLayout.LayoutParams columnLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                    1.0f);
            LinearLayout linearLayout = null;
            for (int i = 0; i < entrySize; i++) {
                entry = entries.get(i);
                // A new row starts whenever index is 0. With 7 entries, rows start at i = 0, 3 and
                // 6. A 1dp row separator follows a row only while more than columnCount entries
                // remain (7 > 3 and 4 > 3, but not 1 > 3), so none follows the last row.
                int index = i %columnCount;
                if(index == 0){
                    linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    container.addView(linearLayout, rowLp);
                    if (entrySize - i > columnCount){
                        View lineView = new View(context);
                        lineView.setBackgroundColor(Color.parseColor("#dddddd"));
                        LinearLayout.LayoutParams horizontalSeparate = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                DeviceInfoUtil.getPixelFromDip(1));
                        container.addView(lineView, horizontalSeparate);
                    }
                }
                // linearLayout is set before any cell is added, because i = 0 gives index 0 and
                // creates the first row.
                if(linearLayout != null){
                    textView = new TextView(context);
                    textView.setText(entry.code);
                    if(entryColors.get(entry.name) != null){
                        textView.setTextColor(entryColors.get(entry.name));
                    }
                    if(StringUtil.isNotEmpty(barModel.bottomBarTextColor))
                        textView.setTextColor(HotelColorCompat.INSTANCE.parseColor(barModel.bottomBarTextColor));
                    // The size is converted to pixels and passed as COMPLEX_UNIT_PX, so the text
                    // stays at 13dp whatever the user's font scale.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceInfoUtil.getPixelFromDip(13));
                    textView.setTag(entry);
                    textView.setOnClickListener(onClickListener);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.drawable.hotel_btn_press_bg_shape);
                    linearLayout.addView(textView, columnLp);
                    // A vertical separator, inset 13dp at top and bottom, follows cells in columns
                    // 0 and 1. In a partial last row, such as a single entry at index 0, it still
                    // follows that cell.
                    if(index < columnCount -1){
                        View lineView = new View(context);
                        lineView.setBackgroundColor(Color.parseColor("#dddddd"));
                        LinearLayout.LayoutParams verticalSeparate = new LinearLayout.LayoutParams(
                                DeviceInfoUtil.getPixelFromDip(1),
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        verticalSeparate.setMargins(0,DeviceInfoUtil.getPixelFromDip(13),0,DeviceInfoUtil.getPixelFromDip(13));
                        linearLayout.addView(lineView, verticalSeparate);
                    }
                }
            }
        }
        // A non-empty background URL is loaded asynchronously and applied only on completion.
        // While it loads, or if it fails, the container keeps its current background.
        if (StringUtil.isNotEmpty(barModel.bottomBarBackgroundImage)) {
            CtripImageLoader.getInstance().loadBitmap(barModel.bottomBarBackgroundImage, new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String s, ImageView imageView) {
                    if (ASMUtils.getInterface("6b137d00de42378e4b228066603d49b2", 1) != null) {
                        ASMUtils.getInterface("6b137d00de42378e4b228066603d49b2", 1)
                                .accessFunc(1, new Object[]{s, imageView}, this);
                    }
                }

                @Override
                public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
                    if (ASMUtils.getInterface("6b137d00de42378e4b228066603d49b2", 2) != null) {
                        ASMUtils.getInterface("6b137d00de42378e4b228066603d49b2", 2)
                                .accessFunc(2, new Object[]{s, imageView, throwable}, this);
                    }
                }

                @Override
                public void onLoadingComplete(String s, ImageView imageView, Bitmap bitmap) {
                    if (ASMUtils.getInterface("6b137d00de42378e4b228066603d49b2", 3) != null) {
                        ASMUtils.getInterface("6b137d00de42378e4b228066603d49b2", 3)
                                .accessFunc(3, new Object[]{s, imageView, bitmap}, this);
                        return;
                    }
                    container.setBackground(BitmapUtil.convertBitmapToDrawable(bitmap));
                }
            });
        } else {
            container.setBackgroundResource(R.drawable.common_hotel_all_oval_angle_shape_normal);
        }
    }

    /**
     * Stores the current epoch time in milliseconds as the close time for the given id, under the
     * key that getCloseTimeMillis reads. Returns true on success and false if the write throws.
     */
    public static boolean saveCurrentClickTime(String channelId) {
        if (ASMUtils.getInterface("b48945618d3419330f55e9e9b17bdb39", 3) != null) {
            return (Boolean) ASMUtils.getInterface("b48945618d3419330f55e9e9b17bdb39", 3)
                    .accessFunc(3, new Object[]{channelId}, null);
        }
        try {
            HotelSharedPreferenceUtils.getInstance().saveStringValue("HOTEL_SP" + HOTEL_DISCOVERY_CLOSE_DATE + channelId, String.valueOf(new Date().getTime()));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads the stored close time for the id. If reading or parsing throws, it returns 0, which
     * makes any current time count as more than three days later, so the badge shows.
     */
    private long getCloseTimeMillis(String channelId) {
        if (ASMUtils.getInterface("b48945618d3419330f55e9e9b17bdb39", 4) != null) {
            return (Long) ASMUtils.getInterface("b48945618d3419330f55e9e9b17bdb39", 4)
                    .accessFunc(4, new Object[]{channelId}, this);
        }
        try {
            return StringUtil.toLong(HotelSharedPreferenceUtils.getInstance().getStringValue("HOTEL_SP" + HOTEL_DISCOVERY_CLOSE_DATE + channelId));
        } catch (Exception e) {
            return 0;
        }
    }

}
