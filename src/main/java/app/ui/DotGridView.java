/*
 * Draws a grid of rows by columns cells with a black outline and inner lines, plus a red dot in
 * each cell whose dots entry is nonzero. All sizes come from public fields that the caller must
 * set before layout and drawing. The view's size is exactly gridWidth by gridHeight.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

public class DotGridView extends TextView {
    public int gridWidth;
    public int gridHeight;
    public int rows, columns;
    public float cellWidth, cellHeight, dotRadius, strokeWidth;
    public int dots[][];

    public DotGridView(Context context) {
        super(context);
    }

    public final float dipToPixels(int dipValue) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever the superclass measured, so the layout specs have no effect on the
        // final size.
        setMeasuredDimension(this.gridWidth, this.gridHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint blackLinePaint = new Paint();
        blackLinePaint.setColor(Color.BLACK);
        blackLinePaint.setStrokeWidth(strokeWidth);
        blackLinePaint.setStyle(Paint.Style.STROKE);

        canvas.drawRect(0, 0, gridWidth - 1, gridHeight - 1, blackLinePaint); // 0-indexed

        // horizontal lines
        for (int i = 1; i < rows; i++) {
            // Only inner lines are drawn here: with rows 3 and cellHeight 20 they fall at y 20 and
            // 40, and the outline covers the edges.
            float y = i * cellHeight;
            canvas.drawLine(0, y, gridWidth - 1, y, blackLinePaint); // 0-indexed
        }

        // vertical lines
        for (int i = 1; i < columns; i++) {
            float x = i * cellWidth;
            canvas.drawLine(x, 0, x, gridHeight - 1, blackLinePaint); // 0-indexed
        }

        Paint redPaint = new Paint();
        redPaint.setColor(Color.RED);
        redPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                // dots must hold at least rows arrays, each with at least columns entries.
                if (dots[i][j] != 0) {
                    // Centres the dot in its cell: row 1, column 2 with 30 by 20 cells gives a
                    // centre of (75, 30).
                    canvas.drawCircle(j * cellWidth + cellWidth / 2, i * cellHeight + cellHeight / 2, dotRadius, redPaint);
                }
            }
        }
    }
}
