/*
 * Drives the photo flow under Robolectric. StartActivity asks a chooser for images and copies the
 * picks into the shared list, the list screen opens FilterActivity at a position, and each editor
 * tool starts a child screen for a result. The editor then reads that outcome back from statics
 * such as Glob.bitmap, Act_TextEffect.finalBitmapText and filtercommom. Each test builds its state
 * through Fx, fakes the child screens' answers with receiveResult, and checks the list, the saved
 * file or the views. The child screen has to finish its work before the result is delivered,
 * because the editor reads the static only then.
 */
package melmelio.republicday.videomaker.Filter;

import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.*;
import com.martin.ads.omoshiroilib.filtercommom;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import melmelio.republicday.videomaker.*;
import melmelio.republicday.videomaker.Filter.TextDemo_New.*;
import melmelio.republicday.videomaker.Filter.subfile.Effects;
import melmelio.republicday.videomaker.Splash_Exit.TokanData.Glob;
import melmelio.republicday.videomaker.activity.TemporaryActivity;
import melmelio.republicday.videomaker.helper.MyApplication;
import melmelio.republicday.videomaker.k_class.ImageData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    /**
     * Opens StartActivity and answers the picker it launched: RESULT_OK with data, or a cancel
     * code of 0 when data is null. In both cases the screen must finish.
     */
    private static StartActivity pick(Intent data) {
        StartActivity a = Fx.open(StartActivity.class, null);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), data == null ? 0 : RESULT_OK, data);
        assertTrue(a.isFinishing());
        return a;
    }

    /**
     * Builds a two-item ClipData, the form a multi-select picker returns, with a before b.
     */
    private static Intent clip(File a, File b) {
        ClipData c = ClipData.newRawUri("", Uri.fromFile(a));
        c.addItem(new ClipData.Item(Uri.fromFile(b)));
        Intent i = new Intent();
        i.setClipData(c);
        return i;
    }

    @Test
    public void pickNothingOneOrUnreadable() throws Exception {
        Fx.reset();
        List<ImageData> l = MyApplication.getInstance().getImageDataList();
        // A placeholder entry shows that a cancelled pick, or an empty one, leaves the list
        // untouched.
        l.add(new ImageData());
        assertNull(Fx.started(pick(null)));
        // An OK result with neither data nor clip items counts as nothing picked, so no screen
        // opens.
        assertNull(Fx.started(pick(new Intent())));
        assertEquals(1, l.size());
        File dir = Files.createTempDirectory("p").toFile(), edits = new File(Fx.f(".FilterTemp"));
        edits.mkdirs();
        // A leftover edit in .FilterTemp, which a successful pick is checked below to delete.
        File stale = Fx.png(edits, "image_3.jpg");
        // A single pick arrives through getData. It is copied to photo_0.jpg in the app folder,
        // entry 0 then points at that copy, and the list screen opens.
        assertEquals(TemporaryActivity.class.getName(), Fx.started(pick(new Intent().setData(Uri.fromFile(Fx.png(dir, "a.png"))))));
        assertEquals(Fx.f("photo_0.jpg"), l.get(0).imagePath);
        assertFalse(stale.exists());
        // The first clip item does not exist, so only the readable second one is kept. It is
        // copied as photo_1.jpg, and the list is replaced rather than added to, so its size stays
        // 1.
        pick(clip(new File(dir, "none.png"), new File(dir, "a.png")));
        assertEquals(Fx.f("photo_1.jpg"), l.get(0).imagePath);
        assertEquals(1, l.size());
    }

    @Test
    public void pickTwoEditSecondAndListShowsIt() throws Exception {
        Fx.reset();
        File dir = Files.createTempDirectory("p").toFile();
        StartActivity start = Fx.open(StartActivity.class, null);
        // The start screen wraps a multi-select GET_CONTENT for images in a chooser; the inner
        // intent sits in EXTRA_INTENT.
        Intent pick = shadowOf(start).getNextStartedActivity(), get = pick.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());
        assertTrue(get.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        shadowOf(start).receiveResult(pick, RESULT_OK, clip(Fx.png(dir, "a.png"), Fx.png(dir, "b.png")));
        List<ImageData> l = MyApplication.getInstance().getImageDataList();
        // The list screen is held by a controller so it can be paused now and resumed after the
        // edit, when it must show the saved image.
        ActivityController<TemporaryActivity> tc = Robolectric.buildActivity(TemporaryActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        ViewGroup photos = tc.get().findViewById(R.id.photo_list);
        assertEquals(2, photos.getChildCount());
        // Clicking the second row opens the editor with position 1.
        photos.getChildAt(1).performClick();
        Intent toEditor = shadowOf(tc.get()).getNextStartedActivity();
        assertEquals(1, toEditor.getIntExtra("position", -1));
        tc.pause();

        FilterActivity ed = Fx.open(FilterActivity.class, toEditor);
        // Shows the effect panel, applies ef1, then switches to stickers. The looper must idle
        // before the sticker list can take the tap.
        Fx.click(ed, R.id.effect, R.id.ef1, R.id.stricker);
        Fx.idle();
        Fx.tap(ed.hl_stickerlist, 10, 10);
        Fx.click(ed, R.id.text);
        IntentForResult r = Fx.req(ed);
        // "Hi" is rendered into Act_TextEffect.finalBitmapText. The editor reads it once the
        // result arrives and adds a third child, after the photo and the sticker.
        Act_TextEffect te = Fx.text(r.intent, "Hi");
        assertEquals(RESULT_OK, shadowOf(te).getResultCode());
        assertNotNull(Act_TextEffect.finalBitmapText);
        shadowOf(ed).receiveResult(r.intent, RESULT_OK, null);
        assertEquals(3, ed.main_frm.getChildCount());
        Fx.click(ed, R.id.crop);
        r = Fx.req(ed);
        // Pressing done without dragging keeps the default crop, 80x64 of the 100x80 photo (see
        // the crop test), and that sets the shape of the saved file.
        Fx.click(Fx.open(CropActivity.class, r.intent), R.id.crop_done);
        shadowOf(ed).receiveResult(r.intent, RESULT_OK, null);
        Fx.idle();
        // Save writes the frame to .FilterTemp/image_<position>.jpg, stores that path at the same
        // index and finishes with RESULT_OK.
        Fx.click(ed, R.id.save);
        assertTrue(ed.isFinishing());
        assertEquals(RESULT_OK, shadowOf(ed).getResultCode());

        assertEquals(Fx.f(".FilterTemp/image_1.jpg"), l.get(1).imagePath);
        Bitmap saved = Fx.read(l.get(1).imagePath);
        assertEquals(ed.main_frm.getWidth(), saved.getWidth());
        // Frame width times 64/80 follows the cropped aspect: a 320-pixel-wide frame gives a
        // 256-pixel-high file.
        assertEquals(ed.main_frm.getWidth() * 64 / 80, saved.getHeight());
        // Pixel (2,2) comes out gray, showing that ef1's filter is baked into the saved image.
        assertTrue(Fx.gray(saved.getPixel(2, 2)));
        tc.resume();
        // After resume, the list row's bitmap has the saved file's width, so the row now shows the
        // edited file.
        assertEquals(saved.getWidth(), Fx.bmp((ImageView) photos.getChildAt(1)).getWidth());
    }

    @Test
    public void thumbnailsPreviewTheirOwnEffect() throws Exception {
        FilterActivity a = Fx.editor(1, 0);
        // Opening stickers and then effects shows that the two panels exclude each other.
        Fx.click(a, R.id.stricker, R.id.effect);
        assertEquals(View.VISIBLE, a.effect_list.getVisibility());
        assertEquals(View.GONE, a.ll_stickerlist.getVisibility());
        Set<String> seen = new HashSet<>();
        // Ids ef1 to ef22 are looked up by name. Each thumbnail carries its own color matrix,
        // clicking it copies that matrix onto the main image, and all 22 matrices differ.
        for (int i = 1; i <= 22; i++) {
            ImageView t = a.findViewById(a.getResources().getIdentifier("ef" + i, "id", a.getPackageName()));
            t.performClick();
            assertNotNull(Fx.cm(t));
            assertArrayEquals(Fx.cm(t), Fx.cm(a.display_image), 0);
            assertTrue(seen.add(Arrays.toString(Fx.cm(t))));
        }
        // The original tile removes the filter entirely rather than setting an identity matrix.
        a.ef_original.performClick();
        assertNull(Fx.cm(a.display_image));
        // The frame's center falls on the photo. Its generated pixel there is red-heavy, and it
        // turns gray once ef1 is applied.
        int x = a.main_frm.getWidth() / 2, y = a.main_frm.getHeight() / 2;
        assertFalse(Fx.gray(Fx.shot(a.main_frm).getPixel(x, y)));
        a.ef1.performClick();
        assertTrue(Fx.gray(Fx.shot(a.main_frm).getPixel(x, y)));
        // A second press of the effect button hides the panel again.
        Fx.click(a, R.id.effect);
        assertEquals(View.GONE, a.effect_list.getVisibility());
    }

    @Test
    public void rotateAndFlip() throws Exception {
        FilterActivity a = Fx.editor(1, 0);
        ImageView i = a.display_image;
        // Each rotate button adds minus or plus 90 to the view's rotation without wrapping: left
        // gives -90, then two rights give 90.
        Fx.click(a, R.id.rotate_left);
        assertEquals(-90, i.getRotation(), 0);
        Fx.click(a, R.id.rotate_right, R.id.rotate_right);
        assertEquals(90, i.getRotation(), 0);
        // Each flip adds 180 about its own axis. A second flip can therefore read 360 or 0, hence
        // the modulo check.
        Fx.click(a, R.id.image_flip, R.id.image_flip2);
        assertEquals(180, i.getRotationY(), 0);
        assertEquals(180, i.getRotationX(), 0);
        Fx.click(a, R.id.image_flip, R.id.image_flip2);
        assertEquals(0, i.getRotationY() % 360, 0);
        assertEquals(0, i.getRotationX() % 360, 0);
    }

    @Test
    public void stickerSelectDragDelete() throws Exception {
        FilterActivity a = Fx.editor(1, 0);
        FrameLayout f = a.main_frm;
        Fx.click(a, R.id.stricker);
        assertEquals(View.VISIBLE, a.ll_stickerlist.getVisibility());
        Fx.idle();
        // Taps 5 pixels into the third sticker tile. The chosen sticker becomes child 1 of the
        // frame, above the photo at child 0.
        Fx.tap(a.hl_stickerlist, a.hl_stickerlist.getChildAt(2).getLeft() + 5, 5);
        StickerView s = (StickerView) f.getChildAt(1);
        Fx.idle();
        RectF r = s.getStickerRect();
        // A down far from the sticker is not consumed by the frame.
        assertFalse(Fx.touch(f, 0, 2, 2));
        // The first tap on the top-left corner leaves the sticker in place. The drag then moves
        // the rect by exactly (30,20), and a tap on the moved corner removes the sticker.
        Fx.tap(f, r.left, r.top);
        assertEquals(2, f.getChildCount());
        Fx.drag(f, r.centerX(), r.centerY(), 30, 20);
        r.offset(30, 20);
        assertEquals(r, s.getStickerRect());
        Fx.tap(f, r.left, r.top);
        assertEquals(1, f.getChildCount());
    }

    @Test
    public void blankTextRefused() throws Exception {
        FilterActivity a = Fx.editor(1, 0);
        Fx.click(a, R.id.text);
        IntentForResult t = Fx.req(a);
        // Text uses request code 200, while crop uses 21 and the effect screen 86.
        assertEquals(200, t.requestCode);
        // A single space counts as blank: a toast appears, the screen stays open and no text
        // bitmap is made. A cancelled result then adds nothing to the frame.
        Act_TextEffect te = Fx.text(t.intent, " ");
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertFalse(te.isFinishing());
        assertNull(Act_TextEffect.finalBitmapText);
        shadowOf(a).receiveResult(t.intent, 0, null);
        assertEquals(1, a.main_frm.getChildCount());
    }

    @Test
    public void cropRectInBitmapPixelsBackKeeps() throws Exception {
        FilterActivity a = Fx.editor(1, 0);
        Bitmap o = Glob.bitmap;
        Fx.click(a, R.id.crop);
        IntentForResult c = Fx.req(a);
        assertEquals(21, c.requestCode);
        // Going back leaves the very same bitmap object in Glob.bitmap.
        Fx.open(CropActivity.class, c.intent).onBackPressed();
        assertSame(o, Glob.bitmap);
        CropActivity ca = Fx.open(CropActivity.class, c.intent);
        CropActivity.CropView v = ca.crop_view;
        // s scales bitmap pixels to view pixels for the 100x80 photo fitted into the view.
        // Dragging from the middle by 5*s moves the default rect (10,8)-(90,72) five pixels to the
        // right.
        float s = Math.min(v.getWidth() / 100f, v.getHeight() / 80f), x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        Fx.drag(v, x, y, 5 * s, 0);
        assertEquals(new Rect(15, 8, 95, 72), v.getCropRect());
        // The center plus (45s, 32s) is bitmap point (95,72), the moved rect's bottom-right
        // corner; dragging it far out clamps it to the bitmap edge at (100,80).
        Fx.drag(v, x + 45 * s, y + 32 * s, 999, 999);
        assertEquals(new Rect(15, 8, 100, 80), v.getCropRect());
        Fx.click(ca, R.id.crop_done);
        // Done cuts Glob.bitmap to the 85x72 rect, so its pixel (0,0) is the original (15,8).
        assertEquals(85, Glob.bitmap.getWidth());
        assertEquals(72, Glob.bitmap.getHeight());
        assertEquals(o.getPixel(15, 8), Glob.bitmap.getPixel(0, 0));
        shadowOf(a).receiveResult(c.intent, RESULT_OK, null);
        assertSame(Glob.bitmap, Fx.bmp(a.display_image));
    }

    @Test
    public void trimTransparentBorderBounds() {
        Bitmap b = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        // The method needs no running screen, so a bare instance is enough.
        FilterActivity f = new FilterActivity();
        // A fully transparent bitmap gives null.
        assertNull(f.trimTransparentBorder(b));
        // Alpha 1 already counts as content, so the bounds run from (10,5) to (29,17) inclusive.
        // That is 29-10+1=20 wide and 17-5+1=13 high, with the red pixel at the new bottom-right
        // corner (19,12).
        b.setPixel(10, 5, 0x01000000);
        b.setPixel(29, 17, Color.RED);
        Bitmap t = f.trimTransparentBorder(b);
        assertEquals(20, t.getWidth());
        assertEquals(13, t.getHeight());
        assertEquals(Color.RED, t.getPixel(19, 12));
    }

    @Test
    public void saveStoresEditAtIndexInFileName() throws Exception {
        FilterActivity a = Fx.editor(2, 0);
        List<ImageData> l = MyApplication.getInstance().getImageDataList();
        // p1 is the untouched generated file of entry 1.
        String p1 = l.get(1).imagePath, e0 = Fx.f(".FilterTemp/image_0.jpg");
        int w = a.main_frm.getWidth();
        Fx.click(a, R.id.save);
        assertEquals(e0, l.get(0).imagePath);
        assertEquals(p1, l.get(1).imagePath);
        Bitmap b = Fx.read(e0);
        assertEquals(w, b.getWidth());
        // Without a crop the file keeps the photo's 100x80 aspect: width w, height w*80/100.
        assertEquals(w * 80 / 100, b.getHeight());
        // Saving the editor at position 1 writes image_1.jpg and leaves entry 0 as it was.
        Fx.click(Fx.open(FilterActivity.class, new Intent().putExtra("position", 1)), R.id.save);
        assertEquals(e0, l.get(0).imagePath);
        assertEquals(Fx.f(".FilterTemp/image_1.jpg"), l.get(1).imagePath);
    }

    @Test
    public void backOpensTheList() throws Exception {
        FilterActivity a = Fx.editor(1, 0);
        // The back icon and the system back both open the list screen, and the system back also
        // finishes the editor.
        Fx.click(a, R.id.iv_back_filter);
        assertEquals(TemporaryActivity.class.getName(), Fx.started(a));
        a.onBackPressed();
        assertEquals(TemporaryActivity.class.getName(), Fx.started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveframeEffectScreenCyclesAndHandsBack() throws Exception {
        FilterActivity a = Fx.editor(1, 0);
        // saveframe records a fixed temp.jpg path under external storage in filtercommom. It
        // starts EffectActivity for result 86 and passes a frame-wide bitmap through
        // filtercommom.bitmap.
        FilterActivity.saveframe(a, a.main_frm);
        filtercommom fc = filtercommom.getInstance();
        assertEquals(Environment.getExternalStorageDirectory() + "/saved_images/temp.jpg", fc.path);
        IntentForResult e = Fx.req(a);
        assertEquals(86, e.requestCode);
        assertEquals(EffectActivity.class.getName(), Fx.started(a));
        EffectActivity ea = Fx.open(EffectActivity.class, e.intent);
        Bitmap in = fc.bitmap;
        assertEquals(a.main_frm.getWidth(), in.getWidth());
        ImageView i = ea.effect_image, ref = new ImageView(ea);
        Effects.applyEffect(1, ref);
        // Each click on the image steps to the next effect: 23 clicks land on no filter, and one
        // more gives the same matrix as Effects.applyEffect(1).
        for (int n = 0; n < 23; n++) i.performClick();
        assertNull(Fx.cm(i));
        i.performClick();
        assertArrayEquals(Fx.cm(ref), Fx.cm(i), 0);
        int x = in.getWidth() / 2, y = in.getHeight() / 2;
        assertFalse(Fx.gray(in.getPixel(x, y)));
        // Done writes the filtered bitmap back to filtercommom.bitmap, so its center is now gray
        // where the input's was not.
        Fx.click(ea, R.id.effect_done);
        assertTrue(ea.isFinishing());
        assertTrue(Fx.gray(fc.bitmap.getPixel(x, y)));
        // Even a result code of 0 makes the editor show filtercommom.bitmap.
        shadowOf(a).receiveResult(e.intent, 0, null);
        assertSame(fc.bitmap, Fx.bmp(a.display_image));
    }
}
