/*
 * Shows a dialog with a title and content taken from a MessageInfo and one of two icons, then
 * closes it two seconds later. The layout is inflated and sized once in the constructor, so
 * show(boolean, MessageInfo) only fills the existing views. Each call to show starts its own
 * timer.
 */
package com.dalrabex.finance.smartcar.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.MessageInfo;
import com.dalrabex.finance.smartcar.util.ScreenUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 收藏成功或取消收藏弹窗
 */
public class CollectDialog extends Dialog {

	private TextView mTitle;
	private TextView mContent;
	private ImageView mJoin;
	private ImageView mCancel;

	public CollectDialog(Context context) {
		super(context, R.style.BaseDialogTheme);
		init(context);
	}

	@SuppressLint("InflateParams")
	private void init(Context context) {
		// Touching outside can close the dialog before the timer fires; the timer task checks
		// isShowing for that case.
		setCanceledOnTouchOutside(true);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_collect, null);
		RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rlayout_collect);
		ViewGroup.LayoutParams parms = layout.getLayoutParams();
		// For a 1080px-wide screen the box becomes 918px wide and (int)(918 * 0.6) = 550px tall.
		float screenWidth = ScreenUtils.getScreenWidth(context) * 0.85f;
		parms.width = (int) screenWidth;
		parms.height = (int) (screenWidth * 0.6f);
		// Asks for a new layout pass so the changed width and height take effect.
		layout.requestLayout();

		mTitle = (TextView) view.findViewById(R.id.txt_collect_title);
		mContent = (TextView) view.findViewById(R.id.txt_collect_content);
		mJoin = (ImageView)view.findViewById(R.id.img_collect_join);
		mCancel = (ImageView)view.findViewById(R.id.img_collect_cancel);
		setContentView(view);
	}

	/**
	 * When isJion is true, only mJoin is visible; when false, only mCancel is visible. The
	 * message's getters are called directly, so message must not be null.
	 */
	public void show(boolean isJion,MessageInfo message) {
		mTitle.setText(message.getsTitle());
		mContent.setText(message.getsContent());
		if(isJion){
			mJoin.setVisibility(View.VISIBLE);
			mCancel.setVisibility(View.GONE);
		}else{
			mCancel.setVisibility(View.VISIBLE);
			mJoin.setVisibility(View.GONE);
		}
		show();
		
		// 2秒后自动关闭
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				// Cancelling ends the timer's thread after its single run.
				timer.cancel();
				if(isShowing()){
					dismiss();
				}
			}
		}, 2000);
	}
}
