/*
 * Last step of selling a car: takes a free-text introduction, caps it at MAXLENGTH characters with
 * a live counter, and on the publish button sends the shared SellMyCarActivity.sellCarMap, with
 * the intro added under sSellerDesc, to the releaseProduct service. The canNext flag blocks repeat
 * taps while a request is pending, and it is reset on failure, on a null body or on any result
 * code other than 1. Every response or failure clears the activity's static filePaths and
 * listFiles. On result code 1 with a complete message, a one-button dialog leads to
 * ReleaseCarActivity and finishes the host activity.
 */
package com.dalrabex.finance.smartcar.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.MessageInfo;
import com.dalrabex.finance.smartcar.ui.activity.ReleaseCarActivity;
import com.dalrabex.finance.smartcar.ui.activity.SellMyCarActivity;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.TipsCustomDialogUtils;
import com.dalrabex.finance.smartcar.util.ToastUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 发布汽车：填写简介
 */
public class SellCarFillIntroFragment extends BaseFragment {

    @Bind(R.id.tv_car_intro_count)
    TextView tvCount;                                           //汽车简介统计
    @Bind(R.id.et_car_intro_content)
    EditText etIntroCount;
    @Bind(R.id.btn_issue_right_now)
    Button btnIssue;
    /**
     * The same limit drives the overflow check and the counter's denominator, so 37 typed
     * characters show as "37/100".
     */
    private final int MAXLENGTH = 100;
    /**
     * True while no publish request is in flight; it is set false just before enqueue.
     */
    private boolean canNext = true;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_fill_intro;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        etIntroCount.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//变化后的文本
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Holds the whole text after the change, so afterTextChanged can compare its
                // length with MAXLENGTH.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etIntroCount.getSelectionStart();
                selectionEnd = etIntroCount.getSelectionEnd();
                if (temp.length() > MAXLENGTH) {
                    ToastUtil.show(getContext(), "最多可输入" + MAXLENGTH + "字符");
                    // Removes the character just before the cursor: typing a 101st character with
                    // the cursor at 101 deletes the range 100 to 101, which is the character just
                    // entered.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // setText calls this watcher again; that nested call sees a length within the
                    // limit and only refreshes the counter.
                    etIntroCount.setText(s);
                    etIntroCount.setSelection(tempSelection);//恢复光标位置
                }
                // Uses the length after any trim, so a full field reads "100/100".
                tvCount.setText(String.valueOf(s.toString().length()) + "/"+MAXLENGTH);
            }
        });
    }

    @OnClick(R.id.btn_issue_right_now) public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_issue_right_now:
                Log.i("SellCarFillInfoFragment","canNext"+canNext);
                // The offline check runs before the canNext check, so no request is built and the
                // flag is left as it was.
                if (!NetUtil.isConnnected(context)) {
                    show("网络中断");
                    return;
                }
                // Ignores taps while an earlier submission is still pending.
                if (!canNext) return;
                if (TextUtils.isEmpty(etIntroCount.getText())){
                    ToastUtil.show(context,"请填写简介");
                    return;
                }
                // Writes into the static map that SellMyCarActivity shares; appending "" turns the
                // Editable into a String.
                SellMyCarActivity.sellCarMap.put("sSellerDesc",etIntroCount.getText()+"");
                Call<Result<String>> call = Http.getService().releaseProduct(Http.getParams(SellMyCarActivity.sellCarMap));
                // From here only onFailure, a null body or a result code other than 1 set the flag
                // back to true.
                canNext = false;
                call.enqueue(new Callback<Result<String>>() {
                    @Override
                    public void onResponse(Response<Result<String>> response, Retrofit retrofit) {
                        // Once the fragment is destroyed, all UI work is skipped, but the file
                        // lists below are still cleared.
                        if (!isDestroy) {
                            String title ="";
                            String content="";
                            String buttonText="";
                            Result<String> result = response.body();
                            if (result != null) {
                                MessageInfo message = result.Message;
                                Log.i("请求返回","产品发布"+message);
                                if (message != null) {
                                    title = message.getsTitle();
                                    content = message.getsContent();
                                    buttonText = message.getsModelName();
                                }
                                // Code 1 leaves canNext false so the same car cannot be published
                                // twice. If the title, content or button text is empty, no dialog
                                // appears and the user stays on this screen with publishing
                                // blocked.
                                switch (result.ResultCode) {
                                    case 1:
                                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(buttonText)) {
                                            // The single, left and right callbacks each dismiss
                                            // the dialog, open ReleaseCarActivity and finish the
                                            // host activity; middleClick does nothing.
                                            new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {
                                                @Override
                                                public void singleClick() {
                                                    dismissDialog();
                                                    startActivity(new Intent(context.getApplicationContext(), ReleaseCarActivity.class));
                                                    getActivity().finish();
                                                }

                                                @Override
                                                public void rightClick() {
                                                    dismissDialog();
                                                    startActivity(new Intent(context.getApplicationContext(), ReleaseCarActivity.class));
                                                    getActivity().finish();

                                                }

                                                @Override
                                                public void middleClick() {

                                                }

                                                @Override
                                                public void leftClick() {
                                                    dismissDialog();
                                                    startActivity(new Intent(context.getApplicationContext(), ReleaseCarActivity.class));
                                                    getActivity().finish();

                                                }
                                            }.creatCustomDialog(context, title, content, new String[]{"我知道了"}, false, false);
                                        }
                                        break;
                                    default:
                                        canNext = true;
                                        break;
                                }
                            } else {
                                canNext = true;
                                show("发布失败");
                            }
                        }
                        // Runs on every response path, whatever the result and whether or not the
                        // fragment still exists.
                        SellMyCarActivity.filePaths.clear();
                        SellMyCarActivity.listFiles.clear();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Log.i("基本信息提交",t.toString());
                        // Unlike onResponse, this path does not check isDestroy before showing the
                        // message.
                        show("发布失败");
                        canNext = true;
                        SellMyCarActivity.filePaths.clear();
                        SellMyCarActivity.listFiles.clear();
                    }
                });
                break;
            default:
                break;
        }
    }
}
