/*
 * Wraps one private SharedPreferences file, named by PREFS_NAME, with typed getters and setters
 * keyed by the names in Keys. Every method except clearAllProperties opens the file through
 * AppContextUtil; clearAllProperties uses the context passed in. Single-key setters use commit and
 * write synchronously, while the map setter uses apply and returns before the write reaches
 * storage. Removal comes in two forms: clearProperties deletes the keys given, keepProperties
 * deletes all the others.
 */
package com.example.cx.psofficialvisitor.core

import android.content.Context

object SharedPreferUtil {

    /**
     * Every method opens the file with mode 0, which is Context.MODE_PRIVATE.
     */
    private const val PREFS_NAME = "SHAREDPREFERUTIL"

    object Keys {
        const val IS_FIRST_LOGIN = "IsFirstLogin"
        const val IS_LOGIN = "IsLogin"
        const val WX_ACCESS_TOKEN = "wx_access_token"
        const val WX_REFRESH_TOKEN = "wx_refresh_token"
        const val WX_OPEN_ID = "wx_openid"
        const val WX_UNION_ID = "wx_unionid"
        const val JPTAGS = "JPTags"
        const val TELPHONE = "Telphone"
        const val USERSIG = "userSig"
        const val USER_ID = "UserID"
        const val USER_TYPE = "UserType"
        const val REGISTRATION_TYPE = "RegistrationType"
        const val ACCOUNT_TYPE = "AccountType"
        const val HEAD_PHOTO_URL = "HeadPhotoURL"
        const val REAL_NAME = "RealName"
        const val STUDENT_NUMBER = "StudentNumber"
        const val SEX = "Sex"
        const val AGE = "Age"
        const val BIRTHDAY = "Birthday"
        const val ORG_NAME = "OrgName"
        const val MARRIAGE_STATE = "MarriageState"
        const val VIRTUAL_NAME = "VirtualName"
        const val WECHAT = "WeChat"
        const val DEPT_NAME = "DeptName"
        const val DEPT_ID = "DeptID"
        const val ACCOUNT = "Account" // 登录账号
        const val PWD = "PWD"
        const val STATE = "State"
        const val MARRIAGE_STATE_VALUE = "MarriageStateValue" // 婚姻状态值
        const val QQ = "QQ"
        const val MOBILE = "Mobile" // 手机号码
        const val EMAIL = "Email"
        const val RELATIONSHIP = "Relationship" // 家庭关系
        const val ORG_CODE = "OrgCode" // 机构code
        const val ORG_LOGO = "OrgLogo" // 机构Logo
        const val BODY_HEIGHT = "BodyHeight" // 身高
        const val BODY_WEIGHT = "BodyWeight" // 体重
        const val SecretKey = "secretKey"
        const val FIRST_LAUNCH = "firstlaunch"
        const val FIRSTTESTTIME = "haveNotStart"
        const val GETNETTIME = "getNetTime"
        const val GUIDEIMAGE = "guideImage"
        const val SHOW_TEST_CONSENT = "showtestconsent"
        const val COUNTDOWNTIMERSTRING = ""
        const val BLACKWHITE = "blackWhite"
        const val Notifi = "Notifi"// 是否通知
        const val HAS_PUBLISH = "has_publish" // 是否发表了工作圈动态
        const val ROBOT_POSITION = "Robot_Position"// 机器人位置
        const val IS_WELCOME_AGREEMENT = "is_welcome_agreement"
        const val IS_JMRtc_GRANTED = "is_JMRtc_granted"
        const val DAY_FIRST_INTERNET_SUCCESS = "day_first_internet_success"
        const val IS_FISRT_IN_CHAT_PERMISSION = "is_first_chat_permisson"
        const val KEYBOARD_HEIGHT = "keyboard_height"
        const val SCHOOL_NUMBER = "SchoolNumber" // 学工号
        const val ORG = "Org" // org
        const val VERSION = "Version" // version
        // 是否极光登录
        const val IS_JIGUANG_LOGIN = "IsJiGuangLogin"
        // 是否检查通知点数
        const val CHECK_NOTIFICATION_NUMBER = "check_notification_number"
    }

    fun clearAllProperties(context: Context): Boolean {
        val settings = context.getSharedPreferences(PREFS_NAME, 0)
        val editor = settings.edit()
        editor.clear()
        return editor.commit()
    }

    /**
     * A stored empty string counts as missing: with defaultValue "guest" and "" stored, the result
     * is "guest".
     */
    fun getSharedValue(key: String?, defaultValue: String): String {
        val user_info = AppContextUtil.getInstance().getSharedPreferences(PREFS_NAME, 0)
        val value = user_info.getString(key, defaultValue)
        return if (value != null && "" != value) {
            value
        } else defaultValue

    }

