/*
 * Builds a centered, non-cancelable permission dialog from a Builder holding the message, up to
 * three icon rows, button labels and the row and button counts. The constructor copies every
 * Builder value into the view binding once, then initView shows or hides rows and buttons by the
 * counts, and setListener wires the clicks. Left and right clicks go to an optional
 * MyAlertDialogClickListener, which may be set after construction because each click checks for
 * it.
 */
package com.example.cx.psofficialvisitor.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.databinding.DialogMypremissiondialogBinding

//自定义dialog
class MyPermissionDialog(context: Context, builder: Builder) : Dialog(context, R.style.MyDialog) {
    private lateinit var binding: DialogMypremissiondialogBinding
    /**
     * The values set in init are replaced by the Builder's; only 1 to 3 for itemNumber and 1 to 2
     * for buttonNumber change visibility.
     */
    var itemNumber = 0
    var buttonNumber = 0

    init {
        binding = DialogMypremissiondialogBinding.inflate(layoutInflater)
        itemNumber = 1
        buttonNumber = 2
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER) //设置window大小根据其内容的大小
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back presses cannot close the dialog, and no click handler here calls dismiss.
        setCancelable(false)
        itemNumber = builder.itemNumber!!
        buttonNumber = builder.buttonNumber!!
        binding.tvContent.text = builder.content
        binding.left.text = builder.left
        binding.right.text = builder.right
        binding.iv1.setImageResource(builder.imageId1)
        binding.tv1.text = builder.tv_title1
        binding.tvDetail1.text = builder.tv_detail1
        binding.iv2.setImageResource(builder.imageId2)
        binding.tv2.text = builder.tv_title2
        binding.tvDetail2.text = builder.tv_detail2
        binding.iv3.setImageResource(builder.imageId3)
        binding.tv3.text = builder.tv_title3
        binding.tvDetail3.text = builder.tv_detail3
        // Runs after the counts are copied from the builder, because it reads itemNumber and
        // buttonNumber.
        initView()
        setListener()
    }

    fun initView() {
        // Row 1 is never hidden; for example itemNumber 2 shows rows 1 and 2 and removes row 3,
        // and a value outside 1 to 3 leaves the inflated visibility.
        when (itemNumber) {
            1 -> {
                binding.contentgroup2.visibility = View.GONE
                binding.contentgroup3.visibility = View.GONE
            }
            2 -> {
                binding.contentgroup2.visibility = View.VISIBLE
                binding.contentgroup3.visibility = View.GONE
            }
            3 -> {
                binding.contentgroup2.visibility = View.VISIBLE
                binding.contentgroup3.visibility = View.VISIBLE
            }

        }
        // buttonNumber 1 swaps the left/right pair for the single button, 2 does the reverse, and
        // other values leave the layout as inflated.
        when (buttonNumber) {
            1 -> {
                binding.left.visibility = View.GONE
                binding.right.visibility = View.GONE
                binding.button.visibility = View.VISIBLE
            }
            2 -> {
                binding.left.visibility = View.VISIBLE
                binding.right.visibility = View.VISIBLE
                binding.button.visibility = View.GONE
            }
        }
    }

    fun setListener() {
        binding.left.setOnClickListener {
            // Without a listener set, a click does nothing instead of throwing on the
            // uninitialized lateinit property.
            if (::myAlertDailogClickListener.isInitialized) {
                myAlertDailogClickListener.onLeftOnclick()
            }
        }
        binding.right.setOnClickListener {
            if (::myAlertDailogClickListener.isInitialized) {
                myAlertDailogClickListener.onRightOnclick()
            }
        }
        binding.button.setOnClickListener {
        }
    }

    /**
     * May be set before or after show; it is only read when a button is clicked.
     */
    lateinit var myAlertDailogClickListener: MyAlertDialogClickListener
    fun setMyAlertDialogClickListener(myAlertDailogClickListener: MyAlertDialogClickListener) {
        this.myAlertDailogClickListener = myAlertDailogClickListener
    }

    interface MyAlertDialogClickListener {
        fun onLeftOnclick()
        fun onRightOnclick()
        fun onClickListener()//单按钮
    }

    class Builder {
        var imageId1 = 0
        var imageId2 = 0
        var imageId3 = 0
        var content = ""
        var tv_title1 = ""
        var tv_title2 = ""
        var tv_title3 = ""
        var tv_detail1 = ""
        var tv_detail2 = ""
        var tv_detail3 = ""
        /**
         * With no setter called, the dialog has one item row and two buttons.
         */
        var itemNumber = 1//item的个数
        var buttonNumber = 2//按钮个数
        var left = "以后再说"
        var right = "允许"
        /**
         * Each setter stores its value and returns this Builder so calls can be chained; values
         * are read only when builder() creates the dialog.
         */
        fun setDialogContent(conTent: String): Builder {
            content = conTent
            return this
        }

        //item的个数
        fun setDialogItemNumber(itemNumber: Int): Builder {
            this.itemNumber = itemNumber
            return this
        }

        fun setDialogItemOne(imageId: Int, title: String, detail: String): Builder {
            imageId1 = imageId
            tv_title1 = title
            tv_detail1 = detail
            return this
        }

        fun setDialogItemTwo(imageId: Int, title: String, detail: String): Builder {
            imageId2 = imageId
            tv_title2 = title
            tv_detail2 = detail
            return this
        }

        fun setDialogItemThree(imageId: Int, title: String, detail: String): Builder {
            imageId3 = imageId
            tv_title3 = title
            tv_detail3 = detail
            return this
        }

        //按钮的个数
        fun setDialogButtonNumber(buttonNumber: Int): Builder {
            this.buttonNumber = buttonNumber
            return this
        }

        fun setDialogLeft(left: String): Builder {
            this.left = left!!
            return this
        }

        fun setDialogRight(right: String): Builder {
            this.right = right!!
            return this
        }

        /**
         * The dialog reads every field in its init block, so Builder changes after this call do
         * not reach it, and each call creates a new dialog.
         */
        fun builder(context: Context): MyPermissionDialog {
            return MyPermissionDialog(context, this)
        }
    }
}
