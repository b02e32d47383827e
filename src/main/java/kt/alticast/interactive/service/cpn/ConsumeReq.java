/*
 * Carries every input of CPNService.consumeCpnVod in one mutable object, whereas the other service
 * methods take their values as separate arguments. A caller fills it through the setters and the
 * service reads it back through the getters. No method here validates, converts or copies a value,
 * so whatever is set is passed on as is. It implements Serializable so that instances can travel
 * through standard Java serialization.
 */
package kt.alticast.interactive.service.cpn;

import java.io.Serializable;

/**
 * 쿠폰 사용 조회 요청
 *
 */
public class ConsumeReq implements Serializable {
	
	/**
	 * The explicit serialVersionUID keeps the serialization compatibility check fixed across
	 * recompiles. Renaming, removing or retyping fields still changes the stream form, so both
	 * sides of a serialized exchange need matching classes.
	 */
	private static final long serialVersionUID = -3860139248190928391L;
	
	/**
	 * Every String field starts as null and stays null until its setter is called, so a reader
	 * must expect null for any value the caller left out.
	 */
	private String domainId = null;
	private String iptvSaid = null;
	private String contentId = null;
	private String cpId = null;
	private String catId = null;
	private String ipgVersion = null;
	private String buyingDate = null;
	/**
	 * This is an int with no initializer, so a request whose price was never set reports 0, the
	 * same as a price that was set to 0.
	 */
	private int buyingPrice;
	private String cpnSeqNo = null;
	private String buyingType = null;
	private String pkgYn = null;
	private String contentName = null;
	private String belongingName = null;
	private String appCd = null;
	/**
	 * Unlike the fields above, it has no explicit initializer, but as an object field it still
	 * starts as null.
	 */
	private String reqPathCd;
	
	
	
	public String getReqPathCd() {
		return reqPathCd;
	}
	public void setReqPathCd(String reqPathCd) {
		this.reqPathCd = reqPathCd;
	}
	/**
	 * @return appCd
	 */
	public String getAppCd() {
		return appCd;
	}
	/**
	 * @param appCd
	 */
	public void setAppCd(String appCd) {
		this.appCd = appCd;
	}
	/**
	 * @return belongingName
	 */
	public String getBelongingName() {
		return belongingName;
	}
	/**
	 * @param belongingName
	 */
	public void setBelongingName(String belongingName) {
		this.belongingName = belongingName;
	}
	/**
	 * @return buyingDate
	 */
	public String getBuyingDate() {
		return buyingDate;
	}
	/**
	 * @param buyingDate
	 */
	public void setBuyingDate(String buyingDate) {
		this.buyingDate = buyingDate;
	}
	/**
	 * @return buyingPrice
	 */
	public int getBuyingPrice() {
		return buyingPrice;
	}
	/**
	 * @param buyingPrice
	 */
	public void setBuyingPrice(int buyingPrice) {
		this.buyingPrice = buyingPrice;
	}
	/**
	 * @return buyingType
	 */
	public String getBuyingType() {
		return buyingType;
	}
	/**
	 * @param buyingType
	 */
	public void setBuyingType(String buyingType) {
		this.buyingType = buyingType;
	}
	/**
	 * @return catId
	 */
	public String getCatId() {
		return catId;
	}
	/**
	 * @param catId
	 */
	public void setCatId(String catId) {
		this.catId = catId;
	}
	/**
	 * @return contentId
	 */
	public String getContentId() {
		return contentId;
	}
	/**
	 * @param contentId
	 */
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	/**
	 * @return contentName
	 */
	public String getContentName() {
		return contentName;
	}
	/**
	 * @param contentName
	 */
	public void setContentName(String contentName) {
		this.contentName = contentName;
	}
	/**
	 * @return cpId
	 */
	public String getCpId() {
		return cpId;
	}
	/**
	 * @param cpId
	 */
	public void setCpId(String cpId) {
		this.cpId = cpId;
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
	 * @return domainId
	 */
	public String getDomainId() {
		return domainId;
	}
	/**
	 * @param domainId
	 */
	public void setDomainId(String domainId) {
		this.domainId = domainId;
	}
	/**
	 * @return ipgVersion
	 */
	public String getIpgVersion() {
		return ipgVersion;
	}
	/**
	 * @param ipgVersion
	 */
	public void setIpgVersion(String ipgVersion) {
		this.ipgVersion = ipgVersion;
	}
	/**
	 * @return iptvSaid
	 */
	public String getIptvSaid() {
		return iptvSaid;
	}
	/**
	 * @param iptvSaid
	 */
	public void setIptvSaid(String iptvSaid) {
		this.iptvSaid = iptvSaid;
	}
	/**
	 * @return pkgYn
	 */
	public String getPkgYn() {
		return pkgYn;
	}
	/**
	 * @param pkgYn
	 */
	public void setPkgYn(String pkgYn) {
		this.pkgYn = pkgYn;
	}
	
}
