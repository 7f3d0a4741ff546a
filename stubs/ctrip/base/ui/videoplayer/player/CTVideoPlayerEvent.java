// Stand-in for the app's ctrip.base.ui.videoplayer.player.CTVideoPlayerEvent (not available here):
// what a CTVideoPlayer tells its page: the player's state ("1" playing, "2" paused, "3" stopped,
// "4" finished, "8" failed), its progress, and the taps on its buttons. Every method does nothing
// unless the page overrides it.
package ctrip.base.ui.videoplayer.player;

public class CTVideoPlayerEvent {

    public void onPlayerStateChanged(String playerState) {
    }

    public void onProgressChanged(long currentTime, long totalTime) {
    }

    public void onVideoSizePresent(int videoWidth, int videoHeight) {
    }

    /** the play/pause button was tapped; isPlay is true when it starts playing */
    public void onVideoPlayerPlayOrPauseClick(boolean isPlay) {
    }

    public void onMuteBtnClick(boolean isMute) {
    }

    /** the back button of the full-screen player was tapped */
    public void onEmbedWindowBackBtnClick() {
    }

    public void onClickToHorizontalScreen() {
    }

    public void onClickToVerticalScreen() {
    }

    /** the player's window changed: "embed", "landscape" or "portrait" */
    public void onWindowModeChanged(String windowModeName) {
    }

    /** the function entry (its text set by setFunctionEntryText) was tapped */
    public void onFunctionButtonClick() {
    }
}
