// Stand-in for the app's ctrip.android.fragment.helper.CtripFragmentExchangeController (not
// available here): adds a screen's fragments and takes them off again.
package ctrip.android.fragment.helper;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class CtripFragmentExchangeController {

    /** a fragment's own handling of a key while it is shown */
    public interface IFragmentOnKeyDown {
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

    /** adds the screen's first fragment over its content, not on the back stack */
    public static void initFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        fragmentManager.beginTransaction().add(android.R.id.content, fragment, tag).commitAllowingStateLoss();
    }

    /** adds the screen's first fragment into the container, not on the back stack */
    public static void initFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int containerId) {
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /** adds the screen's first fragment into the container with the given animations, not on the back stack */
    public static void initFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int containerId,
                                    int enter, int exit, int popEnter, int popExit) {
        fragmentManager.beginTransaction().setCustomAnimations(enter, exit, popEnter, popExit)
                .add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /** adds the fragment over the screen's content, on the back stack */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        addFragment(fragmentManager, fragment, android.R.id.content, tag);
    }

    /** adds the fragment into the container, on the back stack */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        fragmentManager.beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    /** adds the fragment into the container, not on the back stack */
    public static void addFragmentWithOutBackStack(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /** adds the fragment over the screen's content, on the back stack, without an animation */
    public static void addWithoutAnimFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        addFragment(fragmentManager, fragment, android.R.id.content, tag);
    }

    /** takes off the fragment added under the tag */
    public static void removeFragment(FragmentManager fragmentManager, String tag) {
        if (fragmentManager != null) {
            removeFragment(fragmentManager, fragmentManager.findFragmentByTag(tag));
        }
    }

    /** takes the fragment off: its back stack entry is popped, or it is removed */
    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        String tag = fragment.getTag();
        for (int i = fragmentManager.getBackStackEntryCount() - 1; tag != null && i >= 0; i--) {
            if (tag.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            }
        }
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
