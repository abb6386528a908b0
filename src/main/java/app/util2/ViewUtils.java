/*
 * View helpers: shadow offsets derived from a margin and an elevation, showing and hiding the soft
 * keyboard, image opacity, and switching an EditText between masked and visible password input.
 * The methods share no state. getShadowOffsets just pairs the x and y results.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class ViewUtils {
	
	public static int[] getShadowOffsets(int shadowMargin, int shadowElevation)
	{
		return new int[]{getShadowX(shadowMargin,shadowElevation),getShadowY(shadowMargin,shadowElevation)};
	}
	public static int getShadowX(int shadowMargin, int shadowElevation){
		double rotationAngle = 45;
		double projectionAngle = 90 - rotationAngle;
		
		// With a 45 degree projection the factor is 1 - cos 45° ≈ 0.293, so margin 10 and
		// elevation 20 give (int)(10 + 5.86) = 15.
		int shadowXOffset = (int) (shadowMargin + (1 - Math.cos(Math.toRadians(projectionAngle))) * shadowElevation);
		
		return shadowXOffset;
	}public static int getShadowY(int shadowMargin, int shadowElevation){
		double rotationAngle = 45;
		double projectionAngle = 90 - rotationAngle;
		// The elevation term is the same, but the margin counts 1.5 times: margin 10 and elevation
		// 20 give (int)(5.86 + 15) = 20.
		int shadowYOffset = (int) ((1 - Math.cos(Math.toRadians(projectionAngle))) * shadowElevation + shadowMargin * 1.5);
		return shadowYOffset;
	}
	public static void hideKeyboard(Activity activity){
		
		try {
			// Any exception, for example when no view has focus, is printed and swallowed instead
			// of thrown.
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}catch (Exception e){
			e.printStackTrace();
		}
		
	}
	public static void setImageOpacity(ImageView iv,float op){
		// Maps 0..1 onto 0..255 by truncation, so 0.5 gives 127; values outside that range are
		// passed on unclamped.
		iv.setImageAlpha(((int)(op*255)));
	}
	
	public static void showKeyboard(@Nullable View view) {
		if (view == null) {
			return;
		}
		// Does nothing when no input method service is returned.
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm!=null){
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
		
	}
	/**
	 * Toggles between hidden and visible password input.
	 * @return true if the password is now visible
	 */
	public static boolean togglePasswordVisibility(EditText passwordEditText){
		// The typeface and cursor are saved first and restored after setInputType, which may
		// change them.
		Typeface font = passwordEditText.getTypeface();
		int pos = passwordEditText.getSelectionStart();
		
		boolean visible=false;
		// Any type other than exact masked text becomes masked, including visible text; only the
		// masked type switches to visible.
		if (passwordEditText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
			passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			visible=true;
		}
		
		passwordEditText.setTypeface(font);
		passwordEditText.setSelection(pos);
		return visible;
	}
	
}
