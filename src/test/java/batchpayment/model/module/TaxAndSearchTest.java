/*
 * Checks TDS and the instrument amount on a summary row, the cheque check and the batch list's
 * search, reset and refresh. Helpers build the batch each test needs, and they follow the screen's
 * order: generate, rebind, then the three filters, then a detail edit and ApPayConfirm. The batch
 * is paid either from USD account 102 or from INR account 101, in which case it is approved with
 * cheque 5001. Amounts that carry more places than the screen shows are compared after rounding to
 * 2 places.
 */
package batchpayment.model.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import batchpayment.model.views.FinApPayViewVORowImpl;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.domain.Number;

import org.junit.Test;

/** Jobs 13 to 18: TDS and the instrument on a summary row, and searching the batch list. */
public class TaxAndSearchTest extends BatchpayTestCase {

    @Test
    public void applyTdsRecordsTheTaxAndPaysTheRestAtTheBankRate() {
        // The batch pays 1000 INR to supplier 201 from the USD account.
        usdBatchPaying1000ToSupplier201();
        run("attr ApPaySum1 ApTdsRuleId 1");
        am.applyTDS();

        Row sum = am.getApPaySum1().getCurrentRow();
        // Rule 1's rate of 2 on 1000 gives a TDS of 20.
        assertEquals(new Number(20), sum.getAttribute("ApPayTdsAmt"));
        assertEquals("11.81", twoDigits(sum.getAttribute("ApPayInstrmntAmt"))); // (1000 - 20) / 83
        // The list is re-executed so that it reads the rule and amount as stored.
        am.getLovAppliedTDS1().executeQuery();
        assertEquals(List.of("201 1 20"), values(am.getLovAppliedTDS1(), "ApCoaId", "ApTdsRuleId", "ApTdsAmt"));

        // Summary row 1 has no TDS rule, so applyTDS resets the typed TDS of 5 to 0.
        run("row ApPaySum1 1", "attr ApPaySum1 ApPayTdsAmt 5");
        am.applyTDS();
        assertEquals(new Number(0), am.getApPaySum1().getCurrentRow().getAttribute("ApPayTdsAmt"));
    }

    @Test
    public void refreshingTdsClearsItAndPaysTheWholeSumAgain() {
        usdBatchPaying1000ToSupplier201();
        run("attr ApPaySum1 ApTdsRuleId 1");
        am.applyTDS();
        am.refereshTDS();
        // Cancel restores the database values, yet the rule stays cleared, TDS stays 0 and the
        // instrument is back to 1000 / 83 = 12.048, shown as 12.05. So refereshTDS is expected to
        // have stored these values itself.
        am.apPaySumCancel(); // what was stored remains

        Row sum = rowWhere(am.getApPaySum1(), "ApCoaId", 201);
        assertNull(sum.getAttribute("ApTdsRuleId"));
        assertEquals(new Number(0), sum.getAttribute("ApPayTdsAmt"));
        assertEquals("12.05", twoDigits(sum.getAttribute("ApPayInstrmntAmt"))); // 1000 / 83
        am.getLovAppliedTDS1().executeQuery();
        assertEquals(0, am.getLovAppliedTDS1().getRowCount());
    }

    @Test
    public void validateInstrumentRefusesAChequeThatAnotherBatchUsed() {
        // Cheque 5001 belongs to the approved BP00001 on account 101. For BP00002 on the same
        // account, validateInstrument refuses 5001 and accepts the unused 5002.
        payBatch1WithCheque5001();
        open(101, "BP00002");
        assertEquals("N", am.validateInstrument(101, "5001"));
        assertEquals("Y", am.validateInstrument(101, "5002"));
    }

