package batchpayment.model.views;

import java.math.BigDecimal;

import oracle.jbo.server.ViewRowImpl;

/**
 * Row of the currency conversion rate view object.
 */
public class CurrConRateVORowImpl extends ViewRowImpl {
    public static final int CCBUY = 4;

    public CurrConRateVORowImpl() {
    }

    /**
     * The buying rate: units of the voucher currency for one unit of the transaction currency.
     */
    public BigDecimal getCcBuy() {
        return (BigDecimal)getAttributeInternal(CCBUY);
    }
}
