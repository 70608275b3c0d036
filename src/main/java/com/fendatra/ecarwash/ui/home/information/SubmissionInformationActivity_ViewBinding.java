/*
 * Connects the views of SubmissionInformationActivity's layout to its fields and routes four
 * clickable views to onViewClicked. The constructor assigns every field from the given root. For
 * the send-code, front-photo, back-photo and submit views, it also keeps a private reference and
 * attaches a debounced listener. unbind nulls the activity's fields, then detaches and drops those
 * four listeners, and may run only once.
 */
package com.fendatra.ecarwash.ui.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendatra.ecarwash.R;

public class SubmissionInformationActivity_ViewBinding implements Unbinder {
  private SubmissionInformationActivity target;

  private View tvSendCodeView;

  private View llFrontPhotoView;

  private View llBackPhotoView;

  private View tvSubmissionView;

  @UiThread
  public SubmissionInformationActivity_ViewBinding(SubmissionInformationActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmissionInformationActivity_ViewBinding(final SubmissionInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup names the field in its description, so a missing view or a wrong type can be
    // traced to the field.
    target.etSubmitterName = Utils.findRequiredViewAsType(source, R.id.et_submitter_name, "field 'etSubmitterName'", EditText.class);
    target.etSubmitterPhone = Utils.findRequiredViewAsType(source, R.id.et_submitter_phone, "field 'etSubmitterPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    // Stored so unbind can remove this listener after the activity's field is nulled. The
    // front-photo, back-photo and submit views are kept the same way.
    tvSendCodeView = view;
    // Debouncing ignores clicks that arrive too quickly one after another, such as a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the single onViewClicked switches on its id to
        // pick the action.
        target.onViewClicked(p0);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.etSubmitterAddress = Utils.findRequiredViewAsType(source, R.id.et_submitter_address, "field 'etSubmitterAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_front_photo, "field 'llFrontPhoto' and method 'onViewClicked'");
    target.llFrontPhoto = Utils.castView(view, R.id.ll_front_photo, "field 'llFrontPhoto'", LinearLayout.class);
    llFrontPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFrontPhoto = Utils.findRequiredViewAsType(source, R.id.iv_front_photo, "field 'ivFrontPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_photo, "field 'llBackPhoto' and method 'onViewClicked'");
    target.llBackPhoto = Utils.castView(view, R.id.ll_back_photo, "field 'llBackPhoto'", LinearLayout.class);
    llBackPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBackPhoto = Utils.findRequiredViewAsType(source, R.id.iv_back_photo, "field 'ivBackPhoto'", ImageView.class);
    target.etEmergencyContactName = Utils.findRequiredViewAsType(source, R.id.et_emergency_contact_name, "field 'etEmergencyContactName'", EditText.class);
    target.etEmergencyContactRelations = Utils.findRequiredViewAsType(source, R.id.et_emergency_contact_relations, "field 'etEmergencyContactRelations'", EditText.class);
    target.etEmergencyContactPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_contact_phone, "field 'etEmergencyContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submission, "field 'tvSubmission' and method 'onViewClicked'");
    target.tvSubmission = Utils.castView(view, R.id.tv_submission, "field 'tvSubmission'", TextView.class);
    tvSubmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmissionInformationActivity target = this.target;
    // Throws on a second call instead of clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSubmitterName = null;
    target.etSubmitterPhone = null;
    target.tvSendCode = null;
    target.etSmsCode = null;
    target.etSubmitterAddress = null;
    target.llFrontPhoto = null;
    target.ivFrontPhoto = null;
    target.llBackPhoto = null;
    target.ivBackPhoto = null;
    target.etEmergencyContactName = null;
    target.etEmergencyContactRelations = null;
    target.etEmergencyContactPhone = null;
    target.tvSubmission = null;

    // Only the four clickable views hold listeners, so only they need detaching. The plain fields
    // were nulled above.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    llFrontPhotoView.setOnClickListener(null);
    llFrontPhotoView = null;
    llBackPhotoView.setOnClickListener(null);
    llBackPhotoView = null;
    tvSubmissionView.setOnClickListener(null);
    tvSubmissionView = null;
  }
}
