/*
 * Second screen after the splash, with start, rate, privacy, share and more-apps buttons plus a
 * single-row strip of promoted apps. onCreate preloads an interstitial, uses isOnline to choose
 * between a native ad and a fallback banner, and wires each button; the privacy and more-apps
 * buttons also check isOnline before acting. Sharing goes share, then getClipDataThumbnail, then
 * saveThumbnailImage, which writes the launcher icon to the cache and returns a FileProvider uri
 * that is attached as clip data. Back finishes this screen and opens BackActivity.
 */
package melmelio.republicday.videomaker.Splash_Exit.Splesh;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;

import melmelio.republicday.videomaker.R;
import melmelio.republicday.videomaker.Splash_Exit.Adapter.AppList_Adapter_splash_2;
import melmelio.republicday.videomaker.Splash_Exit.TokanData.Glob;
import melmelio.republicday.videomaker.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class SecondStart_Activity extends AppCompatActivity {

    ImageView rate_us_btn, privacy_btn, more_btn, start_btn, share_btn;
    LinearLayout banner_layout;

    /**
     * Subfolder of the cache dir where the share thumbnail is written; saveThumbnailImage builds
     * its path from this and imageFile.
     */
    private final String imageCacheDir = "images";
    private final String imageFile = "image.png";
    /**
     * Must equal the authority of a FileProvider the app declares, with a path covering the images
     * cache folder, or getUriForFile throws IllegalArgumentException.
     */
    private final String fileProviderAuthority = "melmelio.republicday.videomaker.provider";

    public RecyclerView grid_More_Apps1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_second);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        AppManage.getInstance(this).loadintertialads(SecondStart_Activity.this, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);

        banner_layout = findViewById(R.id.banner_layout);
        // When online, the banner is hidden but keeps its space and a native ad fills
        // native_container; when offline, the banner shows instead.
        if (isOnline()) {
            banner_layout.setVisibility(View.INVISIBLE);
            AppManage.getInstance(this).show_NATIVE(findViewById(R.id.native_container), AppManage.ADMOB_N1, "");
        } else {
            banner_layout.setVisibility(View.VISIBLE);
        }


        start_btn = findViewById(R.id.start_btn);
        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StartActivity opens on top, and this screen is not finished.
                Intent intent = new Intent(SecondStart_Activity.this, StartActivity.class);
                startActivity(intent);
            }
        });

        rate_us_btn = findViewById(R.id.rate_us_btn);
        rate_us_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gotoStore();
            }
        });

        privacy_btn = findViewById(R.id.privacy_btn);
        privacy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // WebActivity opens only when online; offline taps just show a toast.
                if (isOnline()) {
                    Intent i = new Intent(SecondStart_Activity.this.getApplicationContext(), WebActivity.class);
                    startActivity(i);
                } else {
                    Toast.makeText(SecondStart_Activity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        share_btn = findViewById(R.id.share_btn);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Below API 23 the permission is granted at install, so share runs at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        share();
                    } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // This tap only requests the permission and does not share.
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_REQUEST_CODE);
                    }
                } else {
                    share();
                }
            }
        });

        more_btn = findViewById(R.id.more_btn);
        more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isOnline()) {
                    moreapp();
                } else {
                    Toast.makeText(SecondStart_Activity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }

            }
        });

        grid_More_Apps1 = findViewById(R.id.grid_More_Apps1);
        // One row that scrolls horizontally, so every entry sits side by side.
        grid_More_Apps1.setLayoutManager(new GridLayoutManager(SecondStart_Activity.this, 1, GridLayoutManager.HORIZONTAL, false));

        showMoreApps();

    }


    /**
     * Returns false when getActiveNetworkInfo gives null because there is no active network, and
     * true while a network is connected or still connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    /**
     * Opens the Glob.acc_link page; with no app for the view intent, a toast is shown instead of a
     * crash.
     */
    private void moreapp()
    {
        Uri uri = Uri.parse(Glob.acc_link);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);

        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public void gotoStore() {
        Uri uri = Uri.parse(Glob.app_link);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK with CLEAR_TASK starts the store page in a fresh task and clears any activities
        // already in that task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Request code sent with the storage permission request from the share button.
     */
    private static final int MY_REQUEST_CODE = 100;

    @Override
    public void onBackPressed() {
        // super finishes this activity first, so BackActivity replaces it rather than sitting
        // above it.
        super.onBackPressed();
        startActivity(new Intent(SecondStart_Activity.this, BackActivity.class));
    }

    private void share() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Created By :" + Glob.app_link);
        // Each tap inserts a new copy of the launcher icon into the shared MediaStore images and
        // sends its content uri as the stream.
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), null, null)));
        ClipData clipData = getClipDataThumbnail();
        // The clip data and read grant are added only when the thumbnail was saved; otherwise the
        // intent still goes out with the text and the stream.
        if (clipData != null) {
            share.setClipData(clipData);
            share.setFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(Intent.createChooser(share, null));
    }

    private final ClipData getClipDataThumbnail() {
        try {
            // Any exception while writing or resolving the thumbnail is logged and turned into
            // null, which share treats as no thumbnail.
            return ClipData.newUri(getContentResolver(), null, this.saveThumbnailImage());
        } catch (Exception e) {
            Log.e("ddd", e.getMessage());
            return null;
        }
    }

    // Writes the launcher icon to the cache dir and returns a FileProvider uri for it
    private final Uri saveThumbnailImage() throws IOException {
        Bitmap bm = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        // For a cache dir X this gives X/images, and mkdirs does nothing if that folder already
        // exists.
        String cacheDir = String.valueOf(this.getApplicationContext().getCacheDir()) + '/' + this.imageCacheDir;
        (new File(cacheDir)).mkdirs();
        // The file name is fixed, so each share overwrites the previous thumbnail.
        String imagePath = cacheDir + '/' + this.imageFile;
        // try-with-resources closes the stream even if compress fails, and the quality of 100 has
        // no effect on lossless PNG.
        try (FileOutputStream stream = new FileOutputStream(imagePath)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // Rebuilds the same images folder from getCacheDir, so the uri points at the file just
        // written.
        File image = new File(this.getCacheDir(), this.imageCacheDir);
        return FileProvider.getUriForFile(this, this.fileProviderAuthority, new File(image, this.imageFile));
    }


    /**
     * The strip shows AppManage's current list using the themed card adapter.
     */
    private void showMoreApps() {


        final List<MoreApp_Data> list = AppManage.getInstance(this).get_MoreAppData();

        final AppList_Adapter_splash_2 adapterApp = new AppList_Adapter_splash_2(SecondStart_Activity.this, list);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                grid_More_Apps1.setAdapter(adapterApp);
            }
        });
    }

}
