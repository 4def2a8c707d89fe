/*
 * Shows the advertising image of a school passed in the launching intent, loaded with a cross-fade
 * and a fallback image if the load fails. start puts the School under the "school" extra, and
 * initView reads it back. If the extra is missing, nothing is loaded and school stays null.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.databinding.ActivitySchoolPublicityImageBinding;

public class SchoolPublicityImageActivity extends BaseActivity<ActivitySchoolPublicityImageBinding> {

    public School school;

    public static void start(Activity activity, School school) {
        Intent intent = new Intent(activity, SchoolPublicityImageActivity.class);
        intent.putExtra("school", school);
        activity.startActivity(intent);
    }

    @Override
    public void initView(ActivitySchoolPublicityImageBinding viewBinding) {
        // Switches the status bar out of light mode for this screen.
        BarUtils.setStatusBarLightMode(this, false);
        viewBinding.ivBack.setOnClickListener(v -> onBackPressed());
        optIntent().map(intent -> (School) intent.getSerializableExtra("school"))
                .ifPresent(school -> {
                    this.school = school;
                    // No placeholder is set, only an error image for a failed load.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(viewBinding.pvPhoto.getContext())
                            .load(this.school.getAdUrl());
                    DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                    transitionOptions.crossFade();
                    requestBuilder.transition(transitionOptions);
                    requestBuilder.error(R.mipmap.all_pic_xuexiao)
                            .into(getBinding().pvPhoto);
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_publicity_image;
    }
}
