/*
 * Resolves views of this module's layouts to their binding classes for the data binding library. A
 * layout resource id is first turned into a dense local number by INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding is built. getLayoutId does the reverse lookup from tag to resource id,
 * convertBrIdToString names binding variable ids, and collectDependencies lists the mappers of the
 * libraries this module builds on. Adding a layout means changing the lookup table, the switch and
 * InnerLayoutIdLookup together so all three agree.
 */
package com.dorlelor.baseapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.databinding.DialogAccentMessageBindingImpl;
import com.dorlelor.baseapp.databinding.DialogAccentTitleMessageBindingImpl;
import com.dorlelor.baseapp.databinding.DialogBottomShareBindingImpl;
import com.dorlelor.baseapp.databinding.DialogItemSelectBindingImpl;
import com.dorlelor.baseapp.databinding.DialogPrimaryTitleBindingImpl;
import com.dorlelor.baseapp.databinding.DialogPrimaryTitleMessageBindingImpl;
import com.dorlelor.baseapp.databinding.DialogStatusBindingImpl;
import com.dorlelor.baseapp.databinding.FragmentAddCommentBindingImpl;
import com.dorlelor.baseapp.databinding.HolderCommentLoadMoreBindingImpl;
import com.dorlelor.baseapp.databinding.HolderCommentTitleBindingImpl;
import com.dorlelor.baseapp.databinding.HolderEmpty01ItemBindingImpl;
import com.dorlelor.baseapp.databinding.HolderEmptyItemBindingImpl;
import com.dorlelor.baseapp.databinding.HolderErrorItemBindingImpl;
import com.dorlelor.baseapp.databinding.HolderLoadMoreBindingImpl;
import com.dorlelor.baseapp.databinding.HolderLoadingItemBindingImpl;
import com.dorlelor.baseapp.databinding.HolderSimpleCommentBindingImpl;
import com.dorlelor.baseapp.databinding.HolderSimpleItemBindingImpl;
import com.dorlelor.baseapp.databinding.LoadingBindingImpl;
import com.dorlelor.baseapp.databinding.LoadingDarkBindingImpl;
import com.dorlelor.baseapp.databinding.NetworkErrorBindingImpl;
import com.dorlelor.baseapp.databinding.NotLoginBindingImpl;
import com.dorlelor.baseapp.databinding.NotLoginDarkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps R.layout ids to local numbers 1 to 22. SparseIntArray returns 0 for an absent key, so 0
   * is left free to mean "not a layout of this module".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // These numbers are the case labels of the getDataBinder switch; renumbering an entry without
    // its case would build the wrong binding or none.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_accent_message, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_accent_title_message, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_share, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_select, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_primary_title, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_primary_title_message, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_status, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_comment, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_comment_load_more, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_comment_title, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty_01_item, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty_item, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_error_item, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_load_more, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_loading_item, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_simple_comment, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_simple_item, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dark, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.network_error, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.not_login, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.not_login_dark, 22);
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not listed here.
   * For example, R.layout.dialog_status looks up 7, the tag "layout/dialog_status_0" matches case
   * 7, and a DialogStatusBindingImpl is returned. The same view carrying any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table is checked before the tag, so views from other modules' layouts are never required
    // to carry a tag here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be verified, so this fails hard instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws. A tag that is not a String, or that names another
      // layout, fails the literal equals check and ends in that case's exception.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/dialog_accent_message_0".equals(tag)) {
            return new DialogAccentMessageBindingImpl(component, view);
          }
          // The message includes the received tag, so a root view tagged for a different layout
          // can be recognised from the exception text.
          throw new IllegalArgumentException("The tag for dialog_accent_message is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_accent_title_message_0".equals(tag)) {
            return new DialogAccentTitleMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_accent_title_message is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_bottom_share_0".equals(tag)) {
            return new DialogBottomShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_share is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_item_select_0".equals(tag)) {
            return new DialogItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_select is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_primary_title_0".equals(tag)) {
            return new DialogPrimaryTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_primary_title is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_primary_title_message_0".equals(tag)) {
            return new DialogPrimaryTitleMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_primary_title_message is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_status_0".equals(tag)) {
            return new DialogStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_status is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_add_comment_0".equals(tag)) {
            return new FragmentAddCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_comment is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/holder_comment_load_more_0".equals(tag)) {
            return new HolderCommentLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_comment_load_more is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/holder_comment_title_0".equals(tag)) {
            return new HolderCommentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_comment_title is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/holder_empty_01_item_0".equals(tag)) {
            return new HolderEmpty01ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_empty_01_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/holder_empty_item_0".equals(tag)) {
            return new HolderEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_empty_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/holder_error_item_0".equals(tag)) {
            return new HolderErrorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_error_item is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/holder_load_more_0".equals(tag)) {
            return new HolderLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_load_more is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/holder_loading_item_0".equals(tag)) {
            return new HolderLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_loading_item is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/holder_simple_comment_0".equals(tag)) {
            return new HolderSimpleCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_simple_comment is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/holder_simple_item_0".equals(tag)) {
            return new HolderSimpleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_simple_item is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/loading_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/loading_dark_0".equals(tag)) {
            return new LoadingDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_dark is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/network_error_0".equals(tag)) {
            return new NetworkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for network_error is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/not_login_0".equals(tag)) {
            return new NotLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for not_login is invalid. Received: " + tag);
        }
        // Case 22 is the highest number in the table; a new layout would need 23 here and an entry
        // in both lookup tables.
        case  22: {
          if ("layout/not_login_dark_0".equals(tag)) {
            return new NotLoginDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for not_login_dark is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the table and the lookup gave 0, because
    // every mapped id returns or throws inside its case.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views; the tag is read from the first view
   * only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no view to inspect, so null is returned before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For a mapped layout whose first view is tagged, the method still
      // ends in null; an untagged first view throws, as in the single-view variant.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: it turns a tag such as "layout/loading_0" into R.layout.loading.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag and for any tag not in InnerLayoutIdLookup, keeping 0 as the
    // "unknown" value that the forward table also uses.
    if (tag == null) {
      return 0;
    }
    // The boxed Integer is checked for null before unboxing, because unboxing a missing entry
    // directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known, and it maps to "_all". Any other id gives null, because SparseArray.get
   * returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the base adapters library and of corelib so their layouts are resolved
   * too. A new list and new mapper instances are made on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorlelor.corelib.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so by Java's class initialization rules the table is built only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Same lazy holder pattern for the tag-to-layout table used by getLayoutId. Its keys must match
   * the tag strings in the getDataBinder switch exactly.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 22 equals the number of entries, one per layout, as in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key is the tag expected on the layout's root view. Each value is the module's own
      // R.layout id, which is also the key used in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/dialog_accent_message_0", com.dorlelor.baseapp.R.layout.dialog_accent_message);
      sKeys.put("layout/dialog_accent_title_message_0", com.dorlelor.baseapp.R.layout.dialog_accent_title_message);
      sKeys.put("layout/dialog_bottom_share_0", com.dorlelor.baseapp.R.layout.dialog_bottom_share);
      sKeys.put("layout/dialog_item_select_0", com.dorlelor.baseapp.R.layout.dialog_item_select);
      sKeys.put("layout/dialog_primary_title_0", com.dorlelor.baseapp.R.layout.dialog_primary_title);
      sKeys.put("layout/dialog_primary_title_message_0", com.dorlelor.baseapp.R.layout.dialog_primary_title_message);
      sKeys.put("layout/dialog_status_0", com.dorlelor.baseapp.R.layout.dialog_status);
      sKeys.put("layout/fragment_add_comment_0", com.dorlelor.baseapp.R.layout.fragment_add_comment);
      sKeys.put("layout/holder_comment_load_more_0", com.dorlelor.baseapp.R.layout.holder_comment_load_more);
      sKeys.put("layout/holder_comment_title_0", com.dorlelor.baseapp.R.layout.holder_comment_title);
      sKeys.put("layout/holder_empty_01_item_0", com.dorlelor.baseapp.R.layout.holder_empty_01_item);
      sKeys.put("layout/holder_empty_item_0", com.dorlelor.baseapp.R.layout.holder_empty_item);
      sKeys.put("layout/holder_error_item_0", com.dorlelor.baseapp.R.layout.holder_error_item);
      sKeys.put("layout/holder_load_more_0", com.dorlelor.baseapp.R.layout.holder_load_more);
      sKeys.put("layout/holder_loading_item_0", com.dorlelor.baseapp.R.layout.holder_loading_item);
      sKeys.put("layout/holder_simple_comment_0", com.dorlelor.baseapp.R.layout.holder_simple_comment);
      sKeys.put("layout/holder_simple_item_0", com.dorlelor.baseapp.R.layout.holder_simple_item);
      sKeys.put("layout/loading_0", com.dorlelor.baseapp.R.layout.loading);
      sKeys.put("layout/loading_dark_0", com.dorlelor.baseapp.R.layout.loading_dark);
      sKeys.put("layout/network_error_0", com.dorlelor.baseapp.R.layout.network_error);
      sKeys.put("layout/not_login_0", com.dorlelor.baseapp.R.layout.not_login);
      sKeys.put("layout/not_login_dark_0", com.dorlelor.baseapp.R.layout.not_login_dark);
    }
  }
}
