/*
 * City entry with extra display and ranking fields that fills derived values into its inherited
 * HotelCityModel fields and addition model. updateSelf runs four steps in order. resolveCountry
 * fixes countryID and countryEnum, buildCityNameCombine uses that enum to build the display names,
 * syncTimeZone copies timeZone into the addition model, and updateHighlight may set its
 * needHighlight flag. The order matters because the name step reads the enum that the country step
 * sets.
 */
package ctrip.android.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

/**
 * city datamodel with additionModel
 */

public class HotelCityDataModel extends HotelCityModel
{

    public String countryNameEN;

    public double hotFlag; // 热点标志

    public int weightFlag;// 酒店权重优先(全国1
    // 全球4）（原华侨酒店数据）
    public int discountWeightFlag;// 酒店权重优先(港澳台3
    // 新加坡1)（原闪购折扣数据）

    public int distExpoFlag;// 展会标志

    public String showName;

    public int timeZone; //timezone

    public String firstLetter;

    public String cityNamePY;

    public String jianPin;

    public int parentID;

    public boolean isHot;

    public String hotCityRecommendTip;  //hotel hot city tip

    public void updateSelf()
    {
        // When ASMUtils has a handler for this key and index, it runs instead of the body. The
        // same guard starts every method in this class.
        if (ASMUtils.getInterface("c191ff11544690f31aac40d9c429bdcc", 1) != null) {
            ASMUtils.getInterface("c191ff11544690f31aac40d9c429bdcc", 1).accessFunc(1, new Object[0], this);
            return;
        }
        resolveCountry();

        buildCityNameCombine();

        syncTimeZone();

        updateHighlight();

    }

    private void resolveCountry()
    {
        if (ASMUtils.getInterface("c191ff11544690f31aac40d9c429bdcc", 2) != null) {
            ASMUtils.getInterface("c191ff11544690f31aac40d9c429bdcc", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // A countryID of 1 or less counts as domestic and is normalised to 1 with the fixed
        // country name. For example, 0 becomes 1, while 3 is kept and marks the city Global.
        countryEnum = countryID > 1 ? CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic;
        if (countryID <= 1)
        {
            countryName = "中国";
            countryID = 1;
        }
    }


    private void syncTimeZone()
    {
        if (ASMUtils.getInterface("c191ff11544690f31aac40d9c429bdcc", 3) != null) {
            ASMUtils.getInterface("c191ff11544690f31aac40d9c429bdcc", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Both branches store this.timeZone, so the addition model receives the value in every
        // case, -1 included.
        if (this.timeZone != -1)
            this.hotelAdditionInfoModel.timeZone = this.timeZone;
        else
            this.hotelAdditionInfoModel.timeZone = -1;

    }

    private void updateHighlight()
    {
        if (ASMUtils.getInterface("c191ff11544690f31aac40d9c429bdcc", 4) != null) {
            ASMUtils.getInterface("c191ff11544690f31aac40d9c429bdcc", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The flag is turned on only for a non-hot city whose discountWeightFlag is exactly 1111.
        // Otherwise it is left as it was and never cleared here.
        if (!this.isHot && this.discountWeightFlag == 1111)
            hotelAdditionInfoModel.needHighlight = true;
    }

    private void buildCityNameCombine()
    {
        if (ASMUtils.getInterface("c191ff11544690f31aac40d9c429bdcc", 5) != null) {
            ASMUtils.getInterface("c191ff11544690f31aac40d9c429bdcc", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Domestic cities show the plain name. Only cityID 58, 59 and 617 also get an English
        // combined name.
        if (countryEnum == CityModel.CountryEnum.Domestic) // 国内酒店
        {
            cityName_Combine = cityName;
            if(cityID ==58||cityID ==59||cityID ==617){
                buildEnglishCityNameCombine();
            }

        } else
        {
            // Other countries get the country added to the name and also get the English combined
            // name.
            buildCityNameWithCountry();
            buildEnglishCityNameCombine();
        }

    }

    private void buildCityNameWithCountry()
    {
        if (ASMUtils.getInterface("c191ff11544690f31aac40d9c429bdcc", 6) != null) {
            ASMUtils.getInterface("c191ff11544690f31aac40d9c429bdcc", 6).accessFunc(6, new Object[0], this);
            return;
        }
        cityName_Combine = String.format("%s",cityName);
        // Hot cities keep the bare name. Others with a country name turn cityName "A" and
        // countryName "B" into "A(B)".
        if (!isHot&&!StringUtil.emptyOrNull(countryName))
            cityName_Combine = String.format("%s(%s)", cityName, countryName);

    }

    private void buildEnglishCityNameCombine()
    {
        if (ASMUtils.getInterface("c191ff11544690f31aac40d9c429bdcc", 7) != null) {
            ASMUtils.getInterface("c191ff11544690f31aac40d9c429bdcc", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Both English parts must be present, or cityName_EnCombine keeps its earlier value.
        if (StringUtil.emptyOrNull(cityNameEn) || StringUtil.emptyOrNull(countryNameEN))
            return;
        cityName_EnCombine = String.format("%s(%s)", cityNameEn, countryNameEN);

    }


}
