/*
 * Part of the stand-in for the app's backend (HttpPath.BASE_URL): the answer envelope
 * {Code, Message, Data}, the helpers the endpoints share, and the User/* and Message/* paths.
 */
package visitor.server;

import static visitor.server.Db.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Api {
    interface Handler {
        Object handle(Req r);
    }

    static final String USER_KEYS = "UserID,Account,RealName,Sex,BirthDate,Mobile,eMail,DeptName,DeptID,Version,"
            + "HeadPhotoURL,BodyHeight,BodyWeight,MarriageState,MarriageStateValue,VirtualName,UserType,State,Org,OrgCode,"
            + "OrgName,OrgLogo,JPTags,HasPublish";
    static final String DEPT_KEYS = "DeptName,State,CurNumber,DeptID,IsFull,RegisterNumber";
    static final String MESSAGE_KEYS = "OwnerShow_rowNum,MessageID,MessageNM,MessageType,ForeignKey,UserID,Status,"
            + "CreatedDate,Remark,PaperID,KeyID,KeyURL";

    private Api() {}

    static Map<String, Handler> routes() {
        Map<String, Handler> r = new LinkedHashMap<>();
        r.put("User/PostInitSystem", Api::initSystem);
        r.put("CMS/PostStartAndGuidePage", Api::startAndGuide);
        r.put("User/PostAgreementManagement", Api::agreement);
        r.put("User/PostSendSMSForPrint", Api::sendSms);
        r.put("User/PostLoginForBCDoctor", Api::login);
        r.put("User/PostRegisterForBCDoctor", Api::register);
        r.put("User/PostUpdatePWDForBC", Api::updatePwd);
        r.put("User/PostDepartmentByDeptCode", Api::departmentByCode);
        r.put("User/SetUserInfoForBCDoctor", Api::setUserInfo);
        r.put("User/SetMobileInfoForBCDoctor", Api::setMobile);
        r.put("User/PostCheckInfoFull", Api::checkInfoFull);
        r.put("User/PostWeixinToken", Api::weixinToken);
        r.put("User/PostCancelUser", Api::cancelUser);
        r.put("User/PostFeedback", Api::feedback);
        r.put("User/PostCheckNewVersion", Api::checkVersion);
        r.put("User/PostSaveImage", Api::saveImage);
        r.put("User/PostGetMyFavoriteForBCDoctor", Content::myFavourites);
        r.put("Message/PostMessage", Api::messages);
        r.put("Message/UpdateMessage", Api::updateMessage);
        Content.register(r);
        Consult.register(r);
        Papers.register(r);
        return r;
    }

    // ------------------------------------------------------------------ envelope

    static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Code", code);
        m.put("Message", message);
        m.put("Data", data == null ? new ArrayList<>() : data);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return reply(0, "成功", data);
    }

    static Map<String, Object> ok(Object data, String message) {
        return reply(0, message, data);
    }

    static Map<String, Object> fail(int code, String message) {
        return reply(code, message, new ArrayList<>());
    }

    static List<Object> one(Object o) {
        List<Object> l = new ArrayList<>();
        l.add(o);
        return l;
    }

    static List<Object> rows(List<Map<String, Object>> l) {
        List<Object> out = new ArrayList<>();
        int n = 1;
        for (Map<String, Object> m : l) {
            if (m.containsKey("OwnerShow_rowNum")) m.put("OwnerShow_rowNum", String.valueOf(n));
            n++;
            out.add(m);
        }
        return out;
    }

    // ------------------------------------------------------------------ users

    static Map<String, Object> user(String userId) {
        return find("users", "UserID", userId);
    }

    static Map<String, Object> userByAccount(String account) {
        if (account == null || account.isEmpty()) return null;
        for (Map<String, Object> u : list("users")) {
            if (account.equals(s(u, "Account"))) return u;
        }
        for (Map<String, Object> u : list("users")) {
            if (account.equals(s(u, "Mobile")) && !s(u, "Account").isEmpty()) return u;
        }
        return null;
    }

    static boolean isPhone(String v) {
        return v != null && v.matches("1\\d{10}");
    }

    /** [organisation, department] holding the given DeptID (the department may be the organisation). */
    @SuppressWarnings("unchecked")
    static Map<String, Object>[] dept(String deptId) {
        if (deptId == null || deptId.isEmpty()) return null;
        for (Map<String, Object> org : list("organisations")) {
            Map<String, Object> d = findDept(org, deptId);
            if (d != null) return new Map[]{org, d};
        }
        return null;
    }

    private static Map<String, Object> findDept(Map<String, Object> node, String id) {
        if (id.equals(s(node, "DeptID"))) return node;
        for (Map<String, Object> c : list(node, "Children")) {
            Map<String, Object> f = findDept(c, id);
            if (f != null) return f;
        }
        return null;
    }

    static Map<String, Object> orgOf(Map<String, Object> user) {
        Map<String, Object>[] d = dept(s(user, "DeptID"));
        return d == null ? null : d[0];
    }

    /** The user as the app's PostLoginForBCDoctorResponseBean.DataBean. */
    static Map<String, Object> userData(Map<String, Object> u) {
        Map<String, Object> m = shape(u, USER_KEYS);
        Map<String, Object>[] d = dept(s(u, "DeptID"));
        if (d != null) {
            m.put("DeptName", s(d[1], "DeptName"));
            m.put("Org", s(d[0], "DeptID"));
            m.put("OrgCode", s(d[0], "DeptCode"));
            m.put("OrgName", s(d[0], "DeptName"));
            m.put("OrgLogo", s(d[0], "OrgLogo"));
            m.put("JPTags", s(d[0], "DeptCode"));
        }
        m.put("MarriageStateValue", dictValue("MarriageState", s(u, "MarriageState")));
        m.put("HasPublish", Papers.publishesFor(u).isEmpty() ? "0" : "1");
        if (s(u, "Version").isEmpty()) m.put("Version", "1");
        return m;
    }

    /** Data as the app reads it after login/register/profile edits: one AES text of the user list. */
    static String encryptedUser(Map<String, Object> u) {
        return Aes.encrypt(VisitorServer.withHost(Json.write(one(userData(u)))));
    }

    static String dictValue(String type, String key) {
        for (Map<String, Object> d : list("dictionary")) {
            if (type.equals(s(d, "DicTypCode")) && key.equals(s(d, "DicKey"))) return s(d, "DicValue");
        }
        return "";
    }

    static Map<String, Object> newUser(String account, String password, String userType) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("UserID", uuid());
        u.put("Account", account);
        u.put("Mobile", account);
        u.put("Password", password);
        u.put("UserType", userType.isEmpty() ? "RegUT0102" : userType);
        u.put("State", "1");
        u.put("Version", "1");
        u.put("CreatedDate", now());
        list("users").add(u);
        return u;
    }

    // ------------------------------------------------------------------ start

    static Object initSystem(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("BlackWhite", s(settings(), "BlackWhite").isEmpty() ? "0" : s(settings(), "BlackWhite"));
        return ok(one(m));
    }

    static Object startAndGuide(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> start = new ArrayList<>();
        int n = 1;
        for (Map<String, Object> p : list("startPages")) {
            Map<String, Object> x = shape(p, "OwnerShow_rowNum,MaterialID,MaterialName,MaterialType,SmallPic,BigPic,Remark");
            x.put("OwnerShow_rowNum", String.valueOf(n++));
            start.add(x);
        }
        List<Object> guide = new ArrayList<>();
        n = 1;
        for (Map<String, Object> p : list("guidePages")) {
            Map<String, Object> x = shape(p, "OwnerShow_rowNum,BannerID,BannerTitle,Http,BannerImgURL,BannerLinkURL,BannerType,Remark");
            x.put("OwnerShow_rowNum", String.valueOf(n++));
            guide.add(x);
        }
        m.put("StartPage", start);
        m.put("GuidePage", guide);
        return ok(one(m));
    }

    static Object agreement(Req r) {
        String type = r.s("AgreeType");
        Map<String, Object> a = find("agreements", "AgreeType", type);
        if (a == null) return fail(1, "协议不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("AgreeName", s(a, "AgreeName"));
        m.put("AgreeType", type);
        m.put("AgreeHtml", HOST + "/pages/agreement/" + type);
        return ok(one(m));
    }

    // ------------------------------------------------------------------ sign-in

    static Object sendSms(Req r) {
        String mobile = r.s("Mobile");
        if (!isPhone(mobile)) return fail(1, "请输入正确的手机号");
        String code = digits(6);
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("Code", code);
        rec.put("Time", now());
        map("smsCodes").put(mobile, rec);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Code", code);
        m.put("Mobile", mobile);
        return ok(one(twins(m)), "验证码已发送");
    }

    static Object login(Req r) {
        String type = r.s("Type");
        Map<String, Object> u;
        switch (type) {
            case "0": {
                String account = r.s("Account");
                if (account.isEmpty()) return fail(1, "请输入账号");
                u = userByAccount(account);
                if (u == null) return fail(1, "账号不存在");
                if (!s(u, "Password").equals(Aes.password(r.s("PWD")))) return fail(1, "密码错误");
                break;
            }
            case "1": {
                String phone = r.s("Account");
                if (!isPhone(phone)) return fail(1, "请输入正确的手机号");
                u = userByAccount(phone);
                if (u == null) return fail(1, "该手机号尚未注册");
                if (!map("smsCodes").containsKey(phone)) return fail(1, "请先获取验证码");
                break;
            }
            case "2":
            case "3": {
                String thirdId = r.s("ThirdID");
                if (thirdId.isEmpty()) return fail(1, "第三方登录信息缺失");
                Map<String, Object> bind = null;
                for (Map<String, Object> t : list("thirdIds")) {
                    if (type.equals(s(t, "Type")) && thirdId.equals(s(t, "ThirdID"))) bind = t;
                }
                if (bind == null || user(s(bind, "UserID")) == null) {
                    // unknown id: a new user without an account; the app then binds a phone
                    u = newUser("", "", "RegUT0102");
                    u.put("Mobile", "");
                    bind = new LinkedHashMap<>();
                    bind.put("Type", type);
                    bind.put("ThirdID", thirdId);
                    bind.put("UserID", s(u, "UserID"));
                    list("thirdIds").add(bind);
                } else {
                    u = user(s(bind, "UserID"));
                }
                break;
            }
            default:
                return fail(1, "不支持的登录方式");
        }
        if (!"1".equals(s(u, "State")) && !s(u, "State").isEmpty()) return fail(1, "账号已停用");
        u.put("LastLogin", now());
        return reply(0, "登录成功", encryptedUser(u));
    }

    static Object register(Req r) {
        String account = r.s("Account");
        String pwd = Aes.password(r.s("PWD"));
        if (!isPhone(account)) return fail(1, "请输入正确的手机号");
        if (userByAccount(account) != null) return fail(1, "该手机号已注册");
        if (pwd.length() < 6 || pwd.length() > 16) return fail(1, "登录密码必须由6-16位字母或数字组成");
        String userType = r.has("Type") ? r.s("Type") : r.s("UserType");
        Map<String, Object> u = newUser(account, pwd, userType);
        return reply(0, "注册成功", encryptedUser(u));
    }

    static Object updatePwd(Req r) {
        Map<String, Object> u = userByAccount(r.s("Account"));
        if (u == null) return fail(1, "账号不存在");
        String old = Aes.password(r.s("OldPWD"));
        String neu = Aes.password(r.s("NewPWD"));
        if (neu.length() < 6 || neu.length() > 16) return fail(1, "登录密码必须由6-16位字母或数字组成");
        String type = r.s("Type");
        if (!old.isEmpty() || "0".equals(type) || "3".equals(type)) {
            if (!s(u, "Password").equals(old)) return fail(1, "原密码错误");
        }
        u.put("Password", neu);
        return ok(null, "密码修改成功");
    }

    static Object departmentByCode(Req r) {
        String code = r.s("DeptCode");
        Map<String, Object> org = null;
        for (Map<String, Object> o : list("organisations")) if (code.equalsIgnoreCase(s(o, "DeptCode"))) org = o;
        if (org == null) return ok(new ArrayList<>(), "机构码错误");
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> kids = list(org, "Children");
        if (kids.isEmpty()) out.add(deptData(org));
        for (Map<String, Object> k : kids) out.add(deptData(k));
        return ok(out);
    }

    static Map<String, Object> deptData(Map<String, Object> d) {
        Map<String, Object> m = shape(d, DEPT_KEYS);
        int cur = 0;
        for (Map<String, Object> u : list("users")) if (s(d, "DeptID").equals(s(u, "DeptID"))) cur++;
        int cap = toInt(s(d, "RegisterNumber"), 0);
        m.put("CurNumber", String.valueOf(cur));
        m.put("IsFull", cap > 0 && cur >= cap ? "1" : "0");
        if (s(d, "State").isEmpty()) m.put("State", "1");
        List<Object> kids = new ArrayList<>();
        for (Map<String, Object> k : list(d, "Children")) kids.add(deptData(k));
        m.put("Children", kids);
        return m;
    }

    static Object setUserInfo(Req r) {
        Map<String, Object> u = user(r.s("UserID"));
        if (u == null) return fail(1, "用户不存在");
        if (r.has("DeptID")) {
            Map<String, Object>[] d = dept(r.s("DeptID"));
            if (d == null) return fail(1, "所选部门不存在");
            Map<String, Object> dd = deptData(d[1]);
            if ("1".equals(s(dd, "IsFull")) && !r.s("DeptID").equals(s(u, "DeptID"))) return fail(1, "该部门人数已满");
        }
        if (r.has("Mobile") && !r.s("Mobile").isEmpty() && !isPhone(r.s("Mobile"))) return fail(1, "请输入正确的手机号码");
        if (r.has("VirtualName") && r.s("VirtualName").length() > 12) return fail(1, "修改失败，昵称过长~");
        for (String k : new String[]{"Sex", "BirthDate", "BodyHeight", "BodyWeight", "RealName", "VirtualName", "Mobile",
                "eMail", "MarriageState", "DeptID"}) {
            if (r.has(k)) u.put(k, r.s(k));
        }
        return reply(0, "保存成功", encryptedUser(u));
    }

    static Object setMobile(Req r) {
        Map<String, Object> u = user(r.s("UserID"));
        String phone = r.s("Account");
        if (u == null) return fail(1, "用户不存在");
        if (!isPhone(phone)) return fail(1, "请输入正确的手机号");
        Map<String, Object> owner = userByAccount(phone);
        if (owner != null && owner != u) {
            // the phone has an account already: the third-party ids move to it
            for (Map<String, Object> t : list("thirdIds")) {
                if (s(u, "UserID").equals(s(t, "UserID"))) t.put("UserID", s(owner, "UserID"));
            }
            if (s(u, "Account").isEmpty()) list("users").remove(u);
            u = owner;
        } else {
            u.put("Account", phone);
            u.put("Mobile", phone);
        }
        return reply(0, "绑定成功", encryptedUser(u));
    }

    static Object checkInfoFull(Req r) {
        Map<String, Object> u = user(r.s("UserID"));
        if (u == null) return fail(1, "用户不存在");
        boolean full = true;
        for (String k : new String[]{"RealName", "Sex", "BirthDate", "Mobile"}) if (s(u, k).isEmpty()) full = false;
        Map<String, Object> d = userData(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IsFull", full ? "1" : "0");
        m.put("DeptName", s(d, "DeptName"));
        m.put("OrgName", s(d, "OrgName"));
        return ok(one(twins(m)));
    }

    static Object weixinToken(Req r) {
        String code = r.s("Code");
        if (code.isEmpty()) return fail(1, "code不能为空");
        Map<String, Object> t = Pages.issueWxToken("wx_" + code);
        return ok(one(twins(t)));
    }

    static Object cancelUser(Req r) {
        Map<String, Object> u = user(r.s("UserID"));
        if (u == null) return fail(1, "用户不存在");
        String id = s(u, "UserID");
        list("users").remove(u);
        list("thirdIds").removeIf(t -> id.equals(s(t, "UserID")));
        list("favourites").removeIf(f -> id.equals(s(f, "UserID")));
        return ok(null, "注销成功");
    }

    static Object feedback(Req r) {
        String feed = r.s("Feed");
        if (feed.isEmpty()) return fail(1, "反馈内容不能为空");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("FeedbackID", uuid());
        f.put("UserID", r.s("Account"));
        f.put("Feed", feed);
        f.put("CreatedDate", now());
        list("feedback").add(f);
        return ok(null, "提交成功");
    }

    static int[] version(String v) {
        String[] parts = v.replaceAll("[^0-9.]", "").split("\\.");
        int[] out = new int[parts.length];
        for (int i = 0; i < parts.length; i++) out[i] = toInt(parts[i], 0);
        return out;
    }

    static int compareVersions(String a, String b) {
        int[] x = version(a);
        int[] y = version(b);
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? x[i] : 0;
            int q = i < y.length ? y[i] : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static Object checkVersion(Req r) {
        String current = r.s("CurrentVersion");
        Map<String, Object> newest = null;
        for (Map<String, Object> v : list("versions")) {
            if (compareVersions(s(v, "VersionNum"), current) > 0
                    && (newest == null || compareVersions(s(v, "VersionNum"), s(newest, "VersionNum")) > 0)) newest = v;
        }
        if (newest == null) return ok(new ArrayList<>(), "当前已是最新版本");
        return ok(one(shape(newest, "VersionNum,VersionURLUpdated,Remark")), "发现新版本");
    }

    static Object saveImage(Req r) {
        Map<String, Object> u = user(r.s("UserID"));
        if (u == null) return fail(1, "用户不存在");
        if (r.files.isEmpty()) return fail(1, "请选择图片");
        String part = r.files.containsKey("File") ? "File" : r.files.keySet().iterator().next();
        String original = r.fileNames.getOrDefault(part, "image.png");
        String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')).toLowerCase() : ".png";
        String name = "upload-" + uuid() + ext;
        map("images").put(name, r.files.get(part));
        String url = HOST + "/files/" + name;
        u.put("HeadPhotoURL", url);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("HeadPhotoURL", url);
        m.put("UserID", s(u, "UserID"));
        return ok(one(m), "上传成功");
    }

    // ------------------------------------------------------------------ messages

    static List<Map<String, Object>> messagesFor(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list("messages")) {
            String to = s(m, "UserID");
            if (to.isEmpty() || to.equals(userId)) out.add(m);
        }
        return sorted(out, "CreatedDate", true);
    }

    static void addMessage(String userId, String type, String title, String remark, String foreignKey, String keyId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("MessageID", uuid());
        m.put("MessageNM", title);
        m.put("MessageType", type);
        m.put("ForeignKey", foreignKey);
        m.put("KeyID", keyId);
        m.put("UserID", userId);
        m.put("Remark", remark);
        m.put("CreatedDate", now());
        list("messages").add(m);
    }

    @SuppressWarnings("unchecked")
    static Object messages(Req r) {
        String userId = r.s("UserID");
        if (user(userId) == null) return fail(1, "请先登录");
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> reads = (List<Object>) (List<?>) list("messageReads");
        for (Map<String, Object> m : messagesFor(userId)) {
            Map<String, Object> x = shape(m, MESSAGE_KEYS);
            x.put("UserID", userId);
            x.put("Status", reads.contains(userId + "|" + s(m, "MessageID")) ? "1" : "0");
            if (s(m, "KeyURL").isEmpty() && "2".equals(s(m, "MessageType"))) x.put("KeyURL", HOST + "/pages/message/" + s(m, "MessageID"));
            out.add(x);
        }
        return ok(rows(page(out, r.s("PageCount"), r.s("PageIndex"))));
    }

    @SuppressWarnings("unchecked")
    static Object updateMessage(Req r) {
        String userId = r.s("UserID");
        Map<String, Object> m = find("messages", "MessageID", r.s("MessageID"));
        if (m == null || user(userId) == null || !messagesFor(userId).contains(m)) return fail(1, "消息不存在");
        List<Object> reads = (List<Object>) (List<?>) list("messageReads");
        String key = userId + "|" + s(m, "MessageID");
        if (!reads.contains(key)) reads.add(key);
        return ok(null, "已读");
    }
}
