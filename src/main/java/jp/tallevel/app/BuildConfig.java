package jp.tallevel.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.co.inai_hc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.1";
  public static final String REVISION = "";

  public static final int APP_VERSION_CODE = 3;
  public static final String APP_VERSION_NAME = "1.0.1";
}
