/*
 * Lets TextView lay out text with width and height swapped, then rotates the drawing so the result
 * fits a tall, narrow cell.
 */
package in.mirarel.dangerouspermissionsdashboard;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A header cell whose text reads bottom to top: it is measured and laid out on its side, then
 * drawn turned a quarter turn anticlockwise, centred across its width.
 */
public class VerticalTextView extends TextView {

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with the specs swapped gives the text's length along the view's height;
        // swapping the result back stores the view as tall and narrow.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onDraw(Canvas canvas) {
        getPaint().setColor(getCurrentTextColor());
        getPaint().drawableState = getDrawableState();
        canvas.save();
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        // Example: a view 40 px wide with a 20 px high layout is offset by 10, which centres the
        // line across the width.
        canvas.translate(getCompoundPaddingLeft(), (getWidth() - getLayout().getHeight()) / 2f);
        getLayout().draw(canvas);
        canvas.restore();
    }
}
