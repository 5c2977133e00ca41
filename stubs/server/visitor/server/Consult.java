/*
 * Part of the stand-in for the app's backend: Consultation/*, Counselor/* and CMS/PostComment
 * (organisations, counsellors with schedules and prices, bookings made, cancelled, finished,
 * deleted and rated). WeChat Pay is billing: paid bookings are made and stay unpaid.
 */
package visitor.server;

import static visitor.server.Api.*;
import static visitor.server.Db.*;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Consult {
    static final String COUNSELLOR_KEYS = "OwnerShow_rowNum,UserID,RealName,Sex,HeadPhotoURL,PsyVocaQualification,Degree,Skill,"
            + "WorkLevel,Profession,SelfIntroduction,ConsultNum,CommentScore,YearsOfWorking,PriceStandard,ResidenceAddress";
    static final String ORG_KEYS = "OwnerShow_rowNum,DeptID,DeptCode,DeptName,DeptAddress,ManageName,ManagePhone,DeptPicture,"
            + "OrgLogo,DeptRecommand,Remark,ConsultNum,CommentScore,CounselorNum";
    static final String ORDER_KEYS = "OwnerShow_rowNum,AppointInfoID,RealName,HeadPhotoURL,ConsultingType,SchedulingDateTime,"
            + "CreatedDate,Status,State,IsNeedPrice,Fee,OrderState,Out_trade_no,Nonce_str,prepay_id,Sign,timestamp,MCHID,"
            + "invalidtime,IsConsult,IsComment,CancelState,StatusReason,DoctorID,PriceStandard,Cash_fee,EndPayTime,Sex";
    static final String ORDER_DETAIL_KEYS = "AppointInfoID,RealName,HeadPhotoURL,ConsultingType,SchedulingDateTime,CreatedDate,"
            + "PatientName,Mobile,Family,Issue,Purpose,Somatization,ConHistory,PsyTest,ReasonID,StatusReason,PDeleteFlag,"
            + "UDeleteFlag,EmergentPerson,EmergentPersonMobile,EmergentPersonRelationship,Remark,TerminalType,Status,Fee,State,"
            + "IsNeedPrice,OrderState,Out_trade_no,Nonce_str,prepay_id,Sign,timestamp,MCHID,invalidtime,IsConsult,IsComment,"
            + "CancelState,CommentID,CommentContent,CommentScore,DoctorID,DoctorMobile,ResidenceAddress,PaymentDate,FinishDate,"
            + "Cash_fee,PriceStandard,EndPayTime,Sex";
    static final String COMMENT_KEYS = "OwnerShow_rowNum,VirtualName,ConsultingType,CommentScore,CommentContent,CreatedDate";
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private Consult() {}

    static void register(Map<String, Api.Handler> r) {
        r.put("Consultation/PostOrganization", Consult::organisations);
        r.put("Consultation/PostOrganizationDetail", Consult::organisationDetail);
        r.put("Consultation/PostCounselorForBC", Consult::counsellors);
        r.put("Consultation/PostCounselorDetailForBC", Consult::counsellorDetail);
        r.put("Consultation/PostMoreComment", Consult::moreComments);
        r.put("Consultation/PostPriceStand", Consult::priceStand);
        r.put("Consultation/PostScheduleListForBCDoctor", Consult::schedules);
        r.put("Consultation/PostSubmitConsultForBCDoctor", x -> submit(x, true));
        r.put("Consultation/PostSubmitConsultForBC", x -> submit(x, false));
        r.put("Consultation/PostMyConsultOrderForBCDoctor", Consult::myOrders);
        r.put("Consultation/PostMyConsultOrderDetailForBCDoctor", Consult::orderDetail);
        r.put("Consultation/PostModifyMyConsultOrderForBCDoctor", Consult::modifyForDoctor);
        r.put("Consultation/PostModifyMyConsultOrder", Consult::modify);
        r.put("Consultation/PostDelMyConsultOrder", Consult::delete);
        r.put("Consultation/PostDictionaryClass", Consult::dictionary);
        r.put("Counselor/PostSchedulingsActive", Consult::activeSchedulings);
        r.put("CMS/PostComment", Consult::comment);
    }

    // ------------------------------------------------------------------ organisations

    static List<Map<String, Object>> counsellorsOf(String orgId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list("counsellors")) {
            Map<String, Object>[] d = dept(s(c, "DeptID"));
            if (d != null && orgId.equals(s(d[0], "DeptID"))) out.add(c);
        }
        return out;
    }

    static Map<String, Object> orgData(Map<String, Object> o) {
        Map<String, Object> m = shape(o, ORG_KEYS);
        List<Map<String, Object>> cs = counsellorsOf(s(o, "DeptID"));
        int consults = 0;
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> c : cs) {
            consults += toInt(s(c, "BaseConsultNum"), 0) + consultNum(s(c, "UserID"));
            comments.addAll(commentsOf(s(c, "UserID")));
        }
        m.put("ConsultNum", String.valueOf(consults));
        m.put("CommentScore", score(comments, s(o, "CommentScore")));
        m.put("CounselorNum", String.valueOf(cs.size()));
        return m;
    }

    static Object organisations(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : list("organisations")) if (!"1".equals(s(o, "Hidden"))) out.add(orgData(o));
        return ok(rows(page(out, r.s("PageCount"), r.s("PageIndex"))));
    }

    static Object organisationDetail(Req r) {
        Map<String, Object> o = find("organisations", "DeptID", r.s("DeptID"));
        if (o == null) return fail(1, "机构不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Organization", one(orgData(o)));
        List<Map<String, Object>> cs = new ArrayList<>();
        for (Map<String, Object> c : counsellorsOf(s(o, "DeptID"))) {
            cs.add(counsellorData(c, r.s("UserID"), "OwnerShow_rowNum,UserID,RealName,HeadPhotoURL,Degree,PsyVocaQualification,"
                    + "Skill,WorkLevel,Profession,SelfIntroduction,ConsultNum,CommentScore,YearsOfWorking,PriceStandard,"
                    + "ResidenceAddress,Sex"));
        }
        d.put("Counselor", rows(cs));
        return ok(one(d));
    }

    // ------------------------------------------------------------------ counsellors

    static Map<String, Object> counsellor(String id) {
        return find("counsellors", "UserID", id);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> prices(Map<String, Object> c) {
        Object p = c.get("Prices");
        return p instanceof Map ? (Map<String, Object>) p : new LinkedHashMap<>();
    }

    static double minPrice(Map<String, Object> c) {
        double min = Double.MAX_VALUE;
        for (Object v : prices(c).values()) min = Math.min(min, toDouble(String.valueOf(v), Double.MAX_VALUE));
        return min == Double.MAX_VALUE ? 0 : min;
    }

    static List<Map<String, Object>> commentsOf(String counsellorId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list("comments")) if (counsellorId.equals(s(c, "CounselorID"))) out.add(c);
        return sorted(out, "CreatedDate", true);
    }

    static String score(List<Map<String, Object>> comments, String fallback) {
        if (comments.isEmpty()) return fallback.isEmpty() ? "10.0" : fallback;
        double sum = 0;
        for (Map<String, Object> c : comments) sum += toDouble(s(c, "CommentScore"), 0);
        return String.format("%.1f", sum / comments.size());
    }

    static int consultNum(String counsellorId) {
        int n = 0;
        for (Map<String, Object> o : list("orders")) {
            if (counsellorId.equals(s(o, "DoctorID")) && ("1".equals(s(o, "State")) || "2".equals(s(o, "State")))) n++;
        }
        return n;
    }

    static Map<String, Object> counsellorData(Map<String, Object> c, String userId, String keys) {
        Map<String, Object> m = shape(c, keys);
        String id = s(c, "UserID");
        put(m, "ConsultNum", String.valueOf(toInt(s(c, "BaseConsultNum"), 0) + consultNum(id)));
        put(m, "CommentScore", score(commentsOf(id), s(c, "CommentScore")));
        put(m, "PriceStandard", money(minPrice(c)));
        put(m, "FavoriteStatus", Content.fav(userId, id));
        put(m, "Introduction", s(c, "SelfIntroduction"));
        if (m.containsKey("Age")) {
            try {
                m.put("Age", String.valueOf(Period.between(LocalDate.parse(s(c, "BirthDate")), LocalDate.now()).getYears()));
            } catch (Exception e) {
                m.put("Age", s(c, "Age"));
            }
        }
        return m;
    }

    private static void put(Map<String, Object> m, String k, Object v) {
        if (m.containsKey(k)) m.put(k, v);
    }

    static boolean queryMatches(Map<String, Object> c, String key, List<String> values) {
        if (values.isEmpty()) return true;
        for (String v : values) {
            switch (key) {
                case "Profession":
                    if (strings(c, "ProfessionKeys").contains(v) || s(c, "Profession").contains(v)) return true;
                    break;
                case "ResidenceAddress":
                    if (s(c, "ResidenceAddress").contains(v)) return true;
                    break;
                case "PriceStandard": {
                    String range = v;
                    for (Map<String, Object> d : list("dictionary")) {
                        if ("PriceLevels".equals(s(d, "DicTypCode")) && v.equals(s(d, "DicKey"))) range = def(d, "Range", v);
                    }
                    String[] mm = range.split("-");
                    double lo = toDouble(mm[0], 0);
                    double hi = mm.length > 1 && !mm[1].isEmpty() ? toDouble(mm[1], Double.MAX_VALUE) : Double.MAX_VALUE;
                    double p = minPrice(c);
                    if (p >= lo && p <= hi) return true;
                    break;
                }
                case "RealName":
                    if (v.isEmpty() || s(c, "RealName").contains(v)) return true;
                    break;
                default:
                    if (s(c, key).contains(v)) return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static Object counsellors(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object q = r.bodyValue("Query");
        for (Map<String, Object> c : list("counsellors")) {
            boolean ok = true;
            if (q instanceof List) {
                for (Object o : (List<Object>) q) {
                    if (!(o instanceof Map)) continue;
                    Map<String, Object> qb = (Map<String, Object>) o;
                    List<String> values = new ArrayList<>();
                    for (Map<String, Object> v : list(qb, "QueryValue")) values.add(s(v, "DicKey"));
                    if (!queryMatches(c, s(qb, "QueryKey"), values)) ok = false;
                }
            }
            if (ok) out.add(counsellorData(c, r.s("UserID"), COUNSELLOR_KEYS + ",OwnerShow_Order"));
        }
        String param = r.s("OrderParam").isEmpty() ? "OwnerShow_Order" : r.s("OrderParam");
        List<Map<String, Object>> sortedList = Content.ordered(out, param, r.s("Order"));
        List<Map<String, Object>> pageList = page(sortedList, r.s("PageCount"), r.s("PageIndex"));
        for (Map<String, Object> m : pageList) m.remove("OwnerShow_Order");
        return ok(rows(pageList));
    }

    static Object counsellorDetail(Req r) {
        Map<String, Object> c = counsellor(r.s("UserID"));
        if (c == null) return fail(1, "咨询师不存在");
        String patient = r.s("PatientID");
        String id = s(c, "UserID");
        Map<String, Object> d = new LinkedHashMap<>();
        List<Map<String, Object>> comments = commentsOf(id);
        Map<String, Object> num = new LinkedHashMap<>();
        num.put("CommentNum", String.valueOf(comments.size()));
        d.put("CommentNum", one(num));
        List<Map<String, Object>> top = new ArrayList<>();
        for (Map<String, Object> cm : page(comments, "3", "0")) top.add(shape(cm, COMMENT_KEYS));
        d.put("Comment", rows(top));
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("AgreeName", "预约须知");
        notice.put("AgreeContent", s(settings(), "BookingNotice"));
        d.put("Agreement", one(notice));
        List<Map<String, Object>> articles = new ArrayList<>();
        for (Map<String, Object> i : sorted(list("infos"), "CreatedDate", true)) {
            if (!id.equals(s(i, "AuthorID"))) continue;
            Map<String, Object> m = Content.infoData(i, patient, "OwnerShow_rowNum,InfoID,InfoTitle,InfoAuthor,InfoBody,Http,"
                    + "InfoFilePath,InfoOrigin,CreatedDate,Remark,InfoCover,PaperCount,FavoriteCount,ThumbCount,CommentCount,HitsCount,"
                    + "FavoriteStatus,ThumbStatus,State");
            m.put("PaperCount", "0");
            articles.add(m);
        }
        d.put("Paper", rows(articles));
        List<Map<String, Object>> similar = new ArrayList<>();
        List<String> mine = strings(c, "ProfessionKeys");
        for (Map<String, Object> o : list("counsellors")) {
            if (o == c) continue;
            boolean match = false;
            for (String k : strings(o, "ProfessionKeys")) if (mine.contains(k)) match = true;
            if (!match) continue;
            Map<String, Object> m = shape(o, "OwnerShow_rowNum,UserID,RealName,HeadPhotoURL,PsyVocaQualification,isMatch,Sex");
            m.put("isMatch", "1");
            similar.add(m);
        }
        d.put("Similar", rows(page(similar, "3", "0")));
        Map<String, Object> info = counsellorData(c, patient, COUNSELLOR_KEYS + ",Age,FavoriteStatus");
        d.put("UserInfo", one(info));
        return ok(one(d));
    }

    static Object moreComments(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : commentsOf(r.s("UserID"))) out.add(shape(c, COMMENT_KEYS));
        return ok(rows(page(out, r.s("PageCount"), r.s("PageIndex"))));
    }

    static Map<String, Object> mode(String key) {
        for (Map<String, Object> d : list("dictionary")) {
            if ("ConsultMode".equals(s(d, "DicTypCode")) && key.equals(s(d, "DicKey"))) return d;
        }
        return null;
    }

    static Object priceStand(Req r) {
        Map<String, Object> c = counsellor(r.s("UserID"));
        if (c == null) return fail(1, "咨询师不存在");
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : prices(c).entrySet()) {
            Map<String, Object> md = mode(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TimeLength", s(md, "TimeLength"));
            m.put("Remark", s(md, "Remark"));
            m.put("DicValue", s(md, "DicValue"));
            m.put("DicKey", e.getKey());
            m.put("PriceStandard", String.valueOf(e.getValue()));
            m.put("selected", false);
            out.add(m);
        }
        return ok(out);
    }

    /** [counsellor, schedule] for a SchedulingID. */
    @SuppressWarnings("unchecked")
    static Map<String, Object>[] schedule(String id) {
        for (Map<String, Object> c : list("counsellors")) {
            for (Map<String, Object> sc : list(c, "Schedules")) if (id.equals(s(sc, "SchedulingID"))) return new Map[]{c, sc};
        }
        return null;
    }

    static boolean active(Map<String, Object> o) {
        return "0".equals(s(o, "State")) || "1".equals(s(o, "State"));
    }

    static int booked(String schedulingId) {
        int n = 0;
        for (Map<String, Object> o : list("orders")) if (schedulingId.equals(s(o, "SchedulingID")) && active(o)) n++;
        return n;
    }

    static LocalDateTime startOf(Map<String, Object> sc) {
        String time = s(sc, "SchedulingTime");
        String start = time.contains("-") ? time.substring(0, time.indexOf('-')) : time;
        return LocalDateTime.parse(s(sc, "SchedulingDate") + " " + start.trim(), MINUTE);
    }

    static Object schedules(Req r) {
        Map<String, Object> c = counsellor(r.s("UserID"));
        if (c == null) return fail(1, "咨询师不存在");
        String patient = r.s("PatientID");
        String modeKey = r.s("Query");
        String price = modeKey.isEmpty() ? money(minPrice(c)) : String.valueOf(prices(c).getOrDefault(modeKey, ""));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sc : sorted(list(c, "Schedules"), "SchedulingDate", false)) {
            if (s(sc, "SchedulingDate").compareTo(today()) < 0) continue;
            List<String> modes = strings(sc, "Modes");
            if (!modeKey.isEmpty() && !modes.isEmpty() && !modes.contains(modeKey)) continue;
            String id = s(sc, "SchedulingID");
            int remain = Math.max(0, toInt(s(sc, "Capacity"), 1) - booked(id));
            int mine = 0;
            for (Map<String, Object> o : list("orders")) if (id.equals(s(o, "SchedulingID")) && patient.equals(s(o, "UserID")) && active(o)) mine++;
            Map<String, Object> m = shape(sc, "OwnerShow_rowNum,SchedulingID,SchedulingDate,SchedulingTime,RemainNum,MyNum,IsCanAppoint,Selected,Money");
            m.put("RemainNum", String.valueOf(remain));
            m.put("MyNum", String.valueOf(mine));
            m.put("IsCanAppoint", remain > 0 && startOf(sc).isAfter(LocalDateTime.now()) && mine == 0 ? "1" : "0");
            m.put("Selected", false);
            m.put("Money", price);
            out.add(m);
        }
        return ok(rows(out));
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fields of an unpaid WeChat Pay order (WeChat is absent here, so it stays unpaid). */
    static void unpaid(Map<String, Object> o, String total) {
        String mch = s(settings(), "MchID");
        String nonce = md5(uuid()).substring(0, 32);
        // WeChat Pay issues a prepay_id only in its reply to a unified order request. This one is
        // built locally from the current time plus digits(14), so no WeChat order stands behind
        // it, and the signed fields below cannot lead to a real payment.
        String prepay = "wx" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + digits(14);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        o.put("Out_trade_no", "VS" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + digits(6));
        o.put("Nonce_str", nonce);
        o.put("prepay_id", prepay);
        o.put("timestamp", ts);
        o.put("MCHID", mch);
        o.put("Sign", md5("appid=" + s(settings(), "WxAppID") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + mch
                + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + s(settings(), "PayKey")));
        o.put("Total_fee", total);
        o.put("invalidtime", LocalDateTime.now().plusMinutes(30).format(TIME));
    }

    static Object submit(Req r, boolean forDoctor) {
        Map<String, Object> u = user(r.s("UserID"));
        if (u == null) return fail(1, "请先登录");
        Map<String, Object>[] cs = schedule(r.s("SchedulingID"));
        if (cs == null) return fail(4, "排班不存在");
        Map<String, Object> c = cs[0];
        Map<String, Object> sc = cs[1];
        String sid = s(sc, "SchedulingID");
        if (s(c, "UserID").equals(s(u, "UserID"))) return fail(5, "不能预约本人");
        if (!startOf(sc).isAfter(LocalDateTime.now())) return fail(4, "当前排班已过期");
        for (Map<String, Object> o : list("orders")) {
            if (sid.equals(s(o, "SchedulingID")) && s(u, "UserID").equals(s(o, "UserID")) && active(o)) return fail(2, "已预约过当前排班");
        }
        if (booked(sid) >= toInt(s(sc, "Capacity"), 1)) return fail(3, "已满员");
        String modeKey = r.s("ConModeID");
        if (!prices(c).containsKey(modeKey)) return fail(1, "该咨询方式不可预约");
        double fee = toDouble(String.valueOf(prices(c).get(modeKey)), 0);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("AppointInfoID", uuid());
        o.put("UserID", s(u, "UserID"));
        o.put("DoctorID", s(c, "UserID"));
        o.put("SchedulingID", sid);
        o.put("ConModeID", modeKey);
        o.put("ConsultingType", s(mode(modeKey), "DicValue"));
        o.put("SchedulingDate", s(sc, "SchedulingDate"));
        o.put("SchedulingTime", s(sc, "SchedulingTime"));
        o.put("SchedulingDateTime", s(sc, "SchedulingDate") + " " + s(sc, "SchedulingTime"));
        o.put("CreatedDate", now());
        o.put("PatientName", s(u, "RealName"));
        o.put("Mobile", r.s("PsyMobile").isEmpty() ? s(u, "Mobile") : r.s("PsyMobile"));
        for (String k : new String[]{"Family", "Issue", "Purpose", "Somatization", "ConHistory", "PsyTest", "EmergentPerson",
                "EmergentPersonMobile", "EmergentPersonRelationship", "Remark", "TerminalType"}) o.put(k, r.s(k));
        o.put("Fee", money(fee));
        o.put("PriceStandard", money(fee));
        o.put("IsNeedPrice", fee > 0 ? "1" : "0");
        o.put("Status", "0");
        o.put("State", "0");
        o.put("OrderState", "0");
        o.put("IsConsult", "0");
        o.put("IsComment", "0");
        o.put("CancelState", "0");
        o.put("StatusReason", "");
        o.put("PDeleteFlag", "0");
        o.put("UDeleteFlag", "0");
        o.put("Cash_fee", "0");
        if (fee > 0) {
            unpaid(o, money(fee));
            o.put("EndPayTime", s(o, "invalidtime"));
        }
        list("orders").add(o);
        addMessage(s(u, "UserID"), "6", "预约已提交",
                "您已预约" + s(c, "RealName") + "的" + s(o, "ConsultingType") + "（" + s(o, "SchedulingDateTime") + "）"
                        + (fee > 0 ? "，请在30分钟内完成支付。" : "，请等待咨询师确认。"), s(o, "AppointInfoID"), "");
        if (!forDoctor) return ok(null, "预约成功");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("AppointInfoID", s(o, "AppointInfoID"));
        m.put("IsNeedPrice", fee > 0 ? "1" : "0");
        m.put("Out_trade_no", s(o, "Out_trade_no"));
        m.put("mch_id", s(o, "MCHID"));
        m.put("Mch_id", s(o, "MCHID"));
        m.put("nonce_str", s(o, "Nonce_str"));
        m.put("sign", s(o, "Sign"));
        m.put("prepay_id", s(o, "prepay_id"));
        m.put("timestamp", s(o, "timestamp"));
        m.put("MCHID", s(o, "MCHID"));
        m.put("Nonce_str", s(o, "Nonce_str"));
        m.put("Sign", s(o, "Sign"));
        return ok(one(twins(m)), "预约成功");
    }

    /** Unpaid bookings past their pay time are closed, as the pay window says. */
    static void closeExpired() {
        String now = now();
        for (Map<String, Object> o : list("orders")) {
            if ("0".equals(s(o, "State")) && "1".equals(s(o, "IsNeedPrice")) && "0".equals(s(o, "OrderState"))
                    && !s(o, "EndPayTime").isEmpty() && s(o, "EndPayTime").compareTo(now) < 0) {
                o.put("State", "3");
                o.put("Status", "3");
                o.put("CancelState", "0");
            }
        }
    }

    static Map<String, Object> orderData(Map<String, Object> o, String keys) {
        Map<String, Object> m = shape(o, keys);
        Map<String, Object> c = counsellor(s(o, "DoctorID"));
        m.put("RealName", s(c, "RealName"));
        m.put("HeadPhotoURL", s(c, "HeadPhotoURL"));
        m.put("Sex", s(c, "Sex"));
        put(m, "DoctorMobile", s(c, "Mobile"));
        put(m, "ResidenceAddress", s(c, "ResidenceAddress"));
        return m;
    }

    static Object myOrders(Req r) {
        closeExpired();
        String userId = r.s("UserID");
        String query = r.s("Query");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : sorted(list("orders"), "CreatedDate", true)) {
            if (!userId.equals(s(o, "UserID")) || "1".equals(s(o, "UDeleteFlag"))) continue;
            if (!query.isEmpty() && !"-1".equals(query) && !query.equals(s(o, "State"))) continue;
            out.add(orderData(o, ORDER_KEYS));
        }
        return ok(rows(page(out, r.s("PageCount"), r.s("PageIndex"))));
    }

    static Object orderDetail(Req r) {
        closeExpired();
        Map<String, Object> o = find("orders", "AppointInfoID", r.s("AppointInfoID"));
        if (o == null || (!r.s("UserID").isEmpty() && !r.s("UserID").equals(s(o, "UserID")))) return fail(1, "订单不存在");
        return ok(one(orderData(o, ORDER_DETAIL_KEYS)));
    }

    static Object modifyForDoctor(Req r) {
        Map<String, Object> o = find("orders", "AppointInfoID", r.s("AppointInfoID"));
        if (o == null) return fail(1, "订单不存在");
        String op = r.s("CancelOp");
        String state = s(o, "State");
        switch (op) {
            case "PC": // the visitor cancels a booking not yet accepted
                if (!"0".equals(state)) return fail(1, "当前订单状态不能取消");
                o.put("State", "3");
                o.put("Status", "3");
                o.put("CancelState", "2");
                o.put("StatusReason", r.s("StatusReason"));
                addMessage(s(o, "UserID"), "6", "预约已取消", "您已取消预约：" + s(o, "SchedulingDateTime"), s(o, "AppointInfoID"), "");
                return ok(null, "取消成功");
            case "PAC": // the visitor asks to cancel an accepted booking
                if (!"1".equals(state)) return fail(1, "当前订单状态不能申请取消");
                if ("-2".equals(s(o, "Status"))) return fail(1, "已提交取消申请");
                o.put("Status", "-2");
                o.put("StatusReason", r.s("StatusReason"));
                return ok(null, "取消申请已提交");
            case "CE": { // the visitor confirms the consultation took place
                if (!"1".equals(state)) return fail(1, "当前订单状态不能确认完成");
                String start = s(o, "SchedulingDateTime");
                if (start.length() >= 16 && start.substring(0, 16).compareTo(LocalDateTime.now().format(MINUTE)) > 0) {
                    return fail(1, "未到预约时间");
                }
                o.put("State", "2");
                o.put("Status", "2");
                o.put("IsConsult", "1");
                o.put("FinishDate", now());
                return ok(null, "确认成功");
            }
            default:
                return fail(1, "不支持的操作");
        }
    }

    static Object modify(Req r) {
        Map<String, Object> o = find("orders", "AppointInfoID", r.s("AppointInfoID"));
        if (o == null) return fail(1, "订单不存在");
        o.put("Status", r.s("Status"));
        o.put("StatusReason", r.s("StatusReason"));
        return ok(null, "修改成功");
    }

    static Object delete(Req r) {
        List<Map<String, Object>> ids = r.bodyList();
        if (ids.isEmpty()) return fail(1, "请选择订单");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> x : ids) {
            Map<String, Object> o = find("orders", "AppointInfoID", s(x, "AppointInfoID"));
            if (o == null) return fail(1, "订单不存在");
            if (!"2".equals(s(o, "State")) && !"3".equals(s(o, "State"))) return fail(1, "进行中的订单不能删除");
            found.add(o);
        }
        for (Map<String, Object> o : found) o.put("UDeleteFlag", "1");
        return ok(null, "删除成功");
    }

    static Object dictionary(Req r) {
        String code = r.s("DicTypCode");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : list("dictionary")) {
            if (!code.equals(s(d, "DicTypCode"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isSelected", false);
            m.put("DicTypCode", code);
            m.put("DicKey", s(d, "DicKey"));
            m.put("DicValue", s(d, "DicValue"));
            out.add(m);
        }
        return ok(out);
    }

    static Object activeSchedulings(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : list("orders")) {
            if (!r.s("PatientID").equals(s(o, "UserID")) || !r.s("DoctorID").equals(s(o, "DoctorID")) || !active(o)) continue;
            String time = s(o, "SchedulingTime");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("AppointInfoID", s(o, "AppointInfoID"));
            m.put("Status", s(o, "Status"));
            m.put("ConModeID", s(o, "ConModeID"));
            m.put("SchedulingDate", s(o, "SchedulingDateTime").length() >= 10 ? s(o, "SchedulingDateTime").substring(0, 10) : "");
            m.put("StartTime", time.contains("-") ? time.substring(0, time.indexOf('-')) : time);
            m.put("FinishTime", time.contains("-") ? time.substring(time.indexOf('-') + 1) : "");
            out.add(m);
        }
        return ok(out);
    }

    static Object comment(Req r) {
        Map<String, Object> o = find("orders", "AppointInfoID", r.s("ObjectID"));
        Map<String, Object> u = user(r.s("UserID"));
        if (o == null || u == null || !s(u, "UserID").equals(s(o, "UserID"))) return fail(1, "订单不存在");
        if (r.s("CommentContent").isEmpty()) return fail(1, "评论不可为空");
        if (!"2".equals(s(o, "State")) || "1".equals(s(o, "IsComment"))) return fail(1, "该订单暂不能评价");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("CommentID", uuid());
        c.put("CounselorID", s(o, "DoctorID"));
        c.put("UserID", s(u, "UserID"));
        c.put("AppointInfoID", s(o, "AppointInfoID"));
        String name = s(u, "VirtualName");
        c.put("VirtualName", name.isEmpty() ? "匿名用户" : name);
        c.put("ConsultingType", s(o, "ConsultingType"));
        c.put("CommentScore", r.s("CommentScore"));
        c.put("CommentContent", r.s("CommentContent"));
        c.put("CreatedDate", now());
        list("comments").add(c);
        o.put("IsComment", "1");
        o.put("CommentID", s(c, "CommentID"));
        o.put("CommentContent", s(c, "CommentContent"));
        o.put("CommentScore", s(c, "CommentScore"));
        return ok(null, "评价成功");
    }
}
