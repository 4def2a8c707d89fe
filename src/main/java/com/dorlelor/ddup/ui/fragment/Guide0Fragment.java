/*
 * Shows the first guide page from fragment_guide0. It takes no arguments and wires no views, so
 * the layout alone defines the page.
 */
package com.dorlelor.ddup.ui.fragment;

import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.FragmentGuide0Binding;

public class Guide0Fragment extends BaseFragment<FragmentGuide0Binding>{

    public static Guide0Fragment newInstance(){
        return new Guide0Fragment();
    }

    @Override
    public int getLayoutId(){
        return R.layout.fragment_guide0;
    }

    @Override
    public void initView(FragmentGuide0Binding binding){

    }
}
