/*
 * Turns the pageHomeJsonStr JSON of a FestivalConfigInfo into a flat view model holding two banner
 * images plus the button image, text and styling, through the single static method
 * transformViewModel.
 */
package ctrip.android.hotel.model.model.inquire;

import ctrip.android.hotel.contract.model.FestivalConfigInfo;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FestivalConfigViewModel extends ViewModel {

    /**
     * 左side banner
     */
    public String leftBannerImage = "";
    /**
     * 右side banner
     */
    public String rightBannerImage = "";
    /**
     * 按钮图片链接
     */
    public String btnImage = "";
    /**
     * 按钮上显示的文字，非图片时会显示此文字
     */
    public String text = "";
    /**
     * 按钮上显示的文字大小，单位 sp
     */
    public String textFontSize = "";
    /**
     * 按钮上显示的文字颜色，格式 #ffffff
     */
    public String textFontColor = "";
    /**
     * 按钮上显示的背景色，格式 #ffffff
     */
    public String textBackgroundColor = "";

    /**
     * Never returns null: a null info, an empty JSON string or a JSONException each give a model
     * whose fields are all "", so callers can read fields without checks. Keys missing from the
     * JSON also read as "" because optString is used.
     */
    public static FestivalConfigViewModel transformViewModel(FestivalConfigInfo festivalConfigInfo) {
        FestivalConfigViewModel viewModel;
        if (festivalConfigInfo == null || StringUtil.emptyOrNull(festivalConfigInfo.pageHomeJsonStr)) {
            viewModel = new FestivalConfigViewModel();
            return viewModel;
        }

        try {
            viewModel = new FestivalConfigViewModel();
            JSONObject dataJson = new JSONObject(festivalConfigInfo.pageHomeJsonStr);
            String bannerImage = dataJson.optString("BannerImage");
            String btnImage = dataJson.optString("BtnImage");
            String text = dataJson.optString("Text");
            String textFontSize = dataJson.optString("TextFontSize");
            String textFontColor = dataJson.optString("TextFontColor");
            String textBackgroundColor = dataJson.optString("TextBackgroundColor");
            //特殊处理一下bannerImage
            if (!StringUtil.emptyOrNull(bannerImage)) {
                // BannerImage holds the left and right images joined by "|"; e.g. "l.png|r.png"
                // sets both, parts after the second are ignored, and a value with no "|" leaves
                // both banners empty.
                String[] bannerImages = bannerImage.split("\\|");
                if (bannerImages != null && bannerImages.length > 1) {
                    viewModel.leftBannerImage = bannerImages[0];
                    viewModel.rightBannerImage = bannerImages[1];
                }
            }
            //添加各项参数
            viewModel.btnImage = btnImage;
            viewModel.text = text;
            viewModel.textFontColor = textFontColor;
            viewModel.textFontSize = textFontSize;
            viewModel.textBackgroundColor = textBackgroundColor;
            return viewModel;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only after a JSONException, so a malformed string yields the same empty model as
        // missing data.
        viewModel = new FestivalConfigViewModel();
        return viewModel;
    }

}
