/*
 * Adds no behaviour to ScrollView. Its two constructors serve creation from code and inflation
 * from XML, passing straight through.
 */
package com.torsalio.video.modules.detail.pics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scrolls the text shown over a gallery image.
 */
public class ImageContentScrollView extends ScrollView {

    public ImageContentScrollView(Context context) {
        super(context);
    }

    public ImageContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
