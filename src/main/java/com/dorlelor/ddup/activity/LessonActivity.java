/*
 * Screen registered under the router path "/lessonHome" that inflates activity_lesson and, during
 * view setup, only turns off status bar light mode.
 */
package com.dorlelor.ddup.activity;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityLessonBinding;

@Router.Path("/lessonHome")
public class LessonActivity extends BaseActivity<ActivityLessonBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_lesson;
    }

    @Override
    public void initView(ActivityLessonBinding binding) {
        BarUtils.setStatusBarLightMode(this, false);
    }
}
