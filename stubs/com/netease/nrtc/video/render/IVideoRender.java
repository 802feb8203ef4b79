// Stand-in for the call SDK's IVideoRender (com.netease.nrtc, not served by any registry): a surface a video
// stream can be drawn on; the stand-in draws nothing.
package com.netease.nrtc.video.render;

public interface IVideoRender {
}
