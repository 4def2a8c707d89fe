/*
 * Shows a teacher's name, intro and photo from the TeacherInfo that start passes as the
 * Serializable "teacher" extra. initView first offsets the title bar and error layout below the
 * status bar and sizes the cover image, then reads the extra and hands it to onTeacherInfoUpdated,
 * which fills the views and sets the binding status to NORMAL.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.TeacherInfo;
import com.dorlelor.ddup.databinding.ActivityDirectorDetailBinding;

public class DirectorDetailActivity extends BaseActivity<ActivityDirectorDetailBinding> {
    public TeacherInfo teacherInfo;

    public static void start(Activity context, TeacherInfo teacherInfo) {
        Intent intent = new Intent(context, DirectorDetailActivity.class);
        intent.putExtra("teacher", teacherInfo);
        context.startActivity(intent);
    }

    @Override
    public void initView(ActivityDirectorDetailBinding viewBinding) {
        getBinding().flTitleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        getBinding().errorLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        getBinding().ivBack.setOnClickListener(v -> {
            finish();
        });
        ViewGroup.LayoutParams lp = getBinding().ivTeacherCover.getLayoutParams();
        // Cover height is 56/75 of the screen width; multiplying first keeps integer precision,
        // e.g. 1080 px wide gives 60480 / 75 = 806 px.
        lp.height = ScreenUtils.getScreenWidth() * 56 / 75;
        getBinding().ivTeacherCover.setLayoutParams(lp);
        
        teacherInfo = (TeacherInfo) optIntent().map(i -> i.getSerializableExtra("teacher")).get();
        onTeacherInfoUpdated(teacherInfo);
    }

    public final void onTeacherInfoUpdated(TeacherInfo teacherInfo) {
        // A null teacher leaves the status and views as the layout set them.
        if (teacherInfo != null) {
            getBinding().setStatus(Status.NORMAL);
            getBinding().tvTeacherName.setText(teacherInfo.getName());
            getBinding().tvTeacherDesc.setText(teacherInfo.getIntro());
            // Glide is tied to this activity and cross-fades the center-cropped photo in.
            Glide.with(DirectorDetailActivity.this)
                    .load(teacherInfo.getPhoto())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(getBinding().ivTeacherCover);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_director_detail;
    }
}
