/*
 * Shows a centred, full-width popup over a translucent backdrop, filled from a JSON remark whose
 * id depends on the noAdult flag. The constructor reads and parses that remark into a title and an
 * ordered list of details before it builds any view, because the view code reads the parsed model.
 * Each detail becomes a numbered row: its description has one phrase coloured, and its image loads
 * in the background. Tapping the close icon or the content logs the same action code and dismisses
 * the popup. showPopWindow then sets the size and shows it at the centre of the anchor's window.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.assist.ImageSize;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.view.common.tools.CommonUtils;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelListPublicizePopUpWindow extends PopupWindow {

    private Context    context;
    private View       contentView;
    /**
     * Set once in the constructor, before createContentView reads it.
     */
    private PublicizeModel publicizeModel;//公开模型

  /**
   * Holds the parsed "titleDesc" value and the detail entries in array order. It starts empty, so
   * a missing or bad remark gives a blank title and no rows.
   */
  public   class PublicizeModel{
        private  String title = "";
        List<PublicizeDetailModel> details = new ArrayList<>();
    }

    /**
     * Every field starts as an empty string and is then set from the JSON keys of the same names.
     */
    public   class PublicizeDetailModel{

        private  String  title = "";
        private  String  desc = "";
        private  String  highLightText = "";
        private  String  url = "";
    }
    /**
     * 创建窗体View
     */
    public HotelListPublicizePopUpWindow(Context mContext, boolean noAdult) {
        this.context = mContext;
        // Must run before createContentView, which reads the title and details from this model.
        publicizeModel = getHotelPublicizeModel(noAdult);
        setContentView(createContentView());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // The leading B0 byte is the alpha, so the backdrop is partly see-through black.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B0000000")));
        // Together with the background drawable set above, touches outside the content can close
        // the window. Focusable lets the window take key events, such as back.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private View createDetailView(int  index, PublicizeDetailModel publicizeDetailModel ) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_publicize_detail_layout, null);
        TextView indexText = itemView.findViewById(R.id.indexView);
        // The index is the 1-based position passed in by createContentView.
        indexText.setText(""+index);
        TextView titleView = itemView.findViewById(R.id.titleView);
        titleView.setText(publicizeDetailModel.title);
        TextView descView = itemView.findViewById(R.id.descView);
        // The whole description is shown, with the highLightText part in the orange colour
        // resource.
        descView.setText(buildHighlightText(publicizeDetailModel.desc,publicizeDetailModel.highLightText,R.color.hotel_color_ff7b25));
        final ImageView imageView =  itemView.findViewById(R.id.imageView);
        final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888);
        DisplayImageOptions options = builder.build();
        // Requests a square the width of the window. The image is cached in memory and on disk, so
        // reopening the popup can reuse it.
        ImageLoader.getInstance().loadImage(publicizeDetailModel.url, new ImageSize(DeviceUtil.getWindowWidth(), DeviceUtil.getWindowWidth()), options, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Only a live bitmap is set. If loading fails or is cancelled, the image view
                // keeps what the layout gave it.
                if (loadedImage != null && !loadedImage.isRecycled()) {
                    imageView.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });


        return  itemView;
    }

    /**
     * 创建弹窗内容View
     */
    private View createContentView() {
        // The wrapper is made focusable and holds the inflated layout at full size, centred.
        ViewGroup contentParent = new FrameLayout(context);
        contentParent.setFocusable(true);
        contentParent.setFocusableInTouchMode(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.layout_publicize_layout, null);
        contentView.findViewById(R.id.closeImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CtripActionLogUtil.logCode("c_freecanceldetail_close");
                dismiss();
            }
        });
        // Any tap on the content itself also closes the popup, with the same log code as the close
        // icon.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CtripActionLogUtil.logCode("c_freecanceldetail_close");
                dismiss();
            }
        });

        TextView titleView = contentView.findViewById(R.id.titleView);
        titleView.setText(publicizeModel.title);
        LinearLayout detailsContainer = contentView.findViewById(R.id.detailsContainer);
        // Rows are numbered from 1 in JSON order, so the third detail shows "3".
        int detailIndex = 1;
        for (PublicizeDetailModel publicizeDetailModel: publicizeModel.details){
                View detailView = createDetailView(detailIndex, publicizeDetailModel);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                detailsContainer.addView(detailView, lp);
                detailIndex++;
        }

        ImageView closeImageView = contentView.findViewById(R.id.closeImageView);
        // Tints the close icon grey, whatever its original colours.
        closeImageView.setColorFilter(Color.parseColor("#9499a6"), PorterDuff.Mode.SRC_IN);


        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        contentParent.addView(contentView, layoutParams);
        return contentParent;
    }



    /**
     * Resets the width and height and calls setWindowLayoutMode with MATCH_PARENT for both, then
     * shows the popup at the centre, with no offset, relative to the anchor's window.
     */
    public void showPopWindow(View contentPanel) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        this.showAtLocation(contentPanel, Gravity.CENTER, 0, 0);

    }

    /**
     * 获取酒店公开数据模型
     */
    public synchronized PublicizeModel getHotelPublicizeModel(boolean noAdult) {
        // The flag picks one of two remark ids; the parsed model depends only on that choice.
        String privilege = HotelDBUtils.getRemarkSpecialOfferByID(noAdult?151931 : 151932, true);
        return parseModel(privilege);
    }

    /**
     * 关闭 pop 弹框
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * 解析形如 {"titleDesc":"...","details":[{"title":"...","desc":"...","highLightText":"...","url":"..."}]} 的数据
     */
    private PublicizeModel parseModel(String privilege) {
        PublicizeModel publicizeModel = new PublicizeModel();
        // A null or empty string skips parsing and returns the blank model.
        if (!StringUtil.emptyOrNull(privilege)) {
            try {
                JSONObject rootJson = new JSONObject(privilege);
                publicizeModel.title = rootJson.optString("titleDesc");
                // The title is set before details are parsed, so a later failure can leave a title
                // with no rows.
                parseDetails(rootJson, "details", publicizeModel.details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return publicizeModel;
    }

    private void parseDetails(JSONObject jsonObject, String key, List<PublicizeDetailModel> details) {
        // Any missing argument leaves the list untouched.
        if (jsonObject == null || StringUtil.emptyOrNull(key) || details == null) {
            return;
        }
        // If the key is missing or is not an array, no details are added.
        JSONArray jsonArray = jsonObject.optJSONArray(key);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                PublicizeDetailModel publicizeDetailModel = new PublicizeDetailModel();
                // optString gives "" for absent keys, so each field is non-null.
                publicizeDetailModel.title = item.optString("title");
                publicizeDetailModel.desc = item.optString("desc");
                publicizeDetailModel.highLightText = item.optString("highLightText");
                publicizeDetailModel.url = item.optString("url");
                details.add(publicizeDetailModel);
            }
        }
    }


    private SpannableString buildHighlightText(String text, String highlightText, int resId) {
        // Null input gives empty text instead of calling changeText.
        if (text == null || highlightText == null) {
            return new SpannableString("");
        }
        return CommonUtils.changeText(text, highlightText, resId);
    }

}
