/*
 * Talks to a coupon server over plain HttpURLConnection, opening one connection per call. The five
 * lookup and registration methods hand alternating name/value pairs to get, which builds the path
 * and query string. consumeCpnVod passes its request object straight to call, where it is sent as
 * a JSON body. call maps the reply into ResultCpn with the shared mapper and turns every
 * IOException or non-200 status into an LrppException.
 */
package kt.alticast.interactive.service.cpn;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.alticast.lrpp3.exception.LrppException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 쿠폰 서버에 HTTP로 묻는 CPNService 구현.
 * 등록과 조회는 GET {base}/{메소드명}?{파라미터}, 쿠폰 사용은 ConsumeReq JSON을 POST 한다.
 * 응답은 ResultCpn JSON이다.
 */
public class CPNServiceImpl implements CPNService {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * Joined to each path with one '/', so a value ending in '/' gives a double slash in the URL.
	 */
	private final String baseUrl;

	/**
	 * @param baseUrl 쿠폰 서버 주소 (예: http://localhost:8090/cpn)
	 */
	public CPNServiceImpl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public ResultCpn registCpn(String domainId, String iptvSaid, String cpnSeqNo) throws LrppException {
		return get("registCpn", "domainId", domainId, "iptvSaid", iptvSaid, "cpnSeqNo", cpnSeqNo);
	}

	public ResultCpn registPrepaidCpn(String domainId, String iptvSaid, String cpnSeqNo) throws LrppException {
		return get("registPrepaidCpn", "domainId", domainId, "iptvSaid", iptvSaid, "cpnSeqNo", cpnSeqNo);
	}

	public ResultCpn getMyCpnList(String domainId, String iptvSaid, int startPage, int pageSize) throws LrppException {
		// The int arguments are boxed to Integer and so are never null, which means startPage and
		// pageSize are always sent.
		return get("getMyCpnList", "domainId", domainId, "iptvSaid", iptvSaid, "startPage", startPage, "pageSize", pageSize);
	}

	public ResultCpn getMyPrepaidCpnList(String domainId, String iptvSaid, int startPage, int pageSize) throws LrppException {
		return get("getMyPrepaidCpnList", "domainId", domainId, "iptvSaid", iptvSaid, "startPage", startPage, "pageSize", pageSize);
	}

	public ResultCpn getMyAvailCpnList(String domainId, String iptvSaid, String contentId, String cpId, String catId, String categoryType, String ctId, String deviceType, int startPage, int pageSize) throws LrppException {
		// Any of these String arguments that is null, such as cpId, is left out of the query
		// entirely rather than sent empty.
		return get("getMyAvailCpnList", "domainId", domainId, "iptvSaid", iptvSaid, "contentId", contentId, "cpId", cpId, "catId", catId,
				"categoryType", categoryType, "ctId", ctId, "deviceType", deviceType, "startPage", startPage, "pageSize", pageSize);
	}

	public ResultCpn consumeCpnVod(ConsumeReq consumeReq) throws LrppException {
		return call("consumeCpnVod", consumeReq);
	}

	/**
	 * 이름과 값을 번갈아 받아 GET 으로 부른다. null 값은 뺀다.
	 */
	private ResultCpn get(String method, Object... params) throws LrppException {
		StringBuilder path = new StringBuilder(method);
		char sep = '?';
		// params must hold name/value pairs; an odd count makes params[i + 1] throw
		// ArrayIndexOutOfBoundsException on the last name.
		for (int i = 0; i < params.length; i += 2) {
			if (params[i + 1] != null) {
				// Only values are URL-encoded, not names; for example ("registCpn", "domainId",
				// "D1", "iptvSaid", "S1", "cpnSeqNo", "B1001") becomes
				// registCpn?domainId=D1&iptvSaid=S1&cpnSeqNo=B1001.
				path.append(sep).append(params[i]).append('=').append(URLEncoder.encode(params[i + 1].toString(), StandardCharsets.UTF_8));
				sep = '&';
			}
		}
		// A null body keeps the connection on its default GET method.
		return call(path.toString(), null);
	}

	/**
	 * body 가 있으면 JSON 으로 POST, 없으면 GET. 입출력 실패나 200 이외의 상태는 LrppException.
	 */
	private ResultCpn call(String path, Object body) throws LrppException {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(baseUrl + "/" + path).openConnection();
			if (body != null) {
				con.setRequestMethod("POST");
				con.setRequestProperty("Content-Type", "application/json");
				con.setDoOutput(true);
				try (OutputStream out = con.getOutputStream()) {
					MAPPER.writeValue(out, body);
				}
			}
			// getResponseCode sends the request and reads the status; for POST the body has
			// already been written and closed above.
			if (con.getResponseCode() != 200) {
				throw new IOException("HTTP " + con.getResponseCode());
			}
			try (InputStream in = con.getInputStream()) {
				return MAPPER.readValue(in, ResultCpn.class);
			}
		} catch (IOException e) {
			// The message carries the path with its query string, so a failure shows which call
			// and which argument values were used.
			throw new LrppException("쿠폰 서버 호출 실패: " + path, e);
		}
	}
}
