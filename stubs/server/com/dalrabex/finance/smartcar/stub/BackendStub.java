/*
 * Runs a local HTTP server that plays the app's backend against in-memory state. start() builds
 * the server, then load() reads the JSON data and maps each ApiService path and method name to
 * that method; the account handlers, Market and Services then register handlers by method name
 * through on(). A POST goes from exchange() through call(), which finds the handler, builds a Req,
 * checks the login when on() marked the call as needing one, and wraps the handler's Res, raw Item
 * or Refuse into the reply envelope. Because call() is synchronized, handlers run one at a time
 * and can share the maps without further locking; GET requests skip call() and lock only to read
 * uploaded files. The data is seeded in a fixed order: users before Market.register, which reads
 * the first user, and routes before any request.
 */
package com.dalrabex.finance.smartcar.stub;

import com.dalrabex.finance.smartcar.http.ApiService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import retrofit.http.GET;
import retrofit.http.POST;

/**
 * Stands in for the app's backend, which can't be had: a small working server written from the
 * app's callers (http/ApiService, http/Http, http/Result, the models and the screens), on the JDK's
 * HttpServer at 127.0.0.1. State lives in memory and is changed by the calls; reference data
 * (brands, cities, banners, modules, config values …) comes from backend-data.json beside this file.
 *
 * Transport: each call is a POST under /ZF/ whose body is a JSON string literal wrapping the
 * envelope {ClientType, UserId, ToKen, AppVersion, …, Condition:{…}} (multipart for uploads); the
 * answer is always HTTP 200 with {ResultCode, UpdateTimeStamp, Count, PageCount, Message, Item}.
 * Paths are read from ApiService's annotations at start and mapped to the handler registered under
 * the Java method's name. Images, pages and uploads it names are served back by GET on itself.
 * No SMS is sent: codes are printed and kept for {@link #smsCode(String)}.
 */
public class BackendStub {
	static final String DATA = "stubs/server/com/dalrabex/finance/smartcar/stub/backend-data.json";
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	/** 一个接口的处理：返回 Res，或直接返回 Item（结果码 1） */
	interface Handler {
		Object run(Req q) throws Exception;
	}

	/** 业务拒绝：结果码 + 提示 */
	static class Refuse extends RuntimeException {
		final int code;

