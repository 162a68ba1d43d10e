/*
 * Shows a full-screen exit prompt. Yes calls finishAffinity, which finishes this activity and
 * those beneath it in the task that share its affinity. No, like back, finishes only this one.
 */
package melmelio.republicday.videomaker.Splash_Exit.Splesh;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import melmelio.republicday.videomaker.R;

/**
 * Asks before leaving: yes closes the app's screens, no or back returns to BackActivity beneath.
 */
public class Exit_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_exit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this screen closes, so whatever started it is shown again.
                finish();
            }
        });
    }
}
