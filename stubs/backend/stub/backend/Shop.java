/* Rules and in-memory state of the stand-in for the shop's backend and the legacy iPost server, for this machine: seeded from seed.json, changed only by requests and by BackendServer's test methods. */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import stub.backend.BackendServer.Reply;
import stub.backend.BackendServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

final class Shop {
    /** The app reads every date as a plain string in this form (model genCreatedAt, convertFullDate). */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /** Page sizes the app asks for by default (utils/Constants.kt LIMIT and LIMIT_CONTENT). */
    private static final int NEWS_LIMIT = 5;
    private static final int CONTENT_LIMIT = 10;
    /** Status the app reads as "validation failed", with data [{field, message}]. */
    private static final int INVALID = 1001;

    final Map<String, Integer> deviceTokens = new LinkedHashMap<>();
    final Map<String, String> mailed = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    boolean available;
    boolean merge;
    /** The menu ids of the footer tabs sent; the bottom bar holds at most five. */
    List<Integer> footerMenus = List.of(2, 1, 3, 4, 5);

    final JsonObject seed;
    private final String root;
    private final int clientId;
    private final int ipostClientId;
    private final Map<Integer, JsonObject> news = new LinkedHashMap<>();
    private final Map<Integer, Member> members = new LinkedHashMap<>();
    /** "newsId/owner" to the vote_status that owner gave. */
    private final Map<String, Integer> votes = new HashMap<>();
    private final Map<Integer, Integer> notificationOpens = new HashMap<>();
    /** Owner ("u:userId" or "d:deviceToken") to its stamp card. */
    private final Map<String, Card> cards = new HashMap<>();
    /** Owner to the introduction code it entered. */
    private final Map<String, Integer> introductions = new HashMap<>();
    private final Map<String, Ipost> iposts = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextMemberId = 1;
    private int nextStampId = 1;

    private static final class Member {
        int id;
        int gender;
        int code;
        String email;
        String password;
        String name = "";
        String birthday;
        String avatar = "";
        String token = "";
        String createdAt;
        String updatedAt;
        final Map<Integer, String> answers = new TreeMap<>();
    }

    private static final class Card {
        final List<JsonObject> stamps = new ArrayList<>();
        final Set<Integer> used = new HashSet<>();
        int points;
        int tickets;
    }

    private static final class Ipost {
        String userId;
        String createdAt;
        JsonObject result;
        int stamps;
        int tickets;
        boolean upgraded;
    }

    Shop(JsonObject seed, String root) {
        this.seed = seed;
        this.root = root;
        JsonObject client = seed.getAsJsonObject("client");
        clientId = client.get("id").getAsInt();
        ipostClientId = client.get("ipost_client_id").getAsInt();
        available = client.get("is_available").getAsInt() == 1;
        merge = client.get("is_merge").getAsInt() == 1;
        JsonObject defaults = seed.getAsJsonObject("defaults");
        for (JsonElement e : array("news")) {
            JsonObject n = merge(defaults.getAsJsonObject("news"), e.getAsJsonObject());
            n.add("updated_at", n.has("updated_at") ? n.get("updated_at") : n.get("created_at"));
            n.add("datenotify", n.has("datenotify") ? n.get("datenotify") : n.get("created_at"));
            news.put(n.get("id").getAsInt(), n);
        }
        seed.add("contents", mergeAll(defaults.getAsJsonObject("content"), array("contents")));
        seed.add("redeem_items", mergeAll(defaults.getAsJsonObject("redeem_item"), array("redeem_items")));
        seed.add("introduction_item", merge(defaults.getAsJsonObject("redeem_item"), seed.getAsJsonObject("introduction_item")));
        for (JsonElement e : array("ipost_profiles")) {
            JsonObject p = e.getAsJsonObject();
            List<String> replies = new ArrayList<>();
            p.getAsJsonArray("replies").forEach(reply -> replies.add(reply.getAsString()));
            addIpost(p.get("token").getAsString(), p.get("fullname").getAsString(), p.get("birthday").getAsString(),
                    p.get("gender").getAsInt(), p.get("stamps").getAsInt(), p.get("tickets").getAsInt(), replies);
        }
        for (JsonElement e : array("chat_staff")) {
            JsonObject staff = e.getAsJsonObject();
            ChatUsers.put(clientId, staff.get("id").getAsString(), staff.get("name").getAsString(),
                    staff.get("avatar").getAsString(), true, staff.get("order").getAsInt());
        }
    }

    // ---- dispatch ---------------------------------------------------------------------------

