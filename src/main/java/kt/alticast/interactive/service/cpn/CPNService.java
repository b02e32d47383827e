package kt.alticast.interactive.service.cpn;

import com.alticast.lrpp3.exception.LrppException;

/**
 * 유통 쿠폰관련 지원 Service.
 *
 */
public interface CPNService {
	
	/**
	 * 쿠폰사용자 등록(사업자쿠폰)
	 */
	public ResultCpn registCpn(String domainId, String iptvSaid, String cpnSeqNo) throws LrppException;
		
	/**
	 * 쿠폰사용자 등록(선불권)
	 */
	public ResultCpn registPrepaidCpn(String domainId, String iptvSaid, String cpnSeqNo) throws LrppException;
	
	/**
	 * 쿠폰 사용자 쿠폰 조회.
	 */
	public ResultCpn getMyCpnList(String domainId, String iptvSaid, int startPage, int pageSize) throws LrppException;
	
	/**
	 * 쿠폰 선불권 조회.
	 */
	public ResultCpn getMyPrepaidCpnList(String domainId, String iptvSaid, int startPage, int pageSize) throws LrppException;
	
	/**
	 * 사용 가능한 쿠폰 조회.
	 */
	public ResultCpn getMyAvailCpnList(String domainId, String iptvSaid, String contentId, String cpId, String catId, String categoryType, String ctId, String deviceType, int startPage, int pageSize) throws LrppException;
	/***
	 * 쿠폰 사용
	 */
	public ResultCpn consumeCpnVod(ConsumeReq consumeReq) throws LrppException;
}
