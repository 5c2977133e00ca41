/*
 * Part of the stand-in for the app's backend: Paper/* and WxPay/* (test papers with questions,
 * options and scores; answers saved and submitted; the report made from the score; observers;
 * test orders). WeChat Pay is billing: orders are made and stay unpaid.
 */
package visitor.server;

import static visitor.server.Api.*;
import static visitor.server.Db.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Papers {
    static final String HOME_PAPER_KEYS = "PaperID,PaperCode,PaperName,LineNumber,Introduction,Money,QuestionCount,"
            + "FavoriteStatus,TestCount,TestState,PaperCoverURL,PaperContentURL,PaperRecommend,Remark";
    static final String LIST_PAPER_KEYS = "OwnerShow_rowNum,PaperID,PaperCode,PaperName,LineNumber,Remark,Introduction,Money,"
            + "QuestionCount,FavoriteState,TestCount,TestState,PaperCoverURL,PaperContentURL,PaperRecommend,PublishID";
    static final String LIST_BANNER_KEYS = "PaperContentURL,PaperRecommend,OwnerShow_rowNum,BannerID,BannerTitle,Http,"
            + "BannerImgURL,BannerLinkURL,BannerType,PaperID,PaperCode,PaperName,LineNumber,Remark,Introduction,Money,"
            + "QuestionCount,FavoriteState,TestCount,TestState,PaperCoverURL";
    static final String SEARCH_PAPER_KEYS = "OwnerShow_rowNum,PaperID,PaperCode,PaperName,LineNumber,Remark,Introduction,"
            + "Money,QuestionCount,FavoriteStatus,TestCount,TestState,PaperCoverURL,PaperContentURL,PaperRecommend";
    static final String PAPER_KEYS = "IsReport,PaperReportURL,OwnerShow_rowNum,PaperID,PaperCode,PaperName,LineNumber,Remark,"
            + "Introduction,Money,TestCount,TestState,QuestionCount,FavoriteState,PaperCoverURL,PaperResultID,PaperContentURL,"
            + "PaperRecommend,CreatedDate,PublishID,Out_trade_no,Total_fee,FavoriteStatus,IsShowReport,State,PayType";
    static final String STATE_KEYS = "MCHID,prepay_id,Sign,Nonce_str,Out_trade_no,State,CanTestState,PaperState,PaperID,"
            + "PaperCode,PaperName,LineNumber,Remark,Introduction,Money,QuestionCount,FavoriteStatus,TestCount,TestState,"
            + "PaperCoverURL,PaperContentURL,PaperRecommend,ShareURL,timestamp,invalidtime";
    static final String PUBLIC_KEYS = "QuestionCount,Remark,Money,PaperCode,TestCount,FavoriteState,Introduction,PaperRecommend,"
            + "PaperName,PaperID,PaperContentURL,PaperCoverURL,IsCanTest,IsTest";
    /** The paper whose results open the observer (他评) screens instead of the report. */
    static final String OBSERVER_PAPER = "65f8549d-0d5d-43a4-8aac-5fbe56f2edd2";

    private Papers() {}

    static void register(Map<String, Api.Handler> r) {
        r.put("Paper/PostHomePaperList", Papers::homePaperList);
        r.put("Paper/PostPaperList", Papers::paperList);
        r.put("Paper/PostPublicPaperList", Papers::publicPaperList);
        r.put("Paper/PostPaperState", Papers::paperState);
        r.put("Paper/PostPaperInfoForBC", Papers::paperInfo);
        r.put("Paper/PostSaveForBC", x -> saveOrSubmit(x, false));
        r.put("Paper/PostSubmitForBC", x -> saveOrSubmit(x, true));
        r.put("Paper/PostPaperReportInfo", Papers::reportInfo);
        r.put("Paper/PostPaperReportListByConfig", Papers::finishedList);
        r.put("Paper/PostPaperReportTmpList", Papers::unfinishedList);
        r.put("Paper/PostOATester", Papers::addObserver);
        r.put("Paper/PostOATesterInfo", Papers::observers);
        r.put("Paper/PostOATesterCount", Papers::observerCount);
        r.put("WxPay/PostUnitOrder", Papers::unitOrder);
        r.put("WxPay/PostBackstageRefundOrder", Papers::refund);
    }

    // ------------------------------------------------------------------ lookups

    static Map<String, Object> paper(String id) {
        return find("papers", "PaperID", id);
    }

    static List<Map<String, Object>> resultsOf(String userId, String paperId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : list("results")) {
            if (userId.equals(s(x, "UserID")) && (paperId == null || paperId.equals(s(x, "PaperID")))) out.add(x);
        }
        return sorted(out, "CreatedDate", true);
    }

    static Map<String, Object> temp(String userId, String paperId, String publishId) {
        for (Map<String, Object> x : resultsOf(userId, paperId)) {
            if ("0".equals(s(x, "State")) && samePublish(s(x, "PublishID"), publishId)) return x;
        }
        return null;
    }

    static boolean samePublish(String a, String b) {
        String x = a.isEmpty() ? "0" : a;
        String y = b.isEmpty() ? "0" : b;
        return x.equals(y);
    }

    static boolean finished(String userId, String paperId, String publishId) {
        for (Map<String, Object> x : resultsOf(userId, paperId)) {
            if ("1".equals(s(x, "State")) && (publishId == null || samePublish(s(x, "PublishID"), publishId))) return true;
        }
        return false;
    }

    static boolean free(Map<String, Object> p, String publishId) {
        return toDouble(s(p, "Money"), 0) <= 0 || !(publishId == null || publishId.isEmpty() || "0".equals(publishId));
    }

    /** A paid test order of the user for the paper not yet used by a submitted test. */
    static Map<String, Object> paidOrder(String userId, String paperId) {
        for (Map<String, Object> o : list("payOrders")) {
            if (userId.equals(s(o, "UserID")) && paperId.equals(s(o, "PaperID")) && "1".equals(s(o, "State"))
                    && s(o, "UsedBy").isEmpty()) return o;
        }
        return null;
    }

    static Map<String, Object> unpaidOrder(String userId, String paperId) {
        Map<String, Object> last = null;
        for (Map<String, Object> o : list("payOrders")) {
            if (userId.equals(s(o, "UserID")) && paperId.equals(s(o, "PaperID")) && "0".equals(s(o, "State"))) last = o;
        }
        return last;
    }

    static int finishedCount(String paperId) {
        int n = 0;
        for (Map<String, Object> x : list("results")) if (paperId.equals(s(x, "PaperID")) && "1".equals(s(x, "State"))) n++;
        return n;
    }

    static Map<String, Object> paperData(Map<String, Object> p, String userId, String keys) {
        Map<String, Object> m = shape(p, keys);
        String id = s(p, "PaperID");
        String fav = Content.fav(userId, id);
        set(m, "QuestionCount", String.valueOf(list(p, "Questions").size()));
        set(m, "TestCount", String.valueOf(toInt(s(p, "BaseTestCount"), 0) + finishedCount(id)));
        set(m, "TestState", finished(userId, id, null) ? "2" : (temp(userId, id, "") != null ? "1" : "0"));
        set(m, "FavoriteStatus", fav);
        set(m, "FavoriteState", fav);
        set(m, "Money", money(toDouble(s(p, "Money"), 0)));
        return m;
    }

    private static void set(Map<String, Object> m, String k, Object v) {
        if (m.containsKey(k)) m.put(k, v);
    }

    static List<Map<String, Object>> publishesFor(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (u == null) return out;
        Map<String, Object> org = orgOf(u);
        String code = s(org, "DeptCode");
        String today = today();
        for (Map<String, Object> p : list("publishes")) {
            String to = s(p, "OrgCode");
            if ((to.isEmpty() || to.equals(code)) && s(p, "ValidStartDate").compareTo(today) <= 0
                    && s(p, "ValidEndDate").compareTo(today) >= 0) out.add(p);
        }
        return out;
    }

    static List<Map<String, Object>> visiblePapers() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : list("papers")) if (!"1".equals(s(p, "Hidden"))) out.add(p);
        out.sort((a, b) -> Integer.compare(toInt(s(a, "LineNumber"), 0), toInt(s(b, "LineNumber"), 0)));
        return out;
    }

    // ------------------------------------------------------------------ lists

    static Object homePaperList(Req r) {
        String userId = r.s("UserID");
        Map<String, Object> d = new LinkedHashMap<>();
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Map<String, Object> b : list("paperBanners")) {
            Map<String, Object> m = shape(b, LIST_BANNER_KEYS);
            Map<String, Object> p = paper(s(b, "PaperID"));
            if (p != null) {
                Map<String, Object> pd = paperData(p, userId, LIST_BANNER_KEYS);
                for (String k : new String[]{"PaperContentURL", "PaperRecommend", "PaperCode", "PaperName", "LineNumber",
                        "Remark", "Introduction", "Money", "QuestionCount", "FavoriteState", "TestCount", "TestState", "PaperCoverURL"}) {
                    m.put(k, pd.get(k));
                }
            }
            banners.add(m);
        }
        d.put("Banner", rows(banners));
        List<Map<String, Object>> papers = new ArrayList<>();
        for (Map<String, Object> p : visiblePapers()) {
            Map<String, Object> m = paperData(p, userId, LIST_PAPER_KEYS);
            m.put("PublishID", "0");
            papers.add(m);
        }
        d.put("Paper", rows(page(papers, r.s("PageCount"), r.s("PageIndex"))));
        return ok(one(d));
    }

    static Object paperList(Req r) {
        String userId = r.s("UserID");
        String type = r.s("Type");
        String parent = r.s("PaperID");
        String key = r.has("Key") ? r.s("Key") : r.s("PaperType");
        List<Map<String, Object>> out = new ArrayList<>();
        if ("3".equals(type) && (parent.isEmpty() || "0".equals(parent))) {
            for (Map<String, Object> c : list("paperClasses")) {
                Map<String, Object> m = shape(c, PAPER_KEYS);
                m.put("PublishID", "0");
                int n = 0;
                for (Map<String, Object> p : visiblePapers()) if (s(c, "PaperID").equals(s(p, "ClassID"))) n++;
                m.put("QuestionCount", String.valueOf(n));
                out.add(m);
            }
            return ok(rows(page(out, r.s("PageCount"), r.s("PageIndex"))));
        }
        List<Map<String, Object>> papers = new ArrayList<>();
        for (Map<String, Object> p : visiblePapers()) {
            if ("3".equals(type) && !parent.equals(s(p, "ClassID"))) continue;
            if ("1".equals(type) && !"1".equals(s(p, "PaperRecommend"))) continue;
            if ("2".equals(type) && toDouble(s(p, "Money"), 0) > 0) continue;
            if (!key.isEmpty() && !s(p, "PaperName").contains(key) && !s(p, "Introduction").contains(key)) continue;
            Map<String, Object> m = paperData(p, userId, PAPER_KEYS);
            m.put("PublishID", "0");
            m.put("IsShowReport", "1");
            m.put("State", "1");
            m.put("PayType", toDouble(s(p, "Money"), 0) > 0 ? "1" : "0");
            papers.add(m);
        }
        if ("0".equals(type)) papers.sort((a, b) -> Integer.compare(toInt(s(b, "TestCount"), 0), toInt(s(a, "TestCount"), 0)));
        return ok(rows(page(papers, r.s("PageCount"), r.s("PageIndex"))));
    }

    static Object publicPaperList(Req r) {
        Map<String, Object> u = user(r.s("UserID"));
        if (u == null) return fail(1, "请先登录");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> pub : publishesFor(u)) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("PublishSubject", s(pub, "PublishSubject"));
            List<Object> papers = new ArrayList<>();
            for (String id : strings(pub, "PaperIDs")) {
                Map<String, Object> p = paper(id);
                if (p == null) continue;
                Map<String, Object> m = paperData(p, s(u, "UserID"), PUBLIC_KEYS);
                boolean done = finished(s(u, "UserID"), id, s(pub, "PublishID"));
                m.put("IsTest", done ? "1" : "0");
                m.put("IsCanTest", done ? "0" : "1");
                papers.add(m);
            }
            d.put("List", papers);
            d.put("PublishID", s(pub, "PublishID"));
            d.put("CreatedDate", s(pub, "CreatedDate"));
            d.put("ValidStartDate", s(pub, "ValidStartDate"));
            d.put("ValidEndDate", s(pub, "ValidEndDate"));
            d.put("isFotter", false);
            out.add(d);
        }
        return ok(out);
    }

    // ------------------------------------------------------------------ taking a test

    static Object paperState(Req r) {
        Map<String, Object> p = paper(r.s("PaperID"));
        if (p == null) return fail(1, "测评不存在");
        String userId = r.s("UserID");
        String publish = r.s("PublishID");
        Map<String, Object> m = paperData(p, userId, STATE_KEYS);
        Map<String, Object> t = temp(userId, s(p, "PaperID"), publish);
        boolean done = finished(userId, s(p, "PaperID"), publish.isEmpty() ? null : publish);
        m.put("PaperState", t != null ? "1" : (done ? "2" : "0"));
        Map<String, Object> paid = paidOrder(userId, s(p, "PaperID"));
        boolean canPay = free(p, publish) || paid != null;
        boolean publishDone = !publish.isEmpty() && !"0".equals(publish) && done;
        m.put("State", canPay ? "1" : "0");
        m.put("CanTestState", canPay && !publishDone && user(userId) != null ? "1" : "0");
        Map<String, Object> order = paid != null ? paid : unpaidOrder(userId, s(p, "PaperID"));
        for (String k : new String[]{"MCHID", "prepay_id", "Sign", "Nonce_str", "Out_trade_no", "timestamp", "invalidtime"}) {
            m.put(k, s(order, k));
        }
        m.put("ShareURL", s(p, "PaperContentURL"));
        return ok(one(m));
    }

    static List<String> answerIds(Map<String, Object> p, String qid) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> q : list(p, "Questions")) {
            if (qid.equals(s(q, "QuestionId"))) for (Map<String, Object> a : list(q, "Answers")) out.add(s(a, "AnswerId"));
        }
        return out;
    }

    /** The chosen answers per question from the app's TmpResult (";questionId|answerId|start|end|text|..."). */
    static Map<String, List<String>> answers(Map<String, Object> p, String tmp) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (tmp == null) return out;
        for (String seg : tmp.split(";")) {
            if (seg.isEmpty()) continue;
            String[] parts = seg.split("\\|", -1);
            List<String> ids = answerIds(p, parts[0]);
            if (ids.isEmpty()) continue;
            List<String> sel = out.computeIfAbsent(parts[0], k -> new ArrayList<>());
            if (parts.length > 1 && ids.contains(parts[1]) && !sel.contains(parts[1])) sel.add(parts[1]);
        }
        out.values().removeIf(List::isEmpty);
        return out;
    }

    /** Text typed into fill-in answers, by "questionId|answerId". */
    static Map<String, String> texts(Map<String, Object> p, String tmp) {
        Map<String, String> out = new LinkedHashMap<>();
        if (tmp == null) return out;
        for (String seg : tmp.split(";")) {
            String[] parts = seg.split("\\|", -1);
            if (parts.length > 4 && !parts[4].isEmpty() && answerIds(p, parts[0]).contains(parts[1])) out.put(parts[0] + "|" + parts[1], parts[4]);
        }
        return out;
    }

    static Object paperInfo(Req r) {
        String userId = r.s("UserID");
        String id = r.s("PaperID").isEmpty() ? r.s("PaperResultId") : r.s("PaperID");
        String publish = r.s("PublishID");
        Map<String, Object> result = find("results", "PaperResultID", id);
        Map<String, Object> p = result != null ? paper(s(result, "PaperID")) : paper(id);
        if (p == null) return fail(1, "测评不存在");
        if (result != null) publish = s(result, "PublishID");
        if (result == null && ("1".equals(r.s("IsTemp")) || r.s("IsTemp").isEmpty())) result = temp(userId, s(p, "PaperID"), publish);
        if (result != null && "1".equals(s(result, "State"))) result = null;
        if (!free(p, publish) && paidOrder(userId, s(p, "PaperID")) == null) return fail(1, "该测评需购买后才能测试");
        Map<String, List<String>> chosen = answers(p, result == null ? "" : s(result, "Answers"));
        Map<String, String> texts = texts(p, result == null ? "" : s(result, "Answers"));
        Map<String, Object> u = user(userId);
        Map<String, Object> pub = find("publishes", "PublishID", publish);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("PaperId", s(p, "PaperID"));
        d.put("PPaperId", "");
        d.put("PaperCode", s(p, "PaperCode"));
        d.put("PaperName", s(p, "PaperName"));
        d.put("PaperUrl", s(p, "PaperContentURL"));
        d.put("PaperGuide", s(p, "PaperGuide"));
        d.put("PaperIntroduction", s(p, "Introduction"));
        d.put("CollectState", Content.fav(userId, s(p, "PaperID")));
        d.put("TestState", result == null ? "0" : "1");
        d.put("PaperResultId", result == null ? uuid() : s(result, "PaperResultID"));
        d.put("IsMissQuestion", false);
        d.put("PaperCover", s(p, "PaperCoverURL"));
        d.put("PublishId", publish.isEmpty() ? "0" : publish);
        d.put("PublishSubject", s(pub, "PublishSubject"));
        d.put("PaperTestProgress", toInt(s(result, "Progress"), 0));
        d.put("TreatmentId", "");
        d.put("TesterId", userId);
        d.put("TesterIP", "");
        d.put("TimeLimit", toInt(s(p, "TimeLimit"), 0));
        d.put("LineNumber", toInt(s(p, "LineNumber"), 0));
        d.put("StartDateTime", result == null ? now() : s(result, "StartDateTime"));
        d.put("EndDateTime", "");
        d.put("ModuleId", "");
        d.put("ComTypCode", s(p, "ComTypCode"));
        d.put("RealName", s(u, "RealName"));
        d.put("PaperIniScore", "0");
        d.put("PaperStandScore", "");
        d.put("PaperReReportType", "");
        d.put("CreatedDate", s(p, "CreatedDate"));
        d.put("PaperReReportID", "");
        d.put("PaperReportURL", "");
        Map<String, Object> paid = paidOrder(userId, s(p, "PaperID"));
        d.put("Out_trade_no", s(paid, "Out_trade_no"));
        List<Object> questions = new ArrayList<>();
        int n = 0;
        for (Map<String, Object> q : list(p, "Questions")) {
            n++;
            String qid = s(q, "QuestionId");
            int type = toInt(s(q, "QuestionType"), 1);
            List<String> sel = chosen.getOrDefault(qid, new ArrayList<>());
            Map<String, Object> qm = new LinkedHashMap<>();
            qm.put("PreQuestionNumber", n - 1);
            qm.put("QuestionId", qid);
            qm.put("PQuestionId", "");
            qm.put("GuideId", "");
            qm.put("QuestionNumber", n);
            qm.put("QuestionLineNumber", n);
            qm.put("QuestionName", s(q, "QuestionName"));
            qm.put("PQuestionName", "");
            qm.put("QuestionImgPath", "");
            qm.put("QuestionType", type);
            qm.put("QuestionTimeLimit", toInt(s(q, "QuestionTimeLimit"), 0));
            qm.put("IsMultiSelect", type);
            qm.put("PIsMultiSelect", 0);
            qm.put("StartDateTime", "");
            qm.put("EndDateTime", "");
            qm.put("PaReQueAnsID", "");
            qm.put("PPaReQueAnsID", "");
            List<Object> answersOut = new ArrayList<>();
            int a = 0;
            for (Map<String, Object> an : list(q, "Answers")) {
                a++;
                String aid = s(an, "AnswerId");
                Map<String, Object> am = new LinkedHashMap<>();
                am.put("AnswerId", aid);
                am.put("PAnswerId", "");
                am.put("AnswerOptions", s(an, "AnswerOptions"));
                am.put("AnswerName", s(an, "AnswerName"));
                am.put("AnswerResult", texts.getOrDefault(qid + "|" + aid, ""));
                am.put("AnswerChecked", sel.contains(aid));
                am.put("LineNumber", a);
                am.put("AnswerType", toInt(s(an, "AnswerType"), 0));
                am.put("AnsOptionType", 0);
                am.put("AnswerImgPath", "");
                am.put("SkipToQuestionId", s(an, "SkipToQuestionId"));
                am.put("SkipToQuestionNumber", toInt(s(an, "SkipToQuestionNumber"), 0));
                am.put("List", new ArrayList<>());
                answersOut.add(am);
            }
            qm.put("AnswerList", answersOut);
            qm.put("PAnswerList", new ArrayList<>());
            qm.put("MinSelect", toInt(s(q, "MinSelect"), type == 2 || type == 10 ? 1 : 0));
            qm.put("MaxSelect", toInt(s(q, "MaxSelect"), type == 2 || type == 10 ? answersOut.size() : 1));
            qm.put("totalScore", toInt(s(q, "TotalScore"), 0));
            qm.put("isChecked", chosen.containsKey(qid));
            questions.add(qm);
        }
        d.put("QuestionList", questions);
        d.put("PaperCurrList", new ArrayList<>());
        d.put("ListGuide", new ArrayList<>());
        return ok(one(d));
    }

    /** The TmpResult text from the other body form: the app's List<PostPaperInfoForBCResponseBean.DataBean>. */
    static String tmpFromDataBean(Map<String, Object> d) {
        StringBuilder b = new StringBuilder();
        for (Map<String, Object> q : list(d, "QuestionList")) {
            for (Map<String, Object> a : list(q, "AnswerList")) {
                if ("true".equals(s(a, "AnswerChecked"))) {
                    b.append(';').append(s(q, "QuestionId")).append('|').append(s(a, "AnswerId")).append("|||")
                            .append(s(a, "AnswerResult")).append("|0|");
                }
            }
        }
        return b.toString();
    }

    static Object saveOrSubmit(Req r, boolean submit) {
        String paperId, resultId, publish, userId, tmp, progress, start, tradeNo;
        if (r.body instanceof List) {
            List<Map<String, Object>> l = r.bodyList();
            if (l.isEmpty()) return fail(1, "提交内容为空");
            Map<String, Object> d = l.get(0);
            paperId = s(d, "PaperId");
            resultId = s(d, "PaperResultId");
            publish = s(d, "PublishId");
            userId = s(d, "TesterId");
            tmp = tmpFromDataBean(d);
            progress = s(d, "PaperTestProgress");
            start = s(d, "StartDateTime");
            tradeNo = s(d, "Out_trade_no");
        } else {
            paperId = r.s("PaperId");
            resultId = r.s("PaperResultId");
            publish = r.s("PublishId");
            userId = r.s("TesterId");
            tmp = r.s("TmpResult");
            progress = r.s("PaperTestProgress");
            start = r.s("StartDateTime");
            tradeNo = r.s("Out_trade_no");
        }
        Map<String, Object> p = paper(paperId);
        if (p == null) return fail(1, "测评不存在");
        if (user(userId) == null) return fail(1, "请先登录");
        Map<String, Object> paid = paidOrder(userId, paperId);
        if (!free(p, publish) && paid == null) return fail(1, "该测评需购买后才能测试");
        Map<String, List<String>> chosen = answers(p, tmp);
        Map<String, String> texts = texts(p, tmp);
        if (chosen.isEmpty()) return fail(1, submit ? "请先作答后再提交" : "保存的题目不得少于三道");
        Map<String, Object> x = resultId.isEmpty() ? null : find("results", "PaperResultID", resultId);
        if (x != null && "1".equals(s(x, "State"))) return fail(1, "该测评已提交");
        if (x == null) {
            x = new LinkedHashMap<>();
            x.put("PaperResultID", resultId.isEmpty() ? uuid() : resultId);
            x.put("PaperID", paperId);
            x.put("UserID", userId);
            x.put("PublishID", publish.isEmpty() ? "0" : publish);
            x.put("StartDateTime", start.isEmpty() ? now() : start);
            x.put("CreatedDate", now());
            list("results").add(x);
        }
        x.put("Answers", tmp);
        x.put("Progress", submit ? "0" : progress);
        x.put("State", "0");
        if (!submit) return ok(null, "保存成功");
        double score = 0;
        for (Map<String, Object> q : list(p, "Questions")) {
            List<String> sel = chosen.getOrDefault(s(q, "QuestionId"), new ArrayList<>());
            boolean selfRating = toInt(s(q, "TotalScore"), 0) > 0; // the points the user gave each answer, weighted by its Score
            for (Map<String, Object> an : list(q, "Answers")) {
                if (!sel.contains(s(an, "AnswerId"))) continue;
                double weight = toDouble(s(an, "Score"), 0);
                score += selfRating ? weight * toDouble(texts.getOrDefault(s(q, "QuestionId") + "|" + s(an, "AnswerId"), "0"), 0) : weight;
            }
        }
        Map<String, Object> band = null;
        for (Map<String, Object> b : list(p, "Reports")) {
            if (score >= toDouble(s(b, "Min"), Double.NEGATIVE_INFINITY) && score <= toDouble(s(b, "Max"), Double.POSITIVE_INFINITY)) band = b;
        }
        x.put("State", "1");
        x.put("Score", money(score));
        x.put("Level", s(band, "Level"));
        x.put("ReportText", s(band, "Text"));
        x.put("EndDateTime", now());
        x.put("CreatedDate", now());
        if (paid != null && !free(p, publish)) {
            paid.put("UsedBy", s(x, "PaperResultID"));
            x.put("Out_trade_no", s(paid, "Out_trade_no"));
        } else {
            x.put("Out_trade_no", tradeNo);
        }
        addMessage(userId, "2", "测评报告已生成", "您完成了《" + s(p, "PaperName") + "》，得分" + s(x, "Score") + "，结果："
                + s(x, "Level") + "。", s(x, "PaperResultID"), s(p, "PaperID"));
        return ok(null, "提交成功");
    }

    // ------------------------------------------------------------------ reports

    static int observersDone(String resultId) {
        int n = 0;
        for (Map<String, Object> o : list("observers")) if (resultId.equals(s(o, "PaperResultID")) && "1".equals(s(o, "State"))) n++;
        return n;
    }

    static Map<String, Object> resultRow(Map<String, Object> x, String userId) {
        Map<String, Object> p = paper(s(x, "PaperID"));
        Map<String, Object> m = paperData(p, userId, PAPER_KEYS);
        String id = s(x, "PaperResultID");
        boolean finished = "1".equals(s(x, "State"));
        m.put("PaperResultID", id);
        m.put("PublishID", s(x, "PublishID"));
        m.put("CreatedDate", s(x, "CreatedDate"));
        m.put("PaperReportURL", finished ? HOST + "/pages/report/" + id : "");
        m.put("IsReport", !finished ? "0" : (OBSERVER_PAPER.equals(s(x, "PaperID")) && observersDone(id) < 4 ? "0" : "1"));
        m.put("IsShowReport", finished && !"0".equals(s(find("publishes", "PublishID", s(x, "PublishID")), "IsShowReport")) ? "1" : "0");
        m.put("State", s(x, "State"));
        Map<String, Object> order = find("payOrders", "Out_trade_no", s(x, "Out_trade_no"));
        if (order == null) {
            for (Map<String, Object> o : list("payOrders")) if (id.equals(s(o, "UsedBy"))) order = o;
        }
        if (order == null && !finished) order = paidOrder(userId, s(x, "PaperID"));
        m.put("Out_trade_no", s(order, "Out_trade_no"));
        m.put("Total_fee", s(order, "Total_fee"));
        m.put("PayType", !"0".equals(s(x, "PublishID")) ? "2" : (order != null ? "1" : "0"));
        if (order != null && "5".equals(s(order, "State"))) m.put("State", "5");
        return m;
    }

    static Object reportInfo(Req r) {
        Map<String, Object> x = find("results", "PaperResultID", r.s("PaperResultId"));
        if (x == null) return fail(1, "报告不存在");
        if (!"1".equals(s(x, "State"))) return fail(1, "报告尚未生成");
        Map<String, Object> p = paper(s(x, "PaperID"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("PaperId", s(p, "PaperID"));
        d.put("PPaperId", "");
        d.put("PaperCode", s(p, "PaperCode"));
        d.put("PaperName", s(p, "PaperName"));
        d.put("PaperUrl", s(p, "PaperContentURL"));
        d.put("PaperGuide", s(p, "PaperGuide"));
        d.put("PaperIntroduction", s(p, "Introduction"));
        d.put("CollectState", Content.fav(s(x, "UserID"), s(p, "PaperID")));
        d.put("TestState", "2");
        d.put("PaperResultId", s(x, "PaperResultID"));
        d.put("IsMissQuestion", false);
        d.put("PaperCover", s(p, "PaperCoverURL"));
        d.put("PublishId", s(x, "PublishID"));
        d.put("PublishSubject", s(find("publishes", "PublishID", s(x, "PublishID")), "PublishSubject"));
        d.put("PaperTestProgress", 0);
        d.put("TreatmentId", "");
        d.put("TesterId", s(x, "UserID"));
        d.put("TesterIP", "");
        d.put("TimeLimit", toInt(s(p, "TimeLimit"), 0));
        d.put("LineNumber", toInt(s(p, "LineNumber"), 0));
        d.put("StartDateTime", s(x, "StartDateTime"));
        d.put("EndDateTime", s(x, "EndDateTime"));
        d.put("ModuleId", "");
        d.put("ComTypCode", s(p, "ComTypCode"));
        d.put("RealName", s(user(s(x, "UserID")), "RealName"));
        d.put("PaperIniScore", s(x, "Score"));
        d.put("PaperStandScore", s(x, "Score"));
        d.put("PaperReReportType", s(x, "Level"));
        d.put("CreatedDate", s(x, "CreatedDate"));
        d.put("PaperReReportID", s(x, "PaperResultID"));
        d.put("PaperReportURL", HOST + "/pages/report/" + s(x, "PaperResultID") + "?IsReport=" + (r.s("IsReport").isEmpty() ? "1" : r.s("IsReport")));
        d.put("QuestionList", new ArrayList<>());
        d.put("PaperCurrList", new ArrayList<>());
        d.put("ListGuide", new ArrayList<>());
        return ok(one(d));
    }

    static Object finishedList(Req r) {
        String userId = r.s("UserID");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : resultsOf(userId, null)) if ("1".equals(s(x, "State")) && paper(s(x, "PaperID")) != null) out.add(resultRow(x, userId));
        return ok(rows(page(out, r.s("PageCount"), r.s("PageIndex"))));
    }

    static Object unfinishedList(Req r) {
        String userId = r.s("UserID");
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> covered = new ArrayList<>();
        for (Map<String, Object> x : resultsOf(userId, null)) {
            if ("0".equals(s(x, "State")) && paper(s(x, "PaperID")) != null) {
                Map<String, Object> m = resultRow(x, userId);
                covered.add(s(m, "Out_trade_no"));
                out.add(m);
            }
        }
        // bought but not yet started
        for (Map<String, Object> o : list("payOrders")) {
            if (!userId.equals(s(o, "UserID")) || !s(o, "UsedBy").isEmpty() || covered.contains(s(o, "Out_trade_no"))) continue;
            if (!"1".equals(s(o, "State")) && !"5".equals(s(o, "State"))) continue;
            Map<String, Object> p = paper(s(o, "PaperID"));
            if (p == null) continue;
            Map<String, Object> m = paperData(p, userId, PAPER_KEYS);
            m.put("PublishID", s(o, "PublishID").isEmpty() ? "0" : s(o, "PublishID"));
            m.put("CreatedDate", s(o, "CreatedDate"));
            m.put("IsReport", "0");
            m.put("IsShowReport", "0");
            m.put("State", "5".equals(s(o, "State")) ? "5" : "0");
            m.put("Out_trade_no", s(o, "Out_trade_no"));
            m.put("Total_fee", s(o, "Total_fee"));
            m.put("PayType", "1");
            out.add(m);
        }
        return ok(rows(page(out, r.s("PageCount"), r.s("PageIndex"))));
    }

    // ------------------------------------------------------------------ observers (他评)

    static Object addObserver(Req r) {
        Map<String, Object> x = find("results", "PaperResultID", r.s("PaperResultID"));
        if (x == null) return fail(1, "测评记录不存在");
        if (r.s("RealName").isEmpty()) return fail(1, "请填写观察者姓名");
        if (r.s("Relation").isEmpty()) return fail(1, "请选择与观察者的关系");
        Map<String, Object> o = new LinkedHashMap<>();
        String id = uuid();
        o.put("OATesterID", id);
        o.put("PaperResultID", s(x, "PaperResultID"));
        o.put("RealName", r.s("RealName"));
        o.put("Relation", r.s("Relation"));
        o.put("State", "0");
        o.put("URL", HOST + "/pages/observer/" + id);
        o.put("CreatedDate", now());
        list("observers").add(o);
        return ok(null, "添加成功");
    }

    static Object observers(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : list("observers")) {
            if (r.s("PaperResultID").equals(s(o, "PaperResultID"))) {
                out.add(shape(o, "URL,OATesterID,RealName,Relation,State"));
            }
        }
        return ok(out);
    }

    static Object observerCount(Req r) {
        int n = 0;
        for (Map<String, Object> o : list("observers")) if (r.s("PaperResultID").equals(s(o, "PaperResultID"))) n++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Num", String.valueOf(n));
        return ok(one(twins(m)));
    }

    // ------------------------------------------------------------------ WeChat Pay orders (billing: made, never paid here)

    static Object unitOrder(Req r) {
        Map<String, Object> u = user(r.s("UserID"));
        if (u == null) return fail(1, "请先登录");
        Map<String, Object> p = paper(r.s("PaperID"));
        if (p == null) return fail(1, "测评不存在");
        if (free(p, r.s("PublishID"))) return fail(1, "该测评无需付费");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("UserID", s(u, "UserID"));
        o.put("PaperID", s(p, "PaperID"));
        o.put("PublishID", r.s("PublishID"));
        Consult.unpaid(o, money(toDouble(s(p, "Money"), 0)));
        o.put("State", "0");
        o.put("CreatedDate", now());
        list("payOrders").add(o);
        Map<String, Object> m = shape(o, "Out_trade_no,MCHID,prepay_id,Sign,Nonce_str,timestamp,invalidtime,Total_fee");
        m.put("mch_id", s(o, "MCHID"));
        m.put("nonce_str", s(o, "Nonce_str"));
        m.put("sign", s(o, "Sign"));
        return ok(one(twins(m)), "下单成功");
    }

    static Object refund(Req r) {
        Map<String, Object> o = find("payOrders", "Out_trade_no", r.s("out_trade_no"));
        if (o == null || !s(o, "UserID").equals(r.s("UserID"))) return fail(1, "订单不存在");
        if ("0".equals(s(o, "State"))) return fail(1, "订单未支付，无需退款");
        if ("5".equals(s(o, "State"))) return fail(1, "退款审核中");
        if (!s(o, "UsedBy").isEmpty()) return fail(1, "该测评已完成，不能退款");
        o.put("State", "5");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("Out_trade_no", s(o, "Out_trade_no"));
        f.put("UserID", r.s("UserID"));
        f.put("Reason", r.s("refund_desc"));
        f.put("CreatedDate", now());
        list("refunds").add(f);
        addMessage(r.s("UserID"), "3", "退款申请已提交", "订单" + s(o, "Out_trade_no") + "的退款申请已提交，等待审核。",
                s(o, "Out_trade_no"), s(o, "PaperID"));
        return ok(null, "退款申请提交成功");
    }
}
