/*
 * Keeps one RadioButton checked across the group, including buttons nested one level inside
 * LinearLayout children. addView wires touch handlers onto nested buttons as their container is
 * added, each touch runs checkRadioButton to uncheck the rest, and the stored listener is called
 * directly.
 */
package com.example.cx.psofficialvisitor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 *支持嵌套在LinearLayout中的RadioButton单选
 *
 */
class MyRadioGroup : RadioGroup {
    private var mOnCheckedChangeListener: RadioGroup.OnCheckedChangeListener? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Stored here and not passed to super, so only the touch handlers below report changes.
     */
    override fun setOnCheckedChangeListener(listener: RadioGroup.OnCheckedChangeListener) {
        mOnCheckedChangeListener = listener
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {

        // Only buttons already inside the LinearLayout when it is added get a handler; buttons
        // added to it later are not wired.
        if (child is LinearLayout) {
            val childCount = child.childCount

            for (i in 0 until childCount) {
                val radioButton = child.getChildAt(i)

                if (radioButton is RadioButton) {
                    radioButton.setOnTouchListener { v, event ->
                        val finalRadioButton = radioButton as RadioButton

                        finalRadioButton.isChecked = true

                        checkRadioButton(finalRadioButton)

                        mOnCheckedChangeListener?.onCheckedChanged(this, finalRadioButton.id)

                        // Consuming the event keeps the button's own click toggling from running,
                        // since checking is done by hand above.
                        true
                    }
                }
            }
        }

        super.addView(child, index, params)
    }

    //把没有选中的置为false
    private fun checkRadioButton(radioButton: RadioButton) {
        val childCount = childCount

        // Searches direct children and one nested LinearLayout level, matching what addView wires.
        for (i in 0 until childCount) {
            val radioButton1 = getChildAt(i)

            if (radioButton1 is RadioButton) {
                if (radioButton1 != radioButton) {
                    radioButton1.isChecked = false
                }
            } else if (radioButton1 is LinearLayout) {
                val childCount1 = radioButton1.childCount

                for (j in 0 until childCount1) {
                    val radioButton2 = radioButton1.getChildAt(j)

                    if (radioButton2 is RadioButton && radioButton2 != radioButton) {
                        radioButton2.isChecked = false
                    }
                }
            }
        }

    }
}
