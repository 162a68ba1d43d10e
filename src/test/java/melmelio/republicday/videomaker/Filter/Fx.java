/*
 * Shared helpers for the editor tests, all driving Robolectric. reset clears static state that the
 * editor screens keep across activities. editor fills the app's photo list with generated PNGs and
 * opens the editor at a position. The rest open screens, read the intents those screens started,
 * send clicks and raw touch events, and inspect bitmaps and color filters. Call reset (editor does
 * it) before any test that reads Glob.bitmap, Act_TextEffect.finalBitmapText or filtercommom,
 * since statics outlive a single activity.
 */
package melmelio.republicday.videomaker.Filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.martin.ads.omoshiroilib.filtercommom;
import java.io.*;
import java.lang.reflect.Field;
import java.util.Map;
import melmelio.republicday.videomaker.Filter.TextDemo_New.Act_TextEffect;
import melmelio.republicday.videomaker.R;
import melmelio.republicday.videomaker.Splash_Exit.TokanData.Glob;
import melmelio.republicday.videomaker.c_a_class.FileUti;
import melmelio.republicday.videomaker.helper.MyApplication;
import melmelio.republicday.videomaker.k_class.ImageData;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import static org.robolectric.Shadows.shadowOf;

class Fx {
    static void reset() throws Exception {
        // sCache is a private static field of FileProvider, so it is reached through reflection,
        // and get(null) works because the field is static.
        Field f = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).clear(); // roots cached from an earlier test's storage
        // The chained assignment nulls all three bitmap statics in one statement; the path is a
        // String, so it is cleared separately.
        Glob.bitmap = Act_TextEffect.finalBitmapText = filtercommom.getInstance().bitmap = null;
        filtercommom.getInstance().path = null;
    }

    /**
     * Resolves a name against the app folder, e.g. f("photo_0.jpg") gives
     * <appDirectory>/photo_0.jpg; tests compare stored paths with it as plain strings.
     */
    static String f(String name) { return new File(FileUti.appDirectory, name).getPath(); }

    // 100x80: strong red, green rising with x, blue with y
    static File png(File dir, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        // Multiplication binds before the shift, so green is (x*2)<<8 and blue is y*3. Pixel
        // (50,20) is 0xFFC8643C: green 100, blue 60. The largest green (198) and blue (237) each
        // fit in a byte, so no channel spills into its neighbour.
        for (int y = 0; y < 80; y++) for (int x = 0; x < 100; x++) b.setPixel(x, y, 0xFFC80000 | x * 2 << 8 | y * 3);
        File f = new File(dir, name);
        // PNG is lossless, so pixels read back from the file equal the ones set above.
        try (OutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        return f;
    }

    /**
     * Appends n generated photos p0.png to p(n-1).png to the shared list and opens the editor on
     * index pos. It appends rather than clears, so index 0 is p0.png only when the list starts out
     * empty.
     */
    static FilterActivity editor(int n, int pos) throws Exception {
        reset();
        for (int i = 0; i < n; i++) {
            ImageData d = new ImageData();
            d.setImagePath(png(FileUti.appDirectory, "p" + i + ".png").getPath());
            MyApplication.getInstance().getImageDataList().add(d);
        }
        return open(FilterActivity.class, new Intent().putExtra("position", pos));
    }

    /**
     * setup() carries the activity through create, start, resume and visible, so callers can read
     * view sizes straight away.
     */
    static <T extends Activity> T open(Class<T> c, Intent i) { return Robolectric.buildActivity(c, i).setup().get(); }

    /**
     * Returns the next startActivityForResult call, with its intent and request code, or null if
     * none is queued; each call removes the entry it returns.
     */
    static IntentForResult req(Activity a) { return shadowOf(a).getNextStartedActivityForResult(); }

    /**
     * Gives the class name of the next started activity, or null when none was started; it pops
     * that entry from the queue.
     */
    static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Opens the text screen with the editor's request intent, types s into the text field and
     * presses done. The caller then checks the result code or the toast.
     */
    static Act_TextEffect text(Intent i, String s) {
        Act_TextEffect a = open(Act_TextEffect.class, i);
        ((TextView) a.findViewById(R.id.et_text)).setText(s);
        click(a, R.id.text_done);
        return a;
    }

    /**
     * Clicks the views in the order given, so click(a, A, B) performs A before B.
     */
    static void click(Activity a, int... ids) { for (int id : ids) a.findViewById(id).performClick(); }

    /**
     * Runs every task queued on the main looper, so work posted by a newly shown panel finishes
     * before the next tap.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Action codes are MotionEvent's: 0 is down, 1 is up and 2 is move. The return value says
     * whether the view consumed the event.
     */
    static boolean touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        return v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * Sends a down and an up at the same point, with no move between them.
     */
    static void tap(View v, float x, float y) { touch(v, 0, x, y); touch(v, 1, x, y); }

    /**
     * Sends a single move straight to the end point, so the whole offset arrives in one event.
     */
    static void drag(View v, float x, float y, float dx, float dy) {
        touch(v, 0, x, y);
        touch(v, 2, x + dx, y + dy);
        touch(v, 1, x + dx, y + dy);
    }

    /**
     * Draws the view into a new bitmap of its current size, so the view must already be laid out
     * with a nonzero size.
     */
    static Bitmap shot(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /**
     * Decodes the file at p; decodeStream returns null when the bytes are not an image.
     */
    static Bitmap read(String p) throws IOException {
        try (InputStream i = new FileInputStream(p)) { return BitmapFactory.decodeStream(i); }
    }

    /**
     * Assumes the view holds a BitmapDrawable; any other drawable fails the cast.
     */
    static Bitmap bmp(ImageView v) { return ((BitmapDrawable) v.getDrawable()).getBitmap(); }

    /**
     * A color counts as gray when the red-green gap plus the green-blue gap is under 20. The
     * generated pixel (50,40) is 200/100/120, giving 100+20=120, so it is not gray; 128/130/129
     * gives 2+1=3 and is gray.
     */
    static boolean gray(int c) { return Math.abs(Color.red(c) - Color.green(c)) + Math.abs(Color.green(c) - Color.blue(c)) < 20; }

    /**
     * Returns the 20 numbers of the view's ColorMatrixColorFilter, or null when no filter is set;
     * a filter of any other type fails the cast.
     */
    static float[] cm(ImageView v) {
        if (v.getColorFilter() == null) return null;
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) v.getColorFilter()).getColorMatrix(m);
        return m.getArray();
    }
}
