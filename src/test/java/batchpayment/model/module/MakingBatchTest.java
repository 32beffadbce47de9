/*
 * Drives the module through a batch's life as the screen would: making it, showing it by id,
 * editing a detail amount, confirming, cancelling and searching by account. Each test starts from
 * the module and demo database that BatchpayTestCase opens before every test, so the first batch
 * made is always BP00001. Calls must come in the screen's order: generate, then
 * setBindForBatchPay, then the fileter calls, before ApPay1, ApPaySum1 and ApPayDtl1 show a batch.
 * Results are read back from the view instances' rows, and amounts are compared through amt so
 * trailing zeros do not matter.
 */
package batchpayment.model.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import batchpayment.model.views.DualVORowImpl;

import java.time.LocalDate;

import oracle.jbo.Row;
import oracle.jbo.RowSet;

import org.junit.Test;

/** Jobs 7 to 12: making, editing, confirming, cancelling and searching a batch. */
public class MakingBatchTest extends BatchpayTestCase {
    /**
     * Runs generate through the console with today's date, bands 15/45/75/105 and bank account
     * 101, so the same command can be issued twice to hit the pending-batch refusal.
     */
    private static final String GENERATE = "call generate 1 1 ORG1 HO1 CLD1 1 " + LocalDate.now() + " 15 45 75 105 101";

    /** Job 7. */
    @Test
    public void generateMakesOneBatchAndRefusesASecondWhileItIsPending() {
        // These are the screen's opening calls, as in openBatch but without setDate, which
        // generate does not need here.
        am.setBindForBatchPay();
        am.setValueOfOsDays();
        am.setBudgetAmt();
        run("attr Dummy specific_curr Y");
        // The batch-id list row set is kept in a variable so the same object can be checked before
        // and after generate; it is expected to show the new batch without being re-queried.
        RowSet batchList = ((DualVORowImpl)am.getDual1().getCurrentRow()).getLovBatchIdVO1();
        assertEquals(0, batchList.getRowCount());

        // A first generate on an empty database must not print the refusal text.
        assertFalse(run(GENERATE).contains("Records Exist"));
        assertEquals(1, batchList.getRowCount());
        // Rebinding and filtering by BP00001 is needed before ApPay1 shows the new batch.
        am.setBindForBatchPay();
        am.fileterApPay("CLD1", 1, "HO1", "ORG1", 1, "BP00001");
        Row batch = am.getApPay1().first();
        // The budget of 50000 is the organisation's budget that setBudgetAmt puts on Dummy, and
        // the bank account and bands 15 and 105 come straight from the command.
        assertEquals("S", batch.getAttribute("ApPayFlag"));
        assertEquals("50000", amt(batch.getAttribute("ApPayBudget")));
        assertEquals(101, batch.getAttribute("ApPayBnkCoa"));
        assertEquals(15, batch.getAttribute("ApParam1"));
        assertEquals(105, batch.getAttribute("ApParam4"));
        assertEquals(3, am.getApPayDtl2().getRowCount()); // not the USD one, nor the one 110 days old

        // A second generate while BP00001 is still pending prints ERROR 2; the batch list and the
        // three detail rows, re-queried, stay as they were.
        assertTrue(run(GENERATE).contains("ERROR 2: Records Exist"));
        am.setBindForBatchPay();
        assertEquals(1, am.getFinApPayView().getRowCount());
        am.getApPayDtl2().executeQuery();
        assertEquals(3, am.getApPayDtl2().getRowCount());
    }

    /** Job 8. */
    @Test
    public void filtersShowTheBatchGivenByItsIds() {
        // openBatch leaves summary row 201 current, so ApPayDtl1 shows that account's two details.
        openBatch();
        assertEquals("BP00001", am.getApPay1().first().getAttribute("ApPayId"));
        assertEquals(3, am.getApPaySum1().getRowCount());
        assertEquals(2, am.getApPayDtl1().getRowCount());

        // An unknown id empties only the instance its own filter sets: the detail filter leaves
        // three summary rows and the summary filter leaves the one batch row.
        am.fileterApPayDt("CLD1", 1, "HO1", "ORG1", 1, "BP00009");
        assertEquals(0, am.getApPayDtl1().getRowCount());
        assertEquals(3, am.getApPaySum1().getRowCount());
        am.fileterApPaySum("CLD1", 1, "HO1", "ORG1", 1, "BP00009");
        assertEquals(0, am.getApPaySum1().getRowCount());
        assertEquals(1, am.getApPay1().getRowCount());
        am.fileterApPay("CLD1", 1, "HO1", "ORG1", 1, "BP00009");
        assertEquals(0, am.getApPay1().getRowCount());
    }

