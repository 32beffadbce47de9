/*
 * Checks the calls the screen makes when it opens, each on the module that BatchpayTestCase opens
 * with its page-flow values. The calls cover binding the batch and organisation lists, setting
 * default bands, loading the budget, copying the instrument date, taking the chosen account's
 * currency and deciding whether a new batch may be added. Each test then reads the result from the
 * Dummy row, the Parameter row or the list instances.
 */
package batchpayment.model.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.sql.SQLException;

import batchpayment.model.views.DummyVORowImpl;

import oracle.jbo.Row;
import oracle.jbo.RowSet;

import org.junit.Test;

/** Jobs 1 to 6: what the screen does when it opens. */
public class OpeningScreenTest extends BatchpayTestCase {

    /**
     * The first Dummy row is the one the opening calls fill in.
     */
    private Row dummy() {
        return am.getDummy().first();
    }

    /** Job 1. */
    @Test
    public void setBindForBatchPayListsTheOrganisationsBatches() {
        openBatch();
        assertEquals(1, am.getFinApPayView().getRowCount());
        assertEquals("BP00001", am.getFinApPayView().first().getAttribute("ApPayId"));
        // The organisation list's bind variables take the page-flow values CLD1 and ORG1 set in
        // the base class.
        assertEquals("CLD1", am.getLovOrgId1().getNamedWhereClauseParam("cld_id"));
        assertEquals("ORG1", am.getLovOrgId1().getNamedWhereClauseParam("org_id_bind"));
        // Dummy's bank-account accessor lists both demo accounts, with 101 first.
        RowSet banks = ((DummyVORowImpl)dummy()).getFin_CoaVO1();
        assertEquals(2, banks.getRowCount());
        assertEquals(101, banks.first().getAttribute("CoaId"));

        // With ORG2, which owns no batch, the list is empty and org_id_bind follows, so each
        // setBindForBatchPay call reads the page value afresh.
        run("set GLBL_APP_USR_ORG ORG2");
        am.setBindForBatchPay();
        assertEquals(0, am.getFinApPayView().getRowCount());
        assertEquals("ORG2", am.getLovOrgId1().getNamedWhereClauseParam("org_id_bind"));
    }

    /** Job 2. */
    @Test
    public void setValueOfOsDaysSetsDefaultBandsAndClearsTheChoice() {
        // The three choice fields are filled first so the test can show that setValueOfOsDays
        // clears them as well as setting bands 30/60/90/120.
        run("attr Dummy TransCoaId 102", "attr Dummy CurrId 2", "attr Dummy TransBudget 10");
        am.setValueOfOsDays();
        Row row = dummy();
        assertEquals(30, row.getAttribute("Param1"));
        assertEquals(60, row.getAttribute("Param2"));
        assertEquals(90, row.getAttribute("Param3"));
        assertEquals(120, row.getAttribute("Param4"));
        assertNull(row.getAttribute("TransCoaId"));
        assertNull(row.getAttribute("CurrId"));
        assertNull(row.getAttribute("TransBudget"));
    }

    /** Job 3. */
    @Test
    public void setBudgetAmtPutsTheOrganisationsBudgetOnTheFirstDummyRow() {
        am.setBudgetAmt();
        assertEquals("50000", String.valueOf(dummy().getAttribute("TransBudget")));
    }

    /** Job 3: a budget with a fraction keeps it. */
    @Test
    public void setBudgetAmtKeepsABudgetsFraction() throws SQLException {
        // The update goes through the module's own transaction, so setBudgetAmt reads 1500.5
        // without a commit, and the fraction must survive.
        am.getDBTransaction().createPreparedStatement("UPDATE FIN.BUDGET SET BDG_AMT = 1500.5", 0).executeUpdate();
        am.setBudgetAmt();
        assertEquals("1500.5", String.valueOf(dummy().getAttribute("TransBudget")));
    }

    /** Job 4. */
    @Test
    public void setDateCopiesTheSystemDateToTheInstrumentDate() {
        am.setDate();
        Object sysdate = am.getSystemDate().first().getAttribute("Sysdate");
        assertNotNull(sysdate);
        assertEquals(String.valueOf(sysdate), String.valueOf(am.getParameter().first().getAttribute("inst_dt")));
    }

    /** Job 5. */
    @Test
    public void selectCurrIdTakesTheChosenAccountsCurrency() {
        // Account 102 carries currency 2 and account 101 currency 1, the same pairs the Fin_Coa1
        // list shows.
        run("attr Dummy TransCoaId 102");
        am.selectCurrId();
        assertEquals(2, dummy().getAttribute("CurrId"));
        run("attr Dummy TransCoaId 101");
        am.selectCurrId();
        assertEquals(1, dummy().getAttribute("CurrId"));
    }

    /** Job 6. */
    @Test
    public void addAllowRefusesWhileABatchIsPending() {
        // addAllow gives Y while the organisation has no batch, and N once openBatch has left
        // BP00001 pending.
        am.setBindForBatchPay();
        assertEquals("Y", am.addAllow());
        openBatch();
        assertEquals("N", am.addAllow());
    }
}
