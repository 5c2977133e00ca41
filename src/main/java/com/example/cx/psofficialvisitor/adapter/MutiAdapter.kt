/*
 * Renders chat message rows, choosing each row's layout from the message's numeric type: time
 * stamps, text, images, voice, locations, forms and reports, dial notices, files and retracted
 * notices, mostly in a me and a you variant. The init block maps each known type to a layout, then
 * convert fills the chosen layout from the message and loads the sender avatar last. The same
 * click and long-click views are registered on every row, so the host reacts through the adapter's
 * item child callbacks. getfeilStr separately reads a stored JSON record from app-private storage.
 */
package com.example.cx.psofficialvisitor.adapter

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.bean.LocationBean
import com.example.cx.psofficialvisitor.bean.MessageDetailBean
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.utils.TimeUtil
import com.tencent.qcloud.tuikit.tuichat.bean.message.MyCustomContent
import org.json.JSONException
import org.json.JSONObject
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import java.io.File
import java.io.FileInputStream
import java.math.RoundingMode
import java.text.DecimalFormat

class MutiAdapter(data: List<MessageDetailBean>?) : BaseQuickAdapter<MessageDetailBean, BaseViewHolder>(data) {
    private var inputStream: FileInputStream? = null
    private var screenHeightRadio: Float = 0.toFloat()
    private var screenWidthRadio: Float = 0.toFloat()
    private var mRadio: Float = 0.toFloat()


    init {


        // The view type is the message's own type field, so only the numbers registered below have
        // a layout, and several numbers share one layout.
        setMultiTypeDelegate(object : MultiTypeDelegate<MessageDetailBean>() {
            override fun getItemType(item: MessageDetailBean): Int {
                return item.type
            }
        })
        //注册消息类型
        multiTypeDelegate.registerItemType(1, R.layout.item_message_center_time)
                .registerItemType(2, R.layout.item_message_text_me)
                .registerItemType(3, R.layout.item_message_text_you)
                .registerItemType(4, R.layout.item_message_image_me)
                .registerItemType(5, R.layout.item_message_image_you)
                .registerItemType(6, R.layout.item_message_center_retraced)
                .registerItemType(7, R.layout.item_message_center_retraced)
                .registerItemType(8, R.layout.item_message_audio_me)
                .registerItemType(9, R.layout.item_message_audio_you)
                .registerItemType(16, R.layout.item_message_location_me)
                .registerItemType(17, R.layout.item_message_location_you)
                .registerItemType(18, R.layout.item_message_form_me)
                .registerItemType(19, R.layout.item_message_form_you)
                .registerItemType(24, R.layout.item_message_form_me)
                .registerItemType(25, R.layout.item_message_form_you)
                .registerItemType(26, R.layout.item_message_form_me)
                .registerItemType(27, R.layout.item_message_form_you)
                .registerItemType(28, R.layout.item_message_form_me)
                .registerItemType(29, R.layout.item_message_form_you)
                .registerItemType(144, R.layout.item_message_center_time)
                .registerItemType(21, R.layout.item_message_report_you)
                .registerItemType(20, R.layout.item_message_report_me)
                .registerItemType(22, R.layout.item_message_dial)
                .registerItemType(23, R.layout.item_message_dial)
                .registerItemType(31, R.layout.item_message_dial)
                .registerItemType(30, R.layout.item_message_dial)
                .registerItemType(33, R.layout.item_message_dial)
                .registerItemType(32, R.layout.item_message_dial)
                .registerItemType(34, R.layout.item_message_file_me)
                .registerItemType(35, R.layout.item_message_file_you)
        // Each third of the screen is taken with integer division before conversion, so 1920 by
        // 1080 pixels gives 640 and 360, and mRadio is about 1.78.
        screenHeightRadio = (Utils.heightPixels / 3).toFloat()
        screenWidthRadio = (Utils.widthPixels / 3).toFloat()
        mRadio = screenHeightRadio / screenWidthRadio
    }

