package batchpayment.model.views;

import oracle.jbo.domain.Date;
import oracle.jbo.server.ViewRowImpl;

/**
 * Row of the view object that reads the database's current date.
 */
public class SystemDateVORowImpl extends ViewRowImpl {
    public static final int SYSDATE = 0;

    public SystemDateVORowImpl() {
    }

    public Date getSysdate() {
        return (Date)getAttributeInternal(SYSDATE);
    }
}
