/*
 * Lets the user edit one image from the application's shared image list and writes the result back
 * into that list. onCreate reads the "position" extra, loads that image through FileProvider into
 * the static Glob.bitmap and display_image, then wires the effect previews and tool buttons.
 * Effects, rotation and flips act on display_image. Text and picture stickers are added as
 * StickerView children of main_frm. On save, main_frm is drawn into a bitmap, trimmed of
 * transparent edges and written as image_<position>.jpg in the .FilterTemp folder; every JPEG or
 * PNG in that folder larger than 1024 bytes is then registered in MyApplication at the index given
 * by the digits in its name. Crop, text and effect screens are started for a result and hand their
 * output back through static fields (Glob.bitmap, Act_TextEffect.finalBitmapText, filtercommom).
 */
package melmelio.republicday.videomaker.Filter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.martin.ads.omoshiroilib.filtercommom;

import melmelio.republicday.videomaker.Filter.Adapter.StickerAdapter;
import melmelio.republicday.videomaker.Filter.TextDemo_New.Act_TextEffect;
import melmelio.republicday.videomaker.Filter.TextDemo_New.OnTouch;
import melmelio.republicday.videomaker.Filter.TextDemo_New.StickerView;
import melmelio.republicday.videomaker.Filter.subfile.Effects;
import melmelio.republicday.videomaker.Filter.subfile.HorizontalListView;
import melmelio.republicday.videomaker.R;
import melmelio.republicday.videomaker.Splash_Exit.TokanData.Glob;
import melmelio.republicday.videomaker.activity.TemporaryActivity;
import melmelio.republicday.videomaker.c_a_class.FileUti;
import melmelio.republicday.videomaker.helper.MyApplication;
import melmelio.republicday.videomaker.k_class.ImageData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * @uses This filter is used to allow users to edit their pictures. Like crop, rotate, flip, effects, text and stickers.
 * <p>
 **/

