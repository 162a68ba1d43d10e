/*
 * Each time the screen resumes, rebuilds photo_list with one full-width, 200dp-tall ImageView per
 * entry of MyApplication's shared image list, each loading the file at the entry's imagePath. A
 * tap starts FilterActivity with the entry's index as the "position" extra, which the editor reads
 * to find the photo.
 */
package melmelio.republicday.videomaker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import melmelio.republicday.videomaker.Filter.FilterActivity;
import melmelio.republicday.videomaker.R;
import melmelio.republicday.videomaker.helper.MyApplication;
import melmelio.republicday.videomaker.k_class.ImageData;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the picked photos; a tap opens the editor on that photo. The list is shown afresh each time
 * the screen comes to the front, so a saved edit shows.
 */
public class TemporaryActivity extends AppCompatActivity {

    LinearLayout photo_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary);
        photo_list = findViewById(R.id.photo_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so that each resume does not add a second set. New views also mean every
        // file is read again, so a changed file shows.
        photo_list.removeAllViews();
        ArrayList<ImageData> list = MyApplication.getInstance().getImageDataList();
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            // A final copy of i for the listener, so each photo keeps its own index.
            final int position = i;
            ImageView photo = new ImageView(this);
            photo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // Padding is in raw pixels, unlike the height, which is in dp.
            photo.setPadding(8, 8, 8, 8);
            photo.setImageURI(Uri.fromFile(new File(list.get(i).imagePath)));
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TemporaryActivity.this, FilterActivity.class).putExtra("position", position));
                }
            });
            photo_list.addView(photo);
        }
    }
}
