/*
 * Opens the camera screen for result with request code 9 and passes the caller's video-support
 * flag into the activity-scoped CameraViewModel, where the screen's other components can read it.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityCameraBinding;
import com.dorlelor.ddup.viewmodel.CameraViewModel;

public class CameraActivity extends BaseActivity<ActivityCameraBinding> {
   public static void start(Activity activity, boolean supportedVideo) {
      Intent intent = new Intent(activity, CameraActivity.class);
      intent.putExtra("supported_video_arg", supportedVideo);
      activity.startActivityForResult(intent, 9);
   }

   @Override
   public void initView(ActivityCameraBinding mBinding) {
      CameraViewModel viewModel = new ViewModelProvider(this).get(CameraViewModel.class);
      // Defaults to true when there is no intent or no supported_video_arg extra.
      viewModel.getSupportedVideoData().postData(optIntent()
            .map(intent -> intent.getBooleanExtra("supported_video_arg", true))
            .orElse(true));
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_camera;
   }
}
