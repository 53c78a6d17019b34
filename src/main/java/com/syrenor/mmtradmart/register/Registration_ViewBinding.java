/*
 * Connects Registration's annotated fields to the views of its layout and routes clicks on the
 * register button and back arrow to onViewClicked. ButterKnife.bind(this) in Registration reaches
 * this class, which looks up each view by id under the given root and assigns it to the matching
 * field. unbind reverses all of this: it clears each field and detaches both click listeners, and
 * it may run only once per binding.
 */
package com.syrenor.mmtradmart.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrenor.mmtradmart.R;

public class Registration_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as already released.
     */
    private Registration target;

    /**
     * Views whose click listeners unbind must detach, kept here because the target's own fields
     * are nulled first.
     */
    private View backArrowView;
    private View btnRegisterView;

    @UiThread
    public Registration_ViewBinding(Registration target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Registration_ViewBinding(final Registration target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // type; the quoted text names the field in that message.
        target.etSponsorId = Utils.findRequiredViewAsType(source, R.id.etSponsorId, "field 'etSponsorId'", EditText.class);
        target.etMemberName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etMemberName'", EditText.class);
        target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'etMobileNo'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
        target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", EditText.class);
        target.etPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'etPincode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
        // Found as a plain View first, so the same reference can be cast for the field and also
        // kept for listener removal.
        view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has
        // run, so a quick double tap on register reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.backArrow, "field 'backArrow' and method 'onViewClicked'");
        target.backArrow = Utils.castView(view, R.id.backArrow, "field 'backArrow'", ImageView.class);
        backArrowView = view;
        // The back arrow gets the same debounced routing, and onViewClicked tells the two views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'toolbarText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etUpperId = Utils.findRequiredViewAsType(source, R.id.etUpperId, "field 'etUpperId'", EditText.class);
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.etPosition, "field 'etPosition'", EditText.class);
        target.loginProgressBar = Utils.findRequiredViewAsType(source, R.id.login_ProgressBar, "field 'loginProgressBar'", FrameLayout.class);
        target.layoutSponsorName = Utils.findRequiredViewAsType(source, R.id.layoutSponsorName, "field 'layoutSponsorName'", RelativeLayout.class);
        target.tvSponsorName = Utils.findRequiredViewAsType(source, R.id.tvSponsorName, "field 'tvSponsorName'", TextView.class);
        target.tvUpperName = Utils.findRequiredViewAsType(source, R.id.tvUpperName, "field 'tvUpperName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Registration target = this.target;
        // A second unbind throws here, because the first sets target to null before clearing
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSponsorId = null;
        target.etMemberName = null;
        target.etMobileNo = null;
        target.etAddress = null;
        target.etCity = null;
        target.etState = null;
        target.etPincode = null;
        target.etPassword = null;
        target.etConfirmPassword = null;
        target.btnRegister = null;
        target.backArrow = null;
        target.toolbarText = null;
        target.toolbar = null;
        target.etUpperId = null;
        target.etPosition = null;
        target.loginProgressBar = null;
        target.layoutSponsorName = null;
        target.tvSponsorName = null;
        target.tvUpperName = null;

        // Removing the listeners drops the anonymous classes that reference the target activity.
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
