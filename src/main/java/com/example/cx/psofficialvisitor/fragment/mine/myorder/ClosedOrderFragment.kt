/*
 * Order list fragment that differs from the sibling order fragments only by setting type to 3.
 */
package com.example.cx.psofficialvisitor.fragment.mine.myorder

import android.os.Bundle

class ClosedOrderFragment : BaseMyOrderFragment() {
    override var type = 3


    companion object {
        /***
         * 获取Fragment的实例
         * @return
         */
        fun newInstance(): ClosedOrderFragment {
            // The bundle is attached but holds no values.
            val bundle = Bundle()
            val fragment = ClosedOrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
