/*
 * Plays bundled raw sounds through one lazily created shared instance, gating the message tone and
 * the call ringtone on the cached user's notify settings. One-shot sounds release their own
 * MediaPlayer on completion, while the call ringtone loops and its player is kept so stopCallAudio
 * can stop and release it.
 */
package com.zalrorel.winkchat.utils

import android.media.MediaPlayer
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.view.BaseApplication

class MP3Player private constructor() {

    // 呼叫式铃声
    private var mCallMediaPlayer: MediaPlayer? = null

    companion object {
        private val player by lazy { MP3Player() }

        @JvmStatic
        fun getInstance(): MP3Player = player

        @JvmStatic
        fun stop(mp: MediaPlayer?) {
            mp?.stop()
            mp?.release()
        }
    }



    fun playMessageAudio() {
        // 消息提示音
        if (UserInfoCache.init().user?.result?.notify_setting?.isMsg == true){
            play(R.raw.message_audio)
        }

    }

    fun playCallAudio() {
        // 语音通话助手铃声
        stopCallAudio()

        mCallMediaPlayer = if (UserInfoCache.init().user?.result?.notify_setting?.isCall == true) {
            play(R.raw.call_audio, true)
        }else{
            null
        }
    }

    fun stopCallAudio() {
        stop(mCallMediaPlayer)
        mCallMediaPlayer = null
    }

    /**
     * 播放音频
     * @param fileId    raw目录下的id
     * */
    fun play(fileId: Int,isLoop:Boolean = false): MediaPlayer {
        val mp: MediaPlayer = MediaPlayer.create(BaseApplication.getApp(),fileId)
        mp.start()
        mp.setOnCompletionListener { if (isLoop)it.start() else it.release() }
        return mp
    }
}
