/*
 * Wires ProductChatActivity's layout views into its fields and routes two buttons' clicks to its
 * onClick method. bind looks up each view by resource id in source through the Finder, casts it to
 * the field's declared type and stores it on target. The send and back buttons also get click
 * listeners that forward to target.onClick. unbind clears the fields set in bind so the activity
 * no longer holds the views.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.ChatContainer;
import com.dalrabex.finance.smartcar.view.listview.refresh.XListView;

public class ProductChatActivity$$ViewBinder<T extends ProductChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails at once if the id is absent from source, and the text argument
   * names the field or method in the error ButterKnife reports for a missing view or a failed
   * cast. So a layout change surfaces here, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.txt_usedCar_listViewItem_title, "field 'mProductTitle'");
    target.mProductTitle = finder.castView(view, R.id.txt_usedCar_listViewItem_title, "field 'mProductTitle'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'mCarFrom'");
    target.mCarFrom = finder.castView(view, R.id.tv_from, "field 'mCarFrom'");
    view = finder.findRequiredView(source, R.id.list_chat, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_chat, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.img_usedCar_listViewItem_car, "field 'mProductThumbnail'");
    target.mProductThumbnail = finder.castView(view, R.id.img_usedCar_listViewItem_car, "field 'mProductThumbnail'");
    view = finder.findRequiredView(source, R.id.img_loan, "field 'mIsLoan'");
    target.mIsLoan = finder.castView(view, R.id.img_loan, "field 'mIsLoan'");
    view = finder.findRequiredView(source, R.id.edt_input, "field 'mInput'");
    target.mInput = finder.castView(view, R.id.edt_input, "field 'mInput'");
    view = finder.findRequiredView(source, R.id.txt_usedCar_listViewItem_mileage, "field 'mCarMileage'");
    target.mCarMileage = finder.castView(view, R.id.txt_usedCar_listViewItem_mileage, "field 'mCarMileage'");
    view = finder.findRequiredView(source, R.id.txt_usedCar_listViewItem_buyTime, "field 'mCarLicenseTime'");
    target.mCarLicenseTime = finder.castView(view, R.id.txt_usedCar_listViewItem_buyTime, "field 'mCarLicenseTime'");
    // One lookup serves both the mSend field and its click binding, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mSend' and method 'onClick'");
    target.mSend = finder.castView(view, R.id.btn_send, "field 'mSend'");
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
    // later main-thread post, so a rapid double tap on send reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_usedCar_listViewItem_price, "field 'mCarPrice'");
    target.mCarPrice = finder.castView(view, R.id.txt_usedCar_listViewItem_price, "field 'mCarPrice'");
    view = finder.findRequiredView(source, R.id.chat_container, "field 'mChatContainer'");
    target.mChatContainer = finder.castView(view, R.id.chat_container, "field 'mChatContainer'");
    // The back button is bound only for its click; no field keeps it.
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields assigned in bind are nulled here; listeners attached in bind are left on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mProductTitle = null;
    target.mCarFrom = null;
    target.mListView = null;
    target.mProductThumbnail = null;
    target.mIsLoan = null;
    target.mInput = null;
    target.mCarMileage = null;
    target.mCarLicenseTime = null;
    target.mSend = null;
    target.mCarPrice = null;
    target.mChatContainer = null;
  }
}
