package batchpayment.model.views;

import batchpayment.model.module.BatchpayAMImpl;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * Row of the chart-of-accounts search view object. cldId, slocId and ho_org_id prefer page flow
 * scope values, and pay_id prefers the first ApPaySum1 row, over their stored attributes.
 */
public class SearchCOADualVORowImpl extends ViewRowImpl {


    public static final int COA = 0;
    public static final int AMTBIND1 = 1;
    public static final int AMTBIND2 = 2;
    public static final int AMTBIND3 = 3;
    public static final int AMTBIND4 = 4;
    public static final int COANAME = 5;
    public static final int CLDID = 6;
    public static final int SLOCID = 7;
    public static final int HO_ORG_ID = 8;
    public static final int PAY_ID = 9;
    public static final int LOVCOAIDVO1 = 10;
    public static final int LOVBATCHCOAVO1 = 11;

    /**This is the default constructor (do not remove)
     */
    public SearchCOADualVORowImpl() {
    }


    /**Gets the attribute value for the calculated attribute Coa
     */
    public Integer getCoa() {
        return (Integer)getAttributeInternal(COA);
    }

    /**Sets <code>value</code> as attribute value for the calculated attribute Coa
     */
    public void setCoa(Integer value) {
        setAttributeInternal(COA, value);
    }

    /**Gets the attribute value for the calculated attribute Amtbind1
     */
    public Number getAmtbind1() {
        return (Number)getAttributeInternal(AMTBIND1);
    }

    /**Sets <code>value</code> as attribute value for the calculated attribute Amtbind1
     */
    public void setAmtbind1(Number value) {
        setAttributeInternal(AMTBIND1, value);
    }

    /**Gets the attribute value for the calculated attribute Amtbind2
     */
    public Number getAmtbind2() {
        return (Number)getAttributeInternal(AMTBIND2);
    }

    /**Sets <code>value</code> as attribute value for the calculated attribute Amtbind2
     */
    public void setAmtbind2(Number value) {
        setAttributeInternal(AMTBIND2, value);
    }

    /**Gets the attribute value for the calculated attribute Amtbind3
     */
    public Number getAmtbind3() {
        return (Number)getAttributeInternal(AMTBIND3);
    }

    /**Sets <code>value</code> as attribute value for the calculated attribute Amtbind3
     */
    public void setAmtbind3(Number value) {
        setAttributeInternal(AMTBIND3, value);
    }

    /**Gets the attribute value for the calculated attribute Amtbind4
     */
    public Number getAmtbind4() {
        return (Number)getAttributeInternal(AMTBIND4);
    }

    /**Sets <code>value</code> as attribute value for the calculated attribute Amtbind4
     */
    public void setAmtbind4(Number value) {
        setAttributeInternal(AMTBIND4, value);
    }

    /**Gets the attribute value for the calculated attribute COAName
     */
    public String getCOAName() {
        return (String)getAttributeInternal(COANAME);
    }

    /**Sets <code>value</code> as attribute value for the calculated attribute COAName
     */
    public void setCOAName(String value) {
        setAttributeInternal(COANAME, value);
    }

