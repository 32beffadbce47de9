package batchpayment.model.module;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;

import org.junit.Before;

import stubs.BatchpayConsole;

/**
 * Opens the module as Configuration creates it, with the console's FacesContext, on a fresh copy
 * of the demo database, and sets the page-flow values the screen sets.
 */
public abstract class BatchpayTestCase {
    protected BatchpayConsole console;
    protected BatchpayAMImpl am;

    @Before
    public void openModule() {
        console = new BatchpayConsole();
        am = (BatchpayAMImpl)console.getModule();
        run("set GLBL_APP_CLD_ID CLD1", "set GLBL_APP_SERV_LOC 1", "set GLBL_HO_ORG_ID HO1", "set GLBL_APP_USR_ORG ORG1",
            "set GLBL_APP_USR 1", "set GLBL_AMT_DIGIT 2", "set BatchPaymentBean.billDetails 1");
    }

    /** Runs console lines, as a user types them, and returns what the last one printed. */
    protected String run(String... lines) {
        String out = "";
        for (String line : lines) {
            out = console.run(line);
        }
        return out;
    }

    /**
     * Opens the screen, generates a batch as on today of every currency from bank account 101 with bands
     * 30/60/90/120, and shows it in FinApPayView, ApPay1, ApPaySum1 and ApPayDtl1.
     */
    protected String openBatch() {
        am.setBindForBatchPay();
        am.setValueOfOsDays();
        am.setBudgetAmt();
        am.setDate();
        am.generate(1, 1, "ORG1", "HO1", "CLD1", 1, Timestamp.valueOf(LocalDate.now().atStartOfDay()), 30, 60, 90, 120, 101);
        am.setBindForBatchPay();
        String payId = (String)am.getFinApPayView().getCurrentRow().getAttribute("ApPayId");
        am.fileterApPay("CLD1", 1, "HO1", "ORG1", 1, payId);
        am.fileterApPaySum("CLD1", 1, "HO1", "ORG1", 1, payId);
        am.fileterApPayDt("CLD1", 1, "HO1", "ORG1", 1, payId);
        return payId;
    }

    /** The row of that instance whose attribute has that value (compared as text). */
    protected static Row rowWhere(ViewObject viewObject, String attribute, Object value) {
        RowSetIterator rows = viewObject.createRowSetIterator(null);
        while (rows.hasNext()) {
            Row row = rows.next();
            if (String.valueOf(row.getAttribute(attribute)).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** Each row's values of those attributes, joined by spaces. */
    protected static List<String> values(RowSet rowSet, String... attributes) {
        List<String> values = new ArrayList<>();
        RowSetIterator rows = rowSet.createRowSetIterator(null);
        while (rows.hasNext()) {
            Row row = rows.next();
            List<String> line = new ArrayList<>();
            for (String attribute : attributes) {
                line.add(String.valueOf(row.getAttribute(attribute)));
            }
            values.add(String.join(" ", line));
        }
        return values;
    }

    /** An amount as text without trailing zeros, as the screen shows it. */
    protected static String amt(Object value) {
        return value == null ? null : new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
    }

    protected String messages() {
        StringBuilder text = new StringBuilder();
        for (FacesMessage message : console.getMessageList()) {
            text.append(message.getSummary()).append(' ').append(message.getDetail()).append('\n');
        }
        return text.toString();
    }
}
