// Stand-in for the call SDK's AVChatSurfaceViewRenderer (not served by any registry): a plain SurfaceView;
// nothing is drawn on it.
package com.netease.nimlib.sdk.avchat.video;

import android.content.Context;
import android.view.SurfaceView;

import com.netease.nrtc.video.render.IVideoRender;

public class AVChatSurfaceViewRenderer extends SurfaceView implements IVideoRender {
    public AVChatSurfaceViewRenderer(Context context) {
        super(context);
    }
}
