/*
 * Binds MessageDetailActivity's annotated views with ButterKnife. bind looks up the three message
 * text views and the header title by id and fails if any is absent. It casts them into the
 * target's fields and routes clicks on the header back image to the target's onClick through a
 * debouncing listener. unbind clears only the four view fields; the click listener stays set on
 * the back image.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;

public class MessageDetailActivity$$ViewBinder<T extends com.dalrabex.finance.smartcar.ui.activity.MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string is the description ButterKnife puts in its error when the id is missing or the
    // view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.txt_system_message_detail_content, "field 'mMessageContent'");
    target.mMessageContent = finder.castView(view, R.id.txt_system_message_detail_content, "field 'mMessageContent'");
    view = finder.findRequiredView(source, R.id.txt_system_message_detail_title, "field 'mMessageTitle'");
    target.mMessageTitle = finder.castView(view, R.id.txt_system_message_detail_title, "field 'mMessageTitle'");
    view = finder.findRequiredView(source, R.id.txt_system_message_detail_time, "field 'mMessageTime'");
    target.mMessageTime = finder.castView(view, R.id.txt_system_message_detail_time, "field 'mMessageTime'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.img_header_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mMessageContent = null;
    target.mMessageTitle = null;
    target.mMessageTime = null;
    target.mTitle = null;
  }
}
