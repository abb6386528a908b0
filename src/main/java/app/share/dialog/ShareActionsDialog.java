/*
 * Implements each share action of the dialog. Each one builds a platform-specific share target
 * from the dialog's content id, news item, title and url, launches it from the host activity, then
 * registers the returned target with ActivityResultManager. Every target gets its own
 * ShareCallback, where errors and cancels dismiss the dialog and completion calls
 * notifyShareSuccess from ShareDialogBase. The Facebook callback can also log out of the Facebook
 * SDK, and the WhatsApp callback can show a toast. The dialog window is placed at the bottom, full
 * width, with the MyDialogAnimation style.
 */
package app.share.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.torsalio.video.R;

import app.login.AccessTokenStore;
import activity.result.ActivityResultManager;
import app.share.callback.ShareCallback;
import app.share.model.ShareErrorCodes;
import app.share.target.CustomTargetShare;
import app.share.target.FacebookShare;
import app.share.target.MessengerShare;
import app.share.target.SystemShare;
import app.share.target.TwitterShare;
import app.share.target.WhatsAppShare;
import app.share.target.base.ShareTarget;

/**
 * Abstract because getLayoutResId is still left to subclasses; every other abstract hook of
 * ShareDialogBase is filled in here.
 */
public abstract class ShareActionsDialog extends ShareDialogBase {

    /**
     * Passes every argument straight to ShareDialogBase, which stores them in public fields that
     * the share methods below read.
     */
    public ShareActionsDialog(Activity activity, String title, String url, String contentId, String channel, boolean autoShow) {
        super(activity, title, url, contentId, channel, autoShow);
    }

    @Override
    public void shareToFacebook() {
        FacebookShare.FacebookLinkBuilder builder = new FacebookShare.FacebookLinkBuilder();
        // The chain hands the tracking pair, text and link to the builder, attaches the callback,
        // and then launches the share from the fragment's activity; the launched target is what
        // gets registered below.
        ShareTarget facebookShare = builder.setTracking(contentId, newsItem).setTitle(url).setLink(title)
                .setListener(new ShareCallback() {
                    @Override
                    public void onError(int errCode, String msg) {
                        // On a login-required error the Facebook SDK session is logged out, but
                        // only when AccessTokenStore reports a current token; with any error code
                        // the dialog is then dismissed.
                        if (errCode == app.share.model.ShareErrorCodes.ERROR_LOGIN_REQUIRED) {
                            if (AccessTokenStore.getCurrentToken() != null) {
                                LoginManager.getInstance().logOut();
                            }
                        }
                        dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // Completion does not dismiss the dialog here; it only forwards success to
                        // a listener set through setShareListener, if there is one.
                        notifyShareSuccess();
                    }
                }).shareToActivity(getActivity());
        // Registering happens after launch, handing the live target to ActivityResultManager's
        // instance; each share method in this class follows the same launch-then-register order.
        ActivityResultManager.getInstance().register(facebookShare);
    }

    @Override
    public void shareToMessenger() {
        MessengerShare.MessengerLinkBuilder builder = new MessengerShare.MessengerLinkBuilder();
        ShareTarget messengerShare = builder.setTracking(contentId, newsItem).setTitle(url).setLink(title).setListener(new ShareCallback() {
            @Override
            public void onError(int errCode, String msg) {
                dismiss();
            }

            @Override
            public void onCancel() {
                dismiss();
            }

            @Override
            public void onComplete() {
                notifyShareSuccess();
            }
        }).shareToActivity(getActivity());
        ActivityResultManager.getInstance().register(messengerShare);
    }

    @Override
    public void shareToMore() {
        // The More option builds its target with SystemShare's builder, while the WhatsApp option
        // uses WhatsAppShare's.
        SystemShare.WhatsAppLinkBuilder builder = new SystemShare.WhatsAppLinkBuilder();
        ShareTarget wpShare = builder.setTracking(contentId, newsItem).setTitle(url).setLink(title).setListener(new ShareCallback() {
            @Override
            public void onError(int errCode, String msg) {
                dismiss();
            }

            @Override
            public void onCancel() {
                dismiss();
            }

            @Override
            public void onComplete() {
                notifyShareSuccess();
            }
        }).shareToActivity(getActivity());
        ActivityResultManager.getInstance().register(wpShare);
    }

    @Override
    public void shareToSystem(String pkgName, String className, String channel) {
        CustomTargetShare.CustomTargetLinkBuilder builder = new CustomTargetShare.CustomTargetLinkBuilder();
        ShareTarget customTargetShare = builder.setTracking(contentId, newsItem).setTitle(url).setLink(title).setTarget(pkgName, className, channel).setListener(new ShareCallback() {
            @Override
            public void onError(int errCode, String msg) {
                dismiss();
            }

            @Override
            public void onCancel() {
                dismiss();
            }

            @Override
            public void onComplete() {
                notifyShareSuccess();
            }
        }).shareToActivity(getActivity());
        ActivityResultManager.getInstance().register(customTargetShare);
    }

    @Override
    public void shareToTwitter() {
        TwitterShare.TwitterWebPageBuilder builder = new TwitterShare.TwitterWebPageBuilder();
        // Typed as TwitterShare rather than ShareTarget, but registered the same way.
        TwitterShare tShare = builder.setTracking(contentId, newsItem).setTitle(url).setLink(title).setListener(new ShareCallback() {
            @Override
            public void onError(int errCode, String msg) {
                dismiss();
            }

            @Override
            public void onCancel() {
                dismiss();
            }

            @Override
            public void onComplete() {
                notifyShareSuccess();
            }
        }).shareToActivity(getActivity());
        ActivityResultManager.getInstance().register(tShare);
    }

    @Override
    public void shareToWhatsApp() {
        WhatsAppShare.WhatsAppWebPageBuilder builder = new WhatsAppShare.WhatsAppWebPageBuilder();
        ShareTarget wpShare = builder.setTracking(contentId, newsItem).setTitle(url).setLink(title).setListener(new ShareCallback() {
            @Override
            public void onError(int errCode, String msg) {
                // Only a not-installed error shows the no_app_tip toast before dismissal; any
                // other error code just dismisses.
                if (errCode == ShareErrorCodes.ERROR_NOT_INSTALLED) {
                    // The toast uses the activity passed to the constructor, not getActivity().
                    Toast.makeText(activity, R.string.no_app_tip, Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }

            @Override
            public void onCancel() {
                dismiss();
            }

            @Override
            public void onComplete() {
                notifyShareSuccess();
            }
        }).shareToActivity(getActivity());
        ActivityResultManager.getInstance().register(wpShare);
    }


    @Override
    public void initDialogAttributes() {
        // Runs from onCreateDialog after the dialog field is assigned and its content view is set,
        // so dialog is non-null here.
        Window parentWindow = dialog.getWindow();
        WindowManager.LayoutParams params = parentWindow.getAttributes();
        // Bottom gravity with full width and wrapped height makes the dialog span the bottom edge
        // of the screen, sized to its content.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.MyDialogAnimation;
        parentWindow.setAttributes(params);
    }

}
