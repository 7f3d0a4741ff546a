/*
 * Single-method contract that says whether an integer id is accepted.
 */
package ctrip.android.hotel.view.UI.filter.validation;

public interface IdChecker {
    boolean isValid(int id);
}
