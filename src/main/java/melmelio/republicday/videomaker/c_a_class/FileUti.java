package melmelio.republicday.videomaker.c_a_class;

import java.io.File;

/**
 * The app's folder on external storage, where picked photos are copied and edits are kept; set by
 * MyApplication when the app starts.
 */
public class FileUti {

    public static File appDirectory;
}
