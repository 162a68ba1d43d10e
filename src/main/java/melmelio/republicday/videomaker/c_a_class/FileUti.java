package melmelio.republicday.videomaker.c_a_class;

import android.os.Environment;

import java.io.File;

/**
 * The app's folder on external storage, where picked photos are copied and edits are kept.
 */
public class FileUti {

    public static File appDirectory = new File(Environment.getExternalStorageDirectory(), "VideoMaker");
}
