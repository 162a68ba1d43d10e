package melmelio.republicday.videomaker.Splash_Exit.TokanData;

import android.graphics.Bitmap;

/**
 * Values shared across screens: the photo being edited, and the app's store and privacy links.
 */
public class Glob {

    /** The photo being edited; FilterActivity sets it and CropActivity crops it. */
    public static Bitmap bitmap;

    public static String app_name = "Video Maker";
    public static String app_link = "https://play.google.com/store/apps/details?id=melmelio.republicday.videomaker";
    public static String acc_link = "https://play.google.com/store/apps/developer?id=melmelio";
    public static String privacy_link = "file:///android_asset/privacy_policy.html";
}
