package jalvomex.pipvideos.slideshowmaker;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "jalvomex.pipvideos.slideshowmaker";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.3F";
  public static final boolean isShowAds = true;
  public static final String MAIN_BASE_URL = "https://api.example/";
}
