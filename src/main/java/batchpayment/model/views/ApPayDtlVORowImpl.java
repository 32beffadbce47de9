package batchpayment.model.views;

import batchpayment.model.entities.ApPayDtlEOImpl;
import batchpayment.model.module.BatchpayAMImpl;

import java.math.BigDecimal;
import java.sql.SQLException;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * View row over a single entity usage. Typed getters and setters route through the index constants
 * below, and AttributesEnum dispatches generic attribute access to those same methods, so logic in
 * a setter also runs for binding or framework writes.
 */
public class ApPayDtlVORowImpl extends ViewRowImpl {
    /**
     * Index of the entity usage in this view row. It is the only entity usage, so it is 0.
     */
    public static final int ENTITY_APPAYDTLEO = 0;


    /**
     * This is the default constructor (do not remove).
     */
    public ApPayDtlVORowImpl() {
    }

    /**
     * Gets ApPayDtlEO entity object.
     * @return the ApPayDtlEO
     */
    public ApPayDtlEOImpl getApPayDtlEO() {
        // Returns the backing entity instance for this row, cast to its implementation class.
        return (ApPayDtlEOImpl) getEntity(ENTITY_APPAYDTLEO);
    }

    /**
     * @return the associated entity Integer.
     */
    public Integer getApSlocId() {
        return ( Integer ) getAttributeInternal(APSLOCID);
    }

    /**
     * @param value value to set the  associated entity Integer.
     */
    public void setApSlocId(Integer value) {
        setAttributeInternal(APSLOCID, value);
    }

    /**
     * @return the associated entity Integer.
     */
    public Integer getApApplInstId() {
        return ( Integer ) getAttributeInternal(APAPPLINSTID);
    }

    /**
     * @param value value to set the  associated entity Integer.
     */
    public void setApApplInstId(Integer value) {
        setAttributeInternal(APAPPLINSTID, value);
    }

    /**
     * @return the associated entity String.
     */
    public String getApOrgId() {
        return ( String ) getAttributeInternal(APORGID);
    }

    /**
     * @param value value to set the  associated entity String.
     */
    public void setApOrgId(String value) {
        setAttributeInternal(APORGID, value);
    }

    /**
     * @return the associated entity String.
     */
    public String getApPayId() {
        return ( String ) getAttributeInternal(APPAYID);
    }

    /**
     * @param value value to set the  associated entity String.
     */
    public void setApPayId(String value) {
        setAttributeInternal(APPAYID, value);
    }

    /**
     * @return the associated entity Integer.
     */
    public Integer getApCoaId() {
        return ( Integer ) getAttributeInternal(APCOAID);
    }

    /**
     * @param value value to set the  associated entity Integer.
     */
    public void setApCoaId(Integer value) {
        setAttributeInternal(APCOAID, value);
    }

    /**
     * @return the associated entity String.
     */
    public String getApVouId() {
        return ( String ) getAttributeInternal(APVOUID);
    }

    /**
     * @param value value to set the  associated entity String.
     */
    public void setApVouId(String value) {
        setAttributeInternal(APVOUID, value);
    }

    /**
     * @return the associated entity oracle.jbo.domain.Date.
     */
    public Date getApVouDt() {
        return ( Date ) getAttributeInternal(APVOUDT);
    }

    /**
     * @param value value to set the  associated entity oracle.jbo.domain.Date.
     */
    public void setApVouDt(Date value) {
        setAttributeInternal(APVOUDT, value);
    }

    /**
     * @return the associated entity Integer.
     */
    public Integer getApGlSlNo() {
        return ( Integer ) getAttributeInternal(APGLSLNO);
    }

    /**
     * @param value value to set the  associated entity Integer.
     */
    public void setApGlSlNo(Integer value) {
        setAttributeInternal(APGLSLNO, value);
    }

    /**
     * @return the associated entity Integer.
     */
    public Integer getApSlNo() {
        return ( Integer ) getAttributeInternal(APSLNO);
    }

    /**
     * @param value value to set the  associated entity Integer.
     */
    public void setApSlNo(Integer value) {
        setAttributeInternal(APSLNO, value);
    }

    /**
     * @return the associated entity String.
     */
    public String getApOsTagInit() {
        return ( String ) getAttributeInternal(APOSTAGINIT);
    }

