package com.zalrorel.winkchat.view.iwidget.face;

/**
 * 拍摄按钮的事件：点击拍照，长按开始录制，松开停止录制（按钮本身见 ActionButton）
 */
public class RecordBtn {

    public interface OnRecordListener {
        void takePic();

        void startRecord();

        void stopRecord();
    }
}
