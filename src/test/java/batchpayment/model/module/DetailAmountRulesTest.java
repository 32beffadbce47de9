package batchpayment.model.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.SQLException;

import oracle.jbo.Row;

import org.junit.Test;

/** The derivation in ApPayDtlVORowImpl.setApAmtAdj, as an edit of the ApAmtAdj field runs it. */
public class DetailAmountRulesTest extends BatchpayTestCase {

    /** Sets ApAmtAdj on the first detail row of summary row n and returns that row. */
    private Row edit(int summaryRow, String amount) {
        run("row ApPaySum1 " + summaryRow, "attr ApPayDtl1 ApAmtAdj " + amount);
        return am.getApPayDtl1().getCurrentRow();
    }

    private static void assertAmounts(Row row, String adjBs, String bank, String adjBsOld, String exFlu) {
        assertEquals("ApAmtAdjBs", adjBs, amt(row.getAttribute("ApAmtAdjBs")));
        assertEquals("ApAmtBnk", bank, amt(row.getAttribute("ApAmtBnk")));
        assertEquals("ApAmtAdjBsOld", adjBsOld, amt(row.getAttribute("ApAmtAdjBsOld")));
        assertEquals("ApAmtExFluBs", exFlu, amt(row.getAttribute("ApAmtExFluBs")));
    }

    /**
     * An INR voucher paid from the INR bank: rate 1, every amount rounded half up to
     * GLBL_AMT_DIGIT places; the fluctuation is the rounded new-rate amount less the rounded
     * old-rate amount.
     */
    @Test
    public void sameCurrencyRowUsesRateOneAndRoundsToAmtDigit() {
        run("set GLBL_AMT_DIGIT 1");
        openBatch();
        Row row = edit(0, "12.25");
        assertEquals("PI00002", row.getAttribute("ApVouId"));
        assertEquals("1", amt(row.getAttribute("TransCurIdRate")));
        assertEquals("Y", row.getAttribute("ApFlag"));
        assertAmounts(row, "12.3", "12.3", "12.3", "0");
    }

    /** A negative amount on the USD voucher: flag N, and the fluctuation kept as a magnitude. */
    @Test
    public void negativeAmountIsFlaggedNAndFluctuationKeptAsMagnitude() {
        openBatch();
        Row row = edit(2, "-100");
        assertEquals("N", row.getAttribute("ApFlag"));
        assertAmounts(row, "-8300", "-8300", "-8200", "100");
    }

    /**
     * A row whose stored adjusted amount is still empty derives the amounts all the same; a row
     * without its currencies has no rate yet.
     */
    @Test
    public void emptyStoredAmountStillDerivesAndMissingCurrencyGivesNoRate() throws SQLException {
        openBatch();
        am.getDBTransaction().createPreparedStatement("UPDATE FIN.AP_PAY_DTL SET AP_AMT_ADJ = NULL", 0).executeUpdate();
        am.getApPayDtl1().executeQuery();
        Row row = edit(2, "100");
        assertEquals("Y", row.getAttribute("ApFlag"));
        assertAmounts(row, "8300", "8300", "8200", "100");

        run("row ApPaySum1 0", "attr ApPayDtl1 ApCurrIdBnk null");
        assertNull(am.getApPayDtl1().getCurrentRow().getAttribute("TransCurIdRate"));
    }

    /** Clearing the field stores 0 and derives every amount from 0. */
    @Test
    public void nullAmountIsStoredAsZero() {
        openBatch();
        edit(2, "100");
        Row row = edit(2, "null");
        assertEquals("0", amt(row.getAttribute("ApAmtAdj")));
        assertEquals("N", row.getAttribute("ApFlag"));
        assertAmounts(row, "0", "0", "0", "0");
    }
}
