/*
 * Fills PublishPandianActivity's annotated view fields by looking up each id in a root view, and
 * clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as the root, and unbind may run only once per binding.
 */
package com.zk.balddeliveryclient.activity.message.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.view.round.RoundTextView;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

public class PublishPandianActivity_ViewBinding implements Unbinder {
  private PublishPandianActivity target;

  @UiThread
  public PublishPandianActivity_ViewBinding(PublishPandianActivity target) {
    // Passes the whole window decor view on as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPandianActivity_ViewBinding(PublishPandianActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type, and the text
    // argument names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", AppCompatEditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", AppCompatEditText.class);
    target.etDaySales = Utils.findRequiredViewAsType(source, R.id.etDaySales, "field 'etDaySales'", AppCompatEditText.class);
    target.etYear = Utils.findRequiredViewAsType(source, R.id.etYear, "field 'etYear'", AppCompatEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", AppCompatEditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", AppCompatEditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.etPhone2, "field 'etPhone2'", AppCompatEditText.class);
    target.etPhone3 = Utils.findRequiredViewAsType(source, R.id.etPhone3, "field 'etPhone3'", AppCompatEditText.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", MyRecyclerView.class);
    target.rtxSubmit = Utils.findRequiredViewAsType(source, R.id.rtxSubmit, "field 'rtxSubmit'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPandianActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity keeps no references to the views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.etArea = null;
    target.etDaySales = null;
    target.etYear = null;
    target.etContent = null;
    target.etContact = null;
    target.etPhone = null;
    target.etPhone2 = null;
    target.etPhone3 = null;
    target.rvImg = null;
    target.rtxSubmit = null;
  }
}
