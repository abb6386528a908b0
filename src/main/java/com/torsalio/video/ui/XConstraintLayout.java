/*
 * Behaves as a ConstraintLayout, except that saveHierarchyState stores nothing. Its override does
 * not call super, so saving through this layout writes no entries for it or its children, and a
 * later restore finds nothing for them.
 */
package com.torsalio.video.ui;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class XConstraintLayout extends ConstraintLayout {

    public XConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public XConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * defStyleRes is accepted but not passed on; only defStyleAttr reaches the superclass.
     */
    public XConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // ConstraintLayout 1.1.3 (the version served here) has no defStyleRes constructor.
        super(context, attrs, defStyleAttr);
    }

    // view state of this layout and its children is not saved
    @Override
    public void saveHierarchyState(SparseArray<Parcelable> container) {

    }
}
