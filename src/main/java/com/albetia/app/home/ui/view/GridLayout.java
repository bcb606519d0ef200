/*
 * Arranges image items into rows of three equal-width cells, stacked in a vertical LinearLayout
 * with dividers above, between and below the rows. setItems clears the layout and rebuilds every
 * row from the resource and id arrays. It records each item view in itemViews.
 * setOnItemClickListener then attaches one listener to exactly those recorded views, so it must
 * run after setItems; before that, itemViews is null.
 */
package com.albetia.app.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.albetia.common.util.DpUtil;
import com.albetia.commonui.widget.DebouncedClickListener;

public class GridLayout extends LinearLayout {
    /**
     * Also used as each row's weight sum, so every cell with weight 1 takes one third of the row
     * width.
     */
    private int columnsPerRow = 3;
    private Context context;
    private int itemCount;
    private View[] itemViews;

    public GridLayout(Context context) {
        this(context, null);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private LinearLayout createRow() {
        LinearLayout row = new LinearLayout(this.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Rows are full width with a fixed height of 100dp, converted to pixels by DpUtil.
        row.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DpUtil.dp(100.0F)));
        row.setWeightSum(this.columnsPerRow);
        return row;
    }

    private View createSpacer() {
        // Weight 1 with zero width makes the spacer take the same share as a real item, so a short
        // last row keeps its cells aligned with the rows above.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F);

        View view = new View(context);
        view.setLayoutParams(layoutParams);
        view.setBackgroundDrawable(getResources().getDrawable(2130837673));
        return view;
    }

    private View createImageItem(int resId) {
        ImageView view = new ImageView(this.context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F);

        view.setLayoutParams(layoutParams);
        view.setImageResource(resId);
        return view;
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setShowDividers(SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_MIDDLE | SHOW_DIVIDER_END);
        setDividerDrawable(getResources().getDrawable(2130837571));
    }

    public void setItems(int[] resIds, int[] ids) {
        removeAllViews();
        this.itemCount = resIds.length;

        // Ceiling division. For example, 7 items give 6/3+1 = 3 rows and 3 items give 1 row. With
        // 0 items, Java truncates -1/3 to 0, so one row of three spacers is still built.
        int rowCount = (this.itemCount - 1) / this.columnsPerRow + 1;

        this.itemViews = new View[this.itemCount];
        for (int i = 0; i < rowCount; i++) {
            LinearLayout row = createRow();
            row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            row.setDividerDrawable(getResources().getDrawable(2130837574));
            addView(row);
            for (int j = 0; j < this.columnsPerRow; j++) {
                // Flat index of this cell. For example, row 1, column 2 gives 2+3*1 = 5.
                int k = j + this.columnsPerRow * i;
                if (k < this.itemCount) {
                    View itemView = createImageItem(resIds[k]);
                    // ids must be at least as long as resIds, or this throws
                    // ArrayIndexOutOfBoundsException.
                    itemView.setId(ids[k]);
                    itemView.setBackgroundDrawable(getResources().getDrawable(2130837673));
                    row.addView(itemView);
                    this.itemViews[k] = itemView;
                } else {
                    // fill the rest of the last row with empty cells
                    row.addView(createSpacer());
                }
            }
        }
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        // The listener is wrapped once with a 500L debounce and the same wrapper instance is set
        // on every item, so all items share it.
        listener = new DebouncedClickListener(listener, 500L);
        for (View view : this.itemViews) {
            view.setOnClickListener(listener);
        }
    }
}
