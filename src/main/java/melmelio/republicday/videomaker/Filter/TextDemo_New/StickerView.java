/*
 * Draws one bitmap at an offset held in left and top. These start unset and, the first time
 * getStickerRect runs, are centred in the view, so the view needs its size by then. In edit mode a
 * down on the corner mark calls onDeleteClick. A down inside the bitmap calls onEdit and then
 * onTop and starts a drag, whose moves add the finger's change to the offset. All drawing and hit
 * tests use the same getStickerRect.
 */
package melmelio.republicday.videomaker.Filter.TextDemo_New;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker on the photo: a bitmap that a drag moves. In edit mode it has a border and, at its
 * top-left corner, a delete mark. A touch outside the sticker is left to the views beneath.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    private Bitmap bitmap;
    /**
     * NaN marks the position as not placed yet; top is only read after left has been set.
     */
    private float left = Float.NaN, top;
    private boolean inEdit;
    private boolean dragging;
    private float lastX, lastY;
    private OperationListener operationListener;
    private final float markRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
        // The 12dp mark radius also sets the border width (a sixth) and the cross stroke (a
        // fifth).
        markRadius = 12 * context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(markRadius / 6);
        borderPaint.setColor(Color.WHITE);
        markPaint.setColor(Color.RED);
        markPaint.setStrokeWidth(markRadius / 5);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Where the sticker stands; it starts at the centre of the view. */
    public RectF getStickerRect() {
        // For a 1080x1920 view and a 200x100 bitmap, the first call sets left 440 and top 910.
        if (Float.isNaN(left)) {
            left = (getWidth() - bitmap.getWidth()) / 2f;
            top = (getHeight() - bitmap.getHeight()) / 2f;
        }
        return new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a bitmap nothing is drawn, and onTouchEvent also refuses touches.
        if (bitmap == null) return;
        RectF rect = getStickerRect();
        canvas.drawBitmap(bitmap, rect.left, rect.top, null);
        if (inEdit) {
            canvas.drawRect(rect, borderPaint);
            // The mark is centred on the corner, so three quarters of it lie outside the bitmap.
            canvas.drawCircle(rect.left, rect.top, markRadius, markPaint);
            // One Paint serves both the circle and the cross. It is switched to white for the
            // cross and back to red after, so the next frame's circle is red again.
            markPaint.setColor(Color.WHITE);
            float d = markRadius / 2;
            canvas.drawLine(rect.left - d, rect.top - d, rect.left + d, rect.top + d, markPaint);
            canvas.drawLine(rect.left - d, rect.top + d, rect.left + d, rect.top - d, markPaint);
            markPaint.setColor(Color.RED);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        RectF rect = getStickerRect();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The mark is tested before the rectangle, so a down in the quarter of the mark
                // that overlaps the bitmap deletes rather than drags.
                if (inEdit && Math.hypot(x - rect.left, y - rect.top) <= markRadius) {
                    if (operationListener != null) operationListener.onDeleteClick();
                    return true;
                }
                if (!rect.contains(x, y)) return false;
                // onEdit comes before onTop on every down inside the sticker.
                if (operationListener != null) {
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                }
                dragging = true;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored unless this gesture began inside the sticker, so a move after
                // a tap on the mark does nothing.
                if (!dragging) return false;
                left += x - lastX;
                top += y - lastY;
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel report handled only for a gesture this view had taken.
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
        }
        return false;
    }
}
