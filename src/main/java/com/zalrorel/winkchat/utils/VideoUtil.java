package com.zalrorel.winkchat.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import com.zalrorel.winkchat.R;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * 短视频工具：截取封面、时长、裁剪、压缩、下载
 */
public class VideoUtil {

    private static final String TAG = "VideoUtil";

    // 压缩后的视频码率
    private static final int MIN_VIDEO_BIT_RATE = 1500 * 1000;
    private static final long CODEC_TIMEOUT_US = 10000;

    public interface CutVideoCallback {
        void complete(String path);
    }

    /**
     * 视频第一帧
     */
    public static Bitmap shotThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            Log.e(TAG, "shotThumbnail:" + e.getMessage());
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 视频时长（毫秒），读取失败为 0
     */
    public static Long getMediaLength(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (Exception e) {
            Log.e(TAG, "getMediaLength:" + e.getMessage());
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 截取 [fromMs, toMs) 这一段（不重新编码），完成后在主线程回调新文件路径；失败时回调原文件路径
     */
    public static void cutVideo(final Activity activity, final String path, final int fromMs, final int toMs, final CutVideoCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File out = outFile(activity, "cut");
                String result = path;
                try {
                    remux(path, out.getAbsolutePath(), fromMs * 1000L, toMs * 1000L);
                    result = out.getAbsolutePath();
                } catch (Exception e) {
                    Log.e(TAG, "cutVideo:" + e.getMessage());
                }
                postResult(activity, callback, result);
            }
        }).start();
    }

    /**
     * 以较低码率重新编码视频（音频原样保留），完成后在主线程回调新文件路径；失败时回调原文件路径
     */
    public static void minVideo(final Activity activity, final String path, final CutVideoCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File out = outFile(activity, "min");
                String result = path;
                try {
                    transcode(path, out.getAbsolutePath());
                    result = out.getAbsolutePath();
                } catch (Exception e) {
                    Log.e(TAG, "minVideo:" + e.getMessage());
                }
                postResult(activity, callback, result);
            }
        }).start();
    }

    /**
     * 用系统下载器把视频保存到 Movies 目录
     */
    public static void down(Context context, String url) {
        try {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES,
                    "winkchat_" + System.currentTimeMillis() + ".mp4");
            manager.enqueue(request);
            Toast.makeText(context, R.string.video_saving, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "down:" + e.getMessage());
            Toast.makeText(context, R.string.video_save_fail, Toast.LENGTH_SHORT).show();
        }
    }

    private static File outFile(Context context, String tag) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, "video_" + tag + "_" + System.currentTimeMillis() + ".mp4");
    }

    private static void postResult(Activity activity, final CutVideoCallback callback, final String path) {
        if (callback == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.complete(path);
            }
        });
    }

    private static int rotationOf(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return rotation == null ? 0 : Integer.parseInt(rotation);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 复制各轨道中 [startUs, endUs) 的样本到新文件
     */
    private static void remux(String src, String dst, long startUs, long endUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(src);
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.setOrientationHint(rotationOf(src));
            int trackCount = extractor.getTrackCount();
            int[] trackMap = new int[trackCount];
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                } else {
                    trackMap[i] = -1;
                }
            }
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                long time = extractor.getSampleTime();
                int track = extractor.getSampleTrackIndex();
                if (time >= endUs) {
                    extractor.unselectTrack(track);
                    extractor.advance();
                    continue;
                }
                if (trackMap[track] >= 0) {
                    info.offset = 0;
                    info.size = size;
                    info.presentationTimeUs = Math.max(0, time - startUs);
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(trackMap[track], buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    /**
     * 视频轨经解码器直接渲染到编码器的输入 Surface，以较低码率重新编码；音频轨原样复制
     */
    private static void transcode(String src, String dst) throws Exception {
        MediaExtractor videoExtractor = new MediaExtractor();
        MediaExtractor audioExtractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        Surface inputSurface = null;
        MediaMuxer muxer = null;
        try {
            videoExtractor.setDataSource(src);
            audioExtractor.setDataSource(src);
            int videoTrack = -1;
            int audioTrack = -1;
            for (int i = 0; i < videoExtractor.getTrackCount(); i++) {
                String mime = videoExtractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime == null) {
                    continue;
                }
                if (videoTrack < 0 && mime.startsWith("video/")) {
                    videoTrack = i;
                } else if (audioTrack < 0 && mime.startsWith("audio/")) {
                    audioTrack = i;
                }
            }
            if (videoTrack < 0) {
                throw new IllegalStateException("no video track");
            }
            MediaFormat inFormat = videoExtractor.getTrackFormat(videoTrack);
            videoExtractor.selectTrack(videoTrack);
            int width = inFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = inFormat.getInteger(MediaFormat.KEY_HEIGHT);

            MediaFormat outFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            outFormat.setInteger(MediaFormat.KEY_BIT_RATE, MIN_VIDEO_BIT_RATE);
            outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
            outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = encoder.createInputSurface();
            encoder.start();

            decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inFormat, inputSurface, null, 0);
            decoder.start();

            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.setOrientationHint(rotationOf(src));
            int muxAudioTrack = -1;
            if (audioTrack >= 0) {
                audioExtractor.selectTrack(audioTrack);
                muxAudioTrack = muxer.addTrack(audioExtractor.getTrackFormat(audioTrack));
            }
            int muxVideoTrack = -1;
            boolean muxerStarted = false;

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean decoderDone = false;
            boolean encoderDone = false;
            while (!encoderDone) {
                if (!inputDone) {
                    int inIndex = decoder.dequeueInputBuffer(CODEC_TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer inBuffer = decoder.getInputBuffer(inIndex);
                        int size = videoExtractor.readSampleData(inBuffer, 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(inIndex, 0, size, videoExtractor.getSampleTime(), 0);
                            videoExtractor.advance();
                        }
                    }
                }
                if (!decoderDone) {
                    int outIndex = decoder.dequeueOutputBuffer(info, CODEC_TIMEOUT_US);
                    if (outIndex >= 0) {
                        boolean render = info.size != 0;
                        decoder.releaseOutputBuffer(outIndex, render);
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            encoder.signalEndOfInputStream();
                            decoderDone = true;
                        }
                    }
                }
                int encIndex = encoder.dequeueOutputBuffer(info, CODEC_TIMEOUT_US);
                if (encIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxVideoTrack = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                } else if (encIndex >= 0) {
                    ByteBuffer encoded = encoder.getOutputBuffer(encIndex);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        info.size = 0;
                    }
                    if (info.size != 0 && muxerStarted && encoded != null) {
                        encoded.position(info.offset);
                        encoded.limit(info.offset + info.size);
                        muxer.writeSampleData(muxVideoTrack, encoded, info);
                    }
                    encoder.releaseOutputBuffer(encIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        encoderDone = true;
                    }
                }
            }

            if (muxAudioTrack >= 0 && muxerStarted) {
                ByteBuffer buffer = ByteBuffer.allocate(256 * 1024);
                while (true) {
                    int size = audioExtractor.readSampleData(buffer, 0);
                    if (size < 0) {
                        break;
                    }
                    info.offset = 0;
                    info.size = size;
                    info.presentationTimeUs = audioExtractor.getSampleTime();
                    info.flags = 0;
                    muxer.writeSampleData(muxAudioTrack, buffer, info);
                    audioExtractor.advance();
                }
            }
            if (!muxerStarted) {
                throw new IllegalStateException("no encoded video");
            }
            muxer.stop();
        } finally {
            videoExtractor.release();
            audioExtractor.release();
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (inputSurface != null) {
                inputSurface.release();
            }
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
