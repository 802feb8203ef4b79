/*
 * Provides view extension helpers for Glide image loading, tap filtering, RecyclerView item
 * positions, ViewPager page selection, list layout setup, view-to-Bitmap rendering, LayoutParams
 * and EditText callbacks. The filtering paths in click and setViewClick read and write the same
 * ViewConstant.clickId and clickTime as the ViewClickListener classes, so a tap accepted by any of
 * them resets the state that all of them check.
 */
@file:JvmName("ViewExtendFunKt")

package com.zalrorel.winkchat.utils.extend

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zalrorel.winkchat.R
import com.lt.ltviews.lt_recyclerview.LtAdapter

/**
 * 填充布局
 */
fun ViewGroup.inflate(@LayoutRes id: Int) = LayoutInflater.from(context).inflate(id,this, false)!!

/**
 * 加载图片
 * */
fun ImageView.loadUrl(url: String?,@DrawableRes errorImgId: Int = R.drawable.nim_default_img_failed,isCenter: Boolean = false): ImageView{
    // Shows errorImgId on failure, caches with DiskCacheStrategy.ALL and skips the fade;
    // centerCrop is added to the same options only when isCenter is true.
    Glide.with(context)
        .load(url)
        .apply(RequestOptions()
            .error(errorImgId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate().apply { if(isCenter) centerCrop() }
        )
        .into(this)
    return this
}

/**
 * 加载国旗
 * */
fun ImageView.loadGq(gq: String?): ImageView{
    // Sizes are in dp: at density 2.0 the corner radius is 8 px and the target size is 80 x 60 px.
    val density = resources.displayMetrics.density
    Glide.with(context)
        .load("file:///android_asset/countryflags/$gq.png")
        .apply(RequestOptions.bitmapTransform(RoundedCorners((4 * density).toInt()))
            .override((40 * density).toInt(),(30 * density).toInt())
            .error(R.drawable.nim_default_img_failed)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
        )
        .into(this)
    return this
}

/**
 * 带防止快速点击的的监听
 * */
fun View.click(time: Int = ViewConstant.VIEW_CLICK_INTERVAL_TIME,click: (View)-> Unit){
    setOnClickListener{
        // A tap passes when its id differs from the last accepted id or more than time ms have
        // passed; with time 500, same-id taps at 1000 and 1300 ms let only the first through.
        if (ViewConstant.clickId != id || System.currentTimeMillis() - ViewConstant.clickTime > time) {
            ViewConstant.clickTime = System.currentTimeMillis()
            ViewConstant.clickId = id
            click(it)
        }
    }
}

/**
 * 通用的 ViewHolder 点击添加防快速按击的功能
 * */
fun RecyclerView.Adapter<*>.setViewClick(holder: RecyclerView.ViewHolder,view: View = holder.itemView,isTheClick: Boolean = false,click: (Int)->Unit){
    // An existing listener is kept, so calling this on every bind installs one listener per view
    // and later click lambdas are ignored.
    if (view.hasOnClickListeners()) return
    // Only with isTheClick is the shared filter applied, using VIEW_CLICK_INTERVAL_TIME; otherwise
    // every tap with a valid position is reported.
    if(isTheClick) view.setOnClickListener{
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
        if (ViewConstant.clickId != view.id || System.currentTimeMillis() - ViewConstant.clickTime > ViewConstant.VIEW_CLICK_INTERVAL_TIME) {
            ViewConstant.clickTime = System.currentTimeMillis()
            ViewConstant.clickId = view.id
            // The position is read at tap time, so changes since binding are reflected; an
            // LtAdapter with 1 header maps position 4 to 3.
            click(if(this@setViewClick is LtAdapter) holder.adapterPosition - this@setViewClick.headListSize else holder.adapterPosition) // 未加载的条目所以需要进行处理来到真正的角标
        }
    } else view.setOnClickListener{ if (holder.adapterPosition != RecyclerView.NO_POSITION) click(if(this@setViewClick is LtAdapter) holder.adapterPosition - this@setViewClick.headListSize else holder.adapterPosition) } // 未加载的条目所以需要进行处理来到真正的角标
}

/**
 * ViewPager 滑动监听
 * */
fun ViewPager.addPageListener(listener: (Int) -> Unit) {
    // Only onPageSelected is forwarded; scroll progress and state changes are ignored.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            listener(position)
        }
    })
}

/**
 * 设置recycleView为list或grid显示
 * @param lineNum     列数，默认为1，为1时使用LinearLayoutManager
 * @param orientation 方向，默认为垂直的
 *
 * */
fun <T: RecyclerView.Adapter<*>> RecyclerView.setOrientationAdapter(adapter: T, @IntRange(from = 1) lineNum: Int = 1, orientation: Int = OrientationHelper.VERTICAL): T {
    // lineNum 1 gives a LinearLayoutManager and any other value a GridLayoutManager with that many
    // spans, such as 3 columns; orientation is set on either.
    if(lineNum == 1) (LinearLayoutManager(context)).apply { this.orientation = orientation }.let { layoutManager = it }
    else (GridLayoutManager(context,lineNum)).apply { this.orientation = orientation }.let { layoutManager = it }
    this.adapter = adapter
    return adapter
}

/**
 * view 转 bitmap
 * */
fun View.toBitmap(): Bitmap{
    // A view that has not been measured yet has zero size and is rejected here.
    if (measuredWidth == 0 || measuredHeight == 0) throw RuntimeException("调用该方法时，请确保View已经测量完毕，如果宽高为0，则抛出异常以提醒！")
    val bitmap: Bitmap
    if (this is RecyclerView){
        // The list is scrolled to the top and measured with an unspecified height, so the bitmap
        // takes the height the list asks for instead of its visible height.
        this.scrollToPosition(0)
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // RGB_565 has no alpha, so the background or a white fill is drawn first.
        bitmap = Bitmap.createBitmap(width, measuredHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        if (background != null) {
            background.setBounds(0, 0, width, measuredHeight)
            background.draw(canvas)
        } else canvas.drawColor(Color.WHITE)
        draw(canvas)
        // Measures again after drawing, with the laid-out height as the upper bound.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
    }else {
        bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        if (background != null) {
            background.setBounds(0, 0, getWidth(), measuredHeight)
            background.draw(canvas)
        } else canvas.drawColor(Color.WHITE)
        draw(canvas)
    }
    return bitmap
}

/**
 * 设置 layoutParams
 * */
fun<LP: ViewGroup.LayoutParams, V: View> V.setLp(lp: LP,init: (V, LP) -> Unit = { _, _ -> }): V {
    // init runs before the assignment, so it can still change the fields of lp with the view at
    // hand.
    init(this, lp)

    layoutParams = lp
    return this
}

fun EditText?.enter(imeOptions: Int = EditorInfo.IME_ACTION_SEARCH, inputListener: ((String) -> Unit)? = null, onEnter: ((String) -> Unit)? = null){
    // A null receiver does nothing.
    val editText = this ?: return
    if(onEnter != null) {
        // 当手机触发Enter的回调
        editText.setSingleLine()
        editText.imeOptions = imeOptions  //设置软键盘回车键的动作
        // Calls onEnter only on key-up of Enter and returns false, so the event is not consumed.
        editText.setOnKeyListener { _, keyCode, event->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) onEnter(editText.getValue())
            false
        }
    }
    if(inputListener != null){
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reports the full current text after every change.
                inputListener("$s")
            }
        })
    }
}
