/*
 * Lets the user choose a rectangle of the shared bitmap in Glob; done replaces that bitmap with
 * the chosen part and returns RESULT_OK. CropView fits the bitmap into its bounds in
 * onSizeChanged, keeping the scale and the on-screen image rectangle, and starts the crop
 * rectangle inset a tenth on every side. Touches then move or resize that rectangle in view
 * coordinates, clamped to the image. getCropRect maps it back to bitmap pixels with the same
 * scale, so it is only meaningful after layout. Glob.bitmap has to be set before this screen
 * opens, since onSizeChanged reads it.
 */
package melmelio.republicday.videomaker.Filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import melmelio.republicday.videomaker.R;
import melmelio.republicday.videomaker.Splash_Exit.TokanData.Glob;

/**
 * Crops Glob.bitmap: the user drags the rectangle to move it, or drags a corner to resize it, and
 * done crops Glob.bitmap to it. Back leaves Glob.bitmap as it was.
 */
public class CropActivity extends AppCompatActivity {

    CropView crop_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        crop_view = findViewById(R.id.crop_view);
        crop_view.setBitmap(Glob.bitmap);
        findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rect r = crop_view.getCropRect();
                // getCropRect has already clipped the rectangle to the bitmap, so these arguments
                // stay inside its bounds.
                Glob.bitmap = Bitmap.createBitmap(Glob.bitmap, r.left, r.top, r.width(), r.height());
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Shows a bitmap fitted to the view with the crop rectangle over it, kept inside the image.
     */
    public static class CropView extends View {

        private Bitmap bitmap;
        /**
         * Where the fitted bitmap lies in view coordinates; the crop rectangle is kept inside it.
         */
        private final RectF image = new RectF();
        /**
         * In view coordinates, not bitmap pixels; getCropRect does the conversion.
         */
        private final RectF crop = new RectF();
        /**
         * View pixels per bitmap pixel, set in onSizeChanged.
         */
        private float scale;
        /**
         * Corner being dragged: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, -1 none.
         */
        private int corner = -1;
        private boolean moving;
        private float lastX, lastY;
        /**
         * 24dp: how close a touch must land to grab a corner. It also sets the border width (an
         * eighth of it) and, doubled, the smallest crop side.
         */
        private final float touchRadius;
        private final Paint dim = new Paint();
        private final Paint border = new Paint();

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            touchRadius = 24 * context.getResources().getDisplayMetrics().density;
            dim.setColor(0x99000000);
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(touchRadius / 8);
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            requestLayout();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // The smaller ratio makes the whole bitmap fit. For a 1080x1920 view and a 2000x1000
            // bitmap, scale = min(0.54, 1.92) = 0.54, giving a 1080x540 image centred at (0, 690,
            // 1080, 1230).
            scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            float iw = bitmap.getWidth() * scale, ih = bitmap.getHeight() * scale;
            image.set((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
            crop.set(image);
            // In that example the crop starts inset 108 and 54, at (108, 744, 972, 1176).
            crop.inset(iw / 10, ih / 10);
        }

        /** The crop rectangle in the bitmap's pixels. */
        public Rect getCropRect() {
            // Undoes the fit: the offset from the image corner divided by scale. The example crop
            // maps to (200, 100, 1800, 900) in the bitmap.
            Rect r = new Rect(Math.round((crop.left - image.left) / scale), Math.round((crop.top - image.top) / scale),
                    Math.round((crop.right - image.left) / scale), Math.round((crop.bottom - image.top) / scale));
            // Rounding can overshoot the bitmap by a pixel, for example a right edge of width + 1;
            // intersect trims it back.
            r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            return r;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, image, null);
            // Four bands darken the image outside the crop. The top and bottom bands span the full
            // width; the side bands cover only the crop's height, so no area is darkened twice.
            canvas.drawRect(image.left, image.top, image.right, crop.top, dim);
            canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, dim);
            canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, dim);
            canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, dim);
            canvas.drawRect(crop, border);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Listed in the same order as the corner indices, so i is the grabbed corner.
                    float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.left, crop.bottom}, {crop.right, crop.bottom}};
                    corner = -1;
                    for (int i = 0; i < 4; i++) {
                        // No break: when the crop is small and two corners are in reach, the later
                        // index wins.
                        if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= touchRadius) corner = i;
                    }
                    // A move is only started when no corner was grabbed and the touch is inside
                    // the crop.
                    moving = corner < 0 && crop.contains(x, y);
                    lastX = x;
                    lastY = y;
                    // Returning false on a down away from the rectangle means the view receives no
                    // further events for that gesture.
                    return corner >= 0 || moving;
                case MotionEvent.ACTION_MOVE:
                    float dx = x - lastX, dy = y - lastY;
                    lastX = x;
                    lastY = y;
                    if (moving) {
                        // dx is clamped between the room left of the crop (zero or less) and the
                        // room right of it (zero or more), so the crop stops at the image edge.
                        dx = Math.max(image.left - crop.left, Math.min(image.right - crop.right, dx));
                        dy = Math.max(image.top - crop.top, Math.min(image.bottom - crop.bottom, dy));
                        crop.offset(dx, dy);
                    } else if (corner >= 0) {
                        // Keeps each crop side at least 48dp, so the corners stay apart enough to
                        // grab.
                        float min = touchRadius * 2;
                        // Even corners own the left edge and odd ones the right; corners 0 and 1
                        // own the top and 2 and 3 the bottom. Each edge is clamped between the
                        // image border and the opposite edge less min.
                        if (corner % 2 == 0) crop.left = Math.max(image.left, Math.min(crop.right - min, crop.left + dx));
                        else crop.right = Math.min(image.right, Math.max(crop.left + min, crop.right + dx));
                        if (corner < 2) crop.top = Math.max(image.top, Math.min(crop.bottom - min, crop.top + dy));
                        else crop.bottom = Math.min(image.bottom, Math.max(crop.top + min, crop.bottom + dy));
                    }
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                    // Cleared so that a later move without a fresh down changes nothing.
                    corner = -1;
                    moving = false;
                    return true;
            }
            return false;
        }
    }
}
