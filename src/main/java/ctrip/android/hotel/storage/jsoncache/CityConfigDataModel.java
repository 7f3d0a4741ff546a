/*
 * Plain data holder for one city's configured text, with its font color, background color, font
 * size and an optional start and end time.
 */
package ctrip.android.hotel.storage.jsoncache;

import androidx.annotation.Nullable;

public class CityConfigDataModel {
    public int cityId;
    public String text; 
    public String textFontColor;
    public String textBackgroundColor;
    public String textFontSize; // 字体
    @Nullable
    public String startTime;
    @Nullable
    public String endTime;
}
