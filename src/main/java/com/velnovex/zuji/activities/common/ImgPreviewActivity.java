/*
 * Shows one image full screen: start puts the path in the intent, initData reads it, and initView
 * loads it with Glide into the preview view and makes the back button finish.
 */
package com.velnovex.zuji.activities.common;

import android.app.Activity;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityImagePreviewBinding;

public class ImgPreviewActivity extends BaseActivity<ActivityImagePreviewBinding> {
  private String path;

  public static void start(Activity act, String path) {
    Intent intent = new Intent(act, ImgPreviewActivity.class);
    intent.putExtra("param_path", path);
    act.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_image_preview;
  }

  @Override
  public void initData() {
    path = getIntent().getStringExtra("param_path");
  }

  @Override
  public void initView() {
    initStatusBar(R.color.black, true);

    binding.ivBack.setOnClickListener(view -> finish());

    // Glide ties the load to this activity's lifecycle.
    Glide.with(this).load(path).into(binding.ivPreview);
  }

}
