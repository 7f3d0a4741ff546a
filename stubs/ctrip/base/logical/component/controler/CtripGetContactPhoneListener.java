// Stand-in for the app's ctrip.base.logical.component.controler.CtripGetContactPhoneListener (not
// available here): the contact the user picked from the phone's address book.
package ctrip.base.logical.component.controler;

public interface CtripGetContactPhoneListener {
    void readContactPhone(String name, String phone, String extra);
}
