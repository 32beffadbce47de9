/*
 * Backs a batch payment screen as an ADF application module. It looks up view object and view link
 * instances by name, filters them by setting named where-clause bind variables and re-running
 * their queries, and edits payment summary rows. Database work goes through two helpers that wrap
 * a call in an anonymous PL/SQL block, one for procedures and one for functions, and commits use
 * the module's shared transaction. Session values such as cloud, location, head office,
 * organisation and user are read from pageFlowScope EL expressions on each call. Workflow helpers
 * find a user's level and edit or delete rights. afteWorkFlow then acts on a workflow return code,
 * using the id that setApPayId stored earlier.
 */
package batchpayment.model.module;

import batchpayment.model.module.common.BatchpayAM;
import batchpayment.model.views.ApPayDtlVOImpl;
import batchpayment.model.views.ApPaySumVOImpl;
import batchpayment.model.views.ApPaySumVORowImpl;
import batchpayment.model.views.ApPayVOImpl;
import batchpayment.model.views.AppUserVOImpl;
import batchpayment.model.views.CurrConRateVOImpl;
import batchpayment.model.views.CurrConRateVORowImpl;
import batchpayment.model.views.DualVORowImpl;
import batchpayment.model.views.DummyVORowImpl;
import batchpayment.model.views.FinApPayViewVOImpl;
import batchpayment.model.views.FinApPayViewVORowImpl;
import batchpayment.model.views.ParameterVORowImpl;
import batchpayment.model.views.SystemDateVORowImpl;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.adf.model.BindingContext;
import oracle.binding.BindingContainer;
import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;

public class BatchpayAMImpl extends ApplicationModuleImpl implements BatchpayAM 
{
    public BatchpayAMImpl() 
    {
    }

    /**
     * Written by generate from the current Dummy row's CurrId. It is instance state of the module
     * rather than a local, so its value persists between calls, and it keeps an earlier value when
     * generate finds no current row.
     */
    Integer currId=null;

    /**
     * Each getter here casts findViewObject's or findViewLink's result for a named instance, so
     * the string must match the instance name in the module definition.
     */
    public FinApPayViewVOImpl getFinApPayView() {
        return (FinApPayViewVOImpl) findViewObject("FinApPayView");
    }

    /**
     * Dummy rows hold working values such as CurrId, TransCoaId, TransBudget and Param1 to Param4,
     * which generate, setValueOfOsDays, setBudgetAmt and selectCurrId read and write.
     */
    public ViewObjectImpl getDummy() {
        return (ViewObjectImpl) findViewObject("Dummy");
    }

    /**
     * Runs stmt inside "begin ... ; end;" on the module's transaction connection, binding bindVars
     * by position. A null array runs the call with no binds. A SQLException is rethrown as
     * JboException, so callers see one exception type. The statement is closed in finally whether
     * or not the call succeeded, and a failure during close is ignored. No commit is made here;
     * callers commit when they need one.
     */
    public void callStoredProcedure(String stmt, Object[] bindVars) {
        PreparedStatement st = null;
        try {
            st =
                    getDBTransaction().createPreparedStatement("begin " + stmt + "; end;",
                                                               0);
            if (bindVars != null) {
                for (int z = 0; z < bindVars.length; z++) {
                    // JDBC parameters are 1-based, so element 0 fills the first '?' in stmt.
                    st.setObject(z + 1, bindVars[z]);
                }
            }
            st.executeUpdate();
        } catch (SQLException e) {
            throw new JboException(e);
        } finally {
            if (st != null) {
                try {
                    st.close();
                } catch (SQLException e) {
                }
            }
        }
    }

