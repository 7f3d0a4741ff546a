// Stand-in for the app's ctrip.android.basebusiness.env.Env (not available here): the server
// environment the app runs against: production, or one of the test environments FAT, UAT and
// Baolei. It is read from the system property "ctrip.env" (FAT, UAT, BAOLEI or PRD), production
// when unset.
package ctrip.android.basebusiness.env;

public class Env {

    private static String envType() {
        return System.getProperty("ctrip.env", "PRD").toUpperCase();
    }

    public static boolean isProductEnv() {
        return "PRD".equals(envType());
    }

    /** the same as isProductEnv */
    public static boolean isProEnv() {
        return isProductEnv();
    }

    /** any test environment */
    public static boolean isTestEnv() {
        return !isProductEnv();
    }

    public static boolean isFAT() {
        return "FAT".equals(envType());
    }

    public static boolean isUAT() {
        return "UAT".equals(envType());
    }

    public static boolean isBaolei() {
        return "BAOLEI".equals(envType());
    }
}