		Refuse(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** 应答信封 */
	static class Res {
		int code = 1, count, pageCount;
		long stamp;
		Object item;
		String title = "", content = "", model = "";
	}

	/** 一次请求：信封、Condition、登录用户、上传的分段 */
	class Req {
		final JsonObject env, c;
		final JsonObject user;
		final Map<String, byte[]> parts;

		Req(JsonObject env, Map<String, byte[]> parts) {
			this.env = env;
			this.parts = parts;
			c = env.has("Condition") && env.get("Condition").isJsonObject() ? env.getAsJsonObject("Condition") : new JsonObject();
			String token = str(env, "ToKen"), uid = str(env, "UserId");
			String id = sessions.get(token);
			if (id != null && !uid.isEmpty() && !uid.equals(id)) {
				id = null;
			}
			user = users.get(id);
		}

		boolean has(String k) {
			return get(c, k) != null;
		}

		String s(String k) {
			return str(c, k);
		}

		double d(String k) {
			String v = s(k);
			return v.isEmpty() ? 0 : Double.parseDouble(v);
		}

		int i(String k) {
			return (int) d(k);
		}

		long l(String k) {
			String v = s(k);
			return v.isEmpty() ? 0 : new BigDecimal(v).longValue();
		}

		boolean b(String k) {
			return "true".equalsIgnoreCase(s(k)) || "1".equals(s(k));
		}

		String uid() {
			return user == null ? "dev:" + str(env, "EquipmentNo") : str(user, "sUserId");
		}
	}

	private final HttpServer http;
	private final Map<String, Handler> handlers = new HashMap<>();
	private final Set<String> secured = new HashSet<>();
	private final Map<String, Method> routes = new HashMap<>();
	final Random random = new Random();
	JsonObject data;
	Market market;
	Services services;
	private int seq = 1000;

	final Map<String, JsonObject> users = new LinkedHashMap<>();
	final Map<String, String> sessions = new HashMap<>();
	final Map<String, JsonObject> codes = new HashMap<>();
	final Map<String, String> lastCodes = new HashMap<>();
	final Map<String, Long> resetOk = new HashMap<>();
	final Map<String, String> binds = new HashMap<>();
	final List<JsonObject> invites = new ArrayList<>();
	final List<JsonObject> notices = new ArrayList<>();
	final List<JsonObject> records = new ArrayList<>();

	private BackendStub(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::exchange);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-stub");
			t.setDaemon(true);
			return t;
		}));
	}

	/** 在 127.0.0.1 的 port 端口（0 = 任一空闲端口）启动 */
	public static BackendStub start(int port) {
		try {
			BackendStub s = new BackendStub(port);
			s.load();
			s.http.start();
			System.out.println("[BackendStub] " + s.baseUrl());
			return s;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/ZF/";
	}

	public void stop() {
		http.stop(0);
	}

	/** 最近一次发给该手机号的验证码（不发短信，只打印） */
	public synchronized String smsCode(String mobile) {
		return lastCodes.get(mobile);
	}

	/** 审核企业认证：reason 为 null 通过，否则驳回 */
	public synchronized void review(String mobile, String reason) {
		JsonObject u = byMobile(mobile);
		u.addProperty("iVerifyStatus", reason == null ? 3 : 4);
		u.addProperty("sVerifyStatus", reason == null ? "已认证" : "认证失败");
		u.addProperty("sReason", reason == null ? "" : reason);
		notice(u, "102", "企业认证", reason == null ? "您的企业认证已通过" : "您的企业认证未通过：" + reason);
	}

	/** 发布新版本：此后 AppVersion 更低的客户端收到升级提示 */
	public synchronized void publishVersion(int versionCode) {
		data.getAsJsonObject("version").addProperty("iVersionCode", versionCode);
	}

	/** 交管部门记下一条可代缴的违章：照 5001 号抄一条，换上车牌、新编号与未处理状态（5001 可能已被缴） */
	public synchronized void violation(String plate) {
		JsonObject w = copy(services.violations.get(5001L));
		long id = 6001 + services.violations.size();
		w.addProperty("lId", id);
		w.addProperty("sVehicleNum", plate);
		w.addProperty("iBusStatus", 2);
		w.addProperty("sBusStatus", "未处理");
		services.violations.put(id, w);
	}

	/** 邀请页上留下的被邀请手机号（GET page/invite.html?sUserNo=…&sMobile=…） */
	public synchronized void invite(String inviterNo, String mobile) {
		JsonObject i = new JsonObject();
		i.addProperty("sInviter", inviterNo);
		i.addProperty("sMobile", mobile);
		invites.add(i);
	}

	private void load() throws IOException {
		String text = new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8);
		data = new JsonParser().parse(text.replace("{base}", baseUrl())).getAsJsonObject();
		for (JsonElement e : data.getAsJsonArray("users")) {
			users.put(str(e.getAsJsonObject(), "sUserId"), copy(e.getAsJsonObject()));
		}
		for (Method m : ApiService.class.getMethods()) {
			POST p = m.getAnnotation(POST.class);
			GET g = m.getAnnotation(GET.class);
			String path = p != null ? p.value() : g != null ? g.value() : m.getName();
			routes.put(norm(path), m);
			routes.putIfAbsent(norm(m.getName()), m);
		}
		account();
		Market.register(this);
		Services.register(this);
	}

	void on(String name, boolean login, Handler h) {
		handlers.put(name, h);
		if (login) {
			secured.add(name);
		}
	}

	private static String norm(String path) {
		String p = path.toLowerCase(Locale.ROOT).replaceAll("^/+", "");
		return p.startsWith("zf/") ? p.substring(3) : p;
	}

	// ---------------------------------------------------------------- 传输

	private void exchange(HttpExchange x) throws IOException {
		try {
			String path = x.getRequestURI().getPath();
			if ("GET".equals(x.getRequestMethod())) {
				get(x, norm(path));
				return;
			}
			byte[] body = x.getRequestBody().readAllBytes();
			String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
			Map<String, byte[]> parts = new HashMap<>();
			JsonObject env = new JsonObject();
			if (type.startsWith("multipart/")) {
				parts = multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
			} else if (body.length > 0) {
				JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
				if (e.isJsonPrimitive()) {
					e = new JsonParser().parse(e.getAsString());
				}
				env = e.getAsJsonObject();
			}
			Method m = routes.get(norm(path));
			send(x, 200, "application/json; charset=utf-8", call(m, env, parts).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private synchronized String call(Method m, JsonObject env, Map<String, byte[]> parts) {
		Res r;
		boolean list = m != null && m.getGenericReturnType().getTypeName().contains("Result<java.util.List");
		try {
			Handler h = m == null ? null : handlers.get(m.getName());
			if (h == null) {
				throw new Refuse(3, "请求失败");
			}
			Req q = new Req(env, parts);
			if (q.user == null && secured.contains(m.getName())) {
				throw new Refuse(4, "身份验证失败");
			}
			Object o = h.run(q);
			if (o instanceof Res) {
				r = (Res) o;
			} else {
				r = new Res();
				r.item = o;
			}
		} catch (Refuse e) {
			r = new Res();
			r.code = e.code;
			r.content = e.getMessage();
		} catch (Exception e) {
			e.printStackTrace();
			r = new Res();
			r.code = 3;
			r.content = "请求失败";
		}
		JsonObject out = new JsonObject();
		out.addProperty("ResultCode", r.code);
		out.addProperty("UpdateTimeStamp", r.stamp);
		out.addProperty("Count", r.count);
		out.addProperty("PageCount", r.pageCount);
		JsonObject msg = new JsonObject();
		msg.addProperty("sTitle", r.title);
		msg.addProperty("sContent", r.content);
		msg.addProperty("sModelName", r.model);
		out.add("Message", msg);
		out.add("Item", r.item == null && list ? new JsonArray() : GSON.toJsonTree(r.item));
		return GSON.toJson(out);
	}

	/** 一张 16×16 的单色 PNG，颜色由图片路径得出，每个路径各有其色 */
	static byte[] png(String path) throws IOException {
		int colour = path.hashCode() & 0xFFFFFF;
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 16; y++) {
			for (int x = 0; x < 16; x++) {
				image.setRGB(x, y, colour);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** 自身托管的图片、页面、上传文件与安装包 */
	private void get(HttpExchange x, String path) throws IOException {
		String query = x.getRequestURI().getRawQuery();
		Map<String, String> args = new HashMap<>();
		for (String kv : query == null ? new String[0] : query.split("&")) {
			String[] p = kv.split("=", 2);
			args.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
		}
		byte[] file;
		synchronized (this) {
			file = market.files.get(path);
		}
		if (path.startsWith("img/")) {
			send(x, 200, "image/png", png(path));
		} else if (path.startsWith("file/") && file != null) {
			send(x, 200, "application/octet-stream", file);
		} else if (path.startsWith("apk/")) {
			send(x, 200, "application/vnd.android.package-archive", "APK".getBytes(StandardCharsets.UTF_8));
		} else if (path.startsWith("__test/sms")) {
			send(x, 200, "text/plain; charset=utf-8", String.valueOf(smsCode(args.get("mobile"))).getBytes(StandardCharsets.UTF_8));
		} else if (path.startsWith("page/")) {
			String no = args.getOrDefault("sUserNo", "");
			if (!no.isEmpty() && args.containsKey("sMobile")) {
				invite(no, args.get("sMobile"));
			}
			String form = path.startsWith("page/invite") ? "<form><input type=hidden name=sUserNo value=\"" + no
					+ "\"><input name=sMobile placeholder=手机号><button>领取</button></form>" : "";
			send(x, 200, "text/html; charset=utf-8", ("<html><head><meta charset=utf-8><title>" + path.substring(5)
					+ "</title></head><body><h3>" + path.substring(5) + "</h3>" + form + "</body></html>").getBytes(StandardCharsets.UTF_8));
		} else {
			send(x, 404, "text/plain", new byte[0]);
		}
	}

	private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream os = x.getResponseBody()) {
			os.write(body);
		}
	}

	/** multipart/form-data：分段名 → 内容 */
	private static Map<String, byte[]> multipart(byte[] body, String boundary) {
		Map<String, byte[]> parts = new HashMap<>();
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (split < 0 || name < 0 || name > split) {
				continue;
			}
			String content = part.substring(split + 4);
			if (content.endsWith("\r\n")) {
				content = content.substring(0, content.length() - 2);
			}
			parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
		}
		return parts;
	}

	// ---------------------------------------------------------------- 共用

	static JsonElement get(JsonObject o, String k) {
		JsonElement e = o.get(k);
		if (e == null) {
			for (Map.Entry<String, JsonElement> en : o.entrySet()) {
				if (en.getKey().equalsIgnoreCase(k)) {
					e = en.getValue();
				}
			}
		}
		return e == null || e.isJsonNull() ? null : e;
	}

	static String str(JsonObject o, String k) {
		JsonElement e = get(o, k);
		return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static double num(JsonObject o, String k) {
		String v = str(o, k);
		return v.isEmpty() ? 0 : Double.parseDouble(v);
	}

	static boolean bool(JsonObject o, String k) {
		return "true".equalsIgnoreCase(str(o, k));
	}

	static JsonObject copy(JsonObject o) {
		return new JsonParser().parse(o.toString()).getAsJsonObject();
	}

	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) {
			o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
		}
		return o;
	}

	static List<JsonObject> list(JsonArray a) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : a) {
			l.add(e.getAsJsonObject());
		}
		return l;
	}

	static JsonArray array(List<?> l) {
		JsonArray a = new JsonArray();
		for (Object o : l) {
			a.add(o instanceof JsonElement ? (JsonElement) o : new JsonPrimitive(String.valueOf(o)));
		}
		return a;
	}

	static String time(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
	}

	synchronized String id(String prefix) {
		return prefix + (++seq);
	}

	static Res msg(Object item, String content) {
		Res r = new Res();
		r.item = item;
		r.content = content;
		return r;
	}

	/** 分页：PageIndex/iPageIndex 从 1 起（0 视作 1），PageSize/iPageSize 缺省 15；空页为 2 */
	static Res page(Req q, List<?> all) {
		int size = q.has("PageSize") ? q.i("PageSize") : q.has("iPageSize") ? q.i("iPageSize") : 15;
		size = size <= 0 ? 15 : size;
		int index = Math.max(1, q.has("PageIndex") ? q.i("PageIndex") : q.i("iPageIndex"));
		long from = (long) (index - 1) * size;
		Res r = new Res();
		r.item = array(all.subList((int) Math.min(from, all.size()), (int) Math.min(from + size, all.size())));
		r.count = all.size();
		r.pageCount = (int) ((all.size() + (long) size - 1) / size);
		if (((JsonArray) r.item).size() == 0) {
			r.code = 2;
			r.content = "暂无数据";
		}
		return r;
	}

	JsonObject byMobile(String mobile) {
		for (JsonObject u : users.values()) {
			if (str(u, "sMobile").equals(mobile)) {
				return u;
			}
		}
		return null;
	}

	static String name(JsonObject u) {
		return str(u, "sNickName").isEmpty() ? str(u, "sMobile") : str(u, "sNickName");
	}

	/** 推送类消息（102 系统 / 103 活动） */
	void notice(JsonObject u, String type, String title, String content) {
		notices.add(obj("sUserId", str(u, "sUserId"), "PushType", type, "Title", title, "Content", content,
				"CreateTime", time(System.currentTimeMillis()), "Icon", baseUrl() + "img/notice" + type + ".png",
				"Read", false, "JPushId", id("J"), "Extras", obj("PushType", type)));
	}

	// ---------------------------------------------------------------- 账户 User/*

	private String sendCode(Req q, String done) {
		String mobile = q.s("sMobile"), type = q.s("eType");
		if (!mobile.matches("1\\d{10}")) {
			throw new Refuse(5, "请输入正确的手机号");
		}
		if ("1".equals(type) && byMobile(mobile) != null) {
			throw new Refuse(5, "该手机号已注册");
		}
		if ("2".equals(type) && byMobile(mobile) == null) {
			throw new Refuse(5, "该手机号未注册");
		}
		JsonObject old = codes.get(mobile + "#" + type);
		String code = old != null && "语音".equals(done) && System.currentTimeMillis() - old.get("at").getAsLong() < 600000
				? str(old, "code") : String.format("%06d", random.nextInt(1000000));
		codes.put(mobile + "#" + type, obj("code", code, "at", System.currentTimeMillis()));
		lastCodes.put(mobile, code);
		System.out.println("[BackendStub] " + done + "验证码 " + mobile + " (eType " + type + "): " + code);
		return code;
	}

	/** 校验 (手机号, 类型) 的验证码，10 分钟有效；consume 时用掉 */
	boolean checkCode(String mobile, String type, String code, boolean consume) {
		JsonObject c = codes.get(mobile + "#" + type);
		boolean ok = c != null && str(c, "code").equals(code) && System.currentTimeMillis() - c.get("at").getAsLong() < 600000;
		if (ok && consume) {
			codes.remove(mobile + "#" + type);
		}
		return ok;
	}

	private void checkPwd(JsonObject u, String pwd) {
		if (!str(u, "sPwd").equalsIgnoreCase(pwd)) {
			throw new Refuse(5, "原密码错误");
		}
	}

	private void account() {
		on("smsVerifyCode", false, q -> {
			sendCode(q, "短信");
			return msg(null, "获取成功");
		});
		on("voiceVerifyCode", false, q -> {
			sendCode(q, "语音");
			return msg(null, "获取语音验证码成功");
		});
		on("register", false, q -> {
			String mobile = q.s("sMobile"), pwd = q.s("sPwd");
			if (byMobile(mobile) != null) {
				throw new Refuse(5, "该手机号已注册");
			}
			if (!checkCode(mobile, "1", q.s("sVerifyCode"), !pwd.isEmpty())) {
				throw new Refuse(5, "验证码有误");
			}
			if (pwd.isEmpty()) {
				return msg(null, "验证码正确");
			}
			JsonObject u = obj("sUserId", UUID.randomUUID().toString(), "sUserNo", id(""), "sAccount", mobile, "sMobile", mobile,
					"sPwd", pwd.toLowerCase(Locale.ROOT), "sNickName", mobile, "sRealName", "", "bSex", true, "sAvatar", "",
					"iVerifyStatus", 1, "sVerifyStatus", "未认证", "sCompanyName", "", "sImgUrl", "", "sReason", "");
			users.put(str(u, "sUserId"), u);
			Services.welcome(this, u);
			return msg(null, "注册成功");
		});
		on("login", false, q -> {
			JsonObject u = byMobile(q.s("sAccount"));
			if (u == null || !str(u, "sPwd").equalsIgnoreCase(q.s("sPwd"))) {
				throw new Refuse(5, "账号或密码错误");
			}
			String token = UUID.randomUUID().toString().replace("-", "");
			sessions.put(token, str(u, "sUserId"));
			String device = str(q.env, "DeviceToKen");
			return msg(obj("sUserId", str(u, "sUserId"), "sToken", token, "sDeviceToKen", device.isEmpty() ? "dt" + str(u, "sUserNo") : device,
					"sRealName", str(u, "sRealName"), "sMobile", str(u, "sMobile"), "sUserNo", str(u, "sUserNo"),
					"sAccount", str(u, "sAccount")), "登录成功");
		});
		on("changeNickName", true, q -> {
			String nick = q.s("sNickName");
			for (JsonObject u : users.values()) {
				if (u != q.user && nick.equals(str(u, "sNickName"))) {
					throw new Refuse(5, "该昵称已被使用");
				}
			}
			if (nick.isEmpty()) {
				throw new Refuse(5, "昵称不能为空");
			}
			q.user.addProperty("sNickName", nick);
			return msg(null, "修改成功");
		});
		on("changeRealName", true, q -> {
			if (q.s("sRealName").isEmpty()) {
				throw new Refuse(5, "请输入真实姓名");
			}
			q.user.addProperty("sRealName", q.s("sRealName"));
			return msg(null, "修改成功");
		});
		on("changeSex", true, q -> {
			q.user.addProperty("bSex", q.i("iSex") == 1);
			return msg(null, "修改成功");
		});
		on("changeAvatar", true, q -> {
			q.user.addProperty("sAvatar", q.s("sAvatar"));
			return msg(null, "修改成功");
		});
		on("changePassword", true, q -> {
			checkPwd(q.user, q.s("sOldPwd"));
			if (q.i("iOp") == 2) {
				if (q.s("sPwd").isEmpty() || !q.s("sPwd").equalsIgnoreCase(q.s("sRePwd"))) {
					throw new Refuse(5, "两次输入的密码不一致");
				}
				q.user.addProperty("sPwd", q.s("sPwd").toLowerCase(Locale.ROOT));
				return msg(null, "修改密码成功,请重新登录");
			}
			return msg(null, "原密码正确");
		});
		on("findPassword", false, q -> {
			String mobile = q.s("sMobile");
			JsonObject u = byMobile(mobile);
			if (u == null) {
				throw new Refuse(5, "该手机号未注册");
			}
			if (q.i("iOp") != 2) {
				if (!checkCode(mobile, "2", q.s("sVerifyCode"), true)) {
					throw new Refuse(5, "验证码有误");
				}
				resetOk.put(mobile, System.currentTimeMillis());
				return msg(null, "验证成功");
			}
			Long at = resetOk.get(mobile);
			if (at == null || System.currentTimeMillis() - at > 600000) {
				throw new Refuse(5, "请先验证手机号");
			}
			if (q.s("sPwd").isEmpty() || !q.s("sPwd").equalsIgnoreCase(q.s("sRePwd"))) {
				throw new Refuse(5, "两次输入的密码不一致");
			}
			u.addProperty("sPwd", q.s("sPwd").toLowerCase(Locale.ROOT));
			resetOk.remove(mobile);
			return msg(null, "修改密码成功,请登录");
		});
		on("certificationQuery", true, q -> obj("sCompanyName", str(q.user, "sCompanyName"), "sUserType", "商家",
				"sVerifyStatus", str(q.user, "sVerifyStatus"), "sReason", str(q.user, "sReason"), "sImgUrl", str(q.user, "sImgUrl")));
		on("certification", true, q -> {
			if (q.s("sCompanyName").isEmpty() || q.s("sImg").isEmpty()) {
				throw new Refuse(5, "请填写公司名称并上传营业执照");
			}
			q.user.addProperty("sCompanyName", q.s("sCompanyName"));
			q.user.addProperty("sImgUrl", q.s("sImg"));
			q.user.addProperty("iVerifyStatus", 2);
			q.user.addProperty("sVerifyStatus", "审核中");
			q.user.addProperty("sReason", "");
			return msg(null, "提交成功");
		});
		on("getUserInfo", true, q -> obj("sAvatar", str(q.user, "sAvatar"), "sNickName", str(q.user, "sNickName"),
				"sRealName", str(q.user, "sRealName"), "bSex", bool(q.user, "bSex"), "sMobile", str(q.user, "sMobile")));
		on("getQRCode", true, q -> obj("sUrl", baseUrl() + "page/invite.html?sUserNo=" + str(q.user, "sUserNo")));
		on("userIndividualCenter", true, q -> obj("sAvatar", str(q.user, "sAvatar"), "sNickName", str(q.user, "sNickName"),
				"sRealName", str(q.user, "sRealName"), "sMobile", str(q.user, "sMobile"),
				"iBrowseCount", market.browseCount(q.uid()), "iVerifyStatus", q.user.get("iVerifyStatus").getAsInt(),
				"sVerifyStatus", str(q.user, "sVerifyStatus"), "isCertification", q.user.get("iVerifyStatus").getAsInt() == 3));
		on("userBind", true, q -> {
			String key = q.s("iBindType") + "/" + q.s("sOpenid");
			String bound = binds.get(key);
			if (bound != null && !bound.equals(q.uid())) {
				throw new Refuse(5, "该账号已绑定其他用户");
			}
			binds.put(key, q.uid());
			return msg(null, "绑定成功");
		});
		on("getInviteQuery", true, q -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject i : invites) {
				if (str(i, "sInviter").equals(str(q.user, "sUserNo"))) {
					String m = str(i, "sMobile");
					boolean joined = byMobile(m) != null;
					rows.add(0, obj("sMobile", m, "sMobileDisplay", m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m,
							"iInviteeState", joined ? "2" : "1", "sInviteeState", joined ? "已注册" : "未注册",
							"iAction", joined ? 0 : 1, "sAction", joined ? "已注册" : "再次邀请"));
				}
			}
			return page(q, rows);
		});
		on("behaviorRecord", false, q -> {
			records.add(obj("sUserId", q.uid(), "iSourceType", q.i("iSourceType"), "sContent", q.s("sContent")));
			return true;
		});
	}
}
