// Stand-in for the app's ctrip.business.database.UserSettingUtil (not available here): the user's
// settings, kept by OtherDBUtil.
package ctrip.business.database;

public class UserSettingUtil {
    public static final String OPTION_PUSH_OPEN = OtherDBUtil.OPTION_PUSH_OPEN;
    public static final String OPTION_IS_DISPLAY_HOTEL_PIC = OtherDBUtil.OPTION_IS_DISPLAY_HOTEL_PIC;

    /** the setting's value, "T" or "F"; a setting the user never changed is "T" */
    public static String getUserSetting(String optionKey) {
        return OtherDBUtil.getUserSetting(optionKey);
    }
}
