/*
 * Part of the stand-in for the app's backend: CMS/* paths (home feed, daily tips, self-help
 * articles, music, video and books, hits, favourites, search, complaints) answered from
 * seed.json and from what the app sent.
 */
package visitor.server;

import static visitor.server.Api.*;
import static visitor.server.Db.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Content {
    static final String BOOK_KEYS = "OwnerShow_rowNum,InfoID,InfoTitle,InfoAuthor,InfoBody,Http,InfoFilePath,InfoOrigin,"
            + "InfoType,CreatedDate,Remark,InfoCover,FavoriteCount,ThumbCount,CommentCount,HitsCount,FavoriteStatus,ThumbStatus,State";
    static final String ALL_BOOK_KEYS = "OwnerShow_rowNum,ItemID,ItemName,InfoID,InfoTitle,InfoAuthor,InfoBody,Http,InfoFilePath,"
            + "InfoOrigin,InfoType,CreatedDate,Remark,InfoCover,FavoriteCount,ThumbCount,CommentCount,HitsCount,MyHitsCount,"
            + "FavoriteStatus,ThumbStatus,State";
    static final String ALL_MUSIC_KEYS = "ItemID,ItemName,OwnerShow_rowNum,InfoID,InfoTitle,InfoOrigin,InfoType,CreatedDate,"
            + "Remark,InfoCover,FavoriteCount,ThumbCount,CommentCount,HitsCount,MyHitsCount,FavoriteStatus,ThumbStatus,State,"
            + "MaterialAllRights";
    static final String MUSIC_KEYS = "OwnerShow_rowNum,InfoID,InfoTitle,InfoOrigin,InfoType,CreatedDate,Remark,InfoCover,"
            + "FavoriteCount,ThumbCount,CommentCount,HitsCount,MyHitsCount,FavoriteStatus,ThumbStatus,State,Http,InfoFilePath,"
            + "MaterialAllRights";
    static final String ZIZHU_KEYS = "OwnerShow_rowNum,ItemID,ItemName,InfoID,InfoTitle,InfoType,InfoCover,InfoOrigin,"
            + "CreatedDate,Remark,MaterialAllRights,FavoriteCount,ThumbCount,CommentCount,HitsCount,MyHitsCount,FavoriteStatus,"
            + "ThumbStatus,State";
    static final String ZZ_KEYS = "OwnerShow_rowNum,ItemID,ItemName,InfoID,InfoTitle,InfoType,InfoCover,InfoOrigin,"
            + "CreatedDate,Remark,MaterialAllRights,HitsCount,FavoriteStatus";
    static final String MATERIAL_KEYS = "MaterialAllRights,OwnerShow_rowNum,InfoID,InfoTitle,InfoType,InfoCover,InfoOrigin,"
            + "CreatedDate,Remark,HitsCount,FavoriteStatus";
    static final String XDT_INFO_KEYS = "OwnerShow_rowNum,InfoID,InfoTitle,InfokeyWord,InfoAuthor,InfoBody,Http,InfoFilePath,"
            + "InfoOrigin,InfoType,CreatedDate,Remark,InfoCover,LineNumber,FavoriteCount,ThumbCount,CommentCount,HitsCount";
    static final String TIP_KEYS = "DailyTipID,DailyScene,DailyContent,DailyContentType,MorningPicture,MorningAnalysis";
    static final String FAV_KEYS = "OwnerShow_rowNum,UserID,PublishID,InfoID,InfoTitle,InfoType,InfoCover,InfoOrigin,"
            + "CreatedDate,Remark,ItemID,ItemName,HitsCount,FavoriteStatus,RealName,HeadPhotoURL,Degree,PsyVocaQualification,"
            + "Skill,WorkLevel,Profession,Introduction,SelfIntroduction,ConsultNum,CommentScore,YearsOfWorking,PriceStandard,"
            + "ResidenceAddress,Sex,PaperID,PaperCode,PaperName,LineNumber,Money,TestCount,QuestionCount,TestState,"
            + "FavoriteState,PaperCoverURL,PaperResultID,PaperContentURL,PaperRecommend,Out_trade_no,Total_fee,MaterialAllRights";
    static final String HOME_BANNER_KEYS = "BannerID,BannerTitle,Http,BannerImgURL,BannerLinkURL,BannerType,FavoriteStatus,"
            + "BannerFavoriteStatus,OwnerShow_rowNum,PaperID,PaperCode,PaperName,LineNumber,Remark,Introduction,Money,"
            + "QuestionCount,TestCount,TestState,PaperCoverURL,PaperContentURL,PaperRecommend";
    static final String ADV_KEYS = "BannerType,BannerID,BannerTitle,Http,BannerImgURL,BannerLinkURL,Remark,OwnerShow_rowNum,"
            + "PaperID,PaperCode,PaperName,LineNumber,Introduction,Money,QuestionCount,FavoriteStatus,TestCount,TestState,"
            + "PaperCoverURL,PaperContentURL,PaperRecommend";
    static final String ZZ_BANNER_KEYS = "OwnerShow_rowNum,BannerID,BannerTitle,BannerImgURL,Http,BannerPaperID,BannerLinkURL,"
            + "BannerType,BannerFavoriteStatus";

    private Content() {}

    static void register(Map<String, Api.Handler> r) {
        r.put("CMS/PostMainForBCDoctor", Content::main);
        r.put("CMS/PostMorningList", Content::morningList);
        r.put("CMS/PostInfoForXDT", Content::xdt);
        r.put("CMS/PostHits", Content::hits);
        r.put("CMS/PostFavorite", Content::favourite);
        r.put("CMS/PostCancelFavorite", Content::cancelFavourite);
        r.put("CMS/PostZZPage", Content::zzPage);
        r.put("CMS/PostItemInfo", Content::itemInfo);
        r.put("CMS/PostInfo", Content::info);
        r.put("CMS/PostMusicInfoForBCDoctor", Content::musicInfo);
        r.put("CMS/PostAllBookInfoForBCDoctor", Content::allBooks);
        r.put("CMS/PostAllMusicInfoForBCDoctor", Content::allMusic);
        r.put("CMS/PostQueryAll", Content::queryAll);
        r.put("CMS/PostComplaint", Content::complaint);
        r.put("CMS/PostComplaintList", Content::complaintList);
    }

    // ------------------------------------------------------------------ lookups

    static Map<String, Object> item(String itemId) {
        return find("items", "ItemID", itemId);
    }

    /** The section (464 article, 463 music, 462 video) of an info. */
    static String sectionOf(Map<String, Object> info) {
        return s(item(s(info, "ItemID")), "Type");
    }

    /** Infos of one sub item, or of a whole section when the id names a section ("464"...). */
    static List<Map<String, Object>> infosIn(String itemOrSection) {
        List<Map<String, Object>> out = new ArrayList<>();
        boolean isItem = item(itemOrSection) != null;
        for (Map<String, Object> i : list("infos")) {
            if (itemOrSection.isEmpty() || (isItem ? itemOrSection.equals(s(i, "ItemID")) : itemOrSection.equals(sectionOf(i)))) out.add(i);
        }
        return out;
    }

    static boolean isFavourite(String userId, String objectId) {
        for (Map<String, Object> f : list("favourites")) {
            if (userId.equals(s(f, "UserID")) && objectId.equals(s(f, "ObjectID"))) return true;
        }
        return false;
    }

    static String fav(String userId, String objectId) {
        return isFavourite(userId, objectId) ? "1" : "0";
    }

    static int myHits(String userId, String objectId) {
        int n = 0;
        for (Map<String, Object> h : list("hits")) if (userId.equals(s(h, "UserID")) && objectId.equals(s(h, "ObjectID"))) n++;
        return n;
    }

    static Map<String, Object> infoData(Map<String, Object> i, String userId, String keys) {
        Map<String, Object> m = shape(i, keys);
        String id = s(i, "InfoID");
        if (m.containsKey("ItemName")) m.put("ItemName", s(item(s(i, "ItemID")), "ItemName"));
        if (m.containsKey("FavoriteStatus")) m.put("FavoriteStatus", fav(userId, id));
        if (m.containsKey("FavoriteState")) m.put("FavoriteState", fav(userId, id));
        if (m.containsKey("MyHitsCount")) m.put("MyHitsCount", String.valueOf(myHits(userId, id)));
        if (m.containsKey("ThumbStatus")) m.put("ThumbStatus", "0");
        if (m.containsKey("State")) m.put("State", "1");
        if (m.containsKey("InfokeyWord")) m.put("InfokeyWord", s(i, "InfoKeyWord"));
        return m;
    }

    static List<Object> infoRows(List<Map<String, Object>> infos, String userId, String keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : infos) out.add(infoData(i, userId, keys));
        return rows(out);
    }

    static Map<String, Object> tipOfToday() {
        List<Map<String, Object>> tips = list("dailyTips");
        return tips.isEmpty() ? new LinkedHashMap<>() : tips.get(0);
    }

    /** Whether an id names something that can be favoured: info, paper, counsellor or banner. */
    static boolean exists(String id) {
        return find("infos", "InfoID", id) != null || find("papers", "PaperID", id) != null
                || find("counsellors", "UserID", id) != null || find("homeBanners", "BannerID", id) != null
                || find("zzBanners", "BannerID", id) != null || find("advPages", "BannerID", id) != null;
    }

    // ------------------------------------------------------------------ home

    static Object main(Req r) {
        String userId = r.s("UserID");
        Map<String, Object> d = new LinkedHashMap<>();
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Map<String, Object> b : list("homeBanners")) {
            Map<String, Object> m = bannerWithPaper(b, HOME_BANNER_KEYS, userId);
            m.put("BannerFavoriteStatus", fav(userId, s(b, "BannerID")));
            m.put("FavoriteStatus", fav(userId, s(b, "BannerID")));
            banners.add(m);
        }
        d.put("Banner", rows(banners));
        d.put("DailyTip", one(shape(tipOfToday(), TIP_KEYS)));
        List<Map<String, Object>> papers = new ArrayList<>();
        for (Map<String, Object> p : list("papers")) {
            if (!"1".equals(s(p, "Hidden"))) papers.add(Papers.paperData(p, userId, Papers.HOME_PAPER_KEYS));
        }
        d.put("Paper", papers);
        // "换一批": every call moves the window over the self-help material
        List<Map<String, Object>> all = sorted(list("infos"), "CreatedDate", true);
        List<Map<String, Object>> material = new ArrayList<>();
        if (!all.isEmpty()) {
            int start = ((counter("material|" + userId) - 1) * 4) % all.size();
            for (int n = 0; n < Math.min(4, all.size()); n++) material.add(infoData(all.get((start + n) % all.size()), userId, MATERIAL_KEYS));
        }
        d.put("Material", rows(material));
        List<Map<String, Object>> adv = new ArrayList<>();
        for (Map<String, Object> a : list("advPages")) {
            Map<String, Object> m = bannerWithPaper(a, ADV_KEYS, userId);
            m.put("FavoriteStatus", fav(userId, s(a, "BannerID")));
            adv.add(m);
        }
        d.put("AdvPage", rows(adv));
        Map<String, Object> xdt = shape(tipOfToday(), TIP_KEYS);
        xdt.put("Code", 0);
        xdt.put("Message", "");
        d.put("XDT", one(xdt));
        Map<String, Object> reply = ok(one(d));
        reply.put("resultState", true);
        reply.put("resultReason", "");
        return reply;
    }

    static Map<String, Object> bannerWithPaper(Map<String, Object> b, String keys, String userId) {
        Map<String, Object> m = shape(b, keys);
        Map<String, Object> p = find("papers", "PaperID", s(b, "PaperID"));
        if (p != null) {
            Map<String, Object> pd = Papers.paperData(p, userId, keys);
            for (Map.Entry<String, Object> e : pd.entrySet()) {
                if (e.getKey().startsWith("Paper") || "Introduction,Money,QuestionCount,TestCount,TestState,LineNumber".contains(e.getKey())) {
                    m.put(e.getKey(), e.getValue());
                }
            }
        }
        return m;
    }

    static Object morningList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : list("dailyTips")) out.add(shape(t, "OwnerShow_rowNum," + TIP_KEYS + ",MorningDay"));
        return ok(rows(page(out, r.s("PageCount"), r.s("PageIndex"))));
    }

    static Object xdt(Req r) {
        List<Map<String, Object>> xdt = new ArrayList<>();
        for (Map<String, Object> i : sorted(list("infos"), "CreatedDate", true)) if ("true".equals(s(i, "XDT"))) xdt.add(i);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Item", one(shape(tipOfToday(), TIP_KEYS)));
        d.put("Info", infoRows(page(xdt, r.s("PageCount"), r.s("PageIndex")), r.s("UserID"), XDT_INFO_KEYS));
        return ok(one(d));
    }

    // ------------------------------------------------------------------ hits and favourites

    static Object hits(Req r) {
        String objectId = r.s("ObjectID");
        if (objectId.isEmpty()) return fail(1, "内容不存在");
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("UserID", r.s("UserID"));
        h.put("ObjectID", objectId);
        h.put("Time", now());
        list("hits").add(h);
        Map<String, Object> info = find("infos", "InfoID", objectId);
        if (info != null) info.put("HitsCount", String.valueOf(toInt(s(info, "HitsCount"), 0) + 1));
        return ok(null);
    }

    static Object favourite(Req r) {
        List<Map<String, Object>> reqs = r.bodyList();
        if (reqs.isEmpty()) return fail(1, "收藏失败");
        for (Map<String, Object> f : reqs) {
            String userId = s(f, "UserID");
            String objectId = s(f, "ObjectID");
            if (user(userId) == null) return fail(1, "此功能需登录后使用。");
            if (!exists(objectId)) return fail(1, "收藏的内容不存在");
        }
        for (Map<String, Object> f : reqs) {
            String userId = s(f, "UserID");
            String objectId = s(f, "ObjectID");
            if (isFavourite(userId, objectId)) continue;
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("UserID", userId);
            x.put("ObjectID", objectId);
            x.put("CreatedDate", now());
            list("favourites").add(x);
            Map<String, Object> info = find("infos", "InfoID", objectId);
            if (info != null) info.put("FavoriteCount", String.valueOf(toInt(s(info, "FavoriteCount"), 0) + 1));
        }
        return ok(null, "收藏成功");
    }

    static Object cancelFavourite(Req r) {
        List<Map<String, Object>> reqs = r.bodyList();
        if (reqs.isEmpty()) return fail(1, "取消收藏失败");
        for (Map<String, Object> f : reqs) {
            String userId = s(f, "UserID");
            String objectId = s(f, "ObjectID");
            if (user(userId) == null) return fail(1, "此功能需登录后使用。");
            boolean removed = list("favourites").removeIf(x -> userId.equals(s(x, "UserID")) && objectId.equals(s(x, "ObjectID")));
            Map<String, Object> info = find("infos", "InfoID", objectId);
            if (removed && info != null) info.put("FavoriteCount", String.valueOf(Math.max(0, toInt(s(info, "FavoriteCount"), 0) - 1)));
        }
        return ok(null, "取消成功");
    }

    static Object myFavourites(Req r) {
        String userId = r.s("UserID");
        String type = r.s("Type");
        if (user(userId) == null) return fail(1, "请先登录");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : sorted(list("favourites"), "CreatedDate", true)) {
            if (!userId.equals(s(f, "UserID"))) continue;
            String id = s(f, "ObjectID");
            Map<String, Object> m = null;
            Map<String, Object> info = find("infos", "InfoID", id);
            Map<String, Object> paper = find("papers", "PaperID", id);
            Map<String, Object> c = find("counsellors", "UserID", id);
            if (info != null && (type.equals(s(info, "InfoType")) || ("0001".equals(type) && "00".equals(s(info, "InfoType"))))) {
                m = infoData(info, userId, FAV_KEYS);
            } else if (paper != null && "11".equals(type)) {
                m = Papers.paperData(paper, userId, FAV_KEYS);
                m.put("PublishID", "0");
            } else if (c != null && "12".equals(type)) {
                m = Consult.counsellorData(c, userId, FAV_KEYS);
            }
            if (m == null) continue;
            m.put("UserID", "12".equals(type) ? s(c, "UserID") : userId);
            m.put("FavoriteStatus", "1");
            m.put("FavoriteState", "1");
            m.put("CreatedDate", s(f, "CreatedDate"));
            out.add(m);
        }
        return ok(rows(out));
    }

    // ------------------------------------------------------------------ self-help

    static Object zzPage(Req r) {
        String userId = r.s("UserID");
        Map<String, Object> d = new LinkedHashMap<>();
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Map<String, Object> b : list("zzBanners")) {
            Map<String, Object> m = shape(b, ZZ_BANNER_KEYS);
            m.put("BannerFavoriteStatus", fav(userId, s(b, "BannerID")));
            banners.add(m);
        }
        d.put("Banner", rows(banners));
        d.put("Article", infoRows(page(sorted(infosIn("464"), "CreatedDate", true), "4", "0"), userId, ZZ_KEYS));
        d.put("Music", infoRows(page(sorted(infosIn("463"), "CreatedDate", true), "4", "0"), userId, ZZ_KEYS));
        d.put("Video", infoRows(page(sorted(infosIn("462"), "CreatedDate", true), "4", "0"), userId, ZZ_KEYS));
        return ok(one(d));
    }

    static Object itemInfo(Req r) {
        String type = r.s("Type");
        String userId = r.s("UserID");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> it : list("items")) {
            if (!type.equals(s(it, "Type"))) continue;
            Map<String, Object> m = shape(it, "OwnerShow_rowNum,ItemID,ItemName,ItemPicture,Query,ItemRemark,ClassState,ClassNoReadCount");
            int unread = 0;
            for (Map<String, Object> i : infosIn(s(it, "ItemID"))) if (myHits(userId, s(i, "InfoID")) == 0) unread++;
            m.put("ClassNoReadCount", String.valueOf(unread));
            m.put("ClassState", "1");
            out.add(m);
        }
        return ok(rows(out));
    }

    static boolean matches(Map<String, Object> i, String q) {
        if (q == null || q.isEmpty()) return true;
        String k = q.toLowerCase(Locale.ROOT);
        return s(i, "InfoTitle").toLowerCase(Locale.ROOT).contains(k) || s(i, "InfoAuthor").toLowerCase(Locale.ROOT).contains(k)
                || s(i, "InfoKeyWord").toLowerCase(Locale.ROOT).contains(k);
    }

    /** The counsellors' articles: the app asks this item with Query = the counsellor's UserID. */
    static final String COUNSELLOR_ARTICLES = "CMSItem2017112100002";

    static Object info(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        boolean byAuthor = COUNSELLOR_ARTICLES.equals(r.s("ItemID"));
        for (Map<String, Object> i : sorted(byAuthor ? list("infos") : infosIn(r.s("ItemID")), "CreatedDate", true)) {
            if (byAuthor ? r.s("Query").equals(s(i, "AuthorID")) : matches(i, r.s("Query"))) l.add(i);
        }
        return ok(infoRows(page(l, r.s("PageCount"), r.s("PageIndex")), r.s("UserID"), BOOK_KEYS));
    }

    static List<Map<String, Object>> ordered(List<Map<String, Object>> l, String param, String order) {
        List<Map<String, Object>> out = new ArrayList<>(l);
        if (param.isEmpty()) return sorted(out, "CreatedDate", true);
        String key = param.equalsIgnoreCase("lineNumber") ? "LineNumber" : param;
        out.sort((a, b) -> {
            double x = toDouble(s(a, key), Double.NaN);
            double y = toDouble(s(b, key), Double.NaN);
            return Double.isNaN(x) || Double.isNaN(y) ? s(a, key).compareTo(s(b, key)) : Double.compare(x, y);
        });
        if ("Desc".equalsIgnoreCase(order)) java.util.Collections.reverse(out);
        return out;
    }

    static Object musicInfo(Req r) {
        List<Map<String, Object>> l = ordered(infosIn(r.s("ItemID")), r.s("OrderParam"), r.s("Order"));
        return ok(infoRows(page(l, r.s("PageCount"), r.s("PageIndex")), r.s("UserID"), MUSIC_KEYS));
    }

    static Object allBooks(Req r) {
        List<Map<String, Object>> l = ordered(infosIn(r.s("ItemID")), r.s("OrderParam"), r.s("Order"));
        return ok(infoRows(page(l, r.s("PageCount"), r.s("PageIndex")), r.s("UserID"), ALL_BOOK_KEYS));
    }

    static Object allMusic(Req r) {
        List<Map<String, Object>> l = ordered(infosIn(r.s("ItemID")), r.s("OrderParam"), r.s("Order"));
        return ok(infoRows(page(l, r.s("PageCount"), r.s("PageIndex")), r.s("UserID"), ALL_MUSIC_KEYS));
    }

    static Object queryAll(Req r) {
        String key = r.s("Key");
        String type = r.s("Type");
        String userId = r.s("UserID");
        String section;
        switch (type) {
            case "1": section = "464"; break;
            case "2": section = "463"; break;
            case "5": section = "462"; break;
            default: section = "";
        }
        String scope = r.s("ItemID").isEmpty() ? section : r.s("ItemID");
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> i : sorted(infosIn(scope), "CreatedDate", true)) if (matches(i, key)) infos.add(i);
        Map<String, Object> d = new LinkedHashMap<>();
        List<Map<String, Object>> papers = new ArrayList<>();
        List<Map<String, Object>> counsellors = new ArrayList<>();
        if (section.isEmpty() && !key.isEmpty()) {
            for (Map<String, Object> p : list("papers")) {
                if (!"1".equals(s(p, "Hidden")) && s(p, "PaperName").contains(key)) papers.add(Papers.paperData(p, userId, Papers.SEARCH_PAPER_KEYS));
            }
            for (Map<String, Object> c : list("counsellors")) {
                if (s(c, "RealName").contains(key) || s(c, "Skill").contains(key)) counsellors.add(Consult.counsellorData(c, userId, Consult.COUNSELLOR_KEYS));
            }
        }
        d.put("Paper", rows(papers));
        d.put("Counselor", rows(counsellors));
        d.put("Zizhu", infos.isEmpty() ? null : infoRows(infos, userId, ZIZHU_KEYS));
        return ok(one(d));
    }

    // ------------------------------------------------------------------ complaints

    static Object complaint(Req r) {
        if (user(r.s("SenderID")) == null) return fail(1, "请先登录");
        if (r.s("Remark").isEmpty()) return fail(1, "请填写投诉内容");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("ComplaintID", uuid());
        c.put("Reason", r.s("ComplaintID"));
        c.put("SenderID", r.s("SenderID"));
        c.put("ReceiverID", r.s("ReceiverID"));
        c.put("Remark", r.s("Remark"));
        c.put("CreatedDate", now());
        list("complaints").add(c);
        return ok(null, "投诉提交成功");
    }

    static Object complaintList(Req r) {
        String userId = r.s("UserID");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : sorted(list("complaints"), "CreatedDate", true)) {
            if (!userId.equals(s(c, "SenderID"))) continue;
            Map<String, Object> m = shape(c, "OwnerShow_rowNum,ComplaintID,SenderID,ReceiverID,ReceiverName,Remark,CreatedDate");
            Map<String, Object> who = find("counsellors", "UserID", s(c, "ReceiverID"));
            if (who == null) who = user(s(c, "ReceiverID"));
            m.put("ReceiverName", who == null ? s(c, "ReceiverID") : (s(who, "RealName").isEmpty() ? s(who, "VirtualName") : s(who, "RealName")));
            out.add(m);
        }
        return ok(rows(page(out, r.s("PageCount"), r.s("PageIndex"))));
    }
}
