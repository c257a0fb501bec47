/*
 * Offsets RecyclerView items horizontally by giving every fifth item, from layout position 1 on, a
 * left inset and all others none; either constructor sets the spacing.
 */
package com.example.sadiarao.filters.Utility;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;
    private int verticalSpace;
    public SpacesItemDecoration(int space) {
        this.verticalSpace = space;
        this.horizontalSpace = space;
    }

    public SpacesItemDecoration(int horizontalSpace, int verticalSpace) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // Only the left side is set. For example, positions 1, 6 and 11 give 1 when taken mod 5,
        // so they get horizontalSpace; positions 0, 2, 3, 4 and 5 get a left inset of 0.
        if (parent.getChildLayoutPosition(view)%5 == 1 || parent.getChildLayoutPosition(view) == 1) {
            outRect.left = this.horizontalSpace;
        }else {
            outRect.left = 0;
        }
    }
}
