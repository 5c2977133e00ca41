/*
 * Holds the service base address and the relative endpoint paths that the client calls. The base
 * address is read once, when the class is first loaded, from a system property that has a built-in
 * default. Each nested class builds its paths by putting a private group segment such as "User/"
 * in front of an action name. The paths carry no host and no leading slash, so a full address
 * comes from putting BASE_URL in front of one of them. Nothing here holds changing state, and
 * every path is a constant string.
 */
package com.example.cx.psofficialvisitor.api;

import java.io.Serializable;

/**
 * Acts only as a namespace: every member is static, and each nested class groups the paths that
 * share one server-side segment.
 */
public class HttpPath {

    /**
     * Fixed once during class initialization by calling getLocalHost, so setting the visitor.api
     * property after HttpPath is first touched has no effect for the rest of the process. When
     * this is concatenated with a path, the base must end with a slash. The default does, but an
     * override without one would run the segment into the last part of the address.
     */
    public static final String BASE_URL = getLocalHost();

    /**
     * 正式服务器地址
     */
    private static String getLocalHost() {
         // System.getProperty returns the default only when the property is absent, so a property
         // set to an empty string yields an empty base.
         return System.getProperty("visitor.api", "https://www.visitor-service.example:9225/api/");
    }

    /**
     * Each public path is a compile-time constant because both parts are literals. The compiler
     * therefore copies the final string into calling classes, and a changed value reaches them
     * only when they are recompiled. For example, POST_LOGIN_FOR_BC_DOCTOR becomes
     * "User/PostLoginForBCDoctor". Implementing Serializable carries no data, since static fields
     * are not part of an object's serialized form.
     */
    public static class User implements Serializable {
        //用户
        private static final String USER = "User/";
        //	用户初始化接口
        public static final String INIT_SYSTEM = USER + "PostInitSystem";
        //	意见反馈
        public static final String PSOT_FEEDBACK = USER + "PostFeedback";
        //	OA用户名登录接口
        public static final String POST_LOGIN_FOR_BC_DOCTOR = USER + "PostLoginForBCDoctor";
        //	保存用户消息的设备信息接口
        public static final String POST_SET_MOBILE_INFO_FOR_BC_DOCTOR = USER + "SetMobileInfoForBCDoctor";
        //保存用户第三方用户id
        public static final String POST_SET_THIRD_ID_FOR_BC_DOCTOR = USER + "SetThirdIDForBCDoctor";
        //	OA接口：查询我的关注列表
        public static final String GET_MY_FAVORITE_FOR_BC_DOCTOR = USER + "PostGetMyFavoriteForBCDoctor";
        //	OA接口：获取用户信息
        public static final String SET_USER_INFO_FOR_BC_DOCTOR = USER + "SetUserInfoForBCDoctor";
        //	OA接口：上传图片
        public static final String SAVE_IMAGE = USER + "PostSaveImage";
        //	更新：获取更新信息接口,
        public static final String POST_CHECK_NEW_VERSION = USER + "PostCheckNewVersion";
        //		根据科室名称搜索出科室信息接口
        public static final String POST_DEPARTMENT_BY_DEPT_CODE = USER + "PostDepartmentByDeptCode";
        //修改密码
        public static final String POST_UPDATE_PWD_FOR_BC = USER + "PostUpdatePWDForBC";
        //发送验证码
        public static final String POST_SEND_SMS_FOR_PRINT = USER + "PostSendSMSForPrint";
        //注册
        public static final String POST_REGISTER_FOR_BC_DOCTOR = USER + "PostRegisterForBCDoctor";
        //			注销用户
        public static final String POST_CANCEL_USER = USER + "PostCancelUser";
        //			协议管理接口
        public static final String POST_AGREEMENT_MANAGEMENT = USER + "PostAgreementManagement";
        //用户填写信息是否完整
        public static final String POST_CHECK_INFO_FULL = USER + "PostCheckInfoFull";
        //获取微信openid
        public static final String POST_WX_TOKEN = USER + "PostWeixinToken";

    }

