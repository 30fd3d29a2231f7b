/*
 * Plays one video file, given by path, in the layout's video view with the platform
 * MediaController as its control bar. Playback pauses when the screen leaves the foreground and is
 * released on destroy.
 */
package com.velnovex.zuji.activities.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;

import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityVideoPlayBinding;

/**
 * 播放相册中的视频（系统 VideoView，带播放控制条）
 */
public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding> {

    /**
     * Same start pattern as the picture viewer: NEW_TASK only when the context is not an Activity.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("intent_video_play_path", path);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.black, false);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(binding.gsyVideo);
        binding.gsyVideo.setMediaController(controller);
        // Returning true marks the error as handled, so the only feedback is this toast.
        binding.gsyVideo.setOnErrorListener((mp, what, extra) -> {
            ToastUtils.showShort("视频无法播放");
            return true;
        });
        binding.gsyVideo.setVideoPath(getIntent().getStringExtra("intent_video_play_path"));
        // Called right after setVideoPath; the view begins playing once the file is prepared.
        binding.gsyVideo.start();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here is not undone in onResume, so the user restarts playback with the
        // controller.
        binding.gsyVideo.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.gsyVideo.stopPlayback();
    }
}
