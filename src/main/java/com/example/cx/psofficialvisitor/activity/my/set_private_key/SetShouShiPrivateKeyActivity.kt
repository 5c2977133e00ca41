/*
 * Lets the user set a gesture unlock pattern by drawing it twice. Drawing events from the lock
 * pattern view reach patternListener, which compares each drawing with mChosenPattern and picks a
 * Status. updateStatus then sets the message text and colour and drives the view, the indicator,
 * storage and the result. mChosenPattern is the shared state: null means a first drawing is still
 * awaited, and non-null means the next drawing is a confirmation. The reset button sets it back to
 * null, while a matching confirmation stores the pattern, records gesture unlock as the
 * private-key mode and finishes with RESULT_OK.
 */
package com.example.cx.psofficialvisitor.activity.my.set_private_key

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.ACache
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivitySetShoushiPrivateKeyBinding
import com.example.cx.psofficialvisitor.databinding.LayoutBaseTitleBinding
import com.example.cx.psofficialvisitor.widget.lock.LockPatternUtil
import com.example.cx.psofficialvisitor.widget.lock.LockPatternView

class SetShouShiPrivateKeyActivity :BaseVbActivity<ActivitySetShoushiPrivateKeyBinding>(){
    //内容布局
    lateinit var  headerBinding: LayoutBaseTitleBinding
    /**
     * The first accepted drawing. It stays null until a drawing of at least 4 cells is completed,
     * and every later completion is compared with it.
     */
    private var mChosenPattern: List<LockPatternView.Cell>? = null
    /**
     * Milliseconds the red error pattern stays visible after a failed confirmation, before
     * postClearPatternRunnable clears it.
     */
    private val DELAYTIME: Long=600

