// Stand-in for the app's ctrip.base.ui.flowview.data.CTFlowTopicTabConfigModel (not available
// here): the colours of a content feed's topic tabs: text, selected text, unselected text,
// background, and the selected tab's indicator from one colour to another.
package ctrip.base.ui.flowview.data;

public class CTFlowTopicTabConfigModel {
    public final int textColor;
    public final int selectedTextColor;
    public final int unselectedTextColor;
    public final int backgroundColor;
    public final int indicatorStartColor;
    public final int indicatorEndColor;

    public CTFlowTopicTabConfigModel(int textColor, int selectedTextColor, int unselectedTextColor,
                                     int backgroundColor, int indicatorStartColor, int indicatorEndColor) {
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        this.unselectedTextColor = unselectedTextColor;
        this.backgroundColor = backgroundColor;
        this.indicatorStartColor = indicatorStartColor;
        this.indicatorEndColor = indicatorEndColor;
    }
}
