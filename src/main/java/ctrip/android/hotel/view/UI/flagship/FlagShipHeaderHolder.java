/*
 * Builds a flagship hotel header: a title with optional highlighted keywords, a logo, and a row of
 * member-benefit items, and opens the entrance link when the header is tapped. Callers inflate it
 * with getContentView, pass data in through the setters, then call bindView, which needs both the
 * inflated view and a model. Benefits are first filled using the single-row item layout. If the
 * limiting container reports full, it is cleared and refilled from the first item using the
 * top-bottom layout. Every method except the constructor first asks ASMUtils for a handler for its
 * slot and, if one exists, hands the call to that handler instead of running its own body.
 */
package ctrip.android.hotel.view.UI.flagship;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelFlagShipMemberRightsInformation;
import ctrip.android.hotel.contract.model.HotelFlagShipQuickEntranceEntity;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.HotelLimitContentLinearLayout;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class FlagShipHeaderHolder implements View.OnClickListener {
    private Context context;
    private View contentView;
    private HotelFlagShipQuickEntranceEntity model;
    private HotelScenarioViewModel scenarioViewModel;

    /**
     * Mode codes passed to createBenefitItem; only singleLayoutType selects the single-row layout,
     * and any other value selects the top-bottom layout.
     */
    private final int singleLayoutType = 1; //权益单排展示模式
    private final int topBottomLayoutType = 2; //权益上下展示模式
    /**
     * When null, the "{inday}" placeholder in the jump URL is left as it is.
     */
    @Nullable
    private String checkInDate;

    @Nullable
    private String checkOutDate;
    /**
     * Pipe-separated keywords to highlight in the title; an empty value shows the title as plain
     * text.
     */
    private String highlightText = "";
    private boolean useBlueHighlight = false;
    /**
     * Chooses the "subtab" value logged with the click trace: "oversea" when true, "inland" when
     * false.
     */
    boolean overseas = false;
    /**
     * While empty, logClickTrace logs nothing.
     */
    String clickTraceKey = "";


    /**
     * With a null context, getContentView returns null and bindView does nothing.
     */
    public FlagShipHeaderHolder(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        if (ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 1) != null) {
            ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 1).accessFunc(1, new Object[]{v}, this);
            return;
        }
        // Repeated taps in quick succession are ignored, so the link is not opened twice.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        if (model == null || StringUtil.isEmpty(model.jumpUrl)) return;
        String url = model.jumpUrl;
        // Each placeholder is replaced with the stored string as given; a null date leaves its
        // placeholder in the URL.
        if (checkInDate != null) {
            url = StringUtil.replaceStr(url, "{inday}", checkInDate);
        }
        if (checkOutDate != null) {
            url = StringUtil.replaceStr(url, "{outday}", checkOutDate);
        }
        // The URL is wrapped through the Bus call only in the FAT environment and only when the
        // local RN flag is set; otherwise it is opened as built above.
        if (Env.isFAT() && HotelUtils.sIsStartFlagshipLocalRN) {
            url = Bus.callData(context,"hotel_tool/hotel_wrap_rn_url", url).toString();
        }
        CtripH5Manager.openUrl(context, url, "");
        // The scenario trace is logged after the page is opened, and only when the trace key and
        // trace value are both non-empty and the value converts to a map.
        if (scenarioViewModel != null && !TextUtils.isEmpty(scenarioViewModel.scenarioModel.viewModel.traceKey) && !TextUtils
                .isEmpty(scenarioViewModel.scenarioModel.viewModel.traceValue)) {
            Map<String, Object> protocol = HotelUtils.transfer2Map(scenarioViewModel.scenarioModel.viewModel.traceValue);
            if (protocol != null) {
                HotelActionLogUtil.logTrace(scenarioViewModel.scenarioModel.viewModel.traceKey, protocol);
            }
        }
        // The click trace is logged whether or not the scenario trace above was logged.
        logClickTrace();
    }

    private void logClickTrace() {

        if (ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 2) != null) {
            ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // For example, with overseas true the payload is {flagshipname: model.title, subtab:
        // "oversea"} under clickTraceKey.
        if (model != null && !StringUtil.emptyOrNull(clickTraceKey)) {
            Map<String, Object> baseMap = new HashMap<>();
            baseMap.put("flagshipname", model.title);
            baseMap.put("subtab", overseas ? "oversea" : "inland");
            HotelActionLogUtil.logTrace(clickTraceKey, baseMap);
        }
    }


    /**
     * The view is inflated once and then reused, so root only matters on the first call; inflating
     * with attach set to false uses root just for layout params and leaves the view unattached.
     */
    public View getContentView(ViewGroup root) {
        if (ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 3) != null) {
            return (View) ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 3).accessFunc(3, new Object[]{root}, this);
        }
        if (context == null) return null;
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.hotel_flag_ship_header_layout, root, false);
        }
        return contentView;
    }

    public void showDivider() {
        if (ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 4) != null) {
            ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // A no-op until getContentView has inflated the view.
        if (contentView == null) return;
        View divider = contentView.findViewById(R.id.divider_up);
        if (divider == null) return;
        divider.setVisibility(View.VISIBLE);
    }


    public void bindView() {
        if (ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 5) != null) {
            ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // bindView returns without binding if the view, the model or the context is missing, so
        // setModel and getContentView must come first.
        if (contentView == null || model == null || context == null) return;
        //标题
        View titleArea = contentView.findViewById(R.id.flagship_title_area);
        // Only the title area is hidden; the title text below is still set, even when it is empty.
        titleArea.setVisibility(StringUtil.isEmpty(model.title) ? View.GONE : View.VISIBLE);

        ImageView icon = contentView.findViewById(R.id.flagship_icon);
        CtripImageLoader.getInstance().loadBitmap(model.logoUrl, new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String s, ImageView imageView) {
                if (ASMUtils.getInterface("63dfe241c7c0d0135570b725e9ccaa2b", 1) != null) {
                    ASMUtils.getInterface("63dfe241c7c0d0135570b725e9ccaa2b", 1).accessFunc(1, new Object[]{s, imageView}, this);
                }
            }

            @Override
            public void onLoadingComplete(String s, ImageView imageView, Bitmap bitmap) {
                if (ASMUtils.getInterface("63dfe241c7c0d0135570b725e9ccaa2b", 3) != null) {
                    ASMUtils.getInterface("63dfe241c7c0d0135570b725e9ccaa2b", 3).accessFunc(3, new Object[]{s, imageView, bitmap}, this);
                    return;
                }
                // When the logo loads, the icon's layout width is set to the bitmap's pixel width
                // so it shows at its natural width; a null bitmap or a zero-width bitmap leaves
                // the icon unchanged.
                if (icon != null && icon.getLayoutParams() != null && bitmap != null && bitmap.getWidth() > 0) {
                    icon.getLayoutParams().width = bitmap.getWidth();
                    icon.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onLoadingFailed(String s, ImageView imageView, Throwable error) {
                if (ASMUtils.getInterface("63dfe241c7c0d0135570b725e9ccaa2b", 2) != null) {
                    ASMUtils.getInterface("63dfe241c7c0d0135570b725e9ccaa2b", 2).accessFunc(2, new Object[]{s, imageView, error}, this);
                }
            }
        });
        TextView title = contentView.findViewById(R.id.flagship_title);


        // The highlight string is split on "|": for example, "A|B" highlights both "A" and "B",
        // using the blue style when useBlueHighlight is set and the orange style otherwise.
        if (!StringUtil.isEmpty(highlightText)) {
            int color = useBlueHighlight ? R.style.hotel_text_15_3d86ff : R.style.text_15_ff9913;
            title.setText(HotelUtils.changeText(model.title, highlightText.split("\\|"), color));
        } else {
            title.setText(model.title);
        }

        //权益
        HotelLimitContentLinearLayout limitContentLinearLayout = contentView.findViewById(R.id.benefit_container);
        //权益数量
        int rightCount = model.memberRightsList != null ? model.memberRightsList.size() : 0;
        limitContentLinearLayout.setVisibility(rightCount > 0 ? View.VISIBLE : View.GONE);

        // Measuring first clears the container and sets its maximum width, so the fill always
        // starts from an empty container.
        measureBenefitLayout(limitContentLinearLayout);
        View rightItem;
        boolean full = false;
        int rightIndex = 0;
        // Null benefit entries produce no view and are skipped; setChild returning true stops the
        // loop at that item, before rightIndex is incremented.
        while (rightIndex < rightCount) {      //先用单排模式依次填充权益
            rightItem = createBenefitItem(model.memberRightsList.get(rightIndex), limitContentLinearLayout, singleLayoutType);
            if (rightItem == null) {
                rightIndex++;
                continue;
            }
            full = limitContentLinearLayout.setChild(rightItem);
            if (full) {
                break;
            }
            rightIndex++;
        }

        // Because the loop breaks before incrementing, any full report triggers this pass. For
        // example, with 5 benefits, full at index 4 leaves rightIndex at 4, and 4 < 5, so the
        // container is refilled in top-bottom mode.
        if (full && rightIndex < rightCount) {
            // Re-measuring removes every item added by the single-row pass, and the top-bottom
            // pass starts again from index 0.
            measureBenefitLayout(limitContentLinearLayout);
            int rightIndex2 = 0;
            while (rightIndex2 < rightCount) {    //放不下时改用上下排版，从头重新填充
                rightItem = createBenefitItem(model.memberRightsList.get(rightIndex2), limitContentLinearLayout, topBottomLayoutType);
                if (rightItem == null) {
                    rightIndex2++;
                    continue;
                }
                full = limitContentLinearLayout.setChild(rightItem);
                if (full) {
                    break;
                }
                rightIndex2++;
            }
        }

        // The whole header becomes clickable only after binding; onClick then uses the model's
        // jumpUrl.
        contentView.setOnClickListener(this);
    }

    /**
     * measureBenefitLayout clears the container and sets a 10dp gap between items. It then
     * measures the container at exactly the screen width and stores the measured width as its
     * limit, which setChild uses to decide when the container is full.
     */
    private void measureBenefitLayout(HotelLimitContentLinearLayout limitContentLinearLayout) {

        if (ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 6) != null) {
            ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 6).accessFunc(6, new Object[]{limitContentLinearLayout}, this);
            return;
        }
        if (limitContentLinearLayout.getChildCount() > 0) {
            limitContentLinearLayout.removeAllViews();
        }
        limitContentLinearLayout.setItemMargin(DeviceUtil.getPixelFromDip(10));
        HotelUtils.ScreenSizeMode sizeMode = HotelUtils.getScreenSize(context);
        // Without a screen size, the container is still cleared and its gap set, but the earlier
        // width limit is kept.
        if (sizeMode == null) return;
        limitContentLinearLayout.measure(View.MeasureSpec.makeMeasureSpec(sizeMode.screenWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        limitContentLinearLayout.setMaxtWidth(limitContentLinearLayout.getMeasuredWidth());
    }

    /**
     * Returns null for a null benefit or a missing context; the caller skips null results.
     */
    private View createBenefitItem(HotelFlagShipMemberRightsInformation rightsInformation, ViewGroup parent, int mode) {
        if (ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 7) != null) {
            return (View) ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 7).accessFunc(7, new Object[]{rightsInformation, parent, new Integer(mode)}, this);
        }

        if (rightsInformation == null || context == null) return null;
        int layoutResource = mode == singleLayoutType ? R.layout.hotel_flag_ship_header_item_layout :
                R.layout.hotel_flag_ship_header_item_top_bottom_layout;
        // The item is inflated against the container for layout params only, so the caller adds it
        // through setChild.
        View flagShipItemContent = LayoutInflater.from(context).inflate(layoutResource, parent, false);
        ImageView iv = flagShipItemContent.findViewById(R.id.flagship_item_icon);
        CtripImageLoader.getInstance().displayImage(rightsInformation.logo, iv);
        TextView tv = flagShipItemContent.findViewById(R.id.flagship_item_title);
        tv.setText(rightsInformation.mainDesc);
        return flagShipItemContent;

    }

    /**
     * Only stores the model; call bindView afterwards to refresh the views.
     */
    public void setModel(HotelFlagShipQuickEntranceEntity quickEntranceEntity) {
        if (ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 8) != null) {
            ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 8).accessFunc(8, new Object[]{quickEntranceEntity}, this);
            return;
        }

        this.model = quickEntranceEntity;
    }


    public void setHotelScenarioViewModel(HotelScenarioViewModel viewModel) {
        if (ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 9) != null) {
            ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 9).accessFunc(9, new Object[]{viewModel}, this);
            return;
        }
        scenarioViewModel = viewModel;
    }

    public void setIsOversea(boolean overseas) {

        if (ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 10) != null) {
            // The boolean argument is boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 10).accessFunc(10, new Object[]{new Byte(overseas ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.overseas = overseas;
    }

    /**
     * Either date may be null, which leaves the matching placeholder unreplaced in the URL opened
     * by onClick.
     */
    public void setCheckInOut(@Nullable String checkInDate, @Nullable String checkOutDate) {
        if (ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 11) != null) {
            ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 11).accessFunc(11, new Object[]{checkInDate, checkOutDate}, this);
            return;
        }
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    public void setOnClickTraceKey(String key) {
        if (ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 12) != null) {
            ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 12).accessFunc(12, new Object[]{key}, this);
            return;
        }
        clickTraceKey = key;
    }

    /**
     * The stored values are read only when bindView runs, so bind again after changing them.
     */
    public void setHighText(String text, boolean useBlue) {
        if (ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 13) != null) {
            ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 13).accessFunc(13, new Object[]{text, new Byte(useBlue ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        highlightText = text;
        useBlueHighlight = useBlue;
    }

    /**
     * isShow returns true only when a model is set and its mgrGroupId is positive; a model with a
     * zero or negative id hides the header.
     */
    public boolean isShow() {

        if (ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 14) != null) {
            return (boolean) ASMUtils.getInterface("5fc6ca48b04bd0de40f0bdc4ebb3ca6b", 14).accessFunc(14, new Object[0], this);
        }
        return model != null && model.mgrGroupId > 0;
    }
}
