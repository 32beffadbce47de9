/*
 * A framework row holding payment parameters, whose cloud id, service location, head-office org
 * and org getters first read a page-flow-scope value through resolvEl and fall back to the stored
 * attribute when that value is null, while the chart-of-accounts getter prefers the bank COA id of
 * ApPay1's current row. Generic reads and writes by index go through getAttrInvokeAccessor and
 * setAttrInvokeAccessor, which map the index to an AttributesEnum constant whose get or put calls
 * the typed accessor, so the framework also sees the overridden values. Every setter writes only
 * the stored attribute, so a written value stays hidden while its override source is non-null.
 */
package batchpayment.model.views;

import batchpayment.model.module.BatchpayAMImpl;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

public class ParameterVORowImpl extends ViewRowImpl {
    /**
     * These indexes must equal firstIndex plus the matching AttributesEnum ordinal, because the
     * accessor dispatch turns an index into an enum constant by that arithmetic.
     */
    public static final int J1 = 0;
    public static final int COA_ID = 1;
    public static final int INST_DT = 2;
    public static final int INST_NO = 3;
    public static final int CLDID = 4;
    public static final int SLOCID = 5;
    public static final int HOORGID = 6;
    public static final int ORGID = 7;
    public static final int FIN_COAVO1 = 8;

    public ParameterVORowImpl() {
    }

    public Integer getJ1() {
        return (Integer)getAttributeInternal(J1);
    }

    public void setJ1(Integer value) {
        setAttributeInternal(J1, value);
    }
  

    /**
     * The bank chart-of-accounts id on the current row of ApPay1 takes precedence. The stored
     * COA_ID is returned only when ApPay1 has no current row or that id is null.
     */
    public Integer getcoa_id() {
        // The casts assume this row belongs to a BatchpayAMImpl and that ApPay1 rows are
        // ApPayVORowImpl, and they throw ClassCastException otherwise.
        BatchpayAMImpl am = (BatchpayAMImpl) this.getApplicationModule();
        ApPayVORowImpl pay = (ApPayVORowImpl) am.getApPay1().getCurrentRow();
        if (pay != null && pay.getApPayBnkCoa() != null) 
        {
            return pay.getApPayBnkCoa();
        }
        else
        {     
            return (Integer) getAttributeInternal(COA_ID);
        }
    }

    /**
     * The stored value is read back only while ApPay1 has no current row or it has no bank COA id.
     */
    public void setcoa_id(Integer value) {
        setAttributeInternal(COA_ID, value);
    }

    public Date getinst_dt() {
        return (Date)getAttributeInternal(INST_DT);
    }

    public void setinst_dt(Date value) {
        setAttributeInternal(INST_DT, value);
    }

    public Integer getinst_no() {
        return (Integer)getAttributeInternal(INST_NO);
    }

    public void setinst_no(Integer value) {
        setAttributeInternal(INST_NO, value);
    }

    public String getCldId(){
        // Any non-null page-flow value wins, converted by toString in resolvEl, so the stored
        // CLDID is read only when the scope entry is absent or null.
        String str=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");//getting cloud id from tf parameters task flow
        if(str!=null)
            return str;
        else
            return (String)getAttributeInternal(CLDID);
    }

    public void setCldId(String value){
        setAttributeInternal(CLDID,value);
    }

