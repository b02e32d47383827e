package stub;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import kt.alticast.interactive.service.cpn.ConsumeReq;
import kt.alticast.interactive.service.cpn.CpnInfo;
import kt.alticast.interactive.service.cpn.ResultCpn;

/**
 * 스탠드인: 외부 쿠폰 서버. 여기서 구할 수 없어, CPNServiceImpl 이 부르는 여섯 호출만
 * localhost 의 {@code /cpn/} 아래에서 받는다. 발급된 쿠폰은 JSON 파일에서 읽고, 등록과 사용은 메모리에 둔다.
 * 코드: cpnClsCode 01 사업자쿠폰, 02 선불권; discountTypeCode 01 정액, 02 정률; cpnStatus 01 사용가능, 02 사용완료.
 */
public class CouponServer {

	private static final ObjectMapper MAPPER = new ObjectMapper();
	private static final String BIZ = "01", PREPAID = "02", RATE = "02", USABLE = "01", USED = "02";

	/** 발급된 쿠폰, 번호순 */
	private final Map<String, CpnInfo> issued = new LinkedHashMap<>();
	/** 쿠폰번호 → 등록한 가입자 (domainId/iptvSaid) */
	private final Map<String, String> holder = new HashMap<>();

	/** 사용법: CouponServer <port> <coupons.json> */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("coupon server: http://localhost:" + server.getAddress().getPort() + "/cpn");
	}

	/** port 0 이면 빈 포트를 잡는다. */
	public static HttpServer start(int port, String couponsFile) throws IOException {
		CouponServer cpn = new CouponServer();
		for (CpnInfo c : MAPPER.readValue(new File(couponsFile), CpnInfo[].class)) {
			cpn.issued.put(c.getCpnSeqNo(), c);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/cpn/", cpn::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange ex) throws IOException {
		ResultCpn r;
		try {
			Map<String, String> p = new HashMap<>();
			String query = ex.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				String[] kv = pair.split("=", 2);
				p.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
			String holderKey = p.get("domainId") + "/" + p.get("iptvSaid");
			r = switch (ex.getRequestURI().getPath().substring("/cpn/".length())) {
				case "registCpn" -> regist(holderKey, p.get("cpnSeqNo"), BIZ);
				case "registPrepaidCpn" -> regist(holderKey, p.get("cpnSeqNo"), PREPAID);
				case "getMyCpnList" -> list(p, holderKey, c -> BIZ.equals(c.getCpnClsCode()));
				case "getMyPrepaidCpnList" -> list(p, holderKey, c -> PREPAID.equals(c.getCpnClsCode()));
				case "getMyAvailCpnList" -> list(p, holderKey, c -> usable(c, p.get("catId")));
				case "consumeCpnVod" -> consume(MAPPER.readValue(ex.getRequestBody(), ConsumeReq.class));
				default -> null;
			};
		} catch (RuntimeException | IOException e) {
			r = null;
		}
		byte[] body = r == null ? new byte[0] : MAPPER.writeValueAsBytes(r);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(r == null ? 400 : 200, r == null ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private ResultCpn regist(String holderKey, String cpnSeqNo, String cls) {
		CpnInfo c = issued.get(cpnSeqNo);
		if (c == null) {
			return result("1001", "발급되지 않은 쿠폰번호입니다: " + cpnSeqNo);
		}
		if (!cls.equals(c.getCpnClsCode())) {
			return result("1002", (BIZ.equals(cls) ? "사업자쿠폰이" : "선불권이") + " 아닙니다: " + cpnSeqNo);
		}
		if (holder.containsKey(cpnSeqNo)) {
			return result("1003", "이미 등록된 쿠폰입니다: " + cpnSeqNo);
		}
		holder.put(cpnSeqNo, holderKey);
		ResultCpn r = result("0000", null);
		r.setCpnSeqNo(cpnSeqNo);
		return r;
	}

	/** 가입자의 쿠폰 중 filter 에 맞는 것의 startPage 쪽 (1부터). */
	private ResultCpn list(Map<String, String> p, String holderKey, Predicate<CpnInfo> filter) {
		List<CpnInfo> all = new ArrayList<>();
		int amt = 0;
		for (CpnInfo c : issued.values()) {
			if (holderKey.equals(holder.get(c.getCpnSeqNo())) && filter.test(c)) {
				c.setRemainingDay((int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(c.getExpireDate(), DateTimeFormatter.BASIC_ISO_DATE)));
				all.add(c);
				amt += c.getCpnBalance();
			}
		}
		int size = Integer.parseInt(p.get("pageSize"));
		int from = Math.min(all.size(), (Integer.parseInt(p.get("startPage")) - 1) * size);
		CpnInfo[] page = all.subList(from, Math.min(all.size(), from + size)).toArray(new CpnInfo[0]);
		ResultCpn r = result("0000", null);
		r.setTotalCnt(all.size());
		r.setCpnInfoCnt(page.length);
		r.setCouponList(page);
		r.setTotalCpnAmt(amt);
		return r;
	}

	/** 지금 쓸 수 있는가: 사용가능, 기한 안, 선불권은 잔액이 있고, 적용 카테고리가 없거나 catId 와 같다. */
	private static boolean usable(CpnInfo c, String catId) {
		return USABLE.equals(c.getCpnStatus())
				&& c.getExpireDate().compareTo(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)) >= 0
				&& (!PREPAID.equals(c.getCpnClsCode()) || c.getCpnBalance() > 0)
				&& (c.getCatScope() == null || c.getCatScope().isEmpty() || c.getCatScope().equals(catId));
	}

	private ResultCpn consume(ConsumeReq req) {
		CpnInfo c = issued.get(req.getCpnSeqNo());
		if (c == null || !(req.getDomainId() + "/" + req.getIptvSaid()).equals(holder.get(c.getCpnSeqNo()))) {
			return result("1004", "가입자가 가진 쿠폰이 아닙니다: " + req.getCpnSeqNo());
		}
		if (!usable(c, req.getCatId())) {
			return result("1005", "이 콘텐츠에 쓸 수 없는 쿠폰입니다: " + req.getCpnSeqNo());
		}
		int price = req.getBuyingPrice();
		int amt;
		if (PREPAID.equals(c.getCpnClsCode())) {
			amt = Math.min(c.getCpnBalance(), price);
			c.setCpnBalance(c.getCpnBalance() - amt);
		} else {
			amt = RATE.equals(c.getDiscountTypeCode()) ? price * c.getDiscountRate() / 100 : Math.min(c.getDiscountAmt(), price);
		}
		if (!PREPAID.equals(c.getCpnClsCode()) || c.getCpnBalance() == 0) {
			c.setCpnStatus(USED);
		}
		ResultCpn r = result("0000", null);
		r.setCpnSeqNo(c.getCpnSeqNo());
		r.setConsumeCnt(1);
		r.setConsumeAmt(amt);
		r.setToChargeAmt(price - amt);
		return r;
	}

	private static ResultCpn result(String code, String errMsg) {
		ResultCpn r = new ResultCpn();
		r.setResultCode(code);
		r.setErrMsg(errMsg);
		return r;
	}
}
