package ctrip.android.hotel.viewmodel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ctrip.android.hotel.viewmodel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String CTRIP_INNER_VERSION = "827.000";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "8.27.0_2020.7.29.22853";

  public static final boolean closeMCDCrashReport = false;
  public static final boolean closeBuglyReport = false;
  public static final int CTRIP_GRAY_RELEASE_NUM = 1218;
}
