// Stand-in for the app's ctrip.android.activity.helper.FragmentInfoConfig (not available here): the
// page codes of the app's fragments, by which CtripServerManager opens the next fragment. A
// fragment's code is its class name.
package ctrip.android.activity.helper;

public class FragmentInfoConfig {

    private static final FragmentInfoConfig instance = new FragmentInfoConfig();

    public static FragmentInfoConfig getInstance() {
        return instance;
    }

    public String getFramgmentCode(Class<?> fragmentClass) {
        return fragmentClass == null ? "" : fragmentClass.getName();
    }
}
