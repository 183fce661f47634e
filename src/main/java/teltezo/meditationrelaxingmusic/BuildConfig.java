package teltezo.meditationrelaxingmusic;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "teltezo.meditationrelaxingmusic";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "Meditation relaxing music 3.5";
}
