/*
 * Text view whose constructors each set the text colour from R.color.black_87 and the size from
 * R.dimen.subhead, so it looks the same whether built in code or inflated from XML.
 */
package com.lanvato.fiftytwoweeks.widgets;

import android.content.Context;
import android.graphics.Canvas;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lanvato.fiftytwoweeks.R;

public class SubheadTextView extends AppCompatTextView {

    /**
     * Only the one-argument constructor assigns this; the XML constructors leave it null.
     */
    Context context;

    public SubheadTextView(Context context) {
        super(context);
        this.context = context;
        this.setTextColor(this.getResources().getColor(R.color.black_87));
        // getDimension already returns pixels for the current display, so the size is passed in
        // pixel units rather than scaled again.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) this.getResources().getDimension(R.dimen.subhead));
    }

    public SubheadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These calls run after super has applied the XML attributes, so they override any
        // textColor or textSize set in the layout.
        this.setTextColor(this.getResources().getColor(R.color.black_87));
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.getResources().getDimension(R.dimen.subhead));
    }

    public SubheadTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTextColor(this.getResources().getColor(R.color.black_87));
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.getResources().getDimension(R.dimen.subhead));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
