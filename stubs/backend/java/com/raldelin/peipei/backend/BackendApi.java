package com.raldelin.peipei.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.raldelin.peipei.backend.BackendServer.Fail;
import com.raldelin.peipei.backend.BackendServer.Raw;
import com.raldelin.peipei.backend.BackendServer.Req;
import com.raldelin.peipei.backend.BackendServer.Route;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the app's backend, which can't be had: the table of routes (path, in lower case,
 * to handler) and the in-memory state they work on, seeded from seed.json. Handlers return the
 * envelope's data (a JsonElement, a String or null), set {@code r.msg} for the message, and throw
 * {@link Fail} for an answer with success "0". Used through {@link BackendServer}.
 */
final class BackendApi {

    static final String SHOP = "http://api.shop.example", STORE = "http://api.store.example",
            IMG = "http://images.shop.example";
    /** A 1x1 PNG served for every seeded image. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    static final Map<String, String> STATUS = map("init", "待付款", "pay", "待发货", "send", "待收货",
            "receive", "待评价", "complete", "已完成", "cancel", "已取消", "close", "已关闭");

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject db = load();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>(), lastCode = new HashMap<>(),
            demandCart = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Random random = new Random();
    int seq = 10000;

    BackendApi() {
        JsonArray seeded = db.getAsJsonArray("orders");
        db.add("orders", new JsonArray());
        for (JsonElement e : seeded) {
            JsonObject s = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            double total = 0;
            for (JsonElement l : s.getAsJsonArray("lines")) {
                JsonObject p = get("products", "id", l.getAsJsonArray().get(0).getAsString());
                int n = l.getAsJsonArray().get(1).getAsInt();
                items.add(line(p, n));
                total += n * dbl(s(p, "currentPrice"));
            }
            JsonObject o = order(get("users", "ID", s(s, "buyShopId")), s(s, "saleShopId"), "product", items, total, 0,
                    get("addresses", "id", s(s, "addressId")), "");
            o.addProperty("id", s(s, "id"));
            o.addProperty("createTime", s(s, "createTime"));
            status(o, s(s, "status"));
        }
        accountRoutes();
        shopRoutes();
        cartAndOrderRoutes();
        demandRoutes();
        otherRoutes();
    }

    // ---------------------------------------------------------------- accounts

    private void accountRoutes() {
        on(r -> {
            String name = r.need("username"), pwd = r.need("userpwd");
            JsonObject u = null;
            for (JsonObject o : t("users")) {
                if (name.equals(s(o, "UserName")) || name.equals(s(o, "CellPhoneUserName"))) {
                    u = o;
                }
            }
            if (u == null || !pwd.equals(s(u, "password"))) {
                throw new Fail("用户名或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", ""), sid = UUID.randomUUID().toString();
            tokens.put(token, s(u, "ID"));
            tokens.put("JSESSIONID=" + sid, s(u, "ID"));
            r.cookie = "JSESSIONID=" + sid + "; Path=/";
            r.msg = "登录成功";
            JsonObject o = pub(u);
            o.addProperty("Token", token);
            o.add("AboutUs", obj("AboutUsUrl", SHOP + "/h5/aboutus", "ContactUsUrl", SHOP + "/h5/contactus",
                    "BusinessUrl", SHOP + "/h5/business", "ServiceUrl", SHOP + "/h5/service"));
            o.add("ShareInfoArray", share("配配", "汽配采购好帮手", SHOP + "/h5/download"));
            return o;
        }, "/login");
        on(r -> {
            String phone = phone(r.need("mobile"));
            if (byPhone(phone) != null) {
                throw new Fail("该手机号已注册", 40002);
            }
            return send(r, "register", phone);
        }, "/util/getRegisterSMSCaptcha");
        on(r -> check(r, "register", phone(r.need("mobile"))), "/util/checkRegisterSMSCaptcha");
        on(r -> {
            String phone = phone(r.need("cellphone")), type = r.need("userType"), pwd = password(r.need("password"));
            String shopName = r.need("shopName"), realName = r.need("realName");
            if (byPhone(phone) != null) {
                throw new Fail("该手机号已注册", 40002);
            }
            consume("register", phone);
            String id = id();
            boolean supplier = "supplier".equals(type);
            add("users", obj("ID", id, "UserName", "1000" + id, "CellPhoneUserName", phone, "CellPhone", phone,
                    "password", pwd, "payPassword", "", "balance", "0.00", "PetName", shopName, "RealName", realName,
                    "UserType", supplier ? "0" : "1", "userType", type, "UserTypeText", supplier ? "批发商" : "门店",
                    "UserDetailType", r.p("userDetailType"), "PCityId", r.p("pCityId"), "PCityName", r.p("pCityName"),
                    "PCity", "", "Address", r.p("address"), "TelPhone", "", "Email", "", "QQ", "", "IsUse", "1",
                    "MainBusiness", "", "MainBrand", "", "UserImage", IMG + "/img/avatar.png",
                    "UserImageRelative", "/img/avatar.png", "RatingStars", "5", "RatingStarsText", "5.0分",
                    "ShopAdCount", "0", "BaoValue", "0", "sales", 0));
            r.msg = "注册成功";
            return null;
        }, "/register");
        on(r -> {
            String phone = phone(r.need("mobile"));
            if (byPhone(phone) == null) {
                throw new Fail("该手机号未注册");
            }
            return send(r, "findpwd", phone);
        }, "/util/getFindPwdSMSCaptcha");
        on(r -> check(r, "findpwd", phone(r.need("mobile"))), "/Util/checkFindPwdSMSCaptcha");
        on(r -> {
            String phone = r.need("cellphone"), pwd = password(r.need("password"));
            JsonObject u = byPhone(phone);
            if (u == null) {
                throw new Fail("该手机号未注册");
            }
            consume("findpwd", phone);
            u.addProperty("password", pwd);
            r.msg = "密码已重置";
            return null;
        }, "/resetUserPwd");
        on(r -> {
            JsonObject u = me(r), other = byPhone(phone(r.need("mobile")));
            if (other != null && other != u) {
                throw new Fail("该手机号已被绑定");
            }
            return send(r, "bind", r.p("mobile"));
        }, "/util/getBindCellPhoneSMSCaptcha");
        on(r -> {
            JsonObject u = me(r);
            String phone = phone(r.need("mobile")), own = s(u, "CellPhoneUserName");
            check(r, "bind", phone);
            if (!phone.equals(own)) {
                if (!verified.remove("bind:" + own)) {
                    throw new Fail("请先验证原手机号");
                }
                verified.remove("bind:" + phone);
                u.addProperty("CellPhoneUserName", phone);
                u.addProperty("CellPhone", phone);
                r.msg = "手机号已绑定";
            }
            return null;
        }, "/Util/checkBindCellPhoneSMSCaptcha");
        on(r -> {
            JsonObject u = me(r);
            if (!r.need("oldUserPwd").equals(s(u, "password"))) {
                throw new Fail("原密码错误");
            }
            u.addProperty("password", password(r.need("newUserPwd")));
            r.msg = "密码修改成功";
            return null;
        }, "/myUserInfo/updateUserPassWord");
        on(r -> pub(me(r)), "/MyUserInfo/GetMyUserInfo");
        on(r -> {
            JsonObject u = me(r);
            String[] fields = {"pCityId", "PCityId", "pCityName", "PCityName", "petName", "PetName", "realName",
                    "RealName", "telPhone", "TelPhone", "cellPhone", "CellPhone", "email", "Email", "qq", "QQ",
                    "mainBusiness", "MainBusiness", "mainBrand", "MainBrand", "address", "Address"};
            for (int i = 0; i < fields.length; i += 2) {
                if (r.params.containsKey(fields[i])) {
                    u.addProperty(fields[i + 1], r.p(fields[i]));
                }
            }
            if (!r.p("userImageRelative").isEmpty()) {
                u.addProperty("UserImageRelative", r.p("userImageRelative"));
                u.addProperty("UserImage", img(r.p("userImageRelative")));
            }
            r.msg = "保存成功";
            return null;
        }, "/MyUserInfo/UpdateMyUserInfo");
        on(r -> {
            byte[] pic = r.files.get("pic");
            if (pic == null || pic.length == 0) {
                throw new Fail("没有上传的图片");
            }
            String path = "/upload/" + id() + ".jpg";
            uploads.put(path, pic);
            r.msg = "上传成功";
            return obj("path", path, "url", IMG + path);
        }, "/uploadImage");
        // pay (account) password, balance and withdrawal
        on(r -> {
            if (s(me(r), "payPassword").isEmpty()) {
                throw new Fail("尚未设置支付密码");
            }
            r.msg = "已设置支付密码";
            return null;
        }, "/account/getPasswordStatus");
        // the captcha's type is accountcreate, accountfind or accountupdate; setPassword's is create, find, update
        on(r -> send(r, "pay-" + r.need("type"), s(me(r), "CellPhone")), "/sms/getPasswordCaptcha");
        on(r -> check(r, "pay-" + r.need("type"), s(me(r), "CellPhone")), "/sms/checkPasswordCaptcha");
        on(r -> {
            JsonObject u = me(r);
            String pwd = r.need("password");
            if (!pwd.matches("\\d{6}")) {
                throw new Fail("支付密码须为6位数字");
            }
            consume("pay-account" + r.need("type"), s(u, "CellPhone"));
            u.addProperty("payPassword", pwd);
            r.msg = "支付密码设置成功";
            return null;
        }, "/account/setPassword");
        on(r -> {
            JsonObject u = me(r);
            if (s(u, "payPassword").isEmpty() || !r.need("password").equals(s(u, "payPassword"))) {
                throw new Fail("支付密码错误");
            }
            if ("gowithdrawcash".equals(r.p("objtype"))) {
                JsonObject w = get("withdrawals", "preId", r.need("objid"));
                if (w == null || !s(w, "userId").equals(s(u, "ID")) || !"pending".equals(s(w, "state"))) {
                    throw new Fail("提现申请不存在");
                }
                double money = dbl(s(w, "money"));
                if (money > dbl(s(u, "balance"))) {
                    throw new Fail("余额不足");
                }
                w.addProperty("state", "applied");
                u.addProperty("balance", money(dbl(s(u, "balance")) - money));
                add("transactions", obj("userId", s(u, "ID"), "Title", "提现到支付宝 " + s(w, "payAccount"), "Status", 0,
                        "StatusText", "处理中", "MoneyText", "-" + money(money), "AddTime", now()));
            }
            r.msg = "";
            return null;
        }, "/account/verifyPassword");
        on(r -> {
            JsonObject u = me(r);
            List<JsonObject> rows = mine("transactions", u);
            Collections.reverse(rows);
            return obj("AccountRemainder", s(u, "balance"), "DetailList", page(r, rows));
        }, "/MyUserInfo/GetMyAccountRemainder");
        on(r -> {
            JsonObject u = me(r);
            String account = r.need("payAccount"), name = r.need("payRealName");
            double money = dbl(r.need("money"));
            if (money <= 0) {
                throw new Fail("提现金额不正确");
            }
            if (money > dbl(s(u, "balance"))) {
                throw new Fail("余额不足");
            }
            String preId = id();
            add("withdrawals", obj("preId", preId, "userId", s(u, "ID"), "payAccount", account, "payRealName", name,
                    "money", money(money), "state", "pending"));
            return preId;
        }, "/account/getWithDrawCashApplyPreId");
    }

    // ---------------------------------------------------------------- shops and products

    private void shopRoutes() {
        on(r -> page(r, sort(products(r, ""), r.p("orderType"), "sales", "currentPrice", "rating")),
                "/productInfo/list");
        on(r -> {
            String kw = r.p("keyWord"), cat = r.p("categoryId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : t("users")) {
                boolean match = "0".equals(s(u, "UserType")) && cat.isEmpty() && (kw.isEmpty()
                        || (s(u, "PetName") + s(u, "MainBusiness") + s(u, "MainBrand") + s(u, "Address")).contains(kw));
                for (JsonObject p : products(r, "")) {
                    match |= s(p, "shopId").equals(s(u, "ID"));
                }
                if (match) {
                    out.add(pub(u));
                }
            }
            return page(r, sort(out, r.p("orderType"), "sales", "-", "RatingStars"));
        }, "/ShopInfo/findShopList");
        on(r -> {
            JsonObject viewer = meOrNull(r), p = must("products", "id", r.need("productId"), "商品不存在");
            JsonObject o = prod(p), shop = get("users", "ID", s(p, "shopId"));
            o.addProperty("isCollect", collected(viewer, "product", s(p, "id")) ? "1" : "0");
            o.addProperty("contactPhone", s(shop, "CellPhone"));
            o.addProperty("cartNum", cartNum(viewer, ""));
            o.addProperty("shopCartNum", cartNum(viewer, s(p, "shopId")));
            o.addProperty("webUrl", SHOP + "/h5/product?id=" + s(p, "id"));
            o.addProperty("introductionUrl", SHOP + "/h5/introduction?id=" + s(p, "id"));
            o.addProperty("serviceUrl", SHOP + "/h5/service?id=" + s(p, "id"));
            o.add("shareInfoArray", share(s(p, "name"), s(o, "currentPriceStr"), s(o, "webUrl")));
            return o;
        }, "/productInfo/productDetail");
        on(r -> collect(r, "product", must("products", "id", r.need("productId"), "商品不存在"), true),
                "/productInfo/AddCollectionProduct");
        on(r -> collect(r, "product", must("products", "id", r.need("productId"), "商品不存在"), false),
                "/productInfo/DeleteCollectionProduct");
        on(r -> collect(r, "shop", shopUser(r.need("shopUserId")), true), "/shopInfo/addUserCollection");
        on(r -> collect(r, "shop", shopUser(r.need("shopUserId")), false), "/shopInfo/deleteUserCollection");
        on(r -> collections(r, "product"), "/myUserInfo/getMyProductCollectionList");
        on(r -> collections(r, "shop"), "/myUserInfo/getMyUserCollectionList");
        on(r -> {
            // two callers: a plain page {productId, pageIndex}, and the evaluation tab {objtype, ...}
            // that reads the counts and "list": one answer carries both
            String f = r.p("objtype");
            List<JsonObject> all = newest(comments("productId", r.need("productId"))), shown = new ArrayList<>();
            int[] counts = new int[4];
            String[] kinds = {"", "good", "normal", "bad"};
            for (JsonObject c : all) {
                int score = num(s(c, "Score"), 5), k = score >= 4 ? 1 : score == 3 ? 2 : 3;
                counts[k]++;
                if (f.isEmpty() || f.equals(kinds[k]) || f.equals(String.valueOf(k))) {
                    shown.add(c);
                }
            }
            JsonObject o = page(r, shown);
            o.addProperty("allCount", all.size());
            o.addProperty("goodCount", counts[1]);
            o.addProperty("normalCount", counts[2]);
            o.addProperty("badCount", counts[3]);
            o.add("list", page(r, shown));
            return o;
        }, "/productInfo/GetProductDetailCommentList");
        on(r -> page(r, newest(comments("shopId", r.need("shopUserId")))), "/shopInfo/GetShopDetailCommentList");
        on(r -> page(r, products(r, shopUser(r.need("shopUserId")).get("ID").getAsString())),
                "/shopInfo/GetShopDetailPruductList");
        on(r -> {
            JsonObject u = shopUser(r.need("shopUserId")), viewer = meOrNull(r), o = pub(u);
            String id = s(u, "ID");
            List<JsonObject> all = products(r, id), fresh = filter(all, "isNew", "1");
            List<JsonObject> comments = newest(comments("shopId", id));
            o.addProperty("IsCollect", collected(viewer, "shop", id) ? "1" : "0");
            o.addProperty("cartNum", cartNum(viewer, ""));
            o.addProperty("shopCartNum", cartNum(viewer, id));
            o.addProperty("allProductCount", all.size());
            o.addProperty("newProductCount", fresh.size());
            o.addProperty("specialProductCount", filter(all, "isSpecial", "1").size());
            o.addProperty("NewProductCount", fresh.size());
            o.add("NewProductList", gson.toJsonTree(fresh));
            o.addProperty("ShopProductCommentCount", comments.size());
            o.add("ShopProductCommentList", gson.toJsonTree(comments.subList(0, Math.min(3, comments.size()))));
            o.add("shareInfoArray", share(s(u, "PetName"), s(u, "MainBusiness"), SHOP + "/h5/shop?id=" + id));
            return o;
        }, "/ShopInfo/shopDetail");
        on(r -> {
            List<JsonObject> all = products(r, shopUser(r.need("shopId")).get("ID").getAsString());
            JsonArray out = new JsonArray();
            out.add(obj("title", "新品推荐", "products", gson.toJsonTree(filter(all, "isNew", "1"))));
            out.add(obj("title", "特价商品", "products", gson.toJsonTree(filter(all, "isSpecial", "1"))));
            return out;
        }, "/recommend/shopdetail");
        on(r -> {
            // each list: "全部" (id "0") and the values of the shop's products of this type; the chosen one checked
            Req base = new Req();
            base.params.put("shopId", r.need("shopId"));
            base.params.put("type", r.p("type"));
            JsonObject o = new JsonObject(), filters = db.getAsJsonObject("filters");
            String[][] kinds = {{"categorys", "categoryId", "categoryCheck"}, {"brands", "brandId", "brandCheck"},
                    {"carBrands", "carBrandId", "carBrandCheck"}, {"weights", "weightId", "weightCheck"}};
            for (String[] k : kinds) {
                JsonObject none = obj("id", "0", "name", "全部", "checkStatus", "1"), check = none;
                JsonArray list = new JsonArray();
                list.add(none);
                Set<String> seen = new HashSet<>();
                for (JsonObject p : shopProducts(base)) {
                    String id = s(p, k[1]), name = s(get("categories", "ID", id), "Title");
                    for (JsonElement e : filters.has(k[0]) ? filters.getAsJsonArray(k[0]) : new JsonArray()) {
                        name = id.equals(s(e.getAsJsonObject(), "id")) ? s(e.getAsJsonObject(), "name") : name;
                    }
                    if (seen.add(id)) {
                        JsonObject item = obj("id", id, "name", name, "checkStatus", "0");
                        check = id.equals(r.p(k[1])) ? item : check;
                        list.add(item);
                    }
                }
                none.addProperty("checkStatus", check == none ? "1" : "0");
                check.addProperty("checkStatus", "1");
                o.add(k[0], list);
                o.add(k[2], check);
            }
            return o;
        }, "/shopInfo/getShopProductSearchObj");
        on(r -> page(r, shopProducts(r)), "/shopinfo/getShopProductList");
        on(r -> db.get("hotKeywords"), "/home/GetHotKeyWord");
        on(r -> gson.toJsonTree(filter(t("categories"), "ParentId", "")), "/home/getKeyWordMenuFirst");
        on(r -> gson.toJsonTree(filter(t("categories"), "ParentId", r.need("id"))), "/home/getKeyWordMenuSecond");
    }

    // ---------------------------------------------------------------- cart, coupons, orders, payment

    private void cartAndOrderRoutes() {
        on(r -> {
            JsonObject u = me(r);
            String objId = r.need("objid");
            if ("demand".equals(r.p("objtype"))) {
                JsonObject q = must("quotes", "ID", objId, "报价不存在");
                if (!s(get("demands", "ID", s(q, "demandId")), "ShopUserId").equals(s(u, "ID"))) {
                    throw new Fail("只能购买自己需求的报价");
                }
                demandCart.put(s(u, "ID"), objId);
                return obj("shopId", s(q, "DemandInfoUserId"), "cartNum", cartNum(u, ""), "shopCartNum", "1");
            }
            JsonObject p = must("products", "id", objId, "商品不存在"), c = null;
            for (JsonObject o : mine("cart", u)) {
                c = s(o, "objId").equals(objId) ? o : c;
            }
            if (c == null) {
                add("cart", obj("id", id(), "userId", s(u, "ID"), "objId", objId, "number", "1", "checkStatus", "1"));
            } else {
                c.addProperty("number", String.valueOf(num(s(c, "number"), 0) + 1));
            }
            r.msg = "已加入购物车";
            return cartNums(u, s(p, "shopId"));
        }, "/cart/add");
        on(r -> cartNums(me(r), r.p("shopId")), "/cart/getCartNum");
        on(r -> cart(me(r), r.p("shopId")), "/cart/getList");
        on(r -> {
            JsonObject u = me(r);
            String type = r.need("objType"), objId = r.p("objId");
            List<JsonObject> items = mine("cart", u);
            List<String> ids = Arrays.asList(objId.split(","));
            for (JsonObject c : items) {
                String shopId = s(get("products", "id", s(c, "objId")), "shopId");
                boolean self = ids.contains(s(c, "id")), ofShop = objId.isEmpty() || objId.equals(shopId);
                if ((type.equals("check") && self) || (type.equals("checkall") && ofShop)) {
                    c.addProperty("checkStatus", "1");
                } else if ((type.equals("uncheck") && self) || (type.equals("uncheckall") && ofShop)) {
                    c.addProperty("checkStatus", "0");
                } else if (type.equals("change") && self) {
                    c.addProperty("number", String.valueOf(num(r.p("number"), 1)));
                } else if (type.equals("delete") && (objId.isEmpty() ? "1".equals(s(c, "checkStatus")) : self)) {
                    c.addProperty("number", "0");
                }
            }
            if (type.equals("update")) {
                for (JsonElement e : new JsonParser().parse(r.need("cart")).getAsJsonArray()) {
                    JsonObject in = e.getAsJsonObject(), c = null;
                    for (JsonObject o : items) {
                        c = s(o, "id").equals(s(in, "id")) ? o : c;
                    }
                    if (c != null) {
                        c.addProperty("number", String.valueOf(num(s(in, "number"), 1)));
                        if (in.has("checkStatus")) {
                            c.addProperty("checkStatus", s(in, "checkStatus"));
                        }
                    }
                }
            } else if (!Arrays.asList("check", "uncheck", "checkall", "uncheckall", "change", "delete").contains(type)) {
                throw new Fail("不支持的操作: " + type);
            }
            for (JsonObject c : items) {
                if (num(s(c, "number"), 0) <= 0) {
                    db.getAsJsonArray("cart").remove(c);
                }
            }
            return cart(u, r.p("shopId"));
        }, "/cart/operate");
        on(r -> {
            JsonObject u = me(r);
            String state = r.p("status").isEmpty() ? "init" : r.p("status");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine("coupons", u)) {
                if (state.equals(s(c, "state"))) {
                    out.add(coupon(c));
                }
            }
            return page(r, out);
        }, "/coupon/getCouponList");
        on(r -> {
            JsonObject u = me(r);
            double total = dbl(s(pending(u, r.p("objtype")), "total"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine("coupons", u)) {
                if ("init".equals(s(c, "state")) && dbl(s(c, "minAmount")) <= total) {
                    out.add(coupon(c));
                }
            }
            return page(r, out);
        }, "/coupon/getValidCouponListByCart");
        on(r -> {
            JsonObject u = me(r), pend = pending(u, r.p("objtype"));
            double total = dbl(s(pend, "total")), off = discount(u, r.p("couponId"), total);
            JsonObject address = r.p("addressid").isEmpty() ? defaultAddress(u) : address(u, r.p("addressid"));
            return obj("address", address, "number", String.valueOf(pend.getAsJsonArray("items").size()),
                    "originalpricestr", "￥" + money(total), "couponamount", off > 0 ? "-￥" + money(off) : "",
                    "currentprice", "￥" + money(total - off), "products", pend.get("items"));
        }, "/orderInfo/getinfo");
        on(r -> {
            JsonObject u = me(r);
            String objType = r.p("objtype").isEmpty() ? "product" : r.p("objtype");
            JsonObject address = address(u, r.need("addressid")), pend = pending(u, objType);
            double total = dbl(s(pend, "total")), off = discount(u, r.p("couponId"), total);
            JsonObject o = order(u, s(pend, "seller"), objType, pend.getAsJsonArray("items"), total, off, address,
                    r.p("note"));
            if (off > 0) {
                get("coupons", "id", r.p("couponId")).addProperty("state", "use");
            }
            if (objType.equals("demand")) {
                JsonObject q = get("quotes", "ID", demandCart.remove(s(u, "ID")));
                q.addProperty("IsBid", 1);
                get("demands", "ID", s(q, "demandId")).addProperty("OrderId", s(o, "id"));
            } else {
                for (JsonObject c : mine("cart", u)) {
                    if ("1".equals(s(c, "checkStatus"))) {
                        db.getAsJsonArray("cart").remove(c);
                    }
                }
            }
            r.msg = "下单成功";
            return o;
        }, "/orderinfo/submitOrder");
        on(r -> {
            JsonObject u = me(r);
            boolean sale = "sale".equals(r.p("objtype"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : t("orders")) {
                if (s(o, sale ? "saleShopId" : "buyShopId").equals(s(u, "ID"))
                        && (r.p("status").isEmpty() || r.p("status").equals(s(o, "status")))) {
                    out.add(o);
                }
            }
            return page(r, newest(out));
        }, "/orderinfo/getList");
        on(r -> myOrder(r, r.need("id"), null), "/orderinfo/getdetail");
        on(r -> transit(r, "buyShopId", "init", "cancel", "订单已取消"), "/orderInfo/CancelOrderStatus");
        on(r -> transit(r, "saleShopId", "init", "close", "订单已关闭"), "/SellerInfo/CloseOrderStatus");
        on(r -> transit(r, "saleShopId", "pay", "send", "已确认发货"), "/sellerInfo/updateSendStatus");
        on(r -> {
            JsonObject o = transit(r, "buyShopId", "send", "receive", "已确认收货");
            JsonObject seller = get("users", "ID", s(o, "saleShopId"));
            seller.addProperty("balance", money(dbl(s(seller, "balance")) + dbl(s(o, "payPrice"))));
            add("transactions", obj("userId", s(seller, "ID"), "Title", "订单收入 " + s(o, "id"), "Status", 1,
                    "StatusText", "已完成", "MoneyText", "+" + s(o, "payPrice"), "AddTime", now()));
            return null;
        }, "/orderInfo/UpdateReceiveStatus");
        on(r -> {
            String contents = r.need("Contents");
            JsonObject u = me(r), o = transit(r, "buyShopId", "receive", "complete", "评价成功");
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject p = get("products", "id", s(e.getAsJsonObject(), "id"));
                if (p != null) {
                    add("comments", obj("ID", id(), "productId", s(p, "id"), "shopId", s(p, "shopId"),
                            "CommentShopUserId", s(u, "ID"), "CommentPetName", s(u, "PetName"), "FormatTime", now(),
                            "Contents", contents, "Score", String.valueOf(num(r.p("score"), 5)),
                            "Pictures", pics(r.p("pictures"))));
                }
            }
            return null;
        }, "/productInfo/AddProductComment");
        on(r -> db.get("payWays"), "/orderInfo/getStoreAppPayment");
        on(r -> {
            JsonObject o = myOrder(r, r.need("orderId"), "buyShopId");
            if (Arrays.asList("init", "cancel", "close").contains(s(o, "status"))) {
                throw new Fail("订单未支付");
            }
            r.msg = "支付成功";
            return o;
        }, "/orderInfo/getOrderPaymentStatus");
        on(r -> {
            JsonObject o = unpaid(r, r.need("out_trade_no"));
            return "partner=\"stand-in\"&out_trade_no=\"" + s(o, "id") + "\"&subject=\"订单" + s(o, "id")
                    + "\"&total_fee=\"" + s(o, "payPrice") + "\"&sign=\"stand-in\"&sign_type=\"RSA\"";
        }, "/api/payment/AlipayApp/return_url");
        on(r -> {
            JsonObject o = unpaid(r, r.need("out_trade_no"));
            return obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stand-in", "prepayid", "wx" + s(o, "id"),
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stand-in");
        }, "/api/payment/WeiXinApp/prepay_url");
        on(r -> STORE + "/payment/unionPayPage?orderId=" + s(unpaid(r, r.need("orderId")), "id"),
                "/payment/getUnionPayWebUrl");
    }

    // ---------------------------------------------------------------- demands

    private void demandRoutes() {
        on(r -> {
            JsonObject u = me(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : t("demands")) {
                boolean own = s(d, "ShopUserId").equals(s(u, "ID"));
                if ("1".equals(r.p("isCurrentUser")) ? own
                        : r.p("cityId").isEmpty() || r.p("cityId").equals(s(d, "cityId"))) {
                    out.add(demand(d, u));
                }
            }
            return page(r, newest(out));
        }, "/demandInfo/getDemandInfoList");
        on(r -> {
            JsonObject u = me(r);
            String title = r.need("title"), contents = r.need("contents");
            String now = now();
            add("demands", obj("ID", id(), "ShopUserId", s(u, "ID"), "cityId", r.p("cityId"), "Title", title,
                    "Contents", contents, "IsResolve", 0, "AddTime", now, "FormatTime", now,
                    "Pictures", pics(r.p("pictures"))));
            r.msg = "发布成功";
            return null;
        }, "/demandInfo/AddDemandInfo");
        on(r -> demand(must("demands", "ID", r.need("demandId"), "需求不存在"), me(r)),
                "/deMandInfo/GetDemandInfoDetail");
        on(r -> {
            JsonObject u = me(r), d = must("demands", "ID", r.need("demandId"), "需求不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : filter(t("quotes"), "demandId", s(d, "ID"))) {
                JsonObject o = copy(q), by = get("users", "ID", s(q, "DemandInfoUserId"));
                boolean buy = s(d, "ShopUserId").equals(s(u, "ID")) && num(s(d, "IsResolve"), 0) == 0
                        && num(s(q, "IsBid"), 0) == 0;
                o.addProperty("DemandInfoPetName", s(by, "PetName"));
                o.addProperty("UserImage", s(by, "UserImage"));
                o.addProperty("ThumbUserImage", s(by, "UserImage"));
                o.addProperty("IsRef", "1".equals(s(by, "IsRef")) ? 1 : 0);
                o.addProperty("RefImage", s(by, "RefImage"));
                o.addProperty("IsShowBuyButton", buy ? 1 : 0);
                out.add(o);
            }
            return page(r, newest(out));
        }, "/demandInfo/getDemandInfoEvaluationList");
        on(r -> {
            JsonObject u = me(r), d = must("demands", "ID", r.need("demandId"), "需求不存在");
            String price = r.need("price"), contents = r.need("contents");
            if (s(d, "ShopUserId").equals(s(u, "ID"))) {
                throw new Fail("不能给自己的需求报价");
            }
            if (num(s(d, "IsResolve"), 0) != 0) {
                throw new Fail("需求已关闭");
            }
            if (dbl(price) <= 0) {
                throw new Fail("报价金额不正确");
            }
            add("quotes", obj("ID", id(), "demandId", s(d, "ID"), "DemandInfoUserId", s(u, "ID"),
                    "Price", money(dbl(price)), "Contents", contents, "FormatTime", now(), "IsBid", 0,
                    "Pictures", pics(r.p("pictures"))));
            r.msg = "报价成功";
            return null;
        }, "/demandInfo/AddDemandInfoEvaluation");
        on(r -> {
            JsonObject d = must("demands", "ID", r.need("demandId"), "需求不存在");
            if (!s(d, "ShopUserId").equals(s(me(r), "ID"))) {
                throw new Fail("只能关闭自己的需求");
            }
            d.addProperty("IsResolve", 1);
            r.msg = "需求已解决";
            return null;
        }, "/demandInfo/resolveDemandInfo");
    }

    // ---------------------------------------------------------------- addresses, albums, the rest

    private void otherRoutes() {
        on(r -> {
            List<JsonObject> out = mine("addresses", me(r));
            out.sort(Comparator.comparing(a -> "1".equals(s(a, "isDefault")) ? 0 : 1));
            return gson.toJsonTree(out);
        }, "/addressinfo/getList");
        on(r -> address(me(r), r.need("id")), "/addressinfo/getDetail");
        on(r -> {
            JsonObject u = me(r), a = obj("id", id(), "userId", s(u, "ID"),
                    "isDefault", mine("addresses", u).isEmpty() ? "1" : "0");
            fillAddress(r, a);
            add("addresses", a);
            r.msg = "地址已保存";
            return s(a, "id");
        }, "/addressinfo/add");
        on(r -> {
            JsonObject a = address(me(r), r.need("id"));
            fillAddress(r, a);
            r.msg = "地址已修改";
            return s(a, "id");
        }, "/addressinfo/update");
        on(r -> {
            JsonObject u = me(r), a = address(u, r.need("id"));
            db.getAsJsonArray("addresses").remove(a);
            if ("1".equals(s(a, "isDefault")) && !mine("addresses", u).isEmpty()) {
                mine("addresses", u).get(0).addProperty("isDefault", "1");
            }
            r.msg = "地址已删除";
            return null;
        }, "/addressinfo/remove");
        on(r -> albums(me(r)), "/myUserInfo/getMyUserPhotoGroup");
        on(r -> albums(shopUser(r.need("shopUserId"))), "/shopInfo/getPhotoGroupByShopUserId");
        on(r -> {
            JsonObject u = me(r);
            r.msg = "相册已创建";
            return album(add("albums", obj("ID", id(), "userId", s(u, "ID"), "Name", r.need("name"))));
        }, "/myUserInfo/AddMyUserPhotoGroup");
        on(r -> {
            JsonObject a = myAlbum(r, r.need("id"));
            db.getAsJsonArray("albums").remove(a);
            for (JsonObject p : filter(t("photos"), "groupId", s(a, "ID"))) {
                db.getAsJsonArray("photos").remove(p);
            }
            r.msg = "相册已删除";
            return null;
        }, "/myUserInfo/deleteMyUserPhotoGroup");
        on(r -> gson.toJsonTree(filter(t("photos"), "groupId", myAlbum(r, r.need("groupId")).get("ID").getAsString())),
                "/myUserInfo/getMyUserPhotoByGroupId");
        on(r -> {
            JsonObject a = must("albums", "ID", r.need("groupId"), "相册不存在");
            return gson.toJsonTree(filter(t("photos"), "groupId", s(a, "ID")));
        }, "/shopInfo/getPhotoByGroupId");
        on(r -> {
            JsonObject a = myAlbum(r, r.need("groupId")), u = me(r), first = null;
            for (String path : r.need("imageUrl").split(",")) {
                JsonObject p = add("photos", obj("ID", id(), "groupId", s(a, "ID"), "userId", s(u, "ID"),
                        "ImageUrl", img(path), "ThumbImageUrl", img(path), "Contents", r.p("contents"),
                        "Cellphone", s(u, "CellPhone")));
                first = first == null ? p : first;
            }
            r.msg = "上传成功";
            return first;
        }, "/myUserInfo/addMyUserPhoto");
        on(r -> {
            JsonObject u = me(r);
            for (String id : r.need("id").split(",")) {
                JsonObject p = get("photos", "ID", id.trim());
                if (p == null || !s(p, "userId").equals(s(u, "ID"))) {
                    throw new Fail("照片不存在");
                }
                db.getAsJsonArray("photos").remove(p);
            }
            r.msg = "照片已删除";
            return null;
        }, "/myUserInfo/DeleteMyUserPhoto");
        on(r -> obj("indexUrl", SHOP + "/h5/index?cityId=" + r.p("cityId"), "cartNum", cartNum(meOrNull(r), ""),
                "messageNum", "0"), "/home/getHomeInfo");
        on(r -> db.get("launch"), "/home/launch");
        on(r -> db.get("cities"), "/home/getOpenCityArray");
        on(r -> SHOP + "/h5/" + r.need("module"), "/home/geturl");
        on(r -> obj("preId", id()), "/util/getSubmitPreId");
        on(r -> db.get("version"), "/UpdateAppInfo/GetVersionAndroid");
        on(r -> {
            byte[] apk = new byte[8192];
            byte[] mark = "PK\u0003\u0004 peipei apk (backend stand-in)".getBytes(StandardCharsets.ISO_8859_1);
            System.arraycopy(mark, 0, apk, 0, mark.length);
            return new Raw(200, "application/vnd.android.package-archive", apk);
        }, "/UpdateAppInfo/DownloadAppAndroid");
        on(r -> {
            JsonObject u = meOrNull(r);
            add("feedback", obj("userId", s(u, "ID"), "Contents", r.need("Contents"), "CellPhone", r.p("CellPhone"),
                    "time", now()));
            r.msg = "感谢您的反馈";
            return null;
        }, "/myUserInfo/AddFeedBack");
        on(r -> {
            add("crashLogs", obj("appVersion", r.p("appVersion"), "sourceFlag", r.p("sourceFlag"),
                    "osVersion", r.p("osVersion"), "sdkVersion", r.p("sdkVersion"), "imei", r.p("imei"),
                    "contents", r.need("contents"), "time", now()));
            return null;
        }, "/log/crash");
        on(r -> {
            add("callRecords", obj("userId", s(meOrNull(r), "ID"), "cellPhoneType", r.p("cellPhoneType"),
                    "shopUserId", r.need("shopUserId"), "cellPhone", r.p("cellPhone"),
                    "cellPhoneKey", r.p("cellPhoneKey"), "time", now()));
            return null;
        }, "/home/setTelPhoneRecord");
    }

    /** GET pages outside the table: images, uploads, web pages, the UnionPay page (it never pays). */
    Route pages(String path) {
        if (path.startsWith("/img/") || path.startsWith("/large/")) { // seeded images; the test screen's sample pictures
            return r -> new Raw(200, "image/png", PNG);
        } else if (path.startsWith("/upload/")) {
            return r -> new Raw(uploads.containsKey(r.path) ? 200 : 404, "image/jpeg", uploads.getOrDefault(r.path, new byte[0]));
        } else if (path.startsWith("/h5/") || path.equals("/payment/unionpaypage")) {
            return r -> new Raw(200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>"
                    + r.path + "</title></head><body><h3>" + r.path + "</h3><p>" + r.params
                    + "</p><p>backend stand-in page</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    boolean markPaid(String orderId) {
        JsonObject o = get("orders", "id", orderId);
        if (o == null || !"init".equals(s(o, "status"))) {
            return false;
        }
        status(o, "pay");
        return true;
    }

    // ---------------------------------------------------------------- domain helpers

    private JsonObject me(Req r) {
        String id = tokens.get(r.p("token"));
        JsonObject u = get("users", "ID", id != null ? id : tokens.getOrDefault("JSESSIONID=" + r.cookie("JSESSIONID"), ""));
        if (u == null) {
            throw new Fail("请先登录", 40001);
        }
        return u;
    }

    private JsonObject meOrNull(Req r) {
        try {
            return me(r);
        } catch (Fail f) {
            return null;
        }
    }

    /** A user as answered: without password, pay password and balance. */
    private JsonObject pub(JsonObject u) {
        JsonObject o = copy(u);
        o.remove("password");
        o.remove("payPassword");
        o.remove("balance");
        return o;
    }

    private JsonObject byPhone(String phone) {
        return get("users", "CellPhoneUserName", phone);
    }

    private JsonObject shopUser(String id) {
        JsonObject u = get("users", "ID", id);
        if (u == null) {
            throw new Fail("店铺不存在");
        }
        return u;
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号码格式不正确");
        }
        return phone;
    }

    private static String password(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) {
            throw new Fail("密码长度须为6到20位");
        }
        return pwd;
    }

