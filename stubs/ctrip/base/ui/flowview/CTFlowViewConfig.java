// Stand-in for the app's ctrip.base.ui.flowview.CTFlowViewConfig (not available here): what a
// CTFlowView shows: the business whose feed it is, the place it is asked for, the colours of its
// topic tabs, the room kept free under it, and whether a tapped card shows a press effect. Made by
// its Builder; a config given to updateWithConfig changes only what it sets.
package ctrip.base.ui.flowview;

import ctrip.base.ui.flowview.data.CTFlowCityParams;
import ctrip.base.ui.flowview.data.CTFlowTopicTabConfigModel;

public class CTFlowViewConfig {
    String bizType;
    CTFlowCityParams cityParams;
    CTFlowTopicTabConfigModel topicTabConfig;
    Integer bottomPadding;
    Boolean clickEffect;

    public static class Builder {
        private final CTFlowViewConfig config = new CTFlowViewConfig();

        public Builder setBizType(String bizType) {
            config.bizType = bizType;
            return this;
        }

        public Builder setCityParams(CTFlowCityParams cityParams) {
            config.cityParams = cityParams;
            return this;
        }

        public Builder setTopicTabConfig(CTFlowTopicTabConfigModel topicTabConfig) {
            config.topicTabConfig = topicTabConfig;
            return this;
        }

        /** the room, in pixels, kept free under the feed's last card */
        public Builder setBottomPadding(int bottomPadding) {
            config.bottomPadding = bottomPadding;
            return this;
        }

        public Builder needClickEffect(boolean clickEffect) {
            config.clickEffect = clickEffect;
            return this;
        }

        public CTFlowViewConfig build() {
            CTFlowViewConfig built = new CTFlowViewConfig();
            built.bizType = config.bizType;
            built.cityParams = config.cityParams;
            built.topicTabConfig = config.topicTabConfig;
            built.bottomPadding = config.bottomPadding;
            built.clickEffect = config.clickEffect;
            return built;
        }
    }
}
