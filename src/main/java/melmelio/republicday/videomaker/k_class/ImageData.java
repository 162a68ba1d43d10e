package melmelio.republicday.videomaker.k_class;

/**
 * One photo of the app's list: the path of its file.
 */
public class ImageData {

    public String imagePath;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