    /**
     * Follows the same pattern under the "Consultation/" segment. For instance,
     * POST_SUBMIT_CONSULT_FOR_BC resolves to "Consultation/PostSubmitConsultForBC", which differs
     * from POST_SUBMIT_CONSULT_FOR_BC_DOCTOR only by its suffix, so pick the constant by its full
     * value.
     */
    public static class Consultation implements Serializable {
        //咨询
        private static final String CONSULTATION_ = "Consultation/";
        //			组织机构接口
        public static final String POST_ORGANIZATION = CONSULTATION_ + "PostOrganization";
        //			组织机构接口
        public static final String POST_ORGANIZATION_DETAIL = CONSULTATION_ + "PostOrganizationDetail";
        //	BC版：（有关注的顾问）医生咨询附加接口
        public static final String POST_COUNSELOR_FOR_BC = CONSULTATION_ + "PostCounselorForBC";
        //	获取问诊列表
        public static final String POST_MORE_COMMENT = CONSULTATION_ + "PostMoreComment";
        //	BC版：获取规定信息
        public static final String POST_PRICE_STAND = CONSULTATION_ + "PostPriceStand";
        //	BC版：根据咨询详情
        public static final String POST_COUNSELOR_DETAILS_FOR_BC = CONSULTATION_ + "PostCounselorDetailForBC";
        //	OA接口：获取就诊单详情
        public static final String POST_MY_CONSULT_ORDER_DETAIL_FOR_BC_DOCTOR = CONSULTATION_ + "PostMyConsultOrderDetailForBCDoctor";
        //	OA接口：执行状态更新
        public static final String POST_MODIFY_MY_CONSULT_ORDER_FOR_BC_DOCTOR = CONSULTATION_ + "PostModifyMyConsultOrderForBCDoctor";
        //	OA接口：获取顾问排班
        public static final String POST_SCHEDULE_LIST_FOR_BC_DOCTOR = CONSULTATION_ + "PostScheduleListForBCDoctor";
        //	OA接口：提交咨询
        public static final String POST_SUBMIT_CONSULT_FOR_BC_DOCTOR = CONSULTATION_ + "PostSubmitConsultForBCDoctor";
        //	OA接口：查询当前科室就诊列表信息
        public static final String POST_MY_CONSULT_ORDER_FOR_BC_DOCTOR = CONSULTATION_ + "PostMyConsultOrderForBCDoctor";
        //	BC版：获取字典数据
        public static final String POST_DICTIONARY_CLASS = CONSULTATION_ + "PostDictionaryClass";
        //	提交就诊单（BC版）
        public static final String POST_SUBMIT_CONSULT_FOR_BC = CONSULTATION_ + "PostSubmitConsultForBC";
        //	删除就诊单
        public static final String POST_DEL_MY_CONSULT_ORDER = CONSULTATION_ + "PostDelMyConsultOrder";
        //	用户修改就诊单状态接口
        public static final String POST_MODIFY_MY_CONSULT_ORDER = CONSULTATION_ + "PostModifyMyConsultOrder";
    }

    /**
     * Names in this group mix camel case and upper case, but every value still follows the
     * "Paper/" plus action-name pattern.
     */
    public static class Paper implements Serializable {
        //试卷
        private static final String PAPER_ = "Paper/";
        //	首页获取推荐表单列表
        public static final String postHomePaperList = PAPER_ + "PostHomePaperList";
        //	获取报告信息
        public static final String PostPaperReportInfo = PAPER_ + "PostPaperReportInfo";
        /**
         * Resolves to "Paper/PostHomeList", a different action from postHomePaperList, which
         * resolves to "Paper/PostHomePaperList".
         */
        public static final String PostHomeList = PAPER_ + "PostHomeList";
        //	获取量表状态,
        public static final String postPaperState = PAPER_ + "PostPaperState";
        //	BC接口：获取复诊表或常规表
        public static final String postPaperInfoForBC = PAPER_ + "PostPaperInfoForBC";
        //	BC接口：提交就诊表
        public static final String postSubmitForBC = PAPER_ + "PostSubmitForBC";
        //	BC接口：保存就诊表
        public static final String postSaveForBC = PAPER_ + "PostSaveForBC";
        //	获取测试问卷列表,
        public static final String postPaperList = PAPER_ + "PostPaperList";
        //	获取求测报告列表,
        public static final String postPaperReportTmpList = PAPER_ + "PostPaperReportTmpList";
        //	获取量表策略,
        public static final String postPaperReportListByConfig = PAPER_ + "PostPaperReportListByConfig";
        //	首页就医表单和测试问卷
        public static final String postPublicPaperList = PAPER_ + "PostPublicPaperList";
        //	首页获取OA呼吸管理器测试问卷信息
        public static final String POST_OA_TESTER = PAPER_ + "PostOATester";
        //	首页获取OA呼吸管理器测试问卷历史记录信息
        public static final String POST_OA_TESTER_INFO = PAPER_ + "PostOATesterInfo";
        //	首页获取OA呼吸管理器测试问卷历史记录条数
        public static final String POST_OA_TESTER_COUNT = PAPER_ + "PostOATesterCount";
    }

