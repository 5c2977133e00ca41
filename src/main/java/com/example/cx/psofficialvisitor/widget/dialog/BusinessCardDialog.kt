/*
 * Shows a business-card dialog filled from values copied out of a Builder, and lets the user share
 * the card as an image. The private constructor is reached only through Builder.builder. onCreate
 * binds the views and calls initView, which loads the head photo through Glide as a bitmap and
 * hands it to the QR encoder, or makes a plain QR code if that load fails. Either path then calls
 * setListener, so the card becomes clickable only after the QR code is set. A click renders the
 * card into its drawing cache, saves it as a JPEG on external storage and opens a share chooser;
 * recycleBitmap releases that cached bitmap.
 */
package com.example.cx.psofficialvisitor.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.core.AppContextUtil
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.ToastUtil
import com.google.zxing.WriterException
import com.google.zxing.encoding.EncodingHandler
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 名片弹窗
 */
class BusinessCardDialog private constructor(context: Context, builder: Builder) : Dialog(context, R.style.MyDialog) {
    /**
     * Nulled by recycleBitmap. initView, shareBusinessCard and saveImageToGallery dereference it
     * with !!, so they would throw after that.
     */
    private var mContext: Context? = null
    private lateinit var cvBusinessCard: CardView
    private lateinit var ivHeadPhoto: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvGrade: TextView
    private lateinit var tvNumber: TextView
    private lateinit var tvYears: TextView
    private lateinit var tvRemark: TextView
    private lateinit var ivQrCode: ImageView
    /**
     * Holds the card's drawing-cache bitmap after the first share click. recycleBitmap checks
     * whether it is non-null to decide if there is anything to release.
     */
    private var businessCardBitmap: Bitmap? = null

    private val headPhotoUrl: String
    private val name: String
    private val grade: String
    private val number: String
    private val years: String
    private val remark: String
    private val qrlink: String

    /**
     * The fluent setters return the same Builder so calls chain. Unset fields keep the defaults
     * below: a card built with only setName shows grade 10, number 0 and years 1, and encodes the
     * text link in its QR code.
     */
    class Builder {
        private var headPhotoUrl: String = ""
        private var name: String = ""
        private var grade: String = "10"
        private var number: String = "0"
        private var years: String = "1"
        private var remark: String = ""
        private var qrlink: String = "link"

        fun getHeadPhotoUrl(): String {
            return headPhotoUrl
        }
        fun getName(): String {
            return name
        }
        fun getGrade(): String {
            return grade
        }
        fun getNumber(): String {
            return number
        }
        fun getYears(): String {
            return years
        }
        fun getRemark(): String {
            return remark
        }
        fun getQrlink(): String {
            return qrlink
        }
        fun setQrlink(qrlink: String): Builder {
            this.qrlink = qrlink
            return this
        }
        fun setHeadPhotoUrl(headPhotoUrl: String): Builder {
            this.headPhotoUrl = headPhotoUrl
            return this
        }
        fun setName(name: String): Builder {
            this.name = name
            return this
        }
        fun setGrade(grade: String): Builder {
            this.grade = grade
            return this
        }
        fun setNumber(number: String): Builder {
            this.number = number
            return this
        }
        fun setYears(years: String): Builder {
            this.years = years
            return this
        }
        fun setRemark(remark: String): Builder {
            this.remark = remark
            return this
        }

        /**
         * Each call creates a new dialog from the Builder's current values. Changing the Builder
         * afterwards does not affect dialogs already built, because init copies each value into
         * the dialog's own vals.
         */
        fun builder(context: Context): BusinessCardDialog {
            return BusinessCardDialog(context, this)
        }
    }

