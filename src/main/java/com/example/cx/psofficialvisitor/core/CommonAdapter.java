package com.example.cx.psofficialvisitor.core;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The app's base list adapter: one item layout, each row filled by {@link #mConvert} with its item
 * and its position in the data list (header rows not counted).
 * In Java so that Kotlin callers may pass lists of nullable items.
 */
public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected final void convert(BaseViewHolder holder, T item) {
        mConvert(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    protected abstract void mConvert(BaseViewHolder holder, T item, int position);
}
