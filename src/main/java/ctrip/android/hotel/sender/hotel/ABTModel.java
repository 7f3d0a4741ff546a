package ctrip.android.hotel.sender.hotel;

/**
 * The experiment state handed to an ABTListener's check. The checks of this module decide on
 * their own values alone, so no experiment data is carried.
 */
public class ABTModel {
}
