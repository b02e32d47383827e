/*
 * Starts a fresh in-process CouponServer on a free port before each test and points a
 * CPNServiceImpl at it. Because every test gets a new server instance, registrations and balances
 * from one test do not carry into the next. The helpers registAll and consume set up holdings and
 * build ConsumeReq bodies. Assertions check the result codes, counts and amounts the server
 * computes.
 */
package kt.alticast.interactive.service.cpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.alticast.lrpp3.exception.LrppException;
import com.sun.net.httpserver.HttpServer;

import stub.CouponServer;

/** 쿠폰 서버 스탠드인을 띄우고 CPNServiceImpl 로 여섯 job 을 부른다. */
public class CPNServiceImplTest {

	private HttpServer server;
	private CPNService service;

	@Before
	public void start() throws Exception {
		// Port 0 lets the system choose a free port, and the chosen port is read back to build the
		// service URL.
		server = CouponServer.start(0, "stubs/coupons.json");
		service = new CPNServiceImpl("http://localhost:" + server.getAddress().getPort() + "/cpn");
	}

	@After
	public void stop() {
		// A delay of 0 stops the server at once, without waiting for open exchanges.
		server.stop(0);
	}

	private static String seqNos(ResultCpn r) {
		// Joins the page's coupon numbers in order into one string such as [B1001, P2001], so that
		// list order is compared as well as content.
		return Arrays.toString(Arrays.stream(r.getCouponList()).map(CpnInfo::getCpnSeqNo).toArray());
	}

	/** S1 에 사업자쿠폰 셋과 선불권 P2001 을 등록한다. */
	private void registAll() throws LrppException {
		for (String cpnSeqNo : new String[] { "B1001", "B1002", "B1003" }) {
			service.registCpn("D1", "S1", cpnSeqNo);
		}
		// After this, S1 holds four coupons: three business coupons and one prepaid coupon.
		service.registPrepaidCpn("D1", "S1", "P2001");
	}

	private ResultCpn consume(String said, String cpnSeqNo, String catId, int price) throws LrppException {
		ConsumeReq req = new ConsumeReq();
		req.setDomainId("D1");
		req.setIptvSaid(said);
		req.setCpnSeqNo(cpnSeqNo);
		req.setCatId(catId);
		req.setBuyingPrice(price);
		return service.consumeCpnVod(req);
	}

	@Test
	public void registCpn() throws Exception {
		ResultCpn r = service.registCpn("D1", "S1", "B1001");
		assertEquals("0000", r.getResultCode());
		assertEquals("B1001", r.getCpnSeqNo());
	}

	@Test
	public void registPrepaidCpn() throws Exception {
		assertEquals("0000", service.registPrepaidCpn("D1", "S1", "P2001").getResultCode());
	}

	@Test
	public void registRefusesUnknownWrongKindAndTwice() throws Exception {
		assertEquals("1001", service.registCpn("D1", "S1", "X0000").getResultCode());
		// Code 1002 is returned when the kind does not match, in either direction: a prepaid
		// number given to registCpn, or a business number given to registPrepaidCpn.
		assertEquals("1002", service.registCpn("D1", "S1", "P2001").getResultCode());
		assertEquals("1002", service.registPrepaidCpn("D1", "S1", "B1001").getResultCode());
		service.registCpn("D1", "S1", "B1001");
		// Registration is tied to the coupon number, not to the subscriber, so S2 gets 1003 for
		// B1001 after S1 has registered it.
		ResultCpn r = service.registCpn("D1", "S2", "B1001");
		assertEquals("1003", r.getResultCode());
		assertEquals("이미 등록된 쿠폰입니다: B1001", r.getErrMsg());
	}

	@Test
	public void getMyCpnListPages() throws Exception {
		registAll();
		// Page 2 of size 2 starts at index (2 - 1) * 2 = 2. Of S1's three business coupons only
		// B1003 is left on that page, while totalCnt still counts all three.
		ResultCpn r = service.getMyCpnList("D1", "S1", 2, 2);
		assertEquals(3, r.getTotalCnt());
		assertEquals(1, r.getCpnInfoCnt());
		assertEquals("[B1003]", seqNos(r));
		// S2 registered nothing, so its list is empty.
		assertEquals(0, service.getMyCpnList("D1", "S2", 1, 10).getTotalCnt());
	}

	@Test
	public void getMyPrepaidCpnListSumsBalance() throws Exception {
		service.registPrepaidCpn("D1", "S1", "P2001");
		service.registPrepaidCpn("D1", "S1", "P2002");
		ResultCpn r = service.getMyPrepaidCpnList("D1", "S1", 1, 1);
		assertEquals(2, r.getTotalCnt());
		assertEquals("[P2001]", seqNos(r));
		// totalCpnAmt sums the balances of all matching coupons, not just the page. It is 15000
		// for both prepaid coupons even though the page of size 1 holds only P2001.
		assertEquals(15000, r.getTotalCpnAmt());
	}

