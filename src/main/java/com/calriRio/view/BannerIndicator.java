package com.calriRio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, spread evenly across the view; a filled dot marks the current page
 * and slides towards the next one as the pager scrolls (reDraw with the page offset).
 */
public class BannerIndicator extends View {

    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mCount;
    private int mPosition;
    private float mOffset;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNormalPaint.setColor(Color.parseColor("#BDBDBD"));
        mSelectedPaint.setColor(Color.parseColor("#1E88E5"));
    }

    public void setIndecatorCount(int count) {
        mCount = count;
        invalidate();
    }

    /**
     * position is the page on the left of the scroll, offset (0..1) how far towards the next.
     */
    public void reDraw(int position, float offset) {
        mPosition = position;
        mOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        float cellWidth = (float) getWidth() / mCount;
        float radius = Math.min(getHeight() / 2f, cellWidth / 4f);
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(cellWidth * (i + 0.5f), cy, radius, mNormalPaint);
        }
        float selectedX = cellWidth * (mPosition + mOffset + 0.5f);
        canvas.drawCircle(selectedX, cy, radius, mSelectedPaint);
    }
}
