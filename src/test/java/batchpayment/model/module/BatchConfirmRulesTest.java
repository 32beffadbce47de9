package batchpayment.model.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import batchpayment.model.views.ApPaySumVORowImpl;

import java.time.LocalDate;

import oracle.jbo.Row;

import org.junit.Test;

/** ApPayConfirm's band slots, totals and TDS reset; the summary row's bands and TranDisb; searchCOA. */
public class BatchConfirmRulesTest extends BatchpayTestCase {

    private static String amt(Row row, String attribute) {
        return amt(row.getAttribute(attribute));
    }

    /** Opens a batch as openBatch() does, but from the given bank account with the given bands. */
    private void openBatch(int bank, String bands) {
        am.setBindForBatchPay();
        am.setValueOfOsDays();
        am.setBudgetAmt();
        run("call generate 1 1 ORG1 HO1 CLD1 1 " + LocalDate.now() + " " + bands + " " + bank, "call setBindForBatchPay");
        for (String filter : new String[] {"fileterApPay", "fileterApPaySum", "fileterApPayDt"}) {
            run("call " + filter + " CLD1 1 HO1 ORG1 1 BP00001");
        }
    }

    private void confirm(int band) {
        run("set BatchPaymentBean.billDetails " + band);
        am.ApPayConfirm();
    }

    private Row account(int coa) {
        return rowWhere(am.getApPaySum1(), "ApCoaId", coa);
    }

    /** Band 3 puts account 202's sums in slot 3 and nowhere else. */
    @Test
    public void bandThreeFillsSlotThreeOnly() {
        openBatch();
        run("row ApPaySum1 1", "row ApPayDtl1 1", "attr ApPayDtl1 ApAmtAdj 4000"); // PI00003, 75 days
        confirm(3);
        Row sum = account(202);
        assertEquals("4000", amt(sum, "ApPaySumAdj3"));
        assertEquals("4000", amt(sum, "ApPaySumCrAdj3"));
        assertEquals("4000", amt(sum, "ApPaySumInmtAdj3"));
        assertEquals("0", amt(sum, "ApPaySumAdj1"));
        assertEquals("0", amt(sum, "ApPaySumAdj4"));
        assertEquals("4000", amt(sum, "ApSumAmtAdj"));
        assertEquals("4000", amt(sum, "ApPayInstrmntAmt"));
    }

    /** A band outside 1 to 4 leaves the slots as the last confirm left them. */
    @Test
    public void bandOutsideOneToFourLeavesSlotsAlone() {
        openBatch();
        run("attr ApPayDtl1 ApAmtAdj 1000");
        confirm(1);
        run("attr ApPayDtl1 ApAmtAdj 700");
        confirm(5);
        Row sum = account(201);
        assertEquals("1000", amt(sum, "ApPaySumAdj1"));
        assertEquals("0", amt(sum, "ApPaySumAdj2"));
        assertEquals("1000", amt(sum, "ApSumAmtAdj"));
    }

    /**
     * From the USD bank, 500 confirmed in band 2 and then 1500 of the account in band 1: the total
     * is the sum of the slots, and the instrument is the total over the rate 83, rounded to 2 places.
     */
    @Test
    public void totalAddsTheSlotsAndInstrumentIsTotalOverRate() {
        openBatch(102, "30 60 90 120");
        run("attr ApPayDtl1 ApAmtAdj 500");
        confirm(2);
        run("row ApPayDtl1 1", "attr ApPayDtl1 ApAmtAdj 1000");
        confirm(1);
        Row sum = account(201);
        assertEquals("500", amt(sum, "ApPaySumAdj2"));
        assertEquals("1500", amt(sum, "ApPaySumAdj1"));
        assertEquals("2000", amt(sum, "ApSumAmtAdj"));
        assertEquals("24.1", amt(sum, "ApPayInstrmntAmt"));
    }

    /** Of two accounts with TDS, only the one whose band 2 slot changes has its TDS reset. */
    @Test
    public void tdsIsResetOnlyWhereTheBandsSlotChanged() {
        openBatch();
        run("attr ApPayDtl1 ApAmtAdj 1000", "row ApPaySum1 1", "attr ApPayDtl1 ApAmtAdj 500");
        confirm(2);
        run("attr ApPaySum1 ApTdsRuleId 1", "call applyTDS", "row ApPaySum1 1", "attr ApPaySum1 ApTdsRuleId 1", "call applyTDS");
        run("row ApPaySum1 1", "attr ApPayDtl1 ApAmtAdj 700");
        confirm(2);

        Row changed = account(202);
        assertNull(changed.getAttribute("ApTdsRuleId"));
        assertEquals("0", amt(changed, "ApPayTdsAmt"));
        assertEquals("700", amt(changed, "ApPayInstrmntAmt"));
        Row unchanged = account(201);
        assertEquals(1, unchanged.getAttribute("ApTdsRuleId"));
        assertEquals("20", amt(unchanged, "ApPayTdsAmt"));
        assertEquals("980", amt(unchanged, "ApPayInstrmntAmt"));
    }

    /** getDays follows ApPay1's bands, and is {null, null} outside 1 to 4. */
    @Test
    public void getDaysGivesTheBandsBounds() {
        openBatch(101, "15 45 75 105");
        ApPaySumVORowImpl row = (ApPaySumVORowImpl)am.getApPaySum1().first();
        Integer[][] bounds = {{0, 15}, {15, 45}, {45, 75}, {75, 105}};
        for (int band = 1; band <= 4; band++) {
            run("set BatchPaymentBean.billDetails " + band);
            assertArrayEquals("band " + band, bounds[band - 1], row.getDays());
        }
        run("set BatchPaymentBean.billDetails 5");
        assertArrayEquals(new Integer[] {null, null}, row.getDays());
    }

    /** TranDisb is the adjusted total with its fraction dropped, and null while there is none. */
    @Test
    public void tranDisbDropsTheFraction() {
        openBatch();
        run("attr ApPayDtl1 ApAmtAdj 1234.75");
        confirm(1);
        Row sum = account(201);
        assertEquals("1234.75", amt(sum, "ApSumAmtAdj"));
        assertEquals(1234, sum.getAttribute("TranDisb"));
        run("attr ApPaySum1 ApSumAmtAdj null");
        assertNull(am.getApPaySum1().getCurrentRow().getAttribute("TranDisb"));
    }

    /** searchCOA "true" with no account chosen shows every account again. */
    @Test
    public void searchCOAWithoutAnAccountShowsAll() {
        openBatch();
        run("attr SearchCOADual1 Coa 202");
        am.searchCOA("true");
        assertEquals(1, am.getApPaySum1().getRowCount());
        run("attr SearchCOADual1 Coa null");
        am.searchCOA("true");
        assertEquals(3, am.getApPaySum1().getRowCount());
    }
}