	@Test
	public void getMyAvailCpnListLeavesOutExpiredAndOutOfScope() throws Exception {
		registAll();
		ResultCpn r = service.getMyAvailCpnList("D1", "S1", "C1", null, "DRAMA", null, null, "STB", 1, 10);
		// B1002 shows up under MOVIE but not under DRAMA, so its category scope is what filters
		// it. B1003 is missing under both, so it fails a check that does not depend on catId.
		assertEquals("[B1001, P2001]", seqNos(r));
		r = service.getMyAvailCpnList("D1", "S1", "C1", null, "MOVIE", null, null, "STB", 1, 10);
		assertEquals("[B1001, B1002, P2001]", seqNos(r));
	}

	@Test
	public void consumeCpnVodPrepaidLowersBalance() throws Exception {
		service.registPrepaidCpn("D1", "S1", "P2002");
		// The prepaid coupon covers min(balance, price). The asserted 1000 left after 4000 implies
		// a starting balance of 5000, so the whole price of 4000 is covered and 0 is charged.
		ResultCpn r = consume("S1", "P2002", "DRAMA", 4000);
		assertEquals("0000", r.getResultCode());
		assertEquals(4000, r.getConsumeAmt());
		assertEquals(0, r.getToChargeAmt());
		assertEquals(1000, service.getMyPrepaidCpnList("D1", "S1", 1, 10).getCouponList()[0].getCpnBalance());
		// Only 1000 remains, so min(1000, 4000) = 1000 is consumed and 4000 - 1000 = 3000 is
		// charged, leaving a balance of 0.
		r = consume("S1", "P2002", "DRAMA", 4000);
		assertEquals(1000, r.getConsumeAmt());
		assertEquals(3000, r.getToChargeAmt());
		// At zero balance the prepaid coupon no longer counts as usable and is refused with 1005.
		assertEquals("1005", consume("S1", "P2002", "DRAMA", 4000).getResultCode());
	}

	@Test
	public void consumeCpnVodBusinessCouponAmountAndRate() throws Exception {
		service.registCpn("D1", "S1", "B1001");
		service.registCpn("D1", "S1", "B1002");
		ResultCpn r = consume("S1", "B1001", "DRAMA", 2000);
		assertEquals(2000, r.getConsumeAmt());
		assertEquals(0, r.getToChargeAmt());
		// consumeAmt is the part of the price the coupon covers, and toChargeAmt is the rest: 5000
		// - 1000 = 4000.
		r = consume("S1", "B1002", "MOVIE", 5000);
		assertEquals(1000, r.getConsumeAmt());
		assertEquals(4000, r.getToChargeAmt());
		// A business coupon is marked used after a single consume, so neither B1001 nor B1002
		// remains available.
		assertEquals(0, service.getMyAvailCpnList("D1", "S1", "C1", null, "MOVIE", null, null, "STB", 1, 10).getTotalCnt());
	}

	@Test
	public void consumeCpnVodRefusesNotHeldUsedUpOutOfScopeAndExpired() throws Exception {
		registAll();
		// Code 1004 covers both a coupon held by another subscriber and a number that was never
		// issued.
		assertEquals("1004", consume("S2", "B1001", "DRAMA", 5000).getResultCode());
		assertEquals("1004", consume("S1", "X0000", "DRAMA", 5000).getResultCode());
		// Code 1005 covers a coupon whose category scope excludes DRAMA (B1002) and one that is
		// unusable for any category (B1003).
		assertEquals("1005", consume("S1", "B1002", "DRAMA", 5000).getResultCode());
		assertEquals("1005", consume("S1", "B1003", "DRAMA", 5000).getResultCode());
		consume("S1", "B1001", "DRAMA", 5000);
		// After one successful consume, the business coupon is refused with 1005.
		assertEquals("1005", consume("S1", "B1001", "DRAMA", 5000).getResultCode());
	}

	@Test
	public void unreachableOrFailingServerThrows() throws Exception {
		// The first URL reaches the running server but falls outside its /cpn/ context, so it
		// answers with a non-200 status. The second aims at port 1, where the connection is
		// expected to fail.
		for (String url : new String[] { "http://localhost:" + server.getAddress().getPort() + "/none", "http://localhost:1/cpn" }) {
			try {
				new CPNServiceImpl(url).registCpn("D1", "S1", "B1001");
				fail(url);
			} catch (LrppException e) {
				// Both failures give the same message, because it is built only from the path and
				// query, not from the cause.
				assertEquals("쿠폰 서버 호출 실패: registCpn?domainId=D1&iptvSaid=S1&cpnSeqNo=B1001", e.getMessage());
			}
		}
	}
}
