// Stand-in for the app's ctrip.business.config.CtripConfig (not available here): the app's version and
// the server environment it runs against (production unless the host sets another).
package ctrip.business.config;

public class CtripConfig {

    public enum EnvType {
        PRD, UAT
    }

    /** the app's version */
    public static String VERSION = "8.27";
    /** the environment the app runs against */
    public static EnvType env = EnvType.PRD;
    /** the sub-environment of a test server; empty for none */
    public static String ServerSubEnvValue = "";

    public static EnvType getEnv() {
        return env;
    }

    /** true when the app runs against a test environment */
    public static boolean isTestEnv() {
        return env != EnvType.PRD;
    }
}
