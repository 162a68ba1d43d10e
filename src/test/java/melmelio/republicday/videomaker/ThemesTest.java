/*
 * Checks under Robolectric that every THEMES value resolves to a loadable thumbnail drawable, a
 * non-empty raw audio resource and at least one mask, then pins two circle themes to their exact
 * drawables.
 */
package melmelio.republicday.videomaker;

import static org.junit.Assert.*;

import android.content.res.Resources;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    @Test
    public void everyThemeHasThumbnailAudioAndMasks() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (THEMES t : THEMES.values()) {
            assertNotNull(t.name(), res.getDrawable(t.getThumbnailResId(), null));
            try (InputStream audio = res.openRawResource(t.getAudioResId())) {
                // read() gives -1 only at end of stream, so an audio resource with zero bytes
                // fails here, reported under the theme's name.
                assertNotEquals(t.name(), -1, audio.read());
            }
            assertFalse(t.name(), t.getMasks().isEmpty());
        }
        assertEquals(R.drawable.circle_left_bottom, THEMES.Circle_Left_Bottom.getThumbnailResId());
        assertEquals(R.drawable.circle_right_bottom, THEMES.Circle_Right_Bottom.getThumbnailResId());
    }
}
