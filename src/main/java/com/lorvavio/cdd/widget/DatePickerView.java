/*
 * Vertical wheel that draws a list of strings with the selected one centered at the largest size
 * and full opacity, and the others shrinking and fading with distance. Dragging shifts every item
 * by scrollOffset; once that passes half an item spacing, the selection steps one item, by
 * rotating the list in loop mode or by moving selectedIndex otherwise. On release a Timer task
 * fires every 10 ms and posts to scrollHandler, which eases scrollOffset back to zero and then
 * reports the centered string to the listener. Drawing needs a non-empty list from setData and the
 * text sizes from onMeasure.
 */
package com.lorvavio.cdd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorvavio.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {
    /**
     * The distance between item centers is minTextSize times this; the drag threshold is half of
     * it.
     */
    private static final float ITEM_SPACING_FACTOR = 2.8f;
    public interface DateSelectListener {
        void onItemSelected(String text);
    }

    private final Context context;
    private List<String> data;
    private int selectedIndex;
    private Paint selectedPaint;
    private Paint unselectedPaint;
    private float lastTouchY;
    private int viewHeight;
    private int viewWidth;
    private float scrollOffset = 0f;
    private DateSelectListener listener;

    private boolean measured = false;
    private static final float SCROLL_STEP = 10f;
    private Timer timer;
    private ScrollTask scrollTask;
    private boolean canScroll = true;
    private final Handler scrollHandler;
    private boolean loop = true;


    private float maxTextSize = 80;

    private float minTextSize = 40;

    private final float maxAlpha = 255;
    private final float minAlpha = 120;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Created with no looper argument, so it handles messages on the constructing thread,
        // normally the UI thread, where invalidate may be called even though ScrollTask sends from
        // the Timer thread.
        scrollHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (Math.abs(scrollOffset) < SCROLL_STEP) {
                    scrollOffset = 0;
                    // Checking scrollTask means a message still queued after cancellation does not
                    // report the selection a second time.
                    if (scrollTask != null) {
                        scrollTask.cancel();
                        scrollTask = null;
                        notifySelected();
                    }
                } else {
                    // Steps 10 px toward zero: offset 35 goes to 25, 15, 5, and the next tick
                    // zeroes it and notifies.
                    scrollOffset -= scrollOffset / Math.abs(scrollOffset) * SCROLL_STEP;
                }
                invalidate();
            }
        };

        initPaints();
    }

    public void setOnSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onItemSelected(data.get(selectedIndex));
        }
    }

    public void setData(List<String> data) {
        // The caller's list itself is kept, and loop rotations remove and add on it, so it must be
        // mutable and its order changes.
        this.data = data;
        // The starting selection is a quarter of the way in: 12 items select index 3.
        selectedIndex = data.size() / 4;
        invalidate();
    }

    public void setSelected(int index) {
        selectedIndex = index;
        if(loop){
            // In loop mode the list is rotated until the chosen item sits at size / 2, with
            // selectedIndex following it: 10 items and index 7 give distance -2, two forward
            // rotations, and both the item and selectedIndex end at 5.
            int distance = data.size() / 2 - selectedIndex;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    rotateForward();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    rotateBackward();
                    selectedIndex++;

                }
            }
        }
        invalidate();
    }

    public void setSelected(String year) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(year)) {
                setSelected(i);
                break;
            }
        }
    }

    private void rotateForward() {
        if(loop){
            String first = data.get(0);
            data.remove(0);
            data.add(first);
        }
    }

    private void rotateBackward() {
        if(loop) {
            String last = data.get(data.size() - 1);
            data.remove(data.size() - 1);
            data.add(0, last);
        }
    }
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Sizes follow the height: a 700 px view gets 100 px selected text and about 45.5 px for
        // the smallest, so item spacing is about 127 px.
        maxTextSize = viewHeight / 7f;
        minTextSize = maxTextSize/2.2f;
        measured = true;
        invalidate();
    }

    private void initPaints() {
        timer = new Timer();
        data = new ArrayList<>();
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(ContextCompat.getColor(context,R.color.widget_date_picker_text1));

        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setTextAlign(Paint.Align.CENTER);
        unselectedPaint.setColor(ContextCompat.getColor(context,R.color.widget_date_picker_text2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!measured) return;

        drawCenterItem(canvas);
    }

    private void drawCenterItem(Canvas canvas) {
        float offset = scrollOffset;
        // Size and alpha interpolate by this ratio over a quarter-height falloff: at 700 px
        // height, offset 0 gives 100 px and alpha 255, and offset 87.5 gives ratio 0.75, about 86
        // px and alpha 221.
        float ratio = computeScale(viewHeight / 4f, offset);

        // 选中项
        float textSize = minTextSize + (maxTextSize - minTextSize) * ratio;
        selectedPaint.setTextSize(textSize);
        selectedPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * ratio));
        // Subtracting the midpoint of the font's top and bottom centers the glyphs vertically on
        // the target y instead of sitting them on it.
        float baseline = (float) ((viewHeight / 2.0) + offset - (selectedPaint.getFontMetricsInt().bottom / 2.0 + selectedPaint.getFontMetricsInt().top / 2.0));
        canvas.drawText(data.get(selectedIndex), viewWidth / 2f, baseline, selectedPaint);

        // 上方项
        for (int i = 1; selectedIndex - i >= 0; i++) {
            drawSideItem(canvas, i, -1);
        }

        // 下方项
        for (int i = 1; selectedIndex + i < data.size(); i++) {
            drawSideItem(canvas, i, 1);
        }
    }

    private void drawSideItem(Canvas canvas, int index, int direction) {
        float offset = minTextSize * ITEM_SPACING_FACTOR * index + direction * scrollOffset;
        float ratio = computeScale(viewHeight / 4f, offset);
        float textSize = minTextSize + (maxTextSize - minTextSize) * ratio;

        unselectedPaint.setTextSize(textSize);
        unselectedPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * ratio));
        // Each side item lands at center + direction × spacing × index + scrollOffset, so the
        // whole column moves with the finger; at 700 px height the first neighbour gets ratio
        // about 0.47 and the second is already at minimum size and alpha.
        float baseline = (float) ((viewHeight / 2.0) + direction * offset - (unselectedPaint.getFontMetricsInt().bottom / 2.0 + unselectedPaint.getFontMetricsInt().top / 2.0));
        int itemIndex = selectedIndex + direction * index;
        canvas.drawText(data.get(itemIndex), viewWidth / 2f, baseline, unselectedPaint);
    }

    private float computeScale(float maxDistance, float distance) {
        // 1 - (d / max)^2, clamped at 0 once the distance reaches max.
        float ratio = (float) (1 - Math.pow(distance / maxDistance, 2));
        return ratio < 0 ? 0 : ratio;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += (event.getY() - lastTouchY);
                // Past half a spacing downward, the previous item becomes selected and one spacing
                // is taken off the offset so the text stays under the finger: with spacing 127, a
                // 70 px drag leaves an offset of about -57.
                if (scrollOffset > minTextSize * ITEM_SPACING_FACTOR / 2f) {
                    // Without looping, index 0 has nothing above it, so the drag only redraws.
                    if (!loop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    // rotateBackward does nothing outside loop mode, so there the index moves
                    // instead of the list.
                    if(!loop){
                        selectedIndex--;
                    }
                    rotateBackward();
                    scrollOffset -= minTextSize * ITEM_SPACING_FACTOR;
                } else if (scrollOffset < -minTextSize * ITEM_SPACING_FACTOR / 2f) {
                    // The last index has nothing below it, so the step is skipped.
                    if (selectedIndex == data.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if(!loop) {
                        selectedIndex++;
                    }
                    rotateForward();
                    scrollOffset += minTextSize * ITEM_SPACING_FACTOR;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                settleScroll();
                break;
        }
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        // A new touch stops any settling so the wheel holds where the finger lands.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void settleScroll() {
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(scrollHandler);
        timer.schedule(scrollTask, 0, 10);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning false while scrolling is disabled means this view receives no touch events at
        // all.
        return canScroll ? super.dispatchTouchEvent(ev) : false;
    }

    class ScrollTask extends TimerTask {
        final Handler handler;

        ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }
    public void setIsLoop(boolean isLoop){
        this.loop = isLoop;
    }
}
