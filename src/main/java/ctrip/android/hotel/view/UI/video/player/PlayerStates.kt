/*
 * String names for video player states, kept in one singleton object so that code can compare and
 * store a state as a plain string.
 */
package ctrip.android.hotel.view.UI.video.player

object PlayerStates {
    /** the object itself, for callers that reach it as PlayerStates.instance */
    @JvmField
    val instance = this

    val stateError: String = "STATE_ERROR"

    val stateIdle: String = "STATE_IDLE"

    val statePreparing: String = "STATE_PREPARING"

    val statePrepared: String = "STATE_PREPARED"

    val statePlaying: String = "STATE_PLAYING"

    val statePaused: String = "STATE_PAUSED"

    val statePlaybackCompleted: String = "STATE_PLAYBACK_COMPLETED"

    val stateSuspend: String = "STATE_SUSPEND"

    val stateResume: String = "STATE_RESUME"

    /**
     * Private, so code outside this object cannot read it.
     */
    private val stateSuspendUnsupported: String = "STATE_SUSPEND_UNSUPPORTED"
}
