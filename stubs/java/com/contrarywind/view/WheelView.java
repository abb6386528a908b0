// Stand-in for Android-PickerView's WheelView (com.contrarywind.view; not served by any registry
// here). The sources only hold it as a view type in PickerviewCustomTimeBinding and call none of
// its members, so it is a plain view that layouts can inflate.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
