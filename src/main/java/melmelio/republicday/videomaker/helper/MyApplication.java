package melmelio.republicday.videomaker.helper;

import android.app.Application;

import melmelio.republicday.videomaker.c_a_class.FileUti;
import melmelio.republicday.videomaker.k_class.ImageData;

import java.util.ArrayList;

/**
 * The Application: holds the list of photos being worked on, shared by the pick, list and editor
 * screens.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private final ArrayList<ImageData> imageDataList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FileUti.appDirectory = getExternalFilesDir(null);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public ArrayList<ImageData> getImageDataList() {
        return imageDataList;
    }

    /** Replaces the photo at index. */
    public void setImageData(int index, ImageData imageData) {
        imageDataList.set(index, imageData);
    }
}
