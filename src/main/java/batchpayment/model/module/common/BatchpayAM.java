/*
 * Declares the operations that an ADF Business Components application module in the batchpayment
 * package exposes to clients, as an extension of the framework's ApplicationModule contract. Only
 * signatures appear here, so the behaviour lives in whichever class implements the interface.
 */
package batchpayment.model.module.common;

import java.sql.Timestamp;

import oracle.jbo.ApplicationModule;

public interface BatchpayAM extends ApplicationModule {
    Boolean isInWF();

    /**
     * Takes the same cloud, location, organisation, document and document-type identifiers that
     * callWfFunctions also receives, alongside a user and a batch transaction id there.
     */
    String getWfId(String cldId, Integer slocId, String orgId, Integer docId, Integer docTypId);

    void ApPayConfirm();

    void batchrefresh();

    void apPaySumCancel();

    void applyTDS();

    void generate(Integer slocId, Integer instId, String orgId, String hoOrgId, String cldId, Integer usrId, Timestamp createDate, Integer param1, Integer param2, Integer param3, Integer param4, Integer coaId);

    String callWfFunctions(String cldId, Integer slocId, String orgId, Integer usrId, String batchTxnId, Integer docId, Integer docTypId);

    void setDate();

    String resetTDS(String cldId, Integer slocId, String hoOrgId, String orgId, Integer instId, String payId, Integer coaId);

    void refereshTDS();

    String addAllow();

    /**
     * This method and the next two share one six-identifier parameter list, the same leading
     * identifiers that resetTDS takes before its trailing coaId.
     */
    void fileterApPayDt(String cldId, Integer slocId, String hoOrgId, String orgId, Integer instId, String payId);

    void fileterApPay(String cldId, Integer slocId, String hoOrgId, String orgId, Integer instId, String payId);

    void fileterApPaySum(String cldId, Integer slocId, String hoOrgId, String orgId, Integer instId, String payId);

    void setApPayId();

    void setBudgetAmt();

    void selectCurrId();

    String validateInstrument(Integer bankCoa, String instrumentNumber);

    void setBindForBatchPay();

    void batchReset();

    void batchPageSearch();

    void searchCOA(String filter);
}
