/*
 * Shows a three-page guide in a ViewPager with a page indicator that moves with the selection and
 * fades out on the last page. It opens the main page and finishes when a result with request code
 * 3 comes back RESULT_OK. The guide fragments are created once with the activity and served by
 * position from the adapter.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.corelib.adapter.PagerChangeAdapterListener;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivitySplashLoadingBinding;
import com.dorlelor.ddup.ui.fragment.Guide0Fragment;
import com.dorlelor.ddup.ui.fragment.Guide1Fragment;
import com.dorlelor.ddup.ui.fragment.Guide2Fragment;

public class SplashLoadingActivity extends BaseActivity<ActivitySplashLoadingBinding> {
    /**
     * Array order is page order; the indicator logic treats index 2 as the last page.
     */
    public final Fragment[] guideFragments = new Fragment[]{Guide0Fragment.newInstance(),
            Guide1Fragment.newInstance(),
            Guide2Fragment.newInstance()
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_loading;
    }

    public static void start(@NonNull Activity activity) {
        Intent intent = new Intent(activity, SplashLoadingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView(ActivitySplashLoadingBinding binding) {
        // A limit equal to the page count keeps every guide fragment alive while paging.
        getBinding().vpGuides.setOffscreenPageLimit(guideFragments.length);
        getBinding().vpGuides.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return guideFragments[position];
            }

            @Override
            public int getCount() {
                return guideFragments.length;
            }
        });
        getBinding().vpGuides.addOnPageChangeListener(new PagerChangeAdapterListener() {

            @Override
            public void onPageSelected(int position) {
                // Moving view1 to child index position marks the selected page; selecting page 1
                // puts it second in llIndicator.
                getBinding().llIndicator.removeView(getBinding().view1);
                getBinding().llIndicator.addView(getBinding().view1, position);
                getBinding().llIndicator.animate().alpha(position == 2 ? 0f : 1f).start();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves the guide open.
        if (3 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                AManager.openMainPage(this);
                finishDefault();
            }
        }
    }

    /**
     * Back is ignored, so this screen is left only through the result above.
     */
    @Override
    public void onBackPressed() {

    }
}
