package batchpayment.model.views;

import oracle.jbo.server.ViewObjectImpl;

/**
 * The batch list. BindBatchId must match a bind variable declared on the view object.
 */
public class FinApPayViewVOImpl extends ViewObjectImpl {
    public FinApPayViewVOImpl() {
    }

    public void setBindBatchId(String value) {
        setNamedWhereClauseParam("BindBatchId", value);
    }
}
