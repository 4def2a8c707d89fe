/*
 * Shows the second guide page from fragment_guide1. It takes no arguments and wires no views, so
 * the layout alone defines the page.
 */
package com.dorlelor.ddup.ui.fragment;

import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.FragmentGuide1Binding;

public class Guide1Fragment extends BaseFragment<FragmentGuide1Binding>{

    public static Guide1Fragment newInstance(){
        return new Guide1Fragment();
    }

    @Override
    public int getLayoutId(){
        return R.layout.fragment_guide1;
    }

    @Override
    public void initView(FragmentGuide1Binding binding){

    }
}
