/*
 * Checks row classes whose getters read the page-flow values or other view instances rather than
 * their own stored values, and the contents of the module's list instances. Dual1 is expected to
 * prefer page values over its own, and its batch-id lists follow the user's organisation.
 * Parameter and SearchCOADual1 follow the shown batch, and a summary row's amounts come from its
 * edited details. Each test opens BP00001 first except where it checks a row before any batch
 * exists.
 */
package batchpayment.model.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import batchpayment.model.views.ApPaySumVORowImpl;
import batchpayment.model.views.DualVORowImpl;

import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.domain.Number;

import org.junit.Test;

/** Jobs 25 to 27: rows that read the page and the other views, and the list instances. */
public class RowsAndListsTest extends BatchpayTestCase {

    @Test
    public void dualPrefersThePageAndReadingBatchIdFiltersItsBatchLists() {
        openBatch();
        // Values typed into Dual1 are hidden while the page holds its own values. Clearing
        // GLBL_HO_ORG_ID lets the row's own HO9 show through.
        DualVORowImpl dual = (DualVORowImpl)am.getDual1().getCurrentRow();
        run("attr Dual1 CldId CLD9", "attr Dual1 HoOrgId HO9", "attr Dual1 Usr_Id 9");
        assertEquals("CLD1", dual.getAttribute("CldId"));
        assertEquals(1, dual.getAttribute("Usr_Id"));
        run("set GLBL_HO_ORG_ID");
        assertEquals("HO9", dual.getAttribute("HoOrgId"));

        // BatchId is read only for its effect: each read is expected to filter both batch-id lists
        // by the current organisation, so after switching to ORG2 both are empty.
        dual.getAttribute("BatchId");
        assertEquals(List.of("BP00001"), values(dual.getLovBatchIdVO1(), "ApPayId"));
        run("set GLBL_APP_USR_ORG ORG2");
        dual.getAttribute("BatchId");
        assertEquals(List.of(), values(dual.getLovBatchIdVO1(), "ApPayId"));
        assertEquals(List.of(), values(dual.getLovBatchIdVO2(), "ApPayId"));
    }

    @Test
    public void rowsFollowTheBatchItsFirstSummaryRowAndItsDetails() {
        // Before any batch is in ApPay1, coa_id keeps what was set. Once one is shown, it reads as
        // the batch's bank account 101, whatever was set.
        am.getParameter().getCurrentRow().setAttribute("coa_id", 555);
        assertEquals(555, am.getParameter().getCurrentRow().getAttribute("coa_id")); // no batch in ApPay1 yet
        openBatch();
        Row parameter = am.getParameter().getCurrentRow();
        parameter.setAttribute("coa_id", 555);
        assertEquals(101, parameter.getAttribute("coa_id"));
        assertEquals("BP00001", am.getSearchCOADual1().getCurrentRow().getAttribute("pay_id"));

        // The transient summary amounts follow the edited detail without a confirm. 100 at rate 82
        // gives 8200 and at rate 83 gives 8300, and the fluctuation is 100.
        run("row ApPaySum1 2", "attr ApPayDtl1 ApAmtAdj 100"); // 100 USD of supplier 203, booked at 82, now 83
        ApPaySumVORowImpl sum = (ApPaySumVORowImpl)am.getApPaySum1().getCurrentRow();
        assertEquals(new Number(8200), sum.getAttribute("TransAdjmtAmt"));
        assertEquals(new Number(8300), sum.getAttribute("TransPaySumCrAdj"));
        assertEquals(new Number(8300), sum.getAttribute("TransPaySumInmtAdj"));
        assertEquals(new Number(100), sum.getAttribute("TransPaySumExfAdj"));
        // Band 3 of the bands 30/60/90/120 runs from 60 to 90 days.
        run("set BatchPaymentBean.billDetails 3");
        assertArrayEquals(new Integer[] { 60, 90 }, sum.getDays());
    }

    @Test
    public void theListsShowTheDemoData() {
        openBatch();
        assertEquals(List.of("1 2 83", "2 1 0.01204819"),
                     values(am.getCurrConRate1(), "CcCurrIdVou", "CcCurrIdTxn", "CcBuy"));
        // TDS is applied to account 201 first so that the applied-TDS list has a row to show.
        run("attr ApPaySum1 ApTdsRuleId 1");
        am.applyTDS();
        assertEquals(List.of("BP00001 Pending"), values(am.getLovBatchId(), "ApPayId", "StatNm"));
        assertEquals(List.of("101 1", "102 2"), values(am.getFin_Coa1(), "CoaId", "CoaCurrId"));
        assertEquals(List.of("201 Supplier Alpha", "202 Supplier Beta", "203 Supplier Gamma"),
                     values(am.getLOVBatchCOA1(), "ApCoaId", "CoaNm"));
        assertEquals(List.of("ORG1 1"), values(am.getLovOrgId1(), "OrgId", "OrgCurrIdBs"));
        assertEquals(List.of("1 INR", "2 USD"), values(am.getLOCCurr1(), "CurrId", "CurrNm"));
        assertEquals(List.of("201 TDS 2 percent"), values(am.getLovAppliedTDS1(), "ApCoaId", "TdsRuleNm"));
        assertEquals(List.of("Asha Rao", "Vikram Shah", "Meera Iyer"), values(am.getAppUser1(), "UsrName"));
        ApPaySumVORowImpl sum = (ApPaySumVORowImpl)am.getApPaySum1().getCurrentRow();
        // The summary row's TDS rule accessor lists rule 1 with rate 2.
        assertEquals(List.of("1 2"), values(sum.getlovTdsruleIdVO(), "TdsRuleId", "TdsRate"));
    }
}
