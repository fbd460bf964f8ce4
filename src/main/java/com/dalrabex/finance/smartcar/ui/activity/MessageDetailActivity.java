/*
 * Shows one message handed over through the intent. getData reads a serialized TypeMessage under
 * SYSTEM_MESSAGE. showContent copies its title, creation time and content into the
 * ButterKnife-bound header and body text views, with the title shown in both places. The back
 * image finishes the activity.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.model.TypeMessage;

public class MessageDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which callers must put the TypeMessage; getData reads the same key.
     */
    public static final String SYSTEM_MESSAGE = "message";
    private TypeMessage mMessage;
    @Bind(R.id.tv_header_title)
    TextView mTitle;
    @Bind(R.id.txt_system_message_detail_title)
    TextView mMessageTitle;
    @Bind(R.id.txt_system_message_detail_time)
    TextView mMessageTime;
    @Bind(R.id.txt_system_message_detail_content)
    TextView mMessageContent;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_message_detail);
    }

    @Override
    protected void getData() {
        mMessage = (TypeMessage) getIntent().getSerializableExtra(SYSTEM_MESSAGE);
    }

    @Override
    protected void showContent() {
        // If the extra was absent, mMessage is null and every view keeps its layout default text.
        if (mMessage != null) {
            mTitle.setText(mMessage.getTitle());
            mMessageTitle.setText(mMessage.getTitle());
            mMessageTime.setText(mMessage.getCreateTime());
            mMessageContent.setText(mMessage.getContent());
        }
    }

    @OnClick(R.id.img_header_back)
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_header_back:
                finish();
                break;
        }
    }


}