    init {
        mContext = context
        headPhotoUrl = builder.getHeadPhotoUrl()
        name = builder.getName()
        grade = builder.getGrade()
        number = builder.getNumber()
        years = builder.getYears()
        remark = builder.getRemark()
        qrlink = builder.getQrlink()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_business_card)
        window!!.setGravity(Gravity.CENTER)
        cvBusinessCard = findViewById(R.id.cv_business_card)
        ivHeadPhoto = findViewById(R.id.iv_head_photo)
        tvName = findViewById(R.id.tv_name)
        tvGrade = findViewById(R.id.tv_grade)
        tvNumber = findViewById(R.id.tv_number)
        tvYears = findViewById(R.id.tv_years)
        tvRemark = findViewById(R.id.tv_remark)
        ivQrCode = findViewById(R.id.iv_qr_code)
        // initView must run after the findViewById calls, because it writes to the lateinit views.
        initView()
    }

    /**
     * 初始化Dialog
     */
    private fun initView() {
        // The head photo is loaded twice: once by GlideUtils into the avatar view, and again below
        // as a raw bitmap that is used only for the QR code.
        GlideUtils.headPhoto(mContext!!, headPhotoUrl, ivHeadPhoto)
        tvName.text = name
        tvGrade.text = grade
        tvNumber.text = number
        tvYears.text = years
        tvRemark.text = remark

        // The listener returns true from both callbacks, which tells Glide the result has been
        // handled. The empty 100x100 SimpleTarget therefore never receives the bitmap and only
        // serves to start the request.
        Glide.with(mContext!!)
            .asBitmap()
            .load(headPhotoUrl)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    try {
                        ivQrCode.setImageBitmap(EncodingHandler.createQRCode(qrlink, 500))
                        setListener()
                    } catch (e: WriterException) {
                        Log.e("BusinessCardDialog", "生成二维码->WriterException")
                    }
                    return true
                }
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    ivQrCode.setImageBitmap(EncodingHandler.createQRCode(qrlink, 500, 500, resource))
                    setListener()
                    return true
                }
            })
            .into(object : SimpleTarget<Bitmap>(100, 100) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                }
            })
    }

    /**
     * 设置点击事件
     */
    private fun setListener() {
        ToastUtil.showToast("点击名片可分享")
        cvBusinessCard.setOnClickListener {
            shareBusinessCard()
        }
    }

    /**
     * 分享名片
     */
    private fun shareBusinessCard() {
        // Enables the cache so that buildDrawingCache below renders the card into a bitmap.
        cvBusinessCard.isDrawingCacheEnabled = true
        // Re-measures and lays out the card at its current size and position with EXACTLY specs,
        // so the cached bitmap matches what is on screen. For example, a card laid out at 800x500
        // pixels yields an 800x500 bitmap.
        val mWidth = View.MeasureSpec.makeMeasureSpec(cvBusinessCard.width,
            View.MeasureSpec.EXACTLY)
        val mHeight = View.MeasureSpec.makeMeasureSpec(cvBusinessCard.height,
            View.MeasureSpec.EXACTLY)
        cvBusinessCard.measure(mWidth, mHeight)
        cvBusinessCard.layout(
            cvBusinessCard.left, cvBusinessCard.top,
            cvBusinessCard.left + cvBusinessCard.measuredWidth,
            cvBusinessCard.top + cvBusinessCard.measuredHeight
        )

        cvBusinessCard.buildDrawingCache()
        businessCardBitmap = cvBusinessCard.drawingCache
        // drawingCache can be null, for instance when the card has zero width or height. In that
        // case the share stops after a toast.
        if (businessCardBitmap == null) {
            ToastUtil.showToast("null")
            return
        }
        // The file path here repeats the one in saveImageToGallery. The two must stay in sync,
        // since the share intent points at the file the save just wrote.
        if (saveImageToGallery(mContext, businessCardBitmap)) {
            val file = File(Environment.getExternalStorageDirectory(), "mybusinesscard.jpg")
            val imageUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(AppContextUtil.instance,
                    "com.example.cx.psofficialvisitor.provider", file)
            }else {
                Uri.fromFile(file)
            }
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, imageUri)
            }
            mContext!!.startActivity(Intent.createChooser(shareIntent, "分享名片"))
        } else {
            ToastUtil.showToast("名片保存失败")
        }
    }

    /**
     * 保存图片到图库
     * @param context
     * @param bmp bitmap
     * @return 是否保存
     */
    private fun saveImageToGallery(context: Context?, bmp: Bitmap?): Boolean {
        // Writes to the same file on every share, so only the latest card image exists on disk.
        val file = File(Environment.getExternalStorageDirectory(), "mybusinesscard.jpg")
        try {
            val fos = FileOutputStream(file)
            // Encodes at JPEG quality 60. If no IOException is thrown, the Boolean from compress
            // becomes this method's return value.
            val compress = bmp!!.compress(Bitmap.CompressFormat.JPEG, 60, fos)
            fos.flush()
            fos.close()
            val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(AppContextUtil.instance,
                    "com.example.cx.psofficialvisitor.provider", file)
            }else {
                Uri.fromFile(file)
            }
            // The media-scan broadcast asks the system to index the saved file so it can appear in
            // the gallery.
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
            context!!.sendBroadcast(mediaScanIntent)
            return compress
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 回收Bitmap内存
     */
    fun recycleBitmap() {
        // Destroys the drawing cache, recycles the bitmap and drops both references plus mContext.
        // If no share has produced a bitmap yet, nothing is released and mContext is kept.
        if (businessCardBitmap != null) {
            cvBusinessCard.destroyDrawingCache()
            businessCardBitmap!!.recycle()
            businessCardBitmap = null
            mContext = null
        }
    }
}
