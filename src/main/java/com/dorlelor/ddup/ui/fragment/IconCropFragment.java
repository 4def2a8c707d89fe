/*
 * Lets the user crop a picked image to a square and upload it as the current user's avatar.
 * initView writes fixed square, freestyle and dim-colour options into the argument bundle, and
 * processOptions then reads that bundle back into the uCrop image and overlay views. The
 * "media_data" image is loaded into the crop view, with a timestamped JPEG in the photo cache
 * directory as its destination. On confirm, cropAndSaveImage writes the crop and its result uri
 * replaces outputUri. updateUserIcon then uploads that file and sends a cloned user info holding
 * the returned icon value. On success the host activity finishes with RESULT_OK once the status
 * dialog is dismissed.
 */
package com.dorlelor.ddup.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.FileUtils;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.SystemImage;
import com.dorlelor.ddup.databinding.FragmentIconCropBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.widget.FixedRatioGestureCropImageView;
import com.dorlelor.ddup.ui.widget.FixedRatioOverlayView;
import com.dorlelor.ddup.ui.widget.FixedRatioUCropView;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.TransformImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.ArrayList;

public class IconCropFragment extends BaseFragment<FragmentIconCropBinding> {

    /**
     * An allowed-gestures array from the bundle is kept only when it has exactly this many entries
     * (3); any other length leaves mAllowedGestures untouched.
     */
    private static final int TABS_COUNT = 3;
    private FixedRatioGestureCropImageView mGestureCropImageView;
    private FixedRatioOverlayView mOverlayView;
    private FixedRatioUCropView mUCropView;
    /**
     * Filled by processOptions and passed to cropAndSaveImage, so processOptions must run before
     * the complete button can be tapped.
     */
    private int mCompressQuality;
    private int[] mAllowedGestures;
    /**
     * Starts as the crop destination given to setImageUri, is replaced by the uri reported in
     * onBitmapCropped, and updateUserIcon reads its path as the file to upload.
     */
    private Uri outputUri;
    private Bitmap.CompressFormat mCompressFormat;
    private NavController navController;

    public static IconCropFragment newInstance() {
        return new IconCropFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_icon_crop;
    }

