/*
 * Hosts the avatar-change navigation flow and is started for result with request code 17. The type
 * extra picks the start fragment, and the activity finishes itself once navigation reaches
 * finalFragment.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityChangeIconBinding;

public class ChangeIconActivity extends BaseActivity<ActivityChangeIconBinding> {

   public static void start(@NonNull Activity activity, int type) {
      Intent intent = new Intent(activity, ChangeIconActivity.class);
      intent.putExtra("type", type);
      activity.startActivityForResult(intent, 17);
   }

   @Override
   public void initView(ActivityChangeIconBinding mBinding) {
      NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_container);
      // Type 1, also used when the intent or extra is missing, opens takePhotoFragment; any other
      // value opens selectPhotoFragment.
      int type = optIntent().map(it -> it.getIntExtra("type", 1)).orElse(1);
      navController.navigate(type == 1 ? R.id.takePhotoFragment : R.id.selectPhotoFragment);
      // Added after the first navigate, so the immediate callback for the current destination
      // cannot finish the activity; only a later arrival at finalFragment does.
      navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
         @Override
         public void onDestinationChanged(@NonNull NavController controller,
                                          @NonNull NavDestination destination,
                                          @Nullable Bundle arguments) {
            if (destination.getId() == R.id.finalFragment) {
               finish();
            }
         }
      });
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_change_icon;
   }
}
