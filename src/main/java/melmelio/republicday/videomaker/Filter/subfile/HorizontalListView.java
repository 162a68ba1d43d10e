/*
 * Places one child per adapter item side by side from the left edge, shifted left by scrollOffset.
 * All children are created in setAdapter, with no recycling, and are only rebuilt when setAdapter
 * is called again. A drag past the touch slop changes scrollOffset within the content width and
 * asks for a new layout. A down and up with no drag hit-tests the children and calls
 * performItemClick. There is no selection: getSelectedView returns null and setSelection does
 * nothing.
 */
package melmelio.republicday.videomaker.Filter.subfile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Shows its adapter's items in one row that scrolls sideways by dragging, and reports a tap on an
 * item to its OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private int scrollOffset;
    private float downX, lastX;
    private boolean dragging;
    private final int touchSlop;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts scrolled to the beginning.
        scrollOffset = 0;
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // A null convertView makes the adapter build a fresh view for every item.
                View child = adapter.getView(i, null, this);
                // Index -1 appends. The final true suppresses a layout request per child, since
                // one requestLayout follows the loop.
                addViewInLayout(child, -1, child.getLayoutParams() != null ? child.getLayoutParams() : generateDefaultLayoutParams(), true);
            }
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Items are as wide as their content and as tall as the row.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // An unspecified width lets each child take its natural width however many there are;
            // the height follows the row's own spec.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // For children 100 pixels wide and an offset of 150, the first spans -100..0 (off screen),
        // the second 0..100 (its left half clipped away), and the third 50..150.
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private int contentWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The slop is measured from the down point, not the last move. Once dragging is
                // set it stays set until the next down.
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The scroll is clamped to 0..content minus view width. With content 1000 and
                    // width 400 the maximum is 600, so an offset of 590 moved 30 further stops at
                    // 600.
                    int max = Math.max(0, contentWidth() - getWidth());
                    scrollOffset = Math.max(0, Math.min(max, scrollOffset + (int) (lastX - event.getX())));
                    requestLayout();
                }
                // lastX follows every move, even before the drag starts, so the first scroll step
                // is only the latest move, not the whole slop distance.
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        // The test uses the children's laid-out positions, which already include
                        // the scroll.
                        if (event.getX() >= child.getLeft() && event.getX() < child.getRight()) {
                            performItemClick(child, i, adapter.getItemId(i));
                            break;
                        }
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
