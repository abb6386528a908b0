/*
 * A compound view that inflates its follow layout into itself and shows one of two looks. The
 * followed look and the unfollowed look each set the selected state, the text, the text colour and
 * the icon. A progress spinner can stand in for the icon through showLoading and showIcon.
 * Attributes are read once at construction. The button starts GONE, and only the two public setter
 * pairs reveal it, either at once or after a posted delay.
 */
package com.torsalio.video.modules.follow.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import com.torsalio.video.R;

public class FollowButton extends LinearLayout {
    private ImageView iconView;
    private TextView textView;
    private ProgressBar progressBar;
    private int style;
    private int backgroundRes;
    private static final int DEFAULT_TEXT_SIZE_DP = 12;
    private int textSize;

    private static final int MODE_COMPACT=2;
    private static final int MODE_ALT=1;
    private static final int MODE_DEFAULT=0;
    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * When attrs is null, style, backgroundRes and textSize take the same fallbacks as when
     * the attributes are absent.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FollowButton);
            style = typedArray.getInt(1, MODE_DEFAULT);
            backgroundRes = typedArray.getResourceId(0, R.drawable.follow_button_on_light_radius_3dp_bg_selector);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 12 default is scaled by both density
            // and the user's font scale. For example, 12 sp at density 2 and font scale 1 gives 24
            // px, truncated to an int.
            textSize = typedArray.getDimensionPixelSize(2, (int) TypedValue.applyDimension(2, DEFAULT_TEXT_SIZE_DP, getResources().getDisplayMetrics()));
            typedArray.recycle();
        } else {
            style = MODE_DEFAULT;
            backgroundRes = R.drawable.follow_button_on_light_radius_3dp_bg_selector;
            textSize = (int) TypedValue.applyDimension(2, DEFAULT_TEXT_SIZE_DP, getResources().getDisplayMetrics());
        }

        // Inflating with a root and attaching returns that root, so follow is this button itself:
        // the background is set on the FollowButton and the three lookups search the children just
        // inflated into it.
        View follow = LayoutInflater.from(getContext()).inflate(R.layout.follow_button, this);
        follow.setBackgroundResource(backgroundRes);
        iconView = (ImageView) follow.findViewById(R.id.image);
        progressBar = (ProgressBar) follow.findViewById(R.id.progress);
        textView = (TextView) follow.findViewById(R.id.text);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel value read or computed above,
        // so the size is not scaled a second time.
        textView.setTextSize(0, textSize);
        setVisibility(GONE);
    }

    public void showIcon() {
        iconView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    public void showLoading() {
        iconView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    public void setFollowed() {
        setVisibility(VISIBLE);
        applyFollowedState();
    }

    private void applyFollowedState() {

        // Any spinner left by showLoading is replaced by the icon first, outside the transition
        // below.
        showIcon();
        // Begun before the text, colour and icon change so the transition records the old layout
        // and animates the width change the new text causes.
        TransitionManager.beginDelayedTransition(this);
        // A ViewGroup passes the selected state down to its children, so the icon and text pick it
        // up as well.
        setSelected(true);
        textView.setText(R.string.followed_state);
        textView.setTextColor(getResources().getColor(R.color.meow_text_color_gray));
        iconView.setImageResource(R.drawable.follow_remove_ic_on_white);
        invalidate();
    }

    public void setUnFollow() {
        setVisibility(VISIBLE);
        applyUnfollowState();
    }

    private void applyUnfollowState() {
        showIcon();
        TransitionManager.beginDelayedTransition(this);
        setSelected(false);
        textView.setText(R.string.unfollow_state);
        textView.setTextColor(getResources().getColor(R.color.meow_text_color_golden));
        iconView.setImageResource(R.drawable.follow_add_ic_on_light);
        invalidate();
    }

    /**
     * The followed look is applied immediately, but visibility is set only when the posted
     * runnable runs after delay milliseconds. A hidden button therefore appears already in its
     * final state, and a visible one stays visible throughout.
     */
    public void setFollowed(long delay) {
        applyFollowedState();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
            }
        }, delay);
    }

    public void setUnFollow(long delay) {
        applyUnfollowState();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
            }
        }, delay);
    }
}
