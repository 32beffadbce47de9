/*
 * Checks the module's workflow calls for batch BP00001 in document 13502. Most tests open the
 * batch, place it at a user with sendToWorkflowAt and switch the acting user through run. They
 * then check varifyUser's answers, afteWorkFlow's console messages and the committed status.
 * storedStatus rolls back before reading, so a status counts only once it has been committed.
 */
package batchpayment.model.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import javax.faces.application.FacesMessage;

import oracle.jbo.Row;

import org.junit.Test;

/**
 * Jobs 19 to 24: the batch in the approval workflow of document 13502, where user 1 (Asha Rao) is
 * at level 1, user 2 (Vikram Shah) at level 2 and user 3 outside it. User 1 makes the batch.
 */
public class WorkflowTest extends BatchpayTestCase {

    @Test
    public void callWfFunctionsPutsTheBatchInTheWorkflow() {
        openBatch();
        assertEquals(-1, pendingAt());
        sendToWorkflowAt(1);
        assertEquals(1, pendingAt());

        // MSG.1113 is looked for among all summaries, so messages left by the earlier call do not
        // matter.
        am.callWfFunctions("CLD1", 1, "ORG1", 1, "BP00001", 13503, 0); // a document with no workflow
        assertTrue(shown().contains(bundle("MSG.1113")));
    }

    @Test
    public void aUserWithALevelIsInTheWorkflow() {
        assertEquals("WF13502", am.getWfId("CLD1", 1, "ORG1", 13502, 0));
        assertTrue(am.isInWF());
    }

    @Test
    public void aUserOutsideTheWorkflowIsNotInIt() {
        // User 3 has no level in this workflow.
        run("set GLBL_APP_USR 3");
        assertFalse(am.isInWF());
    }

    @Test
    public void onlyTheUserItIsPendingAtMayEdit() {
        openBatch();
        sendToWorkflowAt(2);
        // varifyUser answers Y when the action is allowed. Otherwise it gives a letter and then a
        // name: P with the user the batch is pending at (before the workflow, the author), and C
        // with the author when someone other than the author tries a delete.
        assertEquals("PVikram Shah", am.varifyUser("E", "BP00001"));
        run("set GLBL_APP_USR 2");
        assertEquals("Y", am.varifyUser("E", "BP00001"));
    }

    @Test
    public void beforeTheWorkflowOnlyTheAuthorMayEditOrDelete() {
        openBatch();
        assertEquals("Y", am.varifyUser("E", "BP00001"));
        run("set GLBL_APP_USR 2");
        assertEquals("PAsha Rao", am.varifyUser("E", "BP00001"));
        assertEquals("CAsha Rao", am.varifyUser("D", "BP00001"));
    }

    @Test
    public void inTheWorkflowOnlyTheAuthorMayDeleteAndOnlyWhenItIsPendingAtThem() {
        openBatch();
        sendToWorkflowAt(2);
        assertEquals("PVikram Shah", am.varifyUser("D", "BP00001"));
        run("set GLBL_APP_USR 2");
        assertEquals("CAsha Rao", am.varifyUser("D", "BP00001"));
        sendToWorkflowAt(1);
        run("set GLBL_APP_USR 1");
        assertEquals("Y", am.varifyUser("D", "BP00001"));
    }

    @Test
    public void forwardingMarksTheBatch460() {
        openBatch();
        sendToWorkflowAt(1);
        am.setApPayId();
        am.afteWorkFlow("F");
        // The list must hold exactly this text, spelling included, so nothing else may have
        // reached the console in this test.
        assertEquals(List.of("Record Forwared Succesfully"), shown());
        assertEquals(460, storedStatus());
    }

