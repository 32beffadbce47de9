package batchpayment.model.views;

import oracle.jbo.domain.Number;
import oracle.jbo.server.ViewObjectImpl;

/**
 * Typed setters for the rate query's bind variables. Each name must match a bind variable declared
 * on the view object, and a new value takes effect on the next query execution.
 */
public class CurrConRateVOImpl extends ViewObjectImpl {
    public CurrConRateVOImpl() {
    }

    public void setBindVou(Integer value) {
        setNamedWhereClauseParam("BindVou", value);
    }

    public void setBindTxn(Number value) {
        setNamedWhereClauseParam("BindTxn", value);
    }

    public void setBindCldId(String value) {
        setNamedWhereClauseParam("BindCldId", value);
    }

    public void setBindHoOrg(String value) {
        setNamedWhereClauseParam("BindHoOrg", value);
    }
}
