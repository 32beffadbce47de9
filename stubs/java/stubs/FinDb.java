/*
 * Each function works through the value, count and update helpers on the caller's connection,
 * binding its arguments by position. insBatchDetails ages each outstanding voucher in whole days
 * up to the as-on date and puts it in band 1 to 4 by the limits p1 to p3; a null limit means no
 * limit. For example, a voucher 40 days old with p1 = 30 and p2 = 60 lands in band 2 and is added
 * to both s[0] and s[2] of its account's sums.
 */
package stubs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the Oracle database's FIN and APP packages: the functions and procedures that the
 * batch-payment model calls, as static methods that H2 registers with CREATE ALIAS (see
 * batchpay.sql). H2 passes the calling session's connection first, so all work happens inside the
 * caller's transaction; nothing here commits or rolls back. A refusal is an SQLException with
 * Oracle's message form "ORA-20001: text" and a newline.
 */
public class FinDb {
    static final int STAT_PENDING = 193;
    static final int STAT_FORWARDED = 460;
    static final int STAT_SAVED = 461;
    static final int STAT_PAID = 462;

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    private FinDb() {
    }

    /**
     * FIN.INS_BATCH_DETAILS: creates a batch with one detail row per outstanding voucher up to p4
     * days old (flag "S": only vouchers in the bank account's currency) and one summary row per
     * supplier account; refused while the organisation has a pending or forwarded batch.
     */
    public static void insBatchDetails(Connection c, String cld, Integer sloc, String ho, String org,
                                       Integer inst, Integer bankCoa, Integer usr, String flag,
                                       Timestamp createDate, BigDecimal budget, Integer p1,
                                       Integer p2, Integer p3, Integer p4) throws SQLException {
        if (count(c, "SELECT COUNT(*) FROM FIN.AP_PAY WHERE AP_CLD_ID = ? AND AP_ORG_ID = ?"
                + " AND AP_PAY_STAT IN (?, ?)", cld, org, STAT_PENDING, STAT_FORWARDED) > 0)
            throw refusal("A pending batch exists for this organisation; process it first");
        Integer baseCurr = (Integer) value(c, "SELECT ORG_CURR_ID_BS FROM APP.ORG"
                + " WHERE ORG_CLD_ID = ? AND ORG_ID = ?", cld, org);
        if (baseCurr == null)
            throw refusal("Unknown organisation " + org);
        BigDecimal bankCurrId = fnCoaCurr(c, cld, sloc, ho, bankCoa);
        if (bankCurrId == null)
            throw refusal("Unknown bank account " + bankCoa);
        int bankCurr = bankCurrId.intValue();
        Timestamp asOn = createDate != null ? createDate : now();
        Timestamp now = now();
        long seq = ((Number) value(c, "SELECT NEXT VALUE FOR FIN.AP_PAY_SEQ")).longValue();
        String payId = String.format("BP%05d", seq);
        update(c, "INSERT INTO FIN.AP_PAY (AP_CLD_ID, AP_SLOC_ID, AP_HO_ORG_ID, AP_ORG_ID,"
                + " AP_APPL_INST_ID, AP_PAY_ID, AP_PAY_BNK_COA, AP_PAY_BNK_CURR_ID,"
                + " AP_PAY_ORG_CURR_ID_BS, AP_PAY_FLAG, AP_PAY_BUDGET, AP_PARAM1, AP_PARAM2,"
                + " AP_PARAM3, AP_PARAM4, AP_PAY_AS_ON_DT, AP_PAY_STAT, USR_ID_CREATE,"
                + " USR_ID_CREATE_DT) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                cld, sloc, ho, org, inst, payId, bankCoa, bankCurr, baseCurr, flag, budget,
                p1, p2, p3, p4, asOn, STAT_PENDING, usr, now);

        // Supplier account -> sums of base amounts: [outstanding, band 1, band 2, band 3, band 4].
        Map<Integer, BigDecimal[]> sums = new LinkedHashMap<>();
        int slNo = 0;
        try (PreparedStatement ps = c.prepareStatement("SELECT VOU_ID, VOU_DT, VOU_COA_ID,"
                + " VOU_CURR_ID, VOU_AMT_OS, VOU_CC_RATE FROM FIN.VOU WHERE VOU_CLD_ID = ?"
                + " AND VOU_ORG_ID = ? AND VOU_AMT_OS > 0 ORDER BY VOU_COA_ID, VOU_DT, VOU_ID")) {
            bind(ps, cld, org);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Timestamp vouDt = rs.getTimestamp(2);
                    int coa = rs.getInt(3);
                    int vouCurr = rs.getInt(4);
                    long age = ChronoUnit.DAYS.between(vouDt.toLocalDateTime().toLocalDate(),
                                                       asOn.toLocalDateTime().toLocalDate());
                    if (age < 0 || age > limit(p4) || ("S".equals(flag) && vouCurr != bankCurr))
                        continue;
                    int band = age <= limit(p1) ? 1 : age <= limit(p2) ? 2
                            : age <= limit(p3) ? 3 : 4;
                    BigDecimal amtSp = rs.getBigDecimal(5);
                    BigDecimal ccCurr = rs.getBigDecimal(6) != null ? rs.getBigDecimal(6)
                            : BigDecimal.ONE;
                    BigDecimal amtBs = amtSp.multiply(ccCurr).setScale(4, RoundingMode.HALF_UP);
                    update(c, "INSERT INTO FIN.AP_PAY_DTL (AP_CLD_ID, AP_SLOC_ID, AP_HO_ORG_ID,"
                            + " AP_ORG_ID, AP_APPL_INST_ID, AP_PAY_ID, AP_SL_NO, AP_GL_SL_NO,"
                            + " AP_COA_ID, AP_VOU_ID, AP_VOU_DT, AP_CURR_ID_SP, AP_AMT_SP, AP_CC_CURR,"
                            + " AP_CC_CURR_NEW, AP_CC_CURR_TRX, AP_CURR_ID_BS, AP_CURR_ID_BNK,"
                            + " AP_AMT_BS, AP_AMT_ADJ, AP_AMT_ADJ_BS, AP_AMT_BNK, AP_AMT_ADJ_BS_OLD,"
                            + " AP_AMT_EX_FLU_BS, AP_FLAG, AP_NON_PAY_FLG, AP_OS_TAG_INIT,"
                            + " AP_OS_TAG_CURR, AP_PAY_AS_ON_DT, USR_ID_CREATE, USR_ID_CREATE_DT)"
                            + " VALUES (?,?,?,?,?,?,?,1,?,?,?,?,?,?,?,?,?,?,?,0,0,0,0,0,"
                            + "'N','N','Y',?,?,?,?)",
                            cld, sloc, ho, org, inst, payId, ++slNo, coa, rs.getString(1), vouDt,
                            vouCurr, amtSp, ccCurr, rate(c, cld, ho, baseCurr, vouCurr),
                            rate(c, cld, ho, vouCurr, bankCurr), baseCurr, bankCurr, amtBs, band,
                            asOn, usr, now);
                    BigDecimal[] s = sums.computeIfAbsent(coa,
                            k -> new BigDecimal[] {ZERO, ZERO, ZERO, ZERO, ZERO});
                    s[0] = s[0].add(amtBs);
                    s[band] = s[band].add(amtBs);
                }
            }
        }
        for (Map.Entry<Integer, BigDecimal[]> e : sums.entrySet()) {
            BigDecimal[] s = e.getValue();
            update(c, "INSERT INTO FIN.AP_PAY_SUM (AP_CLD_ID, AP_SLOC_ID, AP_HO_ORG_ID, AP_ORG_ID,"
                    + " AP_APPL_INST_ID, AP_PAY_ID, AP_COA_ID, AP_SUM_AMT_OS, AP_PAY_SUM_AMT1,"
                    + " AP_PAY_SUM_AMT2, AP_PAY_SUM_AMT3, AP_PAY_SUM_AMT4, AP_SUM_AMT_ADJ,"
                    + " AP_PAY_SUM_ADJ1, AP_PAY_SUM_ADJ2, AP_PAY_SUM_ADJ3, AP_PAY_SUM_ADJ4,"
                    + " AP_PAY_SUM_CR_ADJ1, AP_PAY_SUM_CR_ADJ2, AP_PAY_SUM_CR_ADJ3,"
                    + " AP_PAY_SUM_CR_ADJ4, AP_PAY_SUM_EXF_ADJ1, AP_PAY_SUM_EXF_ADJ2,"
                    + " AP_PAY_SUM_EXF_ADJ3, AP_PAY_SUM_EXF_ADJ4,"
                    + " AP_PAY_SUM_INMT_ADJ1, AP_PAY_SUM_INMT_ADJ2, AP_PAY_SUM_INMT_ADJ3,"
                    + " AP_PAY_SUM_INMT_ADJ4, AP_PAY_INSTRMNT_AMT, AP_PAY_TDS_AMT, AP_TDS_RULE_ID,"
                    + " AP_PAY_AS_ON_DT, USR_ID_CREATE, USR_ID_CREATE_DT) VALUES (?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,NULL,?,?,?)",
                    cld, sloc, ho, org, inst, payId, e.getKey(), s[0], s[1], s[2], s[3], s[4],
                    asOn, usr, now);
        }
    }

    /**
     * FIN.FN_BATCH_BUDGET_AMT: the organisation's budget, 0 when it has none, as an Oracle NUMBER
     * comes back: no trailing zeros, no exponent, a fraction kept.
     */
    public static BigDecimal fnBatchBudgetAmt(Connection c, String cld, Integer sloc, String ho,
                                              String org, Integer inst) throws SQLException {
        BigDecimal amt = (BigDecimal) value(c, "SELECT BDG_AMT FROM FIN.BUDGET WHERE BDG_CLD_ID = ?"
                + " AND BDG_ORG_ID = ?", cld, org);
        return new BigDecimal((amt == null ? ZERO : amt).stripTrailingZeros().toPlainString());
    }

    /** FIN.FN_COA_CURR: the account's currency id, null when the account is unknown. */
    public static BigDecimal fnCoaCurr(Connection c, String cld, Integer sloc, String ho, Integer coa)
            throws SQLException {
        Integer curr = (Integer) value(c, "SELECT COA_CURR_ID FROM FIN.COA WHERE COA_CLD_ID = ?"
                + " AND COA_HO_ORG_ID = ? AND COA_ID = ?", cld, ho, coa);
        return curr == null ? null : BigDecimal.valueOf(curr);
    }

    /** FIN.fn_chk_batch_valdty: "Y" when the batch has something to pay, else a refusal. */
    public static String fnChkBatchValdty(Connection c, String cld, Integer sloc, String ho,
                                          String org, Integer inst, String payId) throws SQLException {
        if (count(c, "SELECT COUNT(*) FROM FIN.AP_PAY_SUM WHERE AP_PAY_ID = ?"
                + " AND AP_PAY_INSTRMNT_AMT > 0", payId) == 0)
            throw refusal("Batch has no payment to make");
        return "Y";
    }

    /** FIN.FN_SAVE_BATCH: marks the batch saved; "Y", or "N" when there is no such batch. */
    public static String fnSaveBatch(Connection c, String cld, Integer sloc, String ho, String org,
                                     Integer inst, String payId) throws SQLException {
        return update(c, "UPDATE FIN.AP_PAY SET AP_PAY_STAT = ? WHERE AP_CLD_ID = ? AND AP_ORG_ID = ?"
                + " AND AP_PAY_ID = ?", STAT_SAVED, cld, org, payId) > 0 ? "Y" : "N";
    }

    /**
     * FIN.fn_bp_batch: one payment voucher per unpaid summary row with an instrument amount above
     * 0, the outstanding amount of its account's vouchers lowered by their adjusted amounts, and
     * the batch marked paid; 1, or -1 when there is no such row.
     */
    public static Integer fnBpBatch(Connection c, String cld, Integer sloc, String ho, String org,
                                    Integer inst, String payId, Integer usr, Timestamp date,
                                    Integer instrumentNo) throws SQLException {
        Integer bankCoa = (Integer) value(c, "SELECT AP_PAY_BNK_COA FROM FIN.AP_PAY WHERE AP_PAY_ID = ?",
                                          payId);
        Timestamp pvDt = date != null ? date : now();
        String instNo = instrumentNo == null ? null : instrumentNo.toString();
        int made = 0;
        try (PreparedStatement ps = c.prepareStatement("SELECT AP_COA_ID, AP_PAY_INSTRMNT_AMT"
                + " FROM FIN.AP_PAY_SUM WHERE AP_PAY_ID = ? AND AP_PAY_INSTRMNT_AMT > 0"
                + " AND AP_PAY_VOU_ID IS NULL ORDER BY AP_COA_ID")) {
            bind(ps, payId);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    int coa = rs.getInt(1);
                    long seq = ((Number) value(c, "SELECT NEXT VALUE FOR FIN.PAY_VOU_SEQ")).longValue();
                    String pvId = String.format("PV%05d", seq);
                    update(c, "INSERT INTO FIN.PAY_VOU (PV_ID, PV_CLD_ID, PV_SLOC_ID, PV_HO_ORG_ID,"
                            + " PV_ORG_ID, AP_PAY_ID, AP_COA_ID, PV_BNK_COA, PV_INSTRMNT_NO, PV_AMT,"
                            + " PV_DT, USR_ID_CREATE) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
                            pvId, cld, sloc, ho, org, payId, coa, bankCoa, instNo, rs.getBigDecimal(2),
                            pvDt, usr);
                    update(c, "UPDATE FIN.AP_PAY_SUM SET AP_PAY_VOU_ID = ?, AP_PAY_VOU_DT = ?,"
                            + " AP_PAY_INSTRMNT_NO = ?, USR_ID_MOD = ?, USR_ID_MOD_DT = ?"
                            + " WHERE AP_PAY_ID = ? AND AP_COA_ID = ?",
                            pvId, pvDt, instNo, usr, now(), payId, coa);
                    update(c, "UPDATE FIN.AP_PAY_DTL SET AP_PAY_VOU_ID = ? WHERE AP_PAY_ID = ?"
                            + " AND AP_COA_ID = ?", pvId, payId, coa);
                    update(c, "UPDATE FIN.VOU v SET VOU_AMT_OS = VOU_AMT_OS - (SELECT d.AP_AMT_ADJ"
                            + " FROM FIN.AP_PAY_DTL d WHERE d.AP_PAY_ID = ? AND d.AP_COA_ID = ?"
                            + " AND d.AP_VOU_ID = v.VOU_ID) WHERE VOU_CLD_ID = ? AND VOU_ORG_ID = ?"
                            + " AND VOU_ID IN (SELECT AP_VOU_ID FROM FIN.AP_PAY_DTL WHERE AP_PAY_ID = ?"
                            + " AND AP_COA_ID = ?)", payId, coa, cld, org, payId, coa);
                    made++;
                }
            }
        }
        if (made == 0)
            return -1;
        update(c, "UPDATE FIN.AP_PAY SET AP_PAY_STAT = ? WHERE AP_PAY_ID = ?", STAT_PAID, payId);
        return 1;
    }

    /** FIN.INS_TDS_FOR_BATCH: records the tax of rule tdsId on the amount and returns it. */
    public static BigDecimal insTdsForBatch(Connection c, String cld, Integer sloc, String ho,
                                            String org, Integer inst, String payId, Timestamp vouDt,
                                            Integer slNo, Integer tdsId, BigDecimal amount,
                                            Integer currId, Integer usr, Timestamp vouDt2,
                                            Integer coaId) throws SQLException {
        BigDecimal rate = (BigDecimal) value(c, "SELECT TDS_RATE FROM FIN.TDS_RULE WHERE TDS_RULE_ID = ?",
                                             tdsId);
        if (rate == null)
            throw refusal("Unknown TDS rule " + tdsId);
        BigDecimal base = amount == null ? ZERO : amount;
        BigDecimal tax = base.multiply(rate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        procResetTdsRuleInBatch(c, cld, sloc, ho, org, inst, payId, coaId);
        update(c, "INSERT INTO FIN.AP_PAY_TDS (AP_CLD_ID, AP_SLOC_ID, AP_HO_ORG_ID, AP_ORG_ID,"
                + " AP_APPL_INST_ID, AP_PAY_ID, AP_COA_ID, AP_SL_NO, AP_TDS_RULE_ID, AP_TDS_BASE_AMT,"
                + " AP_TDS_AMT, AP_CURR_ID, AP_VOU_DT, USR_ID_CREATE) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                cld, sloc, ho, org, inst, payId, coaId, slNo, tdsId, base, tax, currId,
                vouDt != null ? vouDt : vouDt2, usr);
        return tax;
    }

    /** FIN.proc_reset_tds_rule_in_batch: removes the TDS record of the batch's supplier account. */
    public static void procResetTdsRuleInBatch(Connection c, String cld, Integer sloc, String ho,
                                               String org, Integer inst, String payId, Integer coa)
            throws SQLException {
        update(c, "DELETE FROM FIN.AP_PAY_TDS WHERE AP_PAY_ID = ? AND AP_COA_ID = ?", payId, coa);
    }

    /**
     * fn_bt_chk_dupli_chq_no: "N" when another batch already used the instrument number on the
     * bank account, else "Y".
     */
    public static String fnBtChkDupliChqNo(Connection c, String cld, Integer sloc, String ho,
                                           String org, Integer inst, String payId, Integer bankCoa,
                                           Integer instrumentType, String number) throws SQLException {
        long used = count(c, "SELECT COUNT(*) FROM FIN.PAY_VOU WHERE PV_CLD_ID = ? AND PV_BNK_COA = ?"
                + " AND PV_INSTRMNT_NO = ? AND (AP_PAY_ID IS NULL OR AP_PAY_ID <> ?)",
                cld, bankCoa, number, payId)
                + count(c, "SELECT COUNT(*) FROM FIN.AP_PAY_SUM s JOIN FIN.AP_PAY p"
                + " ON p.AP_PAY_ID = s.AP_PAY_ID WHERE p.AP_CLD_ID = ? AND p.AP_PAY_BNK_COA = ?"
                + " AND s.AP_PAY_INSTRMNT_NO = ? AND s.AP_PAY_ID <> ?", cld, bankCoa, number, payId);
        return used > 0 ? "N" : "Y";
    }

    /** APP.WF_GET_ID: the workflow id of the document; a refusal when it has none. */
    public static String wfGetId(Connection c, Integer sloc, String cld, String org, Integer docId,
                                 Integer docTypId) throws SQLException {
        String wfId = (String) value(c, "SELECT WF_ID FROM APP.WF WHERE WF_SLOC_ID = ? AND WF_CLD_ID = ?"
                + " AND WF_ORG_ID = ? AND WF_DOC_ID = ? AND WF_DOC_TYP_ID = ?",
                sloc, cld, org, docId, docTypId);
        if (wfId == null)
            throw refusal("No workflow is defined for document " + docId);
        return wfId;
    }

    /** APP.WF_GET_USR_LEVEL: the user's level in the workflow, 0 for a user outside it. */
    public static Integer wfGetUsrLevel(Connection c, Integer sloc, String cld, String org, Integer usr,
                                        String wfId, Integer docId, Integer docTypId) throws SQLException {
        Integer level = (Integer) value(c, "SELECT USR_LEVEL FROM APP.WF_USR WHERE WF_ID = ?"
                + " AND USR_ID = ?", wfId, usr);
        return level == null ? 0 : level;
    }

    /** APP.WF_INS_TXN: records the document as pending at usrTo and levelTo; returns 1. */
    public static Integer wfInsTxn(Connection c, Integer sloc, String cld, String org, Integer docId,
                                   Integer docTypId, String wfId, String txnId, Integer usrFrom,
                                   Integer usrTo, Integer levelFrom, Integer levelTo, String action,
                                   String stat, BigDecimal amount) throws SQLException {
        if (wfId == null)
            throw refusal("Workflow id is required");
        update(c, "INSERT INTO APP.WF_TXN (WF_SLOC_ID, WF_CLD_ID, WF_ORG_ID, WF_DOC_ID, WF_DOC_TYP_ID,"
                + " WF_ID, WF_TXN_ID, USR_ID_FROM, USR_ID_TO, USR_LEVEL_FROM, USR_LEVEL_TO, WF_ACTION,"
                + " WF_STAT, WF_AMT, WF_DT) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                sloc, cld, org, docId, docTypId, wfId, txnId, usrFrom, usrTo, levelFrom, levelTo,
                action, stat, amount, now());
        return 1;
    }

    /** APP.WF_GET_CUR_USR: the user the document is pending at, -1 when it never entered the workflow. */
    public static Integer wfGetCurUsr(Connection c, Integer sloc, String cld, String org, Integer docId,
                                      String txnId, Integer docTypId) throws SQLException {
        Integer usr = (Integer) value(c, "SELECT USR_ID_TO FROM APP.WF_TXN WHERE WF_SLOC_ID = ?"
                + " AND WF_CLD_ID = ? AND WF_ORG_ID = ? AND WF_DOC_ID = ? AND WF_TXN_ID = ?"
                + " AND WF_DOC_TYP_ID = ? ORDER BY WF_TXN_SL_NO DESC FETCH FIRST 1 ROW ONLY",
                sloc, cld, org, docId, txnId, docTypId);
        return usr == null ? -1 : usr;
    }

    /** CC_BUY for the currency pair, 1 for the same currency; a refusal when no rate is set. */
    private static BigDecimal rate(Connection c, String cld, String ho, int vouCurr, int txnCurr)
            throws SQLException {
        if (vouCurr == txnCurr)
            return BigDecimal.ONE;
        BigDecimal rate = (BigDecimal) value(c, "SELECT CC_BUY FROM FIN.CURR_CON_RATE WHERE CC_CLD_ID = ?"
                + " AND CC_HO_ORG_ID = ? AND CC_CURR_ID_VOU = ? AND CC_CURR_ID_TXN = ?",
                cld, ho, vouCurr, txnCurr);
        if (rate == null)
            throw refusal("No conversion rate from currency " + txnCurr + " to " + vouCurr);
        return rate;
    }

    private static int limit(Integer days) {
        return days == null ? Integer.MAX_VALUE : days;
    }

    private static SQLException refusal(String text) {
        // The exception carries only this text: getErrorCode() gives 0 and getSQLState() gives
        // null, whereas an Oracle driver reports error code 20001 for ORA-20001.
        return new SQLException("ORA-20001: " + text + "\n");
    }

    private static Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }

    private static void bind(PreparedStatement ps, Object... args) throws SQLException {
        for (int i = 0; i < args.length; i++)
            ps.setObject(i + 1, args[i]);
    }

    /** The first column of the first row, null when there is none. */
    private static Object value(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            bind(ps, args);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getObject(1) : null;
            }
        }
    }

    private static long count(Connection c, String sql, Object... args) throws SQLException {
        return ((Number) value(c, sql, args)).longValue();
    }

    private static int update(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            bind(ps, args);
            return ps.executeUpdate();
        }
    }
}
