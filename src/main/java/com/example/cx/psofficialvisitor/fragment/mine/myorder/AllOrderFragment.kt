/*
 * Order list fragment that differs from the sibling order fragments only in the value it gives
 * type.
 */
package com.example.cx.psofficialvisitor.fragment.mine.myorder

import android.os.Bundle

class AllOrderFragment : BaseMyOrderFragment() {
    override var type = -1

    companion object {
        /***
         * 获取Fragment的实例
         * @return
         */
        fun newInstance(): AllOrderFragment {
            // The bundle stays empty, so type comes from the override and not from the arguments.
            val bundle = Bundle()
            val fragment = AllOrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