    @Test
    public void batchPageSearchFiltersByTheSearchRow() {
        payBatch1WithCheque5001();
        open(101, "BP00002");
        // Account 101, today's creation date and status 462 match only the approved BP00001. With
        // the status cleared, a TxnId search finds BP00002. Account 102 matches neither batch.
        run("attr Dual1 CoaId 101", "attr Dual1 UsrCreateDt " + LocalDate.now(), "attr Dual1 StatId 462");
        am.batchPageSearch();
        assertEquals(List.of("BP00001"), values(am.getFinApPayView(), "ApPayId"));

        run("attr Dual1 StatId null", "attr Dual1 TxnId BP00002");
        am.batchPageSearch();
        assertEquals(List.of("BP00002"), values(am.getFinApPayView(), "ApPayId"));

        run("attr Dual1 CoaId 102");
        am.batchPageSearch();
        assertEquals(List.of(), values(am.getFinApPayView(), "ApPayId"));
    }

    @Test
    public void batchResetShowsEveryBatchWithAnEmptySearchRow() {
        openBatch();
        run("attr Dual1 CoaId 102");
        am.batchPageSearch();
        assertEquals(0, am.getFinApPayView().getRowCount());

        // batchReset must clear the search row and show every batch again.
        am.batchReset();
        assertEquals(List.of("BP00001"), values(am.getFinApPayView(), "ApPayId"));
        assertNull(am.getDual1().getCurrentRow().getAttribute("CoaId"));
    }

    @Test
    public void batchrefreshQueriesTheBatchListOfTheCurrentBatchAgain() {
        payBatch1WithCheque5001();
        // The current batch's accessor row set is held so its count can be seen before and after.
        // A second generate leaves it at 1 until batchrefresh re-queries it.
        FinApPayViewVORowImpl batch = (FinApPayViewVORowImpl)am.getFinApPayView().getCurrentRow();
        assertEquals(1, batch.getLovBatchIdVO().getRowCount());
        generate(101);
        assertEquals(1, batch.getLovBatchIdVO().getRowCount());

        am.batchrefresh();
        assertEquals(2, batch.getLovBatchIdVO().getRowCount());
    }

    /** Batch BP00001 from the USD bank account 102 (83 INR a dollar), paying 1000 INR to supplier 201. */
    private void usdBatchPaying1000ToSupplier201() {
        // These are the screen's opening calls, as openBatch makes them, but the batch is
        // generated from account 102 so that the instrument is divided by 83.
        am.setBindForBatchPay();
        am.setValueOfOsDays();
        am.setBudgetAmt();
        am.setDate();
        open(102, "BP00001");
        run("attr ApPayDtl1 ApAmtAdj 1000");
        am.ApPayConfirm();
    }

    /** Batch BP00001 from bank account 101 pays 1000 to supplier 201 with cheque 5001, and is approved. */
    private void payBatch1WithCheque5001() {
        openBatch();
        run("attr ApPayDtl1 ApAmtAdj 1000");
        am.ApPayConfirm();
        // The cheque number must be on the Parameter row before afteWorkFlow("A"), which leaves
        // the batch with status 462.
        run("attr Parameter inst_no 5001");
        am.afteWorkFlow("A");
        assertEquals(462, am.getFinApPayView().getCurrentRow().getAttribute("ApPayStat"));
    }

    /** Generates a batch from that bank account and shows it, as the screen does. */
    private void open(int bankAccount, String payId) {
        // The filters run only after generate and the rebinding, so they find the new batch.
        generate(bankAccount);
        am.setBindForBatchPay();
        am.fileterApPay("CLD1", 1, "HO1", "ORG1", 1, payId);
        am.fileterApPaySum("CLD1", 1, "HO1", "ORG1", 1, payId);
        am.fileterApPayDt("CLD1", 1, "HO1", "ORG1", 1, payId);
    }

    private void generate(int bankAccount) {
        // Generates at the start of today with bands 30/60/90/120.
        Timestamp today = Timestamp.valueOf(LocalDate.now().atStartOfDay());
        am.generate(1, 1, "ORG1", "HO1", "CLD1", 1, today, 30, 60, 90, 120, bankAccount);
    }

    /**
     * Rounds to 2 places so instrument amounts with more places can be compared as text.
     */
    private static String twoDigits(Object amount) {
        return ((Number)amount).round(2).toString();
    }
}
