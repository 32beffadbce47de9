/*
 * Row class for a view object whose attributes are reached through an enum dispatch table, so
 * framework reads and writes by index land on typed getters and setters. The cloud, organisation,
 * head-office organisation, location and user getters prefer a value resolved from JSF
 * pageFlowScope EL and fall back to the stored attribute only when that value is null. Reading
 * BatchId has a side effect: it pulls the same scope values and re-filters and re-executes both
 * batch-id list row sets before returning the stored id. Because resolvEl uses the current
 * FacesContext, those getters only work during a JSF request.
 */
package batchpayment.model.views;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

public class DualVORowImpl extends ViewRowImpl {

    /**
     * Each constant pairs one attribute with its getter and setter, and its ordinal plus
     * firstIndex is the attribute index, so reordering the constants shifts every index used
     * below.
     */
    public enum AttributesEnum {
        BatchId {
            public Object get(DualVORowImpl obj) {
                return obj.getBatchId();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setBatchId((String)value);
            }
        },
        TxnId {
            public Object get(DualVORowImpl obj) {
                return obj.getTxnId();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setTxnId((String)value);
            }
        },
        CoaId {
            public Object get(DualVORowImpl obj) {
                return obj.getCoaId();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setCoaId((Integer)value);
            }
        },
        CoaNm {
            public Object get(DualVORowImpl obj) {
                return obj.getCoaNm();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setCoaNm((String)value);
            }
        },
        UsrCreateDt {
            public Object get(DualVORowImpl obj) {
                return obj.getUsrCreateDt();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setUsrCreateDt((Date)value);
            }
        },
        StatId {
            public Object get(DualVORowImpl obj) {
                return obj.getStatId();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setStatId((Integer)value);
            }
        },
        StatVal {
            public Object get(DualVORowImpl obj) {
                return obj.getStatVal();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setStatVal((String)value);
            }
        },
        OrgId {
            public Object get(DualVORowImpl obj) {
                return obj.getOrgId();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setOrgId((String)value);
            }
        },
        OrgNm {
            public Object get(DualVORowImpl obj) {
                return obj.getOrgNm();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setOrgNm((String)value);
            }
        },
        SlocId {
            public Object get(DualVORowImpl obj) {
                return obj.getSlocId();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setSlocId((Integer)value);
            }
        },
        HoOrgId {
            public Object get(DualVORowImpl obj) {
                return obj.getHoOrgId();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setHoOrgId((String)value);
            }
        },
        CldId {
            public Object get(DualVORowImpl obj) {
                return obj.getCldId();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setCldId((String)value);
            }
        },
        Usr_Id {
            public Object get(DualVORowImpl obj) {
                return obj.getUsr_Id();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setUsr_Id((Integer)value);
            }
        },
        FinApPayViewVO1 {
            public Object get(DualVORowImpl obj) {
                return obj.getFinApPayViewVO1();
            }

            // The row-set attributes have no typed setter, so a write goes straight to the
            // attribute slot at this constant's index.
            public void put(DualVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        Fin_CoaVO1 {
            public Object get(DualVORowImpl obj) {
                return obj.getFin_CoaVO1();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        AppUserVO1 {
            public Object get(DualVORowImpl obj) {
                return obj.getAppUserVO1();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        LovBatchIdVO1 {
            public Object get(DualVORowImpl obj) {
                return obj.getLovBatchIdVO1();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        LovStatusIdNew1 {
            public Object get(DualVORowImpl obj) {
                return obj.getLovStatusIdNew1();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        LovOrgIdVO1 {
            public Object get(DualVORowImpl obj) {
                return obj.getLovOrgIdVO1();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        LovBatchIdVO2 {
            public Object get(DualVORowImpl obj) {
                return obj.getLovBatchIdVO2();
            }

            public void put(DualVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        };
        /**
         * Filled lazily by staticValues, because values() returns a new array on each call and
         * this array is consulted on every indexed access.
         */
        private static AttributesEnum[] vals = null;
        /**
         * With a first index of 0, BatchId maps to attribute 0 and LovBatchIdVO2, the twentieth
         * constant, maps to 19.
         */
        private static int firstIndex = 0;

        public abstract Object get(DualVORowImpl object);

        public abstract void put(DualVORowImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the last valid index: 0 + 20 = 20 here, which is the exclusive upper bound the
         * accessor dispatch checks against.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * Computed once at class initialisation from the enum ordinals, e.g. ORGID = 0 + 7 = 7 and
     * USR_ID = 0 + 12 = 12.
     */
    public static final int BATCHID = AttributesEnum.BatchId.index();
    public static final int TXNID = AttributesEnum.TxnId.index();
    public static final int COAID = AttributesEnum.CoaId.index();
    public static final int COANM = AttributesEnum.CoaNm.index();
    public static final int USRCREATEDT = AttributesEnum.UsrCreateDt.index();
    public static final int STATID = AttributesEnum.StatId.index();
    public static final int STATVAL = AttributesEnum.StatVal.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int ORGNM = AttributesEnum.OrgNm.index();
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int HOORGID = AttributesEnum.HoOrgId.index();
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int USR_ID = AttributesEnum.Usr_Id.index();
    public static final int FINAPPAYVIEWVO1 = AttributesEnum.FinApPayViewVO1.index();
    public static final int FIN_COAVO1 = AttributesEnum.Fin_CoaVO1.index();
    public static final int APPUSERVO1 = AttributesEnum.AppUserVO1.index();
    public static final int LOVBATCHIDVO1 = AttributesEnum.LovBatchIdVO1.index();
    public static final int LOVSTATUSIDNEW1 = AttributesEnum.LovStatusIdNew1.index();
    public static final int LOVORGIDVO1 = AttributesEnum.LovOrgIdVO1.index();
    public static final int LOVBATCHIDVO2 = AttributesEnum.LovBatchIdVO2.index();

    public DualVORowImpl() {
    }

    /**
     * Before returning the stored id, this re-binds and re-runs both batch-id lists, so every read
     * costs two queries.
     */
    public String getBatchId() {
        // Location 1 is used whenever GLBL_APP_SERV_LOC resolves to null; a non-numeric value
        // makes parseInt throw NumberFormatException.
        Integer sloc_id = 1;
        String cld_id = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
            
            String orgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
            String slocStr=resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}");

            if(slocStr != null){
                sloc_id =Integer.parseInt(slocStr);
            }

        // Uses the raw scope values rather than the getCldId or getOrgId overrides, so a null
        // cloud or organisation is passed to the lists unchanged.
        filterBatch(cld_id, orgId, sloc_id);

        return ((String)getAttributeInternal(BATCHID));
    }

    public void setBatchId(String value) {
        setAttributeInternal(BATCHID, value);
    }

    public String getTxnId() {
        return ((String)getAttributeInternal(TXNID));
    }

    public void setTxnId(String value) {
        setAttributeInternal(TXNID, value);
    }

    public Integer getCoaId() {
        return ((Integer)getAttributeInternal(COAID));
    }

    public void setCoaId(Integer value) {
        setAttributeInternal(COAID, value);
    }

    public String getCoaNm() {
        return ((String)getAttributeInternal(COANM));
    }

    public void setCoaNm(String value) {
        setAttributeInternal(COANM, value);
    }

    public Date getUsrCreateDt() {
        return ((Date)getAttributeInternal(USRCREATEDT));
    }

    public void setUsrCreateDt(Date value) {
        setAttributeInternal(USRCREATEDT, value);
    }

    public Integer getStatId() {
        return ((Integer)getAttributeInternal(STATID));
    }

    public void setStatId(Integer value) {
        setAttributeInternal(STATID, value);
    }

    public String getStatVal() {
        return ((String)getAttributeInternal(STATVAL));
    }

    public void setStatVal(String value) {
        setAttributeInternal(STATVAL, value);
    }

    public String getOrgId() {
        // While the scope value is non-null it wins and setOrgId has no visible effect; the stored
        // attribute is returned only when EL yields null. The expression is evaluated a second
        // time for the return value.
        String org=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
        if (org != null) {
            return (resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}")).toString();
        } else {
        return ((String)getAttributeInternal(ORGID));
        }
    }

    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    public String getOrgNm() {
        return ((String)getAttributeInternal(ORGNM));
    }

    public void setOrgNm(String value) {
        setAttributeInternal(ORGNM, value);
    }

    public Integer getSlocId() {
        // A scope value of "12" yields 12; a non-numeric string throws NumberFormatException
        // instead of falling back to the stored attribute.
        String sloc=resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}");
        if (sloc != null) {
            return Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        } else {
        return ((Integer)getAttributeInternal(SLOCID));
        }
    }

    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    public String getHoOrgId() {
         // Same precedence as getOrgId: the GLBL_HO_ORG_ID scope value overrides the stored
         // attribute whenever it is non-null.
         String hoOrg=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
        if (hoOrg != null) {
        return (resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}")).toString();
        } else {
        return ((String)getAttributeInternal(HOORGID));
        }
    }

    public void setHoOrgId(String value) {
        setAttributeInternal(HOORGID, value);
    }

    public String getCldId() {
        // The scope cloud id overrides the stored attribute whenever it is non-null.
        String cld=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
        if (cld != null) {
        return (resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}")).toString();
        } else {
        return ((String)getAttributeInternal(CLDID));
        }
    }

    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    public Integer getUsr_Id() {
        // Parsed like getSlocId, so a non-numeric GLBL_APP_USR value throws rather than falling
        // back to the stored attribute.
        String usr=resolvEl("#{pageFlowScope.GLBL_APP_USR}");
                if (usr != null) {
                    return Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
                } else {
        return ((Integer)getAttributeInternal(USR_ID));
                }
    }

    public void setUsr_Id(Integer value) {
        setAttributeInternal(USR_ID, value);
    }

    public RowSet getFinApPayViewVO1() {
        return (RowSet)getAttributeInternal(FINAPPAYVIEWVO1);
    }

    public RowSet getFin_CoaVO1() {
        return (RowSet)getAttributeInternal(FIN_COAVO1);
    }

    public RowSet getAppUserVO1() {
        return (RowSet)getAttributeInternal(APPUSERVO1);
    }

    public RowSet getLovBatchIdVO1() {
        return (RowSet)getAttributeInternal(LOVBATCHIDVO1);
    }

    /**
     * For an index in [0, 20) the framework's read is routed to the enum constant's getter. Index
     * 7, for example, calls getOrgId, so indexed reads also see the pageFlowScope override. Any
     * other index goes to the superclass.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index -
                                                 AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * Routes indexed writes through the enum's put, where a value of the wrong type for a typed
     * attribute fails with ClassCastException in the cast.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this,
                                                                                   value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Applies the cloud, organisation and server location to both batch-id lists of this row.
     */
    public void filterBatch(String cld_id, String org_id, Integer sloc_id) {
        // Both accessors must return a row set, because a null entry would fail at the first
        // setNamedWhereClauseParam call.
        RowSet[] lists = { getLovBatchIdVO1(), getLovBatchIdVO2() };
        for (RowSet list : lists) {
            list.setNamedWhereClauseParam("BindCldId", cld_id);
            list.setNamedWhereClauseParam("BindOrgId", org_id);
            list.setNamedWhereClauseParam("BindSlocId", sloc_id);
            // Re-executing is what makes the new bind values take effect. Without it the list
            // would keep showing rows from its previous filter.
            list.executeQuery();
        }
    }

    public RowSet getLovStatusIdNew1() {
        return (RowSet)getAttributeInternal(LOVSTATUSIDNEW1);
    }

    public RowSet getLovOrgIdVO1() {
        return (RowSet)getAttributeInternal(LOVORGIDVO1);
    }

    public RowSet getLovBatchIdVO2() {
        return (RowSet)getAttributeInternal(LOVBATCHIDVO2);
    }
    
    // Evaluates an EL expression; null when the expression has no value.
    public String resolvEl(String data) {
        // getCurrentInstance returns null outside a JSF request thread, so this line then throws
        // NullPointerException and every overriding getter fails with it.
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory = app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        // Expecting Object.class avoids EL type coercion, and the result is then turned into text
        // with toString, so an Integer 5 in scope comes back as "5".
        ValueExpression valueExp = elFactory.createValueExpression(elContext, data, Object.class);
        Object value = valueExp.getValue(elContext);
        return value == null ? null : value.toString();
    }
}
