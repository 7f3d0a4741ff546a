/*
 * Holds a lookup from CityModel.CountryEnum ordinals to case numbers for switch statements over
 * that enum.
 */
package ctrip.android.hotel.database;

import ctrip.business.citylist.CityModel;

class HotelDBUtils$8 {
    static final int[] $SwitchMap$ctrip$business$viewmodel$CityModel$CountryEnum;

    static {
        // Sized by the enum's constant count. Domestic maps to 1, Global to 2, SpecialRegion to 3,
        // and others stay 0. Each NoSuchFieldError catch skips a constant missing at runtime
        // rather than failing class initialization.
        $SwitchMap$ctrip$business$viewmodel$CityModel$CountryEnum = new int[CityModel.CountryEnum.values().length];
        try {
            HotelDBUtils$8.$SwitchMap$ctrip$business$viewmodel$CityModel$CountryEnum[CityModel.CountryEnum.Domestic.ordinal()] = 1;
        }
        catch (NoSuchFieldError e){}
        try {
            HotelDBUtils$8.$SwitchMap$ctrip$business$viewmodel$CityModel$CountryEnum[CityModel.CountryEnum.Global.ordinal()] = 2;
        }
        catch (NoSuchFieldError e){}
        try {
            HotelDBUtils$8.$SwitchMap$ctrip$business$viewmodel$CityModel$CountryEnum[CityModel.CountryEnum.SpecialRegion.ordinal()] = 3;
        }
        catch (NoSuchFieldError e){}
    }
}
