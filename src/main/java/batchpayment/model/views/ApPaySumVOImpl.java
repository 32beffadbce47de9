/*
 * Uses the framework's view object behaviour unchanged; its constructor does no work.
 */
package batchpayment.model.views;

import oracle.jbo.server.ViewObjectImpl;

public class ApPaySumVOImpl extends ViewObjectImpl {
    public ApPaySumVOImpl() {
    }
}
