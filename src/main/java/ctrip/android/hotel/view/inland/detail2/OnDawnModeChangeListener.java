package ctrip.android.hotel.view.inland.detail2;

/**
 * Told when the before-dawn check-in switch of the date popup changes.
 */
interface OnDawnModeChangeListener {
    void onCheckedChanged(boolean checked);
}