    @Test
    public void approvingSavesTheBatchAndMakesItsVouchers() {
        openBatch();
        // Two detail rows get an adjustment of 1000 each, and inst_no 5001 must reach the paid
        // summary row.
        run("attr ApPayDtl1 ApAmtAdj 1000", "row ApPayDtl1 1", "attr ApPayDtl1 ApAmtAdj 1000", "attr Parameter inst_no 5001");
        // Approving without first giving amounts and confirming stops instead, as
        // approvingABatchWithNothingToPayStopsWithTheDatabasesReason shows.
        am.ApPayConfirm();
        am.afteWorkFlow("A");

        assertTrue(shown().contains(bundle("MSG.1114")));
        assertEquals(462, am.getFinApPayView().getCurrentRow().getAttribute("ApPayStat"));
        Row paid = rowWhere(am.getApPaySum1(), "ApCoaId", 201);
        assertNotNull(paid.getAttribute("ApPayVouId"));
        assertEquals("5001", paid.getAttribute("ApPayInstrmntNo"));

        // The next batch owes what was left: PI00002's 1500; PI00001, paid in full, drops out.
        assertEquals("BP00002", openBatch());
        assertEquals("1500", amt(rowWhere(am.getApPaySum1(), "ApCoaId", 201).getAttribute("ApSumAmtOs")));
    }

    /** Forwarding when there is no batch to mark fails, and says so. */
    @Test
    public void forwardingWithoutABatchShowsAnError() {
        am.afteWorkFlow("F");
        assertEquals(List.of("Error in forwarding the Record"), shown());
    }

    @Test
    public void approvingABatchWithNothingToPayStopsWithTheDatabasesReason() {
        openBatch();
        am.afteWorkFlow("A");

        // get() fails the test when no Stop message was added.
        FacesMessage stop = console.getMessageList().stream()
            .filter(message -> message.getSummary().equals("Stop")).findFirst().get();
        assertEquals(" Batch has no payment to make", stop.getDetail());
        assertEquals("ORA-01403: no data found", am.getSqlMessage("ORA-01403: no data found"));
        // As these two checks show, text without a JBO-29000 wrapper comes back whole, while
        // wrapped text yields only what follows the ORA-01403: code, leading space included.
        assertEquals(" no data found", am.getSqlMessage("JBO-29000:\nmsg=ORA-01403: no data found"));
        // 193 is the opened batch's committed status, so the failed approval committed no change.
        assertEquals(193, storedStatus());
        assertNull(rowWhere(am.getApPaySum1(), "ApCoaId", 201).getAttribute("ApPayVouId"));
    }

    @Test
    public void rejectingOrRevertingOnlySaysSo() {
        openBatch();
        am.afteWorkFlow("R");
        am.afteWorkFlow("V");
        // Rejecting and reverting each add one message, in call order, and change no stored
        // status.
        assertEquals(List.of("Record Rejected Succesfully", "Record Reverted Succesfully"), shown());
        assertEquals(193, storedStatus());
    }

    @Test
    public void anUnknownWorkflowAnswerDoesNothing() {
        openBatch();
        am.afteWorkFlow("X");
        assertEquals(List.of(), shown());
        assertEquals(193, storedStatus());
    }

    @Test
    public void aNewBatchMayBeAddedOnlyOnceTheLastIsSavedOrPaid() {
        openBatch();
        // addAllow stays N while the batch is open or forwarded, and turns Y once it is approved.
        assertEquals("N", am.addAllow());
        sendToWorkflowAt(1);
        am.setApPayId();
        am.afteWorkFlow("F");
        assertEquals("N", am.addAllow());

        run("attr ApPayDtl1 ApAmtAdj 1000");
        am.ApPayConfirm();
        am.afteWorkFlow("A");
        assertEquals("Y", am.addAllow());
    }

    private void sendToWorkflowAt(int user) {
        am.callWfFunctions("CLD1", 1, "ORG1", user, "BP00001", 13502, 0);
    }

    private int pendingAt() {
        return am.getDocUsrFromWF("CLD1", 1, "ORG1", "BP00001", 13502, 0);
    }

    /** The batch's status as the database holds it. */
    private int storedStatus() {
        // Rollback drops uncommitted changes, and the module's DBTransaction resets each fetched
        // entity row to its database values, so only committed statuses are read.
        am.getDBTransaction().rollback();
        am.setBindForBatchPay();
        return (Integer)rowWhere(am.getFinApPayView(), "ApPayId", "BP00001").getAttribute("ApPayStat");
    }

    private List<String> shown() {
        return console.getMessageList().stream().map(FacesMessage::getSummary).collect(Collectors.toList());
    }

    private static String bundle(String key) {
        return ResourceBundle.getBundle("batchpayment.view.bundle.Resource").getString(key);
    }
}
