/*
 * Holds the car listings, the user's own listings, favourites, browse history, uploads and deposit
 * orders, and registers their handlers on the shared BackendStub, so they run under its lock.
 * register() seeds products from the JSON data, with the first loaded user as seller, and stamps
 * them one, two, three hours and so on before start. fill() adds the fields derived from the
 * stored data and puts the product in the map. Each release record points at its product through
 * sProductId, and state() updates both at once. query(), page() and the owner checks in release(),
 * ownProduct() and order() decide what each user sees. register() needs at least one user already
 * loaded, because it takes the first one.
 */
package com.dalrabex.finance.smartcar.stub;

import static com.dalrabex.finance.smartcar.stub.BackendStub.array;
import static com.dalrabex.finance.smartcar.stub.BackendStub.bool;
import static com.dalrabex.finance.smartcar.stub.BackendStub.copy;
import static com.dalrabex.finance.smartcar.stub.BackendStub.list;
import static com.dalrabex.finance.smartcar.stub.BackendStub.msg;
import static com.dalrabex.finance.smartcar.stub.BackendStub.num;
import static com.dalrabex.finance.smartcar.stub.BackendStub.obj;
import static com.dalrabex.finance.smartcar.stub.BackendStub.page;
import static com.dalrabex.finance.smartcar.stub.BackendStub.str;
import static com.dalrabex.finance.smartcar.stub.BackendStub.time;

import com.dalrabex.finance.smartcar.stub.BackendStub.Refuse;
import com.dalrabex.finance.smartcar.stub.BackendStub.Req;
import com.dalrabex.finance.smartcar.stub.BackendStub.Res;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** 参考数据 Config/*、车源 Product/*、我的发布 ProductRelease/*、收藏、浏览记录、上传、购车订单 */
final class Market {
	final BackendStub s;
	final Map<String, JsonObject> products = new LinkedHashMap<>();
	final Map<String, JsonObject> releases = new LinkedHashMap<>();
	final Map<String, Set<String>> collections = new HashMap<>();
	final List<JsonObject> browse = new ArrayList<>();
	final Map<String, byte[]> files = new HashMap<>();
	final List<JsonObject> orders = new ArrayList<>();
	final List<JsonObject> feedback = new ArrayList<>();
	final Map<String, Integer> clicks = new HashMap<>();

	Market(BackendStub s) {
		this.s = s;
	}

	int browseCount(String uid) {
		int n = 0;
		for (JsonObject b : browse) {
			n += str(b, "owner").equals(uid) ? 1 : 0;
		}
		return n;
	}

	// ---------------------------------------------------------------- 参考数据

	JsonObject brand(String id) {
		for (JsonObject b : list(s.data.getAsJsonArray("brands"))) {
			if (str(b, "sCarBrandId").equals(id)) {
				return b;
			}
		}
		return null;
	}

	/** 品牌下的车系，或车系下的车型 */
	List<JsonObject> children(String id, boolean styles) {
		for (JsonObject b : list(s.data.getAsJsonArray("brands"))) {
			if (!styles && str(b, "sCarBrandId").equals(id)) {
				return list(b.getAsJsonArray("series"));
			}
			for (JsonObject se : list(b.getAsJsonArray("series"))) {
				if (styles && str(se, "Id").equals(id)) {
					return list(se.getAsJsonArray("styles"));
				}
			}
		}
		return new ArrayList<>();
	}

	String label(List<JsonObject> rows, String id) {
		for (JsonObject r : rows) {
			if (str(r, "Id").equals(id)) {
				return str(r, "sName");
			}
		}
		return "";
	}