    public Integer getSlocId(){
        String str=resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}");
        // The page-flow value must be an integer string: "12" yields 12, while "12a" makes
        // Integer.parseInt throw NumberFormatException instead of falling back to SLOCID.
        if(str!=null)
            return Integer.parseInt(str);
        else
            return (Integer)getAttributeInternal(SLOCID);
    }

    public void setSlocId(Integer value){
        setAttributeInternal(SLOCID,value);
    }

    public String getHoOrgId(){
        String str=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");//get from tf parameters task flow
        if(str!=null)
            return str;
        else
            return (String)getAttributeInternal(HOORGID);
    }

    public void setHoOrgId(String value){
        setAttributeInternal(HOORGID,value);
    }

    public String getOrgId(){
       String str=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");//get from tf parameters task flow
        if(str!=null)
            return str;
        else
            return (String)getAttributeInternal(ORGID);
    }

    public void setOrgId(String value){
        setAttributeInternal(ORGID,value);
    }

    /**
     * This is a view accessor row set with no typed setter, which is why the matching enum
     * constant writes it through setAttributeInternal.
     */
    public RowSet getFin_CoaVO1() {
        return (RowSet)getAttributeInternal(FIN_COAVO1);
    }
    
    // Indexes into the attribute list of the view object,
    // ordered as in the attribute list of the VO.
    public enum AttributesEnum {
        J1 {
            public Object get(ParameterVORowImpl obj) {
                return obj.getJ1();
            }

            public void put(ParameterVORowImpl obj, Object value) {
                obj.setJ1((Integer)value);
            }
        },
        coa_id {
            public Object get(ParameterVORowImpl obj) {
                return obj.getcoa_id();
            }

            public void put(ParameterVORowImpl obj, Object value) {
                obj.setcoa_id((Integer)value);
            }
        },
        inst_dt {
            public Object get(ParameterVORowImpl obj) {
                return obj.getinst_dt();
            }

            public void put(ParameterVORowImpl obj, Object value) {
                obj.setinst_dt((Date)value);
            }
        },
        inst_no {
            public Object get(ParameterVORowImpl obj) {
                return obj.getinst_no();
            }

            public void put(ParameterVORowImpl obj, Object value) {
                obj.setinst_no((Integer)value);
            }
        },
        CldId {
            public Object get(ParameterVORowImpl obj) {
                return obj.getCldId();
            }

            public void put(ParameterVORowImpl obj, Object value) {
                obj.setCldId((String)value);
            }
        },
        SlocId {
            public Object get(ParameterVORowImpl obj) {
                return obj.getSlocId();
            }

            public void put(ParameterVORowImpl obj, Object value) {
                obj.setSlocId((Integer)value);
            }
        },
        HoOrgId {
            public Object get(ParameterVORowImpl obj) {
                return obj.getHoOrgId();
            }

            public void put(ParameterVORowImpl obj, Object value) {
                obj.setHoOrgId((String)value);
            }
        },
        OrgId {
            public Object get(ParameterVORowImpl obj) {
                return obj.getOrgId();
            }

            public void put(ParameterVORowImpl obj, Object value) {
                obj.setOrgId((String)value);
            }
        },
        Fin_CoaVO1 {
            public Object get(ParameterVORowImpl obj) {
                return obj.getFin_CoaVO1();
            }

            public void put(ParameterVORowImpl obj, Object value) {
                // index() is firstIndex plus ordinal, 0 + 8 = 8, which equals FIN_COAVO1.
                obj.setAttributeInternal(index(), value);
            }
        };
        /**
         * vals is filled on the first staticValues call and reused, and a firstIndex of 0 makes
         * each ordinal equal its attribute index.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
        
        public abstract Object get(ParameterVORowImpl object);

        public abstract void put(ParameterVORowImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }
        
        public static int firstIndex() {
            return firstIndex;
        }
        
        /**
         * With nine constants this is 0 + 9 = 9, so only indexes 0 to 8 are dispatched through the
         * enum.
         */
        public static int count() {
            return AttributesEnum.firstIndex() +
                   AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // An index in [firstIndex, count) is routed to the typed getter, so index 1 reaches
        // getcoa_id and returns the ApPay1 bank COA when one is set; any other index uses the
        // default lookup.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index -
                                               AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // The early return keeps super from storing the value a second time after the typed setter
        // has already stored it.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index -
                                               AttributesEnum.firstIndex()].put(this,
                                                                                value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
    
    /**
     * Evaluates a value expression against the current JSF context and returns its string form, or
     * null when it evaluates to null; a current FacesContext on the calling thread is required.
     */
    public String resolvEl(String data) {
		FacesContext fc = FacesContext.getCurrentInstance();
		Application app = fc.getApplication();
		ExpressionFactory elFactory = app.getExpressionFactory();
		ELContext elContext = fc.getELContext();
		ValueExpression valueExp =
			elFactory.createValueExpression(elContext, data, Object.class);
		Object value = valueExp.getValue(elContext);
		// Non-string results are turned into text here, which is why getSlocId parses the result
		// back into an Integer.
		return value != null ? value.toString() : null;
	}
}
