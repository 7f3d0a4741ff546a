// Stand-in for the app's ctrip.business.citylist.CityModel (not available here): a city (or a
// district of one) as the app's city lists and searches carry it.
package ctrip.business.citylist;

import ctrip.business.CtripBusinessBean;

public class CityModel extends CtripBusinessBean {

    /** where a city lies, as the app divides the world */
    public enum CountryEnum {
        Domestic, Global, SpecialRegion
    }

    public int cityID = 0;
    public String cityName = "";
    public String cityName_Combine = "";
    public String cityNameEn = "";
    public String cityCode = "";
    public int districtID = 0;
    public int provinceId = 0;
    public CountryEnum countryEnum = CountryEnum.Domestic;
    public String countryName = "";
    public String cityName_EnCombine = "";
    /** the airport (or station) the entry names; for the located entry, the place found */
    public String airportName = "";
    /** 1 when the entry is a scenic district with a map, else 0 */
    public int stationProperty = 0;

    /** the id of the entry in the city data (distinct from cityID) */
    public int cityDataID = 0;
    /** the code of the airport (or station) the entry names */
    public String airportCode = "";
    /** the id of the station the entry names */
    public int stationID = 0;
    /** the id of the geographic category of the entry (city, district, scenic area...) */
    public int geoCategoryID = 0;

    /** puts every field back to the value a new city model starts with */
    public void clean() {
        cityID = 0;
        cityName = "";
        cityName_Combine = "";
        cityNameEn = "";
        cityCode = "";
        districtID = 0;
        provinceId = 0;
        countryEnum = CountryEnum.Domestic;
        countryName = "";
        cityName_EnCombine = "";
        airportName = "";
        stationProperty = 0;
        cityDataID = 0;
        airportCode = "";
        stationID = 0;
        geoCategoryID = 0;
    }

    @Override
    public CityModel clone() {
        return (CityModel) super.clone();
    }
}
