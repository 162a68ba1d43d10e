/*
 * Opens the system chooser for images with multiple selection allowed. onActivityResult gathers
 * the picked URIs; when there are any, it replaces MyApplication's shared image list with copies
 * written into FileUti.appDirectory and starts TemporaryActivity. It finishes in every case, so it
 * never stays beneath the next screen.
 */
package melmelio.republicday.videomaker;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import melmelio.republicday.videomaker.activity.TemporaryActivity;
import melmelio.republicday.videomaker.c_a_class.FileUti;
import melmelio.republicday.videomaker.helper.MyApplication;
import melmelio.republicday.videomaker.k_class.ImageData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Asks the system picker for photos, copies each picked one into the app's folder as the new photo
 * list, and opens TemporaryActivity on it. With nothing picked it returns to the second screen.
 */
public class StartActivity extends AppCompatActivity {

    private static final int PICK_IMAGES = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        // Without this extra only one image could be picked.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(pick, "Select Pictures"), PICK_IMAGES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> picked = new ArrayList<>();
        if (requestCode == PICK_IMAGES && resultCode == RESULT_OK && data != null) {
            // Several picks arrive as ClipData, while a single pick may come only through getData,
            // so both are checked. A cancel leaves picked empty.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) picked.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
        }
        if (!picked.isEmpty()) {
            ArrayList<ImageData> list = MyApplication.getInstance().getImageDataList();
            // The earlier photos are dropped before copying, even if some of the copies below then
            // fail.
            list.clear();
            FileUti.appDirectory.mkdirs();
            // Edits of an earlier list are saved under its positions, so they go with it.
            File[] edits = new File(FileUti.appDirectory, ".FilterTemp").listFiles();
            if (edits != null) for (File edit : edits) edit.delete();
            for (int i = 0; i < picked.size(); i++) {
                // Names come from the index, so each pick overwrites the copy left at the same
                // index by an earlier pick.
                File copy = new File(FileUti.appDirectory, "photo_" + i + ".jpg");
                try (InputStream in = getContentResolver().openInputStream(picked.get(i));
                     OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    // Copies 8 KB at a time until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed copy is skipped but its index is spent. If copy 1 fails, the list
                    // holds photo_0 and photo_2 at positions 0 and 1.
                    continue;
                }
                ImageData imageData = new ImageData();
                imageData.setImagePath(copy.getAbsolutePath());
                list.add(imageData);
            }
            startActivity(new Intent(this, TemporaryActivity.class));
        }
        // Finishing also stops onCreate from running again and reopening the chooser when the user
        // comes back.
        finish();
    }
}
