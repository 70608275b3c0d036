/*
 * Clips an image view's drawing to a centred circle by narrowing the canvas before the normal
 * image draw runs.
 */
package com.calriRio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView whose picture is drawn inside the largest circle centred in the view.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Reused across draws so onDraw does not allocate; reset each time because the size may
     * change.
     */
    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mClipPath.reset();
        // The radius is the smaller half-size: a 200×120 view gets a circle of radius 60 centred
        // at (100, 60).
        mClipPath.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so drawing after this is not cut to the
        // circle.
        canvas.restoreToCount(save);
    }
}