    /**
     * The branch comes from the holder's view type, set by the delegate from item.type; types with
     * no branch, such as 7, get only the listeners and the avatar.
     */
    override fun convert(helper: BaseViewHolder, item: MessageDetailBean) {
        helper.addOnLongClickListener(R.id.content)
        helper.addOnClickListener(R.id.content)
        helper.addOnClickListener(R.id.resendView)
        helper.addOnClickListener(R.id.avatar)
        helper.addOnClickListener(R.id.tv_quote)
        val viewType = helper.itemViewType
         when (viewType) {
            1 ->{
                // time must be non-null for time rows, as !! throws otherwise.
                helper.setText(R.id.time,TimeUtil.getShortTime(item.time!!))
            }
            3, 2 ->{
                helper.setText(R.id.content,item.textContent)
                // The quote block is shown only when a quote exists and hidden otherwise, so a
                // recycled row does not keep an earlier quote visible.
                helper.setGone(R.id.include_quote, item.quote != null)
                if (item.quote != null) helper.setText(R.id.tv_quote, item.quote.toString())
            }
            4, 5 -> GlideUtils.normal(mContext, item.imageContent, helper.getView(R.id.content))
            // Only a LocationBean payload fills the title and address texts; any other payload
            // leaves them untouched.
            16, 17 -> (item.fileContent as? LocationBean)?.let {
                helper.setText(R.id.nameText, it.mTitle).setText(R.id.addressText, it.mSnippet)
            }
            18, 19, 20, 21, 24, 25, 26, 27, 28, 29 -> (item.fileContent as? MyCustomContent)?.let {
                helper.setText(R.id.tv_title, it.title)
                // Types 20 and 21 use the report layouts, where introduction is shown as a
                // completion time; the form types put it in recommondText.
                if (viewType == 20 || viewType == 21) helper.setText(R.id.completeTime, "完成时间：${it.introduction}")
                else helper.setText(R.id.recommondText, it.introduction)
                if (it.imageUrl.isNotEmpty()) GlideUtils.normal(mContext, it.imageUrl, helper.getView(R.id.iv_cover))
            }
            22, 23, 30, 31, 32, 33 -> helper.setText(R.id.content, item.textContent)
            // fileContent is treated as a local path; the size is its byte length over 1024,
            // floored to two decimals, so 1100 bytes shows 1.07KB and a missing file shows 0KB.
            34, 35 -> helper.setText(R.id.tv_title, item.fileName)
                .setText(R.id.recommondText, "${getNoMoreThanTwoDigits(File(item.fileContent.toString()).length() / 1024.0)}KB")
            6 -> {//撤回
                helper.setText(R.id.retracted, "你撤回了一条消息")
            }
            8, 9->{
                val gifImageView = helper.getView<GifImageView>(R.id.audioImage)
                val content = helper.getView<ConstraintLayout>(R.id.content)
                if (item.voiceDuration>11){//改变语音宽度
                    // Durations above 11 get a fixed 160 dp bubble.
                    content.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160f, mContext.resources.displayMetrics).toInt()
                }else{
                    // Shorter ones get duration / 10 * 60 + 80 dp, so 5 gives 110 dp and 11 gives
                    // 146 dp.
                    val i = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, item.voiceDuration.div(10.0f).times(60).plus(80), mContext.resources.displayMetrics).toInt()
                    content.layoutParams.width = i
                }
                // A recycled row may hold a running GIF, so the audio animation is stopped each
                // time the row is bound.
                val drawable = gifImageView.drawable as? GifDrawable

                drawable?.stop()
                helper.setText(R.id.durationText,item.voiceDuration.toString()+"\"")

            }
            // Type 144 reuses the time layout to tell the user the app version cannot show the
            // newest message type.
            144->{
                helper.setText(R.id.time,"您的版本不支持最新的消息类型，请更新")
            }
        }
        // getView yields null when the chosen layout has no avatar view, and then no avatar is
        // loaded.
        val mImageView = helper.getView<ImageView>(R.id.avatar)
        if (mImageView != null)
            GlideUtils.headChatAvatar(mContext, item.avatarFile, mImageView)
        val sentView = helper.getView<View>(R.id.sendingView)
    }

    /**
     * Reads the whole app-private file retracedText.txt in 1 KB chunks and parses it as JSON. If
     * the file cannot be opened or read, or holds only whitespace, the default record with
     * messageId "0", a blank textContent and time 0 is parsed instead; a JSONException from
     * malformed stored text reaches the caller.
     */
    @Throws(JSONException::class)
    fun getfeilStr(): JSONObject {
        var str = "{\"messageId\":\"0\",\"textContent\":\" \",\"time\":0 }"
        try {
            val stringBuffer = StringBuilder()
            var length: Int
            val bytes = ByteArray(1024)
            inputStream = mContext.openFileInput("retracedText.txt")
            while (true) {
                // read returns -1 at end of file, which ends the loop.
                length =inputStream?.read(bytes)!!
                if (length != -1) {
                    stringBuffer.append(String(bytes, 0, length))
                } else {
                    break
                }
            }
            // A blank file keeps the default record.
            if (stringBuffer.toString().trim() != "") {
                str = stringBuffer.toString()
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }

        return JSONObject(str)
    }

    /**
     * Floors instead of rounding and drops trailing zeros, so 2.999 gives "2.99" and 3.0 gives
     * "3".
     */
    private fun getNoMoreThanTwoDigits(number: Double): String {
        val decimalFormat = DecimalFormat("0.##")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        return decimalFormat.format(number)
    }
}
