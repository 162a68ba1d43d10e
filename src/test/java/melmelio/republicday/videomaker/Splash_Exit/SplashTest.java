/*
 * Checks the launcher screen and the screens reached from it, with five apps seeded into
 * preferences first. It covers the launch grid and the permissions asked, the start button, the
 * store links from app tiles on both screens, the back chain to the exit screen, and the privacy
 * web page. Store links are tested with Robolectric's activity check off, where the VIEW intent is
 * recorded, and on, where nothing handles it and a toast appears instead.
 */
package melmelio.republicday.videomaker.Splash_Exit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import melmelio.republicday.videomaker.R;
import melmelio.republicday.videomaker.Splash_Exit.Adapter.AppList_Adapter_splash_1;
import melmelio.republicday.videomaker.Splash_Exit.Splesh.*;
import melmelio.republicday.videomaker.Splash_Exit.TokanData.Glob;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() {
        MoreApps.seed();
    }

    @Test
    public void launchShowsMoreAppsGridAndRequestsPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher is MainActivity, the same screen AppStart opens.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        RecyclerView grid = a.findViewById(R.id.grid_More_Apps);
        // The grid has three columns and shows all five seeded apps; child 1 shows the second
        // entry's name.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(grid.getAdapter() instanceof AppList_Adapter_splash_1);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("App1", ((TextView) grid.getChildAt(1).findViewById(R.id.txtname)).getText().toString());
        // Five permissions are requested at launch, in exactly this order.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.INTERNET},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void startOpensSecondScreenAfterInterstitial() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Start opens the second screen.
        a.findViewById(R.id.llStart).performClick();
        assertEquals(SecondStart_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tileOpensStorePageOrToastsWithoutStore() {
        Activity[] screens = {Robolectric.buildActivity(MainActivity.class).setup().get(),
                Robolectric.buildActivity(SecondStart_Activity.class).setup().get()};
        int[] grids = {R.id.grid_More_Apps, R.id.grid_More_Apps1};
        for (int i = 0; i < 2; i++) {
            RecyclerView rv = screens[i].findViewById(grids[i]);
            // With activity checks off, the store intent is recorded even though nothing could
            // handle it. Row 1 builds its store URL from its package, com.example.app1.
            shadowOf(screens[i].getApplication()).checkActivities(false);
            rv.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent view = shadowOf(screens[i]).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example.app1", view.getDataString());
            // Clearing the queue means the null check below sees only the next click.
            shadowOf(screens[i]).clearNextStartedActivities();
            // With checks back on, the intent has no handler, so the start fails; the screen
            // starts nothing and shows a toast instead.
            shadowOf(screens[i].getApplication()).checkActivities(true);
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertNull(shadowOf(screens[i]).getNextStartedActivity());
            assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
            // Reset so the second screen's toast is checked on its own.
            ShadowToast.reset();
        }
    }

    @Test
    public void backLeadsThroughBackScreenToExit() {
        SecondStart_Activity second = Robolectric.buildActivity(SecondStart_Activity.class).setup().get();
        // Back on the second screen finishes it and opens BackActivity. Back there keeps
        // BackActivity open and opens the exit screen, where yes and no both finish it.
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertEquals(BackActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
        back.onBackPressed();
        assertFalse(back.isFinishing());
        assertEquals(Exit_Activity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        for (int id : new int[]{R.id.btn_yes, R.id.btn_no}) {
            Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
            exit.findViewById(id).performClick();
            assertTrue(exit.isFinishing());
        }
    }

    @Test
    public void webScreenLoadsPrivacyPolicy() {
        WebActivity a = Robolectric.buildActivity(WebActivity.class).setup().get();
        // The WebView is the first child of the content view, and it has loaded the privacy link.
        WebView web = (WebView) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Glob.privacy_link, shadowOf(web).getLastLoadedUrl());
    }
}
