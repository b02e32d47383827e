/*
 * Serves as the return type of every CPNService method, gathering in one mutable object a result
 * code with an error message, list counts with an array of CpnInfo, and several int amounts.
 * Fields are plain storage set through setters, and no value is checked or computed from another.
 */
package kt.alticast.interactive.service.cpn;

import java.io.Serializable;

/**
 * 유통 쿠폰 정보
 *
 */
public class ResultCpn implements Serializable {
	
	/**
	 * Like those of the request and coupon classes, the fixed serialVersionUID keeps the
	 * compatibility check stable while the field layout is unchanged.
	 */
	private static final long serialVersionUID = 5329478285616120828L;
	
	private String resultCode = null;
	private String errMsg = null;
	private int totalCnt;
	private int cpnInfoCnt;
	/**
	 * The array reference is stored and handed back as is, so a caller changing an element after
	 * getCouponList or setCouponList changes the data held here. cpnInfoCnt is set separately, and
	 * nothing ties it to this array's length.
	 */
	private CpnInfo[] couponList = null;
	private int totalCpnAmt;
	private String cpnSeqNo = null;
	private int consumeCnt;
	private int consumeAmt;
	private int toChargeAmt;
	
	/**
	 * @return consumeAmt
	 */
	public int getConsumeAmt() {
		return consumeAmt;
	}
	/**
	 * @param consumeAmt
	 */
	public void setConsumeAmt(int consumeAmt) {
		this.consumeAmt = consumeAmt;
	}
	/**
	 * @return consumeCnt
	 */
	public int getConsumeCnt() {
		return consumeCnt;
	}
	/**
	 * @param consumeCnt
	 */
	public void setConsumeCnt(int consumeCnt) {
		this.consumeCnt = consumeCnt;
	}
	public CpnInfo[] getCouponList() {
		return couponList;
	}
	public void setCouponList(CpnInfo[] couponList) {
		this.couponList = couponList;
	}
	public int getCpnInfoCnt() {
		return cpnInfoCnt;
	}
	public void setCpnInfoCnt(int cpnInfoCnt) {
		this.cpnInfoCnt = cpnInfoCnt;
	}
	/**
	 * @return cpnSeqNo
	 */
	public String getCpnSeqNo() {
		return cpnSeqNo;
	}
	/**
	 * @param cpnSeqNo
	 */
	public void setCpnSeqNo(String cpnSeqNo) {
		this.cpnSeqNo = cpnSeqNo;
	}
	/**
	 * @return errMsg
	 */
	public String getErrMsg() {
		return errMsg;
	}
	/**
	 * @param errMsg
	 */
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	/**
	 * @return resultCode
	 */
	public String getResultCode() {
		return resultCode;
	}
	/**
	 * @param resultCode
	 */
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	/**
	 * @return toChargeAmt
	 */
	public int getToChargeAmt() {
		return toChargeAmt;
	}
	/**
	 * @param toChargeAmt
	 */
	public void setToChargeAmt(int toChargeAmt) {
		this.toChargeAmt = toChargeAmt;
	}
	/**
	 * @return totalCnt
	 */
	public int getTotalCnt() {
		return totalCnt;
	}
	/**
	 * @param totalCnt
	 */
	public void setTotalCnt(int totalCnt) {
		this.totalCnt = totalCnt;
	}
	/**
	 * @return totalCpnAmt
	 */
	public int getTotalCpnAmt() {
		return totalCpnAmt;
	}
	/**
	 * @param totalCpnAmt
	 */
	public void setTotalCpnAmt(int totalCpnAmt) {
		this.totalCpnAmt = totalCpnAmt;
	}

}