    /** Job 9. */
    @Test
    public void editingADetailAmountDerivesTheOtherAmountsAtTheCurrentRate() {
        openBatch();
        // Summary row 2 is supplier 203, whose first detail is USD voucher PI00005: 100 at today's
        // rate 83 gives 8300 in base and bank currency, 100 at the booked rate 82 gives 8200, and
        // the fluctuation is 8300 - 8200 = 100.
        run("row ApPaySum1 2", "attr ApPayDtl1 ApAmtAdj 100");
        Row row = am.getApPayDtl1().getCurrentRow();
        assertEquals("PI00005", row.getAttribute("ApVouId"));
        assertEquals("8300", amt(row.getAttribute("ApAmtAdjBs")));
        assertEquals("8300", amt(row.getAttribute("ApAmtBnk")));
        assertEquals("8200", amt(row.getAttribute("ApAmtAdjBsOld")));
        assertEquals("100", amt(row.getAttribute("ApAmtExFluBs")));
        assertEquals("Y", row.getAttribute("ApFlag"));
        assertEquals("0.01204819", amt(am.getCurrConRate1().first().getAttribute("CcBuy")));
    }

    /** Job 10. */
    @Test
    public void apPayConfirmPutsTheAccountsSumsInTheBandSlotAndCommits() {
        // Band 1 comes from the billDetails value set in the base class, so only slot 1 is filled
        // and slot 2 stays 0.
        openBatch();
        run("row ApPaySum1 2", "attr ApPayDtl1 ApAmtAdj 100");
        am.ApPayConfirm();
        // Rolling back and re-querying before the checks shows that ApPayConfirm has already
        // committed the sums.
        am.getDBTransaction().rollback();
        am.getApPaySum1().executeQuery();
        Row sum = rowWhere(am.getApPaySum1(), "ApCoaId", 203);
        assertEquals("8200", amt(sum.getAttribute("ApPaySumAdj1")));
        assertEquals("8300", amt(sum.getAttribute("ApPaySumCrAdj1")));
        assertEquals("8300", amt(sum.getAttribute("ApPaySumInmtAdj1")));
        assertEquals("100", amt(sum.getAttribute("ApPaySumExfAdj1")));
        assertEquals("8200", amt(sum.getAttribute("ApSumAmtAdj")));
        assertEquals("8200", amt(sum.getAttribute("ApPayInstrmntAmt")));
        assertEquals("0", amt(sum.getAttribute("ApPaySumAdj2")));
    }

    /** Job 11. */
    @Test
    public void apPaySumCancelRollsBackToTheDatabaseValues() {
        openBatch();
        run("attr ApPayDtl1 ApAmtAdj 1000");
        am.ApPayConfirm();
        // These three edits are not confirmed: a detail amount, an instrument amount and a search
        // narrowed to account 202. Cancel must undo all of them, bringing back the three accounts
        // with 201 current and the committed 1000.
        run("attr ApPayDtl1 ApAmtAdj 400", "attr ApPaySum1 ApPayInstrmntAmt 1", "attr SearchCOADual1 Coa 202");
        am.searchCOA("true");

        am.apPaySumCancel();
        assertEquals(3, am.getApPaySum1().getRowCount());
        Row sum = am.getApPaySum1().getCurrentRow();
        assertEquals(201, sum.getAttribute("ApCoaId"));
        assertEquals("1000", amt(sum.getAttribute("ApPayInstrmntAmt")));
        Row detail = am.getApPayDtl1().first();
        assertEquals("1000", amt(detail.getAttribute("ApAmtAdj")));
        assertEquals("1000", amt(detail.getAttribute("ApAmtAdjBs")));
    }

    /** Job 12. */
    @Test
    public void searchCOAShowsOneAccountOrAllAgain() {
        openBatch();
        // searchCOA("true") keeps only account 202; searchCOA("false") shows all three again and
        // clears COAName to an empty string, not null.
        run("attr SearchCOADual1 Coa 202", "attr SearchCOADual1 COAName Beta");
        am.searchCOA("true");
        assertEquals(1, am.getApPaySum1().getRowCount());
        assertEquals(202, am.getApPaySum1().first().getAttribute("ApCoaId"));
        am.searchCOA("false");
        assertEquals(3, am.getApPaySum1().getRowCount());
        assertEquals("", am.getSearchCOADual1().getCurrentRow().getAttribute("COAName"));
    }
}
