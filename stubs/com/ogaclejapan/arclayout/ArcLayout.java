// Stands in for ArcLayout's ArcLayout: lays its children out evenly on a half circle above its bottom centre.
package com.ogaclejapan.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ArcLayout extends ViewGroup {
    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int childSpec = MeasureSpec.makeMeasureSpec(Math.max(0, Math.min(width, height)), MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int count = getChildCount();
        int largest = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            largest = Math.max(largest, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        float radius = Math.max(0, Math.min(width / 2f, height) - largest / 2f);
        float originX = width / 2f;
        float originY = height;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double angle = Math.PI * (count == 1 ? 0.5 : 1.0 - (double) i / (count - 1));
            int cx = Math.round(originX + (float) (radius * Math.cos(angle)));
            int cy = Math.round(originY - (float) (radius * Math.sin(angle)));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left = Math.max(0, Math.min(width - w, cx - w / 2));
            int top = Math.max(0, Math.min(height - h, cy - h / 2));
            child.layout(left, top, left + w, top + h);
        }
    }
}