    /**
     * @param value value to set the  associated entity String.
     */
    public void setApOsTagInit(String value) {
        setAttributeInternal(APOSTAGINIT, value);
    }

    /**
     * @return the associated entity Integer.
     */
    public Integer getApOsTagCurr() {
        return ( Integer ) getAttributeInternal(APOSTAGCURR);
    }

    /**
     * @param value value to set the  associated entity Integer.
     */
    public void setApOsTagCurr(Integer value) {
        setAttributeInternal(APOSTAGCURR, value);
    }

    /**
     * @return the associated entity oracle.jbo.domain.Number.
     */
    public Number getApAmtAdj() {
        return ( Number ) getAttributeInternal(APAMTADJ);
    }

    /**
     * @param value value to set the  associated entity oracle.jbo.domain.Number.
     */
    public void setApAmtAdj(Number value) {
        
// A null amount is stored as zero. The derivation below still runs only when the three rate
// attributes are all non-null.
if(value==null)
{
    value=new Number(0);
  
}

        // Derive the base and bank currency amounts and the exchange fluctuation from the adjusted amount
        if (getApCcCurrNew() != null && getApCcCurr() != null && getApCcCurrTrx() != null) {
            // Adjusted base amount is the amount times the new rate. For example, 100 × 1.5 = 150.
            Number mul = (Number) value.mul(getApCcCurrNew());

            System.out.println("Trnas id rate is " + getTransCurIdRate() + " Div is " + value.divide(getTransCurIdRate()));
            // Bank amount is the amount divided by the voucher-to-bank rate. For example, 100 / 2
            // = 50. Each call to getTransCurIdRate re-runs the rate query and overwrites the
            // stored rate, so this line and the print above each query once.
            Number div = value.divide(getTransCurIdRate());

            // GLBL_AMT_DIGIT must be present in pageFlowScope and parse as an int. It sets the
            // decimal places used to round the base, bank and old-rate amounts.
            String amt_digit = resolvEl("#{pageFlowScope.GLBL_AMT_DIGIT}").toString();

            if (amt_digit != null) {

                // Both amounts are rounded to the same number of places. With 2 places, 150 and 50
                // become 150.00 and 50.00.
                mul = (Number) mul.round(Integer.parseInt(amt_digit));
                div = (Number) div.round(Integer.parseInt(amt_digit));


            }

            System.out.println(mul + "                " + div + "  value --  " + value + "  getApCcCurrNew      " + getApCcCurrNew() + "  getApAmtAdj  " + getApAmtAdj() + " getApCcCurrTrx " + getApCcCurrTrx() );


            // Base and bank amounts are written before the stored adjusted amount changes.
            // Anything reading them in between sees the new derived values paired with the old
            // amount.
            setApAmtAdjBs(mul);
            setApAmtBnk(div);
            System.out.println("AP flag --- >> " + getApFlag());
            // The flag is "Y" only for a strictly positive amount. Zero, including a null turned
            // into zero, and negative amounts give "N".
            if (value.floatValue() > 0) {
                setApFlag("Y");
            } else {
                setApFlag("N");
            }
            // Amount at the old rate, rounded as the new-rate one is: 100 × 1.4 = 140.00.
            Number ad = (Number) value.mul(getApCcCurr()).round(Integer.parseInt(amt_digit));
            // The difference uses the rounded new-rate amount minus the rounded old-rate amount.
            // For example, 150.00 − 140.00 = 10.00.
            Number minusVal = (Number) mul.minus(ad);
            System.out.println("old curr val");

            // Old rate read again for the rounded old base amount stored below.
            Number oldRate = getApCcCurr();

            // The same old-rate product is computed again and then rounded to GLBL_AMT_DIGIT
            // places. This rounded value, for example 140.00, is what gets stored as the old base
            // amount.
            Number adjAmt = value.multiply(oldRate);
            adjAmt = (Number) adjAmt.round(Integer.parseInt(amt_digit));
            setApAmtAdjBsOld(adjAmt);

            System.out.println("Adjusted Value : " + adjAmt + "  " + getApAmtAdjBsOld());


            // The exchange fluctuation is kept as a magnitude, so a rate drop and a rate rise of
            // the same size store the same value. For example, 140 − 150 gives 10, not −10.
            minusVal = (Number) minusVal.abs();
            setApAmtExFluBs(minusVal);


        }

        // The new amount is stored only after the derived fields are set. Until then,
        // getApAmtAdj() in this method returns the previous amount, as the debug print shows.
        setAttributeInternal(APAMTADJ, value);
    }

