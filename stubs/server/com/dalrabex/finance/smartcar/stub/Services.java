package com.dalrabex.finance.smartcar.stub;

import static com.dalrabex.finance.smartcar.stub.BackendStub.bool;
import static com.dalrabex.finance.smartcar.stub.BackendStub.copy;
import static com.dalrabex.finance.smartcar.stub.BackendStub.list;
import static com.dalrabex.finance.smartcar.stub.BackendStub.msg;
import static com.dalrabex.finance.smartcar.stub.BackendStub.name;
import static com.dalrabex.finance.smartcar.stub.BackendStub.num;
import static com.dalrabex.finance.smartcar.stub.BackendStub.obj;
import static com.dalrabex.finance.smartcar.stub.BackendStub.page;
import static com.dalrabex.finance.smartcar.stub.BackendStub.str;
import static com.dalrabex.finance.smartcar.stub.BackendStub.time;
import static com.dalrabex.finance.smartcar.stub.Market.trim;

import com.dalrabex.finance.smartcar.stub.BackendStub.Refuse;
import com.dalrabex.finance.smartcar.stub.BackendStub.Req;
import com.dalrabex.finance.smartcar.stub.BackendStub.Res;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** 违章与车辆 Peccancy/*、优惠券、加油卡、车贷、询价聊天与推送消息 */
final class Services {
	final BackendStub s;
	final List<JsonObject> cars = new ArrayList<>();
	final Map<Long, JsonObject> violations = new LinkedHashMap<>();
	final List<JsonObject> orders = new ArrayList<>();
	final List<JsonObject> coupons = new ArrayList<>();
	final List<JsonObject> cards = new ArrayList<>();
	final List<JsonObject> loans = new ArrayList<>();
	final List<JsonObject> chats = new ArrayList<>();
	private long lastStamp;

	Services(BackendStub s) {
		this.s = s;
	}

