/*
 * Keeps the full text a caller sets but displays a shortened copy when that text needs more than
 * maxLines lines at the view's width. The copy is cut inside the last allowed line and ends with
 * an ellipsis plus an optional coloured expand label. setText stores the original, getRealText
 * finds the width and builds a DynamicLayout, getSubSequenceLastIndex picks the cut by measuring
 * text widths, and appendExpandText assembles the result. A one-shot global layout listener runs
 * the computation again once a real width exists.
 */
package com.torsalio.video.base.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.torsalio.video.R;

/**
 * 支持扩展省略的 TextView，在末尾追加省略号和带颜色的展开文字
 */

public class ExpandEllipsisTextView extends AppCompatTextView {

    private static final  String DEFAULT_ELLIPSIS = "...";

    private static final int DEFAULT_COLOR = 0xFF000000;

    private CharSequence text;

    private BufferType bufferType = BufferType.NORMAL;

    private Layout layout;

    /**
     * Pixel width used for line breaking. It persists between calls: once positive it is reused
     * unless getLayout() supplies a new value.
     */
    private int layoutWidth = 0;

    /**
     * Width limit from the setTextWith methods, used only while the view has neither a layout nor
     * a width; 0 means unset.
     */
    private int maxWidth = 0;

    /**
     * This view's own line limit, separate from TextView's; 0 or below cuts after the first line.
     */
    private int maxLines;

    private String ellipsisText;

    private String expandText;

    private int expandColor = DEFAULT_COLOR;

    public ExpandEllipsisTextView(Context context) {
        this(context, null);
    }

