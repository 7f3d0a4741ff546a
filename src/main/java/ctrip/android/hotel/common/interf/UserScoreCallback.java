/*
 * Callback that reports a user score as a long, or a failure.
 */
package ctrip.android.hotel.common.interf;

public interface UserScoreCallback {
    void onFailure();

    void onSuccess(long userScore);
}
