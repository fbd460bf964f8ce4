/*
 * A centred quick-payment dialog built from the dialog_quickpayment layout, with a title, content
 * text, an OK text button and a close image. The Dialog constructor creates the window first.
 * setCustomDialog then inflates the layout, stores its child views, centres the window and makes
 * the layout the only content. Callers set the texts through getTextView and getTeView and attach
 * actions through the positive and negative listener setters.
 */
package com.dalrabex.finance.smartcar.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;

public class QuickpaymentDialog extends Dialog {

    private View mView;

    private LinearLayout ll_customdialog;
    private TextView title;
    private TextView tv_content;
    private ImageView dialog_close;
    private TextView dialog_ok;

    private Display display;

    /**
     * Because field initialisers run after the Dialog constructor, getWindow returns the dialog's
     * window here and the constructor body can use w and lp.
     */
    public Window w = getWindow();
    public WindowManager.LayoutParams lp = w.getAttributes();
    public WindowManager windowManager;

    public QuickpaymentDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_quickpayment, null);

        ll_customdialog = (LinearLayout) mView
                .findViewById(R.id.ll_customdialog);
        title = (TextView) mView
                .findViewById(R.id.title);
        tv_content = (TextView) mView
                .findViewById(R.id.tv_content);
        dialog_close = (ImageView) mView
                .findViewById(R.id.dialog_close);
        dialog_ok = (TextView) mView
                .findViewById(R.id.dialog_ok);

        // Centring is applied to the window attributes before the content is installed.
        w.setGravity(Gravity.CENTER );

        w.setAttributes(lp);

        // The call goes to super because the overridden setContentView methods in this class
        // ignore their arguments.
        super.setContentView(mView);
    }

    /**
     * 得到TextView
     */

    public View getTeView() {
        return tv_content;
    }

    /**
     * 得到TextView
     */
    public View getTextView() {
        return title;
    }

    // The content view is fixed in setCustomDialog; outside calls are ignored.

    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    public void setContentView(View mView, ViewGroup.LayoutParams params) {
    }

    @Override
    public void setContentView(View view) {
    }

    public void setOnPositiveListener(String text, View.OnClickListener listener) {
        dialog_ok.setText(text);
        // The OK text gets both the label and the click action. Closing the dialog afterwards is
        // up to the listener.
        dialog_ok.setOnClickListener(listener);
    }

    public void setOnNegativeListener(String text, View.OnClickListener listener) {
        dialog_close.setOnClickListener(listener);

    }

}
