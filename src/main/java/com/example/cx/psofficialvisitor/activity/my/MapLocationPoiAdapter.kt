package com.example.cx.psofficialvisitor.activity.my

import android.widget.RadioButton
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.bean.LocationBean
import com.example.cx.psofficialvisitor.core.CommonAdapter

class MapLocationPoiAdapter internal constructor(list: MutableList<LocationBean>) : CommonAdapter<LocationBean>(R.layout.item_map_location_poi, list) {
    override fun mConvert(holder: BaseViewHolder, data: LocationBean, position: Int) {
        holder.setText(R.id.nameText, data.mTitle)
                .setText(R.id.addressText, data.mSnippet)
        holder.setVisible(R.id.isSelectedRadio, data.isSeleted)
        holder.getView<RadioButton>(R.id.isSelectedRadio).isChecked = data.isSeleted
    }
}
