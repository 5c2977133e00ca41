/*
 * Shows the signed-in user's profile and saves changes to it. Cached values from shared
 * preferences fill the fields. Name and contact rows open another screen; the click records a code
 * in EDIT_TYPE, and onStart re-reads the matching preference when this activity comes back. Sex,
 * birth date and marriage state come from pickers and go through saveSelectInfo, which updates the
 * preferences and the label only after the server answers Code 0. An avatar change checks
 * permissions, opens the camera or gallery, uploads the image as a multipart form, and then sends
 * the new URL to the IM profile.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.login.OrgCodeActivity
import com.example.cx.psofficialvisitor.api.bean.my.PostLoginForBCDoctorResponseBean
import com.example.cx.psofficialvisitor.api.bean.my.SaveImageResponse
import com.example.cx.psofficialvisitor.api.bean.order.PostDictionaryClassResponse
import com.example.cx.psofficialvisitor.api.bean.user.SetUserInfoRequest
import com.example.cx.psofficialvisitor.api.manager.OrderApiManager
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityPerinfoBinding
import com.example.cx.psofficialvisitor.utils.DateUtils
import com.example.cx.psofficialvisitor.utils.GlideEngine
import com.example.cx.psofficialvisitor.utils.ImageCompressEngine
import com.example.cx.psofficialvisitor.utils.ImageHeadFileCropEngine
import com.example.cx.psofficialvisitor.widget.GotoPermission
import com.example.cx.psofficialvisitor.widget.dialog.MyPermissionDialog
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog
import com.example.cx.psofficialvisitor.widget.popwindow.bean.ListPopBean
import com.example.cx.psofficialvisitor.widget.popwindow.common.ListPop
import com.example.cx.psofficialvisitor.widget.popwindow.common.PopTakePhoto
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PerInfoActivity : BaseVbActivity<ActivityPerinfoBinding>() {

    /**
     * Static entry point, so callers can open this screen with only a Context.
     */
    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, PerInfoActivity::class.java))
        }

    }

    private val PHOTO_REQUEST_TAKEPHOTO = 1;
    private val PHOTO_REQUEST_GALLERY = 2;
    /**
     * Records which edit screen was opened last, so onStart knows which label to refresh; 0x100
     * means nothing is pending and is restored after every onStart.
     */
    private var EDIT_TYPE = 0x100
    /**
     * Tags passed to saveSelectInfo to choose which request field and which cached key a picker
     * result goes to.
     */
    private val SELECT_TYPE_SEX = 0x111
    private val SELECT_TYPE_BIRTHDATE = 0x112
    private val SELECT_TYPE_MARRIAGE = 0x113

    private var localMedia: LocalMedia? = null
    private var parent: View? = null

    lateinit var popTakePhoto: PopTakePhoto

    private lateinit var listPopSex: ListPop
    private lateinit var listPopMarriage: ListPop
    private lateinit var pvTime: TimePickerView

    /**
     * The order matters: initPop must come before getMarriageListData, whose async callback fills
     * listPopMarriage, and before setListener, which attaches listeners to all three lateinit
     * pickers.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initView()
        initPop()
        getMarriageListData()
        setListener()
    }

    /**
     * Loads the marriage-state choices from the dictionary service under the class
     * "MarriageState". Without a network it only shows a toast, and the picker stays empty until
     * the activity is created again.
     */
    private fun getMarriageListData() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog()
        OrderApiManager.builder().postDictionaryClass(
            "MarriageState",
            object : CommonDisposableObserver<PostDictionaryClassResponse>() {
                override fun onNext(postDictionaryClassResponse: PostDictionaryClassResponse) {
                    dismissLoadingDialog()
                    // Code 0 means success; any other code shows the server's Message and leaves
                    // the list as it was.
                    if (postDictionaryClassResponse.Code == 0) {
                        val list = mutableListOf<ListPopBean>()
                        // Each dictionary entry becomes one unselected bean. The confirm handler
                        // later reads the chosen bean's name as the display text and its id as the
                        // code sent to the server.
                        postDictionaryClassResponse.data.forEach {
                            list.add(ListPopBean(it.dicValue, it.dicKey, false))
                        }
                        listPopMarriage.setNewData(list);
                    } else {
                        showToast(postDictionaryClassResponse.Message)
                    }

                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    showToast("婚姻状况获取失败，请稍后重试")
                }
            },
            this
        )
    }


    /**
     * Builds the take-photo popup, the sex and marriage lists, and the birth-date picker once, so
     * later clicks only show them.
     */
    private fun initPop() {
        val mContext = this
        val inflater = LayoutInflater.from(mContext)
        // A fresh inflation of the activity layout is handed to each popup as its view argument.
        val view = inflater.inflate(R.layout.activity_perinfo, null)

        popTakePhoto = PopTakePhoto(mContext, view)

        listPopSex = ListPop(mContext, view)
        val list = mutableListOf<ListPopBean>()
        // The sex list has two fixed entries from string resources; the chosen bean's name is sent
        // to the server as the sex value.
        list.add(ListPopBean(getString(R.string.nan)))
        list.add(ListPopBean(getString(R.string.nv)))
        listPopSex.setTitle(getString(R.string.xingbie))
        listPopSex.setNewData(list)

        listPopMarriage = ListPop(mContext, view)
        listPopMarriage.setTitle(getString(R.string.hyzk))


        // The picker opens on a default date, and its range runs from a fixed start to today.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Kotlin's indexed set maps to Calendar.set(year, month, date) with a zero-based month, so
        // this is 1 January 1900. The time of day stays the current one.
        startDate[1900, 0] = 1
        // The default position is 1 January 1990 when the picker first opens.
        selectedDate[1990, 0] = 1
        // Runs when returnData is called. The chosen date is formatted by DateUtils.Date2String
        // and saved as the birth date.
        pvTime = TimePickerBuilder(mContext) { date, v ->
            saveSelectInfo(SELECT_TYPE_BIRTHDATE, DateUtils.Date2String(date))

        }
            .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                val tvTitle = v.findViewById<TextView>(R.id.tv_pop_title)
                // The custom layout has its own cancel and finish buttons, so each one must
                // dismiss the picker itself.
                tvTitle.setText(R.string.csrq)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                tvCancel.setOnClickListener {
                    pvTime.dismiss()
                }
                tvFinish.setOnClickListener {
                    // returnData triggers the select callback above; dismissing first would close
                    // the picker without saving.
                    pvTime.returnData()
                    pvTime.dismiss()
                }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(false)
            .setTextColorCenter(Color.BLACK)
            .setDividerColor(resources.getColor(R.color.black_twenty))
            .setLineSpacingMultiplier(2.6f)
            .setContentTextSize(20)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .isDialog(true) //是否显示为对话框样式
            .build()


    }

    /**
     * Returns true when the permission is still missing, not when it is granted.
     * MANAGE_EXTERNAL_STORAGE is handled apart from the others because it cannot be checked
     * through checkSelfPermission.
     */
    fun checkPermission(permission: String): Boolean {
        return if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
            // On Android 11 (API 30) and later, all-files access is checked with
            // isExternalStorageManager.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                !Environment.isExternalStorageManager()
            } else {
                // On older releases, WRITE_EXTERNAL_STORAGE is checked in place of all-files
                // access.
                val checkpermision = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                checkpermision == PackageManager.PERMISSION_DENIED
            }
        } else {
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED
        }
    }

    /**
     * Connects each profile row to its action. Text rows set EDIT_TYPE before starting the edit
     * screen, so onStart can refresh that row when the user comes back.
     */
    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener {
            finish()
        }
        mViewBind.llHeadPhoto.setOnClickListener {
            var permissionList = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            )
            // A true flag means that permission is missing. If either one is missing, the
            // explanation dialog appears; the photo popup opens only when both are present.
            var flag0 =  checkPermission(permissionList[0])
            var flag1 =  checkPermission(permissionList[1])
            if (flag0||  flag1) {
                // The dialog lists both permissions in the same order as permissionList, and its
                // item count comes from the array size.
                var dialog = MyPermissionDialog.Builder()
                    .setDialogContent("\t\t\t\t选择头像需要获取以下权限：")
                    .setDialogItemNumber(permissionList.size)
                    .setDialogItemOne(
                        R.mipmap.icon_permissions_photo,
                        "相机权限",
                        "允许应用启动相机，拍摄照片等。"
                    )
                    .setDialogItemTwo(
                        R.mipmap.icon_permissions_cunchu,
                        "存储权限",
                        "允许应用读取，写入本地数据，保存聊天记录，聊天发送图片等。"
                    )
                    .builder(this)

                // The click handling gets the dialog, this activity and the permission list.
                dialog.setMyAlertDialogClickListener(
                    PerInfoTakePhotoPermissionDialogListener(
                        dialog,
                        this,
                        permissionList
                    )
                )
                dialog.show()
            } else {
                // The window is dimmed to 0.6 before the photo popup shows.
                setWindowDark(0.6f)
                popTakePhoto.show()
            }
        }
        popTakePhoto.setOnPopClickListener(object : PopTakePhoto.OnPopClickListener {

            // One choice opens the camera, the other opens the gallery. Both end in postSaveImg.
            override fun onClikcTake(view: View) {
                takePhoto()
            }

            override fun onClickSelect(view: View) {
                photoAlbum()
            }

        })
        mViewBind.llNickName.setOnClickListener {
            EDIT_TYPE = 0x101
            EditActivity.APIs.actionStart(
                this,
                getString(R.string.nicheng),
                mViewBind.tvNickName.text.toString().trim(),
                EDIT_TYPE
            )
        }
        mViewBind.llOrgName.setOnClickListener {
            // The organisation row uses code 0x1002, not one of the 0x10x values. onStart matches
            // this exact value to refresh tvOrgName.
            EDIT_TYPE = 0x1002
            OrgCodeActivity.APIs.actionStart(this, EDIT_TYPE)
        }
        mViewBind.llRealName.setOnClickListener {
            EDIT_TYPE = 0x102
            EditActivity.APIs.actionStart(
                this,
                getString(R.string.xingming),
                mViewBind.tvRealName.text.toString().trim(),
                EDIT_TYPE
            )
        }
        mViewBind.llSex.setOnClickListener {
            setWindowDark(0.6f)
            listPopSex.show()
        }
        listPopSex.setOnClickAffirmListener(object : ListPop.OnClickAffirmListener {

            override fun onClickAffirm(it: List<ListPopBean>) {
                // The sex list is passed to this handler as a list; only its first element is
                // sent.
                saveSelectInfo(SELECT_TYPE_SEX, it[0].name)

            }


        })
        mViewBind.llBirthDate.setOnClickListener {
            pvTime.show()
        }
        mViewBind.llHunyinState.setOnClickListener {
            setWindowDark(0.6f)
            listPopMarriage.show()
        }
        listPopMarriage.setOnClickAffirmListener(object : ListPop.OnClickAffirmListener {
            override fun onClickAffirm(it: List<ListPopBean>) {
                // The display name and the dictionary id are passed separately, because the server
                // stores the id while the screen shows the name.
                saveSelectInfo(SELECT_TYPE_MARRIAGE, it[0].name, it[0].id)
            }
        })
        mViewBind.llLianxifangshi.setOnClickListener {
            EDIT_TYPE = 0x103
            EditActivity.APIs.actionStart(
                this,
                getString(R.string.lxfs),
                mViewBind.tvLianxifangshi.text.toString().trim(),
                EDIT_TYPE
            )
        }
        mViewBind.llJinjiName.setOnClickListener {
            EDIT_TYPE = 0x104
            EditActivity.APIs.actionStart(
                this,
                getString(R.string.jjlxr),
                mViewBind.tvJinjiName.text.toString().trim(),
                EDIT_TYPE
            )
        }
        mViewBind.llJinjiGuanxi.setOnClickListener {
        }
        mViewBind.llJinjiLianxifangshi.setOnClickListener {
            EDIT_TYPE = 0x105
            EditActivity.APIs.actionStart(
                this,
                getString(R.string.jjlxfs),
                mViewBind.tvJinjiLianxifangshi.text.toString().trim(),
                EDIT_TYPE
            )
        }

    }

    /**
     * Every field is filled from shared preferences, and a missing key shows as an empty string.
     */
    private fun initView() {
        mViewBind.tvToolTitle.text = "个人资料"
        mViewBind.tvNickName.text = SharedPreferUtil.getSharedValue("VirtualName", "")
        mViewBind.tvOrgName.text = SharedPreferUtil.getSharedValue("DeptName", "")
        mViewBind.tvRealName.text = SharedPreferUtil.getSharedValue("RealName", "")
        mViewBind.tvSex.text = SharedPreferUtil.getSharedValue("Sex", "")
        mViewBind.tvBirthDate.text = SharedPreferUtil.getSharedValue("Birthday", "")
        mViewBind.tvHunyinState.text = SharedPreferUtil.getSharedValue("MarriageStateValue", "")
        mViewBind.tvLianxifangshi.text = SharedPreferUtil.getSharedValue("Mobile", "")

        // The sex text read just above is also passed to the head-photo loader, so tvSex must be
        // filled before this call.
        GlideUtils.headPhoto(
            this,
            SharedPreferUtil.getSharedValue("HeadPhotoURL", ""),
            mViewBind.tvSex.text.toString(),
            mViewBind.ivHeadPhoto
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_perinfo
    }

    /**
     * Runs on first start and whenever the activity is shown again. Only the row matching
     * EDIT_TYPE is re-read: for example, after editing the nickname, 0x101 reloads VirtualName
     * into tvNickName.
     */
    override fun onStart() {
        super.onStart()
        when (EDIT_TYPE) {
            0x101 -> {
                mViewBind.tvNickName.text = SharedPreferUtil.getSharedValue("VirtualName", "")
            }
            0x102 -> {
                mViewBind.tvRealName.text = SharedPreferUtil.getSharedValue("RealName", "")
            }
            0x103 -> {
                mViewBind.tvLianxifangshi.text = SharedPreferUtil.getSharedValue("Mobile", "")
            }
            0x1002 -> {
                mViewBind.tvOrgName.text = SharedPreferUtil.getSharedValue("DeptName", "")
            }
        }
        // Resetting to 0x100 makes later starts, such as returning from the background, skip the
        // refresh.
        EDIT_TYPE = 0x100
    }

    /**
     * Sends one changed field to the server. marriageState defaults to empty and is used only for
     * SELECT_TYPE_MARRIAGE. The request carries only the field that selectType names, plus the
     * user ID.
     */
    private fun saveSelectInfo(selectType: Int, result: String, marriageState: String = "") {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog("信息保存中...")
        var request = SetUserInfoRequest()
        // A missing UserID is sent as "-1".
        request.userID = SharedPreferUtil.getSharedValue("UserID", "-1")
        if (selectType == SELECT_TYPE_SEX) {
            request.sex = result
        } else if (selectType == SELECT_TYPE_BIRTHDATE) {
            request.birthDate = result
        } else if (selectType == SELECT_TYPE_MARRIAGE) {
            // For marriage, the server receives the dictionary id, not the display text in result.
            request.marriageState = marriageState
        }
        UserApiManager.builder().setUserInfoForBCDoctor(
            request,
            object : CommonDisposableObserver<PostLoginForBCDoctorResponseBean>() {
                override fun onNext(postLoginForBCDoctorResponseBean: PostLoginForBCDoctorResponseBean) {
                    dismissLoadingDialog()
                    // Local state changes only on Code 0. A failed save leaves both the cache and
                    // the label unchanged, so the screen keeps showing the old value.
                    if (postLoginForBCDoctorResponseBean.Code == 0) {
                        if (selectType == SELECT_TYPE_SEX) {
                            SharedPreferUtil.saveSharedValue("Sex", result)
                            mViewBind.tvSex.text = result
                        } else if (selectType == SELECT_TYPE_BIRTHDATE) {
                            SharedPreferUtil.saveSharedValue("Birthday", result)
                            mViewBind.tvBirthDate.text = result
                        } else if (selectType == SELECT_TYPE_MARRIAGE) {
                            // Both the display text and the id are cached. initView reads
                            // MarriageStateValue to show the label.
                            SharedPreferUtil.saveSharedValue("MarriageStateValue", result)
                            SharedPreferUtil.saveSharedValue("MarriageState", marriageState)
                            mViewBind.tvHunyinState.text = result
                        }
                    } else {
                        showToast(postLoginForBCDoctorResponseBean.Message)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    showToast("信息保存失败，请稍后重试~")
                }
            }, this
        )
    }

    /**
     * Opens the camera for one image and runs it through the crop and compress engines.
     */
    private fun takePhoto() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(
                ImageHeadFileCropEngine()
            )
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: ArrayList<LocalMedia>) {
                    val media = result.first()
                    // The most processed file wins. If the image was cropped and then compressed,
                    // compressPath is uploaded; if it was only cropped, cutPath; otherwise the
                    // original path.
                    val path = if (media.isCompressed) {
                        media.compressPath
                    } else if (media.isCut) {
                        media.cutPath
                    } else {
                        media.path
                    }
                    postSaveImg(File(path))
                }


                override fun onCancel() {
                }
            })
    }

    /**
     * The gallery variant allows exactly one image, and its result goes through the same path
     * choice as the camera.
     */
    private fun photoAlbum() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setCropEngine(
                ImageHeadFileCropEngine()
            )
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: ArrayList<LocalMedia>) {
                    val media = result.first()
                    val path = if (media.isCompressed) {
                        media.compressPath
                    } else if (media.isCut) {
                        media.cutPath
                    } else {
                        media.path
                    }
                    postSaveImg(File(path))

                }


                override fun onCancel() {
                }
            })
    }


    /**
     * Uploads the avatar as a multipart form with a UserID text part and a File part. On Code 0
     * the returned URL is shown, cached under HeadPhotoURL and pushed to the IM profile, in that
     * order.
     */
    private fun postSaveImg(file: File) {
        showLoadingDialog(false)
        var mBuidler: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        mBuidler.addFormDataPart(
            "UserID",
            SharedPreferUtil.getSharedValue("UserID", "1")
        )
        mBuidler.addFormDataPart(
            "File", file.name,
            RequestBody.create(MediaType.parse("image/*"), file)
        )
        var body: MultipartBody = mBuidler.build();
        UserApiManager.builder().postSaveImage(
            body,
            object : CommonDisposableObserver<SaveImageResponse>() {
                override fun onNext(saveImageResponse: SaveImageResponse) {
                    dismissLoadingDialog()
                    if (saveImageResponse.Code == 0) {
                        // Only the first element of Data is read for the new avatar URL.
                        GlideUtils.headPhoto(
                            this@PerInfoActivity,
                            saveImageResponse.Data[0].HeadPhotoURL,
                            mViewBind.tvSex.text.toString(),
                            mViewBind.ivHeadPhoto
                        )
                        SharedPreferUtil.saveSharedValue(
                            "HeadPhotoURL",
                            saveImageResponse.Data[0].HeadPhotoURL
                        )
                        updateAvatar(saveImageResponse.Data[0].HeadPhotoURL)
                    } else {
                        showToast(saveImageResponse.Message)
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed upload only closes the loading dialog.
                    dismissLoadingDialog()
                }
            },
            this
        )
    }

    /**
     * Two-button reminder with the given text. The right button calls GotoPermission for this
     * activity; the left and center buttons do nothing but close the dialog.
     */
    fun showGotoSettingDialog(reminber: String) {
        var dialog = ReminderDialog.Builder()
            .bottomNum(2)
            .title("提示")
            .reminder(reminber)
            .left("下次再说")
            .right("去设置")
            .build(this)
        dialog.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
            override fun onLeftClick() {
            }

            override fun onCenterClick() {
            }

            override fun onRightClick() {
                GotoPermission(this@PerInfoActivity)
            }

        })
        dialog.show()
    }

    /**
     * 修改用户头像，由于头像发生变化后要通过IM设置
     */
    fun updateAvatar(newAvatarUrl: String) {
        // Only faceUrl is set on the new info object before it is sent with setSelfInfo.
        val info = V2TIMUserFullInfo()
        info.faceUrl = newAvatarUrl
        V2TIMManager.getInstance().setSelfInfo(info, PerInfoAvatarUpdateCallback())
    }
}
