/*
 * Entry screen that preloads an interstitial ad, asks for storage and network permissions, and
 * lists promoted apps in a three-column grid. bind must run before showMoreApps, because
 * showMoreApps sets the adapter on the RecyclerView that bind looks up. Tapping the start button
 * shows the interstitial and, from its callback, opens SecondStart_Activity; back is swallowed, so
 * the user can only go forward.
 */
package melmelio.republicday.videomaker.Splash_Exit.Splesh;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;

import melmelio.republicday.videomaker.R;
import melmelio.republicday.videomaker.Splash_Exit.Adapter.AppList_Adapter_splash_1;

import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    public RecyclerView app_list;
    public LinearLayout  llStart;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        bind();
        // Loading the interstitial here gives it time to be ready when the start button calls
        // show_INTERSTIAL.
        AppManage.getInstance(this).loadintertialads(MainActivity.this, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
        // Runtime permission checks exist only from API 23; earlier versions grant manifest
        // permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Check whether this app holds the storage and network permissions.
            int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int writepermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int perm_network = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE);
            int perm_wifi = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_WIFI_STATE);
            int perm_Internet = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET);


            // If any of them is not granted.
            if (readPermission != PackageManager.PERMISSION_GRANTED
                    || writepermission != PackageManager.PERMISSION_GRANTED || perm_network != PackageManager.PERMISSION_GRANTED
                    || perm_wifi != PackageManager.PERMISSION_GRANTED || perm_Internet != PackageManager.PERMISSION_GRANTED) {

                // Request user to grant all of them.
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                                Manifest.permission.INTERNET},
                        10);
            }
        }


        // Runs right after the permission request is sent, because requestPermissions does not
        // wait for the user's answer.
        showMoreApps();
    }


    private void bind() {

        llStart = findViewById(R.id.llStart);
        // The activity itself is the click handler, and onClick dispatches on the view id.
        llStart.setOnClickListener(this);

        app_list = findViewById(R.id.grid_More_Apps);
        app_list.setLayoutManager(new GridLayoutManager(MainActivity.this, 3, GridLayoutManager.VERTICAL, false));
    }


    private void showMoreApps() {

        final List<MoreApp_Data> list = AppManage.getInstance(this).get_MoreAppData();

        final AppList_Adapter_splash_1 adapterApp = new AppList_Adapter_splash_1(MainActivity.this, list);

        // This already runs on the main thread, so the adapter is set immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                app_list.setAdapter(adapterApp);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back is ignored on this screen.
    }


    @Override
    public void onClick(View v) {

        // Only llStart is handled; clicks from any other view fall through the switch with no
        // effect.
        switch (v.getId()) {

            case R.id.llStart:

                // Navigation happens inside the callback, so SecondStart_Activity opens only once
                // AppManage calls callbackCall.
                AppManage.getInstance(this).show_INTERSTIAL(MainActivity.this, new AppManage.MyCallback() {

                    @Override
                    public void callbackCall() {
                        // This activity is not finished, so it stays beneath SecondStart_Activity.
                        startActivity(new Intent(MainActivity.this, SecondStart_Activity.class));
                    }
                }, AppManage.Admob);

                break;


        }
    }
}
