/*
 * Title bar that inflates its layout into itself and configures it from XML attributes: a title
 * text, an optional left image resource, and a style choice. For the two known style values it
 * sets the same background and title colours and differs only in showing or hiding the divider
 * line. Callers can later hide the left image, load it from a URL or attach a click handler to it.
 */
package com.torsalio.video.base.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.test.DevTestActivity;

import app.meow.image.ImageLoader;

public class NavigationBar extends LinearLayout {

    /**
     * Sentinel default for getResourceId, returned when the attribute is absent.
     */
    private static final int NO_RESOURCE_ID = -1;
    private static final int STYLE_PRIMARY   = 0;
    private static final int STYLE_SECONDARY = 1;

    private View divider;
    private TextView titleView;
    private ShapedImageView leftImage;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Inflated with this view as root, so the returned view is this bar itself and the
        // background calls below colour the bar.
        View view = LayoutInflater.from(context).inflate(R.layout.navigation_bar, this);
        titleView = view.findViewById(R.id.navigation_bar_title);
        leftImage = view.findViewById(R.id.navigation_bar_left_image);
        divider		= view.findViewById(R.id.v_line);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NavigationBar);
            // Attributes are read by raw index: 3 for the title, 1 for the left image and 0 for
            // the style.
            String title = array.getString(3);
            if (title != null)
                titleView.setText(title);
            final int resourceId = array.getResourceId(1, NO_RESOURCE_ID);
            if (NO_RESOURCE_ID != resourceId) {
                leftImage.setImageResource(resourceId);
                // The image is made visible only when a resource was given.
                leftImage.setVisibility(VISIBLE);
            }
            // Any value other than the two styles skips the switch and leaves the layout's own
            // colours and divider.
            switch (array.getInt(0, STYLE_PRIMARY)) {
                case STYLE_PRIMARY:
                    view.setBackgroundColor(getResources().getColor(R.color.meow_background_color));
                    titleView.setTextColor(getResources().getColor(R.color.meow_text_color_golden));
                    divider.setVisibility(View.VISIBLE);
                    break;
                case STYLE_SECONDARY:
                    view.setBackgroundColor(getResources().getColor(R.color.meow_background_color));
                    titleView.setTextColor(getResources().getColor(R.color.meow_text_color_golden));
                    divider.setVisibility(View.GONE);
                    break;
            }
            // A TypedArray must be recycled once its values have been read.
            array.recycle();
        }
    }

    private static void openDevTest(Context ctx, View v) {
        ctx.startActivity(new Intent(ctx, DevTestActivity.class));
    }

    public void hideLeftImage() {
        // GONE, so the image takes no space in the bar.
        leftImage.setVisibility(View.GONE);
    }

    public void setLeftImage(String url) {
        if (leftImage != null) {
            // Empty URLs and any URL containing default_avatar fall back to the bundled default
            // icon instead of a load.
            if (TextUtils.isEmpty(url) || url.contains("default_avatar")) {
                leftImage.setImageResource(R.drawable.user_icon_default);
            } else {
                ImageLoader.loadUserIconAnimated(getContext(), url, leftImage, true);
            }
        }
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }
}
