package com.zalrorel.winkchat.view;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.module.chat.call.VideoChatExtras;

/**
 * 预览刚录制/选择的短视频（循环播放）；确认后把文件路径以结果码 258 返回给拍摄界面上传
 */
public class ShowVideoActivity extends BaseActivity {

    private VideoView videoView;
    private String filePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_video;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        filePath = uri == null ? null : uri.getPath();
        if (filePath == null) {
            Toast.makeText(this, getString(R.string.uploadFail), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        videoView = findViewById(R.id.show_video_view);
        videoView.setVideoURI(uri);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                videoView.start();
            }
        });

        // 重拍：不返回文件
        findViewById(R.id.show_video_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 使用该视频：返回文件路径
        findViewById(R.id.show_video_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(VideoChatExtras.MATCH_VIDEO_FILE_PATH, filePath);
                setResult(VideoChatExtras.MATCH_UPLOAD_VIDEO_RESULTCODE, data);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
