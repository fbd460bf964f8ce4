/*
 * Wires the profile activity's layout to its fields and clicks. bind looks up each view by
 * resource id in the given source, casts it to the field's type and stores it on the target. For
 * the tappable rows, the header back icon, the logout button and the QR code row, it also sets a
 * listener that passes the tapped view to the target's single onClick. unbind clears the same
 * fourteen stored fields. Both methods write the target's fields directly, so those fields must
 * not be private.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.view.CircleImageView;

/**
 * The type parameter lets this binder fill any subclass of the profile activity, because all of
 * its work goes through the fields and the onClick method that the subclass inherits.
 */
public class MyProfileActivity$$ViewBinder<T extends MyProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here at bind time
   * instead of leaving a null field. The quoted text names the field or method in that failure
   * message. The view local is reused for each id, so each listener must be set right after its
   * own lookup, before view is reassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_full_name_add, "field 'tvFullName'");
    target.tvFullName = finder.castView(view, R.id.tv_full_name_add, "field 'tvFullName'");
    view = finder.findRequiredView(source, R.id.rl_my_phone, "field 'rlayoutMyPhone' and method 'onClick'");
    target.rlayoutMyPhone = finder.castView(view, R.id.rl_my_phone, "field 'rlayoutMyPhone'");
    // The debouncing listener drops further taps that arrive before the re-enable step posted by
    // the first tap has run, so a quick double tap opens one dialog or screen, not two. Each
    // forwarded click lands in the same onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_profile_photo, "field 'imgProfilePhoto'");
    target.imgProfilePhoto = finder.castView(view, R.id.iv_profile_photo, "field 'imgProfilePhoto'");
    view = finder.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onClick'");
    target.imgHeaderBack = finder.castView(view, R.id.img_header_back, "field 'imgHeaderBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = finder.castView(view, R.id.bt_logout, "field 'btnLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.rl_my_full_name, "field 'rlayoutFullName' and method 'onClick'");
    target.rlayoutFullName = finder.castView(view, R.id.rl_my_full_name, "field 'rlayoutFullName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_gender, "field 'rlayoutMyGender' and method 'onClick'");
    target.rlayoutMyGender = finder.castView(view, R.id.rl_my_gender, "field 'rlayoutMyGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_password, "field 'rlayoutMyPassword' and method 'onClick'");
    target.rlayoutMyPassword = finder.castView(view, R.id.rl_my_password, "field 'rlayoutMyPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_gender_set, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender_set, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.rl_my_profile_photo, "field 'rlayoutProfilePhoto' and method 'onClick'");
    target.rlayoutProfilePhoto = finder.castView(view, R.id.rl_my_profile_photo, "field 'rlayoutProfilePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_real_name, "field 'rlayoutRealName' and method 'onClick'");
    target.rlayoutRealName = finder.castView(view, R.id.rl_my_real_name, "field 'rlayoutRealName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_real_name_add, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_real_name_add, "field 'tvRealName'");
    // The QR code row gets only a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.reLayout_qrCode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are set to null here. The listeners set in bind stay on their views
   * and still call onClick on the target if one is tapped.
   */
  @Override
  public void unbind(T target) {
    target.tvFullName = null;
    target.rlayoutMyPhone = null;
    target.imgProfilePhoto = null;
    target.imgHeaderBack = null;
    target.btnLogout = null;
    target.tvHeaderTitle = null;
    target.rlayoutFullName = null;
    target.rlayoutMyGender = null;
    target.rlayoutMyPassword = null;
    target.tvPhoneNum = null;
    target.tvGender = null;
    target.rlayoutProfilePhoto = null;
    target.rlayoutRealName = null;
    target.tvRealName = null;
  }
}
