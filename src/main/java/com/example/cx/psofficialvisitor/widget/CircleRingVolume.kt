/*
 * Draws a centred child view surrounded by concentric coloured rings, and setLevel sets how many
 * rings there are. onLayout stores the child's measured width as the innermost radius, along with
 * the view centre. onDraw then strokes mNum full circles around that centre, each one further out
 * by the ring width plus the spacing, and colours each ring from the colour array by its index.
 * Without setWillNotDraw(false) this FrameLayout would skip onDraw, and no rings would appear.
 */
package com.example.cx.psofficialvisitor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import com.example.cx.psofficialvisitor.R

class CircleRingVolume @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
                                                 defStyle: Int = 0)
    : FrameLayout(context, attributeSet, defStyle) {
    //圆环宽度 左侧
    private var mRingWidth = 0f
    //圆环之间的间隔
    private val mRingSpace = 10
    //画笔
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //矩形
    private var mRectF: RectF? = null

    private var mColor = arrayOf<Int>(R.color.volume_1,
            R.color.volume_2, R.color.volume_3, R.color.volume_4, R.color.volume_5,
            R.color.volume_6, R.color.volume_7)
    private var mViewWidth: Int = 0
    private var mViewHeight: Int = 0
    private var mViewCenterY: Int = 0
    private var mViewCenterX: Int = 0
    private var mOffset: Float = 0f
    private var mNum: Int = 1
    /**
     * 中间的view
     */
    private val centerView = View.inflate(context, R.layout.layout_icon_voice_center, null)
    /**
     * 圆环最小半径
     */
    private var mMinRadio: Int = 0
    private var mMinCircleColor: Int = 0
    private var mMaxCircleColor: Int = 0
    /**
     * 正常状态圆环颜色
     */
    private var mRingNormalColor: Int = 0

    init {
        addView(centerView, FrameLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        })
        mRingWidth = 5f

        //onDraw
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The child's full width, not half of it, serves as the innermost radius, so the first
        // ring sits a whole child-width from the centre.
        mMinRadio = centerView.measuredWidth
        mViewWidth = measuredWidth
        mViewHeight = measuredHeight
        mViewCenterX = mViewWidth / 2
        mViewCenterY = mViewHeight / 2
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mRingWidth
        for (index in 0 until mNum) {
            // Ring i has radius minRadius + width/2 + (space + width) * i. With a 40 px child,
            // ring width 5 and index 2, that is 40 + 2.5 + 20 + 10 = 72.5. The half width keeps
            // the stroke's inner edge outside the previous ring.
            mOffset = mMinRadio.toFloat() + mRingWidth / 2 + mRingSpace * index + mRingWidth * index
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mPaint.color = resources.getColor(mColor[index], null)
            } else {
                mPaint.color = resources.getColor(mColor[index])
            }

            mRectF = RectF((mViewCenterX - mOffset), (mViewCenterY - mOffset),
                    (mViewCenterX + mOffset), (mViewCenterY + (mOffset)))
            canvas?.drawArc(mRectF!!, 0f, 360f, false, mPaint)
        }

    }

    /**
     * num must lie between 0 and the colour array size of 7, because onDraw reads mColor[index]
     * for every ring up to num. invalidate schedules the redraw.
     */
    fun setLevel(num: Int) {
        mNum = num
        invalidate()
    }
}
