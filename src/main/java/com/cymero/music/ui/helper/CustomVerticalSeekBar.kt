/*
 * Turns a horizontal SeekBar vertical by swapping width and height for measuring and sizing,
 * rotating the canvas before drawing, and mapping touches along the y axis to progress, with 0 at
 * the bottom. Touch handling is done here instead of by the superclass, so onTouchEvent calls the
 * stored listener's start and stop callbacks itself.
 */
package com.cymero.music.ui.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A SeekBar drawn and dragged bottom to top, for the equalizer bands.
 */
class CustomVerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The arguments are passed swapped so the superclass lays out its track along the view's
        // height.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // After the -90 degree rotation the track would be drawn above the view; shifting by
        // -height in the rotated frame brings it back into the visible area.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        onSizeChanged(width, height, 0, 0)
    }

    private var listener: OnSeekBarChangeListener? = null

    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        listener = l
        super.setOnSeekBarChangeListener(l)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        if (event.action == MotionEvent.ACTION_DOWN) listener?.onStartTrackingTouch(this)
        if (event.action != MotionEvent.ACTION_CANCEL) {
            // Clamped to 1 so a view with no room inside its padding doesn't divide by zero.
            val usable = (height - paddingTop - paddingBottom).coerceAtLeast(1)
            // Example: height 200, padding 10 on each side, touch at y 110 gives (200 - 10 - 110)
            // / 180 ≈ 0.44, so with max 100 progress is 44; touches beyond either end clamp to 0
            // or max.
            progress = (((height - paddingBottom - event.y) / usable).coerceIn(0f, 1f) * max).toInt()
        }
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            listener?.onStopTrackingTouch(this)
        }
        return true
    }
}
