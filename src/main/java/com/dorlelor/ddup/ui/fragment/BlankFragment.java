package com.dorlelor.ddup.ui.fragment;

import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.FragmentBlankBinding;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BlankFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BlankFragment extends BaseFragment<FragmentBlankBinding> {


    public static BlankFragment newInstance(String param1, String param2) {
        BlankFragment fragment = new BlankFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blank;
    }

    /**
     * Nothing is bound here. The screen is just the fragment_blank layout returned by getLayoutId.
     */
    @Override
    public void initView(FragmentBlankBinding vb) {

    }
}
