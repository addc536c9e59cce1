/*
 * Draws a centred row of page-indicator dots, one per pager page, and highlights the selected one.
 * choose stores the index and calls invalidate, so onDraw repaints the selected dot red and 4
 * pixels larger than the grey ones.
 */
package com.lanrilia.constructor.ui.main.viewpage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class Circle extends View {
    /**
     * 小球的半径
     */
    private int radius = 16;
    /**
     * 小球的总个数
     */
    private int count = MyPagerAdapter.sum;
    /**
     * 默认选中的位置
     */
    private int choosePosition;
    /**
     * 小球间距
     */
    private int gap = 70;
    /**
     * 画笔
     */
    private Paint paint = new Paint();

    /**
     * count is copied from MyPagerAdapter.sum when the field is initialised, so later changes to
     * sum do not resize an existing view.
     */
    public Circle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        choosePosition = 0;
        paint.setAntiAlias(true);
    }

    /**
     * position is not range-checked; an index outside 0 to count - 1 just leaves every dot grey.
     */
    public void choose(int position){
        choosePosition = position    ;
        invalidate();
    }

    public Circle(Context context) {
        this(context, null);
    }

    public Circle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //1 获取视图大小
        int width = this.getWidth();
        int height = this.getHeight();

        //2 首个小球起始位置 = （总宽度 - 小球间距总和） / 2
        int radiusCenterStart = (width - (count - 1) * gap) / 2;

        //3 依次绘制小球，选中的小球更大且为红色
        for (int i = 0; i < count; i++) {
            // Dot centres are radiusCenterStart + i * gap, all 50 pixels above the bottom edge.
            // With count 3, gap 70 and width 1080, the start is (1080 - 140) / 2 = 470, giving
            // centres 470, 540 and 610. With the current count of 1, the single dot sits at width
            // / 2.
            if (choosePosition == i) {
                paint.setColor(Color.RED);
                canvas.drawCircle(radiusCenterStart + i * gap, height-50, radius + 4, paint);
            } else {
                paint.setColor(Color.GRAY);
                canvas.drawCircle(radiusCenterStart + i * gap, height-50, radius, paint);
            }

        }
    }
}
