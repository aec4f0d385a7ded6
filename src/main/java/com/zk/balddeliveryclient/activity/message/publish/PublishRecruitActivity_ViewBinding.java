/*
 * Binds the activity's back and title views, seven AppCompatEditText inputs and a RoundTextView
 * button to its fields by id, and sets them all to null on unbind.
 */
package com.zk.balddeliveryclient.activity.message.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import com.view.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class PublishRecruitActivity_ViewBinding implements Unbinder {
  private PublishRecruitActivity target;

  public PublishRecruitActivity_ViewBinding(PublishRecruitActivity target) {
    // Searches the window's decor view, so this constructor only works after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishRecruitActivity_ViewBinding(final PublishRecruitActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view is of another class. Such a failure stops the bindings after it.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These ids are camelCase, unlike iv_back and tv_title, and must be spelled exactly as in the
    // layout.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", AppCompatEditText.class);
    target.etConcat = Utils.findRequiredViewAsType(source, R.id.etConcat, "field 'etConcat'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", AppCompatEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", AppCompatEditText.class);
    target.etSalary = Utils.findRequiredViewAsType(source, R.id.etSalary, "field 'etSalary'", AppCompatEditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.etTime, "field 'etTime'", AppCompatEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", AppCompatEditText.class);
    // rtxSubmit must be a RoundTextView in the layout, not a plain TextView, or the cast fails.
    target.rtxSubmit = Utils.findRequiredViewAsType(source, R.id.rtxSubmit, "field 'rtxSubmit'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    PublishRecruitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw at the check above.
    this.target = null;

    // Each field bound in the constructor is nulled here; a new binding needs a matching line.
    target.ivBack = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.etConcat = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etSalary = null;
    target.etTime = null;
    target.etContent = null;
    target.rtxSubmit = null;
  }
}
