/*
 * Runs a three-step sell-car flow inside one activity. getData records the ids of the step
 * indicators and adds three step fragments to one container, showing only the first.
 * showFragmentChoosed then swaps the visible fragment and lights its indicators, while the header
 * back arrow steps backwards and unlights them. At the first step the back arrow asks for
 * confirmation before leaving. Entered data, picked images and their paths sit in public static
 * fields that outlive any single instance, so onDestroy empties them and resets the price flag.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.ui.fragment.SellCarBasicInfoFragment;
import com.dalrabex.finance.smartcar.ui.fragment.SellCarFillIntroFragment;
import com.dalrabex.finance.smartcar.ui.fragment.SellCarUpLoadPhotoFragment;
import com.dalrabex.finance.smartcar.util.LocalImageHelper;
import com.dalrabex.finance.smartcar.util.TipsCustomDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 卖车流程
 */
public class SellMyCarActivity extends BaseActivity {
    /**
     * 用户所填写的信息集合
     */
    public static HashMap<String, Object> sellCarMap = new HashMap<String, Object>();
    /**
     * Reset to true in onDestroy; nothing in this class sets it to false.
     */
    public static boolean firstInputPrice = true;

    /**
     * These static lists survive the activity, which is why onDestroy clears them along with
     * sellCarMap.
     */
    public static List<LocalImageHelper.LocalFile> listFiles = new ArrayList<>();
    public static List<String> filePaths = new ArrayList<>();
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTittle;

    @Bind(R.id.img_arrow_next2)
    ImageView ivNext2;
    @Bind(R.id.img_header_back)
    ImageView ivBack;
    @Bind(R.id.tv_step2)
    TextView tvStep2;
    @Bind(R.id.tv_step3)
    TextView tvStep3;
    @Bind(R.id.tv_step1)
    TextView tvStep1;
    @Bind(R.id.img_arrow_next1)
    ImageView ivNext1;
    private FragmentManager fm;
    private List<Fragment> listFragments;
    /**
     * Index into listFragments of the visible step, 0 to 2; onBack branches on it, and
     * showFragmentChoosed hides the fragment at this index before overwriting it.
     */
    private int currentItem = 0;//当前显示的fragment

    /**
     * Three step title ids and two arrow ids; arrow i sits between step i and step i+1, so
     * reaching step p also lights arrow p-1.
     */
    private int[] stepsTitle;
    private int[] ivStep;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_sell_my_car);
    }

    @Override
    protected void getData() {
        tvHeaderTittle.setText(getResources().getString(R.string.want_sell_car));
        stepsTitle = new int[]{tvStep1.getId(), tvStep2.getId(), tvStep3.getId()};
        ivStep = new int[]{ivNext1.getId(), ivNext2.getId()};
        fm = getSupportFragmentManager();
        addAllFragment();
    }

    @Override
    protected void showContent() {
    }

    @OnClick({R.id.img_header_back})
    public void onBack() {
        //隐藏软键盘
        View view = getCurrentFocus();
        // getCurrentFocus returns null when no view holds focus, and in that case there is no
        // window token to hide the keyboard from.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Step 0 goes to the confirmation in onBackPressed. Steps 1 and 2 move back one step and
        // unlight the title and arrow of the step being left: from step 2 it shows step 1 and
        // deselects tvStep3 and ivNext2. The earlier titles stay selected from when they were
        // reached.
        switch (currentItem) {
            case 0:
                onBackPressed();
                break;
            case 1:
                showFragmentChoosed(0);
                tvStep2.setSelected(false);
                ivNext1.setSelected(false);
                break;
            case 2:
                showFragmentChoosed(1);
                tvStep3.setSelected(false);
                ivNext2.setSelected(false);
                break;
        }
    }

    /**
     * 添加三个fragment，先加载第一个显示
     */
    public void addAllFragment() {

        listFragments = new ArrayList<Fragment>();
        listFragments.add(new SellCarUpLoadPhotoFragment());
        listFragments.add(new SellCarBasicInfoFragment());
        listFragments.add(new SellCarFillIntroFragment());
        FragmentTransaction ft = fm.beginTransaction();
        for (int j = 0; j < listFragments.size(); j++) {
            // All three fragments are added in one transaction, so later step changes only toggle
            // visibility instead of re-creating fragments; only index 0 starts shown.
            if (j == 0)
                ft.show(listFragments.get(0));
            else
                ft.hide(listFragments.get(j));
            ft.add(R.id.flayout_sell_car_step, listFragments.get(j));
        }
        ft.commit();
        currentItem = 0;// 指定当前为fragment1
        tvStep1.setSelected(true);
    }

    /**
     * 显示选中的fragment
     */
    public void showFragmentChoosed(int position) {
        FragmentTransaction ft = fm.beginTransaction();
        // The new step is shown first, then the fragment at the old currentItem is hidden, and
        // currentItem is updated only afterwards, so the hide still reads the old index.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).show(listFragments.get(position));
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).hide(listFragments.get(currentItem)).commit();
        currentItem = position;

        // Selection here only adds: moving to position 2 lights tvStep3 and ivStep[1] (ivNext2).
        // Clearing earlier indicators is left to onBack.
        findViewById(stepsTitle[position]).setSelected(true);
        if (position >= 1) {
            findViewById(ivStep[position - 1]).setSelected(true);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key never leaves directly: the right button finishes the activity and the left
        // one only dismisses the dialog. onBack at step 0 ends up here too.
        TipsCustomDialogUtils dialog = new TipsCustomDialogUtils(new AlertDialog.Builder(context).create()) {
            @Override
            public void singleClick() {
            }

            @Override
            public void rightClick() {
                SellMyCarActivity.this.finish();
            }

            @Override
            public void middleClick() {

            }

            @Override
            public void leftClick() {
                dismissDialog();
            }
        };
        String[] btnLabels = new String[]{"取消", "确定"};
        dialog.creatCustomDialog(context, "提示", "是否退出卖车操作", btnLabels, true, true);
    }

    @Override
    protected void onDestroy() {
        // Static state is cleared before super so that the next sell-car session starts empty,
        // with firstInputPrice true again.
        listFiles.clear();
        filePaths.clear();
        sellCarMap.clear();
        firstInputPrice = true;
        super.onDestroy();
    }
}