    /**
     * Groups the message actions under the "Message/" segment.
     */
    public static class Message implements Serializable {
        //信息
        private static final String MESSAGE_ = "Message/";
        /**
         * Resolves to "Message/PostMessage".
         */
        public static final String POST_MESSAGE = MESSAGE_ + "PostMessage";
        //	OA接口：获取聊天信息
        public static final String POST_GET_IM = MESSAGE_ + "PostGetIM";
        //	更新消息阅读状态
        public static final String UPDATE_MESSAGE = MESSAGE_ + "UpdateMessage";
    }

    /**
     * Holds a single path under the "Counselor/" segment.
     */
    public static class Counselor implements Serializable {
        //顾问
        private static final String COUNSELOR_ = "Counselor/";
        /**
         * Apart from the spacing, this is built like the others and resolves to
         * "Counselor/PostSchedulingsActive".
         */
        public static final String POST_SCHEDULINGS_ACTIVE =COUNSELOR_+"PostSchedulingsActive";
    }

    /**
     * Values here do not always match the constant name: POST_XDT_ARTICLE_LIST resolves to
     * "CMS/PostInfoForXDT" and HITS resolves to "CMS/PostHits", so search by value when matching a
     * server action.
     */
    public static class CMS implements Serializable {
        //内容
        private static final String CMS_ = "CMS/";
        //	点赞
        public static final String HITS = CMS_ + "PostHits";
        //	获取音乐、小说列表
        public static final String POST_INFO = CMS_ + "PostInfo";
        //	获取用户关注的栏目
        public static final String POST_QUERY_All = CMS_ + "PostQueryAll";
        //			获取晨读文摘列表
        public static final String POST_MORNING_LIST = CMS_ + "PostMorningList";
        //			获取消息投诉列表
        public static final String POST_COMPLAINT_LIST = CMS_ + "PostComplaintList";
        //	获取启动页背景
        public static final String POST_START_AND_GUIDEPAGE = CMS_ + "PostStartAndGuidePage";
        //			提交用户评论
        public static final String POST_COMMENT = CMS_ + "PostComment";
        //	提交用户投诉
        public static final String POST_COMPLAINT = CMS_ + "PostComplaint";
        //	获取栏目所有数据信息
        public static final String ITEM_INFO = CMS_ + "PostItemInfo";
        //	BC版：获取首页数据
        public static final String POST_MAIN_FOR_BC_DOCTOR = CMS_ + "PostMainForBCDoctor";
        //		BC版：获取所有音乐
        public static final String POST_ALL_MUSIC_INFO_FOR_BC_DOCTOR = CMS_ + "PostAllMusicInfoForBCDoctor";
        //	BC版：获取所有读书列表
        public static final String POST_ALL_BOOK_INFO_FOR_BC_DOCTOR = CMS_ + "PostAllBookInfoForBCDoctor";
        //	BC版：获取有声读书详情
        public static final String POST_MUSIC_INFO_FOR_BC_DOCTOR = CMS_ + "PostMusicInfoForBCDoctor";
        //	顾问档案二维码图片接口(新建)
        public static final String POST_ZZ_PAGE = CMS_ + "PostZZPage";
        //	获取xdt首页资讯列表
        public static final String POST_XDT_ARTICLE_LIST = CMS_ + "PostInfoForXDT";
        //	添加收藏的接口
        public static final String PostFavorite = CMS_ + "PostFavorite";
        //	取消收藏的接口
        public static final String PostCancelFavorite = CMS_ + "PostCancelFavorite";
    }


    /**
     * Both payment paths share the "WxPay/" segment; POST_UNIT_ORDER, for example, resolves to
     * "WxPay/PostUnitOrder".
     */
    public static class WxPay implements Serializable {
        //派单
        private static final String WX_PAY_ = "WxPay/";
        //	下单接口
        public static final String POST_UNIT_ORDER = WX_PAY_ + "PostUnitOrder";
        //		微信 公众号 P3 管理后台 退款接口
        public static final String POST_BACKSTAGE_REFUND_ORDER = WX_PAY_ + "PostBackstageRefundOrder";
    }
}
