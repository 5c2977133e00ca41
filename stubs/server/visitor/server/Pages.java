/*
 * Part of the stand-in for the app's backend: what the same server serves besides the API —
 * /files/<name> (uploaded images, else a small generated PNG or audio/video bytes so nothing
 * reaches outside), /pages/* (articles, agreements, reports, test intros, observer forms) and
 * the WeChat sign-in service's /sns/* paths (a plain stand-in: WeChat is not rebuilt; tokens
 * are issued from the code or openid given).
 */
package visitor.server;

import static visitor.server.Db.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Pages {
    private Pages() {}

    // ------------------------------------------------------------------ files

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    static byte[] file(String name) {
        Object up = map("images").get(name);
        if (up instanceof byte[]) return (byte[]) up;
        String n = name.toLowerCase();
        if (n.endsWith(".mp3") || n.endsWith(".wav")) return wav();
        if (n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".gif")) return png(name);
        return ("visitor-server file " + name + "\n").getBytes(StandardCharsets.UTF_8);
    }

    /** A 48x48 PNG whose colour comes from the name (so different pictures look different). */
    static byte[] png(String name) {
        int w = 48, h = 48;
        int hash = name.hashCode();
        int r = 96 + (hash & 0x7f), g = 96 + ((hash >> 8) & 0x7f), b = 96 + ((hash >> 16) & 0x7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                boolean stripe = (x + y) % 16 < 2;
                raw[i++] = (byte) (stripe ? 255 : r);
                raw[i++] = (byte) (stripe ? 255 : g);
                raw[i++] = (byte) (stripe ? 255 : b);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** One second of silence, 8 kHz mono 8-bit WAV. */
    static byte[] wav() {
        int n = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) 0x80);
        return b.array();
    }

    // ------------------------------------------------------------------ pages

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    /** The HTML for /pages/<kind>/<id>, or null when there is no such page. */
    static String page(String kind, String id, String query) {
        switch (kind) {
            case "article": {
                Map<String, Object> i = find("infos", "InfoID", id);
                if (i == null) return null;
                return html(s(i, "InfoTitle"), "<p>" + esc(s(i, "InfoAuthor")) + " " + esc(s(i, "CreatedDate")) + "</p>" + s(i, "InfoBody"));
            }
            case "agreement": {
                Map<String, Object> a = find("agreements", "AgreeType", id);
                return a == null ? null : html(s(a, "AgreeName"), s(a, "AgreeHtml"));
            }
            case "paper": {
                Map<String, Object> p = find("papers", "PaperID", id);
                return p == null ? null : html(s(p, "PaperName"), "<p>" + esc(s(p, "Introduction")) + "</p><p>"
                        + esc(s(p, "PaperGuide")) + "</p><p>共" + Db.list(p, "Questions").size() + "题</p>");
            }
            case "report": {
                Map<String, Object> x = find("results", "PaperResultID", id);
                if (x == null || !"1".equals(s(x, "State"))) return null;
                Map<String, Object> p = find("papers", "PaperID", s(x, "PaperID"));
                return html(s(p, "PaperName") + " 测评报告", "<p>测评时间：" + esc(s(x, "EndDateTime")) + "</p><p>得分：<b>"
                        + esc(s(x, "Score")) + "</b></p><p>结果：<b>" + esc(s(x, "Level")) + "</b></p><p>" + esc(s(x, "ReportText")) + "</p>");
            }
            case "observer": {
                Map<String, Object> o = find("observers", "OATesterID", id);
                if (o == null) return null;
                if (query != null && query.contains("done=1")) o.put("State", "1");
                return html("他评邀请", "<p>" + esc(s(o, "RealName")) + "（" + esc(s(o, "Relation")) + "）</p><p>"
                        + ("1".equals(s(o, "State")) ? "已完成评价，谢谢！" : "<a href=\"?done=1\">完成评价</a>") + "</p>");
            }
            case "message": {
                Map<String, Object> m = find("messages", "MessageID", id);
                return m == null ? null : html(s(m, "MessageNM"), "<p>" + esc(s(m, "Remark")) + "</p>");
            }
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ WeChat sign-in service (sns)

    static Map<String, Object> issueWxToken(String openid) {
        Map<String, Object> tokens = map("wxTokens");
        String access = "ACCESS_" + uuid().replace("-", "");
        String refresh = "REFRESH_" + uuid().replace("-", "");
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("access_token", access);
        // The stored tokens never expire here although expires_in says 7200 seconds; on WeChat an
        // access token stops working after that time.
        t.put("expires_in", 7200);
        t.put("refresh_token", refresh);
        t.put("openid", openid);
        t.put("scope", "snsapi_userinfo");
        t.put("unionid", "union_" + openid);
        tokens.put(access, openid);
        tokens.put(refresh, openid);
        return t;
    }

    static Map<String, Object> error(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", code);
        m.put("errmsg", msg);
        return m;
    }

    static Map<String, Object> sns(String path, Map<String, String> q) {
        Map<String, Object> tokens = map("wxTokens");
        switch (path) {
            case "oauth2/access_token": {
                // Any non-empty code is accepted and turned straight into the openid "wx_" plus
                // the code, and appid, secret and grant_type are not read; WeChat checks the app's
                // credentials, takes each code once and gives an openid tied to user and app.
                String code = q.getOrDefault("code", "");
                if (code.isEmpty()) return error(40029, "invalid code");
                Map<String, Object> t = issueWxToken("wx_" + code);
                t.put("errcode", 0);
                t.put("errmsg", "ok");
                return t;
            }
            case "oauth2/refresh_token": {
                String rt = q.getOrDefault("refresh_token", "");
                // A refresh token issued earlier stays accepted, since stored tokens are never
                // removed; WeChat refresh tokens expire after 30 days.
                Object openid = rt.startsWith("REFRESH_") ? tokens.get(rt) : null;
                if (openid == null) return error(40030, "invalid refresh_token");
                Map<String, Object> t = issueWxToken(String.valueOf(openid));
                t.put("errcode", 0);
                t.put("errmsg", "ok");
                return t;
            }
            case "auth": {
                Object openid = tokens.get(q.getOrDefault("access_token", ""));
                if (openid == null) return error(40001, "invalid credential, access_token is invalid or not latest");
                if (!openid.equals(q.getOrDefault("openid", ""))) return error(40003, "invalid openid");
                return error(0, "ok");
            }
            case "userinfo": {
                Object openid = tokens.get(q.getOrDefault("access_token", ""));
                if (openid == null || !openid.equals(q.getOrDefault("openid", ""))) return error(40001, "invalid credential");
                String o = String.valueOf(openid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("openid", o);
                // The profile is made from the openid alone: a fixed nickname prefix plus its last
                // four characters, sex 0 and empty province and city, where WeChat returns the
                // user's own profile.
                m.put("nickname", "微信用户" + (o.length() > 4 ? o.substring(o.length() - 4) : o));
                m.put("sex", 0);
                m.put("province", "");
                m.put("city", "");
                m.put("country", "CN");
                // The avatar link points at this server's /files path, which answers with a
                // generated PNG, not at WeChat's image host.
                m.put("headimgurl", HOST + "/files/wx-" + o + ".png");
                m.put("privilege", new ArrayList<>());
                m.put("unionid", "union_" + o);
                return m;
            }
            default:
                return null;
        }
    }
}
