/*
 * Builds a display model for a festival banner from a config record whose page-home field holds a
 * JSON string. transformViewModel parses that JSON, copies the text and style values across, and
 * splits the banner value into left and right images. Every field starts as an empty string, so
 * callers get a usable object even when the input is missing or cannot be parsed.
 */
package ctrip.android.hotel.viewmodel.inquire;

import ctrip.android.hotel.contract.model.FestivalConfigInfo;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FestivalConfigViewModel extends ViewModel {
    public String leftBannerImage = "";
    public String rightBannerImage = "";
    public String btnImage = "";
    public String text = "";
    public String textFontSize = "";
    public String textFontColor = "";
    public String textBackgroundColor = "";

    /**
     * Never returns null: a null config, or a null or empty JSON string, yields the all-empty
     * model.
     */
    public static FestivalConfigViewModel transformViewModel(FestivalConfigInfo festivalConfigInfo) {

        FestivalConfigViewModel festivalViewModel = new FestivalConfigViewModel();
        if (festivalConfigInfo == null || StringUtil.emptyOrNull(festivalConfigInfo.pageHomeJsonStr)) {
            return festivalViewModel;
        }

        try {
            // Only this constructor can throw here; on malformed JSON the catch leaves every field
            // at its empty default.
            JSONObject streetPageHomeJson = new JSONObject(festivalConfigInfo.pageHomeJsonStr);
            // optString gives an empty string for an absent key, so missing values arrive as empty
            // text rather than null.
            String bannerImage = streetPageHomeJson.optString("BannerImage");
            String btnImage = streetPageHomeJson.optString("BtnImage");
            String text = streetPageHomeJson.optString("Text");
            String textFontSize = streetPageHomeJson.optString("TextFontSize");
            String textFontColor = streetPageHomeJson.optString("TextFontColor");
            String textBackgroundColor = streetPageHomeJson.optString("TextBackgroundColor");

            //BannerImage字段，按"|"分割成左右2个BannerImage。
            if (!StringUtil.emptyOrNull(bannerImage)) {
                // The pipe is escaped because split takes a regex. "a.png|b.png" gives left
                // "a.png" and right "b.png"; a lone "a.png" gives one part and both stay empty;
                // parts past the second are dropped.
                String[] bannerImageArray = bannerImage.split("\\|");
                if (bannerImageArray.length > 1) {
                    festivalViewModel.leftBannerImage = bannerImageArray[0];
                    festivalViewModel.rightBannerImage = bannerImageArray[1];
                }
            }
            festivalViewModel.btnImage = btnImage;
            festivalViewModel.text = text;
            festivalViewModel.textFontColor = textFontColor;
            festivalViewModel.textFontSize = textFontSize;
            festivalViewModel.textBackgroundColor = textBackgroundColor;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return festivalViewModel;
    }
}
