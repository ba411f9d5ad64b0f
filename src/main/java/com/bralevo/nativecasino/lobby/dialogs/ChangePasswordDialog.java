/*
 * Modal dialog that collects the old password, a new one and its confirmation, and reports results
 * to the host Activity. The Activity must implement ChangePasswordListener, because the
 * constructor casts it to that type. Submit checks the fields in a fixed order and reports only
 * the first failure through showError. On success it hides the keyboard, calls changePassword and
 * onDismissed, and hides the dialog. Close and cancel hide the dialog and call onCancelled. show()
 * puts a blurred snapshot of the Activity behind the dialog and sizes the dialog panel first.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.utils.ui.BitmapBlur;

public class ChangePasswordDialog extends Dialog implements View.OnClickListener {

    private Context context;
    ChangePasswordListener listener;
    EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;

    public ChangePasswordDialog(Activity context) {
        super(context,R.style.Theme_CustomDialog);
        this.context=context;
        // The listener is the same object as context, so a cast failure here stops construction.
        listener=(ChangePasswordListener) context;

        View viewHeader = LayoutInflater.from(context).inflate(R.layout.change_password_dialog_layout, null);

        setContentView(viewHeader);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        oldPasswordEdit=(EditText) viewHeader.findViewById(R.id.old_pwd_edit);
        newPasswordEdit=(EditText) viewHeader.findViewById(R.id.new_pwd_edit);
        confirmPasswordEdit=(EditText) viewHeader.findViewById(R.id.confirm_new_pwd_edit);

        viewHeader.findViewById(R.id.submit_btn).setOnClickListener(this);
        viewHeader.findViewById(R.id.cancel_btn).setOnClickListener(this);
        viewHeader.findViewById(R.id.ic_close).setOnClickListener(this);

        setOnDismissListener(new ChangePasswordDismissListener(this));
        setOnCancelListener(new ChangePasswordCancelListener(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.submit_btn){
            String oldPassword = oldPasswordEdit.getText().toString().trim();
            String newPassword = newPasswordEdit.getText().toString().trim();
            // The confirmation is not trimmed while the new password is. A new password entered as
            // "abc" with confirmation "abc " fails the equality check.
            String confirmedPassword = confirmPasswordEdit.getText().toString();
            if(oldPassword.isEmpty())
                listener.showError(context.getString(R.string.Please_enter_temp_password));
            else if(newPassword.isEmpty())
                listener.showError(context.getString(R.string.Please_enter_new_password));
            else if(confirmedPassword.isEmpty())
                listener.showError(context.getString(R.string.Please_confirm_password));
            else if(!confirmedPassword.equals(newPassword))
                listener.showError(context.getString(R.string.Passwords_not_equals));
            else if(newPassword.equals(oldPassword))
                listener.showError(context.getString(R.string.new_password_equals_old));
            else{
                // The buttons call hide() rather than dismiss(), so the dismiss listener does not
                // fire. That is why onDismissed and onCancelled are called directly here and
                // below.
                hideKeyboard();
                listener.changePassword(newPassword, oldPassword);
                listener.onDismissed();
                hide();
            }

        } else if(id == R.id.ic_close || id == R.id.cancel_btn){
            hide();
            listener.onCancelled();
        }
    }

    @Override
    public void show() {
        // blurBackground runs before super.show() so the window background is already set when the
        // dialog appears.
        blurBackground();
        // The panel takes half the screen width and is centred by a left margin of half that
        // width. On a 1920x1080 screen that gives width 960, left margin 480 and top margin 540/4
        // = 135.
        int width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth() / 2;
        int height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight() / 2;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin=width/2;
        layoutParams.topMargin=height/4;
        findViewById(R.id.layout_root).setLayoutParams(layoutParams);
        super.show();
    }

    @Override
    public void hide(){
        // hide() keeps the dialog instance reusable and wipes the entered passwords each time it
        // is hidden.
        super.hide();
        oldPasswordEdit.setText("");
        newPasswordEdit.setText("");
        confirmPasswordEdit.setText("");
    }

    private void hideKeyboard(){
        // Hides the soft keyboard only when an EditText holds focus, using that field's window
        // token.
        if(getCurrentFocus() != null && getCurrentFocus() instanceof EditText) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Captures the Activity's decor view through its drawing cache and shrinks it to one eighth.
     * The status-bar height is removed from the height: 1080x1920 with a 72px bar gives 135x231.
     * It then blurs that image and scales it back up (1080x1848) as the dialog window background.
     */
    private void blurBackground(){
        View view = ((Activity) context).getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        int originalWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        int originalHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();

        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, originalWidth / 8,
                (originalHeight - statusBarHeight) / 8, false);
        // The drawing cache is released only after the scaled copy exists, because bmp is built
        // from it.
        view.destroyDrawingCache();

        this.getWindow().setBackgroundDrawable(new BitmapDrawable(((Activity) context).getResources(), Bitmap.createScaledBitmap(BitmapBlur.blur(bmp, 10, true), originalWidth, originalHeight - statusBarHeight, false)));
        // The panel gets a minimum width of 200dp; at density 2 that is 400px.
        int width = (int) (200 * getContext().getResources().getDisplayMetrics().density);
        findViewById(R.id.layout_root).setMinimumWidth(width);
    }
}
