/*
 * Abstract binding for layout view_code_input that holds six EditTexts, etVerifyCode1 to
 * etVerifyCode6, in their numbered order. Instances come from inflate, which returns the concrete
 * binding the runtime maps to that layout; that subclass supplies the six views through the
 * constructor.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * The six boxes of the code input view; CodeInputView inflates it into itself.
 */
public abstract class ViewCodeInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVerifyCode1;

  @NonNull
  public final EditText etVerifyCode2;

  @NonNull
  public final EditText etVerifyCode3;

  @NonNull
  public final EditText etVerifyCode4;

  @NonNull
  public final EditText etVerifyCode5;

  @NonNull
  public final EditText etVerifyCode6;

  /**
   * Protected, so only a subclass can build the binding; the views are passed in the same order as
   * their numbered fields.
   */
  protected ViewCodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etVerifyCode1, EditText etVerifyCode2, EditText etVerifyCode3,
      EditText etVerifyCode4, EditText etVerifyCode5, EditText etVerifyCode6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVerifyCode1 = etVerifyCode1;
    this.etVerifyCode2 = etVerifyCode2;
    this.etVerifyCode3 = etVerifyCode3;
    this.etVerifyCode4 = etVerifyCode4;
    this.etVerifyCode5 = etVerifyCode5;
    this.etVerifyCode6 = etVerifyCode6;
  }

  @NonNull
  public static ViewCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type of inflateInternal, so no cast is written; a mapper
    // that returned another binding type for this layout would still fail at run time.
    return ViewDataBinding.<ViewCodeInputBinding>inflateInternal(inflater, R.layout.view_code_input, root, attachToRoot,
        component);
  }
}