    Reply api(String path, Req r) {
        if (!Objects.equals(r.integer("client_id"), clientId)) {
            return fail(404, 404, "client_id " + r.str("client_id") + " is not a known client", null);
        }
        return switch (path) {
            case "user" -> ok("OK", client());
            case "adbanner" -> ok("OK", activeBanners());
            case "footer" -> ok("OK", footers());
            case "theme" -> ok("OK", seed.get("theme"));
            case "config/title" -> ok("OK", seed.get("titles"));
            case "chatbot" -> ok("OK", seed.get("chatbot"));
            case "member-setting" -> ok("OK", seed.get("member_setting"));
            case "stamp/tutorial" -> ok("OK", obj("tutorial", seed.get("stamp_tutorial")));
            case "is_active_stamp" -> ok("OK", obj("is_stamp_active", seed.get("is_active_stamp"),
                    "is_point_active", seed.get("is_active_point")));
            case "is_active_intro" -> ok("OK", obj("is_intro_active", seed.get("is_active_intro")));
            case "news" -> newsList(r);
            case "news_details" -> newsDetail(r);
            case "news_open" -> newsOpen(r);
            case "news_vote" -> vote(r);
            case "news_count" -> newsCount(r);
            case "noti_open_count" -> notificationOpen(r);
            case "news-popup" -> newsPopup();
            case "menu-items" -> ok("OK", obj("list", array("menu_items"), "total", array("menu_items").size()));
            case "menu-detail" -> found(find(array("menu_items"), "id", r.integer("id")), "menu item");
            case "webview" -> found(without(find(array("webviews"), "object_id", r.integer("object_id")), "object_id"), "webview");
            case "functions/type" -> functionType(r);
            case "functions/list" -> functionList(r);
            case "content/category" -> categories(r);
            case "content/category/sub" -> subCategories(r);
            case "content/category/sub/item" -> contentItems(r);
            case "content/category/sub/item/detail" -> contentDetail(r);
            case "user_login", "user_check_login" -> login(r);
            case "password_reset" -> resetPassword(r);
            case "user_del" -> deleteUser(r);
            case "user_register" -> register(r);
            case "edit_user" -> editUser(r);
            case "upgrade" -> upgrade(r);
            case "introduction_code" -> introductionCode(r);
            case "token" -> token(r);
            case "stamp" -> stamp(r);
            case "qr_code_scan" -> scan(r);
            case "redeem_item_use" -> redeem(r);
            default -> fail(404, 404, "No endpoint /api/" + path, null);
        };
    }

    /** The legacy iPost server: a profile and a stamp backup per token, until the token is upgraded. */
    Reply ipost(String path, Req r) {
        if (!Objects.equals(r.integer("client_id"), ipostClientId)) {
            return fail(404, 404, "client_id " + r.str("client_id") + " is not a known iPost client", null);
        }
        Ipost p = iposts.get(r.str("token"));
        Ipost live = p != null && !p.upgraded ? p : null;
        return switch (path) {
            case "user/check" -> new Reply(200, obj("status", live != null ? 1 : 0, "result", live != null ? live.result : null));
            case "stamp/backup" -> new Reply(200, backup(live));
            default -> fail(404, 404, "No endpoint /ipost/" + path, null);
        };
    }

    // ---- config -----------------------------------------------------------------------------

    private JsonObject client() {
        JsonObject client = seed.getAsJsonObject("client").deepCopy();
        client.addProperty("is_available", available ? 1 : 0);
        client.addProperty("is_merge", merge ? 1 : 0);
        return client;
    }

    private JsonArray activeBanners() {
        JsonArray banners = new JsonArray();
        for (JsonElement e : array("ad_banners")) {
            if (e.getAsJsonObject().get("is_active").getAsInt() == 1) {
                banners.add(e);
            }
        }
        return banners;
    }

    private Reply functionType(Req r) {
        JsonObject type = find(array("function_types"), "object_id", r.integer("object_id"));
        if (type == null) {
            return notFound("function object");
        }
        Reply reply = ok("OK", without(type, "object_id"));
        ((JsonObject) reply.body()).add("type", type.get("type"));
        return reply;
    }

    private Reply functionList(Req r) {
        Integer objectId = r.integer("object_id");
        JsonObject type = find(array("function_types"), "object_id", objectId);
        if (type == null) {
            return notFound("function object");
        }
        JsonArray list = new JsonArray();
        for (JsonObject f : all(array("functions"), "object_id", objectId)) {
            JsonObject tile = without(f, "object_id");
            tile.add("typeOfView", type.get("type"));
            list.add(tile);
        }
        return ok("OK", list);
    }

    // ---- news -------------------------------------------------------------------------------

