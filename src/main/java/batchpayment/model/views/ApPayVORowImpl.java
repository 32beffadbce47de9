package batchpayment.model.views;

import oracle.jbo.domain.Date;
import oracle.jbo.server.ViewRowImpl;

/**
 * Row of a batch. The index constants follow the view definition's attribute order.
 */
public class ApPayVORowImpl extends ViewRowImpl {
    public static final int APPAYBNKCOA = 6;
    public static final int APPARAM1 = 11;
    public static final int APPARAM2 = 12;
    public static final int APPARAM3 = 13;
    public static final int APPARAM4 = 14;
    public static final int APPAYASONDT = 15;

    public ApPayVORowImpl() {
    }

    /**
     * @return the bank chart-of-accounts id the batch pays from.
     */
    public Integer getApPayBnkCoa() {
        return (Integer)getAttributeInternal(APPAYBNKCOA);
    }

    /**
     * The four day bounds of the outstanding-age bands.
     */
    public Integer getApParam1() {
        return (Integer)getAttributeInternal(APPARAM1);
    }

    public Integer getApParam2() {
        return (Integer)getAttributeInternal(APPARAM2);
    }

    public Integer getApParam3() {
        return (Integer)getAttributeInternal(APPARAM3);
    }

    public Integer getApParam4() {
        return (Integer)getAttributeInternal(APPARAM4);
    }

    public Date getApPayAsOnDt() {
        return (Date)getAttributeInternal(APPAYASONDT);
    }
}
