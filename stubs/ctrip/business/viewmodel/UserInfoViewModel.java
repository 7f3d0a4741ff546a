// Stand-in for the app's ctrip.business.viewmodel.UserInfoViewModel (not available here): the
// signed-in user's account details.
package ctrip.business.viewmodel;

public class UserInfoViewModel {
    /** the member's account id; empty when nobody is signed in */
    public String userID = "";
    /** the member's name, e-mail and mobile number; empty when not known */
    public String userName = "";
    public String email = "";
    public String mobilephone = "";
    /** the name the member shows to others; empty when not set */
    public String nickName = "";
}