    override fun getLayoutId(): Int = R.layout.activity_set_shoushi_private_key
    override fun afterCreate(savedInstanceState: Bundle?) {
        headerBinding = LayoutBaseTitleBinding.inflate(layoutInflater)
        //设置标题
        mViewBind.baseTitle.tvTitle.text="手势解锁"

        setListener()
    }
    private fun setListener() {
        mViewBind.baseTitle.rlBack.setOnClickListener {
            if (!FastDoubleClickUtil.isFastDoubleClick()){
                finish()
            }
        }
        mViewBind.lockPatternView.setOnPatternListener(patternListener)
        mViewBind.resetBtn.setOnClickListener {
            setResetAction();
        }
    }
    /**
     * 重设按钮点击事件
     */
    private fun setResetAction() {
        // Clearing the stored pattern makes the next drawing count as a new first drawing rather
        // than a confirmation.
        mChosenPattern = null
        mViewBind.lockPatterIndicator.setDefaultIndicator()
        updateStatus(Status.DEFAULT, null)
        mViewBind.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT)
    }
    private val patternListener: LockPatternView.OnPatternListener =
        object : LockPatternView.OnPatternListener {
            override fun onPatternStart() {
                //每次操作前，在子线程中发送的关于重置图案的延时操作，要清空
                mViewBind.lockPatternView.removePostClearPatternRunnable()
                //重置操作，恢复成初始状态
                mViewBind.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT)
            }

            // Decides the status from mChosenPattern and the cell count. For example, a first
            // drawing of 3 cells gives LESSERROR and stores nothing, while 5 cells gives CORRECT
            // and stores them. Once a pattern is stored, any length is accepted and only equality
            // matters.
            override fun onPatternComplete(pattern: List<LockPatternView.Cell>) {
                if(mChosenPattern == null && pattern.size >=4){
                    // Keeps its own copy, so the stored first pattern does not depend on the list
                    // object the view passes in.
                    mChosenPattern = ArrayList(pattern)
                    updateStatus(Status.CORRECT, pattern)
                }else if(mChosenPattern==null && pattern.size < 4){
                    updateStatus(Status.LESSERROR, pattern)
                }else if(mChosenPattern != null){
                    // Kotlin == on lists compares the size and each element in order using Cell's
                    // equals, so the same cells drawn in another order count as a mismatch.
                    if (mChosenPattern == pattern) {
                        updateStatus(Status.CONFIRMCORRECT, pattern)
                    } else {
                        updateStatus(Status.CONFIRMERROR, pattern)
                    }
                }

            }
        }

    /**
     * 手势操作的几种状态
     */
    private enum class Status( //noinspection UnusedDeclaration
        internal val strId: Int, //noinspection UnusedDeclaration
        internal val colorId: Int
    ) {
        //默认的状态，刚开始的时候（初始化状态）
        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5),

        //第一次记录成功
        CORRECT(R.string.create_gesture_correct, R.color.grey_a5a5a5),

        //连接的点数小于4（二次确认的时候就不考虑这种状态了）
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),

        //二次确认的时候图案不一致
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),

        //二次确认的时候图案一致
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.grey_a5a5a5);

    }
    /**
     * 根据用户操作的状态来更新界面
     *
     * @param status
     */
    private fun updateStatus(status: Status, pattern: List<LockPatternView.Cell>?) {
        // Text and colour come straight from the enum entry, so adding a Status needs both a
        // string and a colour resource.
        mViewBind.messageTv.setTextColor(resources.getColor(status.colorId))
        mViewBind.messageTv.text = getString(status.strId)
        when (status) {
            Status.DEFAULT ->                 //默认状态
                mViewBind.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT)
            Status.CORRECT -> {               // 选择成功
                // 第一次绘制成功更新指示器并重置图案
                // 等待二次确认
                updateLockPatternIndicator()
                mViewBind.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT)
            }
            Status.LESSERROR ->                 // 选择太短(小于4)
                // 不需要更新指示器
                // 所以点连接没完成之前是保持原样
                mViewBind.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT)
            Status.CONFIRMERROR -> {          // 二次确认错误
                //更新lockPatternView的状态
                // 当图案绘制完成后，外部触发函数
                // 这里设定为DELAYTIME毫秒后清除视图
                mViewBind.lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR)
                // Only this branch shows the ERROR mode and schedules a clear. onPatternStart
                // removes that pending clear if the user starts drawing again first.
                mViewBind.lockPatternView.postClearPatternRunnable(DELAYTIME)
            }
            // pattern is non-null here, because CONFIRMCORRECT is only produced in
            // onPatternComplete with the drawn list.
            Status.CONFIRMCORRECT -> {
                 //保存密码
                saveChosenPattern(pattern!!)
                // 二次确认成功需要更新lockPatternView外观
                // 设置手势，修改界面
                mViewBind.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT)
                //设置私钥解锁方式 2==手势解锁
                SharedPreferUtil.saveSharedValue("private_key", 2)
                // The result is set before finish, so a caller that used actionStartForResult
                // receives RESULT_OK only after a matching confirmation.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
    /**
     * 更新圆点指示器的选中状况
     */
    private fun updateLockPatternIndicator() {
        // The early return leaves the indicator unchanged when nothing is stored, and the local
        // copy gives setIndicator a non-null value.
        val mChosenPattern = mChosenPattern ?: return
        mViewBind.lockPatterIndicator.setIndicator(mChosenPattern)
    }
    /**
     * 保存密码
     * @param pattern
     */
    private fun saveChosenPattern(pattern: List<LockPatternView.Cell>) {
        // The drawn cells are converted by patternToHash, and that value, not the cell list, is
        // written. The lifetime passed is 365*24*60*60 = 31,536,000, the number of seconds in 365
        // days. Nothing is written if BaseActivity.aCache is null.
        val patternByte = LockPatternUtil.patternToHash(pattern)
        //这里使用一个ACache做本地持久化
        BaseActivity.aCache?.let { aCache: ACache? ->
            aCache!!.put(
                "privateKeyPassword",
                patternByte,
                (365 * 24 * 60 * 60).toInt()
            )
        }
    }
    object APIs {
        val ISCHECKED = "isChecked"
        /**
         * Puts isChecked into the intent under the ISCHECKED key and starts this screen for a
         * result with the caller's requestCode.
         */
        fun actionStartForResult(activity: Activity, isChecked: Boolean, requestCode: Int) {
            val intent = Intent(activity, SetShouShiPrivateKeyActivity::class.java)
            intent.putExtra(ISCHECKED, isChecked)
            activity.startActivityForResult(intent, requestCode)
        }
    }

}
