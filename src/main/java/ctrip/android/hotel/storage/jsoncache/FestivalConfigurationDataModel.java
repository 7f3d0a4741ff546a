/*
 * Top-level festival configuration holding an optional skin config and an optional list of
 * per-city configs.
 */
package ctrip.android.hotel.storage.jsoncache;

import androidx.annotation.Nullable;

import java.util.List;

public class FestivalConfigurationDataModel {
    @Nullable
    public SkinConfigDataModel skinConfig;
    @Nullable
    public List<CityConfigDataModel> cityConfig;
}
