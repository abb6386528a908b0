/*
 * A bottom-anchored dialog fragment for writing a comment, with an emoji row, a checkbox and a
 * submit button. Configuration comes from the Builder or the setters, and onCreate uses isDialog
 * to pick the style. onCreateView inflates the layout, and initView fills the input from
 * commentFeedBean or cmtContent and wires the listeners. Tapping submit first goes through
 * loginWithCallback; after a complete login, userCommentPost shows a loading dialog and passes the
 * normalized text to SendCommentListener, and the caller later dismisses that dialog with
 * hideProgressDialog. The setters that feed initView must run before the view is created, while
 * showHintContent, showOriginContent and showKeyboard need the view to exist already.
 */
package com.torsalio.video.modules.global;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.WrapLinearLayoutManager;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;
import com.velvirio.kernel.model.BaseCommentInfo;

import app.account.AccountFactory;
import app.account.AccountManager2;
import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.data.model.LoginConfig;
import app.account.data.model.UserProfile;
import app.comment.emoji.EmojiAdapter;
import app.comment.emoji.EmojiItem;
import app.report.event.FeedEvents;
import app.report.event.UserActionEvents;
import app.ui.dialog.DialogUtils;
import app.lazy.SourceDialogFragment;
import app.trace.source.SourceBean;
import app.util.CommentEmojiUtils;
import app.util2.ViewUtils;
import app.rx.AppSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentDialog extends SourceDialogFragment {

	public static final String TAG = "CommentDialog";
	/**
	 * Maximum length of the trimmed input; afterTextChanged cuts anything longer down to this many
	 * characters.
	 */
	private static final int COMMENT_LIMIT_LENGTH = 800;

	public interface SendCommentListener {
		/**
		 * topComment is "1" when the checkbox is checked and "0" otherwise; commentFeedBean is
		 * whatever setCommentContent or showOriginContent stored, and may be null.
		 */
		void sendComment(String commentText, String headPortrait, String userName, String topComment, CommentFeedBean commentFeedBean);
	}

	public interface CommentListener {
		/**
		 * type is "1" if the checkbox is checked after the click has toggled it, else "0".
		 */
		void commentStatusClick(String type);
	}

	private AccountManager2 mAccountManager = AccountFactory.getAccountManager();
	/**
	 * Holds the login subscription and is cleared in onDestroyView, so a late login result does
	 * not reach views that are gone.
	 */
	private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

	private boolean isDialog;
	private SendCommentListener mSendCommentListener;
	private EditText mInputCommentContent;
	private String mCommentHint;
	/**
	 * Draft text used by initView only when commentFeedBean carries no comment content.
	 */
	private String cmtContent;
	private String mSource;
	private String newsId;
	private ImageView mSubmitBtn;
	private CheckBox mTvCheckBoxComment;
	private Dialog mNormalDialog;
	private RecyclerView mEmojiRecyclerView;
	private EmojiAdapter mEmojiAdapter;
	private CommentListener mCommentListener;
	private TextWatcher inputWatcher;
	private String mLoginTitle;
	private SourceBean mSourceBean;
	/**
	 * When this holds comment content, initView prefers it over cmtContent.
	 */
	private CommentFeedBean commentFeedBean;

	/**
	 * Values are copied once by CommentDialog(Builder); any field left unset stays null or false.
	 */
	public static class Builder {
		private String loginTitle;
		private SendCommentListener sendCommentListener;
		private String source;
		private SourceBean sourceBean;
		private boolean isDialog;
		private String newsId;

		public Builder newsId(String newsId) {
			this.newsId = newsId;
			return this;
		}

		public Builder setDialog(boolean isDialog) {
			this.isDialog = isDialog;
			return this;
		}

		public CommentDialog.Builder source(String source) {
			this.source = source;
			return this;
		}

		public Builder sourceBean(SourceBean sourceBean) {
			this.sourceBean = sourceBean;
			return this;
		}

		public Builder loginTitle(String loginTitle) {
			this.loginTitle = loginTitle;
			return this;
		}

		public Builder sendCommentListener(SendCommentListener sendCommentListener) {
			this.sendCommentListener = sendCommentListener;
			return this;
		}

		public CommentDialog build() {
			return new CommentDialog(this);
		}
	}

	public CommentDialog() {
	}

	public CommentDialog(Builder builder) {
		this.mSendCommentListener = builder.sendCommentListener;
		this.mSource = builder.source;
		this.mSourceBean = builder.sourceBean;
		this.mLoginTitle = builder.loginTitle;
		this.isDialog = builder.isDialog;
		this.newsId = builder.newsId;
	}

	/**
	 * Trims the input, then collapses runs of line breaks; for example "  hi\n\n\n\nthere "
	 * becomes "hi\n\nthere", while exactly two breaks stay as they are.
	 */
	private String getInputComment() {
		String commentText = mInputCommentContent.getText().toString().trim();
		// Collapse three or more consecutive line breaks into a single blank line
		Pattern pattern = Pattern.compile("\n{3,}");
		Matcher matcher = pattern.matcher(commentText);
		return matcher.replaceAll("\n\n");
	}

	/**
	 * Called from onStart, when the dialog window exists: it pins the window to the bottom at full
	 * width, wraps its height and dims what lies behind it to 40%.
	 */
	private void initDialogAttributes() {
		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				WindowManager.LayoutParams attributes = window.getAttributes();
				attributes.gravity = Gravity.BOTTOM;
				attributes.alpha = 1.0f;
				attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
				attributes.dimAmount = 0.4f;
				attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
				attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				window.setAttributes(attributes);
			}
		}
	}

	private void initView(View view) {
		mInputCommentContent = view.findViewById(R.id.edit_comment_content);
		if (commentFeedBean != null && commentFeedBean.baseCommentInfo != null && commentFeedBean.baseCommentInfo.commentContent != null) {
			mInputCommentContent.setText(commentFeedBean.baseCommentInfo.commentContent);
		} else {
			// A null or empty draft becomes "", so setSelection gets position 0.
			if (TextUtils.isEmpty(cmtContent)) cmtContent = "";
			mInputCommentContent.setText(cmtContent);
			mInputCommentContent.setSelection(cmtContent.length());
		}
		if (mCommentHint != null) {
			mInputCommentContent.setHint(mCommentHint);
		}
		mSubmitBtn = view.findViewById(R.id.tv_edit_comment_submit_btn);
		mTvCheckBoxComment = view.findViewById(R.id.tv_checkbox_comment);

		// Sets the starting submit state: alpha 100 with the button disabled for empty text, alpha
		// 255 with it enabled otherwise.
		String commentText = getInputComment();
		if (TextUtils.isEmpty(commentText)) {
			mSubmitBtn.setEnabled(false);
			mSubmitBtn.setImageAlpha(100);
		} else {
			mSubmitBtn.setEnabled(true);
			mSubmitBtn.setImageAlpha(255);
		}

		mEmojiRecyclerView = view.findViewById(R.id.emoji_recycler_view);
		mEmojiAdapter = new EmojiAdapter(CommentEmojiUtils.getCommentEmojis());
		LinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mEmojiRecyclerView.setLayoutManager(linearLayoutManager);
		mEmojiRecyclerView.setAdapter(mEmojiAdapter);

		mInputCommentContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Uses the trimmed text, so input made only of whitespace counts as empty and
				// keeps submit disabled.
				String commentContent = s.toString().trim();
				if (TextUtils.isEmpty(commentContent)) {
					mSubmitBtn.setEnabled(false);
					mSubmitBtn.setImageAlpha(100);
				} else {
					mSubmitBtn.setEnabled(true);
					if (commentContent.length() > COMMENT_LIMIT_LENGTH) {
						// Example: 801 trimmed characters are replaced by the first 800, which
						// drops any leading or trailing whitespace. setText re-enters this
						// watcher, and the nested call enables the button; the lines after it then
						// disable it again, so the button stays disabled until the next edit.
						mInputCommentContent.setText(commentContent.subSequence(0, COMMENT_LIMIT_LENGTH));
						mInputCommentContent.setSelection(mInputCommentContent.getText().length());
						Toast.makeText(getActivity(), R.string.beyond_word_limit, Toast.LENGTH_SHORT).show();
						mSubmitBtn.setEnabled(false);
						mSubmitBtn.setImageAlpha(100);
					} else {
						mSubmitBtn.setEnabled(true);
						mSubmitBtn.setImageAlpha(255);
					}
				}

				// The external watcher runs after this dialog's own checks, so it sees the text
				// after any truncation.
				if (inputWatcher != null) {
					inputWatcher.afterTextChanged(s);
				}
			}
		});

		mSubmitBtn.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				// Disabled at once so no second submit can start while login runs; only the error
				// consumer below enables it again.
				mSubmitBtn.setEnabled(false);
				FeedEvents.reportComment(newsId, mSourceBean);
				// observeOn moves the login result to the main thread, because the consumers touch
				// views and show toasts.
				mCompositeDisposable.add(
						mAccountManager.loginWithCallback(
								getActivity(),
								new LoginConfig.Builder()
										.setDialogType("login_dialog_type")
										.setCallback(mSourceBean)
										.setTag(mSource)
										.setTitle(mLoginTitle)
										.setSubtitle(newsId)
										.build()
						).observeOn(AppSchedulers.mainThread()).subscribe(new Consumer<DataResult<Account2>>() {
							@Override
							public void accept(DataResult<Account2> accountDataResult) throws Exception {
								// Only a succeeded result with a non-empty sid and a profile posts
								// the comment. A succeeded but incomplete result shows
								// comment_failed, and a failed result does nothing; neither of
								// those paths enables the submit button again.
								if (accountDataResult != null && accountDataResult.succeeded) {
									Account2 account = accountDataResult.data;
									if (account != null && !TextUtils.isEmpty(account.sid) && account.profile != null) {
										if (TextUtils.isEmpty(account.profile.headPortrait)) {
											// Replaces an empty portrait with "" so the listener
											// receives a non-null headPortrait.
											account.profile.headPortrait = "";
										}
										UserProfile profile = account.profile;
										userCommentPost(profile.headPortrait, profile.userName);
										UserActionEvents.reportLogin(newsId, mSourceBean);
										return;
									}
									Toast.makeText(getActivity(), R.string.comment_failed, Toast.LENGTH_SHORT).show();
								}
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								// A login error only enables the button again; no message is
								// shown.
								mSubmitBtn.setEnabled(true);
							}
						})
				);
			}
		});

		mTvCheckBoxComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				boolean isChecked = mTvCheckBoxComment.isChecked();
				if (mCommentListener != null) {
					mCommentListener.commentStatusClick(isChecked ? "1" : "0");
				}
			}
		});

		mEmojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The emoji name is appended at the end of the text, not at the cursor. Because
				// setText fires the watcher, the length limit also applies to emoji input.
				EmojiItem emojiItem = (EmojiItem) adapter.getItem(position);
				if (emojiItem != null) {
					String inputContent = mInputCommentContent.getText().toString();
					if (TextUtils.isEmpty(inputContent)) {
						inputContent = emojiItem.name;
					} else {
						StringBuffer sb = new StringBuffer();
						sb.append(inputContent);
						sb.append(emojiItem.name);
						inputContent = sb.toString();
					}
					mInputCommentContent.setText(inputContent);
					mInputCommentContent.setSelection(mInputCommentContent.getText().length());
				}
			}
		});
	}

	/**
	 * Does nothing unless the text is non-empty and the fragment is attached; on an exception the
	 * loading dialog is dismissed, comment_failed is shown and the submit button is enabled again.
	 */
	private void userCommentPost(String headPortrait, String userName) {
		hideSoftKeyboard();
		if (!TextUtils.isEmpty(mInputCommentContent.getText().toString())) {
			try {
				if (isAdded()) {
					mNormalDialog = DialogUtils.createLoadingDialog(getContext(), getResources().getString(R.string.comment_submit));
					mNormalDialog.show();
					// The text sent is the normalized output of getInputComment. The loading
					// dialog stays up until the caller invokes hideProgressDialog.
					mSendCommentListener.sendComment(getInputComment(), headPortrait, userName, mTvCheckBoxComment.isChecked() ? "1" : "0", commentFeedBean);
					// Clearing the input fires afterTextChanged, which disables submit again.
					mInputCommentContent.setText("");
				}
			} catch (Exception e) {
				e.printStackTrace();
				hideProgressDialog();
				mSubmitBtn.setEnabled(true);
				if (getActivity() != null) {
					Toast.makeText(getActivity(), R.string.comment_failed, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Public so the sender can dismiss the loading dialog when its request finishes; repeated
	 * calls dismiss the same stored dialog.
	 */
	public void hideProgressDialog() {
		if (mNormalDialog != null) {
			mNormalDialog.dismiss();
		}
	}

	/**
	 * Any failure, such as a missing activity or no focused view, is caught and only printed.
	 */
	public void hideSoftKeyboard() {
		try {
			((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle bundle) {
		super.onCreate(bundle);
		// Must run in onCreate, before the dialog is built, for the chosen style to take effect.
		setStyle(DialogFragment.STYLE_NO_FRAME, isDialog ? R.style.InputBottomDialog : R.style.BottomDialog);
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater layoutInflater,
							 @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
		// Inflated without a parent; the window layout is instead applied in onStart.
		View view = layoutInflater.inflate(R.layout.comment_dialog_layout, null);
		initView(view);
		return view;
	}

	@Override
	public void onDestroyView() {
		// clear disposes pending subscriptions but leaves the container usable if the view is
		// created again.
		mCompositeDisposable.clear();
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}

	@Override
	public void onStart() {
		super.onStart();
		initDialogAttributes();
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle bundle) {
		super.onViewStateRestored(bundle);
	}

	public void setSourceBean(SourceBean bean){
		this.mSourceBean = bean;
	}

	/**
	 * Read only by initView, so it must be set before the view is created.
	 */
	public void setCmtContent(String cmtContent) {
		this.cmtContent = cmtContent;
	}

	public void setCommentHint(String message) {
		this.mCommentHint = message;
	}

	/**
	 * Read by initView and passed to sendComment; call it before view creation for the content to
	 * be prefilled.
	 */
	public void setCommentContent(CommentFeedBean commentFeedBean) {
		this.commentFeedBean = commentFeedBean;
	}

	public void setCommentListener(CommentListener commentListener) {
		this.mCommentListener = commentListener;
	}

	public void setInputWatcher(TextWatcher inputWatcher) {
		this.inputWatcher = inputWatcher;
	}

	/**
	 * Needs the view to exist. A null hint is stored, but the field keeps its previous hint.
	 */
	public void showHintContent(String hintContent) {
		this.mCommentHint = hintContent;
		if (hintContent != null) {
			mInputCommentContent.setHint(hintContent);
		}
	}

	/**
	 * Needs the view to exist. It replaces both the bean and the text, clearing the input when the
	 * bean has no content, and then opens the keyboard.
	 */
	public void showOriginContent(CommentFeedBean commentFeedBean) {
		this.commentFeedBean = commentFeedBean;
		if (commentFeedBean != null && commentFeedBean.baseCommentInfo != null && commentFeedBean.baseCommentInfo.commentContent != null) {
			mInputCommentContent.setText(commentFeedBean.baseCommentInfo.commentContent);
			mInputCommentContent.setSelection(mInputCommentContent.getText().length());
		} else {
			mInputCommentContent.setText("");
		}
		ViewUtils.showKeyboard(mInputCommentContent);
	}

	/**
	 * Focus is requested before the keyboard is shown so the input receives the keyboard.
	 */
	public void showKeyboard() {
		mInputCommentContent.setFocusable(true);
		mInputCommentContent.requestFocus();
		ViewUtils.showKeyboard(mInputCommentContent);
	}

}
