package batchpayment.model.module.common;

import java.sql.Timestamp;

import oracle.jbo.ApplicationModule;

/**
 * Client interface of the application module. Custom methods can be called from the view layer,
 * for example through method bindings, only when they are declared here. Any added, renamed or
 * changed signature must be matched in the module implementation.
 */
public interface BatchpayAM extends ApplicationModule {
    Boolean isInWF();

    String getWfId(String cldId, Integer slocId, String orgId, Integer docTypeId, Integer usrId);

    void ApPayConfirm();

    void batchrefresh();

    void apPaySumCancel();

    void applyTDS();

    void generate(Integer coaId, Integer slocId, String cldId, String orgId, String hoOrgId, Integer usrId, Timestamp payDate, Integer statPaySum, Integer statPayReg, Integer statBatchReg, Integer wfId, Integer currId);

    String callWfFunctions(String cldId, Integer slocId, String orgId, Integer usrId, String txnId, Integer wfId, Integer level);

    void setDate();

    String resetTDS(String cldId, Integer slocId, String orgId, String hoOrgId, Integer usrId, String txnId, Integer coaId);

    void refereshTDS();

    String addAllow();

    void fileterApPayDt(String cldId, Integer slocId, String orgId, String hoOrgId, Integer usrId, String txnId);

    void fileterApPay(String cldId, Integer slocId, String orgId, String hoOrgId, Integer usrId, String txnId);

    void fileterApPaySum(String cldId, Integer slocId, String orgId, String hoOrgId, Integer usrId, String txnId);

    void setApPayId();

    void setBudgetAmt();

    void selectCurrId();

    String validateInstrument(Integer instrumentId, String instrumentNo);

    void setBindForBatchPay();

    void batchReset();

    void batchPageSearch();

    void searchCOA(String coaName);
}
