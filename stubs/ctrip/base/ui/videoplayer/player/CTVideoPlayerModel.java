// Stand-in for the app's ctrip.base.ui.videoplayer.player.CTVideoPlayerModel (not available here):
// what a CTVideoPlayer plays and how: the video and cover URLs, mute, looping, window mode, the
// texts of its entries, the page's event listener and custom views. Made by its Builder, which
// stays reachable as mBuilder so a page can make a changed copy.
package ctrip.base.ui.videoplayer.player;

import java.io.Serializable;

public class CTVideoPlayerModel implements Serializable {

    public enum CacheTypeEnum {
        ONLINE_CACHE
    }

    /** what the player does when the user asks for the full screen */
    public enum WindowChangeModeEnum {
        TO_HORIZONTAL, TO_IMMERSION_HORIZONTAL
    }

    /** where the function entry sits */
    public enum FuncEntryStyleEnum {
        LEFT, CENTER
    }

    public enum PlayerControlStyleInEmbedEnum {
        ONLY_PROGRESS_STYLE
    }

    public enum ScalingModeInEmbedEnum {
        ASPECT_FILL
    }

    /** the builder this model was made by */
    public final Builder mBuilder;

    private CTVideoPlayerModel(Builder builder) {
        this.mBuilder = builder;
    }

    public String getVideoUrl() {
        return mBuilder.videoUrl;
    }

    public String getCoverImageUrl() {
        return mBuilder.coverImageUrl;
    }

    public long getSeekTime() {
        return mBuilder.seekTime;
    }

    public boolean isMute() {
        return mBuilder.isMute;
    }

    public boolean isFullScreenEmbed() {
        return mBuilder.isFullScreenEmbed;
    }

    public boolean isNotLooping() {
        return mBuilder.isNotLooping;
    }

    public boolean isShowOperationMenuFirstIn() {
        return mBuilder.isShowOperationMenuFirstIn;
    }

    public boolean isHideMuteBtnInEmbed() {
        return mBuilder.hideMuteBtnInEmbed;
    }

    public CacheTypeEnum getCacheType() {
        return mBuilder.cacheType;
    }

    public WindowChangeModeEnum getWindowChangeMode() {
        return mBuilder.windowChangeMode;
    }

    public FuncEntryStyleEnum getFuncEntryStyle() {
        return mBuilder.funcEntryStyle;
    }

    public PlayerControlStyleInEmbedEnum getPlayerControlStyleInEmbed() {
        return mBuilder.playerControlStyleInEmbed;
    }

    public ScalingModeInEmbedEnum getScalingModeInEmbed() {
        return mBuilder.scalingModeInEmbed;
    }

    public String getDescribeText() {
        return mBuilder.describeText;
    }

    public String getFunctionEntryText() {
        return mBuilder.functionEntryText;
    }

    public String getBizType() {
        return mBuilder.bizType;
    }

    /** the page's listener of the player; null when none */
    public CTVideoPlayerEvent getCtVideoPlayerEvent() {
        return mBuilder.ctVideoPlayerEvent;
    }

    /** the page's views added to the player; null when none */
    public CTVideoPlayerCustomBaseView getVideoPlayerCustomView() {
        return mBuilder.videoPlayerCustomView;
    }

    public static class Builder implements Serializable {
        private String videoUrl = "";
        private String coverImageUrl = "";
        private long seekTime;
        private boolean isMute;
        private boolean isFullScreenEmbed;
        private boolean isNotLooping;
        private boolean isShowOperationMenuFirstIn;
        private boolean hideMuteBtnInEmbed;
        private CacheTypeEnum cacheType;
        private WindowChangeModeEnum windowChangeMode;
        private FuncEntryStyleEnum funcEntryStyle = FuncEntryStyleEnum.LEFT;
        private PlayerControlStyleInEmbedEnum playerControlStyleInEmbed;
        private ScalingModeInEmbedEnum scalingModeInEmbed;
        private String describeText = "";
        private String functionEntryText = "";
        private String bizType = "";
        private transient CTVideoPlayerEvent ctVideoPlayerEvent;
        private transient CTVideoPlayerCustomBaseView videoPlayerCustomView;

        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl == null ? "" : videoUrl;
            return this;
        }

        public Builder setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl == null ? "" : coverImageUrl;
            return this;
        }

        /** where playing starts, in milliseconds */
        public Builder setSeekTime(long seekTime) {
            this.seekTime = seekTime;
            return this;
        }

        public Builder setIsMute(boolean isMute) {
            this.isMute = isMute;
            return this;
        }

        public Builder setIsFullScreenEmbed(boolean isFullScreenEmbed) {
            this.isFullScreenEmbed = isFullScreenEmbed;
            return this;
        }

        public Builder setIsNotLooping(boolean isNotLooping) {
            this.isNotLooping = isNotLooping;
            return this;
        }

        /** whether the buttons show when the player first appears */
        public Builder setIsShowOperationMenuFirstIn(boolean show) {
            this.isShowOperationMenuFirstIn = show;
            return this;
        }

        public Builder setHideMuteBtnInEmbed(boolean hide) {
            this.hideMuteBtnInEmbed = hide;
            return this;
        }

        public Builder setCacheType(CacheTypeEnum cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public Builder setWindowChangeMode(WindowChangeModeEnum windowChangeMode) {
            this.windowChangeMode = windowChangeMode;
            return this;
        }

        public Builder setFuncEntryStyle(FuncEntryStyleEnum funcEntryStyle) {
            this.funcEntryStyle = funcEntryStyle;
            return this;
        }

        public Builder setPlayerControlStyleInEmbed(PlayerControlStyleInEmbedEnum style) {
            this.playerControlStyleInEmbed = style;
            return this;
        }

        public Builder setScalingModeInEmbedEnum(ScalingModeInEmbedEnum scalingMode) {
            this.scalingModeInEmbed = scalingMode;
            return this;
        }

        public Builder setDescribeText(String describeText) {
            this.describeText = describeText == null ? "" : describeText;
            return this;
        }

        /** the text of the function entry; an empty text shows no entry */
        public Builder setFunctionEntryText(String functionEntryText) {
            this.functionEntryText = functionEntryText == null ? "" : functionEntryText;
            return this;
        }

        public Builder setBizType(String bizType) {
            this.bizType = bizType == null ? "" : bizType;
            return this;
        }

        public Builder setCtVideoPlayerEvent(CTVideoPlayerEvent event) {
            this.ctVideoPlayerEvent = event;
            return this;
        }

        public Builder setVideoPlayerCustomView(CTVideoPlayerCustomBaseView customView) {
            this.videoPlayerCustomView = customView;
            return this;
        }

        public CTVideoPlayerModel build() {
            return new CTVideoPlayerModel(this);
        }
    }
}
