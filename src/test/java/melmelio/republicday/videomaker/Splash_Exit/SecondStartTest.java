/*
 * Checks the second start screen against more-apps data seeded into preferences. It covers which
 * screen or link each button opens online, how privacy and more fall back offline, what share
 * sends with and without storage permission, and how the app strip colours its rows. Offline is
 * set up by clearing the active network before the activity is built, so the screen sees that
 * state from setup on.
 */
package melmelio.republicday.videomaker.Splash_Exit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import melmelio.republicday.videomaker.R;
import melmelio.republicday.videomaker.Splash_Exit.Adapter.AppList_Adapter_splash_2;
import melmelio.republicday.videomaker.Splash_Exit.Splesh.SecondStart_Activity;
import melmelio.republicday.videomaker.Splash_Exit.Splesh.WebActivity;
import melmelio.republicday.videomaker.Splash_Exit.TokanData.Glob;
import melmelio.republicday.videomaker.StartActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondStartTest {
    /**
     * Seeding runs before each test, so the strip always has five entries.
     */
    @Before
    public void setUp() {
        MoreApps.seed();
    }

    /**
     * Clearing the active network info is what the screen sees as offline; online uses the network
     * Robolectric provides by default.
     */
    private SecondStart_Activity open(boolean online) {
        if (!online) shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        return Robolectric.buildActivity(SecondStart_Activity.class).setup().get();
    }

    /**
     * Clicks the view and returns the intent it started, or null if nothing started.
     */
    private Intent tap(SecondStart_Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void onlineButtonsOpenTheirScreens() {
        SecondStart_Activity a = open(true);
        // Online, the banner area stays invisible; the offline test shows it visible.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.banner_layout).getVisibility());
        assertEquals(StartActivity.class.getName(), tap(a, R.id.start_btn).getComponent().getClassName());
        Intent rate = tap(a, R.id.rate_us_btn);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the app's store link, and more opens the account link.
        assertEquals(Glob.app_link, rate.getDataString());
        assertEquals(WebActivity.class.getName(), tap(a, R.id.privacy_btn).getComponent().getClassName());
        Intent more = tap(a, R.id.more_btn);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Glob.acc_link, more.getDataString());
    }

    @Test
    public void offlineShowsBannerAndToastsInsteadOfPrivacyAndMore() {
        SecondStart_Activity a = open(false);
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner_layout).getVisibility());
        // Offline, privacy and more start nothing and show a toast instead. The toast record is
        // reset for each button so each check sees its own toast.
        for (int id : new int[]{R.id.privacy_btn, R.id.more_btn}) {
            ShadowToast.reset();
            assertNull(tap(a, id));
            assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareSendsAppLinkWithProviderThumbnail() {
        // With read storage granted, share builds a chooser around ACTION_SEND.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent chooser = tap(open(true), R.id.share_btn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text joins the app name and the store link with " Created By :". The stream and the
        // first clip item carry a content URI under the app's provider authority.
        assertEquals(Glob.app_name + " Created By :" + Glob.app_link, send.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        ClipData clip = send.getClipData();
        assertEquals("melmelio.republicday.videomaker.provider", clip.getItemAt(0).getUri().getAuthority());
    }

    @Test
    public void shareWithoutStoragePermissionOnlyRequestsIt() {
        SecondStart_Activity a = open(true);
        // Without the permission, the only started intent is the system permission request, and it
        // asks for read storage alone.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(a, R.id.share_btn).getAction());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void stripRowsCycleFourColourThemes() {
        RecyclerView rv = open(true).findViewById(R.id.grid_More_Apps1);
        assertTrue(rv.getAdapter() instanceof AppList_Adapter_splash_2);
        // Row colours repeat every four rows, so row 4 takes row 0's colour.
        String[] colours = {"#ff4569", "#19d3d3", "#895dd1", "#00c468", "#ff4569"};
        for (int i = 0; i < 5; i++) {
            // Scrolling and then idling binds the row, since a row that is not laid out has no
            // view holder.
            rv.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            TextView name = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_explore_app_name);
            assertEquals("row " + i, Color.parseColor(colours[i]), name.getCurrentTextColor());
        }
    }
}
