/*
 * Order list fragment set apart from its siblings only by a type override of 0.
 */
package com.example.cx.psofficialvisitor.fragment.mine.myorder

import android.os.Bundle

class OrderingFragment : BaseMyOrderFragment() {
    override var type = 0


    companion object {
        /***
         * 获取Fragment的实例
         * @return
         */
        fun newInstance(): OrderingFragment {
            // Nothing goes into the bundle, so every instance starts out the same.
            val bundle = Bundle()
            val fragment = OrderingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
