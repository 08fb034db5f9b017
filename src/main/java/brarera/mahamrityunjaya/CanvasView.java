/*
 * A drawing view that records each finger stroke twice: as a Path used for rendering and as a list
 * of touch points that callers can read through getCustomPaths. ACTION_DOWN starts a new
 * CustomPath, ACTION_MOVE extends the last one, and every event redraws all strokes with one white
 * 15px stroke paint. On ACTION_UP the optional listener is told that a stroke has finished.
 * clearPaths empties the list and redraws.
 */
package brarera.mahamrityunjaya;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CanvasView extends View{

    private Paint paint = new Paint();
    /**
     * The list is in drawing order, and its last entry is the stroke currently being drawn.
     */
    private List<CustomPath> customPaths;//to track strokes drawn
    /**
     * This is the same Path object held by the last CustomPath, so lineTo here also updates what
     * onDraw renders.
     */
    private Path currentPath;

    public void clearPaths() {
        customPaths.clear();
        invalidate();
    }

    public static class CustomPath {
        private Path path;
        /**
         * One point per DOWN or MOVE event, in view pixels. Batched historical samples inside a
         * MOVE event are not recorded.
         */
        private List<Point> points;

        public CustomPath(Path path) {
            this.path = path;
            this.points = new ArrayList<>();
        }

        public void addPoint(float x, float y) {
            points.add(new Point(x, y));
        }

        public Path getPath() {
            return path;
        }

        public List<Point> getPoints() {
            return points;
        }
    }


    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(15f);
        paint.setColor(Color.WHITE);
        customPaths = new ArrayList<>();
    }

    // Getter for customPaths
    public List<CustomPath> getCustomPaths() {
        // Returns the live list, not a copy, so any change a caller makes alters what is drawn.
        return customPaths;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        for (CustomPath customPath : customPaths) {
            canvas.drawPath(customPath.getPath(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the primary pointer's DOWN and MOVE match here. Every other action only triggers
        // the redraw below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                CustomPath customPath = new CustomPath(currentPath);
                customPath.addPoint(event.getX(), event.getY());
                currentPath.moveTo(event.getX(), event.getY());
                customPaths.add(customPath);
                break;

            case MotionEvent.ACTION_MOVE:
                // Guards against a MOVE that arrives with no preceding DOWN, or after clearPaths
                // has emptied the list.
                if (currentPath != null && !customPaths.isEmpty()) {
                    currentPath.lineTo(event.getX(), event.getY());
                    customPaths.get(customPaths.size() - 1).addPoint(event.getX(), event.getY());
                }
                break;

        }

        invalidate();
        // By the time this runs, the finished stroke's points are already complete in the last
        // CustomPath.
        if (strokeListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            strokeListener.onStrokeComplete();
        }
        // Returning true claims the gesture, so the MOVE and UP events keep arriving at this view.
        return true;
    }


    public interface StrokeCompleteListener {
        void onStrokeComplete();
    }

    private StrokeCompleteListener strokeListener;


    public static class Point {
        public float x;
        public float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }


    public void setOnStrokeCompleteListener(StrokeCompleteListener listener) {
        this.strokeListener = listener;
    }
}