    @Override
    public void initView(FragmentIconCropBinding mBinding) {
        // The controller belongs to the activity's host container, so cancel pops that container's
        // back stack rather than finishing the activity.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_container);
        mUCropView = getBinding().cropView;
        mGestureCropImageView = mUCropView.getCropImageView();
        mOverlayView = mUCropView.getOverlayView();

        mGestureCropImageView.setTransformImageListener(mImageListener);
        // Both views start at 1:1; processOptions later sets the image view's ratio again from the
        // bundle, where AspectRatioX/Y are 1.0, giving 1.0 / 1.0 = 1.0.
        mOverlayView.setTargetAspectRatio(1.0f);
        mGestureCropImageView.setTargetAspectRatio(1.0f);

        File path = AppConfig.getPhotoCacheDir();
        FileUtils.createOrExistsDir(path);
        // The name is the current time in milliseconds plus ".jpg", so each time this view is set
        // up a new cache file name is used.
        outputUri = Uri.fromFile(new File(path, System.currentTimeMillis() + ".jpg"));
        // These puts overwrite any caller values for the same keys, so processOptions always sees
        // a 1:1 ratio, freestyle crop on and this dim colour; the image is then loaded only
        // through ifPresent.
        this.optArguments().map(bundle -> {
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
            bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
            bundle.putInt("com.yalantis.ucrop.DimmedLayerColor", AppContext.getInstance().getResources().getColor(R.color.dim_3C3C43_61));
            // Rotation by gesture is off; the only way to rotate is the rotate button.
            mGestureCropImageView.setRotateEnabled(false);
            processOptions(bundle);
            return (SystemImage) bundle.getSerializable("media_data");
        }).ifPresent(image -> {
            try {
                mGestureCropImageView.setImageUri(Uri.fromFile(new File(image.getData())), outputUri);
            } catch (Exception e) {
                // A load failure is only logged, which leaves the crop view without an image.
                AppLog.w("XYKDDUP", "IconCropFragment : setImageUri => ", e);
            }
        });

        // Each tap adds 90 degrees to the current rotation.
        getBinding().ivRotate.setOnClickListener(v -> mGestureCropImageView.postRotate(90));

        getBinding().ivCancel.setOnClickListener(v -> navController.popBackStack());

        getBinding().ivComplete.setOnClickListener(v -> {
            // The same dialog is carried through the crop callback into updateUserIcon, so one
            // dialog goes from compressing to uploading to the final result.
            StatusDialog dialog = StatusDialog.showLoading(getContext(), R.string.compressing);
            getBinding().cropView.getCropImageView().cropAndSaveImage(mCompressFormat, mCompressQuality, new BitmapCropCallback() {
                @Override
                public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                    // 裁剪完成了,进行上传
                    outputUri = resultUri;
                    // Posting to the button's view queue starts the upload from the main thread,
                    // where the dialog is updated.
                    getBinding().ivComplete.post(() -> updateUserIcon(dialog));
                }

                @Override
                public void onCropFailure(@NonNull Throwable t) {
                    // On a crop failure nothing is uploaded and the dialog shows the crop error.
                    dialog.fail(R.string.crop_failed);
                    AppLog.w("XYKDDUP", "IconCropFragment : onCropFailure => ", t);
                }
            });
        });
    }

    @SuppressLint("CheckResult")
    private void updateUserIcon(StatusDialog dialog) {
        dialog.loading(R.string.uploading);
        ModelManager.getNetUserModel()
        .uploadImage(new File(outputUri.getPath()))
        .flatMap(response -> {
            if (BaseResponse.isSuccess(response)) {
                // Cloning means the cached user info is not changed here; the edited copy is only
                // sent to the server. This calls get() directly, so user info must already be
                // present.
                UserInfo userInfo = UserPresenter.getInstance().optUserInfo().get().clone();
                userInfo.setIcon(response.getResponse());
                return ModelManager.getNetUserModel().updateUserInfo(userInfo);
            } else {
                // A failed upload response is passed straight to the subscriber, which shows its
                // message instead of making the second request.
                return Single.just(response);
            }
        })
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
            if (BaseResponse.isSuccess(response)) {
                dialog.succeed(R.string.change_succ);
                MobclickAgent.onEvent(getContext(), "setting_change_icon");
                // Finishing is delayed until the dialog is dismissed, so the success message stays
                // visible first.
                dialog.setOnDismissListener(d->{
                    this.optActivity().ifPresent(activity -> {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    });
                });
            } else {
                dialog.fail(response.getMessage());
            }
        }, (Throwable e) -> {
            // Thrown errors from either request, such as network failures, all end in the generic
            // network-error message.
            e.printStackTrace();
            dialog.fail(R.string.net_error);
        });
    }

    /**
     * Every callback is empty, so rotate, scale and load events have no effect here.
     */
    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onLoadComplete() {
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
        }

    };

    /**
     * Reads uCrop option keys from the bundle, using a default for each one that is missing, and
     * applies them to the image and overlay views.
     */
    private void processOptions(@NonNull Bundle bundle) {
        // Crop image view options
        String compressionFormatName = bundle.getString("com.yalantis.ucrop.CompressionFormatName");
        Bitmap.CompressFormat compressFormat = null;
        if (!TextUtils.isEmpty(compressionFormatName)) {
            // valueOf throws on a name that is not a CompressFormat constant; a null or empty name
            // instead falls back to uCrop's default format below.
            compressFormat = Bitmap.CompressFormat.valueOf(compressionFormatName);
        }
        mCompressFormat = (compressFormat == null) ? UCropActivity.DEFAULT_COMPRESS_FORMAT : compressFormat;

        mCompressQuality = bundle.getInt("com.yalantis.ucrop.CompressionQuality", 90);

        int[] allowedGestures = bundle.getIntArray("com.yalantis.ucrop.AllowedGestures");
        if (allowedGestures != null && allowedGestures.length == TABS_COUNT) {
            mAllowedGestures = allowedGestures;
        }

        // Gestures options
        mGestureCropImageView.setMaxBitmapSize(bundle.getInt("com.yalantis.ucrop.MaxBitmapSize", 0));
        mGestureCropImageView.setMaxScaleMultiplier(bundle.getFloat("com.yalantis.ucrop.MaxScaleMultiplier", 10.0f));
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(bundle.getInt("com.yalantis.ucrop.ImageToCropBoundsAnimDuration", 500));

        // Overlay view options
        mOverlayView.setFreestyleCropMode(bundle.getBoolean("com.yalantis.ucrop.FreeStyleCrop", false) ? 1 : 0);
        mOverlayView.setDimmedColor(bundle.getInt("com.yalantis.ucrop.DimmedLayerColor", getResources().getColor(R.color.dim_000_70)));
        mOverlayView.setCircleDimmedLayer(bundle.getBoolean("com.yalantis.ucrop.CircleDimmedLayer", false));
        mOverlayView.setShowCropFrame(bundle.getBoolean("com.yalantis.ucrop.ShowCropFrame", true));
        mOverlayView.setCropFrameColor(bundle.getInt("com.yalantis.ucrop.CropFrameColor", getResources().getColor(R.color.ucrop_color_default_crop_frame)));
        mOverlayView.setCropFrameStrokeWidth(bundle.getInt("com.yalantis.ucrop.CropFrameStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));
        mOverlayView.setShowCropGrid(bundle.getBoolean("com.yalantis.ucrop.ShowCropGrid", true));
        mOverlayView.setCropGridRowCount(bundle.getInt("com.yalantis.ucrop.CropGridRowCount", 2));
        mOverlayView.setCropGridColumnCount(bundle.getInt("com.yalantis.ucrop.CropGridColumnCount", 2));
        mOverlayView.setCropGridColor(bundle.getInt("com.yalantis.ucrop.CropGridColor", getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        mOverlayView.setCropGridStrokeWidth(bundle.getInt("com.yalantis.ucrop.CropGridStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));

        // Aspect ratio options
        float aspectRatioX = bundle.getFloat("com.yalantis.ucrop.AspectRatioX", 0.0f);
        float aspectRatioY = bundle.getFloat("com.yalantis.ucrop.AspectRatioY", 0.0f);

        int aspectRationSelectedByDefault = bundle.getInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> aspectRatioList = bundle.getParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions");

        // Precedence: explicit X/Y wins, then the list entry at the default index, then 0.0. Since
        // initView always puts 1.0 for both X and Y, the first branch applies here, giving 1.0.
        if (aspectRatioX >  0.0f && aspectRatioY > 0.0f) {
            mGestureCropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        } else if (aspectRatioList != null && aspectRationSelectedByDefault < aspectRatioList.size()) {
            mGestureCropImageView.setTargetAspectRatio(aspectRatioList.get(aspectRationSelectedByDefault).getAspectRatioX() /
                            aspectRatioList.get(aspectRationSelectedByDefault).getAspectRatioY());
        } else {
            mGestureCropImageView.setTargetAspectRatio(0.0f);
        }

        // Result bitmap max size options
        int maxSizeX = bundle.getInt("com.yalantis.ucrop.MaxSizeX", 0);
        int maxSizeY = bundle.getInt("com.yalantis.ucrop.MaxSizeY", 0);

        // A maximum result size is set only when both limits are positive; if either one is 0, the
        // result size is not capped here.
        if (maxSizeX > 0 && maxSizeY > 0) {
            mGestureCropImageView.setMaxResultImageSizeX(maxSizeX);
            mGestureCropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }
}
