/*
 * Wires the Change_Password activity's view fields and click handlers to the inflated layout, and
 * clears them again on unbind. The single-argument constructor searches from the window's decor
 * view, so setContentView must already have run. The back arrow and the change button both route
 * to onViewClicked through debouncing listeners. Their views are kept so that unbind can detach
 * those listeners.
 */
package com.syrenor.mmtradmart.change_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrenor.mmtradmart.R;

public class Change_Password_ViewBinding implements Unbinder {
  private Change_Password target;

  /**
   * Held only so that unbind can remove the click listeners.
   */
  private View backArrowView;
  private View btnChangePassView;

  @UiThread
  public Change_Password_ViewBinding(Change_Password target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Change_Password_ViewBinding(final Change_Password target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout,
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.backArrow, "field 'backArrow' and method 'onViewClicked'");
    target.backArrow = Utils.castView(view, R.id.backArrow, "field 'backArrow'", ImageView.class);
    backArrowView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'toolbarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnChangePass, "field 'btnChangePass' and method 'onViewClicked'");
    target.btnChangePass = Utils.castView(view, R.id.btnChangePass, "field 'btnChangePass'", Button.class);
    btnChangePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.loginProgressBar = Utils.findRequiredViewAsType(source, R.id.login_ProgressBar, "field 'loginProgressBar'", FrameLayout.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPass, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPass, "field 'etNewPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Change_Password target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    target.backArrow = null;
    target.toolbarText = null;
    target.btnChangePass = null;
    target.loginProgressBar = null;
    target.etOldPassword = null;
    target.etNewPassword = null;

    // Removing the listeners stops these views from referencing the activity through the
    // callbacks.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    btnChangePassView.setOnClickListener(null);
    btnChangePassView = null;
  }
}
