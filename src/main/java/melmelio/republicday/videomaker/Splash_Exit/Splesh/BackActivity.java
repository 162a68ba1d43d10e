/*
 * Full-screen screen that shows the promoted app list in a three-column vertical grid and sends
 * the back key on to the exit screen. onCreate sets up the grid, then showMoreApps attaches an
 * adapter built from the list AppManage holds.
 */
package melmelio.republicday.videomaker.Splash_Exit.Splesh;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;

import melmelio.republicday.videomaker.R;
import melmelio.republicday.videomaker.Splash_Exit.Adapter.AppList_Adapter_splash_1;

import java.util.List;

public class BackActivity extends AppCompatActivity {

    RecyclerView grid_More_Apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_back);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        grid_More_Apps=findViewById(R.id.grid_More_Apps);
        grid_More_Apps.setLayoutManager(new GridLayoutManager(BackActivity.this, 3, GridLayoutManager.VERTICAL, false));

        showMoreApps();
    }

    private void showMoreApps() {


        // The grid shows whatever list AppManage holds at this moment.
        final List<MoreApp_Data> list = AppManage.getInstance(this).get_MoreAppData();

        final AppList_Adapter_splash_1 adapterApp = new AppList_Adapter_splash_1(BackActivity.this, list);

        // onCreate already runs on the main thread, so runOnUiThread runs this at once rather than
        // posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                grid_More_Apps.setAdapter(adapterApp);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity stays in the back stack beneath Exit_Activity.
        startActivity(new Intent(BackActivity.this, Exit_Activity.class));
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