	static String day(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ms));
	}

	/** 新用户：发放注册券和活动消息 */
	static void welcome(BackendStub s, JsonObject u) {
		long now = System.currentTimeMillis();
		for (JsonObject c : list(s.data.getAsJsonArray("coupons"))) {
			JsonObject k = copy(c);
			k.addProperty("lId", s.id(""));
			k.addProperty("sUserId", str(u, "sUserId"));
			k.addProperty("sStartTime", day(now));
			k.addProperty("sEndTime", day(now + 86400000L * (long) num(c, "iDays")));
			k.addProperty("bUsed", false);
			s.services.coupons.add(k);
		}
		for (JsonObject n : list(s.data.getAsJsonArray("notices"))) {
			s.notice(u, str(n, "PushType"), str(n, "Title"), str(n, "Content"));
		}
	}

	static Res orders(BackendStub s, Req q) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject o : s.services.orders) {
			if (str(o, "sUserId").equals(q.uid()) && str(o, "iOrderType").equals(q.s("iOrderType"))) {
				rows.add(0, obj("sOrderCode", str(o, "sOrderCode"), "sOrderTypeName", str(o, "sOrderType"),
						"sOrderContent", str(o, "sOrderContent"), "sOrderState", str(o, "sOrderState"), "dAmount", trim(num(o, "dPayAmount"))));
			}
		}
		return page(q, rows);
	}

	JsonObject car(Req q, String key, String value) {
		for (JsonObject c : cars) {
			if (str(c, key).equals(value) && str(c, "sUserId").equals(q.uid())) {
				return c;
			}
		}
		return null;
	}

	List<JsonObject> violationsOf(String plate) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject v : violations.values()) {
			if (str(v, "sVehicleNum").equalsIgnoreCase(plate)) {
				out.add(v);
			}
		}
		return out;
	}

	/** 券状态：1 未使用 2 已使用 3 已过期 */
	static int status(JsonObject c) {
		return bool(c, "bUsed") ? 2 : str(c, "sEndTime").compareTo(day(System.currentTimeMillis())) < 0 ? 3 : 1;
	}

	static JsonObject coupon(JsonObject c) {
		JsonObject o = copy(c);
		o.addProperty("iStatus", status(c));
		o.addProperty("sStatus", new String[] {"", "未使用", "已使用", "已过期"}[status(c)]);
		return o;
	}

	JsonObject card(Req q) {
		for (JsonObject c : cards) {
			if (c.get("lId").getAsLong() == q.l("lId") && str(c, "sUserId").equals(q.uid())) {
				return c;
			}
		}
		throw new Refuse(5, "加油卡不存在");
	}

	/** 某车源下我与对方的会话，按时间先后 */
	List<JsonObject> talk(Req q, String other) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject m : chats) {
			String f = str(m, "sFUserId"), t = str(m, "sTUserId");
			if (str(m, "sProductId").equals(q.s("sProductId")) && (f.equals(q.uid()) && t.equals(other) || f.equals(other) && t.equals(q.uid()))) {
				out.add(m);
			}
		}
		return out;
	}

	static Res last(List<JsonObject> l, String none) {
		Res r = msg(new ArrayList<>(l.subList(Math.max(0, l.size() - 15), l.size())), l.isEmpty() ? none : "");
		r.code = l.isEmpty() ? 2 : 1;
		return r;
	}

	int unread(JsonObject m, String me) {
		return str(m, "sTUserId").equals(me) && !bool(m, "bIsRead") ? 1 : 0;
	}

	static void register(BackendStub s) {
		Services v = s.services = new Services(s);
		for (JsonObject w : list(s.data.getAsJsonArray("violations"))) {
			v.violations.put(w.get("lId").getAsLong(), copy(w));
		}
		v.handlers();
	}

	private void handlers() {
		JsonObject data = s.data;
		Market m = s.market;

		// 车辆与违章
		s.on("getSavequery", true, q -> {
			String plate = q.s("sCarNum").toUpperCase(Locale.ROOT);
			JsonObject same = car(q, "sCarNum", plate);
			JsonObject c = q.s("uId").isEmpty() ? new JsonObject() : car(q, "uId", q.s("uId"));
			if (plate.length() < 7 || c == null) {
				throw new Refuse(5, c == null ? "车辆不存在" : "请输入正确的车牌号");
			}
			if (same != null && same != c) {
				throw new Refuse(5, "该车辆已添加");
			}
			if (q.s("uId").isEmpty()) {
				c.addProperty("uId", s.id("C"));
				c.addProperty("sUserId", q.uid());
				cars.add(c);
			}
			for (String k : new String[] {"sEngineno", "sFrameNo", "sOwner", "sBrandId", "sSeriesId", "sInsuranceDueDate"}) {
				c.addProperty(k, q.s(k));
			}
			c.addProperty("sCarNum", plate);
			c.addProperty("lCityId", q.l("lCityId"));
			c.addProperty("iUseCity", q.i("iUseCity"));
			return msg(null, "保存成功");
		});
		s.on("getVehicledetail", true, q -> {
			JsonObject c = car(q, "uId", q.s("uId"));
			if (c == null) {
				throw new Refuse(5, "车辆不存在");
			}
			JsonObject b = m.brand(str(c, "sBrandId"));
			return obj("uId", str(c, "uId"), "sCarno", str(c, "sCarNum"), "sEngineno", str(c, "sEngineno"), "sClassno", str(c, "sFrameNo"),
					"sVehicleowner", str(c, "sOwner"), "lCityid", c.get("lCityId").getAsLong(), "iUseCityId", c.get("iUseCity").getAsInt(),
					"sUseCityName", m.cityName(c.get("iUseCity").getAsLong()), "sBrandId", str(c, "sBrandId"),
					"sBrandName", b == null ? "" : str(b, "sName"), "sSeriesId", str(c, "sSeriesId"),
					"sSeriesName", m.label(m.children(str(c, "sBrandId"), false), str(c, "sSeriesId")), "tInsuranceDueDate", str(c, "sInsuranceDueDate"));
		});
		s.on("queryPeccancyCar", true, q -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject c : cars) {
				if (!str(c, "sUserId").equals(q.uid()) || !q.s("sCarId").isEmpty() && !q.s("sCarId").equals(str(c, "uId"))) {
					continue;
				}
				double money = 0;
				int score = 0, open = 0, payable = 0;
				for (JsonObject w : violationsOf(str(c, "sCarNum"))) {
					int st = (int) num(w, "iBusStatus");
					if (st <= 2) {
						money += num(w, "dMoney");
						score += (int) num(w, "iDegree");
						open++;
						payable += st == 2 ? 1 : 0;
					}
				}
				JsonObject b = m.brand(str(c, "sBrandId"));
				rows.add(obj("CarId", str(c, "uId"), "vehicleNum", str(c, "sCarNum"), "money", trim(money), "score", String.valueOf(score),
						"unprocessCount", String.valueOf(open), "canSubmitCount", String.valueOf(payable), "sUserNo", str(q.user, "sUserNo"),
						"sBrandName", b == null ? "" : str(b, "sName"), "sBrandIcon", b == null ? "" : str(b, "sImgUrl"),
						"sSeriesName", m.label(m.children(str(c, "sBrandId"), false), str(c, "sSeriesId")),
						"sUseCityName", m.cityName(c.get("iUseCity").getAsLong()), "cityname", m.cityName(c.get("lCityId").getAsLong()),
						"sInsuranceDueDate", str(c, "sInsuranceDueDate"),
						"sInsuranceUrl", s.baseUrl() + "page/insurance.html?carNo=" + str(c, "uId")));
			}
			return page(q, rows);
		});
		s.on("deleteCars", true, q -> {
			if (!cars.removeIf(c -> str(c, "uId").equals(q.s("uId")) && str(c, "sUserId").equals(q.uid()))) {
				throw new Refuse(5, "车辆不存在");
			}
			return msg(null, "删除成功");
		});
		s.on("queryPeccancyInfo", true, q -> page(q, violationsOf(q.s("sCarNum"))));
		s.on("peccancyCarDetail", true, q -> {
			JsonObject w = violations.get(q.l("lId"));
			if (w == null) {
				throw new Refuse(5, "违章记录不存在");
			}
			return w;
		});
		s.on("createPencancyOrder", true, q -> {
			JsonElement details = BackendStub.get(q.c, "aDetails");
			List<JsonObject> picked = new ArrayList<>();
			double fines = 0, fees = 0, off = 0;
			for (JsonObject d : details == null ? new ArrayList<JsonObject>() : list(details.getAsJsonArray())) {
				JsonObject w = violations.get(Long.parseLong(str(d, "sRecordId")));
				if (w == null || num(w, "iBusStatus") != 2 || !str(w, "sVehicleNum").equalsIgnoreCase(q.s("sCarNo"))) {
					throw new Refuse(5, "所选违章不能缴费");
				}
				picked.add(w);
				fines += num(w, "dMoney");
				fees += num(w, "dServiceFee");
			}
			if (picked.isEmpty()) {
				throw new Refuse(5, "请选择要缴费的违章");
			}
			JsonObject coupon = null;
			if (q.l("lSaleCardPoolId") != 0) {
				for (JsonObject c : coupons) {
					if (Long.parseLong(str(c, "lId")) == q.l("lSaleCardPoolId") && str(c, "sUserId").equals(q.uid()) && status(c) == 1 && num(c, "dLimit") <= fines) {
						coupon = c;
					}
				}
				if (coupon == null) {
					throw new Refuse(5, "优惠券不可用");
				}
				off = num(coupon, "dMoney");
			}
			if (Math.abs(fines + fees - off - q.d("dAmount")) > 0.01) {
				throw new Refuse(5, "订单金额有误");
			}
			if (coupon != null) {
				coupon.addProperty("bUsed", true);
			}
			JsonArray ids = new JsonArray();
			for (JsonObject w : picked) {
				w.addProperty("iBusStatus", 3);
				w.addProperty("sBusStatus", "缴费处理中");
				ids.add(w.get("lId"));
			}
			JsonObject car = car(q, "sCarNum", q.s("sCarNo").toUpperCase(Locale.ROOT));
			JsonObject o = obj("sOrderCode", "WZ" + System.currentTimeMillis() + s.id(""), "sOrderId", s.id("O"), "sUserId", q.uid(),
					"iOrderType", "1", "sOrderType", "违章缴费", "sProductName", "违章代缴", "sOrderState", "处理中",
					"sOrderContent", q.s("sCarNo") + " 违章" + picked.size() + "条", "dPayAmount", fines + fees - off, "dWZAmount", fines,
					"dServiceMoney", fees, "dSaleOff", off, "sSaleOffTitle", coupon == null ? "" : str(coupon, "sTitle"),
					"sBuyName", q.s("sBuyName"), "sBuyTel", q.s("sBuyTel"), "sCreateTime", time(System.currentTimeMillis()),
					"sCarId", car == null ? "" : str(car, "uId"), "aRecords", ids);
			orders.add(o);
			return obj("sOrderCode", str(o, "sOrderCode"), "sCarId", str(o, "sCarId"));
		});
		s.on("getPencancyOrderDetail", true, q -> {
			for (JsonObject o : orders) {
				if (str(o, "sOrderCode").equals(q.s("sOrderCode")) && str(o, "sUserId").equals(q.uid())) {
					JsonObject d = copy(o);
					JsonArray items = new JsonArray();
					for (JsonElement id : o.getAsJsonArray("aRecords")) {
						JsonObject w = violations.get(id.getAsLong());
						items.add(obj("sCarNo", str(w, "sVehicleNum"), "sBusStatus", str(w, "sBusStatus"), "sAddress", str(w, "sAddress"),
								"sReason", str(w, "sBehavior"), "sTime", str(w, "sTime"), "iDegree", (int) num(w, "iDegree"),
								"dAmount", num(w, "dMoney"), "dServiceMoney", num(w, "dServiceFee"), "sCardNumber", "", "sCardIcon", ""));
					}
					d.add("aDetailItems", items);
					return d;
				}
			}
			throw new Refuse(5, "订单不存在");
		});
		s.on("getOrderTypeList", true, q -> data.get("orderTypes"));

		// 优惠券
		s.on("getCouponList", true, q -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject c : coupons) {
				if (str(c, "sUserId").equals(q.uid()) && (q.i("iCouponStatus") == 0 || status(c) == q.i("iCouponStatus"))) {
					rows.add(coupon(c));
				}
			}
			return page(q, rows);
		});
		s.on("getUsefulCouponList", true, q -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject c : coupons) {
				if (str(c, "sUserId").equals(q.uid()) && status(c) == 1 && num(c, "dLimit") <= q.d("iWZMoney")) {
					rows.add(coupon(c));
				}
			}
			return page(q, rows);
		});

		// 加油卡
		s.on("queryRefuelCard", true, q -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject c : cards) {
				if (str(c, "sUserId").equals(q.uid()) && (q.l("lId") == 0 || c.get("lId").getAsLong() == q.l("lId"))) {
					rows.add(c);
				}
			}
			return page(q, rows);
		});
		s.on("saveRefuelCard", true, q -> {
			int type = q.i("iCardType");
			if (q.l("lCardNo") <= 0 || type != 1 && type != 2) {
				throw new Refuse(5, "请输入正确的加油卡号");
			}
			JsonObject c = q.l("lId") == 0 ? null : card(q);
			for (JsonObject o : cards) {
				if (o != c && str(o, "sUserId").equals(q.uid()) && o.get("lCardNo").getAsLong() == q.l("lCardNo")) {
					throw new Refuse(5, "该加油卡已添加");
				}
			}
			if (c == null) {
				if (cards.stream().filter(o -> str(o, "sUserId").equals(q.uid())).count() >= 10) {
					throw new Refuse(5, "最多只能添加10张加油卡");
				}
				c = obj("lId", Long.parseLong(s.id("")), "sUserId", q.uid());
				cards.add(c);
			}
			c.addProperty("iCardType", type);
			c.addProperty("lCardNo", q.l("lCardNo"));
			c.addProperty("sCardName", type == 1 ? "中石化加油卡" : "中石油加油卡");
			return msg(null, "保存成功");
		});
		s.on("deleteRefuelCard", true, q -> {
			cards.remove(card(q));
			return msg(null, "删除成功");
		});
		s.on("getRechargeMoney", false, q -> data.get("recharge"));

		// 车贷
		JsonObject loan = data.getAsJsonObject("loan");
		s.on("getStatistics", false, q -> {
			JsonObject o = copy(loan);
			double sum = num(loan, "dAmount");
			for (JsonObject a : loans) {
				sum += num(a, "dInsAmount");
			}
			o.addProperty("dAmount", trim(sum));
			o.addProperty("iCount", (int) num(loan, "iCount") + loans.size());
			return o;
		});
		s.on("getLoancalculation", false, q -> {
			double r = num(loan, "dMonthRate"), p = q.d("dLoanAmount");
			int n = q.i("iLoanPerion");
			if (p <= 0 || n <= 0) {
				throw new Refuse(5, "请输入借款金额和期限");
			}
			// 等本等息：每月本金 p/n 加月息 p*r（10万、18期、月息0.75% 即 InetrialActivity 的初值 6305.56）
			return obj("dAmount", Math.round((p / n + p * r) * 100) / 100.0);
		});
		s.on("getLoan_Apply", false, q -> {
			if (q.s("sName").trim().isEmpty() || q.d("dInsAmount") <= 0) {
				throw new Refuse(5, "请完善申请信息");
			}
			if (!s.checkCode(q.s("sMobile"), "4", q.s("sVerifyCode"), true)) {
				throw new Refuse(5, "验证码有误");
			}
			JsonObject a = copy(q.c);
			a.addProperty("sUserId", q.uid());
			a.addProperty("sCreateTime", time(System.currentTimeMillis()));
			loans.add(a);
			return msg(null, "申请成功，我们会尽快与您联系");
		});
		s.on("getLoanApplyList", false, q -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject t : list(data.getAsJsonArray("loanTypes"))) {
				JsonObject o = copy(t);
				JsonArray items = new JsonArray();
				int n = 0;
				for (int i = loans.size() - 1; i >= 0; i--) {
					JsonObject a = loans.get(i);
					if (num(a, "iInstallmentType") == num(t, "iInstallmentType")) {
						n++;
						items.add(obj("sUserName", str(a, "sName").substring(0, 1) + "**",
								"dApplyAmout", Math.round(num(a, "dInsAmount") / 100) / 100.0, "sHeadImg", s.baseUrl() + "img/head.png"));
					}
				}
				items.addAll(t.getAsJsonArray("aItem"));
				o.add("aItem", items);
				o.addProperty("iCount", (int) num(t, "iCount") + n);
				rows.add(o);
			}
			rows.sort((a, b) -> Double.compare(num(a, "iSort"), num(b, "iSort")));
			return rows;
		});

		// 询价聊天
		s.on("getProductChat", true, q -> last(talk(q, q.s("sChatterId")), "暂无消息"));
		s.on("getHistoryChat", true, q -> {
			List<JsonObject> l = talk(q, q.s("sChatterId"));
			l.removeIf(c -> c.get("lMtimeStamp").getAsLong() >= q.l("lTimeStamp"));
			return last(l, "没有更多历史消息了~");
		});
		s.on("getUnreadChat", true, q -> {
			List<JsonObject> l = talk(q, q.s("sChatterId"));
			l.removeIf(c -> c.get("lMtimeStamp").getAsLong() <= q.l("lTimeStamp"));
			return last(l, "没有新消息");
		});
		s.on("readMessage", true, q -> {
			for (JsonObject c : talk(q, q.s("sFromId"))) {
				if (str(c, "sTUserId").equals(q.uid()) && c.get("lMtimeStamp").getAsLong() <= q.l("lTimeStamp")) {
					c.addProperty("bIsRead", true);
				}
			}
			return null;
		});
		s.on("sendMessage", true, q -> {
			JsonObject to = s.users.get(q.s("sTarget_id"));
			JsonObject p = m.products.get(q.s("sProductId"));
			if (to == null || to == q.user || p == null || q.s("sTextString").trim().isEmpty()) {
				throw new Refuse(5, "发送失败");
			}
			lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
			chats.add(obj("sIMId", s.id("M"), "sProductId", str(p, "sProductId"), "sFUserId", q.uid(), "sFromNo", str(q.user, "sUserNo"),
					"sFromName", q.s("sTitle").isEmpty() ? name(q.user) : q.s("sTitle"), "sFAvatar", str(q.user, "sAvatar"),
					"sTUserId", str(to, "sUserId"), "sTargetNo", str(to, "sUserNo"), "sTargetName", name(to), "sTAvatar", str(to, "sAvatar"),
					"iMsgType", q.i("iMsg_type") == 0 ? 1 : q.i("iMsg_type"), "sMsgType", "text", "sTextString", q.s("sTextString"),
					"bIsRead", false, "lMtimeStamp", lastStamp, "sCreateTime", time(lastStamp)));
			return msg(null, "发送成功");
		});
		s.on("getMessageAllProduct", true, q -> {
			Map<String, JsonObject> rows = new LinkedHashMap<>();
			for (JsonObject c : chats) {
				boolean mine = str(c, "sFUserId").equals(q.uid());
				if (!mine && !str(c, "sTUserId").equals(q.uid())) {
					continue;
				}
				JsonObject p = m.products.get(str(c, "sProductId"));
				JsonObject r = rows.remove(str(p, "sProductId"));
				if (r == null) {
					r = obj("sProductId", str(p, "sProductId"), "sThumbnail", str(p, "sThumbPath"), "sProductName", str(p, "sName"),
							"sProductDesc", str(p, "sSellerDesc"), "iUnreadMsgCount", 0, "arrChatterId", new JsonArray());
				}
				String other = mine ? str(c, "sTUserId") : str(c, "sFUserId");
				if (!r.getAsJsonArray("arrChatterId").contains(new com.google.gson.JsonPrimitive(other))) {
					r.getAsJsonArray("arrChatterId").add(new com.google.gson.JsonPrimitive(other));
				}
				r.addProperty("sChatterName", mine ? str(c, "sTargetName") : str(c, "sFromName"));
				r.addProperty("sMsgText", str(c, "sTextString"));
				r.addProperty("sMsgCreateTime", str(c, "sCreateTime"));
				r.addProperty("iUnreadMsgCount", r.get("iUnreadMsgCount").getAsInt() + unread(c, q.uid()));
				rows.put(str(p, "sProductId"), r);
			}
			List<JsonObject> out = new ArrayList<>(rows.values());
			java.util.Collections.reverse(out);
			return page(q, out);
		});
		s.on("getMessageSingleProduct", true, q -> {
			Map<String, JsonObject> rows = new LinkedHashMap<>();
			for (JsonObject c : chats) {
				boolean mine = str(c, "sFUserId").equals(q.uid());
				if (!str(c, "sProductId").equals(q.s("sProductId")) || !mine && !str(c, "sTUserId").equals(q.uid())) {
					continue;
				}
				JsonObject other = s.users.get(mine ? str(c, "sTUserId") : str(c, "sFUserId"));
				JsonObject r = rows.remove(str(other, "sUserId"));
				int count = r == null ? 0 : r.get("iUnreadMsgCount").getAsInt();
				rows.put(str(other, "sUserId"), obj("sChatterId", str(other, "sUserId"), "sChatterName", name(other),
						"sAvater", str(other, "sAvatar"), "sMsgText", str(c, "sTextString"), "sCreateTime", str(c, "sCreateTime"),
						"iUnreadMsgCount", count + unread(c, q.uid())));
			}
			List<JsonObject> out = new ArrayList<>(rows.values());
			java.util.Collections.reverse(out);
			return page(q, out);
		});

		// 推送消息：101 询价、102 系统、103 活动
		s.on("getMessageNotify", true, q -> {
			List<JsonObject> rows = new ArrayList<>();
			String[] titles = {"询价消息", "系统消息", "活动消息"};
			for (int t = 0; t < 3; t++) {
				String type = "10" + (t + 1);
				JsonObject latest = null;
				int count = 0;
				for (JsonObject n : t == 0 ? chats : s.notices) {
					boolean to = t == 0 ? str(n, "sTUserId").equals(q.uid()) : str(n, "sUserId").equals(q.uid()) && str(n, "PushType").equals(type);
					if (to) {
						latest = n;
						count += t == 0 ? unread(n, q.uid()) : bool(n, "Read") ? 0 : 1;
					}
				}
				rows.add(obj("PushType", type, "Title", titles[t], "Icon", s.baseUrl() + "img/push" + type + ".png", "MsgCount", count,
						"Content", latest == null ? "暂无消息" : t == 0 ? str(latest, "sTextString") : str(latest, "Content"),
						"CreateTime", latest == null ? "" : t == 0 ? str(latest, "sCreateTime") : str(latest, "CreateTime")));
			}
			return rows;
		});
		s.on("getMessageList", true, q -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject n : s.notices) {
				if (str(n, "sUserId").equals(q.uid()) && str(n, "PushType").equals(q.s("PushType"))) {
					rows.add(0, n);
				}
			}
			return page(q, rows);
		});
		s.on("readSysMessage", true, q -> {
			for (JsonObject n : s.notices) {
				if (str(n, "sUserId").equals(q.uid()) && str(n, "JPushId").equals(q.s("JPushId"))) {
					n.addProperty("Read", true);
				}
			}
			return null;
		});
	}
}
