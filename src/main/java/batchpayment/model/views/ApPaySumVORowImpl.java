package batchpayment.model.views;

import batchpayment.model.entities.ApPaySumEOImpl;
import batchpayment.model.module.BatchpayAMImpl;

import java.math.BigDecimal;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.RowQualifier;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * View row built on a single entity usage, ApPaySumEO. Most getters read the row's own attribute
 * slots. TranDisb, TransAdjmtAmt and the three TransPaySum values are instead computed on each
 * read from other rows, and most of them also from page flow state. Those reads only work inside a
 * JSF request, with the application module's ApPay1 row set positioned.
 */
public class ApPaySumVORowImpl extends ViewRowImpl
{
    /**
     * Entity usage index passed to getEntity; ApPaySumEO is the usage at position 0.
     */
    public static final int ENTITY_APPAYSUMEO = 0;

    /**
     * AttributesEnum: maps each attribute index to its typed accessor.
     */
    public enum AttributesEnum
    {
        /**
         * The order of these constants fixes each attribute's index (firstIndex plus ordinal). It
         * must match the indexes the framework passes to the accessor methods below. Inserting or
         * moving a constant renumbers every later attribute and every index field at the end of
         * the class.
         */
        ApSlocId
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApSlocId();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApSlocId((Integer)value);
            }
        }
        ,
        ApApplInstId
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApApplInstId();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApApplInstId((Integer)value);
            }
        }
        ,
        ApOrgId
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApOrgId();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApOrgId((String)value);
            }
        }
        ,
        ApPayId
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPayId();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPayId((String)value);
            }
        }
        ,
        ApCoaId
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApCoaId();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApCoaId((Integer)value);
            }
        }
        ,
        ApSumAmtOs
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApSumAmtOs();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApSumAmtOs((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApSumAmtAdj
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApSumAmtAdj();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApSumAmtAdj((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApTmpSelPayType
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApTmpSelPayType();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApTmpSelPayType((String)value);
            }
        }
        ,
        ApTmpSelBnkCoaId
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApTmpSelBnkCoaId();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApTmpSelBnkCoaId((Integer)value);
            }
        }
        ,
        ApPayInstrmntTyp
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPayInstrmntTyp();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPayInstrmntTyp((String)value);
            }
        }
        ,
        ApPayInstrmntNo
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPayInstrmntNo();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPayInstrmntNo((String)value);
            }
        }
        ,
        ApPayInstrmntDt
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPayInstrmntDt();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPayInstrmntDt((Date)value);
            }
        }
        ,
        ApPayVouId
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPayVouId();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPayVouId((String)value);
            }
        }
        ,
        ApPayVouDt
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPayVouDt();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPayVouDt((Date)value);
            }
        }
        ,
        ApPayTypeId
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPayTypeId();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPayTypeId((Integer)value);
            }
        }
        ,
        UsrIdCreate
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getUsrIdCreate();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setUsrIdCreate((Integer)value);
            }
        }
        ,
        UsrIdCreateDt
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getUsrIdCreateDt();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setUsrIdCreateDt((Date)value);
            }
        }
        ,
        UsrIdMod
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getUsrIdMod();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setUsrIdMod((Integer)value);
            }
        }
        ,
        UsrIdModDt
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getUsrIdModDt();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setUsrIdModDt((Date)value);
            }
        }
        ,
        ApPayAsOnDt
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPayAsOnDt();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPayAsOnDt((Date)value);
            }
        }
        ,
        ApPaySumAmt1
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumAmt1();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumAmt1((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumAmt2
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumAmt2();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumAmt2((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumAmt3
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumAmt3();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumAmt3((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumAmt4
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumAmt4();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumAmt4((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumAdj1
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumAdj1();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumAdj1((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumAdj2
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumAdj2();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumAdj2((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumAdj3
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumAdj3();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumAdj3((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumAdj4
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumAdj4();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumAdj4((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApTdsRuleId
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApTdsRuleId();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApTdsRuleId((Integer)value);
            }
        }
        ,
        ApPayInstrmntAmt
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPayInstrmntAmt();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPayInstrmntAmt((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPayTdsAmt
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPayTdsAmt();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPayTdsAmt((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApCldId
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApCldId();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApCldId((String)value);
            }
        }
        ,
        ApHoOrgId
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApHoOrgId();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApHoOrgId((String)value);
            }
        }
        ,
        ApPaySumCrAdj1
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumCrAdj1();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumCrAdj1((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumCrAdj2
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumCrAdj2();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumCrAdj2((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumCrAdj3
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumCrAdj3();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumCrAdj3((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumCrAdj4
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumCrAdj4();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumCrAdj4((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumExfAdj1
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumExfAdj1();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumExfAdj1((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumExfAdj2
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumExfAdj2();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumExfAdj2((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumExfAdj3
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumExfAdj3();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumExfAdj3((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumExfAdj4
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumExfAdj4();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumExfAdj4((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumInmtAdj1
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumInmtAdj1();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumInmtAdj1((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumInmtAdj2
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumInmtAdj2();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumInmtAdj2((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumInmtAdj3
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumInmtAdj3();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumInmtAdj3((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPaySumInmtAdj4
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPaySumInmtAdj4();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPaySumInmtAdj4((oracle.jbo.domain.Number)value);
            }
        }
        ,
        TransPaySumCrAdj
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getTransPaySumCrAdj();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setTransPaySumCrAdj((oracle.jbo.domain.Number)value);
            }
        }
        ,
        TransPaySumExfAdj
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getTransPaySumExfAdj();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setTransPaySumExfAdj((oracle.jbo.domain.Number)value);
            }
        }
        ,
        TransPaySumInmtAdj
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getTransPaySumInmtAdj();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setTransPaySumInmtAdj((oracle.jbo.domain.Number)value);
            }
        }
        ,
        TranDisb
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getTranDisb();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setTranDisb((Integer)value);
            }
        }
        ,
        TransAdjmtAmt
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getTransAdjmtAmt();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setTransAdjmtAmt((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPayCurrIdBnk
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPayCurrIdBnk();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setApPayCurrIdBnk((BigDecimal)value);
            }
        }
        ,
        Balance
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getBalance();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setBalance((oracle.jbo.domain.Number)value);
            }
        }
        ,
        TotBalance
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getTotBalance();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setTotBalance((oracle.jbo.domain.Number)value);
            }
        }
        ,
        ApPayDtl
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getApPayDtl();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                // Accessor attributes such as ApPayDtl and the Lov row sets have no typed setter,
                // so put writes the slot directly by its index.
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        LovOrgIdVO
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getLovOrgIdVO();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        LovCoaIdVO
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getLovCoaIdVO();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        lovTdsruleIdVO
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getlovTdsruleIdVO();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        LovVouIdVO1
        {
            public Object get(ApPaySumVORowImpl obj)
            {
                return obj.getLovVouIdVO1();
            }

            public void put(ApPaySumVORowImpl obj, Object value)
            {
                obj.setAttributeInternal(index(), value);
            }
        }
        ;
        /**
         * Cached because values() builds a fresh copy of the array on every call. The accessor
         * dispatch asks for it on every attribute read and write.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Offset of the first attribute handled by this enum; it is 0 here, so attribute index and
         * ordinal coincide.
         */
        private static int firstIndex = 0;

        public abstract Object get(ApPaySumVORowImpl object);

        public abstract void put(ApPaySumVORowImpl object, Object value);

        public int index()
        {
            // ApCoaId, the fifth constant, has ordinal 4 and therefore index 4; LovVouIdVO1, the
            // last, has index 57.
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex()
        {
            return firstIndex;
        }

        public static int count()
        {
            // One past the last valid index: 0 + 58 constants = 58.
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues()
        {
            if (vals == null)
            {
                // The first call fills the cache and later calls return that same array, so
                // callers must not modify its elements.
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }


    /**
     * Default constructor.
     */
    public ApPaySumVORowImpl()
    {
    }

    /**
     * Gets ApPaySumEO entity object.
     * @return the ApPaySumEO
     */
    public ApPaySumEOImpl getApPaySumEO()
    {
        // The cast holds only while entity usage 0 is backed by ApPaySumEOImpl.
        return (ApPaySumEOImpl)getEntity(ENTITY_APPAYSUMEO);
    }

    /**
     * Gets the attribute value for the calculated attribute ApSlocId
     * @return the ApSlocId
     */
    public Integer getApSlocId()
    {
        return (Integer)getAttributeInternal(APSLOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApSlocId
     * @param value value to set the ApSlocId
     */
    public void setApSlocId(Integer value)
    {
        setAttributeInternal(APSLOCID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApApplInstId
     * @return the ApApplInstId
     */
    public Integer getApApplInstId()
    {
        return (Integer)getAttributeInternal(APAPPLINSTID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApApplInstId
     * @param value value to set the ApApplInstId
     */
    public void setApApplInstId(Integer value)
    {
        setAttributeInternal(APAPPLINSTID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApOrgId
     * @return the ApOrgId
     */
    public String getApOrgId()
    {
        return (String)getAttributeInternal(APORGID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApOrgId
     * @param value value to set the ApOrgId
     */
    public void setApOrgId(String value)
    {
        setAttributeInternal(APORGID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPayId
     * @return the ApPayId
     */
    public String getApPayId()
    {
        return (String)getAttributeInternal(APPAYID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPayId
     * @param value value to set the ApPayId
     */
    public void setApPayId(String value)
    {
        setAttributeInternal(APPAYID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApCoaId
     * @return the ApCoaId
     */
    public Integer getApCoaId()
    {
        return (Integer)getAttributeInternal(APCOAID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApCoaId
     * @param value value to set the ApCoaId
     */
    public void setApCoaId(Integer value)
    {
        setAttributeInternal(APCOAID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApSumAmtOs
     * @return the ApSumAmtOs
     */
    public oracle.jbo.domain.Number getApSumAmtOs()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APSUMAMTOS);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApSumAmtOs
     * @param value value to set the ApSumAmtOs
     */
    public void setApSumAmtOs(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APSUMAMTOS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApSumAmtAdj
     * @return the ApSumAmtAdj
     */
    public oracle.jbo.domain.Number getApSumAmtAdj()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APSUMAMTADJ);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApSumAmtAdj
     * @param value value to set the ApSumAmtAdj
     */
    public void setApSumAmtAdj(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APSUMAMTADJ, value);
    }  
    
    /**
     * Gets the attribute value for the calculated attribute ApTmpSelPayType
     * @return the ApTmpSelPayType
     */
    public String getApTmpSelPayType()
    {
        return (String)getAttributeInternal(APTMPSELPAYTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApTmpSelPayType
     * @param value value to set the ApTmpSelPayType
     */
    public void setApTmpSelPayType(String value)
    {
        setAttributeInternal(APTMPSELPAYTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApTmpSelBnkCoaId
     * @return the ApTmpSelBnkCoaId
     */
    public Integer getApTmpSelBnkCoaId()
    {
        return (Integer)getAttributeInternal(APTMPSELBNKCOAID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApTmpSelBnkCoaId
     * @param value value to set the ApTmpSelBnkCoaId
     */
    public void setApTmpSelBnkCoaId(Integer value)
    {
        setAttributeInternal(APTMPSELBNKCOAID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPayInstrmntTyp
     * @return the ApPayInstrmntTyp
     */
    public String getApPayInstrmntTyp()
    {
        return (String)getAttributeInternal(APPAYINSTRMNTTYP);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPayInstrmntTyp
     * @param value value to set the ApPayInstrmntTyp
     */
    public void setApPayInstrmntTyp(String value)
    {
        setAttributeInternal(APPAYINSTRMNTTYP, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPayInstrmntNo
     * @return the ApPayInstrmntNo
     */
    public String getApPayInstrmntNo()
    {
        return (String)getAttributeInternal(APPAYINSTRMNTNO);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPayInstrmntNo
     * @param value value to set the ApPayInstrmntNo
     */
    public void setApPayInstrmntNo(String value)
    {
        setAttributeInternal(APPAYINSTRMNTNO, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPayInstrmntDt
     * @return the ApPayInstrmntDt
     */
    public Date getApPayInstrmntDt()
    {
        return (Date)getAttributeInternal(APPAYINSTRMNTDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPayInstrmntDt
     * @param value value to set the ApPayInstrmntDt
     */
    public void setApPayInstrmntDt(Date value)
    {
        setAttributeInternal(APPAYINSTRMNTDT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPayVouId
     * @return the ApPayVouId
     */
    public String getApPayVouId()
    {
        return (String)getAttributeInternal(APPAYVOUID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPayVouId
     * @param value value to set the ApPayVouId
     */
    public void setApPayVouId(String value)
    {
        setAttributeInternal(APPAYVOUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPayVouDt
     * @return the ApPayVouDt
     */
    public Date getApPayVouDt()
    {
        return (Date)getAttributeInternal(APPAYVOUDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPayVouDt
     * @param value value to set the ApPayVouDt
     */
    public void setApPayVouDt(Date value)
    {
        setAttributeInternal(APPAYVOUDT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPayTypeId
     * @return the ApPayTypeId
     */
    public Integer getApPayTypeId()
    {
        return (Integer)getAttributeInternal(APPAYTYPEID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPayTypeId
     * @param value value to set the ApPayTypeId
     */
    public void setApPayTypeId(Integer value)
    {
        setAttributeInternal(APPAYTYPEID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute UsrIdCreate
     * @return the UsrIdCreate
     */
    public Integer getUsrIdCreate()
    {
        return (Integer)getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute UsrIdCreate
     * @param value value to set the UsrIdCreate
     */
    public void setUsrIdCreate(Integer value)
    {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute UsrIdCreateDt
     * @return the UsrIdCreateDt
     */
    public Date getUsrIdCreateDt()
    {
        return (Date)getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute UsrIdCreateDt
     * @param value value to set the UsrIdCreateDt
     */
    public void setUsrIdCreateDt(Date value)
    {
        setAttributeInternal(USRIDCREATEDT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute UsrIdMod
     * @return the UsrIdMod
     */
    public Integer getUsrIdMod()
    {
        return (Integer)getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute UsrIdMod
     * @param value value to set the UsrIdMod
     */
    public void setUsrIdMod(Integer value)
    {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for the calculated attribute UsrIdModDt
     * @return the UsrIdModDt
     */
    public Date getUsrIdModDt()
    {
        return (Date)getAttributeInternal(USRIDMODDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute UsrIdModDt
     * @param value value to set the UsrIdModDt
     */
    public void setUsrIdModDt(Date value)
    {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPayAsOnDt
     * @return the ApPayAsOnDt
     */
    public Date getApPayAsOnDt()
    {
        return (Date)getAttributeInternal(APPAYASONDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPayAsOnDt
     * @param value value to set the ApPayAsOnDt
     */
    public void setApPayAsOnDt(Date value)
    {
        setAttributeInternal(APPAYASONDT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumAmt1
     * @return the ApPaySumAmt1
     */
    public oracle.jbo.domain.Number getApPaySumAmt1()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMAMT1);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumAmt1
     * @param value value to set the ApPaySumAmt1
     */
    public void setApPaySumAmt1(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMAMT1, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumAmt2
     * @return the ApPaySumAmt2
     */
    public oracle.jbo.domain.Number getApPaySumAmt2()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMAMT2);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumAmt2
     * @param value value to set the ApPaySumAmt2
     */
    public void setApPaySumAmt2(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMAMT2, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumAmt3
     * @return the ApPaySumAmt3
     */
    public oracle.jbo.domain.Number getApPaySumAmt3()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMAMT3);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumAmt3
     * @param value value to set the ApPaySumAmt3
     */
    public void setApPaySumAmt3(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMAMT3, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumAmt4
     * @return the ApPaySumAmt4
     */
    public oracle.jbo.domain.Number getApPaySumAmt4()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMAMT4);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumAmt4
     * @param value value to set the ApPaySumAmt4
     */
    public void setApPaySumAmt4(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMAMT4, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumAdj1
     * @return the ApPaySumAdj1
     */
    public oracle.jbo.domain.Number getApPaySumAdj1()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMADJ1);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumAdj1
     * @param value value to set the ApPaySumAdj1
     */
    public void setApPaySumAdj1(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMADJ1, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumAdj2
     * @return the ApPaySumAdj2
     */
    public oracle.jbo.domain.Number getApPaySumAdj2()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMADJ2);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumAdj2
     * @param value value to set the ApPaySumAdj2
     */
    public void setApPaySumAdj2(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMADJ2, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumAdj3
     * @return the ApPaySumAdj3
     */
    public oracle.jbo.domain.Number getApPaySumAdj3()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMADJ3);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumAdj3
     * @param value value to set the ApPaySumAdj3
     */
    public void setApPaySumAdj3(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMADJ3, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumAdj4
     * @return the ApPaySumAdj4
     */
    public oracle.jbo.domain.Number getApPaySumAdj4()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMADJ4);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumAdj4
     * @param value value to set the ApPaySumAdj4
     */
    public void setApPaySumAdj4(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMADJ4, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApTdsRuleId
     * @return the ApTdsRuleId
     */
    public Integer getApTdsRuleId()
    {
        return (Integer)getAttributeInternal(APTDSRULEID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApTdsRuleId
     * @param value value to set the ApTdsRuleId
     */
    public void setApTdsRuleId(Integer value)
    {
        setAttributeInternal(APTDSRULEID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPayInstrmntAmt
     * @return the ApPayInstrmntAmt
     */
    public oracle.jbo.domain.Number getApPayInstrmntAmt()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYINSTRMNTAMT);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPayInstrmntAmt
     * @param value value to set the ApPayInstrmntAmt
     */
    public void setApPayInstrmntAmt(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYINSTRMNTAMT, value);
    }

 

    /**
     * Gets the attribute value for the calculated attribute ApPayTdsAmt
     * @return the ApPayTdsAmt
     */
    public oracle.jbo.domain.Number getApPayTdsAmt()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYTDSAMT);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPayTdsAmt
     * @param value value to set the ApPayTdsAmt
     */
    public void setApPayTdsAmt(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYTDSAMT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TranDisb
     * @return the TranDisb
     */
    public Integer getTranDisb()
    {
        // This getter never reads the TranDisb slot. It derives the value from ApSumAmtAdj on
        // every call, and is null while ApSumAmtAdj is.
        oracle.jbo.domain.Number n=getApSumAmtAdj();
        if(n==null)
            return null;
        // The decimal goes through its string form into a double, which holds every whole amount
        // in the int range exactly.
        // Narrowing a double to int drops the fraction toward zero: 1234.75 gives 1234 and -2.9
        // gives -2. Per the Java narrowing rules, a double beyond the int range clamps to
        // Integer.MAX_VALUE or Integer.MIN_VALUE.
        return (int) Double.parseDouble(n.toString());
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute TranDisb
     * @param value value to set the TranDisb
     */
    public void setTranDisb(Integer value)
    {
        setAttributeInternal(TRANDISB, value);
    }        
    

    /**
     * Gets the attribute value for the calculated attribute ApCldId
     * @return the ApCldId
     */
    public String getApCldId()
    {
        return (String)getAttributeInternal(APCLDID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApCldId
     * @param value value to set the ApCldId
     */
    public void setApCldId(String value)
    {
        setAttributeInternal(APCLDID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApHoOrgId
     * @return the ApHoOrgId
     */
    public String getApHoOrgId()
    {
        return (String)getAttributeInternal(APHOORGID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApHoOrgId
     * @param value value to set the ApHoOrgId
     */
    public void setApHoOrgId(String value)
    {
        setAttributeInternal(APHOORGID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TransAdjmtAmt
     * @return the TransAdjmtAmt
     */
    public oracle.jbo.domain.Number getTransAdjmtAmt()
    {    
        // TransAdjmtAmt is recomputed on every read rather than taken from the row's slot. It is
        // the sum of ApAmtAdjBsOld over the ApPayDtl2 rows whose ApCoaId equals this row's
        // ApCoaId. The sum starts at zero, so no match, or only null amounts, yields 0 rather than
        // null.
        oracle.jbo.domain.Number amt=new  oracle.jbo.domain.Number(0);
        // The cast requires this row's application module to be a BatchpayAMImpl; the ApPay1 and
        // ApPayDtl2 instances are taken from it.
        BatchpayAMImpl am=(BatchpayAMImpl)getApplicationModule();
        ViewObjectImpl dummy=am.getDummy();
        DummyVORowImpl cr= (DummyVORowImpl)dummy.getCurrentRow();    
        
        // getDays resolves an EL expression through FacesContext, so this getter can only be read
        // inside a JSF request. When band 1 to 4 is selected, it also dereferences ApPay1's
        // current row, and this happens before any summing starts.
        getDays();  
       
         // The rows summed come from the module's ApPayDtl2 instance, not from this row's ApPayDtl
         // accessor. Every ApPayDtl2 row with the same ApCoaId counts, whichever master row it
         // belongs to.
         ApPayDtlVOImpl dtl=am.getApPayDtl2();
         ApPayVOImpl apPay1=am.getApPay1();
         ApPayVORowImpl pay=(ApPayVORowImpl)apPay1.getCurrentRow();
         
        RowQualifier rq= new RowQualifier(dtl);        
        // pay is dereferenced here, so ApPay1 must have a current row whenever this attribute is
        // read, whichever band is selected.
        System.out.println("System date is:  ---"+ pay.getApPayAsOnDt() +"----");
        // The filter text is built by concatenation, so an ApCoaId of 1201 gives the expression
        // "ApCoaId = 1201". It is matched against each detail row's ApCoaId attribute.
        rq.setWhereClause("ApCoaId = " + getApCoaId() );    
        System.out.println(rq.getExprStr());
       
            Row r[]=dtl.getFilteredRows(rq);
         
        // With no matching detail row the array is empty, the loop is skipped and amt stays 0.
        if(r.length > 0)
        {
        for(Row row: r){
            // Null amounts are skipped so one blank detail row does not stop the sum. For amounts
            // 100.50, null and 20.25 the result is 120.75.
            if(row.getAttribute("ApAmtAdjBsOld")!=null){
                    oracle.jbo.domain.Number n=(oracle.jbo.domain.Number)row.getAttribute("ApAmtAdjBsOld");
                    amt=amt.add(n);
            }
        }
    }
        return amt;
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute TransAdjmtAmt
     * @param value value to set the TransAdjmtAmt
     */
    public void setTransAdjmtAmt(oracle.jbo.domain.Number value)
    {
        
        setAttributeInternal(TRANSADJMTAMT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPayCurrIdBnk
     * @return the ApPayCurrIdBnk
     */
    public BigDecimal getApPayCurrIdBnk()
    {
        return (BigDecimal)getAttributeInternal(APPAYCURRIDBNK);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPayCurrIdBnk
     * @param value value to set the ApPayCurrIdBnk
     */
    public void setApPayCurrIdBnk(BigDecimal value)
    {
        setAttributeInternal(APPAYCURRIDBNK, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Balance
     * @return the Balance
     */
    public oracle.jbo.domain.Number getBalance()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(BALANCE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute Balance
     * @param value value to set the Balance
     */
    public void setBalance(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(BALANCE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TotBalance
     * @return the TotBalance
     */
    public oracle.jbo.domain.Number getTotBalance()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(TOTBALANCE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute TotBalance
     * @param value value to set the TotBalance
     */
    public void setTotBalance(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(TOTBALANCE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumCrAdj1
     * @return the ApPaySumCrAdj1
     */
    public oracle.jbo.domain.Number getApPaySumCrAdj1()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMCRADJ1);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumCrAdj1
     * @param value value to set the ApPaySumCrAdj1
     */
    public void setApPaySumCrAdj1(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMCRADJ1, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumCrAdj2
     * @return the ApPaySumCrAdj2
     */
    public oracle.jbo.domain.Number getApPaySumCrAdj2()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMCRADJ2);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumCrAdj2
     * @param value value to set the ApPaySumCrAdj2
     */
    public void setApPaySumCrAdj2(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMCRADJ2, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumCrAdj3
     * @return the ApPaySumCrAdj3
     */
    public oracle.jbo.domain.Number getApPaySumCrAdj3()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMCRADJ3);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumCrAdj3
     * @param value value to set the ApPaySumCrAdj3
     */
    public void setApPaySumCrAdj3(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMCRADJ3, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumCrAdj4
     * @return the ApPaySumCrAdj4
     */
    public oracle.jbo.domain.Number getApPaySumCrAdj4()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMCRADJ4);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumCrAdj4
     * @param value value to set the ApPaySumCrAdj4
     */
    public void setApPaySumCrAdj4(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMCRADJ4, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumExfAdj1
     * @return the ApPaySumExfAdj1
     */
    public oracle.jbo.domain.Number getApPaySumExfAdj1()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMEXFADJ1);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumExfAdj1
     * @param value value to set the ApPaySumExfAdj1
     */
    public void setApPaySumExfAdj1(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMEXFADJ1, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumExfAdj2
     * @return the ApPaySumExfAdj2
     */
    public oracle.jbo.domain.Number getApPaySumExfAdj2()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMEXFADJ2);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumExfAdj2
     * @param value value to set the ApPaySumExfAdj2
     */
    public void setApPaySumExfAdj2(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMEXFADJ2, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumExfAdj3
     * @return the ApPaySumExfAdj3
     */
    public oracle.jbo.domain.Number getApPaySumExfAdj3()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMEXFADJ3);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumExfAdj3
     * @param value value to set the ApPaySumExfAdj3
     */
    public void setApPaySumExfAdj3(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMEXFADJ3, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumExfAdj4
     * @return the ApPaySumExfAdj4
     */
    public oracle.jbo.domain.Number getApPaySumExfAdj4()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMEXFADJ4);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumExfAdj4
     * @param value value to set the ApPaySumExfAdj4
     */
    public void setApPaySumExfAdj4(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMEXFADJ4, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumInmtAdj1
     * @return the ApPaySumInmtAdj1
     */
    public oracle.jbo.domain.Number getApPaySumInmtAdj1()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMINMTADJ1);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumInmtAdj1
     * @param value value to set the ApPaySumInmtAdj1
     */
    public void setApPaySumInmtAdj1(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMINMTADJ1, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumInmtAdj2
     * @return the ApPaySumInmtAdj2
     */
    public oracle.jbo.domain.Number getApPaySumInmtAdj2()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMINMTADJ2);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumInmtAdj2
     * @param value value to set the ApPaySumInmtAdj2
     */
    public void setApPaySumInmtAdj2(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMINMTADJ2, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumInmtAdj3
     * @return the ApPaySumInmtAdj3
     */
    public oracle.jbo.domain.Number getApPaySumInmtAdj3()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMINMTADJ3);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumInmtAdj3
     * @param value value to set the ApPaySumInmtAdj3
     */
    public void setApPaySumInmtAdj3(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMINMTADJ3, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ApPaySumInmtAdj4
     * @return the ApPaySumInmtAdj4
     */
    public oracle.jbo.domain.Number getApPaySumInmtAdj4()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(APPAYSUMINMTADJ4);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ApPaySumInmtAdj4
     * @param value value to set the ApPaySumInmtAdj4
     */
    public void setApPaySumInmtAdj4(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(APPAYSUMINMTADJ4, value);
    }

 

    /**
     * Gets the attribute value for the calculated attribute TransPaySumCrAdj
     * @return the TransPaySumCrAdj
     */
    public oracle.jbo.domain.Number getTransPaySumCrAdj()
    {
      
        // Same scheme as TransAdjmtAmt, but summing ApAmtAdjBs. It is computed on each read from
        // ApPayDtl2 rows with this row's ApCoaId, skips null amounts, and gives 0 when nothing
        // matches.
        oracle.jbo.domain.Number amt=new  oracle.jbo.domain.Number(0);
        BatchpayAMImpl am=(BatchpayAMImpl)getApplicationModule();
        ViewObjectImpl dummy=am.getDummy();
        DummyVORowImpl cr= (DummyVORowImpl)dummy.getCurrentRow();    
        
        // Needs a current Faces context, and for bands 1 to 4 a current ApPay1 row; either missing
        // makes the read fail before the sum starts.
        getDays();  
       
        ApPayDtlVOImpl dtl=am.getApPayDtl2();
        
        RowQualifier rq= new RowQualifier(dtl);        
        rq.setWhereClause("ApCoaId = " + getApCoaId() );    
        Row r[]=dtl.getFilteredRows(rq);
        if(r.length > 0)
        {
        for(Row row: r){
            // Only non-null ApAmtAdjBs values are added. For 40, null and 60 the result is 100.
            if(row.getAttribute("ApAmtAdjBs")!=null){
                oracle.jbo.domain.Number n=(oracle.jbo.domain.Number)row.getAttribute("ApAmtAdjBs");
                amt=amt.add(n);
            }
        }
    }
        return amt;
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute TransPaySumCrAdj
     * @param value value to set the TransPaySumCrAdj
     */
    public void setTransPaySumCrAdj(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(TRANSPAYSUMCRADJ, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TransPaySumExfAdj
     * @return the TransPaySumExfAdj
     */
    public oracle.jbo.domain.Number getTransPaySumExfAdj()
    {
        // Same scheme as TransAdjmtAmt, but summing ApAmtExFluBs. It is computed on each read from
        // ApPayDtl2 rows with this row's ApCoaId, skips null amounts, and gives 0 when nothing
        // matches.
        oracle.jbo.domain.Number amt=new  oracle.jbo.domain.Number(0);
        BatchpayAMImpl am=(BatchpayAMImpl)getApplicationModule();
        ViewObjectImpl dummy=am.getDummy();
        DummyVORowImpl cr= (DummyVORowImpl)dummy.getCurrentRow();    
        
        // Needs a current Faces context, and for bands 1 to 4 a current ApPay1 row, before the sum
        // is built.
        getDays();  
       
        ApPayDtlVOImpl dtl=am.getApPayDtl2();
        
        RowQualifier rq= new RowQualifier(dtl);        
        rq.setWhereClause("ApCoaId = " + getApCoaId() );    
        Row r[]=dtl.getFilteredRows(rq);
        if(r.length > 0)
        {
        for(Row row: r){
            if(row.getAttribute("ApAmtExFluBs")!=null){
                oracle.jbo.domain.Number n=(oracle.jbo.domain.Number)row.getAttribute("ApAmtExFluBs");
                amt=amt.add(n);
            }
        }
    }
        return amt;
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute TransPaySumExfAdj
     * @param value value to set the TransPaySumExfAdj
     */
    public void setTransPaySumExfAdj(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(TRANSPAYSUMEXFADJ, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TransPaySumInmtAdj
     * @return the TransPaySumInmtAdj
     */
    public oracle.jbo.domain.Number getTransPaySumInmtAdj()
    {
        // Same scheme as TransAdjmtAmt, but summing ApAmtBnk. It is computed on each read from
        // ApPayDtl2 rows with this row's ApCoaId, skips null amounts, and gives 0 when nothing
        // matches.
        oracle.jbo.domain.Number amt=new  oracle.jbo.domain.Number(0);
        BatchpayAMImpl am=(BatchpayAMImpl)getApplicationModule();
        ViewObjectImpl dummy=am.getDummy();
        DummyVORowImpl cr= (DummyVORowImpl)dummy.getCurrentRow();    
        
        // Needs a current Faces context, and for bands 1 to 4 a current ApPay1 row, before the sum
        // is built.
        getDays();  
       
        ApPayDtlVOImpl dtl=am.getApPayDtl2();
        
        RowQualifier rq= new RowQualifier(dtl);        
        // Detail rows whose ApCoaId differs from this row's are excluded. An ApCoaId of 1201
        // produces "ApCoaId = 1201".
        rq.setWhereClause("ApCoaId = " + getApCoaId() );    
        Row r[]=dtl.getFilteredRows(rq);
        if(r.length > 0)
        {
        for(Row row: r){
            if(row.getAttribute("ApAmtBnk")!=null){
                oracle.jbo.domain.Number n =(oracle.jbo.domain.Number)row.getAttribute("ApAmtBnk");
                amt=amt.add(n);
            }
        }
    }
        return amt;

    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute TransPaySumInmtAdj
     * @param value value to set the TransPaySumInmtAdj
     */
    public void setTransPaySumInmtAdj(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(TRANSPAYSUMINMTADJ, value);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link ApPayDtl
     */
    public RowIterator getApPayDtl()
    {
        return (RowIterator)getAttributeInternal(APPAYDTL);
    }

    /**
     * Gets the associated <code>RowSet</code> using master-detail link LovOrgIdVO
     */
    public RowSet getLovOrgIdVO()
    {
        return (RowSet)getAttributeInternal(LOVORGIDVO);
    }

    /**
     * Gets the associated <code>RowSet</code> using master-detail link LovCoaIdVO
     */
    public RowSet getLovCoaIdVO()
    {
        return (RowSet)getAttributeInternal(LOVCOAIDVO);
    }

    /**
     * Gets the associated <code>RowSet</code> using master-detail link lovTdsruleIdVO
     */
    public RowSet getlovTdsruleIdVO()
    {
        return (RowSet)getAttributeInternal(LOVTDSRULEIDVO);
    }

    /**
     * Gets the associated <code>RowSet</code> using master-detail link LovVouIdVO1
     */
    public RowSet getLovVouIdVO1()
    {
        return (RowSet)getAttributeInternal(LOVVOUIDVO1);
    }

    /**
     * getAttrInvokeAccessor: reads an attribute through its typed accessor.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception
    {
        // Indexes 0 to 57 map to AttributesEnum constants in ordinal order, and count() is 58. Any
        // other index falls through to the framework default. For example, index 4 dispatches to
        // ApCoaId.get and so to getApCoaId, and index 48 reaches TranDisb, whose getter is
        // computed.
        if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
        {
            // Subtracting firstIndex turns an attribute index into an array position; with
            // firstIndex at 0 the two are equal.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: writes an attribute through its typed accessor.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception
    {
        // Writes dispatch the same way, so index 4 reaches setApCoaId and index 53 (ApPayDtl)
        // writes the slot directly.
        if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
        {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Returning here keeps the framework default from handling the same write a second
            // time.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Evaluates an EL expression in the current Faces context.
     * @param data the EL expression
     * @return the value as a string, or null when the expression yields null
     */
    public String resolvEl(String data) {
  // FacesContext.getCurrentInstance() returns null outside a JSF request, so the next line throws
  // NullPointerException when this runs on any other thread.
  FacesContext fc = FacesContext.getCurrentInstance();
  Application app = fc.getApplication();

  ExpressionFactory elFactory = app.getExpressionFactory();
  ELContext elContext = fc.getELContext();

  // Object.class as the expected type asks EL for no coercion; whatever type the expression yields
  // is turned into text below.
  ValueExpression valueExp =
      elFactory.createValueExpression(elContext, data, Object.class);

  Object value = valueExp.getValue(elContext);
  // A null result stays null rather than becoming "null"; any other value uses its own toString,
  // so an Integer 3 becomes "3".
  return value == null ? null : value.toString();
    }


    /**
     * These fields are set by a method call at class initialisation, so they are not compile-time
     * constants. Other classes read them at run time and follow any reordering of AttributesEnum
     * without being recompiled.
     */
    public static final int APSLOCID = AttributesEnum.ApSlocId.index();
    public static final int APAPPLINSTID = AttributesEnum.ApApplInstId.index();
    public static final int APORGID = AttributesEnum.ApOrgId.index();
    public static final int APPAYID = AttributesEnum.ApPayId.index();
    public static final int APCOAID = AttributesEnum.ApCoaId.index();
    public static final int APSUMAMTOS = AttributesEnum.ApSumAmtOs.index();
    public static final int APSUMAMTADJ = AttributesEnum.ApSumAmtAdj.index();
    public static final int APTMPSELPAYTYPE = AttributesEnum.ApTmpSelPayType.index();
    public static final int APTMPSELBNKCOAID = AttributesEnum.ApTmpSelBnkCoaId.index();
    public static final int APPAYINSTRMNTTYP = AttributesEnum.ApPayInstrmntTyp.index();
    public static final int APPAYINSTRMNTNO = AttributesEnum.ApPayInstrmntNo.index();
    public static final int APPAYINSTRMNTDT = AttributesEnum.ApPayInstrmntDt.index();
    public static final int APPAYVOUID = AttributesEnum.ApPayVouId.index();
    public static final int APPAYVOUDT = AttributesEnum.ApPayVouDt.index();
    public static final int APPAYTYPEID = AttributesEnum.ApPayTypeId.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int APPAYASONDT = AttributesEnum.ApPayAsOnDt.index();
    public static final int APPAYSUMAMT1 = AttributesEnum.ApPaySumAmt1.index();
    public static final int APPAYSUMAMT2 = AttributesEnum.ApPaySumAmt2.index();
    public static final int APPAYSUMAMT3 = AttributesEnum.ApPaySumAmt3.index();
    public static final int APPAYSUMAMT4 = AttributesEnum.ApPaySumAmt4.index();
    public static final int APPAYSUMADJ1 = AttributesEnum.ApPaySumAdj1.index();
    public static final int APPAYSUMADJ2 = AttributesEnum.ApPaySumAdj2.index();
    public static final int APPAYSUMADJ3 = AttributesEnum.ApPaySumAdj3.index();
    public static final int APPAYSUMADJ4 = AttributesEnum.ApPaySumAdj4.index();
    public static final int APTDSRULEID = AttributesEnum.ApTdsRuleId.index();
    public static final int APPAYINSTRMNTAMT = AttributesEnum.ApPayInstrmntAmt.index();
    public static final int APPAYTDSAMT = AttributesEnum.ApPayTdsAmt.index();
    public static final int APCLDID = AttributesEnum.ApCldId.index();
    public static final int APHOORGID = AttributesEnum.ApHoOrgId.index();
    public static final int APPAYSUMCRADJ1 = AttributesEnum.ApPaySumCrAdj1.index();
    public static final int APPAYSUMCRADJ2 = AttributesEnum.ApPaySumCrAdj2.index();
    public static final int APPAYSUMCRADJ3 = AttributesEnum.ApPaySumCrAdj3.index();
    public static final int APPAYSUMCRADJ4 = AttributesEnum.ApPaySumCrAdj4.index();
    public static final int APPAYSUMEXFADJ1 = AttributesEnum.ApPaySumExfAdj1.index();
    public static final int APPAYSUMEXFADJ2 = AttributesEnum.ApPaySumExfAdj2.index();
    public static final int APPAYSUMEXFADJ3 = AttributesEnum.ApPaySumExfAdj3.index();
    public static final int APPAYSUMEXFADJ4 = AttributesEnum.ApPaySumExfAdj4.index();
    public static final int APPAYSUMINMTADJ1 = AttributesEnum.ApPaySumInmtAdj1.index();
    public static final int APPAYSUMINMTADJ2 = AttributesEnum.ApPaySumInmtAdj2.index();
    public static final int APPAYSUMINMTADJ3 = AttributesEnum.ApPaySumInmtAdj3.index();
    public static final int APPAYSUMINMTADJ4 = AttributesEnum.ApPaySumInmtAdj4.index();
    /**
     * This listing order differs from the enum order, but each value comes from the enum.
     * TRANSPAYSUMCRADJ is 45 and TRANDISB is 48 regardless of where the line sits.
     */
    public static final int TRANSPAYSUMCRADJ = AttributesEnum.TransPaySumCrAdj.index();
    public static final int TRANSPAYSUMEXFADJ = AttributesEnum.TransPaySumExfAdj.index();
    public static final int TRANSPAYSUMINMTADJ = AttributesEnum.TransPaySumInmtAdj.index();
    public static final int TRANDISB = AttributesEnum.TranDisb.index();
    public static final int TRANSADJMTAMT = AttributesEnum.TransAdjmtAmt.index();
    public static final int APPAYCURRIDBNK = AttributesEnum.ApPayCurrIdBnk.index();
    public static final int BALANCE = AttributesEnum.Balance.index();
    public static final int TOTBALANCE = AttributesEnum.TotBalance.index();
    public static final int APPAYDTL = AttributesEnum.ApPayDtl.index();
    public static final int LOVORGIDVO = AttributesEnum.LovOrgIdVO.index();
    public static final int LOVCOAIDVO = AttributesEnum.LovCoaIdVO.index();
    public static final int LOVTDSRULEIDVO = AttributesEnum.lovTdsruleIdVO.index();
    public static final int LOVVOUIDVO1 = AttributesEnum.LovVouIdVO1.index();

    /**
     * getDays :  Returns the lower and upper day bounds taken from the current payment's
     * parameters for the bill-detail band selected in the page flow.
     */
    public Integer[ ] getDays(){
        // The bean property is read as text and parsed as a band number. Null leaves n at 0; text
        // that is not a whole number makes Integer.parseInt throw NumberFormatException.
        String link = resolvEl("#{pageFlowScope.BatchPaymentBean.billDetails}"); 
        // Both elements start null and stay null for any band outside 1 to 4, including the
        // default 0. Callers must therefore expect {null, null}.
        Integer days[]= new Integer[2];
        Integer n=0;
        // Without this check a null from resolvEl would reach Integer.parseInt and throw
        // NumberFormatException; instead the band stays 0 and no case matches.
        if (link!=null){
            n=Integer.parseInt(link);
        }
        // The cast requires this row's application module to be a BatchpayAMImpl, whose ApPay1
        // current row supplies the band bounds.
        BatchpayAMImpl am=(BatchpayAMImpl)getApplicationModule();   
        ApPayVOImpl apPay1=am.getApPay1();
        // pay is only dereferenced inside the cases, so a missing current ApPay1 row fails only
        // when band 1 to 4 is selected.
        ApPayVORowImpl pay=(ApPayVORowImpl)apPay1.getCurrentRow();        
        
        // Bands are consecutive: each lower bound is the previous band's upper bound, and band 1
        // starts at 0. With ApParam1 to ApParam4 at 30, 60, 90 and 120, band 1 gives {0, 30}, band
        // 2 {30, 60}, band 3 {60, 90} and band 4 {90, 120}.
        switch(n)
        {
            case 1 : days[0]=0;
                      days[1]=pay.getApParam1();
                      break;
            case 2 : days[0]=pay.getApParam1();
                      days[1]=pay.getApParam2();
                      break;
            case 3 : days[0]=pay.getApParam2();
                      days[1]=pay.getApParam3();
                      break;
            case 4 : days[0]=pay.getApParam3();
                      days[1]=pay.getApParam4();
                      break;
        }        
            
        return days;
    }
}
