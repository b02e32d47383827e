/*
 * Holds the details of one coupon, of the kind carried in ResultCpn.couponList, as plain fields
 * behind getters and setters. Values are stored exactly as set, and dates stay strings with no
 * format enforced. No field is computed from another, so remainingDay is not derived from
 * expireDate and cpnBalance is not derived from cpnAmt here. Serializable lets it be serialized
 * together with the ResultCpn array that holds it.
 */
package kt.alticast.interactive.service.cpn;

import java.io.Serializable;

/**
 * 쿠폰 상세 정보
 */
public class CpnInfo implements Serializable {
	
	/**
	 * Fixing the serialVersionUID stops deserialization from rejecting a recompiled class whose
	 * stream form has not changed. Field changes still need both ends updated together.
	 */
	private static final long serialVersionUID = 5329478285616117392L;
	
	private String cpnSeqNo = null;
	private String cpnName = null;
	private String cpnIssueDate = null;
	private String expireDate = null;
	/**
	 * The int fields default to 0, so an amount, rate or day count that was never set cannot be
	 * told apart from a real 0.
	 */
	private int remainingDay;
	/**
	 * The discount type code, discountAmt and discountRate are three independent fields. Nothing
	 * in this class picks one over the others or checks that only one is filled.
	 */
	private String discountTypeCode = null;
	private int discountAmt;
	private int discountRate;
	private String moveCatId = null;
	private String catScope = null;
	private String cpnStatus = null;
	private int cpnAmt;
	/**
	 * cpnBalance is set on its own; no setter here lowers it or checks it against cpnAmt.
	 */
	private int cpnBalance;
	private String cpnClsCode = null;
	
	public String getCatScope() {
		return catScope;
	}
	public void setCatScope(String catScope) {
		this.catScope = catScope;
	}
	/**
	 * @return cpnAmt
	 */
	public int getCpnAmt() {
		return cpnAmt;
	}
	/**
	 * @param cpnAmt
	 */
	public void setCpnAmt(int cpnAmt) {
		this.cpnAmt = cpnAmt;
	}
	/**
	 * @return cpnBalance
	 */
	public int getCpnBalance() {
		return cpnBalance;
	}
	/**
	 * @param cpnBalance
	 */
	public void setCpnBalance(int cpnBalance) {
		this.cpnBalance = cpnBalance;
	}
	/**
	 * @return cpnClsCode
	 */
	public String getCpnClsCode() {
		return cpnClsCode;
	}
	/**
	 * @param cpnClsCode
	 */
	public void setCpnClsCode(String cpnClsCode) {
		this.cpnClsCode = cpnClsCode;
	}
	/**
	 * @return cpnIssueDate
	 */
	public String getCpnIssueDate() {
		return cpnIssueDate;
	}
	/**
	 * @param cpnIssueDate
	 */
	public void setCpnIssueDate(String cpnIssueDate) {
		this.cpnIssueDate = cpnIssueDate;
	}
	/**
	 * @return cpnName
	 */
	public String getCpnName() {
		return cpnName;
	}
	/**
	 * @param cpnName
	 */
	public void setCpnName(String cpnName) {
		this.cpnName = cpnName;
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
	 * @return cpnStatus
	 */
	public String getCpnStatus() {
		return cpnStatus;
	}
	/**
	 * @param cpnStatus
	 */
	public void setCpnStatus(String cpnStatus) {
		this.cpnStatus = cpnStatus;
	}
	/**
	 * @return discountAmt
	 */
	public int getDiscountAmt() {
		return discountAmt;
	}
	/**
	 * @param discountAmt
	 */
	public void setDiscountAmt(int discountAmt) {
		this.discountAmt = discountAmt;
	}
	/**
	 * @return discountRate
	 */
	public int getDiscountRate() {
		return discountRate;
	}
	/**
	 * @param discountRate
	 */
	public void setDiscountRate(int discountRate) {
		this.discountRate = discountRate;
	}
	/**
	 * @return discountTypeCode
	 */
	public String getDiscountTypeCode() {
		return discountTypeCode;
	}
	/**
	 * @param discountTypeCode
	 */
	public void setDiscountTypeCode(String discountTypeCode) {
		this.discountTypeCode = discountTypeCode;
	}
	/**
	 * @return expireDate
	 */
	public String getExpireDate() {
		return expireDate;
	}
	/**
	 * @param expireDate
	 */
	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
	/**
	 * @return moveCatId
	 */
	public String getMoveCatId() {
		return moveCatId;
	}
	/**
	 * @param moveCatId
	 */
	public void setMoveCatId(String moveCatId) {
		this.moveCatId = moveCatId;
	}
	/**
	 * @return remainingDay
	 */
	public int getRemainingDay() {
		return remainingDay;
	}
	/**
	 * @param remainingDay
	 */
	public void setRemainingDay(int remainingDay) {
		this.remainingDay = remainingDay;
	}
	

	
}
