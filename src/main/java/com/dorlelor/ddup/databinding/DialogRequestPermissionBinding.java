/*
 * Base binding type for the consent dialog. It holds the seven views the dialog code works with
 * and inflates the layout through ViewDataBinding.inflateInternal, which returns the concrete
 * subclass typed as this class. The fields are final and set once in the constructor, in the order
 * the subclass passes them.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Binding of the first-run consent dialog: the three permission choices (service, posts, sharing),
 * the agreement text with its check icon, and the agree and not-agree buttons.
 */
public abstract class DialogRequestPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDynamic;

  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ImageView ivAgreeIcon;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvNotAgree;

  /**
   * Parameter order matters, because the subclass casts each mapped slot to the type expected at
   * that position; any reordering here must be matched there.
   */
  public DialogRequestPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDynamic, ConstraintLayout clService, ConstraintLayout clShare,
      ImageView ivAgreeIcon, TextView tvAgree, TextView tvAgreement, TextView tvNotAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDynamic = clDynamic;
    this.clService = clService;
    this.clShare = clShare;
    this.ivAgreeIcon = ivAgreeIcon;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvNotAgree = tvNotAgree;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned binding's root is not attached
    // to any view.
    return (DialogRequestPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_request_permission, null, false, component);
  }
}
