/*
 * Shows a two-button dialog whose title, message, custom content, buttons and cancel behaviour are
 * gathered in DialogBuilder and applied when the fragment creates its view.
 * DialogBuilder.showWithTag creates the fragment, hands it the builder by reference and shows it,
 * and onCreateView then runs setupViews. Each button listener is wrapped in a Message aimed at
 * DismissHandler. A click sends a copy of that message and then a dismiss message to the same
 * handler, so the listener runs before the dialog closes. onDestroyView drops the builder, so it
 * must be set again before any later view creation.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.lazy.SourceDialogFragment;

import butterknife.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * The Dialog fragment with a Builder
 * Example：
 * CustomDialogFragment.DialogBuilder builder = new CustomDialogFragment.DialogBuilder();
 * builder.setTitle("Title")
 * .setPositiveButton("OK",new DialogInterface.OnClickListener() {
 *     @Override
 *     public void onClick(DialogInterface dialog, int which) {
 *         dialog.dismiss();
 *     }
 * })
 * .setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
 *     @Override
 *     public void onClick(DialogInterface dialog, int which) {
 *         dialog.dismiss();
 *     }
 * })
 * .show(getSupportFragmentManager());
 */
public class CustomDialogFragment extends SourceDialogFragment {
    public static final String TAG = "CustomDialogFragment";

    /**
     * Set through setBuilder before the view is created; setupViews reads it without a null check.
     */
    private DialogBuilder builder;
    private Handler handler;

    /**
     * Templates holding the button constant and listener; they are copied on every click, never
     * sent directly.
     */
    private Message positiveMessage;
    private Message negativeMessage;


    private TextView positiveButton;
    private TextView negativeButton;

    public CustomDialogFragment() {
    }

