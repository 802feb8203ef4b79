/*
 * Circular capture button: a tap asks the listener for a photo, while a long press starts
 * recording, enlarges the button and shrinks its inner disc, and lifting the finger stops
 * recording. Progress comes in through setSecond, which stores the elapsed time (capped at max)
 * and triggers a redraw. The redraw paints an arc around the button in proportion to mSecond over
 * max. isRecording links the long-click and touch listeners, so a release only ends a recording
 * that a long press started.
 */
package com.zalrorel.winkchat.view.iwidget.face

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.utils.extend.toColor
import com.zalrorel.winkchat.utils.extend.toDimen

class ActionButton : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewTop = ImageView(context).apply {
            setBackgroundResource(R.drawable.shape_white_50)
        }
        // 布局参数
        addView(viewTop, FrameLayout.LayoutParams(dp34, dp34).apply {
            this.gravity = Gravity.CENTER
        })
        // 背景参数
        setBackgroundResource(R.drawable.shape_white50_50)
        layoutParams = ViewGroup.LayoutParams(dp50, dp50)

        // 点击事件
        setOnClickListener {
            listener?.takePic()
        }

        // Returning true consumes the long press, so the click listener does not also fire on
        // release.
        setOnLongClickListener {
            isRecording = true
            listener?.startRecord()
            ObjectAnimator.ofFloat(this@ActionButton, "scaleX", 1f, 1.4f).setDuration(100).start()
            ObjectAnimator.ofFloat(this@ActionButton, "scaleY", 1f, 1.4f).setDuration(100).start()
            ObjectAnimator.ofFloat(viewTop, "scaleX", 1f, 0.7647f).setDuration(100).start()
            ObjectAnimator.ofFloat(viewTop, "scaleY", 1f, 0.7647f).setDuration(100).start()
            setSecond(0)
            true
        }
        // Returning false leaves the event unconsumed, so the platform's own click and long-click
        // detection still runs. Release or cancel only undoes the long-press state when
        // isRecording is set.
        setOnTouchListener { _, event ->
            if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && isRecording) {
                isRecording = false
                listener?.stopRecord()
                ObjectAnimator.ofFloat(this@ActionButton, "scaleX", 1.4f, 1f).setDuration(100).start()
                ObjectAnimator.ofFloat(this@ActionButton, "scaleY", 1.4f, 1f).setDuration(100).start()
                ObjectAnimator.ofFloat(viewTop, "scaleX", 0.7647f, 1f).setDuration(100).start()
                ObjectAnimator.ofFloat(viewTop, "scaleY", 0.7647f, 1f).setDuration(100).start()
                // Resetting progress to zero hides the arc, because onDraw skips drawing when
                // mSecond is 0.
                setSecond(0)
            }
            return@setOnTouchListener false
        }
    }

    private var centerWidth: Int = 0
    private var centerHeight: Int = 0
    private var rectf: RectF? = null
    private val dp50 by lazy { toDimen(R.dimen.dp50).toInt()}
    private val dp34 by lazy { toDimen(R.dimen.dp34).toInt()}
    private val dp20 by lazy { toDimen(R.dimen.dp20)}
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = toColor(R.color.color_393383)
            strokeWidth = toDimen(R.dimen.dp2)
        }
    }

    /** 最大录制长度 **/
    var max = 10000L
    /** 当前录制时长 **/
    private var mSecond: Long = 0
    /** 是否正在录制 **/
    private var isRecording = false
    private var listener: RecordBtn.OnRecordListener? = null
    private lateinit var viewTop: View

    /**
     * The arc bounds are computed only once, on the first layout. They form a square of half-side
     * dp20 around the view's centre.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (rectf == null) {
            centerWidth = measuredWidth / 2
            centerHeight = measuredHeight / 2
            rectf = RectF(
                centerWidth - dp20,
                centerHeight - dp20,
                centerWidth + dp20,
                centerHeight + dp20
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mSecond != 0L) {
            // Rotating the canvas by -90° moves the arc's zero angle from three o'clock to twelve
            // o'clock, so progress grows clockwise from the top.
            canvas?.rotate(-90f, centerWidth.toFloat(), centerHeight.toFloat())
            // The sweep is the fraction of max elapsed times 360. For example, mSecond 2500 with
            // max 10000 gives a 90° arc.
            canvas?.drawArc(rectf!!, 0f, mSecond.toFloat() / max * 360, false, paint)
        }
    }

    fun setOnRecordListener(listener: RecordBtn.OnRecordListener) {
        this.listener = listener
    }

    /**
     * postInvalidate lets this be called off the UI thread.
     */
    @Synchronized
    fun setSecond(second: Long) {
        // Values above max are clamped to max, which keeps the sweep at most 360°, and the
        // listener is told to stop recording.
        if (second > max) {
            listener?.stopRecord()
            mSecond = max
        } else {
            mSecond = second
        }
        postInvalidate()
    }
}