    /** News the caller may see, newest first; members-only news need a known user_id. */
    private List<JsonObject> visibleNews(Req r) {
        boolean isMember = member(r) != null;
        return news.values().stream()
                .filter(n -> isMember || n.get("is_member").getAsInt() == 0)
                .sorted(Comparator.comparing((JsonObject n) -> n.get("created_at").getAsString())
                        .thenComparing(n -> n.get("id").getAsInt()).reversed())
                .toList();
    }

    private JsonObject visibleNewsItem(Req r) {
        Integer id = r.integer("new_id");
        return visibleNews(r).stream().filter(n -> Objects.equals(n.get("id").getAsInt(), id)).findFirst().orElse(null);
    }

    private Reply newsList(Req r) {
        int type = r.intOr("is_type", 0);
        List<JsonObject> list = visibleNews(r).stream().filter(n -> n.get("is_type").getAsInt() == type).toList();
        JsonObject data = page(list, r, NEWS_LIMIT);
        data.addProperty("time", now());
        return ok("OK", data);
    }

    private Reply newsDetail(Req r) {
        return found(visibleNewsItem(r), "news");
    }

    /** Counts one open and answers with this owner's earlier vote, or null when it has not voted. */
    private Reply newsOpen(Req r) {
        if (unknownUser(r)) {
            return expired();
        }
        JsonObject item = visibleNewsItem(r);
        if (item == null) {
            return notFound("news");
        }
        item.addProperty("open_count", item.get("open_count").getAsInt() + 1);
        return ok("OK", votes.get(item.get("id").getAsInt() + "/" + owner(r)));
    }

    private Reply vote(Req r) {
        if (unknownUser(r)) {
            return expired();
        }
        JsonObject item = visibleNewsItem(r);
        if (item == null) {
            return notFound("news");
        }
        Integer status = r.integer("vote_status");
        if (status == null || status < 0 || status > 1) {
            return invalid("vote_status", "vote_status は 0 または 1 です");
        }
        String prefix = item.get("id").getAsInt() + "/";
        votes.put(prefix + owner(r), status);
        long yes = votes.entrySet().stream().filter(e -> e.getKey().startsWith(prefix) && e.getValue() == 1).count();
        long no = votes.entrySet().stream().filter(e -> e.getKey().startsWith(prefix) && e.getValue() == 0).count();
        return ok("投票しました", obj("new_id", item.get("id"), "vote_status", status, "yes", yes, "no", no));
    }

    /** Visible news created after last_time; without last_time every visible news item counts. */
    private Reply newsCount(Req r) {
        LocalDateTime since = LocalDateTime.MIN;
        if (r.has("last_time")) {
            try {
                since = LocalDateTime.parse(r.str("last_time").trim(), TIME);
            } catch (DateTimeParseException e) {
                return invalid("last_time", "last_time は yyyy-MM-dd HH:mm:ss 形式です");
            }
        }
        LocalDateTime from = since;
        long count = visibleNews(r).stream()
                .filter(n -> LocalDateTime.parse(n.get("created_at").getAsString(), TIME).isAfter(from)).count();
        return ok("OK", obj("count", count, "last_time", now()));
    }

    private Reply notificationOpen(Req r) {
        Integer id = r.integer("new_id");
        if (id == null || !news.containsKey(id)) {
            return notFound("news");
        }
        return ok("OK", obj("new_id", id, "count", notificationOpens.merge(id, 1, Integer::sum)));
    }

    private Reply newsPopup() {
        JsonObject popup = seed.getAsJsonObject("news_popup");
        String now = now();
        boolean showing = now.compareTo(popup.get("date_from").getAsString()) >= 0
                && now.compareTo(popup.get("date_to").getAsString()) <= 0;
        return ok(showing ? "OK" : "表示中のポップアップはありません", showing ? popup : null);
    }

    // ---- contents ---------------------------------------------------------------------------

    private JsonObject largeCategory(Integer id, Integer objectId) {
        JsonObject category = find(array("categories"), "id", id);
        boolean large = category != null && category.get("category_id").isJsonNull()
                && Objects.equals(value(category, "object_id"), objectId);
        return large ? category : null;
    }