    private void setupViews(View view) {
        TextView title = view.findViewById(R.id.B);
        // Null or empty text hides the title entirely rather than leaving a blank line.
        if (TextUtils.isEmpty(builder.title))
            title.setVisibility(View.GONE);
        else
            title.setText(builder.title);

        TextView message = view.findViewById(com.torsalio.video.R.id.message);
        if (TextUtils.isEmpty(builder.message))
            message.setVisibility(View.GONE);
        else {
            message.setVisibility(View.VISIBLE);
            message.setText(builder.message);
        }

        ViewGroup customPanel = view.findViewById(com.torsalio.video.R.id.customPanel);
        setupCustomPanel(customPanel);

        positiveButton = view.findViewById(com.torsalio.video.R.id.positive_btn);
        negativeButton = view.findViewById(com.torsalio.video.R.id.negative_btn);

        if (!TextUtils.isEmpty(builder.positiveText)) {
            positiveButton.setVisibility(View.VISIBLE);
            // The label is converted to a plain String before being uppercased, so any styling
            // spans in the builder text are lost.
            positiveButton.setText(builder.positiveText.toString().toUpperCase());
            positiveButton.setOnClickListener(buttonClickListener);
        } else
            positiveButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(builder.negativeText)) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(builder.negativeText.toString().toUpperCase());
            negativeButton.setOnClickListener(buttonClickListener);
        } else
            negativeButton.setVisibility(View.GONE);

        setCancelable(builder.cancelable);
        // Used without a null check, so this relies on the dialog already existing by the time the
        // view is created.
        Dialog d = getDialog();
        d.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // The handler holds the dialog only weakly, so queued messages do not keep it alive;
        // listeners receive whatever the reference still yields.
        handler = new DismissHandler(d);
        if (builder.positiveListener != null)
            setButton(DialogInterface.BUTTON_POSITIVE, builder.positiveListener, null);

        if (builder.negativeListener != null)
            setButton(DialogInterface.BUTTON_NEGATIVE, builder.negativeListener, null);
    }

    /**
     * Only the positive and negative buttons are stored; any other constant, including
     * BUTTON_NEUTRAL, throws even though the handler could dispatch it.
     */
    private void setButton(int whichButton, DialogInterface.OnClickListener listener, Message msg) {
        // The message gets what = the button constant and obj = the listener, which is the shape
        // DismissHandler.handleMessage expects.
        if (msg == null && listener != null)
            msg = handler.obtainMessage(whichButton, listener);

        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                this.positiveMessage = msg;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                this.negativeMessage = msg;
                break;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    private void setupCustomPanel(ViewGroup customPanel) {
        View custom = null;
        // A nonzero layout id wins over a View object, though the builder setters already clear
        // one when the other is set.
        if (builder.customViewId != 0)
            custom = LayoutInflater.from(getContext()).inflate(builder.customViewId, customPanel, false);
        else if (builder.customView != null)
            custom = builder.customView;
        if (custom != null) {
            FrameLayout content = customPanel.findViewById(com.torsalio.video.R.id.custom);
            content.addView(custom, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // With no custom content the whole panel is hidden so it takes no space.
            customPanel.setVisibility(View.GONE);
        }
    }

    public void setBuilder(DialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The builder may already be null here, since onDestroyView clears it.
        if (builder != null && builder.cancelListener != null)
            builder.cancelListener.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the standard dialog frame, leaving the custom layout and theme to
        // supply the look.
        int style = STYLE_NO_FRAME;
        int theme = com.torsalio.video.R.style.CustomDialog;
        setStyle(style, theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root size attributes are not applied.
        View view = inflater.inflate(com.inmobi.ads.R.layout.custom_dialog, null);
        setupViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (builder != null) {
            // Releasing the builder drops its references to listeners and any custom View once the
            // view hierarchy goes away.
            builder = null;
        }
        super.onDestroyView();
    }

    private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Message m = null;
            if (v == positiveButton && positiveMessage != null) {
                // A copy is sent because sendToTarget hands the message to the queue, which
                // recycles it after dispatch; the stored template stays usable for the next click.
                m = Message.obtain(positiveMessage);
            } else if (v == negativeButton && negativeMessage != null) {
                m = Message.obtain(negativeMessage);
            }
            if (m != null) {
                m.sendToTarget();
            }

            // Dismissal is queued after the listener message on the same handler, so it runs
            // afterwards. A button whose listener was null still closes the dialog.
            handler.obtainMessage(DismissHandler.MSG_DISMISS, getDialog())
                    .sendToTarget();
        }
    };

    public static final class DismissHandler extends Handler {

        /**
         * The button constants are negative (-1, -2, -3), so the value 1 cannot clash with them in
         * the switch.
         */
        private static final int MSG_DISMISS = 1;

        private WeakReference<DialogInterface> dialogRef;

        public DismissHandler(DialogInterface dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                    break;

                case MSG_DISMISS:
                    ((DialogInterface) msg.obj).dismiss();
            }
        }
    }

    public static class DialogBuilder {
        /**
         * Both flags default to true, so the dialog can be dismissed by back press and outside
         * touch unless disabled.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        private CharSequence title;
        private CharSequence message;


        private int customViewId;
        private View customView;

        private DialogInterface.OnCancelListener cancelListener;

        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public DialogBuilder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setMessage(@Nullable CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Setting a layout id clears any View, and setCustomView does the reverse, so at most one
         * source is kept.
         */
        public DialogBuilder setCustomViewId(int id) {
            this.customViewId = id;
            this.customView = null;
            return this;
        }

        public DialogBuilder setCustomView(View view) {
            this.customView = view;
            this.customViewId = 0;
            return this;
        }

        public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CustomDialogFragment show(FragmentManager fm) {
            return showWithTag(fm, TAG);
        }

        /**
         * A new fragment is created on each call and shares this builder object. Because the
         * builder's fields are read only when the view is created, changes made before then still
         * take effect.
         */
        public CustomDialogFragment showWithTag(FragmentManager fm, String tag) {
            CustomDialogFragment dialog = new CustomDialogFragment();
            dialog.setBuilder(this);
            dialog.show(fm, tag);
            return dialog;
        }
    }
}
