/*
 * Screen with a header title and a list view. On Android 4.4 and later, setContentView also makes
 * the status bar translucent and lets the layout extend beneath it. getData only sets the title
 * text. The back button, wired through the binder's onClick, closes the screen.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

public class LicencePrefixActivity extends BaseActivity  {
    @Bind(R.id.tv_header_title)
    TextView mTitle; // 标题

    @Bind(R.id.list_licence_prefix)
    XListView mLicencePrefiXListView;
    @Override
    @SuppressLint("InlinedApi")
    protected void setContentView() {
        setContentView(R.layout.activity_licence_prefix);
        //判断系统版本、4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN keeps the content's layout fixed while it draws
            // behind the translucent status bar.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void getData() {
        mTitle.setText("车牌前缀");
    }

    @Override
    protected void showContent() {

    }

    /**
     * The binder turns this annotation into a debounced click listener on the back button that
     * calls this method.
     */
    @OnClick({ R.id.img_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_header_back: // 返回
                finish();
                break;

        }
    }
}