	/** 级别 1 省、2 市、3 区县 */
	List<JsonObject> places(int level) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject p : list(s.data.getAsJsonArray("provinces"))) {
			if (level == 1) {
				out.add(p);
			}
			for (JsonObject c : list(p.getAsJsonArray("cities"))) {
				if (level == 2) {
					out.add(c);
				}
				if (level == 3) {
					out.addAll(list(c.getAsJsonArray("districts")));
				}
			}
		}
		return out;
	}

	static JsonObject city(JsonObject c) {
		return obj("iCityId", c.get("iCityId").getAsLong(), "sCityName", str(c, "sCityName"));
	}

	String cityName(long id) {
		for (int level = 1; level <= 3; level++) {
			for (JsonObject c : places(level)) {
				if (c.get("iCityId").getAsLong() == id) {
					return str(c, "sCityName");
				}
			}
		}
		return "";
	}

	String pick(String array, int index) {
		JsonArray a = s.data.getAsJsonArray(array);
		return index > 0 && index < a.size() ? a.get(index).getAsString() : "";
	}

	static String trim(double d) {
		return d == (long) d ? String.valueOf((long) d) : String.valueOf(d);
	}

	/** 补全车源详情里由库内数据推出的字段 */
	JsonObject fill(JsonObject p, JsonObject seller, long at) {
		String id = str(p, "sProductId");
		p.addProperty("sBrandName", brand(str(p, "sBrandId")) == null ? "" : str(brand(str(p, "sBrandId")), "sName"));
		p.addProperty("sSeriesName", label(children(str(p, "sBrandId"), false), str(p, "sSeriesId")));
		p.addProperty("sMileage", trim(num(p, "dMileage")) + "万公里");
		p.addProperty("sOutput", trim(num(p, "dOutput")) + "L");
		int std = (int) num(p, "iOutputStandard");
		p.addProperty("sOutputStandard", std > 0 && std < 7 ? "国" + "一二三四五六".charAt(std - 1) : "");
		p.addProperty("sTransferFee", trim(num(p, "dTransferFee")));
		p.addProperty("bCarLicence", !str(p, "sCarLicenseTime").contains("1900"));
		if (str(p, "sThumbPath").isEmpty()) {
			p.addProperty("sThumbPath", s.baseUrl() + "img/" + id + ".png");
		}
		if (!p.has("lImage")) {
			p.add("lImage", array(Arrays.asList(str(p, "sThumbPath"))));
		}
		p.addProperty("sUserIcon", str(seller, "sAvatar"));
		p.addProperty("sSaleId", str(seller, "sUserId"));
		if (str(p, "sSaleTel").isEmpty()) {
			p.addProperty("sSaleTel", str(seller, "sMobile"));
			p.addProperty("sSaleName", BackendStub.name(seller));
		}
		p.addProperty("SharedUrl", s.baseUrl() + "page/product.html?id=" + id);
		p.addProperty("iSaleStatus", 1);
		p.addProperty("iPublishStatus", 2);
		p.addProperty("bIsDelete", false);
		if (!p.has("bCompulsoryInsurance")) {
			p.addProperty("bCompulsoryInsurance", true);
		}
		p.add("PaySteps", s.data.get("paySteps"));
		p.add("Highlight", s.data.get("highlights"));
		p.addProperty("lTime", at);
		products.put(id, p);
		return p;
	}

	/** 在售（上架、未删、未售出）且满足筛选的车源，新的在前 */
	List<JsonObject> query(Req q) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject p : products.values()) {
			if (num(p, "iPublishStatus") != 2 || bool(p, "bIsDelete") || num(p, "iSaleStatus") == 3
					|| q.b("bHot") && !bool(p, "bHot") || !range(q, p, "iMinOutputStandard", "iMaxOutputStandard", "iOutputStandard")
					|| !range(q, p, "iMinCarAge", "iMaxCarAge", "iCarAge") || !range(q, p, "dMinMileage", "dMaxMileage", "dMileage")
					|| !range(q, p, "dMinPrice", "dMaxPrice", "dSalePrice") || !range(q, p, "dMinOutput", "dMaxOutput", "dOutput")) {
				continue;
			}
			boolean match = true;
			for (String k : new String[] {"sTransmission", "sBrandId", "sSeriesId", "sStyleId", "sColor", "sCountry", "sType"}) {
				match &= q.s(k).isEmpty() || q.s(k).equals(str(p, k));
			}
			match &= q.s("sCityName").isEmpty() || within(str(p, "sCityName"), q.s("sCityName"));
			String key = q.s("sKeyWord");
			if (match && (key.isEmpty() || (str(p, "sName") + str(p, "sBrandName") + str(p, "sSeriesName")).contains(key))) {
				out.add(0, p);
			}
		}
		return out;
	}

	/** 地点 place 是 area 本身或在其内：省含其市和区县，市含其区县 */
	boolean within(String place, String area) {
		if (place.equals(area)) {
			return true;
		}
		for (JsonObject p : list(s.data.getAsJsonArray("provinces"))) {
			for (JsonObject c : list(p.getAsJsonArray("cities"))) {
				boolean in = str(p, "sCityName").equals(area) && str(c, "sCityName").equals(place);
				for (JsonObject d : list(c.getAsJsonArray("districts"))) {
					in |= str(d, "sCityName").equals(place) && (str(c, "sCityName").equals(area) || str(p, "sCityName").equals(area));
				}
				if (in) {
					return true;
				}
			}
		}
		return false;
	}

	/** 区间筛选：0 表示不限 */
	static boolean range(Req q, JsonObject p, String min, String max, String field) {
		double v = num(p, field);
		return (q.d(min) == 0 || v >= q.d(min)) && (q.d(max) == 0 || v <= q.d(max));
	}

	JsonObject release(Req q) {
		JsonObject r = releases.get(q.s("sId"));
		if (r == null || !str(r, "sUserId").equals(q.uid())) {
			throw new Refuse(5, "发布信息不存在");
		}
		return r;
	}

	JsonObject ownProduct(Req q) {
		for (JsonObject r : releases.values()) {
			if (str(r, "sProductId").equals(q.s("sProductId")) && str(r, "sUserId").equals(q.uid())) {
				return r;
			}
		}
		throw new Refuse(5, "发布信息不存在");
	}

	/** 发布状态（iSalesType）：1 审核未通过 2 审核中 3 出售中 4 已预定 5 编辑中 6 已售出 */
	void state(JsonObject r, int state, int publish) {
		String[] names = {"", "审核未通过", "审核中", "出售中", "已预定", "编辑中", "已售出"};
		r.addProperty("iSalesType", state);
		r.addProperty("sSalesType", names[state]);
		r.addProperty("iPublishStatus", publish);
		r.addProperty("sPublishStatus", publish == 1 ? "下架" : "上架");
		JsonObject p = products.get(str(r, "sProductId"));
		p.addProperty("iPublishStatus", publish);
		p.addProperty("iSaleStatus", state == 4 ? 2 : state == 6 ? 3 : 1);
	}

	Res transition(Req q, int from, int to, int publish, String done) {
		JsonObject r = release(q);
		if (num(r, "iSalesType") != from && !(to == 5 && num(r, "iSalesType") < 5)) {
			throw new Refuse(5, "当前状态不能进行此操作");
		}
		state(r, to, publish);
		return msg(null, done);
	}

	static String url(String base, String path) {
		StringBuilder b = new StringBuilder(base + "file");
		for (String seg : path.split("/")) {
			b.append('/').append(URLEncoder.encode(seg, StandardCharsets.UTF_8).replace("+", "%20"));
		}
		return b.toString();
	}

	// ---------------------------------------------------------------- 接口

	static void register(BackendStub s) {
		Market m = s.market = new Market(s);
		JsonObject seller = s.users.values().iterator().next();
		long now = System.currentTimeMillis();
		int n = 0;
		for (JsonObject p : list(s.data.getAsJsonArray("products"))) {
			m.fill(copy(p), seller, now - 3600000L * ++n);
		}
		m.handlers();
	}

	private void handlers() {
		JsonObject data = s.data;
		s.on("getBrands", false, q -> {
			List<JsonObject> out = new ArrayList<>();
			for (JsonObject b : list(data.getAsJsonArray("brands"))) {
				if (!q.b("bHot") || bool(b, "bHot")) {
					out.add(obj("sCarBrandId", str(b, "sCarBrandId"), "sName", str(b, "sName"), "sFirstLetter", str(b, "sFirstLetter"),
							"sImgUrl", str(b, "sImgUrl"), "bHot", bool(b, "bHot")));
				}
			}
			Res r = msg(out, "");
			r.code = out.isEmpty() ? 2 : 1;
			return r;
		});
		s.on("getBrandMatchs", false, q -> {
			List<JsonObject> out = new ArrayList<>();
			for (JsonObject c : children(q.s("sCarBrandSeriesId"), q.i("iQuery") == 2)) {
				out.add(obj("Id", str(c, "Id"), "sName", str(c, "sName")));
			}
			return out;
		});
		s.on("getCarLincenseTime", false, q -> obj("sBeginDate", str(data, "licenceBeginYear"),
				"sEndDate", String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
		s.on("getService", false, q -> s.baseUrl().substring(0, s.baseUrl().length() - 1));
		s.on("getTelephone", false, q -> data.get("telephone"));
		s.on("getBanners", false, q -> data.get("banners"));
		s.on("getModules", false, q -> {
			List<JsonObject> out = new ArrayList<>();
			for (JsonObject mo : list(data.getAsJsonArray("modules"))) {
				if (num(mo, "iType") == q.i("iType")) {
					out.add(mo);
				}
			}
			return out;
		});
		s.on("getAdSupernatant", false, q -> data.get("ads"));
		s.on("getPageInfo", false, q -> {
			String url = str(data.getAsJsonObject("pages"), q.s("PageType"));
			if (url.isEmpty()) {
				throw new Refuse(5, "页面不存在");
			}
			return obj("sUrl", url);
		});
		s.on("getAppUpInfo", false, q -> {
			JsonObject v = copy(data.getAsJsonObject("version"));
			String have = str(q.env, "AppVersion");
			v.addProperty("IsUpnotify", !have.isEmpty() && Double.parseDouble(have) < num(v, "iVersionCode"));
			return v;
		});
		s.on("getConfigValues", false, q -> {
			JsonElement values = BackendStub.get(data.getAsJsonObject("configs"), q.s("key"));
			return values == null ? new JsonArray() : values;
		});
		s.on("getPrices", false, q -> data.get("prices"));
		s.on("getCarTypes", false, q -> data.getAsJsonObject("configs").get("_CarTypeKey"));
		s.on("getMore", false, q -> data.get("more"));
		s.on("getMoreSearch", false, q -> {
			JsonObject c = data.getAsJsonObject("configs");
			return obj("TransmissionData", c.get("_TransmissionKey"), "OutPutStandardData", c.get("_OutPutStandardKey"),
					"MileageData", c.get("_MileageKey"), "OutputData", c.get("_OutputKey"), "CarTypeData", c.get("_CarTypeKey"),
					"ColorData", c.get("_ColorKey"), "SourceData", c.get("_SourceKey"));
		});
		s.on("getLicens", false, q -> data.get("plates"));
		s.on("getCities", false, q -> {
			String key = q.s("KeyWords");
			List<JsonObject> out = new ArrayList<>();
			if (q.i("iLeavel") == 1) {
				out.addAll(places(1));
			} else if (q.i("iLeavel") == 2 && key.isEmpty()) {
				for (JsonObject c : places(2)) {
					if (!q.b("bHot") || bool(c, "bHot")) {
						out.add(c);
					}
				}
			} else {
				// 2：省下的市（全国模式先放"不限"）；3：市本身及其区县
				for (JsonObject c : places(q.i("iLeavel") - 1)) {
					if (str(c, "sCityName").equals(key)) {
						if (q.i("iLeavel") == 3) {
							out.add(c);
						} else if (q.b("Flag")) {
							out.add(obj("iCityId", 0, "sCityName", "不限"));
						}
						out.addAll(list(c.getAsJsonArray(q.i("iLeavel") == 2 ? "cities" : "districts")));
					}
				}
				// 3：名字也可以是区县本身（如定位到的区县）
				if (q.i("iLeavel") == 3) {
					for (JsonObject d : places(3)) {
						if (str(d, "sCityName").equals(key)) {
							out.add(d);
						}
					}
				}
			}
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject c : out) {
				rows.add(city(c));
			}
			return page(q, rows);
		});
		s.on("searchCities", false, q -> {
			List<JsonObject> out = new ArrayList<>();
			for (int level = 2; level <= 3; level++) {
				for (JsonObject c : places(level)) {
					if (!q.s("KeyWords").isEmpty() && str(c, "sCityName").contains(q.s("KeyWords"))) {
						out.add(city(c));
					}
				}
			}
			return out;
		});
		s.on("postMoudleClickCount", false, q -> {
			clicks.merge(q.s("iAccessModel"), 1, Integer::sum);
			return null;
		});
		s.on("consultFeedback", false, q -> {
			if (q.s("sContent").trim().isEmpty()) {
				throw new Refuse(5, "请输入内容");
			}
			JsonObject f = copy(q.c);
			f.addProperty("sCreateTime", time(System.currentTimeMillis()));
			feedback.add(f);
			return msg(null, "提交成功");
		});

		// 车源
		s.on("getProducts", false, q -> {
			long stamp = 0;
			for (JsonObject p : products.values()) {
				stamp = Math.max(stamp, p.get("lTime").getAsLong());
			}
			Res r = page(q, query(q));
			r.stamp = stamp;
			return r;
		});
		s.on("getCarDetail", false, q -> {
			JsonObject p = products.get(q.s("id"));
			if (p == null) {
				throw new Refuse(5, "车源不存在");
			}
			return p;
		});
		s.on("getProductCount", false, q -> {
			int used = 0, buy = 0;
			for (JsonObject p : query(q)) {
				used += p.get("lTime").getAsLong() > q.l("ErShouCarTimeStamp") ? 1 : 0;
				buy += p.get("lTime").getAsLong() > q.l("BuyCarTimeStamp") ? 1 : 0;
			}
			return obj("ErShouCarCount", used, "BuyCarCount", buy);
		});

		// 收藏、浏览记录
		s.on("joinCollection", true, q -> {
			if (products.get(q.s("uProductId")) == null) {
				throw new Refuse(5, "车源不存在");
			}
			collections.computeIfAbsent(q.uid(), k -> new LinkedHashSet<>()).add(q.s("uProductId"));
			Res r = msg(true, "已加入我的收藏");
			r.title = "收藏成功";
			return r;
		});
		s.on("cancelCollection", true, q -> {
			Res r = msg(collections.computeIfAbsent(q.uid(), k -> new LinkedHashSet<>()).remove(q.s("uProductId")), "已从我的收藏移除");
			r.title = "取消收藏";
			return r;
		});
		s.on("getCollectionState", true, q -> collections.getOrDefault(q.uid(), new LinkedHashSet<>()).contains(q.s("uProductId")));
		s.on("getCollections", true, q -> {
			List<JsonObject> rows = new ArrayList<>();
			for (String id : collections.getOrDefault(q.uid(), new LinkedHashSet<>())) {
				JsonObject p = products.get(id);
				rows.add(0, obj("sProductId", id, "sThumbPath", str(p, "sThumbPath"), "IsLoan", bool(p, "IsLoan"), "sName", str(p, "sName"),
						"tCarBuyTime", str(p, "sCarLicenseTime"), "dMileage", str(p, "sMileage"), "dCurrentPrice", num(p, "dSalePrice"),
						"sDescribe", str(p, "sSellerDesc")));
			}
			return page(q, rows);
		});
		s.on("addBrowseRecord", false, q -> {
			JsonObject p = products.get(q.s("sProductId"));
			if (p == null) {
				throw new Refuse(5, "车源不存在");
			}
			browse.removeIf(b -> str(b, "owner").equals(q.uid()) && str(b, "uProductId").equals(q.s("sProductId")));
			browse.add(obj("uId", s.id("B"), "owner", q.uid(), "uProductId", q.s("sProductId")));
			return null;
		});
		s.on("getBrowseRecord", true, q -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject b : browse) {
				JsonObject p = products.get(str(b, "uProductId"));
				if (str(b, "owner").equals(q.uid())) {
					rows.add(0, obj("uId", str(b, "uId"), "uProductId", str(p, "sProductId"), "IsLoan", bool(p, "IsLoan"),
							"sProductName", str(p, "sName"), "sProductImg", str(p, "sThumbPath"), "sProductDes", str(p, "sSellerDesc"),
							"dProductPrice", trim(num(p, "dSalePrice")), "sCarBuyTime", str(p, "sCarLicenseTime"), "dMileage", str(p, "sMileage")));
				}
			}
			return page(q, rows);
		});
		s.on("deleteBrowseRecord", true, q -> {
			if (!browse.removeIf(b -> str(b, "uId").equals(q.s("uId")) && str(b, "owner").equals(q.uid()))) {
				throw new Refuse(5, "记录不存在");
			}
			return msg(null, "删除成功");
		});

		// 上传（multipart 不带信封）：sfilePath 是 JSON 字符串，file 是图片
		s.on("uploadPictures", false, q -> {
			byte[] file = q.parts.get("file");
			byte[] path = q.parts.get("sfilePath");
			if (file == null || path == null) {
				throw new Refuse(5, "上传失败");
			}
			JsonElement p = new JsonParser().parse(new String(path, StandardCharsets.UTF_8));
			String clean = String.join("/", Arrays.stream((p.isJsonPrimitive() ? p.getAsString() : p.toString()).replace('\\', '/').split("/"))
					.filter(x -> !x.isEmpty() && !x.equals("..") && !x.equals(".")).toArray(String[]::new));
			files.put("file/" + clean.toLowerCase(java.util.Locale.ROOT), file);
			return msg(url(s.baseUrl(), clean), "上传成功");
		});

		// 我的发布
		s.on("releaseProduct", true, q -> {
			if (q.s("sBrandId").isEmpty() || q.d("dSalePrice") <= 0 || q.s("sContactMethod").isEmpty()) {
				throw new Refuse(5, "请完善车辆信息");
			}
			List<String> imgs = new ArrayList<>();
			for (String i : q.s("sImgs").split(",")) {
				if (!i.trim().isEmpty()) {
					imgs.add(i.trim());
				}
			}
			String pid = s.id("p-");
			String city = cityName(q.l("iCityId"));
			JsonObject p = obj("sProductId", pid, "sNo", "ZC" + pid.substring(2), "sName", q.s("sName"), "sBrandId", q.s("sBrandId"),
					"sSeriesId", q.s("sSeriesId"), "sStyleId", q.s("sStyleId"), "dSalePrice", q.d("dSalePrice"),
					"sCarLicenseTime", q.s("sCarLicenseTime"), "dMileage", q.d("dMileage"), "dOutput", q.d("dOutput"),
					"sTransmission", pick("transmissions", q.i("iTransmission")), "iOutputStandard", q.i("iOutputStandard"),
					"iCarAge", q.i("iCarAge"), "sCityName", city, "sLicenceCity", city, "sColor", q.s("sColor"), "sType", q.s("sCarType"),
					"sCountry", q.s("sCountry"), "sUsage", pick("usages", q.i("iUsage")), "sCheckDueDate", q.s("sCheckDueDate"),
					"sInsuranceDueDate", q.s("sInsuranceDueDate"), "sTimelyMaintenance", pick("maintenances", q.i("iMaintenSituation")),
					"dTransferFee", q.d("dTransferFee"), "iTransferCount", q.i("iTransferCount"), "sDifferprice", "0", "ValuationRange", "",
					"SellTag", new JsonArray(), "IsLoan", false, "bHot", false, "sPublishSource", "个人", "sSellerDesc", q.s("sSellerDesc"),
					"sThumbPath", q.s("sThumbnail").isEmpty() && !imgs.isEmpty() ? imgs.get(0) : q.s("sThumbnail"), "lImage", array(imgs),
					"bCompulsoryInsurance", q.b("bCompulsoryInsurance"), "sSaleTel", q.s("sContactMethod"), "sSaleName", q.s("sContact"));
			fill(p, q.user, System.currentTimeMillis());
			JsonObject r = copy(q.c);
			r.addProperty("sId", s.id("R"));
			r.addProperty("sProductId", pid);
			r.addProperty("sUserId", q.uid());
			r.addProperty("sCreateTime", time(System.currentTimeMillis()));
			releases.put(str(r, "sId"), r);
			state(r, 3, 2);
			s.notice(q.user, "102", "车源发布", "您发布的" + q.s("sName") + "已上架出售");
			Res res = msg(null, "您的爱车已发布，可在“我的发布”中查看");
			res.title = "发布成功";
			res.model = "我的发布";
			return res;
		});
		s.on("getProductReleaseList", true, q -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject r : releases.values()) {
				JsonObject p = products.get(str(r, "sProductId"));
				if (str(r, "sUserId").equals(q.uid())) {
					rows.add(0, obj("sId", str(r, "sId"), "sProductId", str(p, "sProductId"), "sSalesType", str(r, "sSalesType"),
							"sName", str(p, "sName"), "sThumbnail", str(p, "sThumbPath"), "dSalePrice", num(p, "dSalePrice"),
							"sCarLicenseTime", str(p, "sCarLicenseTime"), "dMileage", str(p, "sMileage"), "sCreateTime", str(r, "sCreateTime"),
							"iPublishStatus", (int) num(r, "iPublishStatus"), "sPublishStatus", str(r, "sPublishStatus")));
				}
			}
			Res res = page(q, rows);
			res.content = ""; // 非空的 Message 会作为提示显示在列表上方
			return res;
		});
		s.on("getSellCarDetail", true, q -> {
			JsonObject r = release(q);
			JsonObject p = products.get(str(r, "sProductId"));
			JsonObject d = copy(r);
			for (String k : new String[] {"sBrandName", "sSeriesName", "sName", "sTransmission", "sUsage", "sOutputStandard", "sLicenceCity",
					"ValuationRange", "sNo", "sPublishSource"}) {
				d.addProperty(k, str(p, k));
			}
			d.addProperty("sStyleName", label(children(str(p, "sSeriesId"), true), str(p, "sStyleId")));
			d.addProperty("sCity_nm", str(p, "sCityName"));
			d.addProperty("sLookCarCity", str(p, "sCityName"));
			d.addProperty("dMileage", str(p, "sMileage"));
			d.addProperty("dOutput", str(p, "sOutput"));
			d.addProperty("dTransferFee", trim(num(p, "dTransferFee")));
			d.addProperty("sMaintenaituation", str(p, "sTimelyMaintenance"));
			d.addProperty("sSource", str(p, "sPublishSource"));
			d.addProperty("sSellerdesc", str(p, "sSellerDesc"));
			d.addProperty("sThumbnail", str(p, "sThumbPath"));
			d.addProperty("sReason", str(r, "sReason"));
			d.add("sImgs", p.get("lImage"));
			d.add("SellTag", p.get("SellTag"));
			d.add("Highlight", p.get("Highlight"));
			d.add("paySteps", p.get("PaySteps"));
			return d;
		});
		s.on("offlineProductRelease", true, q -> {
			JsonObject r = ownProduct(q);
			state(r, (int) num(r, "iSalesType"), 1);
			return msg(null, "下架成功");
		});
		s.on("onlineProductRelease", true, q -> {
			JsonObject r = ownProduct(q);
			state(r, (int) num(r, "iSalesType"), 2);
			return msg(null, "上架成功");
		});
		s.on("deleteProductRelease", true, q -> {
			JsonObject r = release(q);
			releases.remove(str(r, "sId"));
			JsonObject p = products.get(str(r, "sProductId"));
			p.addProperty("bIsDelete", true);
			p.addProperty("iPublishStatus", 1);
			return msg(null, "删除成功");
		});
		s.on("productOrder", true, q -> transition(q, 3, 4, 2, "已标记为预定"));
		s.on("productOrderOnlin", true, q -> transition(q, 4, 3, 2, "已重新上架"));
		s.on("productSelled", true, q -> transition(q, 4, 6, 1, "已标记为卖出"));
		s.on("productModift", true, q -> transition(q, 3, 5, 1, "请修改车辆信息后重新发布"));

		// 购车订单（定金）
		s.on("createOrder", true, q -> {
			JsonObject p = products.get(q.s("sProductId"));
			if (p == null || bool(p, "bIsDelete") || num(p, "iSaleStatus") != 1) {
				throw new Refuse(5, "该车辆不可预订");
			}
			JsonObject o = obj("sOrderId", s.id("O"), "sUserId", q.uid(), "sProductId", str(p, "sProductId"), "sBuyName", q.s("sBuyName"),
					"sBuyTel", q.s("sBuyTel"), "dAmount", trim(num(s.data, "deposit")), "iOrderState", "102", "iPayState", "102",
					"sOrderCreateTime", time(System.currentTimeMillis()));
			orders.add(o);
			s.notice(q.user, "102", "订单通知", "您已支付" + str(p, "sName") + "的定金");
			return obj("sOrderId", str(o, "sOrderId"));
		});
		// 同一路径的两种签名（购车订单 / 服务订单）
		BackendStub.Handler orderList = q -> {
			if (q.has("iOrderType")) {
				return Services.orders(s, q);
			}
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject o : orders) {
				JsonObject p = products.get(str(o, "sProductId"));
				if (str(o, "sUserId").equals(q.uid())) {
					rows.add(0, obj("OrderId", str(o, "sOrderId"), "IsLoan", bool(p, "IsLoan"), "sName", str(p, "sName"),
							"sThumbPath", str(p, "sThumbPath"), "sCarBuyTime", str(p, "sCarLicenseTime"), "sMileage", str(p, "sMileage"),
							"sCurrentPrice", trim(num(p, "dSalePrice")), "sOrderState", orderState(o), "sOrderCreateTime", str(o, "sOrderCreateTime")));
				}
			}
			return page(q, rows);
		};
		s.on("getOrderList", true, orderList);
		s.on("getOrderItemList", true, orderList);
		s.on("getOrderDetail", true, q -> {
			JsonObject o = order(q, "sOrderId");
			JsonObject p = products.get(str(o, "sProductId"));
			return obj("iPayState", str(o, "iPayState"), "sPayStateStr", payState(o), "iOrderState", str(o, "iOrderState"),
					"sOrderStateStr", orderState(o), "sName", str(p, "sName"), "sThumbPath", str(p, "sThumbPath"),
					"sCarBuyTime", str(p, "sCarLicenseTime"), "sMileage", str(p, "sMileage"), "sDescribe", str(p, "sSellerDesc"),
					"sBuyName", str(o, "sBuyName"), "sBuyTel", str(o, "sBuyTel"), "dAmount", str(o, "dAmount"),
					"sAmoutRemark", "定金", "sContactWay", str(p, "sSaleTel"), "sOrderStateDesc", orderState(o));
		});
		s.on("orderRefund", true, q -> {
			JsonObject o = order(q, "sId");
			String to = q.s("iOrderState");
			if (!"102".equals(str(o, "iOrderState")) || !"103".equals(to) && !"104".equals(to)) {
				throw new Refuse(5, "当前订单状态不能进行此操作");
			}
			o.addProperty("iOrderState", to);
			o.addProperty("iPayState", to);
			o.addProperty("dRefundAmount", q.s("dRefundAmount"));
			return msg(null, "103".equals(to) ? "已取消订单，定金将原路退回" : "交易完成，定金将原路退回");
		});
	}

	JsonObject order(Req q, String key) {
		for (JsonObject o : orders) {
			if (str(o, "sOrderId").equals(q.s(key)) && str(o, "sUserId").equals(q.uid())) {
				return o;
			}
		}
		throw new Refuse(5, "订单不存在");
	}

	static String orderState(JsonObject o) {
		switch (str(o, "iOrderState")) {
			case "102": return "已付定金";
			case "103": return "已取消";
			default: return "已完成";
		}
	}

	static String payState(JsonObject o) {
		return "102".equals(str(o, "iPayState")) ? "已支付" : "103".equals(str(o, "iPayState")) ? "退款中" : "已退款";
	}
}