    /**
     * Reads options from the current Dummy row and passes them, with the arguments, to
     * FIN.INS_BATCH_DETAILS. It then commits and refreshes the LovBatchIdVO1 accessor on Dual1, so
     * the list includes what the procedure wrote. The array order must match the procedure's
     * parameters: cldId, SlocID, hoOrgId, OrgID, InstID, CoaId, UserID, flag, CreateDate, amt,
     * then param1 to param4.
     */
    public void generate(Integer SlocID, Integer InstID, String OrgID,
                         String hoOrgId, String cldId, Integer UserID,
                         Timestamp CreateDate, Integer param1, Integer param2,
                         Integer param3, Integer param4, Integer CoaId) 
    {
        System.out.println("\n----------OrgId Is: "+OrgID+"--------\n");
        ViewObjectImpl dummy = getDummy();
        Row currentRow = dummy.getCurrentRow();
        // flag defaults to "A" and becomes "S" only when specific_curr is "Y" in any letter case.
        // amt defaults to zero when there is no current row or TransBudget is null, so the
        // procedure never receives a null amount.
        String flag = "A";
        oracle.jbo.domain.Number amt = new oracle.jbo.domain.Number(0);

        if (currentRow != null) {
            currId = (Integer) currentRow.getAttribute("CurrId");
            if (currentRow.getAttribute("specific_curr") != null) {
                String str =
                    currentRow.getAttribute("specific_curr").toString();
                if (str.equalsIgnoreCase("Y"))
                    flag = "S";
            }
            if (currentRow.getAttribute("TransBudget") != null) {
                amt = (oracle.jbo.domain.Number)currentRow.getAttribute("TransBudget");
            }
        }
        System.out.println("Value  of flag " + flag);
        System.out.println("Parameter For INS is " + cldId + "," + SlocID +
                           "," + hoOrgId + "," + OrgID + "," + InstID + "," +
                           CoaId + "," + UserID + "," + flag + "," +
                           CreateDate + "," + amt + "," + param1 + "," +
                           param2 + "," + param3 + "," + param4);
        try {
            callStoredProcedure("FIN.INS_BATCH_DETAILS(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                new Object[] { cldId, SlocID, hoOrgId, OrgID,
                                               InstID, CoaId, UserID, flag,
                                               CreateDate, amt, param1, param2,
                                               param3, param4 });
            // The commit runs only when the procedure call returned normally; a failure in either
            // the call or the commit lands in the catch below.
            getDBTransaction().commit();
        } catch (Exception e) {
            // Every exception is reported with the same pending-records message, and the method
            // returns before the list of values is refreshed.
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
                                                                                "Records Exist",
                                                                                "There are pendind records in Temporaray Voucher Please process them first"));

            e.printStackTrace();
            return;
        }
       
        // Re-executing the LovBatchIdVO1 accessor on the current Dual1 row makes its rows reflect
        // the insert just committed; this is skipped when Dual1 has no current row.
        ViewObjectImpl dual1 = getDual1();
        if(dual1.getCurrentRow()!=null){
            DualVORowImpl dualRow=(DualVORowImpl)dual1.getCurrentRow();
            dualRow.getLovBatchIdVO1().executeQuery();
        }
    }

    /**
     * Does the same refresh as the end of generate, but for the LovBatchIdVO accessor of the
     * current FinApPayView row; nothing happens when there is no current row.
     */
    public void batchrefresh() {
        FinApPayViewVOImpl apPayView = getFinApPayView();
        if (apPayView.getCurrentRow() != null) {
            FinApPayViewVORowImpl impl = (FinApPayViewVORowImpl)apPayView.getCurrentRow();
            impl.getLovBatchIdVO().executeQuery();
        }
    }

    /**
     * @return the definition object for the ApPay1 ViewObject.
     */
    public ApPayVOImpl getApPay1() {
        return (ApPayVOImpl) findViewObject("ApPay1");
    }

    /**
     * @return the definition object for the ApPayViewToApPayVL1 ViewLink.
     */
    public ViewLinkImpl getApPayViewToApPayVL1() {
        return (ViewLinkImpl) findViewLink("ApPayViewToApPayVL1");
    }

    /**
     * @return the definition object for the ApPaySum1 ViewObject.
     */
    public ApPaySumVOImpl getApPaySum1() {
        return (ApPaySumVOImpl) findViewObject("ApPaySum1");
    }

    /**
     * @return the definition object for the ApPayToApPaySumVL1 ViewLink.
     */
    public ViewLinkImpl getApPayToApPaySumVL1() {
        return (ViewLinkImpl) findViewLink("ApPayToApPaySumVL1");
    }

    /**
     * @return the definition object for the ApPayDtl1 ViewObject.
     */
    public ApPayDtlVOImpl getApPayDtl1() {
        return (ApPayDtlVOImpl) findViewObject("ApPayDtl1");
    }

    /**
     * @return the definition object for the ApPaySumToApPayDtlVL1 ViewLink.
     */
    public ViewLinkImpl getApPaySumToApPayDtlVL1() {
        return (ViewLinkImpl) findViewLink("ApPaySumToApPayDtlVL1");
    }

    /**
     * Container's getter for SystemDate.
     * @return SystemDate
     */
    public ViewObjectImpl getSystemDate() {
        return (ViewObjectImpl) findViewObject("SystemDate");
    }

    /**
     * Container's getter for Parameter.
     * @return Parameter
     */
    public ViewObjectImpl getParameter() {
        return (ViewObjectImpl) findViewObject("Parameter");
    }

    /**
     * Container's getter for LovBatchId.
     * @return LovBatchId
     */
    public ViewObjectImpl getLovBatchId() {
        return (ViewObjectImpl) findViewObject("LovBatchId");
    }

    /**
     * Container's getter for Dual1.
     * @return Dual1
     */
    public ViewObjectImpl getDual1() {
        // The current Dual1 row carries the search criteria that batchPageSearch reads and owns
        // the LovBatchIdVO1 accessor that generate refreshes.
        return (ViewObjectImpl) findViewObject("Dual1");
    }

    /**
     * Copies five criteria from the current Dual1 row into FinApPayView's named bind variables and
     * re-runs its query. The Dual1 current row must exist, or getAttribute throws before any bind
     * is set. stat_bind is always cleared here, so a status filter set under that name elsewhere
     * does not carry into this search.
     */
    public void batchPageSearch() {
        ViewObjectImpl dual1 = getDual1();
        Row currentRow = dual1.getCurrentRow();

        Object coaId = currentRow.getAttribute("CoaId");
        Object payId = currentRow.getAttribute("TxnId");
        Object orgId = currentRow.getAttribute("OrgId");
        Object date = currentRow.getAttribute("UsrCreateDt");
        Object statusId = currentRow.getAttribute("StatId");

        FinApPayViewVOImpl apPayView = getFinApPayView();
        if(apPayView!=null){
            Row row=apPayView.getCurrentRow();
            if(row!=null){
                System.out.println("Value of the date is: "+ row.getAttribute("UsrIdCreateDt"));
              }
           }
        apPayView.setNamedWhereClauseParam("BankCOABind", coaId);
        apPayView.setNamedWhereClauseParam("BindBatchId", payId);
        apPayView.setNamedWhereClauseParam("BindOrgId", orgId);
        apPayView.setNamedWhereClauseParam("BindCreateDate", date);
        apPayView.setNamedWhereClauseParam("BindStat",statusId);
        apPayView.setNamedWhereClauseParam("stat_bind",null);
        apPayView.executeQuery();
    }

    /**
     * Clears every bind that batchPageSearch sets, re-runs FinApPayView unfiltered, then
     * re-executes Dual1 so its row is fetched afresh.
     */
    public void batchReset() {
        FinApPayViewVOImpl apPayView = getFinApPayView();
        apPayView.setNamedWhereClauseParam("BankCOABind", null);
        apPayView.setNamedWhereClauseParam("BindBatchId", null);
        apPayView.setNamedWhereClauseParam("BindOrgId", null);
        apPayView.setNamedWhereClauseParam("BindCreateDate", null);
        apPayView.setNamedWhereClauseParam("BindStat", null);
        apPayView.setNamedWhereClauseParam("stat_bind", null);
        apPayView.executeQuery();
        getDual1().executeQuery();
    }

    /**
     * Container's getter for Fin_Coa1.
     * @return Fin_Coa1
     */
    public ViewObjectImpl getFin_Coa1() {
        return (ViewObjectImpl) findViewObject("Fin_Coa1");
    }

    /**
     * Scopes FinApPayView to the session's cloud, server location, head office and organisation,
     * with institution id 1. It then clears the batch id filter and re-runs the query. Each
     * getCurrent* call re-resolves its EL expression, so the values are whatever pageFlowScope
     * holds at call time.
     */
    public void setBindForBatchPay() {
        Integer inst_id=1;
        FinApPayViewVOImpl apPayView = getFinApPayView();
        apPayView.setNamedWhereClauseParam("AP_CLD_ID_BIND",getCurrentCld());
        apPayView.setNamedWhereClauseParam("AP_SLOC_ID_BIND",getCurrentServerLoc());
        apPayView.setNamedWhereClauseParam("AP_HO_ORG_ID_BIND",getCurrentHO());
        apPayView.setNamedWhereClauseParam("AP_ORG_ID_BIND",getCurrentOrg());
        apPayView.setNamedWhereClauseParam("AP_INST_ID_BIND",inst_id);
        // Clears the batch id bind through the view object's typed setter before the query below,
        // so a batch chosen earlier does not narrow the result.
        getFinApPayView().setBindBatchId(null);
        apPayView.executeQuery();
        if(getCurrentCld()!=null && getCurrentOrg()!=null){
            ViewObjectImpl lovOrgId = getLovOrgId1();
            lovOrgId.setNamedWhereClauseParam("cld_id",getCurrentCld());
            lovOrgId.setNamedWhereClauseParam("org_id_bind",getCurrentOrg());
        }
        // getDummy().first() must return a row; the Fin_CoaVO1 accessor on it is re-executed so
        // its rows match the new session binds.
        DummyVORowImpl dummyRow=(DummyVORowImpl)getDummy().first();
        dummyRow.getFin_CoaVO1().executeQuery();
    }
    
    /**
     * Evaluates an EL expression such as "#{pageFlowScope.GLBL_APP_USR}" against the current
     * FacesContext and returns its string form. It needs an active JSF request. A null value makes
     * toString throw, so callers get an exception rather than null; resolvElDCMsg is the same
     * lookup without toString.
     */
    public String resolvEl(String data) {
                    FacesContext fc = FacesContext.getCurrentInstance();
                    Application app = fc.getApplication();
                    ExpressionFactory elFactory = app.getExpressionFactory();
                    ELContext elContext = fc.getELContext();
                    ValueExpression valueExp =
                        elFactory.createValueExpression(elContext, data,
                                                        Object.class);
                    return valueExp.getValue(elContext).toString();
                }
    
    /**
     * Sets the six key binds on ApPay1 and re-runs it. The two methods below repeat this for
     * ApPaySum1 and ApPayDtl1, but their bind names differ in letter case, so each method must
     * keep its own view object's exact names.
     */
    public void fileterApPay(String cld_id, Integer sloc_id, String ho_org_id,
                             String org_id, Integer inst_id, String pay_id) {

        ApPayVOImpl apPay1 = getApPay1();
        apPay1.setNamedWhereClauseParam("CLD_ID_BIND", cld_id);
        apPay1.setNamedWhereClauseParam("Sloc_id_bind", sloc_id);
        apPay1.setNamedWhereClauseParam("Ho_Org_Id_Bind", ho_org_id);
        apPay1.setNamedWhereClauseParam("org_Id_Bind", org_id);
        apPay1.setNamedWhereClauseParam("Inst_Id_Bind", inst_id);
        apPay1.setNamedWhereClauseParam("Pay_id_Bind", pay_id);
        apPay1.executeQuery();
    }

    public void fileterApPaySum(String cld_id, Integer sloc_id,
                                String ho_org_id, String org_id,
                                Integer inst_id, String pay_id) {
        
        ApPaySumVOImpl apPaySum1 = getApPaySum1();
        apPaySum1.setNamedWhereClauseParam("CLD_ID_BIND", cld_id);
        apPaySum1.setNamedWhereClauseParam("SLOC_ID_BIND", sloc_id);
        apPaySum1.setNamedWhereClauseParam("HO_ORG_ID_BIND", ho_org_id);
        apPaySum1.setNamedWhereClauseParam("ORG_ID_BIND", org_id);
        apPaySum1.setNamedWhereClauseParam("INST_ID_BIND", inst_id);
        apPaySum1.setNamedWhereClauseParam("PAY_ID_BIND", pay_id);
        apPaySum1.executeQuery();
    }

    public void fileterApPayDt(String cld_id, Integer sloc_id, String ho_org_id,
                               String org_id, Integer inst_id, String pay_id) {
        ViewObjectImpl apPayDtl1 = getApPayDtl1();
        apPayDtl1.setNamedWhereClauseParam("CLD_ID_BIND", cld_id);
        apPayDtl1.setNamedWhereClauseParam("SLOC_ID_BIND", sloc_id);
        apPayDtl1.setNamedWhereClauseParam("HO_ORG_ID_BIND", ho_org_id);
        apPayDtl1.setNamedWhereClauseParam("ORG_ID_BIND", org_id);
        apPayDtl1.setNamedWhereClauseParam("INST_ID_BIND", inst_id);
        apPayDtl1.setNamedWhereClauseParam("PAY_ID_BIND", pay_id);
        apPayDtl1.executeQuery();
    }
    
    /**
     * Walks every Dummy row through a secondary iterator, so the view object's current row does
     * not move. On each row it sets the four day parameters to 30, 60, 90 and 120 and clears
     * TransCoaId, CurrId and TransBudget. After this, generate would send a zero amount until
     * setBudgetAmt runs. The row count is only printed.
     */
    public void setValueOfOsDays() {
        System.out.println("Came in impl Days method");
        ViewObjectImpl dummy=getDummy();
        RowSetIterator itr=dummy.createRowSetIterator(null);
        
        int count=itr.getRowCount(); 
        
        System.out.println("Rows of the Dummy is: ---"+count);
        while(itr.hasNext()){
            
        Row next = itr.next();
        next.setAttribute("Param1", new Integer(30));
        next.setAttribute("Param2", new Integer(60));
        next.setAttribute("Param3", new Integer(90));
        next.setAttribute("Param4", new Integer(120));
        next.setAttribute("TransCoaId",null);
        next.setAttribute("CurrId",null);
        next.setAttribute("TransBudget", null);
            
        System.out.println("----Go from Method-----");
        }
        itr.closeRowSetIterator();
    }
    
    /**
     * Asks FIN.FN_BATCH_BUDGET_AMT for the amount for the session's cloud, location, head office
     * and organisation with institution 1. It stores the result as TransBudget on the first Dummy
     * row, the value generate later passes as amt. A null function result makes toString throw
     * before any row is touched, and an empty Dummy leaves nothing changed.
     */
    public void setBudgetAmt() {
        String cld_id =resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        Integer sloc_id = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        String ho_org_id = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
        String org_id =  resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        Integer inst_id = 1;
        
        // The numeric result is parsed as a decimal, so "1500.5" keeps its fraction.
        BigDecimal amt=new BigDecimal(callStoredFunction(java.sql.Types.NUMERIC,
                                                        "FIN.FN_BATCH_BUDGET_AMT(?,?,?,?,?)",
                                                        new Object[] { cld_id,
                                                                       sloc_id,
                                                                       ho_org_id,
                                                                       org_id,
                                                                       inst_id }).toString());
        
        
        
        ViewObjectImpl dummy=getDummy();
        RowSetIterator itr=dummy.createRowSetIterator(null);
        if(itr.hasNext())
        {
        Row currentRow = itr.next();
        currentRow.setAttribute("TransBudget", amt);
        }
        itr.closeRowSetIterator();
    }

     /**
      * Copies Sysdate from the first SystemDate row into inst_dt of the first Parameter row. Each
      * iterator is advanced once with next() and no hasNext check, so both view objects must hold
      * at least one row.
      */
     public void setDate() {
         ViewObjectImpl date=getSystemDate();
         ViewObjectImpl impl=getParameter();
      
         RowSetIterator itr1=date.createRowSetIterator(null);
         RowSetIterator itr=impl.createRowSetIterator(null); 
         Row next = itr.next(); 
         Row next_2 = itr1.next();
         next.setAttribute("inst_dt", next_2.getAttribute("Sysdate"));
         itr.closeRowSetIterator();
         itr1.closeRowSetIterator();
    }

    /**
     * Reads the current summary row's ApPayId and sets it as FinApPayView's batch id bind. It then
     * rolls back every pending change in the transaction and re-runs ApPaySum1 and ApPayDtl1 with
     * their where clauses and the COA filter cleared. A missing current summary row throws before
     * anything is rolled back.
     */
    public void apPaySumCancel() {
        String apPayId=getApPaySum1().getCurrentRow().getAttribute("ApPayId").toString();
        System.out.println("apPay Id is = "+apPayId);
        System.out.println("Current Count is "+ getApPay1().getRowCount());
        getFinApPayView().setBindBatchId(apPayId);
       getDBTransaction().rollback();
  
       ViewObject v1 = getApPaySum1();
       v1.setNamedWhereClauseParam("COAIdBind",null);
       v1.setWhereClause(null);
       v1.executeQuery();
        
       ApPayDtlVOImpl dtl=getApPayDtl1();
       dtl.setWhereClause(null);
       dtl.executeQuery();
    }

    /**
     * Writes the confirmed adjustment values into one of four installment slots on every ApPaySum1
     * row; billDetails from the page-flow bean picks the slot. Value 1 writes the *1 attributes
     * and value 4 the *4 attributes; any other number leaves all slots alone. Each row's four
     * slots are then totalled, and a changed total rewrites ApSumAmtAdj and the instrument amount.
     * One commit follows, and the summary and detail queries are re-run without filters.
     */
    public void ApPayConfirm() {
        String bill=resolvEl("#{pageFlowScope.BatchPaymentBean.billDetails}").toString(); 
        // parseInt throws NumberFormatException if the bean value is not an integer, before any
        // row is touched.
        Integer billDetails=Integer.parseInt(bill);
      
        // Clearing the COA filter first makes the loop below visit every summary row, not only
        // those matching an earlier COA search.
        searchCOA("false");
        ViewObject v2 = getApPaySum1();
        RowSetIterator rit=v2.createRowSetIterator(null);
        while(rit.hasNext()){
            Row row=rit.next();
            // The rate depends on the current ApPay1 row and the session, not on the summary row
            // being processed, though it is looked up again on each pass.
            oracle.jbo.domain.Number conRate=getConversionRate();
          
            switch (billDetails) {
                
            case 1:
                if (row.getAttribute("ApTdsRuleId") != null) {
                    System.out.println("Rule id is not null");
                    // The TDS rule is reset only when the stored slot amount differs from the new
                    // TransAdjmtAmt; compareTo returning 0 means unchanged, and the rule is kept.
                    // The row is made current first because resetTDS works on ApPaySum1's current
                    // row, not on the row it is given by id.
                    if (((oracle.jbo.domain.Number)row.getAttribute("ApPaySumAdj1")).compareTo(row.getAttribute("TransAdjmtAmt")) != 0) {
                        v2.setCurrentRow(row);
                        resetTDS(getCurrentCld(),getCurrentServerLoc(),getCurrentHO(),getCurrentOrg(),1,(String)row.getAttribute("ApPayId"),(Integer)row.getAttribute("ApCoaId"));
                        // These repeat what resetTDS sets, so the row is cleared even when the
                        // reset call fails and resetTDS swallows the exception.
                        row.setAttribute("ApPayTdsAmt", new oracle.jbo.domain.Number(0));
                        row.setAttribute("ApTdsRuleId", null);
                    }
                }
                // Copies the Trans* working values into slot 1, making them the stored amounts for
                // that installment.
                row.setAttribute("ApPaySumAdj1", row.getAttribute("TransAdjmtAmt"));
                row.setAttribute("ApPaySumCrAdj1", row.getAttribute("TransPaySumCrAdj")); 
                row.setAttribute("ApPaySumInmtAdj1", row.getAttribute("TransPaySumInmtAdj"));
                row.setAttribute("ApPaySumExfAdj1", row.getAttribute("TransPaySumExfAdj"));                                                 
                break;
            // Same steps as case 1, applied to the slot 2 attributes.
            case 2:
                if (row.getAttribute("ApTdsRuleId") != null) {
                    System.out.println("Rule id is not null");
                    if (((oracle.jbo.domain.Number)row.getAttribute("ApPaySumAdj2")).compareTo(row.getAttribute("TransAdjmtAmt")) != 0) {
                        v2.setCurrentRow(row);
                        resetTDS(getCurrentCld(),getCurrentServerLoc(),getCurrentHO(),getCurrentOrg(),1,(String)row.getAttribute("ApPayId"),(Integer)row.getAttribute("ApCoaId"));
                        row.setAttribute("ApPayTdsAmt", new oracle.jbo.domain.Number(0));
                        row.setAttribute("ApTdsRuleId", null);
                    }
                }
                row.setAttribute("ApPaySumAdj2", row.getAttribute("TransAdjmtAmt"));
                row.setAttribute("ApPaySumCrAdj2", row.getAttribute("TransPaySumCrAdj")); 
                row.setAttribute("ApPaySumInmtAdj2", row.getAttribute("TransPaySumInmtAdj"));
                row.setAttribute("ApPaySumExfAdj2", row.getAttribute("TransPaySumExfAdj"));  
                break;
            // Same steps as case 1, applied to the slot 3 attributes.
            case 3:
                if (row.getAttribute("ApTdsRuleId") != null) {
                    System.out.println("Rule id is not null");
                    if (((oracle.jbo.domain.Number)row.getAttribute("ApPaySumAdj3")).compareTo(row.getAttribute("TransAdjmtAmt")) != 0) {
                        v2.setCurrentRow(row);
                        resetTDS(getCurrentCld(),getCurrentServerLoc(),getCurrentHO(),getCurrentOrg(),1,(String)row.getAttribute("ApPayId"),(Integer)row.getAttribute("ApCoaId"));
                        row.setAttribute("ApPayTdsAmt", new oracle.jbo.domain.Number(0));
                        row.setAttribute("ApTdsRuleId", null);
                    }
                } 
                row.setAttribute("ApPaySumAdj3", row.getAttribute("TransAdjmtAmt"));
                row.setAttribute("ApPaySumCrAdj3", row.getAttribute("TransPaySumCrAdj")); 
                row.setAttribute("ApPaySumInmtAdj3", row.getAttribute("TransPaySumInmtAdj"));
                row.setAttribute("ApPaySumExfAdj3", row.getAttribute("TransPaySumExfAdj"));
                break;
            // Same steps as case 1, applied to the slot 4 attributes.
            case 4:
                if (row.getAttribute("ApTdsRuleId") != null) {
                    System.out.println("Rule id is not null");
                    if (((oracle.jbo.domain.Number)row.getAttribute("ApPaySumAdj4")).compareTo(row.getAttribute("TransAdjmtAmt")) != 0) {
                        v2.setCurrentRow(row);
                        resetTDS(getCurrentCld(),getCurrentServerLoc(),getCurrentHO(),getCurrentOrg(),1,(String)row.getAttribute("ApPayId"),(Integer)row.getAttribute("ApCoaId"));
                        row.setAttribute("ApPayTdsAmt", new oracle.jbo.domain.Number(0));
                        row.setAttribute("ApTdsRuleId", null);
                    }
                }
                row.setAttribute("ApPaySumAdj4", row.getAttribute("TransAdjmtAmt"));
                row.setAttribute("ApPaySumCrAdj4", row.getAttribute("TransPaySumCrAdj")); 
                row.setAttribute("ApPaySumInmtAdj4", row.getAttribute("TransPaySumInmtAdj"));
                row.setAttribute("ApPaySumExfAdj4", row.getAttribute("TransPaySumExfAdj")); 
                break;
            }
            oracle.jbo.domain.Number adj1=(oracle.jbo.domain.Number)row.getAttribute("ApPaySumAdj1");
            oracle.jbo.domain.Number adj2=(oracle.jbo.domain.Number)row.getAttribute("ApPaySumAdj2");
            oracle.jbo.domain.Number adj3=(oracle.jbo.domain.Number)row.getAttribute("ApPaySumAdj3");
            oracle.jbo.domain.Number adj4=(oracle.jbo.domain.Number)row.getAttribute("ApPaySumAdj4");
            // Sums all four slots, not just the one written above. For example, slots 100, 50, 0
            // and 0 give totalAdj 150. adj1 must be non-null for add to be called.
            oracle.jbo.domain.Number totalAdj=adj1.add(adj2).add(adj3).add(adj4);
            // Only a total that differs from ApSumAmtAdj rewrites the row, so rows whose total is
            // unchanged are not touched by this step.
            if(((oracle.jbo.domain.Number)row.getAttribute("ApSumAmtAdj")).compareTo(totalAdj)!=0)
            {
                // The number of decimal places comes from GLBL_AMT_DIGIT and defaults to 2 when
                // the expression resolves to null.
                Object amt_digit = resolvElDCMsg("#{pageFlowScope.GLBL_AMT_DIGIT}");
                if(amt_digit==null)
                    amt_digit="2";
                row.setAttribute("ApSumAmtAdj", totalAdj);
                // The instrument amount is the total divided by the conversion rate, rounded to
                // that many places. With 2 digits, 150 at rate 3 gives 50, and 100 at rate 3 gives
                // 33.33.
                row.setAttribute("ApPayInstrmntAmt",totalAdj.divide(conRate).round(Integer.parseInt(amt_digit.toString())));
            } 
            
        }
        rit.closeRowSetIterator();
        // This commit covers the changes made to the rows in the loop above; a TDS reset has
        // already committed those before its row.
        getDBTransaction().commit();
        // The where clause is cleared and queried first, then COAIdBind is cleared and queried
        // again, so both filters are gone before the detail rows are re-run.
        ViewObject v1 = getApPaySum1();
        v1.setWhereClause(null);
        v1.executeQuery();
        ApPaySumVOImpl apPaySum1 = getApPaySum1();
        apPaySum1.setNamedWhereClauseParam("COAIdBind",null);
        apPaySum1.executeQuery();
         
        ApPayDtlVOImpl dtl=getApPayDtl1();
        dtl.setWhereClause(null);
        dtl.executeQuery();
    }

    
    /**
     * Calls a PL/SQL function as "begin ? := stmt;end;" and registers parameter 1 as its return
     * value of sqlReturnType. bindVars therefore start at index 2, so element 0 fills the first
     * '?' inside stmt. It returns the JDBC object for that value, which may be null, and callers
     * cast it to the type they expect. SQL errors are printed and rethrown as JboException, and
     * the statement is closed in finally. No commit is made here.
     */
    protected Object callStoredFunction(int sqlReturnType, String stmt,
                                        Object[] bindVars) {
        CallableStatement st = null;
        try {
            st =
                    getDBTransaction().createCallableStatement("begin ? := " + stmt +
                                                               ";end;", 0);
            st.registerOutParameter(1, sqlReturnType);
            if (bindVars != null) {
                for (int z = 0; z < bindVars.length; z++) {
                    st.setObject(z + 2, bindVars[z]);
                }
            }
            st.executeUpdate();
            System.out.println(st.getObject(1));
            return st.getObject(1);
        } catch (SQLException e) {
            e.printStackTrace();
            throw new JboException(e);
        } finally {
            if (st != null) {
                try {
                    st.close();
                } catch (SQLException e) {
                    System.out.println(e.getMessage());
                }
            }
        }
    }


    /**
     * Container's getter for SearchCOADual1.
     * @return SearchCOADual1
     */
    public ViewObjectImpl getSearchCOADual1() {
        return (ViewObjectImpl)findViewObject("SearchCOADual1");
    }

    /**
     * With "true", filters ApPaySum1 by the Coa value of the current SearchCOADual1 row, or clears
     * the filter when that value is null. With "false", clears the filter and blanks COAName on
     * the search row. Matching ignores letter case; any other string does nothing, and a null
     * filter throws. A Coa value of "12" binds the integer 12, and a non-numeric value throws
     * NumberFormatException.
     */
    public void searchCOA(String filter) {
        if(filter.equalsIgnoreCase("true")){
        ViewObjectImpl searchCOADual1 = getSearchCOADual1();
        Object attribute = searchCOADual1.getCurrentRow().getAttribute("Coa");
        ApPaySumVOImpl apPaySum1 = getApPaySum1();
        if(attribute!=null){
            apPaySum1.setNamedWhereClauseParam("COAIdBind",Integer.parseInt(attribute.toString()));
            apPaySum1.executeQuery();
            }
        else{
            apPaySum1.setNamedWhereClauseParam("COAIdBind",null);
           apPaySum1.executeQuery(); 
        }
        }
        else if(filter.equalsIgnoreCase("false")){
            ApPaySumVOImpl apPaySum1 = getApPaySum1();
            apPaySum1.setNamedWhereClauseParam("COAIdBind",null);
           apPaySum1.executeQuery(); 
            getSearchCOADual1().getCurrentRow().setAttribute("COAName","");
        }
    }
    /**
     * Container's getter for LOVBatchCOA1.
     * @return LOVBatchCOA1
     */
    public ViewObjectImpl getLOVBatchCOA1() {
        return (ViewObjectImpl)findViewObject("LOVBatchCOA1");
    }

    /**
     * Container's getter for ApPayDtl2.
     * @return ApPayDtl2
     */
    public ApPayDtlVOImpl getApPayDtl2() {
        return (ApPayDtlVOImpl)findViewObject("ApPayDtl2");
    }

    /**
     * When the current summary row has a TDS rule, asks FIN.INS_TDS_FOR_BATCH for the tax on
     * ApSumAmtAdj and commits. It then stores the tax rounded to 2 places, sets the instrument
     * amount to (ApSumAmtAdj minus tax) divided by the conversion rate, and commits again. For
     * example, 1000 with tax 100 at rate 1 gives 900. Without a rule the TDS amount is set to
     * zero. Failures in the call or the commits are printed and otherwise ignored.
     */
    public void applyTDS() {
        ApPaySumVOImpl apPaySum1 = getApPaySum1();
        if(apPaySum1.getCurrentRow()!=null){
            System.out.println("-------Came in the row------");
            ApPaySumVORowImpl sum=(ApPaySumVORowImpl)apPaySum1.getCurrentRow();
            ViewObjectImpl date = getSystemDate();
            RowSetIterator itr=date.createRowSetIterator(null);
            // Only the first SystemDate row is used; the reference is kept after the iterator
            // closes, and its Sysdate supplies both date arguments below.
            SystemDateVORowImpl sysDateRow=(SystemDateVORowImpl)itr.first();
            itr.closeRowSetIterator();
            if(sum.getApTdsRuleId()!=null){
                System.out.println("-------Came in the if condition ------rule_id "+sum.getApTdsRuleId());
                String cld_id = sum.getApCldId();
                Integer sloc_id = sum.getApSlocId();
                String ho_org_id = sum.getApHoOrgId();
                String org_id = sum.getApOrgId();
                Integer inst_id = sum.getApApplInstId();
                String vou_id = sum.getApPayId();
                oracle.jbo.domain.Date vou_dt = sysDateRow.getSysdate();
                Integer slNo=1;
                Integer tds_id = sum.getApTdsRuleId();
                oracle.jbo.domain.Number inst_amt = sum.getApSumAmtAdj();
                // ApPayCurrIdBnk must be set, since intValue is called on it before the function
                // runs.
                Integer curr_id = sum.getApPayCurrIdBnk().intValue();
                Integer user_id = Integer.parseInt(resolvEl("#{pageFlowScope. GLBL_APP_USR}").toString());
                Integer coa_id = sum.getApCoaId();
                System.out.println(" parameters are :"+cld_id+" "+sloc_id+" "+ho_org_id+" "+org_id+" "+inst_id+" "+vou_id+" "+vou_dt+" "+slNo+" "+tds_id+" "+inst_amt+" "+curr_id+" "+user_id+" "+vou_dt+" "+coa_id);
                try {
                    // The argument order must match the function: the sysdate appears in positions
                    // 7 and 13, and slNo is fixed at 1.
                    BigDecimal tax =
                        (BigDecimal)callStoredFunction(Types.NUMERIC, "FIN.INS_TDS_FOR_BATCH(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",new Object[] {cld_id,sloc_id,ho_org_id,org_id,inst_id,vou_id,vou_dt,slNo,tds_id,inst_amt,curr_id,user_id,vou_dt,coa_id });
                        getDBTransaction().commit();
                        oracle.jbo.domain.Number tax_amt=new oracle.jbo.domain.Number(tax);
                        tax_amt=(oracle.jbo.domain.Number)tax_amt.round(2);
                        System.out.println("TAx value is........."+tax_amt);
                        sum.setApPayTdsAmt(tax_amt);
                        System.out.println("-----now tds is:      "+sum.getApPayTdsAmt());
                        sum.setApPayInstrmntAmt(sum.getApSumAmtAdj().subtract(sum.getApPayTdsAmt()).divide(getConversionRate()));
                        getDBTransaction().commit();
                }catch (Exception e) {
                    System.out.println("Exception is occuring...........");
                    e.printStackTrace();
                }
            }
            else{
                System.out.println("------Came in else Condition----------------");
                sum.setApPayTdsAmt(new oracle.jbo.domain.Number(0));
            }
         }
    }

    /**
     * Container's getter for LovOrgId1.
     * @return LovOrgId1
     */
    public ViewObjectImpl getLovOrgId1() {
        return (ViewObjectImpl)findViewObject("LovOrgId1");
    }

    /**
     * Container's getter for LOCCurr1.
     * @return LOCCurr1
     */
    public ViewObjectImpl getLOCCurr1() {
        return (ViewObjectImpl)findViewObject("LOCCurr1");
    }

    /**
     * Looks up the currency for the current Dummy row's TransCoaId through FIN.FN_COA_CURR and
     * stores it as CurrId, the value generate later reads. A null result clears CurrId. The
     * session values are resolved even when Dummy has no current row, so they must be present in
     * pageFlowScope.
     */
    public void selectCurrId() {
      ViewObjectImpl dummy = getDummy();
      String cld_id = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
      Integer sloc_id = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
      String ho_org_id = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
      if(dummy.getCurrentRow()!=null){
          DummyVORowImpl row=(DummyVORowImpl)dummy.getCurrentRow();
                Integer coaId=row.getTransCoaId();
                BigDecimal currency=(BigDecimal)callStoredFunction(Types.NUMERIC,"FIN.FN_COA_CURR(?,?,?,?)",new Object[] {cld_id, sloc_id, ho_org_id, coaId});
                Integer curr_id = null;
                if(currency!=null)
                curr_id = currency.intValue();
                row.setCurrId(curr_id);
            }
        
    }
    /**
     * Performs the same lookup as resolvEl but returns the raw value, possibly null. This lets
     * callers supply a default, as ApPayConfirm does for GLBL_AMT_DIGIT, and lets them read
     * message bundle entries.
     */
    public Object resolvElDCMsg(String data) {
                    FacesContext fc = FacesContext.getCurrentInstance();
                    Application app = fc.getApplication();
                    ExpressionFactory elFactory = app.getExpressionFactory();
                    ELContext elContext = fc.getELContext();
                    ValueExpression valueExp =
                        elFactory.createValueExpression(elContext, data,
                                                        Object.class);
                    return valueExp.getValue(elContext);
                }
    /**
     * Aliases for java.sql.Types codes, used as return types in the workflow calls; NUMBER is the
     * INTEGER code, not NUMERIC.
     */
    private static int NUMBER = Types.INTEGER;//4;
    private static int NUMERIC = Types.NUMERIC;//2;
    private static int VARCHAR = Types.VARCHAR;//12;

    /**
     * Resolves the workflow id, gets the user's level in it, then calls APP.WF_INS_TXN. That call
     * receives the level in both level positions, the codes "I" and "A", and a zero amount. Any
     * failure, including a null level making toString throw, shows bundle message MSG.1113 and is
     * swallowed. The method always returns null, so callers get no status from it.
     */
    public String callWfFunctions(String cldId, Integer slcId, String orgId,
                                  Integer usrId, String batchTxnId,
                                  Integer docId,Integer docTypId) {


        System.out.println("callWfFunctions--- slcId " + slcId + " cldId " +
                           cldId + "  " + " orgId " + orgId + " docId " +
                           docId + " batchtxnid " + batchTxnId+" docTypId "+docTypId);
        String wfId = getWfId(cldId, slcId, orgId, docId,docTypId);
        try {
            Object level =
                callStoredFunction(NUMBER, "APP.WF_GET_USR_LEVEL(?,?,?,?,?,?,?)",
                                   new Object[] {
                                   slcId, cldId, orgId, usrId, wfId, docId,docTypId });
            System.out.println("Level is " + level.toString() + "wfID=" +
                               wfId);
            callStoredFunction(NUMBER, "APP.WF_INS_TXN(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                               new Object[] {
                               slcId, cldId, orgId, docId,docTypId, wfId,
                               batchTxnId, usrId, usrId, level, level, "I", "A",
                               new oracle.jbo.domain.Number(0) });


        } catch (Exception nfe) {
            showFacesMsg(resolvElDCMsg("#{bundle['MSG.1113']}").toString(),
                         null, FacesMessage.SEVERITY_ERROR, null);
            nfe.printStackTrace();
        }

        return null;
    }

    /**
     * Returns APP.WF_GET_ID's result as a string. On any failure, including a null result, it
     * shows an HTML-formatted error message and returns null, and callWfFunctions and getUserLevel
     * pass that null on as wfId.
     */
    public String getWfId(String cldId, Integer slcId, String orgId,
                          Integer docId,Integer docTypId) {
        System.out.println("getWfId--- slcId " + slcId + " cldId " + cldId +
                           "  " + " orgId " + orgId + " docId " + docId+" docTypId "+docTypId);
        try {
            return callStoredFunction(VARCHAR, "APP.WF_GET_ID(?,?,?,?,?)",
                                      new Object[] {
                                      slcId, cldId, orgId, docId,docTypId }).toString();
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder saveMsg =
                new StringBuilder("<html><body><p><b>Error in getting Work Flow Details. </b></p>");
            saveMsg.append("</body></html>");
            showFacesMsg(saveMsg.toString(), null,
                         FacesMessage.SEVERITY_ERROR, null);

            return null;
        }
    }
    /**
     * Adds a global message, with a null client id, to the current FacesContext using the given
     * summary, detail and severity.
     */
    public void showFacesMsg(String msgHdr, String msgDtl,
                             FacesMessage.Severity msgSeverity, String msgMode) {
        FacesMessage msg = new FacesMessage(msgHdr);
        msg.setDetail(msgDtl);
        msg.setSeverity(msgSeverity);
        FacesContext.getCurrentInstance().addMessage(null, msg);

    }
    /**
     * Returns the user id that APP.WF_GET_CUR_USR reports for the batch. A null result or any
     * exception falls through to the error message and returns 0. varifyUser checks only for -1,
     * so a 0 from a failure goes down its in-workflow branch.
     */
    public Integer getDocUsrFromWF(String cldId, Integer slcId, String orgId,
                                   String batchTxnId, Integer docId,Integer docTypId) {
        System.out.println("getDocUsrFromWF--- slcId " + slcId + " cldId " +
                           cldId + "  " + " orgId " + orgId + " docId " +
                           docId + " batchTxnId " + batchTxnId+" docTypId "+docTypId);
        try {
            Object fnRetVal = callStoredFunction(NUMBER, "APP.WF_GET_CUR_USR(?,?,?,?,?,?)",
                               new Object[] {
                               slcId, cldId, orgId, docId, batchTxnId,docTypId }); 
            if (fnRetVal != null) 
                return Integer.parseInt(fnRetVal.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        showFacesMsg("Error while fetching user work flow details", null,
                     FacesMessage.SEVERITY_ERROR, null);
        return 0;
    }
    /**
     * Finds the workflow id, then the user's level from APP.WF_GET_USR_LEVEL, returned as a
     * string. It returns null when the call fails or yields null, and errors show bundle message
     * MSG.1113.
     */
    public String getUserLevel(String cldId, Integer slcId, String orgId,
                               Integer usrId, Integer docId,Integer docTypId) {


        System.out.println("callWfFunctions--- slcId " + slcId + " cldId " +
                           cldId + "  " + " orgId " + orgId + " docId " +
                           docId+" docTypId "+docTypId);
        String wfId = getWfId(cldId, slcId, orgId, docId,docTypId);

        Object level = null;
        try {
            level =
                    callStoredFunction(NUMBER, "APP.WF_GET_USR_LEVEL(?,?,?,?,?,?,?)",
                                       new Object[] {
                                       slcId, cldId, orgId, usrId, wfId, docId,docTypId });
            System.out.println("Level is " + level.toString() + "wfID=" +
                               wfId);

        } catch (Exception nfe) {
            showFacesMsg(resolvElDCMsg("#{bundle['MSG.1113']}").toString(),
                         null, FacesMessage.SEVERITY_ERROR, null);
            nfe.printStackTrace();
        }
        return level == null ? null : level.toString();
    }
 
    /**
     * Returns true only when the current user's level for document 13502, type 0, parses to a
     * number above zero. A null or non-numeric level makes parseInt throw; the exception is caught
     * and the result stays false.
     */
    public Boolean isInWF() {
        Boolean result = false;
        String level =
            getUserLevel(getCurrentCld(), getCurrentServerLoc(), getCurrentOrg(),
                         getCurrentUser(), 13502, 0);
        try {
            Integer lev = Integer.parseInt(level);
            if (lev > 0) {
                result = true;
            } else {
                result = false;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns "Y" when the current user may proceed; otherwise it returns "C" plus the author's
     * name or "P" plus the name of the user the batch is pending with. When the workflow reports
     * -1, the decision rests on who created the current FinApPayView row. Otherwise mode "D"
     * applies the delete rules and any other mode applies the edit rules.
     */
    public String varifyUser(String mode, String batchTxnId) {
        String result = "N";
        Integer docUser =
                getDocUsrFromWF(getCurrentCld(), getCurrentServerLoc(), getCurrentOrg(),
                         batchTxnId, 13502, 0);
        // equals is used because docUser is a boxed Integer; -1 from APP.WF_GET_CUR_USR selects
        // the creator check.
        if (docUser.equals(new Integer(-1))) {
            System.out.println("Currently not entered in workflow");
            result = varifyUserCreated(mode);

        } else {
            System.out.println("has entered in workflow");
            if (mode.equals("D"))
                result = varifyUserToDelete(docUser);
            else
                result = varifyUserToEdit(docUser);
        }

        return result;
    }
    
    /**
     * Returns "Y" when the current user created the current FinApPayView row. Otherwise it looks
     * up the creator's name in AppUser1 for the session's location and returns it prefixed with
     * "C" in mode "D" or "P" in any other mode. The equals holds only if UsrIdCreate is also an
     * Integer of the same value. AppUser1 must return a row, since first() is dereferenced.
     */
    public String varifyUserCreated(String mode) {
        if (getCurrentUser().equals(getFinApPayView().getCurrentRow().getAttribute("UsrIdCreate"))) {
            return "Y";
        }
        AppUserVOImpl user = (AppUserVOImpl)getAppUser1();
        user.setSlocBind(getCurrentServerLoc());
        user.setBindUserId((Integer)getFinApPayView().getCurrentRow().getAttribute("UsrIdCreate"));
        user.executeQuery();
        String name = (String)user.first().getAttribute("UsrName");
        if (mode.equals("D"))
            return "C" + name;
        return "P" + name;
    }
    
    /**
     * Deletion is allowed ("Y") only when the batch is pending with the current user and that user
     * also created it. If the batch is pending with the current user but was created by someone
     * else, the result is "C" plus the creator's name. If it is pending with another user, the
     * result is "P" plus that user's name.
     */
    public String varifyUserToDelete(Integer docUser) {
        String result = "N";
        System.out.println("Trying to delete");
        if (docUser.equals(getCurrentUser())) {
            System.out.println("doc is pending at current user");
            if (getCurrentUser().equals(getFinApPayView().getCurrentRow().getAttribute("UsrIdCreate")))
                { System.out.println("Currebt user is author of doc.");
                    
                    result = "Y";}
            else {
                AppUserVOImpl user = (AppUserVOImpl)getAppUser1();
                user.setSlocBind(getCurrentServerLoc());
                user.setBindUserId((Integer)getFinApPayView().getCurrentRow().getAttribute("UsrIdCreate"));
                user.executeQuery();
                String name = (String)user.first().getAttribute("UsrName");
                System.out.println(name+ " is author of doc.");
                result = "C" + name;
            }

        } else {
            AppUserVOImpl user = (AppUserVOImpl)getAppUser1();
            user.setSlocBind(getCurrentServerLoc());
            user.setBindUserId(docUser);
            user.executeQuery();
            String name = (String)user.first().getAttribute("UsrName");
            System.out.println("doc is pending at " + name);
            result = "P" + name;
        }
        return result;
    }
    
    /**
     * Editing is allowed ("Y") whenever the batch is pending with the current user, whoever
     * created it; otherwise the result is "P" plus the pending user's name from AppUser1.
     */
    public String varifyUserToEdit(Integer docUser) {
        String result = "N";
        System.out.println("Trying to edit");
        if (docUser.equals(getCurrentUser())) {
            result = "Y";
           System.out.println("Currebt user is  of doc owner.");}
        else {
            AppUserVOImpl user = (AppUserVOImpl)getAppUser1();
            user.setSlocBind(getCurrentServerLoc());
            user.setBindUserId(docUser);
            user.executeQuery();
            String name = (String)user.first().getAttribute("UsrName");
            System.out.println("Currebt user is  of doc owner.");
            result = "P" + name;
        }
        return result;
    }
    
    /**
     * Returns the current page's binding container from BindingContext, so it needs an active
     * request with a bindings entry.
     */
    public BindingContainer getBindings() {
        return BindingContext.getCurrent().getCurrentBindingsEntry();
        
    }
    
    /**
     * Returns 1 when FIN.FN_SAVE_BATCH reports "Y" for the current ApPay1 batch, and 0 otherwise.
     * FIN.fn_chk_batch_valdty runs first, and only an exception from it stops the save. Its ORA
     * text, cut by getSqlMessage, is shown under the heading "Stop", and 0 is returned. With no
     * current ApPay1 row or no ApPayId, flag stays "N" and the result is 0.
     */
    public Integer saveBatch(){
        
        System.out.println("In Save Batch");
        Integer sloc_id = Integer.parseInt(resolvEl("#{pageFlowScope. GLBL_APP_SERV_LOC}").toString());
        String org_id = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        String ho_org_id = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
        String cld_id = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        String flag="N";
        ApPayVOImpl apPay1 =getApPay1();
        Row currentRow = apPay1.getCurrentRow();
        if(currentRow!=null && currentRow.getAttribute("ApPayId")!=null) {
            String pay_id = currentRow.getAttribute("ApPayId").toString();
            try {
                        
            String isValid = callStoredFunction(java.sql.Types.VARCHAR, "FIN.fn_chk_batch_valdty(?,?,?,?,?,?)", new Object[]{cld_id,
                                                                                            sloc_id, ho_org_id, org_id, 1,
                                                                                            pay_id}).toString();
                System.out.println("Is In vslid "+isValid);
                }catch(Exception e){
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
                                                                                        "Stop",getSqlMessage(e.getMessage())));
                    return 0;
              }
        
            try {                                                           
                flag = callStoredFunction(java.sql.Types.VARCHAR,"FIN.FN_SAVE_BATCH(?,?,?,?,?,?)",
                                                          new Object[]{cld_id,
                                                                       sloc_id,
                                                                       ho_org_id,
                                                                       org_id, 1,
                                                                       pay_id}).toString();
            // A failure in the save call or this commit shows a generic error instead; flag keeps
            // whatever value was already assigned.
            getDBTransaction().commit();
               System.out.println("Bacth Saved SuccessFuly");
            }catch (Exception e) {
                System.out.println("--------------------------Error occur during the calling fo fn save batch function---------------------------------");
                FacesContext.getCurrentInstance().addMessage(null, 
                                                             new FacesMessage(FacesMessage.SEVERITY_ERROR,
                                                                              "Error", "Error Occured During Saving of Batch"));
                e.printStackTrace();
            }
        }
        System.out.println("flag value------"+flag);
        // The comparison is case-sensitive, so only exactly "Y" counts as saved and returns 1.
        if(flag.equals("Y")){
            getDBTransaction().commit();
           
            String message=resolvElDCMsg("#{bundle['MSG.818']}").toString();
          return 1;
        }
        else{
            String message=resolvElDCMsg("#{bundle['MSG.1151']}").toString();
            return 0;
           }
        }
    
    /**
     * Each of these getters re-resolves its pageFlowScope value on every call. getCurrentUser and
     * getCurrentServerLoc parse the value as an integer and throw NumberFormatException on
     * anything else.
     */
    public Integer getCurrentUser() {
        return Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
    }

    public Integer getCurrentServerLoc() {
        return Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
    }
    
    public String getCurrentCld() {
        return resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
    }
    
    public String getCurrentOrg() {
        return resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
    }
    
    public String getCurrentHO() {
        return resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
    }
    
    public ViewObjectImpl getAppUser1() {
        return (ViewObjectImpl)findViewObject("AppUser1");
    }
    
    /**
     * Calls FIN.fn_bp_batch for the current ApPaySum1 batch, using that row's instrument date and
     * the instrument number from the current Parameter row. A result of 1 commits, shows MSG.1114
     * and re-runs ApPay1, ApPaySum1 and FinApPayView. A result of -1 shows MSG.1115 and, after the
     * try block, throws a plain Exception so afteWorkFlow rolls back. If the call throws, check
     * stays -1 and the same Exception follows. Other results return normally, and without a
     * current Parameter row nothing happens.
     */
    private void generateVoucher() throws Exception {
                Integer SlocId = Integer.parseInt(resolvEl("#{pageFlowScope. GLBL_APP_SERV_LOC}").toString());
                String orgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
                Integer usrId = Integer.parseInt(resolvEl("#{pageFlowScope. GLBL_APP_USR}").toString());
                
                String ho_org_id = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
                String cld_id = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();

                ViewObjectImpl sum = getApPaySum1();
                ViewObjectImpl impl = getParameter();
                    ParameterVORowImpl par = null;
                    int check=-1;
                if(impl.getCurrentRow()!=null){
                    par = (ParameterVORowImpl)impl.getCurrentRow();
                    Row row1 = sum.getCurrentRow();
                    String pay_id = row1.getAttribute("ApPayId").toString();
                    oracle.jbo.domain.Date dt =  (oracle.jbo.domain.Date)row1.getAttribute("ApPayInstrmntDt");
                System.out.println(pay_id + "---" + SlocId + "----" + orgId + "-----" + ho_org_id  + "-----" + cld_id + "---" + usrId  + "----"  +  dt);
                System.out.println ("par is " + par.getinst_no());
                
                try {
                    System.out.println("Trying to call bp batch--BEFORE");
                    Integer n = (Integer)callStoredFunction(java.sql.Types.INTEGER, "FIN.fn_bp_batch(?,?,?,?,?,?,?,?,?)",
                                               new Object[] { cld_id,
                                                              SlocId, ho_org_id,
                                orgId, 1, pay_id, usrId,dt,par.getinst_no() });  
                    System.out.println  ("Trying to call bp batch--AFTER  Integr "  + n );
                    check=n;
                    if (check == 1) {
                        getDBTransaction().commit();
                        getDBTransaction().rollback();
                        FacesMessage msg =
                            new FacesMessage(resolvElDCMsg("#{bundle['MSG.1114']}").toString());
                        msg.setSeverity(FacesMessage.SEVERITY_INFO);
                        FacesContext.getCurrentInstance().addMessage(null,
                                                                     msg);
                        getApPay1().executeQuery();
                        getApPaySum1().executeQuery();
                        getFinApPayView().executeQuery();
                    } else if (check == -1) {
                        FacesMessage msg =
                            new FacesMessage(resolvElDCMsg("#{bundle['MSG.1115']}").toString());
                        msg.setSeverity(FacesMessage.SEVERITY_ERROR);
                        FacesContext.getCurrentInstance().addMessage(null,
                                                                     msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (check == -1) {
                    throw new Exception();
                }

            }
        
    }
    /**
     * Set by setApPayId from the current ApPay1 row and read by afteWorkFlow's "F" branch; it
     * stays null until setApPayId runs.
     */
    String apPayId=null;
    
    /**
     * Acts on the workflow's return code. "A" shows an approval message and saves; only when the
     * save returns 1 does it generate the voucher and commit, rolling back with an error message
     * if generation throws. "F" narrows FinApPayView to the stored apPayId, sets ApPayStat to 460
     * on its first row and on the first ApPay1 row, then commits. "R" and "V" only show messages,
     * any other code does nothing, and a null code throws.
     */
    public void afteWorkFlow(String wfReturn) {
        System.out.println("Return from workFlow is"+wfReturn);
        if (wfReturn.equals("A")) {
            FacesMessage msg =
                new FacesMessage("Record Approved Successfully");
            msg.setSeverity(FacesMessage.SEVERITY_INFO);
            FacesContext.getCurrentInstance().addMessage(null, msg);
            // The approval message is already queued at this point, so it is shown even if the
            // save then returns 0.
            if(saveBatch().equals(new Integer(1)))
            {
                try{
                generateVoucher();
                getDBTransaction().commit();
                }catch(Exception e){
                    getDBTransaction().rollback();
                    e.printStackTrace();
                    msg =
                        new FacesMessage("Error in generating Bank Payments");
                    msg.setSeverity(FacesMessage.SEVERITY_ERROR);
                    FacesContext.getCurrentInstance().addMessage(null, msg);
                    }
            }
        } else if (wfReturn.equals("F")) {
            try {
                // Relies on setApPayId having run earlier on this module instance, and both
                // first() calls need a row, or the catch rolls back and reports an error.
                getFinApPayView().setBindBatchId(apPayId);
                getFinApPayView().executeQuery();
                getFinApPayView().first().setAttribute("ApPayStat", 460);
                getApPay1().first().setAttribute("ApPayStat", 460);

                getDBTransaction().commit();
            } catch (Exception e) {
                getDBTransaction().rollback();
                e.printStackTrace();
                FacesMessage msg =
                    new FacesMessage("Error in forwarding the Record");
                msg.setSeverity(FacesMessage.SEVERITY_ERROR);
                FacesContext.getCurrentInstance().addMessage(null, msg);
                return;
            }
            FacesMessage msg =
                new FacesMessage("Record Forwared Succesfully");
            msg.setSeverity(FacesMessage.SEVERITY_INFO);
            FacesContext.getCurrentInstance().addMessage(null, msg);
        } else if (wfReturn.equals("R")) {
            FacesMessage msg =
                new FacesMessage("Record Rejected Succesfully");
            msg.setSeverity(FacesMessage.SEVERITY_INFO);
            FacesContext.getCurrentInstance().addMessage(null, msg);
        } else if (wfReturn.equals("V")) {
            FacesMessage msg =
                new FacesMessage("Record Reverted Succesfully");
            msg.setSeverity(FacesMessage.SEVERITY_INFO);
            FacesContext.getCurrentInstance().addMessage(null, msg);
        }
    }
    
    /**
     * Returns "N" as soon as any FinApPayView row has ApPayStat 193 or 460, otherwise "Y",
     * including when there are no rows. The iterator is closed on both return paths. Each
     * comparison unboxes the Integer, so a null status throws NullPointerException.
     */
    public String addAllow() {
        String result = "Y";
        FinApPayViewVOImpl vo=getFinApPayView();
        RowSetIterator itr=vo.createRowSetIterator(null);
        while(itr.hasNext()){
        Row r = itr.next();
        if((Integer)r.getAttribute("ApPayStat")==193 || (Integer)r.getAttribute("ApPayStat")==460){
            itr.closeRowSetIterator();
            return "N";
        }
        }
        itr.closeRowSetIterator();
        return result;
    }

   
    public ViewObjectImpl getLovAppliedTDS1() {
          return (ViewObjectImpl)findViewObject("LovAppliedTDS1");
    }

    /**
     * Runs FIN.proc_reset_tds_rule_in_batch for the given batch and COA. It then clears the TDS
     * rule and amount on ApPaySum1's current row, not necessarily the row with payId, and commits.
     * That row's instrument amount becomes ApSumAmtAdj divided by the conversion rate, so 600 at
     * rate 2 gives 300. Callers make the intended row current first. Failures are printed and
     * swallowed, and the method always returns null.
     */
    public String resetTDS(String cldId, Integer slocId, String hoOrgId, String orgId, Integer instId, String payId, Integer coaId){
            System.out.println("current Coa Id for reset " + coaId); 
          try { 
            callStoredProcedure("FIN.proc_reset_tds_rule_in_batch(?,?,?,?,?,?,?)", new Object[] { cldId, slocId, hoOrgId, orgId, instId, payId, coaId});  
            getApPaySum1().getCurrentRow().setAttribute("ApTdsRuleId",null);
            getApPaySum1().getCurrentRow().setAttribute("ApPayTdsAmt",new oracle.jbo.domain.Number(0));
            getApPaySum1().getCurrentRow().setAttribute("ApPayInstrmntAmt",((oracle.jbo.domain.Number)getApPaySum1().getCurrentRow().getAttribute("ApSumAmtAdj")).divide(getConversionRate()));
            getDBTransaction().commit();
          } catch (Exception e) {
              e.printStackTrace();
          } 
        return null;
    }
    
    /**
     * Clears the TDS fields on the current summary row, then calls resetTDS with that row's
     * ApPayId and ApCoaId. resetTDS sets them again after the procedure and commits, so the fields
     * are cleared locally even if the procedure fails.
     */
    public void refereshTDS() {
       getApPaySum1().getCurrentRow().setAttribute("ApTdsRuleId",null);
       getApPaySum1().getCurrentRow().setAttribute("ApPayTdsAmt",new oracle.jbo.domain.Number(0));
       resetTDS(getCurrentCld(),getCurrentServerLoc(),getCurrentHO(),getCurrentOrg(),1,getApPaySum1().getCurrentRow().getAttribute("ApPayId").toString(),(Integer)getApPaySum1().getCurrentRow().getAttribute("ApCoaId"));
    }

    /**
     * Must run before afteWorkFlow("F"). The cast needs ApPayId to be a String, and a missing
     * current row throws.
     */
    public void setApPayId() {
        apPayId=(String)getApPay1().getCurrentRow().getAttribute("ApPayId");
    }

    /**
     * Asks fn_bt_chk_dupli_chq_no about instrumentNumber for the bank COA and the first ApPay1
     * row's batch id, with the fixed values 1 and 111 in their positions. Returns the function's
     * string, null if it returned null, or "N" when the call throws.
     */
    public String validateInstrument(Integer bankCoa,String instrumentNumber) {
        String result = "N";
        try {
            result = (String)callStoredFunction(Types.VARCHAR,"fn_bt_chk_dupli_chq_no(?,?,?,?,?,?,?,?,?)",new Object[] {getCurrentCld(),getCurrentServerLoc(),getCurrentHO(),getCurrentOrg(),1,getApPay1().first().getAttribute("ApPayId").toString() ,bankCoa,111,instrumentNumber});
        }catch (Exception e ) {
            e.printStackTrace();
        }
        return result;
    }
    
    public String getSqlMessage(String s){
        // The cut starts 14 characters past the "m" of "msg=ORA-". That skips the 8-character
        // marker plus a five-digit code and its colon, so "msg=ORA-20001: Batch invalid\n" yields
        // " Batch invalid". The cut ends at the first newline after that, or at the end. Without
        // the marker the cut starts at the beginning.
        int marker = s.indexOf("msg=ORA-");
        int start = marker < 0 ? 0 : marker + 14;
        int end = s.indexOf("\n", start);
        // String.subSequence returns a String here, so the cast holds; when there is no newline,
        // the cut runs to the end of s.
        String message =(String) s.subSequence(start,end < 0 ? s.length() : end);
        System.out.println(message);
        return message;   
    }

    

    /**
     * Container's getter for CurrConRate1.
     * @return CurrConRate1
     */
    public CurrConRateVOImpl getCurrConRate1() {
        return (CurrConRateVOImpl)findViewObject("CurrConRate1");
    }
    /**
     * Returns the CcBuy value from the first CurrConRate1 row for the current ApPay1 row's
     * ApPayOrgCurrIdBs and ApPayBnkCurrId within the session's cloud and head office, or 1 when
     * the query returns no row. ApPay1 must have a current row. If converting CcBuy throws
     * SQLException, the exception is ignored and null is returned.
     */
    public oracle.jbo.domain.Number getConversionRate() {
        oracle.jbo.domain.Number conRate=null;
        Row row  = getApPay1().getCurrentRow();
        System.out.println("VO is "+getCurrConRate1());
        System.out.println("Attr is "+row.getAttribute("ApPayOrgCurrIdBs"));
        getCurrConRate1().setBindVou((Integer)row.getAttribute("ApPayOrgCurrIdBs"));
        try {
            // The Number constructor declares SQLException. If it fails, the transaction-currency
            // bind is skipped silently and the query runs with whatever value that bind already
            // held.
            getCurrConRate1().setBindTxn(new oracle.jbo.domain.Number(row.getAttribute("ApPayBnkCurrId")));
        } catch (SQLException e) {
        }
        getCurrConRate1().setBindCldId(getCurrentCld());
        getCurrConRate1().setBindHoOrg(getCurrentHO());
        getCurrConRate1().executeQuery();
        if(getCurrConRate1().first()!=null){
            CurrConRateVORowImpl curRow = (CurrConRateVORowImpl)getCurrConRate1().first();
            try {
                conRate=new oracle.jbo.domain.Number(curRow.getCcBuy());
            } catch (SQLException e) {
            }
        }
        else
            conRate=new oracle.jbo.domain.Number(1);
        
        
        return conRate;
    }
}
