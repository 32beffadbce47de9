package batchpayment.model.views;

import oracle.jbo.RowSet;
import oracle.jbo.server.ViewRowImpl;

/**
 * Row of the batch list.
 */
public class FinApPayViewVORowImpl extends ViewRowImpl {
    public static final int LOVBATCHIDVO = 13;

    public FinApPayViewVORowImpl() {
    }

    /**
     * @return the associated view accessor row set of batch ids.
     */
    public RowSet getLovBatchIdVO() {
        return (RowSet)getAttributeInternal(LOVBATCHIDVO);
    }
}