    /**Gets the attribute value for the calculated attribute cldId
     */
    public String getcldId() {
        // A non-null page flow value always wins, so setcldId only matters while GLBL_APP_CLD_ID
        // resolves to null.
        String cld_id=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}"); //get from tf parameters task flow
        if(cld_id!=null)
        return cld_id;
        else
        return (String)getAttributeInternal(CLDID);
    }

    /**Sets <code>value</code> as attribute value for the calculated attribute cldId
     */
    public void setcldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**Gets the attribute value for the calculated attribute slocId
     */
    public Integer getslocId() {
        // The page flow value must be a decimal integer string. parseInt throws
        // NumberFormatException for anything non-numeric.
        String str=resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}");
        if(str!=null)
            return Integer.parseInt(str);
        else
        return (Integer)getAttributeInternal(SLOCID);
    }

    /**Sets <code>value</code> as attribute value for the calculated attribute slocId
     */
    public void setslocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**Gets the attribute value for the calculated attribute ho_org_id
     */
    public String getho_org_id() {
        // Same precedence: the stored HO_ORG_ID is returned only while GLBL_HO_ORG_ID resolves to
        // null.
        String ho_org_id=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
        if(ho_org_id!=null)
        return ho_org_id;
        else
        return (String)getAttributeInternal(HO_ORG_ID);
    }

    /**Sets <code>value</code> as attribute value for the calculated attribute ho_org_id
     */
    public void setho_org_id(String value) {
        setAttributeInternal(HO_ORG_ID, value);
    }

    /**Gets the attribute value for the calculated attribute pay_id
     */
    public String getpay_id() {
    // Reads ApPayId from the first row of ApPaySum1, not its current row, and returns its string
    // form. For example, an ApPayId of 1042 gives "1042". Falls back to the stored PAY_ID when the
    // view object is missing, has no rows, or that attribute is null.
    BatchpayAMImpl am = (BatchpayAMImpl) this.getApplicationModule();
       ApPaySumVOImpl apPaySum1=am.getApPaySum1();
       if(apPaySum1 != null) {
       // A separate iterator reads the first row without moving the current row of the view
       // object's default iterator, and is closed again after it.
       RowSetIterator itr = apPaySum1.createRowSetIterator(null);
       try {
       if(itr.hasNext()) {
           Row next = itr.next();
           Object attribute = next.getAttribute("ApPayId");
       if(attribute!=null){
           return attribute.toString(); 
       }
       
       }
       } finally {
           itr.closeRowSetIterator();
       }
     
       }
        return (String)getAttributeInternal(PAY_ID);
    }

    /**Sets <code>value</code> as attribute value for the calculated attribute pay_id
     */
    public void setpay_id(String value) {
        // The stored value is read back only when ApPaySum1 yields no ApPayId.
        setAttributeInternal(PAY_ID, value);
    }

    /**@return the associated view accessor row set.
     */
    public RowSet getLovCoaIdVO1() {
        return (RowSet)getAttributeInternal(LOVCOAIDVO1);
    }

    /**@return the associated view accessor row set.
     */
    public RowSet getLOVBatchCOAVO1() {
        return (RowSet)getAttributeInternal(LOVBATCHCOAVO1);
    }

    // Indexes into the attribute list of the view object,
    // ordered as in the attribute list of the VO.
    public enum AttributesEnum {
        Coa {
            public Object get(SearchCOADualVORowImpl obj) {
                return obj.getCoa();
            }

            public void put(SearchCOADualVORowImpl obj, Object value) {
                obj.setCoa((Integer)value);
            }
        },
        Amtbind1 {
            public Object get(SearchCOADualVORowImpl obj) {
                return obj.getAmtbind1();
            }

            public void put(SearchCOADualVORowImpl obj, Object value) {
                obj.setAmtbind1((Number)value);
            }
        },
        Amtbind2 {
            public Object get(SearchCOADualVORowImpl obj) {
                return obj.getAmtbind2();
            }

            public void put(SearchCOADualVORowImpl obj, Object value) {
                obj.setAmtbind2((Number)value);
            }
        },
        Amtbind3 {
            public Object get(SearchCOADualVORowImpl obj) {
                return obj.getAmtbind3();
            }

            public void put(SearchCOADualVORowImpl obj, Object value) {
                obj.setAmtbind3((Number)value);
            }
        },
        Amtbind4 {
            public Object get(SearchCOADualVORowImpl obj) {
                return obj.getAmtbind4();
            }

            public void put(SearchCOADualVORowImpl obj, Object value) {
                obj.setAmtbind4((Number)value);
            }
        },
        COAName {
            public Object get(SearchCOADualVORowImpl obj) {
                return obj.getCOAName();
            }

            public void put(SearchCOADualVORowImpl obj, Object value) {
                obj.setCOAName((String)value);
            }
        },
        cldId {
            public Object get(SearchCOADualVORowImpl obj) {
                return obj.getcldId();
            }

            public void put(SearchCOADualVORowImpl obj, Object value) {
                obj.setcldId((String)value);
            }
        },
        slocId {
            public Object get(SearchCOADualVORowImpl obj) {
                return obj.getslocId();
            }

            public void put(SearchCOADualVORowImpl obj, Object value) {
                obj.setslocId((Integer)value);
            }
        },
        ho_org_id {
            public Object get(SearchCOADualVORowImpl obj) {
                return obj.getho_org_id();
            }

            public void put(SearchCOADualVORowImpl obj, Object value) {
                obj.setho_org_id((String)value);
            }
        },
        pay_id {
            public Object get(SearchCOADualVORowImpl obj) {
                return obj.getpay_id();
            }

            public void put(SearchCOADualVORowImpl obj, Object value) {
                obj.setpay_id((String)value);
            }
        },
        LovCoaIdVO1 {
            public Object get(SearchCOADualVORowImpl obj) {
                return obj.getLovCoaIdVO1();
            }

            public void put(SearchCOADualVORowImpl obj, Object value) {
                // There are no typed setters for the accessor row sets, so the value goes straight
                // to its index.
                obj.setAttributeInternal(index(), value);
            }
        },
        LOVBatchCOAVO1 {
            public Object get(SearchCOADualVORowImpl obj) {
                return obj.getLOVBatchCOAVO1();
            }

            public void put(SearchCOADualVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        };
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
        
        public abstract Object get(SearchCOADualVORowImpl object);

        public abstract void put(SearchCOADualVORowImpl object, Object value);

        /**
         * The index equals the ordinal because firstIndex is 0, so pay_id at ordinal 9 maps to
         * PAY_ID 9. The enum order must stay aligned with the constants.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }
        
        public static int firstIndex() {
            return firstIndex;
        }
        
        /**
         * 0 + 12 constants = 12, so indexes 0 to 11 are dispatched through the enum.
         */
        public static int count() {
            return AttributesEnum.firstIndex() +
                   AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            // values() returns a new array copy on each call, so it is cached on first use.
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // In-range indexes go through the typed getters, so the page flow and ApPaySum1 lookups
        // apply. Others fall through to the framework.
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
        // Writes in range use the typed setters and return early, so the framework does not set
        // the value a second time.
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
     * Evaluates an EL expression in the current FacesContext and returns the result's toString, or
     * null if the result is null. It needs an active faces request on the calling thread.
     */
    public String resolvEl(String data)
       {
          FacesContext fc = FacesContext.getCurrentInstance() ;
          Application app = fc.getApplication() ;
          ExpressionFactory elFactory = app.getExpressionFactory();
          ELContext elContext = fc.getELContext();
          ValueExpression valueExp =elFactory.createValueExpression(elContext,data,Object.class);
          Object value=valueExp.getValue(elContext);
          return value!=null?value.toString():null;
       }
}
