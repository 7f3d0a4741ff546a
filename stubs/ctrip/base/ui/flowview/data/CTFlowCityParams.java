// Stand-in for the app's ctrip.base.ui.flowview.data.CTFlowCityParams (not available here): the
// place a content feed is asked for: its id, its level (1 country, 2 province, 3 city, 5
// district) and the tag of the page asking.
package ctrip.base.ui.flowview.data;

public class CTFlowCityParams {
    public final int cityId;
    public final int cityType;
    public final String sourceTag;

    public CTFlowCityParams(int cityId, int cityType, String sourceTag) {
        this.cityId = cityId;
        this.cityType = cityType;
        this.sourceTag = sourceTag;
    }
}