    private Reply categories(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : all(array("categories"), "object_id", r.integer("object_id"))) {
            if (c.get("category_id").isJsonNull()) {
                list.add(without(c, "object_id"));
            }
        }
        return ok("OK", obj("list", list, "total", list.size()));
    }

    private Reply subCategories(Req r) {
        Integer id = r.integer("id");
        if (largeCategory(id, r.integer("object_id")) == null) {
            return notFound("category");
        }
        JsonArray list = new JsonArray();
        all(array("categories"), "category_id", id).forEach(c -> list.add(without(c, "object_id")));
        return ok("OK", obj("list", list, "total", list.size()));
    }

    /** Items of a large category: those of one sub-category, or those with none when subcategory_id is absent. */
    private Reply contentItems(Req r) {
        Integer categoryId = r.integer("category_id");
        JsonObject listed = largeCategory(categoryId, r.integer("object_id"));
        if (listed == null) {
            return notFound("category");
        }
        Integer subId = r.has("subcategory_id") ? r.integer("subcategory_id") : null;
        if (subId != null) {
            listed = find(array("categories"), "id", subId);
            if (listed == null || !Objects.equals(value(listed, "category_id"), categoryId)) {
                return notFound("sub-category");
            }
        }
        boolean status = listed.get("status").getAsInt() == 1;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : all(array("contents"), "category_id", categoryId)) {
            if (Objects.equals(value(c, "subcategory_id"), subId)) {
                items.add(obj("id", c.get("id"), "title", c.get("title"), "subtitle", c.get("subtitle"),
                        "thumbnail", c.get("thumbnail"), "thumbnail_type", c.get("thumbnail_type"), "status", status));
            }
        }
        return ok("OK", page(items, r, CONTENT_LIMIT));
    }

    private Reply contentDetail(Req r) {
        JsonObject c = find(array("contents"), "id", r.integer("id"));
        JsonObject category = c == null ? null : largeCategory(c.get("category_id").getAsInt(), r.integer("object_id"));
        if (category == null) {
            return notFound("content");
        }
        JsonObject sub = find(array("categories"), "id", value(c, "subcategory_id"));
        JsonObject detail = without(c, "category_id", "subcategory_id");
        detail.add("category", category.get("name"));
        detail.add("subcategory", sub == null ? new JsonPrimitive("") : sub.get("name"));
        detail.addProperty("share_link", root + "/share?i=" + c.get("id").getAsInt());
        return ok("OK", detail);
    }

    // ---- members ----------------------------------------------------------------------------

    private Member member(Req r) {
        Integer id = r.integer("user_id");
        return id == null ? null : members.get(id);
    }

    /** A user_id was sent but names no member (deleted, or never existed): the app logs out on body status 401. */
    private boolean unknownUser(Req r) {
        return r.has("user_id") && member(r) == null;
    }

    private Member byEmail(String email) {
        return members.values().stream().filter(m -> m.email.equalsIgnoreCase(String.valueOf(email))).findFirst().orElse(null);
    }

    private boolean validCode(Integer code) {
        return code != null && (array("introduction_codes").contains(new JsonPrimitive(code))
                || members.values().stream().anyMatch(m -> m.code == code));
    }

    private JsonObject json(Member m) {
        JsonArray questions = new JsonArray();
        m.answers.forEach((id, answer) -> questions.add(obj("answer", answer, "question_id", id)));
        return obj("id", m.id, "email", m.email, "name", m.name, "avatar", m.avatar, "birthday", m.birthday,
                "gender", m.gender, "created_at", m.createdAt, "created_by", 0, "updated_at", m.updatedAt,
                "updated_by", 0, "deleted_at", "", "firebase_token", m.token, "questions", questions,
                "remember_token", null, "is_admin", 0, "chat_accounts", new JsonArray(),
                "introduction_code", m.code, "membership_id", clientId * 1_000_000 + m.id);
    }

    /** Checks the member fields that were sent; a new account also needs email and password. */
    private List<JsonObject> validate(Req r, Member self, boolean newAccount, Map<Integer, String> answers) {
        List<JsonObject> errors = new ArrayList<>();
        String email = r.str("email");
        if (newAccount || email != null) {
            Member other = byEmail(email);
            if (email == null || !EMAIL.matcher(email).matches()) {
                errors.add(error("email", "メールアドレスの形式が正しくありません"));
            } else if (other != null && other != self) {
                errors.add(error("email", "このメールアドレスはすでに登録されています"));
            }
        }
        if (newAccount && (r.str("password") == null || r.str("password").length() < 6)) {
            errors.add(error("password", "パスワードは6文字以上で入力してください"));
        }
        Integer gender = r.integer("gender");
        if (r.has("gender") && (gender == null || gender < 0 || gender > 2)) {
            errors.add(error("gender", "性別が正しくありません"));
        }
        if (r.has("birthday")) {
            try {
                LocalDate.parse(r.str("birthday"));
            } catch (DateTimeParseException e) {
                errors.add(error("birthday", "生年月日は yyyy-MM-dd 形式です"));
            }
        }
        if (r.has("introduction_code") && !validCode(r.integer("introduction_code"))) {
            errors.add(error("introduction_code", "紹介コードが正しくありません"));
        }
        readAnswers(r, answers, errors);
        return errors;
    }

    /** Fields question_<id> hold {"type":..,"answer":".."}; list answers are option ids joined by commas. */
    private void readAnswers(Req r, Map<Integer, String> answers, List<JsonObject> errors) {
        JsonArray questions = seed.getAsJsonObject("member_setting").getAsJsonArray("questions");
        for (Map.Entry<String, String> field : r.fields.entrySet()) {
            if (!field.getKey().startsWith("question_")) {
                continue;
            }
            Integer id = parseInt(field.getKey().substring("question_".length()));
            JsonObject question = find(questions, "question_id", id);
            if (question == null) {
                errors.add(error(field.getKey(), "この質問はありません"));
                continue;
            }
            String answer = field.getValue();
            try {
                JsonElement parsed = JsonParser.parseString(answer);
                if (parsed.isJsonObject() && parsed.getAsJsonObject().has("answer")
                        && !parsed.getAsJsonObject().get("answer").isJsonNull()) {
                    answer = parsed.getAsJsonObject().get("answer").getAsString();
                }
            } catch (JsonParseException e) {
                // a plain text answer
            }
            int type = question.get("type").getAsInt();
            if (type != 1 && !answer.isEmpty()) {
                String[] picked = answer.split(",");
                boolean known = true;
                for (String option : picked) {
                    known &= find(question.getAsJsonArray("values"), "id", parseInt(option.trim())) != null;
                }
                if (!known || (type == 3 && picked.length > 1)) {
                    errors.add(error(field.getKey(), "回答が選択肢にありません"));
                    continue;
                }
            }
            answers.put(id, answer);
        }
    }

    private Member create(String email, String password, String token) {
        Member m = new Member();
        m.id = nextMemberId++;
        m.email = email;
        m.password = password;
        m.token = token == null ? "" : token;
        m.code = 500_000 + m.id;
        m.createdAt = now();
        members.put(m.id, m);
        return m;
    }

    private void apply(Member m, Req r, Map<Integer, String> answers) {
        if (r.str("email") != null) {
            m.email = r.str("email");
        }
        if (r.str("name") != null) {
            m.name = r.str("name");
        }
        if (r.has("gender")) {
            m.gender = r.integer("gender");
        }
        if (r.has("birthday")) {
            m.birthday = r.str("birthday");
        }
        m.answers.putAll(answers);
        byte[] avatar = r.files.get("avatar");
        if (avatar != null && avatar.length > 0) {
            uploads.put("avatar_" + m.id, avatar);
            m.avatar = root + "/img/avatar_" + m.id + ".png";
        }
        m.updatedAt = now();
    }

    /** The member's chat user, as the app's chat reads it. */
    private void putChatUser(Member m) {
        ChatUsers.put(clientId, "m_" + m.id, m.name, m.avatar, false, null);
    }

    private Reply register(Req r) {
        Map<Integer, String> answers = new TreeMap<>();
        List<JsonObject> errors = validate(r, null, true, answers);
        if (!errors.isEmpty()) {
            return invalid(errors);
        }
        Member m = create(r.str("email"), r.str("password"), r.str("device_token"));
        apply(m, r, answers);
        if (r.has("introduction_code")) {
            introductions.put("u:" + m.id, r.integer("introduction_code"));
        }
        putChatUser(m);
        return ok("会員登録が完了しました", json(m));
    }

    /** Login and check-login: bad credentials are HTTP 401, which the app reads as an error with status 401. */
    private Reply login(Req r) {
        Member m = byEmail(r.str("email"));
        if (m == null || !m.password.equals(r.str("password"))) {
            return fail(401, 401, "メールアドレスまたはパスワードが正しくありません", null);
        }
        if (r.has("device_token")) {
            m.token = r.str("device_token");
        }
        return ok("OK", json(m));
    }

    private Reply editUser(Req r) {
        Member m = member(r);
        if (m == null) {
            return expired();
        }
        Map<Integer, String> answers = new TreeMap<>();
        List<JsonObject> errors = validate(r, m, false, answers);
        if (!errors.isEmpty()) {
            return invalid(errors);
        }
        apply(m, r, answers);
        putChatUser(m);
        return ok("会員情報を更新しました", json(m));
    }

    private Reply deleteUser(Req r) {
        Member m = byEmail(r.str("email"));
        if (m == null || !m.password.equals(r.str("password"))) {
            String message = "メールアドレスまたはパスワードが正しくありません";
            return fail(401, 401, message, obj("isCompleted", false, "message", message));
        }
        members.remove(m.id);
        cards.remove("u:" + m.id);
        introductions.remove("u:" + m.id);
        uploads.remove("avatar_" + m.id);
        return ok("退会しました", obj("isCompleted", true, "message", "退会手続きが完了しました"));
    }

    /** Replaces the password with a temporary one and "mails" it (kept for BackendServer.mailedPassword). */
    private Reply resetPassword(Req r) {
        Member m = byEmail(r.str("email"));
        if (m == null) {
            return invalid("email", "このメールアドレスは登録されていません");
        }
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            password.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(random.nextInt(31)));
        }
        m.password = password.toString();
        mailed.put(m.email.toLowerCase(), m.password);
        return ok("パスワード再設定のメールを送信しました", obj("email", m.email));
    }

    private Reply token(Req r) {
        if (!r.has("device_token")) {
            return invalid("device_token", "device_token がありません");
        }
        Integer type = r.integer("device_type");
        if (type == null) {
            return invalid("device_type", "device_type がありません");
        }
        deviceTokens.put(r.str("device_token"), type);
        return ok("OK", obj("device_token", r.str("device_token"), "device_type", type));
    }

    /** A code is good when a member owns it or the seed lists it; an unknown one is status 1001 on field introduction_code. */
    private Reply introductionCode(Req r) {
        Integer code = r.integer("introduction_code");
        if (!validCode(code)) {
            return invalid("introduction_code", "紹介コードが正しくありません");
        }
        if (!r.has("device_token")) {
            return invalid("device_token", "device_token がありません");
        }
        introductions.put("d:" + r.str("device_token"), code);
        return ok("紹介コードを登録しました", obj("introduction_code", code));
    }

    // ---- stamps -----------------------------------------------------------------------------

    private String owner(Req r) {
        Member m = member(r);
        return m != null ? "u:" + m.id : "d:" + r.str("device_token");
    }

    private Card card(String owner) {
        return cards.computeIfAbsent(owner, k -> new Card());
    }

    private boolean introduced(Req r) {
        Member m = member(r);
        return (m != null && introductions.containsKey("u:" + m.id))
                || (r.has("device_token") && introductions.containsKey("d:" + r.str("device_token")));
    }

    private JsonObject userSetting(Card card) {
        JsonArray stamps = new JsonArray();
        card.stamps.forEach(stamps::add);
        return obj("point", card.points, "stamp", stamps, "tickets", card.tickets);
    }

    private JsonObject redeemItem(JsonObject item, Card card, boolean introduction) {
        JsonObject copy = item.deepCopy();
        copy.addProperty("is_introduction", introduction);
        copy.addProperty("is_used", card.used.contains(item.get("id").getAsInt()) ? 1 : 0);
        return copy;
    }

    /** Adds one stamp; a full card (point_stamp_frames stamps) turns into one ticket and starts over. */
    private void addStamp(Card card, String deviceToken, Integer userId, String at) {
        JsonObject setting = seed.getAsJsonObject("stamp_setting");
        card.stamps.add(obj("id", nextStampId++, "user_id", userId, "device_token", deviceToken, "status", 1,
                "created_at", at, "created_by", 0, "updated_at", at, "updated_by", 0, "deleted_at", null,
                "image_path", setting.get("image_path")));
        if (card.stamps.size() >= setting.get("point_stamp_frames").getAsInt()) {
            card.stamps.clear();
            card.tickets++;
        }
    }

    private Reply stamp(Req r) {
        Card card = card(owner(r));
        JsonArray items = new JsonArray();
        for (JsonElement e : array("redeem_items")) {
            if (e.getAsJsonObject().get("is_public").getAsInt() == 1) {
                items.add(redeemItem(e.getAsJsonObject(), card, false));
            }
        }
        JsonObject introduction = introduced(r) ? redeemItem(seed.getAsJsonObject("introduction_item"), card, true) : null;
        return ok("OK", obj("redeem_items", items, "stamp_setting", seed.get("stamp_setting"),
                "user_setting", userSetting(card), "introduction_item", introduction));
    }

    /** A seeded QR code adds one stamp, plus its points while points are active; point_stamp points make a ticket. */
    private Reply scan(Req r) {
        if (unknownUser(r)) {
            return expired();
        }
        if (member(r) == null && !r.has("device_token")) {
            return invalid("device_token", "device_token がありません");
        }
        JsonObject code = find(array("qrcodes"), "code", r.str("qrcode"));
        if (code == null) {
            return invalid("qrcode", "このQRコードは使えません");
        }
        Member m = member(r);
        Card card = card(owner(r));
        addStamp(card, r.str("device_token"), m == null ? null : m.id, now());
        if (seed.get("is_active_point").getAsInt() == 1) {
            int perTicket = seed.getAsJsonObject("stamp_setting").get("point_stamp").getAsInt();
            card.points += code.get("points").getAsInt();
            while (perTicket > 0 && card.points >= perTicket) {
                card.points -= perTicket;
                card.tickets++;
            }
        }
        return ok("スタンプを押しました", userSetting(card));
    }

    /** Each item is used once per owner and costs its ticket_count; the introduction item needs an accepted code. */
    private Reply redeem(Req r) {
        if (unknownUser(r)) {
            return expired();
        }
        if (member(r) == null && !r.has("device_token")) {
            return invalid("device_token", "device_token がありません");
        }
        Integer id = r.integer("item_id");
        JsonObject introduction = seed.getAsJsonObject("introduction_item");
        JsonObject item = find(array("redeem_items"), "id", id);
        if (Objects.equals(value(introduction, "id"), id)) {
            item = introduced(r) ? introduction : null;
        } else if (item != null && item.get("is_public").getAsInt() != 1) {
            item = null;
        }
        if (item == null) {
            return invalid("item_id", "このクーポンは利用できません");
        }
        Card card = card(owner(r));
        if (card.used.contains(id)) {
            return invalid("item_id", "このクーポンはすでに利用済みです");
        }
        int cost = item.get("ticket_count").getAsInt();
        if (card.tickets < cost) {
            return invalid("item_id", "チケットが足りません");
        }
        card.tickets -= cost;
        card.used.add(id);
        return ok("クーポンを利用しました", obj("item_id", id, "user_setting", userSetting(card)));
    }

    // ---- iPost ------------------------------------------------------------------------------

    void addIpost(String token, String fullname, String birthday, int gender, int stamps, int tickets, List<String> replies) {
        Ipost p = new Ipost();
        p.userId = String.valueOf(7000 + iposts.size() + 1);
        p.createdAt = now();
        p.stamps = stamps;
        p.tickets = tickets;
        String client = String.valueOf(ipostClientId);
        JsonObject profile = obj("id", p.userId, "user_id", p.userId, "client_id", client,
                "membership_id", "IP" + p.userId, "pref", "", "fullname", fullname,
                "birthday", birthday == null ? "0000-00-00" : birthday, "gender", String.valueOf(gender), "point", "0");
        for (int i = 1; i <= 6; i++) {
            profile.addProperty("reply_" + i, i <= replies.size() ? replies.get(i - 1) : "");
        }
        profile.addProperty("member_card_status", "1");
        profile.addProperty("ticket_quantity", String.valueOf(tickets));
        profile.addProperty("date_deadline", "");
        profile.addProperty("last_login", p.createdAt);
        profile.addProperty("created_at", p.createdAt);
        profile.addProperty("updated_at", p.createdAt);
        p.result = obj("userID", p.userId, "clientID", client, "memberCardStatus", "1",
                "fullnameStatus", "1", "birthdayStatus", "1", "genderStatus", "1");
        JsonArray questions = seed.getAsJsonObject("member_setting").getAsJsonArray("questions");
        for (int i = 1; i <= 6; i++) {
            JsonObject q = i <= questions.size() ? questions.get(i - 1).getAsJsonObject() : null;
            List<String> titles = new ArrayList<>();
            if (q != null) {
                q.getAsJsonArray("values").forEach(v -> titles.add(v.getAsJsonObject().get("title").getAsString()));
            }
            p.result.add("question" + i, q == null ? new JsonPrimitive("") : q.get("question"));
            p.result.addProperty("question" + i + "_Status", q == null ? "0" : "1");
            p.result.add("question" + i + "_InputType", q == null ? new JsonPrimitive(0) : q.get("type"));
            p.result.addProperty("question" + i + "_InputValue", String.join(",", titles));
        }
        p.result.add("profile", profile);
        p.result.addProperty("userStatus", "1");
        iposts.put(token, p);
    }

    private JsonObject backup(Ipost p) {
        JsonArray stamps = new JsonArray();
        if (p != null && p.stamps > 0) {
            stamps.add(obj("id", "1", "user_id", p.userId, "client_id", String.valueOf(ipostClientId), "status", "1",
                    "stamp_quantity", String.valueOf(p.stamps), "date_deadline", "",
                    "created_at", p.createdAt, "updated_at", p.createdAt));
        }
        return obj("stamps", stamps, "ticket", String.valueOf(p == null ? 0 : p.tickets));
    }

    /** Makes a member from the iPost profile named by the token in "parameter", carrying its stamps and tickets over. */
    private Reply upgrade(Req r) {
        String token = tokenOf(r.str("parameter"));
        Ipost p = iposts.get(token != null ? token : r.str("device_token"));
        if (p == null) {
            return invalid("token", "iPostの会員情報が見つかりません");
        }
        if (p.upgraded) {
            return invalid("token", "この会員情報はすでに移行済みです");
        }
        Map<Integer, String> answers = new TreeMap<>();
        List<JsonObject> errors = validate(r, null, true, answers);
        if (!errors.isEmpty()) {
            return invalid(errors);
        }
        Member m = create(r.str("email"), r.str("password"), r.str("device_token"));
        apply(m, r, answers);
        Card card = card("u:" + m.id);
        for (int i = 0; i < p.stamps; i++) {
            addStamp(card, m.token, m.id, p.createdAt);
        }
        card.tickets += p.tickets;
        p.upgraded = true;
        putChatUser(m);
        return ok("アカウントを移行しました", json(m));
    }

    /** parameter is Base64 (possibly with line breaks) of {"client_id","is103","device_type","token"}. */
    private static String tokenOf(String parameter) {
        try {
            JsonElement token = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(parameter),
                    StandardCharsets.UTF_8)).getAsJsonObject().get("token");
            return token == null || token.isJsonNull() ? null : token.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- envelopes and JSON helpers ---------------------------------------------------------

    static Reply ok(String message, Object data) {
        return new Reply(200, obj("status", 200, "success", true, "message", message, "data", data));
    }

    static Reply fail(int http, int status, String message, Object data) {
        return new Reply(http, obj("status", status, "success", false, "message", message, "data", data));
    }

    private static Reply invalid(List<JsonObject> errors) {
        JsonArray data = new JsonArray();
        errors.forEach(data::add);
        return fail(200, INVALID, errors.get(0).get("message").getAsString(), data);
    }

    private static Reply invalid(String field, String message) {
        return invalid(List.of(error(field, message)));
    }

    private static JsonObject error(String field, String message) {
        return obj("field", field, "message", message);
    }

    /** The member named by user_id is gone: body status 401 on HTTP 200, which the app answers by logging out. */
    private static Reply expired() {
        return fail(200, 401, "会員情報が見つかりません。再度ログインしてください", null);
    }

    private static Reply notFound(String what) {
        return fail(404, 404, what + " not found", null);
    }

    private static Reply found(JsonObject data, String what) {
        return data == null ? notFound(what) : ok("OK", data);
    }

    private static JsonObject page(List<JsonObject> all, Req r, int defaultLimit) {
        int limit = Math.max(0, r.intOr("limit", defaultLimit));
        int offset = Math.min(all.size(), Math.max(0, r.intOr("offset", 0)));
        JsonArray list = new JsonArray();
        all.subList(offset, (int) Math.min(all.size(), (long) offset + limit)).forEach(list::add);
        return obj("list", list, "total", all.size());
    }

    private JsonArray footers() {
        JsonArray list = new JsonArray();
        for (Integer menu : footerMenus) {
            list.add(find(array("footers"), "menu_id", menu));
        }
        return list;
    }

    private JsonArray array(String name) {
        return seed.getAsJsonArray(name);
    }

    private static Object value(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.getAsJsonPrimitive().isNumber() ? e.getAsInt() : e.getAsString();
    }

    private static List<JsonObject> all(JsonArray array, String key, Object wanted) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : array) {
            if (Objects.equals(value(e.getAsJsonObject(), key), wanted)) {
                matches.add(e.getAsJsonObject());
            }
        }
        return matches;
    }

    private static JsonObject find(JsonArray array, String key, Object wanted) {
        List<JsonObject> matches = all(array, key, wanted);
        return matches.isEmpty() ? null : matches.get(0);
    }

    private static JsonObject without(JsonObject o, String... keys) {
        if (o == null) {
            return null;
        }
        JsonObject copy = o.deepCopy();
        for (String key : keys) {
            copy.remove(key);
        }
        return copy;
    }

    private static JsonObject merge(JsonObject defaults, JsonObject o) {
        JsonObject merged = defaults.deepCopy();
        o.entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
        return merged;
    }

    private static JsonArray mergeAll(JsonObject defaults, JsonArray array) {
        JsonArray merged = new JsonArray();
        array.forEach(e -> merged.add(merge(defaults, e.getAsJsonObject())));
        return merged;
    }

    /** Builds an object from key, value pairs; values may be JSON, numbers, booleans, strings or null. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement j ? j
                    : v instanceof Number n ? new JsonPrimitive(n)
                    : v instanceof Boolean b ? new JsonPrimitive(b)
                    : new JsonPrimitive(v.toString());
            o.add((String) pairs[i], e);
        }
        return o;
    }

    private static Integer parseInt(String s) {
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