    /**
     * SharedPreferences throws ClassCastException if the key holds another type, so read each key
     * with the type it was saved as.
     */
    fun getSharedValue(key: String?, defaultValue: Int): Int {
        val user_info = AppContextUtil.getInstance().getSharedPreferences(PREFS_NAME, 0)
        return user_info.getInt(key, defaultValue)
    }

    fun getSharedValue(key: String?, defaultValue: Float): Float {
        val user_info = AppContextUtil.getInstance().getSharedPreferences(PREFS_NAME, 0)
        return user_info.getFloat(key, defaultValue)
    }

    fun getSharedValue(key: String?, defaultValue: Boolean): Boolean {
        val user_info = AppContextUtil.getInstance().getSharedPreferences(PREFS_NAME, 0)
        return user_info.getBoolean(key, defaultValue)
    }

    /**
     * The boolean from commit is dropped here and in the other single-key setters except the Set
     * one.
     */
    fun saveSharedValue(key: String?, value: Boolean) {
        val user_info = AppContextUtil.getInstance().getSharedPreferences(PREFS_NAME, 0)
        val editor = user_info.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    /**
     * Stores the string as given, even when empty, which the String getter then reports as its
     * default.
     */
    fun saveSharedValue(key: String, value: String) {
        val user_info = AppContextUtil.getInstance().getSharedPreferences(PREFS_NAME, 0)
        val editor = user_info.edit()
        editor.putString(key, value)
        editor.commit()
    }

    /**
     * Values of any other type, Double included, match no branch and are skipped without error;
     * apply schedules the disk write and returns at once.
     */
    fun saveSharedValue(map: Map<String, Any>){
        val user_info = AppContextUtil.getInstance().getSharedPreferences(PREFS_NAME, 0)
        val editor = user_info.edit()
        map.forEach {
            when(it.value){
                is String -> editor.putString(it.key, it.value as String)
                is Int -> editor.putInt(it.key, it.value as Int)
                is Float -> editor.putFloat(it.key, it.value as Float)
                is Long -> editor.putLong(it.key, it.value as Long)
                is Boolean -> editor.putBoolean(it.key, it.value as Boolean)
            }
        }
        editor.apply()
    }

    fun saveSharedValue(key: String, value: Int) {
        val user_info = AppContextUtil.getInstance().getSharedPreferences(PREFS_NAME, 0)
        val editor = user_info.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    fun saveSharedValue(key: String, value: Float) {
        val user_info = AppContextUtil.getInstance().getSharedPreferences(PREFS_NAME, 0)
        val editor = user_info.edit()
        editor.putFloat(key, value)
        editor.commit()
    }

    /**
     * Returns the stored set, or defaultValue when the key is absent.
     */
    fun getSharedValue(key: String?, defaultValue: Set<String>): Set<String>? {
        val user_info = AppContextUtil.getInstance().getSharedPreferences(PREFS_NAME, 0)
        return user_info.getStringSet(key, defaultValue)
    }

    /**
     * Unlike the other single-key setters, it returns commit's result, true once the write has
     * reached storage.
     */
    fun saveSharedValue(key: String, value: Set<String>?): Boolean {
        val user_info = AppContextUtil.getInstance().getSharedPreferences(PREFS_NAME, 0)
        val editor = user_info.edit()
        editor.putStringSet(key, value)
        return editor.commit()
    }

    /**
     * All removals go into one edit and one commit, so they land together; with no keys, nothing
     * is removed but commit still runs.
     */
    fun clearProperties(vararg keys: String): Boolean {
        val appContent = AppContextUtil.getInstance()
        val settings = appContent.getSharedPreferences(PREFS_NAME, 0)
        val editor = settings.edit()
        for (key in keys) {
            editor.remove(key)
        }
        return editor.commit()
    }


    /**
     * Works as a whitelist: the stored keys are copied first, then every key not passed in is
     * removed in one commit. With no arguments it empties the whole file.
     */
    fun keepProperties(vararg keys: String): Boolean {
        val sp = AppContextUtil.getInstance().getSharedPreferences(PREFS_NAME, 0)
        val allEntries = sp.all as Map<String, Any>
        val allKeysList = ArrayList<String>()
        for (s in allEntries.keys) {
            allKeysList.add(s)
        }
        val editor = sp.edit()
        for (temp in allKeysList) {
            if (!keys.contains(temp)) {
                editor.remove(temp)
            }
        }
        return editor.commit()
    }
}