    private Object send(Req r, String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, code);
        lastCode.put(phone, code);
        verified.remove(purpose + ":" + phone);
        System.out.println("[backend] SMS (" + purpose + ") to " + phone + ": " + code);
        r.msg = "验证码已发送";
        return null;
    }

    private Object check(Req r, String purpose, String phone) {
        String code = r.need("smsCode");
        if (!code.equals(codes.get(purpose + ":" + phone))) {
            throw new Fail("验证码错误");
        }
        verified.add(purpose + ":" + phone);
        r.msg = "验证成功";
        return null;
    }

    private void consume(String purpose, String phone) {
        if (!verified.remove(purpose + ":" + phone)) {
            throw new Fail("请先验证手机验证码");
        }
        codes.remove(purpose + ":" + phone);
    }

    private JsonObject prod(JsonObject p) {
        JsonObject o = copy(p);
        o.addProperty("shopName", s(get("users", "ID", s(p, "shopId")), "PetName"));
        o.addProperty("currentPriceStr", "￥" + s(p, "currentPrice"));
        o.addProperty("originalPriceStr", "￥" + s(p, "originalPrice"));
        return o;
    }

    /** Products matching keyWord (name, shop or category) and categoryId (either level), of one shop or all. */
    private List<JsonObject> products(Req r, String shopId) {
        String kw = r.p("keyWord"), cat = r.p("categoryId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : t("products")) {
            JsonObject c = get("categories", "ID", s(p, "categoryId"));
            String text = s(p, "name") + " " + s(get("users", "ID", s(p, "shopId")), "PetName") + " " + s(c, "Title")
                    + " " + s(get("categories", "ID", s(c, "ParentId")), "Title");
            if ((shopId.isEmpty() || shopId.equals(s(p, "shopId"))) && (kw.isEmpty() || text.contains(kw))
                    && (cat.isEmpty() || cat.equals(s(c, "ID")) || cat.equals(s(c, "ParentId")))) {
                out.add(prod(p));
            }
        }
        return out;
    }

    /** A shop's products of one type (all, new, special) under the drop-down filters. */
    private List<JsonObject> shopProducts(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products(new Req(), shopUser(r.need("shopId")).get("ID").getAsString())) {
            boolean ok = !"new".equals(r.p("type")) || "1".equals(s(p, "isNew"));
            ok &= !"special".equals(r.p("type")) || "1".equals(s(p, "isSpecial"));
            for (String k : new String[]{"categoryId", "brandId", "carBrandId", "weightId"}) {
                String want = r.p(k);
                ok &= want.isEmpty() || want.equals("0") || want.equals(s(p, k))
                        || (k.equals("categoryId") && want.equals(s(get("categories", "ID", s(p, k)), "ParentId")));
            }
            if (ok) {
                out.add(p);
            }
        }
        return out;
    }

    /** Sorts by orderType: 1 by sales, 2 by price (rising; "-" = no price order, shops), 3 by rating. */
    private static List<JsonObject> sort(List<JsonObject> l, String orderType, String sales, String price, String rating) {
        String key = "1".equals(orderType) ? sales : "2".equals(orderType) ? price : "3".equals(orderType) ? rating : "";
        if (key.equals("-")) {
            key = rating;
        }
        if (!key.isEmpty()) {
            String k = key;
            int sign = k.equals(price) ? 1 : -1;
            l.sort(Comparator.comparingDouble(o -> sign * dbl(s(o, k))));
        }
        return l;
    }

    private List<JsonObject> comments(String key, String value) {
        return filter(t("comments"), key, value);
    }

    private boolean collected(JsonObject u, String type, String id) {
        for (JsonObject c : u == null ? new ArrayList<JsonObject>() : mine("collections", u)) {
            if (type.equals(s(c, "type")) && id.equals(s(c, "objId"))) {
                return true;
            }
        }
        return false;
    }

    private Object collect(Req r, String type, JsonObject target, boolean on) {
        JsonObject u = me(r);
        String id = s(target, type.equals("shop") ? "ID" : "id");
        for (JsonObject c : mine("collections", u)) {
            if (type.equals(s(c, "type")) && id.equals(s(c, "objId"))) {
                db.getAsJsonArray("collections").remove(c);
            }
        }
        if (on) {
            add("collections", obj("userId", s(u, "ID"), "type", type, "objId", id));
        }
        r.msg = on ? "收藏成功" : "已取消收藏";
        return null;
    }

    private Object collections(Req r, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : filter(mine("collections", me(r)), "type", type)) {
            JsonObject o = type.equals("shop") ? get("users", "ID", s(c, "objId")) : get("products", "id", s(c, "objId"));
            if (o != null) {
                out.add(type.equals("shop") ? pub(o) : prod(o));
            }
        }
        Collections.reverse(out);
        return page(r, out);
    }

    private String cartNum(JsonObject u, String shopId) {
        int n = 0;
        for (JsonObject c : u == null ? new ArrayList<JsonObject>() : mine("cart", u)) {
            if (shopId.isEmpty() || shopId.equals(s(get("products", "id", s(c, "objId")), "shopId"))) {
                n += num(s(c, "number"), 0);
            }
        }
        return String.valueOf(n);
    }

    private JsonObject cartNums(JsonObject u, String shopId) {
        return obj("shopId", shopId, "cartNum", cartNum(u, ""), "shopCartNum", cartNum(u, shopId));
    }

    /** The ShopCarBean of the user's cart, or of one shop's part of it. */
    private JsonObject cart(JsonObject u, String shopId) {
        Map<String, JsonObject> vendors = new LinkedHashMap<>();
        int num = 0, checked = 0;
        double total = 0;
        for (JsonObject c : mine("cart", u)) {
            JsonObject p = get("products", "id", s(c, "objId"));
            String shop = s(p, "shopId");
            if (p == null || !(shopId.isEmpty() || shopId.equals(shop))) {
                continue;
            }
            JsonObject v = vendors.computeIfAbsent(shop, k -> obj("id", k, "shopName",
                    s(get("users", "ID", k), "PetName"), "checkStatus", "1", "products", new JsonArray()));
            int n = num(s(c, "number"), 1);
            boolean on = "1".equals(s(c, "checkStatus"));
            JsonObject item = line(p, n);
            item.addProperty("id", s(c, "id"));
            item.addProperty("checkStatus", on ? "1" : "0");
            v.getAsJsonArray("products").add(item);
            num += n;
            if (on) {
                checked += n;
                total += n * dbl(s(p, "currentPrice"));
            } else {
                v.addProperty("checkStatus", "0");
            }
        }
        return obj("checkStatus", num > 0 && checked == num ? "1" : "0", "cartNum", cartNum(u, ""),
                "shopCartNum", String.valueOf(num), "cartCheckNum", String.valueOf(checked), "totalPrice", money(total),
                "totalPriceStr", "￥" + money(total), "vendors", gson.toJsonTree(vendors.values()));
    }

    /** One line of a cart, an order confirm or an order (ShopCarVendorProduct / OrderSubmitItemBean). */
    private static JsonObject line(JsonObject p, int n) {
        return obj("id", s(p, "id"), "objId", s(p, "id"), "objType", "product", "name", s(p, "name"),
                "imageUrl", s(p, "imageUrl"), "number", String.valueOf(n), "checkStatus", "1",
                "price", s(p, "currentPrice"), "priceStr", "￥" + s(p, "currentPrice"), "tagImg", s(p, "tagImg"));
    }

    private static JsonObject coupon(JsonObject c) {
        JsonObject o = copy(c);
        o.addProperty("status", "init".equals(s(c, "state")) ? "1" : "0");
        return o;
    }

    /** What an order of this type would hold now: the checked cart lines, or the chosen quote. */
    private JsonObject pending(JsonObject u, String objType) {
        JsonArray items = new JsonArray();
        double total = 0;
        String seller = "";
        if ("demand".equals(objType)) {
            JsonObject q = get("quotes", "ID", demandCart.getOrDefault(s(u, "ID"), ""));
            if (q == null) {
                throw new Fail("请先选择报价");
            }
            JsonObject d = get("demands", "ID", s(q, "demandId"));
            JsonArray pics = d.getAsJsonArray("Pictures");
            items.add(obj("id", s(d, "ID"), "objId", s(q, "ID"), "objType", "demand", "name", s(d, "Title"),
                    "imageUrl", pics.size() > 0 ? s(pics.get(0).getAsJsonObject(), "ImageUrl") : IMG + "/img/demand.png",
                    "number", "1", "price", s(q, "Price"), "priceStr", "￥" + s(q, "Price")));
            total = dbl(s(q, "Price"));
            seller = s(q, "DemandInfoUserId");
        } else {
            for (JsonObject c : mine("cart", u)) {
                JsonObject p = get("products", "id", s(c, "objId"));
                if (p != null && "1".equals(s(c, "checkStatus"))) {
                    int n = num(s(c, "number"), 1);
                    items.add(line(p, n));
                    total += n * dbl(s(p, "currentPrice"));
                    seller = seller.isEmpty() ? s(p, "shopId") : seller;
                }
            }
            if (items.size() == 0) {
                throw new Fail("购物车中没有选中的商品");
            }
        }
        return obj("items", items, "total", total, "seller", seller);
    }

    private double discount(JsonObject u, String couponId, double total) {
        if (couponId.isEmpty()) {
            return 0;
        }
        JsonObject c = get("coupons", "id", couponId);
        if (c == null || !s(c, "userId").equals(s(u, "ID")) || !"init".equals(s(c, "state"))
                || dbl(s(c, "minAmount")) > total) {
            throw new Fail("优惠券不可用");
        }
        return Math.min(total, dbl(s(c, "amount")));
    }

    private JsonObject order(JsonObject buyer, String sellerId, String objType, JsonArray items, double total,
                             double off, JsonObject address, String note) {
        JsonObject o = obj("id", id(), "objType", objType, "saleShopId", sellerId,
                "saleShopName", s(get("users", "ID", sellerId), "PetName"), "createTime", now(),
                "buyShopId", s(buyer, "ID"), "buyShopName", s(buyer, "PetName"), "buyShopRealName", s(address, "realName"),
                "buyShopMobile", s(address, "mobile"), "buyShopAreaName", s(address, "areaName"),
                "buyShopAddress", s(address, "address"), "buyNote", note, "extendStr", "",
                "couponStr", off > 0 ? "-￥" + money(off) : "", "totalPrice", money(total),
                "totalPriceStr", "￥" + money(total), "payPrice", money(total - off),
                "payPriceStr", "￥" + money(total - off), "items", items);
        status(o, "init");
        return add("orders", o);
    }

    /** Sets the status; an order that gets paid gets its red envelope (couponInfo) for the buyer. */
    private static void status(JsonObject o, String status) {
        o.addProperty("status", status);
        o.addProperty("statusStr", STATUS.get(status));
        if (status.equals("pay")) {
            String page = SHOP + "/h5/redEnvelop?orderId=" + s(o, "id");
            o.add("couponInfo", obj("webUrl", page, "imgUrl", IMG + "/img/redEnvelop.png",
                    "share", share("配配红包", "下单得红包，分享给好友一起领", page)));
        }
    }

    /** An order of the user: as buyer or seller (role null), or in the given role field. */
    private JsonObject myOrder(Req r, String id, String role) {
        JsonObject u = me(r), o = must("orders", "id", id, "订单不存在");
        String uid = s(u, "ID");
        if (role == null ? !uid.equals(s(o, "buyShopId")) && !uid.equals(s(o, "saleShopId")) : !uid.equals(s(o, role))) {
            throw new Fail("无权查看此订单");
        }
        return o;
    }

    private JsonObject transit(Req r, String role, String from, String to, String message) {
        JsonObject o = myOrder(r, r.need(r.params.containsKey("productOrderId") ? "productOrderId" : "orderId"), role);
        if (!from.equals(s(o, "status"))) {
            throw new Fail("订单状态不正确: " + s(o, "statusStr"));
        }
        status(o, to);
        r.msg = message;
        return o;
    }

    private JsonObject unpaid(Req r, String id) {
        JsonObject o = myOrder(r, id, "buyShopId");
        if (!"init".equals(s(o, "status"))) {
            throw new Fail("订单不是待付款状态");
        }
        return o;
    }

    private JsonObject demand(JsonObject d, JsonObject viewer) {
        JsonObject o = copy(d), by = get("users", "ID", s(d, "ShopUserId"));
        boolean quoted = false;
        for (JsonObject q : filter(t("quotes"), "demandId", s(d, "ID"))) {
            quoted |= s(q, "DemandInfoUserId").equals(s(viewer, "ID"));
        }
        JsonArray pics = d.getAsJsonArray("Pictures");
        for (String k : new String[]{"PetName", "UserImage", "CellPhone", "Address"}) {
            o.addProperty(k, s(by, k));
        }
        o.addProperty("IsMySelf", s(d, "ShopUserId").equals(s(viewer, "ID")) ? "1" : "0");
        o.addProperty("IsComment", quoted ? "1" : "0");
        o.addProperty("ImageUrl", pics.size() > 0 ? s(pics.get(0).getAsJsonObject(), "ImageUrl") : "");
        o.addProperty("ThumbImageUrl", s(o, "ImageUrl"));
        return o;
    }

    /** BasePicBean list of the comma-joined upload paths. */
    private JsonArray pics(String paths) {
        JsonArray out = new JsonArray();
        for (String p : paths.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(obj("ID", id(), "ImageUrl", img(p.trim()), "ThumbImageUrl", img(p.trim())));
            }
        }
        return out;
    }

    private static String img(String path) {
        return path.startsWith("http") ? path : IMG + (path.startsWith("/") ? "" : "/") + path;
    }

    private JsonObject address(JsonObject u, String id) {
        JsonObject a = get("addresses", "id", id);
        if (a == null || !s(a, "userId").equals(s(u, "ID"))) {
            throw new Fail("地址不存在");
        }
        return a;
    }

    private JsonObject defaultAddress(JsonObject u) {
        List<JsonObject> all = mine("addresses", u);
        JsonObject found = all.isEmpty() ? null : all.get(0);
        for (JsonObject a : all) {
            found = "1".equals(s(a, "isDefault")) ? a : found;
        }
        return found;
    }

    private void fillAddress(Req r, JsonObject a) {
        String[] fields = {"shopname", "shopName", "realname", "realName", "mobile", "mobile", "address", "address",
                "provinceid", "provinceId", "cityid", "cityId", "districtid", "districtId"};
        for (int i = 0; i < fields.length; i += 2) {
            String v = i < 8 ? r.need(fields[i]) : r.p(fields[i]);
            a.addProperty(fields[i + 1], v);
        }
        // the app sends the ids only: the name is the areas' names (those of its assets/xzqh.db)
        JsonObject areas = db.getAsJsonObject("areas");
        List<String> names = new ArrayList<>();
        for (String k : new String[]{"provinceId", "cityId", "districtId"}) {
            if (areas.has(s(a, k))) {
                names.add(s(areas, s(a, k)));
            }
        }
        a.addProperty("areaName", String.join(" ", names));
    }

    private JsonArray albums(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject a : mine("albums", u)) {
            out.add(album(a));
        }
        return out;
    }

    private JsonObject album(JsonObject a) {
        JsonObject o = copy(a);
        List<JsonObject> photos = filter(t("photos"), "groupId", s(a, "ID"));
        o.addProperty("TotalCount", String.valueOf(photos.size()));
        o.addProperty("CoverImgUrl", photos.isEmpty() ? IMG + "/img/album.png" : s(photos.get(0), "ThumbImageUrl"));
        return o;
    }

    private JsonObject myAlbum(Req r, String id) {
        JsonObject a = get("albums", "ID", id);
        if (a == null || !s(a, "userId").equals(s(me(r), "ID"))) {
            throw new Fail("相册不存在");
        }
        return a;
    }

    private static JsonObject share(String title, String contents, String url) {
        return obj("Title", title, "Contents", contents, "PictureUrl", IMG + "/img/share.png", "Url", url,
                "SpecialContents", "");
    }

    // ---------------------------------------------------------------- generic helpers

    private void on(Route route, String... paths) {
        for (String p : paths) {
            routes.put(p.toLowerCase(), route);
        }
    }

    /** A page of rows as BasePaginationBean: pageIndex (or pageindex, pageno) from 1, pageSize 10. */
    private static JsonObject page(Req r, List<JsonObject> all) {
        int page = Math.max(1, num(r.p("pageIndex").isEmpty() ? r.p("pageno") : r.p("pageIndex"), 1));
        int size = Math.max(1, num(r.p("pageSize"), 10));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(all.get(i));
        }
        return obj("total", String.valueOf(all.size()), "rows", rows,
                "nextPageIndex", page * size < all.size() ? String.valueOf(page + 1) : "-1");
    }

    private JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> t(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> mine(String name, JsonObject u) {
        return filter(t(name), "userId", s(u, "ID"));
    }

    private static List<JsonObject> filter(List<JsonObject> l, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            if (value.equals(s(o, key))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Newest first, by id (new ids only grow). */
    private static List<JsonObject> newest(List<JsonObject> l) {
        l.sort(Comparator.comparingInt(o -> -num(s(o, "ID") + s(o, "id"), 0)));
        return l;
    }

    private JsonObject get(String name, String key, String value) {
        for (JsonObject o : t(name)) {
            if (value != null && value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    private JsonObject must(String name, String key, String value, String message) {
        JsonObject o = get(name, key, value);
        if (o == null) {
            throw new Fail(message);
        }
        return o;
    }

    private JsonObject add(String name, JsonObject o) {
        table(name).add(o);
        return o;
    }

    private String id() {
        return String.valueOf(++seq);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static JsonObject copy(JsonObject from) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    static int num(String s, int fallback) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject load() {
        try (Reader in = new InputStreamReader(BackendApi.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
