package app.ui.dialog2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * Implementation of a {@link android.graphics.drawable.Drawable} for text
 */
public class TextDrawable extends Drawable {

    /**
     * These match the integer values of the android:typeface attribute for sans, serif and
     * monospace. Any other value leaves the typeface null.
     */
    private static final int FONT_SANS = 1;
    private static final int FONT_SERIF = 2;
    private static final int FONT_MONOSPACE = 3;

    private static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textAppearance};

    /**
     * Keep this order. The switch below reads positions 0 to 3, and obtainStyledAttributes expects
     * ascending attribute ids.
     */
    private static final int[] TEXT_ATTRS = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor
    };

    private Resources resources;
    private Rect bounds;

    private ColorStateList colorStateList;
    private StaticLayout layout;
    private Path path;
    private TextPaint textPaint;
    private CharSequence text;
    private Layout.Alignment alignment;

    /**
     * Creates a new {@link TextDrawable} from the given context
     */
    public TextDrawable(Context context) {
        alignment = Layout.Alignment.ALIGN_NORMAL;
        text = "";
        resources = context.getResources();
        bounds = new Rect();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Manually scale the paint so drawing is accurate for text size
        textPaint.density = resources.getDisplayMetrics().density;
        textPaint.setDither(true);

        ColorStateList textColor = null;
        // Raw pixels, not sp. This applies when the theme's text appearance gives no size.
        int textSize = 15;
        // -1 means unset. Family -1 selects no typeface, and style -1 takes the unstyled branch of
        // setTypeface.
        int family = -1;
        int style = -1;

        // Read provided text appearance so we get any fancy stuff they set up
        final TypedArray textAppearance = context.getTheme().obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
        // -1 is the sentinel for a theme without a textAppearance.
        final int textAppearanceResId = textAppearance.getResourceId(0, -1);
        textAppearance.recycle();

        if (textAppearanceResId != -1) {
            final TypedArray a = context.obtainStyledAttributes(textAppearanceResId, TEXT_ATTRS);
            if (a != null) {
                // getIndexCount covers only attributes the appearance defines, so the others keep
                // the defaults above.
                final int no = a.getIndexCount();
                for (int i = 0; i < no; i++) {
                    int attr = a.getIndex(i);

                    // Indices into TEXT_ATTRS
                    switch (attr) {
                        case 0:
                            textSize = a.getDimensionPixelSize(attr, textSize);
                            break;

                        case 1:
                            family = a.getInt(attr, family);
                            break;

                        case 2:
                            style = a.getInt(attr, style);
                            break;

                        case 3:
                            textColor = a.getColorStateList(attr);
                            break;
                    }
                }
                a.recycle();
            }
        }

        // Falls back to black when the appearance sets no color.
        if (textColor == null) {
            textColor = ColorStateList.valueOf(Color.BLACK);
        }
        setColorStateList(textColor);
        setTextSizePx(textSize);

        Typeface tf = null;
        switch (family) {
            case FONT_SANS:
                tf = Typeface.SANS_SERIF;
                break;

            case FONT_SERIF:
                tf = Typeface.SERIF;
                break;

            case FONT_MONOSPACE:
                tf = Typeface.MONOSPACE;
                break;
        }

        setTypeface(tf, style);
    }

    /**
     * Re-measures the text and generates a new {@link StaticLayout} for it
     */
    private void updateLayout() {
        if (path != null) {
            // Don't need a static layout if there is a path
            layout = null;
            bounds.setEmpty();
        } else {
            double wantedWidth = (double) Layout.getDesiredWidth(text, textPaint);
            wantedWidth = Math.ceil(wantedWidth);
            // Line spacing multiplier 1 and extra 0, with no font padding, so the height is the
            // bare line height.
            layout = new StaticLayout(text, textPaint, (int) wantedWidth, alignment, 1.0f, 0.0f, false);
            bounds.set(0, 0, layout.getWidth(), layout.getHeight());
        }

        invalidateSelf();
    }

    /**
     * Rebuilds the layout only when the size actually changes.
     */
    private void setTextSizePx(float value) {
        if (value != textPaint.getTextSize()) {
            textPaint.setTextSize(value);
            updateLayout();
        }
    }

    private boolean updateTextColor(int[] stateSet) {
        // -1 as an ARGB int is opaque white. It is used for states the list does not match.
        // Returns true only on a change, so the Drawable redraws only then.
        int wantedColor = colorStateList.getColorForState(stateSet, -1);
        if (textPaint.getColor() != wantedColor) {
            textPaint.setColor(wantedColor);
            // Don't need to remeasure, just redraw
            return true;
        }

        return false;
    }

    /**
     * Returns the text this {@link TextDrawable} is drawing
     */
    public CharSequence getText() {
        return text;
    }

    /**
     * Returns the desired text alignment
     */
    public Layout.Alignment getAlignment() {
        return alignment;
    }

    /**
     * Returns the current scale factor for the text
     */
    public float getTextScaleX() {
        return textPaint.getTextScaleX();
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // onBoundsChange copies the assigned bounds into the field. After setBounds, the intrinsic
        // size therefore reports the assigned size until the next layout rebuild.
        final Rect bounds = getBounds();
        // Save and restore so the translation does not leak into the caller's canvas.
        final int saveCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);

        if (path == null) {
            layout.draw(canvas);
        } else {
            // Text on a path starts at the path origin with no offset. The intrinsic size is -1,
            // so the caller must set the bounds.
            canvas.drawTextOnPath(text.toString(), path, 0.0f, 0.0f, textPaint);
        }

        canvas.restoreToCount(saveCount);
    }

    /**
     * Returns the current {@link Typeface}
     */
    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    @Override
    public int getIntrinsicHeight() {
        if (bounds.isEmpty()) {
            return -1;
        } else {
            return bounds.bottom - bounds.top;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        if (bounds.isEmpty()) {
            return -1;
        } else {
            return bounds.right - bounds.left;
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Sets the text that should be drawn
     */
    public void setText(CharSequence text) {
        // Null becomes the empty string so measuring and drawing never see null.
        this.text = text == null ? "" : text;
        updateLayout();
    }

    /**
     * Sets the desired {@link Layout.Alignment} for the text
     */
    public void setAlignment(Layout.Alignment alignment) {
        if (this.alignment != alignment) {
            this.alignment = alignment;
            updateLayout();
        }
    }

    @Override
    public boolean isStateful() {
        return colorStateList.isStateful();
    }

    /**
     * Sets the text color to use for any state
     */
    public void setTextColor(int color) {
        setColorStateList(ColorStateList.valueOf(color));
    }

    /**
     * Sets the {@link ColorStateList} to use
     */
    public void setColorStateList(ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
        updateTextColor(getState());
    }

    /**
     * Sets the path to draw the text on instead of drawing text from side to side
     */
    public void setPath(Path path) {
        if (this.path != path) {
            this.path = path;
            updateLayout();
        }
    }

    /**
     * Sets the scale for the text, this is used for horizontal scaling
     */
    public void setTextScaleX(float scale) {
        if (scale != textPaint.getTextScaleX()) {
            textPaint.setTextScaleX(scale);
            updateLayout();
        }
    }

    /**
     * Sets the text size
     *
     * @param size the desired text size, in sp
     */
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * @param unit See {@link TypedValue}
     */
    public void setTextSize(int unit, float size) {
        // Converts to pixels with the current metrics. For example, 14 sp at a scale of 2.0 gives
        // 28 px.
        setTextSizePx(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        this.bounds.set(bounds);
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        return updateTextColor(stateSet);
    }

    /**
     * Sets the preferred {@link Typeface}
     */
    public void setTypeface(Typeface tf) {
        if (textPaint.getTypeface() != tf) {
            textPaint.setTypeface(tf);
            updateLayout();
        }
    }

    /**
     * Sets the typeface to use by family and style, this works similar to
     * {@link android.widget.TextView#setTypeface(android.graphics.Typeface, int)}
     *
     */
    public void setTypeface(Typeface tf, int style) {
        // Only positive styles are applied. Both 0 and -1 clear the fake bold and skew.
        if (style > 0) {
            if (tf == null) {
                tf = Typeface.defaultFromStyle(style);
            } else {
                tf = Typeface.create(tf, style);
            }

            setTypeface(tf);
            // now compute what (if any) algorithmic styling is needed
            int typefaceStyle = tf != null ? tf.getStyle() : 0;
            // These are the style bits the chosen font cannot supply. For example, style 3 (bold
            // italic) on a bold-only font gives need 2, so italic is faked with a -0.25 skew.
            int need = style & ~typefaceStyle;
            textPaint.setFakeBoldText((need & Typeface.BOLD) != 0);
            textPaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
        } else {
            textPaint.setFakeBoldText(false);
            textPaint.setTextSkewX(0);
            setTypeface(tf);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Does not invalidate. The caller must trigger a redraw to see the change.
        if (textPaint.getAlpha() != alpha) {
            textPaint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (textPaint.getColorFilter() != cf) {
            textPaint.setColorFilter(cf);
        }
    }
}