    /**
     * @return the associated entity Integer.
     */
    public Integer getUsrIdCreate() {
        return ( Integer ) getAttributeInternal(USRIDCREATE);
    }

    /**
     * @param value value to set the  associated entity Integer.
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * @return the associated entity oracle.jbo.domain.Date.
     */
    public Date getUsrIdCreateDt() {
        return ( Date ) getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * @param value value to set the  associated entity oracle.jbo.domain.Date.
     */
    public void setUsrIdCreateDt(Date value) {
        setAttributeInternal(USRIDCREATEDT, value);
    }

    /**
     * @return the associated entity Integer.
     */
    public Integer getUsrIdMod() {
        return ( Integer ) getAttributeInternal(USRIDMOD);
    }

    /**
     * @param value value to set the  associated entity Integer.
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * @return the associated entity oracle.jbo.domain.Date.
     */
    public Date getUsrIdModDt() {
        return ( Date ) getAttributeInternal(USRIDMODDT);
    }

    /**
     * @param value value to set the  associated entity oracle.jbo.domain.Date.
     */
    public void setUsrIdModDt(Date value) {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * @return the associated entity String.
     */
    public String getApFlag() {
        return ( String ) getAttributeInternal(APFLAG);
    }

    /**
     * @param value value to set the  associated entity String.
     */
    public void setApFlag(String value) {
        setAttributeInternal(APFLAG, value);
    }

    /**
     * @return the associated entity oracle.jbo.domain.Date.
     */
    public Date getApPayAsOnDt() {
        return ( Date ) getAttributeInternal(APPAYASONDT);
    }

    /**
     * @param value value to set the  associated entity oracle.jbo.domain.Date.
     */
    public void setApPayAsOnDt(Date value) {
        setAttributeInternal(APPAYASONDT, value);
    }

    /**
     * @return the associated entity Integer.
     */
    public Integer getApCurrIdSp() {
        return ( Integer ) getAttributeInternal(APCURRIDSP);
    }

    /**
     * @param value value to set the  associated entity Integer.
     */
    public void setApCurrIdSp(Integer value) {
        setAttributeInternal(APCURRIDSP, value);
    }

    /**
     * @return the associated entity String.
     */
    public String getApNonPayFlg() {
        return ( String ) getAttributeInternal(APNONPAYFLG);
    }

    /**
     * @param value value to set the  associated entity String.
     */
    public void setApNonPayFlg(String value) {
        setAttributeInternal(APNONPAYFLG, value);
    }

    /**
     * @return the associated entity oracle.jbo.domain.Number.
     */
    public Number getApAmtSp() {
        return ( Number ) getAttributeInternal(APAMTSP);
    }

    /**
     * @param value value to set the  associated entity oracle.jbo.domain.Number.
     */
    public void setApAmtSp(Number value) {
        setAttributeInternal(APAMTSP, value);
    }

    /**
     * @return the associated entity String.
     */
    public String getApCldId() {
        return ( String ) getAttributeInternal(APCLDID);
    }

    /**
     * @param value value to set the  associated entity String.
     */
    public void setApCldId(String value) {
        setAttributeInternal(APCLDID, value);
    }

    /**
     * @return the associated entity String.
     */
    public String getApHoOrgId() {
        return ( String ) getAttributeInternal(APHOORGID);
    }

    /**
     * @param value value to set the  associated entity String.
     */
    public void setApHoOrgId(String value) {
        setAttributeInternal(APHOORGID, value);
    }

    /**
     * @return the associated entity oracle.jbo.domain.Number.
     */
    public Number getApCurrIdBs() {
        return ( Number ) getAttributeInternal(APCURRIDBS);
    }

    /**
     * @param value value to set the  associated entity oracle.jbo.domain.Number.
     */
    public void setApCurrIdBs(Number value) {
        setAttributeInternal(APCURRIDBS, value);
    }

    /**
     * @return the associated entity oracle.jbo.domain.Number.
     */
    public Number getApAmtBs() {
        return ( Number ) getAttributeInternal(APAMTBS);
    }

    /**
     * @param value value to set the  associated entity oracle.jbo.domain.Number.
     */
    public void setApAmtBs(Number value) {
        setAttributeInternal(APAMTBS, value);
    }

    /**
     * @return the associated entity oracle.jbo.domain.Number.
     */
    public Number getApAmtAdjBs() {
        return ( Number ) getAttributeInternal(APAMTADJBS);
    }

    /**
     * @param value value to set the  associated entity oracle.jbo.domain.Number.
     */
    public void setApAmtAdjBs(Number value) {
        setAttributeInternal(APAMTADJBS, value);
    }

    /**
     * @return the associated entity oracle.jbo.domain.Number.
     */
    public Number getApCurrIdBnk() {
        return ( Number ) getAttributeInternal(APCURRIDBNK);
    }

    /**
     * @param value value to set the  associated entity oracle.jbo.domain.Number.
     */
    public void setApCurrIdBnk(Number value) {
        setAttributeInternal(APCURRIDBNK, value);
    }

    /**
     * @return the associated entity oracle.jbo.domain.Number.
     */
    public Number getApAmtBnk() {
        return ( Number ) getAttributeInternal(APAMTBNK);
    }

    /**
     * @param value value to set the  associated entity oracle.jbo.domain.Number.
     */
    public void setApAmtBnk(Number value) {
        setAttributeInternal(APAMTBNK, value);
    }


    public Number getApCcCurrNew() {
        return (Number) getAttributeInternal(APCCCURRNEW);
    }

    public void setApCcCurrNew(Number value) {
        setAttributeInternal(APCCCURRNEW, value);
    }

    public Number getApCcCurr() {
        return (Number) getAttributeInternal(APCCCURR);
    }

    /**
     * @param value value to set the  associated entity oracle.jbo.domain.Number.
     */
    public void setApCcCurr(Number value) {
        setAttributeInternal(APCCCURR, value);
    }


    /**
     * @param value value to set the  associated entity oracle.jbo.domain.Number.
     */
    public void setApCcCurrTrx(Number value) {
        setAttributeInternal(APCCCURRTRX, value);
    }

    public Number getApCcCurrTrx() {
        return (Number) getAttributeInternal(APCCCURRTRX);
    }


    /**
     * @param value value to set the  associated entity oracle.jbo.domain.Number.
     */
    public void setApAmtExFluBs(Number value) {
        setAttributeInternal(APAMTEXFLUBS, value);
    }

    public Number getApAmtExFluBs() {
        return (Number) getAttributeInternal(APAMTEXFLUBS);
    }


    /**
     * @return the associated entity String.
     */
    public String getApPayVouId() {
        return (String) getAttributeInternal(APPAYVOUID);
    }

    /**
     * @param value value to set the  associated entity String.
     */
    public void setApPayVouId(String value) {
        setAttributeInternal(APPAYVOUID, value);
    }

    public Number getApAmtAdjBsOld() {
        return (Number) getAttributeInternal(APAMTADJBSOLD);
    }

    public void setApAmtAdjBsOld(Number value) {
        setAttributeInternal(APAMTADJBSOLD, value);
    }

    /**
     * @return the attribute oracle.jbo.domain.Date.
     */
    public Date getSysDate() {
        return (Date) getAttributeInternal(SYSDATE);
    }

    /**
     * @param value value to set the  attribute oracle.jbo.domain.Date.
     */
    public void setSysDate(Date value) {
        setAttributeInternal(SYSDATE, value);
    }

    /**
     * @return the attribute oracle.jbo.domain.Number.
     */
    public Number getTransCurIdRate() {
        //current voucher currency buying rate 
        if (getApCurrIdBnk() == null || getApCurrIdSp() == null)
            return (Number) getAttributeInternal(TRANSCURIDRATE);
        if (getApCurrIdBnk().intValue() != getApCurrIdSp().intValue()) {
            // This is the module's shared rate view object. Rebinding it here changes the bind
            // values for every other user of CurrConRate1 in the module.
            CurrConRateVOImpl curVO = ((BatchpayAMImpl) this.getApplicationModule()).getCurrConRate1();
            curVO.setBindCldId(getApCldId());
            curVO.setBindHoOrg(getApHoOrgId());
            curVO.setBindVou(getApCurrIdSp());
            curVO.setBindTxn(getApCurrIdBnk());
            // The query is re-executed on every read of TransCurIdRate, including reads through
            // the attribute enum. The result expects at least one row, and only the first row's
            // buying rate is used.
            curVO.executeQuery();
            try {
                // A failed conversion is only printed. The method then returns whatever rate was
                // stored before, which may be null.
                setTransCurIdRate(new Number(((BigDecimal) curVO.first().getAttribute("CcBuy"))));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            // The same currency on both sides means a rate of 1, so the bank amount equals the
            // adjusted amount.
            setTransCurIdRate(new Number(1));
        }
        // The value returned is always the one just written above, never a value set earlier by
        // setTransCurIdRate, unless the conversion failed.
        return (Number) getAttributeInternal(TRANSCURIDRATE);
    }

    /**
     * @param value value to set the  attribute oracle.jbo.domain.Number.
     */
    public void setTransCurIdRate(Number value) {

        setAttributeInternal(TRANSCURIDRATE, value);
    }


    /**
     * @return the Org Id list.
     */
    public RowSet getLovOrgIdVO() {
        return (RowSet) getAttributeInternal(LOVORGIDVO);
    }

    /**
     * @return the Coa Id list.
     */
    public RowSet getLovCoaIdVO() {
        return (RowSet) getAttributeInternal(LOVCOAIDVO);
    }

    /**
     * @return Voucher List
     */
    public RowSet getLovVouIdVO() {
        System.out.println("In Lov Getter");
        return (RowSet) getAttributeInternal(LOVVOUIDVO);
    }

    /**
     * @return the Batch Id list.
     */
    public RowSet getLovBatchIdVO() {
        return (RowSet) getAttributeInternal(LOVBATCHIDVO);
    }

    /**
     * @return the Curr list.
     */
    public RowSet getLOCCurrVO1() {
        return (RowSet) getAttributeInternal(LOCCURRVO1);
    }

    /**
     * @return the CURRCONRATE List
     */
    public RowSet getCurrConRateVO1() {
        return (RowSet) getAttributeInternal(CURRCONRATEVO1);
    }

    /**
     * @param attrDef the view attribute definition
     * @param index the attribute index
     * @return the attribute value for the given attribute index.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Only indexes covered by AttributesEnum are dispatched to the typed getters. Anything
        // outside that range falls through to the framework's default access.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            // The enum position is the attribute index minus firstIndex. With firstIndex at 0,
            // index 11 maps to ApAmtAdj.
            return AttributesEnum.staticValues()[index -
                                                 AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * Generic attribute index values for this row implementation class.
     */
    public static enum AttributesEnum {
        /**
         * The declaration order of these constants fixes each attribute's index. It must stay in
         * the same order as the attributes defined for this view object, or reads and writes go to
         * the wrong attribute.
         */
        ApSlocId {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApSlocId();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApSlocId((Integer) value);
            }
        },
        ApApplInstId {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApApplInstId();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApApplInstId((Integer) value);
            }
        },
        ApOrgId {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApOrgId();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApOrgId((String) value);
            }
        },
        ApPayId {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApPayId();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApPayId((String) value);
            }
        },
        ApCoaId {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApCoaId();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApCoaId((Integer) value);
            }
        },
        ApVouId {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApVouId();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApVouId((String) value);
            }
        },
        ApVouDt {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApVouDt();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApVouDt((Date) value);
            }
        },
        ApGlSlNo {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApGlSlNo();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApGlSlNo((Integer) value);
            }
        },
        ApSlNo {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApSlNo();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApSlNo((Integer) value);
            }
        },
        ApOsTagInit {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApOsTagInit();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApOsTagInit((String) value);
            }
        },
        ApOsTagCurr {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApOsTagCurr();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApOsTagCurr((Integer) value);
            }
        },
        ApAmtAdj {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApAmtAdj();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApAmtAdj((Number) value);
            }
        },
        UsrIdCreate {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getUsrIdCreate();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setUsrIdCreate((Integer) value);
            }
        },
        UsrIdCreateDt {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getUsrIdCreateDt();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setUsrIdCreateDt((Date) value);
            }
        },
        UsrIdMod {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getUsrIdMod();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setUsrIdMod((Integer) value);
            }
        },
        UsrIdModDt {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getUsrIdModDt();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setUsrIdModDt((Date) value);
            }
        },
        ApFlag {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApFlag();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApFlag((String) value);
            }
        },
        ApPayAsOnDt {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApPayAsOnDt();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApPayAsOnDt((Date) value);
            }
        },
        ApCurrIdSp {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApCurrIdSp();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApCurrIdSp((Integer) value);
            }
        },
        ApNonPayFlg {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApNonPayFlg();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApNonPayFlg((String) value);
            }
        },
        ApAmtSp {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApAmtSp();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApAmtSp((Number) value);
            }
        },
        ApCldId {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApCldId();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApCldId((String) value);
            }
        },
        ApHoOrgId {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApHoOrgId();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApHoOrgId((String) value);
            }
        },
        ApCurrIdBs {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApCurrIdBs();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApCurrIdBs((Number) value);
            }
        },
        ApAmtBs {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApAmtBs();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApAmtBs((Number) value);
            }
        },
        ApAmtAdjBs {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApAmtAdjBs();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApAmtAdjBs((Number) value);
            }
        },
        ApCurrIdBnk {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApCurrIdBnk();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApCurrIdBnk((Number) value);
            }
        },
        ApAmtBnk {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApAmtBnk();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApAmtBnk((Number) value);
            }
        },
        ApCcCurrNew {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApCcCurrNew();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApCcCurrNew((Number) value);
            }
        },
        ApCcCurr {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApCcCurr();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApCcCurr((Number) value);
            }
        },


        ApCcCurrTrx {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApCcCurrTrx();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApCcCurrTrx((Number) value);
            }
        },
        ApAmtExFluBs {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApAmtExFluBs();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApAmtExFluBs((Number) value);
            }
        },
        ApPayVouId {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApPayVouId();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApPayVouId((String) value);
            }
        },
        ApAmtAdjBsOld {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getApAmtAdjBsOld();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setApAmtAdjBsOld((Number) value);
            }
        },
        SysDate {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getSysDate();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setSysDate((Date) value);
            }
        },
        TransCurIdRate {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getTransCurIdRate();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setTransCurIdRate((Number) value);
            }
        },
        LovOrgIdVO {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getLovOrgIdVO();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                // List-of-values accessors have no typed setter, so a generic write stores the
                // value directly at this constant's index.
                obj.setAttributeInternal(index(), value);
            }
        },
        LovCoaIdVO {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getLovCoaIdVO();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        LovVouIdVO {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getLovVouIdVO();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        LovBatchIdVO {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getLovBatchIdVO();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        LOCCurrVO1 {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getLOCCurrVO1();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        CurrConRateVO1 {
            public Object get(ApPayDtlVORowImpl obj) {
                return obj.getCurrConRateVO1();
            }

            public void put(ApPayDtlVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        };
        /**
         * Cache for values(), filled on first use so the array is not copied on every lookup.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(ApPayDtlVORowImpl object);

        public abstract void put(ApPayDtlVORowImpl object, Object value);

        /**
         * Index is firstIndex plus position. ApSlocId is 0, and TransCurIdRate is 35.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the last valid index. This is the exclusive upper bound used by both accessor
         * dispatchers.
         */
        public static int count() {
            return AttributesEnum.firstIndex() +
                   AttributesEnum.staticValues().length;
        }

        /**
         * The first call fills the cache. Later calls return the same shared array, so callers
         * must not modify it.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * These constants are computed from the enum order when the class loads. Reordering the enum
     * changes all of them.
     */
    public static final int APSLOCID = AttributesEnum.ApSlocId.index();
    public static final int APAPPLINSTID = AttributesEnum.ApApplInstId.index();
    public static final int APORGID = AttributesEnum.ApOrgId.index();
    public static final int APPAYID = AttributesEnum.ApPayId.index();
    public static final int APCOAID = AttributesEnum.ApCoaId.index();
    public static final int APVOUID = AttributesEnum.ApVouId.index();
    public static final int APVOUDT = AttributesEnum.ApVouDt.index();
    public static final int APGLSLNO = AttributesEnum.ApGlSlNo.index();
    public static final int APSLNO = AttributesEnum.ApSlNo.index();
    public static final int APOSTAGINIT = AttributesEnum.ApOsTagInit.index();
    public static final int APOSTAGCURR = AttributesEnum.ApOsTagCurr.index();
    public static final int APAMTADJ = AttributesEnum.ApAmtAdj.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT =
        AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int APFLAG = AttributesEnum.ApFlag.index();
    public static final int APPAYASONDT = AttributesEnum.ApPayAsOnDt.index();
    public static final int APCURRIDSP = AttributesEnum.ApCurrIdSp.index();
    public static final int APNONPAYFLG = AttributesEnum.ApNonPayFlg.index();
    public static final int APAMTSP = AttributesEnum.ApAmtSp.index();
    public static final int APCLDID = AttributesEnum.ApCldId.index();
    public static final int APHOORGID = AttributesEnum.ApHoOrgId.index();
    public static final int APCURRIDBS = AttributesEnum.ApCurrIdBs.index();
    public static final int APAMTBS = AttributesEnum.ApAmtBs.index();
    public static final int APAMTADJBS = AttributesEnum.ApAmtAdjBs.index();
    public static final int APCURRIDBNK = AttributesEnum.ApCurrIdBnk.index();
    public static final int APAMTBNK = AttributesEnum.ApAmtBnk.index();
    public static final int APCCCURRNEW = AttributesEnum.ApCcCurrNew.index();
    /**
     * The index constants between ApCcCurr and CurrConRateVO1 follow the same enum order as the
     * constants above.
     */
    public static final int APCCCURR = AttributesEnum.ApCcCurr.index();


    public static final int APCCCURRTRX = AttributesEnum.ApCcCurrTrx.index();

    public static final int APAMTEXFLUBS =
        AttributesEnum.ApAmtExFluBs.index();


    public static final int APPAYVOUID = AttributesEnum.ApPayVouId.index();
    public static final int APAMTADJBSOLD =
        AttributesEnum.ApAmtAdjBsOld.index();
    public static final int SYSDATE = AttributesEnum.SysDate.index();
    public static final int TRANSCURIDRATE =
        AttributesEnum.TransCurIdRate.index();
    public static final int LOVORGIDVO = AttributesEnum.LovOrgIdVO.index();
    public static final int LOVCOAIDVO = AttributesEnum.LovCoaIdVO.index();
    public static final int LOVVOUIDVO = AttributesEnum.LovVouIdVO.index();
    public static final int LOVBATCHIDVO = AttributesEnum.LovBatchIdVO.index();
    public static final int LOCCURRVO1 = AttributesEnum.LOCCurrVO1.index();
    public static final int CURRCONRATEVO1 =
        AttributesEnum.CurrConRateVO1.index();


    /**
     * @param attrDef the attribute definition
     * @param index the attribute index
     * @param value the value to assign to the attribute
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Generic writes in range call the typed setters. A framework write to ApAmtAdj therefore
        // runs the currency derivation too.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index -
                                          AttributesEnum.firstIndex()].put(this,
                                                                           value);
            return;
        }
        // Indexes outside the enum range are left to the framework's default write.
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Evaluates an EL expression against the current JSF request and returns its value as text. It
     * needs an active FacesContext, so it cannot be used outside a faces request, for example from
     * a batch thread.
     */
    public String resolvEl(String data){
            FacesContext fc = FacesContext.getCurrentInstance();
            Application app = fc.getApplication();
            ExpressionFactory elFactory = app.getExpressionFactory();
            ELContext elContext = fc.getELContext();
            ValueExpression valueExp =
                elFactory.createValueExpression(elContext, data, Object.class);
            // toString() is called on the raw result, so an expression that resolves to null
            // throws here instead of returning null.
            return valueExp.getValue(elContext).toString();
        }
}
