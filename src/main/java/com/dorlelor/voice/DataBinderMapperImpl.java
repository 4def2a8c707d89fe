/*
 * Resolves this module's layouts to their generated binding classes. A layout resource id is first
 * mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 11. getDataBinder then
 * checks the root view's tag against the expected "layout/<name>_0" string before it builds the
 * matching binding. InnerLayoutIdLookup maps those tag strings back to layout resource ids for
 * getLayoutId, and InnerBrLookup maps binding property ids to names. collectDependencies lists the
 * mappers of the libraries this module builds on.
 */
package com.dorlelor.voice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.voice.databinding.ActivityVoiceGroupBindingImpl;
import com.dorlelor.voice.databinding.FragmentVoiceControlBindingImpl;
import com.dorlelor.voice.databinding.FragmentVoiceDetailBindingImpl;
import com.dorlelor.voice.databinding.FragmentVoiceGroupBindingImpl;
import com.dorlelor.voice.databinding.FragmentVoiceListBindingImpl;
import com.dorlelor.voice.databinding.FragmentVoiceWebDetailBindingImpl;
import com.dorlelor.voice.databinding.HolderVoiceHeaderBindingImpl;
import com.dorlelor.voice.databinding.HolderVoiceOrderItemBindingImpl;
import com.dorlelor.voice.databinding.HolderVoicePlayBindingImpl;
import com.dorlelor.voice.databinding.HolderVoiceTextBindingImpl;
import com.dorlelor.voice.databinding.HolderVoiceWorkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean the layout is not in this module's table.
   */
  private static final int LAYOUT_ACTIVITYVOICEGROUP = 1;

  private static final int LAYOUT_FRAGMENTVOICECONTROL = 2;

  private static final int LAYOUT_FRAGMENTVOICEDETAIL = 3;

  private static final int LAYOUT_FRAGMENTVOICEGROUP = 4;

  private static final int LAYOUT_FRAGMENTVOICELIST = 5;

  private static final int LAYOUT_FRAGMENTVOICEWEBDETAIL = 6;

  private static final int LAYOUT_HOLDERVOICEHEADER = 7;

  private static final int LAYOUT_HOLDERVOICEORDERITEM = 8;

  private static final int LAYOUT_HOLDERVOICEPLAY = 9;

  private static final int LAYOUT_HOLDERVOICETEXT = 10;

  private static final int LAYOUT_HOLDERVOICEWORK = 11;

  /**
   * Sized for the eleven layouts that the static block below puts into it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_group, LAYOUT_ACTIVITYVOICEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_control, LAYOUT_FRAGMENTVOICECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_detail, LAYOUT_FRAGMENTVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_group, LAYOUT_FRAGMENTVOICEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_list, LAYOUT_FRAGMENTVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_web_detail, LAYOUT_FRAGMENTVOICEWEBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_voice_header, LAYOUT_HOLDERVOICEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_voice_order_item, LAYOUT_HOLDERVOICEORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_voice_play, LAYOUT_HOLDERVOICEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_voice_text, LAYOUT_HOLDERVOICETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_voice_work, LAYOUT_HOLDERVOICEWORK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, skips the switch and ends in a null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose view has no tag raises a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, a fragment_voice_list view tagged
      // "layout/fragment_voice_list_0" yields a FragmentVoiceListBindingImpl, while any other tag
      // throws an IllegalArgumentException that includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVOICEGROUP: {
          if ("layout/activity_voice_group_0".equals(tag)) {
            return new ActivityVoiceGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICECONTROL: {
          if ("layout/fragment_voice_control_0".equals(tag)) {
            return new FragmentVoiceControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICEDETAIL: {
          if ("layout/fragment_voice_detail_0".equals(tag)) {
            return new FragmentVoiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICEGROUP: {
          if ("layout/fragment_voice_group_0".equals(tag)) {
            return new FragmentVoiceGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICELIST: {
          if ("layout/fragment_voice_list_0".equals(tag)) {
            return new FragmentVoiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICEWEBDETAIL: {
          if ("layout/fragment_voice_web_detail_0".equals(tag)) {
            return new FragmentVoiceWebDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_web_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERVOICEHEADER: {
          if ("layout/holder_voice_header_0".equals(tag)) {
            return new HolderVoiceHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_voice_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERVOICEORDERITEM: {
          if ("layout/holder_voice_order_item_0".equals(tag)) {
            return new HolderVoiceOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_voice_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERVOICEPLAY: {
          if ("layout/holder_voice_play_0".equals(tag)) {
            return new HolderVoicePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_voice_play is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERVOICETEXT: {
          if ("layout/holder_voice_text_0".equals(tag)) {
            return new HolderVoiceTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_voice_text is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERVOICEWORK: {
          if ("layout/holder_voice_work_0".equals(tag)) {
            return new HolderVoiceWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_voice_work is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, and SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The three dependency mappers are created fresh on each call, in a fixed order: the library
    // base adapters, then baseapp, then corelib.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorlelor.baseapp.DataBinderMapperImpl());
    result.add(new com.dorlelor.corelib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so its table is built on the first use of sKeys rather than when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP in tag form: each "layout/<name>_0" string, the same
   * strings getDataBinder checks, maps to that layout's resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_voice_group_0", com.dorlelor.voice.R.layout.activity_voice_group);
      sKeys.put("layout/fragment_voice_control_0", com.dorlelor.voice.R.layout.fragment_voice_control);
      sKeys.put("layout/fragment_voice_detail_0", com.dorlelor.voice.R.layout.fragment_voice_detail);
      sKeys.put("layout/fragment_voice_group_0", com.dorlelor.voice.R.layout.fragment_voice_group);
      sKeys.put("layout/fragment_voice_list_0", com.dorlelor.voice.R.layout.fragment_voice_list);
      sKeys.put("layout/fragment_voice_web_detail_0", com.dorlelor.voice.R.layout.fragment_voice_web_detail);
      sKeys.put("layout/holder_voice_header_0", com.dorlelor.voice.R.layout.holder_voice_header);
      sKeys.put("layout/holder_voice_order_item_0", com.dorlelor.voice.R.layout.holder_voice_order_item);
      sKeys.put("layout/holder_voice_play_0", com.dorlelor.voice.R.layout.holder_voice_play);
      sKeys.put("layout/holder_voice_text_0", com.dorlelor.voice.R.layout.holder_voice_text);
      sKeys.put("layout/holder_voice_work_0", com.dorlelor.voice.R.layout.holder_voice_work);
    }
  }
}