    public ExpandEllipsisTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandEllipsisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
        setupLayoutListener();
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandEllipsisTextView);
        if (typedArray == null) {
            return;
        }
        // getIndex gives the position within R.styleable.ExpandEllipsisTextView, so 0 to 3 must
        // follow that styleable's attribute order: ellipsis, expand text, colour, line count.
        for(int i=0;i< typedArray.getIndexCount();i++){
            int index = typedArray.getIndex(i);
            if (index == 0){
                ellipsisText = typedArray.getString(index);
            }else if (index == 1){
                expandText = typedArray.getString(index);
            }else if (index == 2){
                expandColor = typedArray.getInteger(index, DEFAULT_COLOR);
            }else if (index == 3){
                maxLines = typedArray.getInteger(index, 0);
            }
        }
        typedArray.recycle();
    }

    private void setupLayoutListener() {
        if (TextUtils.isEmpty(ellipsisText)) {
            ellipsisText = DEFAULT_ELLIPSIS;
        }
        if (TextUtils.isEmpty(expandText)) {
            expandText = "";
        }
        // 设置text
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the recomputation runs once, after the first layout, when
                // getLayout() and getWidth() can give a real width.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setTextFromLayout(ExpandEllipsisTextView.this, getRealTextFrom(ExpandEllipsisTextView.this),getBufferType(ExpandEllipsisTextView.this) );
            }
        });
    }


    private CharSequence getRealTextFrom(ExpandEllipsisTextView expandEllipsisTextView) {
        return expandEllipsisTextView.getRealText();
    }

    private int getLineStartIndex() {
        int lineStartIndex;
        if (maxLines <= 0) {
            lineStartIndex = layout.getLineStart(0);
        } else if (layout.getLineCount() >= maxLines) {
            lineStartIndex = layout.getLineStart(maxLines - 1);
        } else {
            lineStartIndex = 0;
        }
        return lineStartIndex;
    }

    // 不受约束时测量出的宽度
    private int getMeasureWidth() {
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        measure(measureSpec, measureSpec);
        return getMeasuredWidth();
    }

    private CharSequence getRealText() {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // The width comes from the current layout, else from the view width minus padding, else
        // from maxWidth minus padding. For example, width 0, maxWidth 300 and padding 10 on each
        // side give 280. If none is available, the text is shown uncut until the layout listener
        // retries.
        layout = getLayout();
        if (layout != null) {
            layoutWidth = layout.getWidth();
        }
        if (layoutWidth <= 0) {
            if (getWidth() == 0) {
                if (maxWidth == 0) {
                    return text;
                } else {
                    layoutWidth = maxWidth - getPaddingLeft() - getPaddingRight();
                }
            } else {
                layoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            }
        }
        // Lays out the full text at that width to count lines; this also becomes the layout that
        // getLineStartIndex, getLineEndIndex and getValidLayout read.
        layout = new DynamicLayout(text, getPaint(), layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int lineCount = layout.getLineCount();
        // Text that fits in maxLines lines is kept whole. With maxLines at 0, lineCount is always
        // above it, so the text is cut after the first line.
        if (lineCount <= maxLines) {
            return text;
        }
        // 取得省略行开头、结尾的下标
        int subSequenceLastIndex = getSubSequenceLastIndex();
        // A cut at index 0 yields null, which appendExpandText turns into the full text.
        CharSequence subSequenceText = subSequenceLastIndex > 0 ? text.subSequence(0, subSequenceLastIndex) : null;
        return appendExpandText(subSequenceText);
    }

    /**
     * 取出合适的subSequence文字下标
     */
    private int getSubSequenceLastIndex() {
        // 最后一行的结尾下标
        int lineEndIndex = getLineEndIndex();
        // 最后一行的开始下标
        int lineStartIndex = getLineStartIndex();
        // 在减去右下角展开文字的大小后，结尾能匹配的最合适的位置
        int suitableEndIndex = lineEndIndex - expandText.length() - ellipsisText.length();
        // The first guess reserves one character per label character and is kept only if it stays
        // past the line start. For example, a line spanning 40 to 80 with labels of 3 and 2
        // characters gives 75.
        if (suitableEndIndex > lineStartIndex) {
            lineEndIndex = suitableEndIndex;
        }
        Layout validLayout = getValidLayout();
        if (validLayout != null) {
            TextPaint textPaint = getPaint();
            // 控件宽度
            int layoutWidth = validLayout.getWidth();
            // textWidth is the free space left on the line after the kept part, rounded to whole
            // pixels; for example, width 300 and kept text 280.4 wide give 20.
            double width = textPaint.measureText(text.subSequence(lineStartIndex, lineEndIndex).toString());
            double v = layoutWidth - (int) (width + 0.5);
            int textWidth = (int) (v + 0.5);
            // 右下角展开部分的宽度
            double width1 = textPaint.measureText(expandText + ellipsisText);
            int extraWidth = (int) (width1 + 0.5);
            if (textWidth <= extraWidth) {
                int index = 0;
                int dis = 0;
                // If the labels do not fit, characters are dropped from the end one at a time
                // until the dropped tail's width plus the free space reaches the label width. For
                // example, 20 free and labels 40 wide stop once the tail is at least 20 wide.
                // Reaching the line start ends the loop early.
                while (dis + textWidth < extraWidth) {
                    ++index;
                    if (lineEndIndex - index <= lineStartIndex) {
                        break;
                    }
                    double width2 = textPaint.measureText(text.subSequence(lineEndIndex - index, lineEndIndex).toString());
                    dis = (int) (width2 + 0.5);
                }
                return lineEndIndex - index;
            }
        }
        return lineEndIndex;
    }

    private int getLineEndIndex() {
        int lineEndIndex;
        if (maxLines <= 0) {
            lineEndIndex = layout.getLineEnd(0);
        } else if (layout.getLineCount() >= maxLines) {
            lineEndIndex = layout.getLineEnd(maxLines - 1);
        } else {
            lineEndIndex = 0;
        }
        return lineEndIndex;
    }

    private Layout getValidLayout() {
        return layout == null ? getLayout() : layout;
    }

    private CharSequence appendExpandText(CharSequence subSequenceText) {
        if (subSequenceText == null) {
            return text;
        } else {
            // A layout line end includes its newline, so a cut ending in one would push the
            // ellipsis onto the next line. The result is a plain String, so spans of the original
            // are not kept.
            subSequenceText = trimTrailingNewlines(subSequenceText);
            SpannableStringBuilder ssb = new SpannableStringBuilder(subSequenceText)
                    .append(ellipsisText);
            if (!TextUtils.isEmpty(expandText)) {
                ssb.append(expandText);
                ssb.setSpan(new ForegroundColorSpan(expandColor),
                        ssb.length() - expandText.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return ssb;
        }
    }

    private String trimTrailingNewlines(CharSequence text) {
        if (text == null) {
            return "";
        }
        String str = text.toString();
        while (str.endsWith("\n")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    private void setTextInternal(CharSequence text, BufferType bufferType) {
        // Goes straight to TextView, so the shortened text is displayed without the override
        // replacing the stored original.
        super.setText(text, bufferType);
    }

    /**
     * 设置展示的最大宽度
     */
    public void setTextWithWidth(CharSequence text, int maxWidth) {
        // maxWidth must be set before setText, which computes the shortened text at once and reads
        // it.
        this.maxWidth = maxWidth;
        setText(text);
    }


    /**
     * 设置展示的最大宽度
     */
    public void setTextWithWidthAndColor(CharSequence text, int maxWidth, int extraColor) {
        this.maxWidth = maxWidth;
        this.expandColor = extraColor;
        setText(text);
    }

    /**
     * 设置展示的最大宽度
     */
    public void setTextWithBufferTypeAndWidth(CharSequence text, BufferType type, int maxWidth) {
        this.maxWidth = maxWidth;
        setText(text, type);
    }

    /**
     * 设置Text
     */
    public void setTextWithBufferTypeWidthAndColor(CharSequence text, BufferType type, int maxWidth, int extraColor) {
        this.maxWidth = maxWidth;
        this.expandColor = extraColor;
        setText(text, type);
    }

    /**
     * TextView.setText(CharSequence) also routes here with the current buffer type, so plain
     * setText calls are shortened too.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;

        this.bufferType = type;

        this.setTextInternal(getRealText(), bufferType);
    }

    private static void setTextFromLayout(ExpandEllipsisTextView textView, CharSequence text, BufferType bufferType){
        textView.setTextInternal(text, bufferType);
    }

    private static BufferType getBufferType(ExpandEllipsisTextView expandEllipsisTextView) {
        return expandEllipsisTextView.bufferType;
    }
}