public class FilterActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView save, iv_back_filter;
    //image different effects

    ImageView display_image,
            ef1, ef2, ef3, ef4, ef5, ef6, ef7, ef8, ef9, ef10, ef11, ef12, ef13, ef14, ef15, ef16, ef17, ef18, ef19, ef20, ef21, ef22,
            ef_original;

    /**
     * Stickers added to main_frm, kept in a z-order list. onTop moves an entry to the end of this
     * list, but the child order inside main_frm is not changed here.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    /**
     * Replaced in onCreate by the application's list and indexed by position; save writes entries
     * back through myApplication rather than through this reference.
     */
    ArrayList<ImageData> imageData = new ArrayList<>();
    LinearLayout rotate_left, rotate_right, image_flip, image_flip2;
    FrameLayout main_frm;

    LinearLayout text, crop, stricker, effect;

    LinearLayout ll_stickerlist, effect_list;

    //sticker layout
    ArrayList<Integer> stikerlist2;
    HorizontalListView hl_stickerlist;

    MyApplication myApplication;
    /**
     * Index of the edited image in imageData, taken from the "position" intent extra (default 0).
     * It also names the cache file, so position 3 writes image_3.jpg.
     */
    int position;

    // rotate and flip image
    private int angle = 0;
    /**
     * True means the next image_flip press mirrors horizontally (rotationY 180). False means the
     * next press sets 360, which draws the same as 0.
     */
    private boolean flagForFlip = true;
    /**
     * Same toggle as flagForFlip, but for the vertical mirror through rotationX.
     */
    private boolean flagForFlip2 = true;


    /**
     * Last trimmed capture passed to saveImageInCache; null when the frame had no pixel with
     * nonzero alpha.
     */
    Bitmap bit;
    File tempfilepath;
    private Uri tempuri;
    /**
     * Static and shared across instances; this class only ever sets it to true, when save is
     * pressed.
     */
    public static boolean save_filter = false;

    private Bitmap freecrop;
    /**
     * Absolute path of the file last written by saveImageInCache, handed to the media scanner.
     */
    private String cachedImagePath;
    /**
     * The .FilterTemp folder; its contents are scanned on save.
     */
    private File filterfile;
    /**
     * Sticker currently shown in edit mode. It is null until the first sticker is added, which is
     * why removeBorder and setCurrentEdit check for null.
     */
    private StickerView mCurrentView;
    private StickerAdapter stickerAdaptr;
    private Integer stickerId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // imageData and position must be set before bindEffectIcon and bind, which both call
        // imageData.get(position); a position outside the list makes get throw
        // IndexOutOfBoundsException.
        myApplication = MyApplication.getInstance();
        imageData = myApplication.getImageDataList();
        position = getIntent().getIntExtra("position",0);
        // Called again from saveImageInCache, so the folder is recreated if it disappears while
        // the screen is open.
        ensureFilterDirectory();
        bindEffectIcon();
        bind();
    }

    // Check and make a FilterTemp folder if not exits on application storage
    private void ensureFilterDirectory() {
        if (!FileUti.appDirectory.exists())
            FileUti.appDirectory.mkdirs();

        // The leading dot gives the folder a hidden name on Unix-style listings.
        filterfile = new File(FileUti.appDirectory, ".FilterTemp");
        if (!filterfile.exists())
            filterfile.mkdirs();
    }

    /**
     * Shared hook that takes the current sticker out of edit mode. Tool buttons and save call it
     * first, so the capture is not taken while a sticker is in edit mode.
     */
    OnTouch onTouch = new OnTouch() {
        @Override
        public void removeBorder() {
            if (mCurrentView != null)
                mCurrentView.setInEdit(false);
        }
    };

    // find From view
    private void bind() {
        main_frm = findViewById(R.id.main_frm);
        // Returning false leaves the event unconsumed. A touch on the frame clears the sticker
        // border and still reaches the frame's other handlers.
        main_frm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onTouch.removeBorder();
                return false;
            }
        });
        display_image = findViewById(R.id.display_image);

        // The authority string must match a provider declared for this app, and imagePath must lie
        // under one of that provider's configured paths, or getUriForFile throws
        // IllegalArgumentException.
        tempuri = FileProvider.getUriForFile(FilterActivity.this,
                "melmelio.republicday.videomaker.provider",
                new File(imageData.get(position).imagePath));

        // The stream is closed by try-with-resources. On IOException, Glob.bitmap keeps whatever
        // value it had before, and decodeStream yields null for data it cannot decode.
        try (InputStream in = getContentResolver().openInputStream(tempuri)) {
            Glob.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Glob.bitmap is the shared slot that the crop and effect screens also write.
        // onActivityResult re-reads it into display_image.
        display_image.setImageBitmap(Glob.bitmap);

        ll_stickerlist = findViewById(R.id.ll_stickerlist);
        hl_stickerlist = findViewById(R.id.hl_stickerlist);
        effect_list = findViewById(R.id.effect_list);
        iv_back_filter = findViewById(R.id.iv_back_filter);
        iv_back_filter.setOnClickListener(this);

        effect = findViewById(R.id.effect);
        effect.setOnClickListener(this);

        text = findViewById(R.id.text);
        text.setOnClickListener(this);

        crop = findViewById(R.id.crop);
        crop.setOnClickListener(this);

        stricker = findViewById(R.id.stricker);
        stricker.setOnClickListener(this);

        rotate_left = findViewById(R.id.rotate_left);
        rotate_left.setOnClickListener(this);

        rotate_right = findViewById(R.id.rotate_right);
        rotate_right.setOnClickListener(this);

        image_flip = findViewById(R.id.image_flip);
        image_flip.setOnClickListener(this);

        image_flip2 = findViewById(R.id.image_flip2);
        image_flip2.setOnClickListener(this);

        save = findViewById(R.id.save);
        save.setOnClickListener(this);
    }

    //listening for item click
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens TemporaryActivity without finishing this one, so this screen stays on the back
            // stack.
            case R.id.iv_back_filter:
                onTouch.removeBorder();
                ll_stickerlist.setVisibility(View.GONE);
                effect_list.setVisibility(View.GONE);
                startActivity(new Intent(this, TemporaryActivity.class));
                break;

            case R.id.effect:
                onTouch.removeBorder();
                // Toggles the effect strip. The sticker strip is hidden in both branches, so at
                // most one strip is visible.
                if (effect_list.getVisibility() == View.GONE) {
                    effect_list.setVisibility(View.VISIBLE);
                    ll_stickerlist.setVisibility(View.GONE);
                } else {
                    effect_list.setVisibility(View.GONE);
                    ll_stickerlist.setVisibility(View.GONE);
                }
                break;

            case R.id.text:
                onTouch.removeBorder();
                ll_stickerlist.setVisibility(View.GONE);
                effect_list.setVisibility(View.GONE);
                // Request code 200: a RESULT_OK return makes onActivityResult add
                // Act_TextEffect.finalBitmapText as a sticker.
                startActivityForResult(new Intent(this, Act_TextEffect.class), 200);
                break;

            case R.id.crop:
                // Request code 21: whatever the result code, onActivityResult reloads
                // display_image from Glob.bitmap.
                startActivityForResult(new Intent(this, CropActivity.class), 21);
                break;

            case R.id.stricker:
                // Opening the sticker strip rebuilds the drawable list and adapter through
                // showStickerList each time; closing only hides it.
                if (ll_stickerlist.getVisibility() == View.GONE) {
                    ll_stickerlist.setVisibility(View.VISIBLE);
                    effect_list.setVisibility(View.GONE);
                    showStickerList();
                } else {
                    ll_stickerlist.setVisibility(View.GONE);
                }
                break;

            case R.id.rotate_left:
                ll_stickerlist.setVisibility(View.GONE);
                effect_list.setVisibility(View.GONE);
                display_image.setOnTouchListener(null);
                // Rotation is applied only to the view, not to the bitmap, and it accumulates: 0,
                // -90, -180, -270, -360, -450 and so on (positive view rotation is clockwise). It
                // reaches the saved file only through captureView.
                display_image.setRotation(display_image.getRotation() - 90);
                break;

            case R.id.rotate_right:
                ll_stickerlist.setVisibility(View.GONE);
                effect_list.setVisibility(View.GONE);
                onTouch.removeBorder();
                display_image.setOnTouchListener(null);
                // Mirror of rotate_left: each press adds 90 to the accumulated rotation. From 0,
                // one left press then one right press gives -90 then 0 again.
                display_image.setRotation(display_image.getRotation() + 90);
                break;

            case R.id.image_flip:
                // Rotation is 180 for the mirrored state and 360 for the normal state. Because 360
                // draws like 0, repeated presses alternate between mirrored and normal.
                if(flagForFlip) {
                    display_image.setRotationY(180);
                    flagForFlip = false;
                }
                else {
                    display_image.setRotationY(360);
                    flagForFlip = true;
                }
                break;

            case R.id.image_flip2:
                if(flagForFlip2) {
                    // Same toggle as image_flip, around the X axis, so the image turns upside down
                    // rather than side to side.
                    display_image.setRotationX(180);
                    flagForFlip2 = false;
                }
                else {
                    display_image.setRotationX(360);
                    flagForFlip2 = true;
                }
                break;

            case R.id.save:
                save_filter = true;
                onTouch.removeBorder();
                effect_list.setVisibility(View.GONE);
                ll_stickerlist.setVisibility(View.GONE);
                // The first capture writes image_<position>.jpg so that the folder listing below
                // already contains it.
                captureCroppedFrame();
                // listFiles returns null when the path is not a directory or cannot be read, which
                // the else branch reports.
                File[] files = filterfile.listFiles();
                if (files != null) {
                    // Walks the array from last to first. listFiles gives no ordering guarantee,
                    // and each file maps to its own index, so the order does not change the
                    // outcome.
                    for (int i = files.length - 1; i >= 0; i--) {
                        String filePath = files[i].toString();
                        File file = new File(filePath);
                        // Files of 1024 bytes or less are only logged. They are neither registered
                        // nor removed here.
                        if (file.length() <= 1024) {
                            Log.i("Invalid Image", "Delete Image");
                        } else if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                            // Keeps only the digits of the file name to use as the list index:
                            // "image_3.jpg" becomes "3", and "image_1_2.jpg" would become "12". A
                            // name with no digits makes parseInt throw NumberFormatException.
                            String value = file.getName().replaceAll("\\D+", "");
                            ImageData imageData = new ImageData();
                            imageData.setImagePath(filePath);
                            // Every qualifying file in the folder is written back, including files
                            // left by earlier edits at other positions.
                            myApplication.setImageData(Integer.parseInt(value), imageData);
                        }
                        System.out.println(filePath);
                    }
                } else System.out.println("Empty Folder");
                // Captures again after registration and overwrites the same image_<position>.jpg,
                // so the registered path still points to the newest file.
                captureCroppedFrame();
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ef_original:
                // Effects receives the view rather than a bitmap. Whatever it sets on
                // display_image reaches the saved file only because saving draws main_frm.
                Effects.applyEffectNone(display_image);
                break;
            case R.id.ef1:
                Effects.applyEffect1(display_image);
                break;
            case R.id.ef2:
                Effects.applyEffect2(display_image);
                break;
            case R.id.ef3:
                Effects.applyEffect3(display_image);
                break;
            case R.id.ef4:
                Effects.applyEffect4(display_image);
                break;
            case R.id.ef5:
                Effects.applyEffect5(display_image);
                break;
            case R.id.ef6:
                Effects.applyEffect6(display_image);
                break;
            case R.id.ef7:
                Effects.applyEffect7(display_image);
                break;
            case R.id.ef8:
                Effects.applyEffect8(display_image);
                break;
            case R.id.ef9:
                Effects.applyEffect9(display_image);
                break;
            case R.id.ef10:
                Effects.applyEffect10(display_image);
                break;
            case R.id.ef11:
                Effects.applyEffect11(display_image);
                break;
            case R.id.ef12:
                Effects.applyEffect12(display_image);
                break;
            case R.id.ef13:
                Effects.applyEffect13(display_image);
                break;
            case R.id.ef14:
                Effects.applyEffect14(display_image);
                break;
            case R.id.ef15:
                Effects.applyEffect15(display_image);
                break;
            case R.id.ef16:
                Effects.applyEffect16(display_image);
                break;
            case R.id.ef17:
                Effects.applyEffect17(display_image);
                break;
            case R.id.ef18:
                Effects.applyEffect18(display_image);
                break;
            case R.id.ef19:
                Effects.applyEffect19(display_image);
                break;
            case R.id.ef20:
                Effects.applyEffect20(display_image);
                break;
            case R.id.ef21:
                Effects.applyEffect21(display_image);
                break;
            case R.id.ef22:
                Effects.applyEffect22(display_image);
                break;
        }
    }


    /**
     * @use trimTransparentBorder method crops the bitmap to the bounds of its non-transparent pixels
     */
    Bitmap trimTransparentBorder(Bitmap bitmap) {
        // The bounds start inverted (min at the size, max at -1), so the first pixel with nonzero
        // alpha sets all four. For example, a 100x100 bitmap whose visible pixels span x 10..89
        // and y 20..79 yields an 80x60 bitmap cut at (10,20). getPixel is called once per pixel,
        // so the cost grows with width times height.
        int minX = bitmap.getWidth(), maxX = -1, minY = bitmap.getHeight(), maxY = -1;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (((bitmap.getPixel(x, y) >> 24) & 0xFF) > 0) {
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
        // The +1 makes both bounds inclusive. If no pixel was visible, max stays below min and the
        // method returns null.
        return (maxX >= minX && maxY >= minY) ? Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1) : null;
    }

    public static void saveframe(final FilterActivity filterActivity, View v) {
        // Enables the drawing cache so getDrawingCache can render main_frm. The Handler disables
        // it again one second later on the thread that called saveframe.
        filterActivity.main_frm.setDrawingCacheEnabled(true);
        filtercommom.getInstance().path = filterActivity.saveImage(Bitmap.createBitmap(filterActivity.main_frm.getDrawingCache()));
        // Request code 86: onActivityResult replaces Glob.bitmap with filtercommom's bitmap and
        // shows it, whatever the result code.
        filterActivity.startActivityForResult(new Intent(filterActivity, EffectActivity.class), 86);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                filterActivity.main_frm.setDrawingCacheEnabled(false);
            }
        }, 1000L);
    }

    private String saveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        myDir.mkdirs();

        // Always the same file name, so each call replaces the previous temp.jpg. The old file is
        // deleted before writing.
        File file = new File(myDir, "temp.jpg");
        if (file.exists()) file.delete();
        try (FileOutputStream out = new FileOutputStream(file)) {
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }
        tempfilepath = file;
        return file.getAbsolutePath();
    }

    /**
     * @use captureCroppedFrame method create a screen shot of the main frame layout
     */
    private void captureCroppedFrame() {
        // trimTransparentBorder returns null when the frame has no pixel with nonzero alpha. A
        // null passed on makes compress throw inside the try in saveImageInCache, where it is
        // caught and printed.
        bit = trimTransparentBorder(captureView(main_frm));
        // Writes to a fixed name derived from position, so repeated saves of one image overwrite a
        // single file.
        saveImageInCache(bit);
    }

    private Bitmap captureView(View view) {
        // A new ARGB_8888 bitmap starts fully transparent, which is what lets
        // trimTransparentBorder find the drawn area. Drawing the view also draws display_image's
        // rotation and flips and every sticker child. A view not yet laid out has zero width or
        // height, and createBitmap then throws IllegalArgumentException.
        Bitmap screenshot = Bitmap
                .createBitmap(view.getWidth(), view.getHeight(),
                        Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        view.draw(c);
        return screenshot;
    }

    /**
     * @use saveImageInCache method save a cropped bitmap in file type in cache
     */
    private void saveImageInCache(Bitmap bm) {
        Log.v("TAG", "saveImageInCache is called");
        ensureFilterDirectory();
        // This name must contain the position digits, because save parses the digits back out of
        // file names to choose the list index.
        String fn = "image_" + position + ".jpg";

        // Deletes any earlier copy so the stream below starts from an empty file.
        if (new File(filterfile, fn).exists())
            new File(filterfile, fn).delete();
        File file = new File(filterfile, fn);
        file.renameTo(file);
        // Used only in the debug log. The plain path in uri2 is the one kept and scanned.
        String uri = "file://" + filterfile.getAbsolutePath() + "/" + fn;
        String uri2 = filterfile.getAbsolutePath() + "/" + fn;
        cachedImagePath = uri2;
        Log.d("cache uri=", uri + " uri2" + uri2);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Runs only after compress and close return normally. The null callback means nothing
            // is notified when the scan finishes.
            MediaScannerConnection.scanFile(FilterActivity.this, new String[]{cachedImagePath},
                    new String[]{"image/jpeg"}, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the text screen (200) requires RESULT_OK; the other request codes refresh
        // display_image for any result.
        if (resultCode == RESULT_OK && requestCode == 200)
            addStickerView1();

        // Glob.bitmap is overwritten first so later screens read the effect output, then it is
        // shown.
        if (requestCode == 86) {
            Glob.bitmap = filtercommom.getInstance().bitmap;
            display_image.setImageBitmap(Glob.bitmap);
        }
        if (requestCode == 21)
            display_image.setImageBitmap(Glob.bitmap);

        if (requestCode == 51)
            display_image.setImageBitmap(Glob.bitmap);
    }

    /**
     * Add Text Sticker on the main frame
     **/
    public void addStickerView1() {
        final StickerView stickerView = new StickerView(FilterActivity.this);
        // Reads the static bitmap left by Act_TextEffect, so the sticker shows whatever text image
        // that screen produced last.
        stickerView.setBitmap(Act_TextEffect.finalBitmapText);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                main_frm.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Moves edit mode from the previous sticker to the touched one, so only one border
                // is shown.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Example: with mViews [A,B,C], onTop(A) gives [B,C,A], and onTop(C) returns early
                // because C is already last.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                View stickerTemp = mViews.remove(position);
                // Adding at index size appends to the end of the list.
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        // MATCH_PARENT makes each sticker view span the whole frame, so stickers stack as
        // full-size layers over display_image.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        main_frm.addView(stickerView, params);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Draw rectangle around the sticker
     **/
    private void setCurrentEdit(StickerView stickerView) {
        // Clears the previous border before marking the new sticker, so a newly added sticker is
        // the only one in edit mode.
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Show Sticker On Main Image
     **/
    private void showStickerList() {
        // Both the list and the adapter are built afresh on each opening; the earlier adapter is
        // discarded.
        setArraylistForSticker1();
        stickerAdaptr = new StickerAdapter(FilterActivity.this, stikerlist2);

        hl_stickerlist.setAdapter(stickerAdaptr);

        // Click event for single list row
        hl_stickerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                final StickerView stickerView = new StickerView(FilterActivity.this);
                // The click position indexes stikerlist2 directly, which lines up because the same
                // list was given to the adapter.
                stickerId = stikerlist2.get(position);
                stickerView.setImageResource(stickerId);

                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        mViews.remove(stickerView);
                        main_frm.removeView(stickerView);
                    }

                    @Override
                    public void onEdit(StickerView stickerView) {
                        mCurrentView.setInEdit(false);
                        mCurrentView = stickerView;
                        mCurrentView.setInEdit(true);
                    }

                    @Override
                    public void onTop(StickerView stickerView) {
                        int position = mViews.indexOf(stickerView);
                        if (position == mViews.size() - 1) {
                            return;
                        }
                        View stickerTemp = mViews.remove(position);
                        mViews.add(mViews.size(), stickerTemp);
                    }
                });
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Picture stickers use the same full-frame layout and the same delete, edit and
                // z-order handling as text stickers.
                main_frm.addView(stickerView, params);
                mViews.add(stickerView);
                setCurrentEdit(stickerView);

            }

            // Declared inside the anonymous listener, this method hides the activity's
            // setCurrentEdit of the same name, so it is the one onItemClick calls.
            private void setCurrentEdit(StickerView stickerView) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                mCurrentView = stickerView;
                stickerView.setInEdit(true);
            }
        });
    }

    /**
     * Fill the sticker drawable list
     **/
    private void setArraylistForSticker1() {
        // A new list on every call, filled in descending drawable order from e_45 to e_1, with
        // some numbers absent; 41 entries in total.
        stikerlist2 = new ArrayList<Integer>();

        stikerlist2.add(R.drawable.e_45);
        stikerlist2.add(R.drawable.e_44);
        stikerlist2.add(R.drawable.e_43);
        stikerlist2.add(R.drawable.e_42);
        stikerlist2.add(R.drawable.e_41);
        stikerlist2.add(R.drawable.e_40);
        stikerlist2.add(R.drawable.e_39);
        stikerlist2.add(R.drawable.e_38);
        stikerlist2.add(R.drawable.e_37);
        stikerlist2.add(R.drawable.e_36);
        stikerlist2.add(R.drawable.e_35);
        stikerlist2.add(R.drawable.e_34);
        stikerlist2.add(R.drawable.e_33);
        stikerlist2.add(R.drawable.e_32);
        stikerlist2.add(R.drawable.e_31);
        stikerlist2.add(R.drawable.e_30);
        stikerlist2.add(R.drawable.e_29);
        stikerlist2.add(R.drawable.e_28);
        stikerlist2.add(R.drawable.e_27);
        stikerlist2.add(R.drawable.e_26);
        stikerlist2.add(R.drawable.e_23);
        stikerlist2.add(R.drawable.e_22);
        stikerlist2.add(R.drawable.e_19);
        stikerlist2.add(R.drawable.e_18);
        stikerlist2.add(R.drawable.e_17);
        stikerlist2.add(R.drawable.e_16);
        stikerlist2.add(R.drawable.e_15);
        stikerlist2.add(R.drawable.e_14);
        stikerlist2.add(R.drawable.e_13);
        stikerlist2.add(R.drawable.e_12);
        stikerlist2.add(R.drawable.e_11);
        stikerlist2.add(R.drawable.e_10);
        stikerlist2.add(R.drawable.e_9);
        stikerlist2.add(R.drawable.e_8);
        stikerlist2.add(R.drawable.e_7);
        stikerlist2.add(R.drawable.e_6);
        stikerlist2.add(R.drawable.e_5);
        stikerlist2.add(R.drawable.e_4);
        stikerlist2.add(R.drawable.e_3);
        stikerlist2.add(R.drawable.e_2);
        stikerlist2.add(R.drawable.e_1);
    }


    /**
     * show the current image as a preview for each photo effect
     **/
    private void bindEffectIcon() {
        ef_original = findViewById(R.id.ef_original);
        // Every tile gets the same source image; only the effect applied below differs, so each
        // tile previews one effect.
        ef_original.setImageURI(Uri.parse(imageData.get(position).imagePath));
        // Tile clicks go to onClick, which applies the matching effect to display_image; for
        // example ef5 previews and applies applyEffect5.
        ef_original.setOnClickListener(this);

        ef1 = findViewById(R.id.ef1);
        ef1.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef1.setOnClickListener(this);

        ef2 = findViewById(R.id.ef2);
        ef2.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef2.setOnClickListener(this);

        ef3 = findViewById(R.id.ef3);
        ef3.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef3.setOnClickListener(this);

        ef4 = findViewById(R.id.ef4);
        ef4.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef4.setOnClickListener(this);

        ef5 = findViewById(R.id.ef5);
        ef5.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef5.setOnClickListener(this);

        ef6 = findViewById(R.id.ef6);
        ef6.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef6.setOnClickListener(this);

        ef7 = findViewById(R.id.ef7);
        ef7.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef7.setOnClickListener(this);

        ef8 = findViewById(R.id.ef8);
        ef8.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef8.setOnClickListener(this);

        ef9 = findViewById(R.id.ef9);
        ef9.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef9.setOnClickListener(this);

        ef10 = findViewById(R.id.ef10);
        ef10.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef10.setOnClickListener(this);

        ef11 = findViewById(R.id.ef11);
        ef11.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef11.setOnClickListener(this);

        ef12 = findViewById(R.id.ef12);
        ef12.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef12.setOnClickListener(this);

        ef13 = findViewById(R.id.ef13);
        ef13.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef13.setOnClickListener(this);

        ef14 = findViewById(R.id.ef14);
        ef14.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef14.setOnClickListener(this);

        ef15 = findViewById(R.id.ef15);
        ef15.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef15.setOnClickListener(this);

        ef16 = findViewById(R.id.ef16);
        ef16.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef16.setOnClickListener(this);

        ef17 = findViewById(R.id.ef17);
        ef17.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef17.setOnClickListener(this);

        ef18 = findViewById(R.id.ef18);
        ef18.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef18.setOnClickListener(this);

        ef19 = findViewById(R.id.ef19);
        ef19.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef19.setOnClickListener(this);

        ef20 = findViewById(R.id.ef20);
        ef20.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef20.setOnClickListener(this);

        ef21 = findViewById(R.id.ef21);
        ef21.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef21.setOnClickListener(this);

        ef22 = findViewById(R.id.ef22);
        ef22.setImageURI(Uri.parse(imageData.get(position).imagePath));
        ef22.setOnClickListener(this);


        // The effects are applied only after all tiles have loaded the source image and have their
        // listeners set.
        Effects.applyEffectNone(ef_original);
        Effects.applyEffect1(ef1);
        Effects.applyEffect2(ef2);
        Effects.applyEffect3(ef3);
        Effects.applyEffect4(ef4);
        Effects.applyEffect5(ef5);
        Effects.applyEffect6(ef6);
        Effects.applyEffect7(ef7);
        Effects.applyEffect8(ef8);
        Effects.applyEffect9(ef9);
        Effects.applyEffect10(ef10);
        Effects.applyEffect11(ef11);
        Effects.applyEffect12(ef12);
        Effects.applyEffect13(ef13);
        Effects.applyEffect14(ef14);
        Effects.applyEffect15(ef15);
        Effects.applyEffect16(ef16);
        Effects.applyEffect17(ef17);
        Effects.applyEffect18(ef18);
        Effects.applyEffect19(ef19);
        Effects.applyEffect20(ef20);
        Effects.applyEffect21(ef21);
        Effects.applyEffect22(ef22);

    }

    @Override
    public void onBackPressed() {
        // Opens TemporaryActivity first; the superclass call then performs the default back action
        // and closes this screen.
        startActivity(new Intent(this, TemporaryActivity.class));
        super.onBackPressed();
    }
}
